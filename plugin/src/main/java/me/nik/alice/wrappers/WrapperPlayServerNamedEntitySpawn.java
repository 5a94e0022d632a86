package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import java.util.UUID;

import org.bukkit.util.Vector;

/** Server NAMED_ENTITY_SPAWN. Layout: integers 0 = entity id; uuids 0 = player UUID; doubles 0..2 = x,y,z; bytes 0..1 = yaw,pitch (1/256 turns). */
public class WrapperPlayServerNamedEntitySpawn extends AbstractPacket {
    public WrapperPlayServerNamedEntitySpawn() {
        super(new PacketContainer(PacketType.Play.Server.NAMED_ENTITY_SPAWN), PacketType.Play.Server.NAMED_ENTITY_SPAWN);
    }

    public void setEntityID(int value) {
        handle.getIntegers().write(0, value);
    }

    public void setPlayerUUID(UUID value) {
        handle.getUUIDs().write(0, value);
    }

    public void setPosition(Vector position) {
        handle.getDoubles().write(0, position.getX());
        handle.getDoubles().write(1, position.getY());
        handle.getDoubles().write(2, position.getZ());
    }
}
