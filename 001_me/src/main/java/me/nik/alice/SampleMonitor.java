/*
 * Watches look packets and measures how differently the yaw and pitch miss multiples of the
 * smallest rotation step their reported sensitivity allows. Once the window reports it should
 * evict, the outlier count and deviation of these samples either grow the inherited buffer with an
 * info message or decay it, and a buffer over its maximum flags. The window is cleared whenever
 * sensitivity is unset.
 */
package me.nik.alice;

@CheckInfo
public class SampleMonitor
        extends BaseAbility {
   private static final int SAMPLE_SIZE = 50;
   private static final float UNSET_SENSITIVITY = -1.0F;
   private static final float SENSITIVITY_SCALE = 0.6F;
   private static final float SENSITIVITY_OFFSET = 0.2F;
   private static final float STEP_MULTIPLIER = 1.2F;
   private static final double MIN_DEVIATION = 0.02;
   private static final int MAX_COUNT = 10;
   private static final double MAX_DEVIATION = 3.0;
   private static final double BUFFER_DECAY = 0.25;
   private static final int CHECK_NAME_KEY = -1159917352 >>> 230 | -1159917352 << ~230 + 1;
   private static final int DISPLAY_NAME_KEY = Integer.reverse(798573749);
   private static final int INFO_PREFIX_KEY = -92001990 >>> 10 | -92001990 << ~10 + 1;
   private static final int INFO_SEPARATOR_KEY = (-1489518703 >>> 87 | -1489518703 << ~87 + 1) & ~0;
   /**
    * Filled by the static initializer, so all four entries exist before any constructor reads the
    * name at index 0.
    */
   private static String[] strings;
   private final TimingWindow samples;

   static {
      initStrings();
   }

   public SampleMonitor(CheckContext paramCheckContext) {
      super(paramCheckContext, Category.COMBAT, strings[0], Priority.DEFAULT, 1.0F);
      this.samples = new TimingWindow(SAMPLE_SIZE);
   }

   @Override
   public String getDescription() {
      return strings[1];
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (!event.isLookOrPositionLook()) {
         return;
      }
      if (context.getMoveCheck().isExempt()) {
         return;
      }
      if (context.getRules().getSecondCheck().isActive()) {
         return;
      }

      RotationTracker metrics = context.getRules();
      Bounds c = metrics.getCheck();
      float time = c.getGain();

      // An unset gain gives no step to compare against, so old samples are dropped rather than
      // mixed with later ones.
      if (time == UNSET_SENSITIVITY) {
         samples.clear();
         return;
      }

      // smallest rotation step the client's sensitivity allows
      float perfectPower3 = time * SENSITIVITY_SCALE + SENSITIVITY_OFFSET;
      // For a gain of 0.5: 0.5 * 0.6 + 0.2 = 0.5, cubed is 0.125, and times 1.2 gives a step of
      // 0.15.
      float designatedValue = perfectPower3 * perfectPower3 * perfectPower3 * STEP_MULTIPLIER;

      float calculatedPing = metrics.getYawDelta();
      float adaptedPing = metrics.getPitchDelta();
      // Rotations of one degree or less on either axis are skipped without adding a sample.
      if (calculatedPing <= 1.0F || adaptedPing <= 1.0F) {
         return;
      }

      float predictedPlayerSpeed = (float) c.getDuration() * designatedValue;
      float actualPlayerSpeed = (float) c.getOffset() * designatedValue;
      double projectedPlayerSpeed = Math.abs(calculatedPing - predictedPlayerSpeed);
      double actualAdaptedSpeed = Math.abs(adaptedPing - actualPlayerSpeed);
      // Each sample is the gap between the yaw's and the pitch's distance from their step
      // multiples, so equal misses on both axes give zero.
      double speedDifference = Math.abs(projectedPlayerSpeed - actualAdaptedSpeed);

      samples.add(speedDifference);
      if (!samples.shouldEvict()) {
         return;
      }

      int en = TimeUtil.getOutliers(samples);
      double lo = TimeUtil.getDeviation(samples);

      // flags on a zero count with almost no spread, a high count with a wide spread,
      // or a count that covers every sample
      boolean invalid = (en == 0 && lo < MIN_DEVIATION)
              || (en > MAX_COUNT && lo > MAX_DEVIATION)
              || en == samples.size();

      if (invalid) {
         // The info text puts the outlier count after the prefix string and the deviation after
         // the separator string.
         increaseBuffer(new StringBuilder(strings[2]).append(en)
                 .append(strings[3]).append(lo).toString());
         if (getBuffer() > getMaxBuffer()) {
            flag();
         }
      } else {
         // Passing windows call decreaseBuffer with 0.25 rather than resetting the buffer.
         decreaseBuffer(BUFFER_DECAY);
      }
   }

   private static void initStrings() {
      String[] names = new String[4];
      names[0] = StringDecoder.decode("", CHECK_NAME_KEY);
      names[1] = StringDecoder.decode("", DISPLAY_NAME_KEY);
      names[2] = StringDecoder.decode("", INFO_PREFIX_KEY);
      names[3] = StringDecoder.decode("", INFO_SEPARATOR_KEY);
      strings = names;
   }
}
