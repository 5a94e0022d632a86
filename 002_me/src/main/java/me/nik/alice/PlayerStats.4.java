/*
 * Tracks a player's movement between two locations. Each update shifts the current per-axis
 * deltas, horizontal distance and accelerations into their last-value fields, then stores the new
 * ones, so each metric keeps only the latest two values before the destination goes to handleMove.
 */
package me.nik.alice;
import me.nik.fastmath.FastMath;

import org.bukkit.Location;

public class PlayerStats {
   private Location to;
   public static int flowState;
   private Location from;
   public static boolean flowFlag;
   private double accelY;
   private double deltaY;
   private double deltaX;
   private double lastDeltaZ;
   private double lastAccelXZ;
   private double accelXZ;
   public static boolean flowSwitch;
   private double lastAccelY;
   private double deltaXZ;
   private final Profile profile;
   private int ticks;
   private double deltaZ;
   private double lastDeltaXZ;
   private double lastDeltaY;
   private double lastDeltaX;

   private void updateMotion(Location from, Location to) {
      this.from = from;
      this.to = to;
      // The old value must be read before it is overwritten, or lastDeltaX would equal deltaX.
      double deltaX = this.deltaX;
      double newDeltaX = to.getX() - from.getX();
      this.lastDeltaX = deltaX;
      this.deltaX = newDeltaX;
      double deltaY = this.deltaY;
      double newDeltaY = to.getY() - from.getY();
      this.lastDeltaY = deltaY;
      this.deltaY = newDeltaY;
      // For example, a previous deltaY of 0.42 and a new one of 0.3332 give accelY 0.0868.
      double accelY = this.accelY;
      // Vertical change between the last two moves
      double newAccelY = Math.abs(deltaY - newDeltaY);
      this.lastAccelY = accelY;
      this.accelY = newAccelY;
      double deltaZ = this.deltaZ;
      double newDeltaZ = to.getZ() - from.getZ();
      this.lastDeltaZ = deltaZ;
      this.deltaZ = newDeltaZ;
      double deltaXZ = this.deltaXZ;
      // Horizontal distance ignores Y; dx 0.3 and dz 0.4 give 0.5.
      double newDeltaXZ = FastMath.hypot(newDeltaX, newDeltaZ);
      this.lastDeltaXZ = deltaXZ;
      this.deltaXZ = newDeltaXZ;
      double accelXZ = this.accelXZ;
      // Horizontal change between the last two moves
      double newAccelXZ = Math.abs(deltaXZ - newDeltaXZ);
      this.lastAccelXZ = accelXZ;
      this.accelXZ = newAccelXZ;
      // Called last, so every field already holds this move's values.
      handleMove(to);
   }
}
