// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getBoots();

    ItemStack getChestplate();

    ItemStack[] getArmorContents();

    ItemStack getItemInMainHand();

    int getHeldItemSlot();

    void setHeldItemSlot(int slot);
}
