// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.event;

public enum EventPriority {
    NORMAL, HIGH, HIGHEST, MONITOR
}
