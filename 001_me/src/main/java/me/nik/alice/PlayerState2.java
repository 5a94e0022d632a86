package me.nik.alice;

import org.bukkit.Location;

public class PlayerState2 {
    /**
     * Declared before the static block, so its initializer runs first in class initialization.
     */
    private static int FLAGS = Integer.reverse(0);
    private Location currentLocation, lastLocation;
    /**
     * These are static, so setting halted, enabled or mode affects every PlayerState2 at once, not
     * one player.
     */
    public static boolean halted, enabled;
    public static int mode;
    private boolean visible, enabled2, onGround, lastOnGround, inVehicle, nearLiquid, nearClimbable;
    /**
     * Java sets each counter to zero for every new instance, so all tick counts start at 0.
     */
    private int delay, counter, alertLevel, airTicks, groundTicks, iceTicks, slimeTicks, webTicks, liquidTicks,
            climbTicks, blockAboveTicks, velocityTicks, teleportTicks, vehicleTicks, flightTicks, glideTicks,
            riptideTicks, levitationTicks, slowFallingTicks, jumpBoostTicks, speedTicks, joinTicks, bedTicks,
            bounceTicks, stairTicks, slabTicks, pistonTicks, halfBlockTicks, sinceTeleportTicks;
    private double deltaX, deltaY, deltaZ, lastDeltaX, lastDeltaY, lastDeltaZ, deltaXZ, lastDeltaXZ,
            accelerationXZ, motionY, lastMotionY, fallDistance;
    private float yaw, pitch, lastYaw, lastPitch;
    private final PlayerContext playerSource;
    private final EntityRegion fallData;
    private final MovementBuffer collisionChecker;
    private final ViolationData violationData;
    private final Cell cell;

    // Returns the alert level, or a fixed value while halted.
    public int getAlertLevel() {
        // Copying halted into a local means one read decides the whole call. A change to halted
        // from elsewhere while this runs does not split the result.
        boolean stopped = halted;
        if (!stopped) {
            int currentMode = mode;
            if (!stopped) {
                boolean enabledSnapshot = enabled;
                if (!stopped && !stopped && !stopped) {
                    return alertLevel;
                }
            }
        }
        return 817766510;
    }

