// Stand-in for mcMMO's API: only the members this plug-in calls.
package com.gmail.nossr50.datatypes.skills;

/** The super abilities this plug-in asks about. */
public enum SuperAbilityType {
    GIGA_DRILL_BREAKER, SUPER_BREAKER, TREE_FELLER
}
