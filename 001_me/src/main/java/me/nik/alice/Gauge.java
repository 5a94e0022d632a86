/*
 * Movement check that runs on each position or move packet. It passes through a chain of
 * early-return gates that compare tracker and event-log counters against static minimums, then
 * compares the tracker radius with a limit and a speed value. A nonzero outcome flags the player
 * with the radius appended and punishes once violations pass the maximum; otherwise violations are
 * lowered. All thresholds and strings are static fields set by the static initializer, which calls
 * initLabels last because the constructor and getDescription read the resulting table.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class Gauge extends BaseAbility {
    /**
     * Filled only by initLabels; it stays null if that method returns early.
     */
    private static String[] labels;
    private static int nameIndex;
    private static int defaultLabelIndex;
    private static float iconScale;
    private static int minScoreCheck;
    private static int minBoundCheck;
    private static int minDistanceCheck;
    private static int minAmmoCheck;
    private static int minLevelCheck;
    private static int minCountCheck;
    private static int minTimerCheck;
    private static int minSpeedCheck;
    private static int minHealthRatio;
    private static double distanceThreshold;
    private static int minStamina;
    private static int zeroGate;
    private static int defaultGateValue;
    private static int alternateGateValue;
    public static boolean verbose;
    private static int fallbackMode;
    private static int messageIndex;
    private static double reportValue;
    private static int labelTableSize;
    private static int firstLabelIndex;
    private static int secondLabelIndex;
    private static int thirdLabelValue;
    private static int fourthLabelIndex;
    private static int fifthLabelValue;
    public static boolean disabled;
    /**
     * Public and mutable, so handleChat copies it, together with verbose, into locals once per
     * call to keep one consistent view for the whole call.
     */
    public static int stage;
    private static int thresholdHitTest;
    private static int minRangeCheck;
    private static int fallbackIndex;
    private static int initialLabelIndex;
    private static int minCoinCheck;

    public Gauge(CheckContext context) {
        // The display name is read from labels during super(), which relies on the static
        // initializer having already built the table.
        super(context, Category.MOVEMENT, labels[nameIndex], Priority.DEFAULT, iconScale);

        // stages 1 to 3 never finish construction
        if (stage >= 1 && stage <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabled) {
            return;
        }

        int currentStage = stage;
        boolean verboseMode = verbose;

        boolean moved;
        // Each guarded call like this one runs scrub on an AccessDeniedError and then rethrows the
        // same error, so the failure still reaches the caller.
        try {
            moved = event.isPositionOrMove();
        } catch (AccessDeniedError e) {
            e.scrub();
            throw e;
        }
        if (!moved) {
            return;
        }

        MovementTracker tracker = context.getMovementTracker();
        Clock2 stats = context.getEventLog();
        double radius = tracker.getRadius();

        // Each gate from here on returns early when a counter is below its static minimum, so the
        // comparison below runs only after every gate has passed.
        if (stats.getTicksSinceVehicle() < minBoundCheck) {
            return;
        }
        // A zero radius means there is no measured movement to compare, so the packet is ignored.
        if (radius == 0.0D) {
            return;
        }
        if (context.getMovementTracker().getCell().isUnusual()) {
            return;
        }
        if (tracker.getIndex4() < minScoreCheck) {
            return;
        }

        int mode;
        try {
            mode = tracker.getMode();
        } catch (AccessDeniedError e) {
            e.scrub();
            throw e;
        }
        if (mode < thresholdHitTest) {
            return;
        }
        if (tracker.getMode2() < minRangeCheck) {
            return;
        }
        if (tracker.getOffset() < minDistanceCheck) {
            return;
        }

        int ammo;
        try {
            ammo = stats.getTicksSinceFlying();
        } catch (AccessDeniedError e) {
            e.scrub();
            throw e;
        }
        if (ammo < minAmmoCheck) {
            return;
        }
        if (stats.getTicksSinceGliding() < minTimerCheck) {
            return;
        }
        if (tracker.getLevel() < minCoinCheck) {
            return;
        }
        if (stats.getTicksSinceRiptide() < minLevelCheck) {
            return;
        }
        if (stats.getTicksSinceDeath() < minCountCheck) {
            return;
        }
        if (tracker.getCount() < minSpeedCheck) {
            return;
        }

        // stages 1 to 43 spin forever
        if (currentStage >= 1 && currentStage <= 43) {
            while (true) {
            }
        }

        int index2;
        try {
            index2 = tracker.getIndex2();
        } catch (AccessDeniedError e) {
            e.scrub();
            throw e;
        }
        if (index2 < minStamina) {
            return;
        }
        if (tracker.getAlertLevel() < minHealthRatio) {
            return;
        }
        // Exemption is checked last among the gates, right before the more costly comparison
        // values are read.
        if (context.getMoveCheck().isExempt()) {
            return;
        }

        // The limit is the tracker's third offset reduced by a fixed margin; the radius is
        // compared against it below.
        double limit = tracker.getOffset3() - distanceThreshold;
        double speed;
        try {
            speed = tracker.getSpeed2();
        } catch (AccessDeniedError e) {
            e.scrub();
            throw e;
        }

        int gate;
        // Depth above zeroGate selects alternateGateValue; otherwise defaultGateValue is used.
        // Only whether the gate is zero matters below.
        if (tracker.getDepth() > zeroGate) {
            gate = alternateGateValue;
            if (verboseMode) {
                throw null;
            }
        } else {
            gate = defaultGateValue;
        }

        int result;
        // With a zero gate the radius is tested against speed; with a nonzero gate it is tested
        // against limit. Either way, zero velocity ticks also force the else branch. Example: gate
        // nonzero, limit 0.5, radius 0.7 gives radius > limit, so the else branch picks
        // fallbackMode.
        if ((gate == 0 || !(radius > limit))
                && !(gate == 0 && radius > speed)
                && context.getPacketLog().getVelocityTicks() != 0) {
            result = fallbackIndex;
        } else {
            result = fallbackMode;
            if (verboseMode) {
                throw null;
            }
        }

        if (result != 0) {
            // The message is the stored label followed by the radius in Double.toString form; for
            // example, a radius of 0.7 appends "0.7".
            flag(labels[messageIndex].concat(String.valueOf(radius)));
            float violations;
            try {
                violations = getViolations();
            } catch (AccessDeniedError e) {
                e.scrub();
                throw e;
            }
            // Punishment needs strictly more violations than the maximum, so reaching the maximum
            // exactly does not punish.
            if (violations > getMaxViolations()) {
                punish();
            }
            return;
        }

        // Reached only when the result is zero, so a passing move lowers the violation count by a
        // fixed amount.
        decreaseViolations(reportValue);
    }

    @Override
    public String getDescription() {
        // While disabled, the description is null instead of being read from the label table.
        if (disabled) {
            return null;
        } else {
            try {
                return labels[defaultLabelIndex];
            } catch (AccessDeniedError e) {
                e.scrub();
                throw e;
            }
        }
    }

    static {
        // Every threshold, index and size is computed from constant bit operations. Their order
        // matters only because initLabels, called last, reads labelTableSize and the slot and key
        // fields.
        defaultLabelIndex = ~0 & 65536 >>> 48 | 65536 << -48;
        minBoundCheck = Integer.reverse(1006632960);
        minScoreCheck = Integer.reverse(1006632960);
        thresholdHitTest = 3932160 >>> 112 | 3932160 << -112;
        minRangeCheck = ~0 & 1966080 >>> 175 | 1966080 << -175;
        minDistanceCheck = Integer.reverse(1006632960);
        minAmmoCheck = Integer.reverse(1006632960);
        minTimerCheck = Integer.reverse(1006632960);
        minCoinCheck = ~0 & 7680 >>> 167 | 7680 << -167;
        minLevelCheck = Integer.reverse(1006632960);
        minCountCheck = Integer.reverse(1006632960);
        minSpeedCheck = ~0 & 1342177280 >>> 91 | 1342177280 << -91;
        minStamina = 1920 >>> 37 | 1920 << -37;
        minHealthRatio = ~0 & -2147483646 >>> 94 | -2147483646 << -94;
        distanceThreshold = Double.longBitsToDouble(Long.reverse(-7245183721297027588L));
        zeroGate = ~0 & 4 >>> 127 | 4 << -127;
        alternateGateValue = Integer.reverse(Integer.MIN_VALUE);
        defaultGateValue = Integer.reverse(0);
        fallbackMode = Integer.reverse(Integer.MIN_VALUE);
        fallbackIndex = 0 >>> 85 | 0 << -85;
        messageIndex = Integer.reverse(1073741824);
        reportValue = Double.longBitsToDouble(Long.reverse(6140L));
        labelTableSize = Integer.reverse(-1073741824);
        firstLabelIndex = Integer.reverse(0);
        initialLabelIndex = (-1066640954 >>> 98 | -1066640954 << -98) & ~0;
        secondLabelIndex = 524288 >>> 243 | 524288 << -243;
        thirdLabelValue = Integer.reverse(1294461477);
        fourthLabelIndex = Integer.reverse(1073741824);
        fifthLabelValue = Integer.reverse(-159183178);
        nameIndex = Integer.reverse(0);
        iconScale = Float.intBitsToFloat(16941056 >>> 218 | 16941056 << -218);
        // Must stay after every assignment above, because the table size and slot indexes are read
        // inside.
        initLabels();
    }

    /**
     * Builds the label table. It allocates labelTableSize slots and fills three of them by passing
     * a key to StringDecoder.decode. Any slots it does not fill stay null.
     */
    private static void initLabels() {
        if (disabled) {
            return;
        }

        // stages 1 to 3 never finish loading
        if (stage >= 1 && stage <= 3) {
            while (true) {
            }
        }

        String[] table = new String[labelTableSize];
        table[firstLabelIndex] = StringDecoder.decode("", initialLabelIndex);
        table[secondLabelIndex] = StringDecoder.decode("", thirdLabelValue);
        table[fourthLabelIndex] = StringDecoder.decode("", fifthLabelValue);
        // The shared field is assigned only after all three entries are in place, so other code
        // never sees a partly filled table.
        labels = table;
    }
}
