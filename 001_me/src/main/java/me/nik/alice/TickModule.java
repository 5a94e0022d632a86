/*
 * Movement check that, while the player sprints, compares horizontal movement and a ratio from the
 * MovementTracker against thresholds, growing a violation buffer and flagging once it exceeds its
 * maximum. A per-instance counter limits the check to the first steps after the last hit on a
 * player, since such a hit resets it. Display strings come from a static table built once in the
 * class initializer, before any constructor reads it.
 */
package me.nik.alice;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class TickModule extends BaseAbility {
	
	public static int state;
	
	private static float scale = Float.intBitsToFloat(33882112 >>> 27 | 33882112 << -27);

	
	private static int nameIndex = Integer.reverse(0);
	
	private static int startOffset = 100663296 >>> 217 | 100663296 << -217;
	
	private static int labelIndex = (1073741824 >>> 254 | 1073741824 << ~254 + 1) & ~0;
	
	private static int tickStep = 1024 >>> 10 | 1024 << -10;
	
	private static int tickThreshold = (4194304 >>> 213 | 4194304 << ~213 + 1) & ~0;
	
	private static double referenceX = Double.longBitsToDouble(Long.reverse(2123625171412417020L));
	
	private static double thresholdY = Double.longBitsToDouble(Long.reverse(-2438569582426970372L));
	
	private static int modeFlag = (134217728 >>> 59 | 134217728 << ~59 + 1) & ~0;
	
	private static int fallbackIndex = 0 >>> 113 | 0 << ~113 + 1;
	
	private static int prefixIndex = (536870912 >>> 28 | 536870912 << ~28 + 1) & ~0;
	
	private static int initialTick = Integer.reverse(0);
	
	private static int tableSize = Integer.reverse(-1073741824);
	
	private static int firstIndex = Integer.reverse(0);
	
	private static int decodeKeyA = Integer.reverse(-360932113);
	
	private static int slotA = 262144 >>> 18 | 262144 << ~18 + 1;
	
	private static int decodeKeyC = 1655441138 >>> 126 | 1655441138 << -126;
	
	private static int slotC = (2097152 >>> 20 | 2097152 << ~20 + 1) & ~0;
	
	private static int decodeKeyB = (1880351119 >>> 137 | 1880351119 << ~137 + 1) & ~0;
	
	private static String[] strings41;
	
	private int tickCount = startOffset;
	
	public static boolean disabled;
	
	public static boolean verbose;
	
	static {
		initStrings46();
	}
	
	public TickModule(CheckContext plugin) {
		// The name is read from strings41, which the static block fills before any instance can be
		// built.
		super(plugin, Category.STANDARD, strings41[nameIndex], Priority.DEFAULT, scale);
	}

	@Override
	public void handleChat(PacketFilter event) {
		if(disabled) return;
		if(!event.isPositionOrMove()) {
			if(!event.isUseEntity()) return;
			Entity entity = context.getTimer().getLastTarget();
			if(!(entity instanceof Player)) return;
			// Hitting a player restarts the counter, so the sprint check below runs again for the
			// following steps.
			tickCount = initialTick;
			return;
		}
		if(context.getEventLog().isSprinting()) {
			// the limit is checked against the count from before this step
			int previousCount = tickCount;
			tickCount += tickStep;
			if(previousCount > tickThreshold) return;
			
			MovementTracker pos = context.getMovementTracker();
			
			double y = pos.getRatio();
			double xDiff = (pos.getLastDeltaXZ()) - (referenceX);
			
			int cmp;
			
			// A NaN ratio fails both comparisons and lands on cmp = 1, which takes the fallback
			// result.
			if(y < thresholdY) {
				cmp = -1;
			} else if(y == thresholdY) {
				cmp = 0;
			} else {
				cmp = 1;
			}
			
			boolean result;
			
			// A positive result needs both a ratio below thresholdY and a horizontal delta above
			// the last delta minus referenceX.
			if(cmp < 0) {
				double x = pos.getDeltaXZ();
				if(x > xDiff) {
					result = (modeFlag) != 0;
				} else {
					result = (fallbackIndex) != 0;
				}
			} else {
				result = (fallbackIndex) != 0;
			}
			
			
			if(!(result)) {
				// A clean step decays the buffer by half of its maximum.
				decreaseBuffer(getMaxBuffer() / 2.0F);
				return;
			}
			String prefix = strings41[prefixIndex];
			String yS = prefix + y;
			
			// The prefixed ratio string goes along with the increase, and a flag fires only once
			// the buffer is strictly above its maximum.
			increaseBuffer(yS);
			if(getBuffer() > getMaxBuffer()) flag();
		}
	}
	
	@Override
	public String getDescription() {
		// Returns null while the module is disabled.
		return disabled ? null : strings41[labelIndex];
	}
	
	
	
	private static void initStrings46() {
		if(disabled) return;
		// Slots are filled into a local array and published to strings41 only after all three are
		// set.
		String[] decoded = new String[tableSize];
		decoded[firstIndex] = StringCipher.decode("\u425b", decodeKeyA);
		decoded[slotA] = StringCipher.decode("\u67c5\u265f\u67e3\u6088\u67ed\u2644\u67a6\u608d\u67e9\u2645\u67a6\u6082\u67e8\u2641\u67e7\u6087\u67ef\u2653\u67a6\u6098\u67f6\u2645\u67ef\u6085\u67f2\u2617\u67e2\u608e\u67e5\u2652\u67ea\u608e\u67f4\u2656\u67f2\u6082\u67e9\u2659", decodeKeyC);
		decoded[slotC] = StringCipher.decode("\u75fe\u346d\u75dc\u72b7\u75d3\u346b\u75cd\u72b3\u75cb\u3467\u75d0\u72bc\u7585\u342e", decodeKeyB);
		strings41 = decoded;
	}
}
