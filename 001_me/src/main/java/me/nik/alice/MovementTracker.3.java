package me.nik.alice;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;

import unnamed.AccessDeniedError;

/**
 * Per-player movement state. applyLocationState advances the instance counters. The static int
 * fields hold the steps, reset values, hash constants and lookup indexes, and every instance
 * shares them, so changing one changes it for all trackers.
 */
public class MovementTracker {
    private static int hashTotal;
    private int moveCount;
    private static int offsetOgc;
    private static int scanDone;
    private boolean active3;
    private static int stateA63;
    private static int keyCsy;
    public static boolean enabled;
    private static int baseR6;
    private static int resetFlag;
    private static int altX2;
    private int level;
    private static int extraG5;
    private static int modeBgi;
    private static int lastState;
    private static int pyxoState;
    private static int prefixFfy;
    private int count;
    private static int nbxCount;
    private int accumA;
    private static int limitB2;
    private int bAccum;
    private static int targetT4;
    /**
     * Every lookup in this class indexes this array through another static int. An index out of
     * range throws ArrayIndexOutOfBoundsException when the matching test is reached.
     */
    private static String[] lookupStrings;
    private static int stepWj;
    private static int keyMatchInit;
    private static int offsetOx;
    private static int matchTwoPj;
    private static int deltaE4;
    private static int hashV0;
    private static int zeroKbd;
    private static int origin8;
    private static int probeSa;
    private static int wowOffset;
    private static int stepAwv;
    private static int valueJn;
    private static int baseZx;
    private static int probeVp;
    private static int valueJe;
    private static int markerRg;
    private static int hashMatchInit;
    private Location trackedLocation;
    private static int ofsUt;
    private static int addNe;
    private static int suffixHd;
    private static int suffixN8;
    private static int hashWx;
    private static int baseSs;
    private static int valuePg;
    private int lastY;
    private static int stateE5;
    private static int altHv;
    private static int hashBlt;
    private static int gfDelta;
    private int countN;
    private static int flagWd;
    private static int valueAv;
    private static int stateS;
    private static int altBsti;
    private static int baseXp;
    private static int markerAe;
    private static int altPwst;
    private static int flagBd;
    private final PlayerProfile profile;
    private static int altXn;
    private static int keyKbwg;
    private static int baseGk;
    private static int stateIr;
    private static int markerPng;
    private static int markerR8;
    private static int markerY5;
    private int ggCount;
    private static int hashIxge;
    private static int checkCp;
    private int jsCounter;
    public static boolean halted;
    private boolean active2;
    private static int hashAeho;
    private int lCounter;
    private static int deltaR8;
    private static int valueDh;
    private int olCounter;
    private static int altZ65;
    private static int offsetO0;
    private static int altCah;
    private static int stepKq;
    private static int baseE7;
    private static int stepUh;
    private Location referenceLocation;
    private int epCounter;
    private static int baseGn;
    private static int markerIn;
    private static int altMi;
    private static int stepDv;
    private static int valueU3;
    private int depth2;
    private static int flagJz;
    private static int stepTal;
    private static int stepB0;
    private static int baseD9;
    private static int markerW6;
    private static int baseVm;
    private static int baseXo;
    private int count2;
    private static int baseC4;
    private static int baseXt;
    private static int hashG4;
    private static int markerCl;
    private static int indexE5;
    private int count4;
    private static int flagW8;
    private double lastValue;
    private static int indexCov;
    private static int stepZq;
    private static int indexQy;
    private static int stepTx;
    private int index;
    private int jbCounter;
    private static int altMz;
    private static int indexDi;
    private static int valueV6;
    private static int stepG5;
    private static int hashGm;
    private static int markerAu;
    private static int flagFe;
    private static int valueDa;
    private static int hashT2;
    private int htCounter;
    private static int flagTv;
    private int index2;
    private final PlayerSession session;
    private static int altJd;
    private int counter;
    private int delay;
    private static int flagRs;
    private static int altM136;
    private final PlayerContext context;
    private static int stepWs;
    private static int flagUw;
    private static int altUe;
    private static int stepTk;
    private static int valueKz;
    private static int indexFz;
    private static int valueKi;
    private static int valueAk;
    private static int valueLz;
    private static int stepQm;
    private int extraCount;
    private static int valueOa;
    private static int hashPd;
    private int index3;
    private static int hashYx;
    private static int altVa;
    private static int indexUp;
    private static int hashEj;
    private static int stepGm;
    private static int indexT9;
    private final PlayerHandle handle;
    private int a3Counter;

