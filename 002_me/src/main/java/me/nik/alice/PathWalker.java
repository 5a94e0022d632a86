/*
 * Checks aim rotations taken just after a hit. On each look or position-look packet that passes
 * the hit-timer, timestamp and delta-range gates, it divides the current and previous yaw and
 * pitch deltas by two values read from a Bounds object. It then takes the remainder of the current
 * ratio over the previous one and measures how far that remainder sits from its floor. When both
 * axes pass a threshold and that distance, it flags with a message built from both remainders and
 * punishes once the buffer exceeds its maximum; otherwise it lowers the buffer. The static
 * initializer fills the message table that the constructor and getDescription read, so the table
 * exists before any instance is built.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

public class PathWalker extends Check {

    // Guard flags read by the obfuscated control flow
    public static boolean disabled = false;
    public static boolean debugFlag = false;
    public static int state = 0;

    private static String[] messages;

    private static int messageIndex = 1;
    private static float initialScale = 5.0F;

    private static long minTimeLimit = 25L;
    private static float minRatio = 30.0F;
    private static float maxRatio = 30.0F;
    private static long timeThreshold = -1L;

    // Single-precision values widened to double
    private static long cutoffTime = 60L;
    private static double referenceDistance = 0.99F;
    private static double defaultDistance = 0.1F;
    private static double snapThreshold = 2.67578125;

    private static int stepModeA = 1;
    private static int defaultStepMode = 0;
    private static double epsilon = 2.67578125;
    private static int directionB = 1;
    private static int defaultDirection = 0;
    private static int minTicksB = 1;
    private static int fallbackMode = 0;

    // Indices of the two parts of the flag message
    private static int xLabelIndex = 2;
    private static int yLabelIndex = 3;

    private static double tolerance = 0.75;

    private static int messageCount = 4;

    // Slots of the message table and the keys they are decoded with
    private static int messageIndexA = 0;
    private static int nameIndex = 0;
    private static int messageSeed = 0xBEE56953;
    private static int limitIndexA = 2;
    private static int messageIndexC = 0xFB812814;
    private static int minTicksA = 1;
    private static int limitIndexB = 0xA1B42975;
    private static int messageIndexD = 3;
    private static int messageSeedB = 0xB9B37AA3;

    static {
        initMessages();
    }

    /**
     * Builds a four-slot table, each slot filled by UL with its own int key: slot 0 names the
     * check, slot 1 describes it, and slots 2 and 3 wrap the two flagged values.
     */
    private static void initMessages() {
        if (disabled) {
            return;
        }

        String[] msgs = new String[messageCount];
        msgs[messageIndexA] = MicrometerMetricsTracker$h5.UL("", messageSeed);
        msgs[minTicksA] = MicrometerMetricsTracker$h5.UL("", messageIndexC);
        msgs[limitIndexA] = MicrometerMetricsTracker$h5.UL("", limitIndexB);
        msgs[messageIndexD] = MicrometerMetricsTracker$h5.UL("", messageSeedB);
        messages = msgs;

        // States 1 to 3 never leave this loop
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

    public PathWalker(CheckContext ctx) {
        // Slot 0 becomes the check name and initialScale, 5.0, is passed as the last argument.
        super(ctx, Category.AIM, messages[nameIndex], Priority.ROTATION, initialScale);
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        return messages[messageIndex];
    }

    @Override
    public void tick(PacketFilter event) {
        if (disabled) {
            return;
        }
        // States 1 to 52 never leave this loop
        int currentState = state;
        if (currentState >= 1 && currentState <= 52) {
            while (true) {
            }
        }
        boolean debug = debugFlag;

        if (!event.isLookOrPositionLook()) {
            return;
        }
        // Only right after a hit, as 001's Element (the same check) allows: two ticks at most
        AttackTracker clockPkt = context.getTimer();
        if (clockPkt.getTimeSinceHit() > 2) return;

        // The timestamp must exceed 25, so 25 returns while 26 continues.
        long sinceUse = context.getRules().getCheck().getTimestamp();
        if (sinceUse <= minTimeLimit) {
            return;
        }

        RotationTracker angPlayer = context.getRules();
        float yawDelta = angPlayer.getYawDelta();
        float yawPrev = angPlayer.getPrevYawDelta();
        float pitchDelta = angPlayer.getPitchDelta();
        float pitchPrev = angPlayer.getPrevPitchDelta();

        // NaN deltas pass these bounds on purpose
        if (yawDelta <= 0.0F || pitchDelta <= 0.0F) {
            return;
        }
        // Deltas above 30 on either axis are skipped, so only small positive turns, such as yaw
        // 2.5 and pitch 1.2, reach the ratio math.
        if (yawDelta > minRatio || pitchDelta > maxRatio) {
            return;
        }

        Bounds startPos = angPlayer.getCheck();
        long sensitivity = startPos.getTimestamp();
        // A timestamp equal to -1 ends the tick before any ratio is formed.
        if (sensitivity == timeThreshold) {
            return;
        }

        double yawDiff = startPos.getOffset2();
        double pitchDiff = startPos.getLastValue();
        // Example: yawDelta 3.6 and yawDiff 0.5 give 7.2, and yawPrev 2.0 gives 4.0. 7.2 % 4.0 is
        // 3.2, so yawDist is 0.2. A zero divisor yields an infinite or NaN ratio, and its
        // remainder is NaN.
        double yawRatio = yawDelta / yawDiff;
        double pitchRatio = pitchDelta / pitchDiff;
        double yawRatioPrev = yawPrev / yawDiff;
        double pitchRatioPrev = pitchPrev / pitchDiff;
        double yawFrac = yawRatio % yawRatioPrev;
        double pitchFrac = pitchRatio % pitchRatioPrev;
        double yawDist = Math.abs(FastMath.floor(yawFrac) - yawFrac);
        double pitchDist = Math.abs(FastMath.floor(pitchFrac) - pitchFrac);

        double checkDist;
        // The tighter 0.1 distance applies only when the timestamp is above 60 and the second
        // check is inactive. Otherwise the looser reference distance is used.
        if (sensitivity > cutoffTime && !angPlayer.getSecondCheck().isActive()) {
            checkDist = defaultDistance;
        } else {
            checkDist = referenceDistance;
            if (debug) {
                throw new NullPointerException();
            }
        }

        int yawFlag;
        // With the example above, a remainder of 3.2 exceeds 2.67578125 and a distance of 0.2
        // exceeds 0.1, so yaw counts. Under the looser distance it would not count.
        if (yawFrac > snapThreshold && yawDist > checkDist) {
            yawFlag = stepModeA;
            if (debug) {
                throw new NullPointerException();
            }
        } else {
            yawFlag = defaultStepMode;
        }

        int pitchFlag;
        // The pitch axis uses the same test as yaw, with its own threshold.
        if (pitchFrac > epsilon && pitchDist > checkDist) {
            pitchFlag = directionB;
            if (debug) {
                throw new NullPointerException();
            }
        } else {
            pitchFlag = defaultDirection;
        }

        // Flags when both axes are off the grid, or when both distances are NaN
        int finalFlag;
        if ((yawFlag == 0 || pitchFlag == 0) && !(Double.isNaN(yawDist) && Double.isNaN(pitchDist))) {
            finalFlag = fallbackMode;
        } else {
            finalFlag = minTicksB;
            if (debug) {
                throw new NullPointerException();
            }
        }

        if (finalFlag != 0) {
            // The message is slot 2, then the yaw remainder, then slot 3, then the pitch
            // remainder.
            StringBuilder sb = new StringBuilder(messages[xLabelIndex]);
            sb.append(yawFrac).append(messages[yLabelIndex]).append(pitchFrac);
            flag(sb.toString());

            // Both branches return, so a flagged tick never lowers the buffer.
            if (getBuffer() > getMaxBuffer()) {
                punish();
                return;
            }
            return;
        }

        // Each tick that reaches the comparison without flagging lowers the buffer by 0.75.
        decreaseBuffer(tolerance);
    }

}
