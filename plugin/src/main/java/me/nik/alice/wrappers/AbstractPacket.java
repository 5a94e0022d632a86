package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import java.util.Arrays;

import org.bukkit.entity.Player;

/** Base of the packet wrappers: the wrapped packet, checked to be of an expected type, and sending it. */
public abstract class AbstractPacket {
    protected final PacketContainer handle;

    protected AbstractPacket(PacketContainer handle, PacketType... types) {
        if (handle == null) {
            throw new IllegalArgumentException("Packet handle cannot be null");
        }
        if (!Arrays.asList(types).contains(handle.getType())) {
            throw new IllegalArgumentException(handle.getType() + " is not a packet of type " + Arrays.toString(types));
        }
        this.handle = handle;
    }

    /** Sends this (server) packet to the player, through the packet listeners. */
    public void sendPacket(Player receiver) {
        ProtocolLibrary.getProtocolManager().sendServerPacket(receiver, handle);
    }
}
