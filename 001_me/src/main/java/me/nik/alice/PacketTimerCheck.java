/*
 * Tracks the time between a player's movement packets and flags when they arrive faster than
 * expected over time. Each movement packet adds balanceGain to a running balance and subtracts the
 * real gap since the previous packet. Server position packets subtract decayAmount instead.
 * Packets are ignored until several readiness counters from the context pass their minimums. When
 * the balance passes maxBalance it may be scaled down, and past flagThreshold it raises the
 * buffer, possibly flags, and resets. Strings are decoded in the static block before any instance
 * can read them.
 */
package me.nik.alice;

public class PacketTimerCheck extends BaseAbility {
   /**
    * Time of the last accepted movement packet; 0 means none has been seen yet.
    */
   private long lastTimeStamp;
   /**
    * Counts recent short gaps; when it grows past bufferThreshold, an oversized balance is scaled
    * down.
    */
   private int violationCount;
   /**
    * Expected time minus real time, summed over packets; starts at initialTime from the
    * constructor.
    */
   private long balance;
   private static String[] strings36;
   private static int bufferIndex;
   private static long divisorLong;
   private static int checkNameIndex;
   private static int messageIndexA;
   private static int nameIndex = Integer.reverse(0);
   private static int bufferThreshold;
   private static long flagThreshold;
   private static long minSampleTime;
   private static long minTimeGap;
   private static int nullIndex;
   private static int minCountLimit;
   private static int minSampleCount;
   private static long maxTimeGap;
   private static int minEntityId;
   private static int minBalanceIndex;
   private static int recoverStep;
   private static int resetCounter;
   private static long balanceGain;
   private static double penaltyValue;
   private static int violationStep;
   private static int resetBuffer;
   private static int defaultResult;
   private static int stringTableSize10;
   private static int zeroIndex;
   private static long decayAmount;
   private static long maxBalance;
   private static int keyIndexA;
   private static int keyIndexD;
   private static long initialTime;
   private static int keyIndexC;
   private static int messageIndexB;
   private static int keyIndexF;
   private static int keyIndexB;
   private static int keyIndexE;
   public static boolean disabled;
   public static int stage;
   public static boolean bypassFlag;
   private static double resetValue2;

   @Override
   public void handleChat(PacketFilter event) {
      if (!disabled && !disabled && !disabled) {
         if (!event.isMovementPacket()) {
            // Server position packets lower the balance by decayAmount, so the catch-up burst of
            // movement packets that can follow one counts for less.
            if (event.isPositionServer()) {
               this.balance -= (long)decayAmount;
            }

         } else if (!disabled) {
            boolean ready = false;
            if (!disabled && !disabled && !disabled) {
               // All five readiness checks must pass, and the vehicle check at the end must pass
               // as well, before ready becomes true.
               if (GameClock.getLastUpdate() >= minSampleTime && this.context.getElapsed() >= minTimeGap && this.context.getMoveCheck().getTicks() >= minCountLimit && this.context.getEventLog().getTicksSinceDeath() >= minSampleCount && this.context.getEventLog().getWorldChangeTicks() >= minEntityId) {
                  // never returns for stages 1 to 13
                  switch(stage) {
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                     while(true) {
                     }
                  default:
                  }

                  if (disabled || disabled) {
                     return;
                  }

                  ready = this.context.getEventLog().getTicksSinceVehicle() >= minBalanceIndex;
               }
            }

            if (disabled) {
               return;
            }

            // The check goes on only when this value is zero. That value is nullIndex when ready
            // and defaultResult when not.
            int maxViolations = nullIndex;
            if (!ready) {
               maxViolations = defaultResult;
               if (bypassFlag) {
                  throw null;
               }
            }

            if (maxViolations != 0) {
               return;
            }

            long now = event.getTimeStamp();
            long lastMovedTime = this.lastTimeStamp;
            this.lastTimeStamp = now;
            // The first movement packet only records its timestamp, since there is no earlier
            // packet to measure a gap from.
            if (lastMovedTime == 0L) {
               return;
            }

            long delta = now - lastMovedTime;
            int count;
            // Short gaps raise violationCount by recoverStep. Longer gaps lower a positive count
            // by violationStep, and otherwise set it to resetBuffer.
            if (delta < maxTimeGap) {
               count = this.violationCount + recoverStep;
               if (bypassFlag) {
                  throw null;
               }
            } else if (this.violationCount > 0) {
               count = this.violationCount - violationStep;
               if (bypassFlag) {
                  throw null;
               }
            } else {
               count = resetBuffer;
            }

            this.violationCount = count;
            // the balance grows when packets arrive faster than the expected interval
            this.balance += balanceGain;
            // With balanceGain 50, for example, a 20 gap raises the balance by 30, while a 70 gap
            // lowers it by 20.
            this.balance -= delta;
            if (this.balance > maxBalance) {
               // Many recent short gaps shrink the balance by its own fraction, for example 120
               // with divisor 4 becomes 90, and clear the count.
               if (this.violationCount > bufferThreshold) {
                  this.balance -= this.balance / (long)divisorLong;
                  this.violationCount = resetCounter;
               }

               // Below flagThreshold an oversized balance only costs penaltyValue of buffer and
               // keeps the balance. Above it, the balance is always zeroed.
               if (this.balance > flagThreshold) {
                  this.debug(strings36[messageIndexA] + this.balance + strings36[bufferIndex] + delta);
                  // A flag happens only when the raised buffer exceeds the maximum, and that
                  // buffer is then cleared in full.
                  if (increaseBuffer() > getMaxBuffer()) {
                     flag();
                     decreaseBuffer(getBuffer());
                     this.balance = 0L;
                  }

                  // Runs whether or not a flag was raised, so every crossing of flagThreshold
                  // lowers the buffer by resetValue2 after raising it.
                  this.decreaseBuffer(resetValue2);
                  this.balance = 0L;
               } else {
                  this.decreaseBuffer(penaltyValue);
               }
            }
         }
      }
   }

