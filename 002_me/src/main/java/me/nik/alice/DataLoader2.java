/*
 * Loads a settings file from the plugin's data folder, adds a header when the file is new, then
 * resets each Config constant and has Config.update apply it to the handler. The file is saved
 * once if it was new or any update returned true. Static setup builds the string table first:
 * entry 0 names the file, and entries 1–9 become labels. When disabledFlag is set, load and reset
 * do nothing, checkExists returns true and getHandler returns null.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.io.File;

public class DataLoader2 {

	public static boolean traceEnabled, disabledFlag;
	public static int switchState;

	/**
	 * Strings entries 1 through 9, in order, passed as the header of a newly created file.
	 */
	private static final String[] labels;
	/**
	 * Holds whether the file existed at the last load; it stays false until load runs.
	 */
	private static boolean exists;

	private static String[] strings;

	static {
		initStrings();

		final String[] ___ = new String[9];

		___[0] = strings[1];
		___[1] = strings[2];
		___[2] = strings[3];
		___[3] = strings[4];
		___[4] = strings[5];
		___[5] = strings[6];
		___[6] = strings[7];
		___[7] = strings[8];
		___[8] = strings[9];

		labels = ___;
	}

	private static void initStrings() {

		if (!DataLoader2.disabledFlag) {

			final String[] ___ = new String[10];

			___[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(917888386));
			___[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1416850615, 162));
			___[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(961266375));
			___[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1506734384, 10));
			___[4] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1796569746, 4));
			___[5] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(238952927));
			___[6] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(2112708255));
			___[7] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1757982373, 231));
			___[8] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-2041470610));
			___[9] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1982891242));

			strings = ___;
		}
	}

	private final Alice plugin;
	private Settings handler;

	public DataLoader2(final Alice plugin) {

		// switchState values 1 to 5 never leave this loop
		if (switchState >= 1 && switchState <= 5) {
			while (true) {
			}
		}

		this.plugin = plugin;
	}

	public void load() {

		if (disabledFlag)
			return;

		final boolean trace = traceEnabled;

		final File file = new File(plugin.getDataFolder(), strings[0]);
		// Read before Settings.load runs, so it records the file's state before loading.
		exists = file.exists();

		boolean created;

		if (!file.exists()) {

			// switchState values 1 to 5 never leave this loop
			if (switchState >= 1 && switchState <= 5) {
				while (true) {
				}
			}

			created = true;
			if (trace)
				throw new NullPointerException();

		} else {
			created = false;
		}

		handler = Settings.load(plugin, file);

		if (created) {
			handler.setHeader(labels);
		}

		// Starts true for a new file, so that file is saved even if no update returns true.
		boolean flag = created;

		for (Config step : Config.values()) {

			step.reset();
			// Once any step returns true, flag stays true, and every step is still visited because
			// |= does not short-circuit.
			flag |= Config.update(step, handler);
			if (trace)
				throw new NullPointerException();
		}

		if (flag) {

			// Saves once after all steps instead of once per step.
			handler.save();
		}
	}

	static boolean checkExists() {
		if (!DataLoader2.disabledFlag) {

			return exists;

		}

		return true;

	}

	public void reset() {

		if (disabledFlag)
			return;

		final boolean trace = traceEnabled;

		for (Config step : Config.values()) {

			step.reset();
			if (trace)
				throw new NullPointerException();
		}

	}

	public Settings getHandler() {

		if (!DataLoader2.disabledFlag) {

			// Null until load has run.
			return handler;

		}

		return null;
	}

}
