/*
 * Keeps a per-context counter that rises while both reported change values are valid, nonzero and
 * below 1 and both clock offsets are tiny, and decays otherwise. advance() updates the counter
 * once per call and derives the active flag from it. isActive() reports that flag. When the
 * counter passes 2, the current tick is stored, and computeCode() measures the time since then so
 * the flag stays on until that reaches 40. The static disabled switch short-circuits every method.
 */
package me.nik.alice;

import me.nik.alice.PluginDataLoader.Environment;

public class PlaybackFlags {
    private final CheckContext source;
    /**
     * After every advance this stays in 0..5: it only decays while positive and is pulled back by
     * one once above 5.
     */
    private int position;
    private boolean active;
    /**
     * Tick of the last emission, starting at 0; computeCode() measures from it.
     */
    private int lastCount;

    public void advance() {
        if (disabled) {
            return;
        }
        int index = state;
        boolean abort = aborted;
        if (!Environment.CURRENT.isEnabled()) {
            // states 1 to 23 never return
            if (index >= 1 && index <= 23) {
                while (true) {
                }
            }
            return;
        }
        int ticks = GameClock.getTicks();
        RotationTracker rules = source.getRules();
        // A zero delta on either axis skips the whole update, leaving position, active and
        // lastCount unchanged.
        if (rules.getDeltaX() == 0.0F || rules.getDeltaY() == 0.0F) {
            return;
        }
        float changeX = rules.getChangeX();
        float changeY = rules.getChangeY();
        int mode;
        if (TimeUtil.isNearZero(changeX) || changeX == 0.0F || TimeUtil.isNearZero(changeY) || changeY == 0.0F) {
            mode = DEFAULT_MODE;
            if (abort) {
                throw new NullPointerException();
            }
        } else {
            mode = MODE_CODE;
        }
        Clock u = rules.getUuid();
        double dx = u.getX();
        double dy = u.getY();
        int step;
        // step is 1 only in mode 0 with both changes below 1; e.g. changeX 0.5 and changeY 0.2
        // give 1, while changeX 1.5 gives 0.
        if (mode == 0 && changeX < 1.0F && changeY < 1.0F) {
            step = SPAN_STEP;
            if (abort) {
                throw new NullPointerException();
            }
        } else {
            step = LOWER_STEP;
        }
        if (step != 0) {
            // When step is 1 but either offset reaches 0.003, position is neither grown nor
            // decayed in this call.
            if (dx < LIMIT_X && dy < LIMIT_Y) {
                position += STEP_SIZE;
                if (abort) {
                    throw new NullPointerException();
                }
            }
        } else {
            int decay;
            // Decay is skipped at zero, so position never goes negative.
            if (position > 0) {
                decay = DECAY_AMOUNT;
                if (abort) {
                    throw new NullPointerException();
                }
            } else {
                decay = DECAY_BASE;
            }
            position -= decay;
        }
        int reset;
        // Acts as a cap: from 5, a growth step gives 6 and this brings it back to 5.
        if (position > MIN_BOUND) {
            reset = RESET_LIMIT;
            if (abort) {
                throw new NullPointerException();
            }
        } else {
            reset = RESET_VALUE;
        }
        position -= reset;
        int mask;
        // The flag holds while position exceeds 2 or less than 40 has elapsed since lastCount;
        // e.g. position 1 with elapsed 50 turns it off.
        if (position > UPPER_BOUND || computeCode() < TIME_LIMIT) {
            mask = MASK_DEFAULT;
            if (abort) {
                throw new NullPointerException();
            }
        } else {
            mask = MASK_ON;
        }
        active = (mask & 0x1) != 0;

        // lastCount is refreshed only while position is above 2, so the 40 window runs from the
        // last such call.
        if (active && position > EMIT_THRESHOLD) {
            lastCount = ticks;
        }
    }

    public boolean isActive() {
        if (disabled) {
            return false;
        }
        // states 1 to 6 never return
        if (state >= 1 && state <= 6) {
            while (true) {
            }
        }
        // With the environment off the result is always false, whatever active holds.
        boolean s = Environment.CURRENT.isEnabled();
        if (!s) {
            return FALLBACK_ENABLED != 0;
        } else {
            return active ? ((ENABLED_MASK == 0) ? false : true) : ((FALLBACK_ENABLED == 0) ? false : true);
        }
    }

    public PlaybackFlags(CheckContext source) {
        // states 1 to 5 never finish construction
        if (state >= 1 && state <= 5) {
            while (true) {
            }
        }
        this.source = source;
    }

    public int computeCode() {
        if (disabled) {
            return DEFAULT_CODE;
        }
        // Read by advance() to keep the flag on for a while after the last emission.
        return TimeUtil.elapsed(lastCount);
    }

    public static boolean disabled = false;
    public static boolean aborted = false;
    public static int state = 0;

    private static final int DEFAULT_CODE = -1734436642;

    private static final int ENABLED_MASK = 1;
    private static final int FALLBACK_ENABLED = 0;

    private static final int DEFAULT_MODE = 1;
    private static final int MODE_CODE = 0;

    private static final int SPAN_STEP = 1;
    private static final int LOWER_STEP = 0;

    // upper bounds for both clock offsets before the position grows
    private static final double LIMIT_X = 0.003;
    private static final double LIMIT_Y = 0.003;

    private static final int STEP_SIZE = 1;

    private static final int DECAY_AMOUNT = 1;
    private static final int DECAY_BASE = 0;

    private static final int MIN_BOUND = 5;
    private static final int RESET_LIMIT = 1;
    private static final int RESET_VALUE = 0;

    private static final int UPPER_BOUND = 2;
    private static final int TIME_LIMIT = 40;

    private static final int MASK_DEFAULT = 1;
    private static final int MASK_ON = 0;

    private static final int EMIT_THRESHOLD = 2;
}
