/*
 * Watches arm-swing packets and measures the time between consecutive swings, keeping each
 * positive gap in a TimingWindow. A gap longer than maxGapMillis first empties the window, so
 * pauses do not count. When the window reports shouldEvict, a sorted copy gives the spread between
 * its smallest and a near-largest gap. That spread is compared with the previous window's spread.
 * If ping is above minLatency and the two spreads differ by less than maxDeviation, the player is
 * flagged and may be punished; otherwise violations decay. The static block must fill strings
 * before the constructor reads the check name.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccessDeniedError;

public class ClickSpeedCheck extends BaseAbility {

  private static int stringKeyA = Integer.reverse(-1952007789);
  private static int stringKeyB = Integer.rotateRight(1868339779, 204) & ~0;
  private static int stringKeyC = Integer.rotateRight(-1617922092, 195);
  private static int nameIndex = Integer.rotateLeft(0, -74);
  private static int zeroIndex = Integer.reverse(0);
  private static int messageIndexA = Integer.rotateLeft(64, -69);
  private static int messageIndexB = Integer.reverse(-1073741824);
  private static int messageKeyC = Integer.rotateLeft(-1026526792, -199) & ~0;
  private static int stringIndexC = Integer.rotateLeft(67108864, -217) & ~0;
  private static int stringIndexD = Integer.reverse(-1073741824);
  private static int stringIndexE = Integer.reverse(Integer.MIN_VALUE);
  private static int firstIndex = Integer.rotateRight(0, 34);
  private static int lastIndexOffset = Integer.reverse(Integer.MIN_VALUE);
  private static int stringTableSizeB = Integer.reverse(536870912);
  private static int descriptionIndexB = Integer.rotateLeft(32, -101) & ~0;
  private static long maxGapMillis = Long.reverse(640637046993453056L);
  private static long minLatency = Long.reverse(-2305843009213693952L);
  private static long maxDeviation = Long.reverse(-4611686018427387904L);
  private static int alertFlag = Integer.rotateRight(Integer.MIN_VALUE, 63);
  private static int cooldownFlag = Integer.rotateLeft(0, -171) & ~0;
  private static double fallbackValue = Double.longBitsToDouble(Long.reverse(3068));
  private static int intervalCapacity = Integer.reverse(671088640);
  private static String[] strings;
  public static int initState;
  public static boolean debug;
  public static boolean disabled;
  /**
   * Holds the recent positive swing gaps; it is cleared after a long pause and read in sorted form
   * once it reports shouldEvict.
   */
  private final TimingWindow intervals;
  /**
   * Holds the spread of the previously analysed window, not a single swing gap.
   */
  private long lastDelta;
  /**
   * Starts at 0, so the first gap seen equals the raw timestamp.
   */
  private long lastTimestamp;

  static {
    loadStrings();
  }

  public ClickSpeedCheck(CheckContext context) {
    super(context, Category.COMBAT, strings[nameIndex], Priority.NORMAL, 2.0F);
    this.intervals = new TimingWindow(intervalCapacity);
  }

  /**
   * An AccessDeniedError from any decode call is reported and rethrown, so class initialisation
   * fails instead of leaving a partial table.
   */
  private static void loadStrings() {
    boolean off = disabled;
    if (!off) {
      int state = initState;
      // states 1 to 3 never leave this loop
      if (state >= 1 && state <= 3) {
        while (!off) {
        }
        return;
      }

      String[] tmp = new String[stringTableSizeB];
      tmp[zeroIndex] = StringCipher.decode("", stringKeyA);
      String second;
      try {
        second = StringCipher.decode("", stringKeyB);
      } catch (AccessDeniedError error) {
        error.report();
        throw error;
      }
      tmp[stringIndexE] = second;
      tmp[stringIndexC] = StringCipher.decode("", messageKeyC);
      String fourth;
      try {
        fourth = StringCipher.decode("", stringKeyC);
      } catch (AccessDeniedError error) {
        error.report();
        throw error;
      }
      tmp[stringIndexD] = fourth;
      strings = tmp;
    }
  }

  @Override
  public void handleChat(PacketFilter event) {
    if (disabled || !event.isArmAnimation()) {
      return;
    }

    if (context.getMoveCheck().isExempt() || context.getEventLog().isDigging()) {
      return;
    }

    long time = event.getTimeStamp();
    long delta = time - this.lastTimestamp;
    // The timestamp is stored before the check below, so a non-positive gap still moves the
    // reference point forward.
    this.lastTimestamp = time;
    // Zero or negative gaps come from repeated or out-of-order timestamps and are dropped without
    // touching the window.
    if (delta <= 0L) {
      return;
    }

    if (delta > maxGapMillis) {
      this.intervals.clear();
    }

    this.intervals.add(delta);
    // No analysis happens until the window says it is full enough.
    if (!this.intervals.shouldEvict()) {
      return;
    }

    // Sorting a copy leaves the window's own order untouched.
    List<Long> sorted = new ArrayList<>(this.intervals);
    Collections.sort(sorted);
    long min = sorted.get(firstIndex);
    long max = sorted.get(sorted.size() - lastIndexOffset);
    long spread = Math.abs(min - max);
    // The old spread must be read before lastDelta is overwritten with the new one.
    long lastJitter = this.lastDelta;
    this.lastDelta = spread;
    long ping = context.getListener().getPing();
    // A small diff means consecutive windows had almost the same spread, which is what the alert
    // path looks for.
    long diff = Math.abs(spread - lastJitter);

    int cooldownOrAlert;
    // Both conditions must hold; failing either one takes the decay path.
    if (ping > minLatency && diff < maxDeviation) {
      cooldownOrAlert = alertFlag;
      if (debug) {
        throw new NullPointerException();
      }
    } else {
      cooldownOrAlert = cooldownFlag;
    }

    if (cooldownOrAlert != 0) {
      flag(strings[messageIndexA] + ping + strings[messageIndexB] + diff);
      float violations;
      try {
        violations = getViolations();
      } catch (AccessDeniedError error) {
        error.report();
        throw error;
      }
      // Punishment needs violations strictly above the maximum, not equal to it.
      if (violations > getMaxViolations()) {
        punish();
      }
    } else {
      try {
        // Windows that do not alert lower the violation count by fallbackValue.
        decreaseViolations(fallbackValue);
      } catch (AccessDeniedError error) {
        error.report();
        throw error;
      }
    }
  }

  @Override
  public String getDescription() {
    // Returns null when the check is disabled.
    return !disabled ? strings[descriptionIndexB] : null;
  }
}
