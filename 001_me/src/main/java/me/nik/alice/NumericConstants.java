/*
 * Holds a large set of static int, double and float fields alongside a few per-instance lists and
 * flags, with no methods of its own. Three static fields get values from expressions when the
 * class initializes: configIndex and reversedLimit through Integer.reverse, and capacity through
 * shift arithmetic. Every other static field starts at its Java default of zero, false or null.
 * The static capacity value is read each time an instance is built, to size primarySamples.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;
import me.nik.fastmath.FastMath;

/**
 * Subclass of BaseAbility. Apart from the four TimingWindow fields and the four per-instance
 * primitives (enabled, lastTimeStamp, flagLo, active), every field is static, so one value is
 * shared by all instances for as long as the class stays loaded.
 */
public class NumericConstants extends BaseAbility {
    /**
     * The stringSlot fields are ints, not strings. Being private and static, they can be read or
     * written only from code inside this class, and there is one copy for the whole class rather
     * than one per object.
     */
    private static int stringSlot001;
    private static int stringSlot002;
    private static int kdThresholdA;
    private static int stringSlot003;
    private static int kdThresholdB;
    private static int pendingFlag;
    /**
     * Final with no initializer, so every constructor must assign it exactly once, and the
     * compiler rejects any later reassignment. Only the reference is fixed; this says nothing
     * about whether the list it points to can change.
     */
    private final TimingWindow primaryBuffer;
    private static int dHighMsgIdx;
    private static int activeFlag;
    private static int stringSlot004;
    private static int stringSlot005;
    /**
     * Doubles such as this start at 0.0. Unlike the float fields mixed among them, a plain decimal
     * literal can be assigned to them without an f suffix.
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
     * A float, so assigning a double expression to it needs a cast or an f suffix. It keeps only
     * about seven significant decimal digits, against about fifteen to sixteen for the double
     * limits around it.
     */
    private static float upperLimit;
    private static int dMsgIdxC;
    private static int dMsgIdxD;
    private static int zeroMsgIdxA;
    /**
     * Instance boolean: each object gets its own copy starting false, so setting it on one
     * instance leaves the others unchanged. The static flags such as pendingFlag and activeFlag
     * are ints rather than booleans and are shared instead.
     */
    private boolean enabled;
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
    private static double dLimitMidC;
    private static int stringSlotSeed;
    private static int stringSlotBase;
    private static int stringSlot015;
    private static int stringSlot016;
    private static double dLimitLow;
    private static int stringSlot017;
    private static int stringSlot018;
    private static double dLimitHigh;
    private static int stringSlot019;
    private static float toleranceLimit;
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
    /**
     * Per-instance long starting at 0L. Any sum or difference between it and the int fields here
     * is computed in 64-bit arithmetic, so it does not wrap at the int range.
     */
    private long lastTimeStamp;
    private static int labelIndex;
    private static int stringSlot026;
    /**
     * Integer.reverse reverses the bit order of its argument. 0 has no bits set, so the result is
     * 0, the same as the field's default.
     */
    private static int configIndex = Integer.reverse(0);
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
    private static int pivotValue;
    private static int stringSlot035;
    private static int stringSlot036;
    private static double dLimitHighB;
    private static int pairMsgIdxC;
    /**
     * Public, static and non-final, so any class in the program can read or overwrite it, and that
     * single value is seen by every instance.
     */
    public static boolean sharedFlag;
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
    private static float upperThreshold;
    private static int stringSlot045;
    private static int stringSlot046;
    private static int stringSlot047;
    private static int stringSlot048;
    private static double dLimitLowE;
    private static long timeWindow;
    private static int sizeMsgLimit;
    private static int pairMsgIdxE;
    private static int secondSizeLimitB;
    private static int stringSlot049;
    private static int stringSlot050;
    private boolean flagLo;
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
    private boolean active;
    private static int xMsgIdxF;
    private static int stringSlot072;
    private static int minSampleCount;
    private static int sizeLimitG;
    private static int stringSlot073;
    private static int stringSlot074;
    private static int xMsgIdxG;
    private static int stringSlot075;
    private static int fallbackIndex;
    private static int xMsgIdxH;
    private static int upperResult;
    private static double dLimitLowH;
    private static int stringSlot077;
    private static int stringSlot078;
    private static int sampleCountLimitB;
    private static int sizeLimitH;
    private static int zeroLimitD;
    /**
     * Java masks an int shift distance to its low five bits, so both shifts here move by 0. 224 &
     * 31 is 0, and ~224 + 1 is -224, whose low five bits are also 0 because 224 is 7 × 32. The
     * expression is therefore 200 | 200, giving capacity = 200 at class initialization. It is not
     * final, so reassigning it would change only the size passed to lists built after the change.
     */
    private static int capacity = 200 >>> 224 | 200 << ~224 + 1;
    private static int toleranceResult;
    private static int stringSlot079;
    private static int dMsgIdxM;
    private static int sizeLimitI;
    private static int stringSlot080;
    private static int sizeLimitJ;
    /**
     * Instance field initializers run after the superclass constructor and before the rest of this
     * class's constructor body. Each object therefore gets its own list, built with whatever
     * capacity holds at that moment: 200 unless it has been reassigned.
     */
    private final TimingWindow primarySamples = new TimingWindow(NumericConstants.capacity);
    private static int nonNegativeResult;
    private static int sizeLimitK;
    /**
     * Final with no initializer, like primaryBuffer, so each constructor must assign it once.
     * Among the four lists, only primarySamples is built at its declaration.
     */
    private final TimingWindow extraSamples;
    private static int stringSlot081;
    private static int stringSlot082;
    private static int stringSlot083;
    private static int belowMinimumResult;
    private static int sizeLimitL;
    private static int stringSlot084;
    /**
     * Public static int that any class can read or write, shared by all instances; starts at 0.
     */
    public static int cachedCount;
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
    private static double dLimitLowI;
    private static int msgIdxB;
    private static int stringSlot089;
    private static int pairMsgIdxJ;
    private static int tertiaryBufferSize;
    private static int integerResult;
    private static int sizeLimitM;
    private static int stringSlot090;
    private static int stringSlot091;
    private static int stringSlot092;
    private static int limitResult;
    private static int msgIdxC;
    private static int stringSlot093;
    private static int fractionalFallback;
    private static double dLimitMidB;
    private static int sizeLimitN;
    private static double dRatio;
    private static int dMsgIdxN;
    private static int stringSlot094;
    /**
     * Third final list without an initializer. As with extraSamples and primaryBuffer, a
     * constructor that leaves it unassigned fails to compile.
     */
    private final TimingWindow auxSamples;
    private static double xLimitBase;
    private static int stringSlot095;
    private static int stringSlot096;
    private static int sizeLimitO;
    private static double xLimitMidB;
    private static int stringSlot097;
    private static int sizeLimitP;
    private static int stringSlot098;
    private static double dLimitMidD;
    private static int stringSlot099;
    private static int stringSlot100;
    private static int xLimitHighB;
    private static int stringSlot101;
    private static int pairMsgIdxK;
    private static double dLimitHighC;
    private static int sizeLimitQ;
    private static double dLimitLowJ;
    private static int stringSlot102;
    private static int stringSlot103;
    private static double dLimitLowK;
    private static int aboveResult;
    private static float aboveThreshold;
    private static int sizeLimitR;
    private static int stringSlot104;
    private static int sizeLimitS;
    private static int stringSlot105;
    private static int stringSlot106;
    private static double xLimitLowD;
    /**
     * 318767104 is 0x13000000, which has bits 28, 25 and 24 set. Reversing moves bit i to bit 31 −
     * i, giving bits 3, 6 and 7, so the value is 8 + 64 + 128 = 200, the same as capacity.
     */
    private static int reversedLimit = Integer.reverse(318767104);
    private static int stringSlot107;
    private static float minimumThreshold;
    private static int stringSlot108;
    private static int sizeLimitT;
    private static int pairMsgIdxL;
    private static int sizeMsgIdxI;
    private static int stringSlot109;
    private static int stringSlot110;
    private static int stringSlot111;
    private static int pairMsgIdxM;
    private static int stringSlot112;
    private static int stringSlot113;
    private static int stringSlot114;
    private static double ratioLimit;
    private static double dLimitHighD;
    private static int pairMsgIdxN;
    private static float lowerThreshold;
    private static int stringSlot115;
    private static int xMsgIdxI;
    private static int stringSlot116;
    private static int stringSlot117;
    private static int stringSlot118;
    private static int xMsgIdxJ;
    private static int dMsgIdxO;
    private static int altMsgIdx;
    private static int stringSlot119;
    private static int presetCount;
    private static int stringSlot121;
    private static double xLimitLowE;
    private static int sizeLimitU;
    private static int sizeLimitV;
    private static int stringSlot122;
    private static int stringSlot123;
    private static float belowThreshold;
    private static int stringSlot124;
    private static double xLimitHighC;
    private static int dMsgIdxP;
    private static double dLimitMidE;
    private static int xMsgIdxK;
    private static int stringSlot125;
    private static int outlierFlagA;
    private static int toleranceFallback;
    private static int stringSlot126;
    private static int zeroLimitE;
    private static double dLimitHighE;
    private static int pairMsgIdxO;
    private static double dLimitMidF;
    private static int sizeLimitW;
    private static int stringSlot127;
    private static double dLimitHighF;
    private static int dMsgIdxQ;
    private static int dMsgIdxR;
    private static int nonPositiveResult;
    private static int stringSlot128;
    private static int skFlagInit;
    private static int dMsgIdxS;
    private static int stringSlot129;
    private static int stringSlot130;
    private static int loInitValue;
    private static int sizeMsgIdxJ;
    private static int sizeLimitX;
    private static int stringSlot131;
    private static int stringSlot132;
    private static int sizeLimitY;
    private static int sizeMsgIdxK;
    /**
     * Public static boolean starting false. This field and sharedFlag are the only booleans here
     * that are visible outside the class.
     */
    public static boolean disabledFlag;
    private static int stringSlot133;
    private static int xMsgIdxL;
    private static int sizeLimitZ;
    private static int msgIdxD;
    private static int sizeLimitAA;
    private static int zeroMsgIdxC;
    private static int stringSlot134;
    private static int pairMsgIdxP;
    private static int stringSlot135;
    private static int loInitFlag;
    private static int pairMsgIdxQ;
    private static int wholeFallback;
    private static int stringSlot136;
    private static int aboveLimitResult;
    /**
     * Static array with no initializer, so it is null until assigned, and indexing it before then
     * throws NullPointerException.
     */
    private static String[] labels;
    private static int zeroMsgIdxD;
    private static int stringSlot137;
    private static int zeroResult;
    private static int stringSlot138;
    private static int stringSlot139;
    private static int stringSlot140;
    private static int dMsgIdxT;
    /**
     * Last of the static ints. Like the others without an initializer, it reads as 0 once the
     * class has initialized, unless static code assigns it.
     */
    private static int extraCount;
    /**
     * Every field here is static and not final, so one copy is shared by all instances and all
     * static code of the class. Each holds the JVM default of zero (0, 0.0f, 0.0 or 0L) until the
     * static initializer below assigns it. Code that reads a field before class initialization
     * finishes sees that default.
     */
    /**
     * Like every double field in this list, xLimitHigh is set through Double.longBitsToDouble.
     * That call copies a 64-bit pattern into the double unchanged instead of converting a number,
     * so the literal that feeds it describes a bit layout, not a magnitude.
     */
    /**
     * The float fields, such as upperLimit, toleranceLimit and outlierLimit, are set through
     * Float.intBitsToFloat. It reinterprets 32 bits the same way, after an int rotation or an
     * Integer.reverse has produced those bits.
     */
    private static double dLimitLowB;
    /**
     * primarySizeLimit is assigned the same expression as secondSizeLimitB, so the two start out
     * equal. Changing the literal for one leaves the other as it was.
     */
    private static int auxValueB;
    /**
     * upperThreshold and outlierLimit are built from the same reversed literal, so they hold equal
     * floats after initialization. An edit meant for one of them must be made in both assignments
     * if they are to stay equal.
     */
    /**
     * timeWindow is the one long field declared here. Its initializer applies Long.reverse and
     * keeps the result as a long, with no reinterpretation into a floating-point value.
     */
    /**
     * xLimitLow and xLimitLowB come from different reversed literals, while dLimitLowD,
     * dLimitLowE, dLimitLowG and xLimitLowC all share one literal. Fields with similar names are
     * therefore not equal by rule; the assignment below decides each one.
     */