    static {
        // The pattern a >>> n | a << -n is a 32-bit right rotation by n. Int shifts use only the
        // low five bits of the distance, so 220 acts as 220 & 31 = 28. Changing either distance
        // without keeping them negatives of each other breaks the rotation.
        stepAmount = 268435456 >>> 220 | 268435456 << -220;
        // ANDing with ~0 (all bits set) leaves the value unchanged.
        fallStep = (Integer.MIN_VALUE >>> 127 | Integer.MIN_VALUE << -127) & ~0;
        // Integer.reverse mirrors the bit order, so bit 31 moves to bit 0 and bit 0 to bit 31.
        resetValue = Integer.reverse(0);
        landValue = (0 >>> 97 | 0 << -97) & ~0;
        // ~n + 1 equals -n in two's complement, so << ~196 + 1 shifts the same as << -196. This is
        // the same rotation as the lines written with a minus sign.
        bitMask = (16 >>> 196 | 16 << ~196 + 1) & ~0;
        jumpStep = (268435456 >>> 28 | 268435456 << -28) & ~0;
        idleValue = 0 >>> 122 | 0 << ~122 + 1;
        fallOffset = Integer.reverse(0);
        airStep = Integer.reverse(Integer.MIN_VALUE);
        sprintStep = Integer.reverse(Integer.MIN_VALUE);
        fallValue = 0 >>> 229 | 0 << ~229 + 1;
        baseXo = Integer.reverse(0);
        stepWj = 33554432 >>> 185 | 33554432 << -185;
        stateE5 = Integer.reverse(0);
        flagJz = Integer.reverse(0);
        modeBgi = 0 >>> 158 | 0 << -158;
        scanDone = Integer.reverse(0);
        probeVp = (0 >>> 148 | 0 << -148) & ~0;
        nbxCount = Integer.reverse(0);
        pyxoState = Integer.reverse(0);
        resetFlag = Integer.reverse(0);
        indexFz = Integer.reverse(0);
        flagW8 = Integer.reverse(0);
        markerIn = Integer.reverse(0);
        idleShift = 0 >>> 42 | 0 << ~42 + 1;
        baseVs = Integer.reverse(0);
        baseShift = 0 >>> 138 | 0 << ~138 + 1;
        flagRs = Integer.reverse(0);
        checkCp = Integer.reverse(0);
        flagFe = Integer.reverse(0);
        lastState = Integer.reverse(0);
        flagWd = 0 >>> 236 | 0 << ~236 + 1;
        hashG4 = (724209001 >>> 80 | 724209001 << -80) & ~0;
        indexQy = Integer.reverse(0);
        markerRg = 131072 >>> 17 | 131072 << ~17 + 1;
        stateA63 = Integer.reverse(Integer.MIN_VALUE);
        stateIr = Integer.reverse(0);
        probeSa = 33554432 >>> 248 | 33554432 << -248;
        suffixN8 = Integer.reverse(-1073741824);
        indexT9 = 8388608 >>> 117 | 8388608 << ~117 + 1;
        prefixFfy = Integer.reverse(-1610612736);
        indexCov = (-2147483647 >>> 94 | -2147483647 << ~94 + 1) & ~0;
        markerCl = Integer.reverse(-536870912);
        indexUp = Integer.reverse(268435456);
        altBsti = 32 >>> 229 | 32 << ~229 + 1;
        valueU3 = Integer.reverse(0);
        markerW6 = Integer.reverse(-1879048192);
        markerY5 = 640 >>> 134 | 640 << -134;
        markerR8 = (1476395008 >>> 155 | 1476395008 << -155) & ~0;
        altM136 = Integer.reverse(Integer.MIN_VALUE);
        altJd = (0 >>> 58 | 0 << ~58 + 1) & ~0;
        markerAe = (3 >>> 30 | 3 << ~30 + 1) & ~0;
        indexDi = Integer.reverse(-1342177280);
        hashV0 = (1616439431 >>> 242 | 1616439431 << -242) & ~0;
        hashWx = (-855637933 >>> 22 | -855637933 << ~22 + 1) & ~0;
        matchTwoPj = Integer.reverse(2017637230);
        altHv = Integer.reverse(Integer.MIN_VALUE);
        altMz = (0 >>> 239 | 0 << ~239 + 1) & ~0;
        hashTotal = Integer.reverse(1142695585);
        keyCsy = Integer.reverse(1879048192);
        altX2 = Integer.reverse(Integer.MIN_VALUE);
        valueJn = Integer.reverse(0);
        hashYx = 1885374112 >>> 33 | 1885374112 << -33;
        limitB2 = -584261439 >>> 178 | -584261439 << ~178 + 1;
        altCah = Integer.reverse(Integer.MIN_VALUE);
        valueDh = (0 >>> 194 | 0 << ~194 + 1) & ~0;
        markerAu = Integer.reverse(-268435456);
        hashPd = (-1757535081 >>> 228 | -1757535081 << -228) & ~0;
        valueV6 = Integer.reverse(Integer.MIN_VALUE);
        altUe = 0 >>> 126 | 0 << -126;
        hashEj = Integer.reverse(108947910);
        altXn = 256 >>> 40 | 256 << ~40 + 1;
        altVa = Integer.reverse(0);
        keyKbwg = Integer.reverse(805881378);
        basePng = Integer.reverse(Integer.MIN_VALUE);
        altMi = Integer.reverse(0);
        indexE5 = (16777216 >>> 244 | 16777216 << ~244 + 1) & ~0;
        suffixHd = Integer.reverse(-2013265920);
        hashAeho = (-2048088471 >>> 64 | -2048088471 << ~64 + 1) & ~0;
        hashT2 = (82365687 >>> 160 | 82365687 << -160) & ~0;
        hashBlt = Integer.reverse(897721283);
        baseIx = Integer.reverse(122799104);
        hashGm = -489548022 >>> 182 | -489548022 << ~182 + 1;
        zeroKbd = 524288 >>> 179 | 524288 << ~179 + 1;
        valueAv = Integer.reverse(0);
        offsetOgc = Integer.reverse(Integer.MIN_VALUE);
        valuePg = (0 >>> 47 | 0 << ~47 + 1) & ~0;
        wowOffset = 0 >>> 10 | 0 << -10;
        stepQm = Integer.reverse(Integer.MIN_VALUE);
        stepDv = 8 >>> 3 | 8 << ~3 + 1;
        baseGn = Integer.reverse(0);
        valueAk = Integer.reverse(0);
        stepG5 = Integer.reverse(Integer.MIN_VALUE);
        baseR8f = Integer.reverse(Integer.MIN_VALUE);
        baseXt = 0 >>> 19 | 0 << ~19 + 1;
        baseSs = Integer.reverse(0);
        stepUh = 4194304 >>> 118 | 4194304 << -118;
        stepAwv = Integer.reverse(Integer.MIN_VALUE);
        origin8 = 0 >>> 154 | 0 << -154;
        valueJe = (0 >>> 86 | 0 << -86) & ~0;
        deltaE4 = (65536 >>> 144 | 65536 << -144) & ~0;
        extraG5 = 64 >>> 166 | 64 << -166;
        baseGk = Integer.reverse(0);
        valueOa = Integer.reverse(0);
        stepB0 = Integer.MIN_VALUE >>> 223 | Integer.MIN_VALUE << ~223 + 1;
        valueDa = (0 >>> 109 | 0 << -109) & ~0;
        stepGm = (32 >>> 69 | 32 << ~69 + 1) & ~0;
        valueKi = (0 >>> 246 | 0 << -246) & ~0;
        stepKq = (16384 >>> 78 | 16384 << ~78 + 1) & ~0;
        gfDelta = (0 >>> 166 | 0 << -166) & ~0;
        stepTk = Integer.reverse(Integer.MIN_VALUE);
        baseVm = Integer.reverse(0);
        stepTal = (262144 >>> 242 | 262144 << -242) & ~0;
        baseZx = Integer.reverse(0);
        stepTx = Integer.reverse(Integer.MIN_VALUE);
        baseC4 = (0 >>> 148 | 0 << ~148 + 1) & ~0;
        stepZq = Integer.reverse(Integer.MIN_VALUE);
        valueKz = Integer.reverse(0);
        stepWs = (32768 >>> 175 | 32768 << ~175 + 1) & ~0;
        valueLz = Integer.reverse(0);
        ofsUt = (32768 >>> 239 | 32768 << ~239 + 1) & ~0;
        flagUw = Integer.reverse(0);
        baseE7 = (0 >>> 193 | 0 << -193) & ~0;
        baseR6 = Integer.reverse(Integer.MIN_VALUE);
        flagTv = Integer.reverse(0);
        baseD9 = (0 >>> 74 | 0 << -74) & ~0;
        offsetO0 = 4194304 >>> 118 | 4194304 << ~118 + 1;
        flagBd = Integer.reverse(0);
        altPwst = 2 >>> 129 | 2 << -129;
        altZ65 = Integer.reverse(0);
        offsetOx = Integer.reverse(Integer.MIN_VALUE);
        baseXp = (0 >>> 221 | 0 << -221) & ~0;
        targetT4 = Integer.reverse(0);
        addNe = Integer.reverse(Integer.MIN_VALUE);
        resetValue2 = 0 >>> 173 | 0 << -173;
        fallIncrement = Integer.reverse(Integer.MIN_VALUE);
        maxHeight = Integer.reverse(-1610612736);
        refreshTicks = Integer.reverse(Integer.MIN_VALUE);
        // Long.reverse mirrors all 64 bits, and longBitsToDouble reads the result as an IEEE 754
        // double. A one-bit change in the literal can change the exponent and give a very
        // different value, infinity or NaN.
        yPeriod = Double.longBitsToDouble(Long.reverse(2556L));
        yOffset = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
        ticksBetween = Integer.reverse(Integer.MIN_VALUE);
        groundStateTicks = (0 >>> 155 | 0 << -155) & ~0;
        stepAdd = Integer.reverse(Integer.MIN_VALUE);
        hoverReset = (0 >>> 206 | 0 << -206) & ~0;
        resetOffset2 = (0 >>> 149 | 0 << ~149 + 1) & ~0;
        decayStep = Integer.reverse(Integer.MIN_VALUE);
        airIncrement = Integer.reverse(Integer.MIN_VALUE);
        groundResetValue = Integer.reverse(0);
        limit = (0 >>> 34 | 0 << -34) & ~0;
        phase = Integer.reverse(0);
        defaultSlot = (32 >>> 165 | 32 << ~165 + 1) & ~0;
        resetValue3 = Integer.reverse(0);
        threshold = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));
        fallbackStep = Integer.reverse(Integer.MIN_VALUE);
        altValue = Integer.reverse(0);
        flags = Integer.reverse(Integer.MIN_VALUE);
        maxRetries = Integer.reverse(0);
        baseCountSource = Integer.reverse(0);
        tickStep = Integer.reverse(Integer.MIN_VALUE);
        threshold2 = Integer.reverse(-268435456);
        enabledFlag = Integer.reverse(Integer.MIN_VALUE);
        flagA = 0 >>> 109 | 0 << -109;
        length = (9 >>> 127 | 9 << ~127 + 1) & ~0;
        slotN = (0 >>> 93 | 0 << ~93 + 1) & ~0;
        seedD = Integer.reverse(1693613110);
        seedC = (64 >>> 198 | 64 << ~198 + 1) & ~0;
        seedG = Integer.reverse(-855845312);
        slotI = Integer.reverse(1073741824);
        seedF = (-1812734154 >>> 110 | -1812734154 << -110) & ~0;
        slotK = Integer.reverse(-1073741824);
        seedA = Integer.reverse(-173759891);
        seedB = 536870912 >>> 219 | 536870912 << ~219 + 1;
        seedN = 1135306829 >>> 14 | 1135306829 << ~14 + 1;
        slotJ = (10 >>> 33 | 10 << ~33 + 1) & ~0;
        seedO = Integer.reverse(-1127697143);
        slotH = (192 >>> 5 | 192 << -5) & ~0;
        seedS = (-1199283768 >>> 88 | -1199283768 << -88) & ~0;
        slotF = 469762048 >>> 250 | 469762048 << ~250 + 1;
        seedE = 112217900 >>> 129 | 112217900 << -129;
        slotP = Integer.reverse(268435456);
        seedH = Integer.reverse(-2100697199);
        slotC = Integer.reverse(-1879048192);
        seedM = (-1768646863 >>> 128 | -1768646863 << ~128 + 1) & ~0;
        slotO = (10 >>> 64 | 10 << ~64 + 1) & ~0;
        seedT = -805900226 >>> 101 | -805900226 << -101;
        slotD = (1441792 >>> 17 | 1441792 << -17) & ~0;
        seedK = Integer.reverse(-878731303);
        slotL = Integer.reverse(805306368);
        seedQ = Integer.reverse(385154673);
        slotB = 109051904 >>> 119 | 109051904 << ~119 + 1;
        seedR = 2047536161 >>> 5 | 2047536161 << ~5 + 1;
        slotM = Integer.reverse(1879048192);
        seedI = Integer.reverse(-739730911);
        slotG = 983040 >>> 208 | 983040 << -208;
        seedP = -1511593232 >>> 179 | -1511593232 << ~179 + 1;
        slotE = 524288 >>> 143 | 524288 << -143;
        seedJ = (-1334883981 >>> 143 | -1334883981 << -143) & ~0;
        slotA = 557056 >>> 143 | 557056 << ~143 + 1;
        seedL = (1270806591 >>> 10 | 1270806591 << -10) & ~0;
        // This runs only after every static field above has been assigned. Anything it reads from
        // them therefore sees the block's values, not the default zero.
        initStrings();
    }

    /**
     * These fields have no initializers on purpose. Java runs static initializers in source order,
     * so an initializer added here would run after the static block above and overwrite the value
     * assigned there.
     */
    private static int stepAmount, fallStep, resetValue, landValue, bitMask, jumpStep, idleValue, fallOffset, airStep,
            sprintStep, fallValue, baseXo, stepWj, stateE5, flagJz, modeBgi, scanDone, probeVp, nbxCount,
            pyxoState, resetFlag, indexFz, flagW8, markerIn, idleShift, baseVs, baseShift, flagRs, checkCp, flagFe,
            lastState, flagWd, hashG4, indexQy, markerRg, stateA63, stateIr, probeSa, suffixN8, indexT9, prefixFfy,
            indexCov, markerCl, indexUp, altBsti, valueU3, markerW6, markerY5, markerR8, altM136, altJd, markerAe,
            indexDi, hashV0, hashWx, matchTwoPj, altHv, altMz, hashTotal, keyCsy, altX2, valueJn, hashYx,
            limitB2, altCah, valueDh, markerAu, hashPd, valueV6, altUe, hashEj, altXn, altVa, keyKbwg, basePng,
            altMi, indexE5, suffixHd, hashAeho, hashT2, hashBlt, baseIx, hashGm, zeroKbd, valueAv, offsetOgc,
            valuePg, wowOffset, stepQm, stepDv, baseGn, valueAk, stepG5, baseR8f, baseXt, baseSs, stepUh, stepAwv,
            origin8, valueJe, deltaE4, extraG5, baseGk, valueOa, stepB0, valueDa, stepGm, valueKi, stepKq,
            gfDelta, stepTk, baseVm, stepTal, baseZx, stepTx, baseC4, stepZq, valueKz, stepWs, valueLz, ofsUt,
            flagUw, baseE7, baseR6, flagTv, baseD9, offsetO0, flagBd, altPwst, altZ65, offsetOx, baseXp,
            targetT4, addNe, resetValue2, fallIncrement, maxHeight, refreshTicks, ticksBetween, groundStateTicks,
            stepAdd, hoverReset, resetOffset2, decayStep, airIncrement, groundResetValue, limit, phase,
            defaultSlot, resetValue3, fallbackStep, altValue, flags, maxRetries, baseCountSource, tickStep, threshold2,
            enabledFlag, flagA, length, slotN, seedD, seedC, seedG, slotI, seedF, slotK, seedA, seedB, seedN,
            slotJ, seedO, slotH, seedS, slotF, seedE, slotP, seedH, slotC, seedM, slotO, seedT, slotD, seedK,
            slotL, seedQ, slotB, seedR, slotM, seedI, slotG, seedP, slotE, seedJ, slotA, seedL;
    /**
     * These hold 0.0 until the static block assigns them.
     */
    private static double yPeriod, yOffset, threshold;
    private static String[] lookupStrings;

}
