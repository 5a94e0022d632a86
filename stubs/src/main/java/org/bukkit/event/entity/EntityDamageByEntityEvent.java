// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** An entity is damaged by another; listeners of EntityDamageEvent get it too. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee) {
        super(damagee);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
