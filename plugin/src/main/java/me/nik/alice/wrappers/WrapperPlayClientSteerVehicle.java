package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Client STEER_VEHICLE. Layout: floats 0 = sideways, 1 = forward; booleans 0 = jump, 1 = unmount. */
public class WrapperPlayClientSteerVehicle extends AbstractPacket {
    public WrapperPlayClientSteerVehicle(PacketContainer packet) {
        super(packet, PacketType.Play.Client.STEER_VEHICLE);
    }

    public float getSideways() {
        return handle.getFloats().read(0);
    }

    public float getForward() {
        return handle.getFloats().read(1);
    }

    public boolean isUnmount() {
        return handle.getBooleans().read(1);
    }
}
