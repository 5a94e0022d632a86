// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

/**
 * A packet listener of a plug-in for a set of packet types: client types reach
 * {@link #onPacketReceiving}, server types {@link #onPacketSending}. Register it with
 * {@code ProtocolLibrary.getProtocolManager().addPacketListener(...)}.
 */
public abstract class PacketAdapter {
    protected Plugin plugin;
    private final ListenerPriority priority;
    private final Set<PacketType> types;

    public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {
        this(plugin, priority, Arrays.asList(types));
    }

    public PacketAdapter(Plugin plugin, ListenerPriority priority, Iterable<? extends PacketType> types) {
        this.plugin = plugin;
        this.priority = priority;
        Set<PacketType> set = new LinkedHashSet<>();
        for (PacketType type : types) {
            set.add(type);
        }
        this.types = Collections.unmodifiableSet(set);
    }

    public void onPacketReceiving(PacketEvent event) {
    }

    public void onPacketSending(PacketEvent event) {
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public ListenerPriority getPriority() {
        return priority;
    }

    /** The packet types this listener was made for, client and server ones together. */
    public Set<PacketType> getTypes() {
        return types;
    }
}
