/*
 * Turns a stream of small yaw and pitch changes into three things: a common mouse step, the
 * sensitivity that step implies, and how many steps a turn spans. tick runs on each rotation
 * update and feeds small deltas into cacheC (yaw) and cacheB (pitch). Once isReady sees both
 * caches full, onUpdateEvent derives a stamp and gain from the pitch steps kept in buffer. The
 * rest of tick then folds each cache to one step with foldFloats and refineValue and converts it
 * through the cube-root and power helpers. The first static block decodes every constant, and the
 * second copies them into the names the methods read.
 */
package me.nik.alice;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import me.nik.fastmath.FastMath;
import unnamed.UnnamedException;

public class Bounds {
    /**
     * The first static block fills these from fixed bit patterns, and several decode the same
     * pattern: doubleScale, gridScale, maxScale and scaleFactor share one, and minimumGain,
     * gainThreshold and lowerThreshold share another. Because of this, the aliases built from them
     * in the second static block also hold equal values.
     */
    private static double lowerThreshold;
    private static double smallStep;
    private static float slipFactor;
    private static double distanceLimit;
    private double currentValue;
    private static float frictionFactor;
    private static double upperBound;
    /**
     * Pitch steps for onUpdateEvent, sized by initialSize; reset empties this queue but leaves
     * cacheC and cacheB as they are.
     */
    private final BoundedQueue buffer;
    private static int sizeA;
    private static long fallbackStamp;
    private static int minimumCount;
    private float lastYaw;
    private float lastPitch;
    /**
     * Yaw steps that tick adds when they lie strictly between 0 and minValue; sized by sizeB, with
     * a true flag argument because flagB decodes to 1.
     */
    private final BoundedQueue cacheC;
    private double previousValue;
    private static float floatScale;
    private static double doubleScale;
    private static float tickRate;
    private static long maxAge;
    private static int unitStep;
    private static int minimumSteps;
    private static int resetValue;
    /**
     * Read by the mode tests scattered through this class; with 0, none of those tests diverts a
     * method from its normal result.
     */
    public static int mode;
    private static int sampleSize;
    private static long unsetTime;
    /**
     * Checked by most methods at run time; while it is true they return a fixed value, and reset
     * returns without clearing anything.
     */
    public static boolean disabled;
    private static double sensitivityScale;
    private static double largeLimit;
    private static int sizeLimit;
    private static double friction;
    private static double tolerance;
    private static double minimumGain;
    private static int flagB;
    private static double stepThreshold;
    private static int baseOffset;
    private static float maxPitch;
    /**
     * Pitch steps that tick adds under the same bounds as cacheC; sized by sizeA, and flagC also
     * decodes to 1, so this queue gets the same flag argument.
     */
    private final BoundedQueue cacheB;
    private static double baseStep;
    private static double deltaThreshold;
    private static float negativeFactor;
    private static int stepCount;
    private static int increment;
    private static double scaleFactor;
    private static double gainThreshold;
    private static double stepSize;
    private static double ratioThreshold;
    private static long noTimestamp;
    private static double maxScale;
    private static int startIndex;
    private double lastDifference;
    private static float stepScale;
    private static int tripleCount;
    /**
     * While true, computeRatio, scaleValue, isReady and several getters return fixed values
     * instead of reading state.
     */
    public static boolean enabled;
    private double average;
    private float yawDelta;
    private static double epsilon;
    private static int initialSize;
    private static long delayMillis;
    private static long limitC;
    private long lastTime;
    private static float invertFactor;
    private double deviation;
    private static double gcdScale;
    private static float angleScale;
    private static float reverseFactor;
    private long startTime;
    private static int unitValue;
    private long lastFlagTime;
    private static float floatEpsilon;
    private static float minimumDelta;
    private double total;
    private static long timeoutMillis;
    private static int invalidIndex;
    private static double maxDistance;
    private static int windowSize;
    private static double damping;
    private static int flagC;
    private static int retryLimit;
    private static double gridScale;

