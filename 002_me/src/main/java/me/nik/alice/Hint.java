/*
 * On each look or position-look packet, when the movement tracker's cell is not active and
 * horizontal movement is at least 0.125, compares rotation deltas and accelerations from the
 * player's RotationTracker. A packet matches when the yaw delta is large next to a scaled pitch
 * value, is above a floor that depends on elapsed time, is smaller than the previous yaw delta,
 * and two acceleration values nearly cancel. A match flags and may punish; any other packet that
 * passes the early returns decays the buffer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class Hint extends Check {

    private static String[] strings;
    private static float offset = 3.0f;
    private static double distanceLimit = 0.125;
    private static long timeLimit = 120L;
    private static long timeThreshold = 170L;
    private static float speedRatio = 3.0f;
    private static float boostSpeed = 1.5f;
    private static float ratio = 5.0f;

    /**
     * Requires strings to be filled, which the static block does at class load.
     */
    public Hint(final CheckContext playerContext) {
        super(
            playerContext,
            Category.AIM,
            strings[0],
            Priority.COMBAT,
            Hint.offset
        );
    }

    @Override
    public String getDescription() {
        return Hint.strings[1];
    }

    @Override
    public void tick(final PacketFilter packetFilter) {
        if (!packetFilter.isLookOrPositionLook()) {
            return;
        }
        if (this.context.getMovementTracker().getCell().isActive()) {
            return;
        }
        if (this.context.getMovementTracker().getDeltaXZ() < Hint.distanceLimit) {
            return;
        }
        final RotationTracker rotation = this.context.getRules();
        final float previousYawDelta = rotation.getYawDelta();
        final float pitchDelta = rotation.getPrevPitchAccel();
        // The gap between these two accelerations must be near zero for a match.
        final float n2 = pitchDelta - rotation.getYawAccel();
        final double abs = Math.abs(n2);
        final Bounds bounds = rotation.getCheck();
        final long elapsed = bounds.getTimestamp();
        // The minimum yaw delta grows with the elapsed time
        final float minYawDelta;
        // With limits 120 and 170, elapsed 100 gives 1.0, elapsed 150 gives 1.5 and elapsed 200
        // gives 3.0.
        if (elapsed < Hint.timeLimit) {
            minYawDelta = 1.0f;
        } else if (elapsed >= Hint.timeThreshold) {
            minYawDelta = Hint.speedRatio;
        } else {
            minYawDelta = Hint.boostSpeed;
        }
        // Example: a pitch value of 0.5 gives 2.5, so a yaw delta of 4.0 passes if the floor is
        // below 4.0 and the previous yaw delta exceeds 4.0.
        if (pitchDelta * Hint.ratio < previousYawDelta
                && pitchDelta != 0.0
                && previousYawDelta > minYawDelta
                && previousYawDelta < rotation.getPrevYawDelta()
                && TimeUtil.isNearZero(abs)) {
            this.flag(new StringBuilder(Hint.strings[2]).append(previousYawDelta).append(Hint.strings[3]).append(abs).toString());
            // The buffer is compared only after flagging, so punishment can only follow a matching
            // packet.
            if (this.getBuffer() > this.getMaxBuffer()) {
                this.punish();
            }
        }
        else {
            // Runs for every packet that got past the early returns but did not match.
            this.decreaseBuffer(0.125);
        }
    }

    private static void initStrings() {
        Hint.strings = new String[] {
            MicrometerMetricsTracker$h5.UL("", Integer.reverse(-214831033)),
            MicrometerMetricsTracker$h5.UL("", Integer.reverse(1762617142)),
            MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1573084661)),
            MicrometerMetricsTracker$h5.UL("", Integer.reverse(637293122))
        };
    }

    static {
        initStrings();
    }
}
