/*
 * Speed check that flags horizontal movement faster than an allowance built per movement packet.
 * tick returns early when the check is disabled, the packet is not a position or move, the player
 * is exempt or in a vehicle, or the tracker offset is below minSpeed. Otherwise the allowance is
 * the air or ground speed from FallCalculator, plus tracked horizontal velocity while its latency
 * window is open, plus heightOffset while ice ticks are under minHeightThreshold. A packet over
 * the allowance with enough acceleration grows the buffer and may flag; any other packet that
 * reaches the comparison decays it. The static block sets every constant before initStrings reads
 * the key indexes.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class AnimationPunish extends Check {
   private static int nameIndex;
   private static int labelIndex;
   private static int firstKeyIndex;
   private static int secondKeyIndex;
   private static int tableSize;
   private static int zeroIndex;
   private static int suffixIndex;
   private static int thirdKeyIndex;
   private static int fourthKeyIndex;
   private static int fifthKeyIndex;
   private static int sixthKeyIndex;
   public static int state;
   public static boolean mirrored;
   private static int seventhKeyIndex;
   private static int eighthKeyIndex;
   /**
    * Lookup table filled by initStrings; the constructor, the flag details and getDescription all
    * index into it.
    */
   private static String[] strings;
   private static int hashSeed;
   private static int nameKeyIndex = 0;
   public static boolean disabled;
   private static int matchedValue;
   private static int noneValue;
   private static int minSpeed;
   private static float heightOffset;
   private static int formatPrefixIndex;
   private static int minHeightThreshold;
   private static double minDistance;
   private static double fallbackDistance;

   /**
    * The check name comes from the string table, which the static initializer fills before any
    * instance exists.
    */
   public AnimationPunish(CheckContext profile) {
      super(profile, Category.SPEED, strings[nameKeyIndex], Priority.MOVEMENT, 1.0F);
   }

   @Override
   public void tick(PacketFilter packet) {
      if(disabled) {
         return;
      }

      if(!packet.isPositionOrMove()) {
         return;
      }

      if(this.context.getMoveCheck().isExempt()) {
         return;
      }

      if(this.context.getMovementTracker().isInVehicle()) {
         return;
      }

      // Packets whose tracker offset is below minSpeed never reach the comparison, so they neither
      // grow nor decay the buffer.
      if(this.context.getMovementTracker().getOffset() < minSpeed) {
         return;
      }

      MovementTracker data = this.context.getMovementTracker();
      float deltaXZ = (float)data.getDeltaXZ();
      float baseLimit;
      if(data.getAirTicks() > 0) {
         baseLimit = FallCalculator.getAirMovementSpeed(this.context);
      } else {
         baseLimit = FallCalculator.getGroundMovementSpeed(this.context);
      }

      VelocityTracker velocity = this.context.getPacketLog();
      double limit;
      // While the latency window is open, the magnitude of the tracked horizontal velocity is
      // added, so a push in either direction widens the allowance.
      if(velocity.isLatencyWindowOpen()) {
         limit = baseLimit + Math.abs(velocity.getHorizontalSpeed());
      } else {
         limit = baseLimit;
      }

      float maxSpeed = (float)limit;
      // extra leeway while the tick counter is still below the threshold
      if(data.getIceTicks() < minHeightThreshold) {
         maxSpeed += heightOffset;
      }

      double acceleration = data.getAccelXZ();
      // Both conditions must hold: exceeding maxSpeed with acceleration below minDistance counts
      // as clean movement.
      int result = deltaXZ > maxSpeed && acceleration >= minDistance ? matchedValue : noneValue;
      if(result != 0) {
         // The detail text joins deltaXZ, maxSpeed and acceleration, each after its own label from
         // the table.
         StringBuilder details = (new StringBuilder(strings[formatPrefixIndex])).append(deltaXZ).append(strings[suffixIndex]);
         details.append(maxSpeed).append(strings[labelIndex]).append(acceleration);
         this.increaseBuffer(details.toString());
         // The buffer must be strictly above the maximum to flag, and the return skips the decay
         // below.
         if(this.getBuffer() > this.getMaxBuffer()) {
            this.flag();
         }
         return;
      }

      // Decay is applied on each packet that passes the guards without matching.
      this.decreaseBuffer(fallbackDistance);
   }

   @Override
   public String getDescription() {
      return !disabled && !disabled?strings[nameIndex]:null;
   }

   // decodes the string table used for the name and the flag details
   private static void initStrings() {
      if(disabled) {
         return;
      }

      // Five slots are assigned below; any other index in the table stays null.
      String[] table = new String[tableSize];
      table[zeroIndex] = MicrometerMetricsTracker$h5.UL("", firstKeyIndex);
      table[thirdKeyIndex] = MicrometerMetricsTracker$h5.UL("", secondKeyIndex);
      table[eighthKeyIndex] = MicrometerMetricsTracker$h5.UL("", sixthKeyIndex);
      table[fifthKeyIndex] = MicrometerMetricsTracker$h5.UL("", fourthKeyIndex);
      table[seventhKeyIndex] = MicrometerMetricsTracker$h5.UL("", hashSeed);
      strings = table;
   }

   static {
      // Constants are derived by bit reversal or rotation at class load.
      nameIndex = 4 >>> 162 | 4 << -162;
      minSpeed = Integer.reverse(671088640);
      minHeightThreshold = Integer.reverse(671088640);
      heightOffset = Float.intBitsToFloat(Integer.reverse(764));
      minDistance = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
      matchedValue = Integer.reverse(Integer.MIN_VALUE);
      noneValue = Integer.reverse(0);
      formatPrefixIndex = Integer.reverse(1073741824);
      suffixIndex = Integer.reverse(-1073741824);
      labelIndex = Integer.reverse(536870912);
      fallbackDistance = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
      tableSize = Integer.reverse(-1610612736);
      zeroIndex = Integer.reverse(0);
      firstKeyIndex = -1674616914 >>> 230 | -1674616914 << 26;
      thirdKeyIndex = Integer.reverse(Integer.MIN_VALUE);
      secondKeyIndex = -1073677990 >>> 197 | -1073677990 << -197;
      eighthKeyIndex = 32 >>> 68 | 32 << 28;
      sixthKeyIndex = Integer.reverse(-1465918891);
      fifthKeyIndex = Integer.reverse(-1073741824);
      fourthKeyIndex = -1015348432 >>> 169 | -1015348432 << -169;
      seventhKeyIndex = 16 >>> 226 | 16 << 30;
      hashSeed = Integer.reverse(610233500);
      // Called last because it reads the key and index fields assigned above; called earlier, it
      // would see them still at zero.
      initStrings();
   }
}
