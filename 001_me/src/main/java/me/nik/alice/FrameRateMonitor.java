/*
 * Detects a client whose arm-swing packets arrive at a steady rate. The gaps between successive
 * swing events go into a timing window. Once the window reports it should evict, the average gap
 * is scaled and compared with the previous result. A value below one limit that also barely
 * changed raises a violation; otherwise violations decay. The static initializer rebuilds
 * constants and message texts before any instance exists, since the constructor reads the check
 * name from the string table, and the public static disabled flag short-circuits the handler, the
 * description and the string setup.
 */
package me.nik.alice;

@CheckInfo
public class FrameRateMonitor extends BaseAbility
{
    /**
     * Per-player window of gaps between counted swing packets, in the units of the event
     * timestamps; cleared whenever a single gap exceeds windowNanos.
     */
    private final TimingWindow samples;
    /**
     * Scaled average from the previous evaluated window; it starts at 0.0, so the first comparison
     * sees a change equal to the whole new value.
     */
    private double lastValue;
    /**
     * Time of the last swing that passed the exemption checks; zero until the first one, so the
     * first gap equals the raw timestamp.
     */
    private long lastTimeStamp;
    private static int nameIndex;
    private static long windowNanos;
    private static int titleIndex;
    private static double scale;
    private static double jitterLimit;
    private static double deltaLimit;
    private static int thresholdHigh;
    private static int thresholdLow;
    private static int msgIndexA;
    private static int msgIndexB;
    private static double defaultValue;
    private static int capacity;
    private static int stringCount;
    private static int zeroIndex;
    private static int stringKeyA;
    private static int stringIndexB;
    private static int stringKeyB;
    private static int stringIndexC;
    private static int stringKeyC;
    private static int stringIndexE;
    private static int stringKeyD;
    /**
     * Filled once by initStrings and read through nameIndex, titleIndex, msgIndexA and msgIndexB.
     */
    private static String[] strings;
    public static int mode;
    public static boolean disabled;
    public static boolean flagZ;
    
    // Constants are stored bit-reversed or rotated and restored here
    static {
        // Java masks int shift distances to their low five bits, so each x >>> n | x << -n pair
        // rotates x right by n mod 32.
        FrameRateMonitor.nameIndex = (0 >>> 207 | 0 << -207);
        FrameRateMonitor.capacity = 671088640;
        FrameRateMonitor.capacity = Integer.reverse(FrameRateMonitor.capacity);
        FrameRateMonitor.windowNanos = 640637046993453056L;
        FrameRateMonitor.windowNanos = Long.reverse(FrameRateMonitor.windowNanos);
        FrameRateMonitor.titleIndex = 128;
        FrameRateMonitor.titleIndex = (FrameRateMonitor.titleIndex >>> 7 | FrameRateMonitor.titleIndex << -7);
        FrameRateMonitor.scale = Double.longBitsToDouble(Long.reverse(4581725751195599612L));
        FrameRateMonitor.jitterLimit = Double.longBitsToDouble(Long.reverse(22530L));
        FrameRateMonitor.deltaLimit = Double.longBitsToDouble(Long.reverse(2044L));
        FrameRateMonitor.thresholdHigh = Integer.MIN_VALUE;
        FrameRateMonitor.thresholdHigh = Integer.reverse(FrameRateMonitor.thresholdHigh);
        FrameRateMonitor.thresholdLow = 0;
        FrameRateMonitor.thresholdLow = Integer.reverse(FrameRateMonitor.thresholdLow);
        FrameRateMonitor.msgIndexA = (4 >>> 225 | 4 << -225);
        FrameRateMonitor.msgIndexB = -1073741824;
        FrameRateMonitor.msgIndexB = Integer.reverse(FrameRateMonitor.msgIndexB);
        FrameRateMonitor.defaultValue = 3068.0;
        FrameRateMonitor.defaultValue = Double.longBitsToDouble(Long.reverse((long)FrameRateMonitor.defaultValue));
        FrameRateMonitor.stringCount = 536870912;
        FrameRateMonitor.stringCount = (FrameRateMonitor.stringCount >>> 27 | FrameRateMonitor.stringCount << -27);
        FrameRateMonitor.zeroIndex = 0;
        FrameRateMonitor.zeroIndex = Integer.reverse(FrameRateMonitor.zeroIndex);
        FrameRateMonitor.stringKeyA = 554_649_351;
        FrameRateMonitor.stringKeyA = Integer.reverse(FrameRateMonitor.stringKeyA);
        FrameRateMonitor.stringIndexB = 131072;
        FrameRateMonitor.stringIndexB = (FrameRateMonitor.stringIndexB >>> 17 | FrameRateMonitor.stringIndexB << -17);
        FrameRateMonitor.stringKeyB = -1_159_970_206;
        FrameRateMonitor.stringKeyB = (FrameRateMonitor.stringKeyB >>> 238 | FrameRateMonitor.stringKeyB << -238);
        FrameRateMonitor.stringIndexC = 32;
        FrameRateMonitor.stringIndexC = (FrameRateMonitor.stringIndexC >>> 4 | FrameRateMonitor.stringIndexC << -4);
        FrameRateMonitor.stringKeyC = 2_116_325_735;
        FrameRateMonitor.stringKeyC = Integer.reverse(FrameRateMonitor.stringKeyC);
        FrameRateMonitor.stringIndexE = -1073741824;
        FrameRateMonitor.stringIndexE = Integer.reverse(FrameRateMonitor.stringIndexE);
        FrameRateMonitor.stringKeyD = 1_104_833_100;
        FrameRateMonitor.stringKeyD = (FrameRateMonitor.stringKeyD >>> 128 | FrameRateMonitor.stringKeyD << -128);
        // Called last because it reads stringCount and the index and key fields assigned above.
        initStrings();
    }
    
