/*
 * Checks each position or movement packet a player sends, in two stages. First, the coordinates
 * and rotation are screened: a non-zero value that is NaN, infinite or equal to a type extreme
 * flags the player with the packet's values and kicks them. Then, once the player has been settled
 * for long enough, the horizontal deltas are compared with a distance limit. The limit starts at
 * 4.0 and adds potion, riptide, walk-speed and velocity allowances. Going over the limit raises
 * the buffer and flags once it passes the maximum, and staying under lets the buffer decay.
 */
package me.nik.alice;

import java.util.function.Predicate;

import me.nik.alice.wrappers.LocationWrapper;

import org.bukkit.entity.Player;

public class MovementCheck6 extends BaseAbility {

   public static int stateSwitch;
   public static boolean stubFlag;
   public static boolean disabled;
   /**
    * Nine text pieces built at class load; the slot fields below index into it, slot 0 being the
    * name given to super and slot 1 the description.
    */
   private static String[] strings54;
   private static int zeroIndex = 0;
   private static int defaultSlot = 1;
   private static int slotMr = 2;
   private static int slotFot = 3;
   private static int sepSlot = 4;
   private static int slotKx = 5;
   private static int slotEo = 6;
   private static int distanceSlot = 7;
   private static int slotSn = 8;
   /**
    * pendingMask marks "nothing found"; flagMask and pitchFlag are both 1, so later code only
    * tells zero from non-zero.
    */
   private static int pendingMask = 0;
   private static int flagMask = 1;
   private static int pitchFlag = 1;
   private static double sentinelDouble = Double.MAX_VALUE;
   /**
    * Double.MIN_VALUE is the smallest positive double, so this matches only that exact tiny value.
    */
   private static double sentinelDoubleB = Double.MIN_VALUE;
   private static float sentinelFloat = Float.MAX_VALUE;
   private static float zeroFloatThreshold = Float.MIN_VALUE;
   /**
    * Movement stage runs only while tracker speed is at most 20.0 and the tick, death, join,
    * elapsed-time, world-change and vehicle minimums below are met.
    */
   private static float maxSpeedSq = 20.0F;
   private static int minFoodDepth = 20;
   private static int minLevelA = 60;
   private static long minTimeValue = 10000L;
   private static long minWorldAge = 5000L;
   private static int minHeightIndex = 100;
   private static int minBlocksPerTick = 40;
   private static double baseDistance = 4.0;
   private static long gravityScale = 2000L;
   private static long airDragValue = 2000L;
   private static int fallThreshold = 60;
   private static double extraHeightDouble = 3.5;
   private static float baseWalkSpeed = 0.2F;
   private static float walkSpeedOffset = 0.2F;
   private static int groundThreshold = 60;
   private static double extraDoubleC = 50.0;
   private static int blockThreshold = 40;
   private static double maxGapDistance = 0.01;
   /**
    * The raw Predicate takes the boxed Double produced when test is called with a primitive
    * double.
    */
   private final Predicate doublePredicate = (Predicate<Double>) MovementCheck6::isValidDouble;
   private final Predicate floatPredicate;

   static {
      // The table is filled only if disabled is false at class initialisation; changing the flag
      // later does not refill it.
      if(!disabled) {
         String[] strings = new String[9];
         strings[0] = StringDecoder.decode("", Integer.reverse(-229188373));
         strings[1] = StringDecoder.decode("", Integer.reverse(1861321848));
         strings[2] = StringDecoder.decode("", (997082270 >>> 110 | 997082270 << -110) & ~0);
         strings[3] = StringDecoder.decode("", Integer.reverse(798113146));
         strings[4] = StringDecoder.decode("", Integer.reverse(-156556915));
         strings[5] = StringDecoder.decode("", Integer.reverse(459237768));
         strings[6] = StringDecoder.decode("", (-1113467105 >>> 60 | -1113467105 << ~60 + 1) & ~0);
         strings[7] = StringDecoder.decode("", Integer.reverse(752722192));
         strings[8] = StringDecoder.decode("", Integer.reverse(-1596157063));
         strings54 = strings;
      }
   }

   @Override
   public String getDescription() {
      if(disabled) {
         return null;
      }
      return strings54[defaultSlot];
   }

   public MovementCheck6(CheckContext context) {
      super(context, Category.MOVEMENT, strings54[zeroIndex], Priority.NORMAL, 1.0F);
      // State switch values 1 to 7 never finish construction
      if(stateSwitch >= 1 && stateSwitch <= 7) {
         while(true) {
         }
      }
      // Set after the super call, so nothing in the superclass constructor can use it.
      this.floatPredicate = (Predicate<Float>) MovementCheck6::isValidFloat;
   }

