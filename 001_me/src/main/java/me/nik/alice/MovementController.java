/*
 * Checks player rotation on position and move packets by dividing the current and previous yaw and
 * pitch deltas from the rotation tracker by two values from a Bounds object. It then takes the
 * current-over-previous remainder on each axis and measures how far that lies from the integer
 * below it. If both axes exceed a threshold, it flags with a message and punishes once violations
 * pass the maximum. Otherwise it lowers violations. A static table filled once at class load
 * supplies the name, the message parts and the description.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

public class MovementController extends BaseAbility {
    private static long timeLimit;
    private static int stepCount;
    private static long sentinelTime;
    private static double fallbackValue;
    private static double lowerBound;
    private static double zeroThreshold;
    private static float maxSpeed;
    private static int stringCount;
    private static double defaultDistance;
    private static int messageIndex;
    private static float spacing;
    private static int titleIndex;
    private static int firstIndex;
    private static int nameIndex = Integer.reverse(0);
    /**
     * Filled only by initStrings. Every index used against it comes from the static fields set in
     * the initializer above.
     */
    private static String[] strings;
    public static int state;
    public static boolean aborted;
    private static int prefixIndex;
    private static int secondaryValue;
    private static int tertiaryValue;
    private static double bias;
    private static int suffixIndex;
    private static int separatorIndex;
    private static int offset;
    private static int lastIndex;
    private static int limitIndex;
    private static int middleIndex;
    private static float minSpeed;
    private static int padding;
    private static int startIndex;
    private static int endIndex;
    public static boolean disabled;
    private static int fallbackIndex;

    static {
        // All numeric settings come from bit reversal or rotation of literals at class load.
        // initStrings must stay last here, because it reads stringCount and the index fields and
        // would see zeros if it ran before they were assigned.
        spacing = Float.intBitsToFloat(Integer.reverse(1282));
        titleIndex = Integer.rotateRight(524288, 147);
        maxSpeed = Float.intBitsToFloat(Integer.rotateRight(553123840, 127));
        minSpeed = Float.intBitsToFloat(Integer.reverse(3970));
        sentinelTime = Long.reverse(-1L);
        timeLimit = Long.reverse(4323455642275676160L);
        fallbackValue = Double.longBitsToDouble(Long.reverse(4973787132L));
        bias = Double.longBitsToDouble(Long.reverse(24051817980L));
        lowerBound = Double.longBitsToDouble(Long.reverse(92674L));
        tertiaryValue = Integer.reverse(Integer.MIN_VALUE);
        offset = Integer.rotateRight(0, 25);
        zeroThreshold = Double.longBitsToDouble(Long.reverse(92674L));
        secondaryValue = Integer.rotateRight(1, 96);
        stepCount = Integer.reverse(0);
        padding = Integer.rotateRight(8192, 45);
        fallbackIndex = Integer.reverse(0);
        messageIndex = Integer.reverse(1073741824);
        separatorIndex = Integer.rotateRight(-1073741824, 126);
        defaultDistance = Double.longBitsToDouble(Long.reverse(3068L));
        stringCount = Integer.rotateRight(134217728, 121);
        firstIndex = Integer.reverse(0);
        prefixIndex = Integer.rotateRight(489482646, 167);
        startIndex = Integer.reverse(Integer.MIN_VALUE);
        middleIndex = Integer.rotateRight(1409462908, 123);
        endIndex = Integer.rotateRight(536870912, 220);
        suffixIndex = Integer.rotateRight(-127381582, 142);
        lastIndex = Integer.rotateRight(201326592, 122);
        limitIndex = Integer.rotateRight(1980484087, 176);
        initStrings();
    }

    public MovementController(CheckContext ctx) {
        // The JVM finishes static initialization before any constructor runs, so the name slot of
        // strings is already filled here.
        super(ctx, Category.COMBAT, strings[nameIndex], Priority.NORMAL, spacing);
        // Never completes for these states.
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public void handleChat(PacketFilter c) {
        if (disabled) {
            return;
        }

        int v = state;
        // The local copy shadows the static field, so a change to the field during this call is
        // not seen by the later checks.
        boolean aborted = MovementController.aborted;

        if (!c.isPositionOrMove()) {
            return;
        }

        // Skips the check when the bypass checker reports the path as blocked.
        if (context.getBypassChecker().isPathBlocked()) {
            return;
        }

        RotationTracker m = context.getRules();

        // Yaw delta and its previous value go to the X calculations, and pitch delta and its
        // previous value go to the Z calculations.
        float deltaX = m.getYawDelta();
        float deltaY = m.getPrevYawDelta();
        float deltaZ = m.getPitchDelta();
        float velocity = m.getPrevPitchDelta();

        if (deltaX <= 0) {
            return;
        }

        // Never completes for these states.
        if (v >= 1 && v <= 50) {
            while (true) {
            }
        }

        if (deltaZ <= 0) {
            return;
        }

        // Only deltas that are positive and no larger than the caps reach the ratio test.
        if (deltaX > maxSpeed) {
            return;
        }

        if (deltaZ > minSpeed) {
            return;
        }

        Bounds syncClock = m.getCheck();
        long timeDelta = syncClock.getTimestamp();

        // A timestamp equal to the sentinel means no usable bounds data, so the packet is ignored.
        if (timeDelta == sentinelTime) {
            return;
        }

        double accuracy = syncClock.getOffset2();
        double accuSpeedx = syncClock.getLastValue();

        // Example: deltaX 2.4 and deltaY 1.8 with accuracy 0.6 give 4.0 and 3.0, so trueX = 4.0 %
        // 3.0 = 1.0, and its remainder from the floor is 0.
        double trueSpeedX = deltaX / accuracy;
        double trueSpeedZ = deltaZ / accuSpeedx;
        double trueBoostX = deltaY / accuracy;
        double trueBoostZ = velocity / accuSpeedx;

        double trueX = trueSpeedX % trueBoostX;
        double trueZ = trueSpeedZ % trueBoostZ;

        // For positive trueX this is the fractional part, so 2.35 gives 0.35. For negative trueX,
        // abs makes -2.3 give 0.7.
        double remainderX = Math.abs(FastMath.floor(trueX) - trueX);
        double remainderZ = Math.abs(FastMath.floor(trueZ) - trueZ);

        double variance;
        // bias is used only when the timestamp is past timeLimit and the second check is inactive.
        // Otherwise fallbackValue sets the threshold.
        if (timeDelta > timeLimit && !m.getSecondCheck().isActive()) {
            variance = bias;
        } else {
            variance = fallbackValue;
            if (aborted) {
                throw null;
            }
        }

        int foundOverlap;
        if (trueX > lowerBound && remainderX > variance) {
            foundOverlap = tertiaryValue;
            if (aborted) {
                throw null;
            }
        } else {
            foundOverlap = offset;
        }

        int overlapZ;
        if (trueZ > zeroThreshold && remainderZ > variance) {
            overlapZ = secondaryValue;
            if (aborted) {
                throw null;
            }
        } else {
            overlapZ = stepCount;
        }

        int hidden;
        // NaN fails every > test above, so NaN remainders on both axes are caught separately and
        // still count as a hit.
        if ((foundOverlap != 0 && overlapZ != 0) || (Double.isNaN(remainderX) && Double.isNaN(remainderZ))) {
            hidden = padding;
            if (aborted) {
                throw null;
            }
        } else {
            hidden = fallbackIndex;
        }

        if (hidden != 0) {
            flag(strings[messageIndex] + trueX + strings[separatorIndex] + trueZ);
            // Punishment happens only when violations are strictly above the maximum, not equal to
            // it.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            decreaseViolations(defaultDistance);
        }
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }

        int e = state;

        // Never completes for these states.
        if (e >= 1 && e <= 3) {
            while (true) {
            }
        }

        // Only four slots of the stringCount-sized array are assigned, and it is published to
        // strings only after all of them are set.
        String[] b = new String[stringCount];
        b[firstIndex] = StringDecoder.decode("", prefixIndex);
        b[startIndex] = StringDecoder.decode("", middleIndex);
        b[endIndex] = StringDecoder.decode("", suffixIndex);
        b[lastIndex] = StringDecoder.decode("", limitIndex);
        strings = b;
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }
        // Returns null instead of the table entry while disabled is set.
        return strings[titleIndex];
    }
}
