/*
 * Wraps one YAML file: the constructor derives a display name from the file name, then loads the
 * file, sets a header and writes it back. The getters read from the loaded configuration, and
 * every public method does nothing or returns null while the static disabled flag is set. A string
 * table, filled once when the class loads, supplies the name replacement, the header and two
 * lookup keys.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginConfig {

    private final String name;
    private FileConfiguration config;
    private final File file;

    public static int phase;
    public static boolean disabled;

    private static String[] strings;

    static {
        initStrings();
    }

    public PluginConfig(File file) {
        this.file = file;
        // Phase values 1 to 9 never leave the constructor
        if (phase >= 1 && phase <= 9) {
            while (true) {
            }
        }
        // This runs before loadConfig, so the name is set even if loading fails.
        name = file.getName().replace(strings[0], strings[1]);
        loadConfig();
    }

    public void loadConfig() {
        if (disabled) return;
        try {
            config = ServerHelper.loadYaml(file);
            config.options().header(strings[2]);
            config.save(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDescription() {
        if (disabled) return null;
        return config.getString(strings[4]);
    }

    public String getAuthor() {
        if (disabled) return null;
        return config.getString(strings[3]);
    }

    public FileConfiguration getConfig() {
        if (disabled) return null;
        return config;
    }

    public File getFile() {
        if (disabled) return null;
        return file;
    }

    public String getName() {
        if (disabled) return null;
        return name;
    }

    // Decodes the keys used by this class
    private static void initStrings() {
        if (disabled) return;
        String[] decoded = new String[5];
        decoded[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-586800302));
        decoded[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1214704375));
        decoded[2] = MicrometerMetricsTracker$h5.UL("", (2016687878 >>> 202 | 2016687878 << -202) & ~0);
        decoded[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1706632117));
        decoded[4] = MicrometerMetricsTracker$h5.UL("", (-2067619392 >>> 134 | -2067619392 << ~134 + 1) & ~0);
        strings = decoded;
    }
}
