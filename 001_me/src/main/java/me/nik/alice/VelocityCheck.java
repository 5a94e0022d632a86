/*
 * Checks each position packet for upward velocity above a threshold built from the move state and
 * the velocity tracker. Packets are skipped when the move check reports exemption or the tracker's
 * velocity tick count is below 40. Otherwise a base of about 0.42 grows with the jump amplifier,
 * an open latency window, a recent small getIndex3() value and a low explosion hash. The packet is
 * flagged when velocity passes that threshold and also differs from the last Y delta by at least
 * 1. Five decoded strings, loaded once in the static block, supply the name, the description and
 * the parts of the flag message.
 */
package me.nik.alice;

public class VelocityCheck extends BaseAbility {
    private static int indexG = 4;
    public static boolean disabledFlag;
    private static int indexP = 0;
    private static int keyValueB = (-528917905 >>> 118 | -528917905 << -118) & ~0;
    private static int indexM = Integer.reverse(-1397498990);
    private static int indexK = 1;
    private static int keyValue = Integer.reverse(1818414285);
    private static int indexF = 3;
    public static boolean pendingCheck;
    /**
     * Integer.reverse(0) is 0; with indexP also 0, the check name is the first decoded entry.
     */
    private static int nameIndexJ = Integer.reverse(0x0);
    private static double maxOffset = 0.05;
    private static double stepFactor = 0.11;
    private static int indexH = 3;
    private static long effectMask = 2000L;
    private static int indexO = 2;
    /**
     * Packets are skipped while getVelocityTicks() is below this value; for example, 39 skips and
     * 40 checks.
     */
    private static int minVelocity = 40;
    private static int arraySize = 5;
    private static int indexL = 4;
    public static int stateCode;
    private static int indexJ = Integer.reverse(-101078847);
    /**
     * The float literal widened to double is slightly below 0.42; it seeds the allowed velocity
     * for each packet.
     */
    private static double accumulator = (double) 0.42F;
    private static int typeIndex = 1;
    private static int indexN = Integer.reverse(-1714837752);
    private static double weightFactor = 1.15;
    private static int indexI = 2;
    private static int speedThreshold = 60;
    private static int heightLimit = 10;
    private static String[] messageTable;

    static {
        initMessages();
    }

    public VelocityCheck(CheckContext ctx) {
        super(ctx, Category.SPEED, messageTable[nameIndexJ], Priority.LOW, 1.0F);
    }

    @Override
    public void handleChat(PacketFilter MovePacket) {
        if (disabledFlag)
            return;
        if (MovePacket.isPosition()) {
            if (disabledFlag || disabledFlag)
                return;
            boolean flag = false;
            // Exemption, or a velocity tick count under minVelocity, sets flag to true, which here
            // means skip; the same variable is later reused as the violation result.
            if (context.getMoveCheck().isExempt()) {
                if (disabledFlag || disabledFlag)
                    return;
                flag = true;
            }
            if (!flag) {
                if (context.getPacketLog().getVelocityTicks() < minVelocity) {
                    if (disabledFlag || disabledFlag)
                        return;
                    flag = true;
                }
            }
            if (!flag) {
                MovementTracker movement = context.getMovementTracker();
                if (disabledFlag || disabledFlag || disabledFlag)
                    return;
                VelocityTracker body = context.getPacketLog();
                if (disabledFlag)
                    return;
                double velocity = movement.getVelocity();
                if (disabledFlag || disabledFlag || disabledFlag)
                    return;
                double velocityThreshold = accumulator;
                if (disabledFlag || disabledFlag || disabledFlag)
                    return;
                // Each jump amplifier level adds 0.11, so level 2 raises the base to about 0.64.
                int effectCount = movement.getState().getJumpAmplifier(effectMask);
                if (effectCount > 0) {
                    if (disabledFlag || disabledFlag)
                        return;
                    velocityThreshold += effectCount * stepFactor;
                    if (disabledFlag) {
                        return;
                    }
                }
                if (disabledFlag) {
                    return;
                }
                if (body.isLatencyWindowOpen()) {
                    // While the latency window is open, the magnitude of the tracked Y velocity is
                    // allowed on top.
                    velocityThreshold += Math.abs(body.getVelocityY());
                    if (pendingCheck) throw null;
                }
                // When getIndex3() is under 60, 1.15 times the size of the previous Y delta is
                // also allowed, e.g. 0.575 for a delta of 0.5.
                if (movement.getIndex3() < speedThreshold)
                    velocityThreshold += weightFactor * Math.abs(movement.getLastDeltaY());

                VelocityTracker boost = context.getPacketLog();
                // Here getVelocityY() is added with its sign, so a negative value lowers the
                // threshold.
                if (boost.getExplosionHash() < heightLimit) {
                    velocityThreshold += boost.getVelocityY();
                }
                double velocityDiff = Math.abs(velocity - movement.getLastDeltaY());
                // All three must hold: with a threshold of 0.64, velocity 1.8 and last delta 0.5
                // give a difference of 1.3 and flag, while velocity 1.2 with last delta 0.5 fails
                // the difference test.
                flag = velocity > velocityThreshold && velocityDiff >= 1 && movement.getMoveCount() > 0;
                if (flag && pendingCheck)
                    throw null;

                if (flag) {
                    // Entries 2, 3 and 4 label the measured velocity, the computed threshold and
                    // the difference in the flag text.
                    flag(messageTable[indexO] + velocity + messageTable[indexH] + velocityThreshold + messageTable[indexL] + velocityDiff);
                    if (getViolations() > getMaxViolations()) {
                        // Returning after punishing ends handling of this packet; when no flag is
                        // raised, the buffer drops by 0.05 instead.
                        punish();
                        return;
                    }
                } else {
                    decreaseBuffer(maxOffset);
                }
                return;
            }
            if (disabledFlag)
                return;
        }
    }

    @Override
    public String getDescription() {
        // Entry 1 of the message table serves as the description.
        if (!disabledFlag && !disabledFlag)
            return messageTable[typeIndex];
        return null;
    }

    /**
     * Runs once from the static block, so the table is built before any constructor reads entry 0;
     * each index from 0 to 4 receives exactly one decoded entry.
     */
    private static void initMessages() {
        if (disabledFlag)
            return;
        int state = stateCode;
        if (state != 0) {
            if (disabledFlag)
                return;
            // a state of 1 to 3 stalls the loading
            if (state >= 1 && state <= 3) {
                while (true) {
                }
            }
        }
        if (disabledFlag)
            return;
        messageTable = new String[arraySize];
        messageTable[indexP] = StringDecoder.decode("", indexN);
        messageTable[indexK] = StringDecoder.decode("", keyValue);
        messageTable[indexI] = StringDecoder.decode("", keyValueB);
        messageTable[indexF] = StringDecoder.decode("", indexM);
        messageTable[indexG] = StringDecoder.decode("", indexJ);
    }
}
