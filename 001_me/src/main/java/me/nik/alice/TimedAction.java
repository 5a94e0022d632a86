/*
 * A player-category ability that acts on position and movement packets. It checks the connection's
 * ping ticks against a fixed window and reads the attack timer's time since hit. It then either
 * lowers the violation level or flags with a stored message, punishing once violations pass the
 * maximum. Its name and messages come from a static string table that initStrings fills when the
 * class loads. The static phase, disabled and debugMode switches are shared by every instance.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

@SuppressWarnings("unused")
public class TimedAction extends BaseAbility {
	private static int oneIndex = 536870912 >>> 125 | 536870912 << -125;
	private static int zeroIndex = 0;
	private static String[] strings = null;
	private static int descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
	private static int suffixIndex = Integer.reverse(-1555505895);
	private static int prefixIndex = Integer.reverse(1073741824);
	private static int countIndex = -1950399440 >>> 219 | -1950399440 << -219;
	private static int nameIndex = Integer.reverse(0);
	private static int hostIndex = Integer.reverse(366018594);
	private static double delayValue = Double.longBitsToDouble(Long.reverse(3068L));
	private static int arraySize = (49152 >>> 238 | 49152 << -238) & 0xFFFFFFFF;
	private static int baseValue = Integer.reverse(0);
	private static int altCode = Integer.reverse(0);
	private static int primaryCode = Integer.reverse(Integer.MIN_VALUE);
	private static int slotLimit = (1024 >>> 42 | 1024 << -42) & 0xFFFFFFFF;
	private static int messageIndex = Integer.reverse(1073741824);
	private static long timeThreshold = Long.reverse(-7493989779944505344L);
	private static long cutoffTime = Long.reverse(2738188573441261568L);
	public static int phase = 0;
	public static boolean disabled = false;
	public static boolean debugMode = false;
	static {
		TimedAction.initStrings();
	}


	public TimedAction(CheckContext checkContext) {
		// The ability name is read from the string table, so the constructor depends on the static
		// block having filled it.
		super(checkContext, Category.PLAYER, strings[nameIndex], Priority.NORMAL, 1.0f);
	}

	private static void initStrings() {
		boolean bl;
		try {
			// When disabled is set, the table is never built and strings stays null, so any later
			// index lookup into it throws NullPointerException.
			bl = disabled;
		} catch (AccessDeniedError accessDeniedError) {
			accessDeniedError.record();
			throw accessDeniedError;
		}
		if (bl) return;
		int n = phase;
		stall: {
			if (n == 0) {
				break stall;
			}
			int n2;
			switch (n) {
			case 0:
			case 2:
			case 3:
				n2 = 0;
				break;
			case 1:
				n2 = 1;
				break;
			default:
				break stall;
			}
			// Phases 1 to 3 never leave this loop
			while (true) {
				if (n2 != 0) {
					n2 = 0;
					continue;
				}
				n2 = 1;
			}
		}
		// The array is assigned to strings only after all three entries are written, so a failure
		// part way through leaves the field as it was.
		String[] arrstring = new String[arraySize];
		arrstring[zeroIndex] = StringDecoder.decode("", countIndex);
		arrstring[oneIndex] = StringDecoder.decode("", hostIndex);
		try {
			arrstring[prefixIndex] = StringDecoder.decode("", suffixIndex);
			strings = arrstring;
			return;
		} catch (AccessDeniedError accessDeniedError) {
			accessDeniedError.record();
			throw accessDeniedError;
		}
	}

	@Override
	public String getDescription() {
		// Returns null while disabled; otherwise returns the table entry at descriptionIndex.
		boolean bl = disabled;
		try {
			if (bl) {
				return null;
			}
			if (bl) return null;
			String[] arrstring = strings;
			int n = descriptionIndex;
			String string = arrstring[n];
			if (bl) return null;
			return string;
		} catch (AccessDeniedError accessDeniedError) {
			accessDeniedError.record();
			throw accessDeniedError;
		}
	}

	@Override
	public void handleChat(PacketFilter moveEvent) {
		boolean bl = disabled;
		try {
			if (bl) return;
		} catch (AccessDeniedError accessDeniedError) {
			accessDeniedError.record();
			throw accessDeniedError;
		}
		int n = phase;
		boolean bl2 = debugMode;
		// Packets that are not position or movement updates are ignored without changing
		// violations.
		if (!moveEvent.isPositionOrMove()) {
			return;
		}
		int n3;
		// Ping ticks inside the inclusive window from timeThreshold to cutoffTime select
		// baseValue; values below or above it select slotLimit.
		long l = context.getListener().getPingTicks();
		if (l >= timeThreshold && l <= cutoffTime) {
			n3 = baseValue;
		} else {
			// Only values above the window can reach the phase stall; values below it go straight
			// on to slotLimit.
			if (l >= timeThreshold) {
				stall: {
					if (n == 0) {
						break stall;
					}
					int n2;
					switch (n) {
					case 0:
					case 4:
					case 7:
					case 8:
						n2 = 2;
						break;
					case 1:
					case 2:
					case 3:
					case 6:
						n2 = 1;
						break;
					case 5:
						n2 = 0;
						break;
					default:
						break stall;
					}
					// Phases 1 to 8 never leave this loop
					while (true) {
						switch (n2) {
						case 0:
							n2 = 2;
							break;
						case 1:
							n2 = 0;
							break;
						default:
							n2 = 1;
							break;
						}
					}
				}
			}
			n3 = slotLimit;
			if (bl2) throw new NullPointerException();
		}
		int n4 = n3;
		AttackTracker combatData = context.getTimer();
		int n5;
		try {
			n5 = combatData.getTimeSinceHit();
		} catch (AccessDeniedError accessDeniedError) {
			accessDeniedError.record();
			throw accessDeniedError;
		}
		try {
			// primaryCode is chosen only when both the time since hit and the ping-derived value
			// are zero; every other combination takes altCode.
			if (n5 == 0 && n4 == 0) {
				n5 = primaryCode;
				if (bl2) throw new NullPointerException();
			} else {
				n5 = altCode;
			}
			// A zero result lowers violations by delayValue and returns without flagging.
			if (n5 == 0) {
				this.decreaseViolations(delayValue);
				return;
			}
		} catch (AccessDeniedError accessDeniedError) {
			accessDeniedError.record();
			throw accessDeniedError;
		}
		int n6 = messageIndex;
		// The flag message is taken from the same string table, at messageIndex.
		String string = strings[n6];
		try {
			this.flag(string);
		} catch (AccessDeniedError accessDeniedError) {
			accessDeniedError.record();
			throw accessDeniedError;
		}
		// Punishment follows only when the violation count, read after flag, is strictly above the
		// maximum; a count equal to the maximum does not punish.
		if (this.getViolations() > this.getMaxViolations()) {
			this.punish();
		}
	}
}
