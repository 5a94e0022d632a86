/*
 * Checks each position or move packet by comparing the player's measured movement rate with an
 * allowed limit. The limit comes from the movement tracker, plus the absolute horizontal speed
 * while the packet log's latency window is open, plus a bonus below a height threshold. When the
 * rate is over the limit and the tracker radius reaches a minimum, it grows a buffer and flags
 * once the buffer passes its maximum; otherwise it shrinks the buffer. The static block sets every
 * constant and then fills the string table, so the strings exist before any instance reads them.
 */
package me.nik.alice;

public class SpeedBoostEffect
extends BaseAbility {
    /**
     * Amount the buffer shrinks by on each checked move that is not a violation.
     */
    private static double fallbackValue;
    private static float bonus;
    private static double minSpeed;
    private static int pitchSlot;
    private static int suffixSlot;
    private static int slotFive;
    private static int slotNine;
    private static int slotEight;
    private static int slotSeven;
    private static int boostValue;
    private static int StringSlotZero;
    private static int slotFour;
    private static int separatorSlot;
    private static int prefixSlot;
    private static int slotThree;
    private static int minLevel;
    private static int StringSlotOne;
    private static int nameSlot;
    private static String[] strings;
    private static int StringSlotFive;
    private static int stringCount;
    private static int thresholdLevel;
    private static int zeroIndex;
    private static int noBoostValue;

    // Decodes the string table; the second argument of each call is its key
    private static void initStrings() {
        // The array is sized by stringCount, and each slot field below picks the index one decoded
        // string goes into.
        String[] stringArray = new String[stringCount];
        stringArray[StringSlotZero] = StringDecoder.decode("", slotFour);
        stringArray[StringSlotOne] = StringDecoder.decode("", pitchSlot);
        stringArray[slotThree] = StringDecoder.decode("", slotFive);
        stringArray[StringSlotFive] = StringDecoder.decode("", slotSeven);
        stringArray[slotNine] = StringDecoder.decode("", slotEight);
        strings = stringArray;
    }

    public SpeedBoostEffect(CheckContext context) {
        // strings[zeroIndex] is already filled here, because the static block finishes before any
        // constructor runs.
        super(context, Category.SPEED, strings[zeroIndex], Priority.DEFAULT, 1.0f);
    }

    @Override
    public String getDescription() {
        return strings[nameSlot];
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if (!moveEvent.isPositionOrMove()) return;
        if (context.getMoveCheck().isExempt()) return;
        // Checks are skipped until the tracker has counted at least minLevel samples.
        if (context.getMovementTracker().getCount() < minLevel) return;
        MovementTracker movementTracker = context.getMovementTracker();
        float f = (float)movementTracker.getRate();
        float f1;
        // The base limit is getSpeed2 when the tracker index is positive, and getOffset3 when it
        // is zero or negative.
        if (movementTracker.getIndex() > 0) {
            f1 = movementTracker.getSpeed2();
        } else {
            f1 = movementTracker.getOffset3();
        }
        VelocityTracker body2;
        double d;
        // While the latency window is open, the magnitude of the horizontal speed raises the
        // limit, so a base of 0.3 with horizontal speed -0.2 gives 0.5.
        if ((body2 = context.getPacketLog()).isLatencyWindowOpen()) {
            d = f1 + Math.abs(body2.getHorizontalSpeed());
        } else {
            d = f1;
        }
        float f2 = (float)d;
        // Positions below thresholdLevel get the extra bonus allowance.
        if (movementTracker.getLastY() < thresholdLevel) {
            f2 += bonus;
        }
        double d2 = movementTracker.getRadius();
        // Both conditions must hold; the branch below treats any nonzero n as a violation.
        int n = f > f2 && d2 >= minSpeed ? boostValue : noBoostValue;
        if (n != 0) {
            // The buffer entry records the rate, the limit and the radius, so a flag shows how far
            // over the limit the player was.
            increaseBuffer(new StringBuilder(strings[prefixSlot]).append(f).append(strings[separatorSlot]).append(f2).append(strings[suffixSlot]).append(d2).toString());
            // Flagging waits until the buffer goes past its maximum, so repeated violations are
            // needed; the return keeps a violating move from also shrinking the buffer.
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }
        decreaseBuffer(fallbackValue);
    }

    // String table indices, decoding keys and thresholds, stored in encoded form
    static {
        zeroIndex = 0 >>> 121 | 0 << -121;
        nameSlot = 0x20 >>> 229 | 0x20 << -229;
        minLevel = 640 >>> 6 | 640 << -6;
        thresholdLevel = 0x50000 >>> 46 | 0x50000 << -46;
        bonus = Float.intBitsToFloat(Integer.reverse(764));
        minSpeed = Double.longBitsToDouble(Long.reverse(-8692465744001674244L));
        boostValue = Integer.reverse(Integer.MIN_VALUE);
        noBoostValue = 0 >>> 210 | 0 << -210;
        prefixSlot = Integer.reverse(1073741824);
        separatorSlot = 805306368 >>> 220 | 805306368 << -220;
        suffixSlot = Integer.reverse(536870912);
        fallbackValue = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
        stringCount = 81920 >>> 78 | 81920 << -78;
        StringSlotZero = Integer.reverse(0);
        slotFour = 1774955042 >>> 247 | 1774955042 << -247;
        StringSlotOne = 524288 >>> 83 | 524288 << -83;
        pitchSlot = Integer.reverse(118867932);
        slotThree = Integer.reverse(1073741824);
        slotFive = Integer.reverse(363403259);
        StringSlotFive = Integer.reverse(-1073741824);
        slotSeven = Integer.reverse(32231557);
        slotNine = Integer.reverse(536870912);
        slotEight = 1263231539 >>> 52 | 1263231539 << -52;
        // This call comes last because initStrings reads stringCount and the slot and key fields
        // assigned above it.
        SpeedBoostEffect.initStrings();
    }
}
