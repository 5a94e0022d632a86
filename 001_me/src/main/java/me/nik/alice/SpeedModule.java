/*
 * Decides, for each position or movement packet, whether a player's air-tick count exceeds an
 * allowance, then flags or lowers violations. The static initializer fills the shared strings
 * array, which the constructor, the flag message and getDescription all index into. handleChat
 * drops packets whose tracker state does not qualify and passes the velocity log, tracker, ratio,
 * air ticks and a scaled vertical velocity to doDetect. doDetect builds the allowance and either
 * flags, possibly punishing, or decays violations.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class SpeedModule extends BaseAbility {
	private static String[] strings;
	public static boolean disabled, sprinting;
	public static int moduleState;
	private static int indexName = 0;
	private static int indexTitle = 1;
	private static int nameSlot = 0;
	private static int titleSlot = 1;
	private static int indexMovesLabel = 2;
	private static int indexRatioLabel = 3;
	private static int movesSlot = 2;
	private static int titleKey = 0x77101005;
	private static int movesKey = 0x0B247D33;
	private static int ratioSlot = 3;
	private static int ratioKey = 0xC5B11A97;
	private static int stringCount = 4;
	private static int nameKey = 0xBBF5BC6A;
	private static int minHeight = 20;
	private static int minTicks = 40;

	private static double velocityScale = 0.025;
	private static long tickSeed = 5000L;
	private static int baseSpeed = 20;
	private static int jumpBonus = 10;
	private static int heightLimit = 60;
	private static int speedFactor = 3;
	private static int fallbackY = 0;
	private static int airborneFlag = 1;
	private static float defaultSpeed = 5.0f;
	private static double velocityThreshold = 75.0;

	public SpeedModule(CheckContext context) {
		// Reads strings[indexName], so it relies on the static initializer having filled strings
		// when the class loaded.
		super(context, Category.MOVEMENT, strings[indexName], Priority.DEFAULT, defaultSpeed);
	}

	@Override
	public void handleChat(PacketFilter event) {
		if (!disabled) if (!disabled) if (!disabled) {
			boolean isMove = event.isPositionOrMove();
			if (isMove) {
				// The check proceeds only when the tracker reports no vehicle, isActive false, a
				// start Y of at least minHeight (20), getMode() of at least minTicks (40), a
				// non-solid cell and isEnabled false.
				if (!disabled) if (!disabled) if (!context.getMovementTracker().isInVehicle())
					if (!disabled) if (!context.getMovementTracker().isActive()) if (!disabled)
						if (context.getMovementTracker().getStartLocation().getY() >= minHeight) {
							if (!disabled) if (!disabled)
								if (context.getMovementTracker().getMode() >= minTicks) if (!disabled) if (!disabled)
									if (!context.getMovementTracker().getCell().isSolid())
										if (!disabled) if (!disabled) if (!context.getMovementTracker().isEnabled()) if (!disabled) {
					MovementTracker tracker = context.getMovementTracker();
					if (!disabled) {
						if (!disabled) if (!disabled) {
							VelocityTracker body = context.getPacketLog();
							// Protection guard: states 1 to 42 never leave this block
							if (!disabled) if (!disabled) if (moduleState != 0) if (!disabled) if (!disabled)
								if (!disabled) if (!disabled) guard: {
									int i;
									switch (moduleState) {
									case 1:
									case 4:
									case 5:
									case 12:
									case 19:
									case 22:
									case 30:
									case 34:
									case 36:
									case 39:
										i = 0;
										break;
									case 15:
									case 25:
									case 31:
										i = 1;
										break;
									case 2:
									case 3:
									case 6:
									case 10:
									case 13:
									case 14:
									case 16:
									case 17:
									case 18:
									case 20:
									case 21:
									case 23:
									case 26:
									case 27:
									case 28:
									case 29:
									case 32:
									case 33:
									case 37:
									case 42:
										i = 2;
										break;
									case 11:
									case 35:
										i = 3;
										break;
									case 9:
									case 38:
										i = 4;
										break;
									case 40:
										i = 5;
										break;
									case 7:
									case 8:
									case 24:
									case 41:
										i = 6;
										break;
									default:
										break guard;
									}
									// Once entered, i cycles 0, 1, 3, 6, 5, 4, 2 and back to 0, so
									// no value reaches a break and the loop never ends.
									for (;;)
										switch (i) {
										case 0:
											i = 1;
											continue;
										case 1:
											i = 3;
											continue;
										case 2:
											i = 0;
											continue;
										case 3:
											i = 6;
											continue;
										case 4:
											i = 2;
											continue;
										case 5:
											i = 4;
											continue;
										default:
											i = 5;
										}
								}
							if (!disabled) if (!disabled) {
								double ratio = tracker.getRatio();
								if (!disabled) if (!disabled) if (!disabled) {
									int moveCount = tracker.getAirTicks();
									doDetect(body, tracker, ratio, moveCount,
											(int) (Math.abs(body.getVelocityY()) * velocityThreshold));
								}
							}
						}
					}
				}
			}
		}
		}
	}

	/**
	 * Starts the allowed air-tick count at baseSpeed, then adds bonuses for being off the ground,
	 * for getIndex3() below heightLimit and for a positive amplifier. For example, off the ground
	 * with skewed 30 gives 20 + 30 + 10 = 60. getIndex3() below 60 adds 60 for 120, and an
	 * amplifier of 2 adds 6 for 126. At that allowance, 127 air ticks with a non-negative ratio
	 * flag.
	 */
	private void doDetect(VelocityTracker body, MovementTracker tracker, double ratio, int moveCount, int skewed) {
		if (disabled || disabled)
			return;
		BlockRateTracker rate = tracker.getState();
		int blockRate = rate.getSpeedAmplifier(tickSeed);
		if (disabled || disabled || disabled)
			return;
		int expected = baseSpeed;
		if (disabled || disabled || disabled)
			return;
		if (!tracker.isOnGround()) {
			if (disabled || disabled)
				return;
			expected += skewed + jumpBonus;
			if (disabled || disabled)
				return;
		}
		if (!disabled) if (tracker.getIndex3() < heightLimit) {
			if (disabled || disabled)
				return;
			expected += 60;
			if (disabled || disabled)
				return;
		}
		if (!disabled) if (blockRate > 0) {
			if (disabled || disabled)
				return;
			expected += speedFactor * blockRate;
			if (disabled || disabled)
				return;
		}
		if (disabled) return;
		int movesPerTick;
		// A negative ratio never flags, whatever the air-tick count.
		if (ratio >= 0.0 && moveCount > expected) {
			movesPerTick = airborneFlag;
			if (sprinting)
				throw null;
		} else
			movesPerTick = fallbackY;
		if (movesPerTick != 0) {
			flag(strings[indexMovesLabel] + moveCount + strings[indexRatioLabel] + ratio);
			// Punishment follows a flag only once violations exceed the maximum.
			if (getViolations() > getMaxViolations())
				punish();
		} else
			decreaseViolations(velocityScale);
	}

	private static void initStrings() {
		if (!disabled) if (!disabled) if (!disabled) {
			// Protection guard: states 1 to 3 never get past this switch
			if (moduleState != 0) if (!disabled) if (!disabled) switch (moduleState) {
			case 1:
			case 2:
			case 3:
				for (;;) {
				}
			default:
				break;
			}
			if (!disabled) {
				// The name, title, moves label and ratio label land in slots 0 to 3, matching the
				// index fields read elsewhere.
				String nameText = StringDecoder.decode("", nameKey);
				String titleText = StringDecoder.decode("", titleKey);
				String movesText = StringDecoder.decode("", movesKey);
				String ratioText = StringDecoder.decode("", ratioKey);
				String[] ss = new String[stringCount];
				ss[nameSlot] = nameText;
				try {
					ss[titleSlot] = titleText;
				} catch (AccessDeniedError e) {
					e.report();
					throw e;
				}
				ss[movesSlot] = movesText;
				ss[ratioSlot] = ratioText;
				try {
					// strings is assigned only after all four slots of the local array are set.
					strings = ss;
				} catch (AccessDeniedError e) {
					e.report();
					throw e;
				}
				if (!disabled) if (!disabled) return;
			}
		}
	}

	@Override
	public String getDescription() {
		// Returns null while disabled, otherwise the title string from slot 1.
		return disabled || disabled ? null : strings[indexTitle];
	}

	static {
		// Runs on class load, so strings is set before any constructor or getDescription call
		// reads it.
		initStrings();
	}
}
