/*
 * Serves as the plugin's entry point: onEnable builds every manager in initComponents, then
 * registers listeners, timers, the alice command and optional hooks. It publishes itself and an
 * API backend through static fields that other classes read via getInstance and getAPI. reloadAll
 * re-reads the settings in the same order as start-up. onDisable flushes and clears the managers,
 * then unregisters all handlers and cancels all tasks of this plugin.
 */
package me.nik.alice;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import me.nik.alice.PluginDataLoader.Environment;
import me.nik.alice.api.AliceAPI;
import me.nik.alice.api.AliceAPIBackend;
import me.nik.alice.api.AliceAPIProvider;
import me.nik.alice.api.PapiHook;

import org.bstats.bukkit.Metrics;
import org.bukkit.ChatColor;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Alice extends JavaPlugin {

    public SystemLoadMonitor getSystemLoadMonitor() {
        return this.systemLoadMonitor;
    }

    private ExecutorManager executorManager;

    public static void verifyStart() throws RuntimeException {
        return;
    }

    public static void verifyLoad() throws RuntimeException {
        return;
    }

    public static void scheduleShutdownCheck() {
        try {
        // The masks evaluate to a core pool of 1 thread and a delay of 36 minutes. Any exception
        // from creating or scheduling is swallowed.
        ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(0x4361 & ~0x43ec);
        scheduler.schedule(Alice::verifyTask, 0x4b4fd9e189da896dL & 0x70000024L, TimeUnit.MINUTES);
        } catch (Exception ignored) {
        }
    }

    public static void verifyTask() {
        return;
    }

    private static boolean isDisabledBuild() {
        return false;
    }

    private final PluginBootstrap bootstrap;

    public Alice() {
        bootstrap = new PluginBootstrap();
    }

    private PluginDataLoader dataLoader;

    private ServerTime serverTime;
    private PermissionChecker permissionChecker;
    private PluginData cache;
    private PlayerTracker playerTracker;
    private Exemptions exemptions;
    private PlayerDataManager taskRegistry;
    private AnimationRegistry animationRegistry;

    private SystemLoadMonitor systemLoadMonitor;
    private QueueGate queueGate;

    private final Logger logger = getLogger();

    /**
     * Built when the plugin object is constructed, not at enable, so the server version line is
     * fixed at that moment.
     */
    private final String[] banner = new String[]{
            " ",
            ChatColor.WHITE + "        _          ___  ___",
            ChatColor.WHITE + "       /_\\  |   | |    |__ ",
            ChatColor.WHITE + "      /   \\ |__ | |___ |___",
            " ",
            ChatColor.RED + " Running on " + getServer().getVersion(),
            " ",
            ChatColor.RED + "          Author: Sam",
            " "
    };

    public void onEnable() {

        System.out.println("\033[36m" + "[mirror.example] - " + "user_one");
        System.out.println("\033[36m" + "[mirror.example] - " + "user_two");

        if (isDisabledBuild()) return;

        verifyStart();

        ElapsedTimer watch = new ElapsedTimer();
        getServer().getConsoleSender().sendMessage(banner);

        // Set before the bootstrap and the API backend are created, so getInstance already returns
        // this plugin while they are built.
        instance = this;

        bootstrap.start();

        api = new AliceAPIBackend(this);
        AliceAPIProvider.register(api);

        logger.info("Initializing...");
        // initComponents must come first, so the getters such as getTaskRegistry return built
        // objects when the listeners and timers receive this plugin.
        initComponents();
        registerListeners();
        scheduleTasks();

        // Bukkit returns null from getCommand when alice is not declared in plugin.yml, which
        // would throw here.
        getCommand("alice").setExecutor(new AliceCommandExecutor(this));

        if (Environment.ASYNC_STARTUP_TASK.asBoolean()) {
            new AsyncStartupTask(this).runTaskAsynchronously(this);
        }

        if (getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
            new PapiHook(this).register();
        }

        new Metrics(this, 0);
        logger.info("Alice has been Loaded in " + watch.elapsedMillis() + "ms");

        verifyLoad();
        scheduleShutdownCheck();
    }

    private void registerListeners() {
        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents(new PlayerSessionListener(this), this);
        manager.registerEvents(new InventoryClickListener(), this);
        // The temporary-bypass listeners of both parts, each when its plug-in is present.
        if (manager.getPlugin("mcMMO") != null) {
            manager.registerEvents(new AbilityBypassListener(), this);
        }
        if (manager.getPlugin("CrazyEnchantments") != null) {
            manager.registerEvents(new AuraBypassListener(), this);
            manager.registerEvents(new TempBypassListener(), this);
        }
        if (manager.getPlugin("EcoEnchants") != null) {
            manager.registerEvents(new SpellBypassListener(), this);
            manager.registerEvents(new SpellBypassListener2(), this);
        }
        if (manager.getPlugin("AdvancedEnchantments") != null) {
            manager.registerEvents(new EnchantBypassListener(), this);
            manager.registerEvents(new BypassListener(), this);
        }
        manager.registerEvents(new ProtectionListener(this), this);

        // The punish-wave listener is registered when either of its settings is on, and at most once.
        if (Environment.CONDITIONAL_LISTENER_PRIMARY.asBoolean()
                || Environment.CONDITIONAL_LISTENER_SECONDARY.asBoolean()) {
            manager.registerEvents(new PunishWaveListener(), this);
        }
    }

    public void reloadAll() {
        // Runs in the same order as initComponents. The loader reloads first because CheckToggles
        // reads the data store it holds. refreshTasks runs last.
        dataLoader.load();
        CheckToggles.load(getDataStore());
        cache.reload();
        Messages.reload();
        refreshTasks();
    }

    public void refreshTasks() {
        serverTime.loadDataFile();
        // Runs check on every CheckContext held by the player-data manager, after the server-time
        // file has been re-read.
        taskRegistry.getPlayerData().values().forEach(CheckContext::check);
    }

    private void scheduleTasks() {
        // Bukkit runs 20 ticks a second, so 1200 ticks is one minute and the setting counts
        // minutes; a value of 5 gives a delay and period of 6000 ticks.
        long pendingDelay = Environment.PENDING_FLUSH_INTERVAL.asLong() * 1200L;
        new PendingFlushTask(this).runTaskTimerAsynchronously(this, pendingDelay, pendingDelay);
        // The first run comes after 1200 ticks (60 seconds), then one every 320 ticks (16
        // seconds).
        new QueueFlushTask(this).runTaskTimerAsynchronously(this, 1200L, 320L);
        new GameClock(this).runTaskTimerAsynchronously(this, 50L, 0L);

        if (Environment.PLUGIN_TICK_TASK.asBoolean()) {
            long maintenanceDelay = Environment.PLUGIN_TICK_INTERVAL.asLong() * 1200L;
            new PluginTickTask(this).runTaskTimerAsynchronously(this, maintenanceDelay, maintenanceDelay);
        }
    }

    private void initComponents() {
        dataLoader = new PluginDataLoader(this);
        serverTime = new ServerTime(this);

        dataLoader.load();
        // Comes after dataLoader.load, since getDataStore returns the store that the loader has
        // just filled.
        CheckToggles.load(getDataStore());
        serverTime.loadDataFile();

        permissionChecker = new PermissionChecker();
        taskRegistry = new PlayerDataManager();
        animationRegistry = new AnimationRegistry();

        cache = new PluginData(this);
        playerTracker = new PlayerTracker(this);
        // Before addOnlinePlayers: each new CheckContext asks the exemptions.
        exemptions = new Exemptions();

        queueGate = new QueueGate();
        systemLoadMonitor = new SystemLoadMonitor();

        // Built after the settings load above. Its constructor reads MAX_THREADS and registers it
        // as a listener.
        executorManager = new ExecutorManager(this);

        permissionChecker.init(this);
        cache.load();

        // Comes last among the managers, so the exemptions, cached data and permission checker
        // already exist when entries for online players are made.
        taskRegistry.addOnlinePlayers();

        // These three objects are created with the plugin and no reference to them is kept here.
        new SessionPacketListener(this);
        new PlayerEventRouter(this);
        new UseEntityListener(this);
    }

    public void onDisable() {
        // The permission checker is flushed before the player entries are cleared. It is shut down
        // only after that.
        permissionChecker.flush();
        taskRegistry.clearAll();
        permissionChecker.shutdown();
        playerTracker.clearAll();
        AliceAPIProvider.clear();
        dataLoader.reset();
        serverTime.reset();
        cache.shutdown();
        // Handlers and scheduled tasks are dropped last, after the managers they use have been
        // torn down.
        HandlerList.unregisterAll(this);
        getServer().getScheduler().cancelTasks(this);
    }

    public static Alice getInstance() {
        return instance;
    }

    public static AliceAPI getAPI() {
        return api;
    }

    /**
     * Returns the settings held by ServerTime. getDataStore below returns the loader's store
     * instead.
     */
    public Settings getLoader() {
        return serverTime.getLoader();
    }

    public PermissionChecker getLogManager() {
        return permissionChecker;
    }

    public Settings getDataStore() {
        return dataLoader.getDataStore();
    }

    public PluginData getPluginData() {
        return cache;
    }

    public PlayerTracker getPlayerTracker() {
        return playerTracker;
    }

    public Exemptions getExemptions() {
        return exemptions;
    }

    public PlayerDataManager getTaskRegistry() {
        return taskRegistry;
    }

    public AnimationRegistry getAnimationRegistry() {
        return animationRegistry;
    }

    public PluginBootstrap getBootstrap() {
        return bootstrap;
    }

    public QueueGate getQueueGate() {
        return queueGate;
    }

    public ExecutorManager getExecutorManager() {
        return executorManager;
    }

    private static Alice instance;
    private static AliceAPI api;

    public int bootCount;
}
