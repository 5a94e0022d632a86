// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.entity.Player;

/** A packet on its way from or to a player, handed to each packet listener in turn. */
public class PacketEvent {
    private final Player player;
    private final PacketContainer packet;
    private boolean cancelled;

    public PacketEvent(Player player, PacketContainer packet) {
        this.player = player;
        this.packet = packet;
    }

    public Player getPlayer() {
        return player;
    }

    public PacketContainer getPacket() {
        return packet;
    }

    public PacketType getPacketType() {
        return packet.getType();
    }

    /** Whether the player is only a stand-in for a connection still logging in; never so here. */
    public boolean isPlayerTemporary() {
        return false;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
