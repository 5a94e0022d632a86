/*
 * Runs a movement check on each incoming packet. tick drops non-movement packets and several
 * exempt situations, then flags when the value from the tracker's getRatio is positive while the
 * tracker reports on-ground and not active. The static block sets every array index and seed
 * before calling initStrings. The constructor, tick and getDescription all read the resulting
 * strings array, so class initialization must finish first.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ActionModule extends Check {

    public static boolean enabled, disabled;
    public static int state;

    private static int moduleNameIndex;
    private static String[] strings;
    private static int displayIndex;

    private static int levelThreshold;
    private static int healthThreshold;
    private static int keyIndex;
    private static int valueIndex;
    private static int suffixIndex;

    private static int nameIndex;
    private static int seedA;
    private static int seedB;
    private static int seedC;
    private static int stringCount;

    static {
        moduleNameIndex = Integer.reverse(0);
        displayIndex = 128 >>> 7 | 128 << -7;

        levelThreshold = (1280 >>> 38 | 1280 << ~38 + 1) & ~0;
        healthThreshold = (80 >>> 226 | 80 << ~226 + 1) & ~0;

        cachedValue = Integer.reverse(Integer.MIN_VALUE);
        fallbackValue = Integer.reverse(0);
        keyIndex = (64 >>> 165 | 64 << ~165 + 1) & ~0;
        stringCount = Integer.reverse(-1073741824);

        nameIndex = (0 >>> 80 | 0 << -80) & ~0;
        seedA = Integer.reverse(-112985512);
        valueIndex = (33554432 >>> 185 | 33554432 << ~185 + 1) & ~0;
        seedB = -838457186 >>> 84 | -838457186 << ~84 + 1;
        suffixIndex = Integer.reverse(1073741824);
        seedC = Integer.reverse(260003993);

        // initStrings reads stringCount, the index fields and the seeds, so it has to run after
        // all of them are assigned above.
        initStrings();
    }

    /**
     * These two fields have no initializer, so the values assigned in the static block above
     * survive; adding an initializer here would run after the block and overwrite them.
     */
    private static int cachedValue;
    private static int fallbackValue;

    public ActionModule(CheckContext context) {
        super(context, Category.DEFAULT, strings[moduleNameIndex], Priority.DEFAULT);
    }

    @Override
    public void tick(PacketFilter dh) {
        if (disabled) {
            return;
        }

        int currentState = state;
        boolean enabledAtStart = enabled;

        // Each early return below ends the check for this packet without a flag.
        if (!dh.isPositionOrMove()) {
            return;
        }

        if (context.getPacketLog().isLatencyWindowOpen()) {
            return;
        }

        if (context.getMovementTracker().getCell().isNearPiston()) {
            return;
        }

        if (context.getMoveCheck().isExempt()) {
            return;
        }

        int level = context.getMoveCheck().getTicks();
        // Both tick counts must reach their thresholds before the ratio is looked at.
        if (level < levelThreshold) {
            return;
        }

        int health = context.getMovementTracker().getJoinTicks();
        if (health < healthThreshold) {
            return;
        }

        // A state from 1 to 17 never gets past this point
        if (currentState >= 1 && currentState <= 17) {
            while (true) {
            }
        }

        MovementTracker tracker = context.getMovementTracker();
        double yaw = tracker.getRatio();

        int flagged;
        // A zero or negative ratio, or a tracker that is off ground or active, takes fallbackValue
        // instead.
        if (yaw > 0.0D && tracker.isOnGround() && !tracker.isActive()) {
            flagged = cachedValue;
            if (enabledAtStart) {
                throw null;
            }
        } else {
            flagged = fallbackValue;
        }

        // The flag message is the string at keyIndex followed by the ratio's decimal text from
        // String.valueOf.
        if (flagged != 0) {
            flag(strings[keyIndex].concat(String.valueOf(yaw)));
        }
    }

    // Decodes the class's strings once, at class load
    private static void initStrings() {
        // Array slots other than the three filled below stay null.
        strings = new String[stringCount];

        strings[nameIndex] = MicrometerMetricsTracker$h5.UL("", seedA);
        strings[valueIndex] = MicrometerMetricsTracker$h5.UL("", seedB);
        strings[suffixIndex] = MicrometerMetricsTracker$h5.UL("", seedC);
    }

    @Override
    public String getDescription() {
        // Returns null while disabled, otherwise the string at displayIndex.
        return disabled ? null : strings[displayIndex];
    }
}
