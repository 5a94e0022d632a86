// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.block;

import java.util.Collection;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public interface Block {
    Material getType();

    BlockData getBlockData();

    World getWorld();

    int getY();

    Location getLocation();

    /** What breaking the block with the tool (null for the hand) drops. */
    Collection<ItemStack> getDrops(ItemStack tool);

    /** Whether the block is air. */
    boolean isEmpty();

    /** The neighbour on that face. */
    Block getRelative(BlockFace face);

    /** The face of this block that block touches, or null when they are not neighbours. */
    BlockFace getFace(Block block);
}
