/*
 * Runs a movement check on position and move packets. The static initializer builds the string
 * table. The constructor registers the check under slot 0 of that table. The handler then compares
 * two movement tracker readings against fixed limits: both reaching them adds a violation, and any
 * other grounded packet lowers the violation count.
 */
package me.nik.alice;

public class HealthIndicator extends BaseAbility {
	
	private static int stringCount;
	private static int descriptionKey;
	private static int suffixIndex;
	public static boolean enabled = false;
	private static float minFraction;
	private static int nameIndex = Integer.reverse(0);
	private static int suffixSlot;
	private static int prefixIndex;
	private static String[] decodedStrings;
	private static int stringIndex = Integer.reverse(Integer.MIN_VALUE);
	public static boolean disabled;
	private static int suffixKey;
	private static int prefixSlot;
	private static int idleLevel;
	private static int prefixKey;
	/**
	 * Shift counts are taken mod 32, so 2 >>> 128 and 2 << -128 are both 2, and maxLevel is 2.
	 */
	private static int maxLevel = 2 >>> 128 | 2 << ~128 + 1;
	private static int nameKey;
	private static double fallbackValue = Double.longBitsToDouble((Long.reverse(3068l)));
	private static int nameSlot;
	private static double thresholdValue;
	public static int state;
	private static int descriptionSlot;
	private static int triggerLevel;
	
	static {
		minFraction = Float.intBitsToFloat(273154048 >>> 62 | 273154048 << ~62 + 1);
		thresholdValue = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
		// 143 mod 32 is 15, so 32768 >>> 15 is 1 while the left shift overflows to 0; triggerLevel
		// is 1, the nonzero hit value.
		triggerLevel = 32768 >>> 143 | 32768 << -143;
		idleLevel = 0 >>> 0 | 0 << ~0 + 1;
		prefixIndex = Integer.reverse(1073741824);
		suffixIndex = Integer.reverse(-1073741824);
		stringCount = Integer.reverse(536870912);
		nameSlot = Integer.reverse(0);
		nameKey = (640683870 >>> 131 | 640683870 << -131) & ~0;
		descriptionSlot = (64 >>> 102 | 64 << -102) & ~0;
		descriptionKey = (-48290428 >>> 240 | -48290428 << ~240 + 1) & ~0;
		prefixSlot = (16777216 >>> 119 | 16777216 << ~119 + 1) & ~0;
		prefixKey = 251272456 >>> 66 | 251272456 << ~66 + 1;
		suffixSlot = Integer.reverse(-1073741824);
		suffixKey = (-1307441970 >>> 130 | -1307441970 << ~130 + 1) & ~0;
		initStrings();
	}
	
	private static void initStrings() {
		if (disabled) {
			return;
		}
		
		// stringCount is 4: slots 0 to 3 hold name, description, flag prefix and flag suffix,
		// matching nameIndex, stringIndex, prefixIndex and suffixIndex.
		String[] decodedStrings = new String[stringCount];
		decodedStrings[nameSlot] = StringDecoder.decode("\u7907", nameKey);
		decodedStrings[descriptionSlot] = StringDecoder.decode("\u85f3\uc729\u85d5\u85bc\u85db\uc732\u8590\u85b9\u85df\uc733\u8590\u85b6\u85dd\uc731\u85df\u85ac\u85c3\uc728\u85d2\u85b3\u85d5\uc761\u85d1\u85bc\u85d3\uc724\u85dc\u85ba\u85c2\uc720\u85c4\u85b6\u85df\uc72f\u85c3\u85ff\u85c7\uc729\u85d5\u85b1\u8590\uc723\u85c2\u85b6\u85d4\uc726\u85d9\u85b1\u85d7",
				descriptionKey);
		decodedStrings[prefixSlot] = StringDecoder.decode("\uffa9\ubd65\uffd7\uffa2", prefixKey);
		decodedStrings[suffixSlot] = StringDecoder.decode("\uf9bc\ubb0c\uf9ff\uf990\uf9f9\ubb01\uf9a6\uf9d3", suffixKey);
		HealthIndicator.decodedStrings = decodedStrings;
	}
	
	public HealthIndicator(CheckContext context) {
		super(context, Category.MOVEMENT, decodedStrings[nameIndex], Priority.NORMAL, 2.0F);
	}
	
	@Override
	public String getDescription() {
		if (disabled) {
			return null;
		}
		return decodedStrings[stringIndex];
	}
	
	@Override
	public void handleChat(PacketFilter event) {
		if (disabled) {
			return;
		}
		if (!event.isPositionOrMove()) {
			return;
		}
		
		MovementTracker body = context.getMovementTracker();
		if (!body.isOnGround()) {
			return;
		}
		// Only packets within 2 ground ticks of landing are checked; longer grounded stretches
		// change no violations.
		if (context.getMovementTracker().getGroundTicks() > maxLevel) {
			return;
		}
		
		MovementTracker tracker = context.getMovementTracker();
		double rate = tracker.getRate();
		float fraction = context.getMovementTracker().getOpacity();
		
		int result;
		// Both limits must be reached; a fraction below minFraction gives idleLevel 0 and a
		// decrease, however high the rate.
		if (fraction >= minFraction && rate >= thresholdValue) {
			result = triggerLevel;
			if (enabled) {
				throw null;
			}
		} else {
			result = idleLevel;
		}
		
		if (result != 0) {
			// The message joins slot 2, the fraction, slot 3 and the rate; punish runs only once
			// violations exceed the maximum strictly.
			flag(decodedStrings[prefixIndex] + fraction + decodedStrings[suffixIndex] + rate);
			if (getViolations() > getMaxViolations()) {
				punish();
			}
		} else {
			decreaseViolations(fallbackValue);
		}
	}
}
