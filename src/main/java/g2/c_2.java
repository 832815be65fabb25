package g2;

/**
 * Joins d_2 and a2.b_2 into one type without adding members.
 */
public interface c_2<T> extends io.reactivex.internal.fuseable.QueueFuseable<T>, io.reactivex.disposables.Disposable {
}
