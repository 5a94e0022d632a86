/*
 * Judges attack packets by their timing relative to the latest entity-action packet. handleChat
 * stores that packet's timestamp in lastTimeStamp, the only per-instance state, and reads it back
 * for each attack. Class loading sets the bounds, verdict codes, buffer settings and indices, then
 * calls initStrings to fill the strings array. The constructor and getDescription both index into
 * that array, so they depend on that order. The public static skipFlow, throwFlow and flowState
 * are snapshotted into locals that steer the branches in handleChat, and skipFlow also guards
 * getDescription and initStrings.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

/**
 * Anti-cheat check driven by PacketFilter. A reset event stores its timestamp. A movement event is
 * flagged when the time since that reset is zero or negative and the value from PunishCommand lies
 * inside [lowerBound, upperBound]. A flag adds to the buffer, and a pass lets the buffer decay.
 */
public class TimeoutCheck extends BaseAbility {
    /**
     * Index of the string placed in front of the elapsed value in the text passed to
     * increaseBuffer.
     */
    private static int prefixIndex;
    /**
     * Index into strings for the name passed to the BaseAbility constructor.
     */
    private static int constructorIndex = Integer.reverse(0);
    /**
     * Inclusive lower end of the range that GameClock.getElapsedMillis must fall in for an attack
     * to be flagged.
     */
    private static long lowerBound;
    private static int secondSlot;
    private static int thirdKey;
    /**
     * Amount handed to decreaseBuffer on each attack that passes.
     */
    private static double bufferDecay;
    /**
     * Length of the array built by initStrings. It must be larger than firstSlot, secondSlot and
     * thirdSlot, or the stores there throw ArrayIndexOutOfBoundsException.
     */
    private static int stringCount;
    /**
     * Slot in strings for the first decoded string, which is decoded with firstKey.
     */
    private static int firstSlot;
    private static int thirdSlot;
    /**
     * Verdict code for a failed check. The handler only tests result against zero, so this must be
     * nonzero for a flag to count.
     */
    private static int flagged;
    /**
     * Timestamp of the latest entity-action packet seen by this instance. It stays 0 until the
     * first such packet arrives.
     */
    private long lastTimeStamp;
    /**
     * Set by initStrings in the static block. Read by getDescription and by the constructor
     * through the index fields.
     */
    private static String[] strings;
    private static int firstKey;
    private static int secondKey;
    /**
     * Inclusive upper end of the GameClock.getElapsedMillis range used for flagging.
     */
    private static long upperBound;
    /**
     * Passed as the last argument to the BaseAbility constructor, after the category, name and
     * priority.
     */
    private static float bufferLimit = Float.intBitsToFloat(Integer.reverse(514));
    /**
     * Range code for a clock value outside the bounds. The verdict treats any nonzero rangeState
     * as out of range, so this must stay nonzero while inRange stays zero.
     */
    private static int outOfRange;
    // Guard flags checked by the branches throughout this class.
    public static boolean skipFlow;
    /**
     * Snapshotted by handleChat into throwFlag, which is tested on the out-of-range and flagged
     * branches.
     */
    public static boolean throwFlow;
    /**
     * Verdict code for a pass. Because result is tested against zero, this must be zero for a pass
     * to reach decreaseBuffer.
     */
    private static int notFlagged;
    /**
     * Index into strings for the text returned by getDescription.
     */
    private static int descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
    /**
     * handleChat snapshots this once per packet. Only zero, or a value outside 1 to 9, lets an
     * attack packet reach the timing check.
     */
    public static int flowState;
    /**
     * Range code for a clock value inside the bounds. It must be zero, because the verdict passes
     * whenever rangeCopy is nonzero.
     */
    private static int inRange;

    static {
        lowerBound = Long.reverse(1441151880758558720L);
        upperBound = Long.reverse(2738188573441261568L);
        outOfRange = Integer.reverse(Integer.MIN_VALUE);
        inRange = Integer.reverse(0);
        flagged = Integer.reverse(Integer.MIN_VALUE);
        notFlagged = Integer.reverse(0);
        prefixIndex = (65536 >>> 47 | 65536 << ~47 + 1) & ~0;
        bufferDecay = Double.longBitsToDouble(Long.reverse(3068L));
        stringCount = Integer.reverse(-1073741824);
        firstSlot = (0 >>> 34 | 0 << ~34 + 1) & ~0;
        firstKey = 1974514650 >>> 89 | 1974514650 << -89;
        secondSlot = Integer.reverse(Integer.MIN_VALUE);
        secondKey = Integer.reverse(-2062505709);
        thirdSlot = 128 >>> 230 | 128 << -230;
        thirdKey = Integer.reverse(-467602120);
        // Must stay last. initStrings reads stringCount, the three slots and the three keys
        // assigned above, and would see zeros for them if it ran earlier.
        initStrings();
    }

