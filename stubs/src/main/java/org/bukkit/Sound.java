// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit;

public enum Sound {
    EXPLODE
}
