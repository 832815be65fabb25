package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that keeps its subscription, so that it can be disposed.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
