/*
 * Checks how quickly a player reels in after a fish bites, and flags catches that come too fast or
 * at nearly the same speed as the previous one. On a BITE event `handle` stores the wall-clock
 * time; on CAUGHT_FISH it measures the time since that bite and compares it with the last catch's
 * duration. Suspicious catches are written to debug output and raise the buffer, and `flag` runs
 * only once the buffer passes its maximum. The title, description and debug text come from a
 * string table built once in the static initializer.
 */
package me.nik.alice;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerFishEvent;

public class AutoFisher extends EventHandler2 {
   /**
    * The count sizes the string table, the slot fields choose where each decoded entry goes, and
    * the index fields read those entries back.
    */
   private static int stringCount = 16 >>> 66 | 16 << -66;
   private static int firstSlot = 0 >>> 87 | 0 << -87;
   private static int secondSlot = Integer.reverse(Integer.MIN_VALUE);
   private static int thirdSlot = Integer.reverse(1073741824);
   private static int fourthSlot = 1572864 >>> 115 | 1572864 << -115;
   private static int firstKey = Integer.reverse(-272022868);
   private static int secondKey = 125163403 >>> 146 | 125163403 << -146;
   private static int thirdKey = -1810480221 >>> 22 | -1810480221 << -22;
   private static int fourthKey = 1275577060 >>> 144 | 1275577060 << -144;
   private static int titleIndex = Integer.reverse(0);
   private static int nameIndex = 128 >>> 135 | 128 << -135;
   private static int messageIndex = 1024 >>> 233 | 1024 << -233;
   private static int separatorIndex = Integer.reverse(-1073741824);
   /**
    * These three thresholds are compared directly against the durations returned by
    * `TimeUtil.elapsed`.
    */
   private static long minCatchTime = Long.reverse(-7493989779944505344L);
   private static long minDifference = Long.reverse(-4611686018427387904L);
   private static long maxConsistentCatchTime = Long.reverse(-3314649325744685056L);
   /**
    * Holds the previous catch's bite-to-catch duration, not a timestamp.
    */
   private long lastCatchTime;
   /**
    * Set from `System.currentTimeMillis()` on each bite and kept until the next bite.
    */
   private long biteTime;
   public static boolean paused;
   public static int state;
   public static boolean halted;
   private static String[] strings;

   static {
      initStrings();
   }

   private static void initStrings() {
      if (halted) {
         return;
      }

      String[] values = new String[stringCount];
      values[firstSlot] = StringDecoder.decode("", firstKey);
      values[secondSlot] = StringDecoder.decode("", secondKey);
      values[thirdSlot] = StringDecoder.decode("", thirdKey);
      values[fourthSlot] = StringDecoder.decode("", fourthKey);
      strings = values;
   }

   public AutoFisher(CheckContext context) {
      super(context, Category.AUTOMATION, strings[titleIndex], Priority.NORMAL, 2.0F);
      // states 1 to 3 never leave the constructor
      if (state >= 1 && state <= 3) {
         while (true) {
         }
      }
   }

   @Override
   public String getDescription() {
      // While halted, no description is given and null is returned.
      return !halted ? strings[nameIndex] : null;
   }

   @Override
   public void handle(Event event) {
      if (halted) {
         return;
      }

      int currentState = state;
      boolean wasPaused = paused;
      // Catch timings are not judged while the server reports lag.
      if (ServerState.isLagging()) {
         return;
      }

      if (!(event instanceof PlayerFishEvent)) {
         // states 1 to 27 never return for other events
         if (currentState >= 1 && currentState <= 27) {
            while (true) {
            }
         }

         return;
      }

      PlayerFishEvent fishEvent = (PlayerFishEvent)event;
      PlayerFishEvent.State fishState = fishEvent.getState();
      // A bite only records the time; the catch that follows is what gets judged.
      if (fishState == PlayerFishEvent.State.BITE) {
         this.biteTime = System.currentTimeMillis();
         return;
      }

      if (fishState != PlayerFishEvent.State.CAUGHT_FISH) {
         return;
      }

      long catchTime = TimeUtil.elapsed(this.biteTime);
      long previousCatchTime = this.lastCatchTime;
      // The new duration is stored before it is compared, so the next catch is measured against
      // this one. On the first catch the previous value is 0, so the difference equals the catch
      // time.
      this.lastCatchTime = catchTime;
      // For example, a previous catch of 410 and a current one of 400 give a difference of 10.
      long difference = Math.abs(catchTime - previousCatchTime);

      // caught too fast, or fast and almost as fast as the previous catch
      boolean suspicious = catchTime < minCatchTime || difference < minDifference && catchTime < maxConsistentCatchTime;
      if (suspicious && wasPaused) {
         throw new NullPointerException();
      }

      if (suspicious) {
         debug(strings[messageIndex] + catchTime + strings[separatorIndex] + difference);
         // One fast catch only raises the buffer; the check flags once the buffer climbs above its
         // maximum.
         if (increaseBuffer() > getMaxBuffer()) {
            flag();
         }
      }
   }
}
