/*
 * Checks look packets for rotations that disagree with the rotation step implied by the reported
 * sensitivity gain. Each sample is how differently yaw and pitch miss their predicted values. Once
 * 50 samples fill the queue, their outlier count and average either raise the violation buffer or
 * lower it. A flag is raised only after the buffer passes its maximum.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

@RetainedMarker
public class PhaseDeltaTracker extends Check {

    public static boolean verbose;
    private static String[] labels;
    public static boolean disabled;
    public static int state;

    /**
     * Holds the last 50 deltas for this player; it is emptied whenever the gain is unknown.
     */
    private final BoundedQueue samples = new BoundedQueue(50);

    private static void initLabels() {
        labels = new String[4];
        labels[0] = MicrometerMetricsTracker$h5.UL("", 765211817 >>> 228 | 765211817 << -228);
        labels[1] = MicrometerMetricsTracker$h5.UL("", 447873580 >>> 247 | 447873580 << ~247 + 1);
        labels[2] = MicrometerMetricsTracker$h5.UL("", 1130976015 >>> 129 | 1130976015 << ~129 + 1);
        labels[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1359985036));
    }

    static {
        // Runs before any constructor, which needs labels[0] as the check name.
        initLabels();
    }

    @Override
    public String getDescription() {
        if (!disabled) {
            return labels[1];
        }
        return null;
    }

    /**
     * Compares the rotation deltas with the mouse steps expected for the current sensitivity.
     * @param packetFilter Packet
     */
    @Override
    public void tick(PacketFilter packetFilter) {
        if (disabled) return;
        if (!packetFilter.isLookOrPositionLook()
                || context.getMoveCheck().isExempt()) return;

        RotationTracker rotationTracker = context.getRules();
        Bounds motion = rotationTracker.getCheck();
        float tDelta = motion.getGain();
        // Sensitivity not available
        if (tDelta == -1.0F) {
            this.samples.clear();
            return;
        }
        // Rotation step produced by one mouse unit at this sensitivity
        float t0 = (tDelta * 0.6F + 0.2F);
        // Example: gain 0.5 gives t0 = 0.5, cube 0.125, so FP = 0.15.
        float FP = t0*t0*t0 * 1.2F;
        float d1 = rotationTracker.getYawDelta();
        float d2 = rotationTracker.getPitchDelta();

        // Only rotations above 1.0 on both axes are sampled.
        if (d1 <= 1.0F || d2 <= 1.0F) return;

        // Scaling by FP turns these values into predicted yaw and pitch.
        float p1 = (float) motion.getDuration() * FP;
        float p2 = (float) motion.getOffset() * FP;

        double d12 = Math.abs(d1 - p1);
        double d22 = Math.abs(d2 - p2);
        // Zero when both axes miss by the same amount, e.g. 0.3 and 0.3.
        double delta = Math.abs(d12 - d22);

        this.samples.add(delta);

        // No decision is made until the queue holds 50 samples.
        if (!this.samples.isFull()) return;

        int n = TimeUtil.getOutliers(this.samples);
        double average = TimeUtil.getAverage(this.samples);

        // Flags a window of identical zero deltas, more than 10 outliers with an average above
        // 3.0, or a window where every sample is an outlier.
        boolean flagged = (n == 0 && average == 0.0)
                || (n > 10 && average > 3.0)
                || n == this.samples.size();

        if (flagged) {
            if (verbose) {
                throw null;
            }
            debug(new StringBuilder(labels[2]).append(n)
                    .append(labels[3]).append(average).toString());
            // The buffer rises once per flagged window, so flag() needs repeated hits.
            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            decreaseBuffer();
        }
    }

    public PhaseDeltaTracker(CheckContext player) {
        super(player, Category.AIM, labels[0], Priority.COMBAT, 1.0F);
    }
}
