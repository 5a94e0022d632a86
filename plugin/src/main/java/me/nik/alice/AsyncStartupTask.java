package me.nik.alice;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * The start-up work that may run off the main thread (the ASYNC_STARTUP_TASK setting): loading the
 * violation log file, which also drops the records older than the kept days.
 */
public class AsyncStartupTask extends BukkitRunnable {

    private final Alice plugin;

    public AsyncStartupTask(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        plugin.getLogManager().getWorker().start();
    }
}
