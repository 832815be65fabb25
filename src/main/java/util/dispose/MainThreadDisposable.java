/*
 * Lets a subclass release its resources on the Android main thread once, however many times and
 * from whatever thread dispose is called. dispose sets an atomic flag; only the call that sets it
 * runs onDispose. That call runs onDispose inline when it is already on the main looper, and
 * otherwise posts it through RxAndroid's main-thread scheduler.
 */
package util.dispose;

import io.reactivex.disposables.Disposable;
import android.os.Looper;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements Disposable {

    private final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread()
                        .scheduleDirect(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        onDispose();
                                    }
                                }
                        );
            }
        }
    }

    protected abstract void onDispose();

    @Override
    public final boolean isDisposed() {
        // Turns true as soon as a dispose call sets the flag, which can be before a posted
        // onDispose has run.
        return disposed.get();
    }
}
