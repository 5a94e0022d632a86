/*
 * Inspects each position or move packet from a player who is not exempt, reads the current yaw and
 * pitch from the context's rotation tracker, and flags when either angle is positive and leaves no
 * remainder against a static modulus. The flag message carries both remainders, and violations
 * above the maximum trigger punish. A clean move removes one violation instead. The constructor
 * and handler read names from strings27, so the static initializer must run initStrings33 before
 * either is used.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

/**
 * Flags rotations whose yaw or pitch is a positive whole number.
 */
@CheckInfo
public class SpeedCheck3 extends BaseAbility {
    private static int separatorIndex;
    /**
     * Filled once by initStrings33, and every name lookup in this class indexes into it.
     */
    private static String[] strings27;
    private static int nameIndex;
    private static int indexA;
    private static int indexB;
    private static int zeroIndex;
    /**
     * When true, getDescription returns null, handleChat returns at once, and initStrings33 leaves
     * strings27 unset.
     */
    public static boolean halted;
    /**
     * When true, each branch that raises speed or marks an angle as suspicious throws a
     * NullPointerException through throw null.
     */
    public static boolean flagged;
    /**
     * The tracker timestamp is compared with this and with lastTimestamp. Matching either one
     * keeps speed, and any other value clears it to 0.
     */
    private static long timeThreshold;
    private static int sprintIndex;
    private static float jumpSpeed;
    private static int indexC;
    private static int indexD;
    /**
     * Divisor for the yaw remainder. zModulus is built from the same bit pattern and serves as the
     * divisor for pitch.
     */
    private static double speedModulus;
    private static int prefixIndex;
    private static int indexE;
    private static int indexF;
    private static float checkValue;
    private static int nameKeyIndex;
    private static int sprintIndexB;
    private static int arraySize;
    private static int indexG;
    /**
     * Stages 1 to 3 make initStrings33 and the constructor loop forever, and any other value lets
     * them return.
     */
    public static int stage;
    private static int indexH;
    private static long lastTimestamp;
    private static int indexI;
    private static int indexJ;
    private static double zModulus;
    private static int indexK;
    // 0 while the sensitivity is known and not 100 %; otherwise raised from 0 to jumpSpeed.
    private float speed;

    static {
        // Every static value is fixed here from constant bit operations before any instance
        // exists.
        nameKeyIndex = Integer.reverse(0);
        checkValue = Float.intBitsToFloat(Integer.reverse(0x202));
        nameIndex = Integer.reverse(0x80000000);
        timeThreshold = Long.reverse(2738188573441261568L);
        lastTimestamp = Long.reverse(-1L);
        jumpSpeed = Float.intBitsToFloat(8336 >>> 79 | 8336 << -79);
        speedModulus = Double.longBitsToDouble(Long.reverse(3068L));
        zModulus = Double.longBitsToDouble(Long.reverse(3068L));
        sprintIndex = Integer.reverse(0x80000000);
        zeroIndex = (0 >>> 0xb819) | 0;
        sprintIndexB = Integer.reverse(0x80000000);
        indexE = (0 >>> 0x22) | 0;
        indexK = (65536 >>> 80 | 65536 << ~80 + 1) & ~0;
        indexH = (0 >>> 0xd9) | 0;
        prefixIndex = (262144 >>> 113 | 262144 << -113) & ~0;
        separatorIndex = Integer.reverse(0xc0000000);
        arraySize = 1024 >>> 8 | 1024 << -8;
        indexB = Integer.reverse(0x0);
        indexA = Integer.reverse(-1384831799);
        indexC = Integer.reverse(0x80000000);
        indexI = -1593260979 >>> 201 | -1593260979 << -201;
        indexG = Integer.reverse(0x40000000);
        indexF = 1156267965 >>> 103 | 1156267965 << ~103 + 1;
        indexD = Integer.reverse(0xc0000000);
        indexJ = (-1195526864 >>> 133 | -1195526864 << ~133 + 1) & ~0;
        // Must come last, because it reads arraySize and the index and key fields assigned above.
        SpeedCheck3.initStrings33();
    }

    @Override

    /**
     * Returns the name of this check.
     *
     * @return the name of this check, or {@code null} if the "halted" flag is true
     */
    public String getDescription() {
        if (halted || halted) {
            return null;
        }
        return strings27[nameIndex];
    }

