/*
 * Registers a subcommand whose execute opens a PlayerMenu for the sending player, built from a
 * PlayerHolder and the plugin. Its name, description and usage come from a three-slot string table
 * that the static block sizes and initStrings fills at class load. The permission comes from
 * Permissions.MENU, and tab completion returns null. Every override except tabComplete checks
 * killSwitch first and returns early when it is set.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerCommand extends SubCommand {

    public static int mode = 0;

    private static int nameIndex = Integer.reverse(0);

    private final Alice plugin;

    private static int descriptionIndex = Integer.reverse(Integer.MIN_VALUE);

    private static int usageIndex = Integer.reverse(1073741824);

    private static int priority;

    private static int enabledFlag;

    private static int stringTableSize;

    private static int firstIndex;

    private static int permissionKey;

    private static int secondIndex;

    private static int secondKey;

    private static int thirdIndex;

    private static String[] stringTable;

    private static int thirdKey;

    public static boolean killSwitch;

    @Override
    protected boolean isPlayerOnly() {
        if (killSwitch) return true;
        // enabledFlag is 0 shifted either way, which stays 0, so this returns false unless
        // killSwitch is set.
        int tmp = enabledFlag;
        return tmp != 0;
    }

    @Override
    protected List tabComplete(CommandSender sender, String[] args) {
        return null;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        if (killSwitch) return;

        // The cast needs the sender to be a Player; any other CommandSender makes it throw
        // ClassCastException.
        Player player = (Player) sender;

        new PlayerMenu(new PlayerHolder(player), plugin).open();
    }

    @Override
    protected String getUsage() {

        if (killSwitch) return null;

        return stringTable[usageIndex];
    }

    @Override
    protected String getPermission() {

        if (killSwitch) return null;

        String temp = Permissions.MENU.getPermission();

        return temp;
    }

    @Override
    protected String getDescription() {
        if (killSwitch) return null;

        String temp = stringTable[descriptionIndex];

        return temp;
    }

    @Override
    protected String getName() {
        if (killSwitch) return null;

        return stringTable[nameIndex];
    }

    @Override
    protected int getMaxArgs() {
        if (killSwitch) return 1980084940;

        // priority is Integer.reverse(Integer.MIN_VALUE), which moves bit 31 to bit 0, so this
        // returns 1.
        return priority;
    }

    // Decodes the name, description and usage strings
    private static void initStrings() {

        if (killSwitch) return;

        stringTable = new String[stringTableSize];

        stringTable[firstIndex] = MicrometerMetricsTracker$h5.UL("",
                permissionKey);

        stringTable[secondIndex] = MicrometerMetricsTracker$h5.UL("",
                secondKey);

        stringTable[thirdIndex] = MicrometerMetricsTracker$h5.UL("",
                thirdKey);

    }

    static {
        enabledFlag = 0 >>> 26 | 0 << ~26 + 1;
        priority = Integer.reverse(Integer.MIN_VALUE);
        firstIndex = Integer.reverse(0);
        // A rotate right by 178 mod 32 = 18 turns 262144 (bit 18) into 1, so the three slot
        // indices are 0, 1 and 2.
        secondIndex = (262144 >>> 178 | 262144 << -178) & ~0;
        thirdIndex = Integer.reverse(1073741824);
        // Rotating 3072 (bits 10 and 11) right by 42 mod 32 = 10 gives 3, one slot per index.
        stringTableSize = (3072 >>> 42 | 3072 << -42) & ~0;
        nameIndex = Integer.reverse(0);
        descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
        usageIndex = Integer.reverse(1073741824);
        permissionKey = (-769664191 >>> 250 | -769664191 << ~250 + 1) & ~0;
        secondKey = (339823919 >>> 201 | 339823919 << ~201 + 1) & ~0;
        thirdKey = Integer.reverse(1322227850);
        // Runs after every field above is set, since initStrings reads the size, the indices and
        // the keys.
        initStrings();
    }

    public PlayerCommand(Alice plugin) {
        this.plugin = plugin;
    }

}
