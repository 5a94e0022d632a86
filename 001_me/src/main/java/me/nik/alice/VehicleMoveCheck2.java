/*
 * Checks vehicle-move packets for a rider whose vehicle keeps gaining height. handleChat compares
 * each packet's Y with the Y saved from the previous one and counts consecutive packets in which
 * the vehicle is off the ground. It flags when the rise exceeds a limit while that count is above
 * maxHeight, and horses get a larger limit while the event log's getTicksSinceVehicle count is
 * below minLevel. A flag builds a message from the string table and punishes once violations pass
 * the maximum; any other checked packet lowers violations by resetValue. The static block derives
 * thresholds, indexes and keys, then fills the string table that supplies the name, description
 * and message text.
 */
package me.nik.alice;

import me.nik.alice.wrappers.WrapperPlayClientVehicleMove;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;

import unnamed.AccessDeniedError;

/**
 * Flags a vehicle that keeps rising while in the air.
 */
public class VehicleMoveCheck2 extends BaseAbility {
    /**
     * Extra rise allowed for a horse while its getTicksSinceVehicle count is under minLevel; it is
     * added to minSpeed to form the limit.
     */
    private static double verticalBoost;
    /**
     * Flag value stored when a packet fails the check; the flag branch runs only if this value is
     * non-zero.
     */
    private static int flagHigh;
    /**
     * Table slot returned by getDescription; Integer.reverse(0) is 0.
     */
    private static int nameIndex = Integer.reverse(0);
    private static int labelKeyE;
    private static int labelIndexC;
    private static int labelIndexD;
    /**
     * Decoded text table. initTable fills five of its tableSize slots, and the name, description
     * and message parts are read from it by index.
     */
    private static String[] strings71;
    /**
     * Value airTicks is reset to on ground; shifting and masking 0 leaves 0.
     */
    private static int zeroValue;
    private static int labelIndexE;
    private static int labelKeyA;
    /**
     * airTicks must exceed this before a rise can be flagged, so a rise only counts after more
     * than this many consecutive airborne packets.
     */
    private static int maxHeight;
    private static int labelIndexF;
    /**
     * Count of consecutive checked vehicle-move packets in which the vehicle was off the ground.
     * It is kept per check instance, grows by airStep and returns to zeroValue on ground.
     */
    private int airTicks;
    /**
     * Base limit for the rise in Y between two checked packets.
     */
    private static double minSpeed;
    /**
     * Increment added to airTicks for each airborne packet.
     */
    private static int airStep;
    /**
     * Threshold on getTicksSinceVehicle below which a horse gets verticalBoost added to its limit.
     */
    private static int minLevel;
    private static int textIndex;
    private static int labelKeyB;
    private static int zeroIndex;
    private static int labelKeyC;
    private static int nameKeyIndex = (Integer.MIN_VALUE >>> 63 | Integer.MIN_VALUE << -63) & ~0;
    /**
     * Y from the previous checked vehicle-move packet. It starts at 0.0, so the first packet's
     * rise is measured from 0.
     */
    private double lastY;
    private static int labelKeyD;
    private static int speedTextIndex;
    /**
     * Amount passed to decreaseViolations for each checked packet that does not flag.
     */
    private static double resetValue;
    private static int labelIndexG;
    private static int tableSize;
    /**
     * Flag value for a passing packet. 0 shifted either way stays 0, so such a packet always takes
     * the decreaseViolations branch.
     */
    private static int idleFlag;
    /**
     * When true, initTable and handleChat return without work and getDescription returns null.
     */
    public static boolean disabled;
    /**
     * Selects a path in the constructor after the super call; zero adds nothing.
     */
    public static int mode;
    public static boolean debug;

    static {
        minSpeed = Double.longBitsToDouble(Long.reverse(2044L));
        minLevel = 819200 >>> 45 | 819200 << -45;
        verticalBoost = Double.longBitsToDouble(Long.reverse(10242L));
        airStep = 16777216 >>> 24 | 16777216 << ~24 + 1;
        zeroValue = (0 >>> 163 | 0 << -163) & ~0;
        maxHeight = 786432 >>> 146 | 786432 << -146;
        flagHigh = 8 >>> 163 | 8 << -163;
        idleFlag = 0 >>> 29 | 0 << -29;
        textIndex = (2048 >>> 10 | 2048 << ~10 + 1) & ~0;
        labelIndexF = Integer.reverse(-1073741824);
        speedTextIndex = Integer.reverse(536870912);
        resetValue = Double.longBitsToDouble(Long.reverse(1020L));
        tableSize = 41943040 >>> 215 | 41943040 << -215;
        zeroIndex = Integer.reverse(0);
        labelKeyA = (-2043356618 >>> 115 | -2043356618 << -115) & ~0;
        labelIndexD = Integer.reverse(Integer.MIN_VALUE);
        labelKeyB = Integer.reverse(-841995376);
        labelIndexE = 512 >>> 40 | 512 << -40;
        labelKeyD = -390962893 >>> 70 | -390962893 << ~70 + 1;
        labelIndexC = (192 >>> 70 | 192 << -70) & ~0;
        labelKeyC = 1299558018 >>> 237 | 1299558018 << -237;
        labelIndexG = (134217728 >>> 185 | 134217728 << ~185 + 1) & ~0;
        labelKeyE = Integer.reverse(-1173527196);
        // initTable runs last because it reads tableSize and every label index and key set above.
        // The table must exist before the constructor reads strings71[nameKeyIndex].
        initTable();
    }

