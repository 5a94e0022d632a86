// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
    PlayerInventory getInventory();

    InventoryView getOpenInventory();

    /** Opens the inventory to the player and returns the view of it. */
    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    ItemStack getItemInHand();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean isBlocking();

    boolean isSleeping();
}
