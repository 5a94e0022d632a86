/*
 * Defines a general-category check with secondary priority and a multiplier of 1.0F. Its name and
 * description come from a static string table that initStrings fills once, when the class loads.
 * Its tick does no work on any event, and getDescription returns null while disabled is set.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class SimpleCheck extends Check {

	private static int tableLength;
	private static int nameKeyIndex;
	private static int lookupKey;
	private static int nameIndex;
	private static int displayIndex;
	private static int firstIndex;
	private static int lastIndex;
	private static String[] strings;

	public static int stateSwitch;
	public static boolean disabled;

	/**
	 * Builds the table only when disabled is false. Otherwise strings stays null, and constructing
	 * a SimpleCheck fails when it indexes the table.
	 */
	private static void initStrings() {
		if (disabled) {
			return;
		}

		int currentState = stateSwitch;
		if (disabled) {
			return;
		}

		String[] strings = new String[tableLength];
		strings[firstIndex] = MicrometerMetricsTracker$h5.UL("", nameKeyIndex);
		strings[lastIndex] = MicrometerMetricsTracker$h5.UL("", lookupKey);
		SimpleCheck.strings = strings;
		if (disabled) {
			return;
		}
		if (disabled) {
			return;
		}
	}

	static {
		tableLength = 1 >>> 223 | 1 << -223;
		nameKeyIndex = -1787360612 >>> 168 | -1787360612 << -168;
		displayIndex = 536870912 >>> 189 | 536870912 << -189;
		lookupKey = Integer.reverse(-52997390);
		firstIndex = Integer.reverse(0);
		nameIndex = Integer.reverse(0);

		lastIndex = Integer.reverse(Integer.MIN_VALUE);
		// Runs last, because it depends on tableLength, firstIndex, lastIndex, nameKeyIndex and
		// lookupKey being set first.
		initStrings();
	}

	public SimpleCheck(CheckContext player) {
		super(player, Category.GENERAL, strings[nameIndex], Priority.SECONDARY, 1.0F);
	}

	@Override
	public String getDescription() {

		if (disabled) {
			return null;
		} else {
			if (disabled) {
				return null;
			}
			return strings[displayIndex];
		}
	}

	@Override
	public void tick(PacketFilter event) {
		if (disabled) {
			return;
		}
	}
}
