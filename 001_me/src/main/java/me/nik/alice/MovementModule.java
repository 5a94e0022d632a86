/*
 * Examines each position or move packet and grows a buffer when the tracker's ratio is negative
 * and its magnitude reaches both 1.0 and the tracked speed after more than six moves, flagging
 * once the buffer exceeds its maximum. Packets are skipped while exempt, below Y 4, in liquid,
 * during fall steps, while the tracker is active, in the first 40 ticks, or with a positive speed
 * amplifier. Any other packet that gets past those guards decays the buffer by 0.125.
 */
package me.nik.alice;

public class MovementModule extends BaseAbility {
    private static final double maxYOffset = 4.0D;

    private static final int levelThreshold = 6;

    private static final double lowThreshold = 0.125D;
    private static final int tickThreshold = 40;
    private static final long delayNanos = 2000L;

    // Encoded strings: [0] name, [1] title, [2] and [3] parts of the debug message
    private static String[] lookupTable;

    static {
        // Filled once at class load, so the constructor and getDescription can read entries 0 and
        // 1.
        String[] arrayOfString = new String[4];
        arrayOfString[0] = StringDecoder.decode("", 2086686916 >>> 250 | 2086686916 << -250);
        arrayOfString[1] = StringDecoder.decode("", Integer.reverse(1841246725));
        arrayOfString[2] = StringDecoder.decode("", Integer.reverse(-1801781746));
        arrayOfString[3] = StringDecoder.decode("", -1751994506 >>> 3 | -1751994506 << ~3 + 1);
        lookupTable = arrayOfString;
    }

    @Override
    public void handleChat(PacketFilter param1MoveEvent) {
        if (!param1MoveEvent.isPositionOrMove()) {
            return;
        }
        if (context.getMoveCheck().isExempt()) {
            return;
        }
        // Any one of these conditions ends the check without touching the buffer.
        if (context.getMovementTracker().getStartLocation().getY() < maxYOffset
                || context.getMovementTracker().getCell().isLiquid()
                || context.getMovementTracker().getCell().getFallSteps()
                || context.getMovementTracker().isActive()
                || context.getMoveCheck().getTicks() < tickThreshold) {
            return;
        }

        // delayNanos is passed as the argument, and any positive amplifier ends the check.
        if (context.getMovementTracker().getState().getSpeedAmplifier(delayNanos) > 0) {
            return;
        }

        MovementTracker movement = context.getMovementTracker();
        // Only a negative ratio continues; its magnitude is used below, so -1.2 becomes 1.2.
        if (movement.getRatio() >= 0.0D) {
            return;
        }
        // A zero speed ends the check before any comparison.
        if (movement.getSpeed() == 0.0D) {
            return;
        }

        double ratio = Math.abs(movement.getRatio());
        float speed = movement.getSpeed();
        double difference = ratio - speed;

        // Example: speed 0.9 and ratio 1.2 give difference 0.3, so with seven or more moves the
        // buffer grows; ratio 0.95 fails the 1.0 floor despite exceeding speed.
        if (movement.getMoveCount() > levelThreshold && difference >= 0.0D && ratio >= 1.0D) {
            increaseBuffer(lookupTable[2] + speed + lookupTable[3] + ratio);
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }
        // Packets that reach this point without matching the condition lower the buffer.
        decreaseBuffer(lowThreshold);
    }

    public MovementModule(CheckContext paramCheckContext) {
        // The movement category and table entry 0 as the name are handed to the base class.
        super(paramCheckContext, Category.MOVEMENT, lookupTable[0], Priority.DEFAULT, 2.0F);
    }

    @Override
    public String getDescription() {
        return lookupTable[1];
    }
}
