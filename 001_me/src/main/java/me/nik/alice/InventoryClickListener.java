/*
 * Hands clicks on non-empty slots in MenuHolder-backed inventories to that holder's handleClick,
 * cancelling the click first; other inventories are left alone.
 */
package me.nik.alice;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class InventoryClickListener implements Listener {

	private static int cancelEvents;
	public static int state;
	/**
	 * When true, every click is ignored here.
	 */
	public static boolean disabled;

	static {
		// Integer.reverse(Integer.MIN_VALUE) == 1, so clicks on menu items are cancelled
		cancelEvents = Integer.reverse(Integer.MIN_VALUE);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (disabled) {
			return;
		}

		InventoryHolder holder = event.getInventory().getHolder();
		// Other inventories keep their normal click behaviour.
		if (!(holder instanceof MenuHolder)) {
			return;
		}

		ItemStack currentItem = event.getCurrentItem();
		if (currentItem == null) {
			return;
		}

		// Clicks on empty (AIR) slots are neither cancelled nor forwarded.
		if (event.getCurrentItem().getType() != Material.AIR) {
			// Cancelling first means the holder receives an event already marked cancelled.
			event.setCancelled(cancelEvents != 0);
			MenuHolder menuHolder = (MenuHolder) holder;
			menuHolder.handleClick(event);
		}
	}
}
