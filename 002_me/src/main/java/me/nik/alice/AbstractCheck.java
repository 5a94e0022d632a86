/*
 * Adapts the EventHandler2 base so a subclass only has to implement handleEvent, because handle
 * forwards every event straight to it. When the class loads, the static block sets the index
 * fields and then calls initLookup, which fills a shared string table through
 * MicrometerMetricsTracker$h5.UL. Two constructors take their display name from that table, and
 * the other two accept one directly. The constructors that take no multiplier pass 0.0F.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.event.Event;

public abstract class AbstractCheck extends EventHandler2 {

	private static int tableSize;
	private static int firstIndex;
	private static int secondIndex;
	private static int minIndex;
	private static int sixthIndex;
	private static int defaultNameIndex;
	private static int nameIndex;
	private static String[] lookupStrings;

	public static int stateSwitch;
	public static boolean disabledFlag;

	/**
	 * Returns before building anything whenever disabledFlag is set. In that case lookupStrings
	 * stays null, and the two table-based constructors fail on their array access.
	 */
	private static void initLookup() {
		if (disabledFlag) {
			return;
		}

		int currentState = stateSwitch;
		if (disabledFlag) {
			return;
		}

		String[] arr = new String[tableSize];
		arr[firstIndex] = MicrometerMetricsTracker$h5.UL("", secondIndex);
		arr[minIndex] = MicrometerMetricsTracker$h5.UL("", sixthIndex);
		lookupStrings = arr;

		if (disabledFlag) {
			return;
		} else {
			if (currentState != 0) {
				if (disabledFlag) {
					return;
				}
				if (disabledFlag) {
					return;
				}

				switch (currentState) {
				case 0:

					if (disabledFlag) {
						return;
					}

				case 1:
					while (true) {
						if (disabledFlag) {

							return;
						}
					}
				case 2:
					while (true) {
						if (disabledFlag) {
							return;
						}
					}
				}

				if (disabledFlag) {
					return;
				}
				if (disabledFlag) {
					return;
				}
			}
		}
	}

	static {
		defaultNameIndex = 0 >>> 118 | 0 << -118;
		tableSize = 268435456 >>> 219 | 268435456 << -219;
		firstIndex = 0 >>> -98 | 0 << -0;
		minIndex = Integer.reverse(Integer.MIN_VALUE);

		nameIndex = 8192 >>> 237 | 8192 << -237;
		sixthIndex = -2008038636 >>> 170 | -2008038636 << -170;
		secondIndex = Integer.reverse(1762111989);

		// Must run after every assignment above, because it reads tableSize, firstIndex, minIndex,
		// secondIndex and sixthIndex to size and fill the table.
		initLookup();
	}

	/**
	 * Uses the table entry at nameIndex as the display name and a penalty multiplier of 0.0F.
	 */
	public AbstractCheck(CheckContext player, Category checkKind, Priority animation) {
		super(player, checkKind, lookupStrings[nameIndex], animation, 0.0F);
	}

	/**
	 * Same as the string-supplied form, except the display name comes from the table slot at
	 * defaultNameIndex.
	 */
	public AbstractCheck(CheckContext player, Category checkKind, Priority animation,
			float penaltyMultiplier) {
		super(player, checkKind, lookupStrings[defaultNameIndex], animation, penaltyMultiplier);
	}

	public AbstractCheck(CheckContext player, Category checkKind, String displayName, Priority animation,
			float penaltyMultiplier) {
		super(player, checkKind, displayName, animation, penaltyMultiplier);
	}

	public AbstractCheck(CheckContext player, Category checkKind, String displayName, Priority animation) {
		super(player, checkKind, displayName, animation, 0.0F);
	}

	/**
	 * Receives every event that reaches handle, so subclasses put all their event logic here.
	 */
	public abstract void handleEvent(Event event);

	@Override
	public void handle(Event event) {
		handleEvent(event);
	}
}
