package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

/** Server CHAT. Layout: chatComponents 0 = message; chatTypes 0 = position (CHAT). */
public class WrapperPlayServerChat extends AbstractPacket {
    public WrapperPlayServerChat() {
        super(new PacketContainer(PacketType.Play.Server.CHAT), PacketType.Play.Server.CHAT);
    }

    public void setMessage(WrappedChatComponent value) {
        handle.getChatComponents().write(0, value);
    }

    public void setChatType(EnumWrappers.ChatType type) {
        handle.getChatTypes().write(0, type);
    }
}
