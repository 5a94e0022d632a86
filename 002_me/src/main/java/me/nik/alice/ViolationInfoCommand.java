/*
 * Builds and sends a chat report about one online player, read from that player's check data. The
 * static block fills the index, slot and key tables and then calls initMessages, which fills a
 * 17-entry string table that the getters and execute read by index. execute finds the target by
 * name, fetches its data from the plugin's task registry and substitutes values into the
 * PLAYER_INFO template one placeholder at a time. The public static disabled switch makes each
 * getter return a fixed value and skips both execution and table setup.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Displays information about a player, including their total violations.
 */
public class ViolationInfoCommand extends SubCommand {

    /**
     * With switchSelector at its default of 0, the guard is skipped and only the plugin is stored,
     * which execute later uses to reach the task registry.
     */
    public ViolationInfoCommand(Alice plugin) {
        // Selector values 1 to 5 never return
        if (switchSelector >= 1 && switchSelector <= 5) {
            while (true) {
            }
        }
        this.plugin = plugin;
    }

    @Override
    protected String getPermission() {
        if (disabled) {
            return null;
        }
        return Permissions.VIOLATIONS.getPermission();
    }

    @Override
    protected String getUsage() {
        if (disabled) {
            return null;
        }
        return messages[usageIndex];
    }

    @Override
    protected String getDescription() {
        if (disabled) {
            return null;
        }
        return messages[descriptionIndex];
    }

    /**
     * Normally returns priority, which the static block sets to 2.
     */
    @Override
    protected int getMaxArgs() {
        if (disabled) {
            return 214462690;
        }
        return priority;
    }

    @Override
    protected String getName() {
        if (disabled) {
            return null;
        }
        return messages[nameIndex];
    }

    /**
     * enabledFlag is set to 1 in the static block, so this returns true unless it is changed.
     */
    @Override
    protected boolean isPlayerOnly() {
        if (disabled) {
            return true;
        }
        return enabledFlag != 0;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        if (disabled) {
            return;
        }
        // Selector values 1 to 13 never return
        if (switchSelector >= 1 && switchSelector <= 13) {
            while (true) {
            }
        }

        // Reads args[targetIndex], which is args[1], so args must hold at least two entries. The
        // error text below quotes args[senderIndex], which is the same element.
        Player target = Bukkit.getPlayer(args[targetIndex]);
        // Bukkit.getPlayer gives null for a name with no online match, and hashCode on null throws
        // NullPointerException. That ends the command with INVALID_PLAYER, its messages[3]
        // placeholder replaced by the typed name.
        try {
            target.hashCode();
        } catch (Exception e) {
            sender.sendMessage(Messages.INVALID_PLAYER.getMessage().replace(messages[prefixIndex], args[senderIndex]));
            return;
        }

        CheckContext context = plugin.getTaskRegistry().getData(target);
        // Same null probe for the check data: a player without a registry entry ends the command
        // with no reply at all.
        try {
            context.equals(null);
        } catch (Exception e) {
            return;
        }

        PlayerStats checks = context.getStats();

        // Every entity in the stats list maps to its type, with order and duplicates kept.
        // List.toString then gives a bracketed list: two zombies give [ZOMBIE, ZOMBIE], and an
        // empty list gives [].
        List<Entity> triggered = checks.getEntities();
        List<EntityType> total = triggered.stream().map(Entity::getType).collect(Collectors.toList());
        String totalViolations = total.toString();

        // Formats player violation information for display
        String infoMessage_1 = Messages.PLAYER_INFO.getMessage().replace(messages[replaceIndex], Messages.PREFIX.getMessage()).replace(messages[typeIndex],
                String.valueOf(context.getState().getType()));
        // Each String.replace swaps every literal occurrence of its placeholder. The prefix went
        // in first, so placeholders inside the prefix text are also filled by the later steps.
        infoMessage_1 = infoMessage_1.replace(messages[countIndex], String.valueOf(context.getState().getCount()));
        String flagText;
        // Tests flag number permissionIndex, which is 5, and picks the text at index 8 when it is
        // set or index 9 when it is not.
        if (context.getState().hasFlag(permissionIndex)) {
            if (debugMode) {
                throw new NullPointerException();
            }
            flagText = messages[allowedIndex];
        } else {
            flagText = messages[fallbackIndex];
        }
        infoMessage_1 = infoMessage_1.replace(messages[playerLabelIndex], flagText);
        infoMessage_1 = infoMessage_1.replace(messages[ratioIndex], String.valueOf(context.getTracker().getRatio()));
        // The unit text is appended straight after the elapsed value with nothing between them.
        infoMessage_1 = infoMessage_1.replace(messages[checkIndex], context.getTimers().getTimer().getElapsed() + messages[unitIndex]);
        infoMessage_1 = infoMessage_1.replace(messages[playerIndex], context.getPlayerName());
        infoMessage_1 = infoMessage_1.replace(messages[timeIndex], context.getTime().toString());
        // The total comes from the static API for the live Player object, not from the context.
        infoMessage_1 = infoMessage_1.replace(messages[violationsIndex], String.valueOf(Alice.getAPI().getTotalViolations(target)));
        infoMessage_1 = infoMessage_1.replace(messages[totalIndex], totalViolations);
        sender.sendMessage(infoMessage_1);
    }

