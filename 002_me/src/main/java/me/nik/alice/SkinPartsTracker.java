/*
 * Checks client settings packets for a change in displayed skin parts made soon after the previous
 * change while the player moves fast horizontally. Each change reads the elapsed time since the
 * last change and the movement tracker's horizontal delta. A change inside timeWindow at a speed
 * above speedThreshold raises the buffer with a message and flags once the buffer passes its
 * maximum, and any other change lowers the buffer. The static block at the end fills strings
 * through initStrings, and both the constructor and getDescription read from that table.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.wrappers.WrapperPlayClientSettings;

public class SkinPartsTracker extends Check {

    /**
     * strings[offsetIndex] is already filled here, because class initialization runs the static
     * block before any constructor.
     */
    public SkinPartsTracker(CheckContext user) {
        super(user, Category.PACKET, strings[offsetIndex], Priority.MISC, minimumInterval);
    }

    private static float minimumInterval = Float.intBitsToFloat((1028 >>> 140 | 1028 << -140) & ~0);
    private static int offsetIndex = (0 >>> 27 | 0 << ~27 + 1) & ~0;
    private static String[] strings;
    public static boolean disabled;
    public static boolean throttled;
    public static int stateFlag;
    private static int stringTableSize = 4194304 >>> 212 | 4194304 << ~212 + 1;
    private static int zeroIndex = Integer.reverse(0);
    private static int pendingDelta = Integer.reverse(Integer.MIN_VALUE);
    private static int prefixIndex = 32 >>> 229 | 32 << ~229 + 1;
    private static int unitLabelKey = (176764677 >>> 35 | 176764677 << -35) & ~0;
    private static int valueIndex = (4194304 >>> 245 | 4194304 << ~245 + 1) & ~0;
    private static int valueLabelKey = Integer.reverse(381213356);
    private static int lastLabelIndex = (3 >>> 0 | 3 << ~0 + 1) & ~0;
    private static int footerLabelKey = Integer.reverse(1774686556);

    /**
     * Fills four slots of a table sized stringTableSize, each from UL with its own key field. The
     * key fields must already hold their values, which the placement of the static block
     * guarantees. When disabled is set it returns at once and strings stays null.
     */
    private static void initStrings() {
        if (disabled) return;
        String[] stringTable = new String[SkinPartsTracker.stringTableSize];
        stringTable[SkinPartsTracker.zeroIndex] = MicrometerMetricsTracker$h5.UL("", SkinPartsTracker.skinPartsLabelKey);
        stringTable[SkinPartsTracker.prefixIndex] = MicrometerMetricsTracker$h5.UL("", SkinPartsTracker.unitLabelKey);
        stringTable[SkinPartsTracker.valueIndex] = MicrometerMetricsTracker$h5.UL("", SkinPartsTracker.valueLabelKey);
        stringTable[SkinPartsTracker.lastLabelIndex] = MicrometerMetricsTracker$h5.UL("", SkinPartsTracker.footerLabelKey);
        SkinPartsTracker.strings = stringTable;
    }

    private static int defaultTimeDelta = 0 >>> 211 | 0 << -211;
    private static int messageIndex = Integer.reverse(1073741824);
    private static int separatorIndex = (12288 >>> 44 | 12288 << ~44 + 1) & ~0;
    private static double defaultDistance = Double.longBitsToDouble(Long.reverse(6140L));
    private static long timeWindow = Long.reverse(2738188573441261568L);
    private static double speedThreshold = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
    private static int initialSkinParts = Integer.reverse(-1);
    /**
     * Starts at initialSkinParts, so the first settings packet is compared against that value, and
     * a first packet carrying the same value counts as unchanged.
     */
    private int lastSkinParts = initialSkinParts;

    /**
     * Timestamp of the last packet whose skin parts differed from the stored value. It starts at
     * zero before any change is seen.
     */
    private long lastTimestamp;
    private static int skinPartsLabelKey = Integer.reverse(-638797806);
    private static int nameIndex = (65536 >>> 48 | 65536 << ~48 + 1) & ~0;

    /**
     * Packets other than client settings fall through to the final return, and a settings packet
     * with unchanged skin parts leaves the buffer and timestamp untouched.
     */
    @Override
    public void tick(PacketFilter event) {
        if (disabled) return;
        if (!disabled) {

            if (disabled) return;
            // settings
            if (event.isSettings()) {
                if (disabled) return;
                WrapperPlayClientSettings settings = new WrapperPlayClientSettings(event.getPacket());
                int skinPartsValue = settings.getDisplayedSkinParts();
                if (!disabled) {
                    int lastVal;
                    if (!disabled) {
                        lastVal = this.lastSkinParts;
                        if (!disabled) {
                            this.lastSkinParts = skinPartsValue;
                            if (!disabled) {
                                if (lastVal == skinPartsValue) {
                                    if (disabled) return;
                                    return;
                                }
                                else {
                                    if (disabled) return;
                                    if (!disabled) {
                                        // The old timestamp is copied out before it is
                                        // overwritten, so the elapsed time measures the gap from
                                        // the previous change to now rather than zero.
                                        long lastUpdate = this.lastTimestamp;

                                        this.lastTimestamp = event.getTimeStamp();
                                        if (!disabled) {
                                            long timeLasted = TimeUtil.elapsed(lastUpdate);
                                            if (disabled) return;
                                            if (disabled) return;
                                            double distance = context.getMovementTracker().getDeltaXZ();
                                            if (disabled) return;
                                            int rating = defaultTimeDelta;
                                            // rating stays at defaultTimeDelta unless both tests
                                            // pass, and only then does it take pendingDelta. For
                                            // example, a toggle within the window while walking
                                            // slowly keeps rating at zero and decays the buffer by
                                            // defaultDistance.
                                            if (timeLasted <= timeWindow) {
                                                if (disabled) return;
                                                if (disabled) return;
                                                if (distance > speedThreshold) {
                                                    if (disabled) return;
                                                    if (disabled) return;
                                                    rating = pendingDelta;
                                                    if (throttled) {
                                                        throw null;
                                                    }
                                                }
                                            }

                                            if (rating != 0) {
                                                // The message records the elapsed time and the
                                                // horizontal distance that triggered the increase.
                                                String message = strings[messageIndex] + timeLasted + strings[separatorIndex] + distance;
                                                increaseBuffer(message);

                                                // Flagging waits until the buffer exceeds its
                                                // maximum, so a single quick toggle flags only when
                                                // earlier increases have already pushed the buffer
                                                // near that limit.
                                                if (getBuffer() > getMaxBuffer()) {
                                                    flag();
                                                }
                                            } else decreaseBuffer(defaultDistance);
                                        } else return;

                                    } else return;


                                }
                            } else return;


                        } else return;


                    } else return;

                } else return;


            }
            return;

        } else return;
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        if (!disabled) {
            return strings[nameIndex];
        }

        return null;
    }
    static {
        // Static initializers run in textual order, and this block sits after every field
        // declaration so that the index and key fields are set before initStrings reads them.
        initStrings();
    }
}
