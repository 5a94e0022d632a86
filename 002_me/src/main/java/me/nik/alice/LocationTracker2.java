/*
 * Keeps a list of distinct Bukkit locations and counts them within a time window set by
 * Config.LOCATION_TIMEOUT, in seconds. record first calls checkAndReset, which calls reset once
 * the window has expired or was never started. reset clears the list, resets the count and stamps
 * the time. When killSwitch is set, every instance method does nothing, and getCount returns a
 * fixed number.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class LocationTracker2 {
   private final List locations;
   private int count;
   /**
    * Milliseconds when reset last ran; zero means no reset has happened yet, so the next check
    * resets.
    */
   private long lastResetTime;
   private static long timeDivisor;
   private static long startScale;
   public static int state;
   private static int initialCount;
   private static int increment = 1;
   private static int stringCount;
   private static int messageIndex;
   private static int stringIndex;
   private static String[] strings;
   private static int key;
   public static boolean killSwitch;

   public void record(Location location) {
      if(!killSwitch) {
         // The window is checked first, so a stale list is emptied before the new location is
         // compared against it.
         this.checkAndReset();
         if(!this.locations.contains(location)) {
            this.locations.add(location);
            // Only rises for locations not already held, so duplicates within one window are not
            // counted.
            this.count = this.count + increment;
         }
      }
   }

   public int getCount() {
      if(!killSwitch) {
         return this.count;
      }

      return 483115985;
   }

   public LocationTracker2() {
      int currentState = state;
      this.locations = new ArrayList();
      // states 1 to 4 never let construction finish
      if(currentState >= 1 && currentState <= 4) {
         while(true) {
         }
      }
   }

   public void track(Location location) {
      if(killSwitch) {
         return;
      }

      int currentState = state;
      // Unlike record, this skips the duplicate check and the window check, and does not change
      // count.
      this.locations.add(location);
      // states 1 to 3 never return after adding
      if(currentState >= 1 && currentState <= 3) {
         while(true) {
         }
      }
   }

   public void checkAndReset() {
      if(!killSwitch) {
         long now = System.currentTimeMillis();
         // seconds left before the next reset is due
         long remaining = this.lastResetTime / startScale + Config.LOCATION_TIMEOUT.getLong() - now / timeDivisor;
         System.out.println(remaining);
         // Example: last reset at 10000 ms with a timeout of 5 gives 10 + 5 = 15; at 12000 ms, 15
         // - 12 leaves 3, so it returns without resetting.
         if(remaining > 0L && this.lastResetTime != 0L) {
            return;
         }

         this.reset();
      }
   }

   public void reset() {
      if(!killSwitch) {
         this.locations.clear();
         this.count = initialCount;
         this.lastResetTime = System.currentTimeMillis();
         System.out.println(strings[messageIndex]);
      }
   }

   static {
      initialCount = 0;
      messageIndex = 0;
      startScale = 1000L;
      timeDivisor = 1000L;
      stringCount = 1;
      stringIndex = 0;
      key = Integer.rotateLeft(-464816393, 12);
      // Fills strings once, when the class loads, after stringCount and stringIndex are set above.
      initStrings();
   }

   private static void initStrings() {
      if(!killSwitch) {
         String[] decoded = new String[stringCount];
         decoded[stringIndex] = MicrometerMetricsTracker$h5.UL("", key);
         strings = decoded;
      }
   }
}
