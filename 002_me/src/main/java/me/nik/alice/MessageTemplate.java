/*
 * Holds seven long and two double values fixed at construction, and toString renders them by
 * filling the Messages.TEMPLATE text, replacing one placeholder token per value. The tokens live
 * in a static array built once at class load. The static block first computes eleven integer keys
 * and then calls initStrings, which passes each key with an empty string to UL to produce the
 * matching token. Both constructor and initializer read the shared static flowState, and debugMode
 * gates every path.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class MessageTemplate {
    private final long sequence, limit, offset, width, height, depth, extra;
    private final double ratio, scale;

    /**
     * Argument order differs from field order: ratio and scale come second and third, and offset
     * precedes limit. Both are long, so swapping them still compiles.
     */
    public MessageTemplate(long sequence, double ratio, double scale, long offset, long limit, long width, long height, long depth, long extra) {
        // flowState is read once, before any field is assigned.
        int state = flowState;
        this.sequence = sequence;
        this.ratio = ratio;
        this.scale = scale;
        this.offset = offset;

        this.limit = limit;

        // Control-flow guard: states 1 to 21 never return.
        if (state >= 1 && state <= 21) {
            while (true) {
            }
        }

        this.width = width;
        this.height = height;
        this.depth = depth;
        this.extra = extra;

    }

    @Override
    public String toString() {
        // With debugMode set the method returns null, so callers must handle a null result.
        if (debugMode || debugMode) return null;
        // Each replace swaps every occurrence of one token. The prefix goes in first, so any token
        // text inside it is also replaced by the later calls. Ratio is followed by strings[3]; for
        // example ratio 0.5 with suffix S gives "0.5S".
        String chatRepDirectionText = Messages.TEMPLATE.getMessage().replace(strings[0], Messages.PREFIX.getMessage()


            ).replace(strings[1], String.valueOf(sequence)


            ).replace(strings[2], new StringBuilder().append(ratio).append(strings[3]).toString()


            ).replace(strings[4], String.valueOf(scale)


            ).replace(strings[5], String.valueOf(offset)


            ).replace(strings[6], String.valueOf(limit)


            ).replace(strings[0x7], String.valueOf(width)


            ).replace(strings[8], String.valueOf(height)


            ).replace(strings[0x9], String.valueOf(depth)


            ).replace(strings[0xA], String.valueOf(extra)


            );

        return chatRepDirectionText;
    }

    /**
     * Index 0 is the prefix token and index 3 the ratio suffix. The other indexes map in order to
     * sequence, ratio, scale, offset, limit, width, height, depth and extra.
     */
    private static String[] strings;
    private static int valueTokenKey, sequenceTokenKey, ratioTokenKey, ratioSuffixKey, scaleTokenKey, offsetTokenKey;
    private static int limitTokenKey, widthTokenKey, heightTokenKey, depthTokenKey, extraTokenKey;
    public static boolean debugMode;
    public static int flowState;
    static {
        // Java masks int shift distances to five bits, so >>>140 and <<-140 act as >>>12 and <<20,
        // a right rotation by 12. The & ~0 leaves the value unchanged.
        valueTokenKey = (1951675907 >>> 140 | 1951675907 << -140) & ~0;
        sequenceTokenKey = (-22223329 >>> 226 | -22223329 << -226) & ~0;
        // Integer.reverse mirrors the bit order, so each key is a constant fixed at class load.
        ratioTokenKey = Integer.reverse(490337254);
        ratioSuffixKey = Integer.reverse(-464459487);
        scaleTokenKey = Integer.reverse(-1444514293);
        offsetTokenKey = Integer.reverse(760505031);
        limitTokenKey = Integer.reverse(-52476791);
        widthTokenKey = Integer.reverse(-937626090);
        // With 156 and -156 masked to 28 and 4, this is a left rotation by 4.
        heightTokenKey = 1725218009 >>> 156 | 1725218009 << -156;
        depthTokenKey = Integer.reverse(-1399087146);
        extraTokenKey = Integer.reverse(-433145384);
        // This call must come after the key assignments, because initStrings reads them.
        initStrings();
    }

    private static void initStrings() {
        {
            if (!debugMode) {
                int i = flowState;
                if (!debugMode) {
                    // If debugMode is true at class load, strings stays null. toString returns
                    // early in that case, so the array is never indexed.
                    strings = new String[11];
                    strings[0] = MicrometerMetricsTracker$h5.UL("", valueTokenKey);
                    strings[1] = MicrometerMetricsTracker$h5.UL("", sequenceTokenKey);
                    strings[2] = MicrometerMetricsTracker$h5.UL("", ratioTokenKey);
                    strings[3] = MicrometerMetricsTracker$h5.UL("", ratioSuffixKey);
                    strings[4] = MicrometerMetricsTracker$h5.UL("", scaleTokenKey);
                    strings[5] = MicrometerMetricsTracker$h5.UL("", offsetTokenKey);
                    strings[6] = MicrometerMetricsTracker$h5.UL("", limitTokenKey);
                    strings[7] = MicrometerMetricsTracker$h5.UL("", widthTokenKey);
                    strings[8] = MicrometerMetricsTracker$h5.UL("", heightTokenKey);
                    strings[9] = MicrometerMetricsTracker$h5.UL("", depthTokenKey);
                    strings[10] = MicrometerMetricsTracker$h5.UL("", extraTokenKey);
                }
                {
                    if (!debugMode) {
                        // With flowState 0, the method returns right after filling the array.
                        if (i == 0) {
                            if (!debugMode) {
                                return;
                            }
                        } else {
                            if (!debugMode) {
                                // Control-flow guard: states 1 and 2 never return.
                                switch (i) {

                                    case 0:
                                        break;
                                    case 1:
                                        if (debugMode) return;
                                        break;
                                    case 2:
                                        if (debugMode) return;
                                        break;

                                    // Any state outside 0 to 2 returns with the array already
                                    // filled.
                                    default:
                                        return;
                                }
                                while (!debugMode) {
                                    if (debugMode) return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
