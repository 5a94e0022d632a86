// Stand-in for CrazyEnchantments' API: only the members this plug-in calls.
package me.badbones69.crazyenchantments.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Fired when a player's aura enchantment takes effect. */
public class AuraActiveEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();

    private final Player player;

    public AuraActiveEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
