/*
 * A movement check that compares how far a player actually moves with their horizontal speed after
 * a velocity event, and flags movement that is too short. handleChat is the entry point for each
 * packet event. A velocity event with enough horizontal speed, while the movement tracker is
 * active and ready, reloads the flag field. Later position packets go to one of two branches
 * chosen by that field. The unarmed branch raises a float warning counter. The armed branch adds
 * or removes violations and can punish. The phase, warnCounter and flag fields carry state between
 * packets for each instance.
 */
package me.nik.alice;

import org.bukkit.entity.Player;

@CheckInfo
public class MovementCheck3 extends BaseAbility {
   /**
    * Index into strings7 for the name passed to the base constructor.
    */
   private static int titleIndex = 0 >>> 13 | 0 << ~13 + 1;
   private static float checkFloat = Float.intBitsToFloat(Integer.reverse(514));

   /**
    * The constructor reads strings7, which the static block fills before any instance can be
    * created.
    */
   public MovementCheck3(CheckContext context) {
      super(context, Category.MOVEMENT, strings7[titleIndex], Priority.NORMAL, checkFloat);
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (disabled) {
         return;
      }

      // All three conditions are needed, and the flag changes only if the tracker is also ready.
      // Otherwise a velocity event that is not also a position event ends at the next check.
      if (event.isEntityVelocity() && this.context.getPacketLog().getHorizontalSpeed() > minSpeed && this.context.getMovementTracker().isActive()) {
         MovementTracker movement = this.context.getMovementTracker();
         if (movement.isReady()) {
            this.flag = trueFlag != 0;
            return;
         }
      }

      if (!event.isPositionOrMove()) {
         return;
      }

      if (!this.flag) {
         // The test uses phase before the increment, so a packet that arrives while phase equals
         // phaseLimit is still scored. Later packets return early until the armed branch sets
         // phase to phaseEnd.
         int previousPhase = this.phase;
         this.phase = previousPhase + phaseStep;
         if (previousPhase > phaseLimit) {
            return;
         }

         MovementTracker movement = this.context.getMovementTracker();
         boolean enabled = this.context.getMovementTracker().isEnabled();
         int exempt;
         // Any one of four exemptions stops scoring for this packet: the tracker is enabled, ping
         // ticks reach lastTimeThreshold, the armor check passes on a non-legacy server, or there
         // is a slowness level under blockRateKey.
         if (enabled
               || this.context.getListener().getPingTicks() >= lastTimeThreshold
               || !ServerState.isLegacy() && EnchantUtil.hasArmorMaterial(this.context.getPlayer(), strings7[nameIndex])
               || movement.getState().getSlownessLevel(blockRateKey) > 0) {
            exempt = defaultIndexAlt;
            if (trapped) {
               throw null;
            }
         } else {
            exempt = altDefault;
         }

         if (exempt != 0) {
            return;
         }

         double radius = movement.getRadius();
         // If horizontal speed is zero and radius is not negative, the ratio becomes Infinity or
         // NaN. Both fail the ratio <= limit test below, so the counter decays instead.
         double ratio = radius / this.context.getPacketLog().getHorizontalSpeed() * ratioScale;
         double limit;
         // The phase after its increment picks the limit: phases 1, 2 and 3 each have their own
         // constant, and any other phase uses 1.0.
         switch (this.phase) {
            case 1:
               limit = slowPenalty1;
               if (trapped) {
                  throw null;
               }
               break;
            case 2:
               limit = slowPenalty2;
               if (trapped) {
                  throw null;
               }
               break;
            case 3:
               limit = slowPenalty3;
               if (trapped) {
                  throw null;
               }
               break;
            default:
               limit = 1.0;
               break;
         }

         // A recent hit lowers the limit by speedOffset, so a hit player needs an even lower ratio
         // to count.
         if (this.context.getTimer().getTimeSinceHit() < speedIndex) {
            limit -= speedOffset;
         }

         int belowLimit;
         if (ratio <= limit) {
            belowLimit = trueValue;
            if (trapped) {
               throw null;
            }
         } else {
            belowLimit = falseValue;
         }

         if (belowLimit != 0) {
            // The count before the increment is compared, so the check flags only once the counter
            // has already passed warnLimit. This takes several low ratios in a row.
            float previousCount = this.warnCounter;
            this.warnCounter = previousCount + 1.0F;
            if (previousCount > warnLimit) {
               this.flag(strings7[warnIndex].concat(String.valueOf(ratio)));
            }
         } else {
            // Decay never goes below zero. A counter smaller than warnDecay drops to 0.0 and does
            // not go negative.
            this.warnCounter = Math.max(0.0F, this.warnCounter - warnDecay);
         }
         return;
      }

      MovementTracker movement = this.context.getMovementTracker();
      // An enabled tracker cancels the armed state. reset runs and flag is reloaded from
      // falseFlag, and phase is left as it is because of the return.
      if (this.context.getMovementTracker().isEnabled()) {
         this.reset();
         this.flag = falseFlag != 0;
         return;
      }

      VelocityTracker body = this.context.getPacketLog();
      Clock2 clock = this.context.getEventLog();
      int ticks = body.getVelocityTicks();
      int indexMatch;
      // indexMatch is nonzero only when the tracker is not ready and its index equals
      // expectedIndex.
      if (!movement.isReady()) {
         if (movement.getIndex() == expectedIndex) {
            indexMatch = altLevel;
            if (trapped) {
               throw null;
            }
         } else {
            indexMatch = zeroDefault;
         }
      } else {
         indexMatch = zeroDefault;
      }

      int airborne;
      // airborne is nonzero once velocity ticks exceed the player's ping ticks plus fallMargin
      // while the tracker is active.
      if (ticks > this.context.getListener().getPingTicks() + fallMargin && movement.isActive()) {
         airborne = defaultIndex;
         if (trapped) {
            throw null;
         }
      } else {
         airborne = fallDefault;
      }

      // If neither condition holds, nothing is scored and flag stays the same, so the next
      // position packet also takes this branch. phase is still set to phaseEnd.
      if (indexMatch != 0 || airborne != 0) {
         Clock2 stats = this.context.getEventLog();
         // The absolute radius is used, so a negative radius counts by its size.
         double speed = Math.abs(movement.getRadius());
         double ratio = speed / body.getHorizontalSpeed() * factor;
         // The deductions below stack. For example, a player who is sprinting and sneaking with
         // slowness level 2 loses sprintPenalty + sprintPenalty2 + 2 * fallWeight from
         // basePenalty.
         double limit = basePenalty;
         if (this.context.getListener().isLagging(potionId)) {
            limit -= groundPenalty;
         }

         if (stats.isSprinting()) {
            limit -= sprintPenalty;
         }

         if (this.context.getTimer().getTimeSinceHit() < speedThreshold) {
            limit -= sneakPenalty;
         }

         if (movement.isReady() && (movement.getWeight() > weightThreshold || speed > minAbsSpeed)) {
            limit -= airbornePenalty;
         }

         if (stats.isSneaking()) {
            limit -= sprintPenalty2;
         }

         BlockRateTracker blockState = movement.getState();
         int blockRate;
         if ((blockRate = blockState.getSlownessLevel(blockKey)) > 0) {
            // The slowness deduction scales with the level found under blockKey.
            limit -= fallWeight * blockRate;
         }

         // NaN speed never counts as too slow
         int tooSlow;
         if (speed >= 0.0 && ratio < limit) {
            tooSlow = decision;
            if (trapped) {
               throw null;
            }
         } else {
            tooSlow = zeroIndex;
         }

         // A failure records the ratio and the limit in the flag message, and punishes only once
         // violations exceed the maximum. A pass lowers violations by messageValue.
         if (tooSlow != 0) {
            this.flag(strings7[strIndex1] + ratio + strings7[strIndex2] + limit);
            if (this.getViolations() > this.getMaxViolations()) {
               this.punish();
               if (trapped) {
                  throw null;
               }
            }
         } else {
            this.decreaseViolations(messageValue);
         }

         // After each scored packet, pass or fail, flag is reloaded from flagValue.
         this.flag = flagValue != 0;
      }

      // Reached on every armed packet that is not cancelled, so the unarmed phase count starts
      // again from phaseEnd.
      this.phase = phaseEnd;
   }

