// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit;

/** Visual effects a world can play at a location. */
public enum Effect {
    MOBSPAWNER_FLAMES, FLAME, EXPLOSION_HUGE
}
