package me.nik.alice;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The checks turned off from the check menu ({@link ShopMenu}): off for every player at once, and
 * kept as one list in the settings file so the choice outlives a reload or restart.
 */
public final class CheckToggles {

    static final String KEY = "disabled-checks";

    private static final Set<String> disabled = ConcurrentHashMap.newKeySet();

    private CheckToggles() {
    }

    /** The name a check is kept under: its name, and its sub-type when it has one. */
    public static String key(String name, String subType) {
        return subType == null || subType.isEmpty() ? name : name + " " + subType;
    }

    /** Reads the list from the settings (at enable and at reload). */
    public static void load(Settings settings) {
        disabled.clear();
        disabled.addAll(settings.getStringList(KEY));
    }

    public static boolean isEnabled(String key) {
        return !disabled.contains(key);
    }

    /** Turns the check off when on, on when off, saves the list and returns whether it is now on. */
    public static boolean toggle(Settings settings, String key) {
        boolean enabled = disabled.remove(key);
        if (!enabled) {
            disabled.add(key);
        }
        settings.set(KEY, new ArrayList<>(new TreeSet<>(disabled)));
        settings.save();
        return enabled;
    }
}
