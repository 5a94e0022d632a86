package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Server TRANSACTION. Layout: integers 0 = window id; shorts 0 = action number; booleans 0 = accepted. */
public class WrapperPlayServerTransaction extends AbstractPacket {
    public WrapperPlayServerTransaction() {
        this(new PacketContainer(PacketType.Play.Server.TRANSACTION));
    }

    public WrapperPlayServerTransaction(PacketContainer packet) {
        super(packet, PacketType.Play.Server.TRANSACTION);
    }

    public int getWindowId() {
        return handle.getIntegers().read(0);
    }

    public void setWindowId(int value) {
        handle.getIntegers().write(0, value);
    }

    public short getActionNumber() {
        return handle.getShorts().read(0);
    }

    public void setActionNumber(short value) {
        handle.getShorts().write(0, value);
    }

    public void setAccepted(boolean value) {
        handle.getBooleans().write(0, value);
    }
}
