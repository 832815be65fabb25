package g2;

import io.reactivex.Observable;

public interface b_2<T> {
    /**
     * The only member; implementers return an Observable that emits values of T.
     */
    Observable<T> a();
}
