/*
 * Two null-safe emptiness checks: a null or empty collection, or a null or zero-length array,
 * counts as empty.
 */
package app.util;

import java.util.Collection;

/**
 * Emptiness checks for lists and arrays, null counting as empty.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
