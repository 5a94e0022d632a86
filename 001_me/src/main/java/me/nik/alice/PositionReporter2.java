/*
 * Checks each position or movement packet and flags with the tracker's ratio and distance when the
 * tracker reports ready and the ratio is below a threshold. A chain of early returns first skips
 * packets whose tracker state is too young, pending, in a liquid cell or below a minimum height,
 * or that arrive inside an open latency window. Thresholds and message pieces are static fields
 * set by the static initializer, which then fills the string table. Setting killSwitch makes the
 * handler and description return at once.
 */
package me.nik.alice;

public class PositionReporter2 extends BaseAbility {

	public PositionReporter2(CheckContext checkContext) {
		// Reads strings30 entry 0 as the check name; class initialization has already filled the
		// table by the time any constructor runs.
		super(checkContext, Category.MOVEMENT, strings30[defaultNameIndex], Priority.NORMAL);
	}

	@SuppressWarnings("null")
	@Override
	public void handleChat(PacketFilter moveEvent) {
		if (PositionReporter2.killSwitch) return;
		final boolean debugMode = PositionReporter2.debugMode;
		if (moveEvent.isPositionOrMove()) {
			if (!this.context.getMoveCheck().isExempt()) {
				// Thresholds for these gates come from the static initializer: count2 and index3
				// must each reach 20 and lastY must be at least 10, so a lastY of 9.5 returns
				// here.
				if (this.context.getMovementTracker().getCount2() < PositionReporter2.minTicks) return;
				if (this.context.getPacketLog().isLatencyWindowOpen()) return;
				if (this.context.getMovementTracker().isPending()) return;
				if (this.context.getMovementTracker().getCell().isLiquid()) return;
				if (this.context.getMovementTracker().getIndex3() < PositionReporter2.minDelay) return;
				if (this.context.getMovementTracker().getLastY() < PositionReporter2.minLevel) return;
				final MovementTracker movementTracker = this.context.getMovementTracker();
				final double ratio = movementTracker.getRatio();
				final double distance = movementTracker.getDistance();
				final int report;
				// minDistance is 0.42F widened to double, about 0.4199999869, so a ratio of
				// exactly 0.42 is not below it; a ratio of 0.40 with isReady2 true picks
				// enabledFlag 1 and flags, while 0.50 picks fallbackIndex 0 and stays silent.
				if (movementTracker.isReady2() && ratio < PositionReporter2.minDistance) {
					report = PositionReporter2.enabledFlag;
					// With debugMode set this path ends in a NullPointerException.
					if (debugMode) throw null;
				} else {
					report = PositionReporter2.fallbackIndex;
				}
				if (report != 0) {
					// Builds the message from table entries 2, 3 and 4 in the order prefix, ratio,
					// separator, distance, suffix.
					this.flag(PositionReporter2.strings30[PositionReporter2.prefixIndex] + ratio
							+ PositionReporter2.strings30[PositionReporter2.separatorIndex] + distance
							+ PositionReporter2.strings30[PositionReporter2.suffixIndex]);
				}
			}
		}
	}

	/**
	 * Allocates strings30 with arraySize 5 and fills slots 0 to 4, each with its own key field; it
	 * reads those fields, so it must stay the last step of the static initializer.
	 */
	private static void initStrings37() {
		if (PositionReporter2.killSwitch) return;
		(PositionReporter2.strings30 = new String[PositionReporter2.arraySize])[PositionReporter2.zeroIndex] = StringDecoder.decode("",
				PositionReporter2.hashSeed);
		PositionReporter2.strings30[PositionReporter2.keyIndexC] = StringDecoder.decode("", PositionReporter2.lengthKeyA);
		PositionReporter2.strings30[PositionReporter2.lengthKeyB] = StringDecoder.decode("", PositionReporter2.lengthKeyC);
		PositionReporter2.strings30[PositionReporter2.slotAIndex] = StringDecoder.decode("", PositionReporter2.keyIndexB);
		PositionReporter2.strings30[PositionReporter2.keyIndexD] = StringDecoder.decode("", PositionReporter2.keyMask);
	}

	@Override
	public String getDescription() {
		if (PositionReporter2.killSwitch) return null;
		// Entry 1 serves as the description, while entry 0 is the name passed to the base.
		return PositionReporter2.strings30[PositionReporter2.displayNameIndex];
	}

	private static int defaultNameIndex;
	private static int keyMask;
	private static int displayNameIndex;
	private static int slotAIndex;
	public static int lastTick;
	private static int keyIndexB;
	private static int keyIndexC;
	public static boolean killSwitch;
	private static int fallbackIndex;
	private static int keyIndexD;
	private static int zeroIndex;
	private static int separatorIndex;
	private static int lengthKeyA;
	private static int hashSeed;
	private static int minTicks;
	private static int prefixIndex;
	private static int minLevel;
	private static int suffixIndex;
	private static String[] strings30;
	public static boolean debugMode;
	private static int lengthKeyB;
	private static double minDistance;
	private static int enabledFlag;
	private static int minDelay;
	private static int lengthKeyC;
	private static int arraySize;

	static {
		PositionReporter2.defaultNameIndex = 0;
		PositionReporter2.displayNameIndex = 1;
		PositionReporter2.minTicks = 20;
		PositionReporter2.minDelay = 20;
		PositionReporter2.minLevel = 10;
		PositionReporter2.minDistance = 0.42F;
		PositionReporter2.enabledFlag = 1;
		PositionReporter2.fallbackIndex = 0;
		PositionReporter2.prefixIndex = 2;
		PositionReporter2.separatorIndex = 3;
		PositionReporter2.suffixIndex = 4;
		PositionReporter2.arraySize = 5;
		PositionReporter2.zeroIndex = 0;
		PositionReporter2.hashSeed = Integer.reverse(-389520809);
		PositionReporter2.keyIndexC = 1;
		PositionReporter2.lengthKeyA = Integer.rotateRight(-589063800, 171);
		PositionReporter2.lengthKeyB = 2;
		PositionReporter2.lengthKeyC = Integer.reverse(-40032244);
		PositionReporter2.slotAIndex = 3;
		PositionReporter2.keyIndexB = Integer.reverse(679537437);
		PositionReporter2.keyIndexD = 4;
		PositionReporter2.keyMask = Integer.rotateRight(-1345380976, 93);
		initStrings37();
	}
}
