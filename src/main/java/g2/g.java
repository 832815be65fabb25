package g2;

public interface g<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {

    /**
     * Redeclared here so that poll returns exactly this interface's T.
     */
    @Override
    T poll();
}
