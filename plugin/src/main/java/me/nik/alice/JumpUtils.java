package me.nik.alice;

/** Jump physics of a player's client. */
public final class JumpUtils {

    private JumpUtils() {
    }

    /** The highest a jump rises: the upward motion (more with jump boost) slows by gravity and drag each tick. */
    public static double getMaxJumpHeight(CheckContext context) {
        double motion = 0.42D + context.getMovementTracker().getState().getJumpAmplifier(1500L) * 0.1D;
        double height = 0.0D;
        while (motion > 0.0D) {
            height += motion;
            motion = (motion - 0.08D) * 0.98D;
        }
        return height;
    }
}