    /**
     * Builds the string table during class initialization. disabled still holds false at the read
     * below, because no other code can write it before this block finishes, so the table is always
     * built here.
     */
    private static void initTable() {
        boolean stopped = disabled;
        try {
            if (stopped) {
                return;
            }
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        int modeValue = mode;
        try {
            if (stopped) {
                return;
            }
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        boolean debugMode = VehicleMoveCheck2.debug;
        if (!stopped && !stopped) {
            // The array is filled before being assigned to strings71, so the field never holds a
            // partly filled table.
            String[] ss = new String[tableSize];
            ss[zeroIndex] = StringDecoder.decode("",
                    labelKeyA);
            ss[labelIndexD] = StringDecoder.decode("", labelKeyB);
            ss[labelIndexE] = StringDecoder.decode("", labelKeyD);
            ss[labelIndexC] = StringDecoder.decode("", labelKeyC);
            int index;
            try {
                index = labelIndexG;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            ss[index] = StringDecoder.decode("", labelKeyE);
            strings71 = ss;
            try {
                if (stopped || stopped) {
                    return;
                }
                return;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
        }
    }

    /**
     * Registers the check under Category.VEHICLE with its name from the string table,
     * Priority.STANDARD and 2F, forwarding ctx to BaseAbility. With mode zero nothing follows the
     * super call, and a mode outside 0 to 3 returns through the default case.
     */
    public VehicleMoveCheck2(final CheckContext ctx) {
        super(ctx, Category.VEHICLE, strings71[nameKeyIndex], Priority.STANDARD, 2F);
        boolean stopped = disabled;
        int modeValue = mode;
        if (modeValue != 0) {
            int next;
            switch (modeValue) {
                case 0: {
                    next = 0;
                    break;
                }
                case 1: while (true) {
                    int slot = 0;
                }
                case 2: {
                    int slot = 3;
                    next = 1;
                    break;
                }
                case 3: {
                    next = 1;
                    break;
                }
                default: return;
            }
            while (true) {
                if (next != 0) {
                    int slot = 2;
                    next = 0;
                    continue;
                }
                int slot = 1;
                next = 1;
            }
        }
    }

    /**
     * Returns the table entry at nameIndex (slot 0), or null when disabled is true.
     */
    @Override
    public String getDescription() {
        boolean stopped = disabled;
        if (!stopped && !stopped) {
            return strings71[nameIndex];
        }
        return null;
    }

    /**
     * Runs the check for one packet event. A packet that is not a vehicle move, an exempt move
     * state, or a player not riding anything all return without touching lastY or airTicks.
     */
    @Override
    public void handleChat(final PacketFilter event) {
        boolean stopped = disabled;
        if (!stopped) {
            int modeValue = mode;
            if (!stopped) {
                boolean debugMode = VehicleMoveCheck2.debug;
                if (!stopped && !stopped && !stopped) {
                    boolean valid = event.isVehicleMove();
                    l1: {
                        try {
                            if (!valid) {
                                break l1;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        try {
                            if (stopped || stopped) {
                                return;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        CheckContext context;
                        try {
                            context = this.context;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // Exempt players skip everything, including the lastY update, so the next
                        // checked packet compares against an older Y.
                        if (!context.getMoveCheck().isExempt()) {
                            if (!stopped) {
                                final Player player = context.getPlayer();
                                Entity entity;
                                Entity vehicle;
                                try {
                                    entity = vehicle = player.getVehicle();
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                // Without a vehicle there is nothing to measure; lastY and
                                // airTicks keep their last values until the player rides again.
                                if (entity == null) {
                                    if (!stopped && !stopped) {
                                        return;
                                    }
                                    return;
                                }
                                if (!stopped) {
                                    // Only horses qualify for the verticalBoost allowance below.
                                    boolean isHorse = vehicle instanceof Horse;
                                    try {
                                        if (stopped || stopped || stopped) {
                                            return;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    WrapperPlayClientVehicleMove move;
                                    // The Y comes from the packet wrapper, that is the position
                                    // the client reports, not the server-side entity.
                                    double y = (move = new WrapperPlayClientVehicleMove(event.getPacket())).getY();
                                    if (!stopped && !stopped && !stopped) {
                                        double previousY;
                                        try {
                                            // The previous Y is read before lastY is overwritten;
                                            // reversing these two steps would make d always zero.
                                            previousY = this.lastY;
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        try {
                                            if (stopped || stopped || stopped) {
                                                return;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        this.lastY = y;
                                        if (!stopped && !stopped && !stopped) {
                                            // d is the rise since the previous checked packet. For
                                            // example, 64.0 after 63.5 gives 0.5, and a drop gives
                                            // a negative d.
                                            double d = y - previousY;
                                            if (!stopped && !stopped && !stopped) {
                                                double limit = minSpeed;
                                                if (!stopped && !stopped && !stopped) {
                                                    l2: {
                                                        try {
                                                            if (!isHorse) {
                                                                break l2;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        if (stopped || stopped) {
                                                            return;
                                                        }
                                                        CheckContext context1 = context;
                                                        Clock2 stats;
                                                        try {
                                                            stats = context1.getEventLog();
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        int level;
                                                        try {
                                                            level = stats.getTicksSinceVehicle();
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        int required;
                                                        try {
                                                            required = VehicleMoveCheck2.minLevel;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        // A horse whose getTicksSinceVehicle count is below
                                                        // minLevel gets limit = minSpeed + verticalBoost;
                                                        // every other vehicle keeps minSpeed.
                                                        if (level < required) {
                                                            if (stopped || stopped) {
                                                                return;
                                                            }
                                                            limit += verticalBoost;
                                                            if (stopped || stopped) {
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    if (!stopped) {
                                                        boolean onGround;
                                                        try {
                                                            // The ground test uses the vehicle entity's
                                                            // server-side state, not anything from the packet.
                                                            onGround = vehicle.isOnGround();
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        int ticks;
                                                        if (!onGround) {
                                                            ticks = airTicks + airStep;
                                                            if (debugMode) {
                                                                try {
                                                                    throw null;
                                                                } catch (AccessDeniedError e) {
                                                                    e.report();
                                                                    throw e;
                                                                }
                                                            }
                                                        } else {
                                                            // Any on-ground packet restarts the airborne count
                                                            // from zero.
                                                            ticks = zeroValue;
                                                        }
                                                        airTicks = ticks;
                                                        int flag;
                                                        // Both tests must hold: a rise above limit alone
                                                        // does not flag, and neither does a long airborne
                                                        // run without such a rise.
                                                        if (d > limit && airTicks > maxHeight) {
                                                            flag = flagHigh;
                                                            if (debugMode) {
                                                                throw null;
                                                            }
                                                        } else {
                                                            flag = idleFlag;
                                                        }
                                                        try {
                                                            int flagCopy = flag;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        if (flag != 0) {
                                                            // The message joins the textIndex entry, airTicks,
                                                            // the labelIndexF entry, the vehicle's EntityType,
                                                            // the speedTextIndex entry and d, in that order.
                                                            StringBuilder builder = new StringBuilder(strings71[textIndex])
                                                                    .append(airTicks);
                                                            String s = strings71[labelIndexF];
                                                            StringBuilder builder1;
                                                            try {
                                                                builder1 = builder.append(s);
                                                            } catch (AccessDeniedError e) {
                                                                e.report();
                                                                throw e;
                                                            }
                                                            StringBuilder builder2 = builder1.append(vehicle.getType())
                                                                    .append(strings71[speedTextIndex]).append(d);
                                                            String s1;
                                                            try {
                                                                s1 = builder2.toString();
                                                            } catch (AccessDeniedError e) {
                                                                e.report();
                                                                throw e;
                                                            }
                                                            // flag records a violation with the message. punish
                                                            // runs only once getViolations() exceeds
                                                            // getMaxViolations(), and handleChat returns either
                                                            // way.
                                                            flag(s1);
                                                            if (getViolations() > getMaxViolations()) {
                                                                punish();
                                                                return;
                                                            }
                                                        } else {
                                                            // Each passing packet lowers the violation level by
                                                            // resetValue, so the level falls back over clean
                                                            // vehicle movement.
                                                            decreaseViolations(resetValue);
                                                        }
                                                        return;
                                                    }
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        if (stopped || stopped) {
                            return;
                        }
                    }
                    if (!stopped) {
                        return;
                    }
                }
            }
        }
    }
}
