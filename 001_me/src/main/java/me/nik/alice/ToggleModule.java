/*
 * Runs a movement check on position and move packets. After early exits for the disabled state,
 * exempt snapshots, too few moves or ticks, no jumps and the EXEMPT attribute, it compares the
 * tracker's ratio, velocity and last vertical delta against thresholds. A suspicious or near-zero
 * ratio adds a flag whose text is built from a shared string table; otherwise the buffer is
 * lowered. The first static block sets every threshold, index and key, and it must run before the
 * second, which fills the table from them.
 */
package me.nik.alice;

public class ToggleModule extends BaseAbility {
	private static String[] strings53;
	private static int prefixIndex;
	private static int separatorIndex;
	private static int suffixIndex;
	private static int labelIndex;
	private static int altIndex;
	private static int defaultIndex;
	private static int nameIndex = (0 >>> 234 | 0 << -234);
	private static double stopThreshold;
	private static double maxSpeed;
	private static int minSequence;
	private static int minTickCount;
	private static double fallbackValue;
	public static boolean debugEnabled;
	public static boolean disabled;
	public static int version;
	private static int stringTableSize;
	private static int nameSlot;
	private static float moduleSpeed;
	private static int nameKey;
	private static int labelSlot;
	private static int labelKey;
	private static int prefixSlot;
	private static int prefixKey;
	private static int separatorSlot;
	private static int separatorKey;
	private static int suffixSlot;
	private static int suffixKey;

	/**
	 * Gives the label entry from the string table, or null when the module is disabled.
	 */
	@Override
	public String getDescription() {
		if (!disabled && !disabled) {
			final String[] strings53 = ToggleModule.strings53;
			return strings53[labelIndex];
		}
		return null;
	}

	/**
	 * Reads the name from the string table, so the static blocks must already have filled the
	 * table, which happens only when disabled was false at class load.
	 */
	public ToggleModule(final CheckContext en) {
		super(en, Category.MOVEMENT, ToggleModule.strings53[nameIndex],
				Priority.DEFAULT, moduleSpeed);
	}

	@Override
	public void handleChat(final PacketFilter packet) {
		final boolean disabled = ToggleModule.disabled;
		if (disabled) {
			return;
		}
		final boolean debugEnabled = ToggleModule.debugEnabled;
		if (!packet.isPositionOrMove()) {
			return;
		}
		final BlockSnapshot body = this.context.getMoveCheck();
		if (body.isExempt()) {
			return;
		}
		final MovementTracker tracker = this.context.getMovementTracker();
		// Each gate here returns without touching the buffer, so a packet that fails any of them
		// neither flags nor lowers violations.
		if (tracker.getMoveCount() < ToggleModule.minSequence) {
			return;
		}
		if (tracker.getCount() < ToggleModule.minTickCount) {
			return;
		}
		if (tracker.getJumps() == 0) {
			return;
		}
		if (this.context.getState().has(PlayerAttribute.EXEMPT)) {
			return;
		}
		final double ratio = tracker.getRatio();
		final double velocity = tracker.getVelocity();
		// This is the absolute gap between the current velocity and the previous vertical delta;
		// zero means the velocity repeated exactly.
		final double abs = Math.abs(tracker.getVelocity() - tracker.getLastDeltaY());
		boolean b;
		// Suspicious when the velocity did not change while the ratio stays small,
		// or when the velocity is above the limit with a positive ratio.
		if ((abs == 0.0 && Math.abs(ratio) <= ToggleModule.stopThreshold)
				|| (velocity > ToggleModule.maxSpeed && ratio > 0.0)) {
			b = (ToggleModule.defaultIndex != 0);
			if (debugEnabled) {
				throw null;
			}
		}
		else {
			b = (ToggleModule.altIndex != 0);
		}
		final boolean b2 = b;
		// Lowers the buffer only when the ratio is clearly away from zero and the suspicious test
		// left b false; a near-zero ratio flags even when b is false.
		if (!TimeUtil.isNearZero(Math.abs(ratio)) && !b2) {
			this.decreaseBuffer(fallbackValue);
		}
		else {
			this.flag(new StringBuilder(ToggleModule.strings53[prefixIndex]).append(ratio)
					.append(ToggleModule.strings53[separatorIndex]).append(abs)
					.append(ToggleModule.strings53[suffixIndex]).append(velocity).toString());
			// Punishment needs violations strictly above the maximum, so reaching the maximum
			// exactly only flags.
			if (this.getViolations() > this.getMaxViolations()) {
				this.punish();
			}
		}
	}

	static {
		moduleSpeed = Float.intBitsToFloat(Integer.reverse(1154));
		labelIndex = (536870912 >>> 125 | 536870912 << ~125 + 1);
		minSequence = (1280 >>> 40 | 1280 << ~40 + 1);
		minTickCount = (160 >>> 165 | 160 << -165);
		stopThreshold = Double.longBitsToDouble(Long.reverse(6456360425798343164L));
		maxSpeed = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
		defaultIndex = Integer.reverse(Integer.MIN_VALUE);
		altIndex = (0 >>> 203 | 0 << ~203 + 1);
		prefixIndex = (1024 >>> 169 | 1024 << -169);
		separatorIndex = Integer.reverse(-1073741824);
		suffixIndex = (512 >>> 135 | 512 << -135);
		fallbackValue = Double.longBitsToDouble(Long.reverse(1020L));
		stringTableSize = (-2147483646 >>> 95 | -2147483646 << -95);
		nameSlot = (0 >>> 174 | 0 << ~174 + 1);
		nameKey = Integer.reverse(1128144020);
		labelSlot = (2048 >>> 107 | 2048 << ~107 + 1);
		labelKey = (-889056669 >>> 98 | -889056669 << ~98 + 1);
		prefixSlot = (16777216 >>> 87 | 16777216 << ~87 + 1);
		prefixKey = Integer.reverse(300278148);
		separatorSlot = (384 >>> 39 | 384 << ~39 + 1);
		separatorKey = Integer.reverse(-1636972148);
		suffixSlot = (8192 >>> 75 | 8192 << -75);
		suffixKey = (108036876 >>> 241 | 108036876 << ~241 + 1);
	}

	static {
		if (!disabled) {
			// Each slot index must be below stringTableSize and distinct from the others, or a
			// later write throws or overwrites an earlier string.
			final String[] strings53 = new String[stringTableSize];
			strings53[nameSlot] = StringDecoder.decode("", nameKey);
			strings53[labelSlot] = StringDecoder.decode("", labelKey);
			strings53[prefixSlot] = StringDecoder.decode("", prefixKey);
			strings53[separatorSlot] = StringDecoder.decode("", separatorKey);
			strings53[suffixSlot] = StringDecoder.decode("", suffixKey);
			// The static field is assigned only after all five entries are set.
			ToggleModule.strings53 = strings53;
		}
	}
}
