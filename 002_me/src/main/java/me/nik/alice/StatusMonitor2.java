/*
 * A movement check that runs on each look or position-look packet while the player is not
 * climbing. It reads yaw and pitch deltas, a timestamp, an elapsed value and the previous
 * accelerations from the player's rotation tracker. It picks a time threshold by the range the
 * timestamp falls in. When the resulting action value is nonzero it flags, and punishes past the
 * violation limit; otherwise it lowers violations. All limits, indices and message parts are
 * static fields set by the static initializer, which must finish before the constructor reads the
 * name and range.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class StatusMonitor2 extends Check {
   public static int counter;
   private static int stringCount;
   private static String[] strings;
   private static int stringKeyA;
   private static int stringIndexB;
   private static int stringKeyB;
   private static int stringIndexC;
   private static int stringIndexD;
   private static int stringKeyD;
   private static int stringIndexE;
   private static int stringKeyC;
   private static int stringIndexF;
   private static int stringIndexG;
   /**
    * Index into strings of the check name passed to the superclass constructor.
    */
   private static int nameIndex = Integer.reverse(0);
   private static float monitorRange;
   private static int labelIndex;
   private static float maxSpeed;
   private static float maxVertical;
   private static float minHealth;
   private static float maxPitchDelta;
   private static long sentinelTime;
   private static long timeLimit;
   private static long thresholdB;
   private static long thresholdC;
   private static long thresholdD;
   private static long thresholdE;
   private static int actionA;
   private static int actionB;
   private static double fallbackValue;
   /**
    * When set, tick does nothing, getDescription returns null and initStrings leaves strings
    * unassigned.
    */
   public static boolean disabled = false;
   /**
    * Copied into a local at the start of each tick, so a change mid-tick has no effect on that
    * tick.
    */
   public static boolean flag = false;

   public StatusMonitor2(CheckContext playerContext) {
      super(playerContext, Category.MOVEMENT, strings[nameIndex], Priority.MOVEMENT, monitorRange);
   }

   @Override
   public void tick(PacketFilter event) {
      if(!disabled) {
         boolean flagged = flag;
         if(event.isLookOrPositionLook()) {
            if(!this.context.getBypassChecker().isClimbing()) {
               RotationTracker rotation = this.context.getRules();
               float nYaw = rotation.getYawDelta();
               float nPitch = rotation.getPitchDelta();
               // Both deltas must be strictly positive, so a packet with no turn on either axis
               // returns without changing violations; the yaw delta must also not exceed
               // minHealth.
               if(!(nYaw <= 0.0F) && !(nPitch <= 0.0F) && !(nYaw > minHealth)) {
                  if(!(nPitch > maxPitchDelta)) {
                     Bounds bounds = rotation.getCheck();
                     long pitch = bounds.getTimestamp();
                     // A timestamp equal to sentinelTime skips the packet entirely, before any
                     // threshold is chosen.
                     if(pitch == sentinelTime) {
                        return;
                     }

                     long max = bounds.getLastTime();
                     // Chosen by timestamp: below timeLimit, or with the second check active,
                     // gives thresholdE; above thresholdD gives thresholdC; anything in between
                     // gives thresholdB.
                     long threshold;
                     // a set flag makes these branches throw a NullPointerException
                     if(pitch < timeLimit || rotation.getSecondCheck().isActive()) {
                        threshold = thresholdE;
                        if(flagged) {
                           throw null;
                        }
                     } else if(pitch > thresholdD) {
                        threshold = thresholdC;
                     } else {
                        threshold = thresholdB;
                        if(flagged) {
                           throw null;
                        }
                     }

                     int result;
                     // All three tests must pass to pick actionA; failing any one picks actionB.
                     if(max < threshold && rotation.getPrevPitchAccel() < maxSpeed && rotation.getPrevYawAccel() < maxVertical) {
                        result = actionA;
                        if(flagged) {
                           throw null;
                        }
                     } else {
                        result = actionB;
                     }

                     if(result != 0) {
                        this.flag(strings[stringIndexC] + max + strings[stringIndexF] + nPitch);
                        // Punishment needs violations strictly above the maximum, so reaching the
                        // maximum exactly only flags.
                        if(this.getViolations() > this.getMaxViolations()) {
                           this.punish();
                        }

                        return;
                     }

                     // Reached only when the chosen action value is zero, so each clean qualifying
                     // packet lowers violations by fallbackValue.
                     this.decreaseViolations(fallbackValue);
                  }
               }
            }
         }
      }
   }

   @Override
   public String getDescription() {
      if(!disabled) {
         return strings[labelIndex];
      } else {
         return null;
      }
   }

   private static void initStrings() {
      if(!disabled) {
         // Sized by stringCount and filled at four computed indices, each decoded with its own
         // key; the array is published to strings only after all four are set.
         String[] values = new String[stringCount];
         values[stringIndexG] = MicrometerMetricsTracker$h5.UL("", stringKeyA);
         values[stringIndexB] = MicrometerMetricsTracker$h5.UL("", stringKeyB);
         values[stringIndexD] = MicrometerMetricsTracker$h5.UL("", stringKeyD);
         values[stringIndexE] = MicrometerMetricsTracker$h5.UL("", stringKeyC);
         strings = values;
      }
   }

   static {
      // Each (x >>> n | x << -n) form rotates x right by n, since Java uses only the low five bits
      // of an int shift count; the Integer.reverse and Long.reverse forms reverse the bit order of
      // their argument.
      monitorRange = Float.intBitsToFloat(-1879048160 >>> 199 | -1879048160 << ~199 + 1);
      labelIndex = (1048576 >>> 52 | 1048576 << -52) & ~0;
      minHealth = Float.intBitsToFloat((16880 >>> 240 | 16880 << ~240 + 1) & ~0);
      maxPitchDelta = Float.intBitsToFloat(Integer.reverse(3970));
      sentinelTime = Long.reverse(-1L);
      timeLimit = Long.reverse(8646911284551352320L);
      thresholdE = Long.reverse(1827335548805578752L);
      thresholdD = Long.reverse(1441151880758558720L);
      thresholdB = Long.reverse(320318523496726528L);
      thresholdC = Long.reverse(70368744177664L);
      maxSpeed = Float.intBitsToFloat(266752 >>> 244 | 266752 << ~244 + 1);
      maxVertical = Float.intBitsToFloat(Integer.reverse(1154));
      actionA = (268435456 >>> 220 | 268435456 << -220) & ~0;
      actionB = Integer.reverse(0);
      stringIndexC = Integer.reverse(1073741824);
      stringIndexF = Integer.reverse(-1073741824);
      fallbackValue = Double.longBitsToDouble(Long.reverse(2044L));
      stringCount = 16 >>> 34 | 16 << -34;
      stringIndexG = Integer.reverse(0);
      stringKeyA = -380134030 >>> 110 | -380134030 << -110;
      stringIndexB = Integer.reverse(Integer.MIN_VALUE);
      stringKeyB = Integer.reverse(-474987922);
      stringIndexD = Integer.reverse(1073741824);
      stringKeyD = Integer.reverse(932448862);
      stringIndexE = (12 >>> 130 | 12 << -130) & ~0;
      stringKeyC = Integer.reverse(-515236125);
      // Runs last because it reads stringCount and the index and key fields assigned above.
      initStrings();
   }
}
