// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import com.comphenix.protocol.ProtocolLibrary;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-in jars (plugin.yml, then the main class in its own class loader), enables and
 * disables them, registers their {@code @EventHandler} methods and calls events by priority.
 */
final class StandInPluginManager implements PluginManager {
    private final StandInServer server;
    private final File pluginsDir;
    private final Logger logger = Logger.getLogger("Server");
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<Plugin, File> jars = new LinkedHashMap<>();
    private final Map<Plugin, URLClassLoader> loaders = new LinkedHashMap<>();
    /** Permission node (lower case) to its plugin.yml default: true, false, op or not op. */
    private final Map<String, String> permissionDefaults = new ConcurrentHashMap<>();

    StandInPluginManager(StandInServer server, File pluginsDir) {
        this.server = server;
        this.pluginsDir = pluginsDir;
    }

    /** Reads the jar's plugin.yml, loads the main class and constructs it; not yet enabled. */
    JavaPlugin load(File jar) throws IOException, InvalidDescriptionException, ReflectiveOperationException {
        PluginDescriptionFile description;
        byte[] yml;
        try (JarFile jf = new JarFile(jar)) {
            JarEntry entry = jf.getJarEntry("plugin.yml");
            if (entry == null) {
                throw new InvalidDescriptionException(jar + " has no plugin.yml", null);
            }
            try (InputStream in = jf.getInputStream(entry)) {
                yml = in.readAllBytes();
            }
        }
        description = new PluginDescriptionFile(new ByteArrayInputStream(yml));
        readPermissionDefaults(yml);
        synchronized (plugins) {
            if (plugins.containsKey(description.getName())) {
                throw new IllegalStateException("A plug-in named " + description.getName() + " is already loaded");
            }
        }
        logger.info("Loading " + description.getName() + " v" + description.getVersion());
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
        JavaPlugin plugin;
        try {
            Class<? extends JavaPlugin> main = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class);
            JavaPlugin.prepare(server, description, new File(pluginsDir, description.getName()));
            plugin = main.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            loader.close();
            throw e;
        }
        synchronized (plugins) {
            plugins.put(description.getName(), plugin);
            jars.put(plugin, jar);
            loaders.put(plugin, loader);
        }
        return plugin;
    }

    private void readPermissionDefaults(byte[] yml) {
        Object loaded = new Yaml().load(new String(yml, StandardCharsets.UTF_8));
        if (loaded instanceof Map<?, ?> map && map.get("permissions") instanceof Map<?, ?> perms) {
            perms.forEach((node, body) -> {
                if (body instanceof Map<?, ?> b && b.get("default") != null) {
                    permissionDefaults.put(String.valueOf(node).toLowerCase(Locale.ROOT),
                            String.valueOf(b.get("default")).toLowerCase(Locale.ROOT));
                }
            });
        }
    }

    /** What a player without an explicit setting has: the plugin.yml default, else only operators. */
    boolean defaultPermission(String node, boolean op) {
        String def = permissionDefaults.getOrDefault(node.toLowerCase(Locale.ROOT), "op");
        return switch (def) {
            case "true" -> true;
            case "false" -> false;
            case "not op", "!op", "notop" -> !op;
            default -> op;
        };
    }

    /** A plug-in that is present without code of its own here (its API is a stand-in in the server jar). */
    void addOther(String name) {
        if (name.isEmpty()) {
            return;
        }
        PluginDescriptionFile description;
        try {
            description = new PluginDescriptionFile(new ByteArrayInputStream(
                    ("name: " + name + "\nversion: stand-in\nmain: none\n").getBytes(StandardCharsets.UTF_8)));
        } catch (InvalidDescriptionException e) {
            throw new IllegalArgumentException(e);
        }
        File folder = new File(pluginsDir, name);
        Plugin other = new Plugin() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public PluginDescriptionFile getDescription() {
                return description;
            }

            @Override
            public File getDataFolder() {
                return folder;
            }

            @Override
            public Logger getLogger() {
                return Logger.getLogger(name);
            }

            @Override
            public Server getServer() {
                return server;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        };
        synchronized (plugins) {
            plugins.put(name, other);
        }
    }

    private List<JavaPlugin> javaPlugins() {
        List<JavaPlugin> list = new ArrayList<>();
        synchronized (plugins) {
            for (Plugin p : plugins.values()) {
                if (p instanceof JavaPlugin jp) {
                    list.add(jp);
                }
            }
        }
        return list;
    }

    void enableAll() {
        for (JavaPlugin p : javaPlugins()) {
            enable(p);
        }
    }

    void enable(JavaPlugin plugin) {
        logger.info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        try {
            plugin.setEnabled(true);
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Error occurred while enabling " + plugin.getName() + " (Is it up to date?)", t);
            disable(plugin);
        }
    }

    void disableAll() {
        List<JavaPlugin> list = javaPlugins();
        for (int i = list.size() - 1; i >= 0; i--) {
            disable(list.get(i));
        }
    }

    /** Calls onDisable, then drops the plug-in's tasks, event handlers and packet listeners. */
    void disable(JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        logger.info("Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        try {
            plugin.setEnabled(false);
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), t);
        }
        server.scheduler.cancelTasks(plugin);
        HandlerList.unregisterAll(plugin);
        ProtocolLibrary.getProtocolManager().removePacketListeners(plugin);
    }

    /** Disables every plug-in, then loads each again from its jar (a new instance) and enables it. */
    void reloadAll() {
        disableAll();
        List<File> files = new ArrayList<>();
        for (JavaPlugin p : javaPlugins()) {
            File jar;
            URLClassLoader loader;
            synchronized (plugins) {
                plugins.remove(p.getName());
                jar = jars.remove(p);
                loader = loaders.remove(p);
            }
            files.add(jar);
            try {
                loader.close();
            } catch (IOException e) {
                logger.log(Level.WARNING, "Could not close the class loader of " + p.getName(), e);
            }
        }
        for (File jar : files) {
            try {
                load(jar);
            } catch (Exception | LinkageError e) {
                logger.log(Level.SEVERE, "Could not load " + jar, e);
            }
        }
        enableAll();
    }

    /** The enabled plug-in command of that label ("name" or "plugin:name"), or null. */
    PluginCommand findCommand(String label) {
        String name = label;
        String owner = null;
        int colon = label.indexOf(':');
        if (colon >= 0) {
            owner = label.substring(0, colon);
            name = label.substring(colon + 1);
        }
        for (JavaPlugin p : javaPlugins()) {
            if (p.isEnabled() && (owner == null || p.getName().equalsIgnoreCase(owner))) {
                PluginCommand command = p.getCommand(name);
                if (command != null) {
                    return command;
                }
            }
        }
        return null;
    }

    /** The class of that full name, from the server or from a plug-in's jar, or null. */
    Class<?> findClass(String name) {
        List<ClassLoader> searched = new ArrayList<>();
        searched.add(StandInServer.class.getClassLoader());
        synchronized (plugins) {
            searched.addAll(loaders.values());
        }
        for (ClassLoader loader : searched) {
            try {
                return Class.forName(name, true, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                // next
            }
        }
        return null;
    }

    List<String> commandNames() {
        List<String> names = new ArrayList<>();
        for (JavaPlugin p : javaPlugins()) {
            for (String c : p.getDescription().getCommands()) {
                names.add("/" + c + " (" + p.getName() + ")");
            }
        }
        return names;
    }

    String describePlugins() {
        List<String> list = new ArrayList<>();
        synchronized (plugins) {
            for (Plugin p : plugins.values()) {
                list.add(p.getName() + " " + p.getDescription().getVersion() + (p.isEnabled() ? "" : " (disabled)")
                        + (p instanceof JavaPlugin ? "" : " (stand-in)"));
            }
        }
        return String.join(", ", list);
    }

    /** Hands the event to each registered handler, LOWEST priority first, MONITOR last. */
    @Override
    public void callEvent(Event event) {
        for (RegisteredListener listener : event.getHandlers().getRegisteredListeners()) {
            if (!listener.getPlugin().isEnabled()) {
                continue;
            }
            try {
                listener.callEvent(event);
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
                        + listener.getPlugin().getName(), t);
            }
        }
    }

    // ---- PluginManager

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin " + plugin.getName() + " attempted to register " + listener + " while not enabled");
        }
        Set<Method> methods = new LinkedHashSet<>();
        for (Method m : listener.getClass().getMethods()) {
            methods.add(m);
        }
        for (Method m : listener.getClass().getDeclaredMethods()) {
            methods.add(m);
        }
        for (Method m : methods) {
            EventHandler handler = m.getAnnotation(EventHandler.class);
            if (handler == null || m.isBridge() || m.isSynthetic()) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                logger.severe(plugin.getName() + " attempted to register an invalid EventHandler method signature \""
                        + m.toGenericString() + "\" in " + listener.getClass());
                continue;
            }
            HandlerList list = handlerListOf(params[0]);
            if (list == null) {
                logger.severe(plugin.getName() + ": no static getHandlerList() for " + params[0].getName()
                        + " (handler " + m.getName() + " in " + listener.getClass().getName() + ")");
                continue;
            }
            list.register(new RegisteredListener(listener, plugin, handler.priority(), handler.ignoreCancelled(), m));
        }
    }

    /** The event class's handler list: its static getHandlerList(), or the nearest superclass's. */
    private static HandlerList handlerListOf(Class<?> eventClass) {
        for (Class<?> c = eventClass; c != null && Event.class.isAssignableFrom(c); c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("getHandlerList");
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0) {
                    m.setAccessible(true);
                    return (HandlerList) m.invoke(null);
                }
            } catch (NoSuchMethodException e) {
                // try the superclass
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public Plugin getPlugin(String name) {
        synchronized (plugins) {
            Plugin p = plugins.get(name);
            if (p != null) {
                return p;
            }
            for (Plugin q : plugins.values()) {
                if (q.getName().equalsIgnoreCase(name)) {
                    return q;
                }
            }
            return null;
        }
    }

    @Override
    public Plugin[] getPlugins() {
        synchronized (plugins) {
            return plugins.values().toArray(new Plugin[0]);
        }
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin p = getPlugin(name);
        return p != null && p.isEnabled();
    }
}
