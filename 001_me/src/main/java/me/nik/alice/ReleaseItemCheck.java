/*
 * Flags a player whose movement packet arrives almost right after an item-use release, when the
 * clock reading also falls in a fixed range. Block-dig packets with RELEASE_USE_ITEM status record
 * a timestamp on the instance. Later movement packets compare the time since that release, and the
 * value of GameClock.getElapsedMillis(), against constants to choose between flagging and lowering
 * the buffer. A static table of three decoded messages is filled once at class load and supplies
 * the name, the description and the flag text.
 */
package me.nik.alice;

import com.comphenix.protocol.wrappers.EnumWrappers;

import me.nik.alice.wrappers.WrapperPlayClientBlockDig;

public class ReleaseItemCheck extends BaseAbility {
    public static boolean disabled;
    public static int stateCode;

    /**
     * Integer.reverse(0) is 0, so the constructor names the check with the first message.
     */
    private static int nameIndex = Integer.reverse(0);
    private static float sensitivity = 3.0F;
    /**
     * Reversing the single top bit gives 1, the index of the description message.
     */
    private static int defaultIndex = Integer.reverse(0x1 << 31);
    public static boolean bypassed;
    /**
     * Inclusive bounds on GameClock.getElapsedMillis() that select graceLevel; for example 70
     * falls inside and 120 does not.
     */
    private static long threshold = 40L;
    private static long graceWindow = 100L;
    private static int fallbackLevel = 1;
    private static int graceLevel = 0x0 >>> 224 | 0x0 << -224;
    /**
     * Shift distances are taken mod 32, so 223 acts as 31 and -223 acts as 1, giving 1 | 0 = 1,
     * the value that triggers a flag.
     */
    private static int shouldFlag = (0x1 << 31) >>> 223 | (0x1 << 31) << -223;
    /**
     * Time of the last RELEASE_USE_ITEM dig packet for this instance; it stays 0 until one
     * arrives.
     */
    private long releaseTimeStamp;
    /**
     * The product is 2 to the 58th, which overflows int to 0, and reversing 0 leaves 0, so this
     * value means no flag.
     */
    private static int fallbackFlag = Integer.reverse(0x2 * (0x1 << 1) * (0x1 << 6) * (0x1 << 8) * (0x1 << 12) * (0x1 << 20) * (0x1 << 7) * (0x1 << 3));
    /**
     * Reversing bit 30 gives bit 1, so this is 2, the index of the flag message.
     */
    private static int messageIndexB = Integer.reverse(0x1 << 30);
    private static int messageCount = 3;
    private static String[] messages;
    private static double defaultDouble = 0.75;
    private static int zeroIndex = Integer.reverse(0);
    private static int oneIndex = 1;
    private static int twoIndex = 2;
    private static int keyIndexB = Integer.reverse(-1502434650);
    private static int keyIndexC = -1838059648 >>> 35 | -1838059648 << -35;
    private static int configKeyIndex = Integer.reverse(-1563446797);

    static {
        initMessages();
    }

    public ReleaseItemCheck(CheckContext ctx) {
        super(ctx, Category.ITEM_USE, messages[nameIndex], Priority.HIGH, sensitivity);
    }


    @Override
    public String getDescription() {
        if (!disabled && !disabled)
            return messages[defaultIndex];
        return null;
    }


    @Override
    public void handleChat(PacketFilter MovePacket) {
        if (disabled)
            return;
        int state = stateCode;
        if (MovePacket.isMovementPacket()) {
            if (disabled || disabled)
                return;
            // a state of 1 to 9 stalls the check
            if (state >= 1 && state <= 9) {
                while (true) {
                }
            }
            // A flag needs both a release at most 1 unit of TimeUtil.elapsed ago and a clock
            // reading between 40 and 100; for example, elapsed 1 with clock 60 flags, while
            // elapsed 2 or clock 30 only lowers the buffer by 0.75.
            long elapsed = TimeUtil.elapsed(releaseTimeStamp);
            long timeConfig = GameClock.getElapsedMillis();
            int fallbackLevel;
            if (timeConfig >= threshold && timeConfig <= graceWindow) {
                fallbackLevel = ReleaseItemCheck.graceLevel;
            } else {
                fallbackLevel = ReleaseItemCheck.fallbackLevel;
                if (bypassed)
                    throw null;
            }
            int fallbackFlag;
            if (elapsed <= 1 && fallbackLevel == 0) {
                fallbackFlag = shouldFlag;
                if (bypassed)
                    throw null;
            } else {
                fallbackFlag = ReleaseItemCheck.fallbackFlag;
            }
            if (fallbackFlag != 0) {
                flag(messages[messageIndexB]);
                // Punishment happens only once violations exceed the maximum, after flag has
                // counted this one.
                if (getViolations() > getMaxViolations()) {
                    punish();
                }
            } else {
                decreaseBuffer(defaultDouble);
            }
        } else {
            if (!MovePacket.isBlockDig())
                return;
            if (new WrapperPlayClientBlockDig(MovePacket.getPacket()).getStatus() != EnumWrappers.PlayerDigType.RELEASE_USE_ITEM)
                return;
            // Only item-release dig packets reach this line, so other dig statuses never move the
            // timestamp.
            releaseTimeStamp = MovePacket.getTimeStamp();
        }
    }

    private static void initMessages() {
        if (disabled)
            return;
        messages = new String[messageCount];
        messages[zeroIndex] = StringDecoder.decode("", keyIndexB);
        messages[oneIndex] = StringDecoder.decode("",
                keyIndexC);
        messages[twoIndex] = StringDecoder.decode("",
                configKeyIndex);
    }
}
