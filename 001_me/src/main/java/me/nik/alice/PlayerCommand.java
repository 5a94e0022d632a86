/*
 * Defines a command that opens the main menu GUI for the player who runs it. Its name, description
 * and permission are read from a static message array, which is built once when the class loads by
 * decoding strings with the integer keys. The array slots, the argument limit and the player-only
 * flag are static ints that the static initializer sets before the messages are built. The
 * accessors check the static disabled flag first and return a fallback value when it is set.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerCommand extends CommandBase {

    private static int index1, usageIndex, index2;
    public static int flowState;
    /**
     * Assigned only after all three slots are filled, so a reader sees either null or the whole
     * array.
     */
    private static String[] messages;
    private static int messageCount, index0, minArgs, flagValue, descriptionIndex;
    public static boolean disabled;
    private static int nameIndex = (0 >>> 95 | 0 << -95) & ~0;

    private static int keyA;
    private static int keyB;
    private static int keyC;

    static {
        // Message array indices, argument count and decoder keys, stored as rotated/reversed bit patterns
        flagValue = Integer.reverse(0);
        descriptionIndex = 4096 >>> 204 | 4096 << ~204 + 1;
        keyC = (1303974180 >>> 6 | 1303974180 << ~6 + 1) & ~0;
        usageIndex = 262144 >>> 145 | 262144 << -145;
        index2 = Integer.reverse(1073741824);
        index1 = Integer.MIN_VALUE >>> 223 | Integer.MIN_VALUE << ~223 + 1;
        index0 = Integer.reverse(0);
        messageCount = Integer.reverse(-1073741824);
        minArgs = (1048576 >>> 20 | 1048576 << ~20 + 1) & ~0;
        keyB = Integer.reverse(1223030584);
        keyA = Integer.reverse(217302713);
        // Must run last, because initMessages reads messageCount, index0 to index2 and keyA to
        // keyC.
        initMessages();
    }

    private static void initMessages() {
        if (!disabled) {
            // The three indices must lie below messageCount, or the store throws
            // ArrayIndexOutOfBoundsException and class initialization fails.
            String[] tmp = new String[messageCount];

            tmp[index0] = StringDecoder.decode("", keyA);
            tmp[index1] = StringDecoder.decode("", keyB);
            tmp[index2] = StringDecoder.decode("", keyC);
            messages = tmp;
        }
    }

    @Override
    protected int getMaxArgs() {
        if (disabled) {
            return 1266984654;
        }
        return minArgs;
    }

    @Override
    protected List tabComplete(CommandSender commandSender, String[] strings) {

        return null;
    }

    @Override
    protected String getUsage() {

        if (disabled) {
            return null;
        }
        return Permissions.MENU.getUsage();
    }

    @Override
    protected boolean isPlayerOnly() {
        if (disabled) {
            return false;
        }
        // The command is player-only exactly when flagValue is nonzero.
        return flagValue != 0;
    }

    @Override
    protected String getPermission() {

        if (disabled) {
            return null;
        }
        // usageIndex must match one of the slots that initMessages fills.
        return messages[usageIndex];
    }

    @Override
    protected void execute(CommandSender commandSender, String[] args) {

        if (disabled) {
            return;
        }
        // The cast throws ClassCastException for a sender that is not a Player.
        new MainMenuGui(new PlayerHolder((Player) commandSender), plugin).open();
    }

    private final Alice plugin;

    @Override
    protected String getDescription() {

        if (!disabled) {
            return messages[descriptionIndex];
        }
        return null;
    }

    @Override
    protected String getName() {

        if (disabled) {
            return null;
        }
        return messages[nameIndex];
    }

    public PlayerCommand(Alice plugin) {
        super();
        // Kept so that each execution can pass it to the menu GUI.
        this.plugin = plugin;
    }
}
