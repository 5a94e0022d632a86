/*
 * Flags a player whose attack packet arrives within 1 ms of their last block-dig packet, but only
 * while GameClock's elapsed value lies between 40 and 100 ms. handleChat stores each dig's
 * timestamp in lastTimestamp and measures later attacks against it. A flag carries the measured
 * gap and calls punish once violations exceed the maximum; an unflagged attack lowers violations
 * by 0.75. The static block fills messages before any instance exists, supplying the check name,
 * description and flag prefix.
 */
package me.nik.alice;

public class Cooldown extends BaseAbility {
   private static float scaleFactor = 3.0F;
   public static boolean halted = false;
   /**
    * Time of the most recent block-dig packet; only dig packets update it, and attacks only read
    * it.
    */
   private long lastTimestamp;
   private static String[] messages;
   private static int nameIndex = 0;
   private static int textIndex = 1;
   private static long minInterval = 40L;
   private static long maxInterval = 100L;
   private static int altIndex = 1;
   private static int thresholdIndex = 0;
   private static int thresholdOffset = 1;
   private static int zeroOffset = 0;
   private static int messageIndex = 2;
   private static double defaultDelay = 0.75D;
   public static int pendingState;
   public static boolean debugEnabled;
   private static int zeroIndex = 0;
   private static int arrayLength = 3;
   private static int padLength = Integer.rotateRight(1510255384, 7);
   private static int slotIndexE = 1;
   private static int sizeB = Integer.reverse(982307830);
   private static int slotIndexD = 2;
   private static int slotIndexC = Integer.reverse(956940274);

   public Cooldown(CheckContext context) {
      super(context, Category.PACKET, messages[nameIndex], Priority.HIGHEST, scaleFactor);
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (halted) {
         return;
      }

      if (!event.isEntityUseAttack()) {
         if (!event.isBlockDig()) {
            return;
         }

         this.lastTimestamp = event.getTimeStamp();
         return;
      }

      // Gap between this attack and the last dig, used both in the flag test and in the flag
      // message.
      long elapsed = TimeUtil.elapsed(this.lastTimestamp);
      long interval = GameClock.getElapsedMillis();
      int cooldown;
      // Inclusive 40 to 100 range: 50 gives cooldown 0 so the gap test can run, while 30 or 120
      // give 1.
      if (interval >= minInterval) {
         if (interval > maxInterval) {
            cooldown = altIndex;
            if (debugEnabled) {
               throw null;
            }
         } else {
            cooldown = thresholdIndex;
         }
      } else {
         cooldown = altIndex;
         if (debugEnabled) {
            throw null;
         }
      }

      // Flag when the end packet follows the start almost at once while the clock value is within range
      if (cooldown == 0 && elapsed <= 1L) {
         cooldown = thresholdOffset;
         if (debugEnabled) {
            throw null;
         }
      } else {
         // Any other case ends as 0 here, so a clock value outside the range never flags on its
         // own.
         cooldown = zeroOffset;
      }

      if (cooldown != 0) {
         this.flag(messages[messageIndex].concat(String.valueOf(elapsed)));
         // Punishment only follows once violations rise above the maximum; reaching it exactly
         // still returns.
         if (this.getViolations() <= this.getMaxViolations()) {
            return;
         }

         this.punish();
         return;
      }

      this.decreaseViolations(defaultDelay);
   }

   @Override
   public String getDescription() {
      if (halted || halted) {
         return null;
      }

      return messages[textIndex];
   }

   private static void labelDefaultA() {
      // Three slots: name at 0 for the constructor, description at 1, flag prefix at 2.
      messages = new String[arrayLength];

      messages[zeroIndex] = StringDecoder.decode("", padLength);
      messages[slotIndexE] = StringDecoder.decode("", sizeB);
      messages[slotIndexD] = StringDecoder.decode("", slotIndexC);
   }

   static {
      labelDefaultA();
   }
}
