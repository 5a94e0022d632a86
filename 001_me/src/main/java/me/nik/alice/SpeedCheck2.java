/*
 * Times the gaps between arm-swing packets and keeps them in a sample window. Each time the window
 * says it is ready, the code takes the window's average, measures how far it moved since the last
 * ready window, and compares that move with the one before it. Once the player has existed past a
 * tick threshold, a nearly constant rate of change raises the buffer and may flag. Any other
 * result decays the buffer. lastTimeStamp, lastAverage and lastDelta carry state between calls,
 * and the static block fills the string table before any constructor reads it.
 */
package me.nik.alice;

public class SpeedCheck2 extends BaseAbility
{

    private final TimingWindow samples;
    private long lastTimeStamp;
    private double lastAverage;
    private double lastDelta;

    @Override
    public void handleChat(final PacketFilter event) {
        if (SpeedCheck2.disabled) {
            return;
        }
        if (!event.isArmAnimation() || this.context.getMoveCheck().isExempt() || this.context.getEventLog().isDigging()) {
            return;
        }
        final long timeStamp = event.getTimeStamp();
        // On the first event lastTimeStamp is still 0, so the gap equals the whole timestamp. That
        // is usually above sampleResetGap, so the window clears.
        final long deltaTime = timeStamp - this.lastTimeStamp;
        this.lastTimeStamp = timeStamp;
        // Repeated or backwards timestamps are skipped, but lastTimeStamp has already moved to
        // them.
        if (deltaTime <= 0L) {
            return;
        }
        // A long gap between events starts a fresh sample window
        if (deltaTime > SpeedCheck2.sampleResetGap) {
            this.samples.clear();
        }
        this.samples.add(Long.valueOf(deltaTime));
        // Nothing is judged until samples.shouldEvict() returns true.
        if (!this.samples.shouldEvict()) {
            return;
        }
        final double scaledAverage = TimeUtil.getAverage(this.samples);
        final double lastScaledAverage = this.lastAverage;
        this.lastAverage = scaledAverage;
        // The first ready window is compared against a starting average of 0.
        final double averageDelta = Math.abs(scaledAverage - lastScaledAverage);
        final double lastDelta = this.lastDelta;
        this.lastDelta = averageDelta;
        // Example: averages 50, 52 and 54.3 give moves of 2 and 2.3, so variation is 0.3. That is
        // below 0.5, which counts as suspicious.
        final double variation = Math.abs(averageDelta - lastDelta);
        final long elapsedTicks = this.context.getListener().getTicksExisted();
        final boolean suspicious;
        // Both conditions must hold. The player must have existed for more than lagThreshold (7)
        // ticks.
        if (variation < SpeedCheck2.deviationThreshold && elapsedTicks > SpeedCheck2.lagThreshold) {
            suspicious = true;
            if (SpeedCheck2.failFast) {
                throw null;
            }
        } else {
            suspicious = false;
        }
        if (suspicious) {
            // The debug text is the third table string followed by the variation value.
            this.increaseBuffer(SpeedCheck2.strings12[SpeedCheck2.debugIndex].concat(String.valueOf(variation)));
            if (this.getBuffer() > this.getMaxBuffer()) {
                this.flag();
            }
        } else {
            // Each non-suspicious window lowers the buffer by 0.75.
            this.decreaseBuffer(SpeedCheck2.decayAmount);
        }
    }

    @Override
    public String getDescription() {
        if (SpeedCheck2.disabled) {
            return null;
        }
        return SpeedCheck2.strings12[SpeedCheck2.titleIndex];
    }

    public SpeedCheck2(final CheckContext context) {
        super(context, Category.PACKET, SpeedCheck2.strings12[SpeedCheck2.nameIndex], Priority.DEFAULT, 2.0f);
        this.samples = new TimingWindow(SpeedCheck2.sampleCapacity);
    }

    public static int startState;
    public static boolean failFast;
    public static boolean disabled;

    private static int nameIndex;
    private static int titleIndex;
    private static int debugIndex;
    private static String[] strings12;
    private static int stringCount;
    private static double decayAmount;
    private static double deviationThreshold;
    private static long lagThreshold;
    private static int sampleCapacity;
    private static int thirdStringCode;
    private static int secondStringCode;
    private static int encodedValue;
    private static long sampleResetGap;
    static {
        SpeedCheck2.nameIndex = 0;
        SpeedCheck2.titleIndex = 1;
        SpeedCheck2.debugIndex = 2;
        SpeedCheck2.sampleCapacity = 20;
        SpeedCheck2.sampleResetGap = 10000L;
        SpeedCheck2.lagThreshold = 7L;
        SpeedCheck2.deviationThreshold = 0.5;
        SpeedCheck2.stringCount = 3;
        SpeedCheck2.decayAmount = 0.75;
        SpeedCheck2.encodedValue = Integer.reverse(-1427448366);
        SpeedCheck2.secondStringCode = Integer.reverse(1827917279);
        SpeedCheck2.thirdStringCode = Integer.rotateRight(768431021, 3);
        initStrings13();
    }

    private static void initStrings13() {
        if (SpeedCheck2.disabled) {
            return;
        }
        // The array size of 3 matches indices 0 to 2 used below.
        SpeedCheck2.strings12 = new String[SpeedCheck2.stringCount];
        SpeedCheck2.strings12[SpeedCheck2.nameIndex] = StringDecoder.decode("", SpeedCheck2.encodedValue);
        SpeedCheck2.strings12[SpeedCheck2.titleIndex] = StringDecoder.decode("", SpeedCheck2.secondStringCode);
        SpeedCheck2.strings12[SpeedCheck2.debugIndex] = StringDecoder.decode("", SpeedCheck2.thirdStringCode);
    }
}
