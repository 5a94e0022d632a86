/*
 * Flags a player whose attack packet comes almost immediately after their last block-dig packet. A
 * dig packet only stores its timestamp in lastTimeStamp, and an attack packet measures the time
 * elapsed since that stamp. Violations then rise through flag, can lead to punish, or fall slowly
 * on attacks that do not flag.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class DigAttackCheck
extends Check {
   public static boolean disabled;
   public static boolean debug;
   public static int state;
   /**
    * Written only by dig packets and read only by attack packets.
    */
   private long lastTimeStamp;
   private static String[] messages;

   static {
      String[] stringArray = new String[3];
      stringArray[0] = MicrometerMetricsTracker$h5.UL("", -932222747 >>> 102 | -932222747 << -102);
      stringArray[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(266541646));
      stringArray[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-889201953));
      messages = stringArray;
   }

   @Override
public void tick(PacketFilter packetFilter) {
      if (disabled) return;
      if (packetFilter.isEntityUseAttack()) {
         long l = TimeUtil.elapsed(this.lastTimeStamp);
         long l2 = GameClock.getElapsedMillis();
         boolean outside = l2 < 40L || l2 > 100L;
         // Flag when the attack follows the last dig almost at once while the timer is within 40..100
         if (l <= 1L && !outside) {
            flag(messages[2]);
            if (getViolations() > getMaxViolations()) {
               punish();
            }
            // Returning here stops a flagged attack from also lowering violations.
            return;
         }
         // Each attack that is not flagged lowers violations by a quarter, so clean attacks slowly
         // wear down earlier flags.
         decreaseViolations(0.25);
         return;
      }
      if (packetFilter.isBlockDig()) {
         this.lastTimeStamp = packetFilter.getTimeStamp();
      }
   }

   @Override
public String getDescription() {
      if (disabled) return null;
      return messages[1];
   }

   public DigAttackCheck(CheckContext playerContext) {
      super(playerContext, Category.SPEED, messages[0], Priority.MOVEMENT, 3.0f);
   }
}
