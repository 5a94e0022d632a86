package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Client TRANSACTION. Layout: integers 0 = window id; shorts 0 = action number; booleans 0 = accepted. */
public class WrapperPlayClientTransaction extends AbstractPacket {
    public WrapperPlayClientTransaction(PacketContainer packet) {
        super(packet, PacketType.Play.Client.TRANSACTION);
    }

    public int getWindowId() {
        return handle.getIntegers().read(0);
    }

    public short getActionNumber() {
        return handle.getShorts().read(0);
    }
}
