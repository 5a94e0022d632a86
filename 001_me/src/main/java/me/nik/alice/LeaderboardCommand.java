/*
 * Builds and sends a leaderboard of players ranked by their summed violation counts. execute walks
 * every player data value in the task registry, sums each player's kept entries and groups player
 * names in a map keyed by that total. It then sorts the totals from highest to lowest, writes one
 * line per name, joins the lines and puts them into the leaderboard message template. The text it
 * reads comes from the static messages array, which the class's static initializer fills once when
 * the class loads.
 */
package me.nik.alice;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;

public class LeaderboardCommand extends SubCommand {

    private static final int zeroIndex = (0 >>> 140 | 0 << -140);
    private static final int permissionIndex = Integer.reverse(756679807);
    private static final int priority = (16 >>> 100 | 16 << -100);
    private static final int reloadIndex = (-2121026043 >>> 178 | -2121026043 << -178);
    private static final int footerIndex = Integer.reverse(-1610612736);
    private static final int enabled = (8 >>> 163 | 8 << -163);
    private static final int lineIndex = Integer.reverse(-1610612736);
    private static final int descriptionIndex = Integer.reverse(-2147483648);
    private static final int emptyIndex = (-1524171563 >>> 32 | -1524171563 << -32);
    private static final int usageIndexTwo = Integer.reverse(1610612736);
    private static final int zeroFlagValue = Integer.reverse(0);
    private static final int hiddenFlagValue = (16 >>> 68 | 16 << -68);
    private static final int listIndex = Integer.reverse(1073741824);
    private static final int separatorIndex = (25165824 >>> 87 | 25165824 << -87);
    private static final int sizeIndex = (2097152 >>> 21 | 2097152 << -21);
    private static final int aliasIndex = (-1753240086 >>> 249 | -1753240086 << -249);
    private static final int sortIndex = (-1080553846 >>> 228 | -1080553846 << -228);
    private static final int hintIndex = Integer.reverse(-1073741824);
    private static final int scoreSeparatorIndex = (1572864 >>> 82 | 1572864 << -82);
    private static final int extraIndex = (629728846 >>> 24 | 629728846 << -24);
    private static final int errorIndex = Integer.reverse(1270391020);
    private static final int helpIndex = (131072 >>> 239 | 131072 << -239);
    private static final int messageCount = (7168 >>> 106 | 7168 << -106);
    private static final int usageIndex = (1073741824 >>> 253 | 1073741824 << -253);
    private static final int headerIndex = Integer.reverse(536870912);

    /**
     * Shared by every instance and indexed by the int constants above; any slot that initMessages
     * does not assign stays null.
     */
    private static String[] messages;

    static {
        // Runs at class load, so messages is filled before any instance method reads from it.
        initMessages();
    }

    private final Alice plugin;

    public LeaderboardCommand(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    protected boolean isPlayerOnly() {
        return enabled != 0;
    }

    @Override
    protected int getMaxArgs() {
        return priority;
    }

    @Override
    protected String getPermission() {
        return messages[usageIndex];
    }

    @Override
    protected String getName() {
        return messages[0];
    }

    @Override
    protected String getUsage() {
        return Permissions.LEADERBOARD.getPermission();
    }

    @Override
    protected String getDescription() {
        return messages[descriptionIndex];
    }

    @Override
    protected List tabComplete(CommandSender sender, String[] args) {
        return null;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        // Maps each total (an Integer) to the list of player names with that total, so tied
        // players share one list.
        Map scoresMap = new HashMap();
        plugin.getTaskRegistry().getPlayerData().values().forEach(check -> {
            // Each player data value is cast to CheckContext, so a value of any other type would
            // throw ClassCastException here.
            collectScores(scoresMap, (CheckContext) check);
        });

        List contentBuild = new LinkedList();
        // Highest total first
        scoresMap.keySet().stream().sorted(Comparator.reverseOrder()).forEach((Consumer<Integer>) score -> {
            appendScoreLine(contentBuild, scoresMap, score);
        });

        StringBuilder builder = new StringBuilder();

        Iterator lb = contentBuild.iterator();
        while (lb.hasNext()) {
            String line = (String)lb.next();

            // Each line is colorized on its own, and the separator is appended after every line,
            // including the last one.
            builder.append(ColorUtil.colorize(line)).append(messages[separatorIndex]);
        }

        // Swaps one placeholder for the prefix and another for the joined lines; if no player had
        // a non-zero total, the lines placeholder is replaced by an empty builder.
        String header = Messages.LEADERBOARD.getMessage().replace(messages[headerIndex], Messages.PREFIX.getMessage()).replace(messages[footerIndex], builder.toString());

        sender.sendMessage(header);
    }

    // Sums the non-zero levels of one player's entries and adds the player's name to those under that total
    private static void collectScores(Map scoresMap, CheckContext check) {
        ScoreList scoreList = check.getActionHandler();
        Stream stream = scoreList.getEntries().stream().filter((Predicate<ScoreEntry>) LeaderboardCommand::isScored);

        // Sums only the entries kept by isScored; for example, kept entries of 2 and 5 give 7, and
        // the player's name is filed under key 7.
        int totalVl = stream.mapToInt((ToIntFunction<ScoreEntry>) ScoreEntry::getViolations).sum();
        // A player whose total is zero is never added to the map, so that player never appears on
        // the board.
        if (totalVl == 0) {
            return;
        }

        ((List) scoresMap.computeIfAbsent(totalVl, total -> new LinkedList())).add(check.getPlayer().getName());
    }

    /**
     * Whether an entry counts is read from the constants zeroFlagValue and hiddenFlagValue, and
     * entries with zero violations are decided separately from all others.
     */
    private static boolean isScored(ScoreEntry entry) {
        if (entry.getViolations() == 0) {
            return zeroFlagValue != 0;
        }
        return hiddenFlagValue != 0;
    }

    /**
     * Adds one line per name, in the form name, then separator, then total; two players tied at 7
     * give two lines that both end in 7. The key always exists because it comes from the map's own
     * keySet.
     */
    private static void appendScoreLine(List contentBuild, Map scoresMap, Integer score) {
        ((List<String>) scoresMap.get(score)).forEach(name -> contentBuild.add(name + messages[scoreSeparatorIndex] + score));
    }

    // Decodes the command's strings
    private static void initMessages() {
        // Builds the strings in a local array and publishes it only after every assignment has
        // been made.
        String[] strings = new String[messageCount];
        // Each entry is decoded by StringDecoder, with one of the int constants passed as the
        // second argument.
        strings[zeroIndex] = StringDecoder.decode("", emptyIndex);
        strings[sizeIndex] = StringDecoder.decode("", permissionIndex);
        strings[listIndex] = StringDecoder.decode("", sortIndex);
        strings[hintIndex] = StringDecoder.decode("", errorIndex);
        strings[helpIndex] = StringDecoder.decode("", reloadIndex);
        strings[lineIndex] = StringDecoder.decode("", extraIndex);
        strings[usageIndexTwo] = StringDecoder.decode("", aliasIndex);
        messages = strings;
    }
}
