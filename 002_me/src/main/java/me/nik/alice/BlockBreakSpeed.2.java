package me.nik.alice;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

/**
 * Computes the ticks a player needs to break a block, from a hardness table plus the held tool and
 * potion effects. All settings are static and shared.
 */
public final class BlockBreakSpeed {
    private static int dropsmode;
    private static int efficiency_mod;
    private static double fallbackMulti;
    private static int slowDig_mod;
    private static double haste_mod;
    private static final Map hardnessByMaterial;
    public static boolean poisoned;
    private static double totalMod;
    private static int bonusWithoutDrops;
    public static int modetorealize;
    public static boolean disabled;
    private static double multi;

    private static Material[] newMaterialArray(int size) {
        try {
            if (disabled) {
                return null;
            }
            if (modetorealize == 1 || modetorealize == 2) {
                // these states never leave their loop
                while (true) {
                }
            }
            return new Material[size];
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static long calculateBreakTicks(final Block block, final Player player) {
        try {
            if (disabled) {
                // value handed out while the calculation is switched off
                return 2633707732336216940L;
            }
            // The enum name is the lookup key, so table entries must match Material names exactly.
            final String displayNameWithoutSpaces = block.getType().toString();
            if (BlockBreakSpeed.hardnessByMaterial.containsKey(displayNameWithoutSpaces)) {
                final ItemStack tool = PlayerItems.heldItem(player);
                // The block counts as natural when the held tool would make it drop something, and
                // that picks which limit applies.
                final boolean naturalBlock = !block.getDrops(tool).isEmpty();
                final int limit;
                if (naturalBlock) {
                    limit = BlockBreakSpeed.dropsmode;
                    if (poisoned) {
                        throw null;
                    }
                } else {
                    limit = bonusWithoutDrops;
                }

                // Table values must be Float, or this cast throws ClassCastException.
                double dmg = (Float) BlockBreakSpeed.hardnessByMaterial.get(displayNameWithoutSpaces);

                // A limit of zero means the wrong tool, so the fallback multiplier is used.
                final boolean rightTool = limit != 0;
                double multiplier;
                if (rightTool) {
                    multiplier = BlockBreakSpeed.multi;
                    if (poisoned) {
                        throw null;
                    }
                } else {
                    multiplier = BlockBreakSpeed.fallbackMulti;
                }

                dmg *= multiplier;

                final int type = itemCategory(tool);
                double speed = type;
                if (tool.containsEnchantment(Enchantment.DIG_SPEED)) {
                    int enchlvl = tool.getEnchantmentLevel(Enchantment.DIG_SPEED);
                    // Efficiency adds its level squared plus a fixed offset. For example, level 3
                    // with offset 1 adds 10.
                    speed += (float) (enchlvl * enchlvl + BlockBreakSpeed.efficiency_mod);
                }

                if (player.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
                    // Haste scales speed by 1 + modifier × level. For example, 0.2 at level 2
                    // gives ×1.4.
                    speed *= 1.0 + BlockBreakSpeed.haste_mod * PlayerItems.effectLevel(player, PotionEffectType.FAST_DIGGING);
                }

                if (player.hasPotionEffect(PotionEffectType.SLOW_DIGGING)) {
                    speed /= BlockBreakSpeed.slowDig_mod ^ PlayerItems.effectLevel(player, PotionEffectType.SLOW_DIGGING);
                }

                // The cast truncates toward zero, so anything under one tick becomes 0.
                return (long) (dmg / speed * BlockBreakSpeed.totalMod);
            } else {
                if (modetorealize >= 1 && modetorealize <= 10) {
                    // these states never leave their loop
                    while (true) {
                    }
                }
                // Materials missing from the table take zero ticks.
                return 0L;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private BlockBreakSpeed() {
    }
}
