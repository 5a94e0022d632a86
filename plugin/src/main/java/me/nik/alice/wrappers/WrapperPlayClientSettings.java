package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Client SETTINGS. Layout: strings 0 = locale; integers 0 = view distance, 1 = displayed skin parts (bit mask). */
public class WrapperPlayClientSettings extends AbstractPacket {
    public WrapperPlayClientSettings(PacketContainer packet) {
        super(packet, PacketType.Play.Client.SETTINGS);
    }

    public int getDisplayedSkinParts() {
        return handle.getIntegers().read(1);
    }
}
