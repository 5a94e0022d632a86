/*
 * Movement check run on position or move packets for players that are not exempt. It compares the
 * yaw change, the last horizontal delta scaled by 100, and the tracker radius. When the yaw is
 * turning fast, the last step is nearly zero and the radius is still large, it raises the buffer
 * and flags once the buffer exceeds its maximum. In any other case it lets the buffer decay. The
 * check name and the detail texts come from a messages array that is decoded once in the static
 * initializer.
 */
package me.nik.alice;

public class StatusWatcher extends BaseAbility {

    /**
     * Slot 0 holds the check name, slot 1 the description, and slots 2 to 4 the pieces of the
     * detail string.
     */
    private static String[] messages;
    private static int titleIndex = 0;
    private static int cooldownIndex = 1;
    private static int prefixIndex = 2;
    private static int spaceIndex = 3;
    private static int suffixIndex = 4;
    private static int arrayLen = 5;
    private static int zeroSlot = 0;
    private static int slotA = 1;
    private static int slotB = 2;
    private static int slotC = 3;
    private static int slotD = 4;

    // Keys for the encoded message texts
    private static int titleKey = 0x0567F236;
    private static int cooldownKey = 0xDA78B280;
    private static int prefixKey = 0x8CCD6BD8;
    private static int spaceKey = 0x2E703CFC;
    private static int suffixKey = 0xB63B8002;

    private static int zeroIndex = 0;
    private static int flagValue = 1;
    private static double scale = 100.0;
    private static float minSpeed = 1.5f;
    private static double baseDistance = 0.15;
    private static double lowThreshold = 1.0E-5;
    private static double fallback = 0.075;
    public static int phase = 0;
    public static boolean stopped = false;
    public static boolean sneaking = false;

    static {
        initMessages();
    }

    @Override
    public String getDescription() {
        return stopped ? null : messages[cooldownIndex];
    }

    private static void initMessages() {
        if (stopped) {
            return;
        }

        String[] arr = new String[arrayLen];
        arr[zeroSlot] = StringDecoder.decode("", titleKey);
        arr[slotA] = StringDecoder.decode("", cooldownKey);
        arr[slotB] = StringDecoder.decode("", prefixKey);
        arr[slotC] = StringDecoder.decode("", spaceKey);
        arr[slotD] = StringDecoder.decode("", suffixKey);
        messages = arr;
    }

    public StatusWatcher(CheckContext checkContext) {
        // The static initializer runs before any constructor, so messages is already filled when
        // the name is read here.
        super(checkContext, Category.MOVEMENT, messages[titleIndex],
                Priority.STANDARD, 1.0f);
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if (stopped) {
            return;
        }

        if (!moveEvent.isPositionOrMove()) {
            return;
        }

        if (context.getMoveCheck().isExempt()) {
            return;
        }

        MovementTracker tracker = context.getMovementTracker();
        VelocityTracker body = context.getPacketLog();
        float rate = context.getRules().getYawDelta();
        double radius = tracker.getRadius();
        // Because of the scaling by 100, the 1.0E-5 threshold equals an unscaled delta of 1.0E-7.
        double lRadius = tracker.getLastDeltaXZ() * scale;

        // Example: rate 2.0, lRadius 0 and radius 0.2 with the latency window closed gives 0.2 >
        // 0.15, so state is 1. If the window is open and the horizontal speed is 0.1, the bound
        // becomes 0.25, so state is 0.
        int state = rate > minSpeed
                && lRadius < lowThreshold
                && radius > baseDistance
                        + (body.isLatencyWindowOpen() ? Math.abs(body.getHorizontalSpeed()) : 0.0)
                ? flagValue
                : zeroIndex;

        if (state != 0) {
            // The detail string is built as prefix, rate, separator, lRadius, suffix and then
            // radius.
            increaseBuffer(
                    new StringBuilder(messages[prefixIndex])
                            .append(rate)
                            .append(messages[spaceIndex])
                            .append(lRadius)
                            .append(messages[suffixIndex])
                            .append(radius)
                            .toString()
            );

            // The check flags only when the buffer is strictly above the maximum, so reaching the
            // maximum exactly does not flag.
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            // Each packet that does not match takes 0.075 off the buffer.
            decreaseBuffer(fallback);
        }
    }
}
