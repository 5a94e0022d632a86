package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;

/** Client BLOCK_DIG. Layout: blockPositions 0 = block location; playerDigTypes 0 = status. */
public class WrapperPlayClientBlockDig extends AbstractPacket {
    public WrapperPlayClientBlockDig(PacketContainer packet) {
        super(packet, PacketType.Play.Client.BLOCK_DIG);
    }

    public BlockPosition getLocation() {
        return handle.getBlockPositionModifier().read(0);
    }

    public EnumWrappers.PlayerDigType getStatus() {
        return handle.getPlayerDigTypes().read(0);
    }
}
