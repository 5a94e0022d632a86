/*
 * Measures the time between successive movement or look packets and flags when those gaps average
 * out small and steady. Each qualifying packet updates the stored timestamp and previous gap, and
 * may add the new gap to a shared sample window. Once the window reports it is ready, its average
 * and deviation are tested against the thresholds.
 */
package me.nik.alice;

public class LatencyMonitor extends BaseAbility {
    private static final long MIN_GAP = 5L;
    private static final double HIGH_THRESHOLD = 1.5D;
    private static final double LOW_THRESHOLD = 65.0D;
    private static final int SAMPLE_CAPACITY = 10;

    private static String[] strings;

    static {
        initStrings();
    }

    private final TimingWindow samples = new TimingWindow(SAMPLE_CAPACITY);

    /**
     * Starts at zero, so the first packet's gap equals its whole timestamp.
     */
    private long lastTimeStamp;

    /**
     * Holds the last gap even when it was not recorded, so a repeat is judged against the
     * immediately preceding packet.
     */
    private long previousValue;

    public LatencyMonitor(CheckContext ctx) {
        super(ctx, Category.LATENCY, strings[0], Priority.LOW);
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (!event.isPositionOrMove() && !event.isLookOrPositionLook()) {
            return;
        }

        long timeStamp = event.getTimeStamp();
        long lastTimeStamp = this.lastTimeStamp;
        this.lastTimeStamp = timeStamp;

        long gap = timeStamp - lastTimeStamp;
        long previousValue = this.previousValue;
        this.previousValue = gap;

        // Only record gaps above the minimum that differ from the previous one
        if (gap > MIN_GAP && gap != previousValue) {
            this.samples.add(Long.valueOf(gap));
        }

        if (!this.samples.shouldEvict()) {
            return;
        }

        double avg = TimeUtil.getAverage(this.samples);
        double stdDev = TimeUtil.getDeviation(this.samples);

        // Flags only when the average lies strictly between 0 and 1.5 and the deviation is below
        // 65.
        if (avg > 0.0D && avg < HIGH_THRESHOLD && stdDev < LOW_THRESHOLD) {
            String msg = new StringBuilder(strings[2]).append(avg).append(strings[3]).append(stdDev).toString();
            flag(msg);
        }
    }

    @Override
    public String getDescription() {
        return strings[1];
    }

    private static void initStrings() {
        String[] arrayOfString = new String[4];
        arrayOfString[0] = StringDecoder.decode("", Integer.reverse(641437159));
        arrayOfString[1] = StringDecoder.decode("", Integer.reverse(554931088));
        arrayOfString[2] = StringDecoder.decode("", Integer.rotateRight(-1237747910, 2));
        arrayOfString[3] = StringDecoder.decode("", Integer.reverse(284873673));
        strings = arrayOfString;
    }
}
