package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;

/** Client CLIENT_COMMAND. Layout: clientCommands 0 = action. */
public class WrapperPlayClientClientCommand extends AbstractPacket {
    public WrapperPlayClientClientCommand(PacketContainer packet) {
        super(packet, PacketType.Play.Client.CLIENT_COMMAND);
    }

    public EnumWrappers.ClientCommand getAction() {
        return handle.getClientCommands().read(0);
    }
}
