package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class HudPanel extends Check {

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
				|| context.getMovementData().isRestricted()) {
			return;
		}

		PlayerTicker counter;
		if ((counter = context.getPlayerStats().getTicker()).checkTimeout()) {
			return;
		}

		PlayerStats cache;
		int movementViolation = (cache = context.getPlayerStats()).getMovementViolations();

		int blockViolation = cache.getBlockViolations();
		int verticalViolation = cache.getVerticalViolations();
		double lastDistance = cache.getLastDistance();
		double distanceThreshold = cache.getDistanceThreshold();

		// All three counters must exceed 9 and the distance must pass its threshold
		if (!(movementViolation > 9 && blockViolation > 9 && verticalViolation > 9
				&& lastDistance > distanceThreshold)) {
			decreaseBuffer(0.075);
			return;
		}

		String title = new StringBuilder(strings[2]).append(movementViolation).append(strings[3]).append(blockViolation).append(strings[4]).append(verticalViolation).toString();
		debug(title);

		if (increaseBuffer() > getMaxBuffer()) {
			flag();
		}
	}
}
