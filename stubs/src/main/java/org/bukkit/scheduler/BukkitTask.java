// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.scheduler;

/** A scheduled task. */
public interface BukkitTask {
    /** Stops the task: it does not run again (a run in progress finishes). */
    void cancel();
}
