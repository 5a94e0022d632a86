/*
 * Abstract contract for a command: subclasses supply its name, usage, description, permission,
 * argument limit and whether only players may run it, plus execution and tab completion.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class CommandBase {
   public static boolean verbose;
   public static int counter;

   protected abstract boolean isPlayerOnly();

   protected abstract List tabComplete(CommandSender sender, String[] args);

   protected abstract void execute(CommandSender sender, String[] args);

   protected abstract String getPermission();

   protected abstract String getName();

   protected abstract String getUsage();

   protected abstract String getDescription();

   protected abstract int getMaxArgs();
}
