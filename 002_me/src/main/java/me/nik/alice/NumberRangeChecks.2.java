/*
 * Static predicates each compare a Number's float value against one static bound and return one of
 * two static int flags, read as true when non-zero, depending on which side the value falls. Every
 * predicate first consults the static disabled switch and short-circuits to a fixed result. All
 * bounds, flags and the label index are static, so every instance shares them. getLabel picks its
 * text from the shared labels array by labelIndex.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

public class NumberRangeChecks extends Check {

    // Variables
    public static int mode3;
    private static float threshold;
    private static float lowerBound;
    private static float upperBound2;
    private static float minValue;
    private static int labelIndex;
    public static boolean disabled;
    public static boolean strictMode;
    /**
     * Each of these flags is read only as a boolean through a non-zero test, so any non-zero value
     * means true.
     */
    private static int flagEqualRounded;
    private static int flagBelowThreshold;
    private static int flagBelowLow;
    private static int flagAboveLow;
    private static int flagNotRounded;
    private static int flagBelowMin;
    private static int flagAboveThreshold;
    private static int flagAboveUpper;
    private static int flagBelowUpper;
    private static int minFlag;
    private boolean active;

    // Arrays
    private static String[] labels;

    // Objects
    private final BoundedQueue helper = new BoundedQueue(initialCapacity);

    // Methods
    @Override
    public String getDescription() {
        try {
            // When disabled this yields null; otherwise a null labels array or an out-of-range
            // labelIndex throws, and that goes through rethrow$.
            return disabled ? null : labels[labelIndex];
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Unlike the other predicates, this one returns true rather than false when disabled.
     */
    private static boolean isInLowRange(Number input) {
        try {
            if (disabled) {
                return true;
            }
            // The comparison is strict, so with lowerBound 5 an input of 5 takes flagAboveLow; a
            // NaN input also takes flagAboveLow, since any comparison with NaN is false.
            return input.floatValue() < lowerBound ? flagBelowLow != 0 : flagAboveLow != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static boolean checkUpperBound(Number input) {
        try {
            if (disabled) {
                return false;
            }
            // Only mode3 values outside 1 to 6, including 0, reach the comparison below.
            switch (mode3) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // These modes never leave this loop
                    while (true) {
                    }
                default:
                    break;
            }
            // With upperBound2 10, an input of 9.9 yields flagBelowUpper, while 10 yields
            // flagAboveUpper.
            return input.floatValue() < upperBound2 ? flagBelowUpper != 0 : flagAboveUpper != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static boolean checkThreshold(Number value) {
        try {
            if (disabled) {
                return false;
            }
            switch (mode3) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // These modes never leave this loop
                    while (true) {
                    }
                default:
                    break;
            }
            if (value.floatValue() < threshold) {
                return flagBelowThreshold != 0;
            }
            return flagAboveThreshold != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static boolean checkMinimum(Number candidate) {
        try {
            if (disabled) {
                return false;
            }
            // Values below minValue return here before mode3 is read, so the switch only matters
            // at or above the minimum.
            if (candidate.floatValue() < minValue) {
                return flagBelowMin != 0;
            }
            switch (mode3) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // These modes never leave this loop
                    while (true) {
                    }
                default:
                    break;
            }
            return minFlag != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static boolean checkRounded(Number number) {
        try {
            if (disabled) {
                return false;
            }
            // A whole-number float such as 2.0 equals its rounded value and yields
            // flagEqualRounded, while 2.5 differs and yields flagNotRounded, as does NaN.
            if (number.floatValue() == FastMath.round(number.floatValue())) {
                return flagEqualRounded != 0;
            }
            return flagNotRounded != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
