/*
 * Defines a player condition whose name is read from a one-entry string table built in the static
 * initializer. matches asks AbilityAPI whether giga drill breaker, super breaker or tree feller is
 * active and answers from fixed int flags. The disabled switch short-circuits all three checks.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.gmail.nossr50.api.AbilityAPI;

import org.bukkit.entity.Player;

public class SkillAbilityCheck extends PlayerCondition {

    public static boolean disabled;
    public static int state;


    /**
     * strings gets stringCount slots, and slot index is filled from the decoder called with
     * keyShift.
     */
    private static String[] strings; private static int stringCount = 1; private static int index    = 0; private static int keyShift  =  Integer.rotateRight(741704824, 13);

    static { initStrings(); }

    private static void initStrings() {
        if (disabled) return;
        int currentState = state;
        strings = new String[stringCount];
        // resolveName reads this slot, so the static initializer must have run before any instance
        // is built, which class loading guarantees.
        strings[index] = MicrometerMetricsTracker$h5.UL("", keyShift);
        // States 1 and 2 never leave the initializer
        if (currentState == 1 || currentState == 2) {
            while (true) {
            }
        }
    }

    private static int nameIndex   =  0;

    /**
     * With these values, isEligible and canApply are false unless disabled. matches returns true
     * only while one of the three abilities is active.
     */
    private static int superBreakerFlag   = 0, treeFellerFlag  = 0, superFlag   = 1, gigaDrillFlag  = 0;

    @Override
    public boolean isEligible(Player player) {
        return disabled || gigaDrillFlag != 0;
    }

    @Override
    public boolean matches(Player player) {
        if (disabled) return false;
        if (AbilityAPI.gigaDrillBreakerEnabled(player)
                || AbilityAPI.superBreakerEnabled(player)
                || AbilityAPI.treeFellerEnabled(player)) {
            return superFlag != 0;
        }
        return treeFellerFlag != 0;
    }

    @Override
    public boolean canApply(Player player) {
        return disabled || superBreakerFlag != 0;
    }

    public SkillAbilityCheck() {
        // resolveName is static because it must supply the name before the superclass constructor
        // runs.
        super(resolveName());
    }

    private static String resolveName() {
        int currentState = state;
        // States 1, 2 and 3 never finish construction
        if (currentState == 1 || currentState == 2 || currentState == 3) {
            while (true) {
            }
        }
        return strings[nameIndex];
    }
}
