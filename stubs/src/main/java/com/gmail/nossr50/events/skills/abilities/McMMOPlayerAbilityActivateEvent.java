// Stand-in for mcMMO's API: only the members this plug-in calls.
package com.gmail.nossr50.events.skills.abilities;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Fired when a player activates a super ability. */
public class McMMOPlayerAbilityActivateEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();

    private final Player player;

    public McMMOPlayerAbilityActivateEvent(Player player) {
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
