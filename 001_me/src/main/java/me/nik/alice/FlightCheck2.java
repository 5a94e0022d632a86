/*
 * Checks each position or move packet for horizontal movement that goes past a computed allowance,
 * and drives a buffer that ends in flag() once it passes the maximum. handleChat first passes a
 * chain of gates: packet type, elapsed time, flight permission, ticks existed, trident, time since
 * velocity and move-check ticks. It then builds an X limit from the tracked speed, the X velocity
 * offset, constant offsets and jump and speed amplifier bonuses, and a Z limit from the measured Z
 * delta plus offsets. An overrun on either axis with stable velocity logs a debug line and raises
 * the buffer once or twice; otherwise the buffer drops by thresholdValue. All tuning values and
 * the message table are static, set once during class initialization and shared by every instance,
 * which the constructor and getDescription rely on.
 */
package me.nik.alice;

import org.bukkit.entity.Player;

import unnamed.AccessDeniedError;

/**
 * Each instance checks one player through its context, while every threshold and message is static
 * and shared; the buffer it raises and lowers is reached through the inherited increaseBuffer,
 * decreaseBuffer and getMaxBuffer calls.
 */
public class FlightCheck2 extends BaseAbility {
   /**
    * Slot in messages that starts the debug line when a movement is flagged.
    */
   private static int logIndexA;
   /**
    * Slot in messages appended after limitX in the debug line, just before deltaZ.
    */
   private static int logIndexB;
   /**
    * Lower bound on the listener's ticks-existed count; while the count is below it, handleChat
    * returns before any limit work.
    */
   private static int minLevel;
   public static int flagCount;
   /**
    * Added to the Z limit once per level of the speed amplifier found over zEffectWindow, so a
    * level of 2 adds twice this value.
    */
   private static double zPerLevel;
   /**
    * Copied once per call into the local bypass, which the flagged and increment branches of
    * handleChat test.
    */
   public static boolean bypassEnabled;
   /**
    * Added to limitX when the jump amplifier over xEffectWindow is above zero, before any speed
    * bonus is added.
    */
   private static double flightBonusX;
   /**
    * Float handed to the BaseAbility constructor as its last argument, after Priority.NORMAL.
    */
   private static float checkPriority;
   /**
    * Slot that receives the first string built in initMessages.
    */
   private static int zeroIndex;
   /**
    * Amount handed to decreaseBuffer for each movement that passes every gate but is not flagged,
    * so it sets how fast the buffer drains.
    */
   private static double thresholdValue;
   /**
    * Used as a slot index: the debug line appends messages[suffixIndex] between deltaX and limitX.
    * It is built from the same expression as kickIndex, so both name one slot.
    */
   private static int suffixIndex;
   /**
    * Constant added to speed plus the X velocity offset to form the base X limit.
    */
   private static double baseOffset;
   /**
    * Key passed to StringDecoder.decode for the string stored at noticeIndex.
    */
   private static int lastMessageIndex;
   /**
    * Lower bound on the time since the last velocity, compared with the millisecond value in
    * handleChat; it comes from the same literal as graceTime, so the two are equal.
    */
   private static long minTimeMs;
   /**
    * Slot whose string becomes the check name passed to the BaseAbility constructor.
    */
   private static int nameIndex = 0 >>> 74 | 0 << -74;
   /**
    * Slot that receives the string decoded with the key punishIndex.
    */
   private static int warnIndex;
   /**
    * Added to limitX once per level of the speed amplifier found over xEffectWindow.
    */
   private static double speedPerLevel;
   /**
    * Value that velocity.getSequence() must equal for a flagged movement to earn the extra buffer
    * increase.
    */
   private static int expectedState;
   /**
    * Assigned to flagState when either axis overruns with stable velocity; the logging and
    * buffer-raising branch runs whenever flagState is nonzero.
    */
   private static int flaggedValue;
   /**
    * Window passed to getSpeedAmplifier for the Z bonus; it comes from the same literal as
    * xEffectWindow.
    */
   private static long zEffectWindow;
   /**
    * Whatever the name, this bounds the move check's tick count: when currentState.getTicks() is
    * below it, handleChat returns without touching the buffer.
    */
   private static int minFoodLevel;
   /**
    * Key for the string decoded into the zeroIndex slot.
    */
   private static int setbackIndex;
   /**
    * Slot that receives the string decoded with logIndexC; equal to suffixIndex, so this string is
    * the one used between deltaX and limitX in the debug line.
    */
   private static int kickIndex;
   /**
    * Key for the string decoded into the alertIndex slot.
    */
   private static int banIndex;
   /**
    * Lower bound on context.getElapsed() before the check does any work.
    */
   private static long graceTime;
   /**
    * Value given to incrementState when no extra buffer increase applies; any nonzero increment
    * triggers one more increaseBuffer call.
    */
   private static int noIncrementValue;
   /**
    * Slot appended between deltaZ and finalLimitZ in the debug line.
    */
   private static int separatorIndex;
   /**
    * When true at the start of handleChat, the method returns before reading anything else, and
    * getDescription returns null instead of a string.
    */
   public static boolean disabled;
   private static int effectFlag;
   /**
    * Assigned to flagState on the not-flagged path; the buffer decreases whenever flagState is
    * zero.
    */
   private static int unflaggedValue;
   /**
    * Whatever the name, this is added to limitX as a second jump bonus after the speed bonus; it
    * comes from the same literal as baseOffsetZ.
    */
   private static double bonusY;
   /**
    * Slot that receives the string decoded with the key banIndex.
    */
   private static int alertIndex;
   /**
    * Key for the string decoded into the firstMessageIndex slot.
    */
   private static int timeoutIndex;
   /**
    * Slot whose string getDescription returns.
    */
   private static int nameMessageIndex;
   /**
    * Chosen as incrementState when the velocity sequence matches expectedState and the movement is
    * flagged.
    */
   private static int incrementValue;
   /**
    * Slot that receives the string decoded with the key lastMessageIndex.
    */
   private static int noticeIndex;
   /**
    * Window passed to both getJumpAmplifier and the X getSpeedAmplifier lookup.
    */
   private static long xEffectWindow;
   /**
    * Key for the string decoded into the warnIndex slot.
    */
   private static int punishIndex;
   /**
    * Slot that receives the string decoded with the key timeoutIndex.
    */
   private static int firstMessageIndex;
   /**
    * Constant added to the Z limit after any speed bonus.
    */
   private static double baseOffsetZ;
   /**
    * Length of the messages array; every slot written in initMessages and read elsewhere must lie
    * below it.
    */
   private static int messageCount;
   /**
    * Table of strings assigned once by initMessages and only read afterwards; it stays null until
    * that assignment.
    */
   private static String[] messages;
   /**
    * Key for the string decoded into the kickIndex slot.
    */
   private static int logIndexC;

