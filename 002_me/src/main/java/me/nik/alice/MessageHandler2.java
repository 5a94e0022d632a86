/*
 * Registers a packet-category check that inspects nothing, since its tick is empty, so it only
 * supplies a name and a description. The static block sets slot indices and keys and then calls
 * initStrings, which fills decodedStrings through MicrometerMetricsTracker$h5.UL. The constructor
 * and getDescription both read from that table.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class MessageHandler2 extends Check {

    public static int spare;
    public static boolean disabled;
    /**
     * Filled once by initStrings during class initialization, and left null whenever initStrings
     * returns early.
     */
    private static String[] decodedStrings;

    private static int superSlot;
    private static int firstSlot;
    private static int secondSlot;
    private static int stringSlot;
    private static int tableSize = Integer.reverse(1073741824);
    private static int firstKey;
    private static int secondKey;


    static {
        superSlot = (0 >>> 139) | (0 << 139);
        stringSlot = Integer.reverse(Integer.MIN_VALUE);firstSlot = (0 >>> 225) | (0 << (-225));
        firstKey = (-1508245213 >>> 189) | (-1508245213 << (-189));
        secondSlot = Integer.reverse(Integer.MIN_VALUE);
        secondKey = Integer.reverse(-755856885);
        // Must run last, after every slot and key above is assigned, because initStrings reads
        // them.
        initStrings();
    }

    public MessageHandler2(CheckContext context) {
        super(context, Category.PACKET, decodedStrings[superSlot], Priority.PACKET);
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }

        String[] values = new String[tableSize];

        values[firstSlot] = MicrometerMetricsTracker$h5.UL("", firstKey);
        values[secondSlot] = MicrometerMetricsTracker$h5.UL("", secondKey);

        decodedStrings = values;
    }

    @Override
    public void tick(PacketFilter packet) {
        // This check does not inspect packets.
    }

    @Override
    public String getDescription() {
        return disabled ? null : decodedStrings[stringSlot];
    }
}
