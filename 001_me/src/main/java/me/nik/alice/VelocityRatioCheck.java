/*
 * Detects horizontal movement that outpaces vertical change on position packets, using a buffer
 * that grows on each suspicious packet and shrinks otherwise. handleChat does the per-packet work
 * by reading the movement tracker and packet log from the shared context. The constructor and
 * getDescription read names from a static string table. Every threshold and table index is a
 * static field set in the static initializer, which must assign them before calling initStrings47.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class VelocityRatioCheck extends BaseAbility {

    public VelocityRatioCheck(CheckContext checkContext) {
        // The name argument reads strings42, which the static initializer has filled before any
        // instance is built.
        super(checkContext, Category.MOVEMENT, strings42[superIndex], Priority.NORMAL, superFloat);
        int mode = state;
        // Modes 1 to 3 never leave this loop
        if (mode == 1 || mode == 2 || mode == 3) {
            while (true) {
            }
        }
    }

    /**
     * Compares the velocity against the vertical motion and adds to the buffer when it is too high.
     */
    @Override
    public void handleChat(PacketFilter event) {
        if (aborted) {
            return;
        }
        boolean halted = disabled;
        // Only position or move packets are checked, and none while the move check reports the
        // player as exempt.
        if (!event.isPositionOrMove() || context.getMoveCheck().isExempt()) {
            return;
        }
        // Below maxValue horizontal delta nothing else is computed; the same delta is read again
        // below as velocity.
        if (context.getMovementTracker().getDeltaXZ() < maxValue) {
            return;
        }
        MovementTracker metrics = context.getMovementTracker();
        float velocity = (float) metrics.getDeltaXZ();
        float deltaY = (float) metrics.getRatio();
        // Only the magnitude of this change is kept, in abs, for the finiteness test and the
        // buffer message.
        float delta = deltaY - (float) metrics.getLastDeltaY();
        double abs = Math.abs(delta);
        long elapsed = context.getPacketLog().getVelocityTicks();
        // The allowed velocity depends on how long ago the timer was reset
        float limit;
        if (elapsed >= minTicks) {
            limit = elapsed >= highTicks ? lowThreshold : highValue;
            if (halted) {
                throw null;
            }
        } else {
            // Before minTicks the limit is fixed at 1.0; from highTicks on lowThreshold applies,
            // and highValue applies between the two.
            limit = 1.0f;
        }
        int result = fallbackMode;
        // All three must hold: scaled deltaY stays below velocity, deltaY is non-zero, and
        // velocity passes the limit.
        if (deltaY * scale < velocity && deltaY != 0.0 && velocity > limit) {
            float maxVelocity;
            try {
                maxVelocity = (float) metrics.getLastDeltaXZ();
            } catch (AccessDeniedError accessDeniedError) {
                // The error is reported and then rethrown, so callers still see it; the later
                // catch blocks do the same.
                accessDeniedError.report();
                throw accessDeniedError;
            }
            // The packet counts only if velocity is below the previous packet's horizontal delta
            // and abs is neither NaN nor infinite.
            if (velocity < maxVelocity && Double.isFinite(abs)) {
                result = altMode;
                if (halted) {
                    throw null;
                }
            }
        }
        // result starts at fallbackMode, so the buffer rises when altMode was chosen or when
        // fallbackMode itself is non-zero.
        if (result != 0) {
            StringBuilder append = new StringBuilder(strings42[index5]).append(velocity);
            increaseBuffer(append.append(strings42[index6]).append(abs).toString());
            float buffer;
            try {
                buffer = getBuffer();
            } catch (AccessDeniedError accessDeniedError) {
                accessDeniedError.report();
                throw accessDeniedError;
            }
            // flag is reached only once the buffer strictly exceeds getMaxBuffer; an equal value
            // still returns.
            if (buffer <= getMaxBuffer()) {
                return;
            }
            try {
                flag();
            } catch (AccessDeniedError accessDeniedError) {
                accessDeniedError.report();
                throw accessDeniedError;
            }
        } else {
            // Packets that don't match lower the buffer by defaultValue.
            decreaseBuffer(defaultValue);
        }
    }
    
    private static void initStrings47() {
        if (aborted) {
            return;
        }
        int part = state;
        // Modes 1 to 3 never leave this loop
        if (part == 1 || part == 2 || part == 3) {
            while (true) {
            }
        }
        String[] strings = new String[tableSize];
        strings[index0] = StringDecoder.decode("", keyOffset);
        strings[index3] = StringDecoder.decode("", index2);
        strings[index1] = StringDecoder.decode("", index4);
        strings[index7] = StringDecoder.decode("", index8);
        // The finished array is assigned only after every entry is decoded.
        strings42 = strings;
    }
    
    @Override
    public String getDescription() {
        if (!aborted) {
            String[] strings = strings42;
            return strings[keyIndex];
        }
        // Once aborted is set, callers receive null instead of a description.
        return null;
    }
    private static int superIndex;
    private static float superFloat;
    private static int keyIndex;
    public static boolean aborted;
    private static String[] strings42;
    private static int tableSize;
    private static int index0;
    private static int keyOffset;
    private static int index3;
    private static int index2;
    private static int index1;
    private static int index4;
    private static int index7;
    private static int index8;
    private static long minTicks;
    private static float lowThreshold;
    private static long highTicks;
    private static float highValue;
    private static float scale;
    private static double maxValue;
    private static int altMode;
    private static int fallbackMode;
    private static int index5;
    private static int index6;
    private static double defaultValue;
    public static int state;
    public static boolean disabled;

    static {
        superIndex = (0 >>> 70 | 0 << ~70 + 1) & ~0;
        superFloat = Float.intBitsToFloat(Integer.reverse(514));
        keyIndex = Integer.reverse(Integer.MIN_VALUE);
        maxValue = Double.longBitsToDouble(Long.reverse(1020L));
        minTicks = Long.reverse(2161727821137838080L);
        highTicks = Long.reverse(6124895493223874560L);
        lowThreshold = Float.intBitsToFloat(Integer.reverse(514));
        highValue = Float.intBitsToFloat((-16777216 >>> 162 | -16777216 << ~162 + 1) & ~0);
        scale = Float.intBitsToFloat((-2126512128 >>> 129 | -2126512128 << -129) & ~0);
        altMode = Integer.reverse(Integer.MIN_VALUE);
        fallbackMode = Integer.reverse(0);
        index5 = 16 >>> 131 | 16 << -131;
        index6 = Integer.reverse(-1073741824);
        defaultValue = Double.longBitsToDouble(Long.reverse(1020L));
        tableSize = 1048576 >>> 178 | 1048576 << -178;
        index0 = Integer.reverse(0);
        keyOffset = Integer.reverse(-2110871715);
        index3 = (16384 >>> 174 | 16384 << ~174 + 1) & ~0;
        index2 = Integer.reverse(320550718);
        index1 = (256 >>> 71 | 256 << ~71 + 1) & ~0;
        index4 = Integer.reverse(1746781213);
        index7 = Integer.reverse(-1073741824);
        index8 = (-1018760893 >>> 196 | -1018760893 << -196) & ~0;
        // Called last because it reads tableSize and the index and key fields assigned above.
        initStrings47();
    }
}
