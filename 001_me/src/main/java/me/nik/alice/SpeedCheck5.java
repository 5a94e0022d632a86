/*
 * Speed check for movement packets. handleChat ignores any packet that is not a position or move,
 * that arrives while teleporting or under levitation, or that fails a chain of tracker thresholds.
 * For the rest it measures the straight-line distance from the tracker's start location to the
 * player's location and builds a limit from a base value, adjusted for latency, depth, yaw and
 * pitch. It flags only when the distance is not below that limit and a separate yaw/distance rule
 * leaves suspicious at zero. All thresholds and message fragments come from the static initializer
 * and initStrings, which run at class load before any instance exists.
 */
package me.nik.alice;

import org.bukkit.Location;

/**
 * Movement check that compares the moved distance with a limit that is
 * lowered by body state, depth, yaw change and pitch penalties.
 */
public class SpeedCheck5 extends BaseAbility {

    /**
     * Sizes, slots and decoding keys used by initStrings; stringIndexB is also read by handleChat
     * as the slot for the text between distance and limit in the flag message.
     */
    private static int arrayLength;
    private static int firstIndex;
    private static int stringKeyB;
    private static int index0;
    private static int keyB;
    private static int indexB;
    private static int stringIndexB;
    private static int index2;
    private static int indexD;
    private static int keyD;

    /**
     * Base limit, the amounts handleChat adds to or subtracts from it, and the yaw and pitch
     * thresholds that decide which amounts apply.
     */
    private static double baseDistance;
    private static double verticalFactor;
    private static double heightPenalty;
    private static double slowPenalty;
    private static float fastSpeed;
    private static double mediumPenalty;
    private static float walkSpeed;
    private static double highSpeedPenalty;
    private static float pitchLimit;
    private static double pitchPenalty;

    /**
     * Values that rightAngle, suspicious and n3 take in handleChat, the distance thresholds for
     * the suspicious rule, and the slots in strings for the flag message and the description.
     */
    private static int invalidState;
    private static int lastState;
    private static double minDistance;
    private static float fallLimit;
    private static double distanceLimit;
    private static int elseIdx;
    private static int onValue;
    private static int offValue;
    private static int elseValue;
    private static String[] strings;
    private static int prefixIndex;
    private static int suffixIndex;
    private static int titleIndex;
    private static float exactSpeed;
    private static float spdC;
    private static float upperSpeed;
    private static int depthLimit;
    private static int minDepth;
    private static float minFallSpeed;

    /**
     * Thresholds for the entry gates in handleChat: a reading below its threshold makes the packet
     * be ignored.
     */
    private static long longKey;
    private static int minOxygen;
    private static double resetDistance;
    private static int minMode2;
    private static float baseValue;
    private static double yMod;
    private static int minRate;
    private static int minHeight;
    private static int minCount;
    private static int minMode;
    private static int minCount2;
    private static int minLevel;
    private static int minIndex;
    /**
     * When true, initStrings leaves strings unset and handleChat and getDescription return early;
     * handleChat re-reads it before almost every step.
     */
    public static boolean disabled;

    /**
     * Read only by the constructor in this class.
     */
    public static int mode;

    /**
     * When true, each branch containing throw null raises a NullPointerException instead of
     * continuing.
     */
    public static boolean debugFlag;

