/*
 * Checks whether a player's attack could actually reach the player they hit. On each attack
 * packet, it takes the target's past positions (delayed by ping), puts a grown box around each
 * one, and casts a ray from the attacker's eye along their look direction, counting how many boxes
 * the ray hits within reach. When the count is at most the configured limit and both rotation
 * deltas are small, it logs a debug line and grows the buffer, flagging once the buffer passes its
 * maximum. Otherwise the buffer shrinks. All tuning values and messages are static and are set
 * once by the static initializer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.nik.fastmath.FastMath;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class TargetSelector extends Check {

    private static float moduleScale;
    private static float maxHorizontalSpeed;
    private static float maxVerticalSpeed;
    private static double distanceThreshold;
    /**
     * Together with minHeldTicks, a ticks-existed value under 25 or a millis value under 5000
     * counts as a young session, which shrinks the buffer step.
     */
    private static long minSpeedA;
    private static long minHeldTicks;
    private static long maxDelayTicks;
    /**
     * Buffer step used for a young session or a delay over maxDelayTicks. Drain multiplier
     * speedScaleB applies when deltaXZ is under distanceThreshold.
     */
    private static float speedScaleA;
    private static float speedScaleB;
    private static double eyeOffset;

    /**
     * Index 0 goes to the constructor, index 1 is the description, and indexes 2 to 5 wrap the
     * debug values.
     */
    private static String[] messages;

    private static int minDelayTicks;
    // distance reported when the ray misses the box
    private static double angleThreshold;

    public static int sentinel;
    public static boolean disabled;
    public static boolean haltOnError;

    static {
        moduleScale = 9.0F;
        maxHorizontalSpeed = 10.0F;
        maxVerticalSpeed = 10.0F;
        distanceThreshold = 0.1;
        minSpeedA = 25L;
        minHeldTicks = 5000L;
        maxDelayTicks = 800L;
        speedScaleA = 0.25F;
        speedScaleB = 2.5F;
        eyeOffset = 0.25;
        minDelayTicks = 25;
        angleThreshold = -1.0;
        // This must run in the static block, because the constructor reads messages[0].
        initMessages();
    }

    public TargetSelector(CheckContext ctx) {
        super(ctx, Category.HITBOX, messages[0],
                Priority.COMBAT, moduleScale);
    }

    @Override
    public void tick(PacketFilter packet) {

        if (disabled) return;

        int sentinelCheck = sentinel;
        boolean strictMode = haltOnError;

        if (!packet.isEntityUseAttack()) {
            return;
        }

        AttackTracker tracker = context.getTimer();
        Entity target = tracker.getTarget();

        // a sentinel from 1 to 15 never lets the check go on
        if (sentinelCheck >= 1 && sentinelCheck <= 15) {
            while (true) {
            }
        }

        CheckData2 state = context.getListener();

        // only players that are the last attacked target and not in creative are checked
        if (!tracker.getTracker().isReady()
                || !(target instanceof Player)
                || target != tracker.getLastTarget()
                || context.getPlayer().getGameMode() == GameMode.CREATIVE) {
            if (strictMode) throw null;
            return;
        }

        // The delay is the ping, but never under 25: a ping of 120 gives 120, and a ping of 10
        // gives 25.
        long delay = FastMath.max(minDelayTicks, state.getPing());
        List<Location> samples = tracker.getTracker()
                .getPositions(delay, Config.HISTORY_SIZE.getValue());

        Location eye = context.getPlayer().getEyeLocation();
        Vector origin = eye.toVector();
        Vector dir = eye.getDirection();

        RotationTracker player = context.getRules();

        // BOX_EXPANSION grows each sample box on all three axes. MAX_REACH is passed as the ray's
        // distance limit.
        double threshold = Config.BOX_EXPANSION.getDouble();
        double height = Config.MAX_REACH.getDouble();

        boolean closeCombat = context.getMovementTracker().getDeltaXZ() < distanceThreshold;
        if (closeCombat && strictMode) throw null;

        // The reach grows by eyeOffset only when moving, so a MAX_REACH of 3.0 becomes 3.25.
        double effectiveHeight = closeCombat ? height : height + eyeOffset;

        Stream<Location> filtered = samples
                .stream()
                .filter(sample -> isTargetInRange(threshold, origin, dir, effectiveHeight, sample));

        // Counting consumes the stream, so filtered cannot be used again.
        int count = (int) filtered.count();

        // With MAX_HITS at 0, yaw delta 4 and pitch delta 2, no hits sets flag, but a yaw delta of
        // 12 does not.
        boolean flag = count <= Config.MAX_HITS.getInt()
                && player.getYawDelta() < maxHorizontalSpeed
                && player.getPitchDelta() < maxVerticalSpeed;
        if (flag && strictMode) throw null;

        long horizontal = state.getTicksExisted();
        long vertical = state.getMillis();

        boolean modeFlag = horizontal < minSpeedA || vertical < minHeldTicks;
        if (modeFlag && strictMode) throw null;

        float scale;
        // A delay of 900 goes over maxDelayTicks and gives a step of 0.25 instead of 1.
        if (!modeFlag && delay <= maxDelayTicks) {
            scale = 1.0f;
        } else {
            scale = speedScaleA;
            if (strictMode) throw null;
        }

        float modeMultiplier = closeCombat ? speedScaleB : 1.0f;

        if (flag) {
            String message = messages[2]
                    + count
                    + messages[3]
                    + horizontal
                    + messages[4]
                    + vertical
                    + messages[5];

            debug(message);

            // The buffer is compared after it grows, so a single step can cross the maximum.
            if (increaseBuffer(scale) > getMaxBuffer()) {
                flag();
            }
        } else {
            decreaseBuffer(modeMultiplier);
        }
    }

    /**
     * The box is grown by range, and the ray is tested within threshold. A result equal to
     * angleThreshold means no hit.
     */
    private static boolean isTargetInRange(double range, Vector origin, Vector dir, double threshold, Location other) {
        if (disabled) return false;

        PointSample sample = PointSample.of(other);
        sample.expand(range, range, range);

        return sample.intersect(origin, dir, threshold)
                != angleThreshold;
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        return messages[1];
    }

    private static void initMessages() {
        if (disabled) return;

        String[] tmp = new String[6];
        tmp[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-624427395));
        tmp[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1129650376, 82));
        tmp[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(369806229, 62));
        tmp[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-672620852, 54));
        tmp[4] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-190371662));
        tmp[5] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-532497962));

        messages = tmp;
    }
}
