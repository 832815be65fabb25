package util.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Public static entry points that forward to the package-private RangesUtil helpers.
 */
public final class RangesKt extends RangesUtil {
    public static int coerceAtLeast(int i, int i2) {
        return RangesUtil.coerceAtLeast(i, i2);
    }

    public static long coerceAtLeast(long j, long j2) {
        return RangesUtil.coerceAtLeast(j, j2);
    }

    public static int coerceAtMost(int i, int i2) {
        return RangesUtil.coerceAtMost(i, i2);
    }

    public static long coerceAtMost(long j, long j2) {
        return RangesUtil.coerceAtMost(j, j2);
    }

    public static int coerceIn(int i, int i2, int i3) {
        return RangesUtil.coerceIn(i, i2, i3);
    }

    public static IntProgression downTo(int i, int i2) {
        return RangesUtil.downTo(i, i2);
    }

    public static IntRange rangeUntil(int i, int i2) {
        return RangesUtil.rangeUntil(i, i2);
    }
}
