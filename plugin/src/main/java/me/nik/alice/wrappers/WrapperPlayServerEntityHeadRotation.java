package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Server ENTITY_HEAD_ROTATION. Layout: integers 0 = entity id; bytes 0 = head yaw (1/256 turns). */
public class WrapperPlayServerEntityHeadRotation extends AbstractPacket {
    public WrapperPlayServerEntityHeadRotation() {
        super(new PacketContainer(PacketType.Play.Server.ENTITY_HEAD_ROTATION), PacketType.Play.Server.ENTITY_HEAD_ROTATION);
    }

    public void setEntityID(int value) {
        handle.getIntegers().write(0, value);
    }

    /** The yaw in degrees, stored as an angle byte. */
    public void setHeadYaw(float degrees) {
        handle.getBytes().write(0, (byte) (degrees * 256.0F / 360.0F));
    }
}
