/*
 * Counts client ability packets since the last server ability packet and flags the player once
 * that count reaches a threshold while the player neither may fly nor is flying. The static block
 * computes table indices and limits by bit rotation, then fills a three-entry string table that
 * supplies the check name, the description and the flag message.
 */
package me.nik.alice;

public class FlightCheck extends BaseAbility {
    public static boolean disabled;
    public static int state;

    private static final int nameStringIndex;
    private static final int descriptionIndex;
    private static String[] strings44;
    private static final int stringCount;
    private static final int firstStringIndex7;
    private static final int firstStringValue;
    private static final int secondStringIndex6;
    private static final int secondStringValue;
    private static final int thirdStringIndex6;
    private static final int thirdStringValue;

    private static final int moveThreshold;
    private static final int tickStep;
    private static final int resetTicks;
    private static final int flyMessageIndex;

    static {
        nameStringIndex = Integer.reverse(0);
        descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
        // Rotating 98304 right by 15 (79 mod 32) gives 3, the table size; the entries sit at
        // indices 0, 1 and 2 from the index constants above and below.
        stringCount = 98304 >>> 79 | 98304 << -79;
        firstStringIndex7 = Integer.reverse(0);
        firstStringValue = Integer.reverse(-2135902986);
        secondStringIndex6 = Integer.reverse(Integer.MIN_VALUE);
        secondStringValue = Integer.reverse(1827139999);
        thirdStringIndex6 = 64 >>> 69 | 64 << -69;
        thirdStringValue = -934126748 >>> 140 | -934126748 << ~140 + 1;
        // These rotations give moveThreshold 2, tickStep 1, resetTicks 0 and flyMessageIndex 2.
        moveThreshold = 536870912 >>> 220 | 536870912 << ~220 + 1;
        tickStep = Integer.reverse(Integer.MIN_VALUE);
        resetTicks = 0 >>> 169 | 0 << ~169 + 1;
        flyMessageIndex = 33554432 >>> 184 | 33554432 << -184;
        initStrings51();
    }

    /**
     * Per-instance count of client ability packets since the last reset.
     */
    private int moveTicks;

    public FlightCheck(CheckContext ctxt) {
        super(ctxt, Category.MOVEMENT, strings44[nameStringIndex], Priority.NORMAL);
        // states 1 to 3 of the flattened control flow never leave this loop
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabled) {
            return;
        }
        int currentState = state;
        if (event.isClientAbilities()) {
            // The threshold is tested against the count before this increment, so after a reset
            // the first two packets see 0 and 1, and only the third sees 2 and can flag.
            int previousTicks = moveTicks;
            moveTicks = previousTicks + tickStep;
            if (previousTicks >= moveThreshold && !context.getPlayer().getAllowFlight()) {
                if (!context.getPlayer().isFlying()) {
                    flag(strings44[flyMessageIndex]);
                    return;
                }
                // states 1 to 17 of the flattened control flow never leave this loop
                if (currentState >= 1 && currentState <= 17) {
                    while (true) {
                    }
                }
            }
        } else if (event.isServerAbilities()) {
            // A server ability packet restarts the count, so only a run of client packets without
            // a server update reaches the threshold.
            moveTicks = resetTicks;
        }
    }

    @Override
    public String getDescription() {
        // Index 1 of the table holds the description.
        return disabled ? null : strings44[descriptionIndex];
    }

    private static void initStrings51() {
        // When disabled is already true at class load, strings44 stays unset.
        if (!disabled) {
            String[] tmpStrings = new String[stringCount];
            tmpStrings[firstStringIndex7] = StringCipher.Decoder.decode("", firstStringValue);
            tmpStrings[secondStringIndex6] = StringCipher.Decoder.decode("", secondStringValue);
            tmpStrings[thirdStringIndex6] = StringCipher.Decoder.decode("", thirdStringValue);
            strings44 = tmpStrings;
        }

    }
}
