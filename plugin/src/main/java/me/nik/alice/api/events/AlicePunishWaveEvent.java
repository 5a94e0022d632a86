package me.nik.alice.api.events;

import java.util.Collection;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Called when a punish wave has punished the players queued for it. */
public class AlicePunishWaveEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final Collection<String> punishedPlayers;

    public AlicePunishWaveEvent(Collection<String> punishedPlayers) {
        this.punishedPlayers = punishedPlayers;
    }

    /** The names of the players the wave punished. */
    public Collection<String> getPunishedPlayers() {
        return punishedPlayers;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
