/*
 * Defines a MISC-category check whose tick ignores every packet, so it never flags and only
 * supplies a name and a description. Both strings are read by index from a static array that is
 * filled once during class initialization through keyed lookups. While the static disabled switch
 * is set, the fill is skipped and getDescription returns null.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class NoopCommand extends Check {

    public static boolean disabled;
    public static int mode;

    private static String[] names;

    /**
     * The constructor reads the name slot and getDescription reads the description slot; each
     * index is computed once at class load and must be below nameCount.
     */
    private static int nameIndex = 0 >>> 228 | 0 << ~228 + 1;
    private static int lookupIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int nameCount = Integer.reverse(1073741824);
    private static int nameIndexZero = 0 >>> 81 | 0 << ~81 + 1;
    private static int nameIndexE = Integer.reverse(Integer.MIN_VALUE);
    private static int keyB = (-776152309 >>> 187 | -776152309 << ~187 + 1) & ~0;
    private static int keyF = Integer.reverse(44837114);

    static {
        // Fills names before any constructor can read it.
        initNames();
    }

    public NoopCommand(final CheckContext context) {
        super(context, Category.MISC, NoopCommand.names[nameIndex], Priority.DEFAULT);
    }

    @Override
    public void tick(final PacketFilter packetFilter) {
        // This check does no packet processing.
    }

    @Override
    public String getDescription() {
        // Returns null while disabled; otherwise returns the string stored at lookupIndex.
        return (NoopCommand.disabled || NoopCommand.disabled) ? null : NoopCommand.names[NoopCommand.lookupIndex];
    }

    private static void initNames() {
        if (NoopCommand.disabled) return;
        // The array gets nameCount slots, but only the two indexed slots below receive strings.
        final String[] names = new String[NoopCommand.nameCount];
        names[NoopCommand.nameIndexZero] = MicrometerMetricsTracker$h5.UL("", NoopCommand.keyB);
        names[NoopCommand.nameIndexE] = MicrometerMetricsTracker$h5.UL("", NoopCommand.keyF);
        NoopCommand.names = names;
    }

}
