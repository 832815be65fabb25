/*
 * Clamps int and long values and builds Kotlin int ranges and progressions.
 */
package util.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

class RangesUtil {

    public static IntRange rangeUntil(int start, int end) {
        // An upper bound of Integer.MIN_VALUE would overflow end - 1, so it yields the empty range.
        // Example: rangeUntil(0, 3) is 0..2.
        return end <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, end - 1);
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        // Example: coerceAtLeast(-4, 0) is 0; a value at or above the minimum is returned as it
        // is.
        return value < minimumValue ? minimumValue : value;
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    public static long coerceAtMost(long value, long maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            // Example: coerceIn(15, 0, 10) is 10 and coerceIn(-3, 0, 10) is 0; when both bounds
            // are equal, that bound is returned.
            return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
    }

    public static IntProgression downTo(int from, int to) {
        // Counts down by one and includes to: downTo(5, 2) is 5, 4, 3, 2, while downTo(2, 5) is
        // empty.
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }
}
