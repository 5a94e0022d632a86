/*
 * Keeps one player's movement state for the checks, built from incoming movement packets.
 * handleMovePacket turns each position, position-look or look packet into a Location and passes it
 * with the previous one to update. update shifts every current delta into its previous slot before
 * storing the new one, then calls updateTicks for the block-contact counters and handleMove for
 * the Y-grid, air and fall values. Once fallCounter passes maxHeight, handleMove also runs
 * processEntities and applyLocationState, whose per-scan latches drive a bank of scan counters.
 * Many getters expose these fields, some under more than one name, and the shared static switches
 * (halted and mode, or flowGuard and flowState) make them return a fixed fallback or loop instead;
 * the static block must set every constant before its last step, initStrings, fills lookupStrings.
 */
package me.nik.alice;

import java.util.Iterator;
import java.util.List;

import com.comphenix.protocol.events.PacketContainer;
import me.nik.alice.wrappers.WrapperPlayClientLook;
import me.nik.alice.wrappers.WrapperPlayClientPosition;
import me.nik.alice.wrappers.WrapperPlayClientPositionLook;
import me.nik.fastmath.FastMath;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.player.PlayerTeleportEvent;

import unnamed.AccessDeniedError;

public class MovementTracker {
  /**
   * Shared by every instance. When true, the guarded getters return their fixed fallback (null,
   * false, true, 0.0 or a set int), and handleMovePacket, handleMove, advanceTick,
   * processEntities, applyLocationState and initStrings return before touching any state.
   */
  public static boolean halted;

  public static boolean suspended;

  /**
   * Updated with the player once per handled move near the end of handleMove; getState hands it
   * out.
   */
  private final BlockRateTracker collisionChecker;

  /**
   * Gets the move's Location from handleMove whenever delay, the scans in a row whose val1 latch
   * ended set, is above refreshTicks.
   */
  private final PlayerTeleporter listener;
   /**
    * Built from the same CheckContext in the constructor and handed out by getTicker without any
    * halted or mode check.
    */
   private final PlayerTicker blockStateCache;

  /**
   * Ground flag carried by the latest movement packet. handleMovePacket copies the old value into
   * active before overwriting it, so the pair gives this packet's flag and the previous packet's
   * flag. handleMove also resets airTicks2 while it is set.
   */
  private boolean enabled2;

  /**
   * Ground movement speed from FallCalculator for the latest handled move; getOffset3 returns it.
   */
  private float fallSpeed;

  /**
   * The player's fall distance as read at the latest handled move. handleMove first moves the old
   * value into lastFallDistance, so getSpeed and getOpacity give two consecutive readings.
   */
  private float fallDistance;

  /**
   * The z delta of the move before the latest one; update shifts deltaZ into it before storing the
   * new delta, and getLength returns it.
   */
  private double lastDeltaZ;

  /**
   * Scans in a row in which LocationChecks.matchesLocation was false; a true result sets it back
   * to baseXo, which is 0. Scans happen only on moves where handleMove finds fallCounter above
   * maxHeight.
   */
  private int depth2;

  /**
   * Handled moves in a row whose Y passed the grid test in handleMove; a move that fails it sets
   * the count back to hoverReset, 0.
   */
  private int count3;

  /**
   * Holds the horizontal distance of the latest move (newDeltaXZ in update). handleMove skips a
   * move when it and delta are both 0, and getRadius returns it.
   */
  private double fallStartY;

  /**
   * Scans since one in which some collected line contained lookupStrings[markerW6]. Such a scan
   * sets it to valueKi, 0, and every other scan adds stepKq, 1. getTag returns it.
   */
  private int countN;

  /**
   * Scans in a row in which the val2 latch stayed clear, that is no line hash matched hashT2,
   * hashBlt, hashIxge or hashGm. getMode returns it, and jbCounter counts the opposite case.
   */
  private int ggCount;

  private boolean visible;

  /**
   * The vertical delta of the move before the latest one, kept by update alongside distance;
   * getWeight3 returns it.
   */
  private double previousDyDelta;

  /**
   * The vertical delta of the latest move, to.getY() minus from.getY(): positive on a rise,
   * negative on a drop, 0 for a look-only packet. isReady2 needs it above 0, and handleMove skips
   * moves where it and the horizontal distance are both 0.
   */
  private double delta;

  /**
   * Scans since one in which a collected line's hashCode equalled hashV0; getIndex3 returns it,
   * and htCounter counts the scans in a row that did match.
   */
  private int index3;

  /**
   * Read as a snapshot by handleMovePacket, handleMove and applyLocationState. While it is set,
   * reaching any branch that holds throw null raises a NullPointerException; in applyLocationState
   * that includes the end of each pass over a collected line.
   */
  private boolean enabled;

  /**
   * Result of handleMove's Y-grid test for the latest handled move: true when Y lay within yOffset
   * above a multiple of yPeriod. It starts true in the constructor, and isActive, isReady and
   * isReady2 read it.
   */
  private boolean ready;

  /**
   * Scans since one in which a line's hashCode equalled hashAeho; getColor returns it.
   */
  private int bAccum;

  /**
   * The vertical delta of the move before the latest, set by update; getDistance returns it
   * without a mode check.
   */
  private double distance;

  /**
   * Scans in a row with the val4 latch set (a line hash equal to hashWx or matchTwoPj); the first
   * scan without it sets it to origin8, 0.
   */
  private int count2;

  /**
   * Shared switch read by the getters. The values 1 and 2 send them into loops that do not end,
   * and some methods use other ranges, from 1 to 3 up to 1 to 19. 0 and the values outside those
   * ranges let them return the field.
   */
  public static int mode;

  /**
   * isReady2 returns maxRetries != 0 outside the jump case and halted. The static block sets it to
   * Integer.reverse(0), which is 0, so that answer is false.
   */
  private static int maxRetries;

  /**
   * isReady2's answer in the jump case. The static block sets it to
   * Integer.reverse(Integer.MIN_VALUE), which moves the sign bit to bit 0 and gives 1, so that
   * answer is true.
   */
  private static int flags;

  /**
   * The ready value of the previous handled move, copied in handleMove before ready is
   * overwritten. dirty set together with ready clear marks the move that left the grid.
   */
  private boolean dirty;

  /**
   * Scans in a row with the val5 latch set (a line hash equal to hashTotal, or a line containing
   * lookupStrings[keyCsy]); lCounter counts the scans since.
   */
  private int level;

  /**
   * The value enabled2 had before the latest movement packet, so it holds the previous packet's
   * ground flag. isActive2 returns it, and isReady2 requires it.
   */
  private boolean active;

