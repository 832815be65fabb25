package g2;

public interface g<T> extends h_2<T> {

    /**
     * Redeclared here so that poll returns exactly this interface's T.
     */
    @Override
    T poll();
}
