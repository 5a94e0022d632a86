// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A placement that sets more than one block (a bed, a door); listeners of BlockPlaceEvent get it too. */
public class BlockMultiPlaceEvent extends BlockPlaceEvent {
    public BlockMultiPlaceEvent(Block placedBlock, Block placedAgainst, ItemStack itemInHand, Player player) {
        super(placedBlock, placedAgainst, itemInHand, player);
    }
}
