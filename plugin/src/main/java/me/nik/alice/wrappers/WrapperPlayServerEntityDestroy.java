package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Server ENTITY_DESTROY. Layout: integerArrays 0 = ids of the entities removed. */
public class WrapperPlayServerEntityDestroy extends AbstractPacket {
    public WrapperPlayServerEntityDestroy() {
        super(new PacketContainer(PacketType.Play.Server.ENTITY_DESTROY), PacketType.Play.Server.ENTITY_DESTROY);
    }

    public void setEntityIds(int[] value) {
        handle.getIntegerArrays().write(0, value);
    }
}