    static {
        // Each constant is built from a bit pattern by reversal, rotation or a
        // bits-to-float/double conversion. initStrings is called last because it reads the index
        // and key fields assigned above it.
        baseValue = Float.intBitsToFloat(Integer.reverse(514));
        titleIndex = Integer.reverse(0);
        longKey = Long.reverse(4296434044511453184L);
        minOxygen = Integer.reverse(0x50000000);
        minMode2 = Integer.reverse(0x28000000);
        yMod = Double.longBitsToDouble(Long.reverse(2044L));
        // The form x >>> n | x << ~n + 1 is a right rotation by n mod 32, because ~n + 1 equals -n
        // and Java masks int shift counts to five bits. Here 112 mod 32 gives a rotation of 16.
        // The & ~0 on later lines leaves the value unchanged.
        minRate = 327680 >>> 112 | 327680 << ~112 + 1;
        minHeight = (2560 >>> 73 | 2560 << ~73 + 1) & ~0;
        minCount = (41943040 >>> 21 | 41943040 << ~21 + 1) & ~0;
        minMode = -1610612736 >>> 90 | -1610612736 << ~90 + 1;
        minCount2 = Integer.reverse(0x28000000);
        minLevel = Integer.reverse(0x28000000);
        minIndex = Integer.reverse(0x14000000);
        baseDistance = Double.longBitsToDouble(Long.reverse(-8161559451148574724L));
        verticalFactor = Double.longBitsToDouble(Long.reverse(8194L));
        minDepth = (1342177280 >>> 156 | 1342177280 << ~156 + 1) & ~0;
        heightPenalty = Double.longBitsToDouble(Long.reverse(6456360425798341116L));
        minFallSpeed = Float.intBitsToFloat((547618816 >>> 127 | 547618816 << ~127 + 1) & ~0);
        slowPenalty = Double.longBitsToDouble(Long.reverse(-3689348814741910532L));
        fastSpeed = Float.intBitsToFloat(Integer.reverse(21826));
        mediumPenalty = Double.longBitsToDouble(Long.reverse(2044L));
        walkSpeed = Float.intBitsToFloat(Integer.reverse(0x00005F42));
        highSpeedPenalty = Double.longBitsToDouble(Long.reverse(2044L));
        pitchLimit = Float.intBitsToFloat((68224 >>> 242 | 68224 << ~242 + 1) & ~0);
        pitchPenalty = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
        depthLimit = (320 >>> 198 | 320 << ~198 + 1) & ~0;
        upperSpeed = Float.intBitsToFloat(Integer.reverse(0x00002D42));
        exactSpeed = Float.intBitsToFloat(Integer.reverse(0x00002CC2));
        spdC = Float.intBitsToFloat(Integer.reverse(57794));
        invalidState = Integer.reverse(0x80000000);
        lastState = (0 >>> 86) | (0 << ~(86) + 1);

        minDistance = Double.longBitsToDouble(Long.reverse(8188L));
        fallLimit = Float.intBitsToFloat(Integer.reverse(0x00002D42));
        distanceLimit = Double.longBitsToDouble(Long.reverse(479364275708563458L));
        elseIdx = (536870912 >>> 221 | 536870912 << ~221 + 1) & ~0;
        elseValue = (0 >>> 204) | (0 << ~(204) + 1);

        offValue = (1 >>> 224) | (1 << ~(224) + 1);
        onValue = (0 >>> 215) | (0 << ~(215) + 1);
        prefixIndex = 128 >>> 199 | 128 << ~199 + 1;
        stringIndexB = Integer.reverse(0x40000000);
        suffixIndex = Integer.reverse(0xC0000000);
        resetDistance = Double.longBitsToDouble(Long.reverse(1020L));
        arrayLength = (1 >>> 222) | (1 << ~(222) + 1);
        firstIndex = (0 >>> 220 | 0 << ~220 + 1) & ~0;
        stringKeyB = 1691033956 >>> 153 | 1691033956 << -153;
        index0 = (4096 >>> 76 | 4096 << ~76 + 1) & ~0;
        keyB = Integer.reverse(440227145);
        indexB = Integer.reverse(0x40000000);
        index2 = Integer.reverse(1871358310);
        indexD = 196608 >>> 144 | 196608 << ~144 + 1;
        keyD = Integer.reverse(1864756664);
        initStrings();
    }

