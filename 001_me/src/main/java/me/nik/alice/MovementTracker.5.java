package me.nik.alice;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MovementTracker
{
   private static double yPeriod; private static double yOffset; private static int maxHeight;
   private static int fallIncrement; private static int resetValue2; private static int refreshTicks; private static int airIncrement; private static int groundResetValue; private static int groundStateTicks; private static int ticksBetween; private static int threshold2; private static int enabledFlag; private static int flagA; private static int resetOffset2; private static int decayStep; private static int hoverReset; private static int stepAdd; public static boolean halted; public static int mode; public static boolean enabled;
   private final CheckContext playerSource;
   private final InventoryData cell;
   private final FallRecorder fallData;
   private final PlayerTrail listener;
   private final BlockRateTracker collisionChecker;

   private int slot;
   private boolean ready;
   private boolean enabled2;
   private int count3;
   private int fallSteps;
   private int airTicks2;
   private float fallDistance;
   private float lastFallDistance;
   private float maxFall;
   private float fallSpeed;
   private boolean active2;
   private double fallStartY;
   private int lastY;
   private int jbCounter;
   private Location lastLocation;
   private int fallCounter;
   private double delta;
   private int delay;
   private double fallBase;
   private Location currentLocation;
   private boolean dirty;

   private void handleMove(Location location)
   {
      if (halted)
      {
         return;
      }
      // Nothing is updated until fallStartY or delta holds a nonzero value; both at exactly 0.0
      // skip the whole move.
      if (fallStartY == 0.0 && delta == 0.0)
      {
         return;
      }

      Player player = playerSource.getPlayer();
      if (player == null)
      {
         return;
      }

      if (LocationUtil.check(location))
      {
         if (enabled)
         {
            throw null;
         }
         // The counter restarts whenever the location check passes and otherwise grows by
         // fallIncrement on each move.
         fallCounter = resetValue2;
      }
      else
      {
         fallCounter = fallCounter + fallIncrement;
      }

      // Once past maxHeight, this runs on every later move until the location check resets the
      // counter.
      if (fallCounter > maxHeight)
      {
         processEntities();
         applyLocationState(location);
      }

      if (delay > refreshTicks)
      {
         listener.record(location);
      }
      cell.tick();
      // dirty must receive ready's value from before this move, so it is read before ready is
      // overwritten.
      boolean wasReady = ready;
      // Java's % keeps the sign of the dividend, so a negative Y gives a negative remainder; with
      // a period of 1.0, Y -0.5 gives -0.5.
      double yMod = location.getY() % MovementTracker.yPeriod;
      int ticksValue;
      if (yMod < MovementTracker.yOffset)
      {
         ticksValue = MovementTracker.ticksBetween;
         if (enabled)
         {
            throw null;
         }
      }
      else
      {
         ticksValue = groundStateTicks;
      }
      dirty = wasReady;
      // Only the low bit counts: 3 gives true, 2 gives false.
      ready = (ticksValue & 1) != 0;
      // count3 and fallSteps move in opposite directions: a nonzero value grows count3 and resets
      // fallSteps, zero does the reverse.
      if (ticksValue != 0)
      {
         if (enabled)
         {
            throw null;
         }
         count3 = count3 + stepAdd;
      }
      else
      {
         count3 = hoverReset;
      }

      if (ticksValue != 0)
      {
         if (enabled)
         {
            throw null;
         }
         fallSteps = resetOffset2;
      }
      else
      {
         fallSteps = fallSteps + decayStep;
      }

      // This uses the ready just set for this move, not the previous one.
      if (enabled2 || (ready))
      {
         airTicks2 = groundResetValue;
      }
      else
      {
         if (enabled)
         {
            throw null;
         }
         airTicks2 = airTicks2 + airIncrement;
      }
      collisionChecker.update(player);
      float currentFall = player.getFallDistance();
      // The previous fall distance has to be saved before fallDistance is replaced.
      lastFallDistance = fallDistance;
      fallDistance = currentFall;
      fallSpeed = FallCalculator.getFallSpeed(playerSource);
      maxFall = FallCalculator.getMaxFall(playerSource);
   }

   public int getAirTicks() {
      if (halted) return 538308154;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return airTicks2;
   }

   public List getFallRecords()
   {
      if (halted) return null;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return fallData.getRecords();
   }

   public int getFallSteps() {
      if (halted) return -1690217701;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return fallSteps;
   }

   public Location getStartLocation()
   {
      if (halted) return null;
      if (currentLocation == null) {
          currentLocation = playerSource.getPlayer().getLocation();
      }
      return currentLocation;
   }

   public int getJumps() {
      if (halted) return 77924456;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return jbCounter;
   }

   public int getLastY() {
      if (halted) return -1165604143;
      return lastY;
   }

   public boolean isPending() {
      if (halted) return true;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return active2;
   }

   public boolean shouldTrack()
   {
      if (halted) return true;
      if (mode >= 1 && mode <= 6) {
          // these modes never return
          while (true) {
          }
      }
      // Once threshold2 has elapsed since slot, flagA decides; before that, enabledFlag does.
      if (TimeUtil.elapsed(slot) >= threshold2) return flagA != 0;
      return enabledFlag != 0;
   }
}
