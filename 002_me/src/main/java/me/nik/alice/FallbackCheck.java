/*
 * A check in the inactive category with other priority whose per-packet method does nothing. Its
 * static initializer fills a two-slot string table: slot 0 names the check in the constructor, and
 * slot 1 is returned as the description unless disabled is set.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class FallbackCheck extends Check {
   private static String[] strings;
   private static int nameStringIndex = 0;
   private static int descriptionIndex = 1;
   private static int zeroIndex = 0;
   private static int stringTableSize = 2;
   private static int decodeKeyA = Integer.rotateRight(-906252566, 133);
   private static int indexA = 1;
   private static int decodeKeyB = Integer.reverse(1480308250);
   public static boolean disabled;
   public static int stateFlag;

   static {
      initStrings();
   }

   public FallbackCheck(CheckContext context) {
      super(context, Category.INACTIVE, strings[nameStringIndex], Priority.OTHER);
      int currentState = stateFlag;
      // States 1 to 3 never let the constructor finish
      if (currentState >= 1 && currentState <= 3) {
         while (true) {
         }
      }
   }

   @Override
   public String getDescription() {
      return disabled ? null : strings[descriptionIndex];
   }

   private static void initStrings() {
      if (disabled) {
         return;
      }

      // The size and slots come from the fields above: size 2, with slots 0 and 1 filled.
      String[] table = new String[stringTableSize];
      table[zeroIndex] = MicrometerMetricsTracker$h5.UL("", decodeKeyA);
      table[indexA] = MicrometerMetricsTracker$h5.UL("", decodeKeyB);
      strings = table;
   }

   // This check has no detection logic
   @Override
   public void tick(PacketFilter packet) {
   }
}
