/*
 * Abstract ConnectableObservable base whose refCount() wraps this source in RxJava's
 * ObservableRefCount, which connects and disconnects it as subscribers come and go.
 */
package app.observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class RefCountObservable<T> extends ConnectableObservable<T>
{

    /**
     * Each call returns a new ObservableRefCount wrapper around this source, passed through
     * RxJavaPlugins.onAssembly.
     */
    public Observable<T> refCount()
    {
        return RxJavaPlugins.onAssembly(new ObservableRefCount<>(this));
    }

    /**
     * Subclasses define connecting, taking a Consumer for the connection's Disposable.
     */
    public abstract void connect(Consumer<? super Disposable> cb);
}
