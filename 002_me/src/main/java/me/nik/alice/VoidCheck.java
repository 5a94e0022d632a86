/*
 * A movement check that, on each position or move packet, compares two values from the player's
 * movement tracker along with its move count, and flags when the earlier non-zero value is below
 * the current one after more than ten moves. Players in a vehicle, below Y 4.0, bridging, in a
 * liquid cell or gliding are skipped. Ticks that do not flag lower the violation count by 0.125.
 * The check's name, description and flag-message pieces come from a five-slot string table built
 * once at class load.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class VoidCheck extends Check {
    /**
     * These index fields pick slots in the strings table, and the other integers are passed to the
     * decoder with each entry.
     */
    private static int checkNameIndex = 0;
    private static int nameIndex = 1;
    private static int stringTableSize = 5;
    private static int firstStringIndex = 0;
    private static int firstStringKey = Integer.reverse(-143764523);
    private static int secondStringIndex = 1;
    private static int stringKeyB = Integer.rotateRight(-1725684148, 143);
    private static int fifthStringIndex = 2;
    private static int thirdStringIndex = Integer.reverse(-673688331);
    private static int tenthStringIndex = 3;
    private static int seventhStringIndex = Integer.rotateRight(766517904, 15);
    private static int eleventhStringIndex = 4;
    private static int eighthStringKey = Integer.rotateRight(-859587545, 45);
    private static int fourthStringIndex = 2;
    private static int eighthStringIndex = 3;
    private static int sixthStringIndex = 4;
    /**
     * The move count must exceed this, so 11 or more moves are needed before a tick can flag.
     */
    private static int maxLevel = 10;
    private static int violationLevel = 1;
    private static int defaultLevel = 0;
    private static double minVoidY = 4.0;
    /**
     * The amount subtracted from the violation count on each tick that does not flag.
     */
    private static double fallDistanceThreshold = 0.125;
    private static String[] strings;
    public static boolean disabled;
    public static boolean debugMode;
    public static int state;

    static {
        initStrings();
    }

    private static void initStrings() {
        if (!VoidCheck.disabled) {
            // Slot 0 holds the check name, slot 1 the description, and slots 2 to 4 the pieces of
            // the flag message.
            String[] table = new String[VoidCheck.stringTableSize];
            table[VoidCheck.firstStringIndex] = MicrometerMetricsTracker$h5.UL("", VoidCheck.firstStringKey);
            table[VoidCheck.secondStringIndex] = MicrometerMetricsTracker$h5.UL("", VoidCheck.stringKeyB);
            table[VoidCheck.fifthStringIndex] = MicrometerMetricsTracker$h5.UL("", VoidCheck.thirdStringIndex);
            table[VoidCheck.tenthStringIndex] = MicrometerMetricsTracker$h5.UL("", VoidCheck.seventhStringIndex);
            table[VoidCheck.eleventhStringIndex] = MicrometerMetricsTracker$h5.UL("", VoidCheck.eighthStringKey);
            VoidCheck.strings = table;
        }
    }

    public VoidCheck(CheckContext uuid) {
        // The name is read from the table here, which the static initializer has already filled.
        super(uuid, Category.MOVEMENT, VoidCheck.strings[VoidCheck.checkNameIndex], Priority.MOTION, 1.0f);
        switch (VoidCheck.state) {
            case 1:
            case 2:
            case 3:
                // these states never leave the constructor
                while (true) {
                }
            default:
                break;
        }
    }

    @Override
    public void tick(PacketFilter dh) {
        if (VoidCheck.disabled || !dh.isPositionOrMove()) {
            return;
        }
        // A tick that hits any of these exemptions returns without changing the violation count.
        if (context.getMovementTracker().isInVehicle()
                || context.getPlayer().getLocation().getY() < VoidCheck.minVoidY
                || context.getEventLog().isBridging()
                || context.getMovementTracker().getCell().isLiquid()
                || context.getPlayer().isGliding()) {
            return;
        }
        MovementTracker ps = context.getMovementTracker();
        double oldFallDistance = ps.getSpeed();
        double currentFallDistance = ps.getOpacity();
        int ticksSinceLastMove = ps.getMoveCount();
        int newViolationLevel;
        // a non-zero previous value below the current one after enough ticks counts as a violation
        if (oldFallDistance != 0.0 && ticksSinceLastMove > VoidCheck.maxLevel && oldFallDistance < currentFallDistance) {
            newViolationLevel = VoidCheck.violationLevel;
            if (VoidCheck.debugMode) {
                throw null;
            }
        } else {
            newViolationLevel = VoidCheck.defaultLevel;
        }
        if (newViolationLevel == 0) {
            this.decreaseViolations(VoidCheck.fallDistanceThreshold);
        } else {
            // The three table strings sit before the move count, the earlier value and the current
            // value.
            String msg = VoidCheck.strings[VoidCheck.fourthStringIndex] + ticksSinceLastMove + VoidCheck.strings[VoidCheck.eighthStringIndex] + oldFallDistance + VoidCheck.strings[VoidCheck.sixthStringIndex] + currentFallDistance;
            this.flag(msg);
            // Punishment needs the violation count to be strictly above the maximum, so reaching
            // it exactly only flags.
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
        }
    }

    @Override
    public String getDescription() {
        if (!VoidCheck.disabled) {
            return VoidCheck.strings[VoidCheck.nameIndex];
        }
        return null;
    }
}
