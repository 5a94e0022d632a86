/*
 * Checks each incoming movement packet in two stages. First it runs the packet's x, y, z, yaw and
 * pitch through the two predicates bound in the constructor, and on a hit it logs the values and
 * kicks the player. Then, once the player is past several recent-event cool-downs, it compares
 * horizontal movement and a second tracker value against a limit built from a base plus speed,
 * jump, riptide, walk-speed and velocity allowances, growing a buffer that flags once it passes
 * its maximum. All message text comes from an array that the static initializer fills after it
 * sets every index field.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.events.PacketContainer;

import java.util.function.Predicate;

import me.nik.alice.wrappers.WrapperMoveLook;
import me.nik.fastmath.FastMath;

import org.bukkit.entity.Player;

public class PacketMoveCheck extends Check {
   public static int stateMode;
    private static String[] messages;
    private static int messageCount;
    private static int messageIndex;
    private static int prefixIndex;
    private static int prefixIndexB;
    private static int suffixIndex;
    private static int suffixIndexB;
    private static int separatorIndex;
    private static int separatorIndexB;
    private static int nameIndex;
    private static int keyIndexA;
    private static int keyIndexN;
    private static int keyIndexO;
    private static int keyIndexG;
    private static int keyIndexE;
    private static int keyIndexR;
    private static int keyIndexJ;
    private static int keyIndexK;
    private static int keyIndexI;
    private static int keyIndexP;
    private static int keyIndexQ;
    private static int keyIndexF;
    private static int keyIndexB;
    private static int keyIndexH;
    private static int keyIndexM;
    private static int keyIndexL;
    private static int keyIndexC;
    private static int keyIndexD;
    private static int gameModeIndex;
    private static float maxSpeedDelta;
    private static int minSpeedLimit;
    private static int minFoodLevel;
    private static long minAirTime;
    private static int minFoodThreshold;
    private static int minYLimit;
    private static int minHeightLimit;
    private static double lowDelta;
    private static double baseOffset;
    private static long timeOffset;
    private static long timeLimit;
    private static int ladderLimit;
    private static double groundOffset;
    private static float baseWalkSpeed;
    private static float baseSpeed;
    private static int fallLimit;
    private static double fallBoost;
    private static int heightThreshold;
    /**
     * Holds isUsableCoord; tick tests x, y and z with it, and a true result marks the packet
     * invalid.
     */
    private final Predicate<Double> coordFilter;
    private final Predicate<Float> pitchFilter;
    public static boolean debugMode;
    public static boolean disabled;

    // true for NaN, infinite or extreme coordinates
    private static boolean isUsableCoord(Double coord) {
      if (disabled) return false;
      if (Double.isNaN(coord.doubleValue()) || Double.isInfinite(coord.doubleValue())) return true;
      if (coord.doubleValue() == Double.MAX_VALUE) return true;
      // Double.MIN_VALUE is the smallest positive double, not the most negative, so a finite
      // coordinate such as -1e308 returns false here.
      if (coord.doubleValue() != Double.MIN_VALUE) return false;
      if (stateMode >= 1 && stateMode <= 11) {
         // states 1 to 11 never leave this point
         while (true) {
         }
      }
      return true;
   }

    // true for NaN, infinite or extreme rotations
    private static boolean isValidPitch(Float pitch) {
      if (disabled) return true;
      if (Float.isNaN(pitch.floatValue())) return true;
      if (Float.isInfinite(pitch.floatValue())) return true;
      // Float.MIN_VALUE is likewise the smallest positive float, so ordinary negative rotations
      // fall through to false.
      return pitch.floatValue() == Float.MAX_VALUE || pitch.floatValue() == Float.MIN_VALUE;
   }

    private static void initMessages() {
      // Sized by messageCount (9); the nine assignments below fill slots 0 to 8, each decoded by
      // UL from an empty string and a per-slot int.
      messages = new String[messageCount];
      messages[keyIndexN] = MicrometerMetricsTracker$h5.UL("", keyIndexA);
      messages[keyIndexO] = MicrometerMetricsTracker$h5.UL("", keyIndexG);
      messages[keyIndexE] = MicrometerMetricsTracker$h5.UL("", keyIndexR);
      messages[keyIndexJ] = MicrometerMetricsTracker$h5.UL("", keyIndexK);
      messages[keyIndexI] = MicrometerMetricsTracker$h5.UL("", keyIndexP);
      messages[keyIndexQ] = MicrometerMetricsTracker$h5.UL("", keyIndexF);
      messages[keyIndexB] = MicrometerMetricsTracker$h5.UL("", keyIndexH);
      messages[keyIndexM] = MicrometerMetricsTracker$h5.UL("", keyIndexL);
      messages[keyIndexC] = MicrometerMetricsTracker$h5.UL("", keyIndexD);
   }

    @Override
    public void tick(PacketFilter filter) {
      if (disabled) return;
      if (!filter.isMovementPacket()) return;
      PacketContainer p = filter.getPacket();
      WrapperMoveLook packet = new WrapperMoveLook(p);
      double x = packet.getX();
      double y = packet.getY();
      double z = packet.getZ();
      float yaw = packet.getYaw();
      float pitch = packet.getPitch();
      boolean invalid = false;
      // The coordinate test runs only when all three axes are non-zero, so a packet with x exactly
      // 0.0 and y NaN skips it.
      if (x != 0.0D && y != 0.0D && z != 0.0D) {
         boolean badCoord;
         // z is tested only when both x and y pass.
         if (this.coordFilter.test(x) || this.coordFilter.test(y)) {
            badCoord = true;
         } else {
            if (stateMode >= 1 && stateMode <= 27) {
               // states 1 to 27 never leave this point
               while (true) {
               }
            }
            badCoord = this.coordFilter.test(z);
         }
         if (badCoord) {
            if (debugMode) throw new NullPointerException();
            invalid = true;
         }
      }
      // Rotations are tested only if coordinates already passed and neither yaw nor pitch is
      // exactly 0.
      if (!invalid && yaw != 0.0F && pitch != 0.0F) {
         if (this.pitchFilter.test(yaw) || this.pitchFilter.test(pitch)) {
            if (debugMode) throw new NullPointerException();
            invalid = true;
         }
      }
      if (invalid) {
         // Interleaves message slots 2 to 6 with the five raw values for the debug log.
         this.debug(messages[prefixIndex] + x + messages[prefixIndexB] + y + messages[separatorIndex] + z + messages[separatorIndexB] + yaw + messages[suffixIndexB] + pitch);
         // There is no return after the kick, so execution still continues into the speed stage
         // below.
         context.kickWithMessage(Messages.KICK.getMessage());
      }
      MovementTracker stats = context.getMovementTracker();
      // Each gate must pass in turn: speed not above 20, move-check ticks at least 20, ticks since
      // death at least 60, listener millis at least 10000, ticks since flying at least 80, since
      // vehicle at least 100 and since world change at least 40; any failure leaves the buffer
      // untouched.
      if (!(stats.getSpeed() > maxSpeedDelta) && context.getMoveCheck().getTicks() >= minSpeedLimit) {
         if (context.getEventLog().getTicksSinceDeath() >= minFoodLevel) {
            if (context.getListener().getMillis() >= minAirTime) {
               if (context.getEventLog().getTicksSinceFlying() >= minFoodThreshold) {
                  if (context.getEventLog().getTicksSinceVehicle() >= minYLimit && context.getEventLog().getWorldChangeTicks() >= minHeightLimit) {
                     VelocityTracker velocityTracker = context.getPacketLog();
                     // Both locals come from the same getPacketLog call, so they read one tracker
                     // under two names.
                     VelocityTracker exemptionState = context.getPacketLog();
                     double deltaXZ = Math.abs(stats.getDeltaXZ());
                     double deltaY = Math.abs(stats.getRatio());
                     // With zero amplifiers the limit starts at 5.0; jump amplifier is then added
                     // on top.
                     double limit = baseOffset + stats.getState().getSpeedAmplifier(timeOffset);
                     limit += stats.getState().getJumpAmplifier(timeLimit);
                     if (context.getEventLog().getTicksSinceRiptide() < ladderLimit) {
                        if (debugMode) throw new NullPointerException();
                        // A riptide within the last 60 ticks widens the limit by 3.5.
                        limit += groundOffset;
                     }
                     Player player = context.getPlayer();
                     // Only walk speed above the 0.2 default adds to the limit; a walk speed of
                     // 0.3 gives max(0.2, 0.3) - 0.2 = 0.1, so 5.0 becomes 5.1.
                     limit += FastMath.max(baseWalkSpeed, player.getWalkSpeed()) - baseSpeed;
                     // While the latency window is open, the absolute sum of vertical and
                     // horizontal velocity is added.
                     if (velocityTracker.isLatencyWindowOpen()) {
                        double velocity = Math.abs(velocityTracker.getVelocityY() + velocityTracker.getHorizontalSpeed());
                        if (debugMode) throw new NullPointerException();
                        limit += velocity;
                     }
                     // An explosion value below 60 adds 50.0, which makes the check effectively
                     // lenient for that stretch.
                     if (velocityTracker.getExplosionHash() < fallLimit) {
                        if (debugMode) throw new NullPointerException();
                        limit += fallBoost;
                     }
                     // Within 40 velocity ticks, the absolute sum of x and z velocity is added;
                     // note that opposite signs can cancel, for example 0.4 and -0.4 add nothing.
                     if (exemptionState.getVelocityTicks() < heightThreshold) {
                        double motion = Math.abs(exemptionState.getVelocityX() + exemptionState.getVelocityZ());
                        if (debugMode) throw new NullPointerException();
                        limit += motion;
                     }
                     // Either value alone can trip it: deltaXZ 6.0 against a limit of 5.1 grows
                     // the buffer and returns before the decay step.
                     if (deltaXZ >= limit || deltaY >= limit) {
                        this.increaseBuffer(messages[messageIndex] + deltaXZ + messages[suffixIndex] + deltaY);
                        if (this.getBuffer() > this.getMaxBuffer()) {
                           this.flag();
                        }
                        return;
                     }
                     // Reached only when both values stay under the limit, so the buffer shrinks
                     // by 0.025 per clean packet.
                     this.decreaseBuffer(lowDelta);
                  }
               }
            }
         }
      }
   }

    static {
      // Indices 0 to 8 name message slots and must stay below messageCount, which is set to 9
      // here.
      gameModeIndex = 0;
      nameIndex = 1;
      prefixIndex = 2;
      prefixIndexB = 3;
      separatorIndex = 4;
      separatorIndexB = 5;
      suffixIndexB = 6;
      messageIndex = 7;
      suffixIndex = 8;
      messageCount = 9;
      // The thresholds below feed the gates and limit in tick; values with Ticks compare against
      // tick counts, while minAirTime, timeOffset and timeLimit are passed as milliseconds-style
      // longs.
      maxSpeedDelta = 20.0F;
      minSpeedLimit = 20;
      minFoodLevel = 60;
      minAirTime = 10000L;
      minFoodThreshold = 80;
      minYLimit = 100;
      minHeightLimit = 40;
      baseOffset = 5.0D;
      timeOffset = 2000L;
      timeLimit = 2000L;
      ladderLimit = 60;
      groundOffset = 3.5D;
      baseWalkSpeed = 0.2F;
      baseSpeed = 0.2F;
      fallLimit = 60;
      fallBoost = 50.0D;
      heightThreshold = 40;
      lowDelta = 0.025D;
      // Each slot index keyIndexN through keyIndexC is paired with a derived int passed to UL for
      // that slot.
      keyIndexN = 0;
      keyIndexA = Integer.reverse(-258439626);
      keyIndexO = 1;
      keyIndexG = Integer.reverse(-845401775);
      keyIndexE = 2;
      keyIndexR = Integer.reverse(-418818677);
      keyIndexJ = 3;
      keyIndexK = Integer.rotateRight(1677573633, 9);
      keyIndexI = 4;
      keyIndexP = Integer.reverse(-2053240383);
      keyIndexQ = 5;
      keyIndexF = Integer.rotateRight(-114410322, 15);
      keyIndexB = 6;
      keyIndexH = Integer.reverse(199871140);
      keyIndexM = 7;
      keyIndexL = Integer.reverse(115524109);
      keyIndexC = 8;
      keyIndexD = Integer.rotateRight(-1949175228, 19);
      // Must come last, since it reads messageCount and every key index assigned above.
      initMessages();
   }

    public PacketMoveCheck(CheckContext stats) {
      // Passes message slot 0 as the check name, which relies on the static initializer having
      // filled the array first.
      super(stats, Category.PACKET, messages[gameModeIndex], Priority.MOVEMENT, 1.0F);
      if (stateMode >= 1 && stateMode <= 7) {
         // states 1 to 7 never leave this point
         while (true) {
         }
      }
      // Binding the static methods here means tick calls them through Predicate, boxing each
      // double and float.
      this.coordFilter = PacketMoveCheck::isUsableCoord;
      this.pitchFilter = PacketMoveCheck::isValidPitch;
   }

    @Override
    public String getDescription() {
      // Returns message slot 1, or null while disabled is set.
      return disabled ? null : messages[nameIndex];
   }

}
