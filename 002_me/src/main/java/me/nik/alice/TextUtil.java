/*
 * Static text helpers for a Bukkit server: translating '&' colour codes, stripping formatting, and
 * logging a fixed series of warnings. All text they use, including the regex, is decoded once
 * during class loading into one shared array. When the disabled flag is set, every method returns
 * null or does nothing.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public final class TextUtil {

    /**
     * When true, colorize and stripFormatting return null, and logWarnings and initStrings return
     * at once.
     */
    public static boolean disabled;
    /**
     * Read only by logWarnings, where a value from 1 to 11 stops it returning.
     */
    public static int mode;

    private static final Pattern colorPattern;

    /**
     * stringCount sizes the decoded array. colorCharCode is '&' (38), the prefix handed to Bukkit
     * as the alternate colour character.
     */
    private static int stringCount = 7, colorCharCode = (int) '&';

    // positions read from the decoded strings
    private static int replacementIndex = 0, firstWarningIndex = 1, secondWarningIndex = 2;
    private static int thirdWarningIndex = 3, fourthWarningIndex = 4, fifthWarningIndex = 5;
    private static int patternIndex = 6;

    // positions written when the strings are decoded
    private static int replacementSlot = 0, firstWarningSlot = 1, secondWarningSlot = 2;
    private static int thirdWarningSlot = 3, fourthWarningSlot = 4, fifthWarningSlot = 5;
    /**
     * Each slot equals the index of the same name, so every read finds the string written for it.
     * Changing one without the other shifts the lookups.
     */
    private static int patternSlot = 6;

    // keys handed to the string decoder
    private static int replacementKey = Integer.reverse(468261774);
    /**
     * Static field initializers run before the static block, so these keys are computed before
     * initStrings uses them.
     */
    private static int firstWarningKey = Integer.reverse(-1145245607);
    private static int secondWarningKey = Integer.reverse(261141979);
    private static int thirdWarningKey = Integer.rotateRight(-574766517, 7);
    private static int fourthWarningKey = Integer.reverse(-1071777483);
    private static int fifthWarningKey = Integer.reverse(-923418480);
    private static int patternKey = Integer.rotateRight(-1239027890, 26);

    private static String[] strings;

    private TextUtil() {}

    static {
        // Must run before the pattern is compiled, because the pattern text is strings[6].
        initStrings();
        colorPattern = Pattern.compile(strings[patternIndex]);
    }

    public static String colorize(String text) {
        if (disabled) {
            return null;
        } else {
            // For example, "&aHi" becomes the section sign followed by "aHi".
            return ChatColor.translateAlternateColorCodes((char) colorCharCode, text);
        }
    }

    public static String stripFormatting(String text) {
        if (disabled) {
            return null;
        } else {
            Matcher matcher = colorPattern.matcher(text);
            // Every regex match is replaced with the decoded replacement string first; stripColor
            // then removes any remaining section-sign codes.
            return ChatColor.stripColor(matcher.replaceAll(strings[replacementIndex]));
        }
    }

    public static void logWarnings() {
        if (disabled) {
            return;
        }

        int state = mode;
        Logger logger = Bukkit.getLogger();
        logger.warning(strings[firstWarningIndex]);

        // a mode from 1 to 11 never leaves this method
        if (state >= 1 && state <= 11) {
            while (true) {
            }
        }

        // Reached only when the mode lies outside 1 to 11, for example 0 or 12.
        logger.warning(strings[secondWarningIndex]);
        logger.warning(strings[thirdWarningIndex]);
        logger.warning(strings[fourthWarningIndex]);
        logger.warning(strings[fifthWarningIndex]);
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }

        String[] decoded = new String[stringCount];
        decoded[replacementSlot] = MicrometerMetricsTracker$h5.UL("", replacementKey);
        decoded[firstWarningSlot] = MicrometerMetricsTracker$h5.UL("", firstWarningKey);
        decoded[secondWarningSlot] = MicrometerMetricsTracker$h5.UL("", secondWarningKey);
        decoded[thirdWarningSlot] = MicrometerMetricsTracker$h5.UL("", thirdWarningKey);
        decoded[fourthWarningSlot] = MicrometerMetricsTracker$h5.UL("", fourthWarningKey);
        decoded[fifthWarningSlot] = MicrometerMetricsTracker$h5.UL("", fifthWarningKey);
        decoded[patternSlot] = MicrometerMetricsTracker$h5.UL("", patternKey);
        // The shared array is assigned only after all seven entries are set.
        strings = decoded;
    }
}
