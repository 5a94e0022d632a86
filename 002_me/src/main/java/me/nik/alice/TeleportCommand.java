/*
 * Implements a subcommand that moves the sending player to another online player's location in
 * spectator mode. execute reads a name from the arguments, rejects a sender who names themself,
 * looks up the target, switches the sender to spectator and teleports them. The other overrides
 * supply the name, description, usage and permission to SubCommand, reading text from a static
 * string table that the class initializer fills once through decodeStrings. The shared static
 * disabled flag makes each override and decodeStrings return early or give a fallback value.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TeleportCommand extends SubCommand {

    private static int permissionLevel = Integer.reverse(1073741824);
    public static int state;
    /**
     * Filled once by decodeStrings. execute and the getters read it through the index fields
     * below.
     */
    private static String[] strings;
    private static int slot1Index = (2 >>> 161 | 2 << ~161 + 1) & ~0;
    private static int slot0Index = (0 >>> 126 | 0 << -126) & ~0;
    private static int slot4Key = -1765556976 >>> 25 | -1765556976 << ~25 + 1;
    private static int slot0Key = (-507958224 >>> 69 | -507958224 << -69) & ~0;
    /**
     * Computed exactly like targetArgIndex, so the self check and the player lookup read the same
     * argument.
     */
    private static int playerArgIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int slot2Key = Integer.reverse(352726241);
    private static int slot1Key = Integer.reverse(-130470085);
    // When set, the command does nothing.
    public static boolean disabled;
    private static int slot4Index = Integer.reverse(536870912);
    private static int slot3Key = Integer.reverse(-1298120064);
    private static int suffixIndex = Integer.reverse(-1073741824);
    private static int enabledFlag = Integer.reverse(0);
    private static int usageIndex = (2 >>> 224 | 2 << -224) & ~0;
    private static int stringCount = 41943040 >>> 183 | 41943040 << ~183 + 1;
    private static int slot3Index = Integer.reverse(-1073741824);
    private static int replaceArgIndex = 1073741824 >>> 158 | 1073741824 << ~158 + 1;
    private static int nameIndex = (0 >>> 125 | 0 << -125) & ~0;
    private static int placeholderIndex = 65536 >>> 14 | 65536 << ~14 + 1;
    private static int targetArgIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int descriptionIndex = (67108864 >>> 250 | 67108864 << -250) & ~0;
    private static int slot2Index = Integer.reverse(1073741824);

    static {
        // Runs once at class load, before any instance exists, so the table is ready before any
        // getter or execute reads it.
        decodeStrings();
    }

    @Override
    protected void execute(final CommandSender sender, final String[] args) {
        if (disabled) {
            return;
        }
        // args must hold more than targetArgIndex entries, or this lookup throws.
        final String target = args[targetArgIndex];
        // Both names are upper-cased before hashing, so the self check ignores case. On a match,
        // the sender gets only the prefixed message and no teleport happens.
        if (sender.getName().toUpperCase().hashCode() == target.toUpperCase().hashCode()) {
            sender.sendMessage(Messages.PREFIX.getMessage() + strings[suffixIndex]);
            return;
        }
        // Bukkit.getPlayer gives null when no online player matches the name, which the next check
        // handles.
        final Player player = Bukkit.getPlayer(args[playerArgIndex]);
        if (player == null) {
            // The placeholder text in the invalid-player message is replaced with the argument the
            // sender typed.
            sender.sendMessage(Messages.INVALID_PLAYER.getMessage().replace(strings[placeholderIndex], args[replaceArgIndex]));
            return;
        }
        // This cast needs a Player sender. isPlayerOnly bases the player-only setting on
        // enabledFlag.
        final Player senderPlayer = (Player) sender;
        // The sender is switched to spectator before the teleport, so they arrive as an observer.
        // Players already in spectator are left as they are.
        if (senderPlayer.getGameMode() != GameMode.SPECTATOR) {
            senderPlayer.setGameMode(GameMode.SPECTATOR);
        }
        // TeleportCause.PLUGIN tags the resulting PlayerTeleportEvent so listeners can tell it
        // came from a plugin.
        senderPlayer.teleport(player.getLocation(), PlayerTeleportEvent.TeleportCause.PLUGIN);
    }

    @Override
    protected String getPermission() {
        if (disabled || disabled) {
            return null;
        }
        return Permissions.SPECTATE.getPermission();
    }

    @Override
    protected boolean isPlayerOnly() {
        boolean b;
        if (!disabled && !disabled) {
            b = (enabledFlag != 0);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    protected String getName() {
        if (disabled || disabled) {
            return null;
        }
        return strings[nameIndex];
    }

    @Override
    protected int getMaxArgs() {
        if (disabled || disabled) {
            return 289624912;
        }
        // Returns permissionLevel as the maximum argument count unless disabled.
        return permissionLevel;
    }

    @Override
    protected String getDescription() {
        if (disabled || disabled) {
            return null;
        }
        return strings[descriptionIndex];
    }

    @Override
    protected String getUsage() {
        if (disabled || disabled) {
            return null;
        }
        return strings[usageIndex];
    }

    @Override
    protected List tabComplete(final CommandSender commandSender, final String[] array) {
        if (disabled || disabled) {
            return null;
        }
        // No tab suggestions are offered in either branch.
        return null;
    }

    public TeleportCommand() {
        final int mode = state;
        if (mode != 0) {
            boolean toggle;
            switch (mode) {
                case 1:
                    toggle = false;
                    break;
                case 2:
                    toggle = true;
                    break;
                default:
                    return;
            }
            // Never leaves once entered.
            while (true) {
                toggle = !toggle;
            }
        }
    }

    // Fills the string table used by this command.
    private static void decodeStrings() {
        if (disabled) {
            return;
        }
        // Sized by stringCount. Only the five slot indexes are filled, each by UL with its
        // matching key, and the array is assigned to strings after all of them are filled.
        final String[] decoded = new String[stringCount];
        decoded[slot0Index] = MicrometerMetricsTracker$h5.UL("", slot0Key);
        decoded[slot1Index] = MicrometerMetricsTracker$h5.UL("", slot1Key);
        decoded[slot2Index] = MicrometerMetricsTracker$h5.UL("", slot2Key);
        decoded[slot3Index] = MicrometerMetricsTracker$h5.UL("", slot3Key);
        decoded[slot4Index] = MicrometerMetricsTracker$h5.UL("", slot4Key);
        strings = decoded;
    }
}
