/*
 * Counts a flame cube down from startOffset to zero, one block per run. On each run it holds the
 * player through their movement tracker and plays flame effects at points offset from the fixed
 * origin. It then lowers the offset. When the offset reaches zero, or the player goes offline
 * first, it runs the console command once and cancels itself. The static stopped flag turns every
 * run into a no-op without cancelling the task.
 */
package me.nik.alice;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class FlameAnimationTask
  extends BukkitRunnable
{
  public static boolean stopped;
  private static double startOffset = 16.0D;
  private static int flagOne = 0;
  private static int flagTwo = 1;
  public static int counter;
  final CheckContext playerState;
  final Player player;
  final String message;
  final Location origin;
  final World world;
  final FlameAnimation outer;
  /**
   * Each task gets its own offset, copied from startOffset when the task is built, so changing
   * startOffset later does not affect a running animation.
   */
  double offset = startOffset;
  
  FlameAnimationTask(FlameAnimation paramFlameAnimation, Player paramPlayer, String paramString, CheckContext paramPlayerContext, World paramWorld, Location paramLocation)
  {
    outer = paramFlameAnimation;
    player = paramPlayer;
    message = paramString;
    playerState = paramPlayerContext;
    world = paramWorld;
    origin = paramLocation;
  }
  
  // Draws a cube of flames around the origin that shrinks by one block per run, then runs the command
  public void run()
  {
    // Returning here does not cancel, so the scheduler keeps calling run while stopped is set and
    // the command is not run from this path.
    if (stopped) {
      return;
    }
    // This check comes before any effect so a player who logs out mid-animation still gets the
    // command exactly once, then the task ends.
    if (!player.isOnline())
    {
      ServerHelper.runConsoleCommand(message);
      cancel();
      return;
    }
    // Holds the player in place: a forced set-back each run.
    playerState.getMovementTracker().getListener().processQueue(flagOne != 0, flagTwo != 0);
    
    // Each point starts from origin.clone() because Bukkit's Location.add and subtract change the
    // location in place; without the clone, origin would drift and every later point would be
    // wrong. Each add and subtract pair places two points mirrored through the origin, for example
    // (16, 0, 0) and (-16, 0, 0) at offset 16.
    world.playEffect(origin.clone().add(offset, 0.0D, 0.0D), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, 0.0D, 0.0D), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(0.0D, 0.0D, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(0.0D, 0.0D, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, 0.0D, -offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, 0.0D, -offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(-offset, 0.0D, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(-offset, 0.0D, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, 0.0D, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, 0.0D, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, 0.0D, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, 0.0D, offset), Effect.MOBSPAWNER_FLAMES, null);
    
    // This group mixes heights: add(offset, offset, 0) lands above the origin at (16, 16, 0),
    // while its subtract partner lands below at (-16, -16, 0).
    world.playEffect(origin.clone().add(offset, offset, 0.0D), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, offset, 0.0D), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(0.0D, offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(0.0D, offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, offset, -offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, offset, -offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(-offset, offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(-offset, offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    
    // Here the y sign is flipped, so add(16, -16, 0) lands below at (16, -16, 0) and its partner
    // lands above at (-16, 16, 0). Together with the previous group, this covers both vertical
    // diagonals.
    world.playEffect(origin.clone().add(offset, -offset, 0.0D), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, -offset, 0.0D), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(0.0D, -offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(0.0D, -offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, -offset, -offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, -offset, -offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(-offset, -offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(-offset, -offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, -offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, -offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().add(offset, -offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    world.playEffect(origin.clone().subtract(offset, -offset, offset), Effect.MOBSPAWNER_FLAMES, null);
    
    // Subtracting 1.0 from 16.0 is exact in a double, so offset reaches 0 on the 16th run. A
    // fractional start such as 2.5 would end on the third run at -0.5.
    offset -= 1.0D;
    if (offset <= 0.0D)
    {
      // The command runs before cancel, and cancel stops any further runs, so the command runs
      // only once when the animation ends.
      ServerHelper.runConsoleCommand(message);
      cancel();
    }
  }
}
