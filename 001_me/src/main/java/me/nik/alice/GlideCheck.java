/*
 * Inspects each position or movement packet and compares two values from the player's
 * MovementTracker against thresholds set in the static initializer. A flagged move is reported
 * with both values in the message, may switch off the player's gliding, and can lead to
 * punishment; a clean move decays the buffer. Class setup must run in order: the static block
 * assigns indices and keys, then builds the string table that the constructor, getDescription and
 * the report message all index into.
 */
package me.nik.alice;

public class GlideCheck extends BaseAbility {

    private static double speedThreshold;
    private static double maxThreshold;
    private static float checkPriority;
    private static double minSpeed;
    private static double heightThreshold;
    private static int typeIndex = Integer.reverse(0);
    private static int stringKeyE;
    private static int stringIndexZero;
    private static int stringKeyA;
    private static int stringIndexA;
    private static int stringKeyB;
    private static int stringIndexB;
    private static int stringKeyC;
    private static int stringIndexLast;
    private static int nameIndex;
    private static int fallbackIndex;
    private static int resultIndex;
    private static String[] lookupTable;
    private static int prefixIndex;
    private static int suffixIndex;
    private static int gliding;
    private static int tableSize;
    public static boolean disabled;
    public static int mode;
    public static boolean strict;


    @Override
    public String getDescription() {
        if (disabled || disabled) return null;
        // The entry at nameIndex is filled by initStrings during class setup.
        return lookupTable[nameIndex];
    }

    static {
        nameIndex = 64 >>> 38 | 64 << ~38 + 1;
        checkPriority = Float.intBitsToFloat(Integer.reverse(1282));
        speedThreshold = Double.longBitsToDouble(Long.reverse(6146L));
        maxThreshold = Double.longBitsToDouble(Long.reverse(6146L));
        minSpeed = Double.longBitsToDouble(Long.reverse(2L));
        heightThreshold = Double.longBitsToDouble(Long.reverse(2L));
        fallbackIndex = Integer.reverse(Integer.MIN_VALUE);
        resultIndex = (0 >>> 131 | 0 << ~131 + 1) & ~0;
        prefixIndex = Integer.reverse(1073741824);
        suffixIndex = -1073741824 >>> 158 | -1073741824 << ~158 + 1;
        gliding = Integer.reverse(0);
        tableSize = Integer.reverse(536870912);
        stringIndexZero = (0 >>> 166 | 0 << -166) & ~0;
        stringKeyA = 828873705 >>> 30 | 828873705 << ~30 + 1;
        stringIndexA = 32768 >>> 111 | 32768 << ~111 + 1;
        stringKeyB = Integer.reverse(969818258);
        stringIndexB = (2048 >>> 202 | 2048 << ~202 + 1) & ~0;
        stringKeyC = Integer.reverse(1767521572);
        stringIndexLast = Integer.reverse(-1073741824);
        stringKeyE = Integer.reverse(-97157840);
        // Runs last because it reads tableSize, every index and every key assigned above.
        initStrings();
    }

    public GlideCheck(CheckContext checkContext) {
        // typeIndex gets its value in its field initializer, so it is set before the static block
        // builds the table this reads.
        super(checkContext, Category.MOVEMENT, lookupTable[typeIndex], Priority.NORMAL, checkPriority);
        switch (mode) {
            case 1:
            case 2:
            case 3:
                // These modes never return
                while (true) {
                }
        }
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if (disabled) {
            return;
        }
        int modeType = mode;
        // Only position or move packets away from the ground are checked.
        if (!moveEvent.isPositionOrMove() || context.getBypassChecker().isNearGround()) {
            return;
        }
        MovementTracker tracker = context.getMovementTracker();
        double x = tracker.getRatio();
        if (modeType >= 1 && modeType <= 24) {
            // These modes never return
            while (true) {
            }
        }
        double vertical = tracker.getDeltaXZ();
        // Either value above its own upper threshold flags the move at once.
        boolean flagged = x > speedThreshold || vertical > maxThreshold;
        if (!flagged && x > minSpeed) {
            // When the ratio exceeds minSpeed, a vertical value that is zero or near zero and
            // positive also flags.
            flagged = TimeUtil.isNearZero(vertical) && vertical > 0.0 || Math.abs(vertical) == 0.0;
        }
        // A vertical value above heightThreshold while the ratio is zero or negative flags as
        // well.
        if (!flagged && vertical > heightThreshold && x <= 0.0) {
            flagged = true;
        }
        int result;
        if (flagged) {
            result = fallbackIndex;
            if (strict) throw null;
        } else {
            result = resultIndex;
        }
        // Any nonzero result reports, and zero takes the clean path.
        if (result != 0) {
            // The message joins two table strings with the ratio and the vertical value.
            flag(lookupTable[prefixIndex] + x + lookupTable[suffixIndex] + vertical);
            // Gliding is set only past half the violation limit and only when the config option is
            // enabled.
            if (getViolations() > getMaxViolations() / 2.0f && Config.DISABLE_GLIDING.isEnabled()) {
                context.getPlayer().setGliding(gliding != 0);
            }
            // Punishment uses the buffer, not the violation count, against the same limit.
            if (getBuffer() > getMaxViolations()) {
                punish();
            }
        } else {
            decreaseBuffer();
        }
    }

    private static void initStrings() {
        if (disabled) return;
        int modeType = mode;
        if (modeType == 1 || modeType == 2 || modeType == 3) {
            // These modes never return
            while (true) {
            }
        }
        // Every index used below must be less than tableSize, or the store throws.
        String[] table = new String[tableSize];
        table[stringIndexZero] = StringCipher.decode("", stringKeyA);
        table[stringIndexA] = StringCipher.decode("", stringKeyB);
        table[stringIndexB] = StringCipher.decode("", stringKeyC);
        table[stringIndexLast] = StringCipher.decode("", stringKeyE);
        // The shared field is set only after all four entries are filled.
        lookupTable = table;
    }


}
