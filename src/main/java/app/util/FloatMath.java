/*
 * Operands pass through Float.toString into BigDecimal, so 0.1f counts as exactly 0.1 rather than
 * its binary value. For example, multiply2(1.15f, 3f) gives 3.45 before the final conversion to
 * float.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Float arithmetic rounded half up to two decimals, so prices and scales come out exact.
 */
public class FloatMath {

    public static float multiply2(float a, float b) {
        return round2(new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b))));
    }

    public static float subtract2(float a, float b) {
        return round2(new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))));
    }

    public static float divideRounded(int a, float b) {
        // The division itself rounds, so 10 divided by 3 gives 3.33. A zero divisor throws
        // ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(Float.toString(b)), 2, RoundingMode.HALF_UP).floatValue();
    }

    private static float round2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
