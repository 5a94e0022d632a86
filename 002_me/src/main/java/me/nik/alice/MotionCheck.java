package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class MotionCheck extends Check {

   private static float velocityScale;
   private static double accelFactor;
   private static int stringCount;
   private static long effectTime;
   private static int prefixKey;
   private static int indexD;
   private static double velocityFactor;
   private static String[] strings;
   private static int indexB;
   private static int labelIndex;
   private static int labelKey;
   private static int suffixKey;
   private static int indexZero;
   private static int prefixIndex;
   public static int phase;
   private static double baseDistance;
   private static int nameIndex = Integer.reverse(0);
   private static int threshold;
   private static int nameKey;
   private static int indexC;
   private static int suffixIndex;

   static {
      // Encoded constants
      labelIndex = (4096 >>> 108 | 4096 << -108) & ~0;
      baseDistance = Double.longBitsToDouble(Long.reverse(25275358204L));
      effectTime = Long.reverse(855683929200394240L);
      velocityScale = Float.intBitsToFloat((2061753876 >>> 244 | 2061753876 << ~244 + 1) & ~0);
      velocityFactor = Double.longBitsToDouble(Long.reverse(12284L));
      threshold = Integer.reverse(1006632960);
      accelFactor = Double.longBitsToDouble(Long.reverse(7378697629483814908L));
      prefixIndex = (134217728 >>> 154 | 134217728 << ~154 + 1) & ~0;
      suffixIndex = (6291456 >>> 53 | 6291456 << -53) & ~0;
      stringCount = Integer.reverse(536870912);
      indexZero = Integer.reverse(0);
      nameKey = -1567586129 >>> 68 | -1567586129 << ~68 + 1;
      indexC = Integer.reverse(Integer.MIN_VALUE);
      labelKey = Integer.reverse(-172065840);
      indexB = 16 >>> 99 | 16 << ~99 + 1;
      prefixKey = Integer.reverse(-1763040696);
      indexD = (24 >>> 163 | 24 << -163) & ~0;
      suffixKey = (-1854287980 >>> 236 | -1854287980 << ~236 + 1) & ~0;
      initStrings();
   }

   /*
    * Get the name of this check from the stored Strings.
    */
   public MotionCheck(CheckContext playerContext) {
      super(playerContext, Category.MOTION, strings[nameIndex], Priority.MOVEMENT);

      // Phases 1 to 3 never finish construction
      if (phase >= 1 && phase <= 3) {
         while (true) {
         }
      }
   }

   /*
    * Obtain label from stored Strings.
    */
   @Override
   public String getDescription() {
      boolean disabled = MotionCheck.disabled;

      // Check if already initialised
      if (!disabled) {
         return strings[labelIndex];
      }
      return null;
   }

   /*
    * Compares the distance moved by the player against the maximum allowed, which grows with the effect level,
    * the tracked vertical velocity and, for low tick counts, the moved distance itself.
    */
   @Override
   public void tick(PacketFilter filter) {
      boolean disabled = MotionCheck.disabled;

      // Check if already initialised
      if (disabled) return;

      int phase = MotionCheck.phase;

      // Position and move packets only
      if (!filter.isPositionOrMove()) return;

      if (disabled) return;
      if (context.getMoveCheck().isExempt()) return;

      if (phase != 0) {
         if (disabled) return;

         // Phases 1 to 29 never reach the check
         if (phase >= 1 && phase <= 29) {
            while (true) {
            }
         }
      }

      if (disabled) return;

      if (context.getMovementTracker().isInVehicle()) return;

      if (disabled) return;

      if (context.getMovementTracker().isInLiquid() || context.getMovementTracker().isClimbing()) return;

      MovementTracker stats = context.getMovementTracker();

      // Get travelled distance from player game stats
      double distance = stats.getRatio();

      // Initialise maxDistance
      double maxDistance = baseDistance;

      int effectLevel;
      if ((effectLevel = stats.getState().getJumpAmplifier(effectTime)) > 0) {
         if (disabled) return;

         // Apply the scale to the maxDistance depending on the effect level the player has
         maxDistance += (double) (effectLevel * velocityScale);
      }

      // Get the VelocityTracker for player calculations
      VelocityTracker velocityTracker = context.getPacketLog();

      if (velocityTracker.isLatencyWindowOpen()) {
         if (disabled) return;

         // If eligible, augment the maxDistance by the tracked vertical velocity
         maxDistance += Math.abs(velocityTracker.getVelocityY() * velocityFactor);
      }

      if (stats.getIndex3() < threshold) {
         if (disabled) return;

         // Modify the maximum allowed moved distance
         maxDistance = maxDistance + accelFactor * Math.abs(distance);
      }

      if (stats.isReady2()) {
         if (disabled) return;

         // if maximum distance is inferior to the travelled distance...
         if (distance > maxDistance) {

            // Construct the flag data without modifying the string in storage
            StringBuilder data = new StringBuilder(strings[prefixIndex]).append(distance);

            // Flagged!
            flag(data.append(strings[suffixIndex]).append(maxDistance).toString());
         }
      }
   }

   // Initialise components of this check
   private static void initStrings() {
      boolean disabled = MotionCheck.disabled;

      // If mechanism is not yet loaded, return
      if (disabled) return;

      // Initialise temporary array for storing de-obfuscated Strings
      String[] ss = new String[stringCount];

      // De-obfuscate Strings from encrypted data
      ss[indexZero] = MicrometerMetricsTracker$h5.UL("", nameKey);
      ss[indexC] = MicrometerMetricsTracker$h5.UL("", labelKey);
      ss[indexB] = MicrometerMetricsTracker$h5.UL("", prefixKey);
      ss[indexD] = MicrometerMetricsTracker$h5.UL("", suffixKey);
      strings = ss;
   }

   public static boolean disabled = false;
}
