package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.util.Vector;

/** Server ENTITY_TELEPORT. Layout: integers 0 = entity id; doubles 0..2 = x,y,z; bytes 0..1 = yaw,pitch (1/256 turns); booleans 0 = onGround. */
public class WrapperPlayServerEntityTeleport extends AbstractPacket {
    public WrapperPlayServerEntityTeleport() {
        super(new PacketContainer(PacketType.Play.Server.ENTITY_TELEPORT), PacketType.Play.Server.ENTITY_TELEPORT);
    }

    public void setEntityID(int value) {
        handle.getIntegers().write(0, value);
    }

    public void setPos(Vector position) {
        handle.getDoubles().write(0, position.getX());
        handle.getDoubles().write(1, position.getY());
        handle.getDoubles().write(2, position.getZ());
    }

    public void setOnGround(boolean value) {
        handle.getBooleans().write(0, value);
    }
}
