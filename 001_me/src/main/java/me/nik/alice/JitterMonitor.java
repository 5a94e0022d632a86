/*
 * Watches the timing of arm-animation packets and flags when the spread of those timings stays too
 * steady. Each positive gap between packets goes into a fixed-size window. Once the window reports
 * it is full, the sorted window yields a range (largest gap minus smallest). That range is
 * compared with the two ranges before it by a combined difference and a deviation. Both values
 * must be large for the packet to pass and lower violations; otherwise the check flags.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class JitterMonitor extends BaseAbility {

    private static int capacity;
    private static long maxGap;

    /**
     * Built with the static capacity of 20, which the static initializer sets before any instance
     * can exist.
     */
    private final TimingWindow window = new TimingWindow(capacity);
    private long lastTimeStamp;
    /**
     * Range from the previous full window; previousDelta holds the one before that, so three
     * consecutive ranges are always at hand.
     */
    private long lastDelta;
    private long previousDelta;

    private static int firstIndex;
    private static int lastIndexOffset;
    private static int arraySize;
    private static int absIndex;
    private static int loIndex;
    private static int skIndex;
    private static long loThreshold;
    private static long minSpreadLimit;
    private static double maxSpread;
    private static int defaultCode;
    private static int altIndex;
    private static double fallbackRate;
    private static int labelIndexA;
    private static int labelIndexB;
    private static int labelIndexC;
    private static int nameIndex = 0;
    private static int keyIndexA;
    private static int keyIndexB;
    private static int keyIndexC;
    private static int keyIndexD;
    private static int firstKeyIndex;
    private static int keyCount;
    private static int labelIndex;
    private static String[] labels;

    private static int keyZero;
    private static int keyB;
    private static int keyD;
    private static int keyF;
    private static int keyC;

    public static int mode;
    public static boolean active;
    public static boolean disabled;

    static {
        capacity = 20;
        maxGap = 10000L;

        firstIndex = 0;
        lastIndexOffset = 1;
        arraySize = 3;
        absIndex = 0;
        loIndex = 1;
        skIndex = 2;
        loThreshold = 7L;
        minSpreadLimit = 50L;
        maxSpread = 2.5D;
        defaultCode = 0;
        altIndex = 1;
        fallbackRate = 0.75D;
        labelIndexA = 2;
        labelIndexB = 3;
        labelIndexC = 4;
        keyIndexA = 1;
        keyIndexB = 2;
        keyIndexC = 3;
        keyIndexD = 4;
        firstKeyIndex = 0;
        keyCount = 5;
        labelIndex = 1;

        keyZero = Integer.reverse(-1104302987);
        keyB = Integer.reverse(913561959);
        keyD = Integer.rotateRight(-1339772718, 16);
        keyF = Integer.rotateRight(1857076554, 9);
        keyC = Integer.rotateRight(-880586464, 29);

        initStrings9();
    }

    public JitterMonitor(CheckContext checkContext) {
        super(checkContext, Category.PACKET, labels[nameIndex],
                Priority.DEFAULT, 1.0F);
        // modes 1 to 5 never finish construction
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                while (true) {
                }
            default:
                break;
        }
    }

    private static void initStrings9() {
        if (disabled) {
            return;
        }

        // modes 1 to 3 never get past this point
        switch (mode) {
            case 1:
            case 2:
            case 3:
                while (true) {
                }
            default:
                break;
        }

        // Fills the five label slots: slot 0 is the check name, slot 1 the description, and slots
        // 2 to 4 the parts of the flag message.
        String[] data = new String[keyCount];
        data[firstKeyIndex] = StringDecoder.decode("", keyZero);
        data[keyIndexA] = StringDecoder.decode("", keyB);
        data[keyIndexB] = StringDecoder.decode("", keyD);
        data[keyIndexC] = StringDecoder.decode("", keyF);
        data[keyIndexD] = StringDecoder.decode("", keyC);
        labels = data;
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabled) {
            return;
        }
        boolean wasActive = active;
        if (!event.isArmAnimation()) {
            return;
        }
        if (context.getMoveCheck().isExempt() || context.getEventLog().isDigging()) {
            return;
        }

        // The stamp is read before the delta check, and lastTimeStamp starts at 0, so the first
        // delta is the whole timestamp.
        long timeStamp = event.getTimeStamp();
        long delta = timeStamp - this.lastTimeStamp;

        // The baseline moves even when the delta is rejected below, so a repeated or earlier stamp
        // becomes the base for the next packet.
        this.lastTimeStamp = timeStamp;
        if (delta <= 0L) {
            return;
        }

        // A gap over 10000 starts the window afresh, so stale gaps never mix with new ones.
        if (delta > maxGap) {
            this.window.clear();
        }

        this.window.add(Long.valueOf(delta));
        if (!this.window.shouldEvict()) {
            return;
        }

        // The window is copied before sorting so its own insertion order is left untouched.
        List<Long> snapshot = new ArrayList(this.window);
        Collections.sort(snapshot);

        long range = Math.abs(snapshot.get(firstIndex).longValue() - snapshot
                .get(snapshot.size() - lastIndexOffset).longValue());

        long prev1 = this.lastDelta;
        this.lastDelta = range;

        // Shifts the history: the old lastDelta becomes previousDelta and the new range becomes
        // lastDelta.
        long prev2 = this.previousDelta;
        this.previousDelta = prev1;

        // Example: ranges 30, then 20, then 5 give |30 - 20 - 5| = 5, which is at most 50, so
        // after tick 7 this packet flags.
        long diff2 = Math.abs(range - prev1 - prev2);

        Long[] spreadGuard = new Long[arraySize];
        spreadGuard[absIndex] = range;
        spreadGuard[loIndex] = prev1;
        spreadGuard[skIndex] = prev2;

        double spread = TimeUtil.getDeviation(Arrays.asList(spreadGuard));

        // While the listener has existed 7 ticks or fewer, the gate stays 0 and the packet only
        // lowers violations.
        long elapsed = context.getListener().getTicksExisted();
        int gate;
        if (elapsed > loThreshold) {
            // only a large change together with a wide spread passes
            if (diff2 > minSpreadLimit && !(spread <= maxSpread)) {
                gate = defaultCode;
            } else {
                gate = altIndex;
                if (wasActive) {
                    throw null;
                }
            }
        } else {
            gate = defaultCode;
        }

        // A gate of 1 flags with the tick count, combined difference and spread appended to the
        // message labels, and punishes once violations pass the maximum.
        if (gate != 0) {
            flag(new StringBuilder(labels[labelIndexA]).append(elapsed)
                    .append(labels[labelIndexB]).append(diff2).append(labels[labelIndexC])
                    .append(spread).toString());

            if (getViolations() > getMaxViolations()) {
                punish();
            }
            return;
        }

        // A passing packet takes 0.75 off the violation count.
        decreaseViolations(fallbackRate);
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }
        return labels[labelIndex];
    }

}
