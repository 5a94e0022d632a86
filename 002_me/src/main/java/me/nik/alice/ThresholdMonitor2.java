/*
 * Runs a movement check on each movement packet by comparing two values from the player's packet
 * log against their bounds and against the matching instant values from the movement tracker. A
 * violation is flagged only when one comparison fires and the sample count and two millisecond
 * readings also fall within set ranges. Otherwise, violations decay by a fixed step. All
 * thresholds, levels and string-table indices are static fields set once in the static block,
 * which then fills the message table read by the constructor, the flag text and the description.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

@RetainedMarker
public class ThresholdMonitor2 extends Check {

    static {
        defaultPriority = 10.0f;
        defaultTextIndex = 1;
        lowerBound = 10.0;
        highLevel = 1;
        sentinelValue = 0;
        upperBound = 10.0;
        lowLevel = 1;
        mediumLevel = 0;
        minSampleCount = 5;
        minTimestampDelta = 1000L;
        maxTimestampDelta = 5000L;
        alertLevel = 1;
        elseLevel = 0;
        prefixIndex = 2;
        infixIndex = 3;
        separatorIndexB = 4;
        suffixIndex = 5;
        defaultValue = 0.125;
        stringTableSize = 6;
        zeroIndex = 0;
        keyIndexA = 0x451F9524;
        labelIndexB = 1;
        labelIndexG = 0xB97C8AEB;
        labelIndexI = 2;
        keyIndexB = 0x04F6531E;
        labelIndexH = 3;
        shiftCode = 0xF9AF6257;
        labelIndexF = 4;
        labelIndexD = 0xF8B3BA56;
        labelIndexE = 5;
        labelIndexC = 0x26A6097B;
        // Runs last because it reads the table size, slot indices and keys assigned above; fields
        // declared later without initializers keep these values.
        initMessages();
    }

    public static boolean disabled;
    public static boolean flagEnabled;
    public static int stateIndex;

    private static int nameIndex = 0;
    private static int defaultTextIndex;
    private static int prefixIndex;
    private static int infixIndex;
    private static int separatorIndexB;
    private static int suffixIndex;
    private static int stringTableSize;
    private static int zeroIndex;
    private static int keyIndexA;
    private static int labelIndexB;
    private static int labelIndexG;
    private static int labelIndexI;
    private static int keyIndexB;
    private static int labelIndexH;
    private static int shiftCode;
    private static int labelIndexF;
    private static int labelIndexD;
    private static int labelIndexE;
    private static int labelIndexC;

    private static String[] messages;

    private static float defaultPriority;

    private static double defaultValue;

    private static double lowerBound;
    private static double upperBound;

    private static int minSampleCount;

    private static int alertLevel;
    private static int elseLevel;
    private static int lowLevel;
    private static int mediumLevel;
    private static int highLevel;
    private static int sentinelValue;

    private static long minTimestampDelta;
    private static long maxTimestampDelta;



    public ThresholdMonitor2(CheckContext playerContext) {
        // Slot 0 of the message table supplies the check's name, and the table is built during
        // class initialization, before any instance exists.
        super(playerContext, Category.MONITOR, messages[nameIndex], Priority.DEFAULT, defaultPriority);
    }

    @Override
    public void tick(PacketFilter packet) {
        // Non-movement packets leave violations untouched, with neither a flag nor a decay.
        if (disabled || !packet.isMovementPacket()) return;

        VelocityTracker exe = context.getPacketLog();
        double zMean = exe.getVelocityY();
        double zStd = exe.getHorizontalSpeed();

        MovementTracker ps = context.getMovementTracker();
        double instantZMean = ps.getRatio();

        double instantZStd = ps.getDeltaXZ();

        // Each of inst and instB ends as 1 only when its comparison fires, else 0, and the
        // condition below needs just one of them.
        int inst = 0;
        // first value above its bound, changed and positive
        if(zMean > lowerBound && instantZMean != zMean) inst = instantZMean > 0 ? highLevel : sentinelValue;
        else inst = sentinelValue;
        // second value above its bound, changed and non-negative, while the first instant value is positive
        int instB = (zStd > upperBound && instantZStd != zStd && instantZStd >= 0)
                ? (instantZMean > 0 ? lowLevel : mediumLevel)
                : mediumLevel;

        int sampleCount = exe.getSequence();
        // Example: zMean 12 with instantZMean 0.5 gives inst 1, and then 3 samples, 200 ms
        // velocity and 6000 ms explosion satisfy 3 < 5, 200 < 1000 and 6000 > 5000, so the check
        // flags.
        boolean movementCondition =
                sampleCount < minSampleCount &&
                exe.getVelocityMillis() < minTimestampDelta &&
                exe.getExplosionMillis() > maxTimestampDelta &&
                (inst != 0 || instB != 0);

        // instC is 1 only when the condition holds, and a 0 lets violations fall by 0.125 instead.
        int instC = movementCondition ? alertLevel : elseLevel;
        if(instC != 0) {
            // The flag text interleaves slots 2 to 5 of the table with the four compared values.
            String instD = new StringBuilder(messages[prefixIndex]).append(zMean)
                    .append(messages[infixIndex]).append(instantZMean)
                    .append(messages[separatorIndexB]).append(zStd)
                    .append(messages[suffixIndex]).append(instantZStd).toString();
            flag(instD);
            // punish runs on every flagged tick while violations stay above the maximum.
            if(getViolations() > getMaxViolations())
                punish();
        }
        else decreaseViolations(defaultValue);
    }

     /**
 * Returns the check description message.
 */
    @Override
    public String getDescription() {
        // While disabled, no description is returned.
        if(disabled) return null;
        return messages[defaultTextIndex];
    }

     /**
 * Builds the message table.
 */
    private static void initMessages() {
        // When disabled during class initialization, the table is not built.
        if(disabled) return;
        String[] dx = new String[stringTableSize];
        // Each slot gets the UL result for its own key field; slots 0 and 1 hold the name and
        // description, and slots 2 to 5 hold the flag-text pieces.
        dx[zeroIndex] = MicrometerMetricsTracker$h5.UL("", keyIndexA);
        dx[labelIndexB] = MicrometerMetricsTracker$h5.UL("", labelIndexG);
        dx[labelIndexI] = MicrometerMetricsTracker$h5.UL("", keyIndexB);
        dx[labelIndexH] = MicrometerMetricsTracker$h5.UL("", shiftCode);
        dx[labelIndexF] = MicrometerMetricsTracker$h5.UL("", labelIndexD);
        dx[labelIndexE] = MicrometerMetricsTracker$h5.UL("", labelIndexC);
        // Published only after all six slots are filled.
        messages = dx;
    }
}
