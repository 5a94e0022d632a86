// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.block.data;

/** The state of a block beyond its type. */
public interface BlockData {
}
