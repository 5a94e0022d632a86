/*
 * Checks vertical acceleration of a player in the air on each position or move packet, for the
 * movement category. A chain of early returns drops the packet unless all of these hold: the start
 * height is at least 4.0, the air tick count is nonzero, the tick count is at least 20, there is
 * no levitation level, and the climb, liquid and web counts each meet their minimums. The check
 * then picks a floor from the air tick count and grows the shared buffer when acceleration falls
 * below it, flagging once the buffer passes its maximum.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class SteeringGoal extends me.nik.alice.Check {
    private static final int nameIndex = 0;
    private static final int nameStringIndex = 1;
    private static final int prefixIndex = 2;
    private static final int separatorIndex = 3;
    private static final int suffixIndex = 4;
    /**
     * Five text entries read through the index constants above; entry 0 also serves as the check's
     * name.
     */
    private static final String[] strings;
    private static final double heightLimit = 4.0;
    private static final int minStep = 20;
    private static final long timeThreshold = 2000L;
    private static final int staminaMin = 20;
    private static final int minHealth = 40;
    private static final int minEnergy = 20;
    private static final int targetValue = 1;
    private static final int lowerBound = 2;
    private static final int upperBound = 14;
    private static final double limitValue = 0.06;
    private static final int midRangeMin = 15;
    private static final int midRangeMax = 23;
    private static final double rangeValue = 0.05;
    private static final double fallbackValue = 0.009;
    private static final double defaultDistance = 0.05;

    static {
        strings = new String[]{
                MicrometerMetricsTracker$h5.UL("", 0xE8D43D9D),
                MicrometerMetricsTracker$h5.UL("", 0x9F53766E),
                MicrometerMetricsTracker$h5.UL("", 0xAB66399E),
                MicrometerMetricsTracker$h5.UL("", 0x24075288),
                MicrometerMetricsTracker$h5.UL("", -1167844127)
        };
    }

    public SteeringGoal(CheckContext secondParam) {
        // Registers under the movement category with the primary priority and the value 2.0F,
        // taking its name from entry 0.
        super(secondParam, Category.MOVEMENT, strings[nameIndex], Priority.PRIMARY, 2.0F);
    }

    @Override
    public String getDescription() {
        return strings[nameStringIndex];
    }

    @Override
    public void tick(PacketFilter filter) {
        if (!filter.isPositionOrMove()) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        if (this.context.getMovementTracker().getCell().isUnusual()) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        if (this.context.getMovementTracker().getStartLocation().getY() < heightLimit) {
            return;
        }
        if (this.context.getMovementTracker().getAirTicks() == 0) {
            return;
        }
        BlockSnapshot mn = this.context.getMoveCheck();
        if (mn.getTicks() < minStep) {
            return;
        }
        if (this.context.getMovementTracker().getState().getLevitationLevel(timeThreshold) > 0) {
            return;
        }
        if (this.context.getMovementTracker().getClimbTicks() < staminaMin) {
            return;
        }
        if (this.context.getMovementTracker().getLiquidTicks() < minHealth) {
            return;
        }
        if (this.context.getMovementTracker().getWebTicks() < minEnergy) {
            return;
        }
        MovementTracker es = this.context.getMovementTracker();
        int airTicks = es.getAirTicks();
        double acceleration = es.getAccelY();
        // With exactly one air tick, an acceleration near zero is let through without touching the
        // buffer.
        if (airTicks == targetValue && TimeUtil.isNearZero(acceleration)) {
            return;
        }
        // The allowed minimum depends on how many ticks the player has been in the air
        double limit;
        // Air tick count 0 has already returned, so the fallback covers 1 and 24 or more. For
        // example, 10 air ticks with acceleration 0.04 falls below 0.06 and grows the buffer.
        if (airTicks >= lowerBound && airTicks <= upperBound) {
            limit = limitValue;
        } else if (airTicks >= midRangeMin && airTicks <= midRangeMax) {
            limit = rangeValue;
        } else {
            limit = fallbackValue;
        }
        if (acceleration < limit) {
            // The buffer entry text joins the acceleration, the chosen floor and the air tick
            // count.
            increaseBuffer(strings[prefixIndex] + acceleration + strings[separatorIndex] + limit + strings[suffixIndex] + airTicks);
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }
        // A passing packet lowers the buffer by 0.05, so it only builds up while low accelerations
        // keep recurring.
        decreaseBuffer(defaultDistance);
    }
}