   static {
      // Each constant here is rebuilt from a literal with the same few operations. For an int x, x
      // >>> n | x << -n rotates x right by n mod 32 bits, ~n + 1 equals -n, and & ~0 changes
      // nothing. Integer.reverse and Long.reverse flip the bit order, and Float.intBitsToFloat and
      // Double.longBitsToDouble read the bits as a float or double. Changing a threshold means
      // supplying a literal that these steps turn into the wanted value.
      checkPriority = Float.intBitsToFloat(671088656 >>> 134 | 671088656 << ~134 + 1);
      nameMessageIndex = (536870912 >>> 125 | 536870912 << ~125 + 1) & ~0;
      // graceTime and minTimeMs come from one long literal, so they always hold the same value.
      graceTime = Long.reverse(1281274093986906112L);
      minLevel = Integer.reverse(1006632960);
      minTimeMs = Long.reverse(1281274093986906112L);
      minFoodLevel = (20971520 >>> 83 | 20971520 << ~83 + 1) & ~0;
      effectFlag = (16777216 >>> 86 | 16777216 << -86) & ~0;
      // Double constants pass through Long.reverse before their bits are read as a double.
      baseOffset = Double.longBitsToDouble(Long.reverse(-3689348814741910532L));
      flightBonusX = Double.longBitsToDouble(Long.reverse(7378697629483822076L));
      // xEffectWindow and zEffectWindow share one literal, as do baseOffsetZ and bonusY below.
      xEffectWindow = Long.reverse(855683929200394240L);
      speedPerLevel = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
      zEffectWindow = Long.reverse(855683929200394240L);
      zPerLevel = Double.longBitsToDouble(Long.reverse(-7765629334444556804L));
      baseOffsetZ = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
      bonusY = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
      flaggedValue = (524288 >>> 147 | 524288 << ~147 + 1) & ~0;
      unflaggedValue = Integer.reverse(0);
      expectedState = Integer.MIN_VALUE >>> 191 | Integer.MIN_VALUE << -191;
      incrementValue = Integer.reverse(Integer.MIN_VALUE);
      noIncrementValue = 0 >>> 106 | 0 << -106;
      logIndexA = Integer.reverse(1073741824);
      // suffixIndex and kickIndex use the same expression, so they point at the same slot.
      suffixIndex = Integer.reverse(-1073741824);
      logIndexB = 4194304 >>> 244 | 4194304 << -244;
      separatorIndex = 160 >>> 37 | 160 << ~37 + 1;
      thresholdValue = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
      messageCount = 6291456 >>> 20 | 6291456 << -20;
      zeroIndex = 0 >>> 135 | 0 << ~135 + 1;
      setbackIndex = -1558072106 >>> 156 | -1558072106 << -156;
      firstMessageIndex = 32768 >>> 15 | 32768 << ~15 + 1;
      timeoutIndex = -1431490230 >>> 247 | -1431490230 << ~247 + 1;
      warnIndex = 67108864 >>> 153 | 67108864 << -153;
      punishIndex = -1084059473 >>> 242 | -1084059473 << -242;
      kickIndex = Integer.reverse(-1073741824);
      logIndexC = Integer.reverse(654940759);
      alertIndex = Integer.reverse(536870912);
      banIndex = Integer.reverse(1408466252);
      noticeIndex = Integer.reverse(-1610612736);
      lastMessageIndex = -306377790 >>> 27 | -306377790 << -27;
      // Called last so that every slot and key field it reads already holds its value; an earlier
      // call would read default zeros for fields not yet assigned.
      initMessages();
   }