   @Override
   public void handleChat(PacketFilter event) {
      if(disabled) {
         return;
      }
      int state = stateSwitch;
      // Other packet types return before any location is read.
      if(!event.isPositionOrMove()) {
         return;
      }
      LocationWrapper location = new LocationWrapper(event.getPacket());
      double x = location.getX();
      double y = location.getY();
      double z = location.getZ();
      // State switch values 1 to 27 never leave the handler
      if(state >= 1 && state <= 27) {
         while(true) {
         }
      }
      float yaw = location.getYaw();
      float pitch = location.getPitch();
      int invalid = pendingMask;
      // All three coordinates must be non-zero for the screen to run, e.g. (0, 64, NaN) is skipped
      // because x is 0.0.
      if(x != 0.0 && y != 0.0 && z != 0.0) {
         if(this.doublePredicate.test(x) || this.doublePredicate.test(y) || this.doublePredicate.test(z)) {
            if(stubFlag) {
               throw null;
            }
            invalid = flagMask;
         }
      }

      // Rotation is screened only when the coordinates passed, with the same non-zero rule for yaw
      // and pitch.
      if(invalid == 0 && yaw != 0.0F && pitch != 0.0F) {
         if(this.floatPredicate.test(yaw) || this.floatPredicate.test(pitch)) {
            if(stubFlag) {
               throw null;
            }
            invalid = pitchFlag;
         }
      }

      if(invalid != 0) {
         // Slots 2 to 6 are text placed between x, y, z, yaw and pitch in the flag detail.
         this.flag((new StringBuilder(strings54[slotMr])).append(x).append(strings54[slotFot]).append(y).append(strings54[sepSlot]).append(z).append(strings54[slotKx]).append(yaw).append(strings54[slotEo]).append(pitch).toString());
         context.kickWithMessage(Messages.KICK.getMessage());
      }

      // Processing continues into the distance stage even after a kick in the same call.
      MovementTracker stats = context.getMovementTracker();
      if(!(stats.getSpeed() > maxSpeedSq) && context.getMoveCheck().getTicks() >= minFoodDepth
            && context.getEventLog().getTicksSinceDeath() >= minLevelA && context.getListener().getTicksExisted() >= minTimeValue) {
         if(context.getElapsed() < minWorldAge) {
            return;
         }

         if(context.getEventLog().getWorldChangeTicks() >= minHeightIndex && context.getEventLog().getTicksSinceVehicle() >= minBlocksPerTick) {
            VelocityTracker body = context.getPacketLog();
            BlockSnapshot snapshot = context.getMoveCheck();
            double deltaX = Math.abs(stats.getDeltaX());
            double deltaZ = Math.abs(stats.getDeltaZ());
            // Example: with no amplifiers, walk speed 0.2, no riptide and no velocity, the limit
            // stays 4.0; a riptide in the last 60 ticks raises it to 7.5.
            double limit = baseDistance + stats.getState().getSpeedAmplifier(gravityScale);
            limit += stats.getState().getJumpAmplifier(airDragValue);

            double boost;
            if(context.getEventLog().getTicksSinceRiptide() < fallThreshold) {
               boost = extraHeightDouble;
               if(stubFlag) {
                  throw null;
               }
            } else {
               boost = 0.0;
            }
            limit += boost;

            Player player = context.getPlayer();
            // Walk speeds at or below 0.2 add nothing; a walk speed of 0.5 adds 0.3.
            limit += Math.max(baseWalkSpeed, player.getWalkSpeed()) - walkSpeedOffset;

            double velocity;
            if(body.isLatencyWindowOpen()) {
               // Components are summed before taking the absolute value, so opposite signs can
               // cancel.
               velocity = Math.abs(body.getVelocityY() + body.getHorizontalSpeed());
               if(stubFlag) {
                  throw null;
               }
            } else {
               velocity = 0.0;
            }
            limit += velocity;

            double recentBonus;
            // Within 60 velocity ticks a flat 50.0 is added; below 40 ticks the push term further
            // down is added as well.
            if(body.getVelocityTicks() < groundThreshold) {
               recentBonus = extraDoubleC;
               if(stubFlag) {
                  throw null;
               }
            } else {
               recentBonus = 0.0;
            }
            limit += recentBonus;

            double push;
            if(body.getVelocityTicks() < blockThreshold) {
               push = Math.abs(body.getVelocityX() + body.getVelocityZ());
               if(stubFlag) {
                  throw null;
               }
            } else {
               push = 0.0;
            }
            limit += push;

            // NaN deltas count as within the limit
            if(!(deltaX >= limit) && !(deltaZ >= limit)) {
               // Each move within the limit lowers the buffer by 0.01.
               this.decreaseBuffer(maxGapDistance);
               return;
            }

            this.debug((new StringBuilder(strings54[distanceSlot])).append(deltaX).append(strings54[slotSn]).append(deltaZ).toString());
            // The buffer value after raising it is compared with the maximum, so flagging needs
            // repeated oversize moves.
            if(this.increaseBuffer() > this.getMaxBuffer()) {
               this.flag();
            }
         }
      }
   }

   /**
    * Returns true for the values the check rejects: NaN, either infinity, Double.MAX_VALUE or
    * Double.MIN_VALUE.
    */
   private static boolean isValidDouble(Double value) {
      if(disabled) {
         return false;
      }
      double number = value;
      if(Double.isNaN(number) || Double.isInfinite(number) || number == sentinelDouble || number == sentinelDoubleB) {
         return true;
      }
      return false;
   }

   private static boolean isValidFloat(Float value) {
      if(disabled) {
         return false;
      }
      int state = stateSwitch;
      // NaN, infinite and Float.MAX_VALUE values return true straight away.
      if(!Float.isNaN(value.floatValue()) && !Float.isInfinite(value.floatValue()) && value.floatValue() != sentinelFloat) {
         // State switch values 1 to 11 never return
         if(state >= 1 && state <= 11) {
            while(true) {
            }
         }
         // Among the remaining finite values, only exactly Float.MIN_VALUE is rejected.
         return value.floatValue() == zeroFloatThreshold;
      }
      return true;
   }
}
