/*
 * Reports a player's client protocol version as a PlayerAttribute, taken from one of three
 * protocol plugins that may be installed on the server. A static initializer first decodes three
 * plugin names, then records once at class load whether each plugin is enabled. getClientVersion
 * reads those fixed flags, asks the first enabled source and falls back to DEFAULT.
 */
package me.nik.alice;

import com.comphenix.protocol.ProtocolLibrary;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import protocolsupport.api.ProtocolSupportAPI;

import us.myles.ViaVersion.api.Via;

public final class ProtocolVersionDetector {
    private static final boolean viaVersionEnabled;
    private static final boolean protocolSupportEnabled;
    private static final boolean protocolLibEnabled;

    private static String[] pluginNames;

    static {
        // Must run before the checks below, because they index pluginNames, which stays null until
        // this call fills it.
        initPluginNames();

        final PluginManager pluginManager = Bukkit.getPluginManager();
        
        // The flags are set only here, so a plugin enabled after this class loads is never seen.
        viaVersionEnabled = pluginManager.isPluginEnabled(pluginNames[0]);

        final PluginManager pluginManager2 = Bukkit.getPluginManager();
        
        protocolSupportEnabled = pluginManager2.isPluginEnabled(pluginNames[1]);

        final PluginManager pluginManager3 = Bukkit.getPluginManager();
        
        protocolLibEnabled = pluginManager3.isPluginEnabled(pluginNames[2]);
    }

    private ProtocolVersionDetector() {
    }

    /**
     * The first enabled source decides the version, checked in the order Via, ProtocolSupport,
     * then ProtocolLib. A null player, or none enabled, gives DEFAULT.
     */
    public static PlayerAttribute getClientVersion(final Player ply) {
        if (ply == null){
            return PlayerAttribute.DEFAULT;
        }

        if (viaVersionEnabled) {
            return PlayerAttribute.fromVersion(Via.getAPI().getPlayerVersion(ply));
        }

        if (protocolSupportEnabled) {
            // ProtocolSupport gives a version object rather than a number, so its numeric id is
            // what reaches fromVersion.
            return PlayerAttribute.fromVersion(
            			ProtocolSupportAPI.getProtocolVersion(ply)
            			.getId()
            			);
        }

        if (protocolLibEnabled) {
            return PlayerAttribute.fromVersion(ProtocolLibrary.getProtocolManager().getProtocolVersion(ply));
        }

        return PlayerAttribute.DEFAULT;
    }

    // Decodes the names of the plugins checked for at class load
    private static void initPluginNames() {
        // Three slots, one for each enabled flag set in the static block.
        pluginNames = new String[3];
        pluginNames[0] = StringDecoder.decode("\ubc0e\ufe62\ubc39\ub06e\ubc3d\ufe79\ubc2b\ub051\ubc37\ufe65", Integer.rotateRight(2008622406, 5));
        pluginNames[1] = StringDecoder.decode("\u7a76\u3807\u7a49\u7632\u7a49\u3816\u7a49\u762a\u7a75\u3800\u7a56\u7636\u7a49\u3807\u7a52", Integer.rotateRight(1425377295, 24));
        pluginNames[2] = StringDecoder.decode("\u633e\u214f\u6301\u6f7a\u6301\u215e\u6301\u6f62\u6322\u2154\u630c", Integer.reverse(946365602));
    }
}
