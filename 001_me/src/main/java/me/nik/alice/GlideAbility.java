/*
 * Movement check that flags a player who is off the ground while both a tracked rate and velocity
 * are at or below zero; other packets reduce the violation count instead. The static block fills a
 * four-slot string table before any instance exists. The constructor takes slot 0 as the check
 * name, getDescription returns slot 1, and handleChat builds its message from slots 2 and 3. Once
 * violations pass half the maximum, handleChat may stop the player gliding, and past the full
 * maximum it punishes.
 */
package me.nik.alice;

import org.bukkit.entity.Player;

import unnamed.AccessDeniedError;

public class GlideAbility extends BaseAbility {

   public static boolean halted;

   public static int phase;

   public static boolean flag;

   private static String[] strings;

   private static float power = Float.intBitsToFloat(Integer.reverse(1282));

   private static double threshold = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));

   /**
    * Evaluates to 0, the slot holding the name passed to the superclass.
    */
   private static int nameIndex = 0 >>> 109 | 0 << -109;

   /**
    * 4096 rotated right by 12 (76 mod 32) gives 1, the description slot.
    */
   private static int nameKey = 4096 >>> 76 | 4096 << ~76 + 1;

   /**
    * 16384 rotated right by 14 gives 1; this nonzero value is what triggers a flag in handleChat.
    */
   private static int stage = 16384 >>> 78 | 16384 << ~78 + 1;

   /**
    * Evaluates to 0, the value that leads to decreasing violations instead of flagging.
    */
   private static int stageStart = 0 >>> 241 | 0 << ~241 + 1;

   /**
    * 512 rotated right by 8 gives 2, the slot that starts the flag message.
    */
   private static int messageIndex = 512 >>> 104 | 512 << ~104 + 1;

   /**
    * Reversing bits 31 and 30 gives 3, the slot placed between rate and velocity.
    */
   private static int sizeLimit = Integer.reverse(-1073741824);

   /**
    * Evaluates to 0, so setGliding always receives false.
    */
   private static int glideFlag = 0 >>> 134 | 0 << -134;

   /**
    * Reversing bit 29 gives bit 2, so the table holds 4 strings.
    */
   private static int tableSize = Integer.reverse(536870912);

   private static int indexD = Integer.reverse(0);

   private static int seedA = 1993171040 >>> 29 | 1993171040 << -29;

   private static int tickMax = 1048576 >>> 180 | 1048576 << ~180 + 1;

   private static int seedB = 637945936 >>> 154 | 637945936 << ~154 + 1;

   /**
    * 2^24 rotated right by 23 gives 2.
    */
   private static int indexE = 16777216 >>> 23 | 16777216 << ~23 + 1;

   private static int seedC = Integer.reverse(-734239097);

   private static int seedD = -1080140721 >>> 7 | -1080140721 << -7;

   /**
    * -2147483647 has bits 31 and 0 set; rotating right by 31 moves them to bits 0 and 1, giving 3.
    */
   private static int indexC = -2147483647 >>> 127 | -2147483647 << ~127 + 1;

   @Override
   public String getDescription() {
      // Returns null while halted; otherwise returns the slot-1 string.
      if (!halted && !halted) {
         return strings[nameKey];
      } else {
         return null;
      }
   }

   public GlideAbility(CheckContext ctx) {
      super(ctx, Category.MOVEMENT, strings[nameIndex], Priority.NORMAL, power);
      int phase = GlideAbility.phase;
      if (phase != 0) {
         switch (phase) {
            case 1:
            case 3:
            case 2:
               // never returns for these phase values
               while (true) {
               }
         }
      }
   }

   @Override
   public void handleChat(PacketFilter moveEvent) {
      boolean halted = GlideAbility.halted;
      if (!halted) {
         int phase = GlideAbility.phase;
         boolean flag = GlideAbility.flag;
         boolean onGround;
         try {
            // Processing continues only when isPositionOrMove() is true; an AccessDeniedError is
            // reported and then rethrown unchanged.
            onGround = moveEvent.isPositionOrMove();
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }

         if (onGround) {
            // Skips the check whenever the bypass checker reports the player is near the ground.
            if (!this.context.getBypassChecker().isNearGround()) {
               MovementTracker tracker = this.context.getMovementTracker();
               double rate = tracker.getRate();
               double velocity = tracker.getVelocity();
               // Yields 1 only for a rate above zero (NaN also gives 1, since both tests pass);
               // zero or a negative rate gives -1.
               int sign = !(rate < 0.0D) && rate != 0.0D ? 1 : -1;
               int current;
               check: {
                  if (sign <= 0) {
                     if (phase > 0 && phase <= 14) {
                        // never returns for these phase values
                        while (true) {
                        }
                     }

                     // Example: rate -0.08 and velocity -0.1 give current = stage = 1, a flag.
                     // Rate 0.05 gives sign 1 and current 0. Rate -0.1 with velocity 0.2 falls
                     // through to 0.
                     if (velocity <= 0.0D) {
                        current = stage;
                        if (!flag) {
                           break check;
                        }

                        throw null;
                     }
                  }

                  current = stageStart;
               }

               if (current == 0) {
                  // Each packet that does not flag lowers the violation count by threshold.
                  this.decreaseViolations(threshold);
               } else {
                  StringBuilder builder = new StringBuilder(strings[messageIndex]).append(rate);
                  // The message is strings[2], then the rate, then strings[3], then the velocity.
                  this.flag(builder.append(strings[sizeLimit]).append(velocity).toString());
                  // Example: with a maximum of 20 the midpoint is 10.0, so at 11 violations with
                  // DISABLE_GLIDING on, gliding is turned off; above 20 the player is also
                  // punished.
                  if (this.getViolations() > this.getMaxViolations() / 2.0F && Config.DISABLE_GLIDING.isEnabled()) {
                     CheckContext checkContext = this.context;
                     Player player;
                     try {
                        player = checkContext.getPlayer();
                     } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                     }

                     player.setGliding(glideFlag != 0);
                  }

                  if (this.getViolations() > this.getMaxViolations()) {
                     try {
                        this.punish();
                     } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                     }
                  }
               }
            }
         }
      }
   }

   private static void initStrings() {
      boolean halted = GlideAbility.halted;
      if (!halted) {
         int phase = GlideAbility.phase;
         // Slots 0, 1, 2 and 3 are filled through indexD, tickMax, indexE and indexC; all must be
         // set before the constructor or getDescription reads them.
         String[] obfStrings = new String[tableSize];
         obfStrings[indexD] = StringDecoder.decode("\u7a49", seedA);
         int index = tickMax;
         String value;
         try {
            value = StringDecoder.decode("\u6d42\u2ed6\u6d64\u6fb5\u6d6a\u2ecd\u6d21\u6fb0\u6d6e\u2ecc\u6d21\u6fbf\u6d6f\u2ec8\u6d60\u6fba\u6d68\u2eda\u6d21\u6fb3\u6d6d\u2ec7\u6d75\u6fa4\u6d60\u2e9e\u6d60\u6fb5\u6d62\u2edb\u6d6d\u6fb3\u6d73\u2edf\u6d75\u6fbf\u6d6e\u2ed0\u6d72", seedB);
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }

         obfStrings[index] = value;
         try {
            value = StringDecoder.decode("\u45f1\u066c\u45d3\u4702\u45dc\u0657\u45ea\u475d\u4590", seedD);
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }

         obfStrings[indexE] = value;
         obfStrings[indexC] = StringDecoder.decode("\u4503\u06dd\u4540\u4797\u4546\u06f0\u457a\u47ce\u4503", seedC);
         strings = obfStrings;
         if (phase != 0) {
            switch (phase) {
               case 1:
               case 2:
               case 3:
                  // never returns for these phase values
                  while (true) {
                  }
            }
         }
      }
   }

   static {
      // The field initializers above run first, so tableSize, the slot indices and the seeds are
      // ready when initStrings executes.
      initStrings();
   }
}
