/*
 * Checks block placements. On each packet that needs a block place, it looks at the player's most
 * recently placed block and their movement, and flags when a solid block was placed within the
 * last tick while speed and distance both reach fixed thresholds. A flag reports the measured
 * height and distance between the table's prefix and suffix entries, and punishes once violations
 * exceed the maximum. Any other placed solid block lowers violations by defaultDistance. The
 * static block fills the thresholds and the string table; the constructor reads
 * messages[titleIndex], so that table must exist first.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.block.Block;

public class FallWarning extends Check {

	private static double minDistance;

	private static int messageCount;

	// Guard flag; while set, the methods bail out early.
	public static boolean inactive;

	private static int stringKey3;

	private static int stringKey1;

	private static int stringIndex0;

	private static int stringIndex1;

	private static int stringIndex2;

	private static int maxLevel;

	private static int stringKey2;

	private static int stringKey0;

	// Guard flag; when set, a flagged check aborts with a NullPointerException.
	public static boolean enabled;

	private static int suffixIndex;

	private static int descriptionIndex = 256 >>> 104 | 256 << -104;

	private static int fallbackValue;

	private static int titleIndex = Integer.reverse(0);

	private static String[] messages;

	private static int zeroIndex;

	// Guard state; a value from 1 to 3 keeps initialization from returning.
	public static int mode;

	private static float minHeight;

	private static int prefixIndex;

	private static int stringIndex3;

	private static double defaultDistance;

	public FallWarning(CheckContext context) {
		// The check name comes from slot 0 of the table; the category, priority and 2.0F value are
		// passed straight to the parent.
		super(context, Category.FALL_WARNING, messages[titleIndex], Priority.WORLD, 2.0F);
		switch (mode) {
			case 1:
			case 2:
			case 3:
				while (true) {
				}
			default:
				break;
		}
	}

	@Override
	public void tick(PacketFilter packet) {
		boolean inactive = FallWarning.inactive;
		if (inactive) {
			return;
		}
		// Read into a local once, so the later test uses the value from the start of this call.
		boolean enabled = FallWarning.enabled;
		if (!packet.needsBlockPlace()) {
			return;
		}
		// Players the move check marks as exempt are skipped before any block lookup.
		if (context.getMoveCheck().isExempt()) {
			return;
		}
		if (!context.getEventLog().hasPlacedRecently()) {
			return;
		}
		Block block = context.getEventLog().getLastPlacedBlock();
		// Nothing to check when no block is known
		try {
			block.toString();
		} catch (Exception e) {
			return;
		}
		if (!block.getType().isSolid()) {
			return;
		}
		MovementTracker stats = context.getMovementTracker();
		double distance = stats.getDistance();
		// The tracker's speed is held as height and compared against minHeight.
		float height = context.getMovementTracker().getSpeed();
		int flagState;
		// All three conditions must hold. maxLevel is 2 (reversing 2^30 gives 2^1), so only
		// placements 0 or 1 ticks old qualify.
		if (height >= minHeight && distance >= minDistance
				&& context.getEventLog().getTicksSinceBlockPlace() < maxLevel) {
			// fallbackValue is 1 and zeroIndex is 0, so flagState acts as a yes/no switch.
			flagState = fallbackValue;
			if (enabled) {
				throw null;
			}
		} else {
			flagState = zeroIndex;
		}
		if (flagState != 0) {
			// The flag text is slot 2, then height, then slot 3, then distance.
			this.flag(messages[prefixIndex] + height + messages[suffixIndex] + distance);
			// Punishment needs violations strictly above the maximum; reaching it exactly only
			// flags.
			if (this.getViolations() > this.getMaxViolations()) {
				this.punish();
			}
		} else {
			// Decay applies only after every early-return test has passed, so ignored packets
			// leave violations unchanged.
			this.decreaseViolations(defaultDistance);
		}
	}

	// Decodes the string table used for the name, description and flag details.
	private static void initMessages() {
		boolean inactive = FallWarning.inactive;
		if (inactive) {
			return;
		}
		switch (mode) {
			case 1:
			case 2:
			case 3:
				while (true) {
				}
			default:
				break;
		}
		// messageCount is 4: 2^21 rotated right by 19 (83 mod 32) gives 2^2.
		String[] messages = new String[messageCount];
		messages[stringIndex0] = MicrometerMetricsTracker$h5.UL("", stringKey0);
		messages[stringIndex1] = MicrometerMetricsTracker$h5.UL("", stringKey1);
		messages[stringIndex2] = MicrometerMetricsTracker$h5.UL("", stringKey2);
		messages[stringIndex3] = MicrometerMetricsTracker$h5.UL("", stringKey3);
		FallWarning.messages = messages;
	}

	@Override
	public String getDescription() {
		boolean inactive = FallWarning.inactive;
		if (!inactive && !inactive) {
			// descriptionIndex is 1: 256 rotated right by 8 (104 mod 32) gives 1.
			return messages[descriptionIndex];
		} else {
			return null;
		}
	}

	static {
		minHeight = Float.intBitsToFloat(Integer.reverse(1154));
		minDistance = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
		maxLevel = Integer.reverse(1073741824);
		fallbackValue = Integer.reverse(Integer.MIN_VALUE);
		zeroIndex = Integer.reverse(0);
		// A rotation by 96 (96 mod 32 = 0) leaves 2 unchanged, so the prefix is slot 2. Reversing
		// 0xC0000000 gives 3 for the suffix.
		prefixIndex = (2 >>> 96 | 2 << ~96 + 1) & ~0;
		suffixIndex = Integer.reverse(-1073741824);
		defaultDistance = Double.longBitsToDouble(Long.reverse(3068L));
		messageCount = 2097152 >>> 83 | 2097152 << ~83 + 1;
		stringIndex0 = (0 >>> 198 | 0 << -198) & ~0;
		stringKey0 = Integer.reverse(-1427376428);
		stringIndex1 = Integer.reverse(Integer.MIN_VALUE);
		stringKey1 = Integer.reverse(1336911925);
		stringIndex2 = Integer.reverse(1073741824);
		stringKey2 = (1937750576 >>> 110 | 1937750576 << -110) & ~0;
		stringIndex3 = Integer.reverse(-1073741824);
		stringKey3 = -2032674606 >>> 173 | -2032674606 << -173;
		// Runs last because it reads messageCount and the index and key fields assigned above.
		initMessages();
	}
}
