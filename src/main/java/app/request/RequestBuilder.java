package app.request;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.valsavel.english.framework.network.retrofit.RequestSubscriber;

import app.network2.ResultObserver;
import app.network2.RetryWithDelay;
import app.params.RequestParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs one API request off the main thread and reports to a ResultObserver on the main thread.
 * A network failure is retried once after a short delay. When the request is made for a screen
 * with a lifecycle, it is dropped when that screen is destroyed.
 */
public class RequestBuilder {
    private final RequestParams params;

    public RequestBuilder(RequestParams params) {
        this.params = params;
    }

    public <T> Request<T> request(Observable<T> observable) {
        return new Request<>(observable);
    }

    public class Request<T> {
        private final Observable<T> observable;

        Request(Observable<T> observable) {
            this.observable = observable;
        }

        @SuppressWarnings("unchecked")
        public void subscribe(ResultObserver<T> callback) {
            RequestSubscriber<T> subscriber = new RequestSubscriber<>(callback);
            Observable<T> call = observable.subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(subscriber, 1))
                    .observeOn(AndroidSchedulers.mainThread());
            if (params instanceof LifecycleProvider) {
                call = call.compose(((LifecycleProvider<Object>) params).<T>bindToLifecycle());
            }
            callback.onStart();
            call.subscribe(subscriber);
        }
    }
}
