/*
 * Movement check that, on each position or move packet from a player who is not sneaking, meets
 * the rule count minimum and is not exempt, divides the tracker's speed by its offset3 value. It
 * flags when speed tops 60 and equals that quotient. The static block sets the tuning constants
 * and then fills a three-entry strings table, which supplies the description, the check name and
 * the flag message prefix.
 */
package me.nik.alice;

public class ValueReporter extends BaseAbility {

    public static boolean abort;
    public static int state;
    public static boolean strictMode;

    private static String[] strings;

    private static int labelIndex = 0;
    private static int nameIndex = 1;
    private static float scale;
    private static int minLevel;
    private static int checkKey;
    private static float threshold;
    private static int equalResult;
    private static int defaultMode;
    private static int prefixIndex;
    private static int stringCount;
    private static int firstIndex;
    private static int seedOne;
    private static int slotIndex;
    private static int seedTwo;
    private static int lastIndex;
    private static int seedThree;

    /**
     * Builds the strings table once during class initialization; slots 0, 1 and 2 hold the
     * description, the check name and the flag prefix.
     */
    private static void initStrings() {
        boolean ab = ValueReporter.abort;
        if (ab) return;
        int n = ValueReporter.state;
        ValueReporter.strings = new String[stringCount];
        ValueReporter.strings[firstIndex] = StringDecoder.decode("", seedOne);
        ValueReporter.strings[slotIndex] = StringDecoder.decode("", seedTwo);
        ValueReporter.strings[lastIndex] = StringDecoder.decode("", seedThree);
        // A state from 1 to 3 never leaves these loops
        switch (n) {
            case 1:
            case 2: {
                n = 1;
                while (true) {
                    if (n != 0) {
                        n = 0;
                        continue;
                    }
                    n = 1;
                }
            }
            case 3: {
                while (!ab) {
                }
                return;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Runs for every incoming packet, but the early returns below skip everything except position
     * or move packets from eligible players.
     */
    @Override
    public void handleChat(PacketFilter moveEvent) {
        boolean ab = ValueReporter.abort;
        if (ab) return;
        int n = ValueReporter.state;
        // A state from 1 to 15 never leaves this loop
        if (n >= 1 && n <= 15) {
            n = 0;
            while (true) {
                switch (n) {
                    case 0: {
                        n = 3;
                        continue;
                    }
                    case 1: {
                        n = 2;
                        continue;
                    }
                    case 2: {
                        n = 0;
                        continue;
                    }
                    default: {
                        n = 1;
                        continue;
                    }
                }
            }
        }
        boolean bl = strictMode;
        if (!moveEvent.isPositionOrMove()) return;
        if (context.getPlayer().isSneaking()) return;
        // With minLevel 5, a rule count of 4 or less returns here.
        if (context.getRules().getCount() < minLevel) return;
        if (context.getMoveCheck().isExempt()) return;
        MovementTracker movementData = context.getMovementTracker();
        float speed = movementData.getSpeed();
        // Example: speed 70 and offset3 1 give a ratio of 70.0, which passes the test below, while
        // offset3 2 gives 35.0, which does not.
        double ratio = (double) speed / movementData.getOffset3();
        int result;
        // Both conditions must hold for result to be 1; otherwise it is 0 and nothing is flagged.
        if (speed > threshold && (double) speed == ratio) {
            result = equalResult;
            if (bl) {
                throw null;
            }
        } else {
            result = defaultMode;
        }
        // The flag text is the stored prefix followed by the ratio, such as the prefix then
        // "70.0".
        if (result != 0) {
            flag(strings[prefixIndex].concat(String.valueOf(ratio)));
        }
    }

    @Override
    public String getDescription() {
        // Returns the slot 0 string, or null when abort is set.
        boolean ab = ValueReporter.abort;
        if (!ab) {
            return strings[labelIndex];
        }
        return null;
    }

    /**
     * Reads slot 1 for the check name, which is already filled because the static block runs
     * before any instance is built.
     */
    public ValueReporter(CheckContext checkContext) {
        super(checkContext, Category.MOVEMENT, strings[nameIndex], Priority.NORMAL, scale);
    }

    static {
        ValueReporter.scale = 3.0f;
        ValueReporter.minLevel = 5;
        ValueReporter.checkKey = 3;
        ValueReporter.threshold = 60.0f;
        ValueReporter.equalResult = 1;
        ValueReporter.defaultMode = 0;
        ValueReporter.prefixIndex = 2;
        ValueReporter.stringCount = 3;
        ValueReporter.firstIndex = 0;
        ValueReporter.seedOne = Integer.rotateRight(-1079555111, 17);
        ValueReporter.slotIndex = 1;
        ValueReporter.seedTwo = Integer.reverse(1965393234);
        ValueReporter.lastIndex = 2;
        ValueReporter.seedThree = Integer.reverse(-1637363547);
        // Must come after the index and seed assignments above, since initStrings reads them to
        // size and fill the table.
        ValueReporter.initStrings();
    }
}
