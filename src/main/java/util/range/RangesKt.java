/*
 * Public entry point for the package-private RangesUtil: each method forwards its arguments
 * unchanged and returns the result. The methods cover clamping to a lower bound, an upper bound or
 * both, a descending progression, and a range that excludes its end.
 */
package util.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class RangesKt extends RangesUtil {
    public static int coerceAtLeast(int value, int minimumValue) {
        return RangesUtil.coerceAtLeast(value, minimumValue);
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        return RangesUtil.coerceAtLeast(value, minimumValue);
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return RangesUtil.coerceAtMost(value, maximumValue);
    }

    public static long coerceAtMost(long value, long maximumValue) {
        return RangesUtil.coerceAtMost(value, maximumValue);
    }

    /**
     * Throws IllegalArgumentException when minimumValue is greater than maximumValue, because
     * RangesUtil does.
     */
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesUtil.coerceIn(value, minimumValue, maximumValue);
    }

    public static IntProgression downTo(int from, int to) {
        return RangesUtil.downTo(from, to);
    }

    public static IntRange rangeUntil(int start, int end) {
        return RangesUtil.rangeUntil(start, end);
    }
}
