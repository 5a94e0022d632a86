/*
 * Hands out single-thread executors while a running count is below a cap. Past the cap, callers
 * share the executor of a randomly chosen CheckContext. The count rises by one per new executor
 * and falls by one on each player quit, never below zero. The constructor registers the instance
 * as a listener for quit events.
 */
package me.nik.alice;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.nik.alice.PluginDataLoader.Environment;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class ExecutorManager implements Listener {

    private final Alice plugin;
    private final int maxThreads;
    private int activeCount;

    public ExecutorManager(Alice plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);

        int configThreads = Environment.MAX_THREADS.asInt();

        // A positive setting is used as is. Otherwise the cap is the core count shifted left by 2,
        // so 8 cores give a cap of 32.
        maxThreads = configThreads > 0
                ? configThreads
                : Runtime.getRuntime().availableProcessors() << coreShift;
    }

    public ExecutorService acquireExecutor() {
        // Each call under the cap adds one and returns a new executor, which the caller then owns.
        if (activeCount < maxThreads) {
            activeCount += stepSize;
            return Executors.newSingleThreadExecutor();
        }
        // Once the cap is reached, share the executor of an existing entry
        Collection collection = plugin.getTaskRegistry().getPlayerData().values();
        // If no entry comes back, a new executor is made without raising activeCount, so more
        // executors can exist than the count shows.
        CheckContext targetData = (CheckContext) ServerHelper.randomElement(collection);
        return targetData != null
                ? targetData.getExecutor()
                : Executors.newSingleThreadExecutor();
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerQuit(PlayerQuitEvent event) {
        // The count is lowered for any quitting player, whichever executor that player used. At 0
        // it stays at 0.
        activeCount = Math.max(minCount, activeCount - decayAmount);
    }

    private static final int coreShift = 2;

    private static final int stepSize = 1;
    private static final int minCount = 0;
    private static final int decayAmount = 1;
}
