package me.nik.alice;

public class NumericConstants extends BaseAbility {
    /**
     * Every field here is static and not final, so one copy is shared by all instances and all
     * static code of the class. Each holds the JVM default of zero (0, 0.0f, 0.0 or 0L) until the
     * static initializer below assigns it. Code that reads a field before class initialization
     * finishes sees that default.
     */
    private static int stringSlot001;
    private static int stringSlot002;
    private static int kdThresholdA;
    private static int stringSlot003;
    private static int kdThresholdB;
    private static int pendingFlag;
    private static int dHighMsgIdx;
    private static int activeFlag;
    private static int stringSlot004;
    private static int stringSlot005;
    /**
     * Like every double field in this list, xLimitHigh is set through Double.longBitsToDouble.
     * That call copies a 64-bit pattern into the double unchanged instead of converting a number,
     * so the literal that feeds it describes a bit layout, not a magnitude.
     */
    private static double xLimitHigh;
    private static int stringSlot006;
    private static int stringSlot007;
    private static int sizeMsgIdxA;
    private static int xMsgIdxB;
    private static int pairMsgIdxA;
    private static int sizeThreshold;
    private static int stringSlot008;
    /**
     * The float fields, such as upperLimit, toleranceLimit and outlierLimit, are set through
     * Float.intBitsToFloat. It reinterprets 32 bits the same way, after an int rotation or an
     * Integer.reverse has produced those bits.
     */
    private static float upperLimit;
    private static int dMsgIdxC;
    private static int dMsgIdxD;
    private static int zeroMsgIdxA;
    private static int sizeMsgIdxB;
    private static int stringSlot009;
    private static double yLimitLow;
    private static int stringSlot010;
    private static int sizeThresholdB;
    private static int stringSlot011;
    private static int sizeThresholdC;
    private static int dMsgIdxE;
    private static int stringSlot012;
    private static int wholeResult;
    private static int fallbackFlag;
    private static int stringSlot013;
    private static int fractionalResult;
    private static int xMsgIdxC;
    private static int stringSlot014;
    private static int zeroMsgIdxB;
    private static double dLimitMid;
    private static int stringSlot015;
    private static int stringSlot016;
    private static double dLimitLowB;
    private static int stringSlot017;
    private static int stringSlot018;
    private static double dLimitHigh;
    private static int stringSlot019;
    private static float toleranceLimit;
    /**
     * primarySizeLimit is assigned the same expression as secondSizeLimitB, so the two start out
     * equal. Changing the literal for one leaves the other as it was.
     */
    private static int primarySizeLimit;
    private static int stringSlot020;
    private static double xLimitMid;
    private static int stringSlot021;
    private static int goInitValue;
    private static int stringSlot022;
    private static int goSetValue;
    private static int stringSlot023;
    private static int ratioMsgIdxA;
    private static int sizeMsgIdxC;
    private static int stringSlot024;
    private static int stringSlot025;
    private static int dMsgIdxF;
    private static int labelIndex;
    private static int stringSlot026;
    private static int skInitValue;
    private static int stringSlot027;
    private static int xMsgIdxD;
    private static int zeroLimitB;
    private static double dLimitLowC;
    private static int stringSlot028;
    private static int secondSizeLimit;
    private static int stringSlot029;
    private static int stringSlot030;
    private static int stringSlot031;
    private static int stringSlot032;
    private static int dMsgIdxG;
    private static int sampleCountLimit;
    private static int pairMsgIdxB;
    private static int stringSlot033;
    private static double dLimitLowD;
    private static int sizeMsgIdxD;
    private static int extraSizeLimit;
    private static int auxValueB;
    private static int stringSlot035;
    private static int stringSlot036;
    private static double dLimitHighB;
    private static int pairMsgIdxC;
    private static int sizeMsgIdxE;
    private static int stringSlot037;
    private static int stringSlot038;
    private static int sizeMsgIdxF;
    private static int stringSlot039;
    private static int stringSlot040;
    private static int xMsgIdxE;
    private static int stringSlot041;
    private static int pairMsgIdxD;
    private static int stringSlot042;
    private static int stringSlot043;
    private static int stringSlot044;
    /**
     * upperThreshold and outlierLimit are built from the same reversed literal, so they hold equal
     * floats after initialization. An edit meant for one of them must be made in both assignments
     * if they are to stay equal.
     */
    private static float upperThreshold;
    private static int stringSlot045;
    private static int stringSlot046;
    private static int stringSlot047;
    private static int stringSlot048;
    private static double dLimitLowE;
    /**
     * timeWindow is the one long field declared here. Its initializer applies Long.reverse and
     * keeps the result as a long, with no reinterpretation into a floating-point value.
     */
    private static long timeWindow;
    private static int sizeMsgLimit;
    private static int pairMsgIdxE;
    private static int secondSizeLimitB;
    private static int stringSlot049;
    private static int stringSlot050;
    private static int stringSlot051;
    private static int zeroLimitC;
    private static int sizeMsgIdxG;
    private static int stringSlot052;
    private static int sizeLimitF;
    private static int dMsgIdxH;
    private static int stringSlot053;
    private static int dMsgIdxI;
    private static int stringSlot054;
    private static int dLimitFlag;
    private static int stringSlot055;
    private static int stringSlot056;
    private static int pairMsgIdxF;
    private static int stringSlot057;
    private static int xLimitFlag;
    private static int stringSlot058;
    /**
     * xLimitLow and xLimitLowB come from different reversed literals, while dLimitLowD,
     * dLimitLowE, dLimitLowG and xLimitLowC all share one literal. Fields with similar names are
     * therefore not equal by rule; the assignment below decides each one.
     */
    private static double xLimitLow;
    private static double dLimitLowF;
    private static int minimumResult;
    private static double dLimitLowG;
    private static int dMsgIdxJ;
    private static double secondDoubleLimit;
    private static int stringSlot059;
    private static int roundingResult;
    private static int msgIdxA;
    private static int dMsgIdxK;
    private static int stringSlot060;
    private static int stringSlot061;
    private static int stringSlot062;
    private static int dMsgIdxL;
    private static int stringSlot063;
    private static int stringSlot064;
    private static int stringSlot065;
    private static int stringSlot066;
    private static int stringSlot067;
    private static int stringSlot068;
    private static int stringSlot069;
    private static float outlierLimit;

