/*
 * Keeps one player's tracking values in instance fields and exposes two of them, counter and
 * state, through getters gated by the class-wide disabled and mode flags. Class initialization
 * first assigns the static constants, each computed from a bit rotation or bit reversal of a
 * literal, and then calls decodeStrings. getCounter returns counter, and getState returns state,
 * only when disabled is false on entry, with getState also depending on mode. Otherwise each
 * returns its own fixed integer. Both getters copy the static flags into locals before testing
 * them and send any throwable through rethrow$ on the way out.
 */
package me.nik.alice;
import java.util.List;

import org.bukkit.Location;

import unnamed.UnnamedException;

/**
 * Instance fields hold one player's values. Every static int and double is shared by all instances
 * and gets its value once during class initialization, so changing a static here affects every
 * player's object at once.
 */
public class PlayerStats {
   private static int baseOffsetA;
   private static int blockCount;
   private static int flagSetA;
   private boolean active;
   private static int indexSeedA;
   private static int groundOffset;
   private static int indexSeedB;
   private static int maxCounter;
   private static int keywordIndexA;
   private static int keywordIndexB;
   private int stage;
   private static int hashSeedB;
   private Location lastLocation2;
   private static int shiftOffset;
   private static int mixIndex;
   private static int tagIndex;
   private float previousFallDistance;
   private static int flagSetB;
   private static int sneakStep;
   private static int innerOffset;
   private static int hashSeedU;
   private static int pathIndex;
   private static int tailOffset;
   /**
    * Public and static, so any code can change it for all instances together. getState branches on
    * it, while getCounter only copies it into a local that plays no part in the result.
    */
   public static int mode;
   private Location lastLocation;
   private static int ttlIndex;
   private static int keywordIndexC;
   private static int hashSeedC;
   private static int keywordIndexD;
   private static int valueIndex;
   private static int indexSeedC;
   private static int hashSeedD;
   private boolean active2;
   private static int primaryOffset;
   private static int hashSeedE;
   private static int fallAccel;
   /**
    * Returned by getState when disabled was false on entry and mode is 0 or any value other than 1
    * and 2.
    */
   private int state;
   private static int queueOffset;
   private static int hashSeedF;
   private static int spanOffset;
   private int threshold;
   /**
    * Checked first in both getters. While it is true they return fixed integers instead of counter
    * or state.
    */
   public static boolean disabled;
   private static int flagSetD;
   private static int hashSeedG;
   private static int zoneOffset;
   private static int keywordIndexE;
   private static int flagSetE;
   private static double stepThreshold;
   private static int baseShift;
   private int blockCount2;
   private static int seedIndex;
   private static int keywordIndexF;
   private static int sizeIndex;
   private static int limitIndex;
   private static int hashSeedH;
   private int capacity;
   private static int indexSeedD;
   private static int groundVelocity;
   private static int flagSetF;
   private static int indexSeedE;
   private static int userIndex;
   private static int headOffset;
   private static int jumpBoost;
   private static int flagSetG;
   private int cursor;
   private static int hashSeedI;
   private static int scanRadius;
   private static int hostIndex;
   private static int verticalOffset;
   private static int rowOffset;
   private double deltaX;
   private static int fallbackDepth;
   private static int hashSeedJ;
   private static int fallStep;
   private int baseCode;
   private static int offsetIndex;
   private static int riseStep;
   private static int altOffset;
   private static int keywordIndexG;
   private static int step;
   private static int portIndex;
   private boolean hasCollidedFlag;
   private static int realmIndex;
   private static double period;
   private static int deltaOffset;
   private static int rangeOffset;
   private static int flagSetH;
   private static int indexSeedF;
   private static int stepSize;
   private static int hashSeedK;
   private static int tickLimit;
   private double deltaY;
   private static int tokenIndex;
   private static int indexSeedG;
   private static int hashSeedL;
   private static int indexSeedV;
   private boolean flagged;
   private static int lineOffset;
   private static int hashSeedM;
   private static int hashSeedN;
   private static int secretIndex;
   private static int sizeOffset;
   private static int valueOffset;
   private static int indexSeedY;
   private static int level2;
   private static int flagSetI;
   private static int indexSeedJ;
   private int count;
   private double deltaX2;
   private double fallDistance3;
   /**
    * Returned by getCounter whenever disabled was false when the call began.
    */
   private int counter;
   private static int valueBase;
   private double distance2;
   private static int offsetY;
   private int offset;
   private static int indexSeedK;
   private double distance;
   private static int keywordIndexH;
   private static int keywordIndexI;
   private int tick;
   private static int windowOffset;
   private int retryTicks;
   private static int keywordIndexJ;
   /**
    * This and the other final references (tracker, cache, blockStateCache) are fixed for each
    * instance once set during construction and can't be reassigned afterwards.
    */
   private final CheckContext playerSource;
   private int fallDistance;
   private int queueSize;
   private boolean hasMoved;
   private static int depthOffset;
   private static int keywordIndexK;
   /**
    * Set in its declaration, so it is assigned before the static block below runs. Since ~175 + 1
    * equals -175, the expression rotates 0 right by 175 & 31 = 15 bits. Zero stays zero, and the &
    * ~0 mask, which has every bit set, changes nothing, so the result is 0.
    */
   private static int fallReset = (0 >>> 175 | 0 << ~175 + 1) & ~0;
   /**
    * Both getters copy this into a local, but neither uses that local in any decision.
    */
   public static boolean debugMode;
   private static int flagSetJ;
   private static int flagSetK;
   private static int fallStart;
   private int index2;
   private static int indexSeedL;
   private static int hashSeedO;
   private static int limit;
   private double prevSpeedY;
   private static int zeroIndex;
   private static int bitMask;
   private static int markOffset;
   private static int flagSetL;
   private static int indexSeedM;
   private boolean dirty2;
   private static int hashSeedP;
   private static int indexSeedN;
   private static int extraOffset;
   private static int flagOffset;
   private double velocityY;
   private int capacity2;
   private static int riseReset;
   private static int indexSeedO;
   private static int flagSetM;
   private static int indexSeedP;
   private final SettingsHolder tracker;
   private int cooldown;
   private static int keyedIndex;
   private static int lastIndex;
   private static int hashSeedQ;
   private List entries;
   private static int heightOffset;
   private float fallDistance2;
   private int accumulator;
   private int delay;
   private static int fallDecay;
   private int airTicks;
   private static int writeOffset;
   private static int hashSeedR;
   private static int modeIndex;
   private static int rollIndex;
   private int phase;
   private static int indexSeedQ;
   private static int retryIndex;
   private boolean enabled;
   private static int branchOffset;
   private static int hashSeedS;
   private static int indexSeedR;
   private static int keyOffset;
   private static int flagSetN;
   private boolean flying;
   private static int flagSetO;
   private boolean hasFlagB;
   private static int indexSeedS;
   private int index;
   private static int indexSeedT;
   private double deltaZ2;
   private static int flagSetS;
   private static int landReset;
   private static int saltIndex;
   private static int resetTick;
   private static int flagSetP;
   private boolean hasTargets;
   private static int aliasIndex;
   private static int counter2;
   private final PotionEffectTracker cache;
   private double deltaZ;
   private static int nodeOffset;
   private static int dataOffset;
   private double prevDeltaY;
   private static int depthIndex;
   private static int threshCond;
   private static int tableSize;
   private static int flagSetQ;
   private static int indexSeedU;
   private static int baseDelta;
   private static int flagSetR;
   private int level;
   private static int flagSetT;
   private static int keyCount;
   private static double searchRadius;
   private static int modeOffset;
   private int streak;
   private boolean dirty;
   private final PlayerTicker blockStateCache;
   private double baseline;
   private static int indexSeedW;
   private static int hopOffset;
   private static int defaultAccumulator;
   private int level3;
   private static String[] decodedStrings;
   private static int keywordIndexL;
   private boolean alerted;
   private boolean enabled2;
   private static int fallbackSpeed;
   private static int flags;
   private static int noteOffset;

