/*
 * Runs a rotation check on each position or movement packet and keeps a violation count for it.
 * The yaw and pitch deltas from the rules object must both be positive and no larger than their
 * limits, and the stats object must report enough samples. Two stats values are then compared with
 * a threshold, which is either fixed or looked up by sample count. If both fall below it, the
 * check flags and may punish; if not, violations decay. The static initializer decodes five
 * strings before any instance exists, and the name, the description and the flag message all read
 * them.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class AudioCue extends BaseAbility {

    /**
     * Stays null until initStrings publishes it; the constructor reads it, so construction depends
     * on the static initializer having completed.
     */
    private static String[] strings;
    public static boolean suspended;
    public static boolean tripped;
    public static int state;
    /**
     * Passed to decreaseViolations for each sample that passes every guard but does not flag.
     */
    private static double decayAmount = Double.longBitsToDouble(Long.reverse(3068L));
    /**
     * Inclusive upper limits: a delta of exactly 30 passes, while 30.5 ends handling with no flag
     * and no decay.
     */
    private static float maxPrimary = 30.0F;
    private static float maxSecondary = 30.0F;
    private static float weight = 10.0F;
    /**
     * Samples whose getTimestamp value is below this return early, so they neither flag nor decay
     * violations.
     */
    private static long minCount = Long.reverse(8646911284551352320L);
    /**
     * Used in place of the registry lookup whenever getSecondCheck reports active.
     */
    private static double fixedThreshold = Double.longBitsToDouble(Long.reverse(4581725751195601660L));
    /**
     * Must be at least one more than the largest index below, which is 4.
     */
    private static int stringCount = 5;
    private static int nameIndex = 0;
    private static int descriptionIndex = 1;
    private static int firstPartIndex = 2;
    private static int secondPartIndex = 3;
    private static int thirdPartIndex = 4;
    /**
     * Each key is paired with the index of the same name in initStrings.
     */
    private static int nameKey = Integer.rotateRight(-112766999, 13);
    private static int descriptionKey = -1382463034;
    private static int firstPartKey = Integer.reverse(-593143531);
    private static int secondPartKey = Integer.reverse(1605231579);
    private static int thirdPartKey = Integer.reverse(1842346152);

    static {
        // Runs once at class load, before any constructor, so the super call can read the name
        // entry.
        initStrings();
    }

    @Override
    public void handleChat(final PacketFilter moveEvent) {
        // While suspended, packets are ignored completely and violations neither rise nor decay.
        if (AudioCue.suspended) {
            return;
        }
        // Copies the static fields once so every test in this call sees the same values.
        final int state = AudioCue.state;
        final boolean tripped = AudioCue.tripped;
        if (moveEvent.isPositionOrMove()) {
            if (!context.getMoveCheck().isExempt()) {
                final RotationTracker metrics = context.getRules();
                final float primary;
                final float secondary;
                try {
                    primary = metrics.getYawDelta();
                    secondary = metrics.getPitchDelta();
                } catch (AccessDeniedError error) {
                    // The same error instance is rethrown after scrub, so callers still receive
                    // it.
                    error.scrub();
                    throw error;
                }
                // Spins forever for these state values.
                if (state >= 1 && state <= 29) {
                    while (true) {
                    }
                }
                // Negated comparisons so that NaN values pass like positive ones.
                if (!(primary <= 0.0f) && !(secondary <= 0.0f)) {
                    if (!(primary > AudioCue.maxPrimary)) {
                        if (!(secondary > AudioCue.maxSecondary)) {
                            final Bounds stats = metrics.getCheck();
                            final long count;
                            if ((count = stats.getTimestamp()) < AudioCue.minCount) {
                                return;
                            }
                            final double first;
                            try {
                                first = stats.getOffset2();
                            } catch (AccessDeniedError error) {
                                error.scrub();
                                throw error;
                            }
                            final double second = stats.getLastValue();
                            final boolean fixed;
                            try {
                                fixed = metrics.getSecondCheck().isActive();
                            } catch (AccessDeniedError error) {
                                error.scrub();
                                throw error;
                            }
                            final double threshold;
                            if (fixed) {
                                threshold = AudioCue.fixedThreshold;
                                if (tripped) {
                                    throw null;
                                }
                            } else {
                                try {
                                    // The threshold depends on the sample count; for example, a
                                    // count of 40 uses the entry stored under key 40.
                                    threshold = (Double) Registry.getDoubles().get(count);
                                } catch (AccessDeniedError error) {
                                    error.scrub();
                                    throw error;
                                }
                            }
                            // Both values must be strictly below: first 0.02 and second 0.03
                            // against 0.05 flags, but a second value equal to 0.05 does not.
                            if (first < threshold && second < threshold) {
                                // The message interleaves the decoded parts 2, 3 and 4 with first,
                                // second and threshold, in that order.
                                final StringBuilder append = new StringBuilder(AudioCue.strings[AudioCue.firstPartIndex]).append(first).append(AudioCue.strings[AudioCue.secondPartIndex]);
                                final String s = append.append(second).append(AudioCue.strings[AudioCue.thirdPartIndex]).append(threshold).toString();
                                try {
                                    this.flag(s);
                                } catch (AccessDeniedError error) {
                                    error.scrub();
                                    throw error;
                                }
                                // Strictly greater, so a count equal to the maximum flags without
                                // punishing.
                                if (this.getViolations() > this.getMaxViolations()) {
                                    try {
                                        this.punish();
                                    } catch (AccessDeniedError error) {
                                        error.scrub();
                                        throw error;
                                    }
                                }
                                // Returning here means a flagged sample never also decays its own
                                // violation.
                                return;
                            }
                            try {
                                this.decreaseViolations(AudioCue.decayAmount);
                            } catch (AccessDeniedError error) {
                                error.scrub();
                                throw error;
                            }
                        }
                    }
                }
            }
        }
    }

    public AudioCue(final CheckContext checkContext) {
        // The name is decoded string 0 and the weight is 10.
        super(checkContext, Category.DEFAULT, AudioCue.strings[AudioCue.nameIndex], Priority.DEFAULT, AudioCue.weight);
        final int state = AudioCue.state;
        // Spins forever for these state values.
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        // Returns null rather than the description while suspended.
        return AudioCue.suspended ? null : AudioCue.strings[AudioCue.descriptionIndex];
    }

    // Decodes the name, description and message parts of this check.
    private static void initStrings() {
        if (AudioCue.suspended) {
            return;
        }
        final int state = AudioCue.state;
        // Spins forever for these state values.
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
        // Decoded into a local array and published only at the end, so if any decode throws,
        // strings stays null instead of half filled.
        final String[] decoded = new String[AudioCue.stringCount];
        try {
            decoded[AudioCue.nameIndex] = StringCipher.decode("", AudioCue.nameKey);
        } catch (AccessDeniedError error) {
            error.scrub();
            throw error;
        }
        // These three decodes have no catch, so any exception from them propagates unchanged.
        decoded[AudioCue.descriptionIndex] = StringCipher.decode("", AudioCue.descriptionKey);
        decoded[AudioCue.firstPartIndex] = StringCipher.decode("", AudioCue.firstPartKey);
        decoded[AudioCue.secondPartIndex] = StringCipher.decode("", AudioCue.secondPartKey);
        try {
            decoded[AudioCue.thirdPartIndex] = StringCipher.decode("", AudioCue.thirdPartKey);
        } catch (AccessDeniedError error) {
            error.scrub();
            throw error;
        }
        AudioCue.strings = decoded;
    }
}
