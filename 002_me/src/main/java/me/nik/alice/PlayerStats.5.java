/*
 * Tracks a player's vertical movement on each move, updating a set of counters from the ground
 * state, the Y position and fall distance. handleMove reads the shared static settings, refreshes
 * targets and nearby blocks, and may record the location. It then advances level, accumulator and
 * index from an offset chosen by the Y position. computeMode and getHandler expose threshold and
 * the bounds object. The static disabled flag short-circuits every method.
 */
package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerStats {

    private static int baseDelta;
    private static int groundOffset;
    private static int accumulatorStep;
    private static int primaryOffset;
    private static int negativeOffset;
    private static int altOffset;
    private static int extraOffset;
    private static int fallbackSpeed;
    private static int fallbackGd;
    private static double period;
    private static int defaultAccumulator;
    private static int limit;
    private static double stepThreshold;
    private static final int NO_CONFIG_THRESHOLD = 1695327888;

    public static boolean disabled;
    public static boolean debugMode;
    public static int mode;

    private final CheckContext playerSource;
    private final SettingsHolder tracker;
    private final PotionEffectTracker cache;
    private final PlayerBounds blockStateCache;

    private Location storedLocation;
    private boolean marked;
    private boolean flagged;
    private boolean hasMoved;
    private boolean enabled2;
    private int threshold;
    private int counter;
    private int offset;
    private int tickCount;
    private int blockY;
    private int accumulator;
    private int index;
    private int level;
    private double deltaY;
    private double velocityY;
    private float previousFallDistance;
    private float fallDistance2;

    /**
     * Nothing runs while disabled or when both velocityY and deltaY are zero, so the counters only
     * change on vertical motion.
     */
    private void handleMove(Location location) {
        if (disabled) return;
        int currentMode = mode;
        boolean flag = debugMode;
        // modes 1 to 10 never return
        if (currentMode >= 1 && currentMode <= 10) {
            while (true) {
            }
        }
        if (velocityY == 0 && deltaY == 0) return;
        Player player = this.playerSource.getPlayer();
        // toString acts as a probe: a missing player throws here, ending the update before any
        // field has been changed.
        try {
            player.toString();
        } catch (Exception ignored) {
            // no player to update
            return;
        }

        int n;
        // On ground the counter is set to primaryOffset; in the air it grows by baseDelta, e.g.
        // counter 3 and baseDelta 1 gives 4. A result of zero stops the update before the block
        // scan.
        if (BlockUtils.isOnGround(location)) {
            n = primaryOffset;
            if (flag) {
                throw null;
            }
        } else {
            n = this.counter + baseDelta;
        }
        this.counter = n;
        if (this.counter == 0) return;

        this.updateTargets();
        this.scanBlocksAround(location);

        // The location is recorded only while offset is strictly above limit.
        if (this.offset > limit) this.tracker.recordLocation(location);

        this.blockStateCache.handleState();

        // The old enabled2 value is read before it is overwritten, so hasMoved ends up holding the
        // previous move's value.
        boolean flag1 = this.enabled2;
        double d0 = location.getY();

        int n2;
        // Y is reduced modulo period, e.g. period 1.0 and y 64.3 give 0.3, which is compared with
        // stepThreshold. A negative y leaves a negative remainder in Java.
        if ((d0 %= period) < stepThreshold) {
            n2 = negativeOffset;
            if (flag) {
                throw null;
            }
        } else {
            n2 = altOffset;
        }
        final int n3 = n2;
        this.hasMoved = flag1;
        // enabled2 becomes the low bit of the chosen offset.
        this.enabled2 = (n3 & 1) != 0;

        // A non-zero n3 grows level by extraOffset and resets accumulator to defaultAccumulator. A
        // zero n3 resets level to fallbackSpeed and grows accumulator by accumulatorStep.
        if (n3 != 0) {
            int n4 = this.level + extraOffset;
            if (flag) {
                throw null;
            }
            n = n4;
        } else n = fallbackSpeed;

        this.level = n;

        if (n3 != 0) {
            n = defaultAccumulator;
            if (flag) throw null;
        } else n = this.accumulator + accumulatorStep;

        this.accumulator = n;

        // index grows by groundOffset only when neither flagged nor the new enabled2 is set;
        // otherwise it becomes fallbackGd.
        if (!this.flagged && !this.enabled2) {
            n = this.index + groundOffset;
            if (flag) throw null;
        } else n = fallbackGd;

        this.index = n;
        this.cache.updateEffects(player);

        final float currentFallDistance = player.getFallDistance();
        // The stored fall distance moves into previousFallDistance before being replaced, keeping
        // the values from the last two completed updates.
        this.previousFallDistance = this.fallDistance2;
        this.fallDistance2 = currentFallDistance;
    }

    public int computeMode() {
        // Returns NO_CONFIG_THRESHOLD while disabled instead of the per-instance threshold.
        if (disabled) return NO_CONFIG_THRESHOLD;
        final int currentMode = mode;
        // modes 1 and 2 never return
        if (currentMode == 1 || currentMode == 2) {
            while (true) {
            }
        }
        return threshold;
    }

    public PlayerBounds getHandler() {
        // Returns null while disabled, so callers must check before using the bounds object.
        if (disabled) return null;
        final int currentMode = mode;
        // modes 1 and 2 never return
        if (currentMode == 1 || currentMode == 2) {
            while (true) {
            }
        }
        return this.blockStateCache;
    }

}
