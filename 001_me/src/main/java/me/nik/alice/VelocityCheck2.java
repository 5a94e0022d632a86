/*
 * Checks the vertical motion a player takes after an upward velocity the client has confirmed. A
 * transaction packet arms the check when that velocity is above 0.2 and the player is on ground. A
 * later position or move packet evaluates it, either on the first movement tick or once the
 * velocity has outlived ping plus tolerance on ground. It flags when the motion taken is below the
 * velocity and otherwise lowers violations.
 */
package me.nik.alice;

@CheckInfo
public class VelocityCheck2 extends BaseAbility {

	public static boolean disabled;

	private static final double minVelocityY = 0.2;

	/**
	 * Extra ticks on top of ping ticks before an armed check counts as expired on ground.
	 */
	private static final int tolerance = 5;

	private static final double epsilon = 1.0E-10;

	private static final double maxDistance = 0.01;

	private static final double resetVelocity = 0.75;

	private static final float displayScale = 3.0F;

	/**
	 * Index 1 names the check, index 0 describes it, and indexes 2 to 5 build the debug and flag
	 * messages.
	 */
	private static String[] strings;

	static {
		initStrings();
	}

	private static void initStrings() {
		if (disabled) {
			return;
		}

		String[] values = new String[6];
		values[0] = StringCipher.decrypt("", -885763107);

		String s = StringCipher.decrypt("", -252899156);
		values[1] = s;

		String s1 = StringCipher.decrypt("", -995725510);
		values[2] = s1;

		values[3] = StringCipher.decrypt("", 1480641498);
		values[4] = StringCipher.decrypt("", 1348738301);
		values[5] = StringCipher.decrypt("", 929098517);
		strings = values;
	}

	private boolean flagged;

	public VelocityCheck2(CheckContext context) {
		super(context, Category.VELOCITY, strings[1], Priority.NORMAL, displayScale);
	}

	@Override
	public String getDescription() {
		if (disabled) {
			return null;
		}

		return strings[0];
	}

	@Override
	public void handleChat(PacketFilter event) {
		if (disabled) {
			return;
		}

		// Arm the check once a strong enough upward velocity has been received
		// The velocity counts once the client confirms it (VelocityTracker takes it then).
		if (event.isTransaction() && context.getPacketLog().getVelocityTicks() == 0
				&& context.getPacketLog().getVelocityY() > minVelocityY
				&& context.getMovementTracker().isOnGround()
				&& context.getMovementTracker().isActive2()) {
			flagged = true;
			return;
		}

		if (!event.isPositionOrMove() || !this.flagged) {
			return;
		}

		MovementTracker tracker = context.getMovementTracker();

		if (!context.getMovementTracker().getFallRecords().isEmpty()) {
			// Any fall record disarms the check without flagging.
			reset();
			flagged = false;
			return;
		}

		VelocityTracker body = context.getPacketLog();
		CheckData2 clock = context.getListener();

		int index = tracker.getIndex();
		int velocityTicks = body.getVelocityTicks();

		boolean firstTick = tracker.isActive2() && index == 1;
		// With 3 ping ticks, the check expires on ground once velocityTicks exceeds 8.
		boolean expired = velocityTicks > clock.getPingTicks() + tolerance && tracker.isOnGround();

		if (!firstTick && !expired) {
			return;
		}

		// The check disarms before the remaining early returns, so each armed velocity is judged
		// at most once.
		flagged = false;

		double ratio = tracker.getRatio();
		double velocityY = body.getVelocityY();
		double distance = tracker.getDistance();

		if (ratio < distance && distance != 0.0) {
			return;
		}

		// The compared value is 0.42F widened from float, not the double 0.42.
		if (ratio == 0.0 && index == 0 || index > 0 && ratio == 0.42F) {
			return;
		}

		double diff = Math.abs(ratio - velocityY);

		// The player took less vertical motion than the velocity gave
		if (diff > epsilon && ratio < velocityY) {
			if (index == 1 && distance >= 0.0 && diff < maxDistance) {
				debug(strings[2].concat(String.valueOf(diff)));
			}

			StringBuilder sb = new StringBuilder(strings[3]).append(diff);
			sb.append(strings[4]);
			sb.append(ratio).append(strings[5]).append(velocityY);

			flag(sb.toString());

			if (getViolations() > getMaxViolations()) {
				punish();
			}
			return;
		}

		// Motion that matches or exceeds the velocity lowers violations by 0.75.
		decreaseViolations(resetVelocity);
	}
}
