/*
 * Defines a sub command whose execution opens the main menu GUI for the sender, wrapping the
 * sender as a player holder together with the stored plugin. The static block first assigns the
 * index, count, key and flag fields, then calls initStrings to build the string table. The name,
 * description and permission getters read that table, so it must exist before any of them runs.
 * While the disabled flag is set, the guarded getters return null, false or a fixed number
 * instead, and execute does nothing.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sub command that opens the main menu for the sender.
 */
public class AliceCommand extends SubCommand {

	private static int keyC;

	private static int stringCount;

	private static int keyA;

	private static int index2;

	// Guard flag; while set, the methods bail out early.
	public static boolean disabled;

	private static int playerOnly;

	/**
	 * Set once by the constructor and passed to the main menu on each execute call.
	 */
	private final Alice plugin;

	/**
	 * Integer.reverse(0) is 0, so the name comes from the first slot of the table.
	 */
	private static int nameIndex = Integer.reverse(0);

	private static int keyB;

	private static int index1;

	private static int usageIndex;

	private static String[] strings;

	private static int minArgs;

	private static int descriptionIndex;

	private static int index0;

	// Guard state; any value from 1 to 5 keeps the constructor from returning.
	public static int state;

	public AliceCommand(Alice plugin) {
		switch (state) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				while (true) {
				}
			default:
				this.plugin = plugin;
		}
	}

	@Override
	protected String getName() {
		boolean disabled = AliceCommand.disabled;
		if (!disabled && !disabled) {
			return AliceCommand.strings[AliceCommand.nameIndex];
		} else {
			return null;
		}
	}

	@Override
	protected String getDescription() {
		boolean disabled = AliceCommand.disabled;
		if (disabled || disabled) {
			return null;
		} else {
			return AliceCommand.strings[AliceCommand.descriptionIndex];
		}
	}

	@Override
	protected String getPermission() {
		boolean disabled = AliceCommand.disabled;
		if (disabled || disabled) {
			return null;
		} else {
			return AliceCommand.strings[AliceCommand.usageIndex];
		}
	}

	@Override
	protected String getUsage() {
		boolean disabled = AliceCommand.disabled;
		if (!disabled && !disabled) {
			return Permissions.MENU.getPermission();
		} else {
			return null;
		}
	}

	@Override
	protected int getMaxArgs() {
		boolean disabled = AliceCommand.disabled;
		if (disabled || disabled) {
			return -1406280311;
		} else {
			// The static block sets minArgs to 1, since reversing Integer.MIN_VALUE moves bit 31
			// down to bit 0.
			return AliceCommand.minArgs;
		}
	}

	@Override
	protected boolean isPlayerOnly() {
		boolean disabled = AliceCommand.disabled;
		if (disabled || disabled) {
			return false;
		} else {
			// playerOnly is 0 after the static block, so this yields false.
			return AliceCommand.playerOnly != 0;
		}
	}

	@Override
	protected List tabComplete(CommandSender sender, String[] args) {
		// Returns null, so this command supplies no tab suggestions.
		return null;
	}

	@Override
	protected void execute(CommandSender sender, String[] args) {
		boolean disabled = AliceCommand.disabled;
		if (disabled || disabled) {
			return;
		}
		new MainMenuGui(new PlayerHolder((Player) sender), plugin).open();
	}

	// Decodes the string table used for the name, description and usage.
	private static void initStrings() {
		boolean disabled = AliceCommand.disabled;
		if (disabled) {
			return;
		}
		// stringCount is 3: 192 rotated right by 102 (102 mod 32 = 6) gives 192 >>> 6 = 3, which
		// fits the slots 0, 1 and 2.
		String[] strings = new String[stringCount];
		strings[index0] = MicrometerMetricsTracker$h5.UL("", keyA);
		strings[index1] = MicrometerMetricsTracker$h5.UL("", keyB);
		strings[index2] = MicrometerMetricsTracker$h5.UL("", keyC);
		// The static field is assigned only after all three slots are filled, so readers never see
		// a partly built table.
		AliceCommand.strings = strings;
	}

	static {
		descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
		// 67108864 is 2^26; rotating it right by 25 (217 mod 32) gives 2, so the permission getter
		// reads slot 2.
		usageIndex = (67108864 >>> 217 | 67108864 << ~217 + 1) & ~0;
		minArgs = Integer.reverse(Integer.MIN_VALUE);
		playerOnly = Integer.reverse(0);
		stringCount = (192 >>> 102 | 192 << -102) & ~0;
		index0 = Integer.reverse(0);
		keyA = Integer.reverse(673121037);
		index1 = Integer.reverse(Integer.MIN_VALUE);
		keyB = (-132209112 >>> 59 | -132209112 << ~59 + 1) & ~0;
		index2 = 32 >>> 68 | 32 << -68;
		keyC = 1576961985 >>> 255 | 1576961985 << ~255 + 1;
		// Must run last, because initStrings reads stringCount and the index and key fields
		// assigned above.
		initStrings();
	}
}
