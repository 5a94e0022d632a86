package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Server EXPLOSION. Layout: doubles 0..2 = x,y,z; floats 0 = radius, 1..3 = velocity given to the player x,y,z in blocks per tick. */
public class WrapperPlayServerExplosion extends AbstractPacket {
    public WrapperPlayServerExplosion(PacketContainer packet) {
        super(packet, PacketType.Play.Server.EXPLOSION);
    }

    public float getPlayerVelocityX() {
        return handle.getFloats().read(1);
    }

    public float getPlayerVelocityY() {
        return handle.getFloats().read(2);
    }

    public float getPlayerVelocityZ() {
        return handle.getFloats().read(3);
    }
}
