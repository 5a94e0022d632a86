package me.nik.alice;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Identities for the packet-only fake players: entity ids counted down from the top of the int
 * range, far from the ids a server hands out, and random names that are valid player names.
 */
public final class NpcUtils {
    private static final String NAME_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(Integer.MAX_VALUE);

    private NpcUtils() {
    }

    public static int nextEntityId() {
        return NEXT_ID.getAndDecrement();
    }

    // 3 to 16 characters, as the game allows for player names
    public static String randomName() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        int length = 3 + random.nextInt(14);
        StringBuilder name = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            name.append(NAME_CHARS.charAt(random.nextInt(NAME_CHARS.length())));
        }
        return name.toString();
    }
}