    // Matches the names collected for the location against the lookup table and advances the counters.
    private void applyLocationState(Location location) {
        boolean halt;
        try {
            // When halted is true, the method returns without reading the location and without
            // touching any counter or flag.
            halt = halted;
        } catch (AccessDeniedError e) {
            // Every AccessDeniedError in this method is reported and then rethrown unchanged. The
            // caller still receives it, and any fields not yet written in this call keep their old
            // values.
            e.report();
            throw e;
        }
        if (!halt) {
            boolean on;
            try {
                on = enabled;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            if (!halt && !halt && !halt) {
                int dsNext;
                // A matching location resets depth2 to baseXo. Otherwise depth2 grows by stepWj on
                // every call.
                if (LocationChecks.matchesLocation(location)) {
                    dsNext = baseXo;
                    if (on) {
                        throw null;
                    }
                } else {
                    int depth;
                    try {
                        depth = this.depth2;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    dsNext = depth + stepWj;
                }
                try {
                    this.depth2 = dsNext;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int e5Val;
                try {
                    e5Val = MovementTracker.stateE5;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val1 = flagJz;
                int val2 = modeBgi;
                // Each static is read once into a local before the loop. The loop and the counter
                // updates after it work on that snapshot, so changes to these statics during the
                // call are not seen.
                int scanVal = MovementTracker.scanDone;
                int probeVal;
                try {
                    probeVal = MovementTracker.probeVp;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val3;
                try {
                    val3 = nbxCount;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val4;
                try {
                    val4 = pyxoState;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val5 = resetFlag;
                int val6 = indexFz;
                int val7 = flagW8;
                int val8 = markerIn;
                int val9;
                try {
                    val9 = hashMatchInit;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int sVal = MovementTracker.stateS;
                int val10 = keyMatchInit;
                int rsVal = MovementTracker.flagRs;
                int cpVal = MovementTracker.checkCp;
                int val11 = flagFe;
                int lastVal = MovementTracker.lastState;
                int val12 = flagWd;
                List lines;
                try {
                    // LocationChecks supplies the lines to scan. A nonzero flagWd is passed as
                    // true.
                    lines = LocationChecks.collectLines(location, val12 != 0);
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // With an empty list the loop body never runs. Every flag then keeps the value
                // copied from its static field, and the counter updates below still run on those
                // values.
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    Object next;
                    try {
                        next = it.next();
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // The list is raw, so an element that is not a String fails here with
                    // ClassCastException.
                    String line = (String) next;
                    int flag13;
                    try {
                        flag13 = lastVal;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // lastVal is tested only while it is zero. The first line that gives it a
                    // nonzero value fixes it for the remaining lines. When FeatureFlags is enabled
                    // it takes stateIr without looking at the line.
                    if (flag13 == 0) {
                        int stateVal;
                        if (!FeatureFlags.isEnabled()) {
                            Integer expected = hashG4;
                            // Boxing keeps equals() a value comparison between two Integers. A
                            // boxed value of another type, such as a Long, would never compare
                            // equal.
                            int code = line.hashCode();
                            Integer actual;
                            try {
                                actual = code;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            // A hashCode match also accepts any other string with the same hash.
                            // Only the contains() tests in this condition check the text itself.
                            if (expected.equals(actual) || line.contains(MovementTracker.lookupStrings[indexQy]) || line.contains(MovementTracker.lookupStrings[markerRg])) {
                                stateVal = MovementTracker.stateA63;
                                if (on) {
                                    throw null;
                                }
                            } else {
                                stateVal = stateIr;
                            }
                        } else {
                            stateVal = stateIr;
                        }
                        lastVal = stateVal;
                    }
                    // e5Val latches like the other flags: once it is nonzero, no later line is
                    // tested for it.
                    int val14 = e5Val;
                    done1: {
                        try {
                            if (val14 != 0) {
                                break done1;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        String needle = MovementTracker.lookupStrings[probeSa];
                        boolean found;
                        try {
                            found = line.contains(needle);
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int u3Val;
                        done2: {
                            done3: {
                                // The branches fall through to altBsti when any of these
                                // substring, prefix or suffix tests hits, including the startsWith
                                // test further in. valueU3 is taken only when none of them
                                // matches.
                                if (!found && !line.endsWith(MovementTracker.lookupStrings[suffixN8]) && !line.contains(MovementTracker.lookupStrings[indexT9])) {
                                    String[] lookup = MovementTracker.lookupStrings;
                                    int val15 = prefixFfy;
                                    String prefixText;
                                    try {
                                        prefixText = lookup[val15];
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    if (!line.contains(prefixText)) {
                                        String suffixText = MovementTracker.lookupStrings[indexCov];
                                        boolean endsOk;
                                        try {
                                            endsOk = line.endsWith(suffixText);
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        if (!endsOk && !line.contains(MovementTracker.lookupStrings[markerCl])) {
                                            boolean startsOk = line.startsWith(MovementTracker.lookupStrings[indexUp]);
                                            try {
                                                if (startsOk) {
                                                    break done3;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.report();
                                                throw e;
                                            }
                                            u3Val = MovementTracker.valueU3;
                                            break done2;
                                        }
                                    }
                                }
                            }
                            u3Val = altBsti;
                            if (on) {
                                throw null;
                            }
                        }
                        try {
                            e5Val = u3Val;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    // val7 is updated before the val1 block below, so a match on this same line is
                    // already visible there.
                    int val15;
                    try {
                        val15 = val7;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    done4: {
                        try {
                            if (val15 != 0) {
                                break done4;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val7 = line.contains(MovementTracker.lookupStrings[markerW6]) ? 1 : 0;
                    }
                    // This block runs after e5Val and val7 are updated for the current line, so
                    // matches on this line already count. It is skipped once val1 is nonzero.
                    if (val1 == 0) {
                        int val16;
                        try {
                            val16 = e5Val;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int val17;
                        done5: {
                            done6: {
                                try {
                                    if (val16 != 0) {
                                        break done6;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                int val18;
                                try {
                                    val18 = val7;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                // altJd is used only when e5Val and val7 are both zero and the
                                // line contains neither marker. Every other path gives altM136.
                                if (val18 == 0) {
                                    String[] lookup;
                                    try {
                                        lookup = MovementTracker.lookupStrings;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    if (!line.contains(lookup[markerY5])) {
                                        String[] lookup1;
                                        try {
                                            lookup1 = MovementTracker.lookupStrings;
                                        } catch (AccessDeniedError e) {
                                            e.report();
                                            throw e;
                                        }
                                        if (!line.contains(lookup1[markerR8])) {
                                            val17 = altJd;
                                            break done5;
                                        }
                                    }
                                }
                            }
                            val17 = altM136;
                            try {
                                if (!on) {
                                    break done5;
                                }
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            try {
                                throw null;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                        val1 = val17;
                    }
                    // scanVal latches on the first line containing the markerAe string. Its final
                    // value later lets the bounds check be skipped.
                    if (scanVal == 0) {
                        String[] lookup;
                        try {
                            lookup = MovementTracker.lookupStrings;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        scanVal = line.contains(lookup[markerAe]) ? 1 : 0;
                    }
                    int val16;
                    try {
                        val16 = probeVal;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // probeVal latches on the first line containing the indexDi string. After the
                    // loop it decides between resetting accumA and jsCounter.
                    if (val16 == 0) {
                        String[] lookup = MovementTracker.lookupStrings;
                        int indexVal = MovementTracker.indexDi;
                        String s1;
                        try {
                            s1 = lookup[indexVal];
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        probeVal = line.contains(s1) ? 1 : 0;
                    }
                    int val17;
                    try {
                        val17 = val3;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // val3 is set by an exact hashCode comparison only, with no substring test.
                    done7: {
                        try {
                            if (val17 != 0) {
                                break done7;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int hashVal;
                        try {
                            hashVal = MovementTracker.hashV0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        Integer expected = hashVal;
                        int code;
                        try {
                            code = line.hashCode();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val3 = expected.equals(code) ? 1 : 0;
                    }
                    int val18 = val4;
                    done8: {
                        try {
                            if (val18 != 0) {
                                break done8;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // A match on either hashWx or matchTwoPj gives altHv. Any other line gives
                        // altMz.
                        boolean eq = Integer.valueOf(hashWx).equals(line.hashCode());
                        int val19;
                        done9: {
                            done10: {
                                try {
                                    if (eq) {
                                        break done10;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                Integer expected = matchTwoPj;
                                int code = line.hashCode();
                                Integer actual;
                                try {
                                    actual = code;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                boolean eq1 = expected.equals(actual);
                                try {
                                    if (eq1) {
                                        break done10;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                try {
                                    val19 = altMz;
                                    break done9;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                            }
                            val19 = altHv;
                            if (on) {
                                try {
                                    throw null;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                            }
                        }
                        val4 = val19;
                    }
                    if (val5 == 0) {
                        int val20 = MovementTracker.hashTotal;
                        Integer expected;
                        try {
                            expected = val20;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // This local shadows the static field of the same name. The read below
                        // names the class to reach the field.
                        int valueJn;
                        done11: {
                            done12: {
                                // A hashTotal hash match or the keyCsy substring gives altX2.
                                // Otherwise the static valueJn is used.
                                if (!expected.equals(line.hashCode())) {
                                    boolean found2 = line.contains(MovementTracker.lookupStrings[keyCsy]);
                                    try {
                                        if (found2) {
                                            break done12;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    try {
                                        valueJn = MovementTracker.valueJn;
                                        break done11;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                }
                            }
                            valueJn = altX2;
                            if (on) {
                                throw null;
                            }
                        }
                        try {
                            val5 = valueJn;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    int val19;
                    try {
                        val19 = val6;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    if (val19 == 0) {
                        // A match on either hashYx or limitB2 gives altCah. Otherwise valueDh is
                        // used.
                        Integer expected = hashYx;
                        Integer actual = line.hashCode();
                        boolean eq;
                        try {
                            eq = expected.equals(actual);
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int dhVal;
                        done13: {
                            done14: {
                                if (!eq) {
                                    int val20 = limitB2;
                                    Integer actual2;
                                    try {
                                        actual2 = val20;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    boolean eq1 = actual2.equals(line.hashCode());
                                    try {
                                        if (eq1) {
                                            break done14;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                    try {
                                        dhVal = MovementTracker.valueDh;
                                        break done13;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                }
                            }
                            try {
                                dhVal = altCah;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            if (on) {
                                throw null;
                            }
                        }
                        val6 = dhVal;
                    }
                    int val20 = val8;
                    done15: {
                        try {
                            if (val20 != 0) {
                                break done15;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val8 = line.contains(MovementTracker.lookupStrings[markerAu]) ? 1 : 0;
                    }
                    if (val9 == 0) {
                        int v6Val;
                        done16: {
                            // The hash test is skipped while FeatureFlags is enabled, so altUe is
                            // used in that case.
                            if (!FeatureFlags.isEnabled() && Integer.valueOf(hashPd).equals(line.hashCode())) {
                                try {
                                    v6Val = MovementTracker.valueV6;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                try {
                                    if (!on) {
                                        break done16;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                throw null;
                            }
                            v6Val = altUe;
                        }
                        val9 = v6Val;
                    }
                    if (sVal == 0) {
                        int val21;
                        // xn is chosen only on a hashEj match with FeatureFlags off. Every other
                        // case gives altVa.
                        if (!FeatureFlags.isEnabled() && Integer.valueOf(hashEj).equals(line.hashCode())) {
                            val21 = altXn;
                            if (on) {
                                throw null;
                            }
                        } else {
                            val21 = altVa;
                        }
                        sVal = val21;
                    }
                    int val21;
                    try {
                        val21 = val10;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    if (val21 == 0) {
                        boolean featuresOn;
                        try {
                            featuresOn = FeatureFlags.isEnabled();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int val22;
                        done17: {
                            // markerPng is chosen only on a keyKbwg hash match with FeatureFlags
                            // off. Every other path reaches altMi.
                            if (!featuresOn) {
                                int val23 = keyKbwg;
                                Integer expected;
                                try {
                                    expected = val23;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                int code;
                                try {
                                    code = line.hashCode();
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                if (expected.equals(code)) {
                                    val22 = markerPng;
                                    if (on) {
                                        throw null;
                                    }
                                    break done17;
                                }
                            }
                            try {
                                val22 = altMi;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                        val10 = val22;
                    }
                    if (val11 == 0) {
                        String[] lookup = MovementTracker.lookupStrings;
                        int val22 = indexE5;
                        String s1;
                        try {
                            s1 = lookup[val22];
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val11 = line.contains(s1) ? 1 : 0;
                    }
                    int val22;
                    try {
                        val22 = rsVal;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // rsVal is the only flag tested with endsWith alone. A line that merely
                    // contains the text elsewhere does not set it.
                    if (val22 == 0) {
                        String s1 = MovementTracker.lookupStrings[suffixHd];
                        try {
                            rsVal = line.endsWith(s1) ? 1 : 0;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    int val23;
                    try {
                        val23 = cpVal;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    if (val23 == 0) {
                        cpVal = Integer.valueOf(hashAeho).equals(line.hashCode()) ? 1 : 0;
                    }
                    if (val2 == 0) {
                        Integer expected = hashT2;
                        int code = line.hashCode();
                        Integer actual;
                        try {
                            actual = code;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int aVal;
                        // A match on any of the four hashes gives zeroKbd. valueAv is used only
                        // when the line matches none of them.
                        if (!expected.equals(actual) && (!Integer.valueOf(hashBlt).equals(line.hashCode())
                                && (!Integer.valueOf(hashIxge).equals(line.hashCode())
                                && !Integer.valueOf(hashGm).equals(line.hashCode())))) {
                            try {
                                aVal = MovementTracker.valueAv;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        } else {
                            aVal = zeroKbd;
                            if (on) {
                                throw null;
                            }
                        }
                        val2 = aVal;
                    }
                    if (on) {
                        throw null;
                    }
                }
                // From here each latched flag picks one of two updates per counter. A counter
                // either steps from its own value or is reset to a fixed static. Int additions
                // wrap silently past Integer.MAX_VALUE, and no counter here is clamped.
                int flag13;
                done18: {
                    if (probeVal != 0) {
                        // accumA steps by offsetOgc only when probeVal is set, and is reset to
                        // valuePg otherwise.
                        flag13 = accumA + offsetOgc;
                        try {
                            if (!on) {
                                break done18;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        throw null;
                    }
                    flag13 = valuePg;
                }
                accumA = flag13;
                int val14;
                // jsCounter moves in the opposite case from accumA. For example, with stepQm at 1
                // and jsCounter at 4, a call with no indexDi line leaves it at 5. A call with a
                // match resets it to wowOffset.
                if (probeVal != 0) {
                    val14 = wowOffset;
                    if (on) {
                        throw null;
                    }
                } else {
                    val14 = jsCounter + stepQm;
                }
                jsCounter = val14;
                int val15;
                done19: {
                    // jbCounter steps by stepDv while val2 is nonzero, and is reset to baseGn
                    // otherwise.
                    if (val2 != 0) {
                        int val16;
                        try {
                            val16 = jbCounter;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val15 = val16 + stepDv;
                        try {
                            if (!on) {
                                break done19;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        throw null;
                    }
                    val15 = baseGn;
                }
                jbCounter = val15;
                int val16;
                // ggCount is the complement of jbCounter: it is reset to valueAk when val2 is set,
                // and steps by stepG5 when it is not.
                if (val2 != 0) {
                    val16 = valueAk;
                    if (on) {
                        throw null;
                    }
                } else {
                    val16 = ggCount + stepG5;
                }
                ggCount = val16;
                int val17;
                // htCounter steps by deltaR8 only when the val3 hash matched, and is reset to
                // baseXt otherwise.
                if (val3 != 0) {
                    val17 = htCounter + deltaR8;
                    if (on) {
                        try {
                            throw null;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                } else {
                    try {
                        val17 = baseXt;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                htCounter = val17;
                int val18;
                // index3 moves in the opposite case to htCounter.
                if (val3 != 0) {
                    val18 = baseSs;
                    if (on) {
                        throw null;
                    }
                } else {
                    int pdVal = this.index3;
                    try {
                        val18 = pdVal + stepUh;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                int val19;
                try {
                    this.index3 = val18;
                    val19 = val4;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val20;
                // count2 steps by stepAwv while val4 is set, and is reset to origin8 otherwise.
                if (val19 != 0) {
                    val20 = count2 + stepAwv;
                    if (on) {
                        throw null;
                    }
                } else {
                    val20 = origin8;
                }
                int val21;
                try {
                    count2 = val20;
                    val21 = val4;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int jeVal;
                // index2 is reset to valueJe while val4 is set, and steps by deltaE4 otherwise.
                if (val21 != 0) {
                    jeVal = MovementTracker.valueJe;
                    if (on) {
                        try {
                            throw null;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                } else {
                    int val22;
                    try {
                        val22 = index2;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    jeVal = val22 + deltaE4;
                }
                index2 = jeVal;
                int val22 = val5;
                int val23;
                done20: {
                    done21: {
                        try {
                            // level steps by extraG5 when val5 is nonzero, and is reset to baseGk
                            // when it is zero.
                            if (val22 == 0) {
                                break done21;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        int val24 = level;
                        try {
                            val23 = val24 + extraG5;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        if (on) {
                            try {
                                throw null;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                        break done20;
                    }
                    val23 = baseGk;
                }
                level = val23;
                int oaVal;
                // lCounter moves in the opposite case to level.
                if (val5 != 0) {
                    oaVal = MovementTracker.valueOa;
                    if (on) {
                        throw null;
                    }
                } else {
                    oaVal = lCounter + stepB0;
                }
                int val24;
                try {
                    lCounter = oaVal;
                    val24 = val6;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int daVal;
                // epCounter is the only counter tied to val6. It is reset to valueDa on a match
                // and steps by stepGm otherwise.
                if (val24 != 0) {
                    daVal = MovementTracker.valueDa;
                    if (on) {
                        try {
                            throw null;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                } else {
                    daVal = epCounter + stepGm;
                }
                epCounter = daVal;
                int kVal;
                // countN is reset to valueKi while val7 is set, and steps by stepKq otherwise.
                if (val7 != 0) {
                    kVal = MovementTracker.valueKi;
                    if (on) {
                        throw null;
                    }
                } else {
                    kVal = countN + stepKq;
                }
                int val25;
                try {
                    countN = kVal;
                    val25 = val8;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int gfVal;
                done22: {
                    // count4 is reset to gfDelta while val8 is set, and steps by stepTk otherwise.
                    if (val25 != 0) {
                        gfVal = MovementTracker.gfDelta;
                        try {
                            if (!on) {
                                break done22;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        throw null;
                    }
                    gfVal = count4 + stepTk;
                }
                count4 = gfVal;
                int val26 = val9;
                int val27;
                done23: {
                    done24: {
                        try {
                            // olCounter is reset to baseVm while val9 is set, and steps by stepTal
                            // otherwise.
                            if (val26 == 0) {
                                break done24;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val27 = baseVm;
                        if (on) {
                            throw null;
                        }
                        break done23;
                    }
                    val27 = olCounter + stepTal;
                }
                olCounter = val27;
                int val28;
                // a3Counter is reset to baseZx while sVal is set, and steps by stepTx otherwise.
                if (sVal != 0) {
                    val28 = baseZx;
                    if (on) {
                        throw null;
                    }
                } else {
                    val28 = a3Counter + stepTx;
                }
                int val29;
                try {
                    a3Counter = val28;
                    val29 = val10;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val30;
                done25: {
                    done26: {
                        try {
                            // index is reset to baseC4 while val10 is set, and steps by stepZq
                            // otherwise.
                            if (val29 == 0) {
                                break done26;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        val30 = baseC4;
                        if (on) {
                            throw null;
                        }
                        break done25;
                    }
                    val30 = index + stepZq;
                }
                int val31;
                try {
                    index = val30;
                    val31 = val11;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val32;
                try {
                    // Only the low bit of val11 decides active2. A starting flagFe of 2 with no
                    // matching line gives false, while a contains() match always gives true.
                    active2 = (val31 & 1) != 0;
                    val32 = cpVal;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val33;
                // bAccum is reset to valueKz when the hashAeho match latched, and steps by stepWs
                // otherwise.
                if (val32 != 0) {
                    val33 = valueKz;
                    if (on) {
                        throw null;
                    }
                } else {
                    val33 = bAccum + stepWs;
                }
                bAccum = val33;
                int val34;
                // counter is reset to valueLz when rsVal is set, and steps by ofsUt otherwise.
                if (rsVal != 0) {
                    val34 = valueLz;
                    if (on) {
                        throw null;
                    }
                } else {
                    val34 = counter + ofsUt;
                }
                int val35;
                try {
                    counter = val34;
                    val35 = lastVal;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // active2 follows the same low-bit rule. A lastVal of 3 gives true and 2 gives
                // false, whichever static the loop copied into it.
                active3 = (val35 & 1) != 0;
                int val36;
                done27: {
                    // checkBounds is called only while scanVal is zero. A markerAe line on any
                    // earlier pass skips the call. In both cases lastY is reset to baseE7;
                    // otherwise it steps by baseR6.
                    if (scanVal != 0 || LocationChecks.checkBounds(location, flagUw != 0)) {
                        try {
                            val36 = baseE7;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        try {
                            if (!on) {
                                break done27;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        throw null;
                    }
                    int val37;
                    try {
                        val37 = lastY;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    try {
                        val36 = val37 + baseR6;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                int val37;
                try {
                    lastY = val36;
                    val37 = e5Val;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                int val38;
                // checkPosition is called only while e5Val is zero. A nonzero e5Val goes straight
                // to baseD9, without calling it.
                if (val37 == 0 && !LocationChecks.checkPosition(location, flagTv != 0)) {
                    val38 = count + offsetO0;
                } else {
                    val38 = baseD9;
                    if (on) {
                        throw null;
                    }
                }
                count = val38;
                // This runs only when no line set val1, so a value latched in the loop is never
                // overwritten here.
                if (val1 == 0) {
                    int val39;
                    done28: {
                        // This reads the count assigned just above, so swapping the two steps
                        // changes which calls reach hasFall. val1 gets altZ65 only when count is
                        // nonzero and hasFall returns false. Otherwise it gets altPwst.
                        if (count != 0) {
                            int val40 = flagBd;
                            boolean hasFall;
                            try {
                                hasFall = LocationChecks.hasFall(location, val40 != 0);
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            if (!hasFall) {
                                val39 = altZ65;
                                break done28;
                            }
                        }
                        val39 = altPwst;
                        if (on) {
                            throw null;
                        }
                    }
                    try {
                        val1 = val39;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                int val39;
                // val1 may be the value set by the fall check just above rather than the loop's
                // result. Both delay and moveCount follow it.
                if (val1 != 0) {
                    val39 = delay + offsetOx;
                    if (on) {
                        try {
                            throw null;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                } else {
                    val39 = baseXp;
                }
                delay = val39;
                int targetVal;
                // moveCount is reset to targetT4 when val1 is set, and steps by addNe otherwise.
                // This is the last counter written in the call.
                if (val1 != 0) {
                    targetVal = MovementTracker.targetT4;
                    if (on) {
                        throw null;
                    }
                } else {
                    int mcVal;
                    try {
                        mcVal = this.moveCount;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    targetVal = mcVal + addNe;
                }
                try {
                    this.moveCount = targetVal;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                try {
                    return;
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
            }
        }
    }
}