    @Override
    protected List tabComplete(CommandSender sender, String[] args) {
        return null;
    }

    /**
     * Filled only by initMessages. Each getter and each placeholder in execute reads one entry by
     * its *Index field, and it stays null if disabled was true during class setup.
     */
    private static String[] messages;
    private static int descriptionIndex;
    private static int usageIndex;
    private static int prefixIndex;
    private static int replaceIndex;
    private static int senderIndex;
    private static int priority;
    private static int typeIndex;
    private static int countIndex;
    private static int permissionIndex;
    private static int allowedIndex;
    private static int fallbackIndex;
    private static int ratioIndex;
    private static int checkIndex;
    private static int unitIndex;
    private static int playerIndex;
    private static int timeIndex;
    private static int violationsIndex;
    private static int totalIndex;
    private static int nameIndex;
    private static int enabledFlag;
    private static int targetIndex;
    private static int playerLabelIndex;
    private static int arraySizeIndex;

    /**
     * Each slot equals the index of the same name (name 0 through total 16), so initMessages
     * writes each string where the getters and execute look for it. Changing one table without the
     * other mixes up the texts.
     */
    private static int nameSlot;
    private static int descriptionSlot;
    private static int usageSlot;
    private static int prefixSlot;
    private static int replaceSlot;
    private static int typeSlot;
    private static int countSlot;
    private static int playerLabelSlot;
    private static int allowedSlot;
    private static int fallbackSlot;
    private static int ratioSlot;
    private static int checkSlot;
    private static int unitSlot;
    private static int playerSlot;
    private static int timeSlot;
    private static int violationsSlot;
    private static int totalSlot;

    /**
     * One decoder key per slot, computed in the static block.
     */
    private static int nameKey;
    private static int descriptionKey;
    private static int usageKey;
    private static int prefixKey;
    private static int replaceKey;
    private static int typeKey;
    private static int countKey;
    private static int playerLabelKey;
    private static int allowedKey;
    private static int fallbackKey;
    private static int ratioKey;
    private static int checkKey;
    private static int unitKey;
    private static int playerKey;
    private static int timeKey;
    private static int violationsKey;
    private static int totalKey;

    private final Alice plugin;

    /**
     * When true, every getter returns a fixed value, execute does nothing and initMessages leaves
     * the table unset.
     */
    public static boolean disabled = false;

    /**
     * Defaults to 0, which skips the never-returning guards in the constructor and in execute.
     */
    public static int switchSelector = 0;

    /**
     * When true, execute throws NullPointerException in the branch where the tested flag is set,
     * instead of choosing a text.
     */
    public static boolean debugMode = false;

