package app.util;

import java.util.Collection;

public class CollectionUtils {

    /**
     * check collection data is null or not
     *
     * @return true if empty
     */
    public static boolean isEmpty(Collection collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    /**
     * check collection data is null or not
     *
     * @return true if not empty
     */
    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

}
