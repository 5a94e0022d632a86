/*
 * Checks each position or move packet against a per-index float registry once the movement
 * tracker, packet log and event log all pass a chain of gates. On a match it reduces violations,
 * and on a mismatch it flags with a built message and punishes once violations exceed the maximum.
 * A five-entry string table, filled by the static initializer before any instance exists, supplies
 * the check name, the description and the message parts. The static flag halted disables the
 * description, the packet handling and the table filling.
 */
package me.nik.alice;

import java.util.Map;

public class FallCheck extends BaseAbility {
   public static boolean halted;
   public static int state;
   /**
    * Holds the five strings: slot 0 is the name passed to the superclass, slot 1 the description,
    * and slots 2 to 4 the message prefix, separator and suffix.
    */
   private static String[] strings9;
   /**
    * Passed to getLevitationLevel, whose result must be zero or less for the packet to be checked.
    */
   private static long maxDistance = 1500L;
   /**
    * Amount removed from violations on each exact match, so twenty matches remove 1.0.
    */
   private static double defaultValue = 0.05D;
   private static double threshold = 0.1D;
   /**
    * minCount through minSpeed are inclusive lower bounds for the tracker and event-log values
    * they are compared with in handleChat.
    */
   private static int minCount = 20;
   private static int minLevel = 20;
   private static int minFallRecords = 10;
   private static int minKills = 10;
   private static int minScore = 20;
   private static int minSpeed = 15;
   private static int stringCount = 5;
   private static int index0 = 0;
   private static int index1 = 1;
   private static int index2 = 2;
   private static int index3 = 3;
   private static int index4 = 4;
   /**
    * Equal to index0, so the name comes from the same slot as the first decoded string.
    */
   private static int index6 = 0;
   private static int nameIndex = 1;
   private static int prefixIndex = 2;
   private static int separatorIndex = 3;
   private static int suffixIndex = 4;
   /**
    * One key per string slot, each handed to StringDecoder in initStrings10.
    */
   private static int key0 = Integer.reverse(-1912889975);
   private static int key1 = Integer.reverse(1366995682);
   private static int key2 = Integer.rotateRight(2141999049, 219);
   private static int key3 = Integer.rotateRight(1183403102, 20);
   private static int key4 = Integer.rotateRight(-740980542, 237);

   @Override
   public String getDescription() {
      // When halted, the table may never have been filled, so null is returned instead of indexing
      // it.
      if(halted) {
         return null;
      }

      return strings9[nameIndex];
   }

   @Override
   public void handleChat(PacketFilter event) {
      // Every gate must pass; the first one that fails ends the call without flagging or changing
      // violations.
      if(!halted) {
         if(event.isPositionOrMove()) {
            if(!this.context.getPacketLog().isLatencyWindowOpen()) {
               if(this.context.getMovementTracker().getIndex3() >= minCount) {
                  if(this.context.getMovementTracker().getCount2() >= minLevel) {
                     if(!this.context.getMovementTracker().getCell().isLiquid()) {
                        if(!this.context.getMovementTracker().getCell().isEmpty()) {
                           if(!this.context.getMovementTracker().getCell().isLocked()) {
                              if(!this.context.getMovementTracker().isOnGround()) {
                                 if(this.context.getMovementTracker().getCount() >= minFallRecords) {
                                    if(!this.context.getMovementTracker().isPending()) {
                                       if(this.context.getMovementTracker().getAirTicks() != 0) {
                                          if(this.context.getMovementTracker().getLastY() >= minKills) {
                                             if(this.context.getEventLog().getTicksSinceDeath() >= minScore) {
                                                // Checking goes ahead only when the level computed
                                                // with maxDistance is zero or below.
                                                if(this.context.getMovementTracker().getState().getLevitationLevel(maxDistance) <= 0) {
                                                   if(this.context.getMovementTracker().getTag() >= minSpeed) {
                                                      MovementTracker movement = this.context.getMovementTracker();
                                                      float ratio = (float)movement.getRatio();
                                                      int index = movement.getIndex();
                                                      Map map;
                                                      // An index with no registered float is skipped
                                                      // entirely, with no flag and no decay.
                                                      if((map = Registry.getFloatsByIndex()).containsKey(index)) {
                                                         // Negative ratios, and radii below threshold on the
                                                         // next line, leave violations unchanged.
                                                         if(!(ratio < 0.0F)) {
                                                            if(!(movement.getRadius() < threshold)) {
                                                               float expected = (Float)map.get(index);
                                                               // any deviation from the registered value is flagged
                                                               if(ratio != expected) {
                                                                  // With index 3, ratio 0.5 and expected 0.42 the
                                                                  // message reads prefix, 3, separator, 0.5, suffix,
                                                                  // 0.42.
                                                                  StringBuilder builder = (new StringBuilder(strings9[prefixIndex])).append(index);
                                                                  this.flag(builder.append(strings9[separatorIndex]).append(ratio).append(strings9[suffixIndex]).append(expected).toString());
                                                                  // Punishment needs violations strictly above the
                                                                  // maximum, so reaching it exactly only flags.
                                                                  if(this.getViolations() > this.getMaxViolations()) {
                                                                     this.punish();
                                                                  }
                                                               } else {
                                                                  this.decreaseViolations(defaultValue);
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   public FallCheck(CheckContext context) {
      // strings9 is already filled here because the static initializer runs before any constructor
      // call.
      super(context, Category.MOVEMENT, strings9[index6], Priority.NORMAL, 1.0F);
      int mode = state;
      // modes 1 to 3 never leave the constructor
      if(mode == 1 || mode == 2 || mode == 3) {
         while(true) {
         }
      }
   }

   private static void initStrings10() {
      if(halted) {
         return;
      }

      int mode = state;
      // stringCount of five matches slots index0 to index4.
      String[] values = new String[stringCount];
      values[index0] = StringDecoder.decode("", key0);
      values[index1] = StringDecoder.decode("", key1);
      values[index2] = StringDecoder.decode("", key2);
      values[index3] = StringDecoder.decode("", key3);
      values[index4] = StringDecoder.decode("", key4);
      // The table is published only after all five slots are set, and before the mode check below.
      strings9 = values;
      // modes 1 and 2 never leave the initializer
      if(mode == 1 || mode == 2) {
         while(true) {
         }
      }
   }

   static {
      // Runs once when the class is initialized, before getDescription or the constructor can read
      // strings9.
      initStrings10();
   }
}
