/*
 * Flags movement packets in which the absolute values of the tracker's ratio and distance are
 * exactly equal while the player has been airborne past a threshold. The static initializer fills
 * a string table that the constructor and messages read. handleChat first runs a chain of
 * early-return guards, then compares the two magnitudes. A match raises a violation buffer and
 * calls flag once it passes the maximum; a miss lowers the buffer.
 */
package me.nik.alice;

public class AimAssistModule extends BaseAbility {
   public static int stateCode = 0;
   private static int nameIndex = Integer.reverse(0);
   private static int displayIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int minHealthThreshold = (-1610612736 >>> 155 | -1610612736 << -155) & -1;
   private static int minStaminaThreshold = Integer.reverse(268435456);
   private static int distanceThreshold = (131072 >>> 241 | 131072 << -241) & -1;
   public static boolean enabledFlag;
   public static boolean disabled;
   private static int rangeLimit = Integer.reverse(-2147483648);
   private static int fallbackRange = 0 >>> 158 | 0 << -158;
   private static int labelIndex = Integer.reverse(1073741824);
   private static int indexF = 1536 >>> 41 | 1536 << -41;
   private static double defaultAngle = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
   private static int stringCount = Integer.reverse(536870912);
   private static int primaryIndex = (0 >>> 192 | 0 << -192) & -1;
   private static int keyLengthA = (189501424 >>> 76 | 189501424 << -76) & -1;
   private static int indexA = (8192 >>> 109 | 8192 << -109) & -1;
   private static int keyIndexB = Integer.reverse(-2101001806);
   private static int indexB = Integer.reverse(1073741824);
   private static int indexD = Integer.reverse(-1932906042);
   private static int indexC = Integer.reverse(-1073741824);
   private static int indexE = Integer.reverse(1459006186);
   /**
    * Filled once by the static initializer, before any constructor call, since the constructor
    * reads the name from it.
    */
   private static String[] strings;

   static {
      initStrings();
   }

   private static void initStrings() {
      // Entries go into a local array that is assigned to strings only once every slot is set.
      String[] decoded = new String[stringCount];
      decoded[primaryIndex] = StringCipher.decode("", keyLengthA);
      decoded[indexA] = StringCipher.decode("", keyIndexB);
      decoded[indexB] = StringCipher.decode("", indexD);
      decoded[indexC] = StringCipher.decode("", indexE);
      strings = decoded;
   }

   public AimAssistModule(CheckContext context) {
      super(context, Category.MOVEMENT, strings[nameIndex], Priority.STANDARD, 1.0F);
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (!event.isPositionOrMove()) {
         return;
      } else if (context.getMoveCheck().isExempt()) {
         return;
      } else if (context.getEventLog().hasPlacedRecently()) {
         return;
      }

      MovementTracker state = context.getMovementTracker();
      if (state.getCell().isUnusual()) {
         return;
      } else if (context.getEventLog().getTicksSinceBlockPlace() < minHealthThreshold) {
         return;
      } else if (context.getMovementTracker().getLastY() < minStaminaThreshold) {
         return;
      }

      MovementTracker current = context.getMovementTracker();
      double ratio = current.getRatio();
      double distance = current.getDistance();
      // Without this guard, a ratio and distance that are both zero would give a difference of 0.0
      // and be flagged.
      if (ratio == 0.0 || distance == 0.0) {
         return;
      }

      // Signs are dropped, so a ratio of -0.5 and a distance of 0.5 give exactly 0.0.
      double difference = Math.abs(current.getRatio()) - Math.abs(current.getDistance());
      int airTicks = current.getAirTicks();

      // Flag only when both magnitudes are exactly equal while airborne
      int flagged = fallbackRange;
      if (difference == 0.0 && airTicks > distanceThreshold) {
         flagged = rangeLimit;
      }

      // flagged is used as a boolean: any nonzero value means a match.
      if (flagged != 0) {
         debug(new StringBuilder(strings[labelIndex]).append(difference).append(strings[indexF]).append(airTicks).toString());
         // flag is called only once the increased buffer is strictly greater than the maximum.
         if (increaseBuffer() > getMaxBuffer()) {
            flag();
         }
      } else {
         decreaseBuffer(defaultAngle);
      }
   }

   @Override
   public String getDescription() {
      return strings[displayIndex];
   }
}
