/*
 * Flags a player when an action packet (entity use, block dig or place, arm swing, entity action)
 * arrives between two movement packets whose gap lies inside a fixed window. Action packets only
 * record their name. Movement packets update the shared timestamp, judge any recorded name, then
 * clear it. Violations above the maximum trigger punishment. Text comes from a static string table
 * filled once at class load.
 */
package me.nik.alice;

public class PostPacketCheck extends BaseAbility {

    /**
     * These constants are computed once at class load; lookups into stringTable depend on the
     * indexes matching the slots that initStrings32 fills.
     */
    private static final float checkThreshold = Float.intBitsToFloat(167772164 >>> 164 | 167772164 << ~164 + 1);
    private static final long minDelay = Long.reverse(1441151880758558720L);
    private static final long maxDelay = Long.reverse(5764607523034234880L);
    private static final long burstWindow = Long.reverse(2738188573441261568L);
    private static final double thresholdValue = Double.longBitsToDouble(Long.reverse(6140L));
    private static final int burstModeValue = (67108864 >>> 186 | 67108864 << ~186 + 1) & 0xFFFFFFFF;
    private static final int fallbackMode = (0 >>> 4 | 0 << ~4 + 1) & 0xFFFFFFFF;
    private static final int tableSize = (2097152 >>> 19 | 2097152 << ~19 + 1) & 0xFFFFFFFF;
    private static final int tableIndexMin = Integer.reverse(Integer.MIN_VALUE);
    private static final int tableIndexZero = Integer.reverse(0);
    private static final int tableIndexOne = (-1052795610 >>> 93 | -1052795610 << ~93 + 1);
    private static final int tableIndexTwo = Integer.reverse(1073741824);
    private static final int tableIndexThree = Integer.reverse(-441637783);
    private static final int tableIndexFour = Integer.reverse(-1073741824);
    private static final int tableIndexFive = Integer.reverse(101428008);
    private static final int tableIndexSix = (-31539223 >>> 236 | -31539223 << ~236 + 1);
    private static final int nameIndex = (0 >>> 56 | 0 << ~56 + 1) & 0xFFFFFFFF;
    private static final int superNameIndex = (2 >>> 225 | 2 << ~225 + 1) & 0xFFFFFFFF;
    private static final int prefixIndex = (16 >>> 99 | 16 << ~99 + 1) & 0xFFFFFFFF;
    private static final int separatorIndex = 6144 >>> 11 | 6144 << ~11 + 1;

    private static String[] stringTable;
    /**
     * Name of the last qualifying action packet since the previous movement packet, or null when
     * none is pending.
     */
    private String lastPacketName;
    /**
     * Set only by movement packets, so every delta is measured from the last movement.
     */
    private long lastTimeStamp;

    static {
        initStrings32();
    }

    @Override
    public String getDescription() {
        return stringTable[nameIndex];
    }

    /**
     * The static initializer calls this, so the table is filled before the constructor or
     * getDescription reads it; the loop takes the default branch once, then case 0 fills the table
     * and returns.
     */
    private static void initStrings32() {
        int state = 1;
        while (true) {
            switch (state) {
                case 0:
                    stringTable = new String[tableSize];
                    stringTable[tableIndexZero] = StringDecoder.decode("", tableIndexOne);
                    stringTable[tableIndexMin] = StringDecoder.decode("", tableIndexThree);
                    stringTable[tableIndexTwo] = StringDecoder.decode("", tableIndexFive);
                    stringTable[tableIndexFour] = StringDecoder.decode("", tableIndexSix);
                    return;
                default:
                    state = 0;
                    continue;
            }
        }
    }

    public PostPacketCheck(final CheckContext data) {
        super(data, Category.PACKET, stringTable[superNameIndex], Priority.NORMAL, checkThreshold);
    }

    @Override
    public void handleChat(final PacketFilter event) {
        if (!event.isMovementPacket()) {
            // 只关心指定类型包
            if (event.isUseEntity() || event.isBlockDig() || event.needsBlockPlace()
                    || event.isArmAnimation() || event.isEntityAction()) {
                // A non-positive delta, or one at or above maxDelay, leaves any earlier recorded
                // name in place.
                long delta;
                // 计算当前包与上次包的时间差
                if ((delta = event.getTimeStamp() - this.lastTimeStamp) > 0L
                        && delta < PostPacketCheck.maxDelay) {
                    // 记录最新的包类型名称
                    this.lastPacketName = event.getPacketType().name();
                }
            }
            // Returning here keeps action packets from moving lastTimeStamp.
            return;
        }

        long currentTime = event.getTimeStamp();
        long previousTime = this.lastTimeStamp;
        // Updated before judging, so the next gap is measured from this packet even when no name
        // was recorded.
        this.lastTimeStamp = currentTime;

        if (this.lastPacketName != null) {
            // a recorded packet followed by a flying packet inside the window is flagged
            long timeDiff = currentTime - previousTime;
            int flag;
            // Both bounds are exclusive, so a gap exactly equal to minDelay or burstWindow takes
            // fallbackMode.
            if (timeDiff > PostPacketCheck.minDelay && timeDiff < PostPacketCheck.burstWindow) {
                flag = PostPacketCheck.burstModeValue;
            } else {
                flag = PostPacketCheck.fallbackMode;
            }
            if (flag != 0) {
                flag(stringTable[prefixIndex] + timeDiff + stringTable[separatorIndex] + lastPacketName);
                // Punishment needs violations strictly above the maximum.
                if (getViolations() > getMaxViolations()) {
                    punish();
                }
            } else {
                decreaseViolations(PostPacketCheck.thresholdValue);
            }
        }
        {
            // Cleared on every movement packet, so each recorded action is judged against exactly
            // one following gap.
            lastPacketName = null;
        }
    }
}
