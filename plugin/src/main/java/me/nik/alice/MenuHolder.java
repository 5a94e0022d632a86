package me.nik.alice;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Base of every menu (002 calls it BaseMenu): the menu is the holder of its own inventory, so
 * {@link InventoryClickListener} can tell a menu's inventory apart and hand it the click.
 */
public abstract class MenuHolder implements InventoryHolder {

    protected final PlayerHolder playerHolder;
    protected final Alice plugin;
    protected Inventory inventory;
    protected int page;

    public MenuHolder(PlayerHolder playerHolder, Alice plugin) {
        this.playerHolder = playerHolder;
        this.plugin = plugin;
    }

    protected abstract String getTitle();

    protected abstract int getSize();

    /** Puts the menu's items into {@link #inventory}. */
    protected abstract void populate();

    protected abstract void onClick(InventoryClickEvent event);

    /** Called by the click listener for a click on an item of this menu (the click is already cancelled). */
    public void handleClick(InventoryClickEvent event) {
        onClick(event);
    }

    /** Builds the inventory anew (title, size, items of the current page) and shows it to the player. */
    public void open() {
        this.inventory = Bukkit.createInventory(this, getSize(), getTitle());
        populate();
        this.playerHolder.getPlayer().openInventory(this.inventory);
    }

    @Override
    public Inventory getInventory() {
        return this.inventory;
    }

    protected ItemStack createItem(Material material, int amount, String name, List<String> lore) {
        ItemStack item = new ItemStack(material, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        if (lore != null) {
            meta.setLore(lore);
        }
        item.setItemMeta(meta);
        return item;
    }
}
