/*
 * Flags a player when a value derived from the movement tracker's radius, reduced according to the
 * Speed effect amplifier, exceeds a ceiling. That ceiling is built from walk speed, sprinting,
 * vertical velocity, Depth Strider level and, on non-legacy servers, Dolphin's Grace. tick reads
 * the player, state and tracker from the inherited context. It acts only on position or move
 * packets from non-exempt players who pass the jump, depth and move-count gates. It then either
 * flags, and punishes once the buffer passes its maximum, or decays the buffer. Class loading sets
 * every constant and builds the string table used for the name, description and violation text.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class SpeedCheck13 extends Check {

	private static int stringTableSize;
	private static int nameIndex;
	private static int displayNameIndex;
	private static int keyCode;
	private static int statusIndex;
	private static int zeroIndex;
	private static int secondKey;
	private static int thirdIndex;
	private static int lastIndex;
	private static String[] strings;

	private static double sprintSpeedFactor;
	private static double walkSpeedFactor;
	private static double speedDivisor;
	private static double slownessFactor;
	private static double verticalFactor;
	private static double amplifierSpeedFactor;
	private static double jumpBoostFactor;
	private static double fallbackThreshold;

	private static long ticksWindow;

	private static int maxAirLevel;
	private static int minAirTicks;
	private static int violationMessageIndex;

	private static float minSpeed;
	private static float baseSpeed;

	public static int stateSwitch;
	public static boolean disabled;
	public static boolean debugEnabled;

	// Decodes the string table used for the check's name, display name and violation info.
	private static void initStrings() {
		// When disabled is set, strings stays null, and the constructor then fails on its array
		// access.
		if (disabled) {
			return;
		}

		int currentState = stateSwitch;
		if (disabled) {
			return;
		}

		String[] table = new String[stringTableSize];
		table[zeroIndex] = MicrometerMetricsTracker$h5.UL("", keyCode);
		table[statusIndex] = MicrometerMetricsTracker$h5.UL("", secondKey);
		table[thirdIndex] = MicrometerMetricsTracker$h5.UL("", lastIndex);
		strings = table;
	}

	static {
		nameIndex = 0 >>> 140 | 0 << -140;
		displayNameIndex = 134217728 >>> 251 | 134217728 << -251;
		maxAirLevel = 163840 >>> 239 | 163840 << -239;
		minAirTicks = 83886080 >>> 120 | 83886080 << -120;

		minSpeed = Float.intBitsToFloat(860853043 >>> 150 | 860853043 << -150);
		baseSpeed = Float.intBitsToFloat(2068 >>> 45 | 2068 << -45);

		sprintSpeedFactor = Double.longBitsToDouble(Long.reverse(2L));
		walkSpeedFactor = Double.longBitsToDouble(Long.reverse(7378697629483814908L));
		speedDivisor = Double.longBitsToDouble(Long.reverse(39426L));
		slownessFactor = Double.longBitsToDouble(Long.reverse(11266L));
		verticalFactor = Double.longBitsToDouble(Long.reverse(-2438569582426969092L));
		amplifierSpeedFactor = Double.longBitsToDouble(Long.reverse(8188L));
		ticksWindow = Long.reverse(855683929200394240L);
		jumpBoostFactor = Double.longBitsToDouble(Long.reverse(8194L));
		violationMessageIndex = 16 >>> 35 | 16 << -35;
		fallbackThreshold = Double.longBitsToDouble(Long.reverse(3068L));

		stringTableSize = 12582912 >>> 22 | 12582912 << -22;
		zeroIndex = 0 >>> -111 | 0 << -0;
		keyCode = Integer.reverse(1904434569);
		statusIndex = 536870912 >>> 253 | 536870912 << -253;
		secondKey = Integer.reverse(-984768530);
		thirdIndex = Integer.reverse(1073741824);
		lastIndex = 1552476021 >>> 174 | 1552476021 << -174;

		// Must follow all the index assignments above, since it reads stringTableSize, zeroIndex,
		// statusIndex, thirdIndex, keyCode, secondKey and lastIndex.
		initStrings();
	}

	public SpeedCheck13(CheckContext player) {
		// The static float baseSpeed is passed here as the penalty multiplier. The local variable
		// of the same name in tick is a separate value.
		super(player, Category.MOVEMENT, strings[nameIndex], Priority.PRIMARY, baseSpeed);
	}

	@Override
	public void tick(PacketFilter event) {

		if (disabled) {
			return;
		}

		// Read once so that the whole tick works with a single value, even if the static field
		// changes.
		boolean localDebugEnabled = debugEnabled;
		boolean condition = event.isPositionOrMove();
		if (condition) {
			if (!context.getMoveCheck().isExempt()) {
				MovementTracker stats = context.getMovementTracker();
				// All three gates must pass: at least one jump, depth2 at least maxAirLevel, and
				// moveCount at least minAirTicks. If any gate fails, the tick returns without
				// touching the buffer.
				if (stats.getJumps() > 0) {
					if (stats.getDepth2() >= maxAirLevel) {
						int freeBlocks = stats.getMoveCount();
						if (freeBlocks >= minAirTicks) {
							Player player = context.getPlayer();
							double verticalAllowance = stats.getRadius();
							// Raises any walk speed below minSpeed up to it, so the base speed
							// never uses a smaller value.
							float walkSpeed = FastMath.max(minSpeed, context.getPlayer().getWalkSpeed());
							// This local shadows the static baseSpeed field. It is scaled by
							// sprintSpeedFactor when the state has SPRINTING, and by
							// walkSpeedFactor otherwise.
							double baseSpeed;
							if (context.getState().has(PlayerAttribute.SPRINTING)) {
								baseSpeed = walkSpeed * sprintSpeedFactor;
								// Fails with a NullPointerException while debugEnabled is set.
								if (localDebugEnabled) {
									throw null;
								}
							} else {
								baseSpeed = walkSpeed * walkSpeedFactor;
							}
							double speedDividedAllowance = verticalAllowance / speedDivisor;
							double speedAmplifier = EnchantUtil.getEffectAmplifier(player, PotionEffectType.SPEED);
							// With radius r and Speed amplifier a, the value is r - (r /
							// speedDivisor) * a * slownessFactor. With no Speed effect (a = 0), it
							// is exactly r.
							double lateralAllowance = verticalAllowance
									- speedDividedAllowance * (speedAmplifier * slownessFactor);
							double verticalSpeed = Math.abs(player.getVelocity().getY());
							// The absolute Y velocity is used, so rising and falling add the same
							// amount to the ceiling.
							double maxHorizontalSpeed = baseSpeed + verticalSpeed * verticalFactor;
							int absorptionAmplifier = EnchantUtil.getDepthStriderLevel(context.getPlayer());
							// Only a positive Depth Strider level raises the ceiling, by level
							// times amplifierSpeedFactor. For example, level 2 adds 2 *
							// amplifierSpeedFactor.
							if (absorptionAmplifier > 0) {
								maxHorizontalSpeed += absorptionAmplifier * amplifierSpeedFactor;
							}

							// Dolphin's Grace is looked up only on non-legacy servers, with
							// ticksWindow passed as the window. A positive amplifier adds
							// amplifier times jumpBoostFactor.
							if (!ServerState.isLegacy()) {
								BlockRateTracker potionTracker = stats.getState();
								int dolphinsGraceAmplifier = potionTracker.getDolphinsGraceAmplifier(ticksWindow);
								if (dolphinsGraceAmplifier > 0) {
									maxHorizontalSpeed += jumpBoostFactor * dolphinsGraceAmplifier;
								}
							}

							// The comparison is strict. A value exactly equal to the ceiling
							// counts as passing and decays the buffer instead.
							if (lateralAllowance > maxHorizontalSpeed) {
								// The violation text is the table entry at violationMessageIndex
								// followed by the computed value.
								String currentString = strings[violationMessageIndex];
								String allowanceText = String.valueOf(lateralAllowance);

								currentString = currentString.concat(allowanceText);
								flag(currentString);
								// The buffer is read after flag, so the comparison sees any change
								// flag made. punish runs only when the buffer strictly exceeds
								// getMaxBuffer.
								float currentCounter = getBuffer();
								float bufferThreshold = getMaxBuffer();
								if (currentCounter > bufferThreshold) {
									punish();
								}

							} else {
								// A passing move lowers the buffer by fallbackThreshold.
								decreaseBuffer(fallbackThreshold);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public String getDescription() {

		if (disabled) {
			return null;
		}

		if (disabled) {
			return null;
		}

		return strings[displayNameIndex];
	}
}
