// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Tasks by tick: sync ones run on the main thread when {@link #tick()} reaches them, async ones are
 * handed to a pool then (an async task with no delay starts at once). A repeating async task is not
 * started again while its last run is still going.
 */
final class StandInScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1);
    private final AtomicInteger threads = new AtomicInteger(1);
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Async task thread #" + threads.getAndIncrement());
        t.setDaemon(true);
        return t;
    });
    private volatile long currentTick;

    final class Task implements BukkitTask {
        final int id = ids.getAndIncrement();
        final Plugin plugin;
        final Runnable body;
        final boolean async;
        final long period;
        long nextTick;
        volatile boolean cancelled;
        final AtomicBoolean running = new AtomicBoolean();

        Task(Plugin plugin, Runnable body, boolean async, long nextTick, long period) {
            this.plugin = plugin;
            this.body = body;
            this.async = async;
            this.nextTick = nextTick;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        void runNow() {
            if (!running.compareAndSet(false, true)) {
                return;
            }
            try {
                body.run();
            } catch (Throwable t) {
                Logger.getLogger("Server").log(Level.WARNING, "Task #" + id + " for "
                        + (plugin == null ? "the server" : plugin.getName()) + " generated an exception", t);
            } finally {
                running.set(false);
            }
        }
    }

    long currentTick() {
        return currentTick;
    }

    /** Next tick: runs the sync tasks due, starts the async ones due. Main thread only. */
    void tick() {
        long tick = ++currentTick;
        List<Task> due = new ArrayList<>();
        synchronized (tasks) {
            tasks.removeIf(t -> t.cancelled);
            for (Task t : tasks) {
                if (t.nextTick <= tick) {
                    due.add(t);
                    if (t.period > 0) {
                        t.nextTick = tick + t.period;
                    } else {
                        t.cancelled = true;
                    }
                }
            }
        }
        for (Task t : due) {
            if (t.async) {
                if (!t.running.get()) {
                    pool.execute(t::runNow);
                }
            } else if (t.plugin == null || t.plugin.isEnabled()) {
                t.runNow();
            }
        }
    }

    /** delay in ticks (at least 1); period in ticks, or 0 for a task that runs once. */
    private Task schedule(Plugin plugin, Runnable body, boolean async, long delay, long period) {
        if (plugin != null && !plugin.isEnabled()) {
            throw new IllegalStateException("Plugin " + plugin.getName() + " attempted to register a task while disabled");
        }
        Task t = new Task(plugin, body, async, currentTick + Math.max(1, delay), period);
        synchronized (tasks) {
            tasks.add(t);
        }
        return t;
    }

    /** The server's own delayed action, on the main thread. */
    void later(long delay, Runnable body) {
        schedule(null, body, false, delay, 0);
    }

    void shutdown() {
        synchronized (tasks) {
            tasks.forEach(Task::cancel);
            tasks.clear();
        }
        pool.shutdown();
        try {
            if (!pool.awaitTermination(5, TimeUnit.SECONDS)) {
                Logger.getLogger("Server").warning("Async tasks still running after 5 seconds; leaving them");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, false, 1, 0);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        Task t = new Task(plugin, task, true, currentTick, 0);
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin " + plugin.getName() + " attempted to register a task while disabled");
        }
        pool.execute(() -> {
            if (!t.cancelled) {
                t.runNow();
            }
        });
        return t;
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, false, delay, 0);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return delay <= 0 ? runTaskAsynchronously(plugin, task) : schedule(plugin, task, true, delay, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, false, delay, Math.max(1, period));
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, true, delay, Math.max(1, period));
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        synchronized (tasks) {
            for (Task t : tasks) {
                if (t.plugin == plugin) {
                    t.cancel();
                }
            }
        }
    }
}
