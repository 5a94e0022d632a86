package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Server ENTITY_VELOCITY. Layout: integers 0 = entity id, 1..3 = velocity x,y,z in 1/8000 blocks per tick. */
public class WrapperPlayServerEntityVelocity extends AbstractPacket {
    public WrapperPlayServerEntityVelocity(PacketContainer packet) {
        super(packet, PacketType.Play.Server.ENTITY_VELOCITY);
    }

    public int getEntityID() {
        return handle.getIntegers().read(0);
    }

    /** In blocks per tick. */
    public double getVelocityX() {
        return handle.getIntegers().read(1) / 8000.0D;
    }

    public double getVelocityY() {
        return handle.getIntegers().read(2) / 8000.0D;
    }

    public double getVelocityZ() {
        return handle.getIntegers().read(3) / 8000.0D;
    }
}
