package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Client POSITION_LOOK. Layout: doubles 0..2 = x,y,z; floats 0..1 = yaw,pitch; booleans 0 = onGround. */
public class WrapperPlayClientPositionLook extends AbstractPacket {
    public WrapperPlayClientPositionLook(PacketContainer packet) {
        super(packet, PacketType.Play.Client.POSITION_LOOK);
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

    public float getYaw() {
        return handle.getFloats().read(0);
    }

    public float getPitch() {
        return handle.getFloats().read(1);
    }

    public boolean getOnGround() {
        return handle.getBooleans().read(0);
    }
}
