/*
 * Implements a movement check that, on every look or position-look packet, compares two values
 * taken from the context's bounds object and flags when they differ by more than a fixed threshold
 * or either is NaN. Its name, description and flag-message pieces are read by fixed index from a
 * static string array, which is filled once during class initialization through keyed lookups. The
 * static disabled switch skips that fill, stops tick processing and makes getDescription return
 * null.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

@MarkerAnnotation
public class DistanceReporter extends Check {

    /**
     * Each index here and below is computed once at class load and must be below nameCount, or
     * reading names throws ArrayIndexOutOfBoundsException.
     */
    private static int separatorIndex = (12 >>> 34 | 12 << ~34 + 1) & ~0;

	private static int labelIndex = Integer.reverse(1073741824);

	private static int lookupIndex = 4194304 >>> 214 | 4194304 << ~214 + 1;

    private static int superIndex = Integer.reverse(0);

    private static String[] names;

    /**
     * Largest difference, as measured by TimeUtil.difference, that tick tolerates; it is rebuilt
     * from a fixed bit pattern at class load.
     */
    private static double threshold = Double.longBitsToDouble(Long.reverse(6456360425798348796L));
    private static int firstIndex = Integer.reverse(0);
    private static int valueIndex = 2 >>> 97 | 2 << ~97 + 1;
    private static int nameIndexA = 536870912 >>> 252 | 536870912 << -252;

    private static int nameIndexC = 1536 >>> 9 | 1536 << ~9 + 1;

    private static int nameCount = (131072 >>> 239 | 131072 << ~239 + 1) & ~0;

    /**
     * One key per slot that initNames fills, passed to the lookup together with an empty string.
     */
    private static int keyA = Integer.reverse(2040741063);
    private static int keyB = Integer.reverse(231855928);
    private static int keyC = -1620865987 >>> 183 | -1620865987 << -183;
    private static int keyD = (1843603908 >>> 45 | 1843603908 << ~45 + 1) & ~0;

    public static int mode;
    public static boolean disabled;
    public static boolean flagB;

    static {
        // Runs during class initialization, before any constructor, so names is already set when
        // the super call reads it.
        initNames();
    }

    public DistanceReporter(CheckContext context) {
        super(context, Category.MOVEMENT, DistanceReporter.names[superIndex], Priority.DEFAULT);
    }

    private static void initNames() {
        if (DistanceReporter.disabled) return;
        final String[] names = new String[DistanceReporter.nameCount];
        // Only four slots receive a string; any other slot in the array stays null.
        names[DistanceReporter.firstIndex] = MicrometerMetricsTracker$h5.UL("", DistanceReporter.keyA);
        names[DistanceReporter.valueIndex] = MicrometerMetricsTracker$h5.UL("", DistanceReporter.keyB);
        names[DistanceReporter.nameIndexA] = MicrometerMetricsTracker$h5.UL("", DistanceReporter.keyC);
        names[DistanceReporter.nameIndexC] = MicrometerMetricsTracker$h5.UL("", DistanceReporter.keyD);
        // The static field is assigned only after every slot has been filled, so readers never see
        // a partly built array.
        DistanceReporter.names = names;
    }

    @Override
    public void tick(PacketFilter packetFilter) {
        if (DistanceReporter.disabled) return;
        final boolean hasPacket = packetFilter.isLookOrPositionLook();
        if (!hasPacket) return;
        // Exempt movement and bounds that are not yet ready end the tick early, so no comparison
        // is made on incomplete data.
        if (context.getMoveCheck().isExempt()) return;
        final Bounds bounds = context.getRules().getCheck();
        if (!bounds.isReady()) return;
        final double first = bounds.getCachedValue();
        final double second = bounds.getBaseline();
        // Flags when the two values are too far apart or either is not a number.
        if (TimeUtil.difference(first, second) > threshold || Double.isNaN(first) || Double.isNaN(second)) {
            // The message is the label, then first, the separator, then second; the explicit NaN
            // tests are needed because a greater-than comparison involving NaN is always false.
            flag(new StringBuilder(DistanceReporter.names[DistanceReporter.labelIndex]).append(first).append(DistanceReporter.names[DistanceReporter.separatorIndex]).append(second).toString());
        }
    }

    @Override
    public String getDescription() {
        // Returns null while disabled; otherwise returns the description string stored at
        // lookupIndex.
        return (DistanceReporter.disabled || DistanceReporter.disabled) ? null : DistanceReporter.names[DistanceReporter.lookupIndex];
    }

}