    private static int stringSlot070;
    private static int inverseFlag;
    private static int stringSlot071;
    private static double xLimitLowB;
    private static int xMsgIdxF;
    private static int stringSlot072;
    private static int minSampleCount;
    private static int sizeLimitG;
    private static int stringSlot073;
    private static int stringSlot074;
    private static int xMsgIdxG;
    private static int stringSlot075;
    private static int auxValueA;
    private static int xMsgIdxH;
    private static int upperResult;
    private static double dLimitLowH;
    private static int stringSlot077;
    private static int stringSlot078;
    private static int sampleCountLimitB;
    private static int sizeLimitH;
    private static int zeroLimitD;
    private static int toleranceResult;
    private static int stringSlot079;
    private static int dMsgIdxM;
    private static int sizeLimitI;
    private static int stringSlot080;
    private static int sizeLimitJ;
    private static int nonNegativeResult;
    private static int sizeLimitK;
    private static int stringSlot081;
    private static int stringSlot082;
    private static int stringSlot083;
    private static int belowMinimumResult;
    private static int sizeLimitL;
    private static int stringSlot084;
    private static int sizeMsgIdxH;
    private static int stringSlot085;
    private static int stringSlot086;
    private static int secondaryBufferSize;
    private static int pairMsgIdxG;
    private static int outlierFlagB;
    private static int pairMsgIdxH;
    private static int mismatchResult;
    private static int pairMsgIdxI;
    private static double xLimitLowC;
    private static int stringSlot087;
    private static int stringSlot088;
    private static int stringSlot091;

