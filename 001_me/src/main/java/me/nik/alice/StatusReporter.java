/*
 * Checks movement packets once the tracker and listener show enough activity, and flags when
 * isEnabled2 is true, punishing once violations pass the maximum. Packets that pass the gates
 * without a hit lower violations instead. Names and thresholds are static fields set by the static
 * initializer, which ends by filling the name table, and killSwitch short-circuits the handler and
 * description.
 */
package me.nik.alice;

public class StatusReporter extends BaseAbility {

	public StatusReporter(CheckContext checkContext) {
		// Passes table entry 0 as the name and defaultScale 5.0 to the base; mode 0, any negative
		// value or any value above 3 lets the constructor return normally.
		super(checkContext, Category.COMBAT, StatusReporter.names[StatusReporter.nameIndex], Priority.NORMAL,
				StatusReporter.defaultScale);
		final int mode = StatusReporter.mode;
		if (mode != 0) {
			switch (mode) {
				case 1:
				case 2:
				case 3:
					break;
				default:
					return;
			}
			// Modes 1 to 3 never leave the constructor.
			while (true) {
			}
		}
	}

	@Override
	public void handleChat(PacketFilter moveEvent) {
		if (StatusReporter.killSwitch) return;
		if (!moveEvent.isPositionOrMove()) return;
		if (!this.context.getMoveCheck().isExempt()) {
			final MovementTracker movementTracker = this.context.getMovementTracker();
			// The gates need moveCount and depth2 of at least 5, ticksExisted of at least 120 and
			// jumps of at least 3, so 119 ticks existed is skipped even when every other gate
			// passes.
			if (movementTracker.getMoveCount() < StatusReporter.minAge) return;
			if (movementTracker.getDepth2() < StatusReporter.minSpeed) return;
			if (this.context.getListener().getTicksExisted() < StatusReporter.minCount) return;
			if (movementTracker.getJumps() < StatusReporter.minRange) return;
			if (movementTracker.isEnabled2()) {
				this.flag(StatusReporter.names[StatusReporter.nameIndexC]);
				// Punishment needs violations strictly above the maximum, so a count that only
				// equals it just flags.
				if (this.getViolations() > this.getMaxViolations()) {
					this.punish();
					return;
				}
			} else {
				// Each qualifying packet without a hit removes 0.25, so four such packets offset
				// 1.0 of violations.
				this.decreaseViolations(StatusReporter.fallbackValue);
			}
			return;
		}
	}

	/**
	 * Builds the three-entry table at slots 0 to 2 with separate key fields; it reads those
	 * fields, so it runs last in the static initializer.
	 */
	private static void initNames() {
		if (StatusReporter.killSwitch) return;
		(StatusReporter.names = new String[StatusReporter.arraySizeB])[StatusReporter.zeroIndex] = StringDecoder
				.decode("", StatusReporter.keyMaskD);
		StatusReporter.names[StatusReporter.slotIndex] = StringDecoder.decode("", StatusReporter.keyMaskB);
		StatusReporter.names[StatusReporter.keyIndexX] = StringDecoder.decode("", StatusReporter.keyMaskC);
	}

	@Override
	public String getDescription() {
		if (StatusReporter.killSwitch) return null;
		return StatusReporter.names[StatusReporter.nameIndexB];
	}

	private static int minSpeed;
	public static int mode;
	private static int nameIndexB;
	private static float defaultScale;
	private static int arraySizeB;
	private static int minAge;
	private static int minCount;
	private static String[] names;
	private static double fallbackValue;
	private static int zeroIndex;
	public static boolean killSwitch;
	private static int nameIndex;
	private static int minRange;
	private static int slotIndex;
	private static int nameIndexC;
	private static int keyMaskB;
	private static int keyMaskC;
	private static int keyIndexX;
	private static int keyMaskD;

	static {
		StatusReporter.nameIndex = 0;
		StatusReporter.nameIndexB = 1;
		StatusReporter.nameIndexC = 2;
		StatusReporter.minAge = 5;
		StatusReporter.minSpeed = 5;
		StatusReporter.minCount = 120;
		StatusReporter.minRange = 3;
		StatusReporter.fallbackValue = 0.25;
		StatusReporter.defaultScale = 5.0F;
		StatusReporter.arraySizeB = 3;
		StatusReporter.zeroIndex = 0;
		StatusReporter.slotIndex = 1;
		StatusReporter.keyIndexX = 2;
		StatusReporter.keyMaskD = Integer.rotateRight(-1297484207, 8);
		StatusReporter.keyMaskB = Integer.reverse(-664048189);
		StatusReporter.keyMaskC = Integer.rotateRight(1531165889, 250);
		initNames();
	}

}