    @Override
    public String getDescription() {
        // Returns null instead of the description only when skipFlow is true.
        boolean skip = TimeoutCheck.skipFlow;
        if (!skip && !skip) {
            return strings[descriptionIndex];
        }
        try {
            return null;
        } catch (AccessDeniedError error) {
            error.onCaught();
            throw error;
        }
    }

    /**
     * Called for every packet. A non-attack packet can only update lastTimeStamp, and does so only
     * when it is an entity action; an attack packet goes on to the timing check. Both kinds share
     * lastTimeStamp, so the verdict depends on the order the packets arrive in.
     */
    @Override
    public void handleChat(PacketFilter event) {
        boolean skip = TimeoutCheck.skipFlow;
        if (!skip) {
            int state = flowState;
            if (!skip) {
                boolean throwFlag = throwFlow;
                if (!skip) {
                    try {
                        if (skip || skip) {
                            return;
                        }
                    } catch (AccessDeniedError error) {
                        error.onCaught();
                        throw error;
                    }
                    // Every non-attack packet returns inside this branch. A packet that is neither
                    // an attack nor an entity action leaves the reference time unchanged.
                    if (!event.isEntityUseAttack()) {
                        boolean reset;
                        try {
                            reset = event.isEntityAction();
                        } catch (AccessDeniedError error) {
                            error.onCaught();
                            throw error;
                        }
                        if (reset) {
                            long timeStamp;
                            try {
                                timeStamp = event.getTimeStamp();
                            } catch (AccessDeniedError error) {
                                error.onCaught();
                                throw error;
                            }
                            // Stores the packet's own timestamp, so later elapsed values are
                            // measured from the moment this packet was stamped.
                            lastTimeStamp = timeStamp;
                        }
                        try {
                            return;
                        } catch (AccessDeniedError error) {
                            error.onCaught();
                            throw error;
                        }
                    }
                    try {
                        if (skip || skip) {
                            return;
                        }
                    } catch (AccessDeniedError error) {
                        error.onCaught();
                        throw error;
                    }
                    // A flowState snapshot of zero skips this block. Values 1 to 9 never reach the
                    // timing check, and any other value hits default and leaves the block to run
                    // it.
                    flow: {
                        if (state != 0) {
                            if (!skip && !skip) {
                                int step;
                                entry: {
                                    start: {
                                        switch (state) {
                                            case 0:
                                                break;
                                            case 1:
                                                {
                                                    int marker = 0;
                                                    break start;
                                                }
                                            case 2:
                                                step = 0;
                                                break entry;
                                            case 3:
                                                try {
                                                    while (true) {
                                                        int marker = 2;
                                                    }
                                                } catch (AccessDeniedError error) {
                                                    error.onCaught();
                                                    throw error;
                                                }
                                            case 4:
                                                step = 1;
                                                break entry;
                                            case 5:
                                                {
                                                    int marker = 6;
                                                    step = 2;
                                                    break entry;
                                                }
                                            case 6:
                                                try {
                                                    int marker = 1;
                                                    break;
                                                } catch (AccessDeniedError error) {
                                                    error.onCaught();
                                                    throw error;
                                                }
                                            case 7:
                                                {
                                                    int marker = 2;
                                                    step = 2;
                                                    break entry;
                                                }
                                            case 8:
                                                step = 2;
                                                break entry;
                                            case 9:
                                                break start;
                                            default:
                                                break flow;
                                        }
                                        try {
                                            int marker = 0;
                                        } catch (AccessDeniedError error) {
                                            error.onCaught();
                                            throw error;
                                        }
                                    }
                                    int marker = 9;
                                    step = 2;
                                }
                                // The step cycle runs 0, 1, then default, then 0 again.
                                while (true) {
                                    switch (step) {
                                        case 0:
                                            try {
                                                int marker = 5;
                                            } catch (AccessDeniedError error) {
                                                error.onCaught();
                                                throw error;
                                            }
                                            step = 1;
                                            continue;
                                        case 1:
                                            {
                                                int marker = 1;
                                                step = 2;
                                                continue;
                                            }
                                        default:
                                            {
                                                int marker = 0;
                                                step = 0;
                                                continue;
                                            }
                                    }
                                }
                            }
                            return;
                        }
                    }
                    if (!skip && !skip) {
                        // Time since the last entity-action packet, computed by TimeUtil.elapsed
                        // from lastTimeStamp. Its sign decides the verdict below.
                        long elapsed = TimeUtil.elapsed(lastTimeStamp);
                        try {
                            if (skip || skip || skip) {
                                return;
                            }
                        } catch (AccessDeniedError error) {
                            error.onCaught();
                            throw error;
                        }
                        int rangeState;
                        range: {
                            long value;
                            // Both bounds are inclusive: a value equal to lowerBound or upperBound
                            // counts as inside. A value below lowerBound skips the upper test and
                            // becomes outOfRange.
                            if ((value = GameClock.getElapsedMillis()) >= lowerBound) {
                                try {
                                    if (skip || skip) {
                                        return;
                                    }
                                } catch (AccessDeniedError error) {
                                    error.onCaught();
                                    throw error;
                                }
                                if (value <= upperBound) {
                                    rangeState = inRange;
                                    break range;
                                }
                                if (skip || skip) {
                                    return;
                                }
                            }
                            if (skip) {
                                return;
                            }
                            rangeState = outOfRange;
                            if (throwFlag) {
                                throw null;
                            }
                        }
                        int rangeCopy;
                        int sign;
                        try {
                            rangeCopy = rangeState;
                            // Reduces elapsed to its sign, because the verdict only asks whether
                            // it is positive. For example, elapsed 3 gives 1, 0 gives 0, and -2
                            // gives -1.
                            sign = elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1;
                        } catch (AccessDeniedError error) {
                            error.onCaught();
                            throw error;
                        }
                        // Flagged when no time has passed since the last reset and the value lies within the bounds.
                        int result;
                        verdict: {
                            pass: {
                                try {
                                    // Passes when elapsed is positive or the clock value was out
                                    // of range. Example: elapsed 0 with the value between the
                                    // bounds gives sign 0 and rangeCopy 0, so the packet is
                                    // flagged, and a negative elapsed is flagged the same way.
                                    // Elapsed 5 gives sign 1 and passes whatever the range.
                                    if (sign > 0 || rangeCopy != 0) {
                                        break pass;
                                    }
                                } catch (AccessDeniedError error) {
                                    error.onCaught();
                                    throw error;
                                }
                                result = flagged;
                                if (throwFlag) {
                                    throw null;
                                }
                                break verdict;
                            }
                            result = notFlagged;
                        }
                        try {
                            int resultCopy = result;
                        } catch (AccessDeniedError error) {
                            error.onCaught();
                            throw error;
                        }
                        // A nonzero result means flagged, so this test relies on notFlagged being
                        // zero and flagged being nonzero.
                        if (result != 0) {
                            String[] strings;
                            try {
                                strings = TimeoutCheck.strings;
                            } catch (AccessDeniedError error) {
                                error.onCaught();
                                throw error;
                            }
                            // The reason text is the prefix string followed by the elapsed value;
                            // for example, elapsed 0 appends "0".
                            increaseBuffer(strings[prefixIndex].concat(String.valueOf(elapsed)));
                            // flag is called only once the buffer strictly exceeds the maximum. A
                            // buffer exactly at the maximum does not trigger it.
                            if (getBuffer() > getMaxBuffer()) {
                                flag();
                                return;
                            }
                        } else {
                            // An attack that passes lowers the buffer through decreaseBuffer by
                            // bufferDecay instead of clearing it.
                            decreaseBuffer(bufferDecay);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Class initialization completes before any constructor runs, so strings is already filled
     * when strings[constructorIndex] is read.
     */
    public TimeoutCheck(CheckContext context) {
        super(context, Category.GENERAL, strings[constructorIndex], Priority.NORMAL, bufferLimit);
    }

    /**
     * Decodes three strings with StringDecoder, each with its own key, into a new array of length
     * stringCount at the slots set by the static block. It then publishes the array to strings in
     * a single assignment.
     */
    private static void initStrings() {
        boolean skip;
        try {
            skip = TimeoutCheck.skipFlow;
        } catch (AccessDeniedError error) {
            error.onCaught();
            throw error;
        }
        if (!skip) {
            int state = flowState;
            if (!skip) {
                boolean throwFlag = throwFlow;
                try {
                    if (skip || skip) {
                        return;
                    }
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                int count;
                try {
                    count = TimeoutCheck.stringCount;
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                // The array is built in a local and assigned to the field only after all three
                // slots are set, so strings is either unset or complete.
                String[] decoded = new String[count];
                decoded[firstSlot] = StringDecoder.decode("\u9a57", firstKey);
                int secondTarget;
                try {
                    secondTarget = TimeoutCheck.secondSlot;
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                int key;
                try {
                    key = secondKey;
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                String second;
                try {
                    second = StringDecoder.decode("\u7fc8\u3010\u7fee\u7478\u7fe0\u300b\u7fab\u747d\u7fe4\u300a\u7fab\u746c\u7fff\u3019\u7ffb",
                            key);
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                try {
                    decoded[secondTarget] = second;
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                int thirdTarget = thirdSlot;
                int thirdKeyValue = TimeoutCheck.thirdKey;
                String third;
                try {
                    third = StringDecoder.decode("\u7349\u3c9b\u7361\u78e9\u736c\u3cc4\u732d", thirdKeyValue);
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                // The third slot is filled last, and only after that is the array assigned to the
                // field.
                decoded[thirdTarget] = third;
                try {
                    strings = decoded;
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                if (!skip && !skip) {
                    return;
                }
            }
        }
    }
}
