/*
 * Compares how many client keep-alive packets arrive in each window with an allowance that grows
 * by counterIncrement on every server keep-alive, raising the buffer when the client count runs
 * ahead. Both counts are per-instance fields changed only by handleChat; a window closes when the
 * count before an increment exceeds counterLimit, after which both fields restart at resetValue.
 * The debug, buffer and flag helpers come from BaseAbility.
 */
package me.nik.alice;

public class MovementCheck7 extends BaseAbility {
   private static int counterStep;
   private static int descriptionIndex;
   public static int state;
   private static int thresholdBase;
   private static float moveRange;
   private static int emptyStringIndex;
   private static int counterIncrement;
   private static int stringTableSize;
   public static boolean disabled;
   private static String[] strings;
   private static int messageIndex;
   private static int counterLimit;
   private static int prefixIndex;
   private static int separatorIndex;
   /**
    * Client keep-alives counted in the current window.
    */
   private int counter;
   private static int initialCount;
   private static int resetValue;
   private static double moveDistance;
   /**
    * Allowance for the current window, grown by each server keep-alive.
    */
   private int lastCounter;
   private static int zeroIndex = 0 >>> 79 | 0 << -79;
   private static int stringIndexA;
   private static int separatorLength;
   private static int stringIndexD;
   private static int stringIndexB;
   private static int stringIndexC;
   private static int initialCounter;
   public static boolean throwOnFail;

   static {
      moveRange = Float.intBitsToFloat(514 >>> 107 | 514 << -107);
      thresholdBase = 5;
      initialCount = 5;
      descriptionIndex = 1;
      counterStep = 1;
      counterLimit = 3;
      prefixIndex = 2;
      separatorIndex = 3;
      moveDistance = 0.75D;
      resetValue = 0 >>> 207 | 0 << ~207 + 1;
      counterIncrement = 67108864 >>> 90 | 67108864 << ~90 + 1;
      stringTableSize = 4;
      emptyStringIndex = 0 >>> 139 | 0 << -139;
      messageIndex = Integer.reverse(-136219434);
      stringIndexA = 131072 >>> 177 | 131072 << ~177 + 1;
      separatorLength = -945302936 >>> 186 | -945302936 << ~186 + 1;
      stringIndexD = 1073741824 >>> 221 | 1073741824 << ~221 + 1;
      stringIndexC = Integer.reverse(2000410417);
      stringIndexB = 3;
      initialCounter = Integer.reverse(1316699994);
      initStrings();
   }

   private static void initStrings() {
      strings = new String[stringTableSize];
      strings[emptyStringIndex] = StringDecoder.decode("", messageIndex);
      strings[stringIndexA] = StringDecoder.decode("", separatorLength);
      strings[stringIndexD] = StringDecoder.decode("", stringIndexC);
      strings[stringIndexB] = StringDecoder.decode("", initialCounter);
   }

   public MovementCheck7(CheckContext context) {
      super(context, Category.MOVEMENT, strings[zeroIndex], Priority.NORMAL, moveRange);
      // With both at 5, the first client keep-alive makes counter 6 against 5, so without a server
      // keep-alive in between it already raises the buffer.
      this.lastCounter = thresholdBase;
      this.counter = initialCount;
      switch (state) {
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
            // These states never finish construction.
            while (true) {
            }
         default:
            break;
      }
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (disabled) {
         return;
      }

      boolean throwAfterFail = throwOnFail;
      if (event.isClientKeepAlive()) {
         int previous = this.counter;
         this.counter += counterStep;
         // Every few counted events, compare the count with the allowed limit and start over.
         if (previous > counterLimit) {
            // resetValue is zero, so after a reset previous runs 0 through 4 and this comparison
            // happens on the fifth client keep-alive, with counter at 5 against the allowance
            // built up since the reset.
            if (this.counter > this.lastCounter) {
               this.debug(strings[prefixIndex] + this.counter + strings[separatorIndex] + this.lastCounter);
               if (this.increaseBuffer() > this.getMaxBuffer()) {
                  this.flag();
                  if (throwAfterFail) {
                     throw null;
                  }
               }
            } else {
               // A window within the allowance lowers the buffer by 0.75.
               this.decreaseBuffer(moveDistance);
            }

            // Both fields restart together, so neither the count nor the allowance carries into
            // the next window.
            this.lastCounter = resetValue;
            this.counter = resetValue;
         }
      } else if (event.isServerKeepAlive()) {
         // Server keep-alives only grow the allowance; they never close a window.
         this.lastCounter += counterIncrement;
      }
   }

   @Override
   public String getDescription() {
      return disabled ? null : strings[descriptionIndex];
   }
}
