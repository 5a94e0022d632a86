/*
 * Checks position and movement packets: after a chain of early exits for exempt, teleporting,
 * vehicle, height, move count, age, flying, velocity timing, ground ticks, jumps and teleport
 * ticks, it compares the player's speed with a cap picked by air ticks. Speed below the cap raises
 * the buffer with a detail string and flags once the buffer exceeds its maximum, while other
 * speeds lower the buffer by a fixed step. All thresholds and the message table are static and set
 * by the static initializer, whose last step builds the table that the constructor and
 * getDescription index. Setting disabled makes nearly every step return early.
 */
package me.nik.alice;

public class MovementCheck2 extends BaseAbility {
    /**
     * Read by initMessages to pick a switch branch; handleChat and the constructor copy it into an
     * unused local.
     */
    public static int stateCounter;
    /**
     * Checked before almost every step; when true, initMessages skips building the table and
     * getDescription returns null.
     */
    public static boolean disabled;
    /**
     * Copied into a local in handleChat; when true, some speed-cap and penalty branches run throw
     * null, which raises a NullPointerException.
     */
    public static boolean debugFlag;

    /**
     * Table of display and detail strings built once by initMessages; the constructor, handleChat
     * and getDescription read it through the index fields below.
     */
    private static String[] messages;
    /**
     * Slot of the check name passed to the superclass constructor.
     */
    private static int nameIndex = '\0' >>> 22 | '\0' << -22;
    private static int messageIndexA;
    private static int messageIndexB;
    private static int messageIndexC;
    private static int messageIndexD;
    /**
     * Slot returned by getDescription.
     */
    private static int nameMessageIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int zeroIndex;
    private static int zeroOffset;
    private static int keyOffset;
    private static int keyIndexA;
    private static int keyIndexB;
    private static int keyIndexC;
    private static int keyIndexD;
    private static int keyIndexE;
    private static int keyIndexF;
    private static int keyIndexG;

    /**
     * Length of the messages array; every index field used on it must be below this.
     */
    private static int stringTableSize2;
    /**
     * Lowest start-location Y at which movement is still checked.
     */
    private static double minYFloor;
    private static int minSpeedRatio;
    private static long maxTimeDelta;
    private static int minYawLimit;
    private static int minTickLimit;
    private static int minEntityState;
    private static int expectedState;

    /**
     * Inclusive lower bound of the first air-tick band; speedBandLow is its upper bound.
     */
    private static int speedBandMid;
    private static int speedBandLow;
    private static double speedCapA;
    /**
     * Inclusive lower bound of the second air-tick band; speedBandHigh is its upper bound.
     */
    private static int lowSpeedThreshold;
    private static int speedBandHigh;
    private static double speedCapB;
    private static double speedCapC;
    /**
     * Nonzero value that marks a too-slow move; zeroOffset marks the other case.
     */
    private static int penaltyA;
    /**
     * Amount removed from the buffer after a move that is not below the cap.
     */
    private static double resetSpeed;

    static {
        // Every threshold, index and key is assigned here before initMessages, which needs
        // stringTableSize2 and the key and index fields to be set.
        minYFloor = Double.longBitsToDouble(Long.reverse(2050L));
        minSpeedRatio = (1342177280 >>> 249 | 1342177280 << ~249 + 1) & ~0;
        maxTimeDelta = Long.reverse(855683929200394240L);
        minYawLimit = Integer.reverse(0x50000000); // 1342177280
        minTickLimit = Integer.reverse(0x14000000); // 335544320
        minEntityState = 320 >>> 197 | 320 << ~197 + 1;
        expectedState = (1 << 30 | 1 << 30) >>> 158 | (1 << 30 | 1 << 30) << ~158 + 1;
        speedBandMid = Integer.reverse(0x40000000); // 1073741824
        speedBandLow = (229376 >>> 142 | 229376 << ~142 + 1) & ~0;
        speedCapA = Double.longBitsToDouble(Long.reverse(2123625171412415996L));
        lowSpeedThreshold = Integer.reverse(0xF0000000); // -268435456
        speedBandHigh = (753664 >>> 239 | 753664 << ~239 + 1) & ~0;
        speedCapB = Double.longBitsToDouble(Long.reverse(5830970809640871420L));
        speedCapC = Double.longBitsToDouble(Long.reverse(-2523156320271056388L));
        penaltyA = (1 << 15 << 12 | 1 << 15 << 12) >>> 27 | (1 << 15 << 12 | 1 << 15 << 12) << ~27 + 1;
        zeroOffset = Integer.reverse(0x00000000);
        messageIndexA = (33554432 >>> 24 | 33554432 << -24) & ~0;
        messageIndexD = Integer.reverse(0xC0000000); // -1073741824
        messageIndexC = (536870912 >>> 59 | 536870912 << -59) & ~0;
        resetSpeed = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
        stringTableSize2 = 81920 >>> 46 | 81920 << ~46 + 1;
        zeroIndex = Integer.reverse(0x00000000);
        keyOffset = -1487737523 >>> 165 | -1487737523 << ~165 + 1;
        messageIndexB = (1 << 6 | 1 << 6) >>> 230 | (1 << 6 | 1 << 6) << -230;
        keyIndexA = Integer.reverse(-1213536025);
        keyIndexF = Integer.reverse(1073741824);
        keyIndexD = Integer.reverse(-1888211011);
        keyIndexG = (6144 >>> 75 | 6144 << ~75 + 1) & ~0;
        keyIndexB = (164600991 >>> 162 | 164600991 << -162) & ~0;
        keyIndexE = (1 << 7 | 1 << 7) >>> 229 | (1 << 7 | 1 << 7) << ~229 + 1;
        keyIndexC = Integer.reverse(-801358695);
        initMessages();
    }

