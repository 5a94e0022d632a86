/*
 * Runs a packet check on look and position-look packets, flagging when getPingTicks lies inside a
 * fixed range and the rules count exceeds 1. The static initializer builds a three-entry string
 * table, which the constructor and the flag message read, so it must finish before any instance is
 * created. Packets that do not flag lower the violation count instead.
 */
package me.nik.alice;

public class SpeedIndicator extends BaseAbility {
	
	private static long minTicks;
	private static long limitTicks;
	private static int suffixIndex;
	private static int countIndex;
	private static String[] decodedStrings;
	private static int nameIndex = (0 >>> 39 | 0 << ~39 + 1) & ~0;
	private static int tailIndex;
	public static int state;
	
	private static int emptyIndex;
	private static int altIndex;
	private static int startIndex;
	public static boolean enabled;
	public static boolean disabled;
	private static int minLevel;
	private static int joinIndex;
	private static int zeroIndex;
	private static double fallbackValue = Double.longBitsToDouble((Long.reverse(3068l)));
	private static int stringIndex = Integer.reverse(Integer.MIN_VALUE);
	private static int labelIndex;
	private static int bufferSize;
	private static int midIndex;
	private static int prefixIndex;
	private static float warnFraction = Float.intBitsToFloat((Integer.reverse(514)));
	
	@Override
	public String getDescription() {
		if (disabled) {
			return null;
		}
		return decodedStrings[stringIndex];
	}
	
	public SpeedIndicator(CheckContext context) {
		super(context, Category.PACKET, decodedStrings[nameIndex], Priority.HIGH, warnFraction);
	}
	
	
	@Override
	public void handleChat(PacketFilter event) {
		if (disabled) {
			return;
		}
		if (!event.isLookOrPositionLook()) {
			return;
		}

		int count = context.getRules().getCount();
		long ticks = context.getListener().getPingTicks();

		int index;
		// Stage one sets index to 0 when the ticks fall inside [minTicks, limitTicks], bounds
		// included, and to 1 outside.
		if (ticks >= minTicks && ticks <= limitTicks) {
			index = zeroIndex;
		} else {
			index = startIndex;
			if (enabled) {
				throw null;
			}
		}
		// Stage two replaces index: in-range ping with count 3 turns 0 into 1 and flags, while
		// out-of-range ping or a count of 0 or 1 resets it to 0.
		if (count > minLevel && index == 0) {
			index = altIndex;
			if (enabled) {
				throw null;
			}
		} else {
			index = emptyIndex;
		}
		if (index != 0) {
			// Slot 2 of the table prefixes the count in the message.
			flag(decodedStrings[joinIndex] + count);
			float f = getViolations();
			float max = getMaxViolations();
			if (f > max) {
				punish();
				return;
			}
		} else {
			decreaseViolations(fallbackValue);
			return;
		}

		return;
	}
	
	static {
		minTicks = Long.reverse(-7493989779944505344L);
		limitTicks = Long.reverse(2738188573441261568L);
		startIndex = Integer.reverse(Integer.MIN_VALUE);
		zeroIndex = Integer.reverse(0);
		// 94 mod 32 is 30, so 2^30 shifts down to 1 and the left shift overflows to 0; minLevel is
		// 1.
		minLevel = 1073741824 >>> 94 | 1073741824 << -94;
		altIndex = Integer.reverse(Integer.MIN_VALUE);
		emptyIndex = Integer.reverse(0);
		joinIndex = Integer.reverse(1073741824);
		// 0x80000001 rotated left one bit gives 3, the table size; slots 0, 1 and 2 hold name,
		// description and flag prefix.
		bufferSize = -2147483647 >>> 127 | -2147483647 << -127;
		countIndex = 0 >>> 207 | 0 << -207;
		prefixIndex = Integer.reverse(-957617392);
		// 16 >>> 4 is 1 and the left shift by 28 overflows, so labelIndex is 1, matching
		// stringIndex.
		labelIndex = (16 >>> 36 | 16 << ~36 + 1) & ~0;
		midIndex = (1581600814 >>> 96 | 1581600814 << ~96 + 1) & ~0;
		suffixIndex = Integer.reverse(1073741824);
		tailIndex = Integer.reverse(1106939573);
		initStrings26();
	}
	private static void initStrings26() {
		if (disabled) {
			return;
		}

		String[] decodedStrings = new String[bufferSize];
		decodedStrings[countIndex] = StringDecoder.decode("\uae95",
				(prefixIndex));

		decodedStrings[labelIndex] = StringDecoder.decode("\u29df\u6b27\u29f9\u28aa\u29f7\u6b3c\u29bc\u28af\u29f3\u6b3d\u29bc\u28a4\u29e9\u6b23\u29e8\u28a0\u29bc\u6b2e\u29e9\u28bb\u29fd",
				(midIndex));

		decodedStrings[suffixIndex] = StringDecoder.decode("\u2671\u6497\u2644\u2704\u2653\u6488\u2655\u2701\u2610\u6497\u2651\u2717\u2657\u6486\u2644\u2716\u260a\u64c3",
				(tailIndex));
		SpeedIndicator.decodedStrings = decodedStrings;
		return;
	}
}