    private static void initMessages() {
        if (disabled) {
            return;
        }

        // Sized by arraySizeIndex, which is 17, so slots 0 to 16 are each written exactly once
        // below.
        String[] msg = new String[arraySizeIndex];
        msg[nameSlot] = MicrometerMetricsTracker$h5.UL("", nameKey);
        msg[descriptionSlot] = MicrometerMetricsTracker$h5.UL("", descriptionKey);
        msg[usageSlot] = MicrometerMetricsTracker$h5.UL("", usageKey);
        msg[prefixSlot] = MicrometerMetricsTracker$h5.UL("", prefixKey);
        msg[replaceSlot] = MicrometerMetricsTracker$h5.UL("", replaceKey);
        msg[typeSlot] = MicrometerMetricsTracker$h5.UL("", typeKey);
        msg[countSlot] = MicrometerMetricsTracker$h5.UL("", countKey);
        msg[playerLabelSlot] = MicrometerMetricsTracker$h5.UL("", playerLabelKey);
        msg[allowedSlot] = MicrometerMetricsTracker$h5.UL("", allowedKey);
        msg[fallbackSlot] = MicrometerMetricsTracker$h5.UL("", fallbackKey);
        msg[ratioSlot] = MicrometerMetricsTracker$h5.UL("", ratioKey);
        msg[checkSlot] = MicrometerMetricsTracker$h5.UL("", checkKey);
        msg[unitSlot] = MicrometerMetricsTracker$h5.UL("", unitKey);
        msg[playerSlot] = MicrometerMetricsTracker$h5.UL("", playerKey);
        msg[timeSlot] = MicrometerMetricsTracker$h5.UL("", timeKey);
        msg[violationsSlot] = MicrometerMetricsTracker$h5.UL("", violationsKey);
        msg[totalSlot] = MicrometerMetricsTracker$h5.UL("", totalKey);

        // The shared field is assigned only after every slot is filled, so a reader never sees a
        // half-built table.
        messages = msg;
    }

    static {
        // Index and slot values must be set before initMessages runs at the end of this block.
        // Called earlier, arraySizeIndex would still be 0 and the first store into a zero-length
        // array would throw ArrayIndexOutOfBoundsException.
        nameIndex = 0;
        descriptionIndex = 1;
        usageIndex = 2;
        priority = 2;
        enabledFlag = 1;
        targetIndex = 1;
        senderIndex = 1;
        prefixIndex = 3;
        replaceIndex = 4;
        typeIndex = 5;
        countIndex = 6;
        playerLabelIndex = 7;
        permissionIndex = 5;
        allowedIndex = 8;
        fallbackIndex = 9;
        ratioIndex = 10;
        checkIndex = 11;
        unitIndex = 12;
        playerIndex = 13;
        timeIndex = 14;
        violationsIndex = 15;
        totalIndex = 16;
        arraySizeIndex = 17;

        nameSlot = 0;
        descriptionSlot = 1;
        usageSlot = 2;
        prefixSlot = 3;
        replaceSlot = 4;
        typeSlot = 5;
        countSlot = 6;
        playerLabelSlot = 7;
        allowedSlot = 8;
        fallbackSlot = 9;
        ratioSlot = 10;
        checkSlot = 11;
        unitSlot = 12;
        playerSlot = 13;
        timeSlot = 14;
        violationsSlot = 15;
        totalSlot = 16;

        // Keys passed to the string decoder
        nameKey = Integer.rotateRight(-70695713, 171);
        descriptionKey = Integer.rotateRight(502371380, 241);
        usageKey = Integer.rotateRight(1205994974, 155);
        prefixKey = Integer.rotateRight(973719434, 218);
        replaceKey = Integer.reverse(-915322696);
        typeKey = Integer.rotateRight(769271748, 110);
        countKey = Integer.reverse(1939162204);
        playerLabelKey = Integer.reverse(-560828423);
        allowedKey = Integer.reverse(1229967102);
        fallbackKey = Integer.reverse(879157643);
        ratioKey = Integer.reverse(-726202752);
        checkKey = Integer.rotateRight(1071949618, 139);
        unitKey = Integer.reverse(502172001);
        playerKey = Integer.rotateRight(-1190337680, 39);
        timeKey = Integer.reverse(136651942);
        violationsKey = Integer.reverse(-131992147);
        totalKey = Integer.reverse(-1445563219);

        // Runs last, after the disabled field initializer above the block has already set it to
        // false.
        initMessages();
    }

}
