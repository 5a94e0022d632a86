/*
 * Classifies a number against static float bounds and a whole-number test, returning answers taken
 * from static int flags rather than fixed booleans. Every setting is static, so all instances
 * share it. When disabled is set, each predicate short-circuits. mode3 values 1 to 6 make the
 * predicates spin forever, and values 1 to 11 stall the constructor.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

public class NumberRangeChecks extends Check {

    /**
     * The constructor indexes this with labelIndex2, so it must be filled before the first
     * instance is built.
     */
    private static String[] labels;

    public static boolean disabled;

    private static int initialCount;

    private static float lowerBound2;

    private static float upperBound3;
    private static int labelIndex2 = 0 >>> 28 | 0 << ~28 + 1;

    private static int thresholdFlagA;
    private static int flagB;

    private static int flagC;
    private static int flagD;
    private static int countB;

    private static int flagE;
    private static int flagF;
    private static int countC;

    private boolean enabled2;
    public static int mode3;

    private final BoundedQueue samplesC;
    private final BoundedQueue samplesB;
    private final BoundedQueue quaternaryCounter;
    private final BoundedQueue helper = new BoundedQueue(NumberRangeChecks.initialCapacity);

    public static boolean strictMode;

    /**
     * When disabled, returns true. Otherwise the comparison is strict: with lowerBound2 at 2.0, a
     * value of 2.0 selects flagB.
     */
    private static boolean isAboveLowerBound2(Number value) {
        try {
            if (disabled) {
                return true;
            }

            // Modes 1 to 6 never return
            if (mode3 >= 1 && mode3 <= 6) {
                while (true) {
                }
            }

            return value.floatValue() > lowerBound2 ? thresholdFlagA != 0 : flagB != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The mode check runs only above upperBound3. Values at or below it return flagD in any mode,
     * and disabled returns false.
     */
    private static boolean isAboveUpperBound2(Number value) {
        try {
            if (disabled) {
                return false;
            }

            if (value.floatValue() > upperBound3) {
                // Modes 1 to 6 never return
                if (mode3 >= 1 && mode3 <= 6) {
                    while (true) {
                    }
                }
                return flagE != 0;
            } else {
                return flagD != 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A value is whole when its float equals its FastMath rounding: 3.0 selects flagF, 3.5 selects
     * flagC.
     */
    private static boolean isWholeAndFlagged(Number value) {
        try {
            if (disabled) {
                return false;
            }

            // Modes 1 to 6 never return
            if (mode3 >= 1 && mode3 <= 6) {
                while (true) {
                }
            }

            if (value.floatValue() == FastMath.round(value.floatValue())) {
                return flagF != 0;
            } else {
                return flagC != 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The helper initializer runs after super and before the mode check, so helper exists even
     * when construction stalls.
     */
    public NumberRangeChecks(CheckContext data) {
        super(data, Category.NUMBER_RANGE, labels[labelIndex2], Priority.NUMBER_RANGE);

        // Modes 1 to 11 never finish construction
        if (mode3 >= 1 && mode3 <= 11) {
            while (true) {
            }
        }

        // initialCount, countB and countC must be set before any instance is built.
        samplesC = new BoundedQueue(initialCount);
        samplesB = new BoundedQueue(countB);
        quaternaryCounter = new BoundedQueue(countC);
    }

}
