package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Client POSITION. Layout: doubles 0..2 = x,y,z; booleans 0 = onGround. */
public class WrapperPlayClientPosition extends AbstractPacket {
    public WrapperPlayClientPosition(PacketContainer packet) {
        super(packet, PacketType.Play.Client.POSITION);
    }

    public double getX() {
        return handle.getDoubles().read(0);
    }

    public double getY() {
        return handle.getDoubles().read(1);
    }

    public double getZ() {
        return handle.getDoubles().read(2);
    }

    public boolean getOnGround() {
        return handle.getBooleans().read(0);
    }
}
