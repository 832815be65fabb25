package g2;

/**
 * Declares no members of its own; everything comes from the extended interface.
 */
public interface a_2<T> extends io.reactivex.FlowableSubscriber<T> {
}