  /**
   * Returns count3, the handled moves in a row on the Y grid, unless halted gives the fixed int or
   * mode 1 or 2 steps in.
   */
  public int getCount3() {
    if (halted) {
      return -1634250579;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return count3;
  }

  /**
   * Returns depth2, the scans in a row without a matchesLocation hit.
   */
  public int getDepth2() {
    if (!halted) {
      return depth2;
    }
    return 1108896990;
  }

  /**
   * Returns previousDyDelta, the vertical delta one move back.
   */
  public double getWeight3() {
    if (!halted) {
      return previousDyDelta;
    }
    return 0.0;
  }

  /**
   * Returns fallDistance, the player's fall distance at the latest handled move.
   */
  public float getSpeed() {
    if (halted) {
      return 0.0F;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return fallDistance;
  }

  /**
   * Example: the previous packet was on the ground (active), the previous move was on the grid
   * (dirty), and this move is off the grid with delta 0.42 and an air packet, so the result is
   * flags != 0, true. The same move with delta -0.08 falls through to maxRetries, false.
   */
  public boolean isReady2() {
    if (halted) {
      return true;
    }
    int current = mode;
    // The result comes from flags only on the move that left the ground (active and dirty set,
    // ready and enabled2 clear, delta positive). Otherwise it comes from maxRetries. Both are static, so every
    // instance gives the same answer.
    if (active && !ready && dirty && !enabled2 && delta > 0.0) {
      if (current >= 1 && current <= 12) {
        // never returns for these mode values
        while (true) {
        }
      }
      return flags != 0;
    }
    return maxRetries != 0;
  }

  /**
   * Returns countN, the scans since the markerW6 line test last matched.
   */
  public int getTag() {
    if (!halted) {
      return countN;
    }
    return 875348933;
  }

  /**
   * Returns lastDeltaZ, the z delta one move back, not the current one.
   */
  public double getLength() {
    if (!halted) {
      return lastDeltaZ;
    }
    return 0.0;
  }

  /**
   * Returns fallSpeed, the ground movement speed FallCalculator gave for the latest handled move.
   */
  public float getOffset3() {
    if (halted) {
      return 0.0F;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return fallSpeed;
  }

  /**
   * Returns the PlayerTicker made in the constructor, with no halted or mode check.
   */
  public PlayerTicker getTicker() {
    return blockStateCache;
  }

  public PlayerTeleporter getListener() {
    if (halted) {
      return null;
    }
    return listener;
  }

  /**
   * Returns ggCount, the scans in a row without a val2 match, or a fixed int while halted.
   */
  public int getMode() {
    if (halted) {
      return -587964227;
    }
    return ggCount;
  }

  public boolean isVisible() {
    if (halted) {
      return false;
    }
    return visible;
  }

  /**
   * Returns index3, the scans since a line hash matched hashV0.
   */
  public int getIndex3() {
    if (halted) {
      return -2087823208;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return index3;
  }

  /**
   * Returns fallStartY, which update fills with the latest horizontal distance.
   */
  public double getRadius() {
    if (!halted) {
      return fallStartY;
    }
    return 0.0;
  }

  /**
   * Returns bAccum, the scans since a line hash matched hashAeho.
   */
  public int getColor() {
    if (halted) {
      return -1073576916;
    }
    int current = mode;
    if (current == 1 || current == 2) {
      // never returns for these mode values
      while (true) {
      }
    }
    return bAccum;
  }


    /**
     * previousHorizontalDelta holds the accelXZ of the move before the latest (update copies it
     * before storing the new one); getWeight2 returns it.
     */
    private double horizontalDelta, previousHorizontalDelta;


    // Each getter returns its field unless halted or the current mode selects a fallback value.
    public float getOpacity() {
        boolean isHalted = halted;
        fallback: {
            if (!isHalted) {
                int currentMode = mode;
                if (!isHalted) {
                    boolean isEnabled = enabled;
                    if (!isHalted && !isHalted) {
                        read: {
                            if (currentMode != 0) {
                                try {
                                    if (isHalted || isHalted) {
                                        break fallback;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.handle();
                                    throw e;
                                }
                                spin: {
                                    zeroCase: {
                                        try {
                                            // Case 1 leaves the switch into the while (!isHalted)
                                            // loop below and case 2 jumps past it to the while
                                            // (true) loop; neither exits, because isHalted is a
                                            // local snapshot.
                                            switch (currentMode) {
                                                case 0:
                                                    break zeroCase;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break spin;
                                                default:
                                                    break read;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.handle();
                                            throw e;
                                        }
                                        while (!isHalted) {
                                            int step = 0;
                                            try {
                                                if (!isHalted) {
                                                    continue;
                                                }
                                                break;
                                            } catch (AccessDeniedError e) {
                                                e.handle();
                                                throw e;
                                            }
                                        }
                                        break fallback;
                                    }
                                    if (isHalted) {
                                        break fallback;
                                    }
                                    int step = 0;
                                    if (isHalted) {
                                        break fallback;
                                    }
                                }
                                while (true) {
                                    try {
                                        if (isHalted) {
                                            break;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.handle();
                                        throw e;
                                    }
                                    int step = 1;
                                    try {
                                        if (!isHalted) {
                                            continue;
                                        }
                                        break;
                                    } catch (AccessDeniedError e) {
                                        e.handle();
                                        throw e;
                                    }
                                }
                                break fallback;
                            }
                        }
                        if (!isHalted && !isHalted) {
                            return lastFallDistance;
                        }
                    }
                }
            }
        }
        try {
            return 0.0F;
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
    }

    /**
     * Returns count4, the scans since one in which a line contained lookupStrings[markerAu]. mode
     * is read, but no branch depends on it, so modes 1 and 2 return normally here.
     */
    public int getCount() {
        boolean isHalted = halted;
        fallback: {
            try {
                if (isHalted) {
                    break fallback;
                }
            } catch (AccessDeniedError e) {
                e.handle();
                throw e;
            }
            int currentMode = mode;
            if (!isHalted) {
                try {
                    boolean isEnabled = enabled;
                } catch (AccessDeniedError e) {
                    e.handle();
                    throw e;
                }
                if (!isHalted && !isHalted && !isHalted) {
                    return count4;
                }
            }
        }
        try {
            return -1902509664;
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
    }

    /**
     * Returns previousHorizontalDelta, the change in horizontal distance one move back. Mode 0 and
     * mode 3 or above reach the field. Mode 1 spins in the step loop below, which flips step
     * between 0 and 1 while halted stays false, and mode 2 spins in its own while loop.
     */
    public double getWeight2() {
        boolean isHalted = halted;
        if (!isHalted) {
            int currentMode = mode;
            if (!isHalted) {
                boolean isEnabled = enabled;
                if (!isHalted && !isHalted && !isHalted) {
                    read: {
                        if (currentMode != 0) {
                            if (!isHalted && !isHalted) {
                                int step;
                                switch (currentMode) {
                                    case 0:
                                        step = 0;
                                        break;
                                    case 1:
                                        step = 1;
                                        break;
                                    case 2:
                                        while (!isHalted) {
                                            int phase = 1;
                                            if (isHalted) {
                                                return 0.0;
                                            }
                                        }
                                        return 0.0;
                                    default:
                                        break read;
                                }
                                while (true) {
                                    if (step != 0) {
                                        if (!isHalted) {
                                            int phase = 2;
                                            try {
                                                if (isHalted) {
                                                    return 0.0;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.handle();
                                                throw e;
                                            }
                                            step = 0;
                                            continue;
                                        }
                                        return 0.0;
                                    }
                                    if (isHalted) {
                                        return 0.0;
                                    }
                                    int phase = 1;
                                    if (isHalted) {
                                        break;
                                    }
                                    step = 1;
                                }
                                return 0.0;
                            }
                            return 0.0;
                        }
                    }
                    if (!isHalted) {
                        return previousHorizontalDelta;
                    }
                }
            }
        }
        return 0.0;
    }

    /**
     * Returns index, the scans since the val10 latch (a non-legacy server and a line hash equal to
     * keyKbwg) was last set. Mode 1 breaks out of the switch and mode 2 jumps past it, both into
     * the while (!isHalted) loop that never ends; mode 0 and 3 or above return the field.
     */
    public int getIndex2() {
        boolean isHalted = halted;
        if (!isHalted) {
            int currentMode = mode;
            if (!isHalted) {
                boolean isEnabled = enabled;
                if (!isHalted && !isHalted) {
                    read: {
                        try {
                            if (currentMode == 0) {
                                break read;
                            }
                        } catch (AccessDeniedError e) {
                            e.handle();
                            throw e;
                        }
                        try {
                            if (isHalted || isHalted) {
                                return -2014152678;
                            }
                        } catch (AccessDeniedError e) {
                            e.handle();
                            throw e;
                        }
                        spin: {
                            switch (currentMode) {
                                case 0:
                                    break;
                                case 1:
                                    {
                                        try {
                                            if (isHalted) {
                                                return -2014152678;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.handle();
                                            throw e;
                                        }
                                        int step = 1;
                                        if (!isHalted) {
                                            break;
                                        }
                                        return -2014152678;
                                    }
                                case 2:
                                    break spin;
                                default:
                                    break read;
                            }
                            if (isHalted) {
                                return -2014152678;
                            }
                            int step = 0;
                            try {
                                if (isHalted) {
                                    return -2014152678;
                                }
                            } catch (AccessDeniedError e) {
                                e.handle();
                                throw e;
                            }
                        }
                        while (!isHalted) {
                            try {
                                int step = 1;
                            } catch (AccessDeniedError e) {
                                e.handle();
                                throw e;
                            }
                            if (isHalted) {
                                return -2014152678;
                            }
                        }
                        return -2014152678;
                    }
                    if (!isHalted && !isHalted) {
                        return index;
                    }
                }
            }
        }
        return -2014152678;
    }

    /**
     * Returns lCounter, the scans since one with the val5 latch set. Like getCount, it reads mode
     * without branching on it.
     */
    public int getOffset() {
        boolean isHalted = halted;
        if (!isHalted) {
            int currentMode = mode;
            if (!isHalted) {
                boolean isEnabled = enabled;
                if (!isHalted) {
                    try {
                        if (isHalted || isHalted) {
                            return 1684618938;
                        }
                    } catch (AccessDeniedError e) {
                        e.handle();
                        throw e;
                    }
                    return lCounter;
                }
            }
        }
        return 1684618938;
    }

    /**
     * Returns delay, the scans in a row whose val1 latch ended set; handleMove passes the location
     * to listener once it is above refreshTicks. Modes 1 and 2 loop in the step loop, and other
     * modes return the field.
     */
    public int getDelay() {
        boolean isHalted;
        try {
            isHalted = halted;
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
        try {
            if (isHalted) {
                return -1283225829;
            }
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
        int currentMode = mode;
        if (!isHalted) {
            boolean isEnabled = enabled;
            if (!isHalted && !isHalted) {
                read: {
                    if (currentMode != 0) {
                        if (!isHalted && !isHalted) {
                            int step;
                            switch (currentMode) {
                                case 0:
                                    step = 0;
                                    break;
                                case 1:
                                    if (!isHalted) {
                                        int phase = 0;
                                        if (!isHalted) {
                                            step = 1;
                                            break;
                                        }
                                    }
                                    return -1283225829;
                                case 2:
                                    step = 1;
                                    break;
                                default:
                                    break read;
                            }
                            while (true) {
                                if (step != 0) {
                                    if (!isHalted) {
                                        int phase = 0;
                                        if (!isHalted) {
                                            step = 0;
                                            continue;
                                        }
                                    }
                                    return -1283225829;
                                }
                                if (isHalted) {
                                    return -1283225829;
                                }
                                int phase = 0;
                                if (isHalted) {
                                    break;
                                }
                                step = 1;
                            }
                            return -1283225829;
                        }
                        return -1283225829;
                    }
                }
                if (!isHalted && !isHalted) {
                    int value = delay;
                    try {
                        return value;
                    } catch (AccessDeniedError e) {
                        e.handle();
                        throw e;
                    }
                }
            }
        }
        return -1283225829;
    }

    /**
     * Returns the BlockRateTracker updated in handleMove. Only halted leads to null; mode does not
     * matter here.
     */
    public BlockRateTracker getState() {
        boolean isHalted = halted;
        if (!isHalted) {
            int currentMode = mode;
            if (!isHalted) {
                boolean isEnabled = enabled;
                if (!isHalted && !isHalted && !isHalted) {
                    try {
                        return collisionChecker;
                    } catch (AccessDeniedError e) {
                        e.handle();
                        throw e;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns htCounter, the scans in a row with a line hash equal to hashV0. Mode 0 leaves the
     * read block at once, so case 0 of the switch cannot be reached. The default case falls
     * through to the field, and cases 1 and 2 loop.
     */
    public int getLevel2() {
        boolean isHalted = halted;
        fallback: {
            if (!isHalted) {
                int currentMode = mode;
                if (!isHalted) {
                    boolean isEnabled = enabled;
                    if (!isHalted && !isHalted) {
                        read: {
                            try {
                                if (currentMode == 0) {
                                    break read;
                                }
                            } catch (AccessDeniedError e) {
                                e.handle();
                                throw e;
                            }
                            if (isHalted || isHalted) {
                                break fallback;
                            }
                            switch (currentMode) {
                                case 0:
                                    while (!isHalted) {
                                        int step = 2;
                                        try {
                                            if (!isHalted) {
                                                continue;
                                            }
                                            break;
                                        } catch (AccessDeniedError e) {
                                            e.handle();
                                            throw e;
                                        }
                                    }
                                    break fallback;
                                case 1:
                                    while (!isHalted) {
                                        int step = 0;
                                        if (isHalted) {
                                            break;
                                        }
                                    }
                                    break fallback;
                                case 2:
                                    while (!isHalted) {
                                        int step = 1;
                                        if (isHalted) {
                                            break;
                                        }
                                    }
                                    break fallback;
                                default:
                                    break;
                            }
                        }
                        if (!isHalted && !isHalted) {
                            return htCounter;
                        }
                    }
                }
            }
        }
        try {
            return -553654583;
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
    }

    /**
     * hashTotal and the other static ints named hash* are compared with String.hashCode() of the
     * collected lines in applyLocationState. The lookupStrings indexes (probeSa, markerRg and the
     * rest) pick the needles for contains, startsWith and endsWith.
     */
    private static int hashTotal;
    /**
     * Scans in which the val1 latch ended clear, counted up by addNe (1); a scan that ends with it
     * set puts it back to targetT4 (0). getMoveCount returns it.
     */
    private int moveCount;
    private static int offsetOgc;
    private static int scanDone;
    /**
     * Whether the last scan's lastVal latch was set, taken from its low bit.
     */
    private boolean active3;
    private static int stateA63;
    private static int keyCsy;
    private static int baseR6;
    private static int resetFlag;
    private static int altX2;
    private static int extraG5;
    private static int modeBgi;
    private static int lastState;
    private static int pyxoState;
    private static int prefixFfy;
    /**
     * Scans in a row in which the e5 latch stayed clear and LocationChecks.checkPosition was
     * false; otherwise it goes back to baseD9, 0. applyLocationState reads it right after to
     * decide val1.
     */
    private int count;
    private static int nbxCount;
    /**
     * Scans in a row in which some line contained lookupStrings[indexDi] (the probeVal latch);
     * jsCounter counts the scans since.
     */
    private int accumA;
    private static int limitB2;
    private static int targetT4;
    /**
     * Table of needle strings that applyLocationState tests the collected lines against.
     * initStrings fills it once from the static block, and every index into it is a static int set
     * there.
     */
    private static String[] lookupStrings;
    private static int stepWj;
    private static int keyMatchInit;
    private static int offsetOx;
    private static int matchTwoPj;
    private static int deltaE4;
    private static int hashV0;
    private static int zeroKbd;
    private static int origin8;
    private static int probeSa;
    private static int wowOffset;
    private static int stepAwv;
    private static int valueJn;
    private static int baseZx;
    private static int probeVp;
    private static int valueJe;
    private static int markerRg;
    private static int hashMatchInit;
    private Location trackedLocation;
    private static int ofsUt;
    private static int addNe;
    private static int suffixHd;
    private static int suffixN8;
    private static int hashWx;
    private static int baseSs;
    private static int valuePg;
    /**
     * Scans since one in which the scanVal latch was set or LocationChecks.checkBounds held;
     * getLastY returns it.
     */
    private int lastY;
    private static int stateE5;
    private static int altHv;
    private static int hashBlt;
    private static int gfDelta;
    private static int flagWd;
    private static int valueAv;
    private static int stateS;
    private static int altBsti;
    private static int baseXp;
    private static int markerAe;
    private static int altPwst;
    private static int flagBd;
    /**
     * profile, session, context and handle all hold the constructor's CheckContext, the same one
     * as playerSource.
     */
    private final CheckContext profile;
    private static int altXn;
    private static int keyKbwg;
    private static int baseGk;
    private static int stateIr;
    private static int markerPng;
    private static int markerR8;
    private static int markerY5;
    private static int hashIxge;
    private static int checkCp;
    /**
     * Scans since probeVal was last set; getMode2 returns it.
     */
    private int jsCounter;
    /**
     * Whether any line of the last scan contained lookupStrings[indexE5], taken from the low bit
     * of val11; isPending returns it.
     */
    private boolean active2;
    private static int hashAeho;
    /**
     * Scans since the val5 latch was last set; getOffset returns it.
     */
    private int lCounter;
    private static int deltaR8;
    private static int valueDh;
    /**
     * Scans since the val9 latch (a non-legacy server and a line hash equal to hashPd) was last
     * set.
     */
    private int olCounter;
    private static int altZ65;
    private static int offsetO0;
    private static int altCah;
    private static int stepKq;
    private static int baseE7;
    private static int stepUh;
    private Location referenceLocation;
    /**
     * Scans since the val6 latch (a line hash equal to hashYx or limitB2) was last set.
     */
    private int epCounter;
    private static int baseGn;
    private static int markerIn;
    private static int altMi;
    private static int stepDv;
    private static int valueU3;
    private static int flagJz;
    private static int stepTal;
    private static int stepB0;
    private static int baseD9;
    private static int markerW6;
    private static int baseVm;
    private static int baseXo;
    private static int baseC4;
    private static int baseXt;
    private static int hashG4;
    private static int markerCl;
    private static int indexE5;
    /**
     * Scans since one in which a line contained lookupStrings[markerAu]; getCount returns it.
     */
    private int count4;
    private static int flagW8;
    private double lastValue;
    private static int indexCov;
    private static int stepZq;
    private static int indexQy;
    private static int stepTx;
    /**
     * Scans since the val10 latch was last set; getIndex2 returns it.
     */
    private int index;
    /**
     * Scans in a row with the val2 latch set; getJumps returns it.
     */
    private int jbCounter;
    private static int altMz;
    private static int indexDi;
    private static int valueV6;
    private static int stepG5;
    private static int hashGm;
    private static int markerAu;
    private static int flagFe;
    private static int valueDa;
    private static int hashT2;
    /**
     * Scans in a row with the val3 latch set (a line hash equal to hashV0); getLevel2 returns it.
     */
    private int htCounter;
    private static int flagTv;
    /**
     * Scans since the val4 latch was last set; getIndex4 returns it.
     */
    private int index2;
    private final CheckContext session;
    private static int altJd;
    /**
     * Scans since one in which a line ended with lookupStrings[suffixHd]; getCounter returns it.
     */
    private int counter;
    /**
     * Scans in a row whose val1 latch ended set; handleMove compares it with refreshTicks.
     */
    private int delay;
    private static int flagRs;
    private static int altM136;
    private final CheckContext context;
    private static int stepWs;
    private static int flagUw;
    private static int altUe;
    private static int stepTk;
    private static int valueKz;
    private static int indexFz;
    private static int valueKi;
    private static int valueAk;
    private static int valueLz;
    private static int stepQm;
    private int extraCount;
    private static int valueOa;
    private static int hashPd;
    private static int hashYx;
    private static int altVa;
    private static int indexUp;
    private static int hashEj;
    private static int stepGm;
    private static int indexT9;
    private final CheckContext handle;
    /**
     * Scans since the sVal latch (a non-legacy server and a line hash equal to hashEj) was last
     * set.
     */
    private int a3Counter;

    // Matches the names collected for the location against the lookup table and advances the counters.
    private void applyLocationState(Location location) {
        // Runs only on scans, which handleMove starts once fallCounter is above maxHeight. Each
        // scan builds a set of 0/1 latches from the lines that LocationChecks.collectLines returns
        // for the location, then turns every latch into counters. One counter grows by 1 on scans
        // where its latch is set and drops to 0 otherwise; its partner does the opposite. A latch
        // only tells that some line matched, not which one.
        boolean halt;
        try {
            halt = halted;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        if (!halt) {
            boolean on;
            try {
                on = enabled;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            if (!halt && !halt && !halt) {
                int dsNext;
                // depth2 counts scans in a row where matchesLocation is false: three such scans
                // give 1, 2, 3, and a true result puts it back to baseXo, 0.
                if (LocationChecks.matchesLocation(location)) {
                    dsNext = baseXo;
                    if (on) {
                        throw null;
                    }
                } else {
                    int depth;
                    try {
                        depth = this.depth2;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    dsNext = depth + stepWj;
                }
                try {
                    this.depth2 = dsNext;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Each latch starts from its static field, and the static block sets every one of
                // these to 0 (Integer.reverse(0) or a rotation of 0). Inside the loop a latch is
                // tested only while it is still 0, and it holds 1 once a line matched. After the
                // loop it is therefore 1 if any line matched and 0 if none did or the list was
                // empty.
                int e5Val;
                try {
                    e5Val = MovementTracker.stateE5;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val1 = flagJz;
                int val2 = modeBgi;
                int scanVal = MovementTracker.scanDone;
                int probeVal;
                try {
                    probeVal = MovementTracker.probeVp;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val3;
                try {
                    val3 = nbxCount;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val4;
                try {
                    val4 = pyxoState;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val5 = resetFlag;
                int val6 = indexFz;
                int val7 = flagW8;
                int val8 = markerIn;
                int val9;
                try {
                    val9 = hashMatchInit;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int sVal = MovementTracker.stateS;
                int val10 = keyMatchInit;
                int rsVal = MovementTracker.flagRs;
                int cpVal = MovementTracker.checkCp;
                int val11 = flagFe;
                int lastVal = MovementTracker.lastState;
                int val12 = flagWd;
                List lines;
                try {
                    // flagWd is 0, so collectLines gets false as its second argument.
                    lines = LocationChecks.collectLines(location, val12 != 0);
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Each element is cast to String, so a list holding any other type stops the scan
                // with a ClassCastException before the counters are updated.
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    Object next;
                    try {
                        next = it.next();
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    String line = (String) next;
                    int flag13;
                    try {
                        flag13 = lastVal;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // lastVal latch: on a non-legacy server a line matches when its hashCode
                    // equals hashG4 or it contains lookupStrings[indexQy] or
                    // lookupStrings[markerRg]; on a legacy server it stays 0. After the loop its
                    // low bit becomes active3.
                    if (flag13 == 0) {
                        int stateVal;
                        if (!ServerState.isLegacy()) {
                            Integer expected = hashG4;
                            // The Integer equals test compares values, because code is boxed to an
                            // Integer as well. A line matches by its hash, so any text with the
                            // same hashCode counts.
                            int code = line.hashCode();
                            Integer actual;
                            try {
                                actual = code;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            if (expected.equals(actual) || line.contains(MovementTracker.lookupStrings[indexQy]) || line.contains(MovementTracker.lookupStrings[markerRg])) {
                                stateVal = MovementTracker.stateA63;
                                if (on) {
                                    throw null;
                                }
                            } else {
                                stateVal = stateIr;
                            }
                        } else {
                            stateVal = stateIr;
                        }
                        lastVal = stateVal;
                    }
                    // e5 latch: set when the line contains lookupStrings[probeSa], [indexT9],
                    // [prefixFfy] or [markerCl], ends with [suffixN8] or [indexCov], or starts
                    // with [indexUp]. Every path that reaches the end of done3 sets altBsti, 1;
                    // only the path where all seven tests fail sets valueU3, 0.
                    int val14 = e5Val;
                    done1: {
                        try {
                            if (val14 != 0) {
                                break done1;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        String needle = MovementTracker.lookupStrings[probeSa];
                        boolean found;
                        try {
                            found = line.contains(needle);
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int u3Val;
                        done2: {
                            done3: {
                                if (!found && !line.endsWith(MovementTracker.lookupStrings[suffixN8]) && !line.contains(MovementTracker.lookupStrings[indexT9])) {
                                    String[] lookup = MovementTracker.lookupStrings;
                                    int val15 = prefixFfy;
                                    String prefixText;
                                    try {
                                        prefixText = lookup[val15];
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    if (!line.contains(prefixText)) {
                                        String suffixText = MovementTracker.lookupStrings[indexCov];
                                        boolean endsOk;
                                        try {
                                            endsOk = line.endsWith(suffixText);
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        if (!endsOk && !line.contains(MovementTracker.lookupStrings[markerCl])) {
                                            boolean startsOk = line.startsWith(MovementTracker.lookupStrings[indexUp]);
                                            try {
                                                if (startsOk) {
                                                    break done3;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.report();
                                                throw e;
                                            }
                                            u3Val = MovementTracker.valueU3;
                                            break done2;
                                        }
                                    }
                                }
                            }
                            u3Val = altBsti;
                            if (on) {
                                throw null;
                            }
                        }
                        try {
                            e5Val = u3Val;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    // val7 latch: set by a line containing lookupStrings[markerW6]. It feeds
                    // countN and also sets val1 below.
                    int val15;
                    try {
                        val15 = val7;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    done4: {
                        try {
                            if (val15 != 0) {
                                break done4;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val7 = line.contains(MovementTracker.lookupStrings[markerW6]) ? 1 : 0;
                    }
                    // val1 latch: set when the e5 or val7 latch is already set (both were updated
                    // for this same line just above), or when the line contains
                    // lookupStrings[markerY5] or lookupStrings[markerR8]. If no line sets it, the
                    // decision after the loop may still set it.
                    if (val1 == 0) {
                        int val16;
                        try {
                            val16 = e5Val;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int val17;
                        done5: {
                            done6: {
                                try {
                                    if (val16 != 0) {
                                        break done6;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                int val18;
                                try {
                                    val18 = val7;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                if (val18 == 0) {
                                    String[] lookup;
                                    try {
                                        lookup = MovementTracker.lookupStrings;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    if (!line.contains(lookup[markerY5])) {
                                        String[] lookup1;
                                        try {
                                            lookup1 = MovementTracker.lookupStrings;
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        if (!line.contains(lookup1[markerR8])) {
                                            val17 = altJd;
                                            break done5;
                                        }
                                    }
                                }
                            }
                            val17 = altM136;
                            try {
                                if (!on) {
                                    break done5;
                                }
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            try {
                                throw null;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                        val1 = val17;
                    }
                    // scanVal latch: a line containing lookupStrings[markerAe]. Together with
                    // checkBounds after the loop, it decides lastY.
                    if (scanVal == 0) {
                        String[] lookup;
                        try {
                            lookup = MovementTracker.lookupStrings;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        scanVal = line.contains(lookup[markerAe]) ? 1 : 0;
                    }
                    int val16;
                    try {
                        val16 = probeVal;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // probeVal latch: a line containing lookupStrings[indexDi]; it drives accumA
                    // and jsCounter.
                    if (val16 == 0) {
                        String[] lookup = MovementTracker.lookupStrings;
                        int indexVal = MovementTracker.indexDi;
                        String s1;
                        try {
                            s1 = lookup[indexVal];
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        probeVal = line.contains(s1) ? 1 : 0;
                    }
                    int val17;
                    try {
                        val17 = val3;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // val3 latch: a line whose hashCode equals hashV0; it drives htCounter and
                    // index3.
                    done7: {
                        try {
                            if (val17 != 0) {
                                break done7;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int hashVal;
                        try {
                            hashVal = MovementTracker.hashV0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        Integer expected = hashVal;
                        int code;
                        try {
                            code = line.hashCode();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val3 = expected.equals(code) ? 1 : 0;
                    }
                    int val18 = val4;
                    // val4 latch: a line hash equal to hashWx or to matchTwoPj; it drives count2
                    // and index2.
                    done8: {
                        try {
                            if (val18 != 0) {
                                break done8;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        boolean eq = Integer.valueOf(hashWx).equals(line.hashCode());
                        int val19;
                        done9: {
                            done10: {
                                try {
                                    if (eq) {
                                        break done10;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                Integer expected = matchTwoPj;
                                int code = line.hashCode();
                                Integer actual;
                                try {
                                    actual = code;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                boolean eq1 = expected.equals(actual);
                                try {
                                    if (eq1) {
                                        break done10;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                try {
                                    val19 = altMz;
                                    break done9;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                            }
                            val19 = altHv;
                            if (on) {
                                try {
                                    throw null;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                            }
                        }
                        val4 = val19;
                    }
                    // val5 latch: a line hash equal to hashTotal, or a line containing
                    // lookupStrings[keyCsy]; it drives level and lCounter.
                    if (val5 == 0) {
                        int val20 = MovementTracker.hashTotal;
                        Integer expected;
                        try {
                            expected = val20;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // This local valueJn hides the static field of the same name;
                        // MovementTracker.valueJn below still reads the static one.
                        int valueJn;
                        done11: {
                            done12: {
                                if (!expected.equals(line.hashCode())) {
                                    boolean found2 = line.contains(MovementTracker.lookupStrings[keyCsy]);
                                    try {
                                        if (found2) {
                                            break done12;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    try {
                                        valueJn = MovementTracker.valueJn;
                                        break done11;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                }
                            }
                            valueJn = altX2;
                            if (on) {
                                throw null;
                            }
                        }
                        try {
                            val5 = valueJn;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    int val19;
                    try {
                        val19 = val6;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // val6 latch: a line hash equal to hashYx or limitB2; it drives epCounter.
                    if (val19 == 0) {
                        Integer expected = hashYx;
                        Integer actual = line.hashCode();
                        boolean eq;
                        try {
                            eq = expected.equals(actual);
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int dhVal;
                        done13: {
                            done14: {
                                if (!eq) {
                                    int val20 = limitB2;
                                    Integer actual2;
                                    try {
                                        actual2 = val20;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    boolean eq1 = actual2.equals(line.hashCode());
                                    try {
                                        if (eq1) {
                                            break done14;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    try {
                                        dhVal = MovementTracker.valueDh;
                                        break done13;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                }
                            }
                            try {
                                dhVal = altCah;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            if (on) {
                                throw null;
                            }
                        }
                        val6 = dhVal;
                    }
                    int val20 = val8;
                    // val8 latch: a line containing lookupStrings[markerAu]; it drives count4.
                    done15: {
                        try {
                            if (val20 != 0) {
                                break done15;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val8 = line.contains(MovementTracker.lookupStrings[markerAu]) ? 1 : 0;
                    }
                    // val9 latch: only on a non-legacy server, a line hash equal to hashPd; it
                    // drives olCounter.
                    if (val9 == 0) {
                        int v6Val;
                        done16: {
                            if (!ServerState.isLegacy() && Integer.valueOf(hashPd).equals(line.hashCode())) {
                                try {
                                    v6Val = MovementTracker.valueV6;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                try {
                                    if (!on) {
                                        break done16;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                throw null;
                            }
                            v6Val = altUe;
                        }
                        val9 = v6Val;
                    }
                    // sVal latch: only on a non-legacy server, a line hash equal to hashEj; it
                    // drives a3Counter.
                    if (sVal == 0) {
                        int val21;
                        if (!ServerState.isLegacy() && Integer.valueOf(hashEj).equals(line.hashCode())) {
                            val21 = altXn;
                            if (on) {
                                throw null;
                            }
                        } else {
                            val21 = altVa;
                        }
                        sVal = val21;
                    }
                    int val21;
                    try {
                        val21 = val10;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // val10 latch: only when ServerState.isLegacy() is false, a line hash equal to
                    // keyKbwg; it drives index. The local featuresOn holds the isLegacy result, so
                    // true there means legacy.
                    if (val21 == 0) {
                        boolean featuresOn;
                        try {
                            featuresOn = ServerState.isLegacy();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int val22;
                        done17: {
                            if (!featuresOn) {
                                int val23 = keyKbwg;
                                Integer expected;
                                try {
                                    expected = val23;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                int code;
                                try {
                                    code = line.hashCode();
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                if (expected.equals(code)) {
                                    val22 = markerPng;
                                    if (on) {
                                        throw null;
                                    }
                                    break done17;
                                }
                            }
                            try {
                                val22 = altMi;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                        val10 = val22;
                    }
                    // val11 latch: a line containing lookupStrings[indexE5]; its low bit becomes
                    // active2.
                    if (val11 == 0) {
                        String[] lookup = MovementTracker.lookupStrings;
                        int val22 = indexE5;
                        String s1;
                        try {
                            s1 = lookup[val22];
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val11 = line.contains(s1) ? 1 : 0;
                    }
                    int val22;
                    try {
                        val22 = rsVal;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // rsVal latch: a line ending with lookupStrings[suffixHd]; it drives counter.
                    if (val22 == 0) {
                        String s1 = MovementTracker.lookupStrings[suffixHd];
                        try {
                            rsVal = line.endsWith(s1) ? 1 : 0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    int val23;
                    try {
                        val23 = cpVal;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // cpVal latch: a line hash equal to hashAeho; it drives bAccum.
                    if (val23 == 0) {
                        cpVal = Integer.valueOf(hashAeho).equals(line.hashCode()) ? 1 : 0;
                    }
                    // val2 latch: a line hash equal to any of hashT2, hashBlt, hashIxge or hashGm;
                    // it drives jbCounter and ggCount.
                    if (val2 == 0) {
                        Integer expected = hashT2;
                        int code = line.hashCode();
                        Integer actual;
                        try {
                            actual = code;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int aVal;
                        if (!expected.equals(actual) && (!Integer.valueOf(hashBlt).equals(line.hashCode())
                                && (!Integer.valueOf(hashIxge).equals(line.hashCode())
                                && !Integer.valueOf(hashGm).equals(line.hashCode())))) {
                            try {
                                aVal = MovementTracker.valueAv;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        } else {
                            aVal = zeroKbd;
                            if (on) {
                                throw null;
                            }
                        }
                        val2 = aVal;
                    }
                    // With enabled set, the first line that reaches the end of a pass throws, so
                    // no counter below is updated on that scan; depth2 was already written.
                    if (on) {
                        throw null;
                    }
                }
                // First latch-to-counter pair. accumA grows by offsetOgc (1) on each scan with
                // probeVal set and falls to valuePg (0) otherwise. jsCounter falls to wowOffset
                // (0) with the latch set and grows by stepQm (1) without it. Example from 0: scans
                // with, with, without give accumA 1, 2, 0 and jsCounter 0, 0, 1.
                int flag13;
                done18: {
                    if (probeVal != 0) {
                        flag13 = accumA + offsetOgc;
                        try {
                            if (!on) {
                                break done18;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        throw null;
                    }
                    flag13 = valuePg;
                }
                accumA = flag13;
                int val14;
                if (probeVal != 0) {
                    val14 = wowOffset;
                    if (on) {
                        throw null;
                    }
                } else {
                    val14 = jsCounter + stepQm;
                }
                jsCounter = val14;
                // jbCounter grows by stepDv while val2 is set and falls to baseGn (0) otherwise.
                // stepDv rotates 8 right by 3, so it is 1.
                int val15;
                done19: {
                    if (val2 != 0) {
                        int val16;
                        try {
                            val16 = jbCounter;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val15 = val16 + stepDv;
                        try {
                            if (!on) {
                                break done19;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        throw null;
                    }
                    val15 = baseGn;
                }
                jbCounter = val15;
                int val16;
                // ggCount mirrors jbCounter: it resets to valueAk (0) on a val2 scan and otherwise
                // grows by one.
                if (val2 != 0) {
                    val16 = valueAk;
                    if (on) {
                        throw null;
                    }
                } else {
                    val16 = ggCount + stepG5;
                }
                ggCount = val16;
                // htCounter grows by deltaR8 (1) on val3 scans and falls to baseXt (0) otherwise;
                // index3 below does the opposite.
                int val17;
                if (val3 != 0) {
                    val17 = htCounter + deltaR8;
                    if (on) {
                        try {
                            throw null;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                } else {
                    try {
                        val17 = baseXt;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                htCounter = val17;
                int val18;
                if (val3 != 0) {
                    val18 = baseSs;
                    if (on) {
                        throw null;
                    }
                } else {
                    int pdVal = this.index3;
                    try {
                        val18 = pdVal + stepUh;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                int val19;
                try {
                    this.index3 = val18;
                    val19 = val4;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // count2 and index2 pair on val4 the same way: count2 grows while the latch is
                // set, and index2 grows while it is clear.
                int val20;
                if (val19 != 0) {
                    val20 = count2 + stepAwv;
                    if (on) {
                        throw null;
                    }
                } else {
                    val20 = origin8;
                }
                int val21;
                try {
                    count2 = val20;
                    val21 = val4;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int jeVal;
                if (val21 != 0) {
                    jeVal = MovementTracker.valueJe;
                    if (on) {
                        try {
                            throw null;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                } else {
                    int val22;
                    try {
                        val22 = index2;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    jeVal = val22 + deltaE4;
                }
                index2 = jeVal;
                // level grows by extraG5 on val5 scans and falls to baseGk (0) otherwise; lCounter
                // does the opposite. extraG5 rotates 64 right by 166 mod 32, that is 6, which
                // gives 1.
                int val22 = val5;
                int val23;
                done20: {
                    done21: {
                        try {
                            if (val22 == 0) {
                                break done21;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int val24 = level;
                        try {
                            val23 = val24 + extraG5;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        if (on) {
                            try {
                                throw null;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                        break done20;
                    }
                    val23 = baseGk;
                }
                level = val23;
                int oaVal;
                if (val5 != 0) {
                    oaVal = MovementTracker.valueOa;
                    if (on) {
                        throw null;
                    }
                } else {
                    oaVal = lCounter + stepB0;
                }
                int val24;
                try {
                    lCounter = oaVal;
                    val24 = val6;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // epCounter falls to valueDa (0) on a val6 scan and otherwise grows by stepGm (1).
                int daVal;
                if (val24 != 0) {
                    daVal = MovementTracker.valueDa;
                    if (on) {
                        try {
                            throw null;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                } else {
                    daVal = epCounter + stepGm;
                }
                epCounter = daVal;
                // countN falls to valueKi (0) on a val7 scan and otherwise grows by stepKq (1).
                int kVal;
                if (val7 != 0) {
                    kVal = MovementTracker.valueKi;
                    if (on) {
                        throw null;
                    }
                } else {
                    kVal = countN + stepKq;
                }
                int val25;
                try {
                    countN = kVal;
                    val25 = val8;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // count4 falls to gfDelta (0) on a val8 scan and otherwise grows by stepTk (1).
                int gfVal;
                done22: {
                    if (val25 != 0) {
                        gfVal = MovementTracker.gfDelta;
                        try {
                            if (!on) {
                                break done22;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        throw null;
                    }
                    gfVal = count4 + stepTk;
                }
                count4 = gfVal;
                // olCounter falls to baseVm (0) on a val9 scan and otherwise grows by stepTal (1).
                int val26 = val9;
                int val27;
                done23: {
                    done24: {
                        try {
                            if (val26 == 0) {
                                break done24;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val27 = baseVm;
                        if (on) {
                            throw null;
                        }
                        break done23;
                    }
                    val27 = olCounter + stepTal;
                }
                olCounter = val27;
                // a3Counter falls to baseZx (0) on an sVal scan and otherwise grows by stepTx (1).
                int val28;
                if (sVal != 0) {
                    val28 = baseZx;
                    if (on) {
                        throw null;
                    }
                } else {
                    val28 = a3Counter + stepTx;
                }
                int val29;
                try {
                    a3Counter = val28;
                    val29 = val10;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // index falls to baseC4 (0) on a val10 scan and otherwise grows by stepZq (1).
                int val30;
                done25: {
                    done26: {
                        try {
                            if (val29 == 0) {
                                break done26;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val30 = baseC4;
                        if (on) {
                            throw null;
                        }
                        break done25;
                    }
                    val30 = index + stepZq;
                }
                int val31;
                try {
                    index = val30;
                    val31 = val11;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val32;
                try {
                    // active2 takes only the low bit of val11, which holds 0 or 1.
                    active2 = (val31 & 1) != 0;
                    val32 = cpVal;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // bAccum falls to valueKz (0) on a cpVal scan and otherwise grows by stepWs (1).
                int val33;
                if (val32 != 0) {
                    val33 = valueKz;
                    if (on) {
                        throw null;
                    }
                } else {
                    val33 = bAccum + stepWs;
                }
                bAccum = val33;
                // counter falls to valueLz (0) on an rsVal scan and otherwise grows by ofsUt (1).
                int val34;
                if (rsVal != 0) {
                    val34 = valueLz;
                    if (on) {
                        throw null;
                    }
                } else {
                    val34 = counter + ofsUt;
                }
                int val35;
                try {
                    counter = val34;
                    val35 = lastVal;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // active3 takes the low bit of the lastVal latch.
                active3 = (val35 & 1) != 0;
                int val36;
                done27: {
                    // lastY goes to baseE7 (0) when scanVal is set or LocationChecks.checkBounds
                    // holds; flagUw is 0, so checkBounds gets false. Otherwise lastY grows by
                    // baseR6 (1). checkBounds is not called when scanVal is already set.
                    if (scanVal != 0 || LocationChecks.checkBounds(location, flagUw != 0)) {
                        try {
                            val36 = baseE7;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        try {
                            if (!on) {
                                break done27;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        throw null;
                    }
                    int val37;
                    try {
                        val37 = lastY;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    try {
                        val36 = val37 + baseR6;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                int val37;
                try {
                    lastY = val36;
                    val37 = e5Val;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val38;
                // count grows by offsetO0 (1) only when the e5 latch is clear and checkPosition
                // (given false, because flagTv is 0) is false; otherwise it goes to baseD9, 0. It
                // must be stored before the val1 decision below, which reads the field.
                if (val37 == 0 && !LocationChecks.checkPosition(location, flagTv != 0)) {
                    val38 = count + offsetO0;
                } else {
                    val38 = baseD9;
                    if (on) {
                        throw null;
                    }
                }
                count = val38;
                // When no line set val1, it is decided here. A count of 0 (just reset above) gives
                // altPwst, 1. A count above 0 with LocationChecks.hasFall true also gives 1, and a
                // count above 0 with hasFall false gives altZ65, 0. hasFall is called only when
                // count is not 0.
                if (val1 == 0) {
                    int val39;
                    done28: {
                        if (count != 0) {
                            int val40 = flagBd;
                            boolean hasFall;
                            try {
                                hasFall = LocationChecks.hasFall(location, val40 != 0);
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            if (!hasFall) {
                                val39 = altZ65;
                                break done28;
                            }
                        }
                        val39 = altPwst;
                        if (on) {
                            throw null;
                        }
                    }
                    try {
                        val1 = val39;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                int val39;
                // delay grows by offsetOx (1) while val1 ends set and falls to baseXp (0)
                // otherwise; moveCount below does the opposite. Example: two set scans in a row
                // make delay 2, which is above refreshTicks (1), so handleMove then records the
                // location.
                if (val1 != 0) {
                    val39 = delay + offsetOx;
                    if (on) {
                        try {
                            throw null;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                } else {
                    val39 = baseXp;
                }
                delay = val39;
                int targetVal;
                if (val1 != 0) {
                    targetVal = MovementTracker.targetT4;
                    if (on) {
                        throw null;
                    }
                } else {
                    int mcVal;
                    try {
                        mcVal = this.moveCount;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    targetVal = mcVal + addNe;
                }
                try {
                    this.moveCount = targetVal;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                try {
                    return;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
            }
        }
    }

    private int accumB;
    public static boolean failFast;
    private int accum;
    private static int thresholdVal;
    private static double threshold;
    private static int nameMax;
    private static int nameMax2;
    private static int dist;
    private int accumB2;
    private static int phase;
    private int slot;
    private float maxFall;
    private Location lastLocation;
    private static int limit;

    /**
     * Scans the targets FallRecorder reports for this player and sets two things. entitiesActive
     * records whether one of them was a vehicle or, on a modern server, a shulker. slot records
     * the GameClock tick of the latest scan that found a target nearer than threshold. Both
     * running values start from static fields set to 0 and latch at 1 once a target matches.
     */
    private void processEntities() {
        if (halted) {
            return;
        }
        int currentMode = mode;
        boolean failing = failFast;

        try {
            // refresh runs before getTargets is read, so the loop sees the list as refresh left
            // it; getFallRecords hands out the same list.
            this.fallData.refresh();
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }

        // offsetId and lowerBound start at limit and phase, both 0. Each is tested only while
        // still 0, and nameMax and thresholdVal (both 1) stick once set.
        int offsetId = limit;
        int lowerBound = phase;

        Iterator iterator = this.fallData.getTargets().iterator();
        while (iterator.hasNext()) {
            TargetDistance td = (TargetDistance) iterator.next();
            Entity target = td.getTarget();

            // Vehicles count on every server. Shulkers count only when ServerState.isModern() is
            // true, and only then does the mode check run. nameMax2 is 0, so a target that does
            // not match leaves offsetId at 0 and the next target is tested.
            if (offsetId == 0) {
                if (target instanceof Vehicle) {
                    offsetId = nameMax;
                    if (failing) {
                        throw new NullPointerException();
                    }
                } else if (!ServerState.isModern()) {
                    offsetId = nameMax2;
                } else {
                    // Only modern servers with a non-vehicle target reach this mode check, and it
                    // covers 1 to 19, far more than the getters' 1 and 2.
                    switch (currentMode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            // Guard state: never terminates
                            while (true) {
                            }
                        default:
                            break;
                    }

                    if (target instanceof Shulker) {
                        offsetId = nameMax;
                        if (failing) {
                            throw new NullPointerException();
                        }
                    } else {
                        offsetId = nameMax2;
                    }
                }
            }

            // thresholdVal rotates 32 right by 165 mod 32, that is 5, giving 1, and dist is 0.
            // lowerBound is therefore 1 as soon as one target's distance is below threshold.
            if (lowerBound == 0) {
                double targetDistance;
                try {
                    targetDistance = td.getDistance();
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }

                if (targetDistance < threshold) {
                    lowerBound = thresholdVal;
                    if (failing) {
                        throw new NullPointerException();
                    }
                } else {
                    lowerBound = dist;
                }
            }

            // With failFast set, the first target ends the scan with a NullPointerException,
            // before entitiesActive and slot are written.
            if (failing) {
                throw new NullPointerException();
            }
        }

        // active follows the low bit of offsetId: 5 gives true, 4 gives false. With no targets,
        // offsetId is still limit.
        // Its own flag (pieces .4 and .7 both named theirs active): isActive2 keeps the ground flag.
        this.entitiesActive = (offsetId & 1) != 0;
        // slot only moves forward when a near target was found, so shouldTrack measures the time
        // since the last such scan. With no near target, slot keeps its old value, which is 0
        // before any.
        if (lowerBound != 0) {
            this.slot = GameClock.getTicks();
        }
    }

    /**
     * Set at the end of each processEntities call: whether the last scan found a vehicle or, on a
     * modern server, a shulker.
     */
    private boolean entitiesActive;

    public int getEntityCount() {
        if (halted) {
            return 580653718;
        }

        switch (mode) {
            case 1:
            case 2:
                // Guard state: never terminates
                while (true) {
                }
            default:
                return this.accum;
        }
    }

    /**
     * Returns maxFall, the air movement speed FallCalculator gave for the latest handled move.
     */
    public float getSpeed2() {
        if (halted) {
            return 0.0F;
        }

        switch (mode) {
            case 1:
            case 2:
                // Guard state: never terminates
                while (true) {
                }
            default:
                return this.maxFall;
        }
    }

    /**
     * Returns distance, the vertical delta one move back; only halted changes the answer.
     */
    public double getDistance() {
        if (halted) {
            return 0.0D;
        }

        return this.distance;
    }

    /**
     * Returns enabled. halted gives true here, while isVisible and isActive give false when
     * halted.
     */
    public boolean isEnabled() {
        if (halted) {
            return true;
        }

        switch (mode) {
            case 1:
            case 2:
                // Guard state: never terminates
                while (true) {
                }
            default:
                return this.enabled;
        }
    }

   /**
    * yPeriod and yOffset set handleMove's Y-grid test, and maxHeight is the fallCounter value that
    * moves must exceed before a scan. The static block sets them from bit patterns; the doubles go
    * through Long.reverse and Double.longBitsToDouble.
    */
   private static double yPeriod; private static double yOffset; private static int maxHeight;
   /**
    * Steps, resets and limits for handleMove's counters and for shouldTrack. The increments
    * (fallIncrement, airIncrement, decayStep, stepAdd) come out as 1 and the resets (resetValue2,
    * groundResetValue, resetOffset2, hoverReset) as 0; threshold2 comes out as 15.
    */
   private static int fallIncrement; private static int resetValue2; private static int refreshTicks; private static int airIncrement; private static int groundResetValue; private static int groundStateTicks; private static int ticksBetween; private static int threshold2; private static int enabledFlag; private static int flagA; private static int resetOffset2; private static int decayStep; private static int hoverReset; private static int stepAdd;
   /**
    * Source of the Player for every per-move call; handleMove and handleMovePacket return when
    * getPlayer gives null.
    */
   private final CheckContext playerSource;
   /**
    * Ticked once per handled move in handleMove. The constructor also stores it as buffer, so
    * getCell returns the same object.
    */
   private final InventoryData cell;
   /**
    * Refreshed at the start of each processEntities call; its target list is read there and by
    * getFallRecords.
    */
   private final FallRecorder fallData;

   /**
    * Handled moves in a row that failed the Y-grid test; a move that passes sets it to
    * resetOffset2, 0. getFallSteps and getIndex return it.
    */
   private int fallSteps;
   /**
    * Handled moves in a row in which the packet said air and the Y-grid test failed; either one
    * saying ground resets it to groundResetValue, 0. getAirTicks returns it.
    */
   private int airTicks2;
   /**
    * Fall distance from the handled move before the latest; getOpacity returns it.
    */
   private float lastFallDistance;
   /**
    * Handled moves in a row in which LocationUtil.check was false. Once it is above maxHeight,
    * each further move runs the two scans.
    */
   private int fallCounter;
   private double fallBase;
   /**
    * Destination of the latest update or teleport. getStartLocation fills it from the player on
    * first use, and the next packet's move starts from it.
    */
   private Location currentLocation;

   /**
    * Runs at the end of update for the move's destination. It needs delta and fallStartY already
    * set for this move, which update does just before calling it.
    */
   private void handleMove(Location location)
   {
      if (halted)
      {
         return;
      }
      // A look packet reuses the previous x, y and z, so both deltas are 0 and nothing below runs:
      // ready, the grid counters and the fall values keep their values from the last real move. A
      // position packet that repeats the same coordinates is skipped the same way.
      if (fallStartY == 0.0 && delta == 0.0)
      {
         return;
      }

      Player player = playerSource.getPlayer();
      if (player == null)
      {
         return;
      }

      // fallCounter counts handled moves in a row where LocationUtil.check is false; a true result
      // puts it back to resetValue2, 0.
      if (LocationUtil.check(location))
      {
         if (enabled)
         {
            throw null;
         }
         fallCounter = resetValue2;
      }
      else
      {
         fallCounter = fallCounter + fallIncrement;
      }

      // maxHeight is Integer.reverse(-1610612736): the set bits 31 and 29 land on 0 and 2, giving
      // 5. The sixth handled move in a row without check therefore runs the scans, and so does
      // each move after it until check is true again. processEntities runs first, then
      // applyLocationState, which updates delay for the test below.
      if (fallCounter > maxHeight)
      {
         processEntities();
         applyLocationState(location);
      }

      // delay changes only during scans, and between them the last value stands. Once delay is
      // above refreshTicks (1), the location is recorded on each handled move until a scan drops
      // delay to 0.
      if (delay > refreshTicks)
      {
         listener.recordLocation(location);
      }
      cell.tick();
      // ready must be read before it is overwritten below; dirty takes this old value.
      boolean wasReady = ready;
      // Java's % keeps the sign of the dividend, so the period is added back to keep the
      // remainder non-negative; with a period of 1.0, Y -0.5 gives 0.5.
      double yMod = ((location.getY() % MovementTracker.yPeriod) + MovementTracker.yPeriod) % MovementTracker.yPeriod;
      int ticksValue;
      // ticksBetween is 1 and groundStateTicks is 0, so ticksValue is 1 on the grid and 0 off it,
      // and ready takes its low bit. Example with a period of 1.0 and any yOffset between 0 and
      // 0.42: Y 64.0 gives yMod 0.0, below yOffset, so ticksValue is 1; Y 64.42 gives 0.42, not
      // below, so ticksValue is 0.
      if (yMod < MovementTracker.yOffset)
      {
         ticksValue = MovementTracker.ticksBetween;
         if (enabled)
         {
            throw null;
         }
      }
      else
      {
         ticksValue = groundStateTicks;
      }
      dirty = wasReady;
      ready = (ticksValue & 1) != 0;
      // count3 grows by stepAdd (1) on grid moves and drops to hoverReset (0) otherwise; fallSteps
      // below does the opposite. Example: moves on, on, off, off give count3 1, 2, 0, 0 and
      // fallSteps 0, 0, 1, 2.
      if (ticksValue != 0)
      {
         if (enabled)
         {
            throw null;
         }
         count3 = count3 + stepAdd;
      }
      else
      {
         count3 = hoverReset;
      }

      if (ticksValue != 0)
      {
         if (enabled)
         {
            throw null;
         }
         fallSteps = resetOffset2;
      }
      else
      {
         fallSteps = fallSteps + decayStep;
      }

      // airTicks2 resets to groundResetValue (0) when either the packet's ground flag or the grid
      // test says ground, and grows by airIncrement (1) only when both say air.
      if (enabled2 || (ready))
      {
         airTicks2 = groundResetValue;
      }
      else
      {
         if (enabled)
         {
            throw null;
         }
         airTicks2 = airTicks2 + airIncrement;
      }
      // The player's fall distance is read after the collision tracker update, and the old
      // fallDistance is kept in lastFallDistance before the new reading replaces it.
      collisionChecker.update(player);
      float currentFall = player.getFallDistance();
      lastFallDistance = fallDistance;
      fallDistance = currentFall;
      // Both speeds are recomputed from the same CheckContext on every handled move; fallSpeed
      // backs getOffset3 and maxFall backs getSpeed2.
      fallSpeed = FallCalculator.getGroundMovementSpeed(playerSource);
      maxFall = FallCalculator.getAirMovementSpeed(playerSource);
   }

   /**
    * Returns airTicks2, the moves in a row that were in the air by both the packet and the grid
    * test.
    */
   public int getAirTicks() {
      if (halted) return 538308154;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return airTicks2;
   }

   /**
    * Returns FallRecorder's target list as last refreshed by processEntities, or null while
    * halted.
    */
   public List getFallRecords()
   {
      if (halted) return null;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return fallData.getTargets();
   }

   public int getFallSteps() {
      if (halted) return -1690217701;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return fallSteps;
   }

   /**
    * On the first call, currentLocation is filled from the player's own location, so the first
    * packet's move starts where the server last had the player. handleMovePacket uses it for the
    * rotation of position packets, the coordinates of look packets and the start of every move.
    */
   public Location getStartLocation()
   {
      if (halted) return null;
      if (currentLocation == null) {
          currentLocation = playerSource.getPlayer().getLocation();
      }
      return currentLocation;
   }

   /**
    * Returns jbCounter, the scans in a row with a val2 match.
    */
   public int getJumps() {
      if (halted) return 77924456;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return jbCounter;
   }

   /**
    * Returns lastY, the scans since scanVal or checkBounds last held; it is a count, not a Y
    * coordinate.
    */
   public int getLastY() {
      if (halted) return -1165604143;
      return lastY;
   }

   /**
    * Returns active2: whether a line of the last scan contained lookupStrings[indexE5].
    */
   public boolean isPending() {
      if (halted) return true;
      if (mode == 1 || mode == 2) {
          // these modes never return
          while (true) {
          }
      }
      return active2;
   }

   /**
    * threshold2 is Integer.reverse(-268435456): bits 31 to 28 land on 0 to 3, giving 15. flagA is
    * 0 and enabledFlag is 1, so the answer is false once TimeUtil.elapsed(slot) reaches 15 and
    * true before that. slot is the tick of the last processEntities scan with a near target.
    */
   public boolean shouldTrack()
   {
      if (halted) return true;
      if (mode >= 1 && mode <= 6) {
          // these modes never return
          while (true) {
          }
      }
      if (TimeUtil.elapsed(slot) >= threshold2) return flagA != 0;
      return enabledFlag != 0;
   }

/**
 * Holds one tracked instance's movement values behind getters. Each getter first checks the shared
 * static switches and returns a per-method fallback (null, false, true, 0.0 or a fixed int) when
 * flowGuard is set. A caller cannot tell these fallbacks apart from a field that happens to hold
 * the same value.
 */
    // Static switches that steer the control flow of every getter below
    public static boolean flowFlag;
    private int pastisUpdate;
    /**
     * The horizontal distance of the move before the latest, set by update; getWeight returns it.
     */
    private double previousSt;
    /**
     * The same InventoryData object as cell; getCell returns it.
     */
    private final InventoryData buffer;
    /**
     * The change in horizontal distance on the latest move (accelXZ), set by update; getRate
     * returns it.
     */
    private double donut3;
    /**
     * The z delta of the move two back, taken from lastDeltaZ before update shifts it; getOffset2
     * returns it.
     */
    private double offset;
    /**
     * When true, the getters from getLevel to isEnabled2 return their fixed fallback.
     */
    public static boolean flowGuard;
    /**
     * Copy of blockAboveTicks made in updateTicks; getLevel returns it.
     */
    private int fairyDiv;
    private int tickCount;
    /**
     * Copy of resetTicks, the ground-packet streak, made in updateTicks; getDepth returns it.
     */
    private int rhubarbRemaining;
    /**
     * In the getters that branch on it, states 1 and 2 lead to loops that test only the local
     * guard copy and so never exit; 0 and other values reach the field.
     */
    public static int flowState;
    private boolean flagged;
    /**
     * The x delta of the move two back, taken from lastDeltaX before update shifts it;
     * getDistance2 returns it.
     */
    private double horizontalInvert;

    /**
     * Returns fairyDiv. flowState and flowFlag are read, but only flowGuard decides, so states 1
     * and 2 return normally.
     */
    public int getLevel() {
        boolean guard = flowGuard;
        if (!guard) {
            int state = flowState;
            try {
                if (guard) {
                    return 431264366;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            boolean flag;
            try {
                flag = flowFlag;
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            boolean flagCopy = flag;
            if (!guard && !guard && !guard) {
                return fairyDiv;
            }
        }
        return 431264366;
    }

    /**
     * Returns horizontalInvert. Case 1 loops in its do-while, and case 2 breaks out of the switch
     * into the while (!guard) loop; state 0 and 3 or above reach the field.
     */
    public double getDistance2() {
        boolean guard;
        try {
            guard = flowGuard;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        if (!guard) {
            int state;
            try {
                state = flowState;
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            try {
                if (guard) {
                    return 0.0;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            boolean flag = flowFlag;
            try {
                if (guard || guard) {
                    return 0.0;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            l1: {
                try {
                    if (state == 0) {
                        break l1;
                    }
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                if (!guard && !guard) {
                    switch (state) {
                        case 0:
                            break;
                        case 1:
                            do {
                                try {
                                    if (guard) {
                                        return 0.0;
                                    }
                                } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                }
                                try {
                                    int branch = 2;
                                } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                }
                            } while (!guard);
                            return 0.0;
                        case 2:
                            if (!guard) {
                                int branch = 0;
                                try {
                                    if (!guard) {
                                        break;
                                    }
                                    return 0.0;
                                } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                }
                            }
                            return 0.0;
                        default:
                            break l1;
                    }
                    while (!guard) {
                        int branch = 2;
                        if (guard) {
                            return 0.0;
                        }
                    }
                }
                return 0.0;
            }
            if (!guard && !guard) {
                return horizontalInvert;
            }
        }
        return 0.0;
    }

    /**
     * Returns active, the previous packet's ground flag, and guard gives true. States 1 and 2 end
     * in the branch loop, which flips branch between 0 and 1 forever; 0 and 3 or above fall
     * through to the field.
     */
    public boolean isActive2() {
        boolean guard = flowGuard;
        try {
            if (guard) {
                return true;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        int state = flowState;
        try {
            if (guard) {
                return true;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        boolean flag = flowFlag;
        try {
            if (guard || guard) {
                return true;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            if (state != 0) {
                if (!guard && !guard) {
                    int branch;
                    l2: {
                        l3: {
                            try {
                                switch (state) {
                                    case 0:
                                        break l3;
                                    case 1:
                                        branch = 1;
                                        break l2;
                                    case 2:
                                        break;
                                    default:
                                        break l1;
                                }
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            if (!guard) {
                                int step = 2;
                                if (!guard) {
                                    branch = 1;
                                    break l2;
                                }
                            }
                            return true;
                        }
                        branch = 0;
                    }
                    while (true) {
                        if (branch != 0) {
                            if (!guard) {
                                int step = 1;
                                if (!guard) {
                                    branch = 0;
                                    continue;
                                }
                            }
                            return true;
                        }
                        if (guard) {
                            return true;
                        }
                        try {
                            int step = 2;
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        if (guard) {
                            break;
                        }
                        branch = 1;
                    }
                    return true;
                }
                return true;
            }
        }
        try {
            if (guard || guard) {
                return true;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        return active;
    }

    /**
     * Returns buffer, the InventoryData also held as cell. States 1 and 2 loop, and guard gives
     * null.
     */
    public InventoryData getCell() {
        boolean guard = flowGuard;
        try {
            if (guard) {
                return null;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        int state;
        try {
            state = flowState;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        try {
            if (guard) {
                return null;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            if (state != 0) {
                if (!guard && !guard) {
                    int branch;
                    switch (state) {
                        case 0:
                            branch = 0;
                            break;
                        case 1:
                            branch = 1;
                            break;
                        case 2:
                            if (!guard) {
                                int step = 1;
                                if (!guard) {
                                    branch = 0;
                                    break;
                                }
                            }
                            return null;
                        default:
                            break l1;
                    }
                    while (true) {
                        if (branch != 0) {
                            if (!guard) {
                                int step = 2;
                                try {
                                    if (guard) {
                                        return null;
                                    }
                                } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                }
                                branch = 0;
                                continue;
                            }
                            return null;
                        }
                        try {
                            if (guard) {
                                return null;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        int step = 1;
                        if (guard) {
                            return null;
                        }
                        branch = 1;
                    }
                }
                return null;
            }
        }
        try {
            if (guard) {
                return null;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        boolean flag = flowFlag;
        if (!guard) {
            try {
                if (guard || guard) {
                    return null;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            return buffer;
        }
        return null;
    }

    /**
     * Returns ready; flowState is read but not branched on.
     */
    public boolean isReady() {
        boolean guard;
        try {
            guard = flowGuard;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            if (!guard) {
                int state = flowState;
                if (!guard) {
                    boolean flag;
                    try {
                        flag = flowFlag;
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    boolean flagCopy = flag;
                    if (!guard && !guard) {
                        try {
                            if (guard) {
                                break l1;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        boolean ready = this.ready;
                        try {
                            return ready;
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                    }
                }
            }
        }
        try {
            return false;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns moveCount, the scans in which val1 ended clear. State 1 enters the branch loop and
     * state 2 the while (!guard) loop.
     */
    public int getMoveCount() {
        boolean guard = flowGuard;
        l1: {
            try {
                if (guard) {
                    break l1;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            int state = flowState;
            if (!guard) {
                l2: {
                    if (state != 0) {
                        if (!guard && !guard) {
                            int branch;
                            l3: {
                                l4: {
                                    try {
                                        switch (state) {
                                            case 0:
                                                break l4;
                                            case 1:
                                                branch = 1;
                                                break l3;
                                            case 2:
                                                break;
                                            default:
                                                break l2;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    while (!guard) {
                                        int step = 0;
                                        if (guard) {
                                            break;
                                        }
                                    }
                                    break l1;
                                }
                                branch = 0;
                            }
                            while (true) {
                                if (branch != 0) {
                                    if (!guard) {
                                        int step = 1;
                                        if (!guard) {
                                            branch = 0;
                                            continue;
                                        }
                                    }
                                    break;
                                }
                                if (guard) {
                                    break;
                                }
                                int step = 0;
                                if (guard) {
                                    break;
                                }
                                branch = 1;
                            }
                        }
                        break l1;
                    }
                }
                if (!guard) {
                    boolean flag = flowFlag;
                    try {
                        if (guard || guard || guard) {
                            break l1;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    int moveCount = this.moveCount;
                    try {
                        return moveCount;
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                }
            }
        }
        try {
            return 1309499471;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns previousSt. State 0 leaves by l2 before the switch, so its case 0 loop is never
     * reached; 1 and 2 share the branch loop, and 3 or above reach the field.
     */
    public double getWeight() {
        boolean guard;
        try {
            guard = flowGuard;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            try {
                if (guard) {
                    break l1;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            int state = flowState;
            if (!guard) {
                l2: {
                    try {
                        if (state == 0) {
                            break l2;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    if (!guard && !guard) {
                        int branch;
                        switch (state) {
                            case 0:
                                while (!guard) {
                                    int step = 0;
                                    if (guard) {
                                        break;
                                    }
                                }
                                break l1;
                            case 1:
                                branch = 0;
                                break;
                            case 2:
                                branch = 1;
                                break;
                            default:
                                break l2;
                        }
                        while (true) {
                            if (branch != 0) {
                                if (!guard) {
                                    int step = 0;
                                    if (!guard) {
                                        branch = 0;
                                        continue;
                                    }
                                }
                                break;
                            }
                            try {
                                if (guard) {
                                    break;
                                }
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            int step = 2;
                            if (guard) {
                                break;
                            }
                            branch = 1;
                        }
                    }
                    break l1;
                }
                if (!guard) {
                    boolean flag = flowFlag;
                    if (!guard && !guard && !guard) {
                        return previousSt;
                    }
                }
            }
        }
        try {
            return 0.0;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns offset. Case 0 cannot be reached, because state 0 skips the switch; 1 and 2 enter
     * the branch loop.
     */
    public double getOffset2() {
        boolean guard;
        try {
            guard = flowGuard;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            if (!guard) {
                int state = flowState;
                try {
                    if (guard) {
                        break l1;
                    }
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                boolean flag;
                try {
                    flag = flowFlag;
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                boolean flagCopy = flag;
                if (!guard) {
                    l2: {
                        if (state != 0) {
                            try {
                                if (guard || guard) {
                                    break l1;
                                }
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            int branch;
                            switch (state) {
                                case 0:
                                    if (!guard) {
                                        int step = 2;
                                        try {
                                            if (guard) {
                                                break l1;
                                            }
                                        } catch (AccessDeniedError error) {
                                            error.report();
                                            throw error;
                                        }
                                        branch = 1;
                                        break;
                                    }
                                    break l1;
                                case 1:
                                    branch = 0;
                                    break;
                                case 2:
                                    branch = 1;
                                    break;
                                default:
                                    break l2;
                            }
                            while (true) {
                                if (branch != 0) {
                                    try {
                                        if (guard) {
                                            break;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    int step = 1;
                                    try {
                                        if (guard) {
                                            break;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    branch = 0;
                                    continue;
                                }
                                if (guard) {
                                    break;
                                }
                                int step = 2;
                                if (guard) {
                                    break;
                                }
                                branch = 1;
                            }
                            break l1;
                        }
                    }
                    try {
                        if (guard || guard || guard) {
                            break l1;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    return offset;
                }
            }
        }
        try {
            return 0.0;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns donut3, the latest accelXZ; states 1 and 2 loop.
     */
    public double getRate() {
        boolean guard = flowGuard;
        l1: {
            try {
                if (guard) {
                    break l1;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            int state = flowState;
            if (!guard) {
                boolean flag = flowFlag;
                if (!guard) {
                    l2: {
                        try {
                            if (state == 0) {
                                break l2;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        try {
                            if (guard || guard) {
                                break l1;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        int branch;
                        switch (state) {
                            case 0:
                                branch = 0;
                                break;
                            case 1:
                                if (!guard) {
                                    int step = 1;
                                    if (!guard) {
                                        branch = 0;
                                        break;
                                    }
                                }
                                break l1;
                            case 2:
                                branch = 1;
                                break;
                            default:
                                break l2;
                        }
                        while (true) {
                            if (branch != 0) {
                                if (!guard) {
                                    int step = 0;
                                    if (!guard) {
                                        branch = 0;
                                        continue;
                                    }
                                }
                                break;
                            }
                            if (guard) {
                                break;
                            }
                            try {
                                int step = 1;
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            if (guard) {
                                break;
                            }
                            branch = 1;
                        }
                        break l1;
                    }
                    try {
                        if (guard || guard || guard) {
                            break l1;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    return donut3;
                }
            }
        }
        try {
            return 0.0;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns rhubarbRemaining, the ground-packet streak copied in updateTicks; state is not
     * branched on.
     */
    public int getDepth() {
        boolean guard = flowGuard;
        if (!guard) {
            int state = flowState;
            if (!guard) {
                boolean flag;
                try {
                    flag = flowFlag;
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                boolean flagCopy = flag;
                if (!guard && !guard && !guard) {
                    return rhubarbRemaining;
                }
            }
        }
        return -172867814;
    }

    /**
     * Returns pastisUpdate. States 1 and 2 reach the do-while, which ends only when guard is true,
     * and guard is false on that path.
     */
    public int getScore() {
        boolean guard = flowGuard;
        try {
            if (guard) {
                return 539020315;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        int state = flowState;
        if (!guard) {
            boolean flag = flowFlag;
            if (!guard && !guard) {
                try {
                    if (guard) {
                        return 539020315;
                    }
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                l1: {
                    try {
                        if (state == 0) {
                            break l1;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    if (!guard && !guard) {
                        switch (state) {
                            case 0:
                                {
                                    try {
                                        if (guard) {
                                            return 539020315;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    int branch = 1;
                                    try {
                                        if (!guard) {
                                            break;
                                        }
                                        return 539020315;
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                }
                            case 1:
                                break;
                            case 2:
                                {
                                    try {
                                        if (guard) {
                                            return 539020315;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    int branch = 2;
                                    if (!guard) {
                                        break;
                                    }
                                    return 539020315;
                                }
                            default:
                                break l1;
                        }
                        do {
                            try {
                                if (guard) {
                                    return 539020315;
                                }
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            int branch = 1;
                        } while (!guard);
                        return 539020315;
                    }
                    return 539020315;
                }
                if (!guard) {
                    int score;
                    try {
                        score = pastisUpdate;
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    try {
                        return score;
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                }
            }
        }
        return 539020315;
    }

    /**
     * Returns index2, the scans since the val4 latch was last set.
     */
    public int getIndex4() {
        boolean guard = flowGuard;
        if (!guard) {
            try {
                int state = flowState;
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            if (!guard) {
                boolean flag = flowFlag;
                try {
                    if (guard || guard || guard) {
                        return -392814477;
                    }
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                try {
                    return index2;
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
            }
        }
        return -392814477;
    }

    /**
     * Returns enabled. States 1 and 2 loop, and guard gives false.
     */
    public boolean isEnabled2() {
        boolean guard = flowGuard;
        if (!guard) {
            int state = flowState;
            if (!guard) {
                boolean flag = flowFlag;
                if (!guard) {
                    try {
                        if (guard || guard) {
                            return false;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    l1: {
                        try {
                            if (state == 0) {
                                break l1;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        if (!guard && !guard) {
                            switch (state) {
                                case 0:
                                    break;
                                case 1:
                                    if (!guard) {
                                        try {
                                            int branch = 2;
                                        } catch (AccessDeniedError error) {
                                            error.report();
                                            throw error;
                                        }
                                        try {
                                            if (!guard) {
                                                break;
                                            }
                                            return false;
                                        } catch (AccessDeniedError error) {
                                            error.report();
                                            throw error;
                                        }
                                    }
                                    return false;
                                case 2:
                                    while (!guard) {
                                        int branch = 2;
                                        if (guard) {
                                            return false;
                                        }
                                    }
                                    return false;
                                default:
                                    break l1;
                            }
                            while (!guard) {
                                int branch = 2;
                                if (guard) {
                                    return false;
                                }
                            }
                        }
                        return false;
                    }
                    if (!guard) {
                        return enabled;
                    }
                }
            }
        }
        return false;
    }

    private int tickState;
    private static int fallOffset;
    private double storedValue;
    private static int fallStep;
    private static int tickStep;
    private static int airStep;
    private static int resetValue;
    private Location storedLocation;
    private static int jumpStep;
    private static int riseStep;
    private static int sprintStep;
    private static int groundStep;
    private static int idleValue;
    private double lastDeltaX;
    /**
     * Set in handleMovePacket for every position, position-look or look packet, before update
     * runs; getStreak returns it.
     */
    private int verticalTicks;
    private static int tickReset;
    /**
     * Set alongside verticalTicks in handleMovePacket; updateTicks copies it into rhubarbRemaining
     * for getDepth.
     */
    private int resetTicks;
    private static int landingTicks;
    /**
     * Initialised here, in textual order before the static block runs. Integer.reverse(0) is 0,
     * the value a position packet with the ground flag puts into verticalTicks.
     */
    private static int resetOffset = Integer.reverse(0);
    private double distance2;
    private static int fallValue;
    private int storedCount;
    private double storedOffset;
    /**
     * Moves since the move check last reported a teleport in progress, set in updateTicks.
     */
    private int pendingTicks;

    /**
     * Puts tickState back to tickReset (0) and adds tickStep (1) to tickCount, unless halted.
     */
    public void advanceTick() {
        if (halted) return;
        tickState = tickReset;
        tickCount += tickStep;
    }

    public int getPendingTicks() {
        if (halted) return 70761055;
        // modes 1 and 2 never return
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return pendingTicks;
    }

    /**
     * Returns the static lastState, which the static block sets to 0; applyLocationState only
     * reads it, as the starting value of the lastVal latch.
     */
    public int getLastState() {
        if (halted) return 333027064;
        // modes 1 and 2 never return
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return lastState;
    }

    /**
     * Returns count, the scans in a row with the e5 latch clear and checkPosition false.
     */
    public int getCount2() {
        if (halted) return 363728208;
        return count;
    }

    /**
     * Returns distance2, the latest vertical delta.
     */
    public double getVelocity() {
        if (halted) return 0.0;
        // modes 1 and 2 never return
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return distance2;
    }

    /**
     * Builds every helper from the one CheckContext and stores that context in all six
     * CheckContext fields; cell and buffer end up as the same InventoryData.
     */
    public MovementTracker(CheckContext context) {
        playerSource = context;
        collisionChecker = new BlockRateTracker();
        listener = new PlayerTeleporter(context);
        blockStateCache = new PlayerTicker(context);
        cell = new InventoryData(context);
        fallData = new FallRecorder(context);
        buffer = cell;
        this.profile = context;
        this.session = context;
        this.context = context;
        this.handle = context;
        this.violationData = context;
        // A player joins standing where the server put it, on a block; handleMove keeps this from
        // the first move on (a still player sends no move it would run for).
        this.ready = true;
    }

    /**
     * Returns lastDeltaX, the x delta one move back.
     */
    public double getLastSpeed() {
        if (halted) return 0.0;
        // modes 1 and 2 never return
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return lastDeltaX;
    }

    public void handleMovePacket(PacketFilter event) {
        // Entry point for each incoming packet. The three movement packets differ only in what
        // they carry: position packets lack rotation and look packets lack coordinates, and the
        // missing part comes from getStartLocation. Each branch then updates the ground and air
        // packet streaks and hands the previous and the new Location to update.
        if (halted) return;
        boolean enabledNow = enabled;
        Player player = playerSource.getPlayer();
        if (player == null) return;
        World world = player.getWorld();
        PacketContainer packet = event.getPacket();
        // A velocity packet updates no movement state. updateTicks raises velocityTicks by one on
        // each later move, so getVelocityTicks counts moves since the last velocity packet.
        if (event.isEntityVelocity()) {
            velocityTicks = 0;
            return;
        }
        if (event.isPosition()) {
            WrapperPlayClientPosition wrapper = new WrapperPlayClientPosition(packet);
            double x = wrapper.getX();
            double y = wrapper.getY();
            double z = wrapper.getZ();
            float yaw = getStartLocation().getYaw();
            float pitch = getStartLocation().getPitch();
            boolean grounded = wrapper.getOnGround();
            // active must take the old enabled2 before the new ground flag is stored; otherwise
            // both would hold this packet's flag and isReady2's jump case could never be seen.
            active = enabled2;
            enabled2 = grounded;
            // groundStep and fallStep each come out as 1 (2^28 rotated right by 28; the sign bit
            // rotated right by 31), and resetOffset and resetValue as 0. Example from 0: packets
            // ground, ground, air, air give resetTicks 1, 2, 0, 0 and verticalTicks 0, 0, 1, 2.
            if (grounded) {
                verticalTicks = resetOffset;
                resetTicks += groundStep;
                if (enabledNow) throw null;
            } else {
                verticalTicks += fallStep;
                resetTicks = resetValue;
            }
            Location current = new Location(world, x, y, z, yaw, pitch);
            Location last2Location;
            // The move starts where the last update or teleport ended, so each move spans exactly
            // one packet.
            if (getStartLocation() != null) {
                last2Location = getStartLocation();
                if (enabledNow) throw null;
            } else {
                last2Location = current;
            }
            update(last2Location, current);
        } else if (event.isPositionLook()) {
            WrapperPlayClientPositionLook wrapper = new WrapperPlayClientPositionLook(packet);
            double x = wrapper.getX();
            double y = wrapper.getY();
            double z = wrapper.getZ();
            float yaw = wrapper.getYaw();
            float pitch = wrapper.getPitch();
            boolean grounded = wrapper.getOnGround();
            active = enabled2;
            enabled2 = grounded;
            // Same streak rule as the position branch: landingTicks and idleValue are 0, and
            // riseStep and jumpStep are 1.
            if (grounded) {
                verticalTicks = landingTicks;
                resetTicks += riseStep;
                if (enabledNow) throw null;
            } else {
                verticalTicks += jumpStep;
                resetTicks = idleValue;
            }
            Location current = new Location(world, x, y, z, yaw, pitch);
            Location last2Location;
            if (getStartLocation() != null) {
                last2Location = getStartLocation();
                if (enabledNow) throw null;
            } else {
                last2Location = current;
            }
            update(last2Location, current);
        } else if (event.isLook()) {
            WrapperPlayClientLook wrapper = new WrapperPlayClientLook(packet);
            // A look packet carries no coordinates, so the last ones are reused. update then sees
            // a move of 0 in x, y and z, shifts those zeros into the current deltas, and
            // handleMove skips the move.
            double x = getStartLocation().getX();
            double y = getStartLocation().getY();
            double z = getStartLocation().getZ();
            float yaw = wrapper.getYaw();
            float pitch = wrapper.getPitch();
            boolean grounded = wrapper.getOnGround();
            active = enabled2;
            enabled2 = grounded;
            // fallOffset and fallValue are 0 and airStep and sprintStep are 1, so the streaks
            // follow the same rule here.
            if (grounded) {
                verticalTicks = fallOffset;
                resetTicks = resetTicks + airStep;
                if (enabledNow) throw null;
            } else {
                verticalTicks = verticalTicks + sprintStep;
                resetTicks = fallValue;
            }
            Location current = new Location(world, x, y, z, yaw, pitch);
            Location last2Location;
            if (getStartLocation() != null) {
                last2Location = getStartLocation();
                if (enabledNow) throw null;
            } else {
                last2Location = current;
            }
            update(last2Location, current);
        }
    }

    /**
     * Size and layout of lookupStrings: for each of the 18 entries, a slot index and a key for
     * StringDecoder.decode.
     */
    private static int stringCount;
    private static int firstSlot;
    private static int firstKey;
    private static int secondSlot;
    private static int secondKey;
    private static int thirdSlot;
    private static int thirdKey;
    private static int fourthSlot;
    private static int fourthKey;
    private static int fifthSlot;
    private static int fifthKey;
    private static int sixthSlot;
    private static int sixthKey;
    private static int seventhSlot;
    private static int seventhKey;
    private static int eighthSlot;
    private static int eighthKey;
    private static int ninthSlot;
    private static int ninthKey;
    private static int tenthSlot;
    private static int tenthKey;
    private static int eleventhSlot;
    private static int eleventhKey;
    private static int twelfthSlot;
    private static int twelfthKey;
    private static int thirteenthSlot;
    private static int thirteenthKey;
    private static int fourteenthSlot;
    private static int fourteenthKey;
    private static int fifteenthSlot;
    private static int fifteenthKey;
    private static int sixteenthSlot;
    private static int sixteenthKey;
    private static int seventeenthSlot;
    private static int seventeenthKey;
    private static int eighteenthSlot;
    private static int eighteenthKey;
    private int airTicks;

    private static void initStrings() {
        // Fills lookupStrings slot by slot, decoding each entry with its key. The array is only
        // stored in the field after every slot is set, so lookupStrings stays null until all
        // entries exist, and stays null if a decode throws. It runs once, as the last step of the
        // static block.
        if (halted) {
            return;
        }
        // modes 1 to 3 never get past this guard
        if (mode >= 1 && mode <= 3) {
            while (true) {
            }
        }
        // stringCount is 18, and the slots checked run from 0 to 17 (firstSlot 0, secondSlot 1,
        // sixthSlot 5, eighteenthSlot 17). A slot outside that range would throw
        // ArrayIndexOutOfBoundsException during class initialization.
        String[] strings = new String[stringCount];
        strings[firstSlot] = StringDecoder.decode("", firstKey);
        strings[secondSlot] = StringDecoder.decode("", secondKey);
        strings[thirdSlot] = StringDecoder.decode("", thirdKey);
        String fourth;
        try {
            fourth = StringDecoder.decode("", fourthKey);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        strings[fourthSlot] = fourth;
        strings[fifthSlot] = StringDecoder.decode("", fifthKey);
        strings[sixthSlot] = StringDecoder.decode("", sixthKey);
        strings[seventhSlot] = StringDecoder.decode("", seventhKey);
        String eighth;
        try {
            eighth = StringDecoder.decode("", eighthKey);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        strings[eighthSlot] = eighth;
        strings[ninthSlot] = StringDecoder.decode("", ninthKey);
        strings[tenthSlot] = StringDecoder.decode("", tenthKey);
        strings[eleventhSlot] = StringDecoder.decode("", eleventhKey);
        String twelfth;
        try {
            twelfth = StringDecoder.decode("", twelfthKey);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        strings[twelfthSlot] = twelfth;
        strings[thirteenthSlot] = StringDecoder.decode("", thirteenthKey);
        strings[fourteenthSlot] = StringDecoder.decode("", fourteenthKey);
        strings[fifteenthSlot] = StringDecoder.decode("", fifteenthKey);
        strings[sixteenthSlot] = StringDecoder.decode("", sixteenthKey);
        strings[seventeenthSlot] = StringDecoder.decode("", seventeenthKey);
        strings[eighteenthSlot] = StringDecoder.decode("", eighteenthKey);
        lookupStrings = strings;
    }

    /**
     * Returns ready, the latest Y-grid result.
     */
    public boolean isActive() {
        if (halted) {
            return false;
        }
        // modes 1 and 2 never get past this guard
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return this.ready;
    }

    /**
     * Returns delta, the latest vertical delta, with no mode check.
     */
    public double getRatio() {
        if (halted) {
            return 0.0d;
        }
        return this.delta;
    }

    /**
     * Returns counter, the scans since a line ended with lookupStrings[suffixHd].
     */
    public int getCounter() {
        if (halted) {
            return -940848277;
        }
        return this.counter;
    }

    public int getIndex() {
        if (halted) {
            return 1686998776;
        }
        // Its callers (FallCheck's jump table, SpeedBoostEffect's air speed...) read the moves in
        // the air so far, which handleMove counts in fallSteps.
        return this.fallSteps;
    }

    /**
     * Returns jsCounter, the scans since probeVal was last set.
     */
    public int getMode2() {
        if (halted) {
            return -278166131;
        }
        // modes 1 and 2 never get past this guard
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return this.jsCounter;
    }

    /**
     * Returns lastLocation, the start of the latest move as set by update. Before any move, the
     * first call fills it from the player's location.
     */
    public Location getPlayerLocation() {
        if (halted) {
            return null;
        }
        if (this.lastLocation == null) {
            this.lastLocation = this.playerSource.getPlayer().getLocation();
            // modes 1 to 6 never get past this guard
            if (mode >= 1 && mode <= 6) {
                while (true) {
                }
            }
        }
        return this.lastLocation;
    }

    private static int FLAGS = Integer.reverse(0);
    /**
     * Of these, inVehicle, nearLiquid and nearClimbable are set in updateTicks from the
     * destination block and the player.
     */
    private boolean onGround, lastOnGround, inVehicle, nearLiquid, nearClimbable;
    /**
     * Each counter that updateTicks advances goes to 0 when its condition holds on a move and
     * grows by 1 otherwise. teleportTicks and velocityTicks are set to 0 from handleTeleport and
     * handleMovePacket instead.
     */
    private int alertLevel, groundTicks, iceTicks, slimeTicks, webTicks, liquidTicks,
            climbTicks, blockAboveTicks, velocityTicks, teleportTicks, vehicleTicks, flightTicks, glideTicks,
            riptideTicks, levitationTicks, slowFallingTicks, jumpBoostTicks, speedTicks, joinTicks, bedTicks,
            bounceTicks, stairTicks, slabTicks, pistonTicks, halfBlockTicks, sinceTeleportTicks;
    /**
     * Current and previous deltas written by update; lastDeltaY and lastDeltaXZ hold the values of
     * the move before the latest.
     */
    private double deltaX, deltaZ, lastDeltaY, deltaXZ, lastDeltaXZ,
            accelerationXZ, motionY, lastMotionY;
    private float yaw, pitch, lastYaw, lastPitch;
    /**
     * The sixth field holding the constructor's CheckContext.
     */
    private final CheckContext violationData;

    // Returns the alert level, or a fixed value while halted.
    public int getAlertLevel() {
        boolean stopped = halted;
        if (!stopped) {
            int currentMode = mode;
            if (!stopped) {
                boolean enabledSnapshot = enabled;
                if (!stopped && !stopped && !stopped) {
                    return alertLevel;
                }
            }
        }
        return 817766510;
    }

    static {
        // A value built as x >>> n | x << -n rotates x right by n. Java uses only the low five
        // bits of an int shift, so 220 acts as 28 and -220 as 4. 268435456 is 2^28, so the right
        // shift gives 1 and the left shift pushes the bit out, which makes groundStep 1.
        groundStep = 268435456 >>> 220 | 268435456 << -220;
        // & ~0 keeps every bit and changes nothing. Here the sign bit rotates right by 31 (127 mod
        // 32) to 1.
        fallStep = (Integer.MIN_VALUE >>> 127 | Integer.MIN_VALUE << -127) & ~0;
        // Integer.reverse mirrors the 32 bits: 0 stays 0, and Integer.MIN_VALUE, with only bit 31
        // set, becomes 1.
        resetValue = Integer.reverse(0);
        landingTicks = (0 >>> 97 | 0 << -97) & ~0;
        // ~196 + 1 parses as (~196) + 1, which is -196, so it matches the -n form: 16 rotated
        // right by 4 gives 1.
        riseStep = (16 >>> 196 | 16 << ~196 + 1) & ~0;
        jumpStep = (268435456 >>> 28 | 268435456 << -28) & ~0;
        idleValue = 0 >>> 122 | 0 << ~122 + 1;
        fallOffset = Integer.reverse(0);
        airStep = Integer.reverse(Integer.MIN_VALUE);
        sprintStep = Integer.reverse(Integer.MIN_VALUE);
        fallValue = 0 >>> 229 | 0 << ~229 + 1;
        // From here on come the constants of applyLocationState: the latch starting values, all of
        // which come out as 0, and the counter steps, which come out as 1.
        baseXo = Integer.reverse(0);
        stepWj = 33554432 >>> 185 | 33554432 << -185;
        stateE5 = Integer.reverse(0);
        flagJz = Integer.reverse(0);
        modeBgi = 0 >>> 158 | 0 << -158;
        scanDone = Integer.reverse(0);
        probeVp = (0 >>> 148 | 0 << -148) & ~0;
        nbxCount = Integer.reverse(0);
        pyxoState = Integer.reverse(0);
        resetFlag = Integer.reverse(0);
        indexFz = Integer.reverse(0);
        flagW8 = Integer.reverse(0);
        markerIn = Integer.reverse(0);
        keyMatchInit = 0 >>> 42 | 0 << ~42 + 1;
        hashMatchInit = Integer.reverse(0);
        stateS = 0 >>> 138 | 0 << ~138 + 1;
        flagRs = Integer.reverse(0);
        checkCp = Integer.reverse(0);
        flagFe = Integer.reverse(0);
        lastState = Integer.reverse(0);
        flagWd = 0 >>> 236 | 0 << ~236 + 1;
        // hashG4 and the other hash* constants are compared with the String.hashCode() values of
        // collected lines; their bit patterns are set here and used only in those comparisons.
        hashG4 = (724209001 >>> 80 | 724209001 << -80) & ~0;
        indexQy = Integer.reverse(0);
        markerRg = 131072 >>> 17 | 131072 << ~17 + 1;
        stateA63 = Integer.reverse(Integer.MIN_VALUE);
        stateIr = Integer.reverse(0);
        // probeSa, suffixN8, indexT9 and the other index fields here pick entries of
        // lookupStrings, so each must fall below stringCount.
        probeSa = 33554432 >>> 248 | 33554432 << -248;
        suffixN8 = Integer.reverse(-1073741824);
        indexT9 = 8388608 >>> 117 | 8388608 << ~117 + 1;
        prefixFfy = Integer.reverse(-1610612736);
        indexCov = (-2147483647 >>> 94 | -2147483647 << ~94 + 1) & ~0;
        markerCl = Integer.reverse(-536870912);
        indexUp = Integer.reverse(268435456);
        altBsti = 32 >>> 229 | 32 << ~229 + 1;
        valueU3 = Integer.reverse(0);
        markerW6 = Integer.reverse(-1879048192);
        markerY5 = 640 >>> 134 | 640 << -134;
        markerR8 = (1476395008 >>> 155 | 1476395008 << -155) & ~0;
        altM136 = Integer.reverse(Integer.MIN_VALUE);
        altJd = (0 >>> 58 | 0 << ~58 + 1) & ~0;
        markerAe = (3 >>> 30 | 3 << ~30 + 1) & ~0;
        indexDi = Integer.reverse(-1342177280);
        hashV0 = (1616439431 >>> 242 | 1616439431 << -242) & ~0;
        hashWx = (-855637933 >>> 22 | -855637933 << ~22 + 1) & ~0;
        matchTwoPj = Integer.reverse(2017637230);
        altHv = Integer.reverse(Integer.MIN_VALUE);
        altMz = (0 >>> 239 | 0 << ~239 + 1) & ~0;
        hashTotal = Integer.reverse(1142695585);
        keyCsy = Integer.reverse(1879048192);
        altX2 = Integer.reverse(Integer.MIN_VALUE);
        valueJn = Integer.reverse(0);
        hashYx = 1885374112 >>> 33 | 1885374112 << -33;
        limitB2 = -584261439 >>> 178 | -584261439 << ~178 + 1;
        altCah = Integer.reverse(Integer.MIN_VALUE);
        valueDh = (0 >>> 194 | 0 << ~194 + 1) & ~0;
        markerAu = Integer.reverse(-268435456);
        hashPd = (-1757535081 >>> 228 | -1757535081 << -228) & ~0;
        valueV6 = Integer.reverse(Integer.MIN_VALUE);
        altUe = 0 >>> 126 | 0 << -126;
        hashEj = Integer.reverse(108947910);
        altXn = 256 >>> 40 | 256 << ~40 + 1;
        altVa = Integer.reverse(0);
        keyKbwg = Integer.reverse(805881378);
        markerPng = Integer.reverse(Integer.MIN_VALUE);
        altMi = Integer.reverse(0);
        indexE5 = (16777216 >>> 244 | 16777216 << ~244 + 1) & ~0;
        suffixHd = Integer.reverse(-2013265920);
        hashAeho = (-2048088471 >>> 64 | -2048088471 << ~64 + 1) & ~0;
        hashT2 = (82365687 >>> 160 | 82365687 << -160) & ~0;
        hashBlt = Integer.reverse(897721283);
        hashIxge = Integer.reverse(122799104);
        hashGm = -489548022 >>> 182 | -489548022 << ~182 + 1;
        zeroKbd = 524288 >>> 179 | 524288 << ~179 + 1;
        valueAv = Integer.reverse(0);
        offsetOgc = Integer.reverse(Integer.MIN_VALUE);
        valuePg = (0 >>> 47 | 0 << ~47 + 1) & ~0;
        wowOffset = 0 >>> 10 | 0 << -10;
        stepQm = Integer.reverse(Integer.MIN_VALUE);
        stepDv = 8 >>> 3 | 8 << ~3 + 1;
        baseGn = Integer.reverse(0);
        valueAk = Integer.reverse(0);
        stepG5 = Integer.reverse(Integer.MIN_VALUE);
        deltaR8 = Integer.reverse(Integer.MIN_VALUE);
        baseXt = 0 >>> 19 | 0 << ~19 + 1;
        baseSs = Integer.reverse(0);
        stepUh = 4194304 >>> 118 | 4194304 << -118;
        stepAwv = Integer.reverse(Integer.MIN_VALUE);
        origin8 = 0 >>> 154 | 0 << -154;
        valueJe = (0 >>> 86 | 0 << -86) & ~0;
        deltaE4 = (65536 >>> 144 | 65536 << -144) & ~0;
        extraG5 = 64 >>> 166 | 64 << -166;
        baseGk = Integer.reverse(0);
        valueOa = Integer.reverse(0);
        stepB0 = Integer.MIN_VALUE >>> 223 | Integer.MIN_VALUE << ~223 + 1;
        valueDa = (0 >>> 109 | 0 << -109) & ~0;
        stepGm = (32 >>> 69 | 32 << ~69 + 1) & ~0;
        valueKi = (0 >>> 246 | 0 << -246) & ~0;
        stepKq = (16384 >>> 78 | 16384 << ~78 + 1) & ~0;
        gfDelta = (0 >>> 166 | 0 << -166) & ~0;
        stepTk = Integer.reverse(Integer.MIN_VALUE);
        baseVm = Integer.reverse(0);
        stepTal = (262144 >>> 242 | 262144 << -242) & ~0;
        baseZx = Integer.reverse(0);
        stepTx = Integer.reverse(Integer.MIN_VALUE);
        baseC4 = (0 >>> 148 | 0 << ~148 + 1) & ~0;
        stepZq = Integer.reverse(Integer.MIN_VALUE);
        valueKz = Integer.reverse(0);
        stepWs = (32768 >>> 175 | 32768 << ~175 + 1) & ~0;
        valueLz = Integer.reverse(0);
        ofsUt = (32768 >>> 239 | 32768 << ~239 + 1) & ~0;
        flagUw = Integer.reverse(0);
        baseE7 = (0 >>> 193 | 0 << -193) & ~0;
        baseR6 = Integer.reverse(Integer.MIN_VALUE);
        flagTv = Integer.reverse(0);
        baseD9 = (0 >>> 74 | 0 << -74) & ~0;
        offsetO0 = 4194304 >>> 118 | 4194304 << ~118 + 1;
        flagBd = Integer.reverse(0);
        altPwst = 2 >>> 129 | 2 << -129;
        altZ65 = Integer.reverse(0);
        offsetOx = Integer.reverse(Integer.MIN_VALUE);
        baseXp = (0 >>> 221 | 0 << -221) & ~0;
        targetT4 = Integer.reverse(0);
        addNe = Integer.reverse(Integer.MIN_VALUE);
        resetValue2 = 0 >>> 173 | 0 << -173;
        fallIncrement = Integer.reverse(Integer.MIN_VALUE);
        maxHeight = Integer.reverse(-1610612736);
        refreshTicks = Integer.reverse(Integer.MIN_VALUE);
        // These doubles are built by reversing a 64-bit pattern with Long.reverse and reading it
        // with Double.longBitsToDouble, so yPeriod, yOffset and threshold are exact binary values
        // fixed at class load.
        yPeriod = Double.longBitsToDouble(Long.reverse(2556L));
        yOffset = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
        ticksBetween = Integer.reverse(Integer.MIN_VALUE);
        groundStateTicks = (0 >>> 155 | 0 << -155) & ~0;
        stepAdd = Integer.reverse(Integer.MIN_VALUE);
        hoverReset = (0 >>> 206 | 0 << -206) & ~0;
        resetOffset2 = (0 >>> 149 | 0 << ~149 + 1) & ~0;
        decayStep = Integer.reverse(Integer.MIN_VALUE);
        airIncrement = Integer.reverse(Integer.MIN_VALUE);
        groundResetValue = Integer.reverse(0);
        limit = (0 >>> 34 | 0 << -34) & ~0;
        phase = Integer.reverse(0);
        thresholdVal = (32 >>> 165 | 32 << ~165 + 1) & ~0;
        tickReset = Integer.reverse(0);
        threshold = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));
        nameMax = Integer.reverse(Integer.MIN_VALUE);
        nameMax2 = Integer.reverse(0);
        flags = Integer.reverse(Integer.MIN_VALUE);
        maxRetries = Integer.reverse(0);
        dist = Integer.reverse(0);
        tickStep = Integer.reverse(Integer.MIN_VALUE);
        threshold2 = Integer.reverse(-268435456);
        enabledFlag = Integer.reverse(Integer.MIN_VALUE);
        flagA = 0 >>> 109 | 0 << -109;
        // stringCount rotates 9 right by 31: the right shift gives 0 and the left shift by 1 gives
        // 18, one entry per slot and key pair.
        stringCount = (9 >>> 127 | 9 << ~127 + 1) & ~0;
        firstSlot = (0 >>> 93 | 0 << ~93 + 1) & ~0;
        fourthKey = Integer.reverse(1693613110);
        thirdKey = (64 >>> 198 | 64 << ~198 + 1) & ~0;
        seventhKey = Integer.reverse(-855845312);
        thirdSlot = Integer.reverse(1073741824);
        sixthKey = (-1812734154 >>> 110 | -1812734154 << -110) & ~0;
        fourthSlot = Integer.reverse(-1073741824);
        firstKey = Integer.reverse(-173759891);
        secondKey = 536870912 >>> 219 | 536870912 << ~219 + 1;
        fourteenthKey = 1135306829 >>> 14 | 1135306829 << ~14 + 1;
        sixthSlot = (10 >>> 33 | 10 << ~33 + 1) & ~0;
        fifteenthKey = Integer.reverse(-1127697143);
        seventhSlot = (192 >>> 5 | 192 << -5) & ~0;
        eighthSlot = 469762048 >>> 250 | 469762048 << ~250 + 1;
        fifthKey = 112217900 >>> 129 | 112217900 << -129;
        ninthSlot = Integer.reverse(268435456);
        eighthKey = Integer.reverse(-2100697199);
        tenthSlot = Integer.reverse(-1879048192);
        thirteenthKey = (-1768646863 >>> 128 | -1768646863 << ~128 + 1) & ~0;
        eleventhSlot = (10 >>> 64 | 10 << ~64 + 1) & ~0;
        twelfthSlot = (1441792 >>> 17 | 1441792 << -17) & ~0;
        eleventhKey = Integer.reverse(-878731303);
        thirteenthSlot = Integer.reverse(805306368);
        seventeenthKey = Integer.reverse(385154673);
        fourteenthSlot = 109051904 >>> 119 | 109051904 << ~119 + 1;
        eighteenthKey = 2047536161 >>> 5 | 2047536161 << ~5 + 1;
        fifteenthSlot = Integer.reverse(1879048192);
        ninthKey = Integer.reverse(-739730911);
        sixteenthSlot = 983040 >>> 208 | 983040 << -208;
        sixteenthKey = -1511593232 >>> 179 | -1511593232 << ~179 + 1;
        seventeenthSlot = 524288 >>> 143 | 524288 << -143;
        tenthKey = (-1334883981 >>> 143 | -1334883981 << -143) & ~0;
        eighteenthSlot = 557056 >>> 143 | 557056 << ~143 + 1;
        twelfthKey = (1270806591 >>> 10 | 1270806591 << -10) & ~0;
        // secondSlot and fifthSlot are plain 1 and 4. All the slot and key fields must be set
        // before initStrings reads them below.
        secondSlot = 1;
        fifthSlot = 4;
        // Runs last, after every constant above. During class initialization halted is still false
        // and mode is still 0, so initStrings passes its checks and fills lookupStrings.
        initStrings();
    }

   /**
    * accelY and accelXZ hold the latest changes in vertical and horizontal distance; the last*
    * pair holds the values before them.
    */
   private double accelY;
   private double lastAccelXZ;
   private double accelXZ;
   private double lastAccelY;

   /**
    * Records one move from from to to. Every value is shifted before the new one is written, so
    * each last* field holds the value one move back, and the order of each read-then-write pair
    * matters. Example: a previous deltaY of 0.42 and a new move from Y 65.0 to 65.33 give delta
    * 0.33, lastDeltaY 0.42 and accelY |0.42 - 0.33| = 0.09.
    */
   private void update(Location from, Location to) {
      // from becomes lastLocation (getPlayerLocation), and to becomes currentLocation, which the
      // next packet uses as its from.
      this.lastLocation = from;
      this.currentLocation = to;
      // The x and z of the move before the last one (getDistance2, getOffset2), for the checks
      // that compare the last move with the one before it.
      this.horizontalInvert = this.lastDeltaX;
      this.offset = this.lastDeltaZ;
      double deltaX = this.deltaX;
      double newDeltaX = to.getX() - from.getX();
      this.lastDeltaX = deltaX;
      this.deltaX = newDeltaX;
      double deltaY = this.delta;
      double newDeltaY = to.getY() - from.getY();
      this.lastDeltaY = deltaY;
      this.delta = newDeltaY;
      double accelY = this.accelY;
      // Vertical change between the last two moves
      double newAccelY = Math.abs(deltaY - newDeltaY);
      this.lastAccelY = accelY;
      this.accelY = newAccelY;
      double deltaZ = this.deltaZ;
      double newDeltaZ = to.getZ() - from.getZ();
      this.lastDeltaZ = deltaZ;
      this.deltaZ = newDeltaZ;
      double deltaXZ = this.deltaXZ;
      // FastMath.hypot gives sqrt(dx*dx + dz*dz): a move of 0.3 in x and 0.4 in z has deltaXZ 0.5.
      double newDeltaXZ = FastMath.hypot(newDeltaX, newDeltaZ);
      this.lastDeltaXZ = deltaXZ;
      this.deltaXZ = newDeltaXZ;
      double accelXZ = this.accelXZ;
      // Horizontal change between the last two moves
      double newAccelXZ = Math.abs(deltaXZ - newDeltaXZ);
      this.lastAccelXZ = accelXZ;
      this.accelXZ = newAccelXZ;
      // The same values under the names other getters read: getRadius the horizontal distance,
      // getVelocity the vertical one, getDistance and getWeight3 the previous vertical one,
      // getRate the horizontal change (accelXZ) and getWeight2 the one before it.
      this.fallStartY = newDeltaXZ;
      this.distance2 = newDeltaY;
      this.distance = deltaY;
      this.previousDyDelta = deltaY;
      this.donut3 = newAccelXZ;
      this.previousHorizontalDelta = accelXZ;
      // getWeight: the horizontal distance of the move before, which the air checks scale by friction.
      this.previousSt = deltaXZ;
      // updateTicks runs first, so the block counters and its copies of resetTicks and
      // blockAboveTicks belong to this move before handleMove and its scans run.
      updateTicks(to);
      handleMove(to);
   }

	/**
	 * Latest x delta, returned with no halted or mode check, like the other plain getters below.
	 */
	public double getDeltaX() {
		return deltaX;
	}

	public double getDeltaZ() {
		return deltaZ;
	}

	/** How much the horizontal distance moved changed from the move before (see update). */
	public double getAccelXZ() {
		return accelXZ;
	}

	/** How much the vertical distance moved changed from the move before (see update). */
	public double getAccelY() {
		return accelY;
	}

	/** getAccelY of the move before. */
	public double getLastAccelY() {
		return lastAccelY;
	}

	private double baseline;

	public double getScale2() {
		if (halted) return 0.0D;
		return baseline;
	}

    // The movement data below is kept for the checks of both parts. Each *Ticks counter is the
    // number of moves since the thing it names last applied to the player (0 on that move).

    public double getDeltaXZ() {
        return deltaXZ;
    }

    public double getLastDeltaXZ() {
        return lastDeltaXZ;
    }

    public double getLastDeltaY() {
        return lastDeltaY;
    }

    /** The ground flag of the last movement packet; isActive2 gives the one before it. */
    public boolean isOnGround() {
        return enabled2;
    }

    /** Movement packets in a row that said the player was on the ground. */
    public int getGroundTicks() {
        return resetTicks;
    }

    /** Movement packets in a row that said the player was in the air. */
    public int getStreak() {
        return verticalTicks;
    }

    public boolean isInVehicle() {
        return inVehicle;
    }

    /**
     * 0 right after handleTeleport. updateTicks adds one on each move, so during the first move
     * after a teleport it reads 1.
     */
    public int getTeleportTicks() {
        return teleportTicks;
    }

    /**
     * 0 right after a velocity packet, then one more on each move, as with teleportTicks.
     */
    public int getVelocityTicks() {
        return velocityTicks;
    }

    public int getVehicleTicks() {
        return vehicleTicks;
    }

    /** Moves since this tracker was made, that is since the player joined. */
    public int getJoinTicks() {
        return joinTicks;
    }

    public int getIceTicks() {
        return iceTicks;
    }

    public int getSlimeTicks() {
        return slimeTicks;
    }

    /** Moves since the player last stood in or on stairs or a slab. */
    public int getHalfBlockTicks() {
        return halfBlockTicks;
    }

    /** Whether the player stood in or on stairs or a slab on the last move. */
    public boolean isNearStairs() {
        return halfBlockTicks == 0;
    }

    /** Moves since a solid block was last right above the player's head. */
    public int getUnderBlockTicks() {
        return blockAboveTicks;
    }

    public int getLiquidTicks() {
        return liquidTicks;
    }

    public int getClimbTicks() {
        return climbTicks;
    }

    public int getWebTicks() {
        return webTicks;
    }

    public int getSoulSandTicks() {
        return soulSandTicks;
    }

    /** Whether the player's feet or head were in water or lava on the last move. */
    public boolean isInLiquid() {
        return nearLiquid;
    }

    /** Whether the player was on a ladder, vine or scaffolding on the last move. */
    public boolean isClimbing() {
        return nearClimbable;
    }

    /** Whether a solid block was right above the player's head on the last move. */
    public boolean isUnderBlock() {
        return blockAboveTicks == 0;
    }

    /** Whether a solid block stood beside the player's feet or head on the last move. */
    public boolean isNearWall() {
        return nearWall;
    }

    /** Flying, or gliding with an elytra: gravity does not hold either way. */
    public boolean isFlying() {
        Player player = playerSource.getPlayer();
        return player != null && (player.isFlying() || player.isGliding());
    }

    /** A teleport moves the player without a movement packet: the next move starts from its destination. */
    public void handleTeleport(PlayerTeleportEvent event) {
        // A teleport event without a destination leaves currentLocation as it was, but still
        // resets teleportTicks.
        if (event.getTo() != null) {
            currentLocation = event.getTo();
        }
        teleportTicks = 0;
    }

    private int soulSandTicks;
    private boolean nearWall;

    private void updateTicks(Location to) {
        // Advances the per-move counters for the move ending at to. The timers here advance on
        // every call, while the block counters below need a world. Each block counter goes to 0
        // when its test holds and grows by 1 otherwise: from 0, a player on ice for two moves and
        // then off it reads 0, 0, 1.
        teleportTicks++;
        velocityTicks++;
        joinTicks++;
        Player player = playerSource.getPlayer();
        // inVehicle is false when the player is gone, and vehicleTicks then keeps growing.
        inVehicle = player != null && player.isInsideVehicle();
        vehicleTicks = inVehicle ? 0 : vehicleTicks + 1;
        // getPendingTicks: moves since a server teleport was last pending (sent, not yet answered);
        // the glide and speed exemptions in Body wait for it.
        pendingTicks = playerSource.getMoveCheck().isTeleporting() ? 0 : pendingTicks + 1;
        // Without a world no block can be read. The block counters, the liquid and climb flags and
        // the copies below keep their old values, although the timers above have moved.
        if (to.getWorld() == null) {
            return;
        }
        // feet is the block at the destination, below is the one under it, and head is the one
        // above feet. The tests use Material names, so each matches any material whose name holds
        // the text, such as PACKED_ICE for ICE.
        Block feet = to.getBlock();
        Block below = feet.getRelative(BlockFace.DOWN);
        Block head = feet.getRelative(BlockFace.UP);
        String feetName = feet.getType().name();
        String belowName = below.getType().name();
        iceTicks = belowName.contains("ICE") ? 0 : iceTicks + 1;
        slimeTicks = belowName.contains("SLIME") ? 0 : slimeTicks + 1;
        halfBlockTicks = isHalfBlock(feetName) || isHalfBlock(belowName) ? 0 : halfBlockTicks + 1;
        // The block tested is two above the feet block, that is, the one right over the head
        // block.
        blockAboveTicks = head.getRelative(BlockFace.UP).getType().isSolid() ? 0 : blockAboveTicks + 1;
        nearLiquid = LocationChecks.isLiquid(feet.getType()) || LocationChecks.isLiquid(head.getType());
        liquidTicks = nearLiquid ? 0 : liquidTicks + 1;
        nearClimbable = feetName.contains("LADDER") || feetName.contains("VINE") || feetName.contains("SCAFFOLDING");
        climbTicks = nearClimbable ? 0 : climbTicks + 1;
        webTicks = feetName.contains("WEB") ? 0 : webTicks + 1;
        soulSandTicks = belowName.contains("SOUL_SAND") ? 0 : soulSandTicks + 1;
        // nearWall uses the full destination Location rather than a block, with true as the second
        // argument.
        nearWall = LocationChecks.isBesideSolid(to, true);
        // The ground-tick streak (getDepth), the moves since a block was last above the head
        // (getLevel) and the sneaking streak (getAlertLevel), which the ground speed checks gate on.
        rhubarbRemaining = resetTicks;
        fairyDiv = blockAboveTicks;
        // Sneaking moves in a row; a move without sneaking, or with no player, sets it back to 0.
        alertLevel = player != null && player.isSneaking() ? alertLevel + 1 : 0;
    }

    /**
     * A material counts as a half block when its name contains STAIRS, SLAB or STEP; updateTicks
     * tests both the feet block and the block below.
     */
    private static boolean isHalfBlock(String name) {
        return name.contains("STAIRS") || name.contains("SLAB") || name.contains("STEP");
    }
}
