/*
 * Translates and removes chat colour codes for text shown to players. The static block sets '&' as
 * the colour prefix, fills a two-entry string table through initPatterns and compiles one entry
 * into pattern, which stripColors needs. stripColors replaces each pattern match with the other
 * entry, then lets ChatColor remove any remaining colour codes. Both public methods return null
 * while disabled is set.
 */
package me.nik.alice;

import java.util.regex.Pattern;

import org.bukkit.ChatColor;

import unnamed.AccessDeniedError;

public final class ColorUtil {

    private static final Pattern pattern;

    private ColorUtil() {
    }

    /**
     * With colorChar 38, "&aHi" comes back with the '&' swapped for ChatColor's own colour marker;
     * an '&' not followed by a valid code character is left alone.
     */
    public static String colorize(String string) {
        if (!ColorUtil.disabled) {
            if (!ColorUtil.disabled) {
                return ChatColor.translateAlternateColorCodes((char) ColorUtil.colorChar, string);
            }
        }
        return null;
    }

    public static String stripColors(String string) {
        if (!ColorUtil.disabled) {
            if (!ColorUtil.disabled) {
                return ChatColor.stripColor(pattern.matcher(string).replaceAll(strings[ColorUtil.replacementIndex]));
            }
        }
        return null;
    }

    /**
     * Reads arrayLength, index0, index1, value1 and value2, so it must run after the static block
     * assigns them; a decode failure is reported and rethrown, leaving strings unset.
     */
    private static void initPatterns() {
        if (!ColorUtil.disabled) {
            int state = ColorUtil.state;
            String[] values = new String[ColorUtil.arrayLength];
            String first;
            try {
                first = StringDecoder.decode("", ColorUtil.value1);
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            values[ColorUtil.index0] = first;
            String second;
            try {
                second = StringDecoder.decode("", ColorUtil.value2);
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            values[ColorUtil.index1] = second;
            strings = values;
            if (state == 1 || state == 2) {
                // these states never get past this point
                while (true) {
                }
            }
        }
    }

    static {
        Pattern compiled = null;
        if (!ColorUtil.disabled) {
            // '&'
            ColorUtil.colorChar = 38;
            ColorUtil.replacementIndex = 0;
            ColorUtil.patternIndex = 1;
            if (ColorUtil.state >= 1 && ColorUtil.state <= 16) {
                // a state from 1 to 16 never gets past this point
                while (true) {
                }
            }
            ColorUtil.arrayLength = 2;
            ColorUtil.index0 = 0;
            ColorUtil.value1 = Integer.reverse(-858588595);
            ColorUtil.index1 = 1;
            ColorUtil.value2 = Integer.reverse(-1386148746);
            initPatterns();
            // Entry patternIndex holds the regex source; entry replacementIndex is read later by
            // stripColors as the replacement text.
            compiled = Pattern.compile(ColorUtil.strings[ColorUtil.patternIndex]);
        }
        pattern = compiled;
    }

    /**
     * Has no initializer and sits after the static block; adding one would run after initPatterns
     * and discard the table.
     */
    private static String[] strings;

    public static boolean disabled;

    public static int state;

    private static int colorChar;

    private static int replacementIndex;

    private static int patternIndex;

    private static int arrayLength;

    private static int index0;

    private static int value1;

    private static int index1;

    private static int value2;
}
