/*
 * Checks rotation on movement packets. handleChat reads the yaw and pitch deltas and accelerations
 * from the context's RotationTracker and marks each axis whose delta reaches a threshold while its
 * acceleration is positive yet near zero. A mark raises a buffer, which calls flag once it passes
 * its maximum, while moves with no mark drain it instead. Thresholds, indexes and the string table
 * are static fields built once in the static initializer. The constructor registers the check with
 * BaseAbility using one of those strings, and the disabled field gates initStrings, getDescription
 * and handleChat.
 */
package me.nik.alice;

public class PlayerMovement extends BaseAbility {

   private static String[] strings;
   private static int stringCount;
   private static float stopSpeed;
   private static int rangeIndex;
   public static int initState;
   private static int accelIndex;
   private static int jumpIndex;
   private static float minFallSpeed;
   private static int tagIndex;
   private static int unitIndex;
   private static int maxSpeedIndex;
   private static int wallIndex;
   private static double defaultStep;
   private static int zeroIndex;
   private static int zeroStringIndex;
   private static int slopeIndex;
   private static float baseFriction;
   private static int jumpTableIndex;
   private static int nameIndex;
   private static int heightIndex;
   private static int sepIndex;
   private static int defaultStringIndex;
   private static int zeroIndex2;
   public static boolean disabled;
   private static double stopThreshold;
   private static int gravityIndex;
   private static int launchIndex;
   private static int velocityIndex;
   private static int counterIndex;
   private static int prefixIndex;
   public static boolean debugFlag;
   private static int groundIndex;

   static {
      // Each constant comes from a literal by bit reversal or paired shifts. stopThreshold and
      // defaultStep use the same expression, as do unitIndex and accelIndex, so each pair holds
      // equal values.
      baseFriction = Float.intBitsToFloat(8256 >>> 79 | 8256 << -79 & -1);
      nameIndex = Integer.reverse(-2147483648);
      stopThreshold = Double.longBitsToDouble(Long.reverse(1020L));
      minFallSpeed = Float.intBitsToFloat(Integer.reverse(1282));
      groundIndex = 16777216 >>> 24 | 16777216 << ~24 + 1 & -1;
      zeroIndex = Integer.reverse(0);
      stopSpeed = Float.intBitsToFloat(-2126512128 >>> 1 | -2126512128 << ~1 + 1 & -1);
      wallIndex = 64 >>> 230 | 64 << ~230 + 1 & -1;
      zeroIndex2 = Integer.reverse(0);
      prefixIndex = 1 >>> 159 | 1 << -159;
      unitIndex = Integer.reverse(-1073741824);
      jumpTableIndex = Integer.reverse(536870912);
      sepIndex = 163840 >>> 207 | 163840 << ~207 + 1;
      defaultStep = Double.longBitsToDouble(Long.reverse(1020L));
      stringCount = 384 >>> 70 | 384 << -70;
      zeroStringIndex = 0 >>> 19 | 0 << -19 & -1;
      tagIndex = 589523768 >>> 86 | 589523768 << -86;
      gravityIndex = 16 >>> 4 | 16 << ~4 + 1 & -1;
      launchIndex = Integer.reverse(-1133398631);
      heightIndex = 2048 >>> 138 | 2048 << -138 & -1;
      velocityIndex = Integer.reverse(1789464971);
      accelIndex = Integer.reverse(-1073741824);
      maxSpeedIndex = Integer.reverse(1971343170);
      jumpIndex = 524288 >>> 177 | 524288 << -177 & -1;
      slopeIndex = -204125366 >>> 84 | -204125366 << ~84 + 1 & -1;
      counterIndex = 5120 >>> 106 | 5120 << -106;
      rangeIndex = -1375525317 >>> 33 | -1375525317 << ~33 + 1;
      // initStrings reads stringCount and the slot and key indexes, so it must run after they are
      // assigned; defaultStringIndex, set afterwards, is read only by the constructor.
      initStrings();

      // Shifting zero gives 0, so the constructor uses the entry stored at zeroStringIndex, which
      // is also 0.
      defaultStringIndex = 0 >>> 65 | 0 << -65 & -1;
   }

   public PlayerMovement(CheckContext context) {
      // Reads the static table, so strings must already have been filled by the static
      // initializer.
      super(context, Category.COMBAT, strings[defaultStringIndex], Priority.NORMAL, baseFriction);
      int state = initState;
      // The states 1 to 3 never leave this switch
      if(state != 0) {
         switch(state) {
         case 1:
         case 2:
         case 3:
            while(true) {
            }
         default:
            break;
         }
      }
   }