   // Constant table set up before the string table is decoded.
   static {
      // Each x >>> n | x << -n is a rotate right by n & 31 bits. Here 68 & 31 = 4 and -68 & 31 =
      // 28, so 16 >>> 4 = 1 while 16 << 28 overflows to 0, giving jumpBoost = 1.
      jumpBoost = 16 >>> 68 | 16 << -68;
      // 1073741824 is 2 to the 30th. 158 & 31 = 30 and -158 & 31 = 2, so the result is 1 | 0 = 1,
      // the same value maxCounter gets from the same literal further down.
      fallAccel = 1073741824 >>> 158 | 1073741824 << -158;
      // Integer.reverse mirrors all 32 bits. So 0 stays 0, while Integer.MIN_VALUE, which has only
      // bit 31 set, becomes 1, as in flagSetS below.
      sneakStep = Integer.reverse(0);
      // The ~n + 1 form equals -n in two's complement, so this is the same rotation as the -n
      // form. The trailing & ~0 keeps every bit.
      fallStart = (0 >>> 121 | 0 << ~121 + 1) & ~0;
      flagSetS = Integer.reverse(Integer.MIN_VALUE);
      fallDecay = Integer.reverse(Integer.MIN_VALUE);
      groundVelocity = 0 >>> 173 | 0 << ~173 + 1;
      landReset = 0 >>> 81 | 0 << ~81 + 1;
      // 268435456 is 2 to the 28th, so rotating right by 28 gives 1. The left part shifts by -28 &
      // 31 = 4 and falls off the top.
      riseStep = (268435456 >>> 28 | 268435456 << ~28 + 1) & ~0;
      fallStep = (1024 >>> 234 | 1024 << ~234 + 1) & ~0;
      riseReset = Integer.reverse(0);
      flagSetK = Integer.reverse(0);
      flagSetF = 0 >>> 152 | 0 << -152;
      flagSetM = Integer.reverse(0);
      flagSetL = Integer.reverse(0);
      flagSetH = 0 >>> 160 | 0 << -160;
      tableSize = Integer.reverse(0);
      flagSetE = 0 >>> 57 | 0 << ~57 + 1;
      flagSetD = Integer.reverse(0);
      indexSeedK = Integer.reverse(0);
      flagSetG = 0 >>> 80 | 0 << ~80 + 1;
      indexSeedJ = (0 >>> 220 | 0 << -220) & ~0;
      flagSetB = Integer.reverse(0);
      baseDelta = Integer.reverse(0);
      flagSetJ = Integer.reverse(0);
      hashSeedU = Integer.reverse(0);
      flagSetP = 0 >>> 95 | 0 << -95;
      flagSetI = Integer.reverse(0);
      flagSetO = 0 >>> 29 | 0 << -29;
      indexSeedA = Integer.reverse(0);
      scanRadius = Integer.reverse(Integer.MIN_VALUE);
      hashSeedD = 627397037 >>> 109 | 627397037 << -109;
      hashSeedI = Integer.reverse(-1738384230);
      hashSeedR = (-329176616 >>> 189 | -329176616 << -189) & ~0;
      indexSeedV = (536870912 >>> 221 | 536870912 << -221) & ~0;
      indexSeedR = Integer.reverse(0);
      keywordIndexA = (0 >>> 210 | 0 << ~210 + 1) & ~0;
      hashSeedP = Integer.reverse(863986688);
      keywordIndexF = Integer.reverse(Integer.MIN_VALUE);
      keywordIndexI = (262144 >>> 145 | 262144 << ~145 + 1) & ~0;
      indexSeedO = Integer.reverse(Integer.MIN_VALUE);
      indexSeedT = Integer.reverse(0);
      keywordIndexH = 98304 >>> 47 | 98304 << -47;
      keywordIndexL = (134217728 >>> 25 | 134217728 << -25) & ~0;
      indexSeedB = (262144 >>> 146 | 262144 << ~146 + 1) & ~0;
      lineOffset = 0 >>> 231 | 0 << ~231 + 1;
      keywordIndexK = Integer.reverse(-1610612736);
      keywordIndexG = 3072 >>> 169 | 3072 << ~169 + 1;
      hashSeedK = (495018914 >>> 44 | 495018914 << -44) & ~0;
      hashSeedB = Integer.reverse(754089984);
      hashSeedE = Integer.reverse(2017637230);
      flagSetT = Integer.reverse(Integer.MIN_VALUE);
      flagSetQ = (0 >>> 61 | 0 << ~61 + 1) & ~0;
      hashSeedQ = 470893234 >>> 79 | 470893234 << -79;
      keywordIndexE = Integer.reverse(-536870912);
      indexSeedS = Integer.reverse(Integer.MIN_VALUE);
      indexSeedC = 0 >>> 45 | 0 << ~45 + 1;
      hashSeedH = (1129330736 >>> 80 | 1129330736 << -80) & ~0;
      keywordIndexJ = Integer.reverse(268435456);
      keywordIndexD = Integer.reverse(-1879048192);
      hashSeedO = Integer.reverse(-1840787810);
      indexSeedN = 8388608 >>> 23 | 8388608 << -23;
      indexSeedW = 0 >>> 156 | 0 << ~156 + 1;
      hashSeedC = Integer.reverse(108947910);
      indexSeedL = 268435456 >>> 252 | 268435456 << ~252 + 1;
      indexSeedF = Integer.reverse(0);
      hashSeedS = (294404145 >>> 98 | 294404145 << -98) & ~0;
      indexSeedP = 64 >>> 198 | 64 << -198;
      indexSeedM = Integer.reverse(0);
      keywordIndexC = Integer.reverse(1342177280);
      keywordIndexB = Integer.reverse(-805306368);
      hashSeedM = (697983355 >>> 110 | 697983355 << -110) & ~0;
      hashSeedF = (-778441207 >>> 41 | -778441207 << -41) & ~0;
      hashSeedG = Integer.reverse(897721283);
      // A distance of 32 masks to 0 for both shifts, so this leaves 2329312 unchanged.
      hashSeedN = 2329312 >>> 32 | 2329312 << -32;
      hashSeedL = Integer.reverse(-774620654);
      indexSeedE = Integer.reverse(Integer.MIN_VALUE);
      indexSeedG = 0 >>> 34 | 0 << ~34 + 1;
      hashSeedJ = (1000709144 >>> 47 | 1000709144 << ~47 + 1) & ~0;
      depthOffset = 0 >>> 227 | 0 << ~227 + 1;
      modeOffset = Integer.reverse(Integer.MIN_VALUE);
      flagSetN = 536870912 >>> 125 | 536870912 << -125;
      flagSetA = 0 >>> 63 | 0 << -63;
      valueOffset = Integer.reverse(Integer.MIN_VALUE);
      valueBase = 0 >>> 25 | 0 << ~25 + 1;
      innerOffset = Integer.reverse(0);
      heightOffset = 32 >>> 69 | 32 << ~69 + 1;
      baseOffsetA = Integer.reverse(0);
      rangeOffset = (65536 >>> 16 | 65536 << ~16 + 1) & ~0;
      queueOffset = (1024 >>> 138 | 1024 << -138) & ~0;
      markOffset = 0 >>> 215 | 0 << -215;
      nodeOffset = 0 >>> 9 | 0 << ~9 + 1;
      writeOffset = Integer.reverse(Integer.MIN_VALUE);
      offsetY = Integer.reverse(Integer.MIN_VALUE);
      hopOffset = Integer.reverse(0);
      deltaOffset = Integer.reverse(0);
      maxCounter = (1073741824 >>> 158 | 1073741824 << -158) & ~0;
      tailOffset = Integer.reverse(Integer.MIN_VALUE);
      indexSeedD = Integer.reverse(0);
      indexSeedQ = 0 >>> 145 | 0 << -145;
      verticalOffset = (4194304 >>> 118 | 4194304 << ~118 + 1) & ~0;
      headOffset = Integer.reverse(Integer.MIN_VALUE);
      flagOffset = 0 >>> 120 | 0 << -120;
      windowOffset = 0 >>> 171 | 0 << ~171 + 1;
      blockCount = Integer.reverse(Integer.MIN_VALUE);
      keyCount = Integer.reverse(Integer.MIN_VALUE);
      zoneOffset = 0 >>> 33 | 0 << ~33 + 1;
      sizeOffset = Integer.reverse(0);
      shiftOffset = (2048 >>> 235 | 2048 << -235) & ~0;
      noteOffset = (0 >>> 76 | 0 << -76) & ~0;
      spanOffset = Integer.reverse(Integer.MIN_VALUE);
      bitMask = (0 >>> 26 | 0 << -26) & ~0;
      dataOffset = Integer.reverse(Integer.MIN_VALUE);
      keyOffset = 0 >>> 93 | 0 << -93;
      flagSetR = Integer.reverse(Integer.MIN_VALUE);
      branchOffset = (0 >>> 216 | 0 << ~216 + 1) & ~0;
      baseShift = Integer.reverse(Integer.MIN_VALUE);
      primaryOffset = Integer.reverse(0);
      indexSeedU = (512 >>> 73 | 512 << ~73 + 1) & ~0;
      limit = Integer.reverse(Integer.MIN_VALUE);
      // The double constants reverse the bit order of a 64-bit long and read the result as IEEE
      // 754 bits through Double.longBitsToDouble.
      period = Double.longBitsToDouble(Long.reverse(2556L));
      stepThreshold = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
      indexSeedY = 2 >>> 225 | 2 << ~225 + 1;
      altOffset = (0 >>> 94 | 0 << -94) & ~0;
      extraOffset = Integer.reverse(Integer.MIN_VALUE);
      fallbackSpeed = Integer.reverse(0);
      defaultAccumulator = (0 >>> 73 | 0 << ~73 + 1) & ~0;
      rowOffset = Integer.reverse(Integer.MIN_VALUE);
      groundOffset = 131072 >>> 49 | 131072 << ~49 + 1;
      fallbackDepth = Integer.reverse(0);
      stepSize = (Integer.MIN_VALUE >>> 95 | Integer.MIN_VALUE << -95) & ~0;
      tickLimit = Integer.reverse(1073741824);
      searchRadius = Double.longBitsToDouble(Long.reverse(2L));
      resetTick = (0 >>> 147 | 0 << ~147 + 1) & ~0;
      level2 = Integer.reverse(Integer.MIN_VALUE);
      flags = Integer.reverse(0);
      counter2 = 0 >>> 207 | 0 << ~207 + 1;
      step = Integer.reverse(Integer.MIN_VALUE);
      threshCond = Integer.reverse(805306368);
      zeroIndex = (0 >>> 129 | 0 << -129) & ~0;
      offsetIndex = 372228048 >>> 36 | 372228048 << -36;
      userIndex = (512 >>> 9 | 512 << -9) & ~0;
      limitIndex = Integer.reverse(-1861762537);
      modeIndex = Integer.reverse(1073741824);
      mixIndex = -1791138872 >>> 159 | -1791138872 << -159;
      portIndex = Integer.reverse(-1073741824);
      saltIndex = (-1208795909 >>> 91 | -1208795909 << ~91 + 1) & ~0;
      rollIndex = (2097152 >>> 83 | 2097152 << ~83 + 1) & ~0;
      retryIndex = Integer.reverse(-19692781);
      depthIndex = (81920 >>> 206 | 81920 << ~206 + 1) & ~0;
      hostIndex = Integer.reverse(381559605);
      keyedIndex = Integer.reverse(1610612736);
      seedIndex = 1459989341 >>> 150 | 1459989341 << ~150 + 1;
      pathIndex = Integer.reverse(-536870912);
      ttlIndex = Integer.reverse(742573680);
      valueIndex = Integer.reverse(268435456);
      aliasIndex = Integer.reverse(772077091);
      tagIndex = Integer.reverse(-1879048192);
      sizeIndex = -498188311 >>> 28 | -498188311 << ~28 + 1;
      realmIndex = (320 >>> 5 | 320 << -5) & ~0;
      secretIndex = Integer.reverse(-1758607267);
      lastIndex = Integer.reverse(-805306368);
      tokenIndex = Integer.reverse(-1128897504);
      // Runs as the last step of class initialization, after every constant above has been
      // assigned, and only once for each loading of the class.
      decodeStrings();
   }

