/*
 * Scores how close an attacking player stood to the target player's recent tracked positions each
 * time an attack packet arrives, and grows a per-check buffer that can raise a flag when that
 * distance reaches a configured threshold. The static initializer first sets every tuning
 * constant, then builds the shared string table that supplies the constructor's name, the
 * description and the debug text. handleChat filters the packet and the players, takes the minimum
 * horizontal gap to the target's history through distanceToVector, and subtracts allowances for
 * sneaking, sprinting, pitch and target timing. It then picks a buffer scale from attacker ticks,
 * millis and delay. The instance field fallCounter carries a low-tick streak across calls.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import unnamed.AccessDeniedError;

public class MovementCheck8 extends BaseAbility {
    /**
     * Filled once by initStrings and read by getDescription, the constructor and the debug
     * message, so no instance can be built until class initialization has completed.
     */
    private static String[] decodedStrings;
    private static int nameIndex = Integer.reverse(0);
    private static int labelIndex;
    private static int fallState;
    private static int fallStateDefault;
    private static int minDelay;
    private static int precisionDigits;
    private static int heightLimit;
    private static int stringSlot5;
    private static int stringKey3;
    private static int stringSlot3;
    private static int stringKey0;
    private static int stringSlot1;
    private static int stringSlot0;
    private static int stringKey5;
    private static int airTimeIndex;
    private static int stringKey4;
    private static int debugStartIndex;
    private static int groundTimeIndex;
    private static int stringTableSize;
    private static int stringKey2;
    private static int stringSlot4;
    private static int stringKey1;
    private static int stringSlot2;
    private static int debugEndIndex;

    static {
        // Every numeric setting of the check is assigned here instead of at its declaration, so
        // all of them hold their final values before initStrings runs at the end of this block.
        labelIndex = Integer.reverse(Integer.MIN_VALUE);
        heightLimit = (-1610612736 >>> 155 | -1610612736 << -155) & 0xFFFFFFFF;
        fallStateDefault = (8192 >>> 205 | 8192 << -205) & 0xFFFFFFFF;
        fallState = 0 >>> 242 | 0 << -242;
        minDelay = Integer.reverse(1275068416);
        precisionDigits = (2048 >>> 202 | 2048 << ~202 + 1) & 0xFFFFFFFF;
        speedThreshold = Long.reverse(2562548187973812224L);
        sneakOffset = Float.intBitsToFloat(4032 >>> 174 | 4032 << -174);
        pitchPenalty = Float.intBitsToFloat(Integer.reverse(-1288490052));
        pitchThreshold = Float.intBitsToFloat(-1717985263 >>> 111 | -1717985263 << ~111 + 1);
        pitchCompareValue = Float.intBitsToFloat(Integer.reverse(678820610));
        pitchAdjustment = Float.intBitsToFloat(Integer.reverse(-247222468));
        maxFallDistance = Float.intBitsToFloat(Integer.reverse(1154));
        fallTimeLimit = Long.reverse(-6917529027641081856L);
        fallIncrementStep = (65536 >>> 176 | 65536 << -176) & 0xFFFFFFFF;
        fallResetValue = (0 >>> 182 | 0 << -182) & 0xFFFFFFFF;
        fallLimit = (1280 >>> 72 | 1280 << -72) & 0xFFFFFFFF;
        fallIncrement = Double.longBitsToDouble(Long.reverse(2044L));
        resetFallCounter = 0 >>> 235 | 0 << ~235 + 1;
        minAirTime = Long.reverse(-7493989779944505344L);
        maxAirTime = Long.reverse(3422735716801576960L);
        groundTimeThreshold = Long.reverse(1281274093986906112L);
        fallIndexDefault = Integer.reverse(Integer.MIN_VALUE);
        fallIndexLow = (0 >>> 35 | 0 << -35) & 0xFFFFFFFF;
        fallScaleHigh = Float.intBitsToFloat(-268435455 >>> 227 | -268435455 << ~227 + 1);
        ticksThreshold = Long.reverse(342273571680157696L);
        fallScaleLow = Float.intBitsToFloat(250 >>> 202 | 250 << ~202 + 1);
        debugStartIndex = Integer.reverse(1073741824);
        airTimeIndex = 1610612736 >>> 189 | 1610612736 << ~189 + 1;
        groundTimeIndex = Integer.reverse(536870912);
        debugEndIndex = Integer.reverse(-1610612736);
        fallDefaultValue = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));
        stringTableSize = Integer.reverse(1610612736);
        stringSlot0 = Integer.reverse((0));
        stringKey0 = Integer.reverse(-490913743);
        stringSlot1 = Integer.reverse(Integer.MIN_VALUE);
        stringKey1 = (73440743 >>> 148 | 73440743 << ~148 + 1) & 0xFFFFFFFF;
        stringSlot2 = Integer.reverse(1073741824);
        stringKey2 = Integer.reverse(-1942548307);
        stringSlot3 = (3072 >>> 138 | 3072 << -138);
        stringKey3 = (502155684 >>> 216 | 502155684 << -216);
        stringSlot4 = (Integer.MIN_VALUE >>> 125 | Integer.MIN_VALUE << ~125 + 1);
        stringKey4 = Integer.reverse(730492864);
        stringSlot5 = Integer.reverse(-1610612736);
        stringKey5 = Integer.reverse(-1803908390);
        // Must stay last, because the table size and every slot and key it reads are assigned
        // above; run earlier, they would all still be zero.
        initStrings();
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }
        int selector = stateSelector;
        // Each slot index must be below stringTableSize, or the store throws
        // ArrayIndexOutOfBoundsException and class initialization fails.
        String[] strings = new String[stringTableSize];
        try {
            // The error is reported and then rethrown, so a failed entry aborts initialization
            // instead of leaving a gap in the table.
            strings[stringSlot0] = StringDecoder.decode("", stringKey0);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        try {
            strings[stringSlot1] = StringDecoder.decode("", stringKey1);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        strings[stringSlot2] = StringDecoder.decode("", stringKey2);
        strings[stringSlot3] = StringDecoder.decode("", stringKey3);
        try {
            strings[stringSlot4] = StringDecoder.decode("", stringKey4);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        strings[stringSlot5] = StringDecoder.decode("", stringKey5);
        // Published only after every slot is filled, so a failure at any step leaves
        // decodedStrings null rather than half built.
        decodedStrings = strings;
        // Integrity trap: these selector values never return
        if (selector >= 1 && selector <= 3) {
            while (true) {
            }
        }
    }

    private static long speedThreshold;
    private static float sneakOffset;
    private static float pitchPenalty;
    private static float pitchThreshold;
    private static float pitchCompareValue;
    private static float pitchAdjustment;
    private static float maxFallDistance;
    private static long fallTimeLimit;
    private static int fallIncrementStep;
    private static int fallResetValue;
    private static int fallLimit;
    private static double fallIncrement;
    private static int resetFallCounter;
    private static long minAirTime;
    private static long maxAirTime;
    private static long groundTimeThreshold;
    private static int fallIndexDefault;
    private static int fallIndexLow;
    private static float fallScaleHigh;
    private static long ticksThreshold;
    private static float fallScaleLow;
    private static double fallDefaultValue;
    public static boolean disabled;
    public static boolean verbose;
    public static int stateSelector;
    private static float defaultScale = Float.intBitsToFloat(Integer.reverse(514));

    @Override
    public String getDescription() {
        // Returns null while the check is disabled; otherwise returns the labelIndex entry of the
        // shared table.
        if (disabled || disabled) {
            return null;
        }
        return decodedStrings[labelIndex];
    }

    /**
     * Counts consecutive qualifying events in which the attacker's tick count stayed below
     * fallTimeLimit. It is reset once that count is reached, and also whenever it passes
     * fallLimit.
     */
    private int fallCounter;

    @Override
    public void handleChat(PacketFilter movePacket) {
        if (disabled) {
            return;
        }
        int selector = stateSelector;
        boolean verboseMode = verbose;
        boolean moving;
        try {
            // Any packet that is not an entity-use attack returns here with no state change.
            moving = movePacket.isEntityUseAttack();
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        if (!moving) {
            return;
        }
        AttackTracker to;
        try {
            to = context.getTimer();
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        Entity entity;
        if ((entity = to.getTarget()) == null) {
            return;
        }
        LocationHistory LocationHistory;
        try {
            LocationHistory = to.getTracker();
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        // Becomes true only when the target history is ready and the target is a player. The
        // attacker's ticks must also be at least heightLimit, the attacker must not be exempt, the
        // target must equal the last target, and the attacker must not be in creative mode.
        boolean eligible = false;
        if (LocationHistory.isReady()) {
            if (entity instanceof Player) {
                // Integrity trap: these selector values never return
                if (selector >= 1 && selector <= 18) {
                    while (true) {
                    }
                }
                if (context.getListener().getTicksExisted() >= heightLimit) {
                    if (!context.getMoveCheck().isExempt()) {
                        if (entity == to.getLastTarget()) {
                            if (context.getPlayer().getGameMode() != GameMode.CREATIVE) {
                                eligible = true;
                            }
                        }
                    }
                }
            }
        }
        int state;
        if (eligible) {
            // Evaluation continues below only while state is zero, so these two constants decide
            // which branch proceeds.
            state = fallState;
        } else {
            state = fallStateDefault;
            if (verboseMode) {
                throw null;
            }
        }
        if (state != 0) {
            return;
        }
        CheckData2 checkData = context.getListener();
        // The look-back delay is never below minDelay; a higher ping widens it, so older target
        // positions are included.
        long delay = Math.max(minDelay, checkData.getPing());
        List positions = to.getTracker().getPositions(delay, Config.HISTORY_TIME.getValue());
        MovementTracker positionData;
        try {
            positionData = context.getMovementTracker();
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        Location location = positionData.getStartLocation().clone();
        // Only x and z are used from here on, so height differences never count toward the
        // distance.
        Vector vector = location.toVector();
        double x = vector.getX();
        double z = vector.getZ();
        // Takes the smallest horizontal distance, less the half width, to any past target position
        // and rounds it to precisionDigits. With the attacker at (0,0) and positions (3,4) and
        // (6,8), each with half width 0.3, the results are 4.7 and 9.7, so 4.7 is kept. An empty
        // list yields 0.0.
        float fallDistance =
                (float)
                        TimeUtil.round(
                                positions
                                        .stream()
                                        .mapToDouble(e -> distanceToVector(x, z, ((Location) e).toVector()))
                                        .min()
                                        .orElse(0.0),
                                precisionDigits);
        CheckContext CheckContext;
        Player player = (Player) entity;
        // The allowances below depend on the target's own data. If the registry has none for this
        // player, they are skipped, and an exempt target ends evaluation.
        if ((CheckContext =
                Alice.getInstance().getTaskRegistry().getData(player))
                != null) {
            if (CheckContext.getMoveCheck().isExempt()) {
                return;
            }
            if (CheckContext.getListener().getMillis() < speedThreshold) {
                // Subtracts one whole unit when the target's millis value is below speedThreshold.
                fallDistance--;
            }
            if (CheckContext.getEventLog().isSneaking()) {
                fallDistance -= sneakOffset;
            }
        }
        // The sprint allowance depends on the attacker's state, not the target's, so it applies
        // even when the target has no registry data.
        if (context.getEventLog().isSprinting()) {
            fallDistance -= pitchPenalty;
        }
        RotationTracker rotationData;
        try {
            rotationData = context.getRules();
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        float d, d2;
        // Applies only to a negative pitch whose magnitude lies strictly between pitchThreshold
        // and pitchCompareValue; both bounds are exclusive.
        if ((d = rotationData.getPitch()) < 0) {
            if ((d2 = Math.abs(d)) > pitchThreshold) {
                if (d2 < pitchCompareValue) {
                    fallDistance -= pitchAdjustment;
                }
            }
        }

        // Distances above maxFallDistance end the call before the counter or buffer is touched.
        if (fallDistance > maxFallDistance) {
            return;
        }
        long airTime = checkData.getTicksExisted();
        // A tick count below fallTimeLimit extends the streak by fallIncrementStep; reaching the
        // limit resets it to fallResetValue.
        if (airTime < fallTimeLimit) {
            if (verboseMode) {
                throw null;
            }
            this.fallCounter += fallIncrementStep;
        } else {
            this.fallCounter = fallResetValue;
        }
        // Once the streak passes fallLimit, the buffer is lowered by fallIncrement and the streak
        // starts over, so sustained low-tick events bleed the buffer.
        if (this.fallCounter > fallLimit) {
            decreaseBuffer(fallIncrement);
            this.fallCounter = resetFallCounter;
        }

        long groundTime = checkData.getMillis();
        int msg;
        // msg takes fallIndexLow only when airTime lies within the inclusive range from minAirTime
        // to maxAirTime and groundTime reaches groundTimeThreshold; every other combination gives
        // fallIndexDefault.
        if (airTime >= minAirTime && airTime <= maxAirTime) {
            if (groundTime >= groundTimeThreshold) {
                msg = fallIndexLow;
            } else {
                msg = fallIndexDefault;
                if (verboseMode) {
                    throw null;
                }
            }
        } else {
            msg = fallIndexDefault;
            if (verboseMode) {
                throw null;
            }
        }
        float actualScale;
        // A nonzero msg always selects fallScaleHigh. Otherwise the look-back delay decides
        // between fallScaleLow and a neutral scale of 1.
        if (msg != 0) {
            actualScale = fallScaleHigh;
            if (verboseMode) {
                throw null;
            }
        } else {
            if (delay > ticksThreshold) {
                actualScale = fallScaleLow;
                if (verboseMode) {
                    throw null;
                }
            } else {
                actualScale = 1;
            }
        }
        // At or above the configured threshold, the buffer grows by the chosen scale; below it,
        // the buffer shrinks by fallDefaultValue.
        if (fallDistance >= Config.THRESHOLD.asFloat()) {
            // Interleaves four table strings with the distance, attacker ticks and millis values
            // that drove this decision.
            this.debug(
                    new StringBuilder(decodedStrings[debugStartIndex])
                    .append(fallDistance)
                    .append(decodedStrings[airTimeIndex])
                    .append(airTime)
                    .append(decodedStrings[groundTimeIndex])
                    .append(groundTime)
                    .append(decodedStrings[debugEndIndex])
                    .toString());
            float buffer;
            try {
                buffer = increaseBuffer(actualScale);
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            // Flags only when the buffer strictly exceeds the maximum; equality does not flag.
            if (buffer > getMaxBuffer()) {
                flag();
            }
        } else {
            decreaseBuffer(fallDefaultValue);
        }
    }

    /**
     * Returns the planar Euclidean distance from (px,pz) to the sample minus its half width, which
     * is negative when the point lies inside that width. Returns 0 while the check is disabled.
     */
    private static double distanceToVector(double px, double pz, Vector vec) {
        if (disabled) {
            return 0;
        }
        PointSample bounds;
        try {
            bounds = PointSample.of(vec);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        double halfWidth = bounds.getHalfWidth();
        return TimeUtil.hypot(px - vec.getX(), pz - vec.getZ()) - halfWidth;
    }

    public MovementCheck8(CheckContext CheckContext) {
        // Reads the name from the shared table, so construction depends on the static initializer
        // having completed. The check is registered as a movement check with normal priority and
        // defaultScale.
        super(CheckContext, Category.MOVEMENT, decodedStrings[nameIndex], Priority.NORMAL, defaultScale);
    }
}