    @Override
    public void handleChat(final PacketFilter event) {
        if (FrameRateMonitor.disabled) {
            return;
        }
        // Only swing packets are measured; every other packet leaves the state untouched.
        if (!event.isArmAnimation()) {
            return;
        }
        if (FrameRateMonitor.disabled) {
            return;
        }
        // Swings while exempt or digging are dropped before the timestamp is stored, so the next
        // counted gap spans back to the last counted swing.
        if (this.context.getMoveCheck().isExempt() || this.context.getEventLog().isDigging()) {
            return;
        }
        if (FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
            return;
        }
        final long timeStamp = event.getTimeStamp();
        final long n2 = timeStamp - this.lastTimeStamp;
        if (FrameRateMonitor.disabled || FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
            return;
        }
        // The timestamp is stored before the n2 check, so a zero or backwards gap still moves the
        // reference point but adds no sample.
        this.lastTimeStamp = timeStamp;
        if (FrameRateMonitor.disabled || FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
            return;
        }
        if (n2 <= 0L) {
            return;
        }
        if (FrameRateMonitor.disabled) {
            return;
        }
        // A long gap between packets starts a fresh sample window
        if (n2 > FrameRateMonitor.windowNanos) {
            if (FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
                return;
            }
            // Clearing before the add below makes the long gap itself the first sample of the new
            // window.
            this.samples.clear();
            if (FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
                return;
            }
        }
        if (FrameRateMonitor.disabled) {
            return;
        }
        this.samples.add(n2);
        if (FrameRateMonitor.disabled || FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
            return;
        }
        // Nothing is scored until the window reports it should evict, so a freshly cleared window
        // must refill before flagging can resume.
        if (!this.samples.shouldEvict()) {
            return;
        }
        if (FrameRateMonitor.disabled) {
            return;
        }
        final double sl = TimeUtil.getAverage(this.samples);
        // The mean gap times scale is the value compared against jitterLimit and reported in the
        // flag message.
        final double lastValue = FrameRateMonitor.scale * sl;
        if (FrameRateMonitor.disabled || FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
            return;
        }
        final double lastValue2 = this.lastValue;
        if (FrameRateMonitor.disabled) {
            return;
        }
        this.lastValue = lastValue;
        if (FrameRateMonitor.disabled || FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
            return;
        }
        // Example: a previous value of 5.0 and a current 5.3 give abs 0.3; a flag needs both the
        // current value below jitterLimit and abs below deltaLimit.
        final double abs = Math.abs(lastValue - lastValue2);
        if (FrameRateMonitor.disabled || FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
            return;
        }
        int n3;
        if (lastValue < FrameRateMonitor.jitterLimit && abs < FrameRateMonitor.deltaLimit) {
            if (FrameRateMonitor.disabled || FrameRateMonitor.disabled) {
                return;
            }
            n3 = FrameRateMonitor.thresholdHigh;
        }
        else {
            n3 = FrameRateMonitor.thresholdLow;
        }
        // thresholdHigh is restored to 1 and thresholdLow to 0, so this tests which branch above
        // was taken.
        if (n3 != 0) {
            this.flag(new StringBuilder(FrameRateMonitor.strings[FrameRateMonitor.msgIndexA]).append(lastValue).append(FrameRateMonitor.strings[FrameRateMonitor.msgIndexB]).append(abs).toString());
            // Punishment is checked right after each flag, against the base class's violation
            // count and its maximum.
            if (getViolations() > getMaxViolations()) {
                this.punish();
            }
            return;
        }
        else {
            // A window that does not match lowers the violation count by defaultValue rather than
            // resetting it.
            this.decreaseViolations(FrameRateMonitor.defaultValue);
            return;
        }
    }
    
