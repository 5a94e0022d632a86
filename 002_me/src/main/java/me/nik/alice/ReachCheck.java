/*
 * Scores how far a player reaches when attacking another player and flags repeated long reaches.
 * On each attack packet, tick first checks that the hit qualifies, using the attack tracker,
 * connection data, movement exemption and game mode. It then finds the smallest horizontal
 * distance from the attacker's start location to any of the target's recent tracked positions,
 * less a hitbox half-width. That distance is lowered for some pitch and target states, then
 * compared with the configured threshold. A hit over the threshold adds a weighted amount to the
 * buffer and may flag, and a hit under it lowers the buffer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;
import java.util.stream.Collectors;

import me.nik.fastmath.FastMath;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class ReachCheck extends Check {

    /**
     * Passed to getSpeedAmplifier; any amplifier above zero switches the lookback from the
     * configured history to FALLBACK_AGE_TICKS.
     */
    private static final long DISTANCE_WINDOW                 = 1000L;
    private static final long FALLBACK_AGE_TICKS               = 200L;

    /**
     * Amount the buffer decays on every qualifying hit below the threshold.
     */
    private static final double FALLBACK_MAX_REACH              = 0.075D;

    /**
     * Despite its name, this is compared against the connection's getTicksExisted value.
     */
    private static final long PING_THRESHOLD_MS            = 25L;
    /**
     * Compared against the connection's getMillis value.
     */
    private static final long TPS_THRESHOLD                = 5000L;
    /**
     * Buffer increment used when either connection counter is still under its threshold.
     */
    private static final float CREATIVE_TPS_REDUCTION          = 0.125f;
    private static final float PITCH_HIGH_THRESHOLD            = -6.5f;
    private static final float PITCH_HIGH_ANGLE_THRESHOLD       = 5.0f;
    private static final float PITCH_HIGH_HIT_PENALTY             = 0.15f;
    /**
     * Buffer increment used when the clamped ping exceeds ACCEPTABLE_Age_MS and no lower weight
     * applies.
     */
    private static final float High_Age_Reduction  = 0.25f;
    private static final long ACCEPTABLE_Age_MS       = 800L;

    private static final int MSG_REACH = 0;

    public static boolean exempt;
    public static boolean disabled;
    public static int stateCode;

    public ReachCheck(CheckContext stats) {
        super(
                stats,
                Category.REACH,
                messages[MSG_REACH],
                Priority.COMBAT,
                4.0F
        );
        // States 1 to 3 never finish construction.
        if (stateCode >= 1 && stateCode <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        // Returns the second entry of messages, or null while disabled.
        if (disabled) return null;
        return messages[1];
    }

    @Override
    public void tick(final PacketFilter packet) {
        if (disabled) return;
        // While exempt is set, the skip paths below abort with a NullPointerException.
        boolean exemptAtStart = exempt;
        if (!packet.isEntityUseAttack()) return;

        AttackTracker combat = context.getTimer();
        Entity target = combat.getTarget();

        if (target == null) {
            // States 1 to 18 never return from here.
            if (stateCode >= 1 && stateCode <= 18) {
                while (true) {
                }
            }
            return;
        }

        // A hit qualifies only if the tracker is ready, the target is a Player, the attacker has
        // existed at least 20 ticks, the move check is not exempt, the target equals the last
        // target and the attacker is not in creative.
        boolean eligible = false;
        if (combat.getTracker().isReady()) {
            if (target instanceof Player) {
                if (context.getListener().getTicksExisted() >= 20) {
                    if (!context.getMoveCheck().isExempt()) {
                        if (target == combat.getLastTarget()) {
                            GameMode mode = context.getPlayer().getGameMode();
                            if (mode != GameMode.CREATIVE) {
                                eligible = true;
                            }
                        }
                    }
                }
            }
        }
        if (!eligible) {
            if (exemptAtStart) throw null;
            return;
        }

        CheckData2 connection = context.getListener();
        // Ping is clamped to at least 25 ms, so a reported 10 ms becomes 25.
        long pingMs = FastMath.max(25, connection.getPing());

        long lookbackTicks;
        if (context.getMovementTracker().getState().getSpeedAmplifier(DISTANCE_WINDOW) > 0) {
            lookbackTicks = FALLBACK_AGE_TICKS;
            if (exemptAtStart) throw null;
        } else {
            lookbackTicks = Config.HISTORY_TIME.getValue();
        }

        // The clamped ping and the lookback length choose which tracked target locations are
        // tested, each reduced to a vector.
        List<Vector> trailPositions = combat.getTracker()
                .getPositions(pingMs, (int) lookbackTicks)
                .stream()
                .map(Location::toVector)
                .collect(Collectors.toList());

        Vector eyePos = context.getMovementTracker().getStartLocation().clone().toVector();
        double eyeX = eyePos.getX();
        double eyeZ = eyePos.getZ();

        // The nearest candidate wins; an empty trail gives 0, which counts as a short hit and
        // decays the buffer.
        double nearestHorizDist = trailPositions.stream()
                .mapToDouble(pos -> computeTargetDistance(eyeX, eyeZ, pos))
                .min()
                .orElse(0);

        float horizontalDistance = (float) TimeUtil.round(nearestHorizDist, 2);

        Player targetPlayer = (Player) target;
        CheckContext targetContext = Alice.getInstance().getTaskRegistry().getData(targetPlayer);
        if (targetContext != null) {
            // A target whose listener reports under 2500 millis has a full block taken off the
            // measured distance.
            if (targetContext.getListener().getMillis() < 2500L) {
                horizontalDistance -= 1.0F;
            }
        }

        float currentPitch = context.getRules().getPitch();
        // Only pitches strictly between -6.5 and -5.0 qualify; for example -6.0 loses 0.15 and
        // -7.0 does not.
        if (currentPitch > PITCH_HIGH_THRESHOLD && currentPitch < -PITCH_HIGH_ANGLE_THRESHOLD) {
            horizontalDistance -= PITCH_HIGH_HIT_PENALTY;
        }

        long ticksSinceVDrop  = connection.getTicksExisted();
        long ticksSinceSwap = connection.getMillis();

        boolean penalized = false;
        // Either counter under its threshold marks the hit as penalized.
        if (ticksSinceVDrop < PING_THRESHOLD_MS || ticksSinceSwap < TPS_THRESHOLD) {
            penalized = true;
            if (exemptAtStart) throw null;
        }

        // The weight is 0.125 if penalized, else 0.25 if ping exceeds 800, else 1.0; a 900 ms
        // player with no penalty adds a quarter per hit, so four long hits equal one normal one.
        float High_Reduction;
        if (penalized) {
            High_Reduction = CREATIVE_TPS_REDUCTION;
            if (exemptAtStart) throw null;
        } else if (pingMs > ACCEPTABLE_Age_MS) {
            High_Reduction = High_Age_Reduction;
            if (exemptAtStart) throw null;
        } else {
            High_Reduction = 1.0F;
        }

        if (horizontalDistance >= Config.THRESHOLD.asFloat()) {
            StringBuilder alertMsg = new StringBuilder(messages[2])
                    .append(horizontalDistance).append(messages[3])
                    .append(ticksSinceVDrop).append(messages[4]).append(ticksSinceSwap).append(messages[5]);
            debug(alertMsg.toString());

            // Flags only when the buffer after the increment is strictly above the maximum.
            float confidenceDist = increaseBuffer(High_Reduction);
            if (confidenceDist > getMaxBuffer()) {
                flag();
            }
        } else {
            decreaseBuffer(FALLBACK_MAX_REACH);
        }
    }

    /**
     * Euclidean distance on the X and Z axes only, less the half-width that PointSample gives for
     * the trail point; the result is negative when the start location lies inside that width.
     */
    private static double computeTargetDistance(double eyeX, double eyeZ, Vector horizTrail) {
        if (disabled) return 0;
        double hitboxOffset = PointSample.of(horizTrail).getHalfWidth();
        double xAxisDist = eyeX - horizTrail.getX();
        double zAxisDist     = eyeZ - horizTrail.getZ();
        return TimeUtil.hypot(xAxisDist, zAxisDist) - hitboxOffset;
    }

    /**
     * Index 0 is the name given to the superclass, index 1 is the description, and indices 2 to 5
     * are the text pieces placed between the values in the debug alert.
     */
    private static final String[] messages;
    static {
        String[] decoded = new String[6];
        decoded[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(750160950, 198));
        decoded[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(838428099, 51));
        decoded[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-2029646016, 254));
        decoded[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1836460950, 106));
        decoded[4] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-763247698, 246));
        decoded[5] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(413567043));
        messages = decoded;
    }
}
