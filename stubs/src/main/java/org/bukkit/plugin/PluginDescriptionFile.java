// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** A plug-in's plugin.yml: its name, version, main class and the commands it declares. */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final List<String> commands = new ArrayList<>();

    /** Reads plugin.yml; name, version and main are required. */
    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Object loaded;
        try {
            loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException("plugin.yml is not valid YAML", e);
        }
        if (!(loaded instanceof Map<?, ?> map)) {
            throw new InvalidDescriptionException("plugin.yml is not a map", null);
        }
        name = required(map, "name");
        version = required(map, "version");
        main = required(map, "main");
        if (map.get("commands") instanceof Map<?, ?> cmds) {
            for (Object key : cmds.keySet()) {
                commands.add(String.valueOf(key));
            }
        }
    }

    private static String required(Map<?, ?> map, String key) throws InvalidDescriptionException {
        Object value = map.get(key);
        if (value == null) {
            throw new InvalidDescriptionException(key + " is not defined in plugin.yml", null);
        }
        return value.toString();
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    /** The names of the commands declared under "commands". */
    public List<String> getCommands() {
        return Collections.unmodifiableList(commands);
    }

}
