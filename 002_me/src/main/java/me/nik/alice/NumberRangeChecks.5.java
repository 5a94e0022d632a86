/*
 * Four static predicates each read a Number as a float, compare it with a static bound or with its
 * rounded value, and answer by testing whether the matching static int result field is nonzero.
 * The static disabled flag short-circuits every test before any comparison, so the answer then
 * ignores the number entirely.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

// Static helpers that test a number against its bounds and rounding rules.
public class NumberRangeChecks extends Check {
    /**
     * Decides isAboveUpperBound whenever the value is not above upperBound, including NaN, because
     * NaN > upperBound is false.
     */
    private static int fallbackBelowResult;
    private static int aboveUpperResult;
    private static int nonIntegerResult;
    private boolean active;
    private static int integerResult;
    private static int aboveLowerResult;
    private static int belowLowerResult;
    private static int equalRoundResult;
    public static int mode;
    public static boolean disabled;
    public static boolean strictMode;
    private static float upperBound;
    private static int unequalRoundResult;
    private static float lowerBound3;

    private static  boolean isIntegral(final Number number) {
        final boolean value0 = NumberRangeChecks.disabled;
        // When disabled, the integral and rounding tests answer true while both bound tests answer
        // false.
        if (value0) {
            return true;
        }

        return (number.floatValue() == FastMath.round(number.floatValue())) ?
                NumberRangeChecks.integerResult != 0 :
                NumberRangeChecks.nonIntegerResult != 0;
    }

    private static  boolean isAboveUpperBound(final Number number) {
        final boolean value0 = NumberRangeChecks.disabled;
        return !value0 &&
                (number.floatValue() > NumberRangeChecks.upperBound ?
                NumberRangeChecks.aboveUpperResult != 0 :
                NumberRangeChecks.fallbackBelowResult != 0);
    }

    private static  boolean matchesRounded(final Number number) {
        final boolean value0 = NumberRangeChecks.disabled;
        if (value0) {
            return true;
        }

        // Same comparison as isIntegral, but answered from a separate pair of result fields, so
        // the two can differ; for example, 2.0 selects equalRoundResult.
        return (number.floatValue() == FastMath.round(number.floatValue())) ?
                NumberRangeChecks.equalRoundResult != 0 :
                NumberRangeChecks.unequalRoundResult != 0;
    }

    private static  boolean isAboveLowerBound(final Number number) {
        final boolean value0 = NumberRangeChecks.disabled;
        if (value0) {
            return false;
        }

        if (number.floatValue() > NumberRangeChecks.lowerBound3) {
            return NumberRangeChecks.aboveLowerResult != 0;
        }

        // Also reached when the value is NaN.
        return NumberRangeChecks.belowLowerResult != 0;
    }

}
