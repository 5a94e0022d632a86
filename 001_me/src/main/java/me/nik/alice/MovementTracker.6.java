package me.nik.alice;

import unnamed.AccessDeniedError;

/**
 * Holds one tracked instance's movement values behind getters. Each getter first checks the shared
 * static switches and returns a per-method fallback (null, false, true, 0.0 or a fixed int) when
 * flowGuard is set. A caller cannot tell these fallbacks apart from a field that happens to hold
 * the same value.
 */
public class MovementTracker {
    private double distance;
    private int moveCount;
    private boolean active;
    // Static switches that steer the control flow of every getter below
    public static boolean flowFlag;
    private int pastisUpdate;
    private double previousSt;
    /**
     * Final, and handed out as-is by getCell, so every call that gets past the guards returns this
     * same object.
     */
    private final PacketSender buffer;
    private double donut3;
    private double offset;
    /**
     * Each getter copies this into a local once at the start, so changing it while a getter runs
     * does not affect that call. When it is true, every getter returns its fixed fallback instead
     * of the field.
     */
    public static boolean flowGuard;
    private int fairyDiv;
    private int tickCount;
    private int rhubarbRemaining;
    /**
     * Static, so one value governs every instance at once. With flowGuard clear, the getters that
     * consult it return their field only when it is 0 or lies outside 1 to 2. For example, 0, 7
     * and -1 all reach the field, while 1 and 2 never produce a return from the field. getLevel,
     * isReady, getDepth and getIndex4 do not let it affect their result.
     */
    public static int flowState;
    private boolean ready;
    private int index2;
    private boolean flagged;
    private final SessionData session;
    private double delta;
    private int counter;
    private double horizontalInvert;
    private boolean enabled;

