package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/** Client CHAT. Layout: strings 0 = message. */
public class WrapperPlayClientChat extends AbstractPacket {
    public WrapperPlayClientChat(PacketContainer packet) {
        super(packet, PacketType.Play.Client.CHAT);
    }

    public String getMessage() {
        return handle.getStrings().read(0);
    }
}
