package g2;

/**
 * Joins d_2 and d3.c_2 into one type without adding members.
 */
public interface e_2<T> extends io.reactivex.internal.fuseable.QueueFuseable<T>, org.reactivestreams.Subscription {
}
