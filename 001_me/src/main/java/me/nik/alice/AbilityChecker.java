/*
 * Defines a player condition that holds while mcMMO reports Giga Drill Breaker, Super Breaker or
 * Tree Feller active for the player. Its name is decoded once in the static block and handed to
 * the superclass constructor. Each of its three checks returns by comparing a fixed int constant
 * with zero.
 */
package me.nik.alice;

import com.gmail.nossr50.api.AbilityAPI;

import org.bukkit.entity.Player;

public class AbilityChecker extends PlayerCondition {

    private static final String[] names;

    private static final int superBreakerFlag = 0;
    private static final int gigaDrillFlag = 1;
    private static final int treeFellerFlag = 0;
    private static final int reserved = 0;

    private static final int nameCount = 1;
    private static final int nameSlot = 0;
    private static final int nameIndex = 0;

    private static final int key = Integer.reverse(-1646698849);

    static {
        names = new String[nameCount];
        // key is a static field set by a method call, not a compile-time constant, so it must stay
        // declared above this block: static initialisers run in textual order and decode must see
        // the reversed value.
        names[nameSlot] = TextCodec.Decoder.decode("\ue3c6\ua23b\ue3c6\uecb4\ue3c4", key);
    }

    public AbilityChecker() {
        super(names[nameIndex]);
    }

    @Override
    public boolean canApply(Player player) {
        // Applies while any of these mcMMO super abilities is active
        if (AbilityAPI.gigaDrillBreakerEnabled(player)
                || AbilityAPI.superBreakerEnabled(player)
                || AbilityAPI.treeFellerEnabled(player)) {
            // gigaDrillFlag is 1, so an active ability gives true. With none active the result
            // comes from superBreakerFlag, which is 0, so it is false.
            return gigaDrillFlag != 0;
        }
        return superBreakerFlag != 0;
    }

    @Override
    public boolean isEligible(Player player) {
        // treeFellerFlag is 0, so this is false for every player. matches is false the same way,
        // through reserved.
        return treeFellerFlag != 0;
    }

    @Override
    public boolean matches(Player player) {
        return reserved != 0;
    }
}
