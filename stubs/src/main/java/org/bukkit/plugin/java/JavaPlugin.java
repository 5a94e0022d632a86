// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Base of a plug-in's main class. The stand-in loader calls {@link #prepare} right before it
 * constructs the main class with its public no-argument constructor; the constructor takes the
 * server, description and data folder from there, so they can be used in field initializers.
 * The loader then enables and disables the plug-in with {@link #setEnabled(boolean)}.
 */
public abstract class JavaPlugin implements Plugin {
    private static Server pendingServer;
    private static PluginDescriptionFile pendingDescription;
    private static File pendingDataFolder;

    private final Server server;
    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final Logger logger;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private boolean enabled;

    /** The stand-in loader's hook: what the next constructed plug-in takes as its server, description and data folder. */
    public static synchronized void prepare(Server server, PluginDescriptionFile description, File dataFolder) {
        pendingServer = server;
        pendingDescription = description;
        pendingDataFolder = dataFolder;
    }

    public JavaPlugin() {
        synchronized (JavaPlugin.class) {
            if (pendingDescription == null) {
                throw new IllegalStateException("JavaPlugin requires the loader to call JavaPlugin.prepare first");
            }
            server = pendingServer;
            description = pendingDescription;
            dataFolder = pendingDataFolder;
            pendingServer = null;
            pendingDescription = null;
            pendingDataFolder = null;
        }
        logger = pluginLogger(description.getName());
        for (String name : description.getCommands()) {
            commands.put(name.toLowerCase(), new PluginCommand(name));
        }
    }

    private static Logger pluginLogger(String name) {
        Logger l = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                record.setMessage("[" + name + "] " + record.getMessage());
                super.log(record);
            }
        };
        l.setParent(Logger.getLogger(""));
        return l;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final Logger getLogger() {
        return logger;
    }

    /** The command of that name declared in plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /** The loader's switch: marks the plug-in enabled, then calls onEnable; or marks it disabled, then calls onDisable. */
    public final void setEnabled(boolean enable) {
        if (enabled == enable) {
            return;
        }
        enabled = enable;
        if (enable) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