    /**
     * Initializes the static array of strings used in the SpeedCheck3 class.
     * This method is called once during static initialization.
     */
    private static void initStrings33() {
        if (halted) {
            return;
        }
        int currentStage = stage;
        // The length comes from arraySize, so each index written below must be smaller than it, or
        // the exception aborts class initialization.
        String[] strings = new String[arraySize];
        strings[indexB] = StringDecoder.decode("", indexA);
        strings[indexC] = StringDecoder.decode("", indexI);
        strings[indexG] = StringDecoder.decode("", indexF);
        strings[indexD] = StringDecoder.decode("", indexJ);
        // Assigned only after all four slots are written.
        strings27 = strings;
        switch (currentStage) {
            case 1:
            case 2:
            case 3:
                // these stages never return
                while (true) {
                }
            default:
                return;
        }
    }

    private float getSpeed() {
        return this.speed;
    }

    private void setSpeed(float speed) {
        this.speed = speed;
    }

    public SpeedCheck3(CheckContext checkContext) {
        // The name comes from strings27, which the static initializer has already filled by the
        // time any instance is built.
        super(checkContext, Category.COMBAT, strings27[nameKeyIndex], Priority.DEFAULT, checkValue);
        switch (stage) {
            case 1:
            case 2:
            case 3:
                // these stages never return
                while (true) {
                }
            default:
                return;
        }
    }

    @Override

    /**
     * Handles a move event and flags a positive yaw or pitch without a fractional part.
     *
     * @param moveEvent the move event
     */
    public void handleChat(PacketFilter moveEvent) {
        if (halted || halted) {
            return;
        }
        boolean movement;
        try {
            movement = moveEvent.isPositionOrMove();
        } catch (AccessDeniedError ex) {
            // Each AccessDeniedError caught around a call is handled and then rethrown, so the
            // handler still stops at that point.
            ex.handle();
            throw ex;
        }
        if (!movement) {
            return;
        }
        // Exempt players leave before any rotation is read, so their violations neither rise nor
        // fall.
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        RotationTracker metrics;
        try {
            metrics = this.context.getRules();
        } catch (AccessDeniedError ex) {
            ex.handle();
            throw ex;
        }
        long l = metrics.getCheck().getTimestamp();
        if (l != timeThreshold && l != lastTimestamp) {
            try {
                this.setSpeed(0.0f);
            } catch (AccessDeniedError ex) {
                ex.handle();
                throw ex;
            }
        } else {
            float speed;
            try {
                speed = this.getSpeed();
            } catch (AccessDeniedError ex) {
                ex.handle();
                throw ex;
            }
            // Speed only moves from 0 to jumpSpeed here, and a nonzero value is left unchanged.
            if (speed == 0.0f) {
                this.setSpeed(jumpSpeed);
                if (flagged) {
                    throw null;
                }
            }
        }
        float f = metrics.getYaw();
        float f2;
        try {
            f2 = metrics.getPitch();
        } catch (AccessDeniedError ex) {
            ex.handle();
            throw ex;
        }
        // Float yaw and pitch are widened to double before the remainder. A result of exactly 0.0
        // means the angle is an exact multiple of the modulus.
        double d2 = f % speedModulus;
        double d3 = f2 % zModulus;
        int yawWhole;
        // Only strictly positive angles count. A yaw of 0.0 or -90.0 takes the else branch even
        // when its remainder is 0.0.
        if (f > 0.0f && d2 == 0.0) {
            yawWhole = sprintIndex;
            if (flagged) {
                throw null;
            }
        } else {
            yawWhole = zeroIndex;
        }
        int pitchWhole;
        if (f2 > 0.0f && d3 == 0.0) {
            pitchWhole = sprintIndexB;
            if (flagged) {
                throw null;
            }
        } else {
            pitchWhole = indexE;
        }
        int suspicious;
        // indexH is chosen only when both markers are 0, and any nonzero marker selects indexK.
        if (yawWhole == 0 && pitchWhole == 0) {
            suspicious = indexH;
        } else {
            suspicious = indexK;
            if (flagged) {
                throw null;
            }
        }
        // The message is built as prefix, yaw remainder, separator, then pitch remainder. The
        // early return after flagging skips the decrease below.
        if (suspicious != 0) {
            String prefix = strings27[prefixIndex];
            StringBuilder builder;
            try {
                builder = new StringBuilder(prefix);
            } catch (AccessDeniedError ex) {
                ex.handle();
                throw ex;
            }
            StringBuilder builder1 = builder.append(d2).append(strings27[separatorIndex]);
            try {
                builder1 = builder1.append(d3);
            } catch (AccessDeniedError ex) {
                ex.handle();
                throw ex;
            }
            String flagLog = builder1.toString();
            this.flag(flagLog);
            float distance = this.getViolations();
            float f3 = this.getMaxViolations();
            // Punishment needs violations strictly above the maximum, so being equal to it is not
            // enough.
            if (distance > f3) {
                this.punish();
            }
            return;
        }
        // Reached only when suspicious is 0, so each clean move lowers violations by one.
        this.decreaseViolations(1.0D);
    }
}
