// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.configuration.file;

/** How a file configuration is saved: the header written on top, and whether defaults are copied in. */
public class FileConfigurationOptions {
    private String header;
    private boolean copyDefaults;

    protected FileConfigurationOptions() {
    }

    public String header() {
        return header;
    }

    public FileConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
