/*
 * Wraps the Bukkit scheduler so that each task, whether async or on the main thread, and whether
 * run once, delayed or repeating, is registered under the Alice plugin instance. While the shared
 * disabled flag is set, each method returns null instead of scheduling anything.
 */
package me.nik.alice;

import lombok.experimental.UtilityClass;
import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

@UtilityClass
public class AsyncScheduler {
    /**
     * When true, every method here returns null, so callers must handle a null task.
     */
    public boolean disabled;
    public int phase;

    public BukkitTask runAsync(Runnable runnable) {
        if (disabled || disabled) return null;
        return Bukkit.getScheduler().runTaskAsynchronously(Alice.getInstance(), runnable);
    }

    public BukkitTask runAsyncLater(Runnable runnable, long delay) {
        if (disabled || disabled) return null;
        return Bukkit.getScheduler().runTaskLaterAsynchronously(Alice.getInstance(), runnable, delay);
    }

    /**
     * The delay and period are in server ticks, as the Bukkit scheduler takes them.
     */
    public BukkitTask runAsyncTimer(Runnable runnable, long delay, long period) {
        if (disabled || disabled) return null;
        return Bukkit.getScheduler().runTaskTimerAsynchronously(Alice.getInstance(), runnable, delay, period);
    }

    public BukkitTask runSync(Runnable runnable) {
        if (disabled) return null;
        if (disabled) return null;
        return Bukkit.getScheduler().runTask(Alice.getInstance(), runnable);
    }

    public BukkitTask runSyncLater(Runnable runnable, long delay) {
        if (disabled || disabled) return null;
        return Bukkit.getScheduler().runTaskLater(Alice.getInstance(), runnable, delay);
    }

    public BukkitTask runSyncTimer(Runnable runnable, long delay, long period) {
        if (disabled || disabled) return null;
        return Bukkit.getScheduler().runTaskTimer(Alice.getInstance(), runnable, delay, period);
    }
}