   @Override
   public String getDescription() {
      return !disabled && !disabled ? strings36[checkNameIndex] : null;
   }

   private static void loadStrings() {
      if (!disabled) {
         if (!disabled) {
            if (!disabled && !disabled) {
               String[] strings = new String[stringTableSize10];
               strings[zeroIndex] = StringDecoder.decode("", keyIndexA);
               strings[keyIndexD] = StringDecoder.decode("", keyIndexC);
               strings[messageIndexB] = StringDecoder.decode("", keyIndexF);
               strings[keyIndexB] = StringDecoder.decode("", keyIndexE);
               strings36 = strings;
            }
         }
      }
   }

   public PacketTimerCheck(CheckContext abilityManager) {
      // The name is read from strings36, so the static block must have loaded the table; the
      // trailing 2.0F is passed to BaseAbility unchanged.
      super(abilityManager, Category.TIMER, strings36[nameIndex], Priority.NORMAL, 2.0F);
      // never returns for stages 1 to 5
      switch(stage) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
         while(true) {
         }
      default:
      }

      // Set after super and the stage switch, so the first balance check starts from initialTime
      // rather than zero.
      this.balance = initialTime;
   }

   static {
      initialTime = Long.reverse(3494793310839504895L);
      checkNameIndex = 1 >>> 32 | 1 << -32;
      resetValue2 = Double.longBitsToDouble(Long.reverse(1020L));
      minSampleTime = Long.reverse(1281274093986906112L);
      minTimeGap = Long.reverse(3101854243351429120L);
      minCountLimit = 268435456 >>> 25 | 268435456 << -25;
      minSampleCount = (5242880 >>> 18 | 5242880 << ~18 + 1) & ~0;
      minEntityId = Integer.reverse(167772160);
      minBalanceIndex = Integer.reverse(335544320);
      defaultResult = (Integer.MIN_VALUE >>> 255 | Integer.MIN_VALUE << ~255 + 1) & ~0;
      nullIndex = Integer.reverse(0);
      maxTimeGap = Long.reverse(5764607523034234880L);
      recoverStep = (32 >>> 37 | 32 << ~37 + 1) & ~0;
      violationStep = Integer.reverse(Integer.MIN_VALUE);
      resetBuffer = Integer.reverse(0);
      balanceGain = Long.reverse(5476377146882523136L);
      maxBalance = Long.reverse(-7493989779944505344L);
      bufferThreshold = Integer.reverse(-1610612736);
      divisorLong = Long.reverse(4611686018427387904L);
      resetCounter = Integer.reverse(0);
      flagThreshold = Long.reverse(5476377146882523136L);
      messageIndexA = (262144 >>> 177 | 262144 << -177) & ~0;
      bufferIndex = 98304 >>> 143 | 98304 << -143;
      penaltyValue = Double.longBitsToDouble(Long.reverse(1020L));
      decayAmount = Long.reverse(5476377146882523136L);
      stringTableSize10 = Integer.reverse(536870912);
      zeroIndex = (0 >>> 150 | 0 << ~150 + 1) & ~0;
      keyIndexA = Integer.reverse(-1017827300);
      keyIndexD = Integer.reverse(Integer.MIN_VALUE);
      keyIndexC = Integer.reverse(-552785564);
      messageIndexB = (1 >>> 223 | 1 << -223) & ~0;
      keyIndexF = (-358293043 >>> 8 | -358293043 << -8) & ~0;
      keyIndexB = -1073741824 >>> 62 | -1073741824 << ~62 + 1;
      keyIndexE = (434754728 >>> 233 | 434754728 << -233) & ~0;
      // Called last because the table size, the slot indices and the keys used by loadStrings are
      // all assigned above.
      loadStrings();
   }
}
