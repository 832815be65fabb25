package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorUtil {

    /**
     * Null tasks are ignored. A task the pool refuses, when the queue of 128 is full and all
     * threads are busy, is caught, logged and dropped rather than thrown to the caller.
     */
    private static void executeSafely(Executor executor, Runnable command) {
        if (command == null) {
            return;
        }

        try {
            executor.execute(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Number of available processors.
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    // At least 2 and at most 4 threads in the core pool,
    // otherwise one less than the CPU count
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Threads beyond the core size start only once the queue is full. For example, 8 CPUs give a
     * core of 4 and a maximum of 17.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    // Sets the amount of time an idle thread will wait for a task before terminating.
    private static final long KEEP_ALIVE_SECONDS = 30L;

    // A ThreadFactory that creates threads from a given Runnable.
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "ExecutorUtil #" + threadNumber.getAndIncrement());
        }

    };

    // A queue of Runnables.
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE =
            new LinkedBlockingQueue<Runnable>(128);

    /**
     * volatile lets the double-checked lock publish a fully built pool. Only one pool is ever
     * created.
     */
    private static volatile ExecutorService sThreadPool;
    private static ExecutorService getThreadPool() {
        if (sThreadPool == null) {
            synchronized (ExecutorUtil.class) {
                if (sThreadPool == null) {
                    sThreadPool = new ThreadPoolExecutor(
                            CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                            POOL_WORK_QUEUE, THREAD_FACTORY);
                }
            }
        }
        return sThreadPool;
    }

    public static void execute(Runnable r) {
        executeSafely(getThreadPool(), r);
    }

}
