/*
 * Abstract Observable base holding a fixed key set at construction.
 */
package app.observable;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T>
{
    final K key;

    protected KeyedObservable(K key)
    {
        this.key = key;
    }
}
