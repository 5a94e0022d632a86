/*
 * Declares the abstract contract each subcommand fills in: its name, description, usage,
 * permission, argument limit, player-only flag, execution and tab completion.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class SubCommand extends CommandBase {

    public static int state;
    public static boolean ready;

    protected abstract String getName();

    protected abstract String getDescription();

    protected abstract String getUsage();

    protected abstract String getPermission();

    protected abstract int getMaxArgs();

    protected abstract boolean isPlayerOnly();

    /**
     * Both methods receive the sender and the raw argument array.
     */
    protected abstract void execute(CommandSender sender, String[] args);

    protected abstract List<String> tabComplete(CommandSender sender, String[] args);
}
