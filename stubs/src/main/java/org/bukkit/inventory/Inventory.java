// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    InventoryHolder getHolder();

    void setItem(int index, ItemStack item);

    /** Puts the items in the first free slots; returns, by argument index, the ones that did not fit. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    void clear();

    void setMaxStackSize(int size);
}
