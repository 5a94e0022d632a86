/*
 * Checks look packets sent within two time units of a hit for yaw and pitch changes that are not
 * clean multiples of the previous change, measured in steps of divisors taken from the rotation
 * tracker's bounds. Deltas that are zero, negative or above 30 are skipped. If both axes fail, or
 * both results are NaN, it records a flag with both remainders, then punishes once violations pass
 * the maximum. Any other packet that reaches the end lowers violations by 0.25. The name,
 * description and message parts come from a shared string table filled once at class load.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

public class Element extends BaseAbility {
    public static boolean disabled;
    public static boolean tracing;
    public static int mode;

    private static String[] strings;
    private static int nameIndex = 0;
    private static int labelIndex = 1;
    private static float scale = 5.0F;
    private static int arraySize = 4;
    private static int zeroIndex = 0;
    private static int fallbackFlag = Integer.rotateRight(1602499760, 230);
    private static int emptyIndex = 1;
    private static int prefixIndex = Integer.rotateRight(692404116, 100);
    private static int secondIndex = 2;
    private static int thirdIndex = Integer.rotateRight(-1496698284, 247);
    private static int lastIndex = 3;
    private static int suffixIndex = Integer.rotateRight(-1336295490, 161);
    private static int formatIndex = 2;
    private static int separatorIndex = 3;
    private static int maxCount = 2;
    private static float speedThreshold = 30.0F;
    private static float accelLimit = 30.0F;
    private static long minTime = -1L;
    private static long maxTime = 60L;
    // float precision values widened to double
    private static double altTolerance = 0.99F;
    private static double tolerance = 0.1F;
    private static double xLimit = 90.0;
    private static int axisMask = 1;
    private static int defaultAxis = 0;
    private static double yLimit = 90.0;
    private static int altMask = 1;
    private static int zeroMask = 0;
    private static int flagBits = 1;
    private static int zeroFlag = 0;
    private static double defaultOffset = 0.25;

    static {
        initStrings();
    }

    /**
     * Registers under the AIM category with the name from table index 0 and a scale of 5.0.
     */
    public Element(CheckContext lt) {
        super(lt, Category.AIM, strings[nameIndex], Priority.DEFAULT, scale);
    }

    @Override
    public String getDescription() {
        return (disabled) ? null : strings[labelIndex];
    }

    /**
     * Fills the four-entry table read by the constructor (index 0), getDescription (1) and the
     * flag message (2 and 3), so those reads depend on it having run.
     */
    private static void initStrings() {
        if (disabled) {
            return;
        }
        String[] array = new String[arraySize];
        array[zeroIndex] = StringDecoder.decode("", fallbackFlag);
        array[emptyIndex] = StringDecoder.decode("", prefixIndex);
        array[secondIndex] = StringDecoder.decode("", thirdIndex);
        array[lastIndex] = StringDecoder.decode("", suffixIndex);
        strings = array;
    }

    @Override
    public void handleChat(PacketFilter mc) {
        if (disabled) {
            return;
        }
        if (!mc.isLookOrPositionLook()) {
            return;
        }
        AttackTracker state = context.getTimer();
        // Only packets at most two units after a hit continue; a value of 3 returns here.
        if (state.getTimeSinceHit() > maxCount) {
            return;
        }
        RotationTracker metrics = context.getRules();
        float deltaYaw = metrics.getYawDelta();
        float lastDeltaYaw = metrics.getPrevYawDelta();
        float deltaPitch = metrics.getPitchDelta();
        float lastDeltaPitch = metrics.getPrevPitchDelta();
        // Both axes must have moved, by more than 0 and at most 30, before any division.
        if (deltaYaw <= 0.0F || deltaPitch <= 0.0F) {
            return;
        }
        if (deltaYaw > speedThreshold || deltaPitch > accelLimit) {
            return;
        }
        Bounds timing = metrics.getCheck();
        long elapsed = timing.getTimestamp();
        if (elapsed == minTime) {
            return;
        }
        double yawDivisor = timing.getOffset2();
        double pitchDivisor = timing.getLastValue();
        // rotation deltas expressed as multiples of the divisors
        double yawSteps = deltaYaw / yawDivisor;
        double pitchSteps = deltaPitch / pitchDivisor;
        double lastYawSteps = lastDeltaYaw / yawDivisor;
        double lastPitchSteps = lastDeltaPitch / pitchDivisor;
        // Example: yawSteps 250.5 and lastYawSteps 100 give a remainder of 50.5, whose fraction
        // from its floor is 0.5. A zero previous delta makes the divisor 0, and Java's % then
        // yields NaN.
        double yawRemainder = yawSteps % lastYawSteps;
        double pitchRemainder = pitchSteps % lastPitchSteps;
        double yawFraction = Math.abs(FastMath.floor(yawRemainder) - yawRemainder);
        double pitchFraction = Math.abs(FastMath.floor(pitchRemainder) - pitchRemainder);
        double limit;
        // The 0.1 limit applies only past 60 with the second check inactive. Otherwise 0.99
        // applies, and a fraction, always below 1, rarely exceeds it.
        if (elapsed > maxTime && !metrics.getSecondCheck().isActive()) {
            limit = tolerance;
        } else {
            limit = altTolerance;
        }
        int yawFlag;
        // An axis flags only when its remainder exceeds 90 steps and its fraction beats the limit.
        // For example, 95.3 against a limit of 0.1 flags, because 0.3 > 0.1.
        if (yawRemainder > xLimit && yawFraction > limit) {
            yawFlag = axisMask;
        } else {
            yawFlag = defaultAxis;
        }
        int pitchFlag;
        if (pitchRemainder > yLimit && pitchFraction > limit) {
            pitchFlag = altMask;
        } else {
            pitchFlag = zeroMask;
        }
        int invalid;
        // NaN fractions on both axes, such as from two zero previous deltas, also count as
        // invalid.
        if (yawFlag != 0 && pitchFlag != 0 || Double.isNaN(yawFraction) && Double.isNaN(pitchFraction)) {
            invalid = flagBits;
        } else {
            invalid = zeroFlag;
        }
        if (invalid != 0) {
            StringBuilder sb = new StringBuilder(strings[formatIndex]);
            // The message is part 2, then the yaw remainder, part 3, and the pitch remainder.
            // punish runs only when the violation count after this flag exceeds the maximum.
            flag(sb.append(yawRemainder).append(strings[separatorIndex]).append(pitchRemainder).toString());
            if (getViolations() > getMaxViolations()) {
                punish();
            }
            return;
        }
        // Only packets that pass every early return without flagging reach this decay.
        decreaseViolations(defaultOffset);
    }
}
