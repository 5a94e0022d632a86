/*
 * Decides whether a player's held item carries any registered EcoEnchants enchantment type, and
 * gives that answer through both isEligible and canApply, while matches answers from a fixed flag.
 * A one-slot name table is built in the static initializer and handed to the PlayerCondition
 * constructor. The boolean results come from private int fields compared with zero, assigned only
 * in the static block: a found type yields true, while no match, an AIR item or no item yields
 * false. Setting conditionDisabled makes every check return false.
 */
package me.nik.alice;

import com.willfp.ecoenchants.enchantments.EcoEnchant;
import com.willfp.ecoenchants.enchantments.EcoEnchants;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Represents the EnchantedItem condition, which checks whether the player's
 * item carries any EcoEnchants enchantment type.
 *
 */
public class EnchantedItemCondition extends PlayerCondition {

    public static int initFlag;
    private static int enchantFlag;
    private static int mayBlockFlag;
    private static int requireFlag;
    private static int emptyHandFlag;
    public static boolean conditionDisabled;
    private static String[] names;
    private static int nameTableSize;
    private static int nameIndex;
    private static int nameZeroIndex;
    private static int nameDecodeKey;
    public static boolean debugFlag;

    static {
        // enchantFlag is the only flag set to 1, so hasEnchantedItem returns true only when a
        // matching type is found; the other flags are 0 and become false.
        nameZeroIndex = 0;
        mayBlockFlag = 0;
        emptyHandFlag = 0;
        enchantFlag = 1;
        requireFlag = 0;
        nameTableSize = 1;
        nameIndex = 0;
        nameDecodeKey = Integer.reverse(-1888760738);
        // initNames reads nameTableSize, nameIndex and nameDecodeKey, so it must run after they
        // are assigned.
        initNames();
    }

    public EnchantedItemCondition() {
        // nameZeroIndex and nameIndex both point at the single slot, which the static block fills
        // before any instance is made.
        super(names[nameZeroIndex]);
    }

    private static void initNames() {
        if (conditionDisabled) return;
        String[] newNames;
        newNames  = new String[nameTableSize];
        newNames[nameIndex] = StringDecoder.decode("", nameDecodeKey);
        names = newNames;
    }


    @Override
    public boolean isEligible(Player player) {
        // isEligible and canApply share hasEnchantedItem, so changing it changes both answers.
        if (conditionDisabled) return false;
        return this.hasEnchantedItem(player);
    }


    @Override
    public boolean canApply(Player player) {
        if (conditionDisabled) return false;
        return this.hasEnchantedItem(player);
    }


    @Override
    public boolean matches(Player player) {
        // With mayBlockFlag at 0, this returns false whether or not the condition is disabled.
        if (!conditionDisabled)
            return (conditionDisabled ? false : mayBlockFlag != 0);
        else return false;
    }

    /**
     * Looks for any EcoEnchants enchantment type on the item returned by
     * {@link EnchantUtil#getHeldItem(Player)}.
     */
    private boolean hasEnchantedItem(Player player) {
        if(!conditionDisabled) {
            boolean throwOnMismatch = debugFlag;
            // A null item and an AIR item skip the scan and fall through to emptyHandFlag, which
            // gives false.
            ItemStack item = EnchantUtil.getHeldItem(player);
            if(item != null) {
                if(item.getType() != Material.AIR) {
                    // Stops at the first registered enchantment whose type the item has any
                    // enchantment of, so one shared type is enough.
                    List list = EcoEnchants.values();
                    Iterator iterator = list.iterator();
                    while(iterator.hasNext()) {
                        EcoEnchant enchant = (EcoEnchant) iterator.next();
                        if(EcoEnchants.hasAnyOfType(item, enchant.getType())) {
                            return enchantFlag != 0;
                        }
                        if(throwOnMismatch) {
                            throw null;
                        }
                    }

                    // Reached when no registered type matched, including when the registry list is
                    // empty.
                    return requireFlag != 0;
                }
            }

            return emptyHandFlag != 0;
        }

        return false;
    }
}
