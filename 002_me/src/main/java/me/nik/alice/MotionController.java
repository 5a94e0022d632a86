/*
 * Checks each look or position-look packet for rotation steps that do not divide evenly by the
 * previous step. Current and previous yaw and pitch deltas are divided by two values from the
 * tracker's Bounds, and each current ratio is taken modulo the previous one. If both axes leave a
 * remainder above a buffer and a fractional part above a speed threshold, or both fractions are
 * NaN, the check flags with both remainders and punishes once violations pass the maximum;
 * otherwise violations decay. The static initializer sets every constant and index first and then
 * builds the strings table that the name, description and message read.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

public class MotionController extends Check {

   /**
    * Filled by initStrings and indexed by the static int fields for the check name, the
    * description and the flag message pieces.
    */
   private static String[] strings;
   private static int defaultNameIndex = (0 >>> 159 | 0 << -159) & ~0;
   public static int stateIndex;
   private static int baseWidth;
   private static long noTimestamp;
   private static double primarySpeed;
   private static double secondarySpeed;
   public static boolean paused;
   private static int primaryOffset;
   private static int secondaryOffset;
   private static int primaryMode;
   private static int modePair;
   private static float maxSpeed;
   private static int labelIndex;
   private static int delimiterIndex;
   private static int separatorIndex;
   private static double thresholdBuffer;
   private static double pitchThresholdBuffer;
   private static double bufferDecay;
   private static long timeLimit;
   private static float maxSpeedVariant;
   private static int stringCount;
   private static int prefixIndex;
   private static int nameKey;
   private static int secondaryDelimiter;
   private static float widthFloat;
   private static int indexA;
   private static int indexB;
   private static int lastStringIndex;
   private static int prefixStringKey;
   private static int lastStringKey;
   private static int stringMode;
   /**
    * When set, initStrings builds nothing, tick returns at once and getDescription returns null.
    */
   public static boolean killed;


   /**
    * The name entry is read from strings, which the static initializer filled before any instance
    * can be built.
    */
   public MotionController(CheckContext playerData) {
      super(playerData, Category.MOTION, strings[defaultNameIndex], Priority.MOVEMENT, widthFloat);
   }

   /**
    * Builds a new array of stringCount entries and publishes it to strings only after every slot
    * is set.
    */
   private static void initStrings() {
      if(!killed) {
         String[] values = new String[stringCount];
         values[prefixIndex] = MicrometerMetricsTracker$h5.UL("", nameKey);
         values[baseWidth] = MicrometerMetricsTracker$h5.UL("", indexB);
         values[indexA] = MicrometerMetricsTracker$h5.UL("", prefixStringKey);
         values[lastStringIndex] = MicrometerMetricsTracker$h5.UL("", lastStringKey);
         strings = values;
      }
   }

   // Compares current and previous rotation deltas scaled by the tracked divisors.
   @Override
   public void tick(PacketFilter packetInfo) {
      if(killed) {
         return;
      }

      int state = stateIndex;
      boolean failFast = paused;

      // Only these packets carry fresh yaw and pitch deltas.
      if(!packetInfo.isLookOrPositionLook()) {
         return;
      }

      if(context.getMoveCheck().isExempt()) {
         return;
      }

      RotationTracker rotationTracker = context.getRules();
      float yawDelta = rotationTracker.getYawDelta();
      float prevYawDelta = rotationTracker.getPrevYawDelta();
      float pitchDelta = rotationTracker.getPitchDelta();
      float prevPitchDelta = rotationTracker.getPrevPitchDelta();

      // Only the current deltas must be positive; a zero previous delta still passes and yields a
      // NaN remainder, which the flag decision below handles.
      if(yawDelta <= 0.0F || pitchDelta <= 0.0F) {
         return;
      }

      if(yawDelta > maxSpeed || pitchDelta > maxSpeedVariant) {
         return;
      }

      Bounds velocity = rotationTracker.getCheck();
      long timestamp = velocity.getTimestamp();
      // A Bounds whose timestamp equals noTimestamp has nothing to divide by yet.
      if(timestamp == noTimestamp) {
         return;
      }

      double endX = velocity.getOffset2();
      double endY = velocity.getLastValue();
      // Example: yawDelta 0.9 over endX 0.2 gives 4.5, and prevYawDelta 0.4 gives 2, so
      // yawRemainder is 4.5 % 2 = 0.5 and yawFraction below is 0.5.
      double yawRatio = yawDelta / endX;
      double pitchRatio = pitchDelta / endY;
      double prevYawRatio = prevYawDelta / endX;
      double prevPitchRatio = prevPitchDelta / endY;
      double yawRemainder = yawRatio % prevYawRatio;
      double pitchRemainder = pitchRatio % prevPitchRatio;
      // For a non-negative remainder this is its fractional part, so whole multiples of the
      // previous ratio give 0.
      double yawFraction = Math.abs(FastMath.floor(yawRemainder) - yawRemainder);
      double pitchFraction = Math.abs(FastMath.floor(pitchRemainder) - pitchRemainder);

      // State values from 1 to 50 never return from here.
      if(state >= 1 && state <= 50) {
         while(true) {
         }
      }

      double threshold;
      // The secondary threshold applies only after timeLimit while the second check is inactive;
      // every other case uses the primary one.
      if(timestamp > timeLimit && !rotationTracker.getSecondCheck().isActive()) {
         threshold = secondarySpeed;
      } else {
         threshold = primarySpeed;
         if(failFast) {
            throw null;
         }
      }

      int yawFlag;
      // An axis counts only when both its remainder exceeds the buffer and its fractional part
      // exceeds the chosen threshold.
      if(yawRemainder > thresholdBuffer && yawFraction > threshold) {
         yawFlag = primaryMode;
         if(failFast) {
            throw null;
         }
      } else {
         yawFlag = modePair;
      }

      int pitchFlag;
      if(pitchRemainder > pitchThresholdBuffer && pitchFraction > threshold) {
         pitchFlag = secondaryDelimiter;
         if(failFast) {
            throw null;
         }
      } else {
         pitchFlag = stringMode;
      }

      int flagged;
      // Since && binds tighter than ||, this flags when both axes are flagged, or when both
      // fractions are NaN, as when both previous deltas are zero and x % 0 gives NaN.
      if(yawFlag != 0 && pitchFlag != 0 || Double.isNaN(yawFraction) && Double.isNaN(pitchFraction)) {
         flagged = primaryOffset;
         if(failFast) {
            throw null;
         }
      } else {
         flagged = secondaryOffset;
      }

      if(flagged != 0) {
         // The message joins the separator entry, the yaw remainder, the delimiter entry and the
         // pitch remainder.
         String msg = new StringBuilder(strings[separatorIndex])
               .append(yawRemainder)
               .append(strings[delimiterIndex])
               .append(pitchRemainder)
               .toString();
         flag(msg);
         // Punishment comes only once violations strictly exceed the maximum, so reaching it
         // exactly does not punish.
         if(getViolations() > getMaxViolations()) {
            punish();
         }
      } else {
         // Each packet that does not flag lowers violations by bufferDecay.
         decreaseViolations(bufferDecay);
      }
   }

   @Override
   public String getDescription() {
      // Returns the strings entry at labelIndex.
      if(!killed) {
         return strings[labelIndex];
      }

      return null;
   }

   static {
      // Every field below is set before initStrings runs, because it reads stringCount and the
      // index and key fields.
      widthFloat = Float.intBitsToFloat(Integer.reverse(1282));
      labelIndex = (16384 >>> 206 | 16384 << ~206 + 1) & ~0;
      maxSpeed = Float.intBitsToFloat(Integer.reverse(3970));
      maxSpeedVariant = Float.intBitsToFloat((135040 >>> 19 | 135040 << ~19 + 1) & ~0);
      noTimestamp = Long.reverse(-1L);
      timeLimit = Long.reverse(4323455642275676160L);
      primarySpeed = Double.longBitsToDouble(Long.reverse(4973787132L));
      secondarySpeed = Double.longBitsToDouble(Long.reverse(24051817980L));
      thresholdBuffer = Double.longBitsToDouble(Long.reverse(92674L));
      primaryMode = Integer.reverse(Integer.MIN_VALUE);
      modePair = Integer.reverse(0);
      pitchThresholdBuffer = Double.longBitsToDouble(Long.reverse(92674L));
      secondaryDelimiter = Integer.reverse(Integer.MIN_VALUE);
      stringMode = Integer.reverse(0);
      primaryOffset = Integer.reverse(Integer.MIN_VALUE);
      secondaryOffset = Integer.reverse(0);
      separatorIndex = (536870912 >>> 124 | 536870912 << ~124 + 1) & ~0;
      delimiterIndex = Integer.reverse(-1073741824);
      bufferDecay = Double.longBitsToDouble(Long.reverse(3068L));
      stringCount = Integer.reverse(536870912);
      prefixIndex = 0 >>> 38 | 0 << -38;
      nameKey = Integer.reverse(-1439742479);
      baseWidth = Integer.reverse(Integer.MIN_VALUE);
      indexB = (-736276089 >>> 210 | -736276089 << ~210 + 1) & ~0;
      indexA = 134217728 >>> 186 | 134217728 << -186;
      prefixStringKey = Integer.reverse(-1370990968);
      lastStringIndex = (6 >>> 33 | 6 << -33) & ~0;
      lastStringKey = 1356030790 >>> 92 | 1356030790 << ~92 + 1;
      // Must stay last in the block, after the indices and keys it reads are assigned.
      initStrings();
   }
}