    private static void initMessages() {
        // With disabled set, messages is left unassigned.
        if (disabled) return;
        boolean bLocal = disabled;
        int loopFlag = stateCounter;
        // values 1 to 3 spin here without finishing
        switch (loopFlag) {
            // Only 0 and values outside 1 to 3 reach the table construction below.
            case 0:
                break;
            case 2:
                while (!bLocal) {
                    loopFlag = 3;
                    if (bLocal) break;
                }
                break;
            case 3:
                while (!bLocal) {
                    loopFlag = 2;
                    if (bLocal) break;
                }
                break;
            case 1:
                loopFlag = 1;
                while (true) {
                    if (loopFlag != 0) {
                        if (bLocal) break;
                        loopFlag = 0;
                        continue;
                    }
                    if (bLocal) break;
                    loopFlag = 3;
                    if (bLocal) break;
                    loopFlag = 1;
                }
                break;
            default:
                break;
        }
        // Second disabled check after the switch; the table is built only if it is still false.
        if (disabled) return;
        bLocal = disabled;
        if (!bLocal) {
            // Each slot is filled by decoding its own string with its own key field.
            String[] decodedMessages = new String[stringTableSize2];
            decodedMessages[zeroIndex] = StringDecoder.decode("\ue703", keyOffset);
            decodedMessages[messageIndexB] = StringDecoder.decode("\u2586\u6452\u25a0\u2203\u25ae\u6449\u25e5\u2206\u25aa\u6448\u25e5\u2213\u25a9\u6455\u25b2\u2240\u25a3\u645b\u25a9\u220c\u25ac\u6454\u25a2", keyIndexA);
            decodedMessages[keyIndexF] = StringDecoder.decode("\u5e98\u1f45\u5eba\u5919\u5eb5\u1f06\u5e80\u5946\u5ef9", keyIndexD);
            decodedMessages[keyIndexG] = StringDecoder.decode("\u972f\ud695\u9777\u90da\u976a\ud693\u977b\u90cf\u976b\ud6ca\u972f", keyIndexB);
            decodedMessages[keyIndexE] = StringDecoder.decode("\u4c03\u0dba\u4c4f\u4bff\u4c03\u0da8\u4c4a\u4be5\u4c48\u0daf\u4c19\u4ba6", keyIndexC);
            // The finished array is published only after all slots are filled, so readers never
            // see a partly built table.
            messages = decodedMessages;
        }
    }

    public MovementCheck2(CheckContext ctx) {
        // The name comes from the message table, so initMessages must have completed successfully
        // first.
        super(ctx, Category.MOVEMENT, messages[nameIndex], Priority.NORMAL, 1.0F);
        int tmp = stateCounter;
    }

