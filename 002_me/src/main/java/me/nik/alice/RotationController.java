/*
 * Flags rotations made of rounded numbers while the player moves. On each look packet, unless the
 * movement check exempts the player and only when horizontal movement exceeds 0.125, six values
 * from the rotation tracker go through isAllowedAngle. Any match raises the buffer with a detail
 * string and flags once the buffer passes its maximum, while a clean packet lowers it by 0.25. The
 * labels array is filled once in the static initializer, before any instance exists, and supplies
 * the check name, the description and the detail string's separators.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.function.Predicate;

import me.nik.fastmath.FastMath;

import me.nik.alice.CheckContext;
import me.nik.alice.Body;
import me.nik.alice.PacketFilter;
import me.nik.alice.Check;
import me.nik.alice.Category;
import me.nik.alice.Priority;
import me.nik.alice.TimeUtil;

public class RotationController extends Check {

    private static String[] labels;

    /**
     * Each float passed to this raw Predicate is boxed to Float before isAllowedAngle runs.
     */
    private final Predicate yawFilter = (Predicate<Float>) RotationController::isAllowedAngle;

    static {
        initLabels();
    }

    private static void initLabels() {
        String[] names = new String[8];
        names[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-258510730, 5));
        names[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1314816200, 16));
        names[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-426593160));
        names[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1277686174, 10));
        names[4] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1416591293));
        names[5] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1396300720));
        names[6] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(711449307));
        names[7] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1135482891, 27));
        // The constructor reads index 0 and getDescription reads index 1, while indices 2 to 7
        // separate the values in the detail string built in tick.
        labels = names;
    }

    @Override
    public void tick(PacketFilter packetFilter) {
        if (!packetFilter.isLookOrPositionLook()) {
            return;
        }

        BlockSnapshot movement = context.getMoveCheck();
        if (movement.isExempt()) {
            return;
        }

        if (context.getMovementTracker().getDeltaXZ() > 0.125D) {
            RotationTracker local = context.getRules();

            float prevPitchDelta = local.getPrevPitchAccel();
            float prevYawAccel = local.getPrevYawAccel();

            // The remainder keeps the sign, so 370.5 becomes 10.5 and -370.5 becomes -10.5, which
            // the filter rejects because it requires a positive value.
            float yawDelta = local.getYawDelta() % 360.0F;
            float pitchDelta = local.getPitchDelta();

            final float yaw = local.getYaw();
            // A pitch of exactly 90.0 is whole and positive, yet it is left out of the test below,
            // so that value alone never counts.
            final float pitch = local.getPitch();

            // Any rounded rotation value counts as a violation
            if (yawFilter.test(prevPitchDelta)
                    || yawFilter.test(prevYawAccel)
                    || yawFilter.test(yawDelta)
                    || yawFilter.test(pitchDelta)
                    || yawFilter.test(yaw)
                    || (pitch != 90.0F && yawFilter.test(pitch))) {

                StringBuilder infoBuilder = new StringBuilder(labels[2])
                        .append(prevPitchDelta).append(labels[3])
                        .append(prevYawAccel).append(labels[4]).append(yawDelta)
                        .append(labels[5]).append(pitchDelta)
                        .append(labels[6]).append(yaw).append(labels[7]).append(pitch);

                // The buffer rises before the comparison, so the packet that pushes it past the
                // maximum flags at once.
                increaseBuffer(infoBuilder.toString());

                if (getBuffer() > getMaxBuffer()) {
                    flag();
                }
            } else {
                decreaseBuffer(0.25D);
            }
        }
    }

    // True for positive values that are whole numbers or equal their rounded form
    private static boolean isAllowedAngle(Float angle) {
        // For example, 45.0 % 1.0 is 0 but 45.5 % 1.0 is 0.5. Even a whole value still has to be
        // above zero, so 0.0 and -45.0 return false.
        if (angle == FastMath.round(angle.floatValue())
                || angle.floatValue() % 1.0F == 0.0F
                || angle.floatValue() == (int) TimeUtil.round(angle.floatValue(), 1)) {
            return angle > 0.0F;
        }
        return false;
    }

    @Override
    public String getDescription() {
        return labels[1];
    }

    public RotationController(CheckContext ctx) {
        super(ctx,
                Category.AIM,
                labels[0],
                Priority.ROTATION,
                5.0F
        );
    }
}
