/*
 * Holds a large set of static int, double and float fields alongside a few per-instance lists and
 * flags, with no methods of its own. Three static fields get values from expressions when the
 * class initializes: configIndex and reversedLimit through Integer.reverse, and capacity through
 * shift arithmetic. Every other static field starts at its Java default of zero, false or null.
 * The static capacity value is read each time an instance is built, to size primarySamples.
 */
package me.nik.alice;

/**
 * Subclass of BaseAbility. Apart from the four BoundedList fields and the four per-instance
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
    private final BoundedList primaryBuffer;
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
    private final BoundedList primarySamples = new BoundedList(NumericConstants.capacity);
    private static int nonNegativeResult;
    private static int sizeLimitK;
    /**
     * Final with no initializer, like primaryBuffer, so each constructor must assign it once.
     * Among the four lists, only primarySamples is built at its declaration.
     */
    private final BoundedList extraSamples;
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
    private final BoundedList auxSamples;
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
}
