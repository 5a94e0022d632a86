/*
 * Detects overly regular arm-animation timing. Each swing's gap from the previous one is stored in
 * a TimingWindow of capacity 20. Once the window reports shouldEvict, the coefficient of variation
 * of the gaps decides between flagging and letting violations decay. The static block sets every
 * constant and fills the strings array, which the constructor reads for its label.
 */
package me.nik.alice;

public class TimedSampler extends BaseAbility {
   public static boolean initialized;
   public static boolean debugMode;
   public static int initFlag2;
   private static String[] strings;
   private static int labelKey = 0;
   private static int initialCapacity = 20;
   private final TimingWindow samples = new TimingWindow(initialCapacity);
   /**
    * Starts at 0, so the first packet's gap is its whole timestamp, which exceeds the clear
    * threshold and resets the window.
    */
   private long lastTimestamp;
   private static int nameIndex;
   private static int prefixKey;
   private static int separatorKey;
   private static int fallbackIndex;
   private static int zeroIndex;
   private static int arraySize;
   private static int zeroKey;
   private static int oneKey;
   private static int twoKey;
   private static int threeKey;
   private static int decodeKey0;
   private static int decodeKey1;
   private static int decodeKey2;
   private static int decodeKey3;
   private static long minIntervalNanos;
   private static long maxIntervalNanos;
   private static double upperBound;
   private static double defaultValue;

   @Override
   public String getDescription() {
      return !initialized && !initialized ? strings[nameIndex] : null;
   }

   public TimedSampler(CheckContext paramContext) {
      super(paramContext, Category.PACKET, strings[labelKey], Priority.NORMAL, 1.0F);
   }

   @Override
   public void handleChat(PacketFilter moveEvent) {
      if (initialized) {
         return;
      }
      if (!moveEvent.isArmAnimation()) {
         return;
      }
      // Returning here leaves lastTimestamp untouched, so the next counted gap also spans the
      // skipped packets.
      if (context.getListener().isLagging() || context.getEventLog().isDigging()) {
         return;
      }
      long timeStamp = moveEvent.getTimeStamp();
      long deltaTimeMillis = timeStamp - this.lastTimestamp;
      this.lastTimestamp = timeStamp;
      // Repeated or out-of-order timestamps are dropped, but lastTimestamp has already moved to
      // them.
      if (deltaTimeMillis <= 0) {
         return;
      }
      // a long gap starts a fresh sample window
      if (deltaTimeMillis > minIntervalNanos) {
         this.samples.clear();
      }

      this.samples.add(deltaTimeMillis);

      // No verdict is reached until the window signals shouldEvict.
      if (!this.samples.shouldEvict()) {
         return;
      }
      double cov = TimeUtil.coefficientOfVariation(this.samples);
      long ticks = context.getListener().getTicksExisted();
      int prefixInt;
      // flags intervals that are too regular
      if (ticks > maxIntervalNanos && cov <= upperBound && cov >= 0.0) {
         prefixInt = fallbackIndex;
         if (debugMode) {
            throw null;
         }
      } else {
         prefixInt = zeroIndex;
      }
      // A nonzero prefixInt flags with a message joining the prefix, the ticks, the separator and
      // the cov; zero lowers violations by 0.5.
      if (prefixInt != 0) {
         String message = strings[prefixKey] + ticks + strings[separatorKey] + cov;
         flag(message);
         // Punishment happens only once violations strictly exceed the maximum.
         if (getViolations() > getMaxViolations()) {
            punish();
         }
         return;
      }
      decreaseViolations(defaultValue);
   }

   private static void initStrings() {
      String[] values = new String[arraySize];
      values[zeroKey] = StringDecoder.decode("", decodeKey0);
      values[oneKey] = StringDecoder.decode("", decodeKey1);
      values[twoKey] = StringDecoder.decode("", decodeKey2);
      values[threeKey] = StringDecoder.decode("", decodeKey3);
      strings = values;
   }

   static {
      nameIndex = 1;
      minIntervalNanos = 10000L;
      maxIntervalNanos = 7L;
      upperBound = 0.1;
      fallbackIndex = 1;
      zeroIndex = 0;
      prefixKey = 2;
      separatorKey = 3;
      defaultValue = 0.5;
      arraySize = 4;
      zeroKey = 0;
      decodeKey0 = Integer.reverse(76026753);
      oneKey = 1;
      decodeKey1 = -1913281741 >>> 213 | -1913281741 << -213;
      twoKey = 2;
      decodeKey2 = Integer.reverse(1555309161);
      threeKey = 3;
      decodeKey3 = Integer.reverse(-879640284);
      // This must come last, because initStrings reads the size, slot and key fields assigned
      // above.
      initStrings();
   }
}
