// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/** What a player has open: their own inventory (CRAFTING) when nothing else is. */
public interface InventoryView {
    InventoryType getType();
}
