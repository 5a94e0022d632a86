/*
 * Detects rotation packets that follow an attack packet too closely with a large yaw change. An
 * attack packet stores its timestamp. Each later look or position-look packet then measures the
 * time since that attack and how the yaw delta changed between consecutive packets. It flags when
 * all three tests pass: the time is short, the yaw delta is large, and the change pattern is small
 * or repeating. The static initializer assigns every threshold, index and key before it builds the
 * message table, and the handler keeps per-instance state between packets.
 */
package me.nik.alice;

public class TimestampTracker extends BaseAbility {
   private static double initialValue;
   private static float speedLimit;
   private static double epsilon;
   private static double minDelta;
   /**
    * Timestamp of the latest attack packet; it stays at the long default until the first attack
    * arrives.
    */
   private long lastTimeStamp;
   /**
    * Previous yaw-delta change; it starts from the same expression as initialValue, so the first
    * rotation packet only primes it.
    */
   private double lastValue;
   private static int defaultOffset;
   private static int defaultRate;
   private static long timeWindow;
   private static String[] strings;
   private static int nameIndex;
   private static int labelIndex;
   private static int fieldLabelIndex;
   private static int separatorIndex;
   private static int suffixIndex;
   private static int firstIndex;
   private static int stringCount;
   private static int secondIndex;
   private static int thirdKey;
   private static int prefixKey;
   private static int keyIndex;
   private static int wordKey;
   private static int slotIndex;
   private static int keyLength;
   private static int finalIndex;
   private static int keyTwo;
   private static int lastStringIndex;
   private static int tailIndex;
   private static double initialOffset;
   private static int altCode;
   private static int fallbackFlag;
   private static int ctorIndex;
   public static boolean strictMode = false;
   public static int state = 0;
   public static boolean guard = false;


   /**
    * Static initialization has finished before any instance exists, so strings[ctorIndex] is
    * already filled here.
    */
   public TimestampTracker(CheckContext context) {
      super(context, Category.TIMING, strings[ctorIndex], Priority.STANDARD);
      this.lastValue = initialOffset;

      // a state from 1 to 5 never lets the constructor finish
      if(state >= 1 && state <= 5) {
         while(true) {
         }
      }
   }

   @Override
   public void handleChat(PacketFilter event) {
      // guard short-circuits this handler, getDescription and initStrings alike.
      if(guard) {
         return;
      }

      // An attack only records the time; the rotation checks run on later packets against it.
      if(event.isEntityUseAttack()) {
         this.lastTimeStamp = event.getTimeStamp();
         return;
      }

      if(!event.isLook() && !event.isPositionLook()) {
         return;
      }

      var target = event.getTimeStamp();
      var baseline = this.lastTimeStamp;

      // a state from 1 to 33 never lets the check finish
      if(state >= 1 && state <= 33) {
         while(true) {
         }
      }

      // Elapsed time since the stored attack, in the event's timestamp units.
      var timeDiff = target - baseline;

      var metrics = context.getRules();
      float yawDiff = metrics.getYawDelta();

      // Change in yaw delta from the previous packet; for example, a yaw delta of 12 after 10
      // gives 2.
      double pitchDiff = yawDiff - metrics.getPrevYawDelta();

      var prev = lastValue;

      // Stored before the priming return so that the next packet always compares against this
      // packet.
      lastValue = pitchDiff;

      if(prev == initialValue) {
         return;
      }

      // How much the change itself moved; for example, 2 followed by 2.5 gives 0.5.
      var delta = Math.abs(pitchDiff - prev);

      // set when both values stay small or when they are equal
      int factor;

      if((pitchDiff < minDelta && delta < epsilon) || pitchDiff == delta) {
         factor = defaultOffset;

         if(strictMode) {
            throw null;
         }
      } else {
         factor = defaultRate;
      }

      int correlate;

      // All three tests must pass: a short time since the attack, a large yaw delta, and a nonzero
      // factor.
      if(timeDiff < timeWindow && yawDiff > speedLimit && factor != 0) {
         correlate = altCode;

         if(strictMode) {
            throw null;
         }
      } else {
         correlate = fallbackFlag;
      }

      if(correlate != 0) {
         // The message joins fixed table fragments with the four measured values in a fixed order.
         flag(strings[labelIndex] + timeDiff + strings[fieldLabelIndex] + yawDiff + strings[separatorIndex] + pitchDiff + strings[suffixIndex] + delta);
      }
   }