   /**
    * Runs the check for one packet. A gate that fails ends the call with no buffer change; only a
    * packet that passes every gate either raises the buffer, possibly flagging, or lowers it by
    * thresholdValue.
    */
   @Override
   public void handleChat(PacketFilter event) {
      // This local hides the field, so every later disabled test in the method reads the value
      // captured here; a change to the field during the call is not seen.
      boolean disabled = FlightCheck2.disabled;
      if (!disabled) {
         int flagCount = FlightCheck2.flagCount;
         if (!disabled) {
            boolean bypassFlag;
            // Each try here and below catches AccessDeniedError, calls report() on it and rethrows
            // the same error, so the error still reaches the caller after being reported.
            try {
               bypassFlag = FlightCheck2.bypassEnabled;
            } catch (AccessDeniedError error) {
               error.report();
               throw error;
            }
            // bypass is fixed for the whole call, just like disabled.
            boolean bypass = bypassFlag;
            if (!disabled && !disabled) {
               try {
                  if (disabled) {
                     return;
                  }
               } catch (AccessDeniedError error) {
                  error.report();
                  throw error;
               }
               boolean valid;
               try {
                  // Only position or move packets go on; any other packet falls through to the
                  // final return.
                  valid = event.isPositionOrMove();
               } catch (AccessDeniedError error) {
                  error.report();
                  throw error;
               }
               checks: {
                  if (valid) {
                     if (disabled || disabled) {
                        return;
                     }
                     // Until the context's elapsed value reaches graceTime, the call ends with no
                     // buffer change.
                     if (context.getElapsed() >= graceTime) {
                        try {
                           if (disabled || disabled) {
                              return;
                           }
                        } catch (AccessDeniedError error) {
                           error.report();
                           throw error;
                        }
                        CheckContext playerContext = context;
                        Player player;
                        try {
                           player = playerContext.getPlayer();
                        } catch (AccessDeniedError error) {
                           error.report();
                           throw error;
                        }
                        boolean allowFlight;
                        try {
                           allowFlight = player.getAllowFlight();
                        } catch (AccessDeniedError error) {
                           error.report();
                           throw error;
                        }
                        // A player allowed to fly is not checked; the call falls through to the
                        // end and returns.
                        if (!allowFlight) {
                           try {
                              if (disabled || disabled) {
                                 return;
                              }
                           } catch (AccessDeniedError error) {
                              error.report();
                              throw error;
                           }
                           CheckContext stateContext = context;
                           CheckData2 state;
                           try {
                              state = stateContext.getListener();
                           } catch (AccessDeniedError error) {
                              error.report();
                              throw error;
                           }
                           // A player whose ticks-existed count is still below minLevel is
                           // skipped.
                           if (state.getTicksExisted() >= minLevel) {
                              try {
                                 if (disabled || disabled) {
                                    return;
                                 }
                              } catch (AccessDeniedError error) {
                                 error.report();
                                 throw error;
                              }
                              // Holding a trident, as EnchantUtil reports it, skips the check.
                              if (!EnchantUtil.isHoldingTrident(context.getPlayer())) {
                                 try {
                                    if (disabled || disabled) {
                                       return;
                                    }
                                 } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                 }
                                 // Movement packets since the last velocity, at 50 ms each: the limit is in ms.
                                 long ticksSince = context.getPacketLog().getVelocityTicks() * 50L;
                                 int timeComparison;
                                 try {
                                    long minTime = minTimeMs;
                                    // Three-way compare giving -1 below, 0 equal and 1 above. For
                                    // example, 3 velocity ticks give 150 ms, so any minTimeMs
                                    // above 150 yields -1.
                                    timeComparison = ticksSince < minTime ? -1 : ticksSince == minTime ? 0 : 1;
                                 } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                 }
                                 try {
                                    // Too soon after velocity, break checks jumps past the whole
                                    // check, so the call returns with no buffer change, unlike an
                                    // unflagged movement, which drains the buffer.
                                    if (timeComparison < 0) {
                                       break checks;
                                    }
                                 } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                 }
                                 if (disabled || disabled) {
                                    return;
                                 }
                                 BlockSnapshot currentState = context.getMoveCheck();
                                 int moveTicks;
                                 try {
                                    moveTicks = currentState.getTicks();
                                 } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                 }
                                 // Below minFoodLevel ticks this branch is skipped and control
                                 // reaches the guard and return further down, again with no buffer
                                 // change.
                                 if (moveTicks >= minFoodLevel) {
                                    if (!disabled) {
                                       MovementTracker movement = context.getMovementTracker();
                                       if (!disabled && !disabled) {
                                          try {
                                             if (disabled) {
                                                return;
                                             }
                                          } catch (AccessDeniedError error) {
                                             error.report();
                                             throw error;
                                          }
                                          VelocityTracker velocity = context.getPacketLog();
                                          try {
                                             if (disabled || disabled || disabled) {
                                                return;
                                             }
                                          } catch (AccessDeniedError error) {
                                             error.report();
                                             throw error;
                                          }
                                          CheckContext effectContext = context;
                                          BlockRateTracker effects;
                                          try {
                                             effects = effectContext.getMovementTracker().getState();
                                          } catch (AccessDeniedError error) {
                                             error.report();
                                             throw error;
                                          }
                                          // effectActive controls both jump bonuses on limitX,
                                          // flightBonusX and later bonusY; the jump level itself
                                          // is never multiplied in.
                                          boolean effectActive = effects.getJumpAmplifier(xEffectWindow) > 0;
                                          try {
                                             if (disabled || disabled || disabled) {
                                                return;
                                             }
                                          } catch (AccessDeniedError error) {
                                             error.report();
                                             throw error;
                                          }
                                          double rawX = movement.getDeltaX();
                                          double absX;
                                          try {
                                             // Absolute values make the test ignore direction, so
                                             // a delta of -0.5 is judged as 0.5.
                                             absX = Math.abs(rawX);
                                          } catch (AccessDeniedError error) {
                                             error.report();
                                             throw error;
                                          }
                                          double deltaX = absX;
                                          if (!disabled && !disabled && !disabled) {
                                             double deltaZ = Math.abs(movement.getDeltaZ());
                                             if (!disabled && !disabled && !disabled) {
                                                double baseSpeed;
                                                double speedWithVelocity;
                                                // Base X limit = getSpeed2() + X velocity offset +
                                                // baseOffset. For example, a speed of 0.28 and an
                                                // offset of 0.05 give 0.33 + baseOffset before any
                                                // bonus.
                                                double limitX = (speedWithVelocity = (baseSpeed = movement.getSpeed2()) + velocity.getXOffset()) + baseOffset;
                                                if (!disabled && !disabled && !disabled) {
                                                   if (effectActive) {
                                                      try {
                                                         if (disabled || disabled) {
                                                            return;
                                                         }
                                                      } catch (AccessDeniedError error) {
                                                         error.report();
                                                         throw error;
                                                      }
                                                      limitX += flightBonusX;
                                                      if (disabled) {
                                                         return;
                                                      }
                                                      try {
                                                         if (disabled) {
                                                            return;
                                                         }
                                                      } catch (AccessDeniedError error) {
                                                         error.report();
                                                         throw error;
                                                      }
                                                   }
                                                   if (!disabled) {
                                                      BlockRateTracker effectTracker = movement.getState();
                                                      long xWindow;
                                                      try {
                                                         xWindow = xEffectWindow;
                                                      } catch (AccessDeniedError error) {
                                                         error.report();
                                                         throw error;
                                                      }
                                                      int xLevel;
                                                      // Each speed level raises limitX by speedPerLevel,
                                                      // while a level of 0 or less adds nothing; with
                                                      // level 2, limitX grows by 2 * speedPerLevel.
                                                      if ((xLevel = effectTracker.getSpeedAmplifier(xWindow)) > 0) {
                                                         if (disabled || disabled) {
                                                            return;
                                                         }
                                                         limitX += speedPerLevel * xLevel;
                                                         try {
                                                            if (disabled || disabled) {
                                                               return;
                                                            }
                                                         } catch (AccessDeniedError error) {
                                                            error.report();
                                                            throw error;
                                                         }
                                                      }
                                                      if (!disabled) {
                                                         double limitZ;
                                                         try {
                                                            // limitZ starts from the measured deltaZ, not from a
                                                            // speed, so finalLimitZ is deltaZ plus the Z speed
                                                            // bonus, baseOffsetZ and the Z velocity offset.
                                                            // Rounding aside, deltaZ can exceed it only when
                                                            // those three sum below zero.
                                                            limitZ = deltaZ;
                                                         } catch (AccessDeniedError error) {
                                                            error.report();
                                                            throw error;
                                                         }
                                                         if (!disabled && !disabled && !disabled) {
                                                            int zLevel;
                                                            if ((zLevel = movement.getState().getSpeedAmplifier(zEffectWindow)) > 0) {
                                                               try {
                                                                  if (disabled || disabled) {
                                                                     return;
                                                                  }
                                                               } catch (AccessDeniedError error) {
                                                                  error.report();
                                                                  throw error;
                                                               }
                                                               limitZ += zPerLevel * zLevel;
                                                               if (disabled || disabled) {
                                                                  return;
                                                               }
                                                            }
                                                            if (!disabled) {
                                                               double offsetLimitZ = limitZ + baseOffsetZ;
                                                               try {
                                                                  if (disabled || disabled || disabled) {
                                                                     return;
                                                                  }
                                                               } catch (AccessDeniedError error) {
                                                                  error.report();
                                                                  throw error;
                                                               }
                                                               if (effectActive) {
                                                                  try {
                                                                     if (disabled || disabled) {
                                                                        return;
                                                                     }
                                                                  } catch (AccessDeniedError error) {
                                                                     error.report();
                                                                     throw error;
                                                                  }
                                                                  // The second jump bonus also goes to limitX, not to
                                                                  // the Z limit, so with effectActive limitX gains
                                                                  // flightBonusX + bonusY in all.
                                                                  limitX += bonusY;
                                                                  if (disabled || disabled) {
                                                                     return;
                                                                  }
                                                               }
                                                               if (!disabled) {
                                                                  // The Z velocity offset is added last, after
                                                                  // baseOffsetZ.
                                                                  double finalLimitZ = offsetLimitZ + velocity.getZOffset();
                                                                  if (!disabled) {
                                                                     try {
                                                                        if (disabled || disabled) {
                                                                           return;
                                                                        }
                                                                     } catch (AccessDeniedError error) {
                                                                        error.report();
                                                                        throw error;
                                                                     }
                                                                     int xComparison;
                                                                     try {
                                                                        // Equal values give 0, so a deltaX exactly at limitX
                                                                        // is not an overrun.
                                                                        xComparison = deltaX > limitX ? 1 : deltaX == limitX ? 0 : -1;
                                                                     } catch (AccessDeniedError error) {
                                                                        error.report();
                                                                        throw error;
                                                                     }
                                                                     int flagState;
                                                                     decided: {
                                                                        notFlagged: {
                                                                           // An X overrun skips the Z test; with no X overrun,
                                                                           // the Z test decides. Either overrun still needs
                                                                           // velocity.isStable(), and unstable velocity counts
                                                                           // as not flagged, which drains the buffer.
                                                                           if (xComparison <= 0) {
                                                                              if (disabled || disabled) {
                                                                                 return;
                                                                              }
                                                                              if (!(deltaZ > finalLimitZ)) {
                                                                                 break notFlagged;
                                                                              }
                                                                              try {
                                                                                 if (disabled || disabled) {
                                                                                    return;
                                                                                 }
                                                                              } catch (AccessDeniedError error) {
                                                                                 error.report();
                                                                                 throw error;
                                                                              }
                                                                           }
                                                                           if (!disabled) {
                                                                              boolean stable = velocity.isStable();
                                                                              try {
                                                                                 if (!stable) {
                                                                                    break notFlagged;
                                                                                 }
                                                                              } catch (AccessDeniedError error) {
                                                                                 error.report();
                                                                                 throw error;
                                                                              }
                                                                              if (!disabled && !disabled) {
                                                                                 // Both conditions are met, so the movement is marked
                                                                                 // flagged.
                                                                                 flagState = flaggedValue;
                                                                                 if (bypass) {
                                                                                    try {
                                                                                       throw null;
                                                                                    } catch (AccessDeniedError error) {
                                                                                       error.report();
                                                                                       throw error;
                                                                                    }
                                                                                 }
                                                                                 break decided;
                                                                              }
                                                                           }
                                                                           return;
                                                                        }
                                                                        try {
                                                                           // Reached when neither axis overruns or velocity is
                                                                           // not stable.
                                                                           flagState = unflaggedValue;
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                     }
                                                                     int flagged = flagState;
                                                                     int velocityState = velocity.getSequence();
                                                                     int expected;
                                                                     try {
                                                                        expected = expectedState;
                                                                     } catch (AccessDeniedError error) {
                                                                        error.report();
                                                                        throw error;
                                                                     }
                                                                     int incrementState;
                                                                     incrementDecided: {
                                                                        noIncrement: {
                                                                           try {
                                                                              // The extra increase needs both a matching velocity
                                                                              // sequence and a flagged movement; any other case
                                                                              // gets noIncrementValue.
                                                                              if (velocityState != expected || flagged == 0) {
                                                                                 break noIncrement;
                                                                              }
                                                                           } catch (AccessDeniedError error) {
                                                                              error.report();
                                                                              throw error;
                                                                           }
                                                                           incrementState = incrementValue;
                                                                           try {
                                                                              if (!bypass) {
                                                                                 break incrementDecided;
                                                                              }
                                                                           } catch (AccessDeniedError error) {
                                                                              error.report();
                                                                              throw error;
                                                                           }
                                                                           throw null;
                                                                        }
                                                                        try {
                                                                           incrementState = noIncrementValue;
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                     }
                                                                     int increment = incrementState;
                                                                     // A nonzero flagState raises the buffer, while zero
                                                                     // lowers it by thresholdValue.
                                                                     if (flagged != 0) {
                                                                        String[] prefixMessages = messages;
                                                                        int prefixIndex;
                                                                        try {
                                                                           prefixIndex = logIndexA;
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                        // The debug line is messages[logIndexA], deltaX,
                                                                        // messages[suffixIndex], limitX,
                                                                        // messages[logIndexB], deltaZ,
                                                                        // messages[separatorIndex], finalLimitZ, in that
                                                                        // order, with each double in Java's default text
                                                                        // form.
                                                                        String prefix = prefixMessages[prefixIndex];
                                                                        StringBuilder builder;
                                                                        try {
                                                                           builder = new StringBuilder(prefix);
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                        StringBuilder withDeltaX;
                                                                        try {
                                                                           withDeltaX = builder.append(deltaX);
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                        String[] suffixMessages = messages;
                                                                        int suffixSlot;
                                                                        try {
                                                                           suffixSlot = suffixIndex;
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                        String suffix;
                                                                        try {
                                                                           suffix = suffixMessages[suffixSlot];
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                        StringBuilder withSuffix = withDeltaX.append(suffix);
                                                                        double xLimit = limitX;
                                                                        StringBuilder withLimitX;
                                                                        try {
                                                                           withLimitX = withSuffix.append(xLimit);
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                        String[] zMessages;
                                                                        try {
                                                                           zMessages = messages;
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                        // debug gets the full line before the buffer
                                                                        // changes, so every flagged movement is logged even
                                                                        // when it does not lead to flag().
                                                                        debug(withLimitX.append(zMessages[logIndexB]).append(deltaZ)
                                                                                .append(messages[separatorIndex]).append(finalLimitZ)
                                                                                .toString());
                                                                        // A nonzero increment adds one extra increaseBuffer
                                                                        // call before the call whose result is compared, so
                                                                        // a matching sequence raises the buffer two steps
                                                                        // instead of one.
                                                                        if (increment != 0) {
                                                                           increaseBuffer();
                                                                        }
                                                                        // Only the value returned by this call is compared
                                                                        // with getMaxBuffer().
                                                                        float buffer = increaseBuffer();
                                                                        int bufferComparison;
                                                                        try {
                                                                           float maxBuffer = getMaxBuffer();
                                                                           bufferComparison = buffer > maxBuffer ? 1 : buffer == maxBuffer ? 0 : -1;
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                        // flag() runs only when the buffer is strictly above
                                                                        // the maximum, since being equal is not enough, and
                                                                        // the call returns right after flagging.
                                                                        if (bufferComparison > 0) {
                                                                           try {
                                                                              flag();
                                                                              return;
                                                                           } catch (AccessDeniedError error) {
                                                                              error.report();
                                                                              throw error;
                                                                           }
                                                                        }
                                                                     } else {
                                                                        // A movement that passed every gate without being
                                                                        // flagged lowers the buffer by thresholdValue.
                                                                        double decay = thresholdValue;
                                                                        try {
                                                                           decreaseBuffer(decay);
                                                                        } catch (AccessDeniedError error) {
                                                                           error.report();
                                                                           throw error;
                                                                        }
                                                                     }
                                                                     return;
                                                                  }
                                                                  return;
                                                               }
                                                            }
                                                            return;
                                                         }
                                                      }
                                                      return;
                                                   }
                                                }
                                                return;
                                             }
                                          }
                                          return;
                                       }
                                    }
                                    return;
                                 }
                                 if (disabled || disabled) {
                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
               // Gates left through break checks, and packets that failed an earlier gate, end
               // here with no buffer change.
               if (!disabled) {
                  return;
               }
            }
         }
      }
   }

   // Decodes the message table once when the class is loaded.
   private static void initMessages() {
      // Copies the field as handleChat does. The static block never assigns disabled, so during
      // class initialization it holds its default false and the table is built.
      boolean disabled = FlightCheck2.disabled;
      if (!disabled) {
         int flagCount = FlightCheck2.flagCount;
         try {
            if (disabled) {
               return;
            }
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }
         boolean bypassFlag = FlightCheck2.bypassEnabled;
         try {
            if (disabled || disabled) {
               return;
            }
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }
         // Every slot written below must be below messageCount, or the store throws
         // ArrayIndexOutOfBoundsException and class initialization fails.
         String[] decoded = new String[messageCount];
         // Each store pairs a slot field with a key field: zeroIndex with setbackIndex,
         // firstMessageIndex with timeoutIndex, warnIndex with punishIndex, kickIndex with
         // logIndexC, alertIndex with banIndex and noticeIndex with lastMessageIndex.
         decoded[zeroIndex] = StringDecoder.decode("", setbackIndex);
         int secondSlot = firstMessageIndex;
         int secondKey = timeoutIndex;
         String second;
         try {
            second = StringDecoder.decode("",
                    secondKey);
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }
         try {
            decoded[secondSlot] = second;
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }
         decoded[warnIndex] = StringDecoder.decode("", punishIndex);
         decoded[kickIndex] = StringDecoder.decode("", logIndexC);
         decoded[alertIndex] = StringDecoder.decode("", banIndex);
         int lastSlot = noticeIndex;
         String last = StringDecoder.decode("", lastMessageIndex);
         try {
            decoded[lastSlot] = last;
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }
         // The field is assigned only after every slot is filled, so code that reads messages sees
         // either null or the finished table.
         messages = decoded;
         if (!disabled && !disabled) {
            return;
         }
      }
   }

   /**
    * Takes messages[nameIndex] as the check name; this works because class initialization, which
    * ends with initMessages, finishes before any constructor runs.
    */
   public FlightCheck2(CheckContext context) {
      super(context, Category.MOVEMENT, messages[nameIndex], Priority.NORMAL, checkPriority);
   }

   /**
    * Returns the string in slot nameMessageIndex, or null when disabled is true at the time of the
    * call.
    */
   @Override
   public String getDescription() {
      boolean disabled;
      try {
         disabled = FlightCheck2.disabled;
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }
      if (!disabled && !disabled) {
         return messages[nameMessageIndex];
      }
      return null;
   }
}
