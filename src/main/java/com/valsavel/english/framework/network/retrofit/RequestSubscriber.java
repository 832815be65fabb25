/*
 * Adapts an RxJava observer to a ResultObserver, forwarding items and ending each terminal path,
 * completion, error or cancel, with onCancel so the callback gets one final signal; a null
 * callback makes each event a no-op.
 */
package com.valsavel.english.framework.network.retrofit;

import app.network2.ResultObserver;
import app.rx.BaseObserver;

public class RequestSubscriber<T> extends BaseObserver<T> {
    private ResultObserver<T> callback;
    private boolean canceled;

    public RequestSubscriber(ResultObserver<T> callback) {
        this.callback = callback;
    }

    /**
     * The flag is set before disposing, so isCanceled already reads true when onCancel runs.
     */
    public void cancel() {
        canceled = true;
        dispose();
        if (callback != null) {
            this.callback.onCancel();
        }
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            this.callback.onComplete();
            this.callback.onCancel();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        if (callback != null) {
            callback.onError(throwable);
            callback.onCancel();
        }
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onNext(t);
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
