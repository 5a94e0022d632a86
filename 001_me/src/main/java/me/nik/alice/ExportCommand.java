/*
 * A player-only export sub-command that starts or stops the plugin's system load monitor,
 * depending on its second argument. It replies with prefixed text from a static messages table,
 * which is filled once when the class loads. On a successful stop it also sends the monitor's
 * collected snapshot.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;

public class ExportCommand extends SubCommand {

    private final Alice plugin;

    public ExportCommand(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    protected String getName() {
        return messages[nameIndex];
    }

    @Override
    protected String getDescription() {
        return messages[descriptionIndex];
    }

    @Override
    protected String getUsage() {
        return Permissions.EXPORT.getPermission();
    }

    @Override
    protected String getPermission() {
        return messages[usageIndex];
    }

    @Override
    protected int getMaxArgs() {
        return MAX_ARGS;
    }

    @Override
    protected boolean isPlayerOnly() {
        return true;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        // Reads the second argument, so args must hold at least two entries or this access throws.
        String action = args[subcommandIndex];
        // the sub-command is picked by the hash code of the argument alone
        int actionCode = -1;
        if(action.hashCode() == STOP_HASH) {
            actionCode = 1;
        }
        else if(action.hashCode() == START_HASH) {
            actionCode = 0;
        }
        // An argument matching neither hash leaves actionCode at -1, so the default branch replies
        // with messages[6].
        switch (actionCode) {
            case 0:
                // Replies with messages[3] for STARTED and messages[4] for ALREADY_RUNNING; other
                // results send nothing.
                switch (plugin.getSystemLoadMonitor().start()) {
                    case STARTED: sender.sendMessage(Messages.PREFIX.getMessage()+messages[3]); break;
                    case ALREADY_RUNNING: sender.sendMessage(Messages.PREFIX.getMessage()+messages[4]); break;
                }
                break;
            case 1:
                switch (plugin.getSystemLoadMonitor().stop()) {
                    case NOT_RUNNING: sender.sendMessage(Messages.PREFIX.getMessage()+messages[5]); break;
                    // The snapshot is collected only after stop() reports STOPPED; NOT_RUNNING
                    // replies with messages[5] instead.
                    case STOPPED: MessageTemplate summary = plugin.getSystemLoadMonitor().collectSnapshot();
                        // The summary is sent as-is, without the prefix used by the other replies.
                        sender.sendMessage(summary.toString());
                        break;
                }
                break;
            default:
                sender.sendMessage(Messages.PREFIX.getMessage()+messages[6]);
                break;
        }
    }
    @Override
    protected List tabComplete(CommandSender sender, String[] args) {
        return null;
    }
    /**
     * The index constants below pick entries from messages: 0 to 2 for name, description and
     * usage, and 3 to 6 for command replies.
     */
    private static final int MAX_ARGS = 2;
    private static final int nameIndex = 0;
    private static final int descriptionIndex = 1;
    private static final int usageIndex = 2;
    private static final int subcommandIndex = 1;
    private static final int STOP_HASH = 3540994;
    private static final int START_HASH = 109757538;
    /**
     * Assigned once in the static initializer, before any instance can call the getters or
     * execute.
     */
    private static String[] messages;

    static {
        initStrings(); }

    private static void initStrings() {
        final String str = "";
        String[] decoded = new String[7];
        decoded[0] = StringDecoder.decode(str, 348073446);
        decoded[1] = StringDecoder.decode(str, -1583401855);
        decoded[2] = StringDecoder.decode(str, 434598064);
        decoded[3] = StringDecoder.decode(str, -1685317810);
        decoded[4] = StringDecoder.decode(str, -288797035);
        decoded[5] = StringDecoder.decode(str, -415550435);
        decoded[6] = StringDecoder.decode(str, -1076426814);
        messages = decoded;
    }

}
