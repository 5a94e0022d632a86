/*
 * Builds a server status text from a template and sends it to whoever ran the command.
 * Messages.STATUS supplies the template; its placeholders are replaced by the prefix, Bukkit's
 * version, two system properties, GameClock's rate, the processor count, free and total memory,
 * and the plugin count. The placeholder and property names live in a static String array that
 * initStrings fills once during class initialization, and every override that reads the array
 * depends on that. The public static disabled flag makes each override return early, and a state
 * of 1 or 2 makes the constructor and initStrings loop forever.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import unnamed.AccessDeniedError;

public class StatusCommand extends CommandBase {
	
	/**
	 * Read by the constructor and initStrings; the values 1 and 2 cause an endless loop, and any
	 * other value, including the default 0, lets both finish.
	 */
	public static int state;
	
	/**
	 * When true, execute sends nothing, the String getters return null, isPlayerOnly returns true
	 * and getMaxArgs returns a fixed number.
	 */
	public static boolean disabled;

	/**
	 * These int fields are constants built from shifts, rotations and Integer.reverse; most are
	 * used either as an index into messages or as a key handed to StringDecoder.decode, so
	 * changing one changes which string a method reads.
	 */
	private static int nameIdx = (0 >>> 181 | 0 << -181) & ~0;
	private static int descriptionIdx = 536870912 >>> 61 | 536870912 << -61;
	private static int usageIdx = Integer.reverse(1073741824);
	private static int idValue = Integer.reverse(Integer.MIN_VALUE);
	private static int enabledIdx = 1048576 >>> 52 | 1048576 << ~52 + 1;
	private static int placeholderVersionIdx = (25165824 >>> 23 | 25165824 << -23) & ~0;
	private static int versionIdx = (4194304 >>> 84 | 4194304 << -84) & ~0;
	private static int osNameKeyIdx = Integer.reverse(-1610612736);
	private static int osArchIdx = Integer.reverse(1610612736);
	private static int jvmIdx = 917504 >>> 145 | 917504 << -145;
	private static int cpuCountIdx = Integer.reverse(268435456);
	private static int cpuKeyIdx = Integer.reverse(-1879048192);
	private static int osNameIdx = 327680 >>> 79 | 327680 << ~79 + 1;
	private static int usedMemIdx = 46137344 >>> 150 | 46137344 << -150;
	/**
	 * Built by the same expression as totalMemDivisor, so free and total memory are scaled alike.
	 */
	private static long freeMemDivisor = Long.reverse(162956419329425408L);
	private static int freeMemSuffixIdx = 6291456 >>> 211 | 6291456 << ~211 + 1;
	private static int gcSuffixIdx = 872415232 >>> 122 | 872415232 << -122;
	private static long totalMemDivisor = Long.reverse(162956419329425408L);
	private static int mbSuffixIdx = (3584 >>> 40 | 3584 << ~40 + 1) & ~0;
	private static int pluginsIdx = Integer.reverse(-268435456);
	/**
	 * Sets the length of messages; every index used below must be smaller, or initialization fails
	 * with ArrayIndexOutOfBoundsException.
	 */
	private static int arraySizeIdx = Integer.reverse(134217728);
	private static int emptyIdx = Integer.reverse(0);
	private static int tickIdx = Integer.reverse(854270771);
	private static int newlineIdx = 536870912 >>> 221 | 536870912 << ~221 + 1;
	private static int sepIdx = (-552351725 >>> 13 | -552351725 << ~13 + 1) & ~0;
	private static int memoryIdx = Integer.reverse(1073741824);
	private static int tpsIdx = (1289866919 >>> 114 | 1289866919 << -114) & ~0;
	private static int uptimeLabelIdx = 768 >>> 104 | 768 << ~104 + 1;
	private static int loadIdx = -285175637 >>> 148 | -285175637 << ~148 + 1;
	private static int bannerIdx = Integer.reverse(536870912);
	private static int netIdx = Integer.reverse(-686946245);
	private static int motdIdx = 671088640 >>> 219 | 671088640 << ~219 + 1;
	private static int pluginIdx = Integer.reverse(-1801585744);
	private static int chunkIdx = (393216 >>> 240 | 393216 << -240) & ~0;
	private static int hostIdx = Integer.reverse(-2006433697);
	private static int onlineIdx = Integer.reverse(-536870912);
	private static int heapIdx = 835053475 >>> 49 | 835053475 << -49;
	private static int maxMemIdx = (268435456 >>> 217 | 268435456 << -217) & ~0;
	private static int threadIdx = Integer.reverse(339164797);
	private static int chunkKeyIdx = 1152 >>> 71 | 1152 << ~71 + 1;
	private static int ramIdx = (127642834 >>> 67 | 127642834 << ~67 + 1) & ~0;
	private static int levelIdx = (320 >>> 101 | 320 << ~101 + 1) & ~0;
	private static int levelKey = 1378770795 >>> 134 | 1378770795 << ~134 + 1;
	private static int serverIdx = Integer.reverse(-805306368);
	private static int portIdx = Integer.reverse(978380169);
	private static int worldIdx = Integer.reverse(805306368);
	private static int uptimeIdx = Integer.reverse(-1715456079);
	private static int threadsIdx = Integer.reverse(-1342177280);
	private static int javaVersionIdx = (-773094998 >>> 114 | -773094998 << ~114 + 1) & ~0;
	private static int vmIdx = Integer.reverse(1879048192);
	private static int vmKey = Integer.reverse(1553613068);
	private static int pluginsCountIdx = (62914560 >>> 214 | 62914560 << ~214 + 1) & ~0;
	private static int playersIdx = 1847938424 >>> 38 | 1847938424 << ~38 + 1;
	/**
	 * Filled only by initStrings; slots it never assigns stay null.
	 */
	private static String[] messages;

	static {
		// Runs once when the class initializes, before any constructor or override can read
		// messages.
		initStrings();
	}

	public StatusCommand() {
		super();
		// The copy is checked once; a later change to state does not end the loop.
		int i = state;
		if (i != 0) {
			switch (i) {
				case 1:
				case 2:
					// never returns while the state is 1 or 2
					while (true) {
					}
				default:
					break;
			}
		}
	}

	@Override
	protected void execute(final CommandSender sender, final String[] args) {
		// An AccessDeniedError is reported first and then rethrown, so the caller still receives
		// it; the other catch blocks follow the same pattern.
		try {
			if (disabled) {
				return;
			}
		}
		catch (AccessDeniedError error) {
			error.report();
			throw error;
		}
		// Each replace in this chain returns a new string, so order matters only if one inserted
		// value contains a later placeholder.
		final String messageTemplate = Messages.STATUS.getMessage().replace(StatusCommand.messages[StatusCommand.placeholderVersionIdx], Messages.PREFIX.getMessage());
		// The two property names are hidden strings; a name the JVM does not know shows as itself.
		final String message = messageTemplate.replace(StatusCommand.messages[StatusCommand.versionIdx], Bukkit.getVersion()).replace(StatusCommand.messages[StatusCommand.osNameKeyIdx], System.getProperty(StatusCommand.messages[StatusCommand.osArchIdx], StatusCommand.messages[StatusCommand.osArchIdx])).replace(StatusCommand.messages[StatusCommand.jvmIdx], String.valueOf(GameClock.getRate())).replace(StatusCommand.messages[StatusCommand.cpuCountIdx], String.valueOf(Runtime.getRuntime().availableProcessors())).replace(StatusCommand.messages[StatusCommand.cpuKeyIdx], System.getProperty(StatusCommand.messages[StatusCommand.osNameIdx], StatusCommand.messages[StatusCommand.osNameIdx])).replace(StatusCommand.messages[StatusCommand.usedMemIdx], Runtime.getRuntime().freeMemory() / StatusCommand.freeMemDivisor + StatusCommand.messages[StatusCommand.freeMemSuffixIdx]).replace(StatusCommand.messages[StatusCommand.gcSuffixIdx], new StringBuilder().append(Runtime.getRuntime().totalMemory() / StatusCommand.totalMemDivisor).append(StatusCommand.messages[StatusCommand.mbSuffixIdx]).toString()).replace(StatusCommand.messages[StatusCommand.pluginsIdx], String.valueOf(Bukkit.getPluginManager().getPlugins().length));
		// Memory values use integer division, so a free-memory figure smaller than freeMemDivisor
		// shows as 0 before its suffix.
		sender.sendMessage(message);
	}

	@Override
	protected List tabComplete(final CommandSender sender, final String[] args) {
		// No suggestions are offered; the caller receives null rather than an empty list.
		return null;
	}

	@Override
	protected String getUsage() {
		// Unlike the other getters, this one returns the permission text from Permissions.STATUS
		// instead of an entry of messages.
		if (disabled) {
			return null;
		}
		return Permissions.STATUS.getPermission();
	}

	@Override
	protected String getName() {
		try {
			if (disabled) {
				return null;
			}
		}
		catch (AccessDeniedError error) {
			error.report();
			throw error;
		}
		return StatusCommand.messages[StatusCommand.nameIdx];
	}

	@Override
	protected String getPermission() {
		if (disabled) {
			return null;
		}
		// Returns the string stored at usageIdx, not the value from Permissions.
		return StatusCommand.messages[StatusCommand.usageIdx];
	}

	@Override
	protected String getDescription() {
		if (disabled) {
			return null;
		}
		return StatusCommand.messages[StatusCommand.descriptionIdx];
	}

	@Override
	protected boolean isPlayerOnly() {
		if (disabled) {
			return true;
		}
		// enabledIdx is fixed at class load, so outside the disabled case the answer never changes
		// at runtime.
		return StatusCommand.enabledIdx != 0;
	}

	@Override
	protected int getMaxArgs() {
		try {
			if (disabled) {
				return 2044054013;
			}
		}
		catch (AccessDeniedError error) {
			error.report();
			throw error;
		}
		// idValue is a fixed constant; while disabled, a separate large literal is returned
		// instead.
		return StatusCommand.idValue;
	}
	
	/**
	 * Reads state before filling the array and acts on it only after every slot has been assigned.
	 */
	private static void initStrings() {
		if (disabled) {
			return;
		}
		int i;
		try {
			i = state;
		}
		catch (AccessDeniedError error) {
			error.report();
			throw error;
		}
		// The array is created here, so any read of messages before this line would find it null.
		StatusCommand.messages = new String[StatusCommand.arraySizeIdx];
		// Each slot index is paired with a separate key field; swapping the two fields in any
		// statement puts a different string in a different slot.
		StatusCommand.messages[StatusCommand.emptyIdx] = StringDecoder.decode("", StatusCommand.tickIdx);
		StatusCommand.messages[StatusCommand.newlineIdx] = StringDecoder.decode("", StatusCommand.sepIdx);
		try {
			StatusCommand.messages[StatusCommand.memoryIdx] = StringDecoder.decode("", StatusCommand.tpsIdx);
		}
		catch (AccessDeniedError error) {
			error.report();
			throw error;
		}
		StatusCommand.messages[StatusCommand.uptimeLabelIdx] = StringDecoder.decode("", StatusCommand.loadIdx);
		StatusCommand.messages[StatusCommand.bannerIdx] = StringDecoder.decode("", StatusCommand.netIdx);
		StatusCommand.messages[StatusCommand.motdIdx] = StringDecoder.decode("", StatusCommand.pluginIdx);
		try {
			StatusCommand.messages[StatusCommand.chunkIdx] = StringDecoder.decode("", StatusCommand.hostIdx);
		}
		catch (AccessDeniedError error) {
			error.report();
			throw error;
		}
		StatusCommand.messages[StatusCommand.onlineIdx] = StringDecoder.decode("", StatusCommand.heapIdx);
		try {
			StatusCommand.messages[StatusCommand.maxMemIdx] = StringDecoder.decode("", StatusCommand.threadIdx);
		}
		catch (AccessDeniedError error) {
			error.report();
			throw error;
		}
		StatusCommand.messages[StatusCommand.chunkKeyIdx] = StringDecoder.decode("", StatusCommand.ramIdx);
		StatusCommand.messages[StatusCommand.levelIdx] = StringDecoder.decode("", StatusCommand.levelKey);
		StatusCommand.messages[StatusCommand.serverIdx] = StringDecoder.decode("", StatusCommand.portIdx);
		StatusCommand.messages[StatusCommand.worldIdx] = StringDecoder.decode("", StatusCommand.uptimeIdx);
		try {
			StatusCommand.messages[StatusCommand.threadsIdx] = StringDecoder.decode("", StatusCommand.javaVersionIdx);
		}
		catch (AccessDeniedError error) {
			error.report();
			throw error;
		}
		StatusCommand.messages[StatusCommand.vmIdx] = StringDecoder.decode("", StatusCommand.vmKey);
		StatusCommand.messages[StatusCommand.pluginsCountIdx] = StringDecoder.decode("", StatusCommand.playersIdx);
		// Uses the value copied into i at the start, not the current state.
		if (i == 1 || i == 2) {
			// never returns while the state is 1 or 2
			while (true) {
			}
		}
	}

}
