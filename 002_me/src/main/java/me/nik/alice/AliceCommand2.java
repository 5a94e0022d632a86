/*
 * Handles a player-only subcommand, guarded by the export permission, that starts or stops the
 * plugin's system load monitor. Its name, description, usage and reply texts come from a static
 * array filled once when the class loads, so every getter and reply reads fixed slots 0 to 6. On
 * execute, the second argument selects start or stop. A successful stop sends the monitor's
 * collected snapshot as text, while other outcomes send a prefixed fixed message.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;

import org.bukkit.command.CommandSender;

public class AliceCommand2
  extends SubCommand
{
  private final Alice plugin;
  /**
   * Shared by all instances: slots 0 to 2 describe the command, and slots 3 to 6 are replies used
   * by execute.
   */
  private static String[] messages;
  
  static {
    // Runs when the class loads, so the getters never index into a null array.
    initMessages();
  }
  
  @Override
  protected String getName() {
    return messages[0];
  }
  
  @Override
  protected String getDescription() {
    return messages[1];
  }
  
  @Override
  protected String getUsage() {
    return messages[2];
  }
  
  @Override
  protected String getPermission() {
    return Permissions.EXPORT.getPermission();
  }
  
  @Override
  protected boolean isPlayerOnly() {
    return true;
  }
  
  @Override
  protected int getMaxArgs() {
    return 2;
  }
  
  @Override
  protected List<String> tabComplete(CommandSender sender, String[] args) {
    return null;
  }
  
  @Override
  protected void execute(CommandSender sender, String[] args) {
    // Index 1 is read, so args needs at least two entries; index 0 is not used here.
    String subCommand = args[1];
    
    // Stays -1 for any hash not listed, which falls through to the default reply.
    int subCommandNum = -1;
    // The sub-command is matched by its hash code only
    switch (subCommand.hashCode()) {
      case 3540994:
        subCommandNum = 1;
        break;
      case 109757538:
        subCommandNum = 0;
        break;
    }
    switch (subCommandNum) {
      case 0:
        // A start result other than these two cases sends nothing.
        switch (this.plugin.getSystemLoadMonitor().start()) {
          case STARTED:
            sender.sendMessage(Messages.PREFIX.getMessage() + messages[3]);
            return;
          case ALREADY_RUNNING:
            sender.sendMessage(Messages.PREFIX.getMessage() + messages[4]);
            return;
        } 
        return;
      
      case 1:
        // collectSnapshot is called only after stop reports STOPPED; any other stop result besides
        // NOT_RUNNING sends nothing.
        switch (this.plugin.getSystemLoadMonitor().stop()) {
          case NOT_RUNNING:
            sender.sendMessage(Messages.PREFIX.getMessage() + messages[5]);
            return;
          case STOPPED:
            sender.sendMessage(this.plugin.getSystemLoadMonitor().collectSnapshot().toString());
            return;
        } 
        return;
      
      default:
        sender.sendMessage(Messages.PREFIX.getMessage() + messages[6]);
        return;
    } 
  }
  
  /**
   * Fills a local array first and assigns the field only once all seven entries are set.
   */
  private static void initMessages() {
    String[] strings = new String[7];
    strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1194282179));
    strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-171268457, 86));
    strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-436839469, 110));
    strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-363554183, 9));
    strings[4] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1077140381));
    strings[5] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1497066817, 254));
    strings[6] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1453884376));
    messages = strings;
  }
  
  /**
   * Keeps the plugin so each execute can reach its system load monitor.
   */
  public AliceCommand2(Alice plugin) {
    this.plugin = plugin;
  }
}
