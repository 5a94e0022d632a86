/*
 * Answers questions about a Bukkit player's gear and effects that matter for movement: enchantment
 * levels, Depth Strider and Frost Walker boots, armor material, a matching chestplate, a held
 * trident and potion amplifiers. Every public method first checks the shared static disabled
 * switch and returns a fixed value if it is set. Several methods then stall forever when stateCode
 * falls in a small range. Most boolean and int results come from static fields set once in the
 * static initializer, not from literals. ServerState checks pick between legacy and modern
 * inventory calls and gate items that only newer servers have.
 */
package me.nik.alice;

import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class EnchantUtil {
   private static float stepOffset;
   private static int armorMatchFlag;
   public static boolean unusedFlag;
   private static float distanceLimit;
   private static float decayFactor;
   private static int chestplateFlag;
   private static int depthStriderFlag;
   private static int chestplateHash;
   private static int armorIndex;
   private static int tridentFlag;
   private static int nullStackLevel;
   private static int iterationStart;
   private static int maxIterations;
   public static boolean disabled;
   private static int emptyArmorResult;
   private static int defaultDepthLevel;
   private static int chestplateFallback;
   private static int armorFallback;
   private static int defaultEffectLevel;
   private static int enchantmentFallback;
   private static int amplifierOffset;
   public static int stateCode;
   private static int tridentEnabled;
   private static int frostWalkerFallback;
   private static int frostWalkerEnabled;

   static {
      // constants are stored in encoded form
      iterationStart = Integer.reverse(0);
      // stepOffset, decayFactor and distanceLimit drive the update loop in countDecaySteps, and
      // maxIterations caps how many passes it may take.
      stepOffset = Float.intBitsToFloat((-515402630 >>> 117 | -515402630 << ~117 + 1) & ~0);
      decayFactor = Float.intBitsToFloat(Integer.reverse(-1011935492));
      maxIterations = 7864320 >>> 114 | 7864320 << -114;
      distanceLimit = Float.intBitsToFloat(-858931892 >>> 112 | -858931892 << -112);
      nullStackLevel = Integer.reverse(0);
      emptyArmorResult = Integer.reverse(0);
      armorIndex = (0 >>> 34 | 0 << ~34 + 1) & ~0;
      armorMatchFlag = 8388608 >>> 119 | 8388608 << -119;
      armorFallback = Integer.reverse(0);
      // hash code of the expected chestplate material name
      chestplateHash = Integer.reverse(-1914116002);
      chestplateFlag = Integer.reverse(Integer.MIN_VALUE);
      chestplateFallback = (0 >>> 121 | 0 << ~121 + 1) & ~0;
      tridentFlag = (134217728 >>> 251 | 134217728 << ~251 + 1) & ~0;
      tridentEnabled = Integer.reverse(0);
      depthStriderFlag = (1024 >>> 74 | 1024 << ~74 + 1) & ~0;
      enchantmentFallback = Integer.reverse(0);
      frostWalkerEnabled = Integer.reverse(Integer.MIN_VALUE);
      frostWalkerFallback = (0 >>> 149 | 0 << -149) & ~0;
      defaultDepthLevel = 0 >>> 49 | 0 << -49;
      amplifierOffset = 262144 >>> 178 | 262144 << -178;
      defaultEffectLevel = Integer.reverse(0);
   }

   /**
    * A null stack returns nullStackLevel instead of throwing, so callers can pass an empty armor
    * or hand slot directly.
    */
   public static int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
      if (disabled) {
         return 593417687;
      }

      if (stack == null) {
         return nullStackLevel;
      }

      return stack.getEnchantmentLevel(enchantment);
   }

   /**
    * Counts how many subtract-then-scale updates it takes before the value drops to distanceLimit
    * or below, or before the step cap is passed.
    */
   public static int countDecaySteps(double value) {
      if (disabled) {
         return 1876255298;
      }

      if (stateCode >= 1 && stateCode <= 11) {
         // a state code in this range never returns
         while (true) {
         }
      }

      // Negative input counts the same as positive, and the double is narrowed to float before any
      // arithmetic.
      float remaining = Math.abs((float) value);
      int steps = iterationStart;

      while (true) {
         remaining = (remaining - stepOffset) * decayFactor;
         // steps is compared before it is incremented, so the returned count is one past the last
         // compared value. For example, if the first update already leaves remaining at or below
         // distanceLimit, the result is iterationStart + 1.
         if (steps++ <= maxIterations && remaining > distanceLimit) {
            continue;
         }

         return steps;
      }
   }

   public static int getDepthStriderLevel(Player player) {
      if (disabled) {
         return 1209225350;
      }

      if (stateCode >= 1 && stateCode <= 6) {
         // a state code in this range never returns
         while (true) {
         }
      }

      // getBoots may return null, and hasEnchantment accepts a null stack.
      ItemStack boots = player.getInventory().getBoots();
      if (hasEnchantment(boots, Enchantment.DEPTH_STRIDER)) {
         // Relies on hasEnchantment having found a map entry, because the map value is unboxed to
         // int here.
         int level = boots.getEnchantments().get(Enchantment.DEPTH_STRIDER);
         return level;
      }

      return defaultDepthLevel;
   }

   public static ItemStack getHeldItem(Player player) {
      if (disabled) {
         return null;
      }

      // Legacy servers have a single hand slot, so getItemInHand is used there and the main hand
      // is used otherwise.
      if (ServerState.isLegacy()) {
         return player.getItemInHand();
      }

      return player.getInventory().getItemInMainHand();
   }

   public static boolean hasEnchantment(ItemStack stack, Enchantment enchantment) {
      if (disabled) {
         return true;
      }

      // Any level counts as present, because only the presence of the map entry is checked.
      if (stack != null && stack.getEnchantments().get(enchantment) != null) {
         return depthStriderFlag != 0;
      }

      if (stateCode >= 1 && stateCode <= 7) {
         // a state code in this range never returns
         while (true) {
         }
      }

      return enchantmentFallback != 0;
   }

   public static boolean hasArmorMaterial(Player player, String material) {
      if (disabled) {
         return true;
      }

      // The flag is read once before the loop, so every pass sees the same value.
      boolean throwAfterStep = unusedFlag;
      ItemStack[] armorContents = player.getInventory().getArmorContents();
      if (armorContents.length == 0) {
         return emptyArmorResult != 0;
      }

      if (stateCode >= 1 && stateCode <= 21) {
         // a state code in this range never returns
         while (true) {
         }
      }

      int length = armorContents.length;
      int index = armorIndex;
      while (index < length) {
         ItemStack stack = armorContents[index];
         // Null slots are skipped. The match is a substring test on the material's enum name, so
         // an argument such as "LEATHER" matches LEATHER_BOOTS.
         if (stack != null && stack.getType().toString().contains(material)) {
            return armorMatchFlag != 0;
         }

         index++;
         if (throwAfterStep) {
            throw null;
         }
      }

      return armorFallback != 0;
   }

   public static boolean hasFrostWalker(Player player) {
      if (disabled) {
         return true;
      }

      // isLegacy is tested first, so the boots lookup is skipped entirely on legacy servers.
      if (!ServerState.isLegacy() && hasEnchantment(player.getInventory().getBoots(), Enchantment.FROST_WALKER)) {
         return frostWalkerEnabled != 0;
      }

      return frostWalkerFallback != 0;
   }

   public static boolean isChestplateProtected(Player player) {
      if (disabled) {
         return true;
      }

      ItemStack chestplate = player.getInventory().getChestplate();
      // An empty chest slot, or a server without elytra support, falls straight through to
      // chestplateFallback.
      if (ServerState.isModern() && chestplate != null) {
         if (stateCode >= 1 && stateCode <= 11) {
            // a state code in this range never returns
            while (true) {
            }
         }

         // Only the hash codes are compared, so any name with an equal hash code also matches.
         if (chestplateHash == chestplate.getType().toString().hashCode()) {
            return chestplateFlag != 0;
         }
      }

      return chestplateFallback != 0;
   }

   public static boolean isHoldingTrident(Player player) {
      if (disabled) {
         return false;
      }

      ItemStack stack = getHeldItem(player);
      // The legacy test short-circuits first, so the TRIDENT comparison only runs on newer
      // servers. A null hand also falls through to tridentEnabled.
      if (!ServerState.isLegacy() && stack != null && stack.getType() == Material.TRIDENT) {
         return tridentFlag != 0;
      }

      return tridentEnabled != 0;
   }

   public static int getEffectAmplifier(Player player, PotionEffectType type) {
      if (disabled) {
         return 98965813;
      }

      String name = type.getName();
      Iterator<PotionEffect> iterator = player.getActivePotionEffects().iterator();

      // The effect iterator has already been created when this check runs.
      if (stateCode >= 1 && stateCode <= 12) {
         // a state code in this range never returns
         while (true) {
         }
      }

      while (iterator.hasNext()) {
         PotionEffect effect = iterator.next();
         String effectName = effect.getType().getName();
         // Names are matched by hash code only. The first matching active effect wins, and its
         // amplifier is shifted by amplifierOffset.
         if (name.hashCode() == effectName.hashCode()) {
            return effect.getAmplifier() + amplifierOffset;
         }
      }

      return defaultEffectLevel;
   }

   /**
    * The private constructor blocks instantiation and applies the same stall check as the other
    * methods.
    */
   private EnchantUtil() {
      if (stateCode >= 1 && stateCode <= 3) {
         // a state code in this range never returns
         while (true) {
         }
      }
   }

   /**
    * The most a sprinting player covers horizontally in one tick on the ground (002 calls this
    * PlayerItems.horizontalSpeed): 0.2873 at the default walk speed, 20% more per Speed level.
    */
   public static double horizontalSpeed(CheckContext context) {
      Player player = context.getPlayer();
      float walkSpeed = player == null ? 0.2F : Math.max(0.2F, player.getWalkSpeed());
      int speedLevel = context.getMovementTracker().getState().getSpeedAmplifier(1500L);
      return 0.2873D * (walkSpeed / 0.2F) * (1.0D + 0.2D * speedLevel);
   }
}
