/*
 * Defines an ability that builds three TimingWindow sample buffers per instance and keeps a set of
 * static checks that classify a Float, either against a static float bound or against the value
 * FastMath.round returns for it. Each check reads disabledFlag once into a local. When that flag
 * is set, the check returns its fixed default; otherwise it picks one of two static ints and
 * reports whether that int is non-zero. In five of the checks, branchState is consulted before the
 * comparison and can steer control away from it. The constructor and getLabel both index the
 * shared labels array, nameIndex for the name handed to BaseAbility and labelIndex for the label
 * returned.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

import unnamed.AccessDeniedError;

/**
 * The instance side holds only the sample windows and the label lookups. Every numeric check is
 * static, so thresholds and results are shared by all instances.
 */
public class NumericConstants extends BaseAbility {
    /**
     * Sized from primaryBufferSize at construction and final, so it is never replaced once the
     * constructor has run.
     */
    private final TimingWindow primaryBuffer;
    /**
     * Bound for validateInteger. Only values strictly above it select integerAboveResult; equal
     * values and NaN select integerResult.
     */
    private static float integerThreshold;
    private boolean enabled;
    /**
     * Returned by validateWhole, read as true when non-zero, for a value exactly equal to its
     * rounded form.
     */
    private static int wholeMatchResult;
    /**
     * Returned by validateIntegral, read as true when non-zero, when the value differs from its
     * rounded form or is NaN.
     */
    private static int integralFractionResult;
    /**
     * Bound for validateBelowLimit. Values strictly below it select belowLimitResult; equal values
     * and NaN select aboveLimitResult.
     */
    private static float upperLimit;
    private long lastTimeStamp;
    /**
     * Index into labels used by getLabel. It is never checked against the array length, so a value
     * outside the array makes getLabel throw ArrayIndexOutOfBoundsException.
     */
    private static int labelIndex;
    /**
     * Index of the name passed to BaseAbility by the constructor. Bit-reversing zero gives zero,
     * so as initialised it selects labels[0].
     */
    private static int nameIndex = Integer.reverse(0);
    /**
     * Each check copies this into a local that no later step reads, so its value never changes
     * what a check returns.
     */
    public static boolean enabledFlag;
    /**
     * validateAboveThreshold's result for a value strictly below aboveThreshold.
     */
    private static int thresholdBelowResult;
    /**
     * validateBelowMinimum's result for a whole value, returned only when branchState lets the
     * comparison finish.
     */
    private static int belowMinimumWholeResult;
    private boolean active;
    /**
     * validateInteger's result for a value strictly above integerThreshold.
     */
    private static int integerAboveResult;
    /**
     * validateBelowLimit's result for a value strictly below upperLimit.
     */
    private static int belowLimitResult;
    /**
     * validateTolerance's result for a value strictly below toleranceLimit.
     */
    private static int toleranceResult;
    /**
     * Sized from tertiaryBufferSize in the constructor.
     */
    private final TimingWindow extraSamples;
    /**
     * validateAboveThreshold's result for a value at or above aboveThreshold, and also for NaN.
     */
    private static int thresholdAboveResult;
    /**
     * Selects the route through the multi-way checks. A value of 0, or anything outside 0 to 6,
     * lets the numeric comparison decide. A value from 1 to 6 diverts into a switch from which the
     * comparison result is never returned.
     */
    public static int branchState;
    /**
     * Capacity handed to the auxSamples window.
     */
    private static int secondaryBufferSize;
    /**
     * validateBelowMinimum's result for a value that differs from its rounded form or is NaN; this
     * path is taken before branchState is looked at.
     */
    private static int belowMinimumFractionResult;
    /**
     * Capacity handed to the extraSamples window.
     */
    private static int tertiaryBufferSize;
    /**
     * validateFractional's result for a value equal to its rounded form.
     */
    private static int fractionalWholeResult;
    /**
     * validateTolerance's result for a value at or above toleranceLimit. NaN also lands here,
     * because the three-way comparison then yields 1.
     */
    private static int toleranceFallback;
    /**
     * validateFractional's result for a value that differs from its rounded form or is NaN.
     */
    private static int fractionalResult;
    /**
     * Sized from secondaryBufferSize in the constructor.
     */
    private final TimingWindow auxSamples;
    /**
     * validateNonNegative's result for a value strictly above nonNegativeThreshold.
     */
    private static int nonNegativeAboveResult;
    /**
     * Bound for validateNonNegative. Equality and NaN fall to nonNegativeOtherResult because the
     * test is a strict greater-than.
     */
    private static float nonNegativeThreshold;
    /**
     * Capacity of primaryBuffer, computed once at class load by bit-reversing an int literal.
     */
    private static int primaryBufferSize = Integer.reverse(318767104);
    /**
     * Limit used by validateTolerance's three-way comparison.
     */
    private static float toleranceLimit;
    /**
     * Bound for validateAboveThreshold's strict less-than test.
     */
    private static float aboveThreshold;
    /**
     * validateBelowLimit's result for a value at or above upperLimit, and also for NaN.
     */
    private static int aboveLimitResult;
    /**
     * validateNonNegative's result for a value at or below nonNegativeThreshold, and also for NaN.
     */
    private static int nonNegativeOtherResult;
    /**
     * When true, every check returns its fixed default before comparing anything, and getLabel
     * returns null. Each method reads the flag once, so changing it during a call does not affect
     * that call.
     */
    public static boolean disabledFlag;
    /**
     * validateWhole's result for a value that differs from its rounded form or is NaN.
     */
    private static int wholeMismatchResult;
    /**
     * validateInteger's result for a value at or below integerThreshold, and also for NaN.
     */
    private static int integerResult;
    /**
     * Shared label table. The constructor reads it through nameIndex and getLabel reads it through
     * labelIndex.
     */
    private static String[] labels;
    /**
     * validateIntegral's result for a value equal to its rounded form, returned only when
     * branchState lets the comparison finish.
     */
    private static int integralWholeResult;

