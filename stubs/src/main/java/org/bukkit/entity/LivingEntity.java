// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attributable;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Attributable, Entity {
    double getHealth();

    Location getEyeLocation();

    /** The first block along the line of sight, within maxDistance, whose type is not in transparent (null means air only). */
    Block getTargetBlock(Set<Material> transparent, int maxDistance);

    boolean hasLineOfSight(Entity other);

    Collection<PotionEffect> getActivePotionEffects();

    boolean hasPotionEffect(PotionEffectType type);

    boolean isGliding();

    void setGliding(boolean gliding);

    boolean isRiptiding();
}
