/*
 * Checks arm-swing packets for a player: when the move check does not exempt them and the movement
 * tracker's count has reached thresholdMillis, the value from getPingTicks is compared with
 * Config.MIN_DELTA, lowering the buffer when smaller and otherwise logging it and raising the
 * buffer toward a flag. The static initializer sets every index and key, then initStrings builds
 * the table that the constructor, getDescription and handleChat all read by index.
 */
package me.nik.alice;

public class CooldownEffect extends BaseAbility {
   private static String[] strings;
   private static int nameIndex = 0 << 280 | 0 >>> 280;
   private static int labelIndex;
   private static float intervalSeconds;
   private static int messageIndex;
   private static int messageKey;
   private static int prefixIndex;
   public static int phase;
   private static int cipherKeyC;
   private static int tableSize;
   private static long thresholdMillis;
   private static double fallbackValue;
   public static boolean disabled;
   private static int cipherIndex;
   private static int cipherKeyA;
   private static int cipherKeyB;

   public CooldownEffect(CheckContext context) {
      super(context, Category.GENERAL, strings[nameIndex],
               Priority.NORMAL, intervalSeconds);
      int step = phase;
      // Phases 1 to 3 never leave this loop.
      if (step >= 1 && step <= 3) {
         while (true) {
         }
      }
   }

   @Override
   public String getDescription() {
      // A disabled check reports a null description.
      return disabled ? null : strings[labelIndex];
   }

   private static void initStrings() {
      if (!disabled) {
         int step = phase;
         // Every index written below and read later must fall under tableSize, or the store or
         // lookup throws ArrayIndexOutOfBoundsException.
         String[] table = new String[tableSize];
         table[messageIndex] = StringDecoder.decode("\u104e", messageKey);
         table[cipherKeyA] = StringDecoder.decode("\u7ca4\u827c\u7c82\u427f\u7c8c\u8267\u7cc7\u427a\u7c88\u8266\u7cc7\u4274\u7c8e\u8273\u7c8f\u423c\u7c86\u8279\u7c88\u4269\u7c89\u8260\u7c94\u423c\u7c88\u8272\u7cc7\u427f\u7c8b\u827d\u7c84\u4277\u7c94\u8234\u7c97\u4279\u7c95\u8234\u7c94\u4279\u7c84\u827b\u7c89\u4278", cipherKeyC);
         table[cipherIndex] = StringDecoder.decode("\u772d\u89cd\u773d\u49af\u774e", cipherKeyB);
         // The table is published only after all entries are stored, so readers of strings never
         // see a partly filled array.
         strings = table;
         // Phases 1 and 2 never leave this loop.
         if (step == 1 || step == 2) {
            while (true) {
            }
         }
      }
   }

   static {
      intervalSeconds = Float.intBitsToFloat(Integer.reverse(1154));
      labelIndex = Integer.reverse(Integer.MIN_VALUE);
      thresholdMillis = Long.reverse(-6917529027641081856L);
      prefixIndex = Integer.reverse(1073741824);
      fallbackValue = Double.longBitsToDouble(Long.reverse(3068L));
      tableSize = Integer.reverse(-1073741824);
      messageIndex = Integer.reverse(0);
      messageKey = Integer.reverse(1173403584);
      cipherKeyA = 2048 >>> 107 | 2048 << -107;
      cipherKeyC = -1994862010 >>> 230 | -1994862010 << -230;
      cipherIndex = Integer.reverse(1073741824);
      cipherKeyB = 1869136024 >>> 232 | 1869136024 << -232;
      // Runs last because initStrings reads tableSize, the index fields and the keys assigned
      // above; called any earlier it would see them unset.
      initStrings();
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (disabled) {
         return;
      }
      int step = phase;
      if (event.isArmAnimation() && !context.getMoveCheck().isExempt()
               && context.getMovementTracker().getCount() >= thresholdMillis) {
         long delta = context.getListener().getPingTicks();
         if (delta < Config.MIN_DELTA.getLong()) {
            // A delta under the configured minimum lowers the buffer by fallbackValue instead of
            // raising it.
            decreaseBuffer(fallbackValue);
         } else {
            String prefix = strings[prefixIndex];
            String value = String.valueOf(delta);
            // The debug line is the stored prefix followed by the decimal delta.
            this.debug(prefix.concat(value));
            float buffer = this.increaseBuffer();
            float maxBuffer = this.getMaxBuffer();
            // Each such swing raises the buffer; a flag follows once it passes the maximum.
            if (buffer > maxBuffer) {
               this.flag();
            }
         }
         return;
      }
      // Phases 1 to 19 never leave this loop.
      if (step >= 1 && step <= 19) {
         while (true) {
         }
      }
   }
}
