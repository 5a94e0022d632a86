// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/** A player uses the item in hand (item is null for an empty hand). Cancelling it denies the item use. */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private static final HandlerList HANDLERS = new HandlerList();
    private final ItemStack item;
    private Event.Result useItemInHand = Event.Result.DEFAULT;

    public PlayerInteractEvent(Player player, ItemStack item) {
        super(player);
        this.item = item;
    }

    /** The type of the item in hand, AIR when the hand is empty. */
    public Material getMaterial() {
        return item == null ? Material.AIR : item.getType();
    }

    public Event.Result useItemInHand() {
        return useItemInHand;
    }

    @Override
    public boolean isCancelled() {
        return useItemInHand == Event.Result.DENY;
    }

    @Override
    public void setCancelled(boolean cancel) {
        useItemInHand = cancel ? Event.Result.DENY : Event.Result.DEFAULT;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
