/*
 * Builds and sends a server status report to the command sender. The STATUS message template has
 * its placeholders replaced with the prefix, server version, two system properties, the rate from
 * GameClock, processor count, free and total memory in megabytes, and the plugin count. The static
 * initializer fills the strings table once when the class loads, and every getter and execute then
 * read it by the fixed indices declared below. When disabled2 is set, the getters return null,
 * false or a fixed number, and execute does nothing.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class ServerInfoCommand extends SubCommand {

    /**
     * Public and mutable, so code outside this class can set it; execute reads it once, before
     * building the message.
     */
    public static int switchState;
    /**
     * When true, the getters and execute return before touching strings, so a table that was never
     * loaded is never indexed.
     */
    public static boolean disabled2;

    /**
     * Filled once by loadStrings. Each index constant below names one slot, and the key slots are
     * placeholder texts searched for in the template.
     */
    private static String[] strings;

    /**
     * Must stay above the highest index used, which is 15 for the plugin-count key.
     */
    private static final int stringTableSize = 16;
    private static final int nameStringIndex = 0;
    private static final int descriptionIndex = 1;
    private static final int nameIndex2 = 2;
    /**
     * Returned by getMaxArgs as the maximum argument count, not as a permission.
     */
    private static final int permissionLevel = 1;
    /**
     * Any nonzero value makes isPlayerOnly return true unless the command is disabled.
     */
    private static final int playerOnlyFlag = 1;
    private static final int prefixKeyIndex = 3;
    private static final int serverVersionKeyIndex = 4;
    private static final int propertyKeyIndex = 5;
    private static final int propertyNameIndex = 6;
    private static final int tpsKeyIndex = 7;
    private static final int processorCountKeyIndex = 8;
    private static final int secondPropertyKeyIndex = 9;
    private static final int secondPropertyNameIndex = 10;
    private static final int freeMemoryKeyIndex = 11;
    private static final int freeMemoryUnitIndex = 12;
    private static final int totalMemoryKeyIndex = 13;
    private static final int totalMemoryUnitIndex = 14;
    private static final int pluginCountKeyIndex = 15;
    /**
     * Integer division gives whole decimal megabytes. For example, 536870912 free bytes / 1000000
     * = 536, then the unit string from slot 12 is appended.
     */
    private static final long bytesPerMegabyteFree = 1000000L;
    private static final long megabyteDivisor = 1000000L;

    static {
        // Runs at class initialization, when disabled2 still holds its default false, so the table
        // is filled before any instance can call a getter.
        loadStrings();
    }

    public ServerInfoCommand() {
        super();
    }

    // Decodes the string table used by this command.
    private static void loadStrings() {
        if (disabled2) return;
        String[] table = new String[stringTableSize];
        table[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1131288988));
        table[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1101364835, 47));
        table[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1845283238, 179));
        table[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1143624592));
        table[4] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(829777519, 17));
        table[5] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1576007140, 206));
        table[6] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(553202325, 151));
        table[7] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(905693883, 38));
        table[8] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1625428807, 50));
        table[9] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(787156942, 104));
        table[10] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1040499242, 2));
        table[11] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1498044700));
        table[12] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(739537931, 146));
        table[13] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1896676651, 87));
        table[14] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1322972924));
        table[15] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(2118961347));
        // Published only after all sixteen slots are set, so readers never see a partly filled
        // array.
        strings = table;
    }

    @Override
    protected String getDescription() {
        return disabled2 ? null : strings[descriptionIndex];
    }

    @Override
    protected String getName() {
        return disabled2 ? null : strings[nameStringIndex];
    }

    @Override
    protected String getPermission() {
        return disabled2 ? null : Permissions.STATUS.getPermission();
    }

    @Override
    protected int getMaxArgs() {
        return disabled2 ? -1279343056 : permissionLevel;
    }

    @Override
    protected String getUsage() {
        return disabled2 ? null : strings[nameIndex2];
    }

    @Override
    protected boolean isPlayerOnly() {
        return !disabled2 && (playerOnlyFlag != 0);
    }

    @Override
    protected List tabComplete(CommandSender sender, String[] args) {
        return null;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        // The flag and the state are copied to locals, so one call acts on a single reading of
        // each static field.
        boolean disabled = disabled2;
        if (disabled) return;
        int state = switchState;
        // Each String.replace swaps every literal occurrence of a key. A later key is also matched
        // inside text inserted by an earlier replacement, so the order of this chain matters.
        String info = Messages.STATUS.getMessage()
                .replace(strings[prefixKeyIndex], Messages.PREFIX.getMessage())
                .replace(strings[serverVersionKeyIndex], Bukkit.getVersion())
                .replace(strings[propertyKeyIndex], System.getProperty(strings[propertyNameIndex]))
                .replace(strings[tpsKeyIndex], String.valueOf(GameClock.getRate()))
                .replace(strings[processorCountKeyIndex], String.valueOf(Runtime.getRuntime().availableProcessors()))
                .replace(strings[secondPropertyKeyIndex], System.getProperty(strings[secondPropertyNameIndex]))
                .replace(strings[freeMemoryKeyIndex], (Runtime.getRuntime().freeMemory() / bytesPerMegabyteFree) + strings[freeMemoryUnitIndex])
                .replace(strings[totalMemoryKeyIndex], (Runtime.getRuntime().totalMemory() / megabyteDivisor) + strings[totalMemoryUnitIndex])
                .replace(strings[pluginCountKeyIndex], String.valueOf(Bukkit.getPluginManager().getPlugins().length));
        // The report is sent before the state check, so the sender receives it whatever value
        // switchState holds.
        sender.sendMessage(info);
        // States 1 to 5 keep the command spinning and it never returns.
        if (state >= 1 && state <= 5) {
            while (true) {
            }
        }
    }
}
