package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class PlayerStats {
    private static int thirdKey;
    private static int tenthIndex;
    private static int eighthIndex;
    public static int mode;
    private static int eighthKey;
    private static int ninthIndex;
    public static boolean disabled;
    private static int seventhKey;
    private static int tenthKey;
    private static int secondKey;
    private static int secondIndex;
    private static int sixthKey;
    private int baseCode;
    private static int firstKey;
    private static int fourthIndex;
    private static int eleventhIndex;
    private static int twelfthKey;
    private static int eleventhKey;
    public static boolean debugMode;
    private static int firstIndex;
    private int cooldown;
    private static int seventhIndex;
    private static int twelfthIndex;
    private static int thirdIndex;
    private static int fifthIndex;
    private static int fifthKey;
    private static int fourthKey;
    private static int ninthKey;
    private static int sixthIndex;
    private static int tableSize;
    private static String[] decodedStrings;

    /**
     * Returns the base code of this instance.
     *
     * @return 1238449342 if disabled; otherwise baseCode
     */
    public int resolveCode() {
        if (PlayerStats.disabled)
            return 1238449342;
        return this.baseCode;
    }

    private static void initStrings() {
        if (PlayerStats.disabled)
            return;
        // Each slot is filled with the string decoded from its key
        String[] strings = new String[tableSize];
        strings[firstIndex] = MicrometerMetricsTracker$h5.UL("", firstKey);
        strings[secondIndex] = MicrometerMetricsTracker$h5.UL("", secondKey);
        strings[thirdIndex] = MicrometerMetricsTracker$h5.UL("", thirdKey);
        strings[fourthIndex] = MicrometerMetricsTracker$h5.UL("", fourthKey);
        strings[fifthIndex] = MicrometerMetricsTracker$h5.UL("", fifthKey);
        strings[sixthIndex] = MicrometerMetricsTracker$h5.UL("", sixthKey);
        strings[seventhIndex] = MicrometerMetricsTracker$h5.UL("", seventhKey);
        strings[eighthIndex] = MicrometerMetricsTracker$h5.UL("", eighthKey);
        strings[ninthIndex] = MicrometerMetricsTracker$h5.UL("", ninthKey);
        strings[tenthIndex] = MicrometerMetricsTracker$h5.UL("", tenthKey);
        strings[eleventhIndex] = MicrometerMetricsTracker$h5.UL("", eleventhKey);
        strings[twelfthIndex] = MicrometerMetricsTracker$h5.UL("", twelfthKey);
        decodedStrings = strings;
    }
}
