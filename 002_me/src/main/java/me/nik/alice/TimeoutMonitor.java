/*
 * Checks arm-animation (swing) packets against the player's ping ticks and scores them through a
 * buffer. The static initializer fills a three-entry string table: entry 0 is the check name given
 * to the constructor, entry 1 is the description, and entry 2 is the debug label used in tick.
 * While disabled is set, initStrings, getDescription and tick all return early.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class TimeoutMonitor extends Check {

  private static float interval = 10.0F;
  private static double fallbackValue;
  private static long thresholdTime;
  private static int stateIndex, labelIndex;
  private static String[] strings;
  public static boolean disabled;
  private static int zeroIndex;
  private static int oneIndex;
  private static int twoIndex;
  private static int nameIndex = 0;
  private static int prefixSeed;
  private static int suffixSeed;
  private static int lastSeed;
  private static int arrayLength;
  public static int phase;

  //constructor
  public TimeoutMonitor(CheckContext playerContext) {
    // Entry 0 becomes the check name and the 10.0 interval goes to the Check base; the table is
    // filled by the static initializer, which runs before any constructor.
    super(playerContext, Category.PACKET, strings[nameIndex], Priority.SWING, interval);
    int slice = phase;

    // phase stays zero unless changed elsewhere; 1 to 3 never leave the constructor
    if (slice != 0) {
      switch (slice) {
        case 1:
        case 2:
        case 3:
          while (true) {
          }
        default:
          return;
      }
    }
  }

  //static initializer
  static {
    stateIndex = 1;
    thresholdTime = 5L;
    labelIndex = 2;
    fallbackValue = 0.25D;
    arrayLength = 3;
    zeroIndex = 0;
    // seeds for the string decoder
    prefixSeed = Integer.rotateRight(747981992, 21);
    oneIndex = 1;
    suffixSeed = Integer.reverse(675408964);
    twoIndex = 2;
    lastSeed = Integer.reverse(-2014680064);
    // initStrings reads arrayLength, the three indexes and the seeds, so it must come after all of
    // them are assigned.
    initStrings();
  }

  private static void initStrings() {
    boolean off = disabled;
    if (off) {
      return;
    }
    String[] tempStrings = new String[arrayLength];

    tempStrings[zeroIndex] = MicrometerMetricsTracker$h5.UL("", prefixSeed);
    tempStrings[oneIndex] = MicrometerMetricsTracker$h5.UL("", suffixSeed);
    tempStrings[twoIndex] = MicrometerMetricsTracker$h5.UL("", lastSeed);
    strings = tempStrings;
  }

  @Override
  public String getDescription() {
    boolean off = disabled;
    if (off) {
      return null;
    }
    // Entry 1 of the string table serves as the description.
    return strings[stateIndex];
  }

  @Override
  public void tick(PacketFilter input) {
    boolean off = disabled;
    int mode = phase;
    if (off) {
      return;
    }
    if (input.isArmAnimation()) {
      if (!context.getMoveCheck().isExempt()) {
        long currentTime = context.getMovementTracker().getCount();

        // Swings count only once the movement tracker count reaches 5; at a count of 4 nothing
        // happens.
        if (currentTime >= thresholdTime) {
          long timeoutDuration = context.getListener().getPingTicks();
          if (timeoutDuration >= Config.MIN_DELTA.getLong()) {
            // The debug text is the entry-2 label followed by the ping tick count, for example the
            // label plus "7".
            debug(strings[labelIndex].concat(String.valueOf(timeoutDuration)));
            // The buffer grows on every swing at or above the minimum, and flag is called only
            // once it exceeds the maximum.
            if (increaseBuffer() > getMaxBuffer()) {
              flag();
            }
            return;
          }

          // Below the configured minimum, each swing lowers the buffer by 0.25.
          decreaseBuffer(fallbackValue);
          return;
        }

        // phase stays zero unless changed elsewhere; 1 to 19 never leave this method
        if (mode >= 1 && mode <= 19) {
          while (true) {
          }
        }
      }
    }
  }

}
