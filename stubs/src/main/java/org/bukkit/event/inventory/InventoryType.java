// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, ANVIL, CRAFTING
}
