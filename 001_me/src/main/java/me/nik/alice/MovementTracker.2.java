package me.nik.alice;

import unnamed.AccessDeniedError;

/**
 * Every getter reads the static halted and mode fields. They are shared by all instances, so
 * changing them changes what every tracker returns.
 */
public class MovementTracker {
    /**
     * Each getter copies halted and mode into locals once, at entry. A change made while a getter
     * is running takes effect only on the next call.
     */
    public static boolean enabled, halted;
    public static int mode;

    private final MovementBuffer collisionChecker;
    private float lastFallDistance, fallSpeed;
    private double horizontalDelta, previousHorizontalDelta;
    private int index, count3, count4, lCounter, htCounter, delay;

    private final Cell cell;

    // Each getter returns its field unless halted or the current mode selects a fallback value.
    public float getOpacity() {
        // When halted is true, this getter returns 0.0F instead of lastFallDistance.
        boolean isHalted = halted;
        fallback: {
            if (!isHalted) {
                int currentMode = mode;
                if (!isHalted) {
                    boolean isEnabled = enabled;
                    if (!isHalted && !isHalted) {
                        read: {
                            // Mode 0 leaves the read block at once and goes to the
                            // lastFallDistance return.
                            if (currentMode != 0) {
                                try {
                                    if (isHalted || isHalted) {
                                        break fallback;
                                    }
                                } catch (AccessDeniedError e) {
                                    // handle() runs first and the same error is then rethrown, so
                                    // callers still receive it. The other catch blocks in this
                                    // class follow the same pattern.
                                    e.handle();
                                    throw e;
                                }
                                spin: {
                                    zeroCase: {
                                        try {
                                            // Mode 0 and any value other than 1 or 2, including
                                            // negatives, reach the lastFallDistance return. The
                                            // default branch exits the read block for that
                                            // purpose.
                                            switch (currentMode) {
                                                case 0:
                                                    break zeroCase;
                                                case 1:
                                                    break;
                                                case 2:
                                                    break spin;
                                                default:
                                                    break read;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.handle();
                                            throw e;
                                        }
                                        while (!isHalted) {
                                            int step = 0;
                                            try {
                                                if (!isHalted) {
                                                    continue;
                                                }
                                                break;
                                            } catch (AccessDeniedError e) {
                                                e.handle();
                                                throw e;
                                            }
                                        }
                                        break fallback;
                                    }
                                    if (isHalted) {
                                        break fallback;
                                    }
                                    int step = 0;
                                    if (isHalted) {
                                        break fallback;
                                    }
                                }
                                while (true) {
                                    try {
                                        if (isHalted) {
                                            break;
                                        }
                                    } catch (AccessDeniedError e) {
                                        e.handle();
                                        throw e;
                                    }
                                    int step = 1;
                                    try {
                                        if (!isHalted) {
                                            continue;
                                        }
                                        break;
                                    } catch (AccessDeniedError e) {
                                        e.handle();
                                        throw e;
                                    }
                                }
                                break fallback;
                            }
                        }
                        if (!isHalted && !isHalted) {
                            return lastFallDistance;
                        }
                    }
                }
            }
        }
        try {
            return 0.0F;
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
    }

    /**
     * This ignores mode. It returns count4 whenever the tracker is not halted.
     */
    public int getCount() {
        boolean isHalted = halted;
        fallback: {
            try {
                if (isHalted) {
                    break fallback;
                }
            } catch (AccessDeniedError e) {
                e.handle();
                throw e;
            }
            int currentMode = mode;
            if (!isHalted) {
                try {
                    boolean isEnabled = enabled;
                } catch (AccessDeniedError e) {
                    e.handle();
                    throw e;
                }
                if (!isHalted && !isHalted && !isHalted) {
                    return count4;
                }
            }
        }
        try {
            // This is the fixed result when halted. It is an ordinary int, so a caller can't tell
            // it apart from count4 holding the same value.
            return -1902509664;
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
    }

    /**
     * This returns previousHorizontalDelta, not horizontalDelta, and returns 0.0 when halted.
     */
    public double getWeight2() {
        boolean isHalted = halted;
        if (!isHalted) {
            int currentMode = mode;
            if (!isHalted) {
                boolean isEnabled = enabled;
                if (!isHalted && !isHalted && !isHalted) {
                    read: {
                        // Mode 0 skips the switch and returns previousHorizontalDelta directly.
                        if (currentMode != 0) {
                            if (!isHalted && !isHalted) {
                                int step;
                                switch (currentMode) {
                                    case 0:
                                        step = 0;
                                        break;
                                    case 1:
                                        step = 1;
                                        break;
                                    case 2:
                                        while (!isHalted) {
                                            int phase = 1;
                                            if (isHalted) {
                                                return 0.0;
                                            }
                                        }
                                        return 0.0;
                                    default:
                                        // Any mode other than 0, 1 or 2 leaves the read block and
                                        // also returns previousHorizontalDelta.
                                        break read;
                                }
                                while (true) {
                                    if (step != 0) {
                                        if (!isHalted) {
                                            int phase = 2;
                                            try {
                                                if (isHalted) {
                                                    return 0.0;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.handle();
                                                throw e;
                                            }
                                            step = 0;
                                            continue;
                                        }
                                        return 0.0;
                                    }
                                    if (isHalted) {
                                        return 0.0;
                                    }
                                    int phase = 1;
                                    if (isHalted) {
                                        break;
                                    }
                                    step = 1;
                                }
                                return 0.0;
                            }
                            return 0.0;
                        }
                    }
                    if (!isHalted) {
                        return previousHorizontalDelta;
                    }
                }
            }
        }
        return 0.0;
    }

    /**
     * This returns index, or -2014152678 when halted.
     */
    public int getIndex2() {
        boolean isHalted = halted;
        if (!isHalted) {
            int currentMode = mode;
            if (!isHalted) {
                boolean isEnabled = enabled;
                if (!isHalted && !isHalted) {
                    read: {
                        try {
                            // Mode 0 goes straight to the index return.
                            if (currentMode == 0) {
                                break read;
                            }
                        } catch (AccessDeniedError e) {
                            e.handle();
                            throw e;
                        }
                        try {
                            if (isHalted || isHalted) {
                                return -2014152678;
                            }
                        } catch (AccessDeniedError e) {
                            e.handle();
                            throw e;
                        }
                        spin: {
                            switch (currentMode) {
                                case 0:
                                    break;
                                case 1:
                                    {
                                        try {
                                            if (isHalted) {
                                                return -2014152678;
                                            }
                                        } catch (AccessDeniedError e) {
                                            e.handle();
                                            throw e;
                                        }
                                        int step = 1;
                                        if (!isHalted) {
                                            break;
                                        }
                                        return -2014152678;
                                    }
                                case 2:
                                    break spin;
                                default:
                                    // Any mode other than 0, 1 or 2 also reaches the index return.
                                    break read;
                            }
                            if (isHalted) {
                                return -2014152678;
                            }
                            int step = 0;
                            try {
                                if (isHalted) {
                                    return -2014152678;
                                }
                            } catch (AccessDeniedError e) {
                                e.handle();
                                throw e;
                            }
                        }
                        while (!isHalted) {
                            try {
                                int step = 1;
                            } catch (AccessDeniedError e) {
                                e.handle();
                                throw e;
                            }
                            if (isHalted) {
                                return -2014152678;
                            }
                        }
                        return -2014152678;
                    }
                    if (!isHalted && !isHalted) {
                        return index;
                    }
                }
            }
        }
        return -2014152678;
    }

    /**
     * This ignores mode. It returns lCounter unless halted, and then returns 1684618938.
     */
    public int getOffset() {
        boolean isHalted = halted;
        if (!isHalted) {
            int currentMode = mode;
            if (!isHalted) {
                boolean isEnabled = enabled;
                if (!isHalted) {
                    try {
                        if (isHalted || isHalted) {
                            return 1684618938;
                        }
                    } catch (AccessDeniedError e) {
                        e.handle();
                        throw e;
                    }
                    return lCounter;
                }
            }
        }
        return 1684618938;
    }

    /**
     * This returns delay, or -1283225829 when halted. The halted check comes before mode is read.
     */
    public int getDelay() {
        boolean isHalted;
        try {
            isHalted = halted;
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
        try {
            if (isHalted) {
                return -1283225829;
            }
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
        int currentMode = mode;
        if (!isHalted) {
            boolean isEnabled = enabled;
            if (!isHalted && !isHalted) {
                read: {
                    // Mode 0 goes straight to the delay return.
                    if (currentMode != 0) {
                        if (!isHalted && !isHalted) {
                            int step;
                            switch (currentMode) {
                                case 0:
                                    step = 0;
                                    break;
                                case 1:
                                    if (!isHalted) {
                                        int phase = 0;
                                        if (!isHalted) {
                                            step = 1;
                                            break;
                                        }
                                    }
                                    return -1283225829;
                                case 2:
                                    step = 1;
                                    break;
                                default:
                                    // Any mode other than 0, 1 or 2 also reaches the delay return.
                                    break read;
                            }
                            while (true) {
                                if (step != 0) {
                                    if (!isHalted) {
                                        int phase = 0;
                                        if (!isHalted) {
                                            step = 0;
                                            continue;
                                        }
                                    }
                                    return -1283225829;
                                }
                                if (isHalted) {
                                    return -1283225829;
                                }
                                int phase = 0;
                                if (isHalted) {
                                    break;
                                }
                                step = 1;
                            }
                            return -1283225829;
                        }
                        return -1283225829;
                    }
                }
                if (!isHalted && !isHalted) {
                    int value = delay;
                    try {
                        return value;
                    } catch (AccessDeniedError e) {
                        e.handle();
                        throw e;
                    }
                }
            }
        }
        return -1283225829;
    }

    /**
     * This returns collisionChecker regardless of mode, and null when halted. Callers must handle
     * the null result.
     */
    public MovementBuffer getState() {
        boolean isHalted = halted;
        if (!isHalted) {
            int currentMode = mode;
            if (!isHalted) {
                boolean isEnabled = enabled;
                if (!isHalted && !isHalted && !isHalted) {
                    try {
                        return collisionChecker;
                    } catch (AccessDeniedError e) {
                        e.handle();
                        throw e;
                    }
                }
            }
        }
        return null;
    }

    /**
     * This returns htCounter, or -553654583 when halted.
     */
    public int getLevel2() {
        boolean isHalted = halted;
        fallback: {
            if (!isHalted) {
                int currentMode = mode;
                if (!isHalted) {
                    boolean isEnabled = enabled;
                    if (!isHalted && !isHalted) {
                        read: {
                            try {
                                // Mode 0 goes straight to the htCounter return.
                                if (currentMode == 0) {
                                    break read;
                                }
                            } catch (AccessDeniedError e) {
                                e.handle();
                                throw e;
                            }
                            if (isHalted || isHalted) {
                                break fallback;
                            }
                            switch (currentMode) {
                                case 0:
                                    while (!isHalted) {
                                        int step = 2;
                                        try {
                                            if (!isHalted) {
                                                continue;
                                            }
                                            break;
                                        } catch (AccessDeniedError e) {
                                            e.handle();
                                            throw e;
                                        }
                                    }
                                    break fallback;
                                case 1:
                                    while (!isHalted) {
                                        int step = 0;
                                        if (isHalted) {
                                            break;
                                        }
                                    }
                                    break fallback;
                                case 2:
                                    while (!isHalted) {
                                        int step = 1;
                                        if (isHalted) {
                                            break;
                                        }
                                    }
                                    break fallback;
                                default:
                                    // Any mode other than 0, 1 or 2 leaves the switch and the read
                                    // block, and reaches the htCounter return.
                                    break;
                            }
                        }
                        if (!isHalted && !isHalted) {
                            return htCounter;
                        }
                    }
                }
            }
        }
        try {
            return -553654583;
        } catch (AccessDeniedError e) {
            e.handle();
            throw e;
        }
    }
}
