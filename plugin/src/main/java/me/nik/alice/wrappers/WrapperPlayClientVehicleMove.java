package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Client VEHICLE_MOVE. Layout: doubles 0..2 = x,y,z; floats 0..1 = yaw,pitch. */
public class WrapperPlayClientVehicleMove extends AbstractPacket {
    public WrapperPlayClientVehicleMove(PacketContainer packet) {
        super(packet, PacketType.Play.Client.VEHICLE_MOVE);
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
}
