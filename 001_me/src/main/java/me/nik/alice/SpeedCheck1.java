/*
 * Checks each position or move packet, comparing the tracked speed against the value returned by
 * getOpacity() and raising or lowering an inherited violation buffer. It returns early when the
 * move check is exempt, the start Y is below 4.0, the cell is liquid or active, or the timer's
 * canAttack() is true. Strings prepared at class load supply the check name, description and debug
 * message parts.
 */
package me.nik.alice;

public class SpeedCheck1 extends BaseAbility {
    public static boolean enabled;
    public static boolean disabled;
    public static int mode;

    // Decoded check names and parts of the debug message
    private static String[] strings;

    static {
        init();
    }

    /**
     * Runs from the static block, so strings is filled before any constructor passes strings[0] to
     * the superclass.
     */
    private static void init() {
        if (disabled) {
            return;
        }
        String[] values = new String[5];
        values[0] = StringDecoder.decode("", Integer.reverse(1779276760));
        values[1] = StringDecoder.decode("",
                (1071174668 >>> 214 | 1071174668 << -214) & ~0);
        values[2] = StringDecoder.decode("", (2065185527 >>> 50 | 2065185527 << ~50 + 1) & ~0);
        values[3] = StringDecoder.decode("", 1435578298 >>> 216 | 1435578298 << -216);
        values[4] = StringDecoder.decode("", Integer.reverse(1686183675));
        strings = values;
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }

        return strings[1];
    }

    public SpeedCheck1(CheckContext speedNode) {
        super(speedNode, Category.MOVEMENT, strings[0], Priority.SPEED, 1.0F);
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if (disabled) {
            return;
        }

        if (!moveEvent.isPositionOrMove()) {
            return;
        }
        if (context.getMoveCheck().isExempt()) {
            return;
        }

        if (context.getMovementTracker().getStartLocation().getY() < 4.0) {
            return;
        }
        if (context.getMovementTracker().getCell().isLiquid()) {
            return;
        }

        if (context.getMovementTracker().getCell().isActive()) {
            return;
        }

        if (context.getTimer().canAttack()) {
            return;
        }

        double speed = context.getMovementTracker().getSpeed();

        double adjustedValue = context.getMovementTracker().getOpacity();

        int moveCount = context.getMovementTracker().getMoveCount();

        // Modes 1 to 23 never leave this point
        if (mode >= 1 && mode <= 23) {
            while (true) {
            }
        }

        boolean flag;
        // All three must hold: a nonzero speed, more than ten counted moves and a speed strictly
        // below adjustedValue.
        if (speed != 0.0 && moveCount > 10 && speed < adjustedValue) {
            if (enabled) {
                throw new NullPointerException();
            }
            flag = true;
        } else {
            flag = false;
        }

        if (flag) {
            // Fixed strings alternate with the move count, speed and adjustedValue to form the
            // debug text.
            increaseBuffer(new StringBuilder(strings[2])
                    .append(moveCount).append(strings[3])
                    .append(speed).append(strings[4])
                    .append(adjustedValue).toString());
            // The comparison is strict, so flag() runs only once the buffer has passed the
            // maximum, not when it equals it.
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            // Each passing move lowers the buffer by a fixed 0.125, so eight passing moves remove
            // 1.0.
            decreaseBuffer(0.125);
        }
    }
}
