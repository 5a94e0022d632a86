/*
 * Sorts the running Bukkit server into categories once, when the class loads, by testing its
 * version string for nine substrings held in a lookup table. The results are cached in three
 * static flags, and the public getters return them. The table must be filled and the version read
 * before any flag is computed.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.Bukkit;

public final class VersionGate
{
    // Server version retrieval
    private static final String serverVersion;

    // Decoded version fragments matched against the server version
    private static String[] lookupTable;

    // Legacy version detection flag
    private static final boolean LEGACY;
    /**
     * True only when none of fragments 0 to 7 occurs in the version string.
     */
    private static final boolean modernFlag;
    /**
     * True when fragment 8 is absent from the version string.
     */
    private static final boolean isFork;

    static
    {
        // The table must be filled before any version check runs
        initLookupTable();
        // Must be assigned before the checks below, because versionContains reads this field.
        serverVersion = Bukkit.getVersion();

        // Any single match among fragments 0 to 4 is enough; a match on fragment 2, for example,
        // makes LEGACY true and therefore modernFlag false.
        LEGACY = versionContains(lookupTable[0]) || versionContains(lookupTable[1])
                || versionContains(lookupTable[2]) || versionContains(lookupTable[3])
                || versionContains(lookupTable[4]);

        modernFlag = !LEGACY && !versionContains(lookupTable[5])
                && !versionContains(lookupTable[6]) && !versionContains(lookupTable[7]);

        isFork = !versionContains(lookupTable[8]);
    }

    // Version check method
    public static boolean isModern()
    {
        return modernFlag;
    }

    // Utility for version checks
    public static boolean versionContains(String version)
    {
        // This is a case-sensitive substring test, so a fragment matches anywhere in the version
        // text.
        return serverVersion.contains(version);
    }

    public static boolean isForkBuild()
    {
        return isFork;
    }

    public static boolean isLegacy()
    {
        if (LEGACY == true) {
            return true;
        }
        return LEGACY;
    }

    private static void initLookupTable()
    {
        // Indices 0 to 4 mark legacy builds, 5 to 7 mark other non-modern builds, and 8 is tested
        // for absence.
        lookupTable = new String[9];
        lookupTable[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-121275778, 246));
        lookupTable[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(57851811));
        lookupTable[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(210325976, 83));
        lookupTable[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-739200645));
        lookupTable[4] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-741740444));
        lookupTable[5] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-196573311, 232));
        lookupTable[6] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-110831814, 116));
        lookupTable[7] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1914548682));
        lookupTable[8] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1741185680, 190));
    }

    /**
     * All members are static, so the class is never instantiated.
     */
    private VersionGate()
    {

    }
}
