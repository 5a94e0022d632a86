/*
 * Keeps per-player block-contact state that is refreshed by scanning the blocks around a location.
 * For each block in range, the scan compares the block type's name against stored String hash
 * codes and against substrings taken from the decodedStrings table, and keeps one int per
 * category. After the loop, each category either becomes a boolean field or drives a pair of
 * counters: one counter grows by a static step while the category holds, and the other is reset to
 * a static base. The configuration is read from static fields that nothing here assigns, while the
 * counters live on the instance, so their values carry over from one scan to the next. Any
 * throwable leaving the scan goes through rethrow$.
 */
package me.nik.alice;

import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.data.Waterlogged;

/**
 * Counter fields are never cleared between calls, so each one measures a run of consecutive scans
 * since its category last changed.
 */
public class PlayerMovementData {
   private static int baseOffsetA;
   private static int offsetN;
   private static int flagSetA;
   private boolean active;
   private static int indexSeedA;
   private static int indexSeedB;
   private static int offsetCf;
   private static int keywordIndexA;
   private static int keywordIndexB;
   private int offsetN0;
   private static int hashSeedB;
   private Location lastLocation2;
   private static int offsetSx;
   private static int flagSetB;
   private static int offsetI2;
   private static int indexSeedV;
   private static int offsetTq;
   public static int mode;
   private Location lastLocation;
   private static int keywordIndexC;
   private static int hashSeedC;
   private static int keywordIndexD;
   private static int indexSeedC;
   private static int hashSeedD;
   private boolean active2;
   private static int hashSeedE;
   private int offsetSy;
   private static int offsetQx;
   private static int hashSeedF;
   private static int offsetSp;
   public static boolean disabled;
   private static int flagSetD;
   private static int hashSeedG;
   private static int offsetZh;
   private static int keywordIndexE;
   private static int flagSetE;
   private static int offsetZb;
   private int blockCount;
   private static int keywordIndexF;
   private static int hashSeedH;
   private int capacity;
   private static int indexSeedD;
   private static int flagSetF;
   private static int indexSeedE;
   private static int offsetHw;
   private static int flagSetG;
   private int cursor;
   private static int hashSeedI;
   /**
    * Used as the radius argument to BlockUtils.getBlocksAround, so it sets how many neighbouring
    * blocks each scan visits.
    */
   private static int scanRadius;
   private static int offsetV;
   private static int hashSeedJ;
   private int baseCode;
   private static int keywordIndexG;
   private boolean hasCollidedFlag;
   private static int offsetD2;
   private static int offsetRr;
   private static int flagSetH;
   private static int indexSeedP;
   private static int hashSeedK;
   private static int indexSeedG;
   private static int hashSeedL;
   private static int offsetWayw;
   private static int indexSeedY;
   private static int hashSeedM;
   private static int hashSeedN;
   private static int offsetSzPp;
   private static int offsetVl;
   private static int flagSetI;
   private static int indexSeedJ;
   private int count;
   private static int offsetVlBase;
   private static int offsetY;
   private int offset;
   private static int indexSeedK;
   private static int keywordIndexH;
   private static int keywordIndexI;
   private static int offsetWn;
   private int offsetRrInst;
   private static int keywordIndexJ;
   private final CheckContext playerSource;
   private int offsetQxInst;
   private static int offsetD4;
   private static int keywordIndexK;
   public static boolean debugMode;
   private static int flagSetJ;
   private static int flagSetK;
   private int index2;
   private static int indexSeedL;
   private static int hashSeedO;
   private static int offsetBm;
   private static int offsetM;
   private static int flagSetL;
   private static int indexSeedM;
   private boolean dirty2;
   private static int hashSeedP;
   private static int indexSeedN;
   private static int offsetIf;
   private int capacity2;
   private static int indexSeedO;
   private static int flagSetM;
   private static int indexSeedP2;
   private final SettingsHolder tracker;
   private int cooldown;
   private static int hashSeedQ;
   private static int offsetYh;
   private int delay;
   private int airTicks;
   private static int offsetWr;
   private static int hashSeedR;
   private int offsetTq0;
   private static int indexSeedQ;
   private static int offsetBr;
   private static int hashSeedS;
   private static int indexSeedR;
   private static int offsetKl;
   private static int flagSetN;
   private boolean flying;
   private static int flagSetO;
   private boolean hasFlagB;
   private static int indexSeedS;
   private static int indexSeedT;
   private static int flagSetP;
   private static int offsetNz;
   private static int offsetDt;
   private static int flagSetQ;
   private static int indexSeedU;
   private static int flagSetR;
   private static int offsetHy;
   private static int flagSetS;
   private static int offsetKc;
   private static int offsetMd;
   private int offsetPp;
   private boolean dirty;
   private final PlayerBounds blockStateCache;
   private static int indexSeedW;
   private static int offsetHj;
   private int level3;
   /**
    * Indexed by the keywordIndex fields; each entry is a substring that a block type name is
    * tested against with String.contains.
    */
   private static String[] decodedStrings;
   private static int keywordIndexL;
   private boolean alerted;
   private static int offsetNo;

