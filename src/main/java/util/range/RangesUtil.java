package util.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

class RangesUtil {

    public static IntRange rangeUntil(int i, int i2) {
        // An upper bound of Integer.MIN_VALUE would overflow i2 - 1, so it yields the empty range.
        // Example: rangeUntil(0, 3) is 0..2.
        return i2 <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(i, i2 - 1);
    }

    public static int coerceAtLeast(int i, int i2) {
        return i < i2 ? i2 : i;
    }

    public static long coerceAtLeast(long j, long j2) {
        return j < j2 ? j2 : j;
    }

    public static int coerceAtMost(int i, int i2) {
        return i > i2 ? i2 : i;
    }

    public static long coerceAtMost(long j, long j2) {
        return j > j2 ? j2 : j;
    }

    public static int coerceIn(int i, int i2, int i3) {
        // An empty range (minimum above maximum) throws; otherwise the value is clamped, for
        // example coerceIn(12, 0, 10) is 10.
        if (i2 <= i3) {
            return i < i2 ? i2 : i > i3 ? i3 : i;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + '.');
    }

    public static IntProgression downTo(int i, int i2) {
        // Counts down by one, for example downTo(5, 2) gives 5, 4, 3, 2.
        return IntProgression.Companion.fromClosedRange(i, i2, -1);
    }
}
