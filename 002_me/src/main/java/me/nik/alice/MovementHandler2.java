/*
 * Implements a movement check that compares the direction a player actually moved with the
 * direction they are looking, and flags when the gap grows too wide. A static string table, filled
 * once at class load by initStrings, supplies the check's name, its description and the parts of
 * its flag message, so it must exist before any constructor runs. For each position packet, tick
 * passes a series of exemption gates, measures the movement angle, builds an allowed maximum by
 * subtracting penalties from a base value, and then either flags, possibly punishing, or lowers
 * the violation count.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class MovementHandler2 extends Check {

    private static int nameKeyIndex = ((0 >>> 11) | (0 << (~11 + 1))) & ~0;
    private static int nameIndex = (((1 << 22) >>> 182) | ((1 << 22) << (~182 + 1))) & ~0;

    public static boolean disabled = false;
    public static boolean flagActive;

    private static int stringSlotA = Integer.reverse(-1073741824);
    private static int stringSlotB = Integer.reverse(-1971917110);
    private static int stringSlotC = Integer.reverse(-477405907);
    private static int stringSlotE = Integer.reverse(0);
    private static int stringSlotF = ((1 << 16) >>> 80) | ((1 << 16) << (~80 + 1));
    private static int stringSlotG = (((1 << 6) >>> 37) | ((1 << 6) << (~37 + 1))) & ~0;
    private static int stringSlotH = Integer.reverse(829048853);
    private static int stringSlotI = (-1502136491 >>> 157 | -1502136491 << ~157 + 1) & ~0;
    private static int stringSlotJ = Integer.reverse(536870912);
    private static int stringSlotK = 656560071 >>> 102 | 656560071 << ~102 + 1;

    /**
     * Length of the strings table; every index used by initStrings, the constructor,
     * getDescription and the flag message must stay below it.
     */
    private static int arraySize = ((1 << 7) | (1 << 9)) >>> 7 | ((1 << 7) | (1 << 9)) << (~7 + 1);

    /**
     * Float limits that tick compares against the yaw delta and the absolute pitch.
     */
    private static float epsilonF = Float.intBitsToFloat((4301 >>> 14 | 4301 << -14) & ~0);
    private static float minDistanceF = Float.intBitsToFloat(Integer.reverse(11586));
    private static float zeroValue = Float.intBitsToFloat(Integer.reverse(11586));
    private static float pitchLimit = Float.intBitsToFloat(Integer.reverse(1346));
    private static float thresholdA = Float.intBitsToFloat((4278272 >>> 120 | 4278272 << ~120 + 1) & ~0);
    private static float thresholdB = Float.intBitsToFloat((2212736 >>> 215 | 2212736 << -215) & ~0);
    private static float thresholdC = Float.intBitsToFloat(Integer.reverse(24386));
    private static float thresholdD = Float.intBitsToFloat((34951168 >>> 219 | 34951168 << ~219 + 1) & ~0);

    public static int stateMode;

    /**
     * Passed to every jump and speed amplifier lookup in tick.
     */
    private static long timeWindow = Long.reverse(4296434044511453184L);

    /**
     * Minimum tick counts; tick returns early whenever the matching tracker count is below one of
     * these.
     */
    private static int minHeight = Integer.reverse(0x50000000);
    private static int minFood = -1610612736 >>> 27 | -1610612736 << ~27 + 1;
    private static int minSpeedLevel = (((1 << 8) | (1 << 6)) >>> 166) | (((1 << 8) | (1 << 6)) << (~166 + 1));
    private static int minDist = Integer.reverse(335544320);
    private static int minFoodLevel = Integer.reverse(671088640);
    private static int minHealth = 1342177280 >>> 57 | 1342177280 << -57;
    private static int minYawLimit = Integer.reverse(671088640);
    private static int minAir = 41943040 >>> 119 | 41943040 << -119;
    /**
     * Doubles that set the base allowed angle, the per-condition penalties, the angle limits used
     * for snapped rotations, the y modulus and the violation decay.
     */
    private static double verticalSpeed = Double.longBitsToDouble(Long.reverse(-8161559451148574724L));
    private static double gravityStep = Double.longBitsToDouble(Long.reverse(6456360425798341116L));
    private static double yScale = Double.longBitsToDouble(Long.reverse(8194L));
    private static double distanceThreshold = Double.longBitsToDouble(Long.reverse(8188L));
    private static double drag3 = Double.longBitsToDouble(Long.reverse(2044L));
    private static double penaltyA = Double.longBitsToDouble(Long.reverse(-3689348814741910532L));
    private static double minDepth = Double.longBitsToDouble(Long.reverse(479364275708563458L));
    private static double penaltyB = Double.longBitsToDouble(Long.reverse(2044L));
    private static double penaltyC = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));
    private static double penaltyD = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
    private static double modulusStep = Double.longBitsToDouble(Long.reverse(2044L));
    /**
     * Int values that the snapped, suspicious and result locals take; tick only tests them against
     * zero.
     */
    private static int defaultModeFlag = Integer.reverse(Integer.MIN_VALUE);
    private static int targetMode = Integer.reverse(0);
    private static double fallbackSpeed = Double.longBitsToDouble(Long.reverse(1020L));
    private static int fallbackModeA = Integer.reverse(Integer.MIN_VALUE);
    private static int fallbackModeB = Integer.reverse(0);
    private static int altIdleState = 262144 >>> 242 | 262144 << (~242 + 1);
    private static int fallbackModeC = Integer.reverse(0);
    private static int modeStringIndex = Integer.reverse(1 << 30);
    private static int separatorIndex = ((1 << 29) | (1 << 28)) >>> 92 | ((1 << 29) | (1 << 28)) << (~92 + 1);
    private static int suffixIndex = Integer.reverse(1 << 29);

    private static String[] strings;

    static {
        initStrings();
    }

    /**
     * Registers the check under the DIRECTION category and MOVEMENT priority, with its name read
     * from the static table built during class initialisation.
     */
    public MovementHandler2(CheckContext uc) {
        super(uc, Category.DIRECTION, strings[nameKeyIndex], Priority.MOVEMENT, 2.0f);
    }

    @Override
    public String getDescription() {
        // Returns null while the check is disabled, otherwise the stored description string.
        return disabled ? null : strings[nameIndex];
    }

    private static void initStrings() {
        if (disabled) return;
        int n = arraySize;
        String[] arr = new String[n];
        // Each slot is filled by a UL call whose result depends on the paired slot argument; after
        // this method runs, strings is replaced by the new array as a whole.
        arr[stringSlotE] = MicrometerMetricsTracker$h5.UL("", stringSlotI);
        arr[stringSlotF] = MicrometerMetricsTracker$h5.UL("", stringSlotC);
        arr[stringSlotG] = MicrometerMetricsTracker$h5.UL("", stringSlotH);
        arr[stringSlotA] = MicrometerMetricsTracker$h5.UL("", stringSlotB);
        arr[stringSlotJ] = MicrometerMetricsTracker$h5.UL("", stringSlotK);
        strings = arr;
    }


    @Override
    public void tick(PacketFilter packet) {
        if (disabled) return;
        // Only position or move packets are examined; any other packet leaves the state and the
        // violations untouched.
        if (!packet.isPositionOrMove()) return;
        if (context.getMoveCheck().isExempt()) return;

        BlockRateTracker potionStats = context.getMovementTracker().getState();

        // Skips the tick while a jump amplifier is active or while the tick-existed or ice tick
        // counts are still under their minimums.
        if (potionStats.getJumpAmplifier(timeWindow) > 0 || context.getListener().getTicksExisted() < minHeight || context.getMovementTracker().getIceTicks() < minFood)
            return;

        if (context.getMoveCheck().isTeleporting()) return;

        double y = context.getMovementTracker().getPlayerLocation().getY();
        // Continues only when y is an exact multiple of modulusStep and the rotation count has
        // reached minSpeedLevel.
        if (y % modulusStep != 0 || context.getRules().getCount() < minSpeedLevel) return;

        if (context.getMovementTracker().getTeleportTicks() < minDist) return;
        if (context.getMovementTracker().getVelocityTicks() < minFoodLevel) return;
        if (context.getMovementTracker().getLiquidTicks() < minYawLimit) return;
        if (context.getMovementTracker().getVehicleTicks() < minHealth) return;

        MovementTracker movementData = context.getMovementTracker();
        Location lastLocation = movementData.getPlayerLocation();

        // Angle between the movement since the last location and the direction the player looks at
        Vector movement = movementData.getStartLocation().clone().subtract(lastLocation.clone()).toVector();
        // Bukkit returns this angle in radians, between zero and pi, and the look direction comes
        // from the last location's yaw and pitch.
        double angle = movement.angle(lastLocation.getDirection());

        BlockRateTracker effectData = context.getMovementTracker().getState();
        RotationTracker rotationData = context.getRules();
        float deltaYaw = rotationData.getYawDelta();

        // The allowed angle shrinks with effects, collisions and large rotations
        double maxAngle = verticalSpeed;
        if (effectData.getSpeedAmplifier(timeWindow) > 0) {
            // Each speed level scales the cut, so with an amplifier of 2 the base drops by 2 times
            // yScale.
            maxAngle -= Math.abs(effectData.getSpeedAmplifier(timeWindow) * yScale);
        }
        if (movementData.isNearWall()) maxAngle -= gravityStep;
        // The three yaw tests are independent, so a rotation that exceeds every threshold takes
        // all three penalties together.
        if (deltaYaw > thresholdA) maxAngle -= penaltyA;
        if (deltaYaw > thresholdD) maxAngle -= penaltyB;
        if (deltaYaw > thresholdC) maxAngle -= drag3;
        if (Math.abs(rotationData.getPitch()) > pitchLimit) maxAngle -= penaltyD;
        if (movementData.getUnderBlockTicks() < minAir) maxAngle -= penaltyC;

        // Rotations of exactly a quarter, half or three quarter turn
        int snapped;
        if (deltaYaw == minDistanceF || deltaYaw == epsilonF || deltaYaw == thresholdB) {
            snapped = defaultModeFlag;
        } else {
            snapped = targetMode;
        }

        int suspicious;
        // A snapped rotation or a yaw delta at or above zeroValue marks the move as suspicious
        // once the angle reaches the matching limit.
        if ((snapped != 0 && angle >= distanceThreshold) || (deltaYaw >= zeroValue && angle >= minDepth)) {
            suspicious = fallbackModeA;
        } else {
            suspicious = fallbackModeB;
        }

        int result;
        // result takes altIdleState only when the angle has reached maxAngle and suspicious is
        // zero; in every other case it takes fallbackModeC.
        if (!(angle >= maxAngle && suspicious == 0)) {
            result = fallbackModeC;
        } else {
            result = altIdleState;
        }

        if (result != 0) {
            // The message records the measured angle, the allowed maximum and the yaw delta, so a
            // maintainer can see why this tick flagged.
            flag(strings[modeStringIndex] + angle + strings[separatorIndex] + maxAngle + strings[suffixIndex] + deltaYaw);
            if (getViolations() > getMaxViolations()) {
                punish();
            }
            // Returning here keeps a flagged tick from also lowering the violation count.
            return;
        }

        // Any tick that passes every gate without a flag reduces violations by fallbackSpeed.
        decreaseViolations(fallbackSpeed);
    }
}