    private static int auxValueA;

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
        initStrings();
    }

    /*
     * Collects the strictly positive values of four movement metrics, read from the context's rules,
     * into four bounded lists on each ground move event that passes the early filters. It then runs
     * threshold checks over each list and compares the lists' averages and spreads with each other.
     * Each hit goes to report, with a message built from entries of the labels table and the measured
     * numbers. The lists belong to the instance and are all emptied when the gap since the last
     * accepted event reaches timeWindow. Three instance flags let each group of cross-list checks fire
     * once, and re-arm them only while some list is still short. Every threshold, flag value and label
     * index is a static field, so all instances share them.
     */

    /**
     * Overrides handleChat and relies on the inherited context and report; every check in the class
     * runs from that one method.
     */
    private static int primaryAnyMsgIdx;
    /**
     * Holds the positive previous-vertical-delta values; its average is paired with extraSamples
     * in the ratio, low-average and drop checks.
     */
    private static int bufferExtraSeparatorIdx;
    private static double extraLowSpreadLimit;
    private static int auxHighAverageSeparatorIdx;
    private static int extraDropSeparatorIdx;
    private static int bufferAbnormalMsgIdx;
    private static int extraZeroMsgIdx;
    /**
     * One-shot latch for the spread comparison of auxSamples and extraSamples; it is set from
     * enabledSetValue when that comparison runs and reset from enabledResetValue while any list is
     * short.
     */
    private static double extraHighSpreadLimit;
    private static int auxFractionalCountLimit;
    private static int auxDropMsgIdx;
    private static int extraSpreadMsgIdx;
    private static double bufferExtraAverageLimit;
    private static double bufferDropAverageLimit;
    private static double extraLowAverageLimit;
    private static double auxSpreadLimit;
    private static int activeResetValue;
    private static int activeSetValue;
    private static int extraRatioMsgIdx;
    private static int auxFractionalMsgIdx;
    private static int primaryAuxSeparatorIdx;
    /**
     * Stamp of the last event that got past the early returns; the gap from it decides whether all
     * four lists are cleared.
     */
    private static int enabledSetValue;
    private static int auxCountSeparatorIdx;
    private static int auxZeroLimit;
    private static int auxAbnormalMsgIdx;
    private static double extraRatioBufferMinimum;
    private static int extraIntegralCountLimit;
    private static double extraAverageLimit;
    public static boolean enabledFlag;
    private static int extraIntegralMsgIdx;
    private static int lowSpreadMsgIdx;
    private static int bufferCountSeparatorIdx;
    private static double extraRatioMinimum;
    /**
     * One-shot latch for the four average-ratio checks, set from flagLoSetValue and reset from
     * flagLoResetValue.
     */
    private static int extraZeroLimit;
    private static int extraHighAverageMsgIdx;
    private static int extraLowAverageMsgIdx;
    private static int extraAverageCountLimit;
    private static int extraCountSeparatorIdx;
    private static double auxLowSpreadLimit;
    private static double primaryDropAverageLimit;
    private static double extraHighAverageLimit;
    private static int bufferExtraMsgIdx;
    private static double minDistanceSquared;
    private static int extraRatioSeparatorIdx;
    private static int auxRatioMsgIdx;
    private static double extraSpreadMinimum;
    /**
     * One-shot latch for the two drop checks, set from activeSetValue and reset from
     * activeResetValue.
     */
    private static int extraHighAverageSeparatorIdx;
    private static int auxCountMsgIdx;
    private static double extraCountAverageLimit;
    private static int extraCountLimit;
    private static int auxAverageCountLimit;
    private static int extraDropMsgIdx;
    private static int extraAverageSizeLimit;
    /**
     * Holds the positive vertical-delta values, paired with auxSamples in the cross-list checks.
     */
    /**
     * Holds the positive acceleration values; isOutlier and validateExtraRange count its entries.
     */
    private static int statsValueLimit;
    private static int extraCountMsgIdx;
    private static int extraZeroSeparatorIdx;
    private static int outlierBelowValue;
    private static int highSpreadSeparatorIdx;
    private static double auxHighSpreadMinimum;
    private static double auxRatioMinimum;
    private static int lowStatsMode;
    private static int lowSpreadSeparatorIdx;
    private static int extraLowAverageSeparatorIdx;
    private static double auxLowAverageLimit;
    private static double auxRatioFactor;
    private static int auxHighAverageMsgIdx;
    /**
     * Holds the positive horizontal-delta values; both spread comparisons read it.
     */
    private static double auxCountAverageLimit;
    private static double extraHighSpreadMinimum;
    private static int sizeLimitB;
    private static double auxLowLimit;
    private static int auxCountLimit;
    private static double extraDropLimit;
    private static int bufferAverageSizeLimit;
    private static double auxRatioPrimaryMinimum;
    private static double auxHighAverageLimit;
    private static int auxAverageSizeLimit;
    private static double auxSpreadMaximum;
    private static double extraRatioFactor;
    private static double bufferExtraLowLimit;
    private static int auxLowAverageMsgIdx;
    private static int bufferWholeMsgIdx;
    private static int highSpreadMsgIdx;
    private static int highStatsMode;
    private static double auxHighSpreadLimit;
    private static double extraSpreadLimit;
    private static int auxRatioSeparatorIdx;
    private static double auxAverageLimit;
    private static int auxDropSeparatorIdx;
    private static int outlierAboveValue;
    private static int bufferZeroLimit;
    private static double auxDropLimit;
    private static int auxLowAverageSeparatorIdx;
    private static int extraPairCountLimit;
    private static double primaryHighLimit;
    private static int primaryAuxMsgIdx;
    private static int extraAverageMsgIdx;
    private static int enabledResetValue;
    private static int flagLoSetValue;
    private static int primaryAverageSizeLimit;
    /**
     * When true, handleChat returns at once and isOutlier answers false for every value, so no
     * list is filled and nothing is reported.
     */
    private static int auxSpreadMsgIdx;
    private static int auxPairCountLimit;
    private static int auxAverageMsgIdx;
    private static int auxModeSeparatorIdx;
    private static int flagLoResetValue;
    /**
     * Message fragments; each report joins the entries chosen by the index fields with the
     * measured numbers, so every index must lie inside this array.
     */
    private static int extraAbnormalMsgIdx;

    /**
     * Filter predicate for extraSamples. The Float is unboxed for the comparison, so a null entry
     * throws NullPointerException. Values above outlierLimit take the answer from
     * outlierAboveValue, and values at or below it take it from outlierBelowValue. For example,
     * with a limit of 2.0, an entry of 3.0 counts only if outlierAboveValue is non-zero.
     */
    private static boolean isOutlier(Float value) {
        if (disabledFlag) {
            return false;
        }
        return value > outlierLimit ? outlierAboveValue != 0 : outlierBelowValue != 0;
    }

    /** Whether an acceleration entry lies below lowerThreshold, the low end isOutlier leaves out. */
    private static boolean validateExtraRange(Float value) {
        return !disabledFlag && value < lowerThreshold;
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabledFlag) {
            return;
        }
        // Only on-ground events are sampled; airborne events change neither the lists nor the
        // stored stamp.
        if (!event.isOnGround()) {
            return;
        }
        // Sampling waits until the rules' count reaches minSampleCount.
        if (context.getRules().getCount() < minSampleCount) {
            return;
        }
        if (context.getBypassChecker().isPathBlocked()) {
            return;
        }
        // Moves whose squared distance is at or below minDistanceSquared are ignored, so standing
        // still cannot fill the lists.
        if (context.getTimer().getDistanceSquared() <= minDistanceSquared) {
            return;
        }
        // The gap must be read before the stored stamp is overwritten, or it would measure from
        // the current event instead of the previous accepted one.
        long elapsedTime = TimeUtil.elapsed(lastTimeStamp);
        lastTimeStamp = event.getTimeStamp();
        // A gap at or above timeWindow discards all four lists together, so statistics never mix
        // samples from before and after a long pause.
        if (elapsedTime >= timeWindow) {
            primarySamples.clear();
            primaryBuffer.clear();
            auxSamples.clear();
            extraSamples.clear();
        }
        RotationTracker metrics = context.getRules();
        float currentHD = metrics.getPitchDelta();
        float previousHD = metrics.getPrevPitchDelta();
        float horizontalDelta = metrics.getYawDelta();
        float acceleration = metrics.getYawAccel();
        // Only strictly positive values enter the lists; zero, negative and NaN readings fail the
        // comparison. Each list therefore fills at its own pace.
        if (currentHD > 0.0F) {
            primarySamples.add(currentHD);
        }
        if (previousHD > 0.0F) {
            primaryBuffer.add(previousHD);
        }
        if (horizontalDelta > 0.0F) {
            auxSamples.add(horizontalDelta);
        }
        if (acceleration > 0.0F) {
            extraSamples.add(acceleration);
        }
        // Until every list holds enough samples, the one-shot cross-list checks may run again
        if (!(primarySamples.size() > primarySizeLimit
                && primaryBuffer.size() > secondSizeLimitB
                && auxSamples.size() > sizeLimitL
                && extraSamples.size() > sizeLimitO)) {
            // The size tests are strict, so a list whose size equals its limit still counts as
            // short and keeps the latches reset on every event.
            flagLo = flagLoResetValue != 0;
            enabled = enabledResetValue != 0;
            active = activeResetValue != 0;
        }
        // A non-zero mode suppresses some of the checks below
        int statsMode;
        // Stats values below statsValueLimit select lowStatsMode, anything else selects
        // highStatsMode; every check that requires statsMode == 0 is skipped for the other mode.
        if (metrics.getSecondCheck().elapsedSinceTick() < statsValueLimit) {
            statsMode = lowStatsMode;
            if (enabledFlag) {
                throw null;
            }
        } else {
            statsMode = highStatsMode;
        }
        TimingWindow boundedList = primarySamples;
        // The statistics for this list run only on events where shouldEvict answers true, and the
        // same holds for each of the four list blocks.
        if (boundedList.shouldEvict()) {
            double averageHD = CollectionStats.averageFloat(primarySamples);
            int someHD = CollectionStats.sizeDifference(primarySamples);
            // The high, low and any counts are the sizes of the list filtered by the named
            // predicates; they are computed once here and reused by the checks below.
            int primaryCountHigh = CollectionStats.filter(primarySamples,
                    NumericConstants::validateAboveThreshold).size();
            int primaryCountLow = CollectionStats.filter(primarySamples,
                    NumericConstants::validateBelowMinimum).size();
            int primaryCountAny = CollectionStats.filter(primarySamples,
                    NumericConstants::validateInteger).size();
            // Reports when someHD reaches sizeThresholdC and the average reaches dLimitLowC at the
            // same time; both bounds are inclusive.
            if (someHD >= sizeThresholdC
                    && averageHD >= dLimitLowC) {
                flag(labels[msgIdxA] + someHD
                        + labels[pairMsgIdxC] + averageHD);
            }
            // Both counts must be strictly above their limits, so equal counts do not report.
            if (primaryCountHigh > sizeThreshold
                    && primaryCountLow > sizeLimitI) {
                flag(labels[sizeMsgIdxK] + primaryCountHigh
                        + labels[pairMsgIdxN] + primaryCountLow);
            }
            // Needs many low-predicate matches together with a small someHD, and runs only when
            // statsMode is zero.
            if (primaryCountLow >= sizeLimitX
                    && someHD <= sizeMsgLimit
                    && statsMode == 0) {
                flag(labels[dMsgIdxT]
                        + primaryCountLow
                        + labels[sizeMsgIdxG]
                        + someHD);
            }
            // Fires when neither predicate matched a single entry while someHD stays at or below
            // sizeLimitF.
            if (primaryCountLow == 0
                    && primaryCountHigh == 0
                    && someHD <= sizeLimitF) {
                flag(labels[pairMsgIdxD]
                        + primaryCountLow
                        + labels[dMsgIdxD]
                        + someHD);
            }
            if (TimeUtil.isNearZero(averageHD)) {
                flag(labels[dMsgIdxS] + averageHD);
            }
            // Strict comparison: a count equal to sampleCountLimit does not report.
            if (primaryCountAny > sampleCountLimit) {
                flag(labels[primaryAnyMsgIdx] + primaryCountAny);
            }
        }
        // Runs the same six checks as the vertical-delta block on the previous-delta list, with
        // its own predicates, limits and labels.
        if (primaryBuffer.shouldEvict()) {
            double averageHD = CollectionStats.averageFloat(primaryBuffer);
            int someHD = CollectionStats.sizeDifference(primaryBuffer);
            int primaryCountHigh = CollectionStats.filter(primaryBuffer,
                    NumericConstants::isAboveUpperThreshold).size();
            int primaryCountLow = CollectionStats.filter(primaryBuffer,
                    NumericConstants::shouldApplyMode).size();
            int primaryCountAny = CollectionStats.filter(primaryBuffer,
                    NumericConstants::validateWhole).size();
            if (someHD >= secondSizeLimit
                    && averageHD >= dLimitMidF) {
                flag(labels[msgIdxD]
                        + someHD
                        + labels[pairMsgIdxA]
                        + averageHD);
            }
            if (primaryCountHigh > sizeLimitH
                    && primaryCountLow > zeroLimitD) {
                flag(labels[sizeMsgIdxE]
                        + primaryCountHigh
                        + labels[bufferCountSeparatorIdx]
                        + primaryCountLow);
            }
            // Only this check in the block depends on statsMode.
            if (primaryCountLow >= xMsgIdxG
                    && someHD <= zeroLimitE
                    && statsMode == 0) {
                flag(labels[pairMsgIdxE]
                        + primaryCountLow
                        + labels[pairMsgIdxB]
                        + someHD);
            }
            if (primaryCountLow == 0
                    && primaryCountHigh == 0
                    && someHD <= bufferZeroLimit) {
                flag(labels[zeroMsgIdxB]
                        + primaryCountLow
                        + labels[pairMsgIdxM]
                        + someHD);
            }
            if (TimeUtil.isNearZero(averageHD)) {
                flag(labels[bufferAbnormalMsgIdx] + averageHD);
            }
            if (primaryCountAny > sizeLimitZ) {
                flag(labels[bufferWholeMsgIdx] + primaryCountAny);
            }
        }
        // Runs the same checks on the horizontal-delta list, plus the spread from TimeUtil.spread
        // for the average-versus-spread checks.
        if (auxSamples.shouldEvict()) {
            double averageHD = CollectionStats.averageFloat(auxSamples);
            double spreadHD = TimeUtil.spread(auxSamples);
            int someHD = CollectionStats.sizeDifference(auxSamples);
            int primaryCountHigh = CollectionStats.filter(auxSamples,
                    NumericConstants::validateBelowLimit).size();
            int primaryCountLow = CollectionStats.filter(auxSamples,
                    NumericConstants::validateTolerance).size();
            int primaryCountAny = CollectionStats.filter(auxSamples,
                    NumericConstants::validateFractional).size();
            if (someHD >= sampleCountLimitB
                    && averageHD >= auxCountAverageLimit) {
                flag(labels[auxCountMsgIdx]
                        + someHD
                        + labels[auxCountSeparatorIdx]
                        + averageHD);
            }
            if (primaryCountHigh > auxPairCountLimit
                    && primaryCountLow > sizeLimitB) {
                flag(labels[pairMsgIdxI]
                        + primaryCountHigh
                        + labels[pairMsgIdxL]
                        + primaryCountLow);
            }
            if (primaryCountLow >= sizeLimitG
                    && someHD <= auxCountLimit
                    && statsMode == 0) {
                flag(labels[pairMsgIdxO]
                        + primaryCountLow
                        + labels[auxModeSeparatorIdx]
                        + someHD);
            }
            // A high average combined with a small someHD reports the average alone.
            if (averageHD >= auxAverageLimit
                    && someHD <= auxAverageCountLimit) {
                flag(labels[auxAverageMsgIdx] + averageHD);
            }
            if (primaryCountLow == 0
                    && primaryCountHigh == 0
                    && someHD <= auxZeroLimit) {
                flag(labels[zeroMsgIdxC]
                        + primaryCountLow
                        + labels[pairMsgIdxK]
                        + someHD);
            }
            // A high average with little spread and a low average with wide spread each report
            // both numbers; the two conditions use separate limits.
            if (averageHD >= auxHighAverageLimit
                    && spreadHD <= auxLowSpreadLimit) {
                flag(labels[auxHighAverageMsgIdx]
                        + averageHD
                        + labels[auxHighAverageSeparatorIdx]
                        + spreadHD);
            }
            if (averageHD <= auxLowAverageLimit
                    && spreadHD >= auxHighSpreadMinimum) {
                flag(labels[auxLowAverageMsgIdx]
                        + averageHD
                        + labels[auxLowAverageSeparatorIdx]
                        + spreadHD);
            }
            // Spread alone above auxSpreadLimit reports, whatever the average is.
            if (spreadHD > auxSpreadLimit) {
                flag(labels[auxSpreadMsgIdx] + spreadHD);
            }
            if (TimeUtil.isNearZero(averageHD)) {
                flag(labels[auxAbnormalMsgIdx] + averageHD);
            }
            // Inclusive here, unlike the strict count checks in the first two blocks.
            if (primaryCountAny >= auxFractionalCountLimit) {
                flag(labels[auxFractionalMsgIdx] + primaryCountAny);
            }
        }
        // Mirrors the horizontal-delta block for the acceleration list, with isOutlier as the
        // high-count predicate.
        if (extraSamples.shouldEvict()) {
            double averageHD = CollectionStats.averageFloat(extraSamples);
            double spreadHD = TimeUtil.spread(extraSamples);
            int someHD = CollectionStats.sizeDifference(extraSamples);
            int primaryCountHigh = CollectionStats.filter(extraSamples,
                    NumericConstants::isOutlier).size();
            int primaryCountLow = CollectionStats.filter(extraSamples,
                    NumericConstants::validateExtraRange).size();
            int primaryCountAny = CollectionStats.filter(extraSamples,
                    NumericConstants::validateIntegral).size();
            if (someHD >= extraCountLimit
                    && averageHD >= extraCountAverageLimit) {
                flag(labels[extraCountMsgIdx]
                        + someHD
                        + labels[extraCountSeparatorIdx]
                        + averageHD);
            }
            if (primaryCountHigh > zeroLimitC
                    && primaryCountLow > extraPairCountLimit) {
                flag(labels[dMsgIdxK]
                        + primaryCountHigh
                        + labels[dMsgIdxL]
                        + primaryCountLow);
            }
            // Only this check in the block depends on statsMode.
            if (primaryCountLow >= zeroLimitB
                    && someHD <= sizeLimitM
                    && statsMode == 0) {
                flag(labels[sizeMsgIdxJ]
                        + primaryCountLow
                        + labels[dMsgIdxE]
                        + someHD);
            }
            if (averageHD >= extraAverageLimit
                    && someHD <= extraAverageCountLimit) {
                flag(labels[extraAverageMsgIdx] + averageHD);
            }
            if (primaryCountLow == 0
                    && primaryCountHigh == 0
                    && someHD <= extraZeroLimit) {
                flag(labels[extraZeroMsgIdx]
                        + primaryCountLow
                        + labels[extraZeroSeparatorIdx]
                        + someHD);
            }
            if (averageHD >= extraHighAverageLimit
                    && spreadHD <= extraLowSpreadLimit) {
                flag(labels[extraHighAverageMsgIdx]
                        + averageHD
                        + labels[extraHighAverageSeparatorIdx]
                        + spreadHD);
            }
            if (averageHD <= extraLowAverageLimit
                    && spreadHD >= extraHighSpreadMinimum) {
                flag(labels[extraLowAverageMsgIdx]
                        + averageHD
                        + labels[extraLowAverageSeparatorIdx]
                        + spreadHD);
            }
            if (spreadHD > extraSpreadLimit) {
                flag(labels[extraSpreadMsgIdx] + spreadHD);
            }
            if (TimeUtil.isNearZero(averageHD)) {
                flag(labels[extraAbnormalMsgIdx] + averageHD);
            }
            if (primaryCountAny >= extraIntegralCountLimit) {
                flag(labels[extraIntegralMsgIdx] + primaryCountAny);
            }
        }
        // Each average stays 0.0 until its list reaches the size limit. The cross-list checks
        // below treat 0.0 as "not enough samples".
        double primaryAverage = 0.0;
        double bufferAverage = 0.0;
        double auxAverage = 0.0;
        double extraAverage = 0.0;
        if (primarySamples.size() >= primaryAverageSizeLimit) {
            primaryAverage = CollectionStats.averageFloat(primarySamples);
        }
        if (primaryBuffer.size() >= bufferAverageSizeLimit) {
            bufferAverage = CollectionStats.averageFloat(primaryBuffer);
        }
        if (auxSamples.size() >= auxAverageSizeLimit) {
            auxAverage = CollectionStats.averageFloat(auxSamples);
        }
        if (extraSamples.size() >= extraAverageSizeLimit) {
            extraAverage = CollectionStats.averageFloat(extraSamples);
        }
        // Compares the averages of the lists against each other once until the flag is reset
        if (primaryAverage != 0.0 && bufferAverage != 0.0 && auxAverage != 0.0
                && extraAverage != 0.0 && !flagLo) {
            flagLo = flagLoSetValue != 0;
            // Needs both averages above their floors and the acceleration average above the scaled
            // buffer average. For example, with a factor of 2 and a buffer average of 0.5, the
            // acceleration average must exceed 1.0.
            if (extraAverage >= extraRatioMinimum
                    && bufferAverage >= extraRatioBufferMinimum
                    && extraAverage > bufferAverage * extraRatioFactor) {
                flag(labels[extraRatioMsgIdx]
                        + extraAverage
                        + labels[extraRatioSeparatorIdx]
                        + bufferAverage);
            }
            // The same ratio test, applied to the horizontal-delta average against the
            // vertical-delta average with its own floors and factor.
            if (auxAverage >= auxRatioMinimum
                    && primaryAverage >= auxRatioPrimaryMinimum
                    && auxAverage > primaryAverage * auxRatioFactor) {
                flag(labels[auxRatioMsgIdx]
                        + auxAverage
                        + labels[auxRatioSeparatorIdx]
                        + primaryAverage);
            }
            // A high vertical-delta average paired with a low horizontal-delta average, and only
            // when statsMode is zero.
            if (primaryAverage > primaryHighLimit
                    && auxAverage <= auxLowLimit
                    && statsMode == 0) {
                flag(labels[primaryAuxMsgIdx]
                        + primaryAverage
                        + labels[primaryAuxSeparatorIdx]
                        + auxAverage);
            }
            // The same pattern for the buffer average against the acceleration average.
            if (bufferAverage > bufferExtraAverageLimit
                    && extraAverage <= bufferExtraLowLimit
                    && statsMode == 0) {
                flag(labels[bufferExtraMsgIdx]
                        + bufferAverage
                        + labels[bufferExtraSeparatorIdx]
                        + extraAverage);
            }
        }
        // Needs only the horizontal-delta and acceleration averages. The spreads are computed over
        // the full current lists, and the enabled latch limits this to one pass per fill.
        if (auxAverage != 0.0 && extraAverage != 0.0 && !enabled) {
            enabled = enabledSetValue != 0;
            double auxSpread = TimeUtil.spread(auxSamples);
            double extraSpread = TimeUtil.spread(extraSamples);
            // A narrow horizontal spread with a wide acceleration spread reports, and only when
            // statsMode is zero.
            if (auxSpread < auxSpreadMaximum
                    && extraSpread > extraSpreadMinimum
                    && statsMode == 0) {
                flag(labels[lowSpreadMsgIdx]
                        + auxSpread
                        + labels[lowSpreadSeparatorIdx]
                        + extraSpread);
            }
            // Both spreads above their limits report regardless of statsMode.
            if (auxSpread > auxHighSpreadLimit
                    && extraSpread > extraHighSpreadLimit) {
                flag(labels[highSpreadMsgIdx]
                        + auxSpread
                        + labels[highSpreadSeparatorIdx]
                        + extraSpread);
            }
        }
        // Uses its own latch, so the drop checks fire once per fill independently of the ratio
        // checks above, even though both need all four averages.
        if (primaryAverage != 0.0 && bufferAverage != 0.0 && auxAverage != 0.0
                && extraAverage != 0.0 && !active) {
            active = activeSetValue != 0;
            // A horizontal-delta average below auxDropLimit is reported only while the
            // vertical-delta average is at or above primaryDropAverageLimit.
            if (auxAverage < auxDropLimit
                    && primaryAverage >= primaryDropAverageLimit) {
                flag(labels[auxDropMsgIdx]
                        + auxAverage
                        + labels[auxDropSeparatorIdx]
                        + primaryAverage);
            }
            // The same drop test for the acceleration average against the buffer average.
            if (extraAverage < extraDropLimit
                    && bufferAverage >= bufferDropAverageLimit) {
                flag(labels[extraDropMsgIdx]
                        + extraAverage
                        + labels[extraDropSeparatorIdx]
                        + bufferAverage);
            }
        }
    }

    /*
     * Two static predicates compare a Float against two float thresholds and return one of several int
     * flags, each read as true when nonzero. Both return false at once when disabledFlag is set.
     * isAboveUpperThreshold picks activeFlag above upperThreshold and inverseFlag otherwise.
     * shouldApplyMode picks fallbackFlag below lowerThreshold, and otherwise lets cachedCount decide
     * whether pendingFlag is returned. No method writes any field, so results depend only on the
     * argument and the fields' current values.
     */

    /**
     * Master switch: when true, both predicates return false before the argument is compared.
     */
    /**
     * Chooses the branch of shouldApplyMode once the value is at or above lowerThreshold; zero and
     * any value outside 1 to 6 both end in pendingFlag != 0.
     */
    /**
     * These int fields act as booleans: any nonzero value means true.
     */

    /**
     * The Float is unboxed for the comparison, so a null argument throws NullPointerException.
     * With upperThreshold 10, a value of 12 returns activeFlag != 0, while 10 or NaN fails the
     * strict comparison and returns inverseFlag != 0.
     */
    private static boolean isAboveUpperThreshold(Float value) {
        if (!disabledFlag && !disabledFlag && !disabledFlag && !disabledFlag && !disabledFlag) {
            if (!(value > upperThreshold)) {
                if (!disabledFlag && !disabledFlag) {
                    return inverseFlag != 0;
                } else return false;
            }

            if (!disabledFlag) {
                return activeFlag != 0;
            }
        }

        return false;
    }

    /**
     * The Float is unboxed here as well, so null throws NullPointerException before any flag is
     * read.
     */
    private static boolean shouldApplyMode(Float value) {
        if (!disabledFlag && !disabledFlag && !disabledFlag && !disabledFlag && !disabledFlag) {
            // Strict less-than: with lowerThreshold 2, a value of 1 returns fallbackFlag != 0,
            // while 2 or NaN passes on to the cachedCount check.
            if (value < lowerThreshold) {
                if (!disabledFlag && !disabledFlag) {
                    return fallbackFlag != 0;
                } else return false;
            }

            if (!disabledFlag && cachedCount != 0) {
                // With the flag clear, modes 1 to 6 never leave these loops.
                int phase = 0;
                switch (cachedCount) {
                    case 0:
                        if (!disabledFlag) {
                            phase = 6;
                            if (!disabledFlag) {
                                break;
                            }
                        }

                        return false;
                    case 1:
                        phase = 0;
                        break;
                    case 2:
                        phase = 0;

                        while (true) {
                            if (phase == 0) {
                                if (!disabledFlag) {
                                    phase = 0;
                                    if (!disabledFlag) {
                                        continue;
                                    }
                                }
                            } else if (disabledFlag) {
                                break;
                            }

                            phase = 2;
                            if (disabledFlag) {
                                break;
                            }

                            phase = 5;
                            if (!disabledFlag) {
                                continue;
                            }
                            break;
                        }

                        return false;
                    case 3:
                        if (!disabledFlag && !disabledFlag) {
                            phase = 1;
                            break;
                        }

                        return false;
                    case 4:
                        phase = 1;
                        break;
                    case 5:
                        phase = 0;

                        while (true) {
                            if (phase == 0) {
                                if (disabledFlag) {
                                    break;
                                }

                                phase = 3;
                                if (!disabledFlag) {
                                    continue;
                                }
                            } else if (!disabledFlag) {
                                phase = 1;
                                if (!disabledFlag) {
                                    continue;
                                }
                            }
                            break;
                        }

                        return false;
                    case 6:
                        phase = 1;
                        break;
                    default:
                        // Reached for cachedCount 7 or -1, for example. disabledFlag is already
                        // known to be false at this point, so the result is simply pendingFlag !=
                        // 0.
                        return !disabledFlag && pendingFlag != 0;
                }

                // Cases 1, 3, 4 and 6 arrive here with phase set to 0 or 1. The return below is
                // reached only when disabledFlag reads true inside the loop.
                while (true) {
                    if (phase != 0) {
                        if (!disabledFlag) {
                            phase = 1;
                            if (!disabledFlag) {
                                phase = 0;
                                continue;
                            }
                        }
                    } else if (!disabledFlag) {
                        phase = 3;
                        if (!disabledFlag) {
                            phase = 1;
                            continue;
                        }
                    }

                    return false;
                }
            }

            // Reached only when cachedCount is 0, which gives the same result as the default case.
            if (!disabledFlag) {
                return pendingFlag != 0;
            }
        }

        return false;
    }
    private static int stringSlot034;
    private static int stringSlot076;
    private static int stringSlot120;
    private static String[] labelCache;
    private static int stringSlot141;

    // Fills the string table from encoded keys unless the disabled flag is set.
    private static void initStrings() {
        if (NumericConstants.disabledFlag) {
            return;
        }
        try {
            final String[] labels = new String[NumericConstants.stringSlot008];
            labels[NumericConstants.stringSlot089] = StringDecoder.decode("", NumericConstants.stringSlot060);
            labels[NumericConstants.stringSlot026] = StringDecoder.decode("", NumericConstants.stringSlot004);
            labels[NumericConstants.stringSlot065] = StringDecoder.decode("", NumericConstants.stringSlot023);
            labels[NumericConstants.stringSlot006] = StringDecoder.decode("", NumericConstants.stringSlot039);
            labels[NumericConstants.stringSlot081] = StringDecoder.decode("", NumericConstants.stringSlot137);
            labels[NumericConstants.stringSlot074] = StringDecoder.decode("", NumericConstants.stringSlot076);
            labels[NumericConstants.stringSlot134] = StringDecoder.decode("", NumericConstants.stringSlot053);
            labels[NumericConstants.stringSlot018] = StringDecoder.decode("", NumericConstants.stringSlot090);
            labels[NumericConstants.stringSlot057] = StringDecoder.decode("", NumericConstants.stringSlot127);
            labels[NumericConstants.stringSlot043] = StringDecoder.decode("", NumericConstants.stringSlot080);
            labels[NumericConstants.stringSlot101] = StringDecoder.decode("", NumericConstants.stringSlot120);
            labels[NumericConstants.stringSlot002] = StringDecoder.decode("", NumericConstants.stringSlot025);
            labels[NumericConstants.stringSlot072] = StringDecoder.decode("", NumericConstants.stringSlot011);
            labels[NumericConstants.stringSlot111] = StringDecoder.decode("", NumericConstants.stringSlot116);
            labels[NumericConstants.stringSlot001] = StringDecoder.decode("", NumericConstants.stringSlot106);
            labels[NumericConstants.stringSlot126] = StringDecoder.decode("", NumericConstants.stringSlot045);
            labels[NumericConstants.stringSlot036] = StringDecoder.decode("", NumericConstants.stringSlot003);
            labels[NumericConstants.stringSlot019] = StringDecoder.decode("", NumericConstants.stringSlot071);
            labels[NumericConstants.stringSlot015] = StringDecoder.decode("", NumericConstants.stringSlot009);
            labels[NumericConstants.stringSlot013] = StringDecoder.decode("", NumericConstants.stringSlot115);
            labels[NumericConstants.stringSlot096] = StringDecoder.decode("", NumericConstants.stringSlot064);
            labels[NumericConstants.stringSlot114] = StringDecoder.decode("", NumericConstants.stringSlot097);
            labels[NumericConstants.stringSlot068] = StringDecoder.decode("", NumericConstants.stringSlot118);
            labels[NumericConstants.stringSlot113] = StringDecoder.decode("", NumericConstants.stringSlot102);
            labels[NumericConstants.stringSlot141] = StringDecoder.decode("", NumericConstants.stringSlot140);
            labels[NumericConstants.stringSlot029] = StringDecoder.decode("", NumericConstants.stringSlot047);
            labels[NumericConstants.stringSlot119] = StringDecoder.decode("", NumericConstants.stringSlot046);
            labels[NumericConstants.stringSlot022] = StringDecoder.decode("", NumericConstants.stringSlot091);
            labels[NumericConstants.stringSlot038] = StringDecoder.decode("", NumericConstants.stringSlot014);
            labels[NumericConstants.stringSlot078] = StringDecoder.decode("", NumericConstants.stringSlot087);
            labels[NumericConstants.stringSlot093] = StringDecoder.decode("", NumericConstants.stringSlot112);
            labels[NumericConstants.stringSlot104] = StringDecoder.decode("", NumericConstants.stringSlot123);
            labels[NumericConstants.stringSlot030] = StringDecoder.decode("", NumericConstants.stringSlot037);
            labels[NumericConstants.stringSlot010] = StringDecoder.decode("", NumericConstants.stringSlot063);
            labels[NumericConstants.stringSlot050] = StringDecoder.decode("", NumericConstants.stringSlot042);
            labels[NumericConstants.stringSlot095] = StringDecoder.decode("", NumericConstants.stringSlot099);
            labels[NumericConstants.stringSlot133] = StringDecoder.decode("", NumericConstants.stringSlot128);
            labels[NumericConstants.stringSlot062] = StringDecoder.decode("", NumericConstants.stringSlot117);
            labels[NumericConstants.stringSlot040] = StringDecoder.decode("", NumericConstants.stringSlot059);
            labels[NumericConstants.stringSlot066] = StringDecoder.decode("", NumericConstants.stringSlot034);
            labels[NumericConstants.stringSlot051] = StringDecoder.decode("", NumericConstants.stringSlot136);
            labels[NumericConstants.stringSlot012] = StringDecoder.decode("", NumericConstants.stringSlot139);
            labels[NumericConstants.stringSlot020] = StringDecoder.decode("", NumericConstants.stringSlot107);
            labels[NumericConstants.stringSlot108] = StringDecoder.decode("", NumericConstants.stringSlot124);
            labels[NumericConstants.stringSlot122] = StringDecoder.decode("", NumericConstants.stringSlot103);
            labels[NumericConstants.stringSlot084] = StringDecoder.decode("", NumericConstants.stringSlot069);
            labels[NumericConstants.stringSlot086] = StringDecoder.decode("", NumericConstants.stringSlot079);
            labels[NumericConstants.stringSlot048] = StringDecoder.decode("", NumericConstants.stringSlot094);
            labels[NumericConstants.stringSlot007] = StringDecoder.decode("", NumericConstants.stringSlot058);
            labels[NumericConstants.stringSlot121] = StringDecoder.decode("", NumericConstants.stringSlot131);
            labels[NumericConstants.stringSlot017] = StringDecoder.decode("", NumericConstants.stringSlot021);
            labels[NumericConstants.stringSlot092] = StringDecoder.decode("", NumericConstants.stringSlot132);
            labels[NumericConstants.stringSlot016] = StringDecoder.decode("", NumericConstants.stringSlot135);
            labels[NumericConstants.stringSlot088] = StringDecoder.decode("", NumericConstants.stringSlot138);
            labels[NumericConstants.stringSlot035] = StringDecoder.decode("", NumericConstants.stringSlot067);
            labels[NumericConstants.stringSlot056] = StringDecoder.decode("", NumericConstants.stringSlot075);
            labels[NumericConstants.stringSlot100] = StringDecoder.decode("", NumericConstants.stringSlot085);
            labels[NumericConstants.stringSlot083] = StringDecoder.decode("", NumericConstants.stringSlot055);
            labels[NumericConstants.stringSlot032] = StringDecoder.decode("", NumericConstants.stringSlot105);
            labels[NumericConstants.stringSlot033] = StringDecoder.decode("", NumericConstants.stringSlot073);
            labels[NumericConstants.stringSlot125] = StringDecoder.decode("", NumericConstants.stringSlot052);
            labels[NumericConstants.stringSlot005] = StringDecoder.decode("", NumericConstants.stringSlot049);
            labels[NumericConstants.stringSlot054] = StringDecoder.decode("", NumericConstants.stringSlot024);
            labels[NumericConstants.stringSlot077] = StringDecoder.decode("", NumericConstants.stringSlot070);
            labels[NumericConstants.stringSlot041] = StringDecoder.decode("", NumericConstants.stringSlot129);
            labels[NumericConstants.stringSlot098] = StringDecoder.decode("", NumericConstants.stringSlot130);
            labels[NumericConstants.stringSlot082] = StringDecoder.decode("", NumericConstants.stringSlot044);
            labels[NumericConstants.stringSlot027] = StringDecoder.decode("", NumericConstants.stringSlot031);
            labels[NumericConstants.stringSlot028] = StringDecoder.decode("", NumericConstants.stringSlot109);
            labels[NumericConstants.stringSlot110] = StringDecoder.decode("", NumericConstants.stringSlot061);
            NumericConstants.labelCache = labels;
            NumericConstants.labels = labels;
        } catch (AccessDeniedError accessDeniedError) {
            accessDeniedError.report();
            throw accessDeniedError;
        }
    }

    /*
     * Defines an ability that builds three TimingWindow sample buffers per instance and keeps a set of
     * static checks that classify a Float, either against a static float bound or against the value
     * FastMath.round returns for it. Each check reads disabledFlag once into a local. When that flag
     * is set, the check returns its fixed default; otherwise it picks one of two static ints and
     * reports whether that int is non-zero. In five of the checks, branchState is consulted before the
     * comparison and can steer control away from it. The constructor and getLabel both index the
     * shared labels array, nameIndex for the name handed to BaseAbility and labelIndex for the label
     * returned.
     */



    /**
     * The instance side holds only the sample windows and the label lookups. Every numeric check is
     * static, so thresholds and results are shared by all instances.
     */
    /**
     * Sized from primaryBufferSize at construction and final, so it is never replaced once the
     * constructor has run.
     */
    /**
     * Bound for validateInteger. Only values strictly above it select integerAboveResult; equal
     * values and NaN select integerResult.
     */
    private static float integerThreshold;
    /**
     * Returned by validateWhole, read as true when non-zero, for a value exactly equal to its
     * rounded form.
     */
    private static int wholeMatchResult;
    /**
     * Returned by validateIntegral, read as true when non-zero, when the value differs from its
     * rounded form or is NaN.
     */
    private static int integralFractionResult;
    /**
     * Bound for validateBelowLimit. Values strictly below it select belowLimitResult; equal values
     * and NaN select aboveLimitResult.
     */
    /**
     * Index into labels used by getLabel. It is never checked against the array length, so a value
     * outside the array makes getLabel throw ArrayIndexOutOfBoundsException.
     */
    /**
     * Index of the name passed to BaseAbility by the constructor. Bit-reversing zero gives zero,
     * so as initialised it selects labels[0].
     */
    private static int nameIndex = Integer.reverse(0);
    /**
     * Each check copies this into a local that no later step reads, so its value never changes
     * what a check returns.
     */
    /**
     * validateAboveThreshold's result for a value strictly below aboveThreshold.
     */
    private static int thresholdBelowResult;
    /**
     * validateBelowMinimum's result for a whole value, returned only when branchState lets the
     * comparison finish.
     */
    private static int belowMinimumWholeResult;
    /**
     * validateInteger's result for a value strictly above integerThreshold.
     */
    private static int integerAboveResult;
    /**
     * validateBelowLimit's result for a value strictly below upperLimit.
     */
    private static int belowLimitResult;
    /**
     * validateTolerance's result for a value strictly below toleranceLimit.
     */
    /**
     * Sized from tertiaryBufferSize in the constructor.
     */
    /**
     * validateAboveThreshold's result for a value at or above aboveThreshold, and also for NaN.
     */
    private static int thresholdAboveResult;
    /**
     * Selects the route through the multi-way checks. A value of 0, or anything outside 0 to 6,
     * lets the numeric comparison decide. A value from 1 to 6 diverts into a switch from which the
     * comparison result is never returned.
     */
    public static int branchState;
    /**
     * Capacity handed to the auxSamples window.
     */
    /**
     * validateBelowMinimum's result for a value that differs from its rounded form or is NaN; this
     * path is taken before branchState is looked at.
     */
    private static int belowMinimumFractionResult;
    /**
     * Capacity handed to the extraSamples window.
     */
    /**
     * validateFractional's result for a value equal to its rounded form.
     */
    private static int fractionalWholeResult;
    /**
     * validateTolerance's result for a value at or above toleranceLimit. NaN also lands here,
     * because the three-way comparison then yields 1.
     */
    /**
     * validateFractional's result for a value that differs from its rounded form or is NaN.
     */
    /**
     * Sized from secondaryBufferSize in the constructor.
     */
    /**
     * validateNonNegative's result for a value strictly above nonNegativeThreshold.
     */
    private static int nonNegativeAboveResult;
    /**
     * Bound for validateNonNegative. Equality and NaN fall to nonNegativeOtherResult because the
     * test is a strict greater-than.
     */
    private static float nonNegativeThreshold;
    /**
     * Capacity of primaryBuffer, computed once at class load by bit-reversing an int literal.
     */
    private static int primaryBufferSize = Integer.reverse(318767104);
    /**
     * Limit used by validateTolerance's three-way comparison.
     */
    /**
     * Bound for validateAboveThreshold's strict less-than test.
     */
    /**
     * validateBelowLimit's result for a value at or above upperLimit, and also for NaN.
     */
    /**
     * validateNonNegative's result for a value at or below nonNegativeThreshold, and also for NaN.
     */
    private static int nonNegativeOtherResult;
    /**
     * When true, every check returns its fixed default before comparing anything, and getLabel
     * returns null. Each method reads the flag once, so changing it during a call does not affect
     * that call.
     */
    /**
     * validateWhole's result for a value that differs from its rounded form or is NaN.
     */
    private static int wholeMismatchResult;
    /**
     * validateInteger's result for a value at or below integerThreshold, and also for NaN.
     */
    /**
     * Shared label table. The constructor reads it through nameIndex and getLabel reads it through
     * labelIndex.
     */
    /**
     * validateIntegral's result for a value equal to its rounded form, returned only when
     * branchState lets the comparison finish.
     */
    private static int integralWholeResult;

    /**
     * Returns true by default. The Float is unboxed only after the disabled test, so a null value
     * returns true while disabledFlag is set and throws NullPointerException otherwise. Example
     * with the flag clear and branchState 0: if FastMath.round gives 3 for 3.0f, cmp is 0 and
     * integralWholeResult decides; if round gives something unequal to the input, cmp is 1 or -1
     * and integralFractionResult decides.
     */
    private static boolean validateIntegral(Float value) {
        // Snapshot of the flag. Every later disabled test in this method reads this local, so each
        // repeated or-chain evaluates to the same value as the first check.
        boolean disabled = disabledFlag;
        if (!disabled) {
            // Copied before the rounding test but consulted only after the value proves whole, so
            // a fractional value is classified whatever the state is.
            int state = branchState;
            if (!disabled) {
                try {
                    boolean flag = enabledFlag;
                } catch (AccessDeniedError e) {
                    // Reports the error and rethrows the same instance, so the failure still
                    // reaches the caller; the other catch blocks in this class do the same.
                    e.report();
                    throw e;
                }
                try {
                    // Taken only when the flag snapshot is true, which the enclosing tests have
                    // already excluded.
                    if (disabled || disabled || disabled) {
                        return true;
                    }
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Both locals unbox the same Float; a null value throws NullPointerException here.
                float actual = value;
                float toRound = value;
                int cmp;
                try {
                    float rounded = FastMath.round(toRound);
                    // Three-way result: 1 above, 0 equal, -1 otherwise. NaN fails both the
                    // greater-than and the equality test, so it lands on -1 and is treated as
                    // fractional.
                    cmp = actual > rounded ? 1 : actual == rounded ? 0 : -1;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Only an exact match with the rounded value counts as whole; any difference,
                // however small, goes to the else branch.
                if (cmp == 0) {
                    if (!disabled && !disabled) {
                        outer: {
                            // A zero state skips the switch and falls straight to
                            // integralWholeResult.
                            if (state != 0) {
                                if (!disabled && !disabled) {
                                    int next;
                                    picked: {
                                        skipped: {
                                            // Cases 1 to 6 never reach integralWholeResult; their
                                            // only return is true. A negative state or one above 6
                                            // takes default and rejoins the comparison result.
                                            switch (state) {
                                                // Unreachable here, because the enclosing test has
                                                // already ruled out a zero state.
                                                case 0:
                                                    break skipped;
                                                case 1:
                                                    if (!disabled) {
                                                        try {
                                                            int step = 1;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        if (!disabled) {
                                                            break;
                                                        }
                                                    }
                                                    return true;
                                                case 2:
                                                    if (!disabled) {
                                                        int step = 1;
                                                        if (!disabled) {
                                                            next = 0;
                                                            break picked;
                                                        }
                                                    }
                                                    return true;
                                                case 3:
                                                    next = 0;
                                                    break picked;
                                                case 4:
                                                    next = 1;
                                                    break picked;
                                                case 5:
                                                    while (true) {
                                                        try {
                                                            if (disabled) {
                                                                return true;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        try {
                                                            int step = 4;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        try {
                                                            if (!disabled) {
                                                                continue;
                                                            }
                                                            return true;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                    }
                                                case 6:
                                                    break;
                                                default:
                                                    // Breaking out of the outer block is the only way a
                                                    // non-zero state reaches the whole-number result.
                                                    break outer;
                                            }
                                            if (disabled) {
                                                return true;
                                            }
                                            int step = 3;
                                            if (disabled) {
                                                return true;
                                            }
                                        }
                                        if (disabled) {
                                            return true;
                                        }
                                        int step = 5;
                                        if (disabled) {
                                            return true;
                                        }
                                        next = 0;
                                    }
                                    while (true) {
                                        if (next != 0) {
                                            if (!disabled) {
                                                int step = 6;
                                                if (!disabled) {
                                                    next = 0;
                                                    continue;
                                                }
                                            }
                                            return true;
                                        }
                                        if (disabled) {
                                            return true;
                                        }
                                        int step = 2;
                                        if (disabled) {
                                            break;
                                        }
                                        next = 1;
                                    }
                                    return true;
                                }
                                return true;
                            }
                        }
                        // Reached with a zero state or with one outside 0 to 6.
                        if (!disabled) {
                            return integralWholeResult != 0;
                        }
                    }
                } else if (!disabled) {
                    // The value differs from its rounded form, or is NaN.
                    return integralFractionResult != 0;
                }
            }
        }
        // Default when disabledFlag is set.
        return true;
    }

    /**
     * Returns false by default. Otherwise it classifies the value with a strict greater-than
     * against nonNegativeThreshold. branchState and enabledFlag are read but do not steer the
     * outcome. Example: with threshold 0, value 0 fails the strict test and nonNegativeOtherResult
     * decides, while 0.1 picks nonNegativeAboveResult.
     */
    private static boolean validateNonNegative(Float value) {
        boolean disabled;
        try {
            disabled = disabledFlag;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        if (!disabled) {
            int state = branchState;
            if (!disabled) {
                boolean flag = enabledFlag;
                if (!disabled && !disabled && !disabled) {
                    // Unboxes value, so null throws NullPointerException, but only once the flag
                    // is known to be clear.
                    if (value > nonNegativeThreshold) {
                        try {
                            if (disabled || disabled) {
                                return false;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int result = nonNegativeAboveResult;
                        try {
                            return result != 0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    // Covers values equal to or below the threshold, as well as NaN.
                    if (!disabled) {
                        try {
                            return nonNegativeOtherResult != 0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                }
            }
        }
        // Default when disabledFlag is set.
        return false;
    }

    /**
     * Returns true by default. A value that differs from FastMath.round of itself is decided
     * immediately by belowMinimumFractionResult, before branchState is consulted. Only whole
     * values pass through the state switch, and only a state of 0, or one outside 0 to 6, lets
     * belowMinimumWholeResult be returned.
     */
    private static boolean validateBelowMinimum(Float value) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            int state = branchState;
            if (!disabled) {
                boolean flag = enabledFlag;
                try {
                    if (disabled || disabled || disabled) {
                        return true;
                    }
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                float actual;
                try {
                    actual = value;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Direct inequality, so NaN counts as fractional, since NaN is unequal to every
                // float, including itself.
                if (actual != FastMath.round(value.floatValue())) {
                    try {
                        if (disabled) {
                            return true;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    return belowMinimumFractionResult != 0;
                }
                if (!disabled) {
                    outer: {
                        // A zero state goes straight to the whole-number result further down.
                        if (state != 0) {
                            if (!disabled && !disabled) {
                                int branch;
                                picked: {
                                    int next;
                                    // Every case from 1 to 6 has true as its only return and never
                                    // yields belowMinimumWholeResult; default leaves through the
                                    // outer label instead.
                                    switch (state) {
                                        // Unreachable, since a zero state never enters this
                                        // switch.
                                        case 0:
                                            branch = 0;
                                            break picked;
                                        case 1:
                                            branch = 1;
                                            break picked;
                                        case 2:
                                            while (true) {
                                                try {
                                                    if (disabled) {
                                                        return true;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                int step = 6;
                                                try {
                                                    if (!disabled) {
                                                        continue;
                                                    }
                                                    return true;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                            }
                                        case 3:
                                            branch = 2;
                                            break picked;
                                        case 4:
                                            next = 0;
                                            break;
                                        case 5:
                                            next = 1;
                                            break;
                                        case 6:
                                            if (!disabled) {
                                                try {
                                                    int step = 4;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                if (!disabled) {
                                                    branch = 0;
                                                    break picked;
                                                }
                                            }
                                            return true;
                                        default:
                                            break outer;
                                    }
                                    // Alternates next between 0 and 1 while the flag is clear; the
                                    // only exits return true.
                                    while (true) {
                                        if (next != 0) {
                                            if (!disabled) {
                                                int step = 6;
                                                if (!disabled) {
                                                    next = 0;
                                                    continue;
                                                }
                                            }
                                            return true;
                                        }
                                        try {
                                            if (disabled) {
                                                return true;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        int step = 5;
                                        try {
                                            if (disabled) {
                                                return true;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        next = 1;
                                    }
                                }
                                // While the flag is clear, this cycles branch from 0 to 2, then to
                                // 1, then back to 0. Each step can leave only by returning true.
                                while (true) {
                                    switch (branch) {
                                        case 0:
                                            if (!disabled) {
                                                int step = 0;
                                                try {
                                                    if (disabled) {
                                                        return true;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                branch = 2;
                                                continue;
                                            }
                                            return true;
                                        case 1:
                                            if (!disabled) {
                                                int step = 2;
                                                try {
                                                    if (disabled) {
                                                        return true;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                branch = 0;
                                                continue;
                                            }
                                            return true;
                                        default:
                                            if (!disabled) {
                                                int step = 3;
                                                if (!disabled) {
                                                    branch = 1;
                                                    continue;
                                                }
                                            }
                                            return true;
                                    }
                                }
                            }
                            return true;
                        }
                    }
                    // Reached with a zero state or an out-of-range one.
                    try {
                        if (disabled || disabled) {
                            return true;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    return belowMinimumWholeResult != 0;
                }
            }
        }
        // Default when disabledFlag is set.
        return true;
    }

    /**
     * Returns true by default. Otherwise equality with the rounded value picks wholeMatchResult or
     * wholeMismatchResult, and branchState never steers the result. Example: if FastMath.round
     * returns 7 for 7.0f, the values are equal and wholeMatchResult decides; NaN is never equal
     * and so takes wholeMismatchResult.
     */
    private static boolean validateWhole(Float value) {
        boolean disabled = disabledFlag;
        // Every disabled exit breaks to this label and lands on the shared true return at the end.
        outer: {
            if (!disabled) {
                int state = branchState;
                try {
                    if (disabled) {
                        break outer;
                    }
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                boolean flag = enabledFlag;
                if (!disabled && !disabled && !disabled) {
                    // Calls floatValue twice; a null value throws NullPointerException on the
                    // first call.
                    if (value.floatValue() == FastMath.round(value.floatValue())) {
                        try {
                            if (disabled || disabled) {
                                break outer;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        return wholeMatchResult != 0;
                    }
                    // Handles everything unequal to its rounding, NaN included.
                    if (!disabled) {
                        int result = wholeMismatchResult;
                        try {
                            return result != 0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                }
            }
        }
        // Common exit for every disabled path.
        try {
            return true;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * Returns true by default. A branchState from 1 to 6 never reaches a comparison, and its only
     * return is the default. A state of 0, or one out of range, reaches the three-way comparison
     * with toleranceLimit, where only a strictly smaller value selects toleranceResult.
     */
    private static boolean validateTolerance(Float value) {
        boolean disabled;
        try {
            disabled = disabledFlag;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        outer: {
            if (!disabled) {
                int state;
                try {
                    state = branchState;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // Working copy of the state that drives the switch below.
                int branch = state;
                if (!disabled) {
                    boolean flag = enabledFlag;
                    try {
                        if (disabled || disabled) {
                            break outer;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    compare: {
                        // A zero branch skips the switch and goes directly to the comparison.
                        if (branch != 0) {
                            if (!disabled && !disabled) {
                                spin: {
                                    // Cases 1 to 6 never return a comparison result. Default
                                    // breaks out of the compare block and so joins the zero-state
                                    // path.
                                    switch (branch) {
                                        // Unreachable, because a zero branch skips this switch.
                                        case 0:
                                            while (!disabled) {
                                                int step = 3;
                                                if (disabled) {
                                                    break;
                                                }
                                            }
                                            break outer;
                                        case 1:
                                            {
                                                try {
                                                    if (disabled) {
                                                        break outer;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                int step = 0;
                                                if (!disabled) {
                                                    break;
                                                }
                                                break outer;
                                            }
                                        case 2:
                                            break;
                                        case 3:
                                            while (!disabled) {
                                                int step = 5;
                                                if (disabled) {
                                                    break;
                                                }
                                            }
                                            break outer;
                                        case 4:
                                            if (!disabled) {
                                                int step = 2;
                                                if (!disabled) {
                                                    break;
                                                }
                                            }
                                            break outer;
                                        case 5:
                                            if (!disabled) {
                                                try {
                                                    int step = 4;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                if (!disabled) {
                                                    break;
                                                }
                                            }
                                            break outer;
                                        case 6:
                                            // Skips the extra step and goes straight to the
                                            // trailing loop.
                                            break spin;
                                        default:
                                            break compare;
                                    }
                                    if (disabled) {
                                        break outer;
                                    }
                                    try {
                                        int step = 6;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    if (disabled) {
                                        break outer;
                                    }
                                }
                                do {
                                    try {
                                        if (disabled) {
                                            break;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    int step = 2;
                                } while (!disabled);
                            }
                            break outer;
                        }
                    }
                    if (!disabled && !disabled) {
                        float actual = value;
                        float limit = toleranceLimit;
                        // NaN fails both the less-than and the equality test, so cmp becomes 1 and
                        // NaN is handled like a value at or above the limit. Example with limit
                        // 1.0: value 0.5 gives -1, 1.0 gives 0, and 2.0 gives 1.
                        int cmp = actual < limit ? -1 : actual == limit ? 0 : 1;
                        below: {
                            try {
                                // Zero or positive means the value is not strictly below the
                                // limit, so control goes on to toleranceFallback.
                                if (cmp >= 0) {
                                    break below;
                                }
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            if (!disabled && !disabled) {
                                return toleranceResult != 0;
                            }
                            break outer;
                        }
                        try {
                            if (disabled) {
                                break outer;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // The value is equal to the limit, above it, or NaN.
                        return toleranceFallback != 0;
                    }
                }
            }
        }
        // Common exit for the disabled paths and for the in-range states that leave the switch.
        try {
            return true;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * Returns false by default. The test is written as not-greater-than, so a value equal to
     * integerThreshold, and NaN, select integerResult; only strictly larger values select
     * integerAboveResult. Example with threshold 10: value 10 gives integerResult and 10.5 gives
     * integerAboveResult. branchState is read but plays no part in the decision.
     */
    private static boolean validateInteger(Float value) {
        boolean disabled = disabledFlag;
        outer: {
            if (!disabled) {
                int state = branchState;
                if (!disabled) {
                    boolean flag = enabledFlag;
                    if (!disabled) {
                        try {
                            if (disabled || disabled) {
                                break outer;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // Unboxes value, so null throws NullPointerException once the flag is
                        // known to be clear.
                        if (!(value > integerThreshold)) {
                            try {
                                if (disabled) {
                                    break outer;
                                }
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            return integerResult != 0;
                        }
                        if (!disabled && !disabled) {
                            int result = integerAboveResult;
                            try {
                                return result != 0;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Common exit for the disabled paths.
        try {
            return false;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * Returns true by default. Otherwise a strict less-than against aboveThreshold picks
     * thresholdBelowResult, while values at or above it, and NaN, pick thresholdAboveResult.
     * Example with threshold 5: value 4.9 gives thresholdBelowResult and 5 gives
     * thresholdAboveResult.
     */
    private static boolean validateAboveThreshold(Float value) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            try {
                // Read inside a guard and then discarded; nothing in this method depends on it.
                int state = branchState;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            if (!disabled) {
                boolean flag = enabledFlag;
                if (!disabled) {
                    try {
                        if (disabled || disabled) {
                            return true;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // Strict test, so a value equal to the threshold falls through to
                    // thresholdAboveResult.
                    if (value < aboveThreshold) {
                        try {
                            if (disabled || disabled) {
                                return true;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        return thresholdBelowResult != 0;
                    }
                    if (!disabled) {
                        return thresholdAboveResult != 0;
                    }
                }
            }
        }
        // Default when disabledFlag is set.
        return true;
    }

    /**
     * Registers with BaseAbility under the label at nameIndex, then creates the sample windows.
     * Because the super call comes first, labels must already hold an entry at nameIndex before
     * any instance is created; otherwise the lookup throws before any window exists.
     */
    public NumericConstants(CheckContext ctx) {
        super(ctx, Category.DEFAULT, labels[nameIndex], Priority.DEFAULT);

        // Each window gets its capacity from its own static field. All instances therefore use the
        // same sizes, but each instance gets new window objects.
        this.primaryBuffer = new TimingWindow(primaryBufferSize);
        this.auxSamples = new TimingWindow(secondaryBufferSize);
        this.extraSamples = new TimingWindow(tertiaryBufferSize);
    }

    /**
     * Returns false by default. A branchState of 0, or one out of range, compares the value with
     * FastMath.round of itself, picking fractionalWholeResult on equality and fractionalResult
     * otherwise. States 1 to 6 never return a comparison result; their only return is false.
     */
    private static boolean validateFractional(Float value) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            int state;
            try {
                state = branchState;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            int branch = state;
            if (!disabled) {
                boolean flag = enabledFlag;
                if (!disabled) {
                    outer: {
                        // A zero branch skips the nested labelled blocks and goes to the
                        // comparison.
                        if (branch != 0) {
                            if (!disabled && !disabled) {
                                drain: {
                                    int next;
                                    settled: {
                                        reset: {
                                            spin: {
                                                staged: {
                                                    primed: {
                                                        try {
                                                            // Each case jumps to a different labelled block.
                                                            // Tracing them shows that every route's only return
                                                            // is false, and that only default, through break
                                                            // outer, reaches the comparison.
                                                            switch (branch) {
                                                                case 0:
                                                                    break drain;
                                                                case 1:
                                                                    break reset;
                                                                case 2:
                                                                    next = 1;
                                                                    break settled;
                                                                case 3:
                                                                    break spin;
                                                                case 4:
                                                                    break primed;
                                                                case 5:
                                                                    break staged;
                                                                case 6:
                                                                    break;
                                                                default:
                                                                    break outer;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        if (!disabled) {
                                                            int step = 0;
                                                            if (!disabled) {
                                                                break spin;
                                                            }
                                                        }
                                                        return false;
                                                    }
                                                    try {
                                                        if (disabled) {
                                                            return false;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    try {
                                                        int step = 3;
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    if (disabled) {
                                                        return false;
                                                    }
                                                }
                                                if (!disabled) {
                                                    int step = 0;
                                                    try {
                                                        if (disabled) {
                                                            return false;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    next = 0;
                                                    break settled;
                                                }
                                                return false;
                                            }
                                            while (!disabled) {
                                                int step = 5;
                                                if (disabled) {
                                                    return false;
                                                }
                                            }
                                            return false;
                                        }
                                        next = 0;
                                    }
                                    // Toggles next between 1 and 0 while the flag is clear; all of
                                    // its exits return false.
                                    while (true) {
                                        if (next != 0) {
                                            if (!disabled) {
                                                try {
                                                    int step = 0;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                if (!disabled) {
                                                    next = 0;
                                                    continue;
                                                }
                                            }
                                            return false;
                                        }
                                        if (disabled) {
                                            return false;
                                        }
                                        int step = 0;
                                        if (disabled) {
                                            break;
                                        }
                                        next = 1;
                                    }
                                    return false;
                                }
                                while (!disabled) {
                                    int step = 3;
                                    if (disabled) {
                                        return false;
                                    }
                                }
                            }
                            return false;
                        }
                    }
                    try {
                        if (disabled || disabled || disabled) {
                            return false;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // Requires exact equality with the rounded value; NaN is never equal and so
                    // selects fractionalResult.
                    if (value.floatValue() == FastMath.round(value.floatValue())) {
                        try {
                            if (disabled || disabled) {
                                return false;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        return fractionalWholeResult != 0;
                    }
                    if (!disabled) {
                        return fractionalResult != 0;
                    }
                }
            }
        }
        // Default when disabledFlag is set.
        return false;
    }

    /**
     * Returns false by default. With a zero or out-of-range branchState, it returns
     * belowLimitResult for a value strictly under upperLimit and aboveLimitResult otherwise,
     * including equality and NaN. States 1 to 6 only ever return false. Example with upperLimit
     * 20: value 19.5 gives belowLimitResult and 20 gives aboveLimitResult.
     */
    private static boolean validateBelowLimit(Float value) {
        boolean disabled = disabledFlag;
        if (!disabled) {
            int state = branchState;
            if (!disabled) {
                boolean flag = enabledFlag;
                if (!disabled && !disabled && !disabled) {
                    outer: {
                        // A zero state skips the switch and goes to the comparison.
                        if (state != 0) {
                            if (!disabled && !disabled) {
                                int next;
                                picked: {
                                    skipped: {
                                        advanced: {
                                            // Case 0 is unreachable here. Default breaks outer and
                                            // is the only way a non-zero state reaches the
                                            // comparison.
                                            switch (state) {
                                                case 0:
                                                    break skipped;
                                                case 1:
                                                    break;
                                                case 2:
                                                    next = 0;
                                                    break picked;
                                                case 3:
                                                    do {
                                                        try {
                                                            if (disabled) {
                                                                return false;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        int step = 3;
                                                    } while (!disabled);
                                                    return false;
                                                case 4:
                                                    break advanced;
                                                case 5:
                                                    if (!disabled) {
                                                        int step = 0;
                                                        if (!disabled) {
                                                            break;
                                                        }
                                                    }
                                                    return false;
                                                case 6:
                                                    next = 1;
                                                    break picked;
                                                default:
                                                    break outer;
                                            }
                                            try {
                                                if (disabled) {
                                                    return false;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.report();
                                                throw e;
                                            }
                                            int step = 0;
                                            if (disabled) {
                                                return false;
                                            }
                                        }
                                        if (disabled) {
                                            return false;
                                        }
                                        int step = 4;
                                        if (disabled) {
                                            return false;
                                        }
                                    }
                                    try {
                                        if (disabled) {
                                            return false;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    int step = 1;
                                    if (disabled) {
                                        return false;
                                    }
                                    next = 1;
                                }
                                // Alternates next between 1 and 0 while the flag is clear; every
                                // exit returns false.
                                while (true) {
                                    if (next != 0) {
                                        try {
                                            if (disabled) {
                                                return false;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        int step = 3;
                                        try {
                                            if (disabled) {
                                                return false;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        next = 0;
                                        continue;
                                    }
                                    if (disabled) {
                                        return false;
                                    }
                                    int step = 1;
                                    if (disabled) {
                                        break;
                                    }
                                    next = 1;
                                }
                                return false;
                            }
                            return false;
                        }
                    }
                    // Reached with a zero state or an out-of-range one.
                    if (!disabled) {
                        // Unboxes value, so null throws NullPointerException here.
                        if (value < upperLimit) {
                            if (!disabled && !disabled) {
                                return belowLimitResult != 0;
                            }
                        } else if (!disabled) {
                            int result = aboveLimitResult;
                            try {
                                return result != 0;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        // Default when disabledFlag is set.
        return false;
    }

    /**
     * Returns null while disabledFlag is set. Otherwise it returns the entry at labelIndex, which
     * can differ from the nameIndex entry given to BaseAbility.
     */
    @Override
    public String getDescription() {
        // A single read, so both operands of the or test below see the same value.
        boolean disabled = disabledFlag;
        try {
            if (disabled || disabled) {
                return null;
            }
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        return labels[labelIndex];
    }
}
