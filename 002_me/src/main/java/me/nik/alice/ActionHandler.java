/*
 * Watches a player's movement on each position or move packet and adds a violation whenever the
 * movement tracker's isEnabled2 reports true, otherwise passing 0.25 to decreaseViolations. The
 * constructor registers the check as an ACTION check with weight 5.0, naming it from a three-entry
 * string table that the static initializer fills before any instance exists. Entry 2 is the flag
 * detail and entry 1 the description. While killSwitch is set, initStrings, tick and
 * getDescription do nothing, and getDescription returns null.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ActionHandler extends Check {
    public static int mode;
    private static int secondIndex = 1;
    /**
     * Java keeps only the low five bits of a shift count, so pairing an unsigned right shift with
     * a left shift by the negated count rotates the constant.
     */
    private static int thirdKey = 791478251 >>> 230 | 791478251 << -230;
    private static int minCount = 5;
    private static int nameIndex = 0;
    public static boolean killSwitch;
    private static double distanceLimit = 0.25;
    private static float weight = 5.0f;
    private static String[] strings;
    private static int arraySize = 3;
    private static int firstKey = (709579616 >>> 118 | 709579616 << -118) & ~0;
    private static int firstIndex = 0;
    private static int secondKey = Integer.reverse(-2005538139);
    private static int labelIndex = 1;
    private static int thirdIndex = 2;
    private static int levelThreshold = 120;
    private static int minSize = 5;
    private static int nameIndex1 = 2;

    static {
        initStrings();
    }

    public ActionHandler(final CheckContext playerData) {
        super(playerData, Category.ACTION, ActionHandler.strings[ActionHandler.nameIndex], Priority.PLAYER, ActionHandler.weight);
    }

    // Decodes the check's name, label and flag info
    private static void initStrings() {
        if (ActionHandler.killSwitch) {
            return;
        }
        final String[] strings = new String[ActionHandler.arraySize];
        final int firstIndex = ActionHandler.firstIndex;
        final String s0 = MicrometerMetricsTracker$h5.UL("", ActionHandler.firstKey);
        strings[firstIndex] = s0;
        strings[ActionHandler.secondIndex] = MicrometerMetricsTracker$h5.UL("", ActionHandler.secondKey);
        strings[ActionHandler.thirdIndex] = MicrometerMetricsTracker$h5.UL("", ActionHandler.thirdKey);
        ActionHandler.strings = strings;
    }

    @Override
    public void tick(final PacketFilter packets) {
        if (ActionHandler.killSwitch) {
            return;
        }
        // Packets that are neither position nor move updates are ignored entirely.
        if (packets.isPositionOrMove()) {
            if (!this.context.getMoveCheck().isExempt()) {
                final MovementTracker playerStats = this.context.getMovementTracker();
                // Players who joined fewer than 5 ticks ago are skipped, leaving violations
                // unchanged.
                if (playerStats.getJoinTicks() < ActionHandler.minSize) {
                    return;
                }
                if (playerStats.isFlying()) {
                    return;
                }
                // Below 120 ticks existed the check neither flags nor decays, so early movement
                // has no effect either way.
                if (this.context.getListener().getTicksExisted() >= ActionHandler.levelThreshold) {
                    // A tracker count under 5 also returns before flagging or decaying.
                    if (playerStats.getCount() < ActionHandler.minCount) {
                        return;
                    }
                    if (playerStats.isEnabled2()) {
                        this.flag(ActionHandler.strings[ActionHandler.nameIndex1]);
                        // Punishment needs violations strictly above the maximum, so reaching it
                        // exactly only flags.
                        if (this.getViolations() > this.getMaxViolations()) {
                            this.punish();
                            return;
                        }
                        return;
                    }
                    else {
                        this.decreaseViolations(ActionHandler.distanceLimit);
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public String getDescription() {
        if (ActionHandler.killSwitch) {
            return null;
        }
        final String[] strings = ActionHandler.strings;
        // labelIndex is 1, so the description is the table's second entry.
        return strings[ActionHandler.labelIndex];
    }
}
