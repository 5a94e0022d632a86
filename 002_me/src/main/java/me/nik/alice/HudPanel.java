/*
 * On each position or move packet, reads streak, climb and liquid counters plus a ratio from the
 * movement tracker, and flags the player once a buffer passes its maximum. Exempt players, an open
 * latency window, an unusual cell or a ticker hit end the tick with no buffer change.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class HudPanel extends Check {

	/**
	 * Filled once at class load: index 0 names the check, 1 is the description, and 2 to 4 label
	 * the counters in the debug text.
	 */
	private static String[] strings;

	static {
		String[] newStrings = new String[5];
		newStrings[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1065776025, 126));
		newStrings[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1271706682));
		newStrings[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1655975617));
		newStrings[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1936536338));
		newStrings[4] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(33967481));

		strings = newStrings;
	}

	public HudPanel(CheckContext playerData) {
		super(playerData, Category.AC, strings[0], Priority.MOVEMENT, 2.0f);

	}

	@Override
	public String getDescription() {
		return strings[1];
	}

	@Override
	public void tick(PacketFilter pf) {
		if (!pf.isPositionOrMove()) {
			return;
		}

		if (context.getMoveCheck().isExempt() || context.getPacketLog().isLatencyWindowOpen()
				|| context.getMovementTracker().getCell().isUnusual()) {
			return;
		}

		PlayerTicker counter;
		if ((counter = context.getMovementTracker().getTicker()).checkTicks()) {
			return;
		}

		MovementTracker cache;
		int movementViolation = (cache = context.getMovementTracker()).getStreak();

		int blockViolation = cache.getClimbTicks();
		int verticalViolation = cache.getLiquidTicks();
		double lastDistance = cache.getRatio();
		double distanceThreshold = cache.getLastDeltaY();

		// All three counters must exceed 9 and the distance must pass its threshold
		if (!(movementViolation > 9 && blockViolation > 9 && verticalViolation > 9
				&& lastDistance > distanceThreshold)) {
			// Any counter at 9 or below, such as a streak of exactly 9, drains the buffer by 0.075
			// instead.
			decreaseBuffer(0.075);
			return;
		}

		String title = new StringBuilder(strings[2]).append(movementViolation).append(strings[3]).append(blockViolation).append(strings[4]).append(verticalViolation).toString();
		debug(title);

		// Flags only when the raised buffer is strictly above the maximum.
		if (increaseBuffer() > getMaxBuffer()) {
			flag();
		}
	}
}