    /**
     * Registers the check under the movement category at default priority and passes baseValue to
     * the base class.
     */
    public SpeedCheck5(final CheckContext context) {
        super(context, Category.MOVEMENT, Priority.DEFAULT, baseValue);

        // Modes 1 to 3 never finish construction
        if (mode == 1 || mode == 2 || mode == 3) {
            while (true) {
            }
        }
    }

    /**
     * Fills strings at class load. The slots read later (prefixIndex, stringIndexB, suffixIndex,
     * titleIndex) must fall inside arrayLength, or those reads throw an index error.
     */
    private static void initStrings() {
        if (disabled) return;
        final String[] array = new String[arrayLength];

        array[firstIndex] = StringDecoder.decode("\uC517\u8B4F\uC531\uC999\uC53F\u8B54\uC574\uC99C\uC53B\u8B55\uC574\uC993\uC539\u8B57\uC53B\uC989\uC527\u8B4E\uC536\uC996\uC531\u8B07\uC527\uC98A\uC526\u8B4E\uC53A\uC98E\uC574\u8B43\uC53D\uC988\uC531\u8B44\uC520\uC993\uC53B\u8B49\uC527", stringKeyB);

        array[index0] = StringDecoder.decode("\uCB7F\u8523\uCB59\uC7FC\uCB5B\u8577\uCB1E", keyB);
        array[indexB] = StringDecoder.decode("\u26B0\u6886\u26E8\u2A4E\u26F5\u6880\u26E4\u2A5B\u26F4\u68D9\u26B0", index2);
        array[indexD] = StringDecoder.decode("\uD3B0\u9DA7\uD3C9\uDF04\uD3B0", keyD);

        // The array is published only after all four slots are filled.
        strings = array;
    }

