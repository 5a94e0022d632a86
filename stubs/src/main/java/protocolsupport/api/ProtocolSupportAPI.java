// Stand-in for ProtocolSupport's API: only the members this plug-in calls.
package protocolsupport.api;

import com.comphenix.protocol.StandInHooks;

import org.bukkit.entity.Player;

/** Tells the protocol version of each player's client (the stand-in server sets it, see StandInHooks). */
public final class ProtocolSupportAPI {
    private ProtocolSupportAPI() {
    }

    public static ProtocolVersion getProtocolVersion(Player player) {
        return new ProtocolVersion(StandInHooks.getProtocolVersion(player));
    }
}
