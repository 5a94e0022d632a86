// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.configuration.InvalidConfigurationException;

/**
 * A tree of values addressed by dotted paths ("a.b.c"), with defaults that reads fall back on,
 * loaded from and saved to text by a subclass.
 */
public abstract class FileConfiguration {
    /** Nested maps of String keys; a nested map is a section. */
    protected final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public abstract FileConfigurationOptions options();

    /** The whole tree as text, with the header on top. */
    public abstract String saveToString();

    /** Replaces the tree with the one the text holds. */
    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    private static Object lookup(Map<String, Object> root, String path) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.", -1);
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map<?, ?> child)) {
                return null;
            }
            section = castSection(child);
        }
        return section.get(keys[keys.length - 1]);
    }

    private static void put(Map<String, Object> root, String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.", -1);
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map<?, ?>)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = castSection((Map<?, ?>) child);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castSection(Map<?, ?> map) {
        return (Map<String, Object>) map;
    }

    /** The value at the path, else its default, else null. */
    public Object get(String path) {
        Object value = lookup(values, path);
        return value != null ? value : lookup(defaults, path);
    }

    /** Whether the path holds a value; with copyDefaults on, a default counts too. */
    public boolean isSet(String path) {
        return options().copyDefaults() ? get(path) != null : lookup(values, path) != null;
    }

    /** Whether the path holds a value or a default. */
    public boolean contains(String path) {
        return get(path) != null;
    }

    /** Sets the value at the path, making the sections on the way; null removes it. */
    public void set(String path, Object value) {
        put(values, path, value);
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    /** The value as text (any non-null value is turned into text), or null. */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean b ? b : def;
    }

    /** The number at the path, 0 when there is none. */
    public int getInt(String path) {
        return get(path) instanceof Number n ? n.intValue() : 0;
    }

    public long getLong(String path) {
        return get(path) instanceof Number n ? n.longValue() : 0L;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number n ? n.doubleValue() : 0.0;
    }

    /** The list at the path with its plain values (text, numbers, booleans) as text; empty when there is none. */
    public List<String> getStringList(String path) {
        List<String> out = new ArrayList<>();
        if (get(path) instanceof List<?> list) {
            for (Object o : list) {
                if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) {
                    out.add(o.toString());
                }
            }
        }
        return out;
    }

    /** The tree to write: the values, with the missing defaults copied in when copyDefaults is on. */
    protected Map<String, Object> valuesToSave() {
        if (!options().copyDefaults()) {
            return values;
        }
        Map<String, Object> merged = deepCopy(defaults);
        merge(merged, values);
        return merged;
    }

    private static Map<String, Object> deepCopy(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            copy.put(e.getKey(), e.getValue() instanceof Map<?, ?> m ? deepCopy(castSection(m)) : e.getValue());
        }
        return copy;
    }

    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            if (e.getValue() instanceof Map<?, ?> m && into.get(e.getKey()) instanceof Map<?, ?> target) {
                merge(castSection(target), castSection(m));
            } else {
                into.put(e.getKey(), e.getValue() instanceof Map<?, ?> m2 ? deepCopy(castSection(m2)) : e.getValue());
            }
        }
    }

    /** Writes the configuration to the file in UTF-8, creating missing parent folders. */
    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            Files.createDirectories(parent.toPath());
        }
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            writer.write(saveToString());
        }
    }

    /** Reads the whole reader and loads the configuration from it. */
    public void load(Reader reader) throws IOException, InvalidConfigurationException {
        StringBuilder text = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) != -1; ) {
            text.append(buf, 0, n);
        }
        loadFromString(text.toString());
    }
}
