// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.wrappers;

/** One entry of a player-info (tab list) packet. */
public final class PlayerInfoData {
    private final WrappedGameProfile profile;
    private final int latency;
    private final EnumWrappers.NativeGameMode gameMode;
    private final WrappedChatComponent displayName;

    public PlayerInfoData(WrappedGameProfile profile, int latency, EnumWrappers.NativeGameMode gameMode,
                          WrappedChatComponent displayName) {
        this.profile = profile;
        this.latency = latency;
        this.gameMode = gameMode;
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return "{profile=" + profile + ", latency=" + latency + ", gameMode=" + gameMode
                + ", displayName=" + displayName + "}";
    }
}
