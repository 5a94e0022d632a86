/*
 * Scores attack packets against players. On each attack on the tracked last-target player it takes
 * that target's recent positions, casts a ray from the attacker's eyes along their look direction,
 * and counts how many expanded position boxes the ray hits within the reach limit. A low hit count
 * together with small yaw and pitch changes raises a buffer, and anything else lowers it. flag is
 * called once the raised buffer exceeds getMaxBuffer().
 */
package me.nik.alice;

import java.util.List;
import java.util.function.Predicate;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class MobAi extends BaseAbility {

    private static String[] str;
    private int counter;

    static {
        // Runs once at class load, so str is filled before the constructor reads str[0] and before
        // debug reads str[2] to str[5].
        initStrings53();
    }

    public MobAi(CheckContext profile) {
        super(profile, Category.COMBAT, str[0], Priority.DEFAULT, 9.0F);
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (!event.isEntityUseAttack()) {
            return;
        }
        AttackTracker attackTracker = context.getTimer();
        Entity target = attackTracker.getTarget();
        CheckData2 time = context.getListener();
        // only a player that is the last tracked target, and only outside creative mode
        if (!attackTracker.getTracker().isReady()
                || !(target instanceof Player)
                || target != attackTracker.getLastTarget()
                || context.getPlayer().getGameMode() == GameMode.CREATIVE) {
            return;
        }
        // The window is at least 50: a ping of 30 gives 50, and a ping of 120 gives 120.
        long historyWindow = Math.max(50, time.getPing());
        List positions = attackTracker.getTracker().getPositions(historyWindow, Config.HISTORY_SIZE.getValue());
        Location origin = context.getPlayer().getEyeLocation();
        Vector eyePosition = origin.toVector();
        Vector direction = origin.getDirection();
        RotationTracker rotation = context.getRules();
        double threshold = Config.BOX_EXPANSION.getDouble();
        double reach = Config.MAX_REACH.getDouble();
        boolean slow = context.getMovementTracker().getDeltaXZ() < 0.1D;
        // Moving players get extra reach: with a reach of 3.0, a horizontal delta of 0.1 or more
        // allows 3.25.
        double maxDistance = slow ? reach : reach + 0.25D;
        int likelyPlayers = CollectionStats.filter(positions,
                (Predicate<Location>) v -> isInRange(threshold, eyePosition, direction, maxDistance, v)).size();
        // The attack counts as suspicious only when the hit count is at or below MAX_HITS and both
        // rotation deltas stay under 10.
        boolean suspicious = likelyPlayers <= Config.MAX_HITS.getInt()
                && rotation.getYawDelta() < 10.0F
                && rotation.getPitchDelta() < 10.0F;

        long ticks = time.getTicksExisted();
        // Counts consecutive attacks made while ticks is under 5; any attack at 5 ticks or more
        // resets the count. The sixth such attack lowers the buffer by 0.5 and restarts the count.
        counter = ticks < 5L ? counter + 1 : 0;
        if (counter > 5) {
            decreaseBuffer(0.5D);
            counter = 0;
        }

        long millis = time.getMillis();
        // The full increase of 1.0 needs all three conditions; otherwise the step is 0.25.
        float increase = ticks >= 25L && millis >= 5000L && historyWindow <= 800L ? 1.0F : 0.25F;
        float decrease = slow ? 2.5F : 1.0F;

        if (suspicious) {
            debug(str[2] + likelyPlayers + str[3] + ticks + str[4] + millis + str[5]);
            // The value returned by increaseBuffer is compared, so the increment counts toward
            // this flag.
            if (increaseBuffer(increase) > getMaxBuffer()) {
                flag();
            }
            return;
        }
        decreaseBuffer(decrease);
    }

    @Override
    public String getDescription() {
        return str[1];
    }

    // true when the ray from the eyes hits the expanded box around the location (-1 means a miss)
    private static boolean isInRange(double threshold, Vector eyePosition, Vector direction, double maxDistance, Location loc) {
        PointSample bounds = PointSample.of(loc);
        // Grows the box by threshold on every axis, so near misses still register as hits.
        bounds.expand(threshold, threshold, threshold);
        return bounds.intersect(eyePosition, direction, maxDistance) != -1.0D;
    }

    private static void initStrings53() {
        String[] strings = new String[6];
        strings[0] = StringDecoder.decode("", Integer.rotateRight(1384135830, 3));
        strings[1] = StringDecoder.decode("", Integer.reverse(-1788527311));
        strings[2] = StringDecoder.decode("", Integer.reverse(1248720605));
        strings[3] = StringDecoder.decode("", -107781704);
        strings[4] = StringDecoder.decode("", Integer.reverse(-916673853));
        strings[5] = StringDecoder.decode("", Integer.reverse(280473191));
        str = strings;
    }
}