    /**
     * Returns true by default. The Float is unboxed only after the disabled test, so a null value
     * returns true while disabledFlag is set and throws NullPointerException otherwise. Example
     * with the flag clear and branchState 0: if FastMath.round gives 3 for 3.0f, cmp is 0 and
     * integralWholeResult decides; if round gives something unequal to the input, cmp is 1 or -1
     * and integralFractionResult decides.
     */
    private static boolean validateIntegral(Float value) {
        // Snapshot of the flag. Every later disabled test in this method reads this local, so each
        // repeated or-chain evaluates to the same value as the first check.
        boolean disabled = disabledFlag;
        if (!disabled) {
            // Copied before the rounding test but consulted only after the value proves whole, so
            // a fractional value is classified whatever the state is.
            int state = branchState;
            if (!disabled) {
                try {
                    boolean flag = enabledFlag;
                } catch (AccessDeniedError e) {
                    // Reports the error and rethrows the same instance, so the failure still
                    // reaches the caller; the other catch blocks in this class do the same.
                    e.report();
                    throw e;
                }
                try {
                    // Taken only when the flag snapshot is true, which the enclosing tests have
                    // already excluded.
                    if (disabled || disabled || disabled) {
                        return true;
                    }
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Both locals unbox the same Float; a null value throws NullPointerException here.
                float actual = value;
                float toRound = value;
                int cmp;
                try {
                    float rounded = FastMath.round(toRound);
                    // Three-way result: 1 above, 0 equal, -1 otherwise. NaN fails both the
                    // greater-than and the equality test, so it lands on -1 and is treated as
                    // fractional.
                    cmp = actual > rounded ? 1 : actual == rounded ? 0 : -1;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Only an exact match with the rounded value counts as whole; any difference,
                // however small, goes to the else branch.
                if (cmp == 0) {
                    if (!disabled && !disabled) {
                        outer: {
                            // A zero state skips the switch and falls straight to
                            // integralWholeResult.
                            if (state != 0) {
                                if (!disabled && !disabled) {
                                    int next;
                                    picked: {
                                        skipped: {
                                            // Cases 1 to 6 never reach integralWholeResult; their
                                            // only return is true. A negative state or one above 6
                                            // takes default and rejoins the comparison result.
                                            switch (state) {
                                                // Unreachable here, because the enclosing test has
                                                // already ruled out a zero state.
                                                case 0:
                                                    break skipped;
                                                case 1:
                                                    if (!disabled) {
                                                        try {
                                                            int step = 1;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        if (!disabled) {
                                                            break;
                                                        }
                                                    }
                                                    return true;
                                                case 2:
                                                    if (!disabled) {
                                                        int step = 1;
                                                        if (!disabled) {
                                                            next = 0;
                                                            break picked;
                                                        }
                                                    }
                                                    return true;
                                                case 3:
                                                    next = 0;
                                                    break picked;
                                                case 4:
                                                    next = 1;
                                                    break picked;
                                                case 5:
                                                    while (true) {
                                                        try {
                                                            if (disabled) {
                                                                return true;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        try {
                                                            int step = 4;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        try {
                                                            if (!disabled) {
                                                                continue;
                                                            }
                                                            return true;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                    }
                                                case 6:
                                                    break;
                                                default:
                                                    // Breaking out of the outer block is the only way a
                                                    // non-zero state reaches the whole-number result.
                                                    break outer;
                                            }
                                            if (disabled) {
                                                return true;
                                            }
                                            int step = 3;
                                            if (disabled) {
                                                return true;
                                            }
                                        }
                                        if (disabled) {
                                            return true;
                                        }
                                        int step = 5;
                                        if (disabled) {
                                            return true;
                                        }
                                        next = 0;
                                    }
                                    while (true) {
                                        if (next != 0) {
                                            if (!disabled) {
                                                int step = 6;
                                                if (!disabled) {
                                                    next = 0;
                                                    continue;
                                                }
                                            }
                                            return true;
                                        }
                                        if (disabled) {
                                            return true;
                                        }
                                        int step = 2;
                                        if (disabled) {
                                            break;
                                        }
                                        next = 1;
                                    }
                                    return true;
                                }
                                return true;
                            }
                        }
                        // Reached with a zero state or with one outside 0 to 6.
                        if (!disabled) {
                            return integralWholeResult != 0;
                        }
                    }
                } else if (!disabled) {
                    // The value differs from its rounded form, or is NaN.
                    return integralFractionResult != 0;
                }
            }
        }
        // Default when disabledFlag is set.
        return true;
    }

    /**
     * Returns false by default. Otherwise it classifies the value with a strict greater-than
     * against nonNegativeThreshold. branchState and enabledFlag are read but do not steer the
     * outcome. Example: with threshold 0, value 0 fails the strict test and nonNegativeOtherResult
     * decides, while 0.1 picks nonNegativeAboveResult.
     */
    private static boolean validateNonNegative(Float value) {
        boolean disabled;
        try {
            disabled = disabledFlag;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        if (!disabled) {
            int state = branchState;
            if (!disabled) {
                boolean flag = enabledFlag;
                if (!disabled && !disabled && !disabled) {
                    // Unboxes value, so null throws NullPointerException, but only once the flag
                    // is known to be clear.
                    if (value > nonNegativeThreshold) {
                        try {
                            if (disabled || disabled) {
                                return false;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int result = nonNegativeAboveResult;
                        try {
                            return result != 0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    // Covers values equal to or below the threshold, as well as NaN.
                    if (!disabled) {
                        try {
                            return nonNegativeOtherResult != 0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                }
            }
        }
        // Default when disabledFlag is set.
        return false;
    }

    /**
     * Returns true by default. A value that differs from FastMath.round of itself is decided
     * immediately by belowMinimumFractionResult, before branchState is consulted. Only whole
     * values pass through the state switch, and only a state of 0, or one outside 0 to 6, lets
     * belowMinimumWholeResult be returned.
     */
    private static boolean validateBelowMinimum(Float value) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            int state = branchState;
            if (!disabled) {
                boolean flag = enabledFlag;
                try {
                    if (disabled || disabled || disabled) {
                        return true;
                    }
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                float actual;
                try {
                    actual = value;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Direct inequality, so NaN counts as fractional, since NaN is unequal to every
                // float, including itself.
                if (actual != FastMath.round(value.floatValue())) {
                    try {
                        if (disabled) {
                            return true;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    return belowMinimumFractionResult != 0;
                }
                if (!disabled) {
                    outer: {
                        // A zero state goes straight to the whole-number result further down.
                        if (state != 0) {
                            if (!disabled && !disabled) {
                                int branch;
                                picked: {
                                    int next;
                                    // Every case from 1 to 6 has true as its only return and never
                                    // yields belowMinimumWholeResult; default leaves through the
                                    // outer label instead.
                                    switch (state) {
                                        // Unreachable, since a zero state never enters this
                                        // switch.
                                        case 0:
                                            branch = 0;
                                            break picked;
                                        case 1:
                                            branch = 1;
                                            break picked;
                                        case 2:
                                            while (true) {
                                                try {
                                                    if (disabled) {
                                                        return true;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                int step = 6;
                                                try {
                                                    if (!disabled) {
                                                        continue;
                                                    }
                                                    return true;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                            }
                                        case 3:
                                            branch = 2;
                                            break picked;
                                        case 4:
                                            next = 0;
                                            break;
                                        case 5:
                                            next = 1;
                                            break;
                                        case 6:
                                            if (!disabled) {
                                                try {
                                                    int step = 4;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                if (!disabled) {
                                                    branch = 0;
                                                    break picked;
                                                }
                                            }
                                            return true;
                                        default:
                                            break outer;
                                    }
                                    // Alternates next between 0 and 1 while the flag is clear; the
                                    // only exits return true.
                                    while (true) {
                                        if (next != 0) {
                                            if (!disabled) {
                                                int step = 6;
                                                if (!disabled) {
                                                    next = 0;
                                                    continue;
                                                }
                                            }
                                            return true;
                                        }
                                        try {
                                            if (disabled) {
                                                return true;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        int step = 5;
                                        try {
                                            if (disabled) {
                                                return true;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        next = 1;
                                    }
                                }
                                // While the flag is clear, this cycles branch from 0 to 2, then to
                                // 1, then back to 0. Each step can leave only by returning true.
                                while (true) {
                                    switch (branch) {
                                        case 0:
                                            if (!disabled) {
                                                int step = 0;
                                                try {
                                                    if (disabled) {
                                                        return true;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                branch = 2;
                                                continue;
                                            }
                                            return true;
                                        case 1:
                                            if (!disabled) {
                                                int step = 2;
                                                try {
                                                    if (disabled) {
                                                        return true;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                branch = 0;
                                                continue;
                                            }
                                            return true;
                                        default:
                                            if (!disabled) {
                                                int step = 3;
                                                if (!disabled) {
                                                    branch = 1;
                                                    continue;
                                                }
                                            }
                                            return true;
                                    }
                                }
                            }
                            return true;
                        }
                    }
                    // Reached with a zero state or an out-of-range one.
                    try {
                        if (disabled || disabled) {
                            return true;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    return belowMinimumWholeResult != 0;
                }
            }
        }
        // Default when disabledFlag is set.
        return true;
    }

    /**
     * Returns true by default. Otherwise equality with the rounded value picks wholeMatchResult or
     * wholeMismatchResult, and branchState never steers the result. Example: if FastMath.round
     * returns 7 for 7.0f, the values are equal and wholeMatchResult decides; NaN is never equal
     * and so takes wholeMismatchResult.
     */
    private static boolean validateWhole(Float value) {
        boolean disabled = disabledFlag;
        // Every disabled exit breaks to this label and lands on the shared true return at the end.
        outer: {
            if (!disabled) {
                int state = branchState;
                try {
                    if (disabled) {
                        break outer;
                    }
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                boolean flag = enabledFlag;
                if (!disabled && !disabled && !disabled) {
                    // Calls floatValue twice; a null value throws NullPointerException on the
                    // first call.
                    if (value.floatValue() == FastMath.round(value.floatValue())) {
                        try {
                            if (disabled || disabled) {
                                break outer;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        return wholeMatchResult != 0;
                    }
                    // Handles everything unequal to its rounding, NaN included.
                    if (!disabled) {
                        int result = wholeMismatchResult;
                        try {
                            return result != 0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                }
            }
        }
        // Common exit for every disabled path.
        try {
            return true;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * Returns true by default. A branchState from 1 to 6 never reaches a comparison, and its only
     * return is the default. A state of 0, or one out of range, reaches the three-way comparison
     * with toleranceLimit, where only a strictly smaller value selects toleranceResult.
     */
    private static boolean validateTolerance(Float value) {
        boolean disabled;
        try {
            disabled = disabledFlag;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        outer: {
            if (!disabled) {
                int state;
                try {
                    state = branchState;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Working copy of the state that drives the switch below.
                int branch = state;
                if (!disabled) {
                    boolean flag = enabledFlag;
                    try {
                        if (disabled || disabled) {
                            break outer;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    compare: {
                        // A zero branch skips the switch and goes directly to the comparison.
                        if (branch != 0) {
                            if (!disabled && !disabled) {
                                spin: {
                                    // Cases 1 to 6 never return a comparison result. Default
                                    // breaks out of the compare block and so joins the zero-state
                                    // path.
                                    switch (branch) {
                                        // Unreachable, because a zero branch skips this switch.
                                        case 0:
                                            while (!disabled) {
                                                int step = 3;
                                                if (disabled) {
                                                    break;
                                                }
                                            }
                                            break outer;
                                        case 1:
                                            {
                                                try {
                                                    if (disabled) {
                                                        break outer;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                int step = 0;
                                                if (!disabled) {
                                                    break;
                                                }
                                                break outer;
                                            }
                                        case 2:
                                            break;
                                        case 3:
                                            while (!disabled) {
                                                int step = 5;
                                                if (disabled) {
                                                    break;
                                                }
                                            }
                                            break outer;
                                        case 4:
                                            if (!disabled) {
                                                int step = 2;
                                                if (!disabled) {
                                                    break;
                                                }
                                            }
                                            break outer;
                                        case 5:
                                            if (!disabled) {
                                                try {
                                                    int step = 4;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                if (!disabled) {
                                                    break;
                                                }
                                            }
                                            break outer;
                                        case 6:
                                            // Skips the extra step and goes straight to the
                                            // trailing loop.
                                            break spin;
                                        default:
                                            break compare;
                                    }
                                    if (disabled) {
                                        break outer;
                                    }
                                    try {
                                        int step = 6;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    if (disabled) {
                                        break outer;
                                    }
                                }
                                do {
                                    try {
                                        if (disabled) {
                                            break;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    int step = 2;
                                } while (!disabled);
                            }
                            break outer;
                        }
                    }
                    if (!disabled && !disabled) {
                        float actual = value;
                        float limit = toleranceLimit;
                        // NaN fails both the less-than and the equality test, so cmp becomes 1 and
                        // NaN is handled like a value at or above the limit. Example with limit
                        // 1.0: value 0.5 gives -1, 1.0 gives 0, and 2.0 gives 1.
                        int cmp = actual < limit ? -1 : actual == limit ? 0 : 1;
                        below: {
                            try {
                                // Zero or positive means the value is not strictly below the
                                // limit, so control goes on to toleranceFallback.
                                if (cmp >= 0) {
                                    break below;
                                }
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            if (!disabled && !disabled) {
                                return toleranceResult != 0;
                            }
                            break outer;
                        }
                        try {
                            if (disabled) {
                                break outer;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // The value is equal to the limit, above it, or NaN.
                        return toleranceFallback != 0;
                    }
                }
            }
        }
        // Common exit for the disabled paths and for the in-range states that leave the switch.
        try {
            return true;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * Returns false by default. The test is written as not-greater-than, so a value equal to
     * integerThreshold, and NaN, select integerResult; only strictly larger values select
     * integerAboveResult. Example with threshold 10: value 10 gives integerResult and 10.5 gives
     * integerAboveResult. branchState is read but plays no part in the decision.
     */
    private static boolean validateInteger(Float value) {
        boolean disabled = disabledFlag;
        outer: {
            if (!disabled) {
                int state = branchState;
                if (!disabled) {
                    boolean flag = enabledFlag;
                    if (!disabled) {
                        try {
                            if (disabled || disabled) {
                                break outer;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // Unboxes value, so null throws NullPointerException once the flag is
                        // known to be clear.
                        if (!(value > integerThreshold)) {
                            try {
                                if (disabled) {
                                    break outer;
                                }
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            return integerResult != 0;
                        }
                        if (!disabled && !disabled) {
                            int result = integerAboveResult;
                            try {
                                return result != 0;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Common exit for the disabled paths.
        try {
            return false;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * Returns true by default. Otherwise a strict less-than against aboveThreshold picks
     * thresholdBelowResult, while values at or above it, and NaN, pick thresholdAboveResult.
     * Example with threshold 5: value 4.9 gives thresholdBelowResult and 5 gives
     * thresholdAboveResult.
     */
    private static boolean validateAboveThreshold(Float value) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            try {
                // Read inside a guard and then discarded; nothing in this method depends on it.
                int state = branchState;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            if (!disabled) {
                boolean flag = enabledFlag;
                if (!disabled) {
                    try {
                        if (disabled || disabled) {
                            return true;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // Strict test, so a value equal to the threshold falls through to
                    // thresholdAboveResult.
                    if (value < aboveThreshold) {
                        try {
                            if (disabled || disabled) {
                                return true;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        return thresholdBelowResult != 0;
                    }
                    if (!disabled) {
                        return thresholdAboveResult != 0;
                    }
                }
            }
        }
        // Default when disabledFlag is set.
        return true;
    }

    /**
     * Registers with BaseAbility under the label at nameIndex, then creates the sample windows.
     * Because the super call comes first, labels must already hold an entry at nameIndex before
     * any instance is created; otherwise the lookup throws before any window exists.
     */
    public NumericConstants(CheckContext ctx) {
        super(ctx, Category.DEFAULT, labels[nameIndex], Priority.DEFAULT);

        // Each window gets its capacity from its own static field. All instances therefore use the
        // same sizes, but each instance gets new window objects.
        this.primaryBuffer = new TimingWindow(primaryBufferSize);
        this.auxSamples = new TimingWindow(secondaryBufferSize);
        this.extraSamples = new TimingWindow(tertiaryBufferSize);
    }

    /**
     * Returns false by default. A branchState of 0, or one out of range, compares the value with
     * FastMath.round of itself, picking fractionalWholeResult on equality and fractionalResult
     * otherwise. States 1 to 6 never return a comparison result; their only return is false.
     */
    private static boolean validateFractional(Float value) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            int state;
            try {
                state = branchState;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            int branch = state;
            if (!disabled) {
                boolean flag = enabledFlag;
                if (!disabled) {
                    outer: {
                        // A zero branch skips the nested labelled blocks and goes to the
                        // comparison.
                        if (branch != 0) {
                            if (!disabled && !disabled) {
                                drain: {
                                    int next;
                                    settled: {
                                        reset: {
                                            spin: {
                                                staged: {
                                                    primed: {
                                                        try {
                                                            // Each case jumps to a different labelled block.
                                                            // Tracing them shows that every route's only return
                                                            // is false, and that only default, through break
                                                            // outer, reaches the comparison.
                                                            switch (branch) {
                                                                case 0:
                                                                    break drain;
                                                                case 1:
                                                                    break reset;
                                                                case 2:
                                                                    next = 1;
                                                                    break settled;
                                                                case 3:
                                                                    break spin;
                                                                case 4:
                                                                    break primed;
                                                                case 5:
                                                                    break staged;
                                                                case 6:
                                                                    break;
                                                                default:
                                                                    break outer;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        if (!disabled) {
                                                            int step = 0;
                                                            if (!disabled) {
                                                                break spin;
                                                            }
                                                        }
                                                        return false;
                                                    }
                                                    try {
                                                        if (disabled) {
                                                            return false;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    try {
                                                        int step = 3;
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    if (disabled) {
                                                        return false;
                                                    }
                                                }
                                                if (!disabled) {
                                                    int step = 0;
                                                    try {
                                                        if (disabled) {
                                                            return false;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    next = 0;
                                                    break settled;
                                                }
                                                return false;
                                            }
                                            while (!disabled) {
                                                int step = 5;
                                                if (disabled) {
                                                    return false;
                                                }
                                            }
                                            return false;
                                        }
                                        next = 0;
                                    }
                                    // Toggles next between 1 and 0 while the flag is clear; all of
                                    // its exits return false.
                                    while (true) {
                                        if (next != 0) {
                                            if (!disabled) {
                                                try {
                                                    int step = 0;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                if (!disabled) {
                                                    next = 0;
                                                    continue;
                                                }
                                            }
                                            return false;
                                        }
                                        if (disabled) {
                                            return false;
                                        }
                                        int step = 0;
                                        if (disabled) {
                                            break;
                                        }
                                        next = 1;
                                    }
                                    return false;
                                }
                                while (!disabled) {
                                    int step = 3;
                                    if (disabled) {
                                        return false;
                                    }
                                }
                            }
                            return false;
                        }
                    }
                    try {
                        if (disabled || disabled || disabled) {
                            return false;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // Requires exact equality with the rounded value; NaN is never equal and so
                    // selects fractionalResult.
                    if (value.floatValue() == FastMath.round(value.floatValue())) {
                        try {
                            if (disabled || disabled) {
                                return false;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        return fractionalWholeResult != 0;
                    }
                    if (!disabled) {
                        return fractionalResult != 0;
                    }
                }
            }
        }
        // Default when disabledFlag is set.
        return false;
    }

    /**
     * Returns false by default. With a zero or out-of-range branchState, it returns
     * belowLimitResult for a value strictly under upperLimit and aboveLimitResult otherwise,
     * including equality and NaN. States 1 to 6 only ever return false. Example with upperLimit
     * 20: value 19.5 gives belowLimitResult and 20 gives aboveLimitResult.
     */
    private static boolean validateBelowLimit(Float value) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            int state = branchState;
            if (!disabled) {
                boolean flag = enabledFlag;
                if (!disabled && !disabled && !disabled) {
                    outer: {
                        // A zero state skips the switch and goes to the comparison.
                        if (state != 0) {
                            if (!disabled && !disabled) {
                                int next;
                                picked: {
                                    skipped: {
                                        advanced: {
                                            // Case 0 is unreachable here. Default breaks outer and
                                            // is the only way a non-zero state reaches the
                                            // comparison.
                                            switch (state) {
                                                case 0:
                                                    break skipped;
                                                case 1:
                                                    break;
                                                case 2:
                                                    next = 0;
                                                    break picked;
                                                case 3:
                                                    do {
                                                        try {
                                                            if (disabled) {
                                                                return false;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        int step = 3;
                                                    } while (!disabled);
                                                    return false;
                                                case 4:
                                                    break advanced;
                                                case 5:
                                                    if (!disabled) {
                                                        int step = 0;
                                                        if (!disabled) {
                                                            break;
                                                        }
                                                    }
                                                    return false;
                                                case 6:
                                                    next = 1;
                                                    break picked;
                                                default:
                                                    break outer;
                                            }
                                            try {
                                                if (disabled) {
                                                    return false;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.report();
                                                throw e;
                                            }
                                            int step = 0;
                                            if (disabled) {
                                                return false;
                                            }
                                        }
                                        if (disabled) {
                                            return false;
                                        }
                                        int step = 4;
                                        if (disabled) {
                                            return false;
                                        }
                                    }
                                    try {
                                        if (disabled) {
                                            return false;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    int step = 1;
                                    if (disabled) {
                                        return false;
                                    }
                                    next = 1;
                                }
                                // Alternates next between 1 and 0 while the flag is clear; every
                                // exit returns false.
                                while (true) {
                                    if (next != 0) {
                                        try {
                                            if (disabled) {
                                                return false;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        int step = 3;
                                        try {
                                            if (disabled) {
                                                return false;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        next = 0;
                                        continue;
                                    }
                                    if (disabled) {
                                        return false;
                                    }
                                    int step = 1;
                                    if (disabled) {
                                        break;
                                    }
                                    next = 1;
                                }
                                return false;
                            }
                            return false;
                        }
                    }
                    // Reached with a zero state or an out-of-range one.
                    if (!disabled) {
                        // Unboxes value, so null throws NullPointerException here.
                        if (value < upperLimit) {
                            if (!disabled && !disabled) {
                                return belowLimitResult != 0;
                            }
                        } else if (!disabled) {
                            int result = aboveLimitResult;
                            try {
                                return result != 0;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Default when disabledFlag is set.
        return false;
    }

    /**
     * Returns null while disabledFlag is set. Otherwise it returns the entry at labelIndex, which
     * can differ from the nameIndex entry given to BaseAbility.
     */
    @Override
    public String getDescription() {
        // A single read, so both operands of the or test below see the same value.
        boolean disabled = disabledFlag;
        try {
            if (disabled || disabled) {
                return null;
            }
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        return labels[labelIndex];
    }
}