   // Scans the blocks around the location, records which block types were found
   // and updates the matching tick counters and flags.
   private void scanBlocksAround(Location loc) {
      // The whole body sits in one try so that every throwable, checked or not, leaves through
      // rethrow$ and the method can keep its plain signature.
      try {
         // Returning here leaves every field as it was, hasCollidedFlag included, so a disabled
         // scan freezes all counters instead of resetting them.
         if (disabled) {
            return;
         }

         // This looks only at the location itself, not at the surrounding blocks, and it is set
         // before the loop whatever the loop finds.
         this.hasCollidedFlag = BlockUtils.isWater(loc);
         // Each category local starts from a static field and is tested only while it is still 0,
         // so the first block that makes it nonzero fixes it for the rest of the scan; a nonzero
         // starting value means that category is never tested at all.
         int capacity2Match = flagSetK;
         int offsetMatch = flagSetF;
         int airMatch = flagSetM;
         int offsetRrMatch = flagSetL;
         int indexMatch = flagSetH;
         int levelMatch = flagSetQ;
         int delayMatch = flagSetE;
         int capacityMatch = flagSetD;
         int countMatch = indexSeedK;
         int offsetPpMatch = flagSetG;
         int flyingMatch = indexSeedJ;
         int alertedMatch = flagSetB;
         int dirty2Match = flagSetR;
         int baseCodeMatch = flagSetJ;
         int hasFlagBMatch = indexSeedV;
         int blockCountMatch = flagSetP;
         int activeMatch = flagSetI;
         int active2Match = flagSetO;
         int dirtyMatch = indexSeedA;

         // If the area yields no blocks, every local keeps its starting static value, and that
         // value alone decides the flags and counters below.
         Iterator<Block> iterator = BlockUtils.getBlocksAround(loc, scanRadius).iterator();
         while (iterator.hasNext()) {
            Block block = iterator.next();
            // Every category test in this iteration reuses this one name, either through exact
            // hashCode equality with a stored seed or through substring containment.
            String blockTypeName = block.getType().toString();

            if (dirtyMatch == 0) {
               // Because && short-circuits, getBlockData and the Waterlogged cast are only reached
               // when ServerState.isLegacy() is false.
               if (!ServerState.isLegacy()
                  && (
                     hashSeedD == blockTypeName.hashCode()
                        || hashSeedI == blockTypeName.hashCode()
                        || hashSeedR == blockTypeName.hashCode()
                        || block.getBlockData() instanceof Waterlogged && ((Waterlogged) block.getBlockData()).isWaterlogged()
                  )) {
                  if (debugMode) {
                     throw null;
                  }

                  dirtyMatch = offsetWayw;
               } else {
                  // The non-matching branch also assigns a static value; if that value is nonzero,
                  // the category stops being tested from the next block onward, just as a match
                  // would.
                  dirtyMatch = indexSeedR;
               }
            }

            if (capacity2Match == 0) {
               // Three substring keys and one exact hash feed this category, and its result is
               // read again by the next category in the same iteration.
               if (blockTypeName.contains(decodedStrings[keywordIndexA])
                  || hashSeedP == blockTypeName.hashCode()
                  || blockTypeName.contains(decodedStrings[keywordIndexF])
                  || blockTypeName.contains(decodedStrings[keywordIndexI])) {
                  if (debugMode) {
                     throw null;
                  }

                  capacity2Match = indexSeedO;
               } else {
                  capacity2Match = indexSeedT;
               }
            }

            if (offsetMatch == 0) {
               // This category is already satisfied once capacity2Match is nonzero, so it must
               // stay after the capacity2Match update; moving it earlier would let the same block
               // count for one category but not the other.
               if (capacity2Match != 0
                  || blockTypeName.contains(decodedStrings[keywordIndexH])
                  || blockTypeName.contains(decodedStrings[keywordIndexL])) {
                  if (debugMode) {
                     throw null;
                  }

                  offsetMatch = indexSeedB;
               } else {
                  offsetMatch = indexSeedY;
               }
            }

            if (offsetRrMatch == 0) {
               // Single-test categories store 1 or 0 directly rather than a static value, so their
               // later bit test is a plain yes or no.
               offsetRrMatch = blockTypeName.contains(decodedStrings[keywordIndexK]) ? 1 : 0;
            }

            if (indexMatch == 0) {
               indexMatch = blockTypeName.contains(decodedStrings[keywordIndexG]) ? 1 : 0;
            }

            if (levelMatch == 0) {
               levelMatch = hashSeedK == blockTypeName.hashCode() ? 1 : 0;
            }

            if (delayMatch == 0) {
               if (hashSeedB == blockTypeName.hashCode() || hashSeedE == blockTypeName.hashCode()) {
                  if (debugMode) {
                     throw null;
                  }

                  delayMatch = flagSetS;
               } else {
                  delayMatch = indexSeedU;
               }
            }

            if (capacityMatch == 0) {
               if (hashSeedQ == blockTypeName.hashCode() || blockTypeName.contains(decodedStrings[keywordIndexE])) {
                  if (debugMode) {
                     throw null;
                  }

                  capacityMatch = indexSeedS;
               } else {
                  capacityMatch = indexSeedC;
               }
            }

            if (countMatch == 0) {
               countMatch = hashSeedH == blockTypeName.hashCode() ? 1 : 0;
            }

            if (offsetPpMatch == 0) {
               offsetPpMatch = blockTypeName.contains(decodedStrings[keywordIndexJ]) ? 1 : 0;
            }

            if (flyingMatch == 0) {
               flyingMatch = blockTypeName.contains(decodedStrings[keywordIndexD]) ? 1 : 0;
            }

            if (alertedMatch == 0) {
               // Like the other hash tests that are guarded by isLegacy, this one can only match
               // on a server where isLegacy is false; on a legacy server the local takes
               // indexSeedW.
               if (!ServerState.isLegacy() && hashSeedO == blockTypeName.hashCode()) {
                  if (debugMode) {
                     throw null;
                  }

                  alertedMatch = indexSeedN;
               } else {
                  alertedMatch = indexSeedW;
               }
            }

            if (dirty2Match == 0) {
               if (!ServerState.isLegacy() && hashSeedC == blockTypeName.hashCode()) {
                  if (debugMode) {
                     throw null;
                  }

                  dirty2Match = indexSeedL;
               } else {
                  dirty2Match = indexSeedP;
               }
            }

            if (baseCodeMatch == 0) {
               if (!ServerState.isLegacy() && hashSeedS == blockTypeName.hashCode()) {
                  if (debugMode) {
                     throw null;
                  }

                  baseCodeMatch = indexSeedP2;
               } else {
                  baseCodeMatch = indexSeedM;
               }
            }

            if (activeMatch == 0) {
               activeMatch = blockTypeName.contains(decodedStrings[keywordIndexC]) ? 1 : 0;
            }

            if (hasFlagBMatch == 0) {
               hasFlagBMatch = blockTypeName.contains(decodedStrings[keywordIndexB]) ? 1 : 0;
            }

            if (blockCountMatch == 0) {
               blockCountMatch = hashSeedM == blockTypeName.hashCode() ? 1 : 0;
            }

            if (airMatch == 0) {
               // Four exact names feed this category, and any one of them is enough to set it.
               if (hashSeedF == blockTypeName.hashCode()
                  || hashSeedG == blockTypeName.hashCode()
                  || hashSeedN == blockTypeName.hashCode()
                  || hashSeedL == blockTypeName.hashCode()) {
                  if (debugMode) {
                     throw null;
                  }

                  airMatch = indexSeedE;
               } else {
                  airMatch = indexSeedG;
               }
            }

            if (active2Match == 0) {
               active2Match = hashSeedJ == blockTypeName.hashCode() ? 1 : 0;
            }

            if (debugMode) {
               throw null;
            }
         }

         // Only bit 0 of the latched value counts here: a category left at 2, for example, gives
         // (2 & 1) != 0, which is false, so a nonzero value does not always mean true.
         this.dirty = (dirtyMatch & 1) != 0;

         // capacity2 grows by offsetMd only when no matching block was found and BlockUtils.isOpen
         // reports the location as not open; either condition failing resets it to offsetD4.
         if (capacity2Match == 0 && !BlockUtils.isOpen(loc)) {
            this.capacity2 = this.capacity2 + offsetMd;
         } else {
            if (debugMode) {
               throw null;
            }

            this.capacity2 = offsetD4;
         }

         // This second check reads the capacity2 value just written, so it must run after the
         // update above; the result depends on whether this scan reset capacity2 or added to it.
         if (offsetMatch == 0) {
            if (this.capacity2 != 0 && !BlockUtils.isSolid(loc)) {
               offsetMatch = flagSetA;
            } else {
               if (debugMode) {
                  throw null;
               }

               offsetMatch = flagSetN;
            }
         }

         // offset and cooldown move in opposite ways on the same condition: three matching scans
         // in a row add offsetVl three times and set cooldown to offsetI2 each time, and the first
         // scan without a match puts offset back to offsetVlBase and starts adding offsetYh to
         // cooldown.
         if (offsetMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.offset = this.offset + offsetVl;
         } else {
            this.offset = offsetVlBase;
         }

         if (offsetMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.cooldown = offsetI2;
         } else {
            this.cooldown = this.cooldown + offsetYh;
         }

         // Adding offsetRr needs both no matching block and BlockUtils.isNearWall to be false;
         // either one holding sets the counter back to baseOffsetA.
         if (offsetRrMatch == 0 && !BlockUtils.isNearWall(loc)) {
            this.offsetRrInst = this.offsetRrInst + offsetRr;
         } else {
            if (debugMode) {
               throw null;
            }

            this.offsetRrInst = baseOffsetA;
         }

         // offsetQxInst counts scans that keep matching this category, while index2 below counts
         // scans since the last one that did.
         if (indexMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.offsetQxInst = this.offsetQxInst + offsetQx;
         } else {
            this.offsetQxInst = offsetM;
         }

         if (indexMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.index2 = offsetNz;
         } else {
            this.index2 = this.index2 + offsetWr;
         }

         // airTicks adds offsetY on every scan where the category held and drops to offsetHj
         // otherwise; cursor is its complement, reset on a match and grown by offsetCf on a miss.
         if (airMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.airTicks = this.airTicks + offsetY;
         } else {
            this.airTicks = offsetHj;
         }

         if (airMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.cursor = offsetD2;
         } else {
            this.cursor = this.cursor + offsetCf;
         }

         // offsetTq0 and level3 are the paired counters for the single-hash category tested
         // against hashSeedK.
         if (levelMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.offsetTq0 = this.offsetTq0 + offsetTq;
         } else {
            this.offsetTq0 = indexSeedD;
         }

         if (levelMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.level3 = indexSeedQ;
         } else {
            this.level3 = this.level3 + offsetV;
         }

         // delay accumulates while either of the two hashes matched, and offsetN0 counts the scans
         // in which neither did.
         if (delayMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.delay = this.delay + offsetHw;
         } else {
            this.delay = offsetIf;
         }

         if (delayMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.offsetN0 = offsetWn;
         } else {
            this.offsetN0 = this.offsetN0 + offsetN;
         }

         // capacity grows by offsetKc and offsetSy is reset together, both driven by the category
         // that combines hashSeedQ with one substring key.
         if (capacityMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.capacity = this.capacity + offsetKc;
         } else {
            this.capacity = offsetZh;
         }

         if (capacityMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.offsetSy = offsetSzPp;
         } else {
            this.offsetSy = this.offsetSy + offsetSx;
         }

         // Only the reset-on-match side exists for count, so it measures scans since a block
         // matching hashSeedH was last in range.
         if (countMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.count = offsetNo;
         } else {
            this.count = this.count + offsetSp;
         }

         // offsetPp follows the same pattern, resetting to offsetBm on a match and adding offsetDt
         // otherwise.
         if (offsetPpMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.offsetPp = offsetBm;
         } else {
            this.offsetPp = this.offsetPp + offsetDt;
         }

         // These three booleans take bit 0 of their latches directly and have no counters
         // attached.
         this.flying = (flyingMatch & 1) != 0;
         this.alerted = (alertedMatch & 1) != 0;
         this.dirty2 = (dirty2Match & 1) != 0;

         // baseCode restarts at offsetKl on a match and otherwise adds offsetHy, so on a legacy
         // server, where this category can only take indexSeedM, it depends on that static value
         // alone.
         if (baseCodeMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.baseCode = offsetKl;
         } else {
            this.baseCode = this.baseCode + offsetHy;
         }

         this.active = (activeMatch & 1) != 0;

         // blockCount, despite its name, is another scans-since-match counter keyed to hashSeedM,
         // not a count of blocks.
         if (blockCountMatch != 0) {
            if (debugMode) {
               throw null;
            }

            this.blockCount = offsetBr;
         } else {
            this.blockCount = this.blockCount + offsetZb;
         }

         this.hasFlagB = (hasFlagBMatch & 1) != 0;
         this.active2 = (active2Match & 1) != 0;
      } catch (Throwable undeclared$) {
         // rethrow$ returns rather than throws for non-Error cases, so writing throw here lets the
         // compiler see that the catch never completes normally.
         throw rethrow$(undeclared$);
      }
   }

   // Unchecked throwables go on as they are; a checked one leaves wrapped.
   private static RuntimeException rethrow$(Throwable thrown) {
      // Errors are thrown as they are so they are never wrapped, and a RuntimeException is
      // returned unchanged; only checked throwables get a new RuntimeException with the original
      // as its cause.
      if (thrown instanceof Error) {
         throw (Error) thrown;
      }
      return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
   }
}
