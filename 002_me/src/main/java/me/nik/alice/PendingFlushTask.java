/*
 * Watches the item catalog's pending queue and, when it holds entries and QueueChecker reports
 * ready, raises the catalog's flushing flag. A second repeating task then counts the shared
 * remaining value down once per period and clears the flag when the count reaches zero. It then
 * resets the count for the next cycle and stops itself. The static accessors let that inner task
 * read and change this instance's private state.
 */
package me.nik.alice;

import java.util.Queue;

import org.bukkit.scheduler.BukkitRunnable;
import me.nik.alice.PluginDataLoader.Environment;

public class PendingFlushTask extends BukkitRunnable {
    private static final int DECREMENT_STEP = 1;
    private static final long FLUSH_PERIOD = 20L;
    private final Alice plugin;
    /**
     * Countdown shared with the inner timer, starting from the configured QUEUE_GATE_DELAY.
     */
    private int remaining;

    static void clearPending(final PendingFlushTask pendingFlushTask) {
        pendingFlushTask.resetRemaining();
    }

    /**
     * Returns the value before subtracting, so 3 becomes 2 and 3 is returned.
     */
    static int decrementRemaining(final PendingFlushTask pendingFlushTask) {
        final int n = pendingFlushTask.remaining;
        pendingFlushTask.remaining = n - DECREMENT_STEP;
        return n;
    }

    public void run() {
        final Queue queue = this.plugin.getItemCatalog().getPendingQueue();
        if (queue.isEmpty()) {
            return;
        }
        if (!QueueChecker.isReady()) {
            return;
        }
        this.plugin.getItemCatalog().setFlushing(true);
        // With a delay of 2, runs at ticks 0, 20 and 40 decrement twice and then release on the
        // third.
        new BukkitRunnable() {
            @Override
            public void run() {
                // count down once per period before releasing the flag
                if (PendingFlushTask.getRemaining(PendingFlushTask.this) > 0) {
                    PendingFlushTask.decrementRemaining(PendingFlushTask.this);
                    return;
                }
                PendingFlushTask.getPlugin(PendingFlushTask.this).getItemCatalog().setFlushing(false);
                PendingFlushTask.clearPending(PendingFlushTask.this);
                cancel();
            }
        }.runTaskTimer(this.plugin, 0L, FLUSH_PERIOD);
    }

    static int getRemaining(final PendingFlushTask pendingFlushTask) {
        return pendingFlushTask.remaining;
    }

    private void resetRemaining() {
        // Called from the constructor and after each release, so every cycle waits the full
        // configured delay.
        this.remaining = Environment.QUEUE_GATE_DELAY.getInt();
    }

    public PendingFlushTask(final Alice plugin) {
        super();
        this.plugin = plugin;
        this.resetRemaining();
    }

    static Alice getPlugin(final PendingFlushTask pendingFlushTask) {
        return pendingFlushTask.plugin;
    }
}
