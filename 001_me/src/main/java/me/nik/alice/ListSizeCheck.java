/*
 * Buffers a report on movement packets: each such packet raises the buffer when the rules' count
 * is above a threshold while the action handler holds no entries, and lowers it otherwise. flag()
 * fires once the buffer exceeds its maximum. The type name, description and buffer message all
 * come from a three-entry string table built in the static initializer, so that table has to exist
 * before the constructor or getDescription reads it.
 */
package me.nik.alice;

public class ListSizeCheck extends BaseAbility {

   private static int displayNameIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int typeIndex = 0 >>> 31 | 0 << -31;
   private static float range = Float.intBitsToFloat(Integer.reverse(1154));
   public static boolean strictFlag;
   /**
    * Rotating 400 right by two bits gives 100, so the empty-list test runs only once the count
    * reaches 101 or more.
    */
   private static int countThreshold = 400 >>> 2 | 400 << -2 & -1;
   /**
    * This reverses to 1, so an empty list makes flagged true. fallbackValue is never assigned and
    * stays 0, so every other path sets flagged to false.
    */
   private static int emptyListValue = Integer.reverse(Integer.MIN_VALUE);
   private static int fallbackValue;
   private static int messageIndex = Integer.reverse(1073741824);
   public static int stage;
   private static String[] strings;
   private static int stringTableSize = Integer.reverse(-1073741824);
   private static int firstStringIndex = 0 >>> 137 | 0 << -137 & -1;
   private static int firstKey = -1745281576 >>> 89 | -1745281576 << -89 & -1;
   private static int secondStringIndex = 32 >>> 101 | 32 << -101 & -1;
   private static int secondKey = Integer.reverse(-1240767594);
   private static int thirdStringIndex = Integer.reverse(1073741824);
   private static int thirdKey = -708787573 >>> 183 | -708787573 << -183;
   public static boolean disabled;


   @Override
   public String getDescription() {
      return disabled?null:strings[displayNameIndex];
   }

   public ListSizeCheck(CheckContext context) {
      super(context, Category.DEFAULT, strings[typeIndex], Priority.DEFAULT, range);
   }

   @Override
   public void handleChat(PacketFilter event) {
      if(!disabled) {
         if(event.isMovementPacket()) {
            boolean flagged;
            // Flags only when the count is above the threshold and the list is empty.
            if(context.getRules().getCount() > countThreshold) {
               if(context.getActionHandler().getEntries().size() == 0) {
                  flagged = emptyListValue != 0;
                  // When strictFlag is set, an empty list throws a NullPointerException here,
                  // before the buffer is changed.
                  if(strictFlag) {
                     throw null;
                  }
               } else {
                  flagged = fallbackValue != 0;
               }
            } else {
               flagged = fallbackValue != 0;
            }

            if(flagged) {
               this.increaseBuffer(strings[messageIndex]);
               // flag() runs on every flagged packet for as long as the buffer stays above the
               // maximum. A buffer exactly at the maximum does not flag.
               if(this.getBuffer() > this.getMaxBuffer()) {
                  this.flag();
                  return;
               }
            } else {
               this.decreaseBuffer();
            }

         }
      }
   }

   static {
      initStrings();
   }

   // Strings are decoded once at class load.
   private static void initStrings() {
      if(!disabled) {
         // stringTableSize reverses to 3 and the three index fields work out to 0, 1 and 2. These
         // match typeIndex 0, displayNameIndex 1 and messageIndex 2.
         String[] table = new String[stringTableSize];
         table[firstStringIndex] = StringDecoder.decode("", firstKey);
         table[secondStringIndex] = StringDecoder.decode("", secondKey);
         table[thirdStringIndex] = StringDecoder.decode("", thirdKey);
         strings = table;
      }
   }
}
