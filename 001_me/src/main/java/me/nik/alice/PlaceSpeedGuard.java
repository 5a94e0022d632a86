/*
 * Scores block placements that come within two ticks of the last one and sit at the same height as
 * the previous placement, ignoring players who may fly. It compares the movement tracker's radius
 * against a speed limit built from a base value, the player's walk speed and an amplifier count
 * read from the tracker state. A hit also needs a rate below a small threshold and under 250 ms
 * since the last checked placement. Hits flag with radius, rate and elapsed time, and may punish.
 * Misses decay violations.
 */
package me.nik.alice;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

@CheckInfo
public class PlaceSpeedGuard extends EventHandler2 {

    /**
     * The index fields select slots in the messages array. Entry 0 is the check name passed to the
     * superclass.
     */
    private static int nameIndex = 0, messageIndexA = 1, messageIndexB = 2,
            messageIndexC = 3, descriptionIndex = 4, messageCount = 5,
            keyName = 0x02FEAACF, keyMessageA = 0x030B693B, keyMessageB = 0x2D792567,
            keyMessageC = 0xB9B0CDCF, keyDescription = 0xBDE6CB87;
    private static int maxPlaceRate;
    private static long rateWindow, lastTimeThreshold;
    private static float defaultLimit, walkSpeedBase, walkSpeedOffset, bonusPerStep;
    private static double baseSpeed, cnThreshold, fallbackAmount;
    private static String[] messages;

    static {
        defaultLimit = 5.0f;
        maxPlaceRate = 2;
        baseSpeed = 0.21;
        walkSpeedBase = 0.2f;
        walkSpeedOffset = 0.2f;
        rateWindow = 1000L;
        bonusPerStep = 0.079f;
        cnThreshold = 1.0E-5;
        lastTimeThreshold = 250L;
        fallbackAmount = 0.25;

        initMessages();
    }

    private long lastTime;
    private int lastY;

    @Override
    public String getDescription() {
        return messages[descriptionIndex];
    }

    private static void initMessages() {
        String[] entries = new String[messageCount];
        entries[nameIndex] = StringDecoder.decode("\udee9", keyName);
        entries[messageIndexA] = StringDecoder.decode("\u1d1e\u5f4e\u1d36\u11ab\u1d3b\u5f0b\u1d02\u1185\u1d60\u5f0b", keyMessageA);
        entries[messageIndexB] = StringDecoder.decode("\u5126\u1316\u5165\u5de0\u5163\u131b\u513c\u5da3", keyMessageB);
        entries[messageIndexC] = StringDecoder.decode("\ub98e\ufbbb\ub9cb\ub547\ub9da\ufbbe\ub994\ub50b", keyMessageC);
        entries[descriptionIndex] = StringDecoder.decode("\ubfa5\ufdff\ubf83\ub300\ubf8d\ufde4\ubfc6\ub305\ubf89\ufde5\ubfc6\ub30a\ubf8b\ufde7\ubf89\ub310\ubf95\ufdfe\ubf84\ub30f\ubf83\ufdb7\ubf84\ub311\ubf8f\ufdf3\ubf81\ub30a\ubf88\ufdf0\ubfc6\ub310\ubf96\ufdf2\ubf83\ub307", keyDescription);

        messages = entries;
    }

    public PlaceSpeedGuard(CheckContext manager) {
        super(manager, Category.MOVEMENT, messages[nameIndex], Priority.NORMAL, defaultLimit);
    }

    @Override
    public void handle(Event e) {
        if (!(e instanceof BlockPlaceEvent))
            return;

        // Placements more than two ticks after the previous logged placement are not scored.
        if (context.getEventLog().getTicksSinceBlockPlace() > maxPlaceRate)
            return;

        BlockPlaceEvent event = (BlockPlaceEvent) e;
        if (event.getPlayer().getAllowFlight())
            return;

        Block block = event.getBlockPlaced();
        int y = block.getY();
        // lastY is updated before the comparison, so each call compares against the placement
        // before it. The first call compares against 0.
        int previousY = lastY;
        lastY = y;
        // only placements on the same level as the previous one are checked
        if (y != previousY)
            return;

        // The elapsed time is read before lastTime is overwritten. Swapping these lines would
        // always measure from the current placement.
        long now = TimeUtil.elapsed(lastTime);
        lastTime = System.currentTimeMillis();

        MovementTracker tracker = context.getMovementTracker();
        double rate = tracker.getRate();
        double radius = tracker.getRadius();

        double valid = baseSpeed;
        float walkSpeed = context.getPlayer().getWalkSpeed();
        // Walk speeds under 0.2 are raised to 0.2, so this term is never negative. For example,
        // 0.3 gives 0.1, for a limit of 0.31 before any amplifier bonus.
        float factor = Math.max(walkSpeedBase, walkSpeed) - walkSpeedOffset;
        valid += factor;
        BlockRateTracker state = tracker.getState();
        // An amplifier count of 2 adds 0.158, which raises the 0.31 example to 0.468.
        int count = state.getSpeedAmplifier(rateWindow);
        if (count > 0)
            valid += count * bonusPerStep;

        boolean flagged = radius >= valid && rate < cnThreshold && now <= lastTimeThreshold;

        // Every condition must hold to flag. Any other placement on the same level removes 0.25
        // violations.
        if (flagged) {
            flag(messages[messageIndexA] + radius + messages[messageIndexB] + rate + messages[messageIndexC] + now);
            // Punishment runs only once violations go strictly above the maximum.
            if (getViolations() > getMaxViolations())
                punish();
        } else decreaseViolations(fallbackAmount);
    }
}
