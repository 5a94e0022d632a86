// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions extends FileConfigurationOptions {
    protected YamlConfigurationOptions() {
    }

    @Override
    public YamlConfigurationOptions header(String value) {
        super.header(value);
        return this;
    }

    @Override
    public YamlConfigurationOptions copyDefaults(boolean value) {
        super.copyDefaults(value);
        return this;
    }
}
