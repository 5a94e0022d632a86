/*
 * Checks each position or move packet and raises flags from three movement tracker readings: a
 * ratio, a vertical acceleration and an offset. Labels and message fragments come from a string
 * table that the static initializer builds once, after it sets the index and seed fields that the
 * table building reads. The public static disabled switch makes the description, the packet
 * handler and the table building return early. The public static phase value is copied into a
 * local before any branching.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class ValueMonitor extends BaseAbility {
   private static int tableSize;
   private static int labelIndex;
   private static String[] strings;
   public static int phase;
   private static int nameIndex;
   private static int firstIndex;
   /**
    * Divisor for the exact-remainder test on the ratio in handleChat; set in the static
    * initializer.
    */
   private static double modulus;
   private static int valueIndex;
   /**
    * Exclusive upper bound on the ratio in the second flag condition of handleChat.
    */
   private static double threshold = Double.longBitsToDouble(Long.reverse(-5640849767255569028L));
   private static int unitIndex;
   private static int indexH;
   private static int indexE;
   private static int seedC;
   private static int indexF;
   private static int displayIndex;
   private static int seedA;
   private static int seedD;
   private static int secondIndex;
   private static int indexG;
   private static int seedF;
   private static int seedB;
   private static int prefixIndex;
   private static int suffixIndex;
   public static boolean disabled;

   public ValueMonitor(CheckContext zk) {
      // The name is read from strings, so the static initializer must have filled the table before
      // any instance is built.
      super(zk, Category.MOVEMENT, strings[nameIndex], Priority.NORMAL);
   }

   @Override
   public String getDescription() {
      if (disabled) {
         // Callers get null instead of a label while disabled is set.
         return null;
      }

      return strings[displayIndex];
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (disabled) {
         return;
      }

      int state = phase;
      // Only position or move events go on to the movement checks.
      if (!event.isPositionOrMove()) {
         return;
      }

      if (this.context.getMoveCheck().isExempt()) {
         return;
      }

      boolean blocked;
      try {
         blocked = this.context.getMovementTracker().getCell().isUnusual();
      } catch (AccessDeniedError e) {
         // scrub is called on the error, then the same error is rethrown, so the caller still sees
         // the failure.
         e.scrub();
         throw e;
      }

      if (blocked) {
         return;
      }

      MovementTracker tracker = this.context.getMovementTracker();
      double delta;
      try {
         delta = tracker.getRatio();
      } catch (AccessDeniedError e) {
         e.scrub();
         throw e;
      }

      // Skipping zero matters for the remainder test below: 0 % modulus is 0, so a zero ratio
      // would otherwise flag on every packet.
      if (delta == 0.0D) {
         return;
      }

      // Phases 1 to 26 never leave this loop.
      if (state >= 1 && state <= 26) {
         while (true) {
         }
      }

      double rate;
      try {
         rate = tracker.getAccelY();
      } catch (AccessDeniedError e) {
         e.scrub();
         throw e;
      }

      double offset = tracker.getOffset();
      // Flags when the ratio is an exact multiple of modulus; with a modulus of 0.5, a ratio of
      // 1.5 leaves 0 and flags, while 1.6 leaves about 0.1 and does not.
      if (delta % modulus == 0.0D) {
         flag(strings[prefixIndex].concat(String.valueOf(delta)));
      }

      // All three must hold: a non-negative offset, a ratio strictly under threshold, and a
      // vertical acceleration of exactly 0.0.
      if (offset >= 0.0D && delta < threshold && rate == 0.0D) {
         // The message alternates table strings with offset, ratio and rate, in that order.
         String message = new StringBuilder(strings[valueIndex])
            .append(offset)
            .append(strings[suffixIndex])
            .append(delta)
            .append(strings[unitIndex])
            .append(rate)
            .toString();

         try {
            flag(message);
         } catch (AccessDeniedError e) {
            e.scrub();
            throw e;
         }
      }
   }

   static {
      tableSize = Integer.reverse(1610612736);
      labelIndex = Integer.reverse(536870912);
      seedB = 256666333 >>> 102 | 256666333 << ~102 + 1;
      nameIndex = Integer.reverse(0);
      firstIndex = 0 >>> 207 | 0 << ~207 + 1;
      prefixIndex = Integer.reverse(1073741824);
      valueIndex = Integer.reverse(-1073741824);
      seedD = (-1225353243 >>> 66 | -1225353243 << ~66 + 1) & ~0;
      secondIndex = 8192 >>> 12 | 8192 << ~12 + 1;
      indexE = 65536 >>> 208 | 65536 << ~208 + 1;
      suffixIndex = 268435456 >>> 122 | 268435456 << ~122 + 1;
      seedA = Integer.reverse(587010622);
      seedF = Integer.reverse(668310960);
      seedC = Integer.reverse(58389279);
      unitIndex = (40960 >>> 77 | 40960 << -77) & ~0;
      indexF = 1280 >>> 72 | 1280 << ~72 + 1;
      indexH = 1628467032 >>> 8 | 1628467032 << ~8 + 1;
      displayIndex = 16384 >>> 14 | 16384 << ~14 + 1;
      indexG = 196608 >>> 176 | 196608 << ~176 + 1;
      modulus = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
      // initStrings runs last because it reads tableSize and the index and seed fields assigned
      // above.
      initStrings();
   }

   private static void initStrings() {
      // If disabled is already set when the class initializes, strings is never assigned and stays
      // null.
      if (disabled) {
         return;
      }

      int state = phase;
      // Slots are written into a local array, and strings is assigned only after every slot below
      // has been filled.
      String[] table = new String[tableSize];
      table[firstIndex] = StringDecoder.decode("\udcb9\u9f08", seedD);
      table[indexE] = StringDecoder.decode(
         "\uc606\u859c\uc620\uc3da\uc62e\u8587\uc665\uc3df\uc62a\u8586\uc665\uc3d0\uc628\u8584\uc62a\uc3ca\uc636\u859d\uc627\uc3d5\uc620\u85d4\uc628\uc3d6\uc633\u8591\uc628\uc3dc\uc62b\u8580\uc636",
         seedA
      );
      table[secondIndex] = StringDecoder.decode(
         "\u2788\u641d\u27b1\u2252\u27b2\u6403\u27a8\u225f\u27ad\u6415\u27e1\u2250\u27ae\u6406\u27a4\u2250\u27a4\u641e\u27b5\u2211\u27e1\u6434\u27a4\u2251\u27b5\u6411\u27e1\u2265\u279b\u644a\u27e1",
         seedC
      );
      table[indexG] = StringDecoder.decode(
         "\ud2ac\u9139\ud295\ud776\ud296\u9127\ud28c\ud77b\ud289\u9131\ud2c5\ud778\ud286\u9137\ud280\ud775\ud280\u9126\ud284\ud76d\ud28c\u913b\ud28b\ud735\ud2c5\u9110\ud280\ud775\ud291\u9135\ud2c5\ud740\ud2df\u9174",
         seedF
      );
      table[labelIndex] = StringDecoder.decode("\u488a\u0b7f\u48cf\u4d3a\u48de\u0b7a\u488a\u4d0e\u48f0\u0b21\u488a", seedB);
      table[indexF] = StringDecoder.decode("\u694e\u2abe\u690d\u6cf1\u690b\u2ab3\u694e\u6cca\u6934\u2ae5\u694e", indexH);
      strings = table;

      // Phases 1 and 2 never leave this loop.
      if (state == 1 || state == 2) {
         while (true) {
         }
      }
   }
}
