// Stand-in for ViaVersion's API: only the members this plug-in calls.
package us.myles.ViaVersion.api;

import com.comphenix.protocol.StandInHooks;

import org.bukkit.entity.Player;

/** Tells the protocol version of each player's client (the stand-in server sets it, see StandInHooks). */
public final class ViaAPI {
    ViaAPI() {
    }

    public int getPlayerVersion(Player player) {
        return StandInHooks.getProtocolVersion(player);
    }
}
