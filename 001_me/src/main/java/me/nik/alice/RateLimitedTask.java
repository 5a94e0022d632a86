/*
 * Scores chat packets by how soon they follow the player's last position or move packet, feeding a
 * buffer that ends in a flag. A chat packet is suspicious only when the time since the last move
 * is above zero and below maxElapsed, and GameClock's elapsed millis lies between thresholdTime
 * and limitTime inclusive. A suspicious packet raises the buffer with a label plus the elapsed
 * time and flags once the buffer exceeds its maximum; any other chat packet lowers the buffer by
 * delaySeconds. Move and position packets only record their timestamp. The static initializer
 * builds the constants and the string table that the constructor, getDescription and handleChat
 * index into.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class RateLimitedTask extends BaseAbility {
   private static int displaySlot;
   public static boolean halted;
   private static int nameKey;
   private static int defaultValue;
   private static int messageKey;
   public static int state;
   private static int labelIndex;
   private static long maxElapsed;
   private static int zeroValue;
   private static int stringCount;
   private static float defaultScale;
   private static int displayIndex;
   private static String[] strings;
   private static int displayKey;
   private static int adjustedValue;
   private static int nameSlot;
   /**
    * Time of the most recent position or move packet; it starts at zero until the first such
    * packet arrives.
    */
   private long lastTimeStamp;
   private static int messageSlot;
   /**
    * Field initializers run in text order before the static block, so this index is set before
    * initStrings fills the table it points into.
    */
   private static int nameIndex = Integer.reverse(0);
   private static long limitTime;
   public static boolean disabled;
   private static long thresholdTime;
   private static int fallbackValue;
   private static double delaySeconds;

   static {
      defaultScale = Float.intBitsToFloat(Integer.reverse(1282));
      displayIndex = Integer.reverse(Integer.MIN_VALUE);
      thresholdTime = Long.reverse(1441151880758558720L);
      limitTime = Long.reverse(2738188573441261568L);
      defaultValue = Integer.reverse(Integer.MIN_VALUE);
      fallbackValue = Integer.reverse(0);
      maxElapsed = Long.reverse(5476377146882523136L);
      // Int shift distances use only their low five bits, so each shift-or pair is a rotation;
      // here 59 becomes 27 and -59 becomes 5, and 2^27 gives 1 one way and overflows to 0 the
      // other, leaving 1.
      adjustedValue = (134217728 >>> 59 | 134217728 << -59) & ~0;
      zeroValue = Integer.reverse(0);
      // Both 192 and -192 reduce to a shift of 0, so both halves are 2 and labelIndex is 2.
      labelIndex = 2 >>> 192 | 2 << ~192 + 1;
      delaySeconds = Double.longBitsToDouble(Long.reverse(6140L));
      // 139 reduces to 11 and -139 to 21; 6144 >>> 11 is 3 and 6144 << 21 overflows to 0, so the
      // table holds 3 strings.
      stringCount = (6144 >>> 139 | 6144 << ~139 + 1) & ~0;
      nameSlot = (0 >>> 0 | 0 << ~0 + 1) & ~0;
      nameKey = Integer.reverse(-2028985462);
      displaySlot = 1 >>> 96 | 1 << -96;
      displayKey = Integer.reverse(2044654847);
      // 136 reduces to 8, giving 512 >>> 8 = 2, and the other half overflows to 0, so the message
      // sits in slot 2, the same slot handleChat reads through labelIndex.
      messageSlot = (512 >>> 136 | 512 << -136) & ~0;
      messageKey = Integer.reverse(1755410113);
      // Must come after all the slot and key assignments above, since initStrings reads them to
      // size and fill the table.
      initStrings();
   }

   /**
    * Chat packets are scored and then return, so only non-chat packets can update the move
    * timestamp.
    */
   @Override
   public void handleChat(PacketFilter event) {
      boolean disabled = RateLimitedTask.disabled;
      if (disabled) {
         return;
      }

      int state = RateLimitedTask.state;
      boolean halted = RateLimitedTask.halted;
      spin: {
         if (state == 0) {
            break spin;
         }

         int toggle;
         start: {
            switch (state) {
               case 0:
                  break;
               case 1:
                  break;
               case 2:
                  toggle = 0;
                  break start;
               case 3:
                  break;
               case 4:
                  toggle = 1;
                  break start;
               case 5:
               case 9:
                  toggle = 1;
                  break start;
               case 6:
                  toggle = 1;
                  break start;
               case 7:
                  break;
               case 8:
                  break;
               default:
                  break spin;
            }

            toggle = 1;
         }

         while (true) {
            if (toggle != 0) {
               toggle = 0;
               continue;
            }

            toggle = 1;
         }
      }

      if (event.isChat()) {
         // Measured from the last move or position packet, so the first chat before any move is
         // measured from zero.
         long elapsed = TimeUtil.elapsed(this.lastTimeStamp);
         int outsideWindow;
         range: {
            long tick;
            // only a tick count between thresholdTime and limitTime allows a flag
            if ((tick = GameClock.getElapsedMillis()) >= thresholdTime) {
               // fallbackValue is Integer.reverse(0), which is zero, so only a clock reading
               // inside the window leaves outsideWindow at zero.
               if (tick <= limitTime) {
                  outsideWindow = fallbackValue;
                  break range;
               }
            }

            outsideWindow = defaultValue;
            if (halted) {
               throw null;
            }
         }

         int flagged;
         // All three conditions must hold; an elapsed time of zero or less, or one of maxElapsed
         // or more, is treated as normal chat.
         if (elapsed > 0L && elapsed < maxElapsed && outsideWindow == 0) {
            flagged = adjustedValue;
            if (halted) {
               throw null;
            }
         } else {
            flagged = zeroValue;
         }

         if (flagged != 0) {
            String label = strings[labelIndex];
            String time = String.valueOf(elapsed);
            // The buffer reason is the decoded message from slot 2 followed by the elapsed time in
            // decimal.
            this.increaseBuffer(label.concat(time));
            // Flagging happens only when the buffer is strictly above the maximum; equal does not
            // flag.
            if (this.getBuffer() > this.getMaxBuffer()) {
               this.flag();
               return;
            }

            return;
         }

         // Normal chat decays the buffer, so occasional quick messages do not add up to a flag.
         this.decreaseBuffer(delaySeconds);
         return;
      }

      // Only packets reporting position or movement reset the reference time used by the next chat
      // packet.
      if (event.isPositionOrMove()) {
         this.lastTimeStamp = event.getTimeStamp();
      }
   }

   /**
    * Returns the string in displayIndex, which is Integer.reverse(MIN_VALUE) = 1, the slot filled
    * with displayKey.
    */
   @Override
   public String getDescription() {
      boolean disabled = RateLimitedTask.disabled;
      if (disabled) {
         return null;
      }

      return strings[displayIndex];
   }

   /**
    * Runs once from the static initializer; the constructor reads strings, so it depends on this
    * having filled the table first.
    */
   private static void initStrings() {
      boolean disabled = RateLimitedTask.disabled;
      if (disabled) {
         return;
      }

      int state = RateLimitedTask.state;
      init: {
         if (state != 0) {
            spin: {
               switch (state) {
                  case 0:
                  case 1:
                     break spin;
                  case 2:
                  case 3:
                     break;
                  default:
                     break init;
               }

               while (!disabled) {
               }

               return;
            }

            while (!disabled) {
            }

            return;
         }
      }

      // decode the string table
      String[] values = new String[stringCount];
      // nameSlot rotates 0 and stays 0, the same index the constructor reads through nameIndex.
      int slot = nameSlot;
      String name;
      try {
         name = StringCipher.decode("", nameKey);
      } catch (AccessDeniedError error) {
         // onRethrow is called on the error before it is thrown again, so decode failures still
         // reach the caller after that hook runs.
         error.onRethrow();
         throw error;
      }

      values[slot] = name;
      values[displaySlot] = StringCipher.decode("", displayKey);
      int labelSlot = messageSlot;
      String label;
      try {
         label = StringCipher.decode("", messageKey);
      } catch (AccessDeniedError error) {
         error.onRethrow();
         throw error;
      }

      values[labelSlot] = label;
      // The table is published only after all three slots are filled, so readers never see a
      // partly built array through this field.
      strings = values;
   }

   /**
    * The super call reads strings, which class initialization has already built before any
    * constructor can run.
    */
   public RateLimitedTask(CheckContext context) {
      super(context, Category.DEFAULT, strings[nameIndex], Priority.DEFAULT, defaultScale);
      int state = RateLimitedTask.state;
      if (state != 0) {
         int toggle;
         switch (state) {
            case 0:
               while (true) {
               }
            case 1:
               toggle = 0;
               break;
            case 2:
               toggle = 0;
               break;
            case 3:
               toggle = 1;
               break;
            default:
               return;
         }

         while (true) {
            if (toggle != 0) {
               toggle = 0;
               continue;
            }

            toggle = 1;
         }
      }
   }
}
