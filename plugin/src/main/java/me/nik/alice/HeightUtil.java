package me.nik.alice;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Entity;

/** Hitbox sizes of the entities a player can hit, for the reach checks. */
public final class HeightUtil {
    /** Half the hitbox width, per entity type name (vanilla sizes). */
    private static final Map<String, Float> HALF_WIDTHS = new HashMap<>();

    static {
        for (String name : new String[] {"PLAYER", "ZOMBIE", "HUSK", "DROWNED", "ZOMBIE_VILLAGER", "SKELETON",
                "STRAY", "CREEPER", "ENDERMAN", "BLAZE", "WITCH", "VILLAGER", "PILLAGER", "VINDICATOR", "EVOKER",
                "PIGLIN", "ZOMBIFIED_PIGLIN", "PIG_ZOMBIE", "WOLF", "SNOWMAN"}) {
            HALF_WIDTHS.put(name, 0.3F);
        }
        for (String name : new String[] {"COW", "MUSHROOM_COW", "PIG", "SHEEP"}) {
            HALF_WIDTHS.put(name, 0.45F);
        }
        for (String name : new String[] {"CHICKEN", "RABBIT", "SILVERFISH", "ENDERMITE"}) {
            HALF_WIDTHS.put(name, 0.2F);
        }
        HALF_WIDTHS.put("CAVE_SPIDER", 0.35F);
        HALF_WIDTHS.put("WITHER_SKELETON", 0.35F);
        HALF_WIDTHS.put("SPIDER", 0.7F);
        HALF_WIDTHS.put("IRON_GOLEM", 0.7F);
        HALF_WIDTHS.put("HORSE", 0.7F);
    }

    private HeightUtil() {
    }

    /** How far the entity's hitbox sides lie from its centre, or -1 when its size is not known. */
    public static float getHeight(Entity entity) {
        Float half = HALF_WIDTHS.get(entity.getType().name());
        return half == null ? -1.0F : half;
    }
}