   /**
    * Returns counter when disabled was false on entry and 174170879 otherwise. The mode and
    * debugMode reads in between land in locals that never affect the result. The repeated
    * !disabled tests all check the same local, so they always agree with the first one.
    */
   public int getCounter() {
      try {
         // Taking a local copy means that if another thread changes the static flag mid-call, the
         // method can't end up following two different outcomes.
         boolean disabled = PlayerStats.disabled;
         if (!disabled) {
            int mode;
            try {
               // The condition is the constant false, so this throw is never executed.
               if (false) {
                  throw (UnnamedException) null;
               }
               mode = PlayerStats.mode;
            } catch (UnnamedException ex) {
               ex.handle();
               throw ex;
            }
            int i = mode;
            if (!disabled) {
               boolean debugMode;
               try {
                  if (false) {
                     throw (UnnamedException) null;
                  }
                  debugMode = PlayerStats.debugMode;
               } catch (UnnamedException ex) {
                  ex.handle();
                  throw ex;
               }
               boolean flag = debugMode;
               if (!disabled && !disabled && !disabled) {
                  return counter;
               }
            }
         }
         // Reached only when disabled was true on entry.
         return 174170879;
      } catch (Throwable undeclared$) {
         // rethrow$ either throws an Error itself or returns the exception that is thrown here, so
         // every path out of the method ends in a return or a throw.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Returns 1728979694 when disabled was true on entry. With disabled false, it returns state
    * when mode is 0 or any value other than 1 and 2.
    */
   public int getState() {
      try {
         boolean disabled = PlayerStats.disabled;
         if (!disabled) {
            int mode = PlayerStats.mode;
            if (!disabled) {
               boolean debugMode = PlayerStats.debugMode;
               if (!disabled) {
                  l1: {
                     // A mode of 0 skips the switch and goes straight to the final check before
                     // returning state. For example, mode = 0 and disabled = false yields state.
                     if (mode != 0) {
                        try {
                           if (false) {
                              throw (UnnamedException) null;
                           }
                           // The enclosing test already found disabled to be false, so this return
                           // is not taken.
                           if (disabled || disabled) {
                              return 1728979694;
                           }
                        } catch (UnnamedException ex) {
                           ex.handle();
                           throw ex;
                        }
                        // Only non-zero modes reach this switch, so case 0 never matches.
                        switch (mode) {
                           case 0:
                              if (!disabled) {
                                 int i = 2;
                                 if (!disabled) {
                                    break;
                                 }
                              }
                              return 1728979694;
                           // Case 1 leaves the switch and drops into the loop right after it. Case
                           // 2 has its own loop of the same shape.
                           case 1:
                              break;
                           case 2:
                              while (!disabled) {
                                 int i = 0;
                                 if (disabled) {
                                    return 1728979694;
                                 }
                              }
                              return 1728979694;
                           // Any other mode, for example 5, breaks out of the labeled block and
                           // continues to the final check and then to return state.
                           default:
                              break l1;
                        }
                        while (!disabled) {
                           int i = 0;
                           if (disabled) {
                              return 1728979694;
                           }
                        }
                        return 1728979694;
                     }
                  }
                  try {
                     if (false) {
                        throw (UnnamedException) null;
                     }
                     // All three operands are the same false local, so control goes on to return
                     // state.
                     if (disabled || disabled || disabled) {
                        return 1728979694;
                     }
                  } catch (UnnamedException ex) {
                     ex.handle();
                     throw ex;
                  }
                  return state;
               }
            }
         }
         // Reached only when disabled was true on entry.
         return 1728979694;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Unchecked throwables go on as they are; a checked one leaves wrapped.
   private static RuntimeException rethrow$(Throwable thrown) {
      // Errors are thrown from inside this method and are never wrapped.
      if (thrown instanceof Error) {
         throw (Error) thrown;
      }
      // A RuntimeException comes back as it is. Anything else, such as an IOException, comes back
      // wrapped in a new RuntimeException that keeps the original as its cause.
      return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
   }
}
