// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.block.data;

public interface Waterlogged extends BlockData {
    boolean isWaterlogged();
}
