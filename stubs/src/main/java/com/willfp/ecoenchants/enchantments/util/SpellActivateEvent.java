// Stand-in for EcoEnchants' API: only the members this plug-in calls.
package com.willfp.ecoenchants.enchantments.util;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Fired when a player's spell enchantment activates. */
public class SpellActivateEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();

    private final Player player;

    public SpellActivateEvent(Player player) {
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
