/*
 * A command that takes a player name, finds that online player and their check data, and calls
 * activate on the data only when isFlagged() is true; otherwise it reports why it stopped. A
 * static table of six strings is built once and supplies the name, description, permission and the
 * placeholder tokens swapped into the reply messages.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageCommand extends CommandBase {
    private final Alice plugin;
    /**
     * Filled once by initMessages; every reader indexes it with one of the fixed indices set
     * below, which must stay under messageCount.
     */
    private static String[] messages;
    public static boolean disabledFlag;
    public static int stateValue;
    private static int denyKeyIndex;
    private static int messageIndexA;
    private static int messageIndexB;
    private static int messageIndexC;
    private static int notFoundKeyIndex;
    private static int messageIndexD;
    private static int nameIndex;
    private static int lastMessageIndex;
    private static int messageIndexE;
    private static int placeholderIndex;
    private static int defaultMessageIndex;
    private static int zeroIndex;
    private static int messageIndexF;
    private static int messageIndexG;
    private static int messageIndexH;
    private static int messageIndexI;
    private static int messageCount;
    private static int senderKeyIndex;
    private static int argKeyIndex;
    private static int variantIndex;
    private static int messageIndexJ;
    private static int argIndex;
    private static int levelValue;
    private static int usageIndex;
    private static int descriptionIndex;

    // Indices into the string table and the keys used to decode its entries
    static {
        nameIndex = 0;
        descriptionIndex = 1;
        usageIndex = 2;
        levelValue = 2;
        variantIndex = 1;
        argIndex = 1;
        placeholderIndex = 3;
        argKeyIndex = 1;
        notFoundKeyIndex = 4;
        denyKeyIndex = 1;
        senderKeyIndex = 5;
        messageIndexB = 1;
        messageCount = 6;
        zeroIndex = 0;
        // Java masks int shift distances to five bits, so this pairing is a rotate right by 10,
        // and & ~0 leaves every bit unchanged.
        defaultMessageIndex = (329850440 >>> 106 | 329850440 << -106) & ~0;
        messageIndexG = 1;
        messageIndexH = Integer.reverse(1964131002);
        messageIndexD = 2;
        messageIndexF = Integer.reverse(-450288611);
        messageIndexC = 3;
        messageIndexE = Integer.reverse(1591355302);
        messageIndexJ = 4;
        messageIndexI = -575789665 >>> 78 | -575789665 << -78;
        messageIndexA = 5;
        lastMessageIndex = (-31469667 >>> 169 | -31469667 << ~169 + 1) & ~0;

        // Must run after every index and key above is assigned, because initMessages reads them
        // and static initializers run top to bottom.
        initMessages();
    }

    private static void initMessages() {
        // Six slots, 0 to 5, one for each decode call below.
        String[] tempMessages = new String[messageCount];

        tempMessages[zeroIndex] = StringDecoder.decode("", defaultMessageIndex);
        tempMessages[MessageCommand.messageIndexG] = StringDecoder.decode("", messageIndexH);
        tempMessages[messageIndexD] = StringDecoder.decode("", messageIndexF);
        tempMessages[MessageCommand.messageIndexC] = StringDecoder.decode("", messageIndexE);
        tempMessages[messageIndexJ] = StringDecoder.decode("", messageIndexI);
        tempMessages[messageIndexA] = StringDecoder.decode("", lastMessageIndex);
        // The shared field is assigned only after all six slots are filled.
        messages = tempMessages;
    }

    @Override
    protected String getName() {
        return messages[nameIndex];
    }

    public MessageCommand(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    protected String getDescription() {
        return messages[descriptionIndex];
    }

    @Override
    protected String getUsage() {
        return Permissions.ACTIVATE.getUsage();
    }

    @Override
    protected String getPermission() {
        return messages[usageIndex];
    }

    @Override
    protected boolean isPlayerOnly() {
        // variantIndex is set to 1, so this is true and the command is player-only.
        return variantIndex != 0;
    }

    @Override
    protected int getMaxArgs() {
        return levelValue;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        // The name is read from args[1], so at least two arguments must be present.
        Player target = Bukkit.getPlayer(args[argIndex]);
        if (target == null) {
            // Slot 3 holds the token replaced with the typed name.
            sender.sendMessage(Messages.PLAYER_NOT_FOUND.getMessage().replace(messages[placeholderIndex], args[argKeyIndex]));
            return;
        }

        CheckContext data = this.plugin.getTaskRegistry().getData(target);
        if (data == null) {
            // Same message as an unknown player, but it is reached when the player is online with
            // no registry data, and slot 4 supplies the token.
            sender.sendMessage(Messages.PLAYER_NOT_FOUND.getMessage().replace(messages[notFoundKeyIndex], args[denyKeyIndex]));
            return;
        }

        // A false isFlagged() counts as already active, so only flagged data gets past this check.
        boolean isPlayerChecked = !data.isFlagged();

        if (isPlayerChecked) {
            sender.sendMessage(Messages.ALREADY_ACTIVE.getMessage());
            return;
        }

        data.activate();

        // Confirms after activation, with slot 5's token replaced by the typed name.
        sender.sendMessage(Messages.ACTIVATED.getMessage().replace(messages[senderKeyIndex], args[messageIndexB]));
    }

    @Override
    protected List tabComplete(CommandSender sender, String[] args) {
        return null;
    }
}
