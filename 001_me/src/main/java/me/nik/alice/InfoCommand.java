/*
 * Opens an ItemBrowser for the command sender. execute wraps the sender, cast to Player, in a
 * PlayerHolder and passes it with the plugin to the browser. The name, description and permission
 * are read from a static texts array that the static initializer fills once through StringDecoder.
 * Usage comes from Permissions.THEMES instead. While the public disabled flag is set, each
 * override returns null, false or its fallback value, and execute does nothing.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InfoCommand extends CommandBase {

    private final Alice plugin;
    /**
     * Filled by initTexts and read through nameIndex, descriptionIndex and permissionIndex, which
     * are 0, 1 and 2.
     */
    private static String[] texts;
    private static int nameIndex = (int) 0L;
    private static int descriptionIndex = 1;
    private static int maxArgs = 1;
    /**
     * Zero here makes isPlayerOnly return false.
     */
    private static int argsFlag = (int) 0L;
    private static int permissionIndex = 2;

    // Keys for the encoded command texts
    private static int namePlace = -982020744;
    private static int descPlace = 0xCF21A545;
    private static int permPlace = -2078198672;
    private static int indexA = 0;
    private static int indexB = 1;
    private static int indexC = 2;
    private static int totalItems = 3;
    public static int state = 0;
    /**
     * Public and mutable; every override checks it first, so setting it switches the command off
     * without unregistering it.
     */
    public static boolean disabled = false;

    static {
        initTexts();
    }

    public InfoCommand(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    protected String getName() {
        if (disabled) {
            return null;
        }

        return texts[nameIndex];
    }

    @Override
    protected String getDescription() {
        if (disabled) {
            return null;
        }

        return texts[descriptionIndex];
    }

    @Override
    protected String getUsage() {
        if (disabled) {
            return null;
        }

        return Permissions.THEMES.getUsage();
    }

    @Override
    protected int getMaxArgs() {
        return disabled ? -660102668 : maxArgs;
    }

    @Override
    protected boolean isPlayerOnly() {
        return disabled ? false : argsFlag != 0;
    }

    @Override
    protected String getPermission() {
        if (disabled) {
            return null;
        }

        return texts[permissionIndex];
    }

    @Override
    protected List tabComplete(CommandSender sender, String[] args) {
        return disabled ? null : null;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        if (disabled) {
            return;
        }

        // The cast requires the sender to be a Player.
        PlayerHolder holder = new PlayerHolder((Player) sender);
        new ItemBrowser(holder, plugin).open();
    }

    private static void initTexts() {
        if (disabled) {
            return;
        }
        // totalItems is 3, and the slots indexA, indexB and indexC (0, 1, 2) match the getter
        // indexes.
        String[] arr = new String[totalItems];
        arr[indexA] = StringDecoder.decode("", namePlace);
        arr[indexB] = StringDecoder.decode("", descPlace);
        arr[indexC] = StringDecoder.decode("", permPlace);
        // The field is assigned only after all three entries are decoded, so the getters see
        // either no array or a full one.
        texts = arr;
    }
}