    @Override
    public String getDescription() {
        // Returns the description text from the string table, or null while disabled.
        if (!FrameRateMonitor.disabled && !FrameRateMonitor.disabled) {
            return FrameRateMonitor.strings[FrameRateMonitor.titleIndex];
        }
        return null;
    }
    
    private static void initStrings() {
        if (FrameRateMonitor.disabled) {
            return;
        }
        if (FrameRateMonitor.disabled) {
            return;
        }
        // The table is built locally and assigned to the static field only after all four entries
        // are set.
        final String[] strings = new String[FrameRateMonitor.stringCount];
        strings[FrameRateMonitor.zeroIndex] = StringDecoder.decode("\u89ff", FrameRateMonitor.stringKeyA);
        strings[FrameRateMonitor.stringIndexB] = StringDecoder.decode("\u920f\ud1f5\u9229\u9391\u9227\ud1ee\u926c\u9394\u9223\ud1ef\u926c\u9393\u9239\ud1e9\u9223\u9391\u9220\ud1f4\u922f\u9399\u9229\ud1ef\u926c\u939f\u9225\ud1ee\u9238\u9393\u9227\ud1f8\u923f", FrameRateMonitor.stringKeyB);
        strings[FrameRateMonitor.stringIndexC] = StringDecoder.decode("\u5d10\u1ee3\u5d36\u5c9c\u5d31\u1ef7\u5d27\u5cdd\u5d35\u1ef3\u5d31\u5c94\u5d22\u1efc\u5d20\u5c98\u5d79\u1eb2", FrameRateMonitor.stringKeyC);
        strings[FrameRateMonitor.stringIndexE] = StringDecoder.decode("\u1351\u50c4\u1314\u12a3\u1305\u50c1\u134b\u12ef", FrameRateMonitor.stringKeyD);
        FrameRateMonitor.strings = strings;
    }
    
    /**
     * Registers the check with the base class under the name from the string table, in the packet
     * category with medium priority and 2.0f, then sizes the sample window by capacity; it relies
     * on the static initializer having filled strings.
     */
    public FrameRateMonitor(final CheckContext context) {
        super(context, Category.PACKET, FrameRateMonitor.strings[FrameRateMonitor.nameIndex], Priority.MEDIUM, 2.0f);
        this.samples = new TimingWindow(FrameRateMonitor.capacity);
    }
}
