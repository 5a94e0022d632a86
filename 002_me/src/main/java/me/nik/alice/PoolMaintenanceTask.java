/*
 * On each position or move packet, a check skips players in liquid, with recent velocity ticks at
 * or above 25, marked stable, caught by the tracker's tick test, or with under 20 move-check
 * ticks. Otherwise it divides the horizontal delta by the logged horizontal speed and reads the
 * tracker's streak. A small ratio with a long enough streak flags, then punishes once violations
 * pass the maximum; any other result lowers the buffer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class PoolMaintenanceTask extends Check {

	private static float pingTimeout = 25.0F;
	private static int idleThreshold = 20;
	private static double maxRatio = 0.01D;
	private static int maxViolations = 1;
	private static double dfRatio = 0.05D;

	private static String[] strings;

	static {
		// Runs before any constructor, so strings[0] is filled when the superclass receives it.
		initStrings();
	}

	// Each entry is decoded with its own key
	private static void initStrings() {
		String[] table = new String[4];
		table[0] = MicrometerMetricsTracker$h5.UL("", (-102128676 >>> 58 | -102128676 << -58) & ~0);
		table[1] = MicrometerMetricsTracker$h5.UL("", 1388659896 >>> 19 | 1388659896 << ~19 + 1);
		table[2] = MicrometerMetricsTracker$h5.UL("", 1551768595 >>> 5 | 1551768595 << -5);
		table[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(2033321461));
		strings = table;
	}

	public PoolMaintenanceTask(CheckContext profile) {
		super(profile, Category.DEFAULT, strings[0], Priority.DEFAULT, 1.0F);
	}

	@Override
	public String getDescription() {
		return strings[1];
	}

	@Override
	public void tick(PacketFilter packetFilter) {

        if (packetFilter.isPositionOrMove()) {
                if (context.getMovementTracker().isInLiquid()) {
                        return;
                } else if (context.getPacketLog().getVelocityTicks() >= pingTimeout) {
                        return;
                } else if (context.getPacketLog().isStable()) {
                        return;
                } else if (context.getMovementTracker().getTicker().checkTicks()) {
                        return;
                } else if (context.getMoveCheck().getTicks() < idleThreshold) {
                        return;
                } else {
                        MovementTracker stats = context.getMovementTracker();
                        // If these are floating point and the speed is zero, the ratio is infinite
                        // or NaN, the comparison below fails, and the buffer shrinks.
                        double ratio = stats.getDeltaXZ() / context.getPacketLog().getHorizontalSpeed();
                        int idleCount = stats.getStreak();
                        // Flag only when the ratio is very small and the count exceeds one
                        if (ratio < maxRatio && idleCount > maxViolations) {
                                String newDFValue = new StringBuilder(strings[2]).append(ratio).append(strings[3]).append(idleCount).toString();

                                flag(newDFValue);
                                // Strictly greater, so reaching the maximum alone does not punish.
                                if (getViolations() > getMaxViolations()) {
                                        punish();
                                }

                        } else {
                                // Each non-flagging packet takes 0.05 off the buffer.
                                decreaseBuffer(dfRatio);
                        }
                }
        }
}

}
