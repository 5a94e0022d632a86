package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;

/** Client ENTITY_ACTION. Layout: integers 0 = entity id, 1 = jump boost; playerActions 0 = action. */
public class WrapperPlayClientEntityAction extends AbstractPacket {
    public WrapperPlayClientEntityAction(PacketContainer packet) {
        super(packet, PacketType.Play.Client.ENTITY_ACTION);
    }

    public EnumWrappers.PlayerAction getAction() {
        return handle.getPlayerActions().read(0);
    }
}
