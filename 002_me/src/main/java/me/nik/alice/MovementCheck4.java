/*
 * Implements a timer-category check that watches how regularly movement packets arrive. Each
 * movement packet's timestamp, and the shifted current clock for each server position packet, go
 * into a BoundedQueue of sampleWindowSize entries. Once the queue is full, tick measures the
 * window's spread with TimeUtil.spread and that spread's difference from the previous one kept in
 * lastRate. Depending on player state and those two values, it either flags with a message built
 * from two decoded labels and punishes once violations pass the maximum, or lowers the buffer. All
 * tuning constants and label strings come from the static block.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class MovementCheck4 extends Check {

    /**
     * Spread from the previous window that reached at least minSpeed. It starts at 0.0, so the
     * first comparison is made against zero.
     */
    private double lastRate;

    /**
     * Filled by initStrings from four slot and key pairs. Label lookups in tick and in the
     * constructor fail if it is left null.
     */
    private static String[] decodedStrings;

    public static boolean disabled;

    private static int defaultDiff;

    public static int stage;

    private static int superSlot = Integer.reverse(0);

    private static int stringSlot;
    private static int tableSize;
    private static int zeroFlag;



    private static long timeThreshold;
    private static long minTime;


    private static int minLevel;
    private static int minVehicleLevel ;
    private static int defaultValue  ;
    private static int resetValue;

    private static int slotThree;
    private static int slotTwo;
    private static int keyOne;
    private static int keyTwo;


    private static double minSpeed;
    private static int sampleWindowSize;

    private static double maxSpeed;
    private static double maxDistance;
    private static int fallbackValue;
    private static int thresholdA;
    private static int slotZero;
    private static int timeShift;
    private static int slotOne;
    private static int keyZero;
    public static boolean debug;

    private static double fallbackSpeed;
    private static int rateLabelSlot;
    private static int diffLabelSlot;

    private static int keyThree;


    static {
        stringSlot = Integer.reverse(Integer.MIN_VALUE);

        sampleWindowSize = Integer.reverse(1275068416);

        minSpeed = Double.longBitsToDouble(Long.reverse(37378L));
        minVehicleLevel = Integer.reverse(167772160);
        timeThreshold = Long.reverse(1281274093986906112L);
        minTime = Long.reverse(3101854243351429120L);
        minLevel = (163840 >>> 139) | (163840 << (-139));
        defaultValue = (4 >>> 162) | (4 << (-162));
        resetValue = Integer.reverse(0);
        maxSpeed = Double.longBitsToDouble(Long.reverse(614658L));
        maxDistance = Double.longBitsToDouble(Long.reverse(10242L));
        zeroFlag = Integer.reverse(Integer.MIN_VALUE);
        defaultDiff = (0 >>> 3) | (0 << (-31));
        thresholdA = Integer.reverse(Integer.MIN_VALUE);
        fallbackValue = (0 >>> 223) | (0 << 223);
        rateLabelSlot = Integer.reverse(1073741824);
        diffLabelSlot = (786432 >>> 146) | (786432 << 146);
        fallbackSpeed = Double.longBitsToDouble(Long.reverse(3068L));
        timeShift = Integer.reverse(Integer.MIN_VALUE);
        tableSize = Integer.reverse(536870912);
        slotZero = (0 >>> 21) | (0 << 21);
        keyZero = (-1329928643 >>> 188) | (-1329928643 << (-188));
        slotOne = (256 >>> 8) | (256 << (-8));
        keyOne = Integer.reverse(-317440805);
        slotTwo = Integer.reverse(1073741824);
        keyTwo = Integer.reverse(1889107698);
        slotThree = Integer.reverse(-1073741824);
        keyThree = Integer.reverse(-1889540570);


        // Runs after all slot, key and size fields above are set, because initStrings reads them.
        initStrings();
    }
    /**
     * Initialised per instance after the static block has run, so sampleWindowSize is already set.
     * Nothing is measured until this queue is full.
     */
    private final BoundedQueue timestamps = new BoundedQueue(sampleWindowSize);

    @Override
    public String getDescription() {
        return disabled ? null : decodedStrings[stringSlot];
    }


    @Override
    public void tick(PacketFilter packet) {
        if (disabled) {
            return;
        }

        if (disabled || disabled || disabled) {
            return;
        }

        if (!packet.isMovementPacket()) {
            if (!packet.isPositionServer()) {
                return;
            }

            // Server position packets share the window with movement timestamps, so they take
            // queue slots and affect the spread measured later.
            this.timestamps.add((long) System.currentTimeMillis() << timeShift);
            return;
        }

        if (disabled || disabled || disabled) {
            return;
        }

        timestamps.add(packet.getTimeStamp());

        if (!disabled && !disabled && !disabled) {
            if (!timestamps.isFull()) {
                if (disabled || disabled) {
                    return;
                }

                return;
            }

            if (!disabled) {

                final double rate;

                // A window whose spread is below minSpeed returns before lastRate is updated, so
                // the next comparison still uses the last spread that passed.
                if ((rate = TimeUtil.spread(timestamps)) < minSpeed) {
                    if (disabled || disabled) {
                        return;
                    }

                    return;
                } else {

                    // Read before the overwrite below, so diff compares this window with the
                    // preceding accepted one. For example, spreads of 50 and then 52 pass 52 and
                    // 50 to TimeUtil.difference.
                    final double last = lastRate;

                    if (!disabled) {
                        if (disabled || disabled) {
                            return;
                        }

                        lastRate = rate;


                        if (!disabled && !disabled && !disabled) {

                            final double diff = TimeUtil.difference(rate, last);
                            if (disabled || disabled || disabled) {
                                return;
                            }

                            final CheckData2 playerData = context.getListener();

                            // Zero only when the player is in a state that may be flagged
                            int delta;
                            // All five conditions must hold for delta to take resetValue. Failing
                            // any one of them, such as a player being inside a vehicle, gives
                            // defaultValue instead.
                            if (playerData.getTicksExisted() >= minVehicleLevel
                                    && GameClock.getLastUpdate() >= timeThreshold
                                    && context.getElapsed() >= minTime
                                    && !context.getPlayer().isInsideVehicle()
                                    && context.getMoveCheck().getTicks() >= minLevel) {
                                if (disabled || disabled || disabled) {
                                    return;
                                }
                                delta = resetValue;
                            } else {
                                if (disabled) {
                                    return;
                                }

                                delta = defaultValue;

                                if (debug) {
                                    throw new NullPointerException();
                                }
                            }

                            final int hoverValue = delta;
                            final int zeroCheck;

                            // Both the spread and its change must be within their limits for
                            // zeroCheck to take zeroFlag. Exceeding either limit picks
                            // defaultDiff.
                            if (rate <= maxSpeed && diff <= maxDistance) {
                                zeroCheck = zeroFlag;

                                if (debug) {
                                    throw new NullPointerException();
                                }
                            } else {
                                zeroCheck = defaultDiff;
                            }
                            final int zeroCheckResult = zeroCheck;

                            int zeroCheckAmount;

                            // Flagging needs both a nonzero zeroCheck and a zero delta. Any other
                            // combination yields fallbackValue, so the outcome depends on which of
                            // these constants are zero.
                            if (zeroCheckResult != 0 && hoverValue == 0) {
                                zeroCheckAmount = thresholdA;

                                if (debug) {
                                    throw new NullPointerException();
                                }
                            } else {
                                zeroCheckAmount = fallbackValue;
                            }

                            final int zeroCheckAmountResult = zeroCheckAmount;

                            if (zeroCheckAmountResult != 0) {
                                // The message joins the two decoded labels with the current spread
                                // and its difference.
                                this.flag(decodedStrings[rateLabelSlot] + rate
                                        + decodedStrings[diffLabelSlot] + diff);

                                // Punishment needs violations strictly above the maximum. An equal
                                // count only records the flag.
                                if (getViolations() > getMaxViolations()) {
                                    this.punish();
                                    return;
                                }
                            } else {
                                // Every window that passes the spread filter but does not flag
                                // lowers the buffer by fallbackSpeed.
                                this.decreaseBuffer(fallbackSpeed);
                            }
                        }
                    }
                }
            }
        }
    }


    private static void initStrings() {
        if (disabled) {
            return;
        }

        // Each slot must be below tableSize and distinct from the others, or an entry is
        // overwritten or the store throws. Slots left unassigned stay null.
        final String[] values = new String[tableSize];

        values[slotZero] = MicrometerMetricsTracker$h5.UL("", keyZero);
        values[slotOne] = MicrometerMetricsTracker$h5.UL("", keyOne);
        values[slotTwo] = MicrometerMetricsTracker$h5.UL("", keyTwo);
        values[slotThree] = MicrometerMetricsTracker$h5.UL("", keyThree);

        decodedStrings = values;
    }

    public MovementCheck4(CheckContext context) {
        // Reads the name from slot superSlot, so the table must be filled before any instance
        // exists. Class initialization runs the static block first, which ensures this order.
        super(context, Category.TIMER, decodedStrings[superSlot], Priority.PACKET, 2.0F);
    }

}
