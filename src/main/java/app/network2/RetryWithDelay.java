/*
 * Decides whether a failed RxJava stream is tried again, in the shape of a retryWhen handler. Each
 * upstream error is mapped either to a timer, whose emission after delaySeconds resubscribes the
 * source, or to an error, which ends the stream. With no network the error passes at once. With
 * spare hosts configured it retries once after switching server; otherwise it retries up to
 * maxRetries times for host, socket and HTTP errors. It reads the context and config that
 * HttpFacade.init set.
 */
package app.network2;

import com.valsavel.english.framework.network.retrofit.RequestSubscriber;
import com.valsavel.english.framework.network.retrofit.RetrofitManager;

import app.util.NetworkUtils;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries;
    private long delaySeconds;//延迟时间
    /**
     * Counts the retries this instance has made. It is set to zero only in the constructor, so it
     * keeps counting for as long as the instance is reused.
     */
    private int retryCount;
    private RequestSubscriber subscriber;

    public RetryWithDelay(RequestSubscriber subscriber, int maxRetries) {
        // Uses a default delay of 3 seconds between retries.
        this(subscriber, 3, maxRetries);
    }

    public RetryWithDelay(RequestSubscriber subscriber, long delaySeconds, int maxRetries) {
        this.subscriber = subscriber;
        this.delaySeconds = delaySeconds;
        this.maxRetries = maxRetries;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) {
                // With no network the error ends the stream right away, and no retry is counted.
                if (!NetworkUtils.isNetworkAvailable(HttpFacade.getAppContext())) {
                    return Observable.error(throwable);
                }
                // With spare hosts configured, maxRetries is ignored. The first matching failure
                // marks the subscriber canceled and switches server, so a second one falls through
                // to the error.
                if (HttpFacade.getConfig().getSpareHosts() != null && HttpFacade.getConfig().getSpareHosts().length != 0) {
                    if ((throwable instanceof UnknownHostException || throwable instanceof SocketException || throwable instanceof HttpException) && !subscriber
                            .isCanceled()) {
                        subscriber.setCanceled(true);
                        RetrofitManager.getInstance().switchToSpareIfNeeded();
                        // The timer fires after delaySeconds, for example 3 seconds, and its
                        // emission triggers the single retry against the spare host.
                        return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                    }
                } else {
                    // For example, with maxRetries 2, the first two matching errors each give a
                    // retry after the delay, and the third reaches the else branch and ends the
                    // stream. An unmatched error falls through without raising the count.
                    if (retryCount < maxRetries) {
                        if (throwable instanceof UnknownHostException || throwable instanceof SocketException || throwable instanceof HttpException) {
                            retryCount++;
                            return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                        }
                    } else {
                        return Observable.error(throwable);
                    }
                }
                // Any error other than the three listed types, and a spare-host failure once the
                // subscriber is already canceled, ends here.
                return Observable.error(throwable);
            }
        });
    }
}
