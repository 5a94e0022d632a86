/*
 * Two static predicates compare a Float against two float thresholds and return one of several int
 * flags, each read as true when nonzero. Both return false at once when disabledFlag is set.
 * isAboveUpperThreshold picks activeFlag above upperThreshold and inverseFlag otherwise.
 * shouldApplyMode picks fallbackFlag below lowerThreshold, and otherwise lets cachedCount decide
 * whether pendingFlag is returned. No method writes any field, so results depend only on the
 * argument and the fields' current values.
 */
package me.nik.alice;

public class NumericConstants extends BaseAbility {

    public static boolean enabledFlag;
    /**
     * Master switch: when true, both predicates return false before the argument is compared.
     */
    public static boolean disabledFlag;
    /**
     * Chooses the branch of shouldApplyMode once the value is at or above lowerThreshold; zero and
     * any value outside 1 to 6 both end in pendingFlag != 0.
     */
    public static int cachedCount;
    /**
     * These int fields act as booleans: any nonzero value means true.
     */
    private static int activeFlag;
    private static int inverseFlag;
    private static int fallbackFlag;
    private static int pendingFlag;
    private static float upperThreshold;
    private static float lowerThreshold;

    /**
     * The Float is unboxed for the comparison, so a null argument throws NullPointerException.
     * With upperThreshold 10, a value of 12 returns activeFlag != 0, while 10 or NaN fails the
     * strict comparison and returns inverseFlag != 0.
     */
    private static boolean isAboveUpperThreshold(Float value) {
        if (!disabledFlag && !disabledFlag && !disabledFlag && !disabledFlag && !disabledFlag) {
            if (!(value > upperThreshold)) {
                if (!disabledFlag && !disabledFlag) {
                    return inverseFlag != 0;
                } else return false;
            }

            if (!disabledFlag) {
                return activeFlag != 0;
            }
        }

        return false;
    }

    /**
     * The Float is unboxed here as well, so null throws NullPointerException before any flag is
     * read.
     */
    private static boolean shouldApplyMode(Float value) {
        if (!disabledFlag && !disabledFlag && !disabledFlag && !disabledFlag && !disabledFlag) {
            // Strict less-than: with lowerThreshold 2, a value of 1 returns fallbackFlag != 0,
            // while 2 or NaN passes on to the cachedCount check.
            if (value < lowerThreshold) {
                if (!disabledFlag && !disabledFlag) {
                    return fallbackFlag != 0;
                } else return false;
            }

            if (!disabledFlag && cachedCount != 0) {
                // With the flag clear, modes 1 to 6 never leave these loops.
                int phase = 0;
                switch (cachedCount) {
                    case 0:
                        if (!disabledFlag) {
                            phase = 6;
                            if (!disabledFlag) {
                                break;
                            }
                        }

                        return false;
                    case 1:
                        phase = 0;
                        break;
                    case 2:
                        phase = 0;

                        while (true) {
                            if (phase == 0) {
                                if (!disabledFlag) {
                                    phase = 0;
                                    if (!disabledFlag) {
                                        continue;
                                    }
                                }
                            } else if (disabledFlag) {
                                break;
                            }

                            phase = 2;
                            if (disabledFlag) {
                                break;
                            }

                            phase = 5;
                            if (!disabledFlag) {
                                continue;
                            }
                            break;
                        }

                        return false;
                    case 3:
                        if (!disabledFlag && !disabledFlag) {
                            phase = 1;
                            break;
                        }

                        return false;
                    case 4:
                        phase = 1;
                        break;
                    case 5:
                        phase = 0;

                        while (true) {
                            if (phase == 0) {
                                if (disabledFlag) {
                                    break;
                                }

                                phase = 3;
                                if (!disabledFlag) {
                                    continue;
                                }
                            } else if (!disabledFlag) {
                                phase = 1;
                                if (!disabledFlag) {
                                    continue;
                                }
                            }
                            break;
                        }

                        return false;
                    case 6:
                        phase = 1;
                        break;
                    default:
                        // Reached for cachedCount 7 or -1, for example. disabledFlag is already
                        // known to be false at this point, so the result is simply pendingFlag !=
                        // 0.
                        return !disabledFlag && pendingFlag != 0;
                }

                // Cases 1, 3, 4 and 6 arrive here with phase set to 0 or 1. The return below is
                // reached only when disabledFlag reads true inside the loop.
                while (true) {
                    if (phase != 0) {
                        if (!disabledFlag) {
                            phase = 1;
                            if (!disabledFlag) {
                                phase = 0;
                                continue;
                            }
                        }
                    } else if (!disabledFlag) {
                        phase = 3;
                        if (!disabledFlag) {
                            phase = 1;
                            continue;
                        }
                    }

                    return false;
                }
            }

            // Reached only when cachedCount is 0, which gives the same result as the default case.
            if (!disabledFlag) {
                return pendingFlag != 0;
            }
        }

        return false;
    }
}
