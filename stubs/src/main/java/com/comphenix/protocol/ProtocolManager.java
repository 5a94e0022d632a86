// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** Holds the packet listeners and sends server packets through them. */
public final class ProtocolManager {
    private final List<PacketAdapter> listeners = new CopyOnWriteArrayList<>();

    ProtocolManager() {
    }

    public void addPacketListener(PacketAdapter listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePacketListeners(Plugin plugin) {
        listeners.removeIf(l -> l.getPlugin() == plugin);
    }

    /** The player's client protocol version, as the stand-in server reports it. */
    public int getProtocolVersion(Player player) {
        return StandInHooks.getProtocolVersion(player);
    }

    /** Runs the sending listeners on the packet, then, unless one cancelled it, sends it to the player. */
    public void sendServerPacket(Player player, PacketContainer packet) {
        StandInHooks.sendServerPacket(player, packet);
    }

    /** The listeners for the given type, by priority, in the order they were added within one priority. */
    List<PacketAdapter> listenersFor(PacketType type) {
        List<PacketAdapter> result = new ArrayList<>();
        for (PacketAdapter listener : listeners) {
            if (listener.getTypes().contains(type)) {
                result.add(listener);
            }
        }
        result.sort(Comparator.comparing(PacketAdapter::getPriority));
        return result;
    }
}
