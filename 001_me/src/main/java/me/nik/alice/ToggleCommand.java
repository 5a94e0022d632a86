package me.nik.alice;

import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleCommand extends CommandBase {

    private final Alice plugin;
    public static int mode;
    public static boolean inactive;
    private static int nameIndex = 0;
    private static int descriptionIndex = 1;
    private static int permissionIndex = 2;
    private static int hiddenFlag;
    private static int maxArgs;
    private static int removedMessageIndex;
    private static int addedMessageIndex;
    private static int messageCount;
    private static int index0;
    private static int index1;
    private static int index2;
    private static int index3;
    private static int index4;
    private static int nameKey;
    private static int descriptionKey;
    private static int permissionKey;
    private static int removedMessageKey;
    private static int addedMessageKey;
    private static String[] messages;

    static {
        maxArgs = 1;
        hiddenFlag = 0;
        removedMessageIndex = 3;
        addedMessageIndex = 4;
        messageCount = 5;
        index0 = 0;
        index1 = 1;
        index2 = 2;
        index3 = 3;
        index4 = 4;
        nameKey = 928641045 >>> 231 | 928641045 << -231;
        descriptionKey = 270869202 >>> 141 | 270869202 << -141;
        permissionKey = 2001401320 >>> 226 | 2001401320 << -226;
        removedMessageKey = Integer.reverse(983904239);
        addedMessageKey = Integer.reverse(-406446020);
        ToggleCommand.e();
    }

    @Override
    protected List tabComplete(CommandSender sender, String[] args) {
        return null;
    }

    @Override
    protected String getDescription() {
        if (inactive) {
            return null;
        } else {
            return messages[descriptionIndex];
        }
    }

    @Override
    protected boolean isPlayerOnly() {
        if (inactive) {
            return true;
        } else {
            return hiddenFlag != 0;
        }
    }

    @Override
    protected int getMaxArgs() {
        if (inactive) {
            return -409730513;
        } else {
            return maxArgs;
        }
    }

    @Override
    protected String getUsage() {
        if (inactive) {
            return null;
        } else {
            return Permissions.TOGGLE.getUsage();
        }
    }

    private static void e() {
        if (!inactive) {
            String[] var1 = new String[messageCount];
            var1[index0] = StringDecoder.decode("", nameKey);
            var1[index1] = StringDecoder.decode("", descriptionKey);
            var1[index2] = StringDecoder.decode("", permissionKey);
            var1[index3] = StringDecoder.decode("", removedMessageKey);
            var1[index4] = StringDecoder.decode("", addedMessageKey);
            messages = var1;
        }

    }

    @Override
    protected String getName() {
        if (inactive) {
            return null;
        } else {
            return messages[nameIndex];
        }
    }

    @Override
    protected String getPermission() {
        if (inactive) {
            return null;
        } else {
            return messages[permissionIndex];
        }
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        boolean inactive = ToggleCommand.inactive;
        if (!inactive) {
            int action = mode;
            UUID playerUUID = ((Player) sender).getUniqueId();
            if (this.plugin.getPlayerTracker().contains(playerUUID)) {
                this.plugin.getPlayerTracker().remove(playerUUID);
                // modes 1 to 14 end in an endless loop
                if (action >= 1 && action <= 14) {
                    while (true) {
                    }
                }

                sender.sendMessage(Messages.PREFIX.getMessage() + messages[removedMessageIndex]);
            } else {
                this.plugin.getPlayerTracker().track(playerUUID);
                sender.sendMessage(Messages.PREFIX.getMessage() + messages[addedMessageIndex]);
            }
        }
    }

    public ToggleCommand(final Alice plugin) {
        super();
        this.plugin = plugin;
    }
}