    /**
     * Returns fairyDiv whenever flowGuard is clear, whatever flowState holds. Otherwise it returns
     * the constant 431264366.
     */
    public int getLevel() {
        boolean guard = flowGuard;
        if (!guard) {
            int state = flowState;
            try {
                if (guard) {
                    return 431264366;
                }
            } catch (AccessDeniedError error) {
                // The error is reported and then rethrown unchanged, so the caller still sees it.
                // These getters declare no throws clause, so AccessDeniedError must be an
                // unchecked type.
                error.report();
                throw error;
            }
            boolean flag;
            try {
                flag = flowFlag;
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            boolean flagCopy = flag;
            if (!guard && !guard && !guard) {
                return fairyDiv;
            }
        }
        return 431264366;
    }

    /**
     * Returns horizontalInvert when flowGuard is clear and flowState is 0 or outside 1 to 2.
     * Returns 0.0 when flowGuard is set, which reads the same as a real zero distance.
     */
    public double getDistance2() {
        boolean guard;
        try {
            guard = flowGuard;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        if (!guard) {
            int state;
            try {
                state = flowState;
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            try {
                if (guard) {
                    return 0.0;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            boolean flag = flowFlag;
            try {
                if (guard || guard) {
                    return 0.0;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            l1: {
                try {
                    // State 0 skips the switch and goes straight to the field read after this
                    // block.
                    if (state == 0) {
                        break l1;
                    }
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                if (!guard && !guard) {
                    switch (state) {
                        case 0:
                            break;
                        case 1:
                            do {
                                try {
                                    if (guard) {
                                        return 0.0;
                                    }
                                } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                }
                                try {
                                    int branch = 2;
                                } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                }
                            } while (!guard);
                            return 0.0;
                        case 2:
                            if (!guard) {
                                int branch = 0;
                                try {
                                    if (!guard) {
                                        break;
                                    }
                                    return 0.0;
                                } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                }
                            }
                            return 0.0;
                        default:
                            // Any state other than 0, 1 or 2 leaves the labelled block and reaches
                            // the same field read as state 0.
                            break l1;
                    }
                    while (!guard) {
                        int branch = 2;
                        if (guard) {
                            return 0.0;
                        }
                    }
                }
                return 0.0;
            }
            if (!guard && !guard) {
                return horizontalInvert;
            }
        }
        return 0.0;
    }

    /**
     * Returns active under the same flowState rule. The fallback here is true, so while flowGuard
     * is set every instance reports itself as active.
     */
    public boolean isActive2() {
        boolean guard = flowGuard;
        try {
            if (guard) {
                return true;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        int state = flowState;
        try {
            if (guard) {
                return true;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        boolean flag = flowFlag;
        try {
            if (guard || guard) {
                return true;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            // State 0 bypasses the switch and reaches the final guard check and then active.
            if (state != 0) {
                if (!guard && !guard) {
                    int branch;
                    l2: {
                        l3: {
                            try {
                                switch (state) {
                                    case 0:
                                        break l3;
                                    case 1:
                                        branch = 1;
                                        break l2;
                                    case 2:
                                        break;
                                    default:
                                        // States outside 0 to 2 join the state-0 path.
                                        break l1;
                                }
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            if (!guard) {
                                int step = 2;
                                if (!guard) {
                                    branch = 1;
                                    break l2;
                                }
                            }
                            return true;
                        }
                        branch = 0;
                    }
                    while (true) {
                        if (branch != 0) {
                            if (!guard) {
                                int step = 1;
                                if (!guard) {
                                    branch = 0;
                                    continue;
                                }
                            }
                            return true;
                        }
                        if (guard) {
                            return true;
                        }
                        try {
                            int step = 2;
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        if (guard) {
                            break;
                        }
                        branch = 1;
                    }
                    return true;
                }
                return true;
            }
        }
        try {
            if (guard || guard) {
                return true;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        return active;
    }

    /**
     * Returns buffer under the flowState rule, or null when flowGuard is set. Callers must be
     * ready for null even though the field is final.
     */
    public PacketSender getCell() {
        boolean guard = flowGuard;
        try {
            if (guard) {
                return null;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        int state;
        try {
            state = flowState;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        try {
            if (guard) {
                return null;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            // State 0 skips straight to the second guard check before buffer is returned.
            if (state != 0) {
                if (!guard && !guard) {
                    int branch;
                    switch (state) {
                        case 0:
                            branch = 0;
                            break;
                        case 1:
                            branch = 1;
                            break;
                        case 2:
                            if (!guard) {
                                int step = 1;
                                if (!guard) {
                                    branch = 0;
                                    break;
                                }
                            }
                            return null;
                        default:
                            // Unknown states leave this block and reach the same path as state 0.
                            break l1;
                    }
                    while (true) {
                        if (branch != 0) {
                            if (!guard) {
                                int step = 2;
                                try {
                                    if (guard) {
                                        return null;
                                    }
                                } catch (AccessDeniedError error) {
                                    error.report();
                                    throw error;
                                }
                                branch = 0;
                                continue;
                            }
                            return null;
                        }
                        try {
                            if (guard) {
                                return null;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        int step = 1;
                        if (guard) {
                            return null;
                        }
                        branch = 1;
                    }
                }
                return null;
            }
        }
        try {
            if (guard) {
                return null;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        boolean flag = flowFlag;
        if (!guard) {
            try {
                if (guard || guard) {
                    return null;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            return buffer;
        }
        return null;
    }

    /**
     * Depends only on flowGuard. It returns ready when the guard is clear and false when it is
     * set, so a set guard reads as not ready regardless of the field. flowState has no effect
     * here.
     */
    public boolean isReady() {
        boolean guard;
        try {
            guard = flowGuard;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            if (!guard) {
                int state = flowState;
                if (!guard) {
                    boolean flag;
                    try {
                        flag = flowFlag;
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    boolean flagCopy = flag;
                    if (!guard && !guard) {
                        try {
                            if (guard) {
                                break l1;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        boolean ready = this.ready;
                        try {
                            return ready;
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                    }
                }
            }
        }
        try {
            return false;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns moveCount under the flowState rule. When flowGuard is set it returns the constant
     * 1309499471, which callers cannot distinguish from a real count of that size.
     */
    public int getMoveCount() {
        boolean guard = flowGuard;
        l1: {
            try {
                if (guard) {
                    break l1;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            int state = flowState;
            if (!guard) {
                l2: {
                    // A state of 0 skips this block and falls through to the moveCount read.
                    if (state != 0) {
                        if (!guard && !guard) {
                            int branch;
                            l3: {
                                l4: {
                                    try {
                                        switch (state) {
                                            case 0:
                                                break l4;
                                            case 1:
                                                branch = 1;
                                                break l3;
                                            case 2:
                                                break;
                                            default:
                                                // States outside 0 to 2 also end up at the moveCount
                                                // read.
                                                break l2;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    while (!guard) {
                                        int step = 0;
                                        if (guard) {
                                            break;
                                        }
                                    }
                                    break l1;
                                }
                                branch = 0;
                            }
                            while (true) {
                                if (branch != 0) {
                                    if (!guard) {
                                        int step = 1;
                                        if (!guard) {
                                            branch = 0;
                                            continue;
                                        }
                                    }
                                    break;
                                }
                                if (guard) {
                                    break;
                                }
                                int step = 0;
                                if (guard) {
                                    break;
                                }
                                branch = 1;
                            }
                        }
                        break l1;
                    }
                }
                if (!guard) {
                    boolean flag = flowFlag;
                    try {
                        if (guard || guard || guard) {
                            break l1;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    int moveCount = this.moveCount;
                    try {
                        return moveCount;
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                }
            }
        }
        try {
            return 1309499471;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns previousSt under the flowState rule, and 0.0 when flowGuard is set.
     */
    public double getWeight() {
        boolean guard;
        try {
            guard = flowGuard;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            try {
                if (guard) {
                    break l1;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            int state = flowState;
            if (!guard) {
                l2: {
                    try {
                        // State 0 leaves this inner block early and goes directly to the
                        // previousSt read.
                        if (state == 0) {
                            break l2;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    if (!guard && !guard) {
                        int branch;
                        switch (state) {
                            case 0:
                                while (!guard) {
                                    int step = 0;
                                    if (guard) {
                                        break;
                                    }
                                }
                                break l1;
                            case 1:
                                branch = 0;
                                break;
                            case 2:
                                branch = 1;
                                break;
                            default:
                                // States outside 0 to 2 take the same route as state 0.
                                break l2;
                        }
                        while (true) {
                            if (branch != 0) {
                                if (!guard) {
                                    int step = 0;
                                    if (!guard) {
                                        branch = 0;
                                        continue;
                                    }
                                }
                                break;
                            }
                            try {
                                if (guard) {
                                    break;
                                }
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            int step = 2;
                            if (guard) {
                                break;
                            }
                            branch = 1;
                        }
                    }
                    break l1;
                }
                if (!guard) {
                    boolean flag = flowFlag;
                    if (!guard && !guard && !guard) {
                        return previousSt;
                    }
                }
            }
        }
        try {
            return 0.0;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns offset under the flowState rule, and 0.0 when flowGuard is set.
     */
    public double getOffset2() {
        boolean guard;
        try {
            guard = flowGuard;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        l1: {
            if (!guard) {
                int state = flowState;
                try {
                    if (guard) {
                        break l1;
                    }
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                boolean flag;
                try {
                    flag = flowFlag;
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                boolean flagCopy = flag;
                if (!guard) {
                    l2: {
                        // Only a non-zero state enters the switch. State 0 goes to the final guard
                        // check and then offset.
                        if (state != 0) {
                            try {
                                if (guard || guard) {
                                    break l1;
                                }
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            int branch;
                            switch (state) {
                                case 0:
                                    if (!guard) {
                                        int step = 2;
                                        try {
                                            if (guard) {
                                                break l1;
                                            }
                                        } catch (AccessDeniedError error) {
                                            error.report();
                                            throw error;
                                        }
                                        branch = 1;
                                        break;
                                    }
                                    break l1;
                                case 1:
                                    branch = 0;
                                    break;
                                case 2:
                                    branch = 1;
                                    break;
                                default:
                                    // Unknown states take the same route as state 0.
                                    break l2;
                            }
                            while (true) {
                                if (branch != 0) {
                                    try {
                                        if (guard) {
                                            break;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    int step = 1;
                                    try {
                                        if (guard) {
                                            break;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    branch = 0;
                                    continue;
                                }
                                if (guard) {
                                    break;
                                }
                                int step = 2;
                                if (guard) {
                                    break;
                                }
                                branch = 1;
                            }
                            break l1;
                        }
                    }
                    try {
                        if (guard || guard || guard) {
                            break l1;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    return offset;
                }
            }
        }
        try {
            return 0.0;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns donut3 under the flowState rule, and 0.0 when flowGuard is set.
     */
    public double getRate() {
        boolean guard = flowGuard;
        l1: {
            try {
                if (guard) {
                    break l1;
                }
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            int state = flowState;
            if (!guard) {
                boolean flag = flowFlag;
                if (!guard) {
                    l2: {
                        try {
                            // State 0 skips the switch and reaches donut3 after the last guard
                            // check.
                            if (state == 0) {
                                break l2;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        try {
                            if (guard || guard) {
                                break l1;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        int branch;
                        switch (state) {
                            case 0:
                                branch = 0;
                                break;
                            case 1:
                                if (!guard) {
                                    int step = 1;
                                    if (!guard) {
                                        branch = 0;
                                        break;
                                    }
                                }
                                break l1;
                            case 2:
                                branch = 1;
                                break;
                            default:
                                // States outside 0 to 2 take the same route as state 0.
                                break l2;
                        }
                        while (true) {
                            if (branch != 0) {
                                if (!guard) {
                                    int step = 0;
                                    if (!guard) {
                                        branch = 0;
                                        continue;
                                    }
                                }
                                break;
                            }
                            if (guard) {
                                break;
                            }
                            try {
                                int step = 1;
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            if (guard) {
                                break;
                            }
                            branch = 1;
                        }
                        break l1;
                    }
                    try {
                        if (guard || guard || guard) {
                            break l1;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    return donut3;
                }
            }
        }
        try {
            return 0.0;
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
    }

    /**
     * Returns rhubarbRemaining whenever flowGuard is clear, with no dependence on flowState.
     * Otherwise it returns the constant -172867814.
     */
    public int getDepth() {
        boolean guard = flowGuard;
        if (!guard) {
            int state = flowState;
            if (!guard) {
                boolean flag;
                try {
                    flag = flowFlag;
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                boolean flagCopy = flag;
                if (!guard && !guard && !guard) {
                    return rhubarbRemaining;
                }
            }
        }
        return -172867814;
    }

    /**
     * Returns pastisUpdate under the flowState rule. When flowGuard is set it returns the constant
     * 539020315.
     */
    public int getScore() {
        boolean guard = flowGuard;
        try {
            if (guard) {
                return 539020315;
            }
        } catch (AccessDeniedError error) {
            error.report();
            throw error;
        }
        int state = flowState;
        if (!guard) {
            boolean flag = flowFlag;
            if (!guard && !guard) {
                try {
                    if (guard) {
                        return 539020315;
                    }
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                l1: {
                    try {
                        // State 0 skips the switch and reaches the pastisUpdate read below.
                        if (state == 0) {
                            break l1;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    if (!guard && !guard) {
                        switch (state) {
                            case 0:
                                {
                                    try {
                                        if (guard) {
                                            return 539020315;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    int branch = 1;
                                    try {
                                        if (!guard) {
                                            break;
                                        }
                                        return 539020315;
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                }
                            case 1:
                                break;
                            case 2:
                                {
                                    try {
                                        if (guard) {
                                            return 539020315;
                                        }
                                    } catch (AccessDeniedError error) {
                                        error.report();
                                        throw error;
                                    }
                                    int branch = 2;
                                    if (!guard) {
                                        break;
                                    }
                                    return 539020315;
                                }
                            default:
                                // States outside 0 to 2 leave the labelled block and also reach
                                // pastisUpdate.
                                break l1;
                        }
                        do {
                            try {
                                if (guard) {
                                    return 539020315;
                                }
                            } catch (AccessDeniedError error) {
                                error.report();
                                throw error;
                            }
                            int branch = 1;
                        } while (!guard);
                        return 539020315;
                    }
                    return 539020315;
                }
                if (!guard) {
                    int score;
                    try {
                        score = pastisUpdate;
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    try {
                        return score;
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                }
            }
        }
        return 539020315;
    }

    /**
     * Returns index2 whenever flowGuard is clear. flowState is read into a block-local value and
     * has no effect on the result. When the guard is set it returns the constant -392814477.
     */
    public int getIndex4() {
        boolean guard = flowGuard;
        if (!guard) {
            try {
                int state = flowState;
            } catch (AccessDeniedError error) {
                error.report();
                throw error;
            }
            if (!guard) {
                boolean flag = flowFlag;
                try {
                    if (guard || guard || guard) {
                        return -392814477;
                    }
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
                try {
                    return index2;
                } catch (AccessDeniedError error) {
                    error.report();
                    throw error;
                }
            }
        }
        return -392814477;
    }

    /**
     * Returns enabled under the flowState rule, and false when flowGuard is set.
     */
    public boolean isEnabled2() {
        boolean guard = flowGuard;
        if (!guard) {
            int state = flowState;
            if (!guard) {
                boolean flag = flowFlag;
                if (!guard) {
                    try {
                        if (guard || guard) {
                            return false;
                        }
                    } catch (AccessDeniedError error) {
                        error.report();
                        throw error;
                    }
                    l1: {
                        try {
                            // State 0 skips the switch and goes directly to the enabled read.
                            if (state == 0) {
                                break l1;
                            }
                        } catch (AccessDeniedError error) {
                            error.report();
                            throw error;
                        }
                        if (!guard && !guard) {
                            switch (state) {
                                case 0:
                                    break;
                                case 1:
                                    if (!guard) {
                                        try {
                                            int branch = 2;
                                        } catch (AccessDeniedError error) {
                                            error.report();
                                            throw error;
                                        }
                                        try {
                                            if (!guard) {
                                                break;
                                            }
                                            return false;
                                        } catch (AccessDeniedError error) {
                                            error.report();
                                            throw error;
                                        }
                                    }
                                    return false;
                                case 2:
                                    while (!guard) {
                                        int branch = 2;
                                        if (guard) {
                                            return false;
                                        }
                                    }
                                    return false;
                                default:
                                    // States outside 0 to 2 take the same route as state 0.
                                    break l1;
                            }
                            while (!guard) {
                                int branch = 2;
                                if (guard) {
                                    return false;
                                }
                            }
                        }
                        return false;
                    }
                    if (!guard) {
                        return enabled;
                    }
                }
            }
        }
        return false;
    }
}
