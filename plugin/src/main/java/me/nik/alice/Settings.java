package me.nik.alice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * One YAML settings file of the plug-in: loaded from disk, read and written by key, saved back.
 * The settings enums ({@link PluginDataLoader.Environment}, {@link Config}) keep their values in
 * such a file.
 */
public class Settings {

    private final Plugin plugin;
    private final File file;
    private YamlConfiguration yaml;

    private Settings(Plugin plugin, File file) {
        this.plugin = plugin;
        this.file = file;
        reload();
    }

    /** Loads the file; a missing file gives an empty one, written on the first {@link #save()}. */
    public static Settings load(Plugin plugin, File file) {
        return new Settings(plugin, file);
    }

    /** Re-reads the file from disk, dropping unsaved changes. */
    public void reload() {
        this.yaml = YamlConfiguration.loadConfiguration(this.file);
    }

    public void save() {
        File folder = this.file.getAbsoluteFile().getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        try {
            this.yaml.save(this.file);
        } catch (IOException e) {
            this.plugin.getLogger().warning("Could not save " + this.file.getName() + ": " + e.getMessage());
        }
    }

    /** Comment lines written at the top of the file when it is saved. */
    public void setHeader(String... lines) {
        this.yaml.options().header(String.join("\n", lines));
    }

    /**
     * Returns the value stored under the key when it is of the same kind as the fallback (any
     * number for a number, any list for a list); otherwise stores the fallback and returns null,
     * so the caller knows the file needs saving.
     */
    public Object readOrWrite(String key, Object fallback) {
        Object value = this.yaml.get(key);
        if (value != null && sameKind(value, fallback)) {
            return value;
        }
        this.yaml.set(key, fallback);
        return null;
    }

    private static boolean sameKind(Object value, Object fallback) {
        if (fallback instanceof Number) {
            return value instanceof Number;
        }
        if (fallback instanceof List) {
            return value instanceof List;
        }
        return fallback.getClass().isInstance(value);
    }

    /** The elements of a list value as strings. */
    static List<String> toStringList(Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                list.add(String.valueOf(element));
            }
        }
        return list;
    }

    public Object get(String key) {
        return this.yaml.get(key);
    }

    public void set(String key, Object value) {
        this.yaml.set(key, value);
    }

    public boolean contains(String key) {
        return this.yaml.contains(key);
    }

    public boolean isSet(String key) {
        return this.yaml.isSet(key);
    }

    public String getString(String key) {
        return this.yaml.getString(key);
    }

    public int getInt(String key) {
        return this.yaml.getInt(key);
    }

    public long getLong(String key) {
        return this.yaml.getLong(key);
    }

    public double getDouble(String key) {
        return this.yaml.getDouble(key);
    }

    public boolean getBoolean(String key) {
        return this.yaml.getBoolean(key);
    }

    public List<String> getStringList(String key) {
        return this.yaml.getStringList(key);
    }

    public File getFile() {
        return this.file;
    }
}
