/*
 * Defines a subcommand that reloads the plugin through Alice.reloadAll and then replies to the
 * sender with the shared prefix followed by a fixed message. Its name, description, usage and
 * reply text come from the static messages array, filled once when the class loads. The subcommand
 * is player-only, needs the reload permission, accepts at most one argument and returns no tab
 * suggestions.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;

import org.bukkit.command.CommandSender;

public class CheckCommand
extends SubCommand {
   /**
    * Set by the constructor and used only by execute to reach reloadAll.
    */
   private final Alice plugin;
   public static boolean disabled;
   public static int state;
   private static String[] messages;

   static {
      // name, description, usage and the reply sent after the command runs
      String[] stringArray = new String[4];
      stringArray[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1470110833));
      stringArray[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-883465644));
      stringArray[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1960469723));
      stringArray[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1961256894));
      messages = stringArray;
   }

   @Override
protected String getDescription() {
      if (disabled) return null;
      return messages[1];
   }

  @Override
protected boolean isPlayerOnly() {
      if (disabled) return false;
      return true;
   }

   public CheckCommand(Alice alice) {
      super();
      this.plugin = alice;
  }

  @Override
protected List tabComplete(CommandSender commandSender, String[] stringArray) {
      return null;
   }

  @Override
protected void execute(CommandSender commandSender, String[] a) {
      if (disabled) return;

      // The reload runs before the reply, so the message goes out only after reloadAll returns,
      // and it is never sent if reloadAll throws.
      this.plugin.reloadAll();
      commandSender.sendMessage(new StringBuilder().append(Messages.PREFIX.getMessage()).append(messages[3]).toString());
  }

  @Override
protected String getPermission() {
      if (disabled) return null;
      return Permissions.RELOAD.getPermission();
   }

  @Override
protected int getMaxArgs() {
      if (disabled) return 1194254010;
      return 1;
   }

  @Override
protected String getUsage() {
      if (disabled) return null;
      return messages[2];
   }

   @Override
protected String getName() {
      if (disabled) return null;
      return messages[0];
   }
}
