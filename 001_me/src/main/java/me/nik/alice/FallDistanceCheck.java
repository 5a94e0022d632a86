/*
 * Movement check that, on each position or move packet, compares the movement tracker's ratio
 * against a limit built from a base value plus allowances, and flags when the ratio exceeds it.
 * The static block assigns every numeric setting and fills the message table before any instance
 * exists, and the constructor reads its title from that table. The public bypassed switch disables
 * both the check and its description.
 */
package me.nik.alice;

public class FallDistanceCheck extends BaseAbility {
   private static String[] strings65;
   private static int titleIndex;
   private static int prefixIndex;
   private static int stringCount;
   private static int slotSyIndex;
   private static int nameIndex;
   private static int slotOIndex;
   private static int slotVIndex;
   private static int slotIrIndex;
   private static int slotZeroIndex;
   private static int suffixIndex;
   private static int slotMIndex;
   private static int slotFiveIndex;
   private static long lookupKey;
   private static double baseDistance;
   private static int speedThreshold;
   private static float levelFactor;
   private static double velocityFactor;
   private static double horizontalFactor;
   private static int slotFourIndex;
   public static boolean bypassed;
   private static int minDistance;
   public static int counter;

   public FallDistanceCheck(CheckContext context) {
      // The title entry is already decoded here because class initialization runs the static block
      // before any constructor.
      super(context, Category.MOVEMENT, strings65[titleIndex], Priority.STANDARD);
   }

   @Override
   public String getDescription() {
      // Returns null while bypassed is set, otherwise the entry at index 1 of the message table.
      if (!bypassed && !bypassed) {
         return strings65[nameIndex];
      }
      return null;
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (!bypassed) {
         // The early returns skip non-movement packets, players the move check exempts, a pending
         // tracker, and trackers with fewer than ten counted samples.
         if (!event.isPositionOrMove()) {
            return;
         }

         if (context.getMoveCheck().isExempt()) {
            return;
         }

         if (context.getMovementTracker().isPending()) {
            return;
         }

         if (context.getMovementTracker().getCount() < minDistance) {
            return;
         }

         MovementTracker tracker = context.getMovementTracker();
         double ratio = tracker.getRatio();
         // The allowed value grows with recent block activity, vertical velocity and a low index.
         double limit = baseDistance;
         BlockRateTracker state = tracker.getState();
         // Example: level 2 adds 2 × 0.11 = 0.22, so the limit becomes about 0.64 before the other
         // allowances.
         int level = state.getJumpAmplifier(lookupKey);
         if (level > 0) {
            limit += (double)(level * levelFactor);
         }

         VelocityTracker body = context.getPacketLog();
         if (body.isLatencyWindowOpen()) {
            limit += Math.abs(body.getVelocityY() * velocityFactor);
         }

         if (tracker.getIndex3() < speedThreshold) {
            limit += horizontalFactor * Math.abs(ratio);
         }

         // Continuing the example with the latency window closed and index3 at 60 or more, a ratio
         // of 0.7 exceeds 0.64 and is flagged. The message is the prefix, the ratio, the suffix
         // and the limit.
         if (tracker.isReady2() && ratio > limit) {
            StringBuilder message = new StringBuilder(strings65[prefixIndex]);
            message = message.append(ratio);
            message = message.append(strings65[suffixIndex]);
            message = message.append(limit);
            this.flag(message.toString());
         }
      }
   }

   // Decodes the message strings used by this check.
   private static void initStrings71() {
      if (!bypassed) {
         String[] decoded = new String[stringCount];
         decoded[slotZeroIndex] = StringDecoder.decode("\u5cc2", slotMIndex);
         decoded[slotFiveIndex] = StringDecoder.decode("\u753e\u3be6\u7518\u7fbc\u7516\u3bfd\u755d\u7fb9\u7512\u3bfc\u755d\u7fb7\u7514\u3be9\u7515\u7fff\u7517\u3bfb\u7510\u7faf", slotVIndex);
         decoded[slotSyIndex] = StringDecoder.decode("\u3824\u76f6\u380b\u32a6\u384c\u76d5\u3819\u32a3\u381c\u76b3\u384c\u328a\u3809\u76f3\u3818\u32af\u384c\u76c6\u3856\u32ee", slotFourIndex);
         decoded[slotOIndex] = StringDecoder.decode("\u4a6b\u04dd\u4a33\u4099\u4a2e\u04db\u4a3f\u408c\u4a2f\u0482\u4a6b", slotIrIndex);
         // The shared table is replaced only after all four entries are set.
         strings65 = decoded;
      }
   }

   static {
      nameIndex = 1;
      minDistance = 10;
      // The float literal widens to about 0.41999998, not exactly 0.42.
      baseDistance = (double) 0.42F;
      lookupKey = 2000L;
      levelFactor = 0.11F;
      velocityFactor = 1.25;
      speedThreshold = 60;
      horizontalFactor = 1.15;
      titleIndex = 0;
      prefixIndex = 2;
      suffixIndex = 3;
      stringCount = 4;
      slotZeroIndex = 0;
      slotMIndex = -153212118;
      slotFiveIndex = 1;
      slotVIndex = 1454047959;
      slotSyIndex = 2;
      slotFourIndex = -330412090;
      slotOIndex = 3;
      slotIrIndex = 1008877025;
      // Runs last because it reads the count and slot fields assigned above. Each entry is decoded
      // with its own key from those fields.
      initStrings71();
   }
}
