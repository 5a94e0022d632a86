/*
 * Base class for event-handling checks. Each constructor passes context, category, name, priority
 * and trigger chance to ScoreEntry, using a chance of zero when none is given. When no name is
 * given, the name is taken from a static string table. The static initializer computes the table
 * size, slot indexes and seeds, then fills the table through initStrings before any constructor
 * can run.
 */
package me.nik.alice;

import org.bukkit.event.Event;

public abstract class EventHandler2 extends ScoreEntry {
    /**
     * Set once in the static initializer; they give the table size, the slots to fill or read, and
     * the keys passed to StringDecoder.
     */
    private static int tagCount, nameIndexA, tagIndexA, keySeed, tagIndexB, secondKeySeed, nameIndexC;
    private static String[] strings;
    public static boolean initialized;
    public static int initState;

    static {
        tagCount = Integer.reverse(1 << 30);
        nameIndexA = (32 >>> 133 | 32 << -133) & ~0;
        tagIndexA = Integer.reverse(0);
        keySeed = Integer.reverse(925606174);
        tagIndexB = (32768 >>> 79 | 32768 << ~79 + 1) & ~0;
        secondKeySeed = 332858605 >>> 197 | 332858605 << ~197 + 1;
        nameIndexC = (0 >>> 2 | 0 << -2) & ~0;
        // Runs after the fields above are assigned, because initStrings reads them for the array
        // size, slots and keys.
        initStrings();
    }

    public EventHandler2(CheckContext context, Category category, String name, Priority priority) {
        super(context, category, name, priority, 0.0F);
    }

    public EventHandler2(CheckContext context, Category category, String name, Priority priority, float triggerChance) {
        super(context, category, name, priority, triggerChance);
    }

    public EventHandler2(CheckContext context, Category category, Priority priority) {
        // The name is read from the static table, so it relies on the class initializer having
        // filled it first.
        super(context, category, strings[nameIndexA], priority, 0.0F);
    }

    public EventHandler2(CheckContext context, Category category, Priority priority, float triggerChance) {
        super(context, category, strings[nameIndexC], priority, triggerChance);
    }

    private static void initStrings() {
        // The public flag lets the table build be skipped entirely.
        if (initialized) {
            return;
        }
        final String[] strings = new String[tagCount];
        strings[tagIndexA] = StringDecoder.decode("", keySeed);
        strings[tagIndexB] = StringDecoder.decode("", secondKeySeed);
        // The table is published to the static field only after both slots are written.
        EventHandler2.strings = strings;
    }

    /**
     * Handles the event given
     *
     * @param event The event
     */
    public abstract void handle(Event event);

}
