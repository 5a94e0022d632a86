/*
 * Flags arm swings whose timing stays too steady from one full sample window to the next. Each
 * arm-animation packet adds the gap since the previous swing to a TimingWindow. Once the window
 * reports shouldEvict, its mean and deviation are compared with those of the last evaluated
 * window. Small changes in both raise a violation, and otherwise violations decay. The static
 * block sets the thresholds and builds the string table before the constructor reads its name from
 * it.
 */
package me.nik.alice;

public class SwipeTracker extends BaseAbility {
   public static boolean disabled;
   public static boolean verbose;
   public static int stateCode;
   private static String[] strings;
   private static int zeroIndex = 0;
   private static int nameIndex;
   private static int messageIndex;
   private static int separatorIndex;
   private static int stringCount;
   private static int firstSlot;
   private static int secondSlot;
   private static int thirdSlot;
   private static int fourthSlot;
   private static int firstKey;
   private static int secondKey;
   private static int thirdKey;
   private static int fourthKey;
   private static int bufferCapacity;
   private static long maxGap;
   private static double averageThreshold;
   private static double deviationThreshold;
   private static int flaggedValue;
   private static int clearValue;
   private static double decayAmount;
   private static float defaultScale = 3.0F;
   /**
    * bufferCapacity is already 20 here, because the static block runs before any instance is
    * built.
    */
   private final TimingWindow samples = new TimingWindow(bufferCapacity);
   /**
    * Both start at 0.0, so the first evaluated window is compared against zero.
    */
   private double lastAverage;
   private double lastDeviation;
   /**
    * Starts at 0, so the first gap equals the whole timestamp; if that exceeds maxGap, the window
    * is cleared before the gap is stored.
    */
   private long lastTimeStamp;

   static {
      bufferCapacity = 20;
      nameIndex = 1;
      maxGap = 10000L;
      averageThreshold = 2.5;
      deviationThreshold = 2.5;
      flaggedValue = 1;
      clearValue = 0;
      messageIndex = 2;
      separatorIndex = 3;
      decayAmount = 0.5;
      stringCount = 4;
      firstSlot = 0;
      firstKey = Integer.reverse(1738308241);
      secondSlot = 1;
      secondKey = Integer.rotateRight(2137859401, 239);
      thirdSlot = 2;
      thirdKey = Integer.reverse(-29703572);
      fourthSlot = 3;
      fourthKey = Integer.rotateRight(-1973022309, 176);
      // Must follow the key assignments above, since initStrings reads every key.
      initStrings();
   }

   public SwipeTracker(CheckContext context) {
      super(context, Category.PRIMARY, strings[zeroIndex], Priority.NORMAL, defaultScale);
   }

   @Override
   public String getDescription() {
      return disabled || disabled ? null : strings[nameIndex];
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (disabled) {
         return;
      }
      if (!event.isArmAnimation()) {
         return;
      }
      BlockSnapshot body = this.context.getMoveCheck();
      // Breaking a block swings the arm every tick; those are not clicks.
      if (this.context.getEventLog().isDigging()) {
         return;
      }
      if (body.isExempt()) {
         return;
      }
      long now = event.getTimeStamp();
      long gap = now - this.lastTimeStamp;
      // Updated before the gap checks, so a rejected gap still moves the reference point for the
      // next swing.
      this.lastTimeStamp = now;
      // Equal or earlier timestamps give no usable interval and are dropped.
      if (gap <= 0L) {
         return;
      }
      // a long pause starts a fresh sample window
      if (gap > maxGap) {
         // A 12000 ms gap exceeds 10000, so the window is emptied and 12000 becomes its first
         // sample.
         this.samples.clear();
      }
      this.samples.add(gap);
      if (!this.samples.shouldEvict()) {
         return;
      }
      double average = TimeUtil.getAverage(this.samples);
      double deviation = TimeUtil.getDeviation(this.samples);
      double previousAverage = this.lastAverage;
      this.lastAverage = average;
      double previousDeviation = this.lastDeviation;
      this.lastDeviation = deviation;
      // Example: the average goes from 50 to 51.5 (change 1.5) and the deviation from 3 to 4
      // (change 1); both are below 2.5, so the window is flagged.
      double averageChange = Math.abs(average - previousAverage);
      double deviationChange = Math.abs(deviation - previousDeviation);
      // timing that barely changes between full windows counts as suspicious
      int result;
      if (averageChange < averageThreshold && deviationChange < deviationThreshold) {
         result = flaggedValue;
         if (verbose) {
            throw null;
         }
      } else {
         result = clearValue;
      }
      if (result != 0) {
         // The message joins the decoded prefix, the average change, the separator and the
         // deviation change.
         String message = new StringBuilder(strings[messageIndex])
               .append(averageChange)
               .append(strings[separatorIndex])
               .append(deviationChange)
               .toString();
         flag(message);
         if (getViolations() > getMaxViolations()) {
            // Punishment happens only once violations go strictly above the maximum.
            punish();
         }
      } else {
         // Each unflagged window lowers violations by 0.5.
         decreaseViolations(decayAmount);
      }
   }

   private static void initStrings() {
      if (disabled) {
         return;
      }
      // Slots 0 to 3 line up with zeroIndex, nameIndex, messageIndex and separatorIndex.
      String[] decoded = new String[stringCount];
      decoded[firstSlot] = StringDecoder.decode("", firstKey);
      decoded[secondSlot] = StringDecoder.decode("", secondKey);
      decoded[thirdSlot] = StringDecoder.decode("", thirdKey);
      decoded[fourthSlot] = StringDecoder.decode("", fourthKey);
      // The static field is published only after all four slots are filled.
      strings = decoded;
   }
}
