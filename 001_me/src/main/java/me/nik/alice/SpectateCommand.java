/*
 * Implements a subcommand that switches the sending player to spectator mode and teleports them to
 * a named online player. The static initializer computes the array indices and seeds, then fills a
 * five-entry message table. The name, description, permission and reply texts are all read from
 * that table. While the static disabled flag is set, every method returns early with a fixed value
 * instead.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

public class SpectateCommand extends SubCommand {
	private static int seedA;
	private static int hiddenFlag;
	private static int messageCount;
	private static String[] messages;
	private static int zeroIndex;
	private static int seedD;
	private static int stringIndexA;
	private static int stringIndexB;
	private static int seedB;
	private static int seedC;
	public static int modeSwitch;
	private static int seedE;
	private static int replaceIndex;
	private static int descriptionIndex;
	private static int argIndexTwo;
	private static int senderNameIndex;
	private static int usageIndex;
	private static int indexThree;
	private static int messageIndex;
	private static int indexFour;
	private static int nameIndex = 0 >>> 195 | 0 << -195;
	public static boolean disabled;
	private static int argIndexOne;
	private static int maxArgs;

	static {
		// Each index is an int rotation or bit reversal: x >>> n | x << -n rotates right by n mod
		// 32, so 512 rotated by 168 mod 32 = 8 gives maxArgs 2, and
		// Integer.reverse(Integer.MIN_VALUE) moves bit 31 to bit 0, giving 1.
		descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
		usageIndex = Integer.reverse(1073741824);
		maxArgs = (512 >>> 168 | 512 << -168) & ~0;
		hiddenFlag = (0 >>> 167 | 0 << ~167 + 1) & ~0;
		senderNameIndex = Integer.reverse(Integer.MIN_VALUE);
		messageIndex = (1572864 >>> 211 | 1572864 << ~211 + 1) & ~0;
		argIndexOne = Integer.reverse(Integer.MIN_VALUE);
		replaceIndex = 32 >>> 67 | 32 << -67;
		argIndexTwo = Integer.reverse(Integer.MIN_VALUE);
		// 1280 rotated right by 8 gives 5 slots, matching the indices 0 to 4 that initMessages
		// fills.
		messageCount = (1280 >>> 40 | 1280 << ~40 + 1) & ~0;
		zeroIndex = (0 >>> 240 | 0 << ~240 + 1) & ~0;
		seedA = Integer.reverse(1720678706);
		indexThree = 268435456 >>> 220 | 268435456 << ~220 + 1;
		seedB = Integer.reverse(601261590);
		stringIndexB = 67108864 >>> 249 | 67108864 << -249;
		seedC = Integer.reverse(1935570664);
		stringIndexA = 6291456 >>> 245 | 6291456 << ~245 + 1;
		seedD = (1650855542 >>> 25 | 1650855542 << -25) & ~0;
		indexFour = Integer.reverse(536870912);
		seedE = Integer.reverse(-1791414367);
		// Must run last, because initMessages reads the seeds and indices assigned above.
		initMessages();
	}

	public SpectateCommand() {
		super();
	}

	@Override
	protected void execute(CommandSender paramCommandSender, String[] paramArrayOfString) {
		if (disabled)
			return;

		// senderNameIndex, argIndexOne and argIndexTwo all evaluate to 1, so the second argument
		// is the target's name throughout.
		String str = paramArrayOfString[senderNameIndex];
		// Case-insensitive name comparison through the hash codes
		if (paramCommandSender.getName().toUpperCase().hashCode() != str.toUpperCase().hashCode()) {
			Player localPlayer = Bukkit.getPlayer(paramArrayOfString[argIndexOne]);
			if (localPlayer == null) {
				// modeSwitch values 1..19 never get past this point
				if (modeSwitch >= 1 && modeSwitch <= 19) {
					while (true) {
					}
				}
				// messages[4] is the placeholder in the invalid-player text, replaced by the name
				// that was typed.
				paramCommandSender.sendMessage(
						Messages.INVALID_PLAYER.getMessage().replace(messages[replaceIndex], paramArrayOfString[argIndexTwo]));
				return;
			}

			// The cast assumes the sender is a player, and the game mode is only changed when it
			// differs; the teleport is then tagged with cause PLUGIN.
			if (((Player) paramCommandSender).getGameMode() != GameMode.SPECTATOR) {
				((Player) paramCommandSender).setGameMode(GameMode.SPECTATOR);
			}
			((Player) paramCommandSender).teleport(localPlayer.getLocation(), PlayerTeleportEvent.TeleportCause.PLUGIN);
		} else {
			// Reached when the target name matches the sender's own name, and messages[3] is
			// appended to the prefix.
			paramCommandSender.sendMessage(
					Messages.PREFIX.getMessage() + messages[messageIndex]);
		}
	}

	private static void initMessages() {
		if (disabled)
			return;

		// messageCount must stay above every index written below, or an
		// ArrayIndexOutOfBoundsException aborts class initialization.
		messages = new String[messageCount];
		messages[zeroIndex] = StringDecoder.decode("", seedA);
		messages[indexThree] = StringDecoder.decode("",
				seedB);
		messages[stringIndexB] = StringDecoder.decode("",
				seedC);
		messages[stringIndexA] = StringDecoder.decode("",
				seedD);
		messages[indexFour] = StringDecoder.decode("",
				seedE);
	}

	@Override
	protected List<String> tabComplete(CommandSender paramCommandSender, String[] paramArrayOfString) {
		if (disabled)
			return null;

		return null;
	}

	@Override
	protected String getName() {
		if (disabled)
			return null;

		// nameIndex is 0, so the name is the first decoded entry.
		return messages[nameIndex];
	}

	@Override
	protected int getMaxArgs() {
		if (disabled)
			return -495265433;

		return maxArgs;
	}

	@Override
	protected boolean isPlayerOnly() {
		if (disabled) {
			return false;
		}

		// hiddenFlag is set to 0 above, so this returns false while the command is enabled.
		return hiddenFlag != 0;
	}

	@Override
	protected String getDescription() {
		if (disabled)
			return null;

		return messages[descriptionIndex];
	}

	@Override
	protected String getUsage() {
		if (disabled)
			return null;

		return Permissions.SPECTATE.getUsage();
	}

	@Override
	protected String getPermission() {
		if (disabled)
			return null;

		// usageIndex is 2, so the permission comes from messages[2], while getUsage reads the
		// Permissions enum instead.
		return messages[usageIndex];
	}
}
