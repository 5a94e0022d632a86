/*
 * A movement check that looks at each position or move packet. It passes the packet through a
 * chain of conditions on the context's movement tracker and packet log. When all of them hold, and
 * isActive2 is true with a ratio below maxValue, it flags with a message built from the ratio and
 * the last vertical delta. The check's name, description and message parts come from a static
 * string table that loadStrings fills once at class load, so the table is in place before any
 * constructor reads it. The shared static flags disabled, verbose and state can end any method
 * early, stall it, or make it throw.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class SafeTask extends Check
{

    private static int slotF = Integer.reverse(109945578);
    private static int slotE = Integer.reverse(1526239385);
    private static int slotA = 2 >>> 97 | 2 << -97;
    private static int keyIndex = 2048 >>> 138 | 2048 << -138;
    private static int slotC = 933845164 >>> 231 | 933845164 << -231;
    private static int slotD = Integer.reverse(1073741824);
    private static int tableSize = Integer.reverse(-1610612736);
    private static int fallbackIndex = Integer.reverse(-2147483648);
    private static int separatorIndex = Integer.reverse(-1073741824);
    private static int firstIndex = Integer.reverse(0);
    private static int minCount = Integer.reverse(671088640);
    private static int minRate = -1610612736 >>> 155 | -1610612736 << -155;
    private static int defaultIndex = Integer.reverse(0 >>> 141 | 0 << -141);
    private static int textIndex = 67108864 >>> 58 | 67108864 << -58;
    private static int suffixIndex = Integer.reverse(536870912);
    private static int slotG = Integer.reverse(-1014459204);
    private static int slotH = 33554432 >>> 151 | 33554432 << -151;
    private static int slotB = Integer.reverse(-1073741824);
    private static double defaultRatio = Double.longBitsToDouble(Long.reverse(25275358204L));
    private static double maxValue = Double.longBitsToDouble(Long.reverse(25275358204L));
    private static int nameIndex = Integer.reverse(0 >>> 233 | 0 << -233);
    private static int trackId = 564797982 >>> 196 | 564797982 << -196;
    private static int minLimit = Integer.reverse(671088640);
    public static boolean disabled;
    public static boolean verbose;
    public static int state;

    /**
     * Only loadStrings assigns this table. Positions come from the static int fields, and any slot
     * it never writes stays null.
     */
    private static String[] stringTable;

    static
    {
        // Class initialisation runs this once before any constructor, so the super call below can
        // read the name from the table.
        loadStrings();
    }

    private static void loadStrings()
    {
        if (disabled) return;
        int stage = state;
        if (disabled) return;
        // The array has tableSize slots. The five writes below fill only the slots named by their
        // index fields.
        String[] table = new String[tableSize];
        table[firstIndex] = MicrometerMetricsTracker$h5.UL("", slotF);
        table[slotA] = MicrometerMetricsTracker$h5.UL("", trackId);
        table[slotD] = MicrometerMetricsTracker$h5.UL("", slotC);
        table[slotB] = MicrometerMetricsTracker$h5.UL("", slotG);
        table[slotH] = MicrometerMetricsTracker$h5.UL("", slotE);
        // The field is assigned only after all five entries are written.
        stringTable = table;
        if (disabled) return;

        if (stage >= 1 && stage <= 3)
        {
            // Spins until disabled for states 1 to 3.
            while (true)
            {
                if (disabled) return;
            }
        }
    }

    public SafeTask(CheckContext profile)
    {
        // nameIndex and firstIndex both come out as zero, because shifting or reversing zero gives
        // zero. So the check's name is the entry written with slotF.
        super(profile, Category.MOVEMENT, stringTable[nameIndex], Priority.PRIMARY);
        int stage = state;
        if (stage >= 1 && stage <= 3)
        {
            // Never returns for states 1 to 3.
            while (true)
            {
            }
        }
    }

    @Override
    public String getDescription()
    {
        // Once disabled is set, this returns null instead of the table text.
        if (disabled) return null;
        if (disabled) return null;
        return stringTable[textIndex];
    }

    @Override
    public void tick(PacketFilter packet)
    {
        if (disabled) return;
        if (disabled) return;
        // state is read once here, so the stage test further down uses its value from when the
        // method began.
        int stage = state;
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        if (disabled) return;
        // Every packet that is not a position or move leaves here without a flag.
        if (!packet.isPositionOrMove()) return;
        if (disabled) return;
        if (disabled) return;
        // Five gates must all pass: not in liquid, under-block ticks at least minCount, latency
        // window closed, tracker not active, and level at least minLimit. If any one fails, the
        // method returns without a flag.
        if (!context.getMovementTracker().isInLiquid())
        {
            if (disabled) return;
            if (disabled) return;
            if (context.getMovementTracker().getUnderBlockTicks() >= minCount)
            {
                if (disabled) return;
                if (disabled) return;
                if (!context.getPacketLog().isLatencyWindowOpen())
                {
                    if (disabled) return;
                    if (disabled) return;
                    if (!context.getMovementTracker().isActive())
                    {
                        if (disabled) return;
                        if (disabled) return;
                        if (context.getMovementTracker().getLevel() >= minLimit)
                        {
                            if (disabled) return;
                            if (disabled) return;
                            if (stage >= 1 && stage <= 23)
                            {
                                // Never returns for states 1 to 23.
                                while (true)
                                {
                                }
                            }
                            if (disabled) return;
                            if (disabled) return;
                            // If climb ticks are below minRate, control skips this block and the
                            // method ends without a flag.
                            if (context.getMovementTracker().getClimbTicks() >= minRate)
                            {
                                if (disabled) return;
                                if (disabled) return;
                                MovementTracker data = context.getMovementTracker();
                                double yDelta = data.getRatio();
                                if (disabled) return;
                                if (disabled) return;
                                double capacity2 = data.getLastDeltaY();
                                if (disabled) return;
                                if (disabled) return;
                                double divisor = defaultRatio;
                                if (disabled) return;
                                if (disabled) return;
                                int messageIndex;

                                // messageIndex gets fallbackIndex only when isActive2 is true and
                                // the ratio is below maxValue. Every other case gets defaultIndex.
                                if (data.isActive2())
                                {
                                    if (disabled) return;
                                    if (disabled) return;
                                    if (yDelta < maxValue)
                                    {
                                        if (disabled) return;
                                        if (disabled) return;
                                        messageIndex = fallbackIndex;
                                        // With verbose set, this path throws a
                                        // NullPointerException before any message is built.
                                        if (verbose) throw null;
                                    }
                                    else
                                    {
                                        messageIndex = defaultIndex;
                                    }
                                }
                                else
                                {
                                    messageIndex = defaultIndex;
                                }

                                // defaultIndex is zero for the same reason as nameIndex. So only
                                // the fallbackIndex path can reach flag, and only if that index is
                                // nonzero.
                                if (messageIndex != 0)
                                {
                                    // Three table strings are placed around the two numbers. For
                                    // example, ratio 0.5 and last delta -0.1 give the key text,
                                    // then 0.5, the separator, -0.1 and the suffix.
                                    String message = new StringBuilder(stringTable[keyIndex]).append(yDelta).append(stringTable[separatorIndex]).append(capacity2).append(stringTable[suffixIndex]).toString();
                                    flag(message);
                                }
                                // Once the climb-tick test passes, the method returns here whether
                                // or not it flagged.
                                return;
                            }
                            if (disabled) return;
                            if (disabled) return;
                        }
                    }
                }
            }
        }
    }
}
