/*
 * Routes the plugin's root command and its tab completion to a fixed list of sub-commands, matched
 * by the first argument without regard to case. onCommand walks the list in registration order and
 * runs the first match once the sender type, permission and argument count have been checked. If
 * nothing matches it prints a help listing, and with no arguments it prints the plugin version.
 * Help and version text comes from a static table of eight strings built once at class load, and
 * the many static int fields hold the slot indices, decode keys and return flags used with that
 * table. Every return flag evaluates to 1, so onCommand returns true on each path.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class AliceCommandExecutor implements TabExecutor {

	/**
	 * Lookup order for both onCommand and onTabComplete, which stop at the first name match; the
	 * one-argument tab list also follows this order.
	 */
	private final List<CommandBase> commands;
	private final Alice plugin;


	public List<CommandBase> getCommands() {
		return commands;

	}

	/**
	 * Registers sixteen sub-commands; since lookups stop at the first match, an earlier entry
	 * shadows any later one with the same name.
	 */
	public AliceCommandExecutor(final Alice plugin) {
		this.plugin = plugin;
		this.commands = new ArrayList<CommandBase>();

		this.commands.add(new ToggleAbilityCommand(plugin));
		this.commands.add(new InfoCommand(plugin));
		this.commands.add(new ListCommand(plugin));
		this.commands.add(new StatusCommand());
		this.commands.add(new PlayerCommand(plugin));
		this.commands.add(new KickCommand(plugin));
		this.commands.add(new AliceCommand(plugin));
		this.commands.add(new StatusCommand2(plugin));
		this.commands.add(new ToggleCommand(plugin));
		this.commands.add(new ExportCommand(plugin));
		this.commands.add(new AliceSubCommand(plugin));
		this.commands.add(new ViolationsCommand2(plugin));
		this.commands.add(new SpectateCommand());
		this.commands.add(new ViolationsCommand(plugin));
		this.commands.add(new LeaderboardCommand(plugin));
		this.commands.add(new MessageCommand(plugin));

	}


	/**
	 * expectedArgCount is 1 and minArgCount is 2. One argument returns every registered name, two
	 * or more delegate to the sub-command named by args[0], and zero arguments or no match return
	 * null, which Bukkit answers with its default completions.
	 */
	@Override
	public List<String> onTabComplete(final CommandSender sender, final Command command, final String label, final String[] args) {
		if (args.length != expectedArgCount) {
			if (args.length < minArgCount) {
				return null;
			}
			for (int i = helpLoopStart; i < this.getCommands().size(); i++) {
				final String argument = args[nameArgIndex];
				final CommandBase subCommand = this.getCommands().get(i);
				// sub-commands are matched case-insensitively by comparing the hash of their upper-cased names
				if (!Integer.valueOf(subCommand.getName().toUpperCase().hashCode()).equals(argument.toUpperCase().hashCode())) {
					continue;
				}
				// The whole args array, including the sub-command name at index 0, is passed on.
				return this.getCommands().get(i).tabComplete(sender, args);
			}
			return null;
		}
		final List<String> out = new ArrayList<String>();
		// listStartIndex is 0, so no command is skipped; the list is filtered neither by
		// permission nor by the partial text typed.
		for (int i = listStartIndex; i < this.getCommands().size(); i++) {
			out.add(this.getCommands().get(i).getName());
		}
		return out;
	}

	static {
		initMessageLayout();
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		if (args.length > 0) {
			// firstCommandIndex and aliasArgIndex are both 0, so args[0] is compared against every
			// name from the first command on.
			for (int i = firstCommandIndex; i < this.getCommands().size(); i++) {
				final CommandBase subCommand = this.getCommands().get(i);
				final String argument = args[aliasArgIndex];
				if (Integer.valueOf(subCommand.getName().toUpperCase().hashCode()).equals(argument.toUpperCase().hashCode())) {
					// A sender that is not a Player, for a sub-command whose isPlayerOnly()
					// returns false, gets the prefix plus table slot 0 and dispatch stops.
					if (!subCommand.isPlayerOnly() && !(sender instanceof Player)) {
						sender.sendMessage(new StringBuilder().append(Messages.PREFIX.getMessage()).append(messages[prefixMessageIndex]).toString());
						return consoleReturnFlag != 0;
					}
					// The permission node tested is getUsage(), the same value sendHelp uses to
					// decide which entries to list.
					if (!sender.hasPermission(subCommand.getUsage())) {
						sender.sendMessage(Messages.NO_PERMISSION.getMessage());
						return noPermissionFlag != 0;
					}
					// With getMaxArgs() returning 3, args {name, x} has length 2 and gets the help
					// page instead of execute.
					if (args.length < subCommand.getMaxArgs()) {
						sendHelp(sender);
						return usageFlag != 0;
					}
					subCommand.execute(sender, args);
					return executeFlag != 0;
				} else {
					// On a name mismatch args[0] is also compared with a fixed hash, and a match
					// shows help at once, so that word acts as a help keyword unless an
					// earlier-listed command has the same name.
					final String alias = args[aliasNameIndex];
					final int aliasHash = aliasHashCode;
					if (aliasHash == alias.toUpperCase().hashCode()) {
						sendHelp(sender);
						return matchFlag != 0;
					}
					continue;
				}
			}
			// Reached when neither a sub-command name nor the help hash matched.
			sendHelp(sender);
			return fallbackFlag != 0;
		} else {
			sendVersion(sender);

			return versionFlag != 0;
		}
	}

	static {
		initRemainingSlots();
	}

	// fills the message table from the encoded entries
	private static void initMessages() {
		// Slots 0 to 7 are each filled once with a per-slot key; onCommand reads slot 0, sendHelp
		// reads slots 1 to 6 and sendVersion reads slot 7.
		messages = new String[messageArrayLength];
		messages[zeroIndex] = StringDecoder.decode("", helpHeaderIndex);
		messages[textIndex] = StringDecoder.decode("", messageKeyTarget);
		messages[infoMessageIndex] = StringDecoder.decode("", titleMessageIndex);
		messages[subjectMessageIndex] = StringDecoder.decode("", hintMessageIndex);
		messages[promptMessageIndex] =StringDecoder.decode("", valueMessageIndex);
		messages[keyMessageIndex] = StringDecoder.decode("", sectionMessageIndex);
		messages[usageMessageIndex] = StringDecoder.decode("", errorMessageIndex);
		messages[lastMessageIndex] = StringDecoder.decode("", closingMessageIndex);
	}

	private static String[] messages;
	static {
		initAliasConstants();
		initNoPermissionFlag();

		initMessages();

	}

	private static int noPermissionFlag;

	private static void initNoPermissionFlag() {
		// Shifts by 0 give 1 | 1, and & ~0 keeps all bits, so the flag is 1.
		noPermissionFlag = (1 >>> 0 | 1 << -0) & ~0;
	}

	private static int usageFlag;
	static {
		// Integer.reverse moves the sign bit to bit 0, giving 1; the same call gives 1 for
		// executeFlag, matchFlag, fallbackFlag and expectedArgCount.
		usageFlag = Integer.reverse(Integer.MIN_VALUE);
	}
	private static int executeFlag;
	private static int aliasNameIndex;
	static {
		executeFlag = Integer.reverse(Integer.MIN_VALUE);
		// Reversing 0 gives 0, so args[0] is the word checked against the help hash.
		aliasNameIndex = Integer.reverse(0);
	}

	private static int aliasHashCode;
	private static int matchFlag;
	private static int firstCommandIndex;
	private static int aliasArgIndex;

	private static void initAliasConstants() {
		aliasHashCode = Integer.reverse(-2099018752);
		matchFlag = Integer.reverse(Integer.MIN_VALUE);
		// Shift distances are taken mod 32, but shifting 0 always yields 0.
		firstCommandIndex = 0 << 167 << -165;
		aliasArgIndex = 0 << 35 >> -38;
	}

	private static int versionFlag;
	private static int fallbackFlag;
	private static int prefixMessageIndex;

	private static void initVersionFlag() {
		// Java masks int shift distances to five bits: 2048 >>> 11 is 1, and 2048 << -11 shifts by
		// 21 to 2^32, which wraps to 0, so the flag is 1.
		versionFlag = (2048 >>> 11 | 2048 << ~11 + 1) & ~0;
	}

	private static int expectedArgCount;
	private static int consoleReturnFlag;

	private static void initFallbackFlag() {
		fallbackFlag = Integer.reverse(Integer.MIN_VALUE);
	}

	static {
		prefixMessageIndex = Integer.reverse(0);
		// 212 & 31 is 20 and -212 & 31 is 12, so 2^20 is rotated right by 20 to give 1.
		consoleReturnFlag = 1048576 >>> 212 | 1048576 << -212;
		initVersionFlag();
		initFallbackFlag();
		expectedArgCount = Integer.reverse(Integer.MIN_VALUE);
	}

	private static int listStartIndex;
	private static int minArgCount;
	private static int helpLoopStart;

	private static void initArgCounts() {
		// Reversing 2^30 gives 2, so tab completion needs at least two arguments before
		// delegating.
		minArgCount = Integer.reverse(1073741824);
		helpLoopStart = Integer.reverse(0);
	}

	private static int nameArgIndex;
	private static int headerMessageIndex;
	private static int detailMessageIndex;
	private static int footerMessageIndex;
	private static int helpStartIndex;
	static {
		listStartIndex = 0 << 8 << -184;
		initArgCounts();
		nameArgIndex = 0 >>> 150 << 138;
		// Rotations of this form give header 1, detail 2 and footer 3, the slots sendHelp prints
		// first; helpStartIndex is 0.
		headerMessageIndex = 4 >>> 130 | 4 << ~130 + 1;
		detailMessageIndex = 128 >>> 102 | 128 << -102;
		footerMessageIndex = 3 >>> 0 | 3 << ~0 + 1;
		helpStartIndex = 0 >>> 93 << 163;
	}

	private static int descriptionIndex;
	private static int placeholderIndex;

	private static void initPlaceholderIndex() {
		// Reversing 2^29 gives 4, the slot of the text in HELP_FORMAT that is replaced by a
		// command's getPermission().
		placeholderIndex = Integer.reverse(536870912);

	}

	private static void initDescriptionIndex() {
		// 671088640 is 5 × 2^27; the right shift by 27 gives 5 and the left shift by 5 overflows
		// to 0, so the index is 5.
		descriptionIndex = 671088640 >>> 187 | 671088640 << -187;
	}

	private static int emptyHelpMessageIndex;

	private static void initEmptyHelpMessageIndex() {
		// The same rotation on 3 × 2^28 gives 6, the slot sent after the help entries.
		emptyHelpMessageIndex = (805306368 >>> 187 | 805306368 << -187) & ~0;
	}

	private static int versionPrefixIndex;
	private static int messageArrayLength;
	private static int zeroIndex;
	private static int helpHeaderIndex;
	private static void initMessageLayout() {
		initPlaceholderIndex();
		initDescriptionIndex();
		initTextAndInfoSlots();
		initEmptyHelpMessageIndex();
		versionPrefixIndex = Integer.reverse(-536870912);
		// 512 >>> 6 is 8 and the left part overflows to 0, giving the eight-slot table.
		messageArrayLength = 512 >>> 230 | 512 << -230;
		zeroIndex = 0 << 85 >>> -85;
		helpHeaderIndex = -1569916921 >>> 187 | -1569916921 << -187;
	}

	private static int textIndex;
	private static int messageKeyTarget;
	private static int infoMessageIndex;
	private static int titleMessageIndex;

	private static void initTextAndInfoSlots() {
		// Slots 1 and 2 are set here, each paired with the key passed to StringDecoder.decode for
		// that slot.
		textIndex = (256 >>> 40 | 256 << -40) & ~0;
		messageKeyTarget = Integer.reverse(202406837);
		infoMessageIndex = Integer.reverse(1073741824);
		titleMessageIndex = Integer.reverse(1878778395);
	}

	private static int subjectMessageIndex;
	private static int hintMessageIndex;

	private static void initSubjectSlot() {
		// 192 >>> 6 is 3 and the left part overflows to 0.
		subjectMessageIndex = 192 >>> 230 | 192 << ~230 + 1;
		hintMessageIndex = (-1919731492 >>> 226 | -1919731492 << -226) & ~0;
	}

	private static int promptMessageIndex;
	private static int valueMessageIndex;

	private static void initPromptSlot() {
		// Reversing 2^29 gives slot 4.
		promptMessageIndex = Integer.reverse(536870912);
		valueMessageIndex = Integer.reverse(1437762055);
	}

	private static int keyMessageIndex;
	private static int sectionMessageIndex;

	private static void initKeySlot() {
		// Reversing 0xA0000000 gives 0b101, slot 5.
		keyMessageIndex = Integer.reverse(-1610612736);
		sectionMessageIndex = 11245714 >>> 73 | 11245714 << ~73 + 1;
	}

	private static int usageMessageIndex;
	private static int errorMessageIndex;
	private static int closingMessageIndex;

	private static void initUsageSlot() {
		// Reversing 0x60000000 gives 0b110, slot 6.
		usageMessageIndex = Integer.reverse(1610612736);
		errorMessageIndex = Integer.reverse(-567486832);
		closingMessageIndex = 882345489 >>> 226 | 882345489 << -226;
	}

	private static int lastMessageIndex;

	private static void initRemainingSlots() {
		// 0x80000003 rotated left one bit: >>> 31 gives 1 and << 1 gives 6, so the last slot is 7.
		lastMessageIndex = (-2147483645 >>> 191 | -2147483645 << ~191 + 1) & ~0;
		initKeySlot();
		initUsageSlot();
		initPromptSlot();
		initSubjectSlot();

	}

	private void sendHelp(final CommandSender sender) {
		sender.sendMessage(messages[headerMessageIndex]);
		sender.sendMessage(new StringBuilder().append(Messages.PREFIX.getMessage()).append(ChatColor.WHITE).append(messages[detailMessageIndex]).toString());
		sender.sendMessage(messages[footerMessageIndex]);
		// Only sub-commands whose getUsage() permission the sender holds are listed, and slots 4
		// and 5 are the placeholders replaced by getPermission() and getDescription().
		for (int i = helpStartIndex; i < getCommands().size(); i++) {
			if (sender.hasPermission(getCommands().get(i).getUsage())) {
				sender.sendMessage(Messages.HELP_FORMAT.getMessage().replace(messages[placeholderIndex], getCommands().get(i).getPermission()).replace(messages[descriptionIndex], getCommands().get(i).getDescription()));
			}
		}

		// Slot 6 closes the listing even when no entry was shown.
		sender.sendMessage(messages[emptyHelpMessageIndex]);
	}

	private void sendVersion(final CommandSender sender) {
		final PluginDescriptionFile description = plugin.getDescription();
		// Slot 7 plus the version from the plugin description goes through ColorUtil.colorize, and
		// the prefix is prepended outside that call.
		sender.sendMessage(new StringBuilder().append(Messages.PREFIX.getMessage()).append(ColorUtil.colorize(new StringBuilder(messages[versionPrefixIndex]).append(description.getVersion()).append("").toString())).toString());
	}

}