   // Fills the string table from its encoded entries
   private static void initStrings() {
      boolean off = disabled;
      if(off) {
         return;
      }

      // Slots not assigned below stay null, so every index used into strings must be one of the
      // six written here.
      String[] table = new String[stringCount];
      table[zeroStringIndex] = StringDecoder.decode("", tagIndex);
      table[gravityIndex] = StringDecoder.decode("", launchIndex);
      table[heightIndex] = StringDecoder.decode("", velocityIndex);
      table[accelIndex] = StringDecoder.decode("", maxSpeedIndex);
      table[jumpIndex] = StringDecoder.decode("", slopeIndex);
      table[counterIndex] = StringDecoder.decode("", rangeIndex);
      strings = table;
   }

   @Override
   public String getDescription() {
      // While disabled this returns null rather than a table entry.
      return disabled?null:strings[nameIndex];
   }

   @Override
   public void handleChat(PacketFilter event) {
      // The flag is read once into a local, so the whole call sees one value even if the field
      // changes meanwhile.
      boolean off = disabled;
      if(!off && !off) {
         int state = initState;
         if(!off && !off && !off) {
            boolean debug = debugFlag;
            // Packets that are not position or move updates fall through without touching the
            // buffer.
            if(!off && event.isPositionOrMove()) {
               // Exempt moves, and those whose squared distance is at most stopThreshold, are
               // skipped entirely, neither raising nor draining the buffer.
               if(!off && !off && !this.context.getMoveCheck().isExempt() && !off && !off && !(this.context.getTimer().getDistanceSquared() <= stopThreshold)) {
                  if(off) {
                     return;
                  }

                  RotationTracker rotation = this.context.getRules();
                  float deltaYaw = rotation.getYawDelta();
                  if(!off && !off && !off) {
                     float deltaPitch = rotation.getPitchDelta();
                     if(!off && !off && !off) {
                        float yawStep = rotation.getYawAccel();
                        if(!off) {
                           if(off) {
                              return;
                           }

                           float pitchStep = rotation.getPitchAccel();
                           if(!off && !off && !off) {
                              int yawFlag;
                              label80: {
                                 // For example, a yawStep of 0 fails the greater-than-zero test,
                                 // so yawFlag becomes zeroIndex whatever deltaYaw is. Only a
                                 // positive step that TimeUtil reports as near zero, with deltaYaw
                                 // at least minFallSpeed, sets groundIndex.
                                 if(deltaYaw >= minFallSpeed) {
                                    if(off) {
                                       return;
                                    }

                                    if(TimeUtil.isNearZero(Float.valueOf(yawStep))) {
                                       if(off) {
                                          return;
                                       }

                                       if(yawStep > 0.0F) {
                                          if(off) {
                                             return;
                                          }

                                          yawFlag = groundIndex;
                                          // With debugFlag set, a yaw match throws a
                                          // NullPointerException instead of continuing to the
                                          // buffer update.
                                          if(!debug) {
                                             break label80;
                                          }

                                          throw null;
                                       }
                                    }
                                 }

                                 yawFlag = zeroIndex;
                              }

                              // Pitch follows the same test as yaw, using stopSpeed as its delta
                              // threshold.
                              boolean pitchMatch = deltaPitch >= stopSpeed && TimeUtil.isNearZero(Float.valueOf(pitchStep)) && pitchStep > 0.0F;
                              int pitchFlag;
                              if(pitchMatch && !off) {
                                 if(off) {
                                    return;
                                 }

                                 pitchFlag = wallIndex;
                                 if(debug) {
                                    throw null;
                                 }
                              } else {
                                 pitchFlag = zeroIndex2;
                              }

                              // A match on either axis adds to the buffer, with a message joining
                              // the four values by table strings. flag runs only when the buffer
                              // is strictly above the maximum, and the return skips the decrease
                              // below.
                              if(yawFlag != 0 || pitchFlag != 0) {
                                 this.increaseBuffer(strings[prefixIndex] + deltaYaw + strings[unitIndex] + yawStep + strings[jumpTableIndex] + deltaPitch + strings[sepIndex] + pitchStep);
                                 if(this.getBuffer() > this.getMaxBuffer()) {
                                    if(off) {
                                       return;
                                    }

                                    this.flag();
                                 }

                                 return;
                              }

                              // Reached only when neither axis matched, so the buffer drops by
                              // defaultStep, a value equal to stopThreshold.
                              this.decreaseBuffer(defaultStep);
                           }
                        }
                     }
                  }
               }

               if(!off) {
                  return;
               }
            }
         }
      }

   }
}
