/*
 * On each position or move packet, skips players in liquid or whose packet-log value is below 40,
 * then builds an allowance from a 0.42 base plus terms from the movement and velocity trackers. It
 * flags when the movement ratio exceeds that allowance, its gap from the last vertical delta is at
 * least 1, and ground ticks are positive; otherwise violations decay.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

/**
 * Compares the player's movement distance with an allowed value and reports both when it is exceeded.
 */
public class SpeedReadout extends Check {
    private static String[] strings;

    private static int minMagnitude = 40;

    /**
     * The float literal is widened to double, so the stored value is not exactly 0.42.
     */
    private static double baseSpeed = 0.42F;

    private static long samplePeriod = 2000L;

    private static double speedFactor = 0.11;

    private static int minSpeedThreshold = 60;

    private static double accelFactor = 1.15;

    private static int minDistance = 10;

    private static double decayAmount = 0.05;

    static {
        // Entries 0 and 1 feed the constructor and description; entries 2 to 4 join the flag
        // message.
        strings = new String[]{
                MicrometerMetricsTracker$h5.UL("", 404347319),
                MicrometerMetricsTracker$h5.UL("", -971553109),
                MicrometerMetricsTracker$h5.UL("", 1578800896),
                MicrometerMetricsTracker$h5.UL("", -1862697011),
                MicrometerMetricsTracker$h5.UL("", 26187199)
        };
    }

    public SpeedReadout(CheckContext context) {
        super(context, Category.SPEED, strings[0], Priority.MOVEMENT, 1.0f);
    }

    @Override
    public String getDescription() {
        return strings[1];
    }

    @Override
    public void tick(PacketFilter packet) {
        if (!packet.isPositionOrMove()) {
            return;
        }

        CheckContext player = context;
        if (player.getMovementTracker().isInLiquid() ||
            player.getPacketLog().getExplosionHash() < minMagnitude) {
            return;
        }

        MovementTracker stats = player.getMovementTracker();

        VelocityTracker velocity = player.getPacketLog();

        double distance = stats.getRatio();

        double allowed = baseSpeed;
        // A value of 2 adds 2 × 0.11 = 0.22, raising the allowance to about 0.64.
        int stability = stats.getState().getJumpAmplifier(samplePeriod);
        if (stability > 0) {
            allowed += stability * speedFactor;
        }

        if (velocity.isLatencyWindowOpen()) {
            double vSpeed = Math.abs(velocity.getVelocityY());
            allowed += vSpeed;
        }

        // Below 60 air ticks, a last vertical delta of 0.4 adds 1.15 × 0.4 = 0.46.
        if (stats.getAirTicks() < minSpeedThreshold) {
            allowed += accelFactor * Math.abs(stats.getLastDeltaY());
        }

        MovementTracker exemption = player.getMovementTracker();
        if (exemption.getSlimeTicks() < minDistance) {
            allowed += Math.abs(exemption.getLastDeltaY());
        }

        // Distance 1.5 with last delta 0.3 gives motion 1.2, enough to pass the 1.0 gate.
        double delta = distance - stats.getLastDeltaY();
        double motion = Math.abs(delta);

        if (distance > allowed && motion >= 1.0D && stats.getGroundTicks() > 0) {
            flag(strings[2] + distance + strings[3] + allowed + strings[4] + motion);

            // Punishment needs violations strictly above the maximum.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            decreaseViolations(decayAmount);
        }
    }
}
