package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Client LOOK. Layout: floats 0..1 = yaw,pitch; booleans 0 = onGround. */
public class WrapperPlayClientLook extends AbstractPacket {
    public WrapperPlayClientLook(PacketContainer packet) {
        super(packet, PacketType.Play.Client.LOOK);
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
