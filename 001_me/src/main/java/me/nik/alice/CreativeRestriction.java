/*
 * Flags a player whose client sends a set-creative-slot packet while not in creative game mode.
 * The static block assigns the table indices and keys, then calls initStrings. The name passed to
 * BaseAbility, the description and the flag message all come from that three-entry strings table.
 */
package me.nik.alice;

import org.bukkit.GameMode;

import unnamed.AccessDeniedError;

public class CreativeRestriction extends BaseAbility {

    public CreativeRestriction(CheckContext context) {
        // Static initialization completes before any constructor runs, so strings is already
        // filled when the name entry is read here.
        super(context, Category.DEFAULT, strings[nameIndex], Priority.DEFAULT);
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (!CreativeRestriction.disabled) {
            int state = CreativeRestriction.state;
            if (state >= 1 && state <= 6) {
                // a state from 1 to 6 never gets past this point
                while (true) {
                }
            }

            // Both conditions must hold: a creative-slot packet from a player already in CREATIVE
            // passes, and any other packet is ignored.
            if (event.isSetCreativeSlot() && context.getPlayer().getGameMode() != GameMode.CREATIVE) {
                try {
                    flag(strings[messageIndex]);
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
            }
        } else {
            return;
        }

    }

    @Override
    public String getDescription() {
        if (CreativeRestriction.disabled) return null;
        if (CreativeRestriction.disabled) return null;
        return strings[typeIndex];
    }

    /**
     * Uses arrayLength and the indices and keys set earlier in the static block. Only the third
     * decode is wrapped so that its failure is reported before being rethrown.
     */
    private static void initStrings() {
        if (!disabled) {
            String[] values = new String[arrayLength];
            values[index0] = StringDecoder.decode("", key0);
            values[index1] = StringDecoder.decode("", key1);
            String third;
            try {
                third = StringDecoder.decode("", key2);
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            values[index2] = third;
            strings = values;
        }
    }

    private static String[] strings;

    public static boolean disabled;

    public static int state;

    private static int nameIndex;

    private static int typeIndex;

    private static int messageIndex;

    private static int arrayLength;

    private static int index0;

    private static int key0;

    private static int index1;

    private static int key1;

    private static int index2;

    private static int key2;

    static {
        nameIndex = 0;
        typeIndex = 1;
        messageIndex = 2;
        arrayLength = 3;
        index0 = 0;
        key0 = Integer.rotateRight(-1539835797, 200);
        index1 = 1;
        key1 = Integer.rotateRight(-1939115410, 72);
        index2 = 2;
        key2 = Integer.rotateRight(1205256194, 73);
        // Must stay last in the block so every index and key that initStrings reads is already
        // set.
        initStrings();
    }
}
