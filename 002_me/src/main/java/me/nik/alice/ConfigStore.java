/*
 * Loads the plugin's settings file from its data folder, writing a header on first creation, then
 * has every Environment constant reset itself and read its values from the loaded settings. The
 * file is saved only when it was newly created or when some Environment load reports a change. The
 * static initializer fills the string table before anything else runs, and a static disabled flag
 * turns each method into a no-op or a fixed return.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.io.File;
import me.nik.alice.PluginDataLoader.Environment;

public class ConfigStore {
    private final Alice plugin;
    private Settings configFile;
    // Index 0 holds the config file name.
    private static String[] encoded;
    /**
     * Entries 1 to 9 of encoded, used as the header lines of a new settings file.
     */
    private static final String[] resolved;
    public static boolean disabled;
    public static boolean active;
    public static int stateCode;

    /**
     * Whether the settings file was present when load last checked; false until load runs.
     */
    private static boolean exists;

    static {
        // Must run first, since building resolved reads encoded.
        decodeStrings();
        resolved = new String[]{
                encoded[1],
                encoded[2],
                encoded[3],
                encoded[4],
                encoded[5],
                encoded[6],
                encoded[7],
                encoded[8],
                encoded[9]
        };
    }

    public void load() {
        if (disabled) {
            return;
        }
        File file = new File(plugin.getDataFolder(), encoded[0]);
        // Recorded before Settings.load, which may create the file, so it reflects the state
        // beforehand.
        exists = file.exists();
        boolean newFile = !file.exists();
        Settings newConfig = Settings.load(plugin, file);
        configFile = newConfig;
        // A freshly created file always needs to be written out.
        boolean needSave = newFile;
        // The header is set only on a new file and only when HeaderSupport allows it, so existing
        // files keep theirs.
        if (newFile && HeaderSupport.isSupported()) {
            configFile.setHeader(resolved);
        }
        for (Environment counter : Environment.values()) {
            counter.reset();
            // Each constant is reset before loading; one load returning true is enough to force a
            // save.
            needSave |= Environment.load(counter, configFile);
        }
        if (needSave) {
            configFile.save();
        }
    }

    public void reset() {
        if (disabled) {
            return;
        }
        Environment[] values = Environment.values();

        for (Environment counter : values) {
            counter.reset();
        }
    }

    /**
     * Reports true while disabled; otherwise it reflects the last load call.
     */
    static boolean existedBefore() {
        if (disabled) {
            return true;
        }
        return exists;
    }

    public ConfigStore(Alice plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns null until load has run.
     */
    public Settings getConfig() {
        if (disabled) {
            return null;
        }
        return configFile;
    }

    /**
     * Fills ten entries: index 0 the file name, indices 1 to 9 the header lines.
     */
    private static void decodeStrings() {
        if (disabled) {
            return;
        }
        String[] strings = new String[10];
        strings[0] = MicrometerMetricsTracker$h5.UL("", -2082749413);
        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1491999333, 3));
        strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-937942216));
        strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1405164382));
        strings[4] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(158954774, 79));
        strings[5] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-93644681));
        strings[6] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1912888814));
        strings[7] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(199050062));
        strings[8] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1033174024, 7));
        strings[9] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-4714459, 114));
        encoded = strings;
    }
}