    // Constant values are stored as bit-rotated or bit-reversed literals and decoded here.
    static {
        // Each int shape x >>> n | x << -n is a 32-bit rotation, because Java keeps only the low
        // five bits of an int shift distance. Here 48 & 31 = 16 and -48 & 31 = 16, so the result
        // is the literal rotated right by 16. Shifts bind tighter than |, so no parentheses are
        // needed around the two halves. Every right side in this block uses literals and library
        // calls alone and reads no other field. The assignments can therefore be reordered among
        // themselves, as long as initialize() stays after them.
        secondaryBufferSize = 13107200 >>> 48 | 13107200 << -48;
        // Integer.reverse mirrors the 32 bits, so bit i moves to bit 31 - i. Applying it twice
        // returns the input, which is how a wanted value can be turned into the literal that
        // produces it.
        tertiaryBufferSize = Integer.reverse(318767104);
        // With distance 179, the right shift uses 179 & 31 = 19 and the left shift uses -179 & 31
        // = 13. The two distances add up to 32, which is what makes the pair a true rotation right
        // by 19.
        labelIndex = 524288 >>> 179 | 524288 << -179;
        minSampleCount = Integer.reverse(-1073741824);
        // Long.reverse moves the low-order bits of a small literal to the top of the 64-bit word.
        // In a double, that is where the sign bit, the 11 exponent bits and the highest fraction
        // bits sit, so those bits of the literal shape the sign and exponent of the result.
        secondDoubleLimit = Double.longBitsToDouble(Long.reverse(1020L));
        // timeWindow receives the reversed long as it is. Editing its literal changes the value
        // through the mirrored bit positions, not by simple addition.
        timeWindow = Long.reverse(640637046993453056L);
        primarySizeLimit = Integer.reverse(Integer.MIN_VALUE);
        secondSizeLimitB = Integer.reverse(Integer.MIN_VALUE);
        // Additive operators bind tighter than shifts, so 65536 << ~144 + 1 shifts by (~144) + 1.
        // That is -145 + 1 = -144, the same as writing -144. Then -144 & 31 = 16 and 144 & 31 =
        // 16, which gives a rotation right by 16.
        sizeLimitS = 65536 >>> 144 | 65536 << ~144 + 1;
        // ~0 has all 32 bits set, so the surrounding & keeps every bit of the rotated value. The
        // parentheses make the mask cover both halves of the | together.
        sizeLimitO = (512 >>> 41 | 512 << ~41 + 1) & ~0;
        // Reversing or rotating zero always gives zero. These assignments therefore leave
        // loInitFlag, skFlagInit, goInitValue and altMsgIdx at the value they already had by
        // default.
        loInitFlag = Integer.reverse(0);
        skFlagInit = 0 >>> 155 | 0 << -155;
        goInitValue = Integer.reverse(0);
        sizeLimitL = 62914560 >>> 83 | 62914560 << ~83 + 1;
        msgIdxB = (16384 >>> 206 | 16384 << -206) & ~0;
        altMsgIdx = 0 >>> 154 | 0 << ~154 + 1;
        sizeLimitV = Integer.reverse(83886080);
        // dLimitLowC and dLimitMidF are built from the same reversed literal, so both hold the
        // same double.
        dLimitLowC = Double.longBitsToDouble(Long.reverse(37890L));
        msgIdxA = Integer.reverse(1073741824);
        pairMsgIdxC = 50331648 >>> 56 | 50331648 << -56;
        // For a negative literal, the right half must use >>>, the unsigned shift that fills with
        // zeros. With >> the sign bit would be copied into the freed high bits and spoil the
        // rotation. Here the distance 222 gives 30 to the right and 2 to the left.
        sizeLimitN = -2147483631 >>> 222 | -2147483631 << ~222 + 1;
        sizeLimitU = (17920 >>> 136 | 17920 << -136) & ~0;
        sizeMsgIdxI = Integer.reverse(536870912);
        pairMsgIdxN = Integer.reverse(-1610612736);
        sizeLimitX = Integer.reverse(637534208);
        sizeMsgLimit = Integer.reverse(-1610612736);
        sizeMsgIdxD = 3145728 >>> 243 | 3145728 << ~243 + 1;
        sizeMsgIdxG = (1792 >>> 8 | 1792 << -8) & ~0;
        sizeLimitM = 327680 >>> 15 | 327680 << ~15 + 1;
        pairMsgIdxK = Integer.reverse(268435456);
        sizeMsgIdxB = 603979776 >>> 154 | 603979776 << ~154 + 1;
        dMsgIdxS = Integer.reverse(1342177280);
        // The rotation distance is 105 & 31 = 9 to the right, and -105 & 31 = 23 to the left.
        // Those two again sum to 32.
        sampleCountLimit = 5120 >>> 105 | 5120 << ~105 + 1;
        kdThresholdA = 45056 >>> 76 | 45056 << ~76 + 1;
        secondSizeLimit = Integer.reverse(83886080);
        dLimitMidF = Double.longBitsToDouble(Long.reverse(37890L));
        msgIdxD = 196608 >>> 142 | 196608 << -142;
        pairMsgIdxA = Integer.reverse(-1342177280);
        sizeLimitI = 36700160 >>> 211 | 36700160 << ~211 + 1;
        sizeLimitK = (35840 >>> 9 | 35840 << -9) & ~0;
        sizeMsgIdxE = (448 >>> 197 | 448 << ~197 + 1) & ~0;
        pairMsgIdxD = Integer.reverse(-268435456);
        sizeLimitG = 1024000 >>> 173 | 1024000 << ~173 + 1;
        sizeLimitZ = Integer.reverse(-1610612736);
        pairMsgIdxE = (1024 >>> 166 | 1024 << ~166 + 1) & ~0;
        pairMsgIdxB = Integer.reverse(-2013265920);
        zeroLimitE = 1073741825 >>> 222 | 1073741825 << -222;
        zeroMsgIdxB = Integer.reverse(1207959552);
        pairMsgIdxM = 4864 >>> 168 | 4864 << -168;
        dMsgIdxD = Integer.reverse(671088640);
        sizeLimitF = Integer.reverse(1342177280);
        xMsgIdxJ = Integer.reverse(-1476395008);
        sampleCountLimitB = Integer.reverse(83886080);
        dLimitMidC = Double.longBitsToDouble(Long.reverse(38914L));
        xMsgIdxH = 1476395008 >>> 186 | 1476395008 << -186;
        xMsgIdxD = Integer.reverse(-402653184);
        sizeLimitAA = (18350080 >>> 242 | 18350080 << ~242 + 1) & ~0;
        sizeLimitP = Integer.reverse(1644167168);
        // A distance of zero leaves both halves equal to the literal, and OR-ing a value with
        // itself changes nothing. sizeMsgIdxK therefore gets the literal exactly as written.
        sizeMsgIdxK = 24 >>> 0 | 24 << -0;
        pairMsgIdxQ = Integer.reverse(-1744830464);
        sizeThresholdC = Integer.reverse(637534208);
        xLimitHighB = (40960 >>> 141 | 40960 << ~141 + 1) & ~0;
        pairMsgIdxL = (212992 >>> 109 | 212992 << -109) & ~0;
        pairMsgIdxP = 864 >>> 5 | 864 << ~5 + 1;
        dLimitMidE = Double.longBitsToDouble(Long.reverse(90626L));
        zeroLimitD = Integer.reverse(-1073741824);
        zeroMsgIdxC = Integer.reverse(939524096);
        zeroLimitB = Integer.reverse(-1610612736);
        zeroMsgIdxD = 30408704 >>> 52 | 30408704 << -52;
        kdThresholdB = (251658240 >>> 151 | 251658240 << -151) & ~0;
        dLimitLowK = Double.longBitsToDouble(Long.reverse(10242L));
        // xLimitLow gets its double through the same route as the other limits: reverse the 64
        // bits, then reinterpret them, never converting arithmetically.
        xLimitLow = Double.longBitsToDouble(Long.reverse(12284L));
        dMsgIdxN = (63488 >>> 107 | 63488 << -107) & ~0;
        xMsgIdxB = 16777216 >>> 179 | 16777216 << ~179 + 1;
        dLimitMidB = Double.longBitsToDouble(Long.reverse(2044L));
        xLimitLowC = Double.longBitsToDouble(Long.reverse(10242L));
        xMsgIdxI = Integer.reverse(-2080374784);
        pairMsgIdxO = Integer.reverse(1140850688);
        xLimitMid = Double.longBitsToDouble(Long.reverse(174594L));
        xMsgIdxL = 73400320 >>> 245 | 73400320 << -245;
        dMsgIdxG = Integer.reverse(603979776);
        sizeThresholdB = Integer.reverse(671088640);
        sizeMsgIdxC = Integer.reverse(-1543503872);
        sizeLimitH = 1280 >>> 35 | 1280 << -35;
        dLimitLowH = Double.longBitsToDouble(Long.reverse(38914L));
        sizeMsgIdxH = Integer.reverse(1677721600);
        pairMsgIdxF = Integer.reverse(-469762048);
        sizeThreshold = (2293760 >>> 47 | 2293760 << -47) & ~0;
        sizeLimitW = Integer.reverse(1644167168);
        sizeMsgIdxA = (167772160 >>> 150 | 167772160 << ~150 + 1) & ~0;
        pairMsgIdxH = Integer.reverse(-1811939328);
        sizeLimitT = (32000 >>> 232 | 32000 << ~232 + 1) & ~0;
        xLimitFlag = Integer.reverse(-1610612736);
        sizeMsgIdxJ = (172032 >>> 140 | 172032 << -140) & ~0;
        xMsgIdxG = Integer.reverse(-738197504);
        dLimitHighB = Double.longBitsToDouble(Long.reverse(37378L));
        dLimitFlag = Integer.reverse(-1610612736);
        dMsgIdxR = Integer.reverse(872415232);
        zeroLimitC = Integer.reverse(-1610612736);
        zeroMsgIdxA = (92160 >>> 75 | 92160 << -75) & ~0;
        pairMsgIdxG = Integer.reverse(1946157056);
        // dLimitLowG, dLimitLowD, dLimitLowE, dLimitLowI, dLimitLowJ, dLimitLowK, dLimitHighF and
        // xLimitLowC all come from the same reversed literal, so they all hold one and the same
        // double.
        dLimitLowG = Double.longBitsToDouble(Long.reverse(10242L));
        xLimitHigh = Double.longBitsToDouble(Long.reverse(6140L));
        dMsgIdxH = Integer.reverse(-201326592);
        xMsgIdxF = Integer.reverse(201326592);
        dLimitHigh = Double.longBitsToDouble(Long.reverse(2044L));
        xLimitMidB = Double.longBitsToDouble(Long.reverse(30722L));
        dMsgIdxI = Integer.reverse(-1946157056);
        msgIdxC = Integer.reverse(1275068416);
        xLimitHighC = Double.longBitsToDouble(Long.reverse(174594L));
        xMsgIdxC = 13056 >>> 136 | 13056 << ~136 + 1;
        dMsgIdxT = 106496 >>> 75 | 106496 << ~75 + 1;
        extraSizeLimit = (10485760 >>> 19 | 10485760 << -19) & ~0;
        sizeMsgIdxF = (889192448 >>> 152 | 889192448 << -152) & ~0;
        sizeLimitY = Integer.reverse(637534208);
        // A negative literal with distance 26 is rotated right by 26. Its high set bits wrap into
        // the low end through the left shift by -26 & 31 = 6.
        sizeLimitQ = -1879048191 >>> 26 | -1879048191 << -26;
        sizeLimitR = 209715200 >>> 53 | 209715200 << -53;
        sizeLimitJ = (25 >>> 94 | 25 << -94) & ~0;
        loInitValue = Integer.reverse(Integer.MIN_VALUE);
        dLimitLowE = Double.longBitsToDouble(Long.reverse(10242L));
        dLimitLowD = Double.longBitsToDouble(Long.reverse(10242L));
        // ratioLimit and dRatio share one reversed literal, so they start out equal.
        ratioLimit = Double.longBitsToDouble(Long.reverse(2050L));
        ratioMsgIdxA = (1769472 >>> 239 | 1769472 << -239) & ~0;
        dMsgIdxK = 115343360 >>> 245 | 115343360 << ~245 + 1;
        dLimitLowI = Double.longBitsToDouble(Long.reverse(10242L));
        dLimitLowJ = Double.longBitsToDouble(Long.reverse(10242L));
        dRatio = Double.longBitsToDouble(Long.reverse(2050L));
        dMsgIdxL = (1835008 >>> 111 | 1835008 << ~111 + 1) & ~0;
        dMsgIdxP = Integer.reverse(-1677721600);
        dLimitHighF = Double.longBitsToDouble(Long.reverse(10242L));
        dLimitMidD = Double.longBitsToDouble(Long.reverse(3068L));
        dMsgIdxQ = (-2147483634 >>> 222 | -2147483634 << ~222 + 1) & ~0;
        dMsgIdxF = 3776 >>> 38 | 3776 << ~38 + 1;
        dLimitMid = Double.longBitsToDouble(Long.reverse(8194L));
        dLimitHighD = Double.longBitsToDouble(Long.reverse(3068L));
        dMsgIdxJ = Integer.reverse(1006632960);
        dHighMsgIdx = 249856 >>> 236 | 249856 << ~236 + 1;
        skInitValue = (64 >>> 166 | 64 << ~166 + 1) & ~0;
        // Long.reverse does nothing special with the sign. Bit 63 of the negative literal simply
        // moves to bit 0, and its low bits become the sign and exponent of the double.
        xLimitLowD = Double.longBitsToDouble(Long.reverse(-3689348814741912580L));
        xLimitLowB = Double.longBitsToDouble(Long.reverse(2044L));
        xMsgIdxE = 2080374784 >>> 89 | 2080374784 << -89;
        pairMsgIdxJ = 4128768 >>> 16 | 4128768 << -16;
        xLimitLowE = Double.longBitsToDouble(Long.reverse(37378L));
        yLimitLow = Double.longBitsToDouble(Long.reverse(37378L));
        dMsgIdxO = (524288 >>> 141 | 524288 << -141) & ~0;
        pairMsgIdxI = Integer.reverse(-2113929216);
        goSetValue = Integer.reverse(Integer.MIN_VALUE);
        // dLimitHighE and dLimitHighC share one reversed literal, so they start out equal.
        dLimitHighE = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        dLimitLowF = Double.longBitsToDouble(Long.reverse(4098L));
        dMsgIdxE = (1107296256 >>> 152 | 1107296256 << ~152 + 1) & ~0;
        xMsgIdxK = Integer.reverse(-1040187392);
        dLimitHighC = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        dLimitLowB = Double.longBitsToDouble(Long.reverse(4098L));
        dMsgIdxM = (557056 >>> 77 | 557056 << -77) & ~0;
        dMsgIdxC = Integer.reverse(-1577058304);
        roundingResult = 512 >>> 169 | 512 << ~169 + 1;
        mismatchResult = Integer.reverse(0);
        // Float values follow the int route. Integer.reverse produces 32 bits, and
        // Float.intBitsToFloat reinterprets them, so minimumThreshold and toleranceLimit below,
        // built from the same literal, come out equal.
        minimumThreshold = Float.intBitsToFloat(Integer.reverse(764));
        nonNegativeResult = Integer.reverse(Integer.MIN_VALUE);
        limitResult = Integer.reverse(0);
        outlierLimit = Float.intBitsToFloat(Integer.reverse(3842));
        outlierFlagA = Integer.reverse(Integer.MIN_VALUE);
        outlierFlagB = Integer.reverse(0);
        integerResult = Integer.reverse(Integer.MIN_VALUE);
        fractionalFallback = Integer.reverse(0);
        toleranceLimit = Float.intBitsToFloat(Integer.reverse(764));
        toleranceResult = Integer.reverse(Integer.MIN_VALUE);
        toleranceFallback = 0 >>> 20 | 0 << -20;
        // The rotation runs before the float reinterpretation. With distance 1, the left shift
        // uses ~1 + 1 = -1, which masks to 31, so the bits are rotated right by one place and only
        // then read as a float.
        upperLimit = Float.intBitsToFloat((-2116026368 >>> 1 | -2116026368 << ~1 + 1) & ~0);
        upperResult = (4096 >>> 172 | 4096 << -172) & ~0;
        aboveLimitResult = 0 >>> 36 | 0 << ~36 + 1;
        // zeroResult uses the same distance-1 rotation as upperLimit, but it keeps the int result
        // instead of reinterpreting it as a float.
        zeroResult = (2 >>> 1 | 2 << ~1 + 1) & ~0;
        fractionalResult = (0 >>> 72 | 0 << -72) & ~0;
        // The & ~0 mask is left out here, which changes nothing because that mask keeps every bit.
        // The distance 208 masks to 16 on both sides, so this is a rotation by 16 before the float
        // reinterpretation.
        lowerThreshold = Float.intBitsToFloat(16288 >>> 208 | 16288 << ~208 + 1);
        fallbackFlag = (128 >>> 71 | 128 << ~71 + 1) & ~0;
        pendingFlag = (0 >>> 40 | 0 << -40) & ~0;
        upperThreshold = Float.intBitsToFloat(Integer.reverse(3842));
        inverseFlag = Integer.reverse(Integer.MIN_VALUE);
        activeFlag = (0 >>> 206 | 0 << -206) & ~0;
        wholeResult = Integer.reverse(Integer.MIN_VALUE);
        wholeFallback = 0 >>> 110 | 0 << ~110 + 1;
        belowThreshold = Float.intBitsToFloat(Integer.reverse(1532));
        minimumResult = 8192 >>> 141 | 8192 << ~141 + 1;
        belowMinimumResult = (0 >>> 245 | 0 << -245) & ~0;
        // The distance 188 masks to 28 for the right shift and to 4 for the left shift. The result
        // is a rotation right by 28, which is the same as a rotation left by 4, before
        // Float.intBitsToFloat reads the bits.
        aboveThreshold = Float.intBitsToFloat(68091904 >>> 188 | 68091904 << -188);
        aboveResult = 8 >>> 163 | 8 << -163;
        nonPositiveResult = Integer.reverse(0);
        // The stringSlot fields, along with stringSlotSeed, stringSlotBase, auxValueA and
        // auxValueB, use the same two int encodings as the fields above. The numbers in the
        // stringSlot names do not follow the assignment order, so a slot has to be found by name
        // rather than by position.
        stringSlot008 = 805306370 >>> 59 | 805306370 << -59;
        stringSlot089 = (0 >>> 246 | 0 << -246) & ~0;
        stringSlot060 = (1998293237 >>> 229 | 1998293237 << ~229 + 1) & ~0;
        stringSlot026 = 268435456 >>> 156 | 268435456 << -156;
        stringSlot004 = -1661593825 >>> 222 | -1661593825 << ~222 + 1;
        stringSlot065 = (33554432 >>> 248 | 33554432 << -248) & ~0;
        stringSlot023 = Integer.reverse(436094248);
        stringSlot006 = (50331648 >>> 216 | 50331648 << -216) & ~0;
        stringSlot039 = Integer.reverse(220611853);
        stringSlot081 = (2048 >>> 137 | 2048 << -137) & ~0;
        stringSlot137 = Integer.reverse(143710154);
        stringSlot074 = Integer.reverse(-1610612736);
        // auxValueA is rotated from a negative literal by 172 & 31 = 12 to the right and -172 & 31
        // = 20 to the left. The unsigned right shift keeps the sign bit from being copied.
        auxValueA = -220359113 >>> 172 | -220359113 << -172;
        stringSlot134 = 1572864 >>> 178 | 1572864 << ~178 + 1;
        stringSlot053 = Integer.reverse(333944503);
        stringSlot018 = (28 >>> 66 | 28 << -66) & ~0;
        stringSlot090 = 465800134 >>> 51 | 465800134 << ~51 + 1;
        stringSlot057 = 1048576 >>> 145 | 1048576 << ~145 + 1;
        stringSlot127 = (-1917057661 >>> 241 | -1917057661 << ~241 + 1) & ~0;
        stringSlot043 = Integer.reverse(-1879048192);
        stringSlot080 = (350151040 >>> 76 | 350151040 << -76) & ~0;
        stringSlot101 = Integer.reverse(1342177280);
        stringSlotSeed = (884719469 >>> 72 | 884719469 << -72) & ~0;
        stringSlot002 = Integer.reverse(-805306368);
        stringSlot025 = Integer.reverse(-992305017);
        stringSlot072 = Integer.reverse(805306368);
        stringSlot011 = (-951794272 >>> 173 | -951794272 << -173) & ~0;
        stringSlot111 = 6815744 >>> 179 | 6815744 << -179;
        stringSlot116 = Integer.reverse(1144384423);
        stringSlot001 = (-1073741823 >>> 221 | -1073741823 << -221) & ~0;
        stringSlot106 = Integer.reverse(236003493);
        stringSlot126 = (7864320 >>> 211 | 7864320 << -211) & ~0;
        stringSlot045 = (1782671614 >>> 208 | 1782671614 << ~208 + 1) & ~0;
        stringSlot036 = Integer.reverse(134217728);
        stringSlot003 = 781246538 >>> 252 | 781246538 << ~252 + 1;
        stringSlot019 = Integer.reverse(-2013265920);
        stringSlot071 = (1077150187 >>> 17 | 1077150187 << ~17 + 1) & ~0;
        stringSlot015 = Integer.reverse(1207959552);
        stringSlot009 = (1026531996 >>> 75 | 1026531996 << -75) & ~0;
        stringSlot013 = Integer.reverse(-939524096);
        stringSlot115 = (-426624633 >>> 147 | -426624633 << ~147 + 1) & ~0;
        stringSlot096 = (5120 >>> 200 | 5120 << ~200 + 1) & ~0;
        stringSlot064 = Integer.reverse(1193528885);
        stringSlot114 = Integer.reverse(-1476395008);
        stringSlot097 = Integer.reverse(-1782364231);
        stringSlot068 = Integer.reverse(1744830464);
        stringSlot118 = Integer.reverse(-1773843938);
        stringSlot113 = (1472 >>> 166 | 1472 << ~166 + 1) & ~0;
        stringSlot102 = Integer.reverse(-1339934833);
        stringSlotBase = Integer.reverse(402653184);
        stringSlot140 = Integer.reverse(-1030516159);
        stringSlot029 = 13107200 >>> 51 | 13107200 << ~51 + 1;
        stringSlot047 = -961433604 >>> 22 | -961433604 << ~22 + 1;
        stringSlot119 = Integer.reverse(1476395008);
        stringSlot046 = Integer.reverse(733533044);
        stringSlot022 = Integer.reverse(-671088640);
        stringSlot091 = Integer.reverse(1808468078);
        stringSlot038 = Integer.reverse(939524096);
        stringSlot014 = -641053523 >>> 68 | -641053523 << -68;
        stringSlot078 = Integer.reverse(-1207959552);
        stringSlot087 = -1696431034 >>> 145 | -1696431034 << -145;
        stringSlot093 = (7864320 >>> 210 | 7864320 << ~210 + 1) & ~0;
        stringSlot112 = Integer.reverse(-1791859649);
        stringSlot104 = 253952 >>> 141 | 253952 << -141;
        stringSlot123 = 1689957469 >>> 198 | 1689957469 << ~198 + 1;
        stringSlot030 = Integer.reverse(67108864);
        stringSlot037 = 1889202103 >>> 179 | 1889202103 << ~179 + 1;
        stringSlot010 = Integer.reverse(-2080374784);
        stringSlot063 = Integer.reverse(1145049587);
        stringSlot050 = Integer.reverse(1140850688);
        stringSlot042 = (341958395 >>> 240 | 341958395 << ~240 + 1) & ~0;
        stringSlot095 = 8960 >>> 40 | 8960 << -40;
        stringSlot099 = (-1908639091 >>> 243 | -1908639091 << ~243 + 1) & ~0;
        stringSlot133 = Integer.reverse(603979776);
        stringSlot128 = Integer.reverse(44453347);
        stringSlot062 = (148 >>> 98 | 148 << -98) & ~0;
        stringSlot117 = Integer.reverse(952559117);
        stringSlot040 = Integer.reverse(1677721600);
        stringSlot059 = (-1768953800 >>> 66 | -1768953800 << ~66 + 1) & ~0;
        stringSlot066 = Integer.reverse(-469762048);
        // auxValueB is set by Integer.reverse among the stringSlot assignments. Its place in the
        // list has no effect, because no assignment here reads another field.
        auxValueB = Integer.reverse(-1970126932);
        stringSlot051 = Integer.reverse(335544320);
        stringSlot136 = Integer.reverse(-1143070263);
        stringSlot012 = 42991616 >>> 212 | 42991616 << -212;
        stringSlot139 = Integer.reverse(-1145828964);
        stringSlot020 = Integer.reverse(1409286144);
        stringSlot107 = 868329105 >>> 66 | 868329105 << ~66 + 1;
        stringSlot108 = Integer.reverse(-738197504);
        stringSlot124 = Integer.reverse(-2033256564);
        stringSlot122 = 44 >>> 224 | 44 << ~224 + 1;
        stringSlot103 = (1229166806 >>> 225 | 1229166806 << -225) & ~0;
        stringSlot084 = Integer.reverse(-1275068416);
        stringSlot069 = (-976446755 >>> 207 | -976446755 << -207) & ~0;
        stringSlot086 = (96468992 >>> 117 | 96468992 << ~117 + 1) & ~0;
        stringSlot079 = 2011563324 >>> 231 | 2011563324 << ~231 + 1;
        stringSlot048 = Integer.reverse(-201326592);
        stringSlot094 = Integer.reverse(109585722);
        stringSlot007 = (3 >>> 252 | 3 << -252) & ~0;
        stringSlot058 = Integer.reverse(-1667048065);
        stringSlot121 = Integer.reverse(-1946157056);
        stringSlot131 = Integer.reverse(228886308);
        stringSlot017 = Integer.reverse(1275068416);
        stringSlot021 = Integer.reverse(830182363);
        stringSlot092 = Integer.reverse(-872415232);
        stringSlot132 = Integer.reverse(-1372920242);
        stringSlot016 = Integer.reverse(738197504);
        stringSlot135 = (550217182 >>> 179 | 550217182 << ~179 + 1) & ~0;
        stringSlot088 = (6946816 >>> 209 | 6946816 << ~209 + 1) & ~0;
        stringSlot138 = (2039438827 >>> 44 | 2039438827 << ~44 + 1) & ~0;
        stringSlot035 = Integer.reverse(1811939328);
        stringSlot067 = Integer.reverse(-39296147);
        // 128 is a multiple of 32, so both shift distances mask to zero and stringSlot056 keeps
        // its literal unchanged.
        stringSlot056 = (55 >>> 128 | 55 << ~128 + 1) & ~0;
        stringSlot075 = Integer.reverse(-1147722161);
        stringSlot100 = Integer.reverse(469762048);
        stringSlot085 = (364075817 >>> 97 | 364075817 << -97) & ~0;
        stringSlot083 = Integer.reverse(-1677721600);
        stringSlot055 = Integer.reverse(-1266884491);
        stringSlot032 = Integer.reverse(1543503872);
        stringSlot105 = -2139746254 >>> 127 | -2139746254 << ~127 + 1;
        stringSlot033 = -1342177277 >>> 92 | -1342177277 << -92;
        stringSlot073 = Integer.reverse(-1479437214);
        stringSlot125 = 15728640 >>> 18 | 15728640 << -18;
        stringSlot052 = (2132675320 >>> 204 | 2132675320 << -204) & ~0;
        // The distance 191 masks to 31 to the right and 1 to the left. That is a rotation right by
        // 31, which is the same as a rotation left by one place. It moves the sign bit of the
        // negative literal into bit 0.
        stringSlot005 = (-2147483618 >>> 191 | -2147483618 << ~191 + 1) & ~0;
        stringSlot049 = 450697880 >>> 117 | 450697880 << ~117 + 1;
        stringSlot054 = Integer.reverse(2080374784);
        stringSlot024 = -162482739 >>> 249 | -162482739 << -249;
        stringSlot077 = 264241152 >>> 246 | 264241152 << ~246 + 1;
        stringSlot070 = -1832009976 >>> 41 | -1832009976 << ~41 + 1;
        stringSlot041 = (524288 >>> 109 | 524288 << -109) & ~0;
        stringSlot129 = Integer.reverse(278400636);
        stringSlot098 = 33280 >>> 233 | 33280 << ~233 + 1;
        stringSlot130 = (-381362110 >>> 109 | -381362110 << -109) & ~0;
        stringSlot082 = Integer.reverse(1107296256);
        stringSlot044 = (-1829270382 >>> 234 | -1829270382 << -234) & ~0;
        stringSlot027 = Integer.reverse(-1040187392);
        stringSlot031 = (-1870085876 >>> 217 | -1870085876 << ~217 + 1) & ~0;
        stringSlot028 = (285212672 >>> 182 | 285212672 << -182) & ~0;
        stringSlot109 = Integer.reverse(1974707275);
        stringSlot110 = Integer.reverse(-1577058304);
        stringSlot061 = Integer.reverse(-728304429);
        // initialize() is called after every assignment, so any of these fields it reads already
        // hold their set values. Moved earlier, it would see the zero defaults. The JVM runs this
        // block once per class loader. If the block throws, the JVM raises
        // ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
        initialize();
    }
}
