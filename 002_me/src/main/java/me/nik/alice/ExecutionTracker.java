/*
 * Checks that each client transaction reply in window 0 answers a server transaction the player
 * was actually sent. Tick records the action number of each outgoing window 0 server transaction
 * in a deque. An incoming reply whose number is in the deque lowers the violation buffer and
 * removes one copy of that number. A reply with no recorded number is logged, raises the buffer,
 * and flags once the buffer passes its maximum. The static halted flag makes tick do nothing,
 * skips string setup and makes the description null.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.ArrayDeque;
import java.util.Deque;

import me.nik.alice.wrappers.WrapperPlayClientTransaction;
import me.nik.alice.wrappers.WrapperPlayServerTransaction;

public class ExecutionTracker extends Check {

    public ExecutionTracker(CheckContext uc) {
        super(checkState(uc), Category.TRANSACTION, strings[titleIndex], Priority.PACKET, rate);
    }

    // Never returns while the shared state is between 1 and 5
    private static CheckContext checkState(CheckContext uc) {
        if (state >= 1 && state <= 5) {
            while (true) {
            }
        }
        return uc;
    }

    static {
        messagePrefixIndex = (32768 >>> 14 | 32768 << -14) & ~0;
        titleIndex = (0 >>> 89 | 0 << ~89 + 1) & ~0;
        nameIndex = (16777216 >>> 88 | 16777216 << -88) & ~0;
        seedA = (1385470743 >>> 36 | 1385470743 << -36) & ~0;
        zeroIndex = Integer.reverse(0);
        seedC = Integer.reverse(584390767);
        prefixIndex = 65536 >>> 239 | 65536 << -239;
        keyIndex = Integer.reverse(-2147483648);
        seedB = (87613562 >>> 206 | 87613562 << ~206 + 1) & ~0;

        rate = Float.intBitsToFloat(Integer.reverse(1154));
        threshold = Double.longBitsToDouble(Long.reverse(3068L));
        stringCount = Integer.reverse(-1073741824);

        // This runs last in the block because the decoded array is sized by stringCount and filled
        // at zeroIndex, keyIndex and prefixIndex, all assigned above.
        initStrings();
    }

    // Decodes the strings used by this check
    private static void initStrings() {
        if (halted) return;
        String[] decoded = new String[stringCount];
        decoded[zeroIndex] = MicrometerMetricsTracker$h5.UL("", seedA);
        decoded[keyIndex] = MicrometerMetricsTracker$h5.UL("", seedC);
        decoded[prefixIndex] = MicrometerMetricsTracker$h5.UL("", seedB);
        strings = decoded;
    }

    public static int state;
    public static boolean halted;
    private static int titleIndex;
    private static float rate;
    private static int nameIndex;
    private static int messagePrefixIndex;
    private static double threshold;
    private static int zeroIndex;
    private static int seedA;
    private static String[] strings;
    private static int stringCount;
    private static int seedB;
    private static int seedC;
    private static int keyIndex;
    private static int prefixIndex;

    /**
     * This is a raw deque of Short action numbers that are still waiting for a reply; it keeps
     * growing if replies never come back.
     */
    private final Deque pendingActions = new ArrayDeque();

    @Override
    public void tick(PacketFilter dh) {
        if (halted) return;
        int currentState = state;
        if (dh.isServerTransaction()) {
            WrapperPlayServerTransaction act = new WrapperPlayServerTransaction(dh.getPacket());
            // Transactions outside window 0 are ignored in both directions, so they neither add
            // pending numbers nor match them.
            if (act.getWindowId() != 0) {
                return;
            }
            pendingActions.add(Short.valueOf(act.getActionNumber()));
            return;
        } else if (dh.isTransaction()) {
            WrapperPlayClientTransaction act = new WrapperPlayClientTransaction(dh.getPacket());
            if (act.getWindowId() != 0) {
                return;
            }
            short readShort = act.getActionNumber();
            // The short is boxed and compared by value. If action -5 was sent, a reply of -5
            // lowers the buffer, while a reply of -6 with nothing pending raises it.
            if (!pendingActions.contains(readShort)) {
                debug(strings[messagePrefixIndex].concat(String.valueOf(readShort)));
                // A flag happens only when the buffer after this increment is above
                // getMaxBuffer().
                if (increaseBuffer() > getMaxBuffer()) {
                    flag();
                    return;
                }
            } else {
                decreaseBuffer(threshold);
                // This removes only the first equal entry, so a number that was sent twice needs
                // two replies to clear.
                pendingActions.remove(Short.valueOf(readShort));
            }
        }
        // Any state from 1 to 31 never leaves here
        if (currentState >= 1 && currentState <= 31) {
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        if (halted) {
            return null;
        }
        return strings[nameIndex];
    }
}