    /**
     * Runs for each incoming packet. Any early return below skips both flagging and the violation
     * decrease at the end.
     */
    @Override
    public void handleChat(final PacketFilter moveEvent) {
        if (disabled) return;
        if (!moveEvent.isPositionOrMove()) {
            return;
        }
        if (disabled) return;
        if (context.getMoveCheck().isTeleporting()) {
            return;
        }
        if (disabled) return;
        // Levitation level is looked up with longKey as its argument, and any positive level skips
        // the packet.
        if (context.getMovementTracker().getState().getLevitationLevel(longKey) > 0) {
            return;
        }
        if (disabled) return;
        if (context.getListener().getTicksExisted() < minOxygen) {
            return;
        }
        if (disabled) return;
        if (context.getMovementTracker().getMode2() < minMode2) {
            return;
        }
        if (disabled) return;
        // Only packets with zero air ticks reach the distance test.
        if (context.getMovementTracker().getAirTicks() > 0) {
            return;
        }
        if (disabled) return;
        // The start Y must be an exact multiple of yMod; any remainder skips the packet.
        if (context.getMovementTracker().getStartLocation().getY() % yMod != 0.0) {
            return;
        }
        if (disabled) return;
        if (context.getRules().getCount() < minRate) {
            return;
        }
        if (disabled) return;
        if (context.getMovementTracker().getDepth2() < minHeight) {
            return;
        }
        if (disabled) return;
        if (context.getMoveCheck().getTicks() < minCount) {
            return;
        }
        if (disabled) return;
        if (context.getMovementTracker().getMode() < minMode) {
            return;
        }
        if (disabled) return;
        if (context.getMovementTracker().getCount2() < minCount2) {
            return;
        }
        if (disabled) return;
        if (context.getMovementTracker().getTag() < minLevel) {
            return;
        }
        if (disabled) return;
        if (context.getMovementTracker().getIndex3() < minIndex) {
            return;
        }
        if (disabled) return;
        // This is the same tracker the gates read. Its start location is both the distance origin
        // and the Y value tested above.
        final MovementTracker callerProtection = context.getMovementTracker();
        final Location startLocation = callerProtection.getStartLocation();

        if (disabled) return;
        // How far the player is from the tracker's start location.
        final double distance = Math.sqrt(callerProtection.getPlayerLocation().distanceSquared(startLocation));

        if (disabled) return;
        final VelocityTracker body = context.getPacketLog();

        if (disabled) return;
        final RotationTracker metrics = context.getRules();
        final float deltaYaw = metrics.getYawDelta();

        // The adjustments are cumulative. An open latency window first adds |velocityY ×
        // verticalFactor|. A yaw delta above all three yaw thresholds then subtracts all three
        // penalties.
        double limit = baseDistance;
        if (body.isLatencyWindowOpen()) {
            if (disabled) return;
            limit += Math.abs(body.getVelocityY() * verticalFactor);
            if (disabled) return;
        }
        // getDepth2 also gates entry against minHeight above; here it is compared with minDepth to
        // decide the height penalty.
        if (callerProtection.getDepth2() < minDepth) {
            if (disabled) return;
            limit -= heightPenalty;
            if (disabled) return;
        }
        if (disabled) return;
        if (deltaYaw > minFallSpeed) {
            if (disabled) return;
            limit -= slowPenalty;
            if (disabled) return;
        }
        if (disabled) return;
        if (deltaYaw > fastSpeed) {
            if (disabled) return;
            limit -= mediumPenalty;
            if (disabled) return;
        }
        if (disabled) return;
        if (deltaYaw > walkSpeed) {
            if (disabled) return;
            limit -= highSpeedPenalty;
            if (disabled) return;
        }
        if (disabled) return;
        if (Math.abs(metrics.getPitch()) > pitchLimit) {
            if (disabled) return;
            limit -= pitchPenalty;
            if (disabled) return;
        }
        if (disabled) return;
        // A flat 1.0 comes off the limit when getDepth is below depthLimit.
        if (callerProtection.getDepth() < depthLimit) {
            if (disabled) return;
            limit -= 1.0;
            if (disabled) return;
        }
        if (disabled) return;

        // Set when the yaw change is exactly one of the three right angles
        final int rightAngle;
        // These are exact float equalities, so a yaw delta that differs by any rounding amount
        // takes the else branch.
        if (deltaYaw == upperSpeed || deltaYaw == exactSpeed || deltaYaw == spdC) {
            if (disabled) return;
            rightAngle = invalidState;
            if (debugFlag) {
                throw null;
            }
        } else {
            rightAngle = lastState;
        }

        final int suspicious;
        // Because && binds tighter than ||, these are two independent conditions. Either one
        // selects elseIdx.
        if (rightAngle != 0 && distance >= minDistance || deltaYaw >= fallLimit && distance >= distanceLimit) {
            suspicious = elseIdx;
            if (debugFlag) {
                throw null;
            }
        } else {
            suspicious = elseValue;
        }

        final int n3;
        // !(distance < limit) is also true when either value is NaN. So onValue is chosen when the
        // distance reaches the limit, or when the comparison cannot be made, provided suspicious
        // is zero.
        if (!(distance < limit) && suspicious == 0) {
            n3 = onValue;
        } else {
            n3 = offValue;
            if (debugFlag) {
                throw null;
            }
        }

        // Only a zero n3 flags. The message joins the prefix, distance, middle text, limit, suffix
        // and yaw delta in that order.
        if (n3 == 0) {
            flag(new StringBuilder(strings[prefixIndex]).append(distance).append(strings[stringIndexB]).append(limit).append(strings[suffixIndex]).append(deltaYaw).toString());

            // Punishment needs violations strictly above the maximum; reaching it exactly is not
            // enough.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
            // Returning here keeps a flagged packet from also lowering violations.
            return;
        }
        // Every packet that passes all gates without flagging lowers violations by resetDistance.
        decreaseViolations(resetDistance);
    }


    @Override
    public String getDescription() {
        // Returns null while disabled. Otherwise it returns the titleIndex slot filled by
        // initStrings.
        if (disabled) return null;

        return strings[titleIndex];
    }
}
