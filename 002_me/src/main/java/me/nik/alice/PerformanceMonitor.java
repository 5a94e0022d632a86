/*
 * Checks rotation on each look or position-look packet, but only while the player is not exempt
 * and moves horizontally by more than 0.125. A yaw or pitch change of 5 or more flags when the
 * other axis's previous acceleration is positive but near zero. A flag reports the four values and
 * punishes once violations exceed the maximum. Otherwise violations decay by 0.125. The static
 * block fills the message strings that the constructor and description read.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class PerformanceMonitor extends Check {

    public static boolean disabled;
    public static boolean verbose;
    public static int phase;
    private static String[] messages;

    static {
        // Runs once at class load, so messages is set before any constructor reads messages[0].
        initMessages();
    }

    @Override
    public void tick(PacketFilter event) {
        if (disabled) return;
        if (!event.isLookOrPositionLook()) return;
        if (context.getMoveCheck().isExempt()) return;
        // Skips slow or stationary moves: a horizontal delta of 0.1 returns here, while 0.2 goes
        // on.
        if (context.getMovementTracker().getDeltaXZ() <= 0.125D) return;
        RotationTracker rotation = context.getRules();
        float yawDelta = rotation.getYawDelta();
        float pitchDelta = rotation.getPitchDelta();
        float prevPitchDelta = rotation.getPrevPitchAccel();
        float prevYawAccel = rotation.getPrevYawAccel();

        boolean yawFlagged = false;
        // A value of exactly 0 fails the > 0 test, so only small positive accelerations count.
        if (yawDelta >= 5.0F && TimeUtil.isNearZero(prevPitchDelta) && prevPitchDelta > 0.0F) {
            yawFlagged = true;
            if (verbose) {
                throw null;
            }
        }

        boolean pitchFlagged = false;
        if (pitchDelta >= 5.0F && TimeUtil.isNearZero(prevYawAccel) && prevYawAccel > 0.0F) {
            pitchFlagged = true;
            if (verbose) {
                throw null;
            }
        }

        // Decays only when neither axis flagged, so a player whose rotations stay clean slowly
        // works off earlier violations.
        if (!yawFlagged && !pitchFlagged) {
            decreaseViolations(0.125D);
        } else {

            // Interleaves label entries 2 to 5 with the four measured values.
            flag(messages[2] + yawDelta
                + messages[3] + prevPitchDelta
                + messages[4] + pitchDelta
                + messages[5] + prevYawAccel);

            if (getViolations() > getMaxViolations()) {
                punish();
            }
        }
    }

    @Override
    public String getDescription() {
        if (disabled || disabled) return null;
        return messages[1];
    }

    public PerformanceMonitor(CheckContext context) {
        // Registers under the rotation category with messages[0] as its name and 4.0 passed on to
        // Check.
        super(context, Category.ROTATION, messages[0], Priority.DEFAULT, 4.0F);
        // Never returns while phase is between 1 and 3
        if (phase >= 1 && phase <= 3) {
            for (;;) {
            }
        }
    }

    private static void initMessages() {
        if (disabled) return;
        // Phase is read once into state before the array is built, and the loop check below uses
        // that copy.
        int state = phase;
        String[] arrstring = new String[6];
        arrstring[0] = MicrometerMetricsTracker$h5.UL("", 0x2E26F15E);
        arrstring[1] = MicrometerMetricsTracker$h5.UL("", 0x65066984);
        arrstring[2] = MicrometerMetricsTracker$h5.UL("", 0x2A18EF57);
        arrstring[3] = MicrometerMetricsTracker$h5.UL("", 0x011F69A7);
        arrstring[4] = MicrometerMetricsTracker$h5.UL("", 0xBABF6283);
        arrstring[5] = MicrometerMetricsTracker$h5.UL("", 0xEA29E42B);
        messages = arrstring;
        // Never returns while phase is between 1 and 3
        if (state >= 1 && state <= 3) {
            for (;;) {
            }
        }
    }
}
