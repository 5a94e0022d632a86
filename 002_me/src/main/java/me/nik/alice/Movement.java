/*
 * Checks each position or move packet for horizontal movement that exceeds what the previous
 * tick's values allow. Each axis has an expected value: a tracked value scaled by 0.91 plus 0.026.
 * The gap between that expectation and the actual delta is compared with a limit that starts at
 * 0.1. The limit grows while the velocity tracker's latency window is open and again shortly after
 * ground contact. A breach flags the player, and may punish them, only when overall horizontal
 * movement is above 0.21; every other tick that reaches the comparison lowers the buffer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class Movement extends Check
{
    private static String[] texts;
    private static final int minDistance = 2;
    private static final int minTicks = 3;
    private static final int minMoveTicks = 20;
    private static final double xScale = 0.91;
    private static final double xOffset = 0.026;
    private static final double yScale = 0.91;
    private static final double yOffset = 0.026;
    private static final double totalDistance = 0.1;
    private static final double zAccumulator = 0.1;
    private static final double speedDivisor = 1.5;
    private static final double xVelocityScale = 3.25;
    private static final double zVelocityScale = 3.25;
    private static final int fallSpeedLimit = 10;
    private static final double gravityBoost = 0.125;
    private static final double zBoost = 0.125;
    private static final double speedThreshold = 0.21;
    private static final double defaultHeight = 0.125;
    
    static {
        // encoded texts: check name, title, and the two parts of the flag message
        final String[] strings = new String[4];
        strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(937035302));
        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateLeft(1078885715, 2));
        strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1512769233));
        strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1785834229, 4));
        Movement.texts = strings;
    }
    
    public Movement(final CheckContext playerContext) {
        super(playerContext, Category.SPEED, Movement.texts[0], Priority.MOVEMENT, 1.0f);
    }
    
    @Override
    public String getDescription() {
        return Movement.texts[1];
    }
    
    @Override
    public void tick(final PacketFilter dh) {
        if (!dh.isPositionOrMove()) {
            return;
        }
        final MovementTracker es = this.context.getMovementTracker();
        // The check only runs once more than two air ticks have passed.
        if (es.getAirTicks() <= Movement.minDistance) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        if (this.context.getListener().getTicksExisted() < Movement.minTicks) {
            return;
        }
        if (es.isInVehicle()) {
            return;
        }
        // The tracker's offset must be at least 20 before any comparison is made.
        if (es.getOffset() < Movement.minMoveTicks) {
            return;
        }
        if (this.context.getBypassChecker().getSneakFlag()) {
            return;
        }
        if (es.isInLiquid()) {
            return;
        }
        final double tm = es.getDeltaX();
        final double zP = es.getDeltaZ();
        final double x = es.getLastSpeed();
        final double hW = es.getLength();
        // As an example, a last speed of 0.3 gives an expected X value of 0.3 * 0.91 + 0.026 =
        // 0.299.
        final double dC = TimeUtil.difference(tm, x * Movement.xScale + Movement.xOffset);
        final double dC2 = TimeUtil.difference(zP, hW * Movement.yScale + Movement.yOffset);
        double dvm = Movement.totalDistance;
        double zLimit = Movement.zAccumulator;
        final VelocityTracker qk1 = this.context.getPacketLog();
        if (qk1.isLatencyWindowOpen()) {
            // The vertical term is added to both limits. For example, a Y velocity of 0.3 adds
            // 0.2, and an X velocity of 0.1 adds 0.325, making the X limit 0.625.
            final double abs = Math.abs(qk1.getVelocityY() / Movement.speedDivisor);
            final double abs2 = Math.abs(qk1.getVelocityX() * Movement.xVelocityScale);
            dvm += abs + abs2;
            zLimit += abs + Math.abs(qk1.getVelocityZ() * Movement.zVelocityScale);
        }
        // Fewer than 10 ground ticks adds 0.125 to both limits.
        if (this.context.getMovementTracker().getGroundTicks() < Movement.fallSpeedLimit) {
            dvm += Movement.gravityBoost;
            zLimit += Movement.zBoost;
        }
        final boolean exceededX = dC > dvm;
        final boolean exceededZ = dC2 > zLimit;
        // Either axis alone can trigger the flag, but only when the combined horizontal delta is
        // above 0.21.
        if ((exceededX || exceededZ) && es.getDeltaXZ() > Movement.speedThreshold) {
            this.flag(new StringBuilder(Movement.texts[2]).append(dC).append(Movement.texts[3]).append(dC2).toString());
            // Punishment happens only when violations are strictly above the maximum.
            if (!(this.getViolations() > this.getMaxViolations())) {
                return;
            }
            this.punish();
            return;
        }
        // Ticks that pass the comparison lower the buffer by 0.125.
        this.decreaseBuffer(Movement.defaultHeight);
    }
}