    static {
        // Sets up the numeric constants; the checks on the flag only decide how far the setup runs.
        try {
            // skip is read only once, so every later !skip test sees the same value; if disabled
            // is already true during class initialization, nothing below is assigned and every
            // constant stays at zero.
            boolean skip = Bounds.disabled;
            init: {
            if (!skip) {
            // mode is also captured once and decides only the route through the dispatch further
            // down, which runs after every constant except resetValue is already set.
            int state = Bounds.mode;
            try {
            // Each try wrapper catches an UnnamedException, calls record on it and rethrows it;
            // the if (false) throw never runs, so the wrapped statement executes as if it stood
            // alone.
            if (false) { throw (UnnamedException) null; }
            // skip is false on entry to this branch, so every break init test on skip and every
            // !skip && !skip guard below passes, and the assignments run in order.
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            boolean enabledFlag = Bounds.enabled;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            // x >>> n | x << -n is a 32-bit rotate right by n mod 32, and ~n + 1 equals -n, so
            // this line and the similar ones below are rotations of fixed constants.
            initialSize = 983040 >>> 47 | 983040 << ~47 + 1;
            if (!skip && !skip) {
            // Integer.reverse and Long.reverse flip the bit order end to end, so the stored value
            // is the mirrored pattern of the literal.
            sizeLimit = Integer.reverse(335544320);
            if (!skip && !skip) {
            int flagBBits;
            try {
            if (false) { throw (UnnamedException) null; }
            // Reversing Integer.MIN_VALUE, whose only set bit is the top one, gives 1; flagC,
            // unitValue, increment and minimumCount decode the same way and are 1 as well.
            flagBBits = Integer.reverse(Integer.MIN_VALUE);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            flagB = flagBBits;
            if (!skip && !skip) {
            sizeA = 83886080 >>> 245 | 83886080 << -245;
            if (!skip && !skip) {
            flagC = Integer.reverse(Integer.MIN_VALUE);
            if (!skip && !skip) {
            // Long.reverse(-1L) stays -1 because every bit is set, so noTimestamp and unsetTime
            // are both -1 and become the initial and the reset value of stamp.
            long noTimestampBits = Long.reverse(-1L);
            try {
            if (false) { throw (UnnamedException) null; }
            noTimestamp = noTimestampBits;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            int invertBits;
            try {
            if (false) { throw (UnnamedException) null; }
            invertBits = Integer.reverse(509);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            // intBitsToFloat and longBitsToDouble reinterpret the bits rather than converting the
            // number, so the result is the float or double with this IEEE 754 encoding, unrelated
            // in size to the integer written.
            float invertValue = Float.intBitsToFloat(invertBits);
            try {
            if (false) { throw (UnnamedException) null; }
            invertFactor = invertValue;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            tripleCount = -2147483647 >>> 159 | -2147483647 << -159;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            // doubleScale, gridScale, maxScale and scaleFactor decode this same pattern, so
            // cubeInputDivisorA, coefficient, reference and cubeInputDivisorB all end up equal.
            doubleScale = Double.longBitsToDouble(Long.reverse(1026L));
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            long gridScaleBits;
            try {
            if (false) { throw (UnnamedException) null; }
            gridScaleBits = Long.reverse(1026L);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            gridScale = Double.longBitsToDouble(gridScaleBits);
            if (!skip && !skip) {
            // stepSize decodes the same pattern, so offset, which scaleValue adds, equals bias,
            // which linearScale adds.
            smallStep = Double.longBitsToDouble(Long.reverse(24051815420L));
            if (!skip && !skip) {
            long frictionBits;
            try {
            if (false) { throw (UnnamedException) null; }
            frictionBits = Long.reverse(12025907196L);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            // damping decodes the same pattern, so cubeDivisorA and cubeDivisorB are equal.
            friction = Double.longBitsToDouble(frictionBits);
            if (!skip && !skip) {
            // gcdScale is the factor tick multiplies the pitch step by; sensitivityScale decodes
            // the same pattern.
            gcdScale = Double.longBitsToDouble(Long.reverse(3714L));
            if (!skip && !skip) {
            double sensitivityValue = Double.longBitsToDouble(Long.reverse(3714L));
            try {
            if (false) { throw (UnnamedException) null; }
            sensitivityScale = sensitivityValue;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            limitC = Long.reverse(719027828007370752L);
            if (!skip && !skip) {
            largeLimit = Double.longBitsToDouble(Long.reverse(189320834L));
            if (!skip && !skip) {
            long toleranceBits = Long.reverse(10861027836L);
            double toleranceValue;
            try {
            if (false) { throw (UnnamedException) null; }
            toleranceValue = Double.longBitsToDouble(toleranceBits);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            tolerance = toleranceValue;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            // angleScale decodes the same pattern; floatScale becomes scale3, the final factor in
            // scaledPower.
            int floatScaleBits = Integer.reverse(130);
            float floatScaleValue;
            try {
            if (false) { throw (UnnamedException) null; }
            floatScaleValue = Float.intBitsToFloat(floatScaleBits);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            floatScale = floatScaleValue;
            if (!skip && !skip) {
            timeoutMillis = Long.reverse(719027828007370752L);
            if (!skip && !skip) {
            upperBound = Double.longBitsToDouble(Long.reverse(189320834L));
            if (!skip && !skip) {
            int angleScaleBits;
            try {
            if (false) { throw (UnnamedException) null; }
            angleScaleBits = Integer.reverse(130);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            angleScale = Float.intBitsToFloat(angleScaleBits);
            if (!skip && !skip) {
            minimumSteps = Integer.reverse(-1073741824);
            if (!skip && !skip) {
            stepCount = 6144 >>> 203 | 6144 << ~203 + 1;
            if (!skip && !skip) {
            // Rotating 0 leaves 0, so baseOffset, and with it pendingCount, is 0.
            baseOffset = (0 >>> 150 | 0 << -150) & ~0;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            unitStep = (16384 >>> 14 | 16384 << ~14 + 1) & ~0;
            if (!skip && !skip) {
            // gainThreshold and lowerThreshold decode the same pattern, so divisor (used by
            // divide), scale (used by normalize) and scale2 (used by onUpdateEvent) are all equal.
            minimumGain = Double.longBitsToDouble(Long.reverse(-3689348814741912580L));
            if (!skip && !skip) {
            unitValue = Integer.reverse(Integer.MIN_VALUE);
            if (!skip && !skip) {
            // Rotating -1 leaves -1 because all bits are set, so negativeLimit is -1 and normalize
            // flips the sign of negative input.
            invalidIndex = -1 >>> 232 | -1 << -232;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            double gainThresholdValue = Double.longBitsToDouble(Long.reverse(-3689348814741912580L));
            try {
            if (false) { throw (UnnamedException) null; }
            gainThreshold = gainThresholdValue;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            maxScale = Double.longBitsToDouble(Long.reverse(1026L));
            if (!skip && !skip) {
            double stepSizeValue = Double.longBitsToDouble(Long.reverse(24051815420L));
            try {
            if (false) { throw (UnnamedException) null; }
            stepSize = stepSizeValue;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            damping = Double.longBitsToDouble(Long.reverse(12025907196L));
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            retryLimit = 12288 >>> 108 | 12288 << ~108 + 1;
            if (!skip && !skip) {
            stepScale = Float.intBitsToFloat((266240 >>> 244
                    | 266240 << -244) & ~0);
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            float frictionFactorValue = Float.intBitsToFloat((858998755
                    >>> 13 | 858998755 << -13) & ~0);
            try {
            if (false) { throw (UnnamedException) null; }
            frictionFactor = frictionFactorValue;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            // stepThreshold and deltaThreshold decode the same pattern, so cubeOffsetA,
            // cubeOffsetB and baseline2 are all equal.
            baseStep = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
            if (!skip && !skip) {
            slipFactor = Float.intBitsToFloat(429496895 >>> 40
                    | 429496895 << -40);
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            long stepThresholdBits;
            try {
            if (false) { throw (UnnamedException) null; }
            stepThresholdBits = Long.reverse(6456360425798341628L);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            stepThreshold = Double.longBitsToDouble(stepThresholdBits);
            if (!skip && !skip) {
            int floatEpsilonBits;
            try {
            if (false) { throw (UnnamedException) null; }
            floatEpsilonBits = Integer.reverse(-163004068);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            floatEpsilon = Float.intBitsToFloat(floatEpsilonBits);
            if (!skip && !skip) {
            epsilon = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
            if (!skip && !skip) {
            minimumDelta = Float.intBitsToFloat(1866105618 >>> 152
                    | 1866105618 << ~152 + 1);
            if (!skip && !skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            // Rotating 0 leaves 0, so startIndex and firstIndex are both 0 and foldFloats begins
            // at the first element.
            startIndex = (0 >>> 198 | 0 << -198) & ~0;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            increment = Integer.reverse(Integer.MIN_VALUE);
            if (!skip && !skip) {
            long unsetTimeBits = Long.reverse(-1L);
            try {
            if (false) { throw (UnnamedException) null; }
            unsetTime = unsetTimeBits;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            negativeFactor = Float.intBitsToFloat(25100288 >>> 185
                    | 25100288 << -185);
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            tickRate = Float.intBitsToFloat(218103810 >>> 3
                    | 218103810 << -3);
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            maxPitch = Float.intBitsToFloat(546432 >>> 117
                    | 546432 << ~117 + 1);
            if (!skip && !skip) {
            long lowerThresholdBits = Long.reverse(-3689348814741912580L);
            double lowerThresholdValue;
            try {
            if (false) { throw (UnnamedException) null; }
            lowerThresholdValue = Double.longBitsToDouble(lowerThresholdBits);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            lowerThreshold = lowerThresholdValue;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            long scaleFactorBits = Long.reverse(1026L);
            double scaleFactorValue;
            try {
            if (false) { throw (UnnamedException) null; }
            scaleFactorValue = Double.longBitsToDouble(scaleFactorBits);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            scaleFactor = scaleFactorValue;
            if (!skip && !skip) {
            double distanceLimitValue = Double.longBitsToDouble(Long.reverse(4098L));
            try {
            if (false) { throw (UnnamedException) null; }
            distanceLimit = distanceLimitValue;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            int windowSizeBits;
            try {
            if (false) { throw (UnnamedException) null; }
            // sampleSize decodes the same pattern, so order and shift, the two rounding arguments
            // in onUpdateEvent, are equal.
            windowSizeBits = Integer.reverse(-1610612736);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            windowSize = windowSizeBits;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            long deltaThresholdBits;
            try {
            if (false) { throw (UnnamedException) null; }
            deltaThresholdBits = Long.reverse(6456360425798341628L);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            deltaThreshold = Double.longBitsToDouble(deltaThresholdBits);
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            long ratioThresholdBits = Long.reverse(-3689348814741911556L);
            double ratioThresholdValue;
            try {
            if (false) { throw (UnnamedException) null; }
            ratioThresholdValue = Double.longBitsToDouble(ratioThresholdBits);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            ratioThreshold = ratioThresholdValue;
            if (!skip && !skip) {
            int sampleSizeBits = Integer.reverse(-1610612736);
            try {
            if (false) { throw (UnnamedException) null; }
            sampleSize = sampleSizeBits;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            long maxDistanceBits = Long.reverse(38402L);
            double maxDistanceValue;
            try {
            if (false) { throw (UnnamedException) null; }
            maxDistanceValue = Double.longBitsToDouble(maxDistanceBits);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            maxDistance = maxDistanceValue;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip && !skip) {
            delayMillis = Long.reverse(1369094286720630784L);
            if (!skip && !skip) {
            long maxAgeBits;
            try {
            if (false) { throw (UnnamedException) null; }
            maxAgeBits = Long.reverse(-4179340454199820288L);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            maxAge = maxAgeBits;
            if (!skip && !skip) {
            fallbackStamp = Long.reverse(2738188573441261568L);
            if (!skip && !skip) {
            int reverseFactorBits;
            try {
            if (false) { throw (UnnamedException) null; }
            reverseFactorBits = Integer.reverse(509);
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            // invertFactor decodes the same pattern, so initialValue, which the constructor sets,
            // equals fallbackValue, which onUpdateEvent uses for an out-of-range stamp.
            reverseFactor = Float.intBitsToFloat(reverseFactorBits);
            if (!skip && !skip) {
            int minimumCountBits = Integer.reverse(Integer.MIN_VALUE);
            try {
            if (false) { throw (UnnamedException) null; }
            minimumCount = minimumCountBits;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip || skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            select: {
            // With state 0 the whole dispatch is skipped and control goes straight to the
            // resetValue assignment.
            if (state != 0) {
            if (!skip && !skip) {
            int outerState;
            outer: {
            step4: {
            step5: {
            step6: {
            step7: {
            step8: {
            step9: {
            step10: {
            step11: {
            step12: {
            int innerState;
            inner: {
            step14: {
            step15: {
            step16: {
            step17: {
            step18: {
            step19: {
            step20: {
            step21: {
            step22: {
            step23: {
            step24: {
            step25: {
            step26: {
            step27: {
            step28: {
            step29: {
            step30: {
            step31: {
            step32: {
            step33: {
            step34: {
            step35: {
            step36: {
            step37: {
            step38: {
            step39: {
            step40: {
            step41: {
            step42: {
            step43: {
            step44: {
            step45: {
            // None of the cases assigns a field. Each only chooses, through the labelled breaks
            // and the two state loops below, whether the block ends at the resetValue assignment
            // or at break init. The next locals are written and never read.
            switch (state) {
            case 0:
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 68;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) { break step12; }
            }
            break init;
            case 1:
            break step12;
            case 2:
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 61;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) { break step15; }
            }
            break init;
            case 3:
            outerState = 0;
            break outer;
            case 4:
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 7;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) { break step17; }
            }
            break init;
            case 5:
            break step18;
            case 6:
            outerState = 1;
            break outer;
            case 7:
            break step22;
            case 8:
            {
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 83;
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step23; }
            break init;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            case 9:
            break step24;
            case 10:
            if (!skip) {
            int next = 23;
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step20; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            break init;
            case 11:
            break step16;
            case 12:
            break step4;
            case 13:
            if (!skip) {
            int next = 36;
            if (!skip) { break step25; }
            }
            break init;
            case 14:
            if (!skip) {
            int next = 54;
            if (!skip) { break step27; }
            }
            break init;
            case 15:
            if (!skip) {
            int next = 19;
            if (!skip) { break step32; }
            }
            break init;
            case 16:
            if (!skip) {
            int next = 62;
            if (!skip) { break step31; }
            }
            break init;
            case 17:
            if (!skip) {
            int next = 61;
            if (!skip) { break step34; }
            }
            break init;
            case 18:
            if (!skip) {
            int next = 75;
            if (!skip) {
            outerState = 3;
            break outer;
            }
            }
            break init;
            case 19:
            break step20;
            case 20:
            break step10;
            case 21:
            break step35;
            case 22:
            if (!skip) {
            int next = 10;
            if (!skip) { break step8; }
            }
            break init;
            case 23:
            innerState = 0;
            break inner;
            case 24:
            break step37;
            case 25:
            break step9;
            case 26:
            {
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 34;
            if (!skip) { break step38; }
            break init;
            }
            case 27:
            outerState = 2;
            break outer;
            case 28:
            if (!skip) {
            int next = 45;
            if (!skip) { break step39; }
            }
            break init;
            case 29:
            break step31;
            case 30:
            if (!skip) {
            int next = 44;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            outerState = 2;
            break outer;
            }
            break init;
            case 31:
            if (!skip) {
            int next = 30;
            if (!skip) { break step40; }
            }
            break init;
            case 32:
            if (!skip) {
            int next = 65;
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step42; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            break init;
            case 33:
            outerState = 3;
            break outer;
            case 34:
            if (!skip) {
            int next = 86;
            if (!skip) { break step43; }
            }
            break init;
            case 35:
            if (!skip) {
            int next = 14;
            if (!skip) { break step36; }
            }
            break init;
            case 36:
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 29;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) { break step32; }
            }
            break init;
            case 37:
            if (!skip) {
            int next = 22;
            if (!skip) { break step44; }
            }
            break init;
            case 38:
            break step27;
            case 39:
            break step40;
            case 40:
            break step26;
            case 41:
            break step19;
            case 42:
            break step5;
            case 43:
            {
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 91;
            if (!skip) { break step22; }
            break init;
            }
            case 44:
            if (!skip) {
            int next = 83;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            innerState = 2;
            break inner;
            }
            break init;
            case 45:
            break step28;
            case 46:
            {
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 5;
            if (!skip) { break step18; }
            break init;
            }
            case 47:
            break step41;
            case 48:
            break step17;
            case 49:
            break step36;
            case 50:
            break step34;
            case 51:
            if (!skip) {
            int next = 37;
            if (!skip) {
            innerState = 0;
            break inner;
            }
            }
            break init;
            case 52:
            break step30;
            case 53:
            break step25;
            case 54:
            break step23;
            case 55:
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 49;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            innerState = 0;
            break inner;
            }
            break init;
            case 56:
            break step32;
            case 57:
            if (!skip) {
            int next = 3;
            if (!skip) { break step26; }
            }
            break init;
            case 58:
            if (!skip) {
            int next = 39;
            if (!skip) { break step45; }
            }
            break init;
            case 59:
            innerState = 1;
            break inner;
            case 60:
            if (!skip) {
            int next = 14;
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step17; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            break init;
            case 61:
            break;
            case 62:
            if (!skip) {
            int next = 64;
            if (!skip) { break step6; }
            }
            break init;
            case 63:
            break step33;
            case 64:
            if (!skip) {
            int next = 20;
            if (!skip) { break step8; }
            }
            break init;
            case 65:
            {
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 22;
            if (!skip) { break step21; }
            break init;
            }
            case 66:
            break step8;
            case 67:
            if (!skip) {
            int next = 43;
            if (!skip) { break step22; }
            }
            break init;
            case 68:
            break step15;
            case 69:
            if (!skip) {
            int next = 46;
            if (!skip) { break; }
            }
            break init;
            case 70:
            while (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 48;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { continue; }
            break;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            break init;
            case 71:
            break step29;
            case 72:
            break step38;
            case 73:
            {
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 91;
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step6; }
            break init;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            case 74:
            break step44;
            case 75:
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 86;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) { break step8; }
            break init;
            case 76:
            innerState = 2;
            break inner;
            case 77:
            break step43;
            case 78:
            break step21;
            case 79:
            break step6;
            case 80:
            innerState = 3;
            break inner;
            case 81:
            break step42;
            case 82:
            break step45;
            case 83:
            if (!skip) {
            int next = 91;
            if (!skip) { break step14; }
            }
            break init;
            case 84:
            break step14;
            case 85:
            if (!skip) {
            int next = 15;
            if (!skip) {
            outerState = 0;
            break outer;
            }
            }
            break init;
            case 86:
            break step39;
            case 87:
            break step7;
            case 88:
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 2;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) {
            outerState = 1;
            break outer;
            }
            }
            break init;
            case 89:
            if (!skip) {
            int next = 79;
            if (!skip) { break step33; }
            }
            break init;
            case 90:
            if (!skip) {
            int next = 23;
            if (!skip) { break step42; }
            }
            break init;
            case 91:
            if (!skip) {
            int next = 4;
            if (!skip) { break step44; }
            }
            break init;
            case 92:
            if (!skip) {
            int next = 67;
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step35; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            break init;
            case 93:
            break step11;
            // A state below 0 or above 93 breaks out of select and reaches resetValue, the same as
            // state 0.
            default:
            break select;
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 89;
            if (!skip) { break step38; }
            break init;
            }
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 1;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step7; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            break init;
            }
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 38;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step6; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            break init;
            }
            if (!skip) {
            int next = 71;
            if (!skip) { break step23; }
            }
            break init;
            }
            if (skip) { break init; }
            int next = 41;
            if (skip) { break init; }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 11;
            if (!skip) { break step12; }
            break init;
            }
            if (!skip) {
            int next = 57;
            if (!skip) { break step37; }
            }
            break init;
            }
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 9;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) { break step25; }
            }
            break init;
            }
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 93;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) { break step32; }
            }
            break init;
            }
            if (skip) { break init; }
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 35;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            if (!skip) {
            int next = 21;
            if (!skip) { break step21; }
            }
            break init;
            }
            if (!skip) {
            int next = 38;
            if (!skip) { break step14; }
            }
            break init;
            }
            if (skip) { break init; }
            int next = 68;
            if (skip) { break init; }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 82;
            if (!skip) { break step25; }
            break init;
            }
            if (skip) { break init; }
            int next = 27;
            if (skip) { break init; }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 14;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (skip) { break init; }
            }
            if (skip) { break init; }
            int next = 80;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            if (skip) { break init; }
            int next = 54;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 49;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) { break step19; }
            break init;
            }
            if (skip) { break init; }
            int next = 30;
            if (skip) { break init; }
            }
            if (!skip) {
            int next = 44;
            try {
            if (false) { throw (UnnamedException) null; }
            if (!skip) { break step24; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            break init;
            }
            if (skip) { break init; }
            int next = 7;
            if (skip) { break init; }
            }
            if (!skip) {
            int next = 47;
            if (!skip) { break step21; }
            }
            break init;
            }
            if (!skip) {
            int next = 81;
            if (!skip) { break step21; }
            }
            break init;
            }
            if (skip) { break init; }
            int next = 59;
            if (skip) { break init; }
            }
            if (skip) { break init; }
            int next = 20;
            if (skip) { break init; }
            }
            if (skip) { break init; }
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 12;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            if (!skip) {
            int next = 58;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            outerState = 0;
            break outer;
            }
            break init;
            }
            if (skip) { break init; }
            int next = 45;
            if (skip) { break init; }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 55;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            if (!skip) {
            int next = 70;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            outerState = 1;
            break outer;
            }
            break init;
            }
            if (skip) { break init; }
            int next = 54;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            if (skip) { break init; }
            int next = 82;
            if (skip) { break init; }
            innerState = 2;
            }
            // With skip false this loop goes from state 0 to 2 to 3 to 1 and back to 0, with no
            // exit, so a route that enters it does not finish class initialization.
            while (true) {
            switch (innerState) {
            case 0:
            if (!skip) {
            int next = 1;
            if (!skip) {
            innerState = 2;
            continue;
            }
            }
            break;
            case 1:
            if (!skip) {
            int next = 17;
            if (!skip) {
            innerState = 0;
            continue;
            }
            }
            break;
            case 2:
            {
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 56;
            if (!skip) {
            innerState = 3;
            continue;
            }
            break;
            }
            default:
            if (!skip) {
            int next = 33;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            innerState = 1;
            continue;
            }
            break;
            }
            break init;
            }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 17;
            if (skip) { break init; }
            }
            if (skip) { break init; }
            int next = 60;
            if (skip) { break init; }
            }
            if (skip) { break init; }
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 90;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (skip) { break init; }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 44;
            if (skip) { break init; }
            }
            if (skip) { break init; }
            int next = 1;
            if (skip) { break init; }
            }
            if (skip) { break init; }
            int next = 64;
            if (skip) { break init; }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 49;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            if (skip) { break init; }
            int next = 53;
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            int next = 86;
            if (skip) { break init; }
            outerState = 2;
            }
            // With skip false this loop goes from state 2 to 1 to 0 to 3 and back to 2, with no
            // exit, in the same way as the inner loop.
            while (true) {
            switch (outerState) {
            case 0:
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 19;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            if (!skip) {
            outerState = 3;
            continue;
            }
            }
            break;
            case 1:
            if (!skip) {
            int next = 51;
            if (!skip) {
            outerState = 0;
            continue;
            }
            }
            break;
            case 2:
            if (!skip) {
            try {
            if (false) { throw (UnnamedException) null; }
            int next = 41;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            outerState = 1;
            continue;
            }
            break;
            default:
            if (!skip) {
            int next = 40;
            if (!skip) {
            outerState = 2;
            continue;
            }
            }
            break;
            }
            break;
            }
            }
            break init;
            }
            }
            try {
            if (false) { throw (UnnamedException) null; }
            if (skip) { break init; }
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            // Integer.reverse(0) is 0, the same as the field's default, so resetValue, and with it
            // defaultCount, is 0 whether or not the dispatch reaches this line.
            int resetValueBits = Integer.reverse(0);
            try {
            if (false) { throw (UnnamedException) null; }
            resetValue = resetValueBits;
            } catch (UnnamedException sw) { sw.record(); throw sw; }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
        } catch (Throwable thrown) {
            // Inside a static initializer the RuntimeException or Error leaving here surfaces as
            // ExceptionInInitializerError, and later uses of Bounds then fail with
            // NoClassDefFoundError.
            throw rethrow$(thrown);
        }
    }


    /**
     * After a normal setup activeCount is 1 (from unitValue) and pendingCount is 0 (from
     * baseOffset); isReady returns whether these are nonzero.
     */
    private static int activeCount;
    private static int pendingCount;
    private static double offset;
    private static float ratioFactor;

    /**
     * Gives refineValue the whole number of times max fits into value. The int cast truncates
     * toward zero after larger * ratioFactor is added, so a float quotient that should be 3 but
     * comes out as 2.9999998 can still reach 3 rather than dropping to 2.
     */
    private static int computeRatio(float value, float max) {
        try {
            boolean flag = enabled;
            if (!flag) {
                int currentMode = mode;
                boolean disabledFlag = disabled;
                float v0 = value / max;
                float larger;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    larger = Math.max(value, max);
                } catch (UnnamedException e) {
                    e.report();
                    throw e;
                }
                float v1 = larger * ratioFactor;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    if (flag) {
                        return 1801728861;
                    }
                } catch (UnnamedException e) {
                    e.report();
                    throw e;
                }
                return (int) (v0 + v1);
            }
            return 1801728861;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Maps a step to a sensitivity through scaleCbrt, then applies the linear term slipFactor and
     * offset; scaledPower raises this to exponent2 to turn the sensitivity back into a step.
     */
    private static double scaleValue(double value) {
        try {
            boolean flag = enabled;
            if (!flag) {
                int currentMode = mode;
                boolean disabledFlag = disabled;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    if (flag) {
                        return 0.0;
                    }
                } catch (UnnamedException e) {
                    e.report();
                    throw e;
                }
                // float product, widened before the offset is added
                double scaled = scaleCbrt(value) * slipFactor + offset;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    return scaled;
                } catch (UnnamedException e) {
                    e.report();
                    throw e;
                }
            }
            return 0.0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * After a normal setup activeCount is 1 and pendingCount is 0. The result is therefore true
     * only when cacheC and cacheB are both full; one full cache alone gives false.
     */
    public boolean isReady() {
        try {
            boolean flag = enabled;
            if (!flag) {
                int currentMode = mode;
                boolean disabledFlag = disabled;
                if (cacheC.isFull()) {
                    try {
                        if (false) {
                            throw (UnnamedException) null;
                        }
                        if (flag) {
                            return true;
                        }
                    } catch (UnnamedException e) {
                        e.report();
                        throw e;
                    }
                    if (cacheB.isFull()) {
                        if (!flag) {
                            return activeCount != 0;
                        }
                        return true;
                    }
                }
                if (!flag) {
                    return pendingCount != 0;
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

   /**
    * The upper bound for a delta to count as a mouse step: tick keeps deltas strictly between 0
    * and this value, and onUpdateEvent keeps pitch deltas from 1.0 up to it.
    */
   private static float minValue;
   private static float pitchLimit;
   private static float fallbackValue;
   /**
    * A stamp equal to this value is replaced by fallbackStamp before it is stored or looked up.
    */
   private static long expectedStamp;
   private static long maxStamp;
   private static double reference;
   private static double baseline2;
   private static double timeScale;
   private static double logDivisor;
   private static double scale2;
   private static double span;
   private static int order;
   private static int shift;
   /**
    * Set by onUpdateEvent to a value in 1 to maxStamp; -1 (initialStamp, unsetTime) before that
    * and after reset.
    */
   private long stamp;
   private float currentFloat;
   /**
    * Supplies the RotationTracker through getRules; both tick and onUpdateEvent read rotation data
    * only through it.
    */
   private final CheckContext source;

   /**
    * Collects pitch steps into buffer, and once the buffer is full folds them to one step. It maps
    * that step through a root, two roundings and a scale to an integer stamp, then sets stamp and
    * looks up currentFloat for it. If the stamp falls outside range, currentFloat gets
    * fallbackValue instead.
    */
   private void onUpdateEvent() {
      try {
         if (!disabled) {
            if (!disabled && !disabled && !disabled) {
               CheckContext ctx = this.source;
               RotationTracker local = ctx.getRules();
               float change = local.getPitchDelta();
               // The two negated tests pass a delta from 1.0 up to, but not including, minValue;
               // NaN fails both comparisons and so passes both tests.
               if (!(change >= minValue)) {
                  if (!(change < 1.0F)) {
                     if (!disabled && !disabled) {
                        float pitch = local.getPitch();
                        // Rotations with pitch at exactly plus or minus pitchLimit are skipped, so
                        // their deltas never enter buffer.
                        if (Math.abs(pitch) != pitchLimit) {
                           if (!disabled) {
                              this.buffer.add(change);
                              if (!disabled && !disabled && !disabled) {
                                 if (!this.buffer.isFull()) {
                                    if (!disabled) {
                                       return;
                                    }
                                 } else if (!disabled) {
                                    // Until buffer is full nothing is computed; once it is, every
                                    // call folds the whole queue again, so the result follows the
                                    // latest window of steps.
                                    float weightedMean = foldFloats(this.buffer);
                                    // A common step near zero leaves stamp and currentFloat as
                                    // they were.
                                    if (TimeUtil.isNearZero(weightedMean)) {
                                       return;
                                    }

                                    if (!disabled) {
                                       double vNorm = weightedMean / scale2;
                                       // For positive x, exp(log(x) / d) equals x to the power 1 /
                                       // d, so this takes the logDivisor-th root of the step
                                       // relative to reference.
                                       double rawRatio = FastMath.exp(FastMath.log(vNorm / reference) / logDivisor);
                                       double ratio = TimeUtil.round((float)rawRatio, order);
                                       // This local offset hides the static field offset that
                                       // scaleValue reads; renaming either would change which
                                       // value a line uses.
                                       double offset = ratio - baseline2;
                                       double normOffset = (float)(offset / span);
                                       // The long cast truncates toward zero, so a scaled value of
                                       // 37.9 becomes stamp 37.
                                       long times256 = (long)(TimeUtil.round(normOffset, shift) * timeScale);
                                       // Only stamps from 1 to maxStamp are stored; 0, negative
                                       // values and anything above maxStamp take the fallbackValue
                                       // branch and leave stamp unchanged.
                                       if (times256 > 0L && times256 <= maxStamp) {
                                          if (times256 == expectedStamp) {
                                             times256 = fallbackStamp;
                                             // modes 1 to 33 never get past this point
                                             if (mode >= 1 && mode <= 33) {
                                                while (true) {
                                                }
                                             }
                                          }

                                          this.stamp = times256;
                                          // If the registry has no entry for this stamp, match is
                                          // null and unboxing it into the float field throws
                                          // NullPointerException, which rethrow$ passes on
                                          // unchanged.
                                          Float match = (Float)Registry.getFloatsByLong().get(times256);
                                          this.currentFloat = match;
                                          return;
                                       }

                                       if (!disabled) {
                                          this.currentFloat = fallbackValue;
                                          return;
                                       }
                                    }
                                 }

                                 return;
                              }
                           }

                           return;
                        }
                     }
                  }
               }

               if (!disabled) {
                  return;
               }
            }
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

    private float levelHigh;
    private float level;
    private static double coefficient;
    private static double divisor;
    private static double scale;
    private static int exponent;
    public static boolean trap;
    private double ratio;
    private long offset3;
    private static int positiveLimit;
    private long duration;
    private static int negativeLimit;

    public float getPivot() {
        if (Bounds.enabled) {
            return 0.0f;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        return this.level;
    }

    /**
     * The pitch counterpart of scaledPower: linearScale turns a step into a sensitivity through
     * divide, and (s * frictionFactor + bias) to the exponent, times coefficient, maps it back to
     * a step; floorRatio divides by the result.
     */
    private static double scaleByExponent(final double normalizedRatio) {
        if (Bounds.enabled) {
            return 0.0;
        }
        final double scaled = linearScale(normalizedRatio);
        return FastMath.pow(scaled, Bounds.exponent) * Bounds.coefficient;
    }

    /**
     * With positiveLimit 1 and negativeLimit -1 after a normal setup, this returns the absolute
     * value divided by scale; for example -0.3 and 0.3 both give 0.3 / scale.
     */
    private static double normalize(double value) {
        if (Bounds.enabled) {
            return 0.0;
        }
        int x = Bounds.mode;
        boolean trapped = Bounds.trap;
        int limit;
        if (value >= 0.0) {
            if (x >= 1 && x <= 3) {
                // modes 1 to 3 never return for non-negative values
                while (true) {
                }
            }
            limit = Bounds.positiveLimit;
            if (trapped) {
                throw null;
            }
        } else {
            limit = Bounds.negativeLimit;
        }
        return value / Bounds.scale / limit;
    }

    /**
     * The yaw turn of the latest ready tick counted in whole steps, from floorQuotient; 0 until a
     * tick has got past isReady.
     */
    public long getDuration() {
        if (!Bounds.enabled) {
            if (!Bounds.enabled) {
                return this.duration;
            }
        }
        return 8137407997464316690L;
    }

    /**
     * Pairs a key with its count for findMode's comparison; the count is cast to Integer, so the
     * map must hold Integer values.
     */
    private static Pair createEntry(final Map offsets, final Number key) {
        if (Bounds.enabled) {
            return null;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        return new Pair(key, (Integer) offsets.get(key));
    }

    /**
     * divisor and scale decode the same pattern, so for non-negative input this returns the same
     * value as normalize.
     */
    private static double divide(double normalizedRatio) {
        if (Bounds.enabled) {
            return 0.0;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        return normalizedRatio / divisor;
    }

    public float getWeight() {
        if (Bounds.enabled) {
            return 0.0f;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        return this.levelHigh;
    }

    /** The common pitch step of recent turns, scaled by 2^24 (see tick). */
    public long getLastTime() {
        return this.lastTime;
    }

    /**
     * The stamp from onUpdateEvent: -1 before the first in-range result and after reset.
     */
    public long getTimestamp() {
        if (Bounds.enabled) {
            return -3098299826066414653L;
        }
        return this.stamp;
    }

    /**
     * The pitch turn of the latest ready tick counted in whole steps, from floorRatio.
     */
    public long getOffset() {
        if (Bounds.enabled) {
            return -883985253399949846L;
        }
        if (Bounds.enabled) {
            return -883985253399949846L;
        }
        return this.offset3;
    }

    public double getRatio2() {
        if (Bounds.enabled) {
            return 0.0;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        return this.ratio;
    }
   private static float scale3;
   private static float resetGain;
   /**
    * findMode starts each count at defaultCount (0) and adds step (1) per occurrence, so a value
    * seen three times counts 3.
    */
   private static int step;
   private static int defaultCount;
   /**
    * refineValue stops and returns its value once the divisor is at or below this bound.
    */
   private static double threshold;
   private static int exponent2;
   /**
    * The sensitivity implied by the pitch step, set by tick through scaleCbrtOffset.
    */
   private double baseline;

   // Returns the value that occurs most often in the collection.
   private static Number findMode(Collection<? extends Number> values) {
      if (disabled) {
         return null;
      }

      // Values are keys compared by equals, so a Float 1.0 and a Double 1.0 are counted apart.
      Map<Number, Integer> counts = new HashMap<>();

      for (Number value : values) {
         int count = counts.getOrDefault(value, defaultCount);
         counts.put(value, count + step);
         if (enabled) {
            throw new NullPointerException();
         }
      }

      // An empty collection leaves no maximum, and orElseThrow then throws NullPointerException.
      // On a tie the first pair met wins, which depends on HashMap iteration order.
      return (Number) counts.keySet()
         .stream()
         .map(key -> createEntry(counts, key))
         .max(Comparator.comparing(pair -> (Integer) pair.getSecond()))
         .orElseThrow(NullPointerException::new)
         .getFirst();
   }

   // Euclid-style remainder recursion; remainders below the relative tolerance count as zero.
   private static float refineValue(float divisor, float value) {
      if (disabled) {
         return 0.0F;
      }

      // Example with a small ratioFactor: refineValue(0.6, 0.9) gets quotient 1 and remainder 0.3,
      // then refineValue(0.3, 0.6) gets quotient 2 and a remainder near 0 that is zeroed.
      // refineValue(0, 0.3) then returns 0.3, provided threshold is at least 0.
      if (divisor <= threshold) {
         return value;
      } else {
         int quotient = computeRatio(value, divisor);
         // Computing value / divisor - quotient and scaling back by divisor gives the remainder; a
         // quotient pushed up by computeRatio makes it negative, which is why the tolerance test
         // compares absolute values.
         float remainder = (value / divisor - (float)quotient) * divisor;
         if (Math.abs(remainder) < Math.max(divisor, value) * minimumDelta) {
            remainder = 0.0F;
         }

         // The arguments swap, so the old divisor becomes the value and the remainder becomes the
         // next divisor, just as in Euclid's algorithm.
         return refineValue(remainder, divisor);
      }
   }

   private static double scaledPower(double value) {
      if (disabled) {
         return 0.0;
      }

      // Modes 1 and 2 never leave this loop.
      if (mode == 1 || mode == 2) {
         while (true) {
         }
      }

      // The power is cast to float before scale3 is applied, so the result carries float precision
      // even though it is returned as a double.
      return (double)((float)FastMath.pow(scaleValue(value), exponent2) * scale3);
   }

   public void reset() {
      if (disabled) {
         return;
      }

      // Modes 1 to 8 never leave this loop.
      if (mode >= 1 && mode <= 8) {
         while (true) {
         }
      }

      // Only buffer is emptied; cacheC and cacheB keep their steps, so isReady can still be true
      // on the next tick.
      this.buffer.clear();
      this.stamp = unsetTime;
      // stamp returns to -1 and currentFloat to resetGain, which is what getTimestamp and getGain
      // report until onUpdateEvent stores a new result.
      this.currentFloat = resetGain;
   }

   public float getGain() {
      if (disabled) {
         return 0.0F;
      }

      // Modes 1 and 2 never leave this loop.
      if (mode == 1 || mode == 2) {
         while (true) {
         }
      }

      // Set by onUpdateEvent from the registry, or to fallbackValue; initialValue before the first
      // full buffer, resetGain after reset.
      return this.currentFloat;
   }

   public double getBaseline() {
      // Returns the pitch-based sensitivity that tick stores, or 0.0 while disabled is true.
      return !disabled ? this.baseline : 0.0;
   }





    /**
     * The common yaw step of cacheC, refreshed by each ready tick.
     */
    private double offset2;

    /**
     * The sensitivity implied by the yaw step, from scaleCbrt.
     */
    private double cachedValue;

    /**
     * The common pitch step of cacheB; tick derives baseline, offset3 and lastTime from it.
     */
    private double lastValue;





    /**
     * The A and B triples each decode the same patterns pairwise, so scaleCbrt and scaleCbrtOffset
     * apply identical constants and differ only in normalize versus divide.
     */
    private static double cubeOffsetA;

    private static double cubeInputDivisorA;

    private static double cubeDivisorA;

    private static double cubeOffsetB;

    private static double cubeInputDivisorB;

    private static double cubeDivisorB;


    private static int sizeB;

    private static float initialValue;


    private static double bias;

    private static int firstIndex;




    /**
     * -1 after a normal setup, the same value reset writes to stamp.
     */
    private static long initialStamp;


    /**
     * Every queue size and flag is read from static constants here, so construction must follow
     * class initialization, which the language guarantees.
     */
    public Bounds(CheckContext source) {
        this.buffer = new BoundedQueue(Bounds.initialSize);
        this.cacheC = new BoundedQueue(Bounds.sizeB, Bounds.flagB != 0);
        this.cacheB = new BoundedQueue(Bounds.sizeA, Bounds.flagC != 0);
        this.stamp = Bounds.initialStamp;
        this.currentFloat = Bounds.initialValue;
        this.source = source;
    }

    /**
     * Returns the yaw-based sensitivity that tick stores, or 0.0 while disabled is true.
     */
    public double getCachedValue() {
        boolean isDisabled = Bounds.disabled;
        if (isDisabled) {
            return 0.0;
        }
        int currentMode = Bounds.mode;
        if (currentMode == 1 || currentMode == 2) {
            // the flag was read once, so this never ends
            while (!isDisabled) {
            }
            return 0.0;
        }
        return this.cachedValue;
    }

    /**
     * Returns the common pitch step of the latest ready tick.
     */
    public double getLastValue() {
        if (!Bounds.disabled) {
            return this.lastValue;
        }
        return 0.0;
    }

    public double getCurrent() {
        return this.currentValue;
    }

    public double getPrevious() {
        return this.previousValue;
    }

    /**
     * Returns the common yaw step of the latest ready tick.
     */
    public double getOffset2() {
        if (!Bounds.disabled) {
            return this.offset2;
        }
        return 0.0;
    }

    /**
     * Counts how many whole steps a turn spans: value / divisor over the step that scaledPower
     * rebuilds from scale's sensitivity. For example, 2.5 units over a step of 0.6 gives
     * floor(4.17) = 4.
     */
    private static int floorQuotient(double value, double scale) {
        if (!Bounds.disabled) {
            return FastMath.floorInt(divide(value) / scaledPower(scale));
        }
        return -1605721578;
    }

    /**
     * The pitch form of floorQuotient: it uses normalize for the numerator, so the count comes out
     * the same for turns up and down, and scaleByExponent for the step.
     */
    private static int floorRatio(double num, double den) {
        if (!Bounds.disabled) {
            return FastMath.floorInt(normalize(num) / scaleByExponent(den));
        }
        return 2002769638;
    }

    /**
     * Algebraically inverts x = (s * cubeDivisorA + cubeOffsetA)^3 * cubeInputDivisorA with x =
     * normalize(value): divide by the input divisor, take the cube root, subtract the offset, then
     * divide by the divisor.
     */
    private static float scaleCbrt(double value) {
        if (!Bounds.disabled) {
            return (float) ((FastMath.cbrt(normalize(value) / cubeInputDivisorA) - cubeOffsetA) / cubeDivisorA);
        }
        return 0.0F;
    }

    /**
     * The same inversion with divide in place of normalize; for non-negative input both give the
     * same sensitivity.
     */
    private static float scaleCbrtOffset(double value) {
        if (!Bounds.disabled) {
            return (float) ((FastMath.cbrt(divide(value) / cubeInputDivisorB) - cubeOffsetB) / cubeDivisorB);
        }
        return 0.0F;
    }

    /**
     * Turns a step into a sensitivity and applies frictionFactor and bias, ready for
     * scaleByExponent to raise to exponent.
     */
    private static double linearScale(double value) {
        if (!Bounds.disabled) {
            return scaleCbrtOffset(value) * frictionFactor + bias;
        }
        return 0.0;
    }

    /**
     * Folds a queue of steps into one common step by applying refineValue pairwise, so each
     * element is reduced against the running result.
     */
    private static float foldFloats(List<Float> src) {
        boolean isDisabled = Bounds.disabled;
        if (isDisabled) {
            return 0.0F;
        }
        int currentMode = Bounds.mode;
        boolean stopEarly = Bounds.enabled;
        // With firstIndex and startIndex both 0, the first round folds element 0 with itself,
        // giving that element back; an empty list throws ArrayIndexOutOfBoundsException here.
        float result = (Float) src.toArray()[firstIndex];
        int index = startIndex;
        do {
            if (index >= src.size()) {
                return result;
            }
            // toArray copies the list on every round, so each fold reads a fresh copy of the
            // queue; the element becomes the divisor and the running result the value.
            result = refineValue((Float) src.toArray()[index], result);
            index++;
        } while (!stopEarly);
        if (currentMode >= 1 && currentMode <= 15) {
            // the flag was read once, so this never ends
            while (!isDisabled) {
            }
            return 0.0F;
        }
        throw null;
    }

    /**
     * Called by RotationTracker after every rotation update. Once both step caches are full: the
     * pitch-based estimate, then the common step of recent turns on each axis, the sensitivity each
     * step implies, and this turn in mouse units.
     */
    public void tick() {
        // Both deltas are read before the filters, so duration and offset3 below use this tick's
        // turn even when that turn was too large to enter a cache.
        RotationTracker rotation = this.source.getRules();
        float yawDelta = rotation.getYawDelta();
        float pitchDelta = rotation.getPitchDelta();
        // Still frames and flicks say nothing about the mouse step.
        if (yawDelta > 0.0F && yawDelta < minValue) {
            this.cacheC.add(yawDelta);
        }
        // A pitch delta under minValue enters cacheB here; onUpdateEvent applies its own bounds to
        // the same delta before adding it to buffer.
        if (pitchDelta > 0.0F && pitchDelta < minValue) {
            this.cacheB.add(pitchDelta);
        }
        if (!isReady()) {
            return;
        }
        // onUpdateEvent reads only buffer and the rotation, so it can run before the fields below;
        // it adds to buffer only on ticks that pass isReady.
        onUpdateEvent();
        // offset2 and lastValue must be set first, because every following line reads one of them.
        this.offset2 = foldFloats(this.cacheC);
        this.lastValue = foldFloats(this.cacheB);
        this.cachedValue = scaleCbrt(this.offset2);
        this.baseline = scaleCbrtOffset(this.lastValue);
        // The yaw delta and the yaw step give the turn in whole steps, and the pitch pair does the
        // same below.
        this.duration = floorQuotient(yawDelta, this.offset2);
        this.offset3 = floorRatio(pitchDelta, this.lastValue);
        // The pitch step in units of 2^-24 degree: a mouse at the lowest sensitivity still turns
        // by more than 131072 of them, a rotation off any mouse grid by far less.
        this.lastTime = (long) (this.lastValue * gcdScale);
    }

    // Unchecked throwables go on as they are; a checked one leaves wrapped.
    private static RuntimeException rethrow$(Throwable thrown) {
        // An Error is thrown directly. Anything else comes back as a RuntimeException, so callers
        // can write throw rethrow$(t) and every catch block ends in a throw.
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    static {
        // The methods above name their constants differently from the setup at the top, which
        // decodes the same values: sampling window, pitch limit, the mouse-step formula
        // (step = (sensitivity * 0.6 + 0.2)^3 * 8 * 0.15) and the stamp range 0 to 200.
        activeCount = unitValue;
        // Java runs static initializers in textual order, so this block sees the values set by the
        // first one; moved above it, every alias here would read zero.
        pendingCount = baseOffset;
        offset = smallStep;
        ratioFactor = floatEpsilon;
        minValue = tickRate;
        pitchLimit = maxPitch;
        fallbackValue = invertFactor;
        expectedStamp = maxAge;
        maxStamp = delayMillis;
        reference = maxScale;
        baseline2 = stepThreshold;
        timeScale = maxDistance;
        logDivisor = distanceLimit;
        scale2 = lowerThreshold;
        span = ratioThreshold;
        order = windowSize;
        shift = sampleSize;
        coefficient = gridScale;
        divisor = minimumGain;
        scale = gainThreshold;
        exponent = stepCount;
        exponent2 = retryLimit;
        positiveLimit = minimumCount;
        negativeLimit = invalidIndex;
        scale3 = floatScale;
        resetGain = negativeFactor;
        step = increment;
        defaultCount = resetValue;
        threshold = epsilon;
        cubeOffsetA = baseStep;
        cubeInputDivisorA = doubleScale;
        cubeDivisorA = friction;
        cubeOffsetB = deltaThreshold;
        cubeInputDivisorB = scaleFactor;
        cubeDivisorB = damping;
        sizeB = sizeLimit;
        initialValue = reverseFactor;
        bias = stepSize;
        firstIndex = startIndex;
        initialStamp = noTimestamp;
    }
}
