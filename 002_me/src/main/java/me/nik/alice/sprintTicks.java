/*
 * Declares a Check subclass whose state is almost entirely static int, long, float and double
 * fields plus one String array, so those values are shared by every instance rather than held per
 * check. Per-object state is limited to three booleans, one long and four BoundedQueue fields.
 * helper is built from the shared initialCapacity value, while samples, samplesB and samplesC are
 * final and get their queues once during construction. Three fields, mode3, disabled and
 * resetPending, are public and static, so any class can read or change them and every instance
 * sees the change at once.
 */
package me.nik.alice;

/**
 * Adds no methods of its own, so its behaviour is whatever Check provides, working over the fields
 * declared below.
 */
public class sprintTicks extends Check {
    /**
     * Apart from labelIndex2, no static field here has an initializer, so each one holds the Java
     * default (0, 0L, 0.0, 0.0f, or null for labels) until something assigns it. Because they are
     * static, one assignment changes the value for every sprintTicks object at once.
     */
    private static int thresholdFlagA;
    private static int countB;
    private static double baseLimit;
    private static int labelIndex;
    private static int stringSlot1;
    private static int keyIndexJ;
    private static int stringSlot2;
    private static int stringSlot3;
    private static int counter;
    private static int stringSlot4;
    private static int stringSlot5;
    private static int intConstant11;
    private static int flagAboveLow;
    private static int stringSlot6;
    private static int intConstant14;
    private static int nameKeyIndex;
    private static int intConstant16;
    private static int fallbackBelowResult;
    private static int intConstant18;
    private static int stringSlot7;
    private static int flagBelowMin;
    private static int intConstant21;
    private static int stringSlot8;
    private static int stringSlot9;
    private static int stringSlot10;
    private static int aboveUpperResult;
    private static int stringSlot11;
    private static int stringSlot12;
    private static int stringSlot13;
    private static int stringSlot14;
    /**
     * The only static long, shared by all instances, unlike lastTime, which each object keeps for
     * itself.
     */
    private static long minTimeStamp;
    private static int stringSlot15;
    private static int stringSlot16;
    private static int flagBelowLow;
    private static int stringSlot17;
    /**
     * Like every static double here, it starts at 0.0, and floating-point division by an
     * unassigned one yields Infinity or NaN rather than throwing, so such a value passes silently
     * into later arithmetic.
     */
    private static double doubleConstant02;
    private static double doubleConstant03;
    private static int stringSlot18;
    private static int intConstant35;
    private static int speedThreshold;
    private static double doubleConstant04;
    private static int stringSlot19;
    private static int stringSlot20;
    private static int stringSlot21;
    private static double doubleConstant05;
    private static int intConstant40;
    private static int stringSlot22;
    private static int stringSlot23;
    private static int stringSlot24;
    private static int stringSlot25;
    private static int intConstant45;
    private static int stringSlot26;
    private static int stringSlot27;
    private static int intConstant48;
    private static int intConstant49;
    private static int stringSlot28;
    private static int intConstant51;
    private static int stringSlot29;
    private static int intConstant53;
    private static int stringSlot30;
    private static int intConstant55;
    private static int stringSlot31;
    private static int countC;
    private static int intConstant58;
    private static int intConstant59;
    private static int stringSlot32;
    private static int initialCapacity;
    private static int intConstant62;
    private static int tickThreshold;
    private static int stringSlot33;
    private static int stringSlot34;
    private static int stringSlot35;
    private static int nonIntegerResult;
    private static int stringSlot36;
    private static int flagBelowThreshold;
    private static int intConstant70;
    private static int stringSlot37;
    private static int intConstant72;
    private static int intConstant73;
    private static int intConstant74;
    private static int stringSlot38;
    private static int stringSlot39;
    private static int stringSlot40;
    private static int intConstant78;
    private static int stringSlot41;
    private static int stringSlot42;
    /**
     * Per-instance flag that starts false in every new object, independently of the public static
     * disabled.
     */
    private boolean enabled;
    private static int stringSlot43;
    private static int intConstant82;
    private static int intConstant83;
    private static int intConstant84;
    private static int intConstant85;
    private static int flagNotRounded;
    private static int stringSlot44;
    private static int typeKeyIndex;
    private static int intConstant89;
    private static int intConstant90;
    private static int intConstant91;
    private static int stringSlot45;
    private static int intConstant93;
    private static double doubleConstant06;
    private static int infoKeyIndex;
    private static int stringSlot46;
    private static int intConstant96;
    private static double doubleConstant07;
    private static int stringSlot47;
    private static int intConstant98;
    private static int intConstant99;
    private static int stringSlot48;
    private static int intConstant101;
    private static double upperLimit;
    private static int stringSlot49;
    private static int flagAboveUpper;
    private static int stringSlot50;
    private static int integerResult;
    private static double doubleConstant09;
    private static int stringSlot51;
    private static int intConstant107;
    private static int stringSlot52;
    private static int aboveLowerResult;
    private static double doubleConstant10;
    private static int stringSlot53;
    private static double doubleConstant11;
    private static int flagBelowUpper;
    private static int optionKeyIndex;
    private static int stringSlot54;
    private static int configKeyIndex;
    private static int intConstant115;
    private static double doubleConstant12;
    /**
     * A second per-instance flag, also false by default and separate from enabled; changing one
     * never affects the other.
     */
    private boolean enabled2;
    private static int intConstant116;
    private static int stringSlot55;
    private static int belowLowerResult;
    private static int intConstant119;
    private static double lowerLimit;
    private static int stringSlot56;
    private static int intConstant121;
    private static int stringSlot57;
    private static int intConstant123;
    private static int intConstant124;
    private static int stringSlot58;
    private static int equalRoundResult;
    private static int stringSlot59;
    private static int toggleKeyIndex;
    private static int stringSlot60;
    private static int stringSlot61;
    private static int stringSlot62;
    private static int stringSlot63;
    /**
     * The float bounds keep only about seven significant digits, and when compared with a double
     * they are widened first. For example, 0.1f widens to 0.10000000149011612, which is not equal
     * to the double 0.1, so mixing float and double fields in comparisons can shift results at the
     * edges.
     */
    private static float upperBound2;
    private static int stringSlot64;
    private static int intConstant134;
    /**
     * Public and static, so it is one value for the whole program that any class can overwrite,
     * not a per-check setting.
     */
    public static int mode3;
    private static int stringSlot66;
    private static int settingKeyIndex;
    private static int intConstant137;
    /**
     * Starts as null, so indexing it before an array is assigned throws NullPointerException. Once
     * it is set, an index at or beyond its length throws ArrayIndexOutOfBoundsException.
     */
    private static String[] labels;
    private static int stringSlot68;
    private static int stringSlot69;
    private static int stringSlot70;
    private static int intConstant141;
    private static int intConstant142;
    private static int intConstant143;
    private static int stringSlot71;
    private static double doubleConstant14;
    /**
     * Public static and false by default, so until some code sets it, it reads as not disabled for
     * every instance.
     */
    public static boolean disabled;
    private static int intConstant145;
    private static int stringSlot73;
    private static int intConstant147;
    private static double doubleConstant15;
    private static int intConstant148;
    private static double maxLimit;
    private static double doubleConstant17;
    private static int entryKeyIndex;
    private static int stringSlot74;
    private static int intConstant151;
    private static float minValue;
    private static int intConstant152;
    private static int stringSlot75;
    private static int stringSlot76;
    private static int intConstant155;
    private static int intConstant156;
    private static int stringSlot77;
    private static int stringSlot78;
    private static double doubleConstant18;
    private static int intConstant159;
    /**
     * Its field initializer runs for each new object and reads initialCapacity at that moment, so
     * that static value has to be set before the first check is created. If it has not been set,
     * the queue is built with the int default of 0.
     */
    private final BoundedQueue helper = new BoundedQueue(sprintTicks.initialCapacity);
    /**
     * Final with no initializer, so Java requires it to be assigned exactly once while the object
     * is built. After that, later code can change the queue's contents but can never replace the
     * queue itself.
     */
    private final BoundedQueue samplesB;
    private static int stringSlot79;
    private static double doubleConstant19;
    private static int stringSlot80;
    private static int stringSlot81;
    private static float lowerBound2;
    private static int intConstant163;
    private static int intConstant164;
    private static int flagB;
    private static float upperBound3;
    private static int initialCount;
    private static int stringSlot82;
    private static double doubleConstant20;
    private static int stringSlot83;
    private static int intConstant169;
    private static int stringSlot84;
    /**
     * Evaluates to 0: unary ~28 is -29, plus 1 gives -28, and 0 << -28 is 0, since shifting zero
     * by any distance gives zero. 0 >>> 28 is also 0, and 0 | 0 is 0. So this initializer gives
     * the same result as the default value.
     */
    private static int labelIndex2 = 0 >>> 28 | 0 << ~28 + 1;
    private static int stringSlot85;
    private static int intConstant172;
    private static int intField174;
    private static int stringSlot86;
    private static int tickCounter;
    private static int intField177;
    private static int stringSlot88;
    private static int stringSlot89;
    private static int stringSlot90;
    private static int intField181;
    private static int intField182;
    private static int stringSlot91;
    private static int intField184;
    private static double doubleField021;
    private static int stringSlot92;
    private static int stringSlot93;
    private static int stringSlot94;
    private static int queueKeyIndex;
    private static int intField189;
    private static double doubleField022;
    private static int stringSlot95;
    /**
     * Final like samplesB and assigned once per object. The three sample queues are separate
     * instances, so entries added to one never appear in the others.
     */
    private final BoundedQueue samplesC;
    private static int intField191;
    private static int stringSlot96;
    private static int stringSlot97;
    private static int stringSlot98;
    private static int stringSlot99;
    private static int stringSlot100;
    private static int stringSlot101;
    private static int stringSlot102;
    private static int intField199;
    private static int intField200;
    private static int stringSlot103;
    private static double doubleField023;
    private static int stringSlot104;
    private static int intField203;
    private static int sampleCounter;
    private static int intField205;
    private static int stringSlot105;
    private static int stringSlot106;
    private static int intField208;
    private static int stringSlot107;
    private static int intField210;
    private static int intField211;
    /**
     * Public static flag, false by default and shared by all instances. A write from any class is
     * seen by every check, not just the one that caused it.
     */
    public static boolean resetPending;
    private static int stringSlot109;
    private static int intField213;
    private static int intField214;
    private static int stringSlot110;
    private static double scaleFactor;
    private static int stringSlot111;
    private static double offsetFactor;
    private static int intField219;
    private static int stepCount;
    private static int limitCount;
    private static float upperBound;
    private static int flagD;
    private static int stringSlot112;
    private static int minFlag;
    private static int intField223;
    private static int stringSlot113;
    private static int stringSlot114;
    private static int stringSlot115;
    private static double doubleField026;
    private static int stringSlot116;
    private static int intField228;
    /**
     * Per-instance boolean that starts false for each new object; it is the only instance field
     * here without an enabled-style counterpart.
     */
    private boolean tracking;
    private static int flagIndex;
    private static int intField231;
    private static double ratio;
    private static int intField232;
    private static int flagE;
    private static int stringSlot117;
    private static int initialSuspicion;
    private static int stringSlot118;
    private static int flagDefault;
    private static int stringSlot119;
    private static int stringSlot120;
    private static int intField230;
    private static double doubleField028;
    private static int intField240;
    private static int stringSlot121;
    private static int stringSlot122;
    private static int stringSlot123;
    private static int stringSlot124;
    private static int sprintThreshold;
    private static int stringSlot125;
    private static int intField247;
    private static int intField248;
    private static int intField249;
    private static double doubleField029;
    private static int stringSlot126;
    private static int stringSlot127;
    private static int intField252;
    private static int stringSlot128;
    private static int resetCounter;
    private static int stringSlot130;
    private static int flagCounter;
    private static int stringSlot132;
    private static int bufferCounter;
    private static int stringSlot134;
    private static int offset;
    private static int intField261;
    private static int stringSlot135;
    private static double baseValue;
    private static double doubleField031;
    private static int intField263;
    private static int stringSlot136;
    private static int unequalRoundResult;
    private static int intField266;
    /**
     * Third final queue with no initializer, assigned once while each object is constructed, like
     * samplesB and samplesC. Unlike helper, its capacity is not tied to initialCapacity here.
     */
    private final BoundedQueue samples;
    private static int intField267;
    private static double doubleField032;
    /**
     * Starts at 0L in each new object and belongs to that object alone, so separate instances keep
     * separate time values even though minTimeStamp is shared.
     */
    private long lastTime;
    private static int timeThreshold;
    private static float lowerBound3;
    private static int intField269;
    private static int intField270;
    private static int intField271;
    /**
     * Another float bound. Compared against the double fields, it widens as described for
     * upperBound2, so equal-looking limits may not compare equal.
     */
    private static float lowerBound;
    private static int stringSlot137;
    private static double doubleField033;
    private static int stringSlot138;
    private static int stringSlot139;
    private static int stringSlot140;
    private static int flagEqualRounded;
    private static double doubleField034;
    private static double doubleField035;
    private static int stringSlot141;
    /**
     * Float, like the other bounds, so any comparison against the double fields first widens it to
     * a double.
     */
    private static float threshold;
    private static int stringSlot142;
    private static int intField279;
    private static int intField280;
    private static int flagF;
    private static int stringSlot143;
    private static int flagThreshold;
    private static int intField284;
    private static int stringSlot144;
    private static int intField286;
    private static int stringSlot145;
}
