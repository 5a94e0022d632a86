// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    Block getBlockAt(Location location);

    /** The highest non-empty block in the column of the location. */
    Block getHighestBlockAt(Location location);

    <T> void playEffect(Location location, Effect effect, T data);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
