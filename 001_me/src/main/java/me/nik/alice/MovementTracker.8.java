package me.nik.alice;

import org.bukkit.Location;

import unnamed.AccessDeniedError;

public class MovementTracker {
    public static boolean enabled;
    public static boolean halted;
    public static int mode;
    private final CheckContext playerSource;
    private static String[] lookupStrings;
    private static int stringCount;
    private static int firstSlot;
    private static int firstKey;
    private static int secondSlot;
    private static int secondKey;
    private static int thirdSlot;
    private static int thirdKey;
    private static int fourthSlot;
    private static int fourthKey;
    private static int fifthSlot;
    private static int fifthKey;
    private static int sixthSlot;
    private static int sixthKey;
    private static int seventhSlot;
    private static int seventhKey;
    private static int eighthSlot;
    private static int eighthKey;
    private static int ninthSlot;
    private static int ninthKey;
    private static int tenthSlot;
    private static int tenthKey;
    private static int eleventhSlot;
    private static int eleventhKey;
    private static int twelfthSlot;
    private static int twelfthKey;
    private static int thirteenthSlot;
    private static int thirteenthKey;
    private static int fourteenthSlot;
    private static int fourteenthKey;
    private static int fifteenthSlot;
    private static int fifteenthKey;
    private static int sixteenthSlot;
    private static int sixteenthKey;
    private static int seventeenthSlot;
    private static int seventeenthKey;
    private static int eighteenthSlot;
    private static int eighteenthKey;
    private Location currentLocation;
    private Location lastLocation;
    private double delta;
    private double lastDeltaZ;
    private int airTicks;
    private int counter;
    private int jsCounter;
    private int count3;
    private boolean active2;
    private boolean ready;

    private static void initStrings() {
        if (halted) {
            return;
        }
        // modes 1 to 3 never get past this guard
        if (mode >= 1 && mode <= 3) {
            while (true) {
            }
        }
        String[] strings = new String[stringCount];
        strings[firstSlot] = StringDecoder.decode("", firstKey);
        strings[secondSlot] = StringDecoder.decode("", secondKey);
        strings[thirdSlot] = StringDecoder.decode("", thirdKey);
        String fourth;
        try {
            fourth = StringDecoder.decode("", fourthKey);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        strings[fourthSlot] = fourth;
        strings[fifthSlot] = StringDecoder.decode("", fifthKey);
        strings[sixthSlot] = StringDecoder.decode("", sixthKey);
        strings[seventhSlot] = StringDecoder.decode("", seventhKey);
        String eighth;
        try {
            eighth = StringDecoder.decode("", eighthKey);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        strings[eighthSlot] = eighth;
        strings[ninthSlot] = StringDecoder.decode("", ninthKey);
        strings[tenthSlot] = StringDecoder.decode("", tenthKey);
        strings[eleventhSlot] = StringDecoder.decode("", eleventhKey);
        String twelfth;
        try {
            twelfth = StringDecoder.decode("", twelfthKey);
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        strings[twelfthSlot] = twelfth;
        strings[thirteenthSlot] = StringDecoder.decode("", thirteenthKey);
        strings[fourteenthSlot] = StringDecoder.decode("", fourteenthKey);
        strings[fifteenthSlot] = StringDecoder.decode("", fifteenthKey);
        strings[sixteenthSlot] = StringDecoder.decode("", sixteenthKey);
        strings[seventeenthSlot] = StringDecoder.decode("", seventeenthKey);
        strings[eighteenthSlot] = StringDecoder.decode("", eighteenthKey);
        lookupStrings = strings;
    }

    public boolean isActive() {
        if (halted) {
            return false;
        }
        // modes 1 and 2 never get past this guard
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return this.ready;
    }

    public int getLevel2() {
        if (halted) {
            return -1035660736;
        }
        // modes 1 and 2 never get past this guard
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return this.airTicks;
    }

    public double getRatio() {
        if (halted) {
            return 0.0d;
        }
        return this.delta;
    }

    public int getCounter() {
        if (halted) {
            return -940848277;
        }
        return this.counter;
    }

    public int getIndex() {
        if (halted) {
            return 1686998776;
        }
        return this.count3;
    }

    public int getMode2() {
        if (halted) {
            return -278166131;
        }
        // modes 1 and 2 never get past this guard
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return this.jsCounter;
    }

    public Location getPlayerLocation() {
        if (halted) {
            return null;
        }
        if (this.lastLocation == null) {
            this.lastLocation = this.playerSource.getPlayer().getLocation();
            // modes 1 to 6 never get past this guard
            if (mode >= 1 && mode <= 6) {
                while (true) {
                }
            }
        }
        return this.lastLocation;
    }
}
