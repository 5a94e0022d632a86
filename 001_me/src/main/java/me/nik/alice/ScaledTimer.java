/*
 * Scores horizontal movement against an allowance and flags when the score reaches it. On each
 * position or move packet from a player who is not exempt and who has reached the air-time and
 * speed thresholds, a scaled gap between horizontal distance and a weighted expectation is
 * compared with an allowance. That allowance is a base offset plus optional tracking and latency
 * terms. Reaching it records a violation and punishes once violations exceed the maximum;
 * otherwise violations decay. The static initializer fills the strings used for the name,
 * description and message before the constructor can read them.
 */
package me.nik.alice;

public class ScaledTimer extends BaseAbility {

   /**
    * These thresholds and scale factors are fixed at class load and only read afterwards in the
    * code shown here.
    */
   private static int   minHeight = Integer.reverse(-1610612736);
   private static int   minSpeed = Integer.reverse(1073741824);
   private static double horizontalScale = Double.longBitsToDouble(Long.reverse(26264254460L));
   private static double distanceScale = Double.longBitsToDouble(Long.reverse(6456360425798287874L));
   private static double baseOffset = Double.longBitsToDouble(Long.reverse(-8086719203415689220L));
   private static double minDelta = Double.longBitsToDouble(Long.reverse(10242L));
   private static double speedScale = Double.longBitsToDouble(Long.reverse(8706L));
   private static int   thresholdFlag = Integer.reverse(Integer.MIN_VALUE);
   private static int   fallbackFlag = (0 >>> 23 | 0 << -23) & -1;
   private static int   indexPrefix = 128 >>> 230 | 128 << -230;
   private static int   indexSeparator = (12 >>> 2 | 12 << ~2 + 1) & -1;
   private static double thresholdX = Double.longBitsToDouble(Long.reverse(-8692465744001674244L));
   private static double altSpeed = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
   private static double defaultSpeed = Double.longBitsToDouble(Long.reverse(3068L));
   private static int   stringCount = Integer.reverse(536870912);
   private static int   indexZero = 0 >>> 238 | 0 << ~238 + 1;
   private static int   keyIndexA = Integer.reverse(1744649601);
   private static int   indexOne = 16 >>> 228 | 16 << ~228 + 1;
   private static int   stringKey = 8234560 >>> 119 | 8234560 << -119;
   private static int   keyIndexC = Integer.reverse(1073741824);
   private static int   keyIndexB = Integer.reverse(-1020105279);
   private static int   keyIndexD = Integer.reverse(-1073741824);
   private static int   keyIndexE = Integer.reverse(1472116081);
   private static int   stringIndex = Integer.reverse(Integer.MIN_VALUE);
   /**
    * Stays null until initStrings assigns it. The constructor, getDescription and handleChat all
    * index into it.
    */
   private static String[] strings;
   private static int   indexName = Integer.reverse(0);
   private static float defaultSize = Float.intBitsToFloat(Integer.reverse(514));
   /**
    * All three methods read these public flags, and disabled set to true turns each method into a
    * no-op.
    */
   public static boolean disabled;
   public static int    phase;
   public static boolean debugMode;

   @Override
   public String getDescription() {
      boolean disabled=ScaledTimer.disabled;
      // Gives the entry at stringIndex while not disabled, otherwise null.
      if(!disabled && !disabled)return strings[stringIndex];
      else return null;
   }

