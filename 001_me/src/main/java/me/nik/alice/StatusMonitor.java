/*
 * Checks movement: it inspects position or move packets and raises a flag with a text detail when
 * the tracker's ratio, distance, fall steps and velocity fall into set ranges. The constructor
 * passes a name from a static string table to the base class, under the movement category. All
 * thresholds and table slots are static fields set when the class loads, and the static
 * initializer fills the table before any instance reads it. Each handler call reads the tracker
 * again from the shared context, so no state is kept between packets.
 */
package me.nik.alice;

public class StatusMonitor
        extends BaseAbility {
    /**
     * When true and the ready-and-active branch runs, handleChat throws a NullPointerException
     * through throw null.
     */
    public static boolean debugFlag = false;
    public static int stateFlag = 0;
    /**
     * When set, handleChat returns before any flag and getDescription returns null.
     */
    public static boolean killSwitch = false;
    /**
     * Passed as the argument to getLevitationLevel; its value comes from a bit reversal at class
     * load.
     */
    private static long longKey = Long.reverse(1711367858400788480L);

    public StatusMonitor(CheckContext context) {
        super(context, Category.MOVEMENT, stringTable[nameIndex], Priority.NORMAL);
        int n = stateFlag;
        // States 1 to 3 never leave this loop
        if (n >= 1 && n <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if (killSwitch) {
            return;
        }
        int n = stateFlag;
        if (killSwitch) {
            return;
        }
        boolean bl = debugFlag;
        if (killSwitch) {
            return;
        }
        if (!moveEvent.isPositionOrMove() || killSwitch || this.context.getMovementTracker().getCell().isSolid()) {
            return;
        }
        if (killSwitch) {
            return;
        }
        if (this.context.getMovementTracker().getCell().getFallSteps()) {
            return;
        }
        if (killSwitch) {
            return;
        }
        if (this.context.getMovementTracker().getCount() < minDuration) {
            return;
        }
        if (killSwitch) {
            return;
        }
        if (this.context.getMovementTracker().getState().getLevitationLevel(longKey) > 0) {
            return;
        }
        if (killSwitch) {
            return;
        }
        if (this.context.getMovementTracker().getIndex3() < thresholdLevel) {
            return;
        }
        if (killSwitch) {
            return;
        }
        MovementTracker movementTracker = this.context.getMovementTracker();
        double d = movementTracker.getRatio();
        if (killSwitch) {
            return;
        }
        boolean bl2 = movementTracker.isActive();
        if (killSwitch) {
            return;
        }
        // States 1 to 20 never leave this loop
        if (n >= 1 && n <= 20) {
            while (true) {
            }
        }
        // This picks n: savedYxt when the tracker is ready and active, otherwise defaultYxt. The
        // first flag fires only when n is nonzero.
        if (movementTracker.isReady() && bl2) {
            if (killSwitch) {
                return;
            }
            n = savedYxt;
            if (bl) {
                throw null;
            }
        } else {
            n = defaultYxt;
        }
        boolean bl3 = this.context.getMovementTracker().isOnGround();
        // Uses >=, so a ratio exactly equal to zeroThreshold still flags, but only while off the
        // ground.
        if (d >= zeroThreshold && n != 0 && !bl3) {
            this.flag(this.stringTable[separatorIndex].concat(String.valueOf(d)));
        }
        int n2 = movementTracker.getFallSteps();
        double d2 = movementTracker.getDistance();
        // Fall steps must lie in the half-open range from 0 up to maxIndex, and the distance must
        // be strictly above qtThreshold.
        if (d <= maxValue && d2 > qtThreshold && n2 >= 0 && n2 < maxIndex && !bl3) {
            this.flag(this.stringTable[prefixIndex] + d + this.stringTable[midStringIndex] + d2);
        }
        double d3 = movementTracker.getVelocity();
        // A NaN velocity fails the >= test and returns here, so the third flag is skipped.
        if (!(d3 >= lowerBound) || !bl2) {
            return;
        }
        // upperBound is built from the same bits as lowerBound, so the two bounds are equal.
        if (d >= upperBound) {
            this.flag(this.stringTable[index8] + d3 + this.stringTable[tailStringIndex] + d);
        }
    }

    @Override
    public String getDescription() {
        if (killSwitch) {
            return null;
        }
        return stringTable[titleIndex];
    }

    /**
     * Each index comes from Integer.reverse or from a pair of shifts. Java uses only the low five
     * bits of a shift count, so x >>> k | x << -k rotates x right by k mod 32.
     */
    private static int index0 = Integer.reverse(0);
    private static int index2 = Integer.reverse(Integer.MIN_VALUE);
    private static int index3 = Integer.reverse(-1073741824);
    private static int index4 = Integer.reverse(1073741824);
    private static int index5 = 6291456 >>> 52 | 6291456 << -52;
    private static int index6 = 1073741825 >>> 62 | 1073741825 << -62;
    private static int index7 = Integer.reverse(536870912);
    private static int index8 = Integer.reverse(-1610612736);
    private static int titleIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int savedYxt = Integer.reverse(Integer.MIN_VALUE);
    private static int defaultYxt = Integer.reverse(0);
    private static int nameIndex = 0 >>> 86 | 0 << -86;
    private static int prefixIndex = Integer.reverse(-1073741824);
    private static int midStringIndex = Integer.reverse(536870912);
    private static int maxIndex = Integer.reverse(-1073741824);
    private static int separatorIndex = 8192 >>> 44 | 8192 << -44;
    private static int tailStringIndex = 12 >>> 193 | 12 << -193;
    private static int tableSize = 1879048192 >>> 60 | 1879048192 << -60;
    private static int stringKeyA = Integer.reverse(-549856200);
    private static int stringKeyB = 844114534 >>> 163 | 844114534 << -163;
    private static int stringKeyC = -1214161418 >>> 54 | -1214161418 << -54;
    private static int stringKeyD = 1305361754 >>> 219 | 1305361754 << -219;
    private static int stringKeyE = 729721194 >>> 71 | 729721194 << -71;
    private static int stringKeyF = 524328491 >>> 129 | 524328491 << -129;
    private static int stringKeyG = 1969386234 >>> 10 | 1969386234 << -10;
    private static double zeroThreshold = Double.longBitsToDouble(Long.reverse(-3689348814741911556L));
    private static double lowerBound = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));
    private static double upperBound = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));
    private static double qtThreshold = Double.longBitsToDouble(Long.reverse(6456360425798344189L));
    private static double maxValue = Double.longBitsToDouble(Long.reverse(-5534023222112864259L));
    /**
     * These are the lower limits for getIndex3 and getCount.
     */
    private static int thresholdLevel = 10;
    private static int minDuration = 10;
    /**
     * Slots that initStrings36 does not assign stay null.
     */
    private static String[] stringTable;

    /**
     * Decodes seven slots into a new array of tableSize, each with its own key. The array is
     * assigned to stringTable only after every slot is written.
     */
    private static void initStrings36() {
        if (killSwitch) {
            return;
        }
        int n = stateFlag;
        if (killSwitch) {
            return;
        }
        boolean bl = debugFlag;
        if (killSwitch || killSwitch) {
            return;
        }
        String[] arrstring = new String[tableSize];
        arrstring[index0] = StringDecoder.decode("", stringKeyA);
        arrstring[index2] = StringDecoder.decode("", stringKeyC);
        arrstring[index4] = StringDecoder.decode("", stringKeyB);
        arrstring[index3] = StringDecoder.decode("", stringKeyE);
        arrstring[index7] = StringDecoder.decode("", stringKeyF);
        arrstring[index6] = StringDecoder.decode("", stringKeyD);
        arrstring[index5] = StringDecoder.decode("", stringKeyG);
        stringTable = arrstring;
    }

    static {
        // Static initializers run in textual order, so the keys and indices above are already set
        // when this call reads them.
        StatusMonitor.initStrings36();
    }
}
