/*
 * Flags a client that sends an action packet (an attack, held-slot change, block placement or item
 * use) very soon after a movement packet. tick stores each movement packet's timestamp in
 * lastTimeStamp. An action arriving less than maxInterval after it records its packet type name in
 * pendingName. On the next movement packet, the gap since the previous movement decides whether to
 * flag. Texts are loaded once into the shared messages array, while the timing state belongs to
 * each instance.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ThrottledLogger extends Check {
    public static boolean disabled;
    public static boolean throwOnError;
    public static int logLevelCode;

    private String pendingName;
    private long lastTimeStamp;
    private static String[] messages;
    /**
     * Amount passed to decreaseViolations when a pending action does not lead to a flag.
     */
    private static double fallbackDelay = 0.75D;
    private static float levelFactor = 5.0F;
    private static long minInterval = 40L;
    private static long shortInterval = 100L;
    /**
     * Bound for the gap between the last movement packet and an action, which is smaller than
     * minInterval and shortInterval despite its name.
     */
    private static long maxInterval = 10L;

    private static int nameKeyIndex = 0, nameIndex = 1, messagePrefixIndex = 2,
            separatorIndex = 3, selectedIndex = 1;
    private static int defaultFlag = 0, indexC = 3,
            arrayLength = 4, zeroSlot = 0, slotIndexB = 1, slotTwo = 2;

    // lookup keys of the check's texts
    private static int seedA = Integer.reverse(-1770671983),
            seedB = -913838232 >>> 133 | -913838232 << ~133 + 1,
            seedC = Integer.reverse(-775357063),
            seedD = Integer.reverse(280638665);

    static {
        initStrings();
    }

    public ThrottledLogger(CheckContext context) {
        // The check name comes from messages, which the static initializer fills before any
        // constructor runs.
        super(context, Category.PACKET, messages[nameIndex], Priority.DEFAULT, levelFactor);
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }
        // codes 1 to 3 never leave this loop
        if (logLevelCode >= 1 && logLevelCode <= 3) {
            while (true) {
            }
        }
        String[] strings = new String[arrayLength];
        strings[zeroSlot] = MicrometerMetricsTracker$h5.UL("", seedA);
        strings[slotIndexB] = MicrometerMetricsTracker$h5.UL("", seedB);
        strings[slotTwo] = MicrometerMetricsTracker$h5.UL("", seedC);
        strings[indexC] = MicrometerMetricsTracker$h5.UL("", seedD);
        // The shared field is assigned only after all four slots are filled.
        messages = strings;
    }

    @Override
    public void tick(PacketFilter packet) {
        if (disabled) {
            return;
        }
        int code = logLevelCode;
        boolean strict = throwOnError;
        if (!packet.isMovementPacket()) {
            // remember the action sent shortly after the last movement packet
            if (packet.isEntityUseAttack() || packet.isHeldItemSlot() || packet.needsBlockPlace() || packet.isUseItem()) {
                // A delta of zero or less is ignored, so with maxInterval 10 only deltas 1 to 9
                // record the action.
                long delta = packet.getTimeStamp() - lastTimeStamp;
                if (delta > 0L && delta < maxInterval) {
                    pendingName = packet.getPacketType().name();
                }
            }
            return;
        }
        long now = packet.getTimeStamp();
        long last = lastTimeStamp;
        // Updated before the test so the next action is measured against this movement packet.
        lastTimeStamp = now;
        if (pendingName != null) {
            long delta = now - last;
            int a = defaultFlag;
            // Only a movement gap strictly between minInterval and shortInterval, 41 to 99 with
            // the shown values, flags; for example 60 flags, while 30 or 120 do not.
            if (delta > minInterval) {
                // codes 1 to 14 never leave this loop
                if (code >= 1 && code <= 14) {
                    while (true) {
                    }
                }
                if (delta < shortInterval) {
                    a = selectedIndex;
                    if (strict) {
                        throw null;
                    }
                }
            }
            if (a != 0) {
                StringBuilder SB = new StringBuilder(messages[messagePrefixIndex]);
                // The text is the prefix, the gap, the separator, then the pending packet type
                // name.
                flag(SB.append(delta).append(messages[separatorIndex]).append(pendingName).toString());
                if (getViolations() > getMaxViolations()) {
                    punish();
                    if (strict) {
                        throw null;
                    }
                }
            } else {
                decreaseViolations(fallbackDelay);
            }
        }
        // Cleared after each movement packet, so an action is judged against at most one following
        // movement.
        pendingName = null;
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }
        return messages[nameKeyIndex];
    }
}
