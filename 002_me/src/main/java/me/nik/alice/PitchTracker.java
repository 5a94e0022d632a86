/*
 * Implements an aim check that, on each position-and-look packet, looks for a small absolute pitch
 * together with a large yaw change and a small previous pitch acceleration, and flags the player
 * when all three occur at once. All limits and table indices are static values fixed in the static
 * initializer, which then builds the message table through initMessages. The constructor and
 * getDescription read that table, so it must be filled before any instance exists. tick passes
 * through gates on packet type, exemption, horizontal speed and squared distance before it reads
 * the rotation values, then builds the flag message from those three readings.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class PitchTracker extends Check {
    private static int spareIndexE;
    private static int spareIndexX;
    /**
     * Value given to flag in tick when the pitch, yaw-delta and acceleration tests all pass.
     */
    private static int fallbackHeight;
    private static int spareIndexS;
    /**
     * Minimum horizontal speed for tick to continue; it is compared with a negated less-than, so a
     * speed equal to it passes.
     */
    private static double speedLimit;
    /**
     * Upper bound, exclusive, on the absolute pitch.
     */
    private static float pitchLimit;
    private static int messageCount;
    private static int nameKeyIndex;
    /**
     * When true, each method returns early; initMessages then exits before assigning, so messages
     * stays unset.
     */
    public static boolean disabled;
    private static int spareIndexY;
    private static int pitchMessageIndex;
    private static int spareIndexV;
    private static int defaultHeightIndex;
    /**
     * Used in tick as the exclusive lower bound on the yaw delta.
     */
    private static float heightThreshold;
    private static int spareIndexQ;
    private static int spareIndexM;
    private static int spareIndexC;
    /**
     * Used in tick as the inclusive upper bound on the previous pitch acceleration.
     */
    private static float yawThreshold;
    /**
     * Filled by initMessages with messageCount slots; nameKeyIndex, nameIndex, pitchMessageKey,
     * pitchMessageIndex and yawMessageIndex select entries from it.
     */
    private static String[] messages;
    public static boolean strict;
    private static int pitchMessageKey;
    private static int nameIndex;
    private static float reach;
    private static int yawMessageIndex;
    private static int spareIndexW;
    /**
     * Squared distance must be strictly above this for tick to continue.
     */
    private static double distanceLimit;
    private static int spareIndexB;
    public static int mode;

    @Override
    public String getDescription() {
        // Returns null while disabled; otherwise the table entry at nameIndex.
        if (PitchTracker.disabled) {
            return null;
        }
        return PitchTracker.messages[PitchTracker.nameIndex];
    }
    
    public PitchTracker(final CheckContext playerContext) {
        // Registers under the AIM category with COMBAT priority and passes reach as the last
        // argument; the name comes from the message table, so the static block must already have
        // run.
        super(playerContext, Category.AIM, PitchTracker.messages[PitchTracker.nameKeyIndex], Priority.COMBAT, PitchTracker.reach);
    }
    
    static {
        // Every value below is fixed once at class load; initMessages must come last because it
        // reads messageCount and the spare index fields assigned here.
        PitchTracker.reach = Float.intBitsToFloat(134016 >>> 243 | 134016 << -243);
        PitchTracker.nameKeyIndex = 0 >>> 193 | 0 << -193;
        PitchTracker.nameIndex = Integer.reverse(Integer.MIN_VALUE);
        PitchTracker.speedLimit = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
        PitchTracker.distanceLimit = Double.longBitsToDouble(Long.reverse(1020L));
        PitchTracker.pitchLimit = Float.intBitsToFloat(Integer.reverse(-1288490052));
        PitchTracker.heightThreshold = Float.intBitsToFloat(1932735311 >>> 102 | 1932735311 << -102);
        PitchTracker.yawThreshold = Float.intBitsToFloat(-536870905 >>> 69 | -536870905 << -69);
        PitchTracker.fallbackHeight = 33554432 >>> 249 | 33554432 << -249;
        PitchTracker.defaultHeightIndex = "".length() >>> 12 / (1 << 2) << (3 >> 1 ^ 0x3) & " ".length();
        PitchTracker.pitchMessageKey = (0x1000 >>> 11 ^ 0x1000 << -11);
        PitchTracker.pitchMessageIndex = Integer.reverse(-1073741824);
        PitchTracker.yawMessageIndex = Integer.reverse(536870912);
        PitchTracker.messageCount = Integer.reverse(-1610612736);
        PitchTracker.spareIndexM = " ".length() >>> 5 << 7 >>> 5 ^ "".length();
        PitchTracker.spareIndexS = Integer.reverse(-581318990);
        PitchTracker.spareIndexC = 8192 >>> 45 ^ 8192 << -45;
        PitchTracker.spareIndexV = Integer.reverse(-883433793);
        PitchTracker.spareIndexE = (8 >>> 226 | 8 << -226);
        PitchTracker.spareIndexW = Integer.reverse(-378117230);
        PitchTracker.spareIndexX = Integer.reverse(-1073741824);
        PitchTracker.spareIndexQ = (863292010 >>> 120 ^ 863292010 << -120);
        PitchTracker.spareIndexY = (16384 >>> 12 | 16384 << -12);
        PitchTracker.spareIndexB = -275425179 >>> 82 | -275425179 << -82;
        initMessages();
    }
    
    // Decodes the message table used for the name and the debug output
    private static void initMessages() {
        if (PitchTracker.disabled) {
            return;
        }
        // Sized by messageCount, so each spare index used below must lie in 0 to messageCount - 1,
        // or class initialization fails with ArrayIndexOutOfBoundsException.
        final String[] messages = new String[PitchTracker.messageCount];
        messages[PitchTracker.spareIndexM] = MicrometerMetricsTracker$h5.UL("", PitchTracker.spareIndexS);
        messages[PitchTracker.spareIndexC] = MicrometerMetricsTracker$h5.UL("", PitchTracker.spareIndexV);
        messages[PitchTracker.spareIndexE] = MicrometerMetricsTracker$h5.UL("", PitchTracker.spareIndexW);
        messages[PitchTracker.spareIndexX] = MicrometerMetricsTracker$h5.UL("", PitchTracker.spareIndexQ);
        messages[PitchTracker.spareIndexY] = MicrometerMetricsTracker$h5.UL("", PitchTracker.spareIndexB);
        // The local array is stored in the field only after all five entries are set, so this
        // field never holds a partly filled table.
        PitchTracker.messages = messages;
        if (PitchTracker.disabled) {
            return;
        }
        switch (PitchTracker.mode) {
            case 0: {
                if (PitchTracker.disabled) {
                    return;
                }
                if (!PitchTracker.disabled) {
                    return;
                }
                break;
            }
            case 1: {
                if (PitchTracker.disabled) {
                    return;
                }
                while (!PitchTracker.disabled) {
                    if (PitchTracker.disabled) {
                        return;
                    }
                }
                break;
            }
            case 2: {
                if (PitchTracker.disabled) {
                    return;
                }
                while (!PitchTracker.disabled) {
                    if (PitchTracker.disabled) {
                        return;
                    }
                }
                break;
            }
            case 3: {
                while (!PitchTracker.disabled) {
                    if (PitchTracker.disabled) {
                        return;
                    }
                }
                break;
            }
        }
        if (PitchTracker.disabled || PitchTracker.disabled) {}
    }
    
    @Override
    public void tick(final PacketFilter packetFilter) {
        if (PitchTracker.disabled) {
            return;
        }
        if (PitchTracker.disabled || PitchTracker.disabled) {
            return;
        }
        // Only position-and-look packets are examined; other packets leave the violation state as
        // it is.
        if (packetFilter.isPositionLook()) {
            if (PitchTracker.disabled) {
                return;
            }
            // Exempt players skip the check entirely, with no reset.
            if (!this.context.getMoveCheck().isExempt()) {
                if (PitchTracker.disabled || PitchTracker.disabled) {
                    return;
                }
                if (!(this.context.getPacketLog().getHorizontalSpeed() < PitchTracker.speedLimit)) {
                    if (PitchTracker.disabled || PitchTracker.disabled) {
                        return;
                    }
                    // Comparing squared values avoids a square root; a value equal to the limit
                    // stops here.
                    if (!(this.context.getTimer().getDistanceSquared() <= PitchTracker.distanceLimit)) {
                        if (PitchTracker.disabled) {
                            return;
                        }
                        final RotationTracker rotation = this.context.getRules();
                        // Dropping the sign makes upward and downward pitch count the same.
                        final float abs = Math.abs(rotation.getPitch());
                        if (PitchTracker.disabled) {
                            return;
                        }
                        final float n = rotation.getYawDelta();
                        if (PitchTracker.disabled) {
                            return;
                        }
                        if (PitchTracker.disabled) {
                            return;
                        }
                        final float prevPitchDelta2 = rotation.getPrevPitchAccel();
                        if (PitchTracker.disabled || PitchTracker.disabled) {
                            return;
                        }
                        // Keeps its starting value unless all three rotation tests below pass.
                        int flag = PitchTracker.defaultHeightIndex;
                        if (abs < PitchTracker.pitchLimit) {
                            if (PitchTracker.disabled) {
                                return;
                            }
                            // Mode values from 1 to 20 never return from here
                            if (PitchTracker.mode > 0 && PitchTracker.mode <= 20) {
                                while (true) {
                                }
                            }
                            if (n > PitchTracker.heightThreshold) {
                                if (PitchTracker.disabled || PitchTracker.disabled) {
                                    return;
                                }
                                // Inclusive bound: an acceleration exactly equal to yawThreshold
                                // still counts.
                                if (prevPitchDelta2 <= PitchTracker.yawThreshold) {
                                    flag = PitchTracker.fallbackHeight;
                                    if (PitchTracker.strict) {
                                        throw null;
                                    }
                                }
                            }
                        }
                        // A zero flag means the tests did not combine, so reset is called and
                        // nothing is recorded.
                        if (flag == 0) {
                            this.reset();
                            return;
                        }
                        // The message is laid out as prefix, absolute pitch, separator, yaw delta,
                        // separator, previous acceleration; for example, 0.5, 12.0 and 0.0 append
                        // as "0.5", "12.0" and "0.0" between the table entries.
                        final StringBuilder sb = new StringBuilder(PitchTracker.messages[PitchTracker.pitchMessageKey]);
                        final StringBuilder sb2 = sb.append(abs).append(PitchTracker.messages[PitchTracker.pitchMessageIndex]).append(n);
                        final StringBuilder sb3 = sb2.append(PitchTracker.messages[PitchTracker.yawMessageIndex]);
                        this.flag(sb3.append(prevPitchDelta2).toString());
                        // Strictly greater, so punish fires only once the count exceeds the
                        // maximum, and again on every later flag while it stays above.
                        if (this.getViolations() > this.getMaxViolations()) {
                            this.punish();
                        }
                    }
                }
            }
        }
    }
}
