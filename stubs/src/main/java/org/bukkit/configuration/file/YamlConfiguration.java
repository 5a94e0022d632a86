// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/** A configuration kept as YAML (through SnakeYAML). */
public class YamlConfiguration extends FileConfiguration {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    @Override
    public YamlConfigurationOptions options() {
        return options;
    }

    private static Yaml yaml() {
        DumperOptions dump = new DumperOptions();
        dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dump.setIndent(2);
        LoaderOptions load = new LoaderOptions();
        return new Yaml(new SafeConstructor(load), new Representer(dump), dump, load);
    }

    @Override
    public String saveToString() {
        StringBuilder out = new StringBuilder();
        String header = options.header();
        if (header != null && !header.isEmpty()) {
            for (String line : header.split("\\r?\\n", -1)) {
                out.append(line.isEmpty() ? "#" : "# " + line).append('\n');
            }
            out.append('\n');
        }
        Map<String, Object> tree = valuesToSave();
        if (!tree.isEmpty()) {
            out.append(yaml().dump(tree));
        }
        return out.toString();
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object loaded;
        try {
            loaded = yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Invalid YAML: " + e.getMessage(), e);
        }
        values.clear();
        if (loaded == null) {
            return;
        }
        if (!(loaded instanceof Map<?, ?> map)) {
            throw new InvalidConfigurationException("Top level is not a map", null);
        }
        values.putAll(section(map));
    }

    /** Copies a loaded map with every key turned into text, nested maps likewise. */
    private static Map<String, Object> section(Map<?, ?> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object value = e.getValue() instanceof Map<?, ?> child ? section(child) : e.getValue();
            out.put(String.valueOf(e.getKey()), value);
        }
        return out;
    }

    /** Loads the file; a missing or unreadable file gives an empty configuration (the error is logged). */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            config.load(reader);
        } catch (java.nio.file.NoSuchFileException e) {
            // nothing saved yet
        } catch (IOException | InvalidConfigurationException e) {
            Logger.getLogger(YamlConfiguration.class.getName()).log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }
}
