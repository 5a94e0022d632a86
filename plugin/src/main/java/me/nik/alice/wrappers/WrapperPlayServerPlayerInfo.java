package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;

import java.util.List;

/** Server PLAYER_INFO. Layout: playerInfoActions 0 = action; playerInfoDataLists 0 = entries. */
public class WrapperPlayServerPlayerInfo extends AbstractPacket {
    public WrapperPlayServerPlayerInfo() {
        super(new PacketContainer(PacketType.Play.Server.PLAYER_INFO), PacketType.Play.Server.PLAYER_INFO);
    }

    public void setAction(EnumWrappers.PlayerInfoAction value) {
        handle.getPlayerInfoAction().write(0, value);
    }

    public void setData(List<PlayerInfoData> value) {
        handle.getPlayerInfoDataLists().write(0, value);
    }
}
