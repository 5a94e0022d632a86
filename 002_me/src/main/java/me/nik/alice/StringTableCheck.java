/*
 * Scores look packets for an aim check: when yaw and pitch deltas both lie in (0, 30] and the
 * bounds timestamp is at least 30, two ratios from the bounds are compared with a threshold. The
 * threshold is a fixed 0.001 while the second check is active, otherwise a per-timestamp baseline
 * from the registry map. Both ratios below it raise the buffer with a message and flag past the
 * maximum; otherwise the buffer decays.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.Map;

public class StringTableCheck extends Check {
   public static boolean disabled;
   public static boolean verbose;
   private static double fallbackValue;
   private static double defaultRatio;
   private static long minTimestamp;
   private static float threshold;
   private static float upperLimit;
   private static float lowerLimit;
   private static int nameIndex;
   private static int labelIndex;
   private static int zeroIndex;
   private static int secondIndex;
   private static int thirdIndex;
   private static int fourthIndex;
   private static int lastIndex;
   private static int thirdStringKey;
   private static int secondStringKey;
   private static int fifthStringKey;
   private static int firstStringKey;
   private static int lastStringKey;
   private static int stringCount;
   private static int prefixIndex;
   private static int ratioSeparatorIndex;
   private static int separatorIndex;
   /**
    * Holds the name at slot 0, the label at 1, and the message prefix and two separators at 2, 3
    * and 4; it stays null if disabled was set when the class initialised.
    */
   private static String[] stringTable;
   public static int state;

   /**
    * Class initialisation has already built the table, so the name entry is readable here.
    */
   public StringTableCheck(CheckContext context) {
      super(
         context,
         Category.AIM,
         stringTable[nameIndex],
         Priority.COMBAT,
         threshold
      );
   }

   // decodes the name, label and message parts of this check
   private static void initStrings() {
      if (!disabled) {
         // Each slot index used here must match nameIndex, labelIndex, prefixIndex,
         // ratioSeparatorIndex and separatorIndex.
         String[] strings = new String[stringCount];
         strings[zeroIndex] = MicrometerMetricsTracker$h5.UL("", firstStringKey);
         strings[secondIndex] = MicrometerMetricsTracker$h5.UL("", thirdStringKey);
         strings[fourthIndex] = MicrometerMetricsTracker$h5.UL("", secondStringKey);
         strings[thirdIndex] = MicrometerMetricsTracker$h5.UL("", fifthStringKey);
         strings[lastIndex] = MicrometerMetricsTracker$h5.UL("", lastStringKey);
         // Published only after all five slots are filled.
         stringTable = strings;
      }
   }

   @Override
   public String getDescription() {
      return !disabled ? stringTable[labelIndex] : null;
   }

   @Override
   public void tick(PacketFilter packet) {
      if (!disabled) {
         if (packet.isLookOrPositionLook()) {
            if (!this.context.getMoveCheck().isExempt()) {
               RotationTracker player = this.context.getRules();
               float deltaYaw = player.getYawDelta();
               float deltaPitch = player.getPitchDelta();
               // For example, yaw 5 and pitch 3 pass, while a yaw of 0 or a pitch of 31 ends the
               // tick with no buffer change.
               if (!(deltaYaw <= 0.0F)
                  && !(deltaPitch <= 0.0F)
                  && !(deltaYaw > upperLimit)
                  && !(deltaPitch > lowerLimit)) {
                  Bounds bounds = player.getCheck();
                  long timestamp = bounds.getTimestamp();
                  // Below 30 the tick neither raises nor decays the buffer.
                  if (timestamp >= minTimestamp) {
                     double combinedRatio = bounds.getLastValue();
                     double horizontalRatio = bounds.getOffset2();
                     double threshold;
                     if (player.getSecondCheck().isActive()) {
                        threshold = defaultRatio;
                        // throws a NullPointerException while verbose is set
                        if (verbose) {
                           throw null;
                        }
                     } else {
                        // Looked up by the same timestamp as the bounds.
                        Map<Long, Double> timestampMap = Registry.getDoubles();
                        Long timestampLong = timestamp;
                        Double baseline = timestampMap.get(timestampLong);
                        threshold = baseline;
                     }

                     // With a threshold of 0.001, ratios 0.0005 and 0.0008 are suspicious, but
                     // 0.0005 and 0.002 are not.
                     boolean isSuspicious = combinedRatio < threshold && horizontalRatio < threshold;
                     if (!isSuspicious) {
                        // Each checked tick that is not suspicious takes 0.75 off the buffer.
                        decreaseBuffer(fallbackValue);
                     } else {
                        String ratios = new StringBuilder(stringTable[prefixIndex])
                           .append(combinedRatio)
                           .append(stringTable[ratioSeparatorIndex])
                           .append(horizontalRatio)
                           .append(stringTable[separatorIndex])
                           .append(threshold)
                           .toString();
                        increaseBuffer(ratios);
                        // Strictly greater, so a buffer equal to the maximum does not flag yet.
                        if (getBuffer() > getMaxBuffer()) {
                           flag();
                        }
                     }
                  }
               }
            }
         }
      }
   }

   static {
      nameIndex = 0;
      labelIndex = 1;
      zeroIndex = 0;
      secondIndex = 1;
      thirdIndex = 3;
      fourthIndex = 2;
      lastIndex = 4;
      stringCount = 5;
      threshold = 10.0F;
      upperLimit = 30.0F;
      lowerLimit = 30.0F;
      minTimestamp = 30L;
      defaultRatio = 0.001;
      fallbackValue = 0.75;
      prefixIndex = 2;
      separatorIndex = 4;
      ratioSeparatorIndex = 3;
      firstStringKey = 0x1F5C0456;
      thirdStringKey = 0xC6C4924E;
      secondStringKey = 0x717C8598;
      fifthStringKey = 0x5A43014A;
      lastStringKey = 0x3BA2ECA6;
      // Runs last because it reads stringCount, the slot indices and all five keys set above.
      initStrings();
   }
}