   @Override
   public String getDescription() {
      // Returns null while disabled. Otherwise it returns the description entry from strings7.
      return !disabled ? strings7[titleStringIndex] : null;
   }

   private static double minSpeed = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
   private static int expectedIndex = (32768 >>> 15 | 32768 << ~15 + 1) & ~0;
   private static int altLevel = Integer.reverse(Integer.MIN_VALUE);
   private static int zeroDefault = Integer.reverse(0);
   private static int fallMargin = 20971520 >>> 86 | 20971520 << ~86 + 1;
   private static int defaultIndex = (134217728 >>> 27 | 134217728 << -27) & ~0;
   private static int fallDefault = Integer.reverse(0);
   private static int titleStringIndex = Integer.reverse(Integer.MIN_VALUE);
   private static double factor = Double.longBitsToDouble(Long.reverse(39426L));
   private static double basePenalty = Double.longBitsToDouble(Long.reverse(72194L));
   private static int potionId = (16 >>> 226 | 16 << ~226 + 1) & ~0;
   private static double groundPenalty = Double.longBitsToDouble(Long.reverse(11266L));
   private static double sprintPenalty = Double.longBitsToDouble(Long.reverse(1026L));
   private static int speedThreshold = Integer.reverse(-1610612736);
   private static double sneakPenalty = Double.longBitsToDouble(Long.reverse(39938L));
   private static double weightThreshold = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
   private static double minAbsSpeed = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
   private static double airbornePenalty = Double.longBitsToDouble(Long.reverse(6456360425798331394L));
   private static double sprintPenalty2 = Double.longBitsToDouble(Long.reverse(5122L));
   private static long blockKey = Long.reverse(855683929200394240L);
   private static double fallWeight = Double.longBitsToDouble(Long.reverse(30722L));
   private static int decision = Integer.reverse(Integer.MIN_VALUE);
   private static int zeroIndex = (0 >>> 32 | 0 << ~32 + 1) & ~0;
   private static int strIndex1 = (1073741824 >>> 61 | 1073741824 << -61) & ~0;
   private static int strIndex2 = Integer.reverse(-1073741824);
   private static double messageValue = Double.longBitsToDouble(Long.reverse(6140L));
   private static int flagValue = (0 >>> 39 | 0 << -39) & ~0;
   private static int phaseEnd = 0 >>> 49 | 0 << ~49 + 1;
   private static int trueFlag = 524288 >>> 83 | 524288 << ~83 + 1;
   private static int falseFlag = 0 >>> 232 | 0 << -232;
   private static int phaseStart = Integer.reverse(536870912);
   /**
    * Counter for each instance that the unarmed branch advances by phaseStep for each position
    * packet. It starts at phaseStart.
    */
   private int phase = phaseStart;
   private static int phaseStep = Integer.reverse(Integer.MIN_VALUE);
   private static int phaseLimit = Integer.reverse(-1073741824);
   private static long lastTimeThreshold = Long.reverse(-1152921504606846976L);
   private static int nameIndex = 16384 >>> 204 | 16384 << -204;
   private static long blockRateKey = Long.reverse(855683929200394240L);
   private static int defaultIndexAlt = Integer.reverse(Integer.MIN_VALUE);
   private static int altDefault = Integer.reverse(0);
   private static double ratioScale = Double.longBitsToDouble(Long.reverse(39426L));
   private static double slowPenalty1 = Double.longBitsToDouble(Long.reverse(29698L));
   private static double slowPenalty2 = Double.longBitsToDouble(Long.reverse(9218L));
   private static double slowPenalty3 = Double.longBitsToDouble(Long.reverse(10242L));
   private static int speedIndex = 1280 >>> 168 | 1280 << ~168 + 1;
   private static double speedOffset = Double.longBitsToDouble(Long.reverse(30722L));
   private static int trueValue = Integer.reverse(Integer.MIN_VALUE);
   private static int falseValue = Integer.reverse(0);
   public static boolean disabled;
   public static boolean trapped;
   public static int guard;
   private static float warnLimit;
   private static int warnIndex;
   private static float warnDecay;
   private static int arrayLength;
   private static int index0;
   private static int strKey0;
   /**
    * Per-instance warning level. It starts at 0.0F, grows by one for each low ratio and decays
    * toward zero.
    */
   private float warnCounter;
   private static int phaseIndex;
   private static int strKey1;
   private static int strKey4;
   private static int strKey8;
   private static int strKey2;
   private static int strKey3;
   private static int strKey7;
   private static int strKey9;
   private static int strKey5;
   private static int strKey6;
   /**
    * Per-instance mode switch. It is false after construction, so the first position packets take
    * the unarmed branch.
    */
   private boolean flag;
   private static String[] strings7;
   static {
      warnLimit = Float.intBitsToFloat(Integer.reverse(514));
      warnIndex = 80 >>> 228 | 80 << -228;
      warnDecay = Float.intBitsToFloat(Integer.reverse(380));
      arrayLength = (1572864 >>> 50 | 1572864 << -50) & ~0;
      index0 = (0 >>> 126 | 0 << -126) & ~0;
      strKey0 = Integer.reverse(-674040828);
      phaseIndex = Integer.reverse(Integer.MIN_VALUE);
      strKey1 = 1409504720 >>> 5 | 1409504720 << ~5 + 1;
      strKey4 = (512 >>> 136 | 512 << -136) & ~0;
      strKey8 = Integer.reverse(-230131195);
      strKey2 = Integer.reverse(-1073741824);
      strKey3 = 1827531163 >>> 15 | 1827531163 << ~15 + 1;
      strKey7 = Integer.reverse(536870912);
      strKey9 = -1101314276 >>> 96 | -1101314276 << ~96 + 1;
      strKey5 = (-1610612736 >>> 253 | -1610612736 << ~253 + 1) & ~0;
      strKey6 = Integer.reverse(810926413);
      initStrings();
   }

   private static void initStrings() {
      if (disabled) {
         return;
      }

      // strings7 is assigned only after all six slots hold their decoded strings.
      String[] strings = new String[arrayLength];
      strings[index0] = StringDecoder.decode("", strKey0);
      int slot = phaseIndex;
      String decoded = StringDecoder.decode("", strKey1);
      strings[slot] = decoded;
      strings[strKey4] = StringDecoder.decode("", strKey8);
      strings[strKey2] = StringDecoder.decode("", strKey3);
      strings[strKey7] = StringDecoder.decode("", strKey9);
      strings[strKey5] = StringDecoder.decode("", strKey6);
      strings7 = strings;

      // Guard values 1 to 3 never leave the loop below
      if (guard != 0) {
         int state;
         switch (guard) {
            case 0:
               state = 0;
               break;
            case 1:
               state = 1;
               break;
            case 2:
            case 3:
               state = 2;
               break;
            default:
               return;
         }

         while (true) {
            switch (state) {
               case 0:
                  state = 2;
                  break;
               case 1:
                  state = 0;
                  break;
               default:
                  state = 1;
                  break;
            }
         }
      }
   }
}
