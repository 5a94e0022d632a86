/*
 * Finds a player's client protocol version through whichever of ViaVersion, ProtocolSupport or
 * ProtocolLib is enabled. When the class loads, it works out array indexes and seeds by bit
 * rotation and reversal and fills pluginNames. It then asks Bukkit's plugin manager once for each
 * plugin and stores the answers in three final flags. getClientVersion reads only those flags, so
 * it does not notice plugins enabled or disabled later.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.ProtocolLibrary;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import protocolsupport.api.ProtocolSupportAPI;

import us.myles.ViaVersion.api.Via;

public final class ProtocolHelper {
	private static String[] pluginNames;
	private static final boolean viaVersionEnabled, protocolLibEnabled, protocolSupportEnabled;

	public static boolean bypassed;
	public static int phase;

	private static int pluginNameCount;
	private static int viaIndex;
	private static int protocolSupportIndex;
	private static int protocolLibNameIndex;
	private static int viaNameIndex;
	private static int protocolSupportNameIndex;
	private static int lastNameIndex;
	private static int nameSeed;
	private static int versionNameConst;
	private static int versionNameConst2;

	static {
		// array indexes and decoding keys, stored as bit rotations
		pluginNameCount = (0x180000 >>> 211 | 0x180000 << (-211 & 31)) & ~0; viaIndex = (0x0 >>> 201 | 0x0 << (-201 & 31)) & ~0;

		viaNameIndex = (0x0 >>> 29 | 0x0 << (-29 & 31)) & ~0;

		// Reversing the bits of 0x80000000 gives 1, so ProtocolSupport is looked up by the second
		// name.
		protocolSupportIndex = Integer.reverse(0x80000000);

		// 0x400000 is 2 to the 22nd; rotating it right by 213 & 31 = 21 leaves 2, the third slot.
		protocolLibNameIndex = (0x400000 >>> 213 | 0x400000 << (-213 & 31)) & ~0;

		protocolSupportNameIndex = (0x400000 >>> 214 | 0x400000 << (-214 & 31)) & ~0;

		nameSeed = Integer.reverse(757269381);
		lastNameIndex = Integer.reverse(0x40000000);

		versionNameConst = (44828152 >>> 48 | 44828152 << (-48 & 31)) & ~0;

		versionNameConst2 = -882095766 >>> 226 | -882095766 << (-226 & 31);

		// This must run before the isPluginEnabled calls below, since they index into pluginNames.
		loadPluginNames();

		viaVersionEnabled = Bukkit.getPluginManager().isPluginEnabled(pluginNames[viaIndex]);
		protocolSupportEnabled = Bukkit.getPluginManager().isPluginEnabled(pluginNames[protocolSupportIndex]);

		protocolLibEnabled = Bukkit.getPluginManager().isPluginEnabled(pluginNames[protocolLibNameIndex]);
	}

	private ProtocolHelper() {
	}

	// Resolves the client version through the first enabled protocol plugin
	public static Condition getClientVersion(Player player) {
		// A null player gets DEFAULT before any plugin API is touched.
		if (player == null) {
			return Condition.DEFAULT;
		} else
			if (viaVersionEnabled)
			{ return Condition.fromProtocolVersion(Via.getAPI().getPlayerVersion(player)); }
			else if (protocolSupportEnabled)
			{
				// ProtocolSupport returns a version object, so its numeric id is what is passed
				// on.
				return Condition.fromProtocolVersion(ProtocolSupportAPI.getProtocolVersion(player).getId());
			} else if (protocolLibEnabled)
			{ return Condition.fromProtocolVersion(ProtocolLibrary.getProtocolManager().getProtocolVersion(player)); }
			else return Condition.DEFAULT;
	}

	// plugin names are decoded once at class load
	private static void loadPluginNames() {
		// pluginNameCount is 0x180000 rotated right by 19, which is 3, covering slots 0 to 2.
		String[] names = new String[pluginNameCount];

		names[viaNameIndex] = MicrometerMetricsTracker$h5.UL("", nameSeed);

		names[protocolSupportNameIndex] = MicrometerMetricsTracker$h5.UL("", versionNameConst);

		names[lastNameIndex] = MicrometerMetricsTracker$h5.UL("", versionNameConst2);

		pluginNames = names;
	}

}