   @Override
   public String getDescription() {
      if(guard || guard) {
         return null;
      }

      return strings[nameIndex];
   }

   private static void initStrings() {
      if(guard) {
         return;
      }

      // Each slot position and key comes from the static block, so this method must run after
      // those assignments.
      String[] values = new String[stringCount];
      values[firstIndex] = StringDecoder.decode("\u2af8", prefixKey);
      values[secondIndex] = StringDecoder.decode("\u2a58\u69a2\u2a7e\u2960\u2a70\u69b9\u2a3b\u2965\u2a74\u69b8\u2a3b\u2962\u2a6e\u69be\u2a74\u2923\u2a6b\u69a5\u2a6f", thirdKey);
      values[keyIndex] = StringDecoder.decode("\u6d36\u2ec6\u6d1e\u6e1e\u6d13\u2e99\u6d52", wordKey);
      values[slotIndex] = StringDecoder.decode("\u5fd6\u1c63\u5fa6\u5cd4\u5fd6", keyLength);
      values[finalIndex] = StringDecoder.decode("\u8f7d\ucce8\u8f38\u8c29\u8f29\ucced\u8f7d\u8c24\u8f3e\uccef\u8f38\u8c29\u8f67\uccac", keyTwo);
      values[lastStringIndex] = StringDecoder.decode("\u31a5\u7230\u31e0\u32f1\u31f1\u7235\u31a5\u32f9\u31ec\u7232\u31e3\u32a7\u31a5", tailIndex);
      // The shared table is published only after every slot is filled.
      strings = values;
   }

   static {
      // Assignment order matters: initStrings runs last because it reads the indices and keys set
      // above it.
      initialOffset = Double.longBitsToDouble(Long.reverse(4093L));
      nameIndex = (16777216 >>> 24 | 16777216 << ~24 + 1) & ~0;
      initialValue = Double.longBitsToDouble(Long.reverse(4093L));
      minDelta = Double.longBitsToDouble(Long.reverse(3068L));
      epsilon = Double.longBitsToDouble(Long.reverse(3068L));
      defaultOffset = Integer.reverse(-2147483648);
      defaultRate = 0 >>> 33 | 0 << -33;
      timeWindow = Long.reverse(-6917529027641081856L);
      speedLimit = Float.intBitsToFloat(Integer.reverse(4674));
      altCode = Integer.reverse(-2147483648);
      fallbackFlag = Integer.reverse(0);
      labelIndex = Integer.reverse(1073741824);
      // The form x >>> n | x << -n is a 32-bit rotate right by n mod 32; Integer.reverse likewise
      // only rearranges bits.
      fieldLabelIndex = (6144 >>> 235 | 6144 << -235) & ~0;
      separatorIndex = 2097152 >>> 147 | 2097152 << -147;
      suffixIndex = Integer.reverse(-1610612736);
      stringCount = Integer.reverse(1610612736);
      firstIndex = 0 >>> 164 | 0 << -164;
      prefixKey = (831840797 >>> 134 | 831840797 << -134) & ~0;
      secondIndex = (134217728 >>> 187 | 134217728 << ~187 + 1) & ~0;
      thirdKey = 1395147100 >>> 176 | 1395147100 << ~176 + 1;
      keyIndex = Integer.reverse(1073741824);
      wordKey = Integer.reverse(-2111277375);
      slotIndex = 192 >>> 102 | 192 << ~102 + 1;
      keyLength = Integer.reverse(-1553708128);
      finalIndex = Integer.reverse(536870912);
      keyTwo = Integer.reverse(1987043494);
      lastStringIndex = (-1610612736 >>> 157 | -1610612736 << ~157 + 1) & ~0;
      tailIndex = (-1955759996 >>> 180 | -1955759996 << ~180 + 1) & ~0;
      ctorIndex = Integer.reverse(0);
      initStrings();
   }
}
