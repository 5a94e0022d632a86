/*
 * An aim check that, for each look or position-look packet from a player whose move check is not
 * exempt, tests the current yaw and pitch deltas and the previous accelerations against a limit.
 * The limit depends on the value from the rotation tracker's getTimestamp(). The static block
 * assigns the keys first and then builds the message strings, which the constructor and
 * getDescription read. A suspicious tick grows the buffer with a detail message and flags once the
 * buffer is past its maximum. Any other tick that gets past the early returns lowers the buffer by
 * 0.125.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class StatusHudElement extends Check {

    /**
     * Slot 0 holds the check name, slot 1 the description, and slots 2 to 5 the parts of the
     * detail message.
     */
    private static String[] strings;
    public static int spareIndex;
    private static double limitValue;
    private static float smallThreshold;
    private static float largeThreshold;
    private static long timeThreshold;
    public static boolean disabled;
    public static boolean flagEnabled;
    private static int defaultIndex;
    private static int shortIndex;
    private static int fallbackIndex;
    private static int fallbackIndexB;
    private static int maxIndex;
    private static int emptyIndex;
    private static int prefixIndex;
    private static int labelIndex = 1;
    private static int separatorIndexB;
    private static int labelIndexB;
    private static int labelIndexC;
    private static int separatorIndex;
    private static int nameIndex = 0;
    private static int unitIndex;
    private static int arraySize;
    private static int zeroIndex;
    private static int colorIndex;
    private static int closingIndex;
    private static int lastIndex;
    // Keys handed to the string decoder
    private static int nameKey;
    private static int labelKey;
    private static int prefixKey;
    private static int separatorKeyB;
    private static int separatorKey;
    private static int unitKey;

    static {
        // initStrings is called last in this block because it reads the keys assigned above.
        timeThreshold = 150L;
        smallThreshold = 5.0F;
        largeThreshold = 7.5F;
        maxIndex = 1;
        defaultIndex = 0;
        shortIndex = 1;
        fallbackIndex = 0;
        fallbackIndexB = 1;
        emptyIndex = 0;
        prefixIndex = 2;
        separatorIndexB = 3;
        separatorIndex = 4;
        unitIndex = 5;
        limitValue = 0.125;
        arraySize = 6;
        zeroIndex = 0;
        nameKey = Integer.reverse(1738303307);
        labelIndexB = 1;
        labelKey = Integer.rotateRight(-968639797, 9);
        colorIndex = 2;
        prefixKey = Integer.reverse(1772066310);
        closingIndex = 3;
        separatorKeyB = Integer.rotateRight(-395121082, 2);
        labelIndexC = 4;
        separatorKey = Integer.reverse(-149259333);
        lastIndex = 5;
        unitKey = Integer.rotateRight(-360967195, 11);
        initStrings();
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }

        // Each slot is decoded with the key of the same position, and the field is assigned only
        // once the array is filled.
        String[] strings = new String[arraySize];
        strings[zeroIndex] = MicrometerMetricsTracker$h5.UL("", nameKey);
        strings[labelIndexB] = MicrometerMetricsTracker$h5.UL("", labelKey);
        strings[colorIndex] = MicrometerMetricsTracker$h5.UL("", prefixKey);
        strings[closingIndex] = MicrometerMetricsTracker$h5.UL("", separatorKeyB);
        strings[labelIndexC] = MicrometerMetricsTracker$h5.UL("", separatorKey);
        strings[lastIndex] = MicrometerMetricsTracker$h5.UL("", unitKey);
        StatusHudElement.strings = strings;
    }

    @Override
    public void tick(PacketFilter event) {
        if (disabled) {
            return;
        }

        // Only packets that carry a rotation are examined.
        if (!event.isLookOrPositionLook()) {
            return;
        }

        if (context.getMoveCheck().isExempt()) {
            return;
        }

        RotationTracker rotationData = context.getRules();
        float deltaYaw = rotationData.getYawDelta();
        float deltaPitch = rotationData.getPitchDelta();
        float lastDeltaPitch = rotationData.getPrevPitchAccel();
        float lastYawAccel = rotationData.getPrevYawAccel();

        long timeSinceTeleport = rotationData.getCheck().getTimestamp();
        // For example, a timestamp value of 100 is below 150, which gives a limit of 5.0, while
        // 200 gives 7.5.
        float limit;
        if (timeSinceTeleport < timeThreshold) {
            limit = smallThreshold;
            if (flagEnabled) {
                throw null;
            }
        } else {
            limit = largeThreshold;
        }

        // Both deltas have to reach the limit
        int suspicionPitch;
        // The test is inclusive, so with a limit of 7.5, deltas of 7.5 and 8.0 pass, but 7.4 and
        // 8.0 do not.
        if (deltaPitch >= limit && deltaYaw >= limit) {
            suspicionPitch = maxIndex;
            if (flagEnabled) {
                throw null;
            }
        } else {
            suspicionPitch = defaultIndex;
        }

        int suspicionYawAccel;
        // This test and the next one mirror each other. One previous acceleration must be positive
        // and pass isNearZero while the other exceeds 1.0, and the delta test must also have
        // passed.
        if (lastYawAccel > 0.0F && TimeUtil.isNearZero(lastYawAccel) && lastDeltaPitch > 1.0F && suspicionPitch != defaultIndex) {
            suspicionYawAccel = shortIndex;
            if (flagEnabled) {
                throw null;
            }
        } else {
            suspicionYawAccel = fallbackIndex;
        }

        int suspicionPitchAccel;
        if (lastDeltaPitch > 0.0F && TimeUtil.isNearZero(lastDeltaPitch) && lastYawAccel > 1.0F && suspicionPitch != defaultIndex) {
            suspicionPitchAccel = fallbackIndexB;
            if (flagEnabled) {
                throw null;
            }
        } else {
            suspicionPitchAccel = emptyIndex;
        }

        // Both values are 1 when set and 0 when unset, so comparing with 0 detects either one.
        if (suspicionYawAccel != defaultIndex || suspicionPitchAccel != defaultIndex) {
            // The message lists the pitch delta, the yaw delta, the previous pitch acceleration
            // and the previous yaw acceleration, with strings 2 to 5 in front of each.
            String baseMessage = strings[prefixIndex] + deltaPitch + strings[separatorIndexB] + deltaYaw + strings[separatorIndex] + lastDeltaPitch + strings[unitIndex] + lastYawAccel;
            this.increaseBuffer(baseMessage);
            float currentSL = this.getBuffer();
            // Flags only when the buffer is strictly above the maximum. The return that follows
            // keeps the buffer from being lowered on the same tick.
            if (currentSL > this.getMaxBuffer()) {
                this.flag();
            }

            return;
        }

        double cappedBuffer = limitValue;
        this.decreaseBuffer(cappedBuffer);
    }

    public StatusHudElement(CheckContext oldCtxWrapper) {
        // The name comes from slot 0 of the static strings, and 2.0F is passed on to the Check
        // constructor.
        super(oldCtxWrapper, Category.AIM, strings[nameIndex], Priority.COMBAT, 2.0F);
    }

    @Override
    public String getDescription() {
        // Returns slot 1 of the strings unless the check is disabled, in which case it returns
        // null.
        if (!disabled && !disabled) {
            String baseLabel = strings[labelIndex];
            return baseLabel;
        } else {
            return null;
        }
    }
}
