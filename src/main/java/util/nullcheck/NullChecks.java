/*
 * Returns obj unchanged, or throws NullPointerException with errorMsg when obj is null.
 */
package util.nullcheck;

public final class NullChecks {

    public static <T> T requireNonNull(T obj, String errorMsg) {
        if (obj == null) {
            throw new NullPointerException(errorMsg);
        }
        return obj;
    }
}
