/*
 * Defines a check in the passive category whose chat handler does nothing. Its name and
 * description come from a two-slot string table, which the static initializer builds by decoding
 * strings with integer keys before any instance exists. The static mode and disabled flags control
 * table loading, description lookup and construction.
 */
package me.nik.alice;

public class PassiveCheck extends BaseAbility {
    public static int mode;
    public static boolean disabled;
    private static int nameIdx = Integer.reverse(0);
    private static int nameIndex2 = (4194304 >>> 150 | 4194304 << -150) & ~0;
    private static int arraySize;
    private static int index0;
    private static int keyPartE;
    private static int keyIndexB;
    private static int keyPartF;
    private static String[] strings51;
    static {
        arraySize = 536870912 >>> 92 | 536870912 << -92;
        index0 = Integer.reverse(0);
        keyPartE = Integer.reverse(-669449607);
        keyIndexB = Integer.reverse(Integer.MIN_VALUE);
        keyPartF = Integer.reverse(-1475249944);
        // This must run after the index and key fields above are set, because loadStrings reads
        // them to size and fill the table.
        loadStrings();
    }

    @Override
    public String getDescription() {
        if (disabled) {
            // Returns null while disabled instead of reading the table, which loadStrings leaves
            // unbuilt if disabled was already set during class initialization.
            return null;
        }
        return strings51[nameIndex2];
    }

    public PassiveCheck(final CheckContext ctx) {
        // The name is read from slot nameIdx, so the static initializer must already have built
        // the table.
        super(ctx, Category.PASSIVE, strings51[nameIdx], Priority.PASSIVE);

        switch(mode) {
            case 1:
            case 2:
            case 3:
                // these modes never leave the constructor
                while (true) {
                }
            default:
        }
    }

    // This module runs no movement checks.
    @Override
    public void handleChat(final PacketFilter e) {

    }

    private static void loadStrings() {
        if (disabled) {
            return;
        }
        strings51 = new String[arraySize];
        strings51[index0] = StringDecoder.decode("", keyPartE);
        strings51[keyIndexB] = StringDecoder.decode("", keyPartF);

        switch(mode) {
            case 1:
            case 2:
                // these modes never finish loading
                while (true) {
                }
            default:
        }
    }
}
