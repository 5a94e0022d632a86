/*
 * Checks whether a player takes the full upward velocity sent to them while standing on the
 * ground. A transaction packet with zero velocity ticks, vertical velocity above 0.2, ground
 * contact and isActive2 arms the check. Later position or move packets judge it on the first air
 * tick, or once the velocity ticks exceed ping ticks plus five while the player is grounded. The
 * measured vertical ratio is compared with the expected velocity, and the active field carries the
 * armed state between packets.
 */
package me.nik.alice;

@CheckInfo
public class MotionHandler2 extends BaseAbility {

    private static String[] strings;
    /**
     * Set only by the arming branch and cleared after an exemption or an evaluation, so each armed
     * velocity is judged once.
     */
    private boolean active;

    static {
        strings = new String[5];
        strings[0] = StringDecoder.decode("", Integer.reverse(-1438950736));
        strings[1] = StringDecoder.decode("", Integer.rotateRight(679206218, 84));
        strings[2] = StringDecoder.decode("", Integer.rotateRight(-296479296, 191));
        strings[3] = StringDecoder.decode("", Integer.reverse(1375561232));
        strings[4] = StringDecoder.decode("", Integer.reverse(-1171688129));
    }

    public MotionHandler2(final CheckContext context) {
        super(context, Category.COMBAT, strings[1], Priority.NORMAL, 3.0F);
    }

    @Override
    public String getDescription() {
        return strings[0];
    }

    @Override
    public void handleChat(final PacketFilter event) {
        // The velocity counts once the client confirms it (VelocityTracker takes it then).
        if (event.isTransaction() && context.getPacketLog().getVelocityTicks() == 0
                && context.getPacketLog().getVelocityY() > 0.2
                && context.getMovementTracker().isOnGround()
                && context.getMovementTracker().isActive2()) {
            // upward velocity taken on the ground, check the following moves
            active = true;
            return;
        }
        if (!event.isPositionOrMove()) {
            return;
        }
        if (!active) {
            return;
        }
        MovementTracker movement = context.getMovementTracker();
        if (context.getMoveCheck().isExempt()) {
            // An exempt move passes the whole current buffer to decreaseBuffer and disarms, so the
            // pending velocity is never judged.
            decreaseBuffer(getBuffer());
            active = false;
            return;
        }
        VelocityTracker velocity = context.getPacketLog();
        int ticks = velocity.getVelocityTicks();
        boolean firstAirTick = movement.isActive2() && movement.getAirTicks() == 1;
        boolean lateTick = ticks > context.getListener().getPingTicks() + 5 && movement.isOnGround();
        if (firstAirTick || lateTick) {
            double deltaY = movement.getRatio();
            // share of the expected vertical velocity that was taken, in percent
            double percentage = deltaY / velocity.getVelocityY() * 100.0;
            // A negative deltaY is never flagged, and the threshold just under 100 leaves room for
            // floating-point rounding of an exact take.
            if (deltaY >= 0.0 && percentage < 99.9999) {
                flag(strings[2] + percentage + strings[3] + ticks + strings[4] + deltaY);
                // The punishment waits until repeated flags push the buffer past its maximum.
                if (getBuffer() > getMaxBuffer()) {
                    punish();
                }
            } else {
                decreaseBuffer(0.75);
            }
            active = false;
        }
    }
}
