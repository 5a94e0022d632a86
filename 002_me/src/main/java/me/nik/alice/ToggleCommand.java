/*
 * Defines a subcommand that flips whether the sending player is tracked by the plugin's session
 * manager and replies with one of two stored messages. A static initializer fills a five-slot
 * message array once, when the class loads, and the name, usage and description getters read fixed
 * slots of it. The public static disabled switch is read on each call: when set, execute does
 * nothing, four getters return null, getMaxArgs returns a fixed constant and isPlayerOnly returns
 * false.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleCommand extends SubCommand {

    /**
     * If true when the class loads, initMessages returns early and messages stays null.
     */
    public static boolean disabled;

    public static int stateFlag;

    /**
     * Slot positions in messages; each must stay within 0..4 because the array has five slots.
     */
    private static int defaultNameIndex = 0;

    private static int descriptionIndex = 1;

    private static int usageIndex = 2;

    private static int suffixIndex = 3;

    private static int errorIndex = 4;

    private static int minArgs = 1;

    /**
     * Zero, so isPlayerOnly returns false.
     */
    private static int playerOnlyFlag = 0;

    // Keys handed to the string decoder, one per message
    private static int nameKey = Integer.reverse(-536738117);

    /**
     * Java masks int shift distances to five bits, so 222 acts as 30 and ~222 + 1 (that is -222)
     * acts as 2; the two shifts form a 32-bit rotation and & ~0 leaves the result unchanged.
     */
    private static int descriptionKey = (2011594098 >>> 222 | 2011594098 << ~222 + 1) & ~0;

    private static int usageKey = 1187575906 >>> 147 | 1187575906 << -147;

    private static int suffixKey = (15939396 >>> 250 | 15939396 << ~250 + 1) & ~0;

    private static int errorKey = 881151783 >>> 208 | 881151783 << ~208 + 1;

    private static String[] messages;

    static {

        initMessages();

    }

    private final Alice plugin;

    public ToggleCommand(final Alice plugin) {

        // Only the values 1 through 5 enter the loop; any other value lets the constructor store
        // the plugin.
        int state = ToggleCommand.stateFlag;

        if (state >= 1 && state <= 5) {

            // With the state flag set to 1..5 construction never finishes
            while (true) {

            }

        }

        this.plugin = plugin;

    }

    @Override

    protected void execute(final CommandSender sender, final String[] args) {

        if (ToggleCommand.disabled) {

            return;

        }

        // The sender is cast to Player, so it must be a player here.
        if (this.plugin.getSessionManager().isTracked(((Player) sender).getUniqueId())) {

            this.plugin.getSessionManager().untrack(((Player) sender).getUniqueId());

            // Tracked players are untracked and sent slot 3; untracked players are tracked and
            // sent slot 4.
            sender.sendMessage(Messages.PREFIX.getMessage() + ToggleCommand.messages[ToggleCommand.suffixIndex]);

        } else {

            this.plugin.getSessionManager().track(((Player) sender).getUniqueId());

            sender.sendMessage(Messages.PREFIX.getMessage() + ToggleCommand.messages[ToggleCommand.errorIndex]);

        }

    }

    @Override

    protected List<String> tabComplete(final CommandSender sender, final String[] args) {

        return null;

    }

    @Override

    protected String getPermission() {

        return ToggleCommand.disabled ? null : Permissions.TOGGLE.getPermission();

    }

    @Override

    protected String getName() {

        // The doubled test is the same as testing disabled once.
        return ToggleCommand.disabled || ToggleCommand.disabled ? null : ToggleCommand.messages[ToggleCommand.defaultNameIndex];

    }

    @Override

    protected int getMaxArgs() {

        return ToggleCommand.disabled || ToggleCommand.disabled ? 1122978345 : ToggleCommand.minArgs;

    }

    @Override

    protected String getUsage() {

        return ToggleCommand.disabled || ToggleCommand.disabled ? null : messages[usageIndex];

    }

    @Override

    protected String getDescription() {

        return ToggleCommand.disabled || ToggleCommand.disabled ? null : ToggleCommand.messages[ToggleCommand.descriptionIndex];

    }

    @Override

    protected boolean isPlayerOnly() {

        return !(ToggleCommand.disabled || ToggleCommand.disabled) && playerOnlyFlag != 0;

    }

    private static void initMessages() {

        if (ToggleCommand.disabled) {

            return;

        }

        String[] decoded = new String[5];

        decoded[defaultNameIndex] = MicrometerMetricsTracker$h5.UL("", nameKey);

        decoded[descriptionIndex] = MicrometerMetricsTracker$h5.UL("", descriptionKey);

        decoded[usageIndex] = MicrometerMetricsTracker$h5.UL("", usageKey);

        decoded[suffixIndex] = MicrometerMetricsTracker$h5.UL("", suffixKey);

        decoded[errorIndex] = MicrometerMetricsTracker$h5.UL("", errorKey);

        // The array is published only after all five slots are set, so readers never see it partly
        // filled.
        messages = decoded;

    }

}
