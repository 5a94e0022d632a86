// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.inventory;

/** What owns an inventory (a player, a block, or a plug-in's menu). */
public interface InventoryHolder {
    Inventory getInventory();
}
