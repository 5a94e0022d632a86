/*
 * Checks each position or move packet against a horizontal limit and a second limit built from the
 * player's tracked speed, potion amplifiers and tracker offsets, and flags when either measured
 * value goes over. The static initializer sets every numeric threshold and index, then calls
 * initStrings, which fills the shared strings table that the constructor, getDescription and the
 * flag message read by index. tick returns early through a chain of exemptions, then builds both
 * limits, and finally either flags and may punish or lowers violations.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.enchantments.Enchantment;

public class SpeedCheck9 extends Check {

	public static boolean disabled;
	public static int initialState;
	public static boolean debugMode;

	/**
	 * Filled once by initStrings; the static int fields below are the indexes used to read it.
	 */
	private static String[] strings;
	private static int checkNameIndex = 0 >>> 142 | 0 << -142;
	private static float maxDistance = Float.intBitsToFloat(4136 >>> 78 | 4136 << ~78 + 1);
	private static int nameStringIndex = 65536 >>> 48 | 65536 << -48;

	private static long speedEffectKey;
	private static double speedEffectScale;
	private static long effectKey;
	private static double effectSpeedScale;
	private static int attributeId;
	private static double baseOffset;
	private static double sprintBonus;
	private static int minHealthLevel;
	private static int minFoodLevel;
	private static int minLevelThreshold;
	private static long minSpeedThreshold;
	private static double jumpBonus;
	private static double flyBonus;
	private static int alternateTarget;
	private static int fallbackTarget;
	private static int requiredMode;
	private static int altTarget;
	private static int defaultTarget;
	private static int msgPrefixIndex;
	private static int msgIndexSpeed;
	private static int msgSuffixIndex;
	private static int msgIndexC;
	private static double fallbackVelocity;
	private static int stringTableSize;
	private static int zeroIndex;
	private static int stringSeedA;
	private static int arrayIndexD;
	private static int stringSeedB;
	private static int indexC;
	private static int stringSeedD;
	private static int indexE;
	private static int stringSeedC;
	private static int indexF;
	private static int stringSeedE;
	private static int indexG;
	private static int stringSeedF;

	static {
		// All these assignments come before the initStrings call at the end, because initStrings
		// reads the table size, index and seed fields set here.
		minSpeedThreshold = Long.reverse(1281274093986906112L);
		minHealthLevel = 60 >>> 128 | 60 << ~128 + 1;
		minFoodLevel = (5 >>> 92 | 5 << -92) & ~0;
		minLevelThreshold = (81920 >>> 107 | 81920 << ~107 + 1) & ~0;
		attributeId = Integer.reverse(536870912);
		baseOffset = Double.longBitsToDouble(Long.reverse(-3689348814741910532L));
		sprintBonus = Double.longBitsToDouble(Long.reverse(7378697629483822076L));
		speedEffectKey = Long.reverse(855683929200394240L);
		speedEffectScale = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
		effectKey = Long.reverse(855683929200394240L);
		effectSpeedScale = Double.longBitsToDouble(Long.reverse(-7765629334444556804L));
		jumpBonus = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
		flyBonus = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
		alternateTarget = 1073741824 >>> 94 | 1073741824 << -94;
		fallbackTarget = Integer.reverse(0);
		requiredMode = Integer.reverse(Integer.MIN_VALUE);
		altTarget = (32768 >>> 175 | 32768 << -175) & ~0;
		defaultTarget = Integer.reverse(0);
		msgPrefixIndex = Integer.reverse(1073741824);
		msgIndexSpeed = Integer.reverse(-1073741824);
		msgSuffixIndex = 268435456 >>> 186 | 268435456 << -186;
		msgIndexC = Integer.reverse(-1610612736);
		fallbackVelocity = Double.longBitsToDouble(Long.reverse(2123625171412418300L));
		stringTableSize = 6291456 >>> 20 | 6291456 << ~20 + 1;
		zeroIndex = Integer.reverse(0);
		stringSeedA = Integer.reverse(-1736017594);
		arrayIndexD = (16 >>> 196 | 16 << ~196 + 1) & ~0;
		stringSeedB = Integer.reverse(-309298646);
		indexC = Integer.reverse(1073741824);
		stringSeedD = Integer.reverse(-652323054);
		indexE = Integer.reverse(-1073741824);
		stringSeedC = 337137791 >>> 231 | 337137791 << -231;
		indexF = Integer.reverse(536870912);
		stringSeedE = Integer.reverse(1168602032);
		indexG = Integer.reverse(-1610612736);
		stringSeedF = Integer.reverse(249209971);
		initStrings();
	}

	public SpeedCheck9(CheckContext context) {
		// The check name is read from the strings table, so this depends on the static initializer
		// having filled it.
		super(context, Category.SPEED, strings[checkNameIndex], Priority.BLINK, maxDistance);
	}

	@Override
	public String getDescription() {
		// Gives the table entry at nameStringIndex, or null while disabled is set.
		return !disabled && !disabled ? strings[nameStringIndex] : null;
	}

	@Override
	public void tick(PacketFilter filter) {
		if (disabled) {
			return;
		}
		int state = initialState;
		boolean trap = debugMode;

		// Each guard from here on returns before any violation change, so an exempt tick neither
		// flags nor lowers violations.
		if (!filter.isPositionOrMove()) {
			return;
		}
		if (this.context.getElapsed() < minSpeedThreshold) {
			return;
		}
		if (this.context.getPlayer().getAllowFlight()) {
			return;
		}
		if (this.context.getEventLog().getTicksSinceDeath() < minHealthLevel) {
			return;
		}
		// Boots are only inspected on non-legacy servers; on legacy servers this guard never
		// skips.
		if (!ServerState.isLegacy()
				&& EnchantUtil.getEnchantmentLevel(this.context.getPlayer().getInventory().getBoots(), Enchantment.FROST_WALKER) > 0) {
			return;
		}
		if (this.context.getPacketLog().getVelocityTicks() < minFoodLevel) {
			return;
		}
		if (this.context.getMoveCheck().getTicks() < minLevelThreshold) {
			return;
		}

		MovementTracker stats = this.context.getMovementTracker();

		// States 1 to 54 never return from here.
		if (state >= 1 && state <= 54) {
			while (true) {
			}
		}

		VelocityTracker exemption = this.context.getPacketLog();
		BlockRateTracker playerState = stats.getState();
		// When the jump amplifier under effectKey is positive, both sprintBonus and flyBonus are
		// added, and both go to the horizontal limit, not the second one.
		boolean attributed = playerState.getJumpAmplifier(effectKey) > 0;

		double velXA = Math.abs(stats.getDeltaX());
		// Holds the absolute Z delta, which is compared against verticalLimit below.
		double velYA = Math.abs(stats.getDeltaZ());

		// Horizontal limit is the tracked speed plus the X offset plus baseOffset, then raised per
		// amplifier; with a speed amplifier of 2 it gains twice speedEffectScale.
		double limit = stats.getSpeed2() + exemption.getXOffset() + baseOffset;
		if (attributed) {
			limit += sprintBonus;
		}
		int speedLevel = stats.getState().getSpeedAmplifier(speedEffectKey);
		if (speedLevel > 0) {
			limit += speedEffectScale * speedLevel;
		}

		// Starts from the measured Z value itself and is then raised by the jump amplifier term,
		// jumpBonus and the Z offset.
		double verticalLimit = velYA;
		int jumpLevel = stats.getState().getJumpAmplifier(effectKey);
		if (jumpLevel > 0) {
			verticalLimit += effectSpeedScale * jumpLevel;
		}
		verticalLimit += jumpBonus;
		if (attributed) {
			limit += flyBonus;
		}
		verticalLimit += exemption.getZOffset();

		int flagged;
		// Either limit can trigger a flag, but only while isStable is true; for example, with
		// velXA 0.5 and limit 0.4, an unstable tracker leaves the tick unflagged.
		if ((velXA > limit || velYA > verticalLimit) && exemption.isStable()) {
			flagged = alternateTarget;
			if (trap) {
				throw null;
			}
		} else {
			flagged = fallbackTarget;
		}

		// In the required mode a flag counts twice.
		int extraIncrement;
		// Set only when a flag was raised and the tracker sequence equals requiredMode.
		if (exemption.getSequence() == requiredMode && flagged != 0) {
			extraIncrement = altTarget;
			if (trap) {
				throw null;
			}
		} else {
			extraIncrement = defaultTarget;
		}

		if (flagged != 0) {
			// The message puts both measured values and both limits between strings taken from the
			// table.
			this.flag(new StringBuilder(strings[msgPrefixIndex])
					.append(velXA)
					.append(strings[msgIndexSpeed])
					.append(limit)
					.append(strings[msgSuffixIndex])
					.append(velYA)
					.append(strings[msgIndexC])
					.append(verticalLimit)
					.toString());
			if (extraIncrement != 0) {
				this.getViolations();
			}
			// Violations are compared with the maximum after flagging, and punish runs only when
			// they are strictly above it.
			float speed = this.getViolations();
			if (speed > this.getMaxViolations()) {
				this.punish();
			}
		} else {
			// Ticks that pass both limits lower violations by fallbackVelocity.
			this.decreaseViolations(fallbackVelocity);
		}
	}

	/**
	 * Builds a table of stringTableSize entries, each made by UL from an empty string and its own
	 * seed, and leaves strings unset if disabled is true.
	 */
	private static void initStrings() {
		if (disabled) {
			return;
		}
		int state = initialState;

		// States 1 to 3 never return from here.
		if (state >= 1 && state <= 3) {
			while (true) {
			}
		}

		String[] table = new String[stringTableSize];
		table[zeroIndex] = MicrometerMetricsTracker$h5.UL("", stringSeedA);
		table[arrayIndexD] = MicrometerMetricsTracker$h5.UL("", stringSeedB);
		table[indexC] = MicrometerMetricsTracker$h5.UL("", stringSeedD);
		table[indexE] = MicrometerMetricsTracker$h5.UL("", stringSeedC);
		table[indexF] = MicrometerMetricsTracker$h5.UL("", stringSeedE);
		table[indexG] = MicrometerMetricsTracker$h5.UL("", stringSeedF);
		// The table is published only after all six entries are written, so readers see either no
		// table or a filled one.
		strings = table;
	}
}
