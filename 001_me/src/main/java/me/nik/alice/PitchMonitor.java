/*
 * Flags a player whose absolute pitch in a look packet is above a limit chosen by the movement
 * tracker's score. The static initializer builds the string table once at class load, and both the
 * constructor (ability name) and handleChat (flag message) read from it, so it must be filled
 * before any instance exists. On each look or position-look event, handleChat reads the pitch from
 * the context's rules tracker and picks the higher limit when the score is positive and 90
 * otherwise. It then calls flag with the message and the absolute pitch when the limit is
 * exceeded.
 */
package me.nik.alice;

public class PitchMonitor extends BaseAbility {

    public static boolean debugMode = false;
    public static boolean halted = false;
    public static int mode = 0;

    private static int keyShift = 0x8BCC6B64;
    /**
     * nameIndex, labelIndexA and messageIndex read the same three slots that zeroIndex, minIndex
     * and labelIndexB write, so each pair must keep the same value.
     */
    private static int nameIndex = 0x00000000;
    private static int labelIndexA = 0x00000001;
    private static int messageIndex = 0x00000002;
    private static int stringCount = 0x00000003;
    private static String[] strings52;
    private static float highPitchLimit = Float.intBitsToFloat(0x42B63852);
    /**
     * Used whenever the movement score is zero or negative; with score 0, a pitch of -91 gives 91
     * > 90 and is flagged.
     */
    private static float lowPitchLimit = 90.0f;
    private static int keyIndexC = 0xA5A4BD59;
    private static int zeroIndex = 0x00000000;
    private static int minIndex = 0x00000001;
    private static int keyOffset = 0x00EF1F81;
    private static int labelIndexB = 0x00000002;

    static {
        initStrings58();
    }

    private static void initStrings58() {
        if (halted || halted) {
            return;
        }

        String[] strs = new String[stringCount];
        strs[zeroIndex] = StringDecoder.decode("\u13ce", keyShift);
        strs[minIndex] = StringDecoder.decode("\u672b\u2571\u670d\u63ce\u6703\u256a\u6748\u63cb\u6707\u256b\u6748\u63c4\u6706\u256f\u6709\u63c1\u6701\u257d\u6748\u63dd\u6701\u256d\u670b\u63c5", keyOffset);
        strs[labelIndexB] = StringDecoder.decode("\uc5e0\u87a8\uc5c4\uc116\uc5d8\u87fb\uc590", keyIndexC);

        // The field is published only after all three slots are set, so readers never see a partly
        // filled table.
        strings52 = strs;

        // modes 1 to 3 never leave the initializer
        if (mode >= 1 && mode <= 3) {
            while (true) {
            }
        }
    }

    public PitchMonitor(CheckContext ltData) {
        // The name comes from slot 0 of the table, which the static initializer has already
        // filled.
        super(ltData, Category.ROTATION, strings52[nameIndex], Priority.NORMAL);
        // modes 1 to 3 never leave the constructor
        if (mode >= 1 && mode <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        if (halted || halted) {
            return null;
        }
        return strings52[labelIndexA];
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (halted || halted) {
            return;
        }

        if (!event.isLookOrPositionLook()) {
            return;
        }

        RotationTracker metrics = context.getRules();
        float pitch = metrics.getPitch();
        // Taking the absolute value makes looking up and looking down count the same, so -95 and
        // 95 both become 95.
        float pitchAbs = Math.abs(pitch);

        MovementTracker movementTracker = context.getMovementTracker();
        int score = movementTracker.getScore();

        float threshold;
        if (score > 0) {
            // modes 1 to 8 never leave this branch
            if (mode >= 1 && mode <= 8) {
                while (true) {
                }
            }
            if (debugMode) {
                throw null;
            }
            threshold = highPitchLimit;
        } else {
            threshold = lowPitchLimit;
        }
        // The comparison is strict, so a pitch of exactly the limit, such as 90, is not flagged.
        if (pitchAbs > threshold) {
            flag(strings52[messageIndex] + pitchAbs);
        }

        return;
    }

}