    @Override
    public void handleChat(PacketFilter ev) {
        if (disabled) return;
        int tmp = stateCounter;
        boolean bLocal = debugFlag;
        if (disabled) return;
        // Only position or movement packets are examined.
        if (!ev.isPositionOrMove()) {
            return;
        } else {
            if (disabled) return;
            label95:
            {
                // Exempt players get no buffer change at all.
                if (!context.getMoveCheck().isExempt()) {
                    if (disabled) return;
                    if (context.getMoveCheck().isTeleporting()) return;
                    if (disabled) return;
                    if (!context.getMovementTracker().isInVehicle()) {
                        if (disabled) return;
                        label97:
                        {
                            // Moves starting below the height floor are ignored.
                            if (context.getMovementTracker().getStartLocation().getY() < minYFloor) {
                                return;
                            } else {
                                if (disabled) return;
                                label91:
                                {
                                    // A move count of zero ends the check without a buffer change.
                                    if (context.getMovementTracker().getMoveCount() != 0) {
                                        if (disabled) return;
                                        break label91;
                                    }

                                    return;
                                }

                                if (disabled) return;
                                label89:
                                {
                                    // Players whose ticks existed is still below this threshold
                                    // are skipped.
                                    if (context.getListener().getTicksExisted() >= minSpeedRatio) {
                                        if (disabled) return;
                                        break label89;
                                    }

                                    return;
                                }

                                if (disabled) return;
                                if (context.getMovementTracker().isFlying()) return;
                                if (disabled) return;
                                // Continues only when getVelocityMillis() is at least
                                // maxTimeDelta.
                                if (!(maxTimeDelta - context.getPacketLog().getVelocityMillis() <= 0)) return;
                                if (disabled) return;
                                // Needs a ground-tick count of at least minYawLimit.
                                if (context.getMovementTracker().getGroundTicks() < minYawLimit) return;
                                if (disabled) return;
                                label83:
                                {
                                    // Needs a jump count of at least minTickLimit.
                                    if (context.getMovementTracker().getJumps() >= minTickLimit) {
                                        if (disabled) return;
                                        break label83;
                                    }

                                    return;
                                }

                                if (disabled) return;
                                label81:
                                {
                                    // Needs teleport ticks of at least minEntityState; otherwise
                                    // the check ends.
                                    if (context.getMovementTracker().getTeleportTicks() >= minEntityState) {
                                        if (disabled) return;
                                        label80:
                                        {
                                            MovementTracker movementData = context.getMovementTracker();
                                            int stateValue = movementData.getAirTicks();
                                            if (disabled) return;
                                            label78:
                                            {
                                                double velocity = movementData.getSpeed();
                                                if (disabled) return;
                                                // Exactly expectedState air ticks with near-zero
                                                // speed leaves the buffer untouched, neither raised
                                                // nor lowered.
                                                if (stateValue == expectedState && TimeUtil.isNearZero((Double) velocity)) {
                                                    if (disabled) return;
                                                    return;
                                                }

                                                if (disabled) return;
                                                double speedCap;
                                                // Bands are inclusive and tested in order, so a
                                                // value inside both ranges gets speedCapA; a value
                                                // in neither gets speedCapC.
                                                if (stateValue >= speedBandMid && stateValue <= speedBandLow) {
                                                    speedCap = speedCapA;
                                                    if (bLocal) throw null;
                                                } else if (stateValue >= lowSpeedThreshold && stateValue <= speedBandHigh) {
                                                    speedCap = speedCapB;
                                                    if (bLocal) throw null;
                                                } else {
                                                    speedCap = speedCapC;
                                                }

                                                int penaltyFactor;
                                                // Strictly below the cap counts as too slow; equal
                                                // to the cap counts as acceptable and lowers the
                                                // buffer.
                                                if (velocity < speedCap) {
                                                    penaltyFactor = penaltyA;
                                                    if (bLocal) throw null;
                                                } else {
                                                    penaltyFactor = zeroOffset;
                                                }
                                                // Only whether penaltyFactor is nonzero matters
                                                // here; its size is never used.
                                                if (penaltyFactor != 0) {
                                                    // The detail string joins three table entries with
                                                    // the speed, the chosen cap and the air ticks, in
                                                    // that order.
                                                    increaseBuffer(messages[messageIndexA] + velocity + messages[messageIndexD] + speedCap
                                                            + messages[messageIndexC] + stateValue);
                                                    // Flags only when the buffer strictly exceeds the
                                                    // maximum, so reaching the maximum exactly does not
                                                    // flag.
                                                    if (getBuffer() > getMaxBuffer()) {
                                                        flag();
                                                        return;
                                                    }
                                                } else {
                                                    decreaseBuffer(resetSpeed);
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        // Returns null instead when disabled is set.
        return messages[nameMessageIndex];
    }
}
