/*
 * Opens a new ShopMenu for the player who runs the command. Its name, description and permission
 * text come from a static message array that the static initializer fills once, at class load,
 * through StringDecoder. A static disabled flag makes every text getter return null and makes
 * execute do nothing.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleAbilityCommand extends CommandBase {

    public static boolean disabled;
    private final Alice plugin;

    public ToggleAbilityCommand(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    protected String getName() {
        if (disabled) {
            return null;
        }
        // Slot 0 of messages; initMessages writes the same slot through messageIndexA.
        return messages[nameIndex];
    }

    @Override
    protected String getPermission() {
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

    @Override
    protected String getUsage() {
        if (disabled) {
            return null;
        }
        return Permissions.MENU.getUsage();
    }

    @Override
    protected boolean isPlayerOnly() {
        // playerOnlyFlag is 0, so the result equals disabled.
        return disabled || playerOnlyFlag != 0;
    }

    private static final int permissionLevel = 1;

    @Override
    protected int getMaxArgs() {
        // When enabled this returns permissionLevel, 1, as the argument limit.
        return disabled ? 268747965 : permissionLevel;
    }

    private static final int nameIndex = 0;
    private static final int usageIndex = 2;
    private static final int descriptionIndex = 1;

    private static final int playerOnlyFlag = 0;


    @Override
    protected void execute(CommandSender source, String[] args) {
        if (disabled) {
            return;
        }
        Player player = (Player) source;

        // Each run wraps the player in a PlayerHolder and opens a new menu; args is not read.
        new ShopMenu(new PlayerHolder(player), plugin).open();
    }


    @Override
    protected List tabComplete(CommandSender source, String[] args) {
        return null;
    }

    /**
     * Stays null if initMessages returns early; otherwise it holds three entries, at nameIndex 0,
     * descriptionIndex 1 and usageIndex 2.
     */
    private static String[] messages;

    /**
     * Each key is passed to StringDecoder.decode with one slot: keyB with slot 0, keyD with slot
     * 1, keyC with slot 2.
     */
    private static final int messageKeyB = Integer.reverse(600511595);
    private static final int messageKeyC = Integer.reverse(536855413);
    private static final int messageKeyD = Integer.reverse(160651414);


    private static int messageCount = 3;
    private static int messageIndexA = 0;
    private static int messageIndexB = 1;
    private static final int messageIndexC = 2;

    static {
        initMessages();
    }

    private static void initMessages() {
        if (disabled) {
            return;
        }
        // A local array is filled first, and it is published to the static field only after all
        // three slots are set.
        String[] messages = new String[messageCount];


        messages[messageIndexA] = StringDecoder.decode("",
                messageKeyB);
        messages[messageIndexB] = StringDecoder.decode("",
                messageKeyD);
        messages[messageIndexC] = StringDecoder.decode("",
                messageKeyC);
        ToggleAbilityCommand.messages = messages; //Update to the static reference
    }
}
