package app.observable;

import d2.g;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableRefCount;

public abstract class RefCountObservable<T> extends Observable<T>
{

    /**
     * Each call returns a new ObservableRefCount wrapper around this source, passed through
     * j2.a_2.o.
     */
    public Observable<T> refCount()
    {
        return j2.a_2.o(new ObservableRefCount<>(this));
    }

    public abstract void subscribeTo(g<? super a2.b_2> cb);
}
