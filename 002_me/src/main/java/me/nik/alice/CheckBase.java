/*
 * A motion check that scores each position or move packet, skips the packet in the cases guarded
 * below, and flags when the vertical ratio is near zero, or when it is positive while velocity
 * exceeds 0.1. Packets that pass the guards but match neither case lower violations. Its name,
 * description and message pieces come from a string table that is filled once when the class
 * loads.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class CheckBase extends Check {

    public static boolean disabled;
    public static int switchState;
    public static boolean flagOne;

    /**
     * Filled once by initStrings: slot 0 holds the name, slot 1 the description, and slots 2 to 4
     * the pieces of the flag message.
     */
    private static String[] strings;

    // индексы в массиве под название и описание
    private static int nameIndex = 0;
    private static int descriptionIndex = 1;

    private static float defaultFloat = 10.0F;

    private static int minimumCount = 5;
    private static double thresholdLow = 0.025;
    private static double thresholdHigh = 0.1;
    private static int limitValue = 1;
    private static int zeroValue = 0;

    // индексы в массиве strings для строк сообщения
    private static int labelSlot = 2;
    private static int prefixSlot = 3;
    private static int separatorSlot = 4;
    private static double fallbackDistance = 0.125;

    // табличка из 5 слотов и ключи для MicrometerMetricsTracker$h5.UL
    private static int tableSize = 5;
    private static int firstSlot = 0;
    private static int firstValue = Integer.rotateRight(169597073, 21);
    private static int slotOne = 1;
    private static int slotOneValue = Integer.reverse(-835846496);
    private static int slotTwo = 2;
    private static int slotTwoValue = Integer.rotateRight(-1307860446, 9);
    private static int slotThree = 3;
    private static int slotThreeValue = Integer.reverse(-450367767);
    private static int slotFour = 4;
    private static int slotFourValue = Integer.reverse(-666991371);

    static {
        initStrings();
    }

    private static void initStrings() {
        // When disabled is already set at class load, strings is left unassigned.
        if (disabled) return;
        // The table is built in a local array and assigned to strings only after all five slots
        // are set.
        String[] local = new String[tableSize];
        local[firstSlot] = MicrometerMetricsTracker$h5.UL("", firstValue);
        local[slotOne] = MicrometerMetricsTracker$h5.UL("", slotOneValue);
        local[slotTwo] = MicrometerMetricsTracker$h5.UL("", slotTwoValue);
        local[slotThree] = MicrometerMetricsTracker$h5.UL("", slotThreeValue);
        local[slotFour] = MicrometerMetricsTracker$h5.UL("", slotFourValue);

        strings = local;
    }

    public CheckBase(CheckContext playerContext) {
        // The name comes from slot 0, and 10.0 is passed to the parent as the float argument.
        super(playerContext, Category.MOTION, strings[nameIndex], Priority.MOVEMENT, defaultFloat);
    }

    @Override
    public void tick(PacketFilter packetFilter) {
        if (disabled) return;
        boolean k = flagOne;

        // Every early return below leaves violations unchanged, whether it comes from a packet
        // type, a move check exemption, fewer than 5 moves, liquid or climbing, no jumps, or the
        // EXEMPT attribute.
        if (!packetFilter.isPositionOrMove()) {
            return;
        }

        if (context.getMoveCheck().isExempt()) {
            return;
        }

        MovementTracker stats = context.getMovementTracker();
        if (stats.getMoveCount() < minimumCount) {
            return;
        }

        if (stats.isInLiquid() || stats.isClimbing()) {
            return;
        }

        if (stats.getJumps() == 0) {
            return;
        }

        if (context.getState().has(PlayerAttribute.EXEMPT)) {
            return;
        }

        double diffY = stats.getRatio();
        double yTouching = stats.getVelocity();

        // This is zero exactly when the current velocity equals the last delta Y.
        double horDist = Math.abs(stats.getVelocity() - stats.getLastDeltaY());
        // Example: velocity 0.3, last delta Y 0.3 and ratio 0.02 give verbose 1 through the first
        // test, since 0.02 <= 0.025. Velocity 0.2 with ratio 0.05 gives verbose 1 through the
        // second test.
        int verbose;

        // без горизонтального изменения почти нулевой diffY, либо подъём при большой скорости
        if ((horDist == 0.0 && Math.abs(diffY) <= thresholdLow)
                || (yTouching > thresholdHigh && diffY > 0.0)) {
            verbose = limitValue;
            if (k) throw null;
        } else {
            verbose = zeroValue;
        }

        // A ratio whose absolute value TimeUtil treats as near zero flags even when verbose is 0.
        if (TimeUtil.isNearZero(Math.abs(diffY)) || verbose != 0) {
            String message = new StringBuilder(strings[labelSlot])
                    .append(diffY)
                    .append(strings[prefixSlot])
                    .append(horDist)
                    .append(strings[separatorSlot])
                    .append(yTouching)
                    .toString();

            flag(message);

            // Punishment happens only when violations strictly exceed the maximum.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // Each packet that passes the guards but does not flag lowers violations by 0.125.
            decreaseViolations(fallbackDistance);
        }
    }

    @Override
    public String getDescription() {
        // Returns null when disabled; otherwise returns slot 1.
        if (disabled) return null;
        return strings[descriptionIndex];
    }
}
