/*
 * Judges vertical motion on each position or move packet and flags a player whose adjusted
 * vertical ratio reaches the previous vertical delta after more than two air ticks. The static
 * block sets the indices, keys and tuning constants, then builds the message table. The
 * constructor and getDescription take their text from that table. tick either flags, possibly
 * punishing, or lowers violations by 0.05.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class MovementHandler extends Check
{
    private static String[] strings;
    public static boolean disabled;
    public static boolean flagged;
    private static int labelIndex;
    private static int nameIndex;
    private static int prefixIndex;
    private static int separatorIndex;
    private static int unitIndex;
    private static int fallbackIndex;
    private static int tableSize;
    private static int firstSlot;
    private static int firstKey;
    private static int secondSlot;
    private static int fifthSlot;
    private static int fourthValue;
    private static int sixthSlot;
    private static int thirdValue;
    private static int eighthSlot;
    private static int ninthValue;
    private static double velocityScale;
    private static double gravityOffset;
    private static long timeStep;
    private static float heightStep;
    private static double defaultHeight;
    private static int limitIndex;
    private static int maxIndex;
    private static int seventhValue;
    
    // Decodes the message table used by this check
    private static void initStrings()
    {
        if (MovementHandler.disabled) {
            return;
        }
        final String[] table = new String[MovementHandler.tableSize];
        table[MovementHandler.firstSlot] = MicrometerMetricsTracker$h5.UL("", MovementHandler.firstKey);
        table[MovementHandler.secondSlot] = MicrometerMetricsTracker$h5.UL("", MovementHandler.seventhValue);
        table[MovementHandler.fifthSlot] = MicrometerMetricsTracker$h5.UL("", MovementHandler.fourthValue);
        table[MovementHandler.sixthSlot] = MicrometerMetricsTracker$h5.UL("", MovementHandler.thirdValue);
        table[MovementHandler.eighthSlot] = MicrometerMetricsTracker$h5.UL("", MovementHandler.ninthValue);
        MovementHandler.strings = table;
    }
    
    static {
        labelIndex = (0x1 ^ 0x1);
        nameIndex = 1;
        prefixIndex = 2;
        separatorIndex = 3;
        unitIndex = 4;
        fallbackIndex = 0;
        tableSize = 5;
        firstSlot = 0;
        firstKey = Integer.reverse(119755126);
        secondSlot = 1;
        seventhValue = Integer.reverse(1279074496);
        fifthSlot = 2;
        fourthValue = Integer.reverse(-1182040388);
        sixthSlot = 3;
        thirdValue = Integer.rotateRight(1241834684, 15);
        eighthSlot = 4;
        ninthValue = Integer.reverse(-654228868);
        velocityScale = 5.0;
        timeStep = 2000L;
        heightStep = 0.11f;
        gravityOffset = 0.5;
        defaultHeight = 0.05;
        limitIndex = 2;
        maxIndex = 1;
        // Runs last so the table exists before any constructor or getDescription call indexes into
        // it.
        initStrings();
    }
    
    @Override
    public String getDescription() {
        if (MovementHandler.disabled) {
            return null;
        }
        // Slot 1 of the table; slot 0 goes to the Check constructor instead.
        return MovementHandler.strings[MovementHandler.nameIndex];
    }
    
    public MovementHandler(final CheckContext playerContext) {
        super(playerContext, Category.MOTION, MovementHandler.strings[MovementHandler.labelIndex], Priority.MOVEMENT, 1.0f);
    }
    
    @Override
    public void tick(final PacketFilter packetFilter) {
        if (MovementHandler.disabled) {
            return;
        }
        // Only position or move packets carry the movement data that the later steps read.
        if (!packetFilter.isPositionOrMove()) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        if (this.context.getMoveCheck().isTeleporting()) {
            return;
        }
        // A player with zero ticks existed is skipped, as are exempt, teleporting, in-vehicle and
        // flying players.
        if (this.context.getListener().getTicksExisted() == 0) {
            return;
        }
        if (this.context.getMovementTracker().isInVehicle()) {
            return;
        }
        if (this.context.getPlayer().isFlying()) {
            return;
        }
        final MovementTracker player = this.context.getMovementTracker();
        final VelocityTracker velocityData = this.context.getPacketLog();
        final boolean latencyWindowOpen = velocityData.isLatencyWindowOpen();
        // This starts from the tracker's ratio, and allowances are then subtracted, so a higher
        // value means more upward motion than allowed.
        double velocityY = player.getRatio();
        if (latencyWindowOpen) {
            // While the latency window is open, five times the absolute Y velocity is removed; for
            // example, a velocity of 0.42 removes 2.1.
            velocityY -= Math.abs(velocityData.getVelocityY() * MovementHandler.velocityScale);
            if (MovementHandler.flagged) {
                throw null;
            }
        }
        final int count = player.getState().getJumpAmplifier(MovementHandler.timeStep);
        // Each jump amplifier level reported over the 2000 window allows 0.11; level 2 removes
        // 0.22.
        if (count > 0) {
            velocityY -= count * MovementHandler.heightStep;
        }
        if (player.getSlimeTicks() == 0) {
            // The 0.5 allowance applies only at zero slime ticks, so recent slime contact keeps
            // the stricter value.
            velocityY -= MovementHandler.gravityOffset;
        }
        final double limit = player.getLastDeltaY();
        final int airTicks = player.getAirTicks();
        int result;
        // Worked case: ratio 1.0, amplifier 1 and no slime give 1.0 - 0.11 - 0.5 = 0.39; with a
        // last delta of 0.3 and 3 air ticks this flags, while 2 air ticks would not.
        if (airTicks > MovementHandler.limitIndex && velocityY >= limit) {
            result = MovementHandler.maxIndex;
            if (MovementHandler.flagged) {
                throw null;
            }
        }
        else {
            result = MovementHandler.fallbackIndex;
        }
        if (result != 0) {
            // The message joins table slots 2, 3 and 4 with the adjusted value, the limit and the
            // air ticks.
            this.flag(MovementHandler.strings[MovementHandler.prefixIndex] + velocityY + MovementHandler.strings[MovementHandler.separatorIndex] + limit + MovementHandler.strings[MovementHandler.unitIndex] + airTicks);
            // Punishment happens only once violations strictly exceed the maximum; both branches
            // return so no decay follows a flag.
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
                return;
            }
            return;
        }
        // A passing packet lowers violations by 0.05, so 20 clean packets undo one full violation.
        this.decreaseViolations(MovementHandler.defaultHeight);
    }
}
