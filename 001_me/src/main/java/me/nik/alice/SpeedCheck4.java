/*
 * Movement check that compares each position or move packet's horizontal distance, taken from the
 * player's MovementTracker, against a limit built from walk speed, a boosted-state multiplier,
 * vertical velocity, an enchantment level and a tracked amplifier. Going over the limit grows the
 * inherited buffer with a message carrying the measured value, and once the buffer passes its
 * maximum the check flags; staying within it shrinks the buffer. All tuning numbers and strings
 * are static and set once in the static initializer, which calls initStrings50 last because the
 * constructor and getDescription index into the table it builds.
 */
package me.nik.alice;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class SpeedCheck4 extends BaseAbility {
   /**
    * When true, getDescription returns null, handleChat ignores every packet and initStrings50
    * does nothing.
    */
   public static boolean disabled;
   /**
    * Zero skips the state loops in the constructor and handleChat; nonzero values are mapped by
    * switch to starting states, and unmapped values return from the constructor or skip both loops
    * in handleChat.
    */
   public static int phase;
   public static boolean debugMode;


   /**
    * Slot in decodedStrings holding the name passed to the superclass; field initializers run in
    * textual order, so this is set before the static block.
    */
   private static int nameKeyIndex = 0 << 1558774035 | 0 >> 1558774035;

   private static float baseSpeed;

   @Override
   public String getDescription() {
      boolean disabledState = disabled;
      if (disabledState) return null;
      // Reads the table filled by initStrings50, so it relies on class initialization having
      // finished.
      return decodedStrings[nameIndex];
   }

   private static int nameIndex = (33554432 >>> 89 | 33554432 << -89) & ~0;
   private static int minLevel;
   private static int minCount;
   private static int minTicks;
   private static float minWalkSpeed;

   private static double speedFactor;
   private static double walkMultiplier;
   private static double speedDivisor;
   private static double potionFactor;

   private static double verticalFactor;
   private static double jumpBoostFactor;
   private static long effectKey;
   private static double bonusPerTick;
   private static int messageIndex;
   private static double penaltyAmount;
   private static String[] decodedStrings;
   private static int decodedStringCount;
   private static int indexA;
   private static int keyA;
   private static int indexB;
   private static int seedB;
   private static int indexC;
   private static int keyC;


   static {
      // Every limit is assigned before initStrings50 runs, because that method reads
      // decodedStringCount and the index and key fields set here.
      baseSpeed = Float.intBitsToFloat(Integer.reverse(1282));

      minLevel = Integer.reverse(-1610612736);
      minCount = (96 >>> 69 | 96 << -69) & ~0;
      minTicks = 40 >>> 163 | 40 << -163;
      minWalkSpeed = Float.intBitsToFloat(Integer.reverse(-1288490372));

      speedFactor = Double.longBitsToDouble(Long.reverse(2L));
      walkMultiplier = Double.longBitsToDouble(Long.reverse(7378697629483814908L));
      speedDivisor = Double.longBitsToDouble(Long.reverse(39426L));
      potionFactor = Double.longBitsToDouble(Long.reverse(11266L));

      verticalFactor = Double.longBitsToDouble(Long.reverse(-2438569582426969092L));
      jumpBoostFactor = Double.longBitsToDouble(Long.reverse(8188L));
      effectKey = Long.reverse(855683929200394240L);
      bonusPerTick = Double.longBitsToDouble(Long.reverse(8194L));
      messageIndex = Integer.reverse(1073741824);
      penaltyAmount = Double.longBitsToDouble(Long.reverse(3068L));
      decodedStringCount = (786432 >>> 210 | 786432 << ~210 + 1) & ~0;
      indexA = Integer.reverse(0);
      keyA = Integer.reverse(1333610118);
      indexB = Integer.reverse(-2147483648);
      seedB = (-1760561520 >>> 152 | -1760561520 << ~152 + 1) & ~0;
      indexC = Integer.reverse(1073741824);
      keyC = (-276797955 >>> 134 | -276797955 << ~134 + 1) & ~0;
      initStrings50();
   }

   public SpeedCheck4(CheckContext ctx) {
      // The name comes from decodedStrings, which the class initializer has filled before any
      // instance can be built.
      super(ctx, Category.MOVEMENT, decodedStrings[nameKeyIndex], Priority.NORMAL, baseSpeed);
      if (phase != 0) {
         int state;
         switch (phase) {
            case 0:
               state = 0; break;
            case 1:
               state = 1; break;
            case 2:
               state = 2; break;
            case 3:
               state = 3; break;
            default:
               return;
         }
         // phases 1 to 3 never leave this loop
         while (true) {
            switch (state) {
               case 0:
                  state = 1; break;
               case 1:
                  state = 2; break;
               case 2:
                  state = 3; break;
               default:
                  state = 0; break;
            }
         }
      }
   }


   @Override
   public void handleChat(PacketFilter event) {
      if (disabled) {
         return;
      }

      if (disabled || disabled) return;
      // Non-movement packets and exempt players return here, before any tracker data is read.
      if (!event.isPositionOrMove()) {
         if (!disabled) return;
      }

      if (disabled) return;
      if (context.getMoveCheck().isExempt()) {
         if (!disabled && !disabled) return;
      }

      if (disabled) return;
      MovementTracker tracker = context.getMovementTracker();
      if (disabled) return;
      // These three gates skip players whose tracked counts are still below minLevel, minCount or
      // minTicks, so only players with enough recorded movement are judged.
      if (tracker.getDepth2() < minLevel) {
         return;
      }

      if (tracker.getJumps() < minCount) {
         if (!disabled && !disabled) return;
      }

      if (disabled) return;
      if (tracker.getMoveCount() < minTicks) {
         if (!disabled && !disabled) return;
      }

      if (disabled) return;
      Player player = context.getPlayer();
      if (disabled) return;
      if (disabled || disabled) return;
      double distance = tracker.getRadius();

      if (disabled || disabled) return;
      if (phase != 0) {
         if (disabled || disabled) return;

         int cycleA = -1;
         int cycleB = -1;
         switch (phase) {
            case 0:
            case 1:
            case 8:
               cycleA = 2; break;
            case 2:
               cycleA = 0; break;
            case 6:
               cycleA = 1; break;
            case 14:
               cycleA = 3; break;
            case 20:
               cycleA = 4; break;
            case 4:
               cycleB = 0; break;
            case 5:
            case 9:
            case 10:
            case 18:
               cycleB = 1; break;
            case 7:
            case 11:
            case 15:
            case 19:
            case 22:
               cycleB = 2; break;
            case 12:
            case 16:
            case 17:
               cycleB = 3; break;
            case 3:
            case 13:
            case 21:
               cycleB = 4; break;
            default:
               break;
         }

         // phases up to 22 never leave these loops
         while (cycleA >= 0) {
            switch (cycleA) {
               case 0:
                  cycleA = 4; break;
               case 1:
                  cycleA = 3; break;
               case 2:
                  cycleA = 1; break;
               case 3:
                  cycleA = 0; break;
               default:
                  cycleA = 2; break;
            }
         }
         while (cycleB >= 0) {
            switch (cycleB) {
               case 0:
                  cycleB = 3; break;
               case 1:
                  cycleB = 0; break;
               case 2:
                  cycleB = 4; break;
               case 3:
                  cycleB = 2; break;
               default:
                  cycleB = 1; break;
            }
         }
      }

      if (disabled) return;
      // Floors the player's walk speed at minWalkSpeed, so a lowered walk speed never shrinks the
      // limit below that floor.
      float allowedSpeed = Math.max(minWalkSpeed, context.getPlayer().getWalkSpeed());
      if (disabled || disabled) return;
      if (disabled) return;

      double maxHorizontal;
      // Boosted players get speedFactor instead of walkMultiplier as the multiplier on
      // allowedSpeed.
      if (context.getState().has(PlayerAttribute.BOOSTED)) {
         if (disabled || disabled) return;
         if (disabled) return;
         maxHorizontal = allowedSpeed * speedFactor;
         if (debugMode) {
            throw null;
         }
      } else {
         maxHorizontal = allowedSpeed * walkMultiplier;
      }

      // Subtracts a share of the distance in proportion to the speed effect amplifier: with
      // amplifier 0 the delta equals distance, and with amplifier 2 it is distance times (1 - 2 *
      // potionFactor / speedDivisor).
      double horizontalDelta = distance - (distance / speedDivisor) * (EnchantUtil.getEffectAmplifier(player, PotionEffectType.SPEED) * potionFactor);
      Vector velocity = player.getVelocity();
      // Vertical speed in either direction widens the allowance, since only the absolute Y
      // velocity is used.
      double allowedHorizontal = maxHorizontal + Math.abs(velocity.getY()) * verticalFactor;

      int enchantLevel = EnchantUtil.getDepthStriderLevel(context.getPlayer());
      // Each level adds jumpBoostFactor; a level of 0 or below adds nothing.
      if (enchantLevel > 0) {
         allowedHorizontal += jumpBoostFactor * enchantLevel;
      }

      // The tracked amplifier for effectKey adds bonusPerTick per unit, again only when positive.
      int bonusTicks = tracker.getState().getSpeedAmplifier(effectKey);
      if (bonusTicks > 0) {
         allowedHorizontal += bonusPerTick * bonusTicks;
      }

      // The buffer is raised with the message string followed by the measured delta, and flag
      // fires only once the buffer is strictly above the maximum, so a single large move need not
      // flag.
      if (horizontalDelta > allowedHorizontal) {
         increaseBuffer(decodedStrings[messageIndex].concat(String.valueOf(horizontalDelta)));
         if (getBuffer() > getMaxBuffer()) {
            flag();
            return;
         }
      } else {
         // Legitimate moves drain the buffer by penaltyAmount, so occasional spikes separated by
         // normal movement decay instead of piling up.
         decreaseBuffer(penaltyAmount);
      }
   }

   /**
    * Builds a new array of decodedStringCount entries, fills the slots at indexA, indexB and
    * indexC, and only then assigns it to decodedStrings, so that field never holds a partly filled
    * table.
    */
   private static void initStrings50() {
      if (disabled) return;
      if (!disabled && !disabled) {
         String[] table = new String[decodedStringCount];
         table[indexA] = StringDecoder.decode("", keyA);
         table[indexB] = StringDecoder.decode("", seedB);
         table[indexC] = StringDecoder.decode("", keyC);
         decodedStrings = table;
         if (!disabled && !disabled) return;
      }
   }
}
