/*
 * Runs a punishment command for a player, either at once or after a flame animation, under a
 * single name built once when the class loads. On execute the player's location is taken first and
 * fixed as the animation origin. The player's context is then fetched and passed, with the player,
 * command, world and origin, to a repeating task that later runs the command itself.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.api.PunishAnimation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class FlameAnimation
  extends PunishAnimation
{
  private static String[] names;
  private static long period = 2L;
  public static int mode;
  private static int nameCount = 1;
  private static int nameIndex = 0;
  private static int zeroIndex = 0;
  public static boolean disabled;
  private static int stringKey = Integer.reverse(-770852050);
  
  static
  {
    initStrings();
  }
  
  public FlameAnimation()
  {
    super(names[nameIndex]);
  }
  
  private static void initStrings()
  {
    if (disabled) {
      return;
    }
    String[] values = new String[nameCount];
    values[zeroIndex] = MicrometerMetricsTracker$h5.UL("", stringKey);
    names = values;
  }
  
  @Override
  public void execute(Player player, String message)
  {
    if (disabled) {
      return;
    }
    Location location = player.getLocation();
    if (mode >= 1 && mode <= 13) {
      // these modes never return
      while (true) {
      }
    }
    World world = player.getWorld();
    CheckContext context = Alice.getInstance().getTaskRegistry().getData(player);
    try
    {
      context.toString();
    }
    catch (Exception e)
    {
      // without a context the command runs at once
      ServerHelper.runConsoleCommand(message);
      return;
    }
    FlameAnimationTask task = new FlameAnimationTask(this, player, message, context, world, location);
    // The first run starts with no delay and then repeats every period ticks, 2 by default, so the
    // default 16-step animation takes about 32 ticks.
    task.runTaskTimerAsynchronously(Alice.getInstance(), 0L, period);
  }
}
