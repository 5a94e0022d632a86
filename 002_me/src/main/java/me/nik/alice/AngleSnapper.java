/*
 * Watches look packets for rotations whose yaw and pitch sit exactly the same distance from a grid
 * of steps worked out from the gain. tick reads the gain and a timestamp from the tracker's Bounds
 * and computes a step size from the gain. It only tests turns larger than five steps on both axes,
 * rounding each delta down to a whole number of steps. Equal leftovers on both axes raise a
 * violation buffer, and any other outcome lowers it. One static messages table, filled during
 * class initialization, supplies the name, the description and the debug text.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class AngleSnapper extends Check {
   private static int nameIndex;
   private static String[] messages;
   private static int titleIndex;
   private static float moduleDescriptor;
   private static int messageArraySize;
   private static int messageSeedA;
   private static int messageSeedB;
   private static int messageIndexA;
   private static int messageIndexB;
   private static int messageIndexC;
   private static int messageIndexD;
   private static int messageIndexE;
   private static int messageIndexF;
   private static int separatorIndex;
   private static int messageIndexG;
   private static long reverseTimeoutD;
   private static long timeoutB;
   private static long timeoutA;
   private static float minAngleDelta;
   private static float yawStepScale;
   private static float stepOffset;
   private static float pitchStepScale;
   private static float yawThresholdScale;
   private static float pitchThresholdScale;
   private static int zeroDeltaFlag;
   private static int fallbackMode;
   private static double fallbackValue;
   public static int initState;
   public static boolean sneakingFlag;
   public static boolean disabledFlag;

    static {
        titleIndex = 0;
        moduleDescriptor = 10.0F;
        nameIndex = 1;
        timeoutA = 145L;
        timeoutB = 111L;
        reverseTimeoutD = 67L;
        minAngleDelta = -1.0F;
        yawStepScale = 0.6F;
        stepOffset = 0.2F;
        pitchStepScale = 1.2F;
        yawThresholdScale = 5.0F;
        pitchThresholdScale = 5.0F;
        zeroDeltaFlag = 1;
        fallbackMode = 0;
        messageIndexC = 2;
        separatorIndex = 3;
        fallbackValue = 0.25D;
        messageArraySize = 4;
        messageIndexB = 0;
        messageSeedA = 0xC2C9B386;
        messageIndexF = 1;
        messageSeedB = 0x65D14902;
        messageIndexA = 2;
        messageIndexD = 0x00F831C0;
        messageIndexG = 3;
        messageIndexE = 0xFA79CD7A;
        // This runs last in the block because it reads the size, index and seed fields assigned
        // above it.
        initStringTable();
    }

    private static void initStringTable() {
        // The four slots are filled once each, through indices 0, 1, 2 and 3, while the D and E
        // fields serve only as seeds.
        String[] table = new String[messageArraySize];

        table[messageIndexB] =
                MicrometerMetricsTracker$h5.UL("", messageSeedA);

        table[messageIndexF] =
                MicrometerMetricsTracker$h5.UL("", messageSeedB);

        table[messageIndexA] =
                MicrometerMetricsTracker$h5.UL("", messageIndexD);

        table[messageIndexG] =
                MicrometerMetricsTracker$h5.UL("", messageIndexE);
        messages = table;
    }

    public AngleSnapper(CheckContext playerContext) {
        // Slot 0 of the table becomes the check's name, and class initialization has filled the
        // table before any constructor runs.
        super(playerContext, Category.AIM, messages[titleIndex], Priority.COMBAT, moduleDescriptor);
    }

    @Override
    public String getDescription() {
        if (!disabledFlag) {
            return messages[nameIndex];
        }
        return null;
    }

    @Override
    public void tick(PacketFilter packet) {
        if (disabledFlag) {
            return;
        }

        if (!packet.isLookOrPositionLook()) {
            return;
        }

        if (context.getMoveCheck().isExempt()) {
            return;
        }

        RotationTracker rotationTracker = context.getRules();
        Bounds boundsLocal = rotationTracker.getCheck();
        float pitchDelta1 = boundsLocal.getGain();
        long combat = boundsLocal.getTimestamp();

        // The check skips the packet when the timestamp equals one of three fixed values, 145, 111
        // or 67.
        if (combat == timeoutA || combat == timeoutB || combat == reverseTimeoutD) {
            return;
        }

        // Sensitivity not known yet
        if (pitchDelta1 == minAngleDelta) {
            return;
        }

        // Smallest rotation step the client can produce at this sensitivity
        float v = pitchDelta1 * yawStepScale + stepOffset;
        // With a gain of 0.5, v is 0.5*0.6+0.2 = 0.5, so the step is 0.125*1.2 = 0.15, and each
        // axis must turn at least 0.75 to be tested.
        float quantizationStep = v * v * v * pitchStepScale;

        if (rotationTracker.getYawDelta() < quantizationStep * yawThresholdScale) {
            return;
        }

        if (rotationTracker.getPitchDelta() < quantizationStep * pitchThresholdScale) {
            return;
        }

        float previousYaw = rotationTracker.getPrevYaw();
        float prevPitch = rotationTracker.getPrevPitch();
        float currentYaw = rotationTracker.getYaw();
        float currentPitch = rotationTracker.getPitch();

        // Java's float % keeps the sign of the dividend, so the delta is truncated toward zero. A
        // delta of 1.0 with a step of 0.15 leaves about 0.1, giving a snapped change of about 0.9
        // and an error of about 0.1.
        float quantizedYawDelta = (currentYaw - previousYaw) - ((currentYaw - previousYaw) % quantizationStep);
        float snappedYaw = previousYaw + quantizedYawDelta;

        float quantizedPitchDelta = (currentPitch - prevPitch) - ((currentPitch - prevPitch) % quantizationStep);
        float snappedPitch = prevPitch + quantizedPitchDelta;

        float yawError = Math.abs(snappedYaw - currentYaw);
        float pitchError = Math.abs(snappedPitch - currentPitch);

        int snapFlag;
        // The result is flagged only when both leftovers match exactly, for example when both
        // deltas are exact multiples of the step.
        if (Math.abs(yawError - pitchError) == 0.0F) {
            snapFlag = zeroDeltaFlag;
            if (sneakingFlag) {
                throw null;
            }
        } else {
            snapFlag = fallbackMode;
        }

        if (snapFlag != 0) {
            // Slot 2 opens the debug line, and slot 3 separates the yaw error from the pitch
            // error.
            debug(new StringBuilder(messages[messageIndexC])
                    .append(yawError)
                    .append(messages[separatorIndex])
                    .append(pitchError)
                    .toString());
            // Each hit grows the buffer, and flag fires only once the new value passes the
            // maximum.
            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }

        // A rotation that is tested but not flagged lowers the buffer by 0.25.
        decreaseBuffer(fallbackValue);
    }
}