   @Override
   public void handleChat(PacketFilter event) {
      boolean disabled=ScaledTimer.disabled;
      if(!disabled) {
         int localPhase=phase;
         if(!disabled) {
            boolean localDebug=debugMode;
            if(!disabled&&!disabled&&!disabled) {
               // Only movement packets are scored; other events leave violations unchanged.
               if(event.isPositionOrMove()) {
                  if(!disabled) {
                     // Exempt players get neither a flag nor a decay.
                     if(!context.getMoveCheck().isExempt()) {
                        // Both the air-tick and speed thresholds must be met, inclusive, before
                        // any scoring happens.
                        if(!disabled&&context.getMovementTracker().getAirTicks()>=minHeight) {
                           if(!disabled&&context.getMovementTracker().getSpeed()>=minSpeed) {
                              if(!disabled) {
                                 MovementTracker movement=context.getMovementTracker();
                                 // The expected horizontal amount is the tracker's weight times
                                 // horizontalScale.
                                 double weight=movement.getWeight()*horizontalScale;
                                 if(!disabled&&!disabled&&!disabled) {
                                    double radius=movement.getDeltaXZ();
                                    // Positive only when deltaXZ exceeds the expectation; a
                                    // smaller move gives a negative score that cannot reach a
                                    // non-negative allowance.
                                    double distanceFactor=(radius-weight)*distanceScale;
                                    if(!disabled&&!disabled&&!disabled) {
                                       // The allowance starts at baseOffset and only grows, by
                                       // minDelta when tracking applies and by the latency term
                                       // below.
                                       double additiveFactor=baseOffset;
                                       if(movement.shouldTrack()) {
                                          // with debugMode set this and the checks below end in a NullPointerException
                                          if(localDebug)throw null;
                                          additiveFactor+=minDelta;
                                       }
                                       VelocityTracker speedData=context.getPacketLog();
                                       if(speedData.isLatencyWindowOpen()) {
                                          // The absolute value makes the direction of the logged
                                          // horizontal speed irrelevant to how much it widens the
                                          // allowance.
                                          double speedFactor=Math.abs(speedData.getHorizontalSpeed())*speedScale;
                                          if(localDebug)throw null;
                                          additiveFactor+=speedFactor;
                                       }

                                       int resetFlag;
                                       // A score exactly equal to the allowance counts as reaching
                                       // it.
                                       if(distanceFactor>=additiveFactor) {
                                          resetFlag=thresholdFlag;
                                          if(localDebug)throw null;
                                       } else resetFlag=fallbackFlag;

                                       // A nonzero flag takes the violation branch; zero takes the
                                       // decay branch.
                                       if(resetFlag!=0) {
                                          // The message joins the prefix string, the score, the
                                          // separator string and the raw horizontal distance.
                                          flag(new StringBuilder(strings[indexPrefix]).append(distanceFactor).append(strings[indexSeparator]).append(radius).toString());
                                          // Punishment needs strictly more violations than the
                                          // maximum, and the return skips the rest of the handler.
                                          if(getViolations()>getMaxViolations()) {
                                             punish();
                                             return;
                                          }
                                       } else {
                                          double speed;
                                          // The decay amount depends on whether the horizontal
                                          // distance is above thresholdX, using altSpeed above it
                                          // and defaultSpeed otherwise.
                                          if(radius>thresholdX) {
                                             speed=altSpeed;
                                             if(localDebug)throw null;
                                          } else speed=defaultSpeed;
                                          decreaseViolations(speed);
                                       }
                                    }
                                 }
                              }
                           } else if(localPhase>=1&&localPhase<=14) {
                              // phases 1 to 14 never leave this loop
                              while(true) {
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

   public ScaledTimer(CheckContext ctx) {
      // Registers under the movement category with normal priority, using the name entry from
      // strings and defaultSize.
      super(ctx, Category.MOVEMENT, strings[indexName], Priority.NORMAL, defaultSize);
   }

   static {
      // Runs once when the class initializes, so strings is filled before any constructor call.
      initStrings();
   }

   /**
    * Builds the entries in a local array and assigns strings only after every entry is set.
    */
   private static void initStrings() {
      if(!disabled) {
         int phase = ScaledTimer.phase;
phaseLoop:
         {
            // With phase at 0, or above 3 through the default break, control goes straight to
            // building the array.
            if(phase != 0) {
               int state;
               switch(phase) {
               case 0:
                  state = 0;
                  break;
               case 1:
                  state = 1;
                  break;
               case 2:
                  state = 2;
                  break;
               case 3:
                  state = 2;
                  break;
               default:
                  break phaseLoop;
               }

               // phases 1 to 3 cycle through these states forever
               while(true) {
                  switch(state) {
                  case 0:
                     state = 1;
                     break;
                  case 1:
                     state = 2;
                     break;
                  default:
                     state = 0;
                  }
               }
            }
         }

         // Each entry comes from StringDecoder with its own key, and the slots are chosen by the
         // index fields.
         String[] temp = new String[stringCount];
         temp[indexZero] = StringDecoder.decode("",keyIndexA);
         temp[indexOne] = StringDecoder.decode("",stringKey);
         temp[keyIndexC] = StringDecoder.decode("",keyIndexB);
         temp[keyIndexD] = StringDecoder.decode("",keyIndexE);
         strings = temp;
      }
   }
}
