/*
 * Counts release-use-item block-dig packets that arrive in a row and feeds the result into the
 * inherited buffer. From the third such packet in a row, each one raises the buffer and flags once
 * it passes the maximum; earlier ones lower it. A packet that is not a block dig resets the run.
 * The static string table supplies the constructor's name argument, the description and the debug
 * prefix.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;

import me.nik.alice.wrappers.WrapperPlayClientBlockDig;

public class FastUseCheck extends Check {

    public FastUseCheck(CheckContext ctx) {
        super(ctx, Category.FASTUSE, strings[nameIndex], Priority.INVALID, 1.0F);
    }

    private int count;
    private static String[] strings;
    private static int keyIndex = 1;
    private static int countStep = 1;
    private static int threshold = 2;
    private static int messageIndex = 2;
    private static int resetValue = 0;
    private static int arraySize = 3;
    private static int indexA = 0;
    private static int stringSeedA = Integer.reverse(1817840470);
    private static int indexB = 1;
    private static int stringSeedB = Integer.reverse(51782749);
    private static int indexC = 2;
    private static int stringSeedC = Integer.reverse(464643889);
    private static int nameIndex = 0;

    static {
        // The block comes after the field initializers, so arraySize and the index and seed fields
        // already hold their values here; placed above them, they would still be zero.
        initStrings();
    }

    @Override
    public String getDescription() {
        return strings[keyIndex];
    }

    @Override
    public void tick(PacketFilter filter) {
        if (filter.isBlockDig()) {
            PacketContainer packet = filter.getPacket();
            WrapperPlayClientBlockDig digPacket = new WrapperPlayClientBlockDig(packet);

            if (digPacket.getStatus() == EnumWrappers.PlayerDigType.RELEASE_USE_ITEM) {
                // the threshold is checked against the count before this packet
                int previous = count;
                count = previous + countStep;

                // With threshold 2, the first two releases in a run see previous values 0 and 1
                // and lower the buffer; the third sees 2, so count becomes 3 and the debug text
                // ends in 3.
                if (previous >= threshold) {
                    debug(strings[messageIndex] + count);

                    if (increaseBuffer() > getMaxBuffer()) {
                        flag();
                    }
                } else {
                    decreaseBuffer();
                }
            }
        } else {
            // Dig packets with any other status leave count unchanged, so only a non-dig packet
            // ends a run.
            count = resetValue;
        }
    }

    // Builds the check's string table: name, description and debug prefix.
    private static void initStrings() {
        strings = new String[arraySize];
        strings[indexA] = MicrometerMetricsTracker$h5.UL("", stringSeedA);
        strings[indexB] = MicrometerMetricsTracker$h5.UL("", stringSeedB);
        strings[indexC] = MicrometerMetricsTracker$h5.UL("", stringSeedC);
    }

}
