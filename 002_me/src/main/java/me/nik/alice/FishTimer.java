/*
 * Times each Bukkit fishing catch against its bite and flags catches that come too fast or too
 * evenly spaced. A BITE event stores the current time, and a CAUGHT_FISH event measures the delay
 * since that bite and compares it with the delay of the previous catch. A flag goes through the
 * inherited flag method, and punish follows once violations pass the maximum. The four text values
 * are filled once, in the static initializer, by a helper call.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerFishEvent;

public class FishTimer extends AbstractCheck {
   /**
    * While set, getDescription returns null and handleEvent and initStrings return at once.
    */
   public static boolean haltFlag;
   public static boolean trapFlag;
   /**
    * handleEvent loops forever on values 1 to 26; the constructor and initStrings do so on 1 to 3.
    */
   public static int flowState;
   private static int passResult = 0;
   private static int flagResult = 1;
   /**
    * A catch passes only if its delay is at least minDelay and differs from the previous delay by
    * at least this much.
    */
   private static long minDelayDifference = 3L;
   private static long minDelay = 25L;
   private static int nameIndex = 0;
   private static int descriptionIndex = 1;
   private static int delayLabelIndex = 2;
   private static int differenceLabelIndex = 3;
   private static int stringCount = 4;
   private static int nameSlot = 0;
   private static int descriptionSlot = 1;
   private static int delayLabelSlot = 2;
   private static int differenceLabelSlot = 3;
   private static int nameKey = Integer.rotateRight(-1986070967, 3);
   private static int descriptionKey = Integer.reverse(526587875);
   private static int delayLabelKey = Integer.reverse(-1954910808);
   private static int differenceLabelKey = Integer.rotateRight(475421539, 25);
   private static String[] strings;
   /**
    * Stays 0 until the first BITE event.
    */
   private long biteTime;
   /**
    * Starts at 0, so on the first catch the difference equals that catch's delay.
    */
   private long lastDelay;

   static {
      initStrings();
   }

   @Override
   public String getDescription() {
      if (haltFlag) {
         return null;
      }

      return strings[descriptionIndex];
   }

   @Override
   public void handleEvent(Event event) {
      boolean halted = haltFlag;
      if (halted) {
         return;
      }

      int state = flowState;
      boolean trapped = trapFlag;
      // Legacy servers are never checked.
      if (ServerState.isLegacy()) {
         return;
      }

      if (!(event instanceof PlayerFishEvent)) {
         return;
      }

      PlayerFishEvent fishEvent = (PlayerFishEvent)event;
      PlayerFishEvent.State fishState = fishEvent.getState();
      if (fishState == PlayerFishEvent.State.BITE) {
         this.biteTime = System.currentTimeMillis();
         return;
      }

      if (fishState == PlayerFishEvent.State.CAUGHT_FISH) {
         long delay = TimeUtil.elapsed(this.biteTime);
         long previousDelay = this.lastDelay;
         // Stored before the comparison, so the next catch is measured against this one even when
         // this one is flagged.
         this.lastDelay = delay;
         if (state >= 1 && state <= 26) {
            // Spins forever when the flow state has been tampered with.
            while (true) {
            }
         }

         long difference = Math.abs(delay - previousDelay);
         int result;
         // For example, a delay of 40 after 38 gives a difference of 2 and is flagged, any delay
         // under 25 is flagged, and 40 after 30 passes.
         if (delay >= minDelay && difference >= minDelayDifference) {
            result = passResult;
         } else {
            result = flagResult;
            // With trapFlag set, a flagged catch throws instead of reaching flag.
            if (trapped) {
               throw new NullPointerException();
            }
         }

         if (result != 0) {
            this.flag(strings[delayLabelIndex] + delay + strings[differenceLabelIndex] + difference);
            // Punishes only when violations are strictly above the maximum.
            if (this.getViolations() > this.getMaxViolations()) {
               this.punish();
            }
         }
      }
   }

   public FishTimer(CheckContext context) {
      super(context, Category.FISHING, strings[nameIndex], Priority.PLAYER, 2.0F);
      int state = flowState;
      if (state >= 1 && state <= 3) {
         // Spins forever when the flow state has been tampered with.
         while (true) {
         }
      }
   }

   private static void initStrings() {
      if (haltFlag) {
         return;
      }

      int state = flowState;
      if (state >= 1 && state <= 3) {
         // Spins forever when the flow state has been tampered with.
         while (true) {
         }
      }

      String[] values = new String[stringCount];
      values[nameSlot] = MicrometerMetricsTracker$h5.UL("", nameKey);
      values[descriptionSlot] = MicrometerMetricsTracker$h5.UL("", descriptionKey);
      values[delayLabelSlot] = MicrometerMetricsTracker$h5.UL("", delayLabelKey);
      values[differenceLabelSlot] = MicrometerMetricsTracker$h5.UL("", differenceLabelKey);
      // Published only after all four slots are filled.
      strings = values;
   }
}
