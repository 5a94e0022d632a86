/*
 * Computes a block-break figure, returned as a long, for a player breaking a block. It starts from
 * a per-material hardness table, then takes into account the held tool, its DIG_SPEED enchantment
 * and the player's FAST_DIGGING and SLOW_DIGGING effects. The static initializer does all setup in
 * a fixed order: it assigns the tuning numbers, the category table and the string-slot positions,
 * then has buildStrings fill the strings array, and only after that builds blockHardness.
 * blockHardness comes either from the server's Material data or from a fixed table whose keys are
 * read through strings. calculateBreakTicks looks the block up in blockHardness and scales the
 * hardness by one of two multipliers. It takes a base speed from itemCategory, adjusts that speed
 * for the enchantment and effects, and divides; itemCategory maps the tool's type name through
 * strings and a hash-code switch, so it also depends on the string table being built first.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import unnamed.UnnamedException;

/**
 * Final with a private constructor, so it is used only through its static methods and static
 * state.
 */
public final class BlockBreakSpeed {
    private static int amberState;
    private static int birchState;
    private static int cedarState;
    private static int deltaState;
    private static int emberState;
    private static int frostState;
    private static int groveState;
    private static int harborState;
    private static int irisState;
    private static int jadeState;
    private static int kestrelState;
    private static int lunarState;
    private static int mapleState;
    private static int nectarState;
    private static float amberRatio;
    private static int onyxState;
    private static int pebbleState;
    private static int quartzState;
    private static float birchRatio;
    private static int ravenState;
    private static int sableState;
    private static int timberState;
    private static int umberState;
    private static int velvetState;
    private static int willowState;
    private static int xenonState;
    private static int yarrowState;
    private static int zephyrState;
    private static int amberStep;
    private static int birchStep;
    private static int cedarStep;
    private static int deltaStep;
    private static int emberStep;
    private static int frostStep;
    private static int groveStep;
    private static int harborStep;
    private static float cedarRatio;
    private static int irisStep;
    private static int jadeStep;
    private static int kestrelStep;
    private static float deltaRatio;
    private static int lunarStep;
    private static int mapleStep;
    private static int nectarStep;
    private static int onyxStep;
    private static int pebbleStep;
    private static int quartzStep;
    private static int ravenStep;
    private static int sableStep;
    private static int timberStep;
    private static float emberRatio;
    private static int umberStep;
    private static float frostRatio;
    private static int velvetStep;
    private static int willowStep;
    private static int xenonStep;
    private static float groveRatio;
    private static int yarrowStep;
    private static float harborRatio;
    private static int zephyrStep;
    private static int amberIndex;
    private static int birchIndex;
    private static int cedarIndex;
    private static int deltaIndex;
    private static float irisRatio;
    private static float jadeRatio;
    private static int emberIndex;
    private static int frostIndex;
    private static int groveIndex;
    private static int harborIndex;
    private static float kestrelRatio;
    private static int irisIndex;
    private static int jadeIndex;
    private static int kestrelIndex;
    private static int lunarIndex;
    private static int mapleIndex;
    private static int nectarIndex;
    private static int onyxIndex;
    private static int pebbleIndex;
    private static int quartzIndex;
    private static float lunarRatio;
    private static int ravenIndex;
    private static int sableIndex;
    private static int timberIndex;
    private static float mapleRatio;
    private static int umberIndex;
    private static int velvetIndex;
    private static int willowIndex;
    private static int xenonIndex;
    private static float nectarRatio;
    private static int yarrowIndex;
    private static int zephyrIndex;
    private static int amberMark;
    private static int birchMark;
    private static int cedarMark;
    private static int deltaMark;
    private static int emberMark;
    private static int frostMark;
    private static float onyxRatio;
    private static float pebbleRatio;
    private static float quartzRatio;
    private static int groveMark;
    private static int harborMark;
    private static int irisMark;
    private static int jadeMark;
    private static int kestrelMark;
    private static int lunarMark;
    private static int mapleMark;
    private static int nectarMark;
    private static int onyxMark;
    private static int pebbleMark;
    private static int quartzMark;
    private static int ravenMark;
    private static int sableMark;
    private static float ravenRatio;
    private static int timberMark;
    private static float sableRatio;
    private static int umberMark;
    private static int velvetMark;
    private static int willowMark;
    private static float timberRatio;
    private static int xenonMark;
    private static int yarrowMark;
    private static float umberRatio;
    private static int zephyrMark;
    private static int amberCount;
    private static int birchCount;
    private static int cedarCount;
    private static int deltaCount;
    private static int emberCount;
    private static int frostCount;
    private static float velvetRatio;
    private static int groveCount;
    private static int harborCount;
    private static int irisCount;
    private static int jadeCount;
    private static int kestrelCount;
    private static int lunarCount;
    private static int mapleCount;
    private static int nectarCount;
    private static int onyxCount;
    private static int pebbleCount;
    private static int quartzCount;
    private static int ravenCount;
    private static int sableCount;
    private static int timberCount;
    private static float willowRatio;
    private static int umberCount;
    private static int velvetCount;
    private static int willowCount;
    private static int xenonCount;
    private static float xenonRatio;
    private static int yarrowCount;
    private static float yarrowRatio;
    private static int zephyrCount;
    private static int amberLevel;
    private static float zephyrRatio;
    private static int birchLevel;
    private static int cedarLevel;
    private static float amberWeight;
    private static int deltaLevel;
    private static int emberLevel;
    private static int frostLevel;
    private static int groveLevel;
    private static int harborLevel;
    private static int irisLevel;
    private static int jadeLevel;
    private static float birchWeight;
    private static int kestrelLevel;
    private static int lunarLevel;
    private static int mapleLevel;
    private static float cedarWeight;
    private static int nectarLevel;
    private static int onyxLevel;
    private static int pebbleLevel;
    private static int quartzLevel;
    private static int ravenLevel;
    private static int sableLevel;
    private static int timberLevel;
    private static int umberLevel;
    private static int velvetLevel;
    private static int willowLevel;
    private static int xenonLevel;
    private static double amberMeasure;
    private static int yarrowLevel;
    private static float deltaWeight;
    private static float emberWeight;
    private static int zephyrLevel;
    private static int amberPhase;
    private static int birchPhase;
    private static int cedarPhase;
    private static int deltaPhase;
    private static int emberPhase;
    private static int frostPhase;
    private static int grovePhase;
    private static int harborPhase;
    private static int irisPhase;
    private static int jadePhase;
    private static int kestrelPhase;
    private static int lunarPhase;
    private static int maplePhase;
    private static int nectarPhase;
    private static int onyxPhase;
    private static int pebblePhase;
    private static int quartzPhase;
    private static int ravenPhase;
    private static float frostWeight;
    private static int sablePhase;
    private static int timberPhase;
    private static int umberPhase;
    private static int velvetPhase;
    private static float groveWeight;
    private static float harborWeight;
    private static int willowPhase;
    private static int xenonPhase;
    private static int yarrowPhase;
    private static float irisWeight;
    private static int zephyrPhase;
    private static int amberToken;
    private static float jadeWeight;
    private static int birchToken;
    private static int cedarToken;
    private static int deltaToken;
    private static int emberToken;
    private static int frostToken;
    private static int groveToken;
    private static int harborToken;
    private static int irisToken;
    private static int jadeToken;
    private static int kestrelToken;
    private static int lunarToken;
    private static int mapleToken;
    private static int nectarToken;
    private static int onyxToken;
    private static int pebbleToken;
    private static int quartzToken;
    private static int ravenToken;
    private static int sableToken;
    private static int timberToken;
    private static int umberToken;
    private static int velvetToken;
    private static int willowToken;
    private static float kestrelWeight;
    private static int xenonToken;
    private static int yarrowToken;
    private static int zephyrToken;
    private static int amberOffset;
    private static int birchOffset;
    private static int cedarOffset;
    private static int deltaOffset;
    private static float lunarWeight;
    private static int emberOffset;
    private static int frostOffset;
    private static int groveOffset;
    private static int harborOffset;
    private static int irisOffset;
    private static int jadeOffset;
    private static int kestrelOffset;
    private static int lunarOffset;
    private static int mapleOffset;
    private static int nectarOffset;
    private static int onyxOffset;
    private static int pebbleOffset;
    private static int quartzOffset;
    private static int ravenOffset;
    private static int sableOffset;
    private static float mapleWeight;
    private static int timberOffset;
    private static int umberOffset;
    private static int velvetOffset;
    private static int willowOffset;
    private static int xenonOffset;
    private static int yarrowOffset;
    private static int zephyrOffset;
    private static float nectarWeight;
    private static int amberSlot;
    private static int birchSlot;
    private static int cedarSlot;
    private static int deltaSlot;
    private static float onyxWeight;
    private static int emberSlot;
    private static int frostSlot;
    private static int groveSlot;
    private static int harborSlot;
    private static float pebbleWeight;
    private static int irisSlot;
    private static int jadeSlot;
    private static int kestrelSlot;
    private static int lunarSlot;
    private static int mapleSlot;
    private static int nectarSlot;
    private static int onyxSlot;
    private static int pebbleSlot;
    private static int quartzSlot;
    private static int ravenSlot;
    private static int sableSlot;
    private static int timberSlot;
    private static int umberSlot;
    private static int velvetSlot;
    private static float quartzWeight;
    private static int willowSlot;
    private static int xenonSlot;
    private static int yarrowSlot;
    private static int zephyrSlot;
    private static int amberKey;
    private static int birchKey;
    private static int cedarKey;
    private static int deltaKey;
    private static int emberKey;
    private static float ravenWeight;
    private static int frostKey;
    private static int groveKey;
    private static int harborKey;
    private static int irisKey;
    private static int jadeKey;
    private static int kestrelKey;
    private static int lunarKey;
    private static int mapleKey;
    private static int nectarKey;
    private static float sableWeight;
    private static float timberWeight;
    private static int onyxKey;
    private static int pebbleKey;
    private static int quartzKey;
    private static int ravenKey;
    private static String[] stringPool;
    private static float umberWeight;
    private static int sableKey;
    private static int timberKey;
    private static int umberKey;
    private static int velvetKey;
    private static int willowKey;
    private static int xenonKey;
    private static double birchMeasure;
    private static int yarrowKey;
    private static int zephyrKey;
    private static float velvetWeight;
    private static int amberGate;
    private static float willowWeight;
    private static int birchGate;
    private static float xenonWeight;
    private static int cedarGate;
    private static int deltaGate;
    private static int emberGate;
    private static int frostGate;
    private static int groveGate;
    private static int harborGate;
    private static int irisGate;
    private static int jadeGate;
    private static int kestrelGate;
    private static int lunarGate;
    private static int mapleGate;
    private static int nectarGate;
    private static int onyxGate;
    private static int pebbleGate;
    private static int quartzGate;
    private static int ravenGate;
    private static int sableGate;
    private static int timberGate;
    private static int umberGate;
    private static float yarrowWeight;
    private static int velvetGate;
    private static int willowGate;
    private static int xenonGate;
    private static final Map valueCache;
    private static int yarrowGate;
    private static int zephyrGate;
    private static int amberSeed;
    private static float zephyrWeight;
    private static int birchSeed;
    private static int cedarSeed;
    private static int deltaSeed;
    private static int emberSeed;
    private static int frostSeed;
    private static int groveSeed;
    private static float amberFactor;
    private static int harborSeed;
    public static boolean flagDefault;
    private static int irisSeed;
    private static int jadeSeed;
    private static int kestrelSeed;
    private static int lunarSeed;
    private static int mapleSeed;
    private static int nectarSeed;
    private static int onyxSeed;
    private static int pebbleSeed;
    private static int quartzSeed;
    private static int ravenSeed;
    private static float birchFactor;
    private static int sableSeed;
    private static int timberSeed;
    private static int umberSeed;
    private static float cedarFactor;
    private static int velvetSeed;
    private static float deltaFactor;
    private static float emberFactor;
    private static int willowSeed;
    private static float frostFactor;
    private static int xenonSeed;
    private static int yarrowSeed;
    private static int zephyrSeed;
    private static int amberShift;
    private static int birchShift;
    private static int cedarShift;
    private static float groveFactor;
    private static int deltaShift;
    private static int emberShift;
    private static int frostShift;
    private static int groveShift;
    private static int harborShift;
    private static int irisShift;
    private static int jadeShift;
    private static int kestrelShift;
    private static int lunarShift;
    private static int mapleShift;
    private static int nectarShift;
    private static int onyxShift;
    private static int pebbleShift;
    private static int quartzShift;
    private static int ravenShift;
    private static int sableShift;
    private static float harborFactor;
    private static double cedarMeasure;
    private static int timberShift;
    private static float irisFactor;
    private static int umberShift;
    private static int velvetShift;
    private static int willowShift;
    private static int xenonShift;
    private static float jadeFactor;
    private static int yarrowShift;
    private static int zephyrShift;
    private static int amberLimit;
    private static int birchLimit;
    private static float kestrelFactor;
    private static int cedarLimit;
    private static int deltaLimit;
    private static int emberLimit;
    private static int frostLimit;
    private static int groveLimit;
    private static int harborLimit;
    private static int irisLimit;
    private static int jadeLimit;
    private static int kestrelLimit;
    private static int lunarLimit;
    private static int mapleLimit;
    private static int nectarLimit;
    private static int onyxLimit;
    private static int pebbleLimit;
    private static int quartzLimit;
    private static int ravenLimit;
    private static int sableLimit;
    private static int timberLimit;
    private static int umberLimit;
    private static int velvetLimit;
    private static int willowLimit;
    private static float lunarFactor;
    private static int xenonLimit;
    private static int yarrowLimit;
    private static float mapleFactor;
    private static int zephyrLimit;
    private static int amberStage;
    private static int birchStage;
    private static int cedarStage;
    private static int deltaStage;
    private static int emberStage;
    private static float nectarFactor;
    private static int frostStage;
    private static int groveStage;
    private static int harborStage;
    private static float onyxFactor;
    private static int irisStage;
    private static int jadeStage;
    private static int kestrelStage;
    private static int lunarStage;
    private static int mapleStage;
    private static int nectarStage;
    private static int onyxStage;
    private static int pebbleStage;
    private static int quartzStage;
    private static int ravenStage;
    private static int sableStage;
    private static int timberStage;
    private static int umberStage;
    private static int velvetStage;
    private static float pebbleFactor;
    private static int willowStage;
    private static int xenonStage;
    private static float quartzFactor;
    private static float ravenFactor;
    private static int yarrowStage;
    private static int zephyrStage;
    private static int amberCursor;
    private static int birchCursor;
    private static int cedarCursor;
    private static int deltaCursor;
    private static int emberCursor;
    private static int frostCursor;
    private static int groveCursor;
    private static int harborCursor;
    private static float sableFactor;
    private static int irisCursor;
    private static int jadeCursor;
    private static int kestrelCursor;
    private static int lunarCursor;
    private static int mapleCursor;
    private static int nectarCursor;
    private static int onyxCursor;
    private static int pebbleCursor;
    private static int quartzCursor;
    private static int ravenCursor;
    private static int sableCursor;
    private static double deltaMeasure;
    private static int timberCursor;
    private static int umberCursor;
    private static int velvetCursor;
    private static int willowCursor;
    private static int xenonCursor;
    private static int yarrowCursor;
    private static int zephyrCursor;
    private static int amberTally;
    private static int birchTally;
    private static int cedarTally;
    private static int deltaTally;
    private static int emberTally;
    private static int frostTally;
    private static int groveTally;
    private static int harborTally;
    private static int irisTally;
    private static int jadeTally;
    private static int kestrelTally;
    private static int lunarTally;
    private static int mapleTally;
    private static float timberFactor;
    private static int nectarTally;
    private static float umberFactor;
    private static int onyxTally;
    private static float velvetFactor;
    private static int pebbleTally;
    private static int quartzTally;
    private static float willowFactor;
    private static int ravenTally;
    private static float xenonFactor;
    private static int sableTally;
    private static int timberTally;
    private static int umberTally;
    private static int velvetTally;
    private static float yarrowFactor;
    private static int willowTally;
    private static float zephyrFactor;
    private static int xenonTally;
    private static int yarrowTally;
    private static int zephyrTally;
    private static int amberCode;
    private static int birchCode;
    private static int cedarCode;
    private static int deltaCode;
    private static float amberScale;
    private static int emberCode;
    private static int frostCode;
    private static float birchScale;
    private static int groveCode;
    private static int harborCode;
    private static int irisCode;
    private static int jadeCode;
    private static int kestrelCode;
    private static int lunarCode;
    private static int mapleCode;
    private static int nectarCode;
    private static int onyxCode;
    private static int pebbleCode;
    private static int quartzCode;
    private static float cedarScale;
    private static int ravenCode;
    private static int sableCode;
    private static int timberCode;
    private static int umberCode;
    private static int velvetCode;
    private static int willowCode;
    private static int xenonCode;
    private static int yarrowCode;
    public static int mode;
    private static float deltaScale;
    private static int zephyrCode;
    private static int amberBranch;
    private static int birchBranch;
    private static int cedarBranch;
    private static int deltaBranch;
    private static int emberBranch;
    private static int frostBranch;
    private static int groveBranch;
    private static int harborBranch;
    private static float emberScale;
    private static int irisBranch;
    private static int jadeBranch;
    private static int kestrelBranch;
    private static int lunarBranch;
    private static int mapleBranch;
    private static int nectarBranch;
    private static float frostScale;
    private static int onyxBranch;
    private static float groveScale;
    private static int pebbleBranch;
    private static int quartzBranch;
    private static int ravenBranch;
    private static int sableBranch;
    private static int timberBranch;
    private static float harborScale;
    private static float irisScale;
    private static int umberBranch;
    private static int velvetBranch;
    private static int willowBranch;
    private static int xenonBranch;
    private static int yarrowBranch;
    private static int zephyrBranch;
    private static int amberMask;
    private static float jadeScale;
    private static int birchMask;
    private static int cedarMask;
    private static int deltaMask;
    private static int emberMask;
    private static int frostMask;
    private static int groveMask;
    private static int harborMask;
    private static int irisMask;
    public static boolean flagLock;
    private static int jadeMask;
    private static int kestrelMask;
    private static int lunarMask;
    private static int mapleMask;
    private static int nectarMask;
    private static int onyxMask;
    private static int pebbleMask;
    private static int quartzMask;
    private static int ravenMask;
    private static int sableMask;
    private static float kestrelScale;
    private static float lunarScale;
    private static int timberMask;
    private static int umberMask;
    private static int velvetMask;
    private static int willowMask;
    private static int xenonMask;
    private static int yarrowMask;
    private static int zephyrMask;
    private static int amberBias;
    private static int birchBias;
    private static int cedarBias;
    private static int deltaBias;
    private static double emberMeasure;
    private static int emberBias;
    private static int frostBias;
    private static int groveBias;
    private static int harborBias;
    private static int irisBias;
    private static int jadeBias;
    private static int kestrelBias;
    private static int lunarBias;
    private static int mapleBias;
    private static int nectarBias;
    private static int onyxBias;

    /**
     * Chosen as limit when the block yields drops for the held tool. calculateBreakTicks only
     * tests limit against zero, so this field matters only as zero or non-zero: non-zero picks
     * multi, zero picks fallbackMulti.
     */
    private static int dropsmode;
    /**
     * Added to the square of the tool's DIG_SPEED level before the sum joins the base speed; with
     * level 3 the bonus is 9 plus this value.
     */
    private static int efficiency_mod;
    /**
     * Hardness multiplier used when limit is zero, whether that limit came from dropsmode or from
     * bonusWithoutDrops.
     */
    private static double fallbackMulti;
    /**
     * Base that SLOW_DIGGING raises to the effect amplifier. Speed is divided by the result, so
     * amplifier 0 divides by 1 and each further level divides by this base once more. It is an
     * int, widened to double by Math.pow.
     */
    private static int slowDig_mod;
    /**
     * Per-amplifier step of the FAST_DIGGING factor 1 + haste_mod × amplifier; an amplifier of 0
     * leaves speed as it is.
     */
    private static double haste_mod;
    /**
     * Maps a material name to its hardness as a Float and is filled once by the static
     * initializer. calculateBreakTicks treats a name missing from it as a block it does not rate.
     * The map is a raw type, so the (Float) cast on read relies on every put storing a float,
     * which each put in the initializer does.
     */
    private static Map blockHardness;
    public static boolean poisoned;
    /**
     * Final scale applied to hardness × multiplier ÷ speed before the result is truncated to long.
     */
    private static double totalMod;
    /**
     * The limit used when the block yields no drops for the held tool; like dropsmode it is only
     * ever compared with zero.
     */
    private static int bonusWithoutDrops;
    public static int modetorealize;
    public static boolean disabled;
    /**
     * Hardness multiplier used when limit is non-zero.
     */
    private static double multi;

    /**
     * Array generator handed to Stream.toArray in the static initializer. The stream asks it for
     * an array of the length it needs and then fills it, which yields a typed Material[] rather
     * than an Object[].
     */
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

    /**
     * For a block whose type name is in blockHardness, returns (long)(hardness × multiplier ÷
     * speed × totalMod); for other blocks the branch ends in 0L. The multiplier is multi or
     * fallbackMulti, chosen by whether the block drops anything with the held tool. Speed starts
     * at itemCategory(tool), gains the DIG_SPEED bonus, is multiplied for FAST_DIGGING and divided
     * for SLOW_DIGGING. Example: hardness 3.0, multiplier 1.5 and speed 4.5 give (long)(1.0 ×
     * totalMod).
     */
    public static long calculateBreakTicks(final Block block, final Player player) {
        try {
            if (disabled) {
                // value handed out while the calculation is switched off
                return 2633707732336216940L;
            }
            // The lookup key is the string form of the block type. The non-legacy table uses
            // Material.toString() for its keys, so the two match directly; a legacy-table key
            // matches only if its strings entry equals this form exactly.
            final String displayNameWithoutSpaces = block.getType().toString();
            // containsKey guards the unboxing below. get on a missing key would return null, and
            // unboxing that null as a Float would throw NullPointerException.
            if (BlockBreakSpeed.blockHardness.containsKey(displayNameWithoutSpaces)) {
                // One held item feeds the drop test, the category lookup and both enchantment
                // calls, so all of them describe the same tool.
                final ItemStack tool = EnchantUtil.getHeldItem(player);
                // A block counts as yielding drops when getDrops for this tool returns a non-empty
                // collection; that alone decides whether limit comes from dropsmode or from
                // bonusWithoutDrops.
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

                // The Float is unboxed and widened to double. Every value put into blockHardness
                // is a float, so the cast holds for any key that passed containsKey.
                double dmg = (Float) BlockBreakSpeed.blockHardness.get(displayNameWithoutSpaces);

                // Only zero versus non-zero matters here. For example, a block that drops
                // something, with dropsmode non-zero, uses multi; the same block with dropsmode
                // zero uses fallbackMulti.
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

                // dmg now holds hardness × chosen multiplier, the numerator of the final division;
                // with hardness 2.0 and multiplier 1.5 it is 3.0.
                dmg *= multiplier;

                // The category number from itemCategory is used directly as the base speed. If it
                // is 0 and no DIG_SPEED bonus follows, speed stays 0 and dmg ÷ 0 gives Infinity,
                // or NaN when dmg is 0; the long cast turns Infinity into Long.MAX_VALUE and NaN
                // into 0.
                final int type = itemCategory(tool);
                double speed = type;
                // The DIG_SPEED check comes before reading the level, so a tool without the
                // enchantment adds nothing to speed.
                if (tool.containsEnchantment(Enchantment.DIG_SPEED)) {
                    int enchlvl = tool.getEnchantmentLevel(Enchantment.DIG_SPEED);
                    // level × level + efficiency_mod is int arithmetic, then cast to float and
                    // widened when added to the double speed. Example: level 2 on a base speed of
                    // 8 gives 8 + 4 + efficiency_mod.
                    speed += (float) (enchlvl * enchlvl + BlockBreakSpeed.efficiency_mod);
                }

                // Applied after the DIG_SPEED bonus, so the FAST_DIGGING factor scales that bonus
                // too. With amplifier 1 and haste_mod h, a speed of 10 becomes 10 × (1 + h).
                if (player.hasPotionEffect(PotionEffectType.FAST_DIGGING)) {
                    speed *= 1.0 + BlockBreakSpeed.haste_mod * EnchantUtil.getEffectAmplifier(player, PotionEffectType.FAST_DIGGING);
                }

                // Divides by slowDig_mod raised to the amplifier; amplifier 2 divides by
                // slowDig_mod², and amplifier 0 divides by 1.
                if (player.hasPotionEffect(PotionEffectType.SLOW_DIGGING)) {
                    speed /= Math.pow(BlockBreakSpeed.slowDig_mod, EnchantUtil.getEffectAmplifier(player, PotionEffectType.SLOW_DIGGING));
                }

                // The long cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2;
                // results beyond the long range saturate at Long.MAX_VALUE or Long.MIN_VALUE.
                return (long) (dmg / speed * BlockBreakSpeed.totalMod);
            } else {
                if (modetorealize >= 1 && modetorealize <= 10) {
                    // these states never leave their loop
                    while (true) {
                    }
                }
                return 0L;
            }
        } catch (Throwable undeclared) {
            // Catching Throwable and passing it to rethrow lets the method declare no checked
            // exceptions while still surfacing everything thrown inside it. Errors and runtime
            // exceptions leave unchanged; any checked exception leaves wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * No instance is ever made; every field and method of the class is static.
     */
    private BlockBreakSpeed() {
    }

    /**
     * stringSlotN fields hold int positions used in pairs by buildStrings: one picks where a
     * string goes in the new array, the other is the second argument to
     * MicrometerMetricsTracker$h5.UL. All of them are assigned in the static initializer before
     * prepareStrings runs.
     */
    private static int stringSlot1;
    private static int stringSlot2;
    private static int stringSlot3;
    private static int stringSlot4;
    private static int stringSlot5;
    private static int stringSlot6;
    private static int stringSlot7;
    private static int stringSlot8;
    private static int stringSlot9;
    private static int stringSlot10;
    private static int stringSlot11;
    private static int stringSlot12;
    private static int stringSlot13;
    private static int stringSlot14;
    private static int stringSlot15;
    private static int stringSlot16;
    private static int stringSlot17;
    private static int stringSlot18;
    private static int stringSlot19;
    private static int stringSlot20;
    private static int stringSlot21;
    private static int stringSlot22;
    private static int stringSlot23;
    private static int stringSlot24;
    private static int stringSlot25;
    private static int stringSlot26;
    private static int stringSlot27;
    private static int stringSlot28;
    private static int stringSlot29;
    private static int stringSlot30;
    private static int stringSlot31;
    private static int stringSlot32;
    private static int stringSlot33;
    private static int stringSlot34;
    private static int stringSlot35;
    private static int stringSlot36;
    private static int stringSlot37;
    private static int stringSlot38;
    private static int stringSlot39;
    private static int stringSlot40;
    private static int stringSlot41;
    private static int stringSlot42;
    private static int stringSlot43;
    private static int stringSlot44;
    private static int stringSlot45;
    private static int stringSlot46;
    private static int stringSlot47;
    private static int stringSlot48;
    private static int stringSlot49;
    private static int stringSlot50;
    private static int stringSlot51;
    private static int stringSlot52;
    private static int stringSlot53;
    private static int stringSlot54;
    private static int stringSlot55;
    private static int stringSlot56;
    /**
     * Length of the array buildStrings creates. Every position written there, and every
     * hardnessKey, excludedKey and filter index later read from strings, must lie in 0 to keyCount
     * − 1, or the access throws ArrayIndexOutOfBoundsException.
     */
    private static int keyCount;
    private static int stringSlot57;
    private static int stringSlot58;
    private static int stringSlot59;
    private static int stringSlot60;
    private static int stringSlot61;
    private static int stringSlot62;
    private static int stringSlot63;
    private static int stringSlot64;
    private static int stringSlot65;
    private static int stringSlot66;
    private static int stringSlot67;
    private static int stringSlot68;
    private static int stringSlot69;
    private static int stringSlot70;
    private static int stringSlot71;
    private static int stringSlot72;
    private static int stringSlot73;
    private static int stringSlot74;
    private static int stringSlot75;
    private static int stringSlot76;
    private static int stringSlot77;
    private static int stringSlot78;
    private static int stringSlot79;
    private static int stringSlot80;
    private static int stringSlot81;
    private static int stringSlot82;
    private static int stringSlot83;
    private static int stringSlot84;
    private static int stringSlot85;
    private static int stringSlot86;
    private static int stringSlot87;
    private static int stringSlot88;
    private static int stringSlot89;
    private static int stringSlot90;
    private static int stringSlot91;
    private static int stringSlot92;
    private static int stringSlot93;
    private static int stringSlot94;
    private static int stringSlot95;
    private static int stringSlot96;
    private static int stringSlot97;
    private static int stringSlot98;
    private static int stringSlot99;
    private static int stringSlot100;
    private static int stringSlot101;
    private static int stringSlot102;
    private static int stringSlot103;
    private static int stringSlot104;
    private static int stringSlot105;
    private static int stringSlot106;
    private static int stringSlot107;
    private static int stringSlot108;
    private static int stringSlot109;
    private static int stringSlot110;
    private static int stringSlot111;
    private static int stringSlot112;
    private static int stringSlot113;
    private static int stringSlot114;
    private static int stringSlot115;
    private static int stringSlot116;
    private static int stringSlot117;
    private static int stringSlot118;
    private static int stringSlot119;
    private static int stringSlot120;
    private static int stringSlot121;
    private static int stringSlot122;
    private static int stringSlot123;
    private static int stringSlot124;
    private static int stringSlot125;
    private static int stringSlot126;
    private static int stringSlot127;
    private static int stringSlot128;
    private static int stringSlot129;
    private static int stringSlot130;
    private static int stringSlot131;
    private static int stringSlot132;
    private static int stringSlot133;
    private static int stringSlot134;
    private static int stringSlot135;
    private static int stringSlot136;
    private static int stringSlot137;
    private static int stringSlot138;
    private static int stringSlot139;
    private static int stringSlot140;
    private static int stringSlot141;
    private static int stringSlot142;
    private static int stringSlot143;
    private static int stringSlot144;
    private static int stringSlot145;
    private static int stringSlot146;
    private static int stringSlot147;
    private static int stringSlot148;
    private static int stringSlot149;
    private static int stringSlot150;
    private static int stringSlot151;
    private static int stringSlot152;
    private static int stringSlot153;
    private static int stringSlot154;
    private static int stringSlot155;
    /**
     * Lookup table, published by buildStrings only at its end and null until then. itemCategory
     * and the static initializer index into it, so both depend on buildStrings having finished;
     * any position the build never writes holds null.
     */
    private static String[] strings;
    private static int stringSlot156;
    private static int stringSlot157;
    private static int stringSlot158;
    private static int stringSlot159;
    private static int stringSlot160;
    private static int stringSlot161;
    private static int stringSlot162;
    private static int stringSlot163;
    private static int stringSlot164;
    private static int stringSlot165;
    private static int stringSlot166;
    private static int stringSlot167;
    private static int stringSlot168;
    private static int stringSlot169;
    private static int stringSlot170;
    private static int stringSlot171;
    private static int stringSlot172;
    private static int stringSlot173;
    private static int stringSlot174;
    private static int stringSlot175;
    private static int stringSlot176;
    private static int stringSlot177;
    private static int stringSlot178;
    private static int stringSlot179;
    private static int stringSlot180;
    private static int stringSlot181;
    private static int stringSlot182;
    private static int stringSlot183;
    public static boolean enabled;
    private static int stringSlot184;
    private static int stringSlot185;
    private static int stringSlot186;
    private static int stringSlot187;
    private static int stringSlot188;
    private static int stringSlot189;
    private static int stringSlot190;
    private static int stringSlot191;
    private static int stringSlot192;

    // Builds the table of lookup strings.
    private static void buildStrings() throws UnnamedException {
        // bailOutFlag is read once into a local, and every later test in this method uses that
        // copy, so a change to the field during the call has no effect here. When the copy is set,
        // the method returns at once and strings stays unset.
        boolean bailOutFlag = BlockBreakSpeed.bailOutFlag;
        try {
            if (false) {
                throw (UnnamedException) null;
            }
            if (bailOutFlag) {
                return;
            }
        } catch (UnnamedException ex) {
            // report() runs before the same exception object is rethrown, so prepareStrings still
            // receives the original and can wrap it.
            ex.report();
            throw ex;
        }
        // mode is read once; the copy alone drives the choice below.
        int currentMode = mode;
        if (!bailOutFlag) {
            boolean wasEnabled = enabled;
            try {
                if (false) {
                    throw (UnnamedException) null;
                }
                if (bailOutFlag || bailOutFlag) {
                    return;
                }
            } catch (UnnamedException ex) {
                ex.report();
                throw ex;
            }
            checkMode: {
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    // A mode of 0 leaves checkMode at once and lands on the build block that
                    // follows the labelled block, so it is the path on which strings gets filled.
                    if (currentMode == 0) {
                        break checkMode;
                    }
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                if (!bailOutFlag && !bailOutFlag) {
                    pickMode: {
                        switch (currentMode) {
                            case 0:
                                while (!bailOutFlag) {
                                    int step = 2;
                                    if (bailOutFlag) {
                                        return;
                                    }
                                }
                                return;
                            case 1:
                                break pickMode;
                            case 2:
                                try {
                                    if (false) {
                                        throw (UnnamedException) null;
                                    }
                                    if (bailOutFlag) {
                                        return;
                                    }
                                } catch (UnnamedException ex) {
                                    ex.report();
                                    throw ex;
                                }
                                try {
                                    if (false) {
                                        throw (UnnamedException) null;
                                    }
                                    int step = 0;
                                } catch (UnnamedException ex) {
                                    ex.report();
                                    throw ex;
                                }
                                if (!bailOutFlag) {
                                    break;
                                }
                                return;
                            case 3:
                                break;
                            default:
                                break checkMode;
                        }
                        if (bailOutFlag) {
                            return;
                        }
                        int step = 2;
                        if (bailOutFlag) {
                            return;
                        }
                    }
                    while (!bailOutFlag) {
                        int step = 3;
                        try {
                            if (false) {
                                throw (UnnamedException) null;
                            }
                            if (!bailOutFlag) {
                                continue;
                            }
                            return;
                        } catch (UnnamedException ex) {
                            ex.report();
                            throw ex;
                        }
                    }
                }
                return;
            }
            // Table build. Each step produces one string with MicrometerMetricsTracker$h5.UL and
            // stores it at a slot position in a local array, which becomes visible through strings
            // only at the very end.
            if (!bailOutFlag) {
                int keyCount;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    // keyCount is read from the field, which the static initializer set before
                    // calling prepareStrings; read earlier, it would still be 0 and any store
                    // would fail.
                    keyCount = BlockBreakSpeed.keyCount;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                // Sized from keyCount. Positions are filled in an order unrelated to their
                // numbers, and a position written twice keeps the later string.
                String[] lookupStrings = new String[keyCount];
                int stringSlot193 = BlockBreakSpeed.stringSlot193;
                int stringSlot194 = BlockBreakSpeed.stringSlot194;
                String text193;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    // This is the pattern repeated throughout: one stringSlot field is UL's second
                    // argument, and the returned String goes into lookupStrings at the position
                    // named by another. What UL returns is decided outside this class.
                    text193 = MicrometerMetricsTracker$h5.UL("", stringSlot194);
                } catch (UnnamedException ex) {
                    // A failure from UL inside one of these try blocks is reported and then
                    // rethrown unchanged; the build stops there and strings is never assigned.
                    ex.report();
                    throw ex;
                }
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot193] = text193;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                // Some pairs read the slot fields straight from the class rather than through
                // locals. The values are the same, because nothing in this method writes those
                // fields.
                lookupStrings[stringSlot195] = MicrometerMetricsTracker$h5.UL("", stringSlot47);
                int stringSlot196 = BlockBreakSpeed.stringSlot196;
                int stringSlot197;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot197 = BlockBreakSpeed.stringSlot197;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot196] = MicrometerMetricsTracker$h5.UL("", stringSlot197);
                // A field's role comes from where it is read, not from its number. stringSlot3 is
                // a position here, while stringSlot47 above is a UL argument.
                lookupStrings[stringSlot3] = MicrometerMetricsTracker$h5.UL("", stringSlot198);
                int stringSlot199 = BlockBreakSpeed.stringSlot199;
                int stringSlot180 = BlockBreakSpeed.stringSlot180;
                String text199;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text199 = MicrometerMetricsTracker$h5.UL("", stringSlot180);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot199] = text199;
                int stringSlot186;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot186 = BlockBreakSpeed.stringSlot186;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                // The UL argument can be computed before the position is loaded or after it; order
                // does not matter, since each step reads only fields the initializer has already
                // set.
                String text186 = MicrometerMetricsTracker$h5.UL("", stringSlot26);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot186] = text186;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot200] = MicrometerMetricsTracker$h5.UL("", stringSlot144);
                int stringSlot131 = BlockBreakSpeed.stringSlot131;
                int stringSlot138;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot138 = BlockBreakSpeed.stringSlot138;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text131 = MicrometerMetricsTracker$h5.UL("", stringSlot138);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot131] = text131;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot201] = MicrometerMetricsTracker$h5.UL("", stringSlot76);
                int stringSlot202 = BlockBreakSpeed.stringSlot202;
                int stringSlot81;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot81 = BlockBreakSpeed.stringSlot81;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot202] = MicrometerMetricsTracker$h5.UL("", stringSlot81);
                lookupStrings[stringSlot23] = MicrometerMetricsTracker$h5.UL("", stringSlot203);
                int stringSlot204;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot204 = BlockBreakSpeed.stringSlot204;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot204] = MicrometerMetricsTracker$h5.UL("", stringSlot85);
                lookupStrings[stringSlot71] = MicrometerMetricsTracker$h5.UL("", stringSlot184);
                lookupStrings[stringSlot181] = MicrometerMetricsTracker$h5.UL("", stringSlot205);
                int stringSlot206 = BlockBreakSpeed.stringSlot206;
                int stringSlot48;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot48 = BlockBreakSpeed.stringSlot48;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text206;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text206 = MicrometerMetricsTracker$h5.UL("", stringSlot48);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot206] = text206;
                int stringSlot207;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot207 = BlockBreakSpeed.stringSlot207;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot34 = BlockBreakSpeed.stringSlot34;
                String text207;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text207 = MicrometerMetricsTracker$h5.UL("", stringSlot34);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot207] = text207;
                int stringSlot42;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot42 = BlockBreakSpeed.stringSlot42;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                // Positions and arguments are not paired by matching numbers; here stringSlot42
                // receives the result for stringSlot190.
                lookupStrings[stringSlot42] = MicrometerMetricsTracker$h5.UL("", stringSlot190);
                int stringSlot27 = BlockBreakSpeed.stringSlot27;
                String text27 = MicrometerMetricsTracker$h5.UL("", stringSlot208);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot27] = text27;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot95 = BlockBreakSpeed.stringSlot95;
                int stringSlot209 = BlockBreakSpeed.stringSlot209;
                String text95;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text95 = MicrometerMetricsTracker$h5.UL("", stringSlot209);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot95] = text95;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot110] = MicrometerMetricsTracker$h5.UL("", stringSlot210);
                int stringSlot211 = BlockBreakSpeed.stringSlot211;
                int stringSlot212;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot212 = BlockBreakSpeed.stringSlot212;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text211;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text211 = MicrometerMetricsTracker$h5.UL("", stringSlot212);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot211] = text211;
                lookupStrings[stringSlot130] = MicrometerMetricsTracker$h5.UL("", stringSlot122);
                lookupStrings[stringSlot213] = MicrometerMetricsTracker$h5.UL("", stringSlot214);
                int stringSlot215 = BlockBreakSpeed.stringSlot215;
                String text215 = MicrometerMetricsTracker$h5.UL("", stringSlot133);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot215] = text215;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot127 = BlockBreakSpeed.stringSlot127;
                int stringSlot83 = BlockBreakSpeed.stringSlot83;
                String text127;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text127 = MicrometerMetricsTracker$h5.UL("", stringSlot83);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot127] = text127;
                int stringSlot182;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot182 = BlockBreakSpeed.stringSlot182;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot182] = MicrometerMetricsTracker$h5.UL("", stringSlot59);
                lookupStrings[stringSlot216] = MicrometerMetricsTracker$h5.UL("", stringSlot94);
                int stringSlot217 = BlockBreakSpeed.stringSlot217;
                int stringSlot218;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot218 = BlockBreakSpeed.stringSlot218;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text217;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text217 = MicrometerMetricsTracker$h5.UL("", stringSlot218);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot217] = text217;
                int stringSlot219;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot219 = BlockBreakSpeed.stringSlot219;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot219] = MicrometerMetricsTracker$h5.UL("", stringSlot220);
                int stringSlot221 = BlockBreakSpeed.stringSlot221;
                int stringSlot222;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot222 = BlockBreakSpeed.stringSlot222;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text221 = MicrometerMetricsTracker$h5.UL("", stringSlot222);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot221] = text221;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot33 = BlockBreakSpeed.stringSlot33;
                int stringSlot223;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot223 = BlockBreakSpeed.stringSlot223;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot33] = MicrometerMetricsTracker$h5.UL("", stringSlot223);
                int stringSlot14;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot14 = BlockBreakSpeed.stringSlot14;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot145 = BlockBreakSpeed.stringSlot145;
                String text14;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text14 = MicrometerMetricsTracker$h5.UL("", stringSlot145);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot14] = text14;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot224;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot224 = BlockBreakSpeed.stringSlot224;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot67 = BlockBreakSpeed.stringSlot67;
                String text224;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text224 = MicrometerMetricsTracker$h5.UL("", stringSlot67);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot224] = text224;
                lookupStrings[stringSlot89] = MicrometerMetricsTracker$h5.UL("", stringSlot31);
                lookupStrings[stringSlot225] = MicrometerMetricsTracker$h5.UL("", stringSlot226);
                lookupStrings[stringSlot172] = MicrometerMetricsTracker$h5.UL("", stringSlot15);
                int stringSlot227;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot227 = BlockBreakSpeed.stringSlot227;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text227 = MicrometerMetricsTracker$h5.UL("", stringSlot178);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot227] = text227;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot167;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot167 = BlockBreakSpeed.stringSlot167;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot140 = BlockBreakSpeed.stringSlot140;
                String text167;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text167 = MicrometerMetricsTracker$h5.UL("", stringSlot140);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot167] = text167;
                int stringSlot45 = BlockBreakSpeed.stringSlot45;
                String text45 = MicrometerMetricsTracker$h5.UL("", stringSlot228);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot45] = text45;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot73] = MicrometerMetricsTracker$h5.UL("", stringSlot229);
                lookupStrings[stringSlot53] = MicrometerMetricsTracker$h5.UL("", stringSlot57);
                int stringSlot230 = BlockBreakSpeed.stringSlot230;
                int stringSlot231;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot231 = BlockBreakSpeed.stringSlot231;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot230] = MicrometerMetricsTracker$h5.UL("", stringSlot231);
                int stringSlot54;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot54 = BlockBreakSpeed.stringSlot54;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot54] = MicrometerMetricsTracker$h5.UL("", stringSlot232);
                lookupStrings[stringSlot233] = MicrometerMetricsTracker$h5.UL("", stringSlot12);
                int stringSlot234 = BlockBreakSpeed.stringSlot234;
                int stringSlot18;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot18 = BlockBreakSpeed.stringSlot18;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text234;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text234 = MicrometerMetricsTracker$h5.UL("", stringSlot18);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot234] = text234;
                int stringSlot106 = BlockBreakSpeed.stringSlot106;
                int stringSlot235 = BlockBreakSpeed.stringSlot235;
                String text106;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text106 = MicrometerMetricsTracker$h5.UL("", stringSlot235);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot106] = text106;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot179 = BlockBreakSpeed.stringSlot179;
                int stringSlot236;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot236 = BlockBreakSpeed.stringSlot236;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot179] = MicrometerMetricsTracker$h5.UL("", stringSlot236);
                int stringSlot189;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot189 = BlockBreakSpeed.stringSlot189;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot104 = BlockBreakSpeed.stringSlot104;
                String text189;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text189 = MicrometerMetricsTracker$h5.UL("", stringSlot104);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot189] = text189;
                lookupStrings[stringSlot237] = MicrometerMetricsTracker$h5.UL("", stringSlot121);
                int stringSlot238 = BlockBreakSpeed.stringSlot238;
                int stringSlot239;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot239 = BlockBreakSpeed.stringSlot239;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text238 = MicrometerMetricsTracker$h5.UL("", stringSlot239);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot238] = text238;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot60 = BlockBreakSpeed.stringSlot60;
                String text60 = MicrometerMetricsTracker$h5.UL("", stringSlot240);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot60] = text60;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot28] = MicrometerMetricsTracker$h5.UL("", stringSlot241);
                int stringSlot7 = BlockBreakSpeed.stringSlot7;
                int stringSlot242 = BlockBreakSpeed.stringSlot242;
                String text7;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text7 = MicrometerMetricsTracker$h5.UL("", stringSlot242);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot7] = text7;
                int stringSlot243 = BlockBreakSpeed.stringSlot243;
                int stringSlot244;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot244 = BlockBreakSpeed.stringSlot244;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text243;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text243 = MicrometerMetricsTracker$h5.UL("", stringSlot244);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot243] = text243;
                int stringSlot245 = BlockBreakSpeed.stringSlot245;
                int stringSlot135 = BlockBreakSpeed.stringSlot135;
                String text245;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text245 = MicrometerMetricsTracker$h5.UL("", stringSlot135);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot245] = text245;
                lookupStrings[stringSlot16] = MicrometerMetricsTracker$h5.UL("", stringSlot147);
                int stringSlot163;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot163 = BlockBreakSpeed.stringSlot163;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot163] = MicrometerMetricsTracker$h5.UL("", stringSlot246);
                int stringSlot247 = BlockBreakSpeed.stringSlot247;
                int stringSlot9 = BlockBreakSpeed.stringSlot9;
                String text247;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text247 = MicrometerMetricsTracker$h5.UL("", stringSlot9);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot247] = text247;
                int stringSlot78 = BlockBreakSpeed.stringSlot78;
                int stringSlot191 = BlockBreakSpeed.stringSlot191;
                String text78;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text78 = MicrometerMetricsTracker$h5.UL("", stringSlot191);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot78] = text78;
                int stringSlot248 = BlockBreakSpeed.stringSlot248;
                int stringSlot249;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot249 = BlockBreakSpeed.stringSlot249;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot248] = MicrometerMetricsTracker$h5.UL("", stringSlot249);
                int stringSlot46 = BlockBreakSpeed.stringSlot46;
                int stringSlot68;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot68 = BlockBreakSpeed.stringSlot68;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text46;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text46 = MicrometerMetricsTracker$h5.UL("", stringSlot68);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot46] = text46;
                int stringSlot155 = BlockBreakSpeed.stringSlot155;
                int stringSlot177 = BlockBreakSpeed.stringSlot177;
                String text155;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text155 = MicrometerMetricsTracker$h5.UL("", stringSlot177);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot155] = text155;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot250] = MicrometerMetricsTracker$h5.UL("", stringSlot56);
                int stringSlot251;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot251 = BlockBreakSpeed.stringSlot251;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot251] = MicrometerMetricsTracker$h5.UL("", stringSlot38);
                int stringSlot5 = BlockBreakSpeed.stringSlot5;
                String text5 = MicrometerMetricsTracker$h5.UL("", stringSlot101);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot5] = text5;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot252] = MicrometerMetricsTracker$h5.UL("", stringSlot160);
                int stringSlot253;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot253 = BlockBreakSpeed.stringSlot253;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot253] = MicrometerMetricsTracker$h5.UL("", stringSlot254);
                lookupStrings[stringSlot69] = MicrometerMetricsTracker$h5.UL("", stringSlot255);
                int stringSlot29;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot29 = BlockBreakSpeed.stringSlot29;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot29] = MicrometerMetricsTracker$h5.UL("", stringSlot256);
                int stringSlot156 = BlockBreakSpeed.stringSlot156;
                int stringSlot257;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot257 = BlockBreakSpeed.stringSlot257;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot156] = MicrometerMetricsTracker$h5.UL("", stringSlot257);
                // stringSlot1 is a position like any other; nothing requires slots to be filled
                // from low numbers to high.
                lookupStrings[stringSlot1] = MicrometerMetricsTracker$h5.UL("", stringSlot258);
                int stringSlot154 = BlockBreakSpeed.stringSlot154;
                int stringSlot77;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot77 = BlockBreakSpeed.stringSlot77;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text154;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text154 = MicrometerMetricsTracker$h5.UL("", stringSlot77);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot154] = text154;
                int stringSlot74;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot74 = BlockBreakSpeed.stringSlot74;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot74] = MicrometerMetricsTracker$h5.UL("", stringSlot259);
                int stringSlot30 = BlockBreakSpeed.stringSlot30;
                int stringSlot22 = BlockBreakSpeed.stringSlot22;
                String text30;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text30 = MicrometerMetricsTracker$h5.UL("", stringSlot22);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot30] = text30;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot260 = BlockBreakSpeed.stringSlot260;
                int stringSlot84 = BlockBreakSpeed.stringSlot84;
                String text260;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text260 = MicrometerMetricsTracker$h5.UL("", stringSlot84);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot260] = text260;
                lookupStrings[stringSlot105] = MicrometerMetricsTracker$h5.UL("", stringSlot62);
                int stringSlot120 = BlockBreakSpeed.stringSlot120;
                int stringSlot134 = BlockBreakSpeed.stringSlot134;
                String text120;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text120 = MicrometerMetricsTracker$h5.UL("", stringSlot134);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot120] = text120;
                int stringSlot261;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot261 = BlockBreakSpeed.stringSlot261;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot261] = MicrometerMetricsTracker$h5.UL("", stringSlot262);
                int stringSlot146;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot146 = BlockBreakSpeed.stringSlot146;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot40 = BlockBreakSpeed.stringSlot40;
                String text146;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text146 = MicrometerMetricsTracker$h5.UL("", stringSlot40);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot146] = text146;
                lookupStrings[stringSlot116] = MicrometerMetricsTracker$h5.UL("", stringSlot103);
                lookupStrings[stringSlot109] = MicrometerMetricsTracker$h5.UL("", stringSlot17);
                lookupStrings[stringSlot263] = MicrometerMetricsTracker$h5.UL("", stringSlot264);
                lookupStrings[stringSlot61] = MicrometerMetricsTracker$h5.UL("", stringSlot10);
                int stringSlot265 = BlockBreakSpeed.stringSlot265;
                int stringSlot137;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot137 = BlockBreakSpeed.stringSlot137;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text265;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text265 = MicrometerMetricsTracker$h5.UL("", stringSlot137);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot265] = text265;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot266] = MicrometerMetricsTracker$h5.UL("", stringSlot43);
                lookupStrings[stringSlot150] = MicrometerMetricsTracker$h5.UL("", stringSlot102);
                lookupStrings[stringSlot267] = MicrometerMetricsTracker$h5.UL("", stringSlot268);
                int stringSlot269 = BlockBreakSpeed.stringSlot269;
                int stringSlot270;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot270 = BlockBreakSpeed.stringSlot270;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot269] = MicrometerMetricsTracker$h5.UL("", stringSlot270);
                lookupStrings[stringSlot271] = MicrometerMetricsTracker$h5.UL("", stringSlot115);
                int stringSlot272 = BlockBreakSpeed.stringSlot272;
                int stringSlot49 = BlockBreakSpeed.stringSlot49;
                String text272;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text272 = MicrometerMetricsTracker$h5.UL("", stringSlot49);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot272] = text272;
                lookupStrings[stringSlot183] = MicrometerMetricsTracker$h5.UL("", stringSlot187);
                int stringSlot126 = BlockBreakSpeed.stringSlot126;
                int stringSlot273 = BlockBreakSpeed.stringSlot273;
                String text126;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text126 = MicrometerMetricsTracker$h5.UL("", stringSlot273);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot126] = text126;
                int stringSlot90 = BlockBreakSpeed.stringSlot90;
                int stringSlot13 = BlockBreakSpeed.stringSlot13;
                String text90;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text90 = MicrometerMetricsTracker$h5.UL("", stringSlot13);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot90] = text90;
                int stringSlot274;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot274 = BlockBreakSpeed.stringSlot274;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot274] = MicrometerMetricsTracker$h5.UL("", stringSlot93);
                lookupStrings[stringSlot275] = MicrometerMetricsTracker$h5.UL("", stringSlot276);
                int stringSlot2 = BlockBreakSpeed.stringSlot2;
                int stringSlot132;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot132 = BlockBreakSpeed.stringSlot132;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot2] = MicrometerMetricsTracker$h5.UL("", stringSlot132);
                lookupStrings[stringSlot277] = MicrometerMetricsTracker$h5.UL("", stringSlot113);
                int stringSlot112 = BlockBreakSpeed.stringSlot112;
                int stringSlot124 = BlockBreakSpeed.stringSlot124;
                String text112;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text112 = MicrometerMetricsTracker$h5.UL("", stringSlot124);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot112] = text112;
                lookupStrings[stringSlot82] = MicrometerMetricsTracker$h5.UL("", stringSlot278);
                int stringSlot92 = BlockBreakSpeed.stringSlot92;
                int stringSlot63;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot63 = BlockBreakSpeed.stringSlot63;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot92] = MicrometerMetricsTracker$h5.UL("", stringSlot63);
                int stringSlot8 = BlockBreakSpeed.stringSlot8;
                String text8 = MicrometerMetricsTracker$h5.UL("", stringSlot279);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot8] = text8;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot280] = MicrometerMetricsTracker$h5.UL("", stringSlot281);
                lookupStrings[stringSlot171] = MicrometerMetricsTracker$h5.UL("", stringSlot50);
                int stringSlot170 = BlockBreakSpeed.stringSlot170;
                int stringSlot282;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot282 = BlockBreakSpeed.stringSlot282;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot170] = MicrometerMetricsTracker$h5.UL("", stringSlot282);
                int stringSlot283;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot283 = BlockBreakSpeed.stringSlot283;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot283] = MicrometerMetricsTracker$h5.UL("", stringSlot119);
                lookupStrings[stringSlot169] = MicrometerMetricsTracker$h5.UL("", stringSlot52);
                int stringSlot284 = BlockBreakSpeed.stringSlot284;
                int stringSlot285;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot285 = BlockBreakSpeed.stringSlot285;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot284] = MicrometerMetricsTracker$h5.UL("", stringSlot285);
                int stringSlot125;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot125 = BlockBreakSpeed.stringSlot125;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot51;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot51 = BlockBreakSpeed.stringSlot51;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text125 = MicrometerMetricsTracker$h5.UL("", stringSlot51);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot125] = text125;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot35 = BlockBreakSpeed.stringSlot35;
                int stringSlot162;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot162 = BlockBreakSpeed.stringSlot162;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot35] = MicrometerMetricsTracker$h5.UL("", stringSlot162);
                int stringSlot44;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot44 = BlockBreakSpeed.stringSlot44;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot286 = BlockBreakSpeed.stringSlot286;
                String text44;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text44 = MicrometerMetricsTracker$h5.UL("", stringSlot286);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot44] = text44;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                // The entries at these positions include the material names, filters and legacy
                // keys that the static initializer and itemCategory look up after this method
                // returns.
                lookupStrings[stringSlot20] = MicrometerMetricsTracker$h5.UL("", stringSlot287);
                int stringSlot24 = BlockBreakSpeed.stringSlot24;
                int stringSlot288;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot288 = BlockBreakSpeed.stringSlot288;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot24] = MicrometerMetricsTracker$h5.UL("", stringSlot288);
                lookupStrings[stringSlot185] = MicrometerMetricsTracker$h5.UL("", stringSlot142);
                lookupStrings[stringSlot188] = MicrometerMetricsTracker$h5.UL("", stringSlot64);
                lookupStrings[stringSlot66] = MicrometerMetricsTracker$h5.UL("", stringSlot141);
                lookupStrings[stringSlot165] = MicrometerMetricsTracker$h5.UL("", stringSlot36);
                lookupStrings[stringSlot289] = MicrometerMetricsTracker$h5.UL("", stringSlot128);
                int stringSlot37 = BlockBreakSpeed.stringSlot37;
                String text37 = MicrometerMetricsTracker$h5.UL("", stringSlot290);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot37] = text37;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot100] = MicrometerMetricsTracker$h5.UL("", stringSlot291);
                int stringSlot292;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot292 = BlockBreakSpeed.stringSlot292;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot175 = BlockBreakSpeed.stringSlot175;
                String text292;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text292 = MicrometerMetricsTracker$h5.UL("", stringSlot175);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot292] = text292;
                int stringSlot293 = BlockBreakSpeed.stringSlot293;
                int stringSlot294 = BlockBreakSpeed.stringSlot294;
                String text293;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text293 = MicrometerMetricsTracker$h5.UL("", stringSlot294);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot293] = text293;
                int stringSlot295;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot295 = BlockBreakSpeed.stringSlot295;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text295 = MicrometerMetricsTracker$h5.UL("", stringSlot296);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot295] = text295;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot297] = MicrometerMetricsTracker$h5.UL("", stringSlot298);
                int stringSlot79 = BlockBreakSpeed.stringSlot79;
                String text79 = MicrometerMetricsTracker$h5.UL("", stringSlot72);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot79] = text79;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot143;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot143 = BlockBreakSpeed.stringSlot143;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text143 = MicrometerMetricsTracker$h5.UL("", stringSlot166);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot143] = text143;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot129 = BlockBreakSpeed.stringSlot129;
                int stringSlot118 = BlockBreakSpeed.stringSlot118;
                String text129;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text129 = MicrometerMetricsTracker$h5.UL("", stringSlot118);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot129] = text129;
                int stringSlot161;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot161 = BlockBreakSpeed.stringSlot161;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot299;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot299 = BlockBreakSpeed.stringSlot299;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text161 = MicrometerMetricsTracker$h5.UL("", stringSlot299);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot161] = text161;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot173] = MicrometerMetricsTracker$h5.UL("", stringSlot91);
                int stringSlot86;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot86 = BlockBreakSpeed.stringSlot86;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot159;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot159 = BlockBreakSpeed.stringSlot159;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot86] = MicrometerMetricsTracker$h5.UL("", stringSlot159);
                int stringSlot164 = BlockBreakSpeed.stringSlot164;
                int stringSlot136;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot136 = BlockBreakSpeed.stringSlot136;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text164;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text164 = MicrometerMetricsTracker$h5.UL("", stringSlot136);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot164] = text164;
                int stringSlot300;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot300 = BlockBreakSpeed.stringSlot300;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot139;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot139 = BlockBreakSpeed.stringSlot139;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text300 = MicrometerMetricsTracker$h5.UL("", stringSlot139);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot300] = text300;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot149] = MicrometerMetricsTracker$h5.UL("", stringSlot301);
                int stringSlot302;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot302 = BlockBreakSpeed.stringSlot302;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot302] = MicrometerMetricsTracker$h5.UL("", stringSlot303);
                int stringSlot304 = BlockBreakSpeed.stringSlot304;
                int stringSlot41;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot41 = BlockBreakSpeed.stringSlot41;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text304 = MicrometerMetricsTracker$h5.UL("", stringSlot41);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot304] = text304;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot305 = BlockBreakSpeed.stringSlot305;
                int stringSlot11;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot11 = BlockBreakSpeed.stringSlot11;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String text305 = MicrometerMetricsTracker$h5.UL("", stringSlot11);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot305] = text305;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot174 = BlockBreakSpeed.stringSlot174;
                int stringSlot32 = BlockBreakSpeed.stringSlot32;
                String text174;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text174 = MicrometerMetricsTracker$h5.UL("", stringSlot32);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot174] = text174;
                lookupStrings[stringSlot306] = MicrometerMetricsTracker$h5.UL("", stringSlot307);
                lookupStrings[stringSlot99] = MicrometerMetricsTracker$h5.UL("", stringSlot176);
                int stringSlot97;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot97 = BlockBreakSpeed.stringSlot97;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                int stringSlot21 = BlockBreakSpeed.stringSlot21;
                String text97;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text97 = MicrometerMetricsTracker$h5.UL("", stringSlot21);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot97] = text97;
                int stringSlot123 = BlockBreakSpeed.stringSlot123;
                String text123 = MicrometerMetricsTracker$h5.UL("", stringSlot4);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot123] = text123;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot58] = MicrometerMetricsTracker$h5.UL("", stringSlot87);
                int stringSlot153 = BlockBreakSpeed.stringSlot153;
                int stringSlot55;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot55 = BlockBreakSpeed.stringSlot55;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot153] = MicrometerMetricsTracker$h5.UL("", stringSlot55);
                int stringSlot192;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot192 = BlockBreakSpeed.stringSlot192;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot192] = MicrometerMetricsTracker$h5.UL("", stringSlot308);
                lookupStrings[stringSlot309] = MicrometerMetricsTracker$h5.UL("", stringSlot111);
                int stringSlot310 = BlockBreakSpeed.stringSlot310;
                String text310 = MicrometerMetricsTracker$h5.UL("", stringSlot25);
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    lookupStrings[stringSlot310] = text310;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot311] = MicrometerMetricsTracker$h5.UL("", stringSlot75);
                int stringSlot312;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot312 = BlockBreakSpeed.stringSlot312;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot312] = MicrometerMetricsTracker$h5.UL("", stringSlot65);
                int stringSlot313 = BlockBreakSpeed.stringSlot313;
                int stringSlot314 = BlockBreakSpeed.stringSlot314;
                String text313;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text313 = MicrometerMetricsTracker$h5.UL("", stringSlot314);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot313] = text313;
                int stringSlot158 = BlockBreakSpeed.stringSlot158;
                int stringSlot107 = BlockBreakSpeed.stringSlot107;
                String text158;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text158 = MicrometerMetricsTracker$h5.UL("", stringSlot107);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot158] = text158;
                int stringSlot315;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot315 = BlockBreakSpeed.stringSlot315;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot315] = MicrometerMetricsTracker$h5.UL("", stringSlot316);
                lookupStrings[stringSlot96] = MicrometerMetricsTracker$h5.UL("", stringSlot317);
                lookupStrings[stringSlot318] = MicrometerMetricsTracker$h5.UL("", stringSlot319);
                int stringSlot320;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot320 = BlockBreakSpeed.stringSlot320;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot320] = MicrometerMetricsTracker$h5.UL("", stringSlot157);
                lookupStrings[stringSlot321] = MicrometerMetricsTracker$h5.UL("", stringSlot168);
                lookupStrings[stringSlot39] = MicrometerMetricsTracker$h5.UL("", stringSlot6);
                int stringSlot114 = BlockBreakSpeed.stringSlot114;
                int stringSlot322 = BlockBreakSpeed.stringSlot322;
                String text114;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text114 = MicrometerMetricsTracker$h5.UL("", stringSlot322);
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot114] = text114;
                int stringSlot323 = BlockBreakSpeed.stringSlot323;
                int stringSlot70;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot70 = BlockBreakSpeed.stringSlot70;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot323] = MicrometerMetricsTracker$h5.UL("", stringSlot70);
                int stringSlot324 = BlockBreakSpeed.stringSlot324;
                int stringSlot88;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    stringSlot88 = BlockBreakSpeed.stringSlot88;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                lookupStrings[stringSlot324] = MicrometerMetricsTracker$h5.UL("", stringSlot88);
                lookupStrings[stringSlot98] = MicrometerMetricsTracker$h5.UL("", stringSlot117);
                lookupStrings[stringSlot148] = MicrometerMetricsTracker$h5.UL("", stringSlot151);
                lookupStrings[stringSlot80] = MicrometerMetricsTracker$h5.UL("", stringSlot325);
                lookupStrings[stringSlot19] = MicrometerMetricsTracker$h5.UL("", stringSlot326);
                lookupStrings[stringSlot327] = MicrometerMetricsTracker$h5.UL("", stringSlot108);
                lookupStrings[stringSlot152] = MicrometerMetricsTracker$h5.UL("", stringSlot328);
                // Publishing the finished array in a single assignment means code reading strings
                // never sees a partly filled table through this field.
                BlockBreakSpeed.strings = lookupStrings;
                if (!bailOutFlag && !bailOutFlag) {
                    return;
                }
            }
        }
    }

    /**
     * typeIndexN is the index itemCategory takes when a type name's hash matches case N; its value
     * picks a group in the second switch there.
     */
    private static int typeIndex28;

    private static int typeIndex27;

    private static int typeIndex17;

    private static int typeIndex7;

    private static int typeIndex25;

    /**
     * typeHashN must hold the same number as the case label it sits under in itemCategory;
     * otherwise that case never changes the index.
     */
    private static int typeHash14;

    private static int typeHash8;

    private static int typeHash18;

    private static int typeIndex1;

    private static int typeHash26;

    private static int typeIndex11;

    private static int typeIndex3;

    private static int typeIndex14;

    private static int typeIndex18;

    private static int typeHash16;

    private static int typeIndex22;

    private static int typeHash9;

    private static int typeHash4;

    private static int typeHash17;

    private static int typeIndex19;

    private static int typeIndex9;

    private static int typeHash29;

    private static int typeIndex6;

    /**
     * Position in strings of the first substring that sends a type name straight to
     * fallbackCategory.
     */
    private static int materialNameFilter;

    private static int typeHash19;

    private static int typeHash25;

    private static int typeHash12;

    private static int typeIndex13;

    private static int typeHash20;


    private static int typeHash0;

    /**
     * Result for type names that contain either filter substring; it is returned as is, without
     * passing through MaterialGroup.
     */
    private static int fallbackCategory;

    private static int typeIndex21;

    private static int typeHash15;

    /**
     * Position in strings of the second filter substring.
     */
    private static int nameSuffixIndex;



    private static int typeIndex5;

    private static int typeHash1;

    private static int typeIndex0;

    private static int typeIndex4;

    private static int typeIndex29;

    private static int typeHash5;

    private static int typeHash2;

    private static int typeHash6;

    private static int typeIndex15;

    private static int typeIndex24;

    private static int typeHash3;

    private static int typeIndex12;

    private static int typeIndex10;

    private static int typeHash10;

    private static int typeIndex8;

    private static int typeHash27;

    private static int typeHash7;

    private static int typeHash22;

    private static int typeHash21;


    private static int typeHash28;

    private static int typeIndex23;

    private static int typeHash13;

    /**
     * Index itemCategory starts from before the hash switch, and keeps when no case assigns one.
     */
    private static int resultCategory;

    private static int typeHash23;

    /**
     * Read once on entry by buildStrings and by itemCategory; when set, buildStrings returns
     * before building anything.
     */
    public static boolean bailOutFlag;

    private static int typeIndex26;

    private static int typeHash11;

    private static int typeHash24;

    private static int typeIndex20;

    private static int typeIndex16;

    private static int typeIndex2;

    /**
     * Category itemCategory returns for any index outside 0–29.
     */
    private static int defaultCategory;

    // Type names containing either filter string map to fallbackCategory; any other name is
    // matched by hash code (typeHashN selects typeIndexN) and the index picks a MaterialGroup.
    private static int itemCategory(ItemStack stack) {
        boolean bailOut = bailOutFlag;
        if (bailOut) {
            return -1887881346;
        }

        // while set, every matched branch aborts with a NullPointerException
        boolean abort = enabled;
        // The type's string form is tested against two strings entries first. A name containing
        // either one returns fallbackCategory and never reaches the hash switch; with a null
        // strings table this line would throw.
        String typeName = stack.getType().toString();
        if (typeName.contains(strings[materialNameFilter])
                || typeName.contains(strings[nameSuffixIndex])) {
            return fallbackCategory;
        }

        // index keeps resultCategory when no case matches, or when a case's typeHash field differs
        // from its label. resultCategory then goes through the second switch, so its value decides
        // whether such names land in a group or in defaultCategory.
        int index = resultCategory;
        // Matching is by hash code only. Each of the 30 cases compares its typeHashN field with
        // the name's hash, which the case label has already matched, so any two names with equal
        // hash codes get the same index.
        switch (typeName.hashCode()) {
            case -2004114189:
                // Integer.valueOf(...).equals boxes the name's hash as an Integer, so this
                // compares values rather than references.
                if (Integer.valueOf(typeHash0).equals(typeName.hashCode())) {
                    index = typeIndex0;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -1850063282:
                if (Integer.valueOf(typeHash1).equals(typeName.hashCode())) {
                    index = typeIndex1;
                }
                break;
            case -1474660721:
                if (Integer.valueOf(typeHash2).equals(typeName.hashCode())) {
                    index = typeIndex2;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -1376059913:
                if (Integer.valueOf(typeHash3).equals(typeName.hashCode())) {
                    index = typeIndex3;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -1092987765:
                if (Integer.valueOf(typeHash4).equals(typeName.hashCode())) {
                    index = typeIndex4;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -1048733105:
                if (Integer.valueOf(typeHash5).equals(typeName.hashCode())) {
                    index = typeIndex5;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -955115213:
                if (Integer.valueOf(typeHash6).equals(typeName.hashCode())) {
                    index = typeIndex6;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -541889864:
                if (Integer.valueOf(typeHash7).equals(typeName.hashCode())) {
                    index = typeIndex7;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -487815164:
                if (Integer.valueOf(typeHash8).equals(typeName.hashCode())) {
                    index = typeIndex8;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -374280293:
                if (Integer.valueOf(typeHash9).equals(typeName.hashCode())) {
                    index = typeIndex9;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -262974918:
                if (Integer.valueOf(typeHash10).equals(typeName.hashCode())) {
                    index = typeIndex10;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -170122909:
                if (Integer.valueOf(typeHash11).equals(typeName.hashCode())) {
                    index = typeIndex11;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -95218994:
                if (Integer.valueOf(typeHash12).equals(typeName.hashCode())) {
                    index = typeIndex12;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 70353908:
                if (Integer.valueOf(typeHash13).equals(typeName.hashCode())) {
                    index = typeIndex13;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 122966710:
                if (Integer.valueOf(typeHash14).equals(typeName.hashCode())) {
                    index = typeIndex14;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 206638182:
                if (Integer.valueOf(typeHash15).equals(typeName.hashCode())) {
                    index = typeIndex15;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 346690796:
                if (Integer.valueOf(typeHash16).equals(typeName.hashCode())) {
                    index = typeIndex16;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 427049884:
                if (Integer.valueOf(typeHash17).equals(typeName.hashCode())) {
                    index = typeIndex17;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 430758414:
                if (Integer.valueOf(typeHash18).equals(typeName.hashCode())) {
                    index = typeIndex18;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 470163933:
                if (Integer.valueOf(typeHash19).equals(typeName.hashCode())) {
                    index = typeIndex19;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 473626359:
                if (Integer.valueOf(typeHash20).equals(typeName.hashCode())) {
                    index = typeIndex20;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 726388316:
                if (Integer.valueOf(typeHash21).equals(typeName.hashCode())) {
                    index = typeIndex21;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 872992337:
                if (Integer.valueOf(typeHash22).equals(typeName.hashCode())) {
                    index = typeIndex22;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 1263725840:
                if (Integer.valueOf(typeHash23).equals(typeName.hashCode())) {
                    index = typeIndex23;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 1336224762:
                if (Integer.valueOf(typeHash24).equals(typeName.hashCode())) {
                    index = typeIndex24;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 1542325061:
                if (Integer.valueOf(typeHash25).equals(typeName.hashCode())) {
                    index = typeIndex25;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 1788665440:
                if (Integer.valueOf(typeHash26).equals(typeName.hashCode())) {
                    index = typeIndex26;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 1842058393:
                if (Integer.valueOf(typeHash27).equals(typeName.hashCode())) {
                    index = typeIndex27;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 2103862626:
                if (Integer.valueOf(typeHash28).equals(typeName.hashCode())) {
                    index = typeIndex28;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case 2118280994:
                if (Integer.valueOf(typeHash29).equals(typeName.hashCode())) {
                    index = typeIndex29;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            default:
                break;
        }

        int category;
        // Indexes 0–29 fall into six contiguous groups, 0–3, 4–7, 8–14, 15–17, 18–21 and 22–29,
        // each mapped through MaterialGroup.categoryOf; any other index, including a leftover
        // resultCategory, gives defaultCategory.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                // The value comes from MaterialGroup.categoryOf for TOOLS. calculateBreakTicks
                // uses the returned int directly as base speed, so the numbers that method returns
                // set how fast each group digs.
                category = MaterialGroup.categoryOf(MaterialGroup.TOOLS);
                if (abort) {
                    throw null;
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                category = MaterialGroup.categoryOf(MaterialGroup.WEAPONS);
                if (abort) {
                    throw null;
                }
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // Seven indexes, 8 to 14, share this group, the widest range apart from 22–29.
                category = MaterialGroup.categoryOf(MaterialGroup.BLOCKS);
                if (abort) {
                    throw null;
                }
                break;
            case 15:
            case 16:
            case 17:
                category = MaterialGroup.categoryOf(MaterialGroup.ITEMS);
                if (abort) {
                    throw null;
                }
                break;
            case 18:
            case 19:
            case 20:
            case 21:
                category = MaterialGroup.categoryOf(MaterialGroup.ARMOR);
                if (abort) {
                    throw null;
                }
                break;
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                // The last group covers eight indexes, 22 through 29, the upper end of what the
                // hash switch assigns.
                category = MaterialGroup.categoryOf(MaterialGroup.FOOD);
                if (abort) {
                    throw null;
                }
                break;
            default:
                category = defaultCategory;
                break;
        }

        // Example: a name hashing to 122966710 while typeHash14 equals that number takes
        // typeIndex14; if typeIndex14 is 9, the method returns categoryOf(BLOCKS).
        return category;
    }

    // Fields the pieces use that none of them declares.
    private static boolean initGuard;
    private static boolean loopGuard;
    /**
     * The non-legacy scan keeps a material only when its hardness is not at or below this value.
     */
    private static double hardnessThreshold;
    /**
     * Slots 193–328 follow the same pairing rules in buildStrings as stringSlot1–192.
     */
    private static int stringSlot193;
    private static int stringSlot194;
    private static int stringSlot195;
    private static int stringSlot196;
    private static int stringSlot197;
    private static int stringSlot198;
    private static int stringSlot199;
    private static int stringSlot200;
    private static int stringSlot201;
    private static int stringSlot202;
    private static int stringSlot203;
    private static int stringSlot204;
    private static int stringSlot205;
    private static int stringSlot206;
    private static int stringSlot207;
    private static int stringSlot208;
    private static int stringSlot209;
    private static int stringSlot210;
    private static int stringSlot211;
    private static int stringSlot212;
    private static int stringSlot213;
    private static int stringSlot214;
    private static int stringSlot215;
    private static int stringSlot216;
    private static int stringSlot217;
    private static int stringSlot218;
    private static int stringSlot219;
    private static int stringSlot220;
    private static int stringSlot221;
    private static int stringSlot222;
    private static int stringSlot223;
    private static int stringSlot224;
    private static int stringSlot225;
    private static int stringSlot226;
    private static int stringSlot227;
    private static int stringSlot228;
    private static int stringSlot229;
    private static int stringSlot230;
    private static int stringSlot231;
    private static int stringSlot232;
    private static int stringSlot233;
    private static int stringSlot234;
    private static int stringSlot235;
    private static int stringSlot236;
    private static int stringSlot237;
    private static int stringSlot238;
    private static int stringSlot239;
    private static int stringSlot240;
    private static int stringSlot241;
    private static int stringSlot242;
    private static int stringSlot243;
    private static int stringSlot244;
    private static int stringSlot245;
    private static int stringSlot246;
    private static int stringSlot247;
    private static int stringSlot248;
    private static int stringSlot249;
    private static int stringSlot250;
    private static int stringSlot251;
    private static int stringSlot252;
    private static int stringSlot253;
    private static int stringSlot254;
    private static int stringSlot255;
    private static int stringSlot256;
    private static int stringSlot257;
    private static int stringSlot258;
    private static int stringSlot259;
    private static int stringSlot260;
    private static int stringSlot261;
    private static int stringSlot262;
    private static int stringSlot263;
    private static int stringSlot264;
    private static int stringSlot265;
    private static int stringSlot266;
    private static int stringSlot267;
    private static int stringSlot268;
    private static int stringSlot269;
    private static int stringSlot270;
    private static int stringSlot271;
    private static int stringSlot272;
    private static int stringSlot273;
    private static int stringSlot274;
    private static int stringSlot275;
    private static int stringSlot276;
    private static int stringSlot277;
    private static int stringSlot278;
    private static int stringSlot279;
    private static int stringSlot280;
    private static int stringSlot281;
    private static int stringSlot282;
    private static int stringSlot283;
    private static int stringSlot284;
    private static int stringSlot285;
    private static int stringSlot286;
    private static int stringSlot287;
    private static int stringSlot288;
    private static int stringSlot289;
    private static int stringSlot290;
    private static int stringSlot291;
    private static int stringSlot292;
    private static int stringSlot293;
    private static int stringSlot294;
    private static int stringSlot295;
    private static int stringSlot296;
    private static int stringSlot297;
    private static int stringSlot298;
    private static int stringSlot299;
    private static int stringSlot300;
    private static int stringSlot301;
    private static int stringSlot302;
    private static int stringSlot303;
    private static int stringSlot304;
    private static int stringSlot305;
    private static int stringSlot306;
    private static int stringSlot307;
    private static int stringSlot308;
    private static int stringSlot309;
    private static int stringSlot310;
    private static int stringSlot311;
    private static int stringSlot312;
    private static int stringSlot313;
    private static int stringSlot314;
    private static int stringSlot315;
    private static int stringSlot316;
    private static int stringSlot317;
    private static int stringSlot318;
    private static int stringSlot319;
    private static int stringSlot320;
    private static int stringSlot321;
    private static int stringSlot322;
    private static int stringSlot323;
    private static int stringSlot324;
    private static int stringSlot325;
    private static int stringSlot326;
    private static int stringSlot327;
    private static int stringSlot328;
    /**
     * hardnessKeyN is the strings position of the Nth material name in the legacy hardness table.
     * The static initializer pairs it with hardnessN, or with a fixed 2.0F or 1.0F for keys 42–95
     * and 114–119.
     */
    private static int hardnessKey1;
    private static int hardnessKey2;
    private static int hardnessKey3;
    private static int hardnessKey4;
    private static int hardnessKey7;
    private static int hardnessKey10;
    private static int hardnessKey11;
    private static int hardnessKey12;
    private static int hardnessKey13;
    private static int hardnessKey14;
    private static int hardnessKey15;
    private static int hardnessKey18;
    private static int hardnessKey19;
    private static int hardnessKey20;
    private static int hardnessKey21;
    private static int hardnessKey22;
    private static int hardnessKey24;
    private static int hardnessKey25;
    private static int hardnessKey27;
    private static int hardnessKey28;
    private static int hardnessKey29;
    private static int hardnessKey30;
    private static int hardnessKey31;
    private static int hardnessKey33;
    private static int hardnessKey34;
    private static int hardnessKey35;
    private static int hardnessKey36;
    private static int hardnessKey37;
    private static int hardnessKey38;
    private static int hardnessKey39;
    private static int hardnessKey40;
    private static int hardnessKey42;
    private static int hardnessKey43;
    private static int hardnessKey44;
    private static int hardnessKey48;
    private static int hardnessKey50;
    private static int hardnessKey53;
    private static int hardnessKey54;
    private static int hardnessKey55;
    private static int hardnessKey56;
    private static int hardnessKey58;
    private static int hardnessKey59;
    private static int hardnessKey60;
    private static int hardnessKey62;
    private static int hardnessKey63;
    private static int hardnessKey64;
    private static int hardnessKey65;
    private static int hardnessKey66;
    private static int hardnessKey68;
    private static int hardnessKey70;
    private static int hardnessKey72;
    private static int hardnessKey74;
    private static int hardnessKey75;
    private static int hardnessKey77;
    private static int hardnessKey78;
    private static int hardnessKey79;
    private static int hardnessKey83;
    private static int hardnessKey85;
    private static int hardnessKey86;
    private static int hardnessKey87;
    private static int hardnessKey88;
    private static int hardnessKey89;
    private static int hardnessKey90;
    private static int hardnessKey92;
    private static int hardnessKey94;
    private static int hardnessKey97;
    private static int hardnessKey99;
    private static int hardnessKey100;
    private static int hardnessKey102;
    private static int hardnessKey104;
    private static int hardnessKey105;
    private static int hardnessKey106;
    private static int hardnessKey109;
    private static int hardnessKey111;
    private static int hardnessKey112;
    private static int hardnessKey113;
    private static int hardnessKey114;
    private static int hardnessKey116;
    private static int hardnessKey118;
    private static int hardnessKey119;
    private static int hardnessKey122;
    private static int hardnessKey123;
    private static int hardnessKey124;
    private static int hardnessKey126;
    private static int hardnessKey127;
    private static int hardnessKey132;
    private static int hardnessKey136;
    private static int hardnessKey137;
    private static int hardnessKey138;
    private static int hardnessKey139;
    private static int hardnessKey142;
    private static int hardnessKey143;
    private static int hardnessKey144;
    private static int hardnessKey147;
    private static int hardnessKey148;
    private static int hardnessKey149;
    private static int hardnessKey150;
    /**
     * hardnessN is the float stored for hardnessKeyN in the legacy table. It is set through
     * Float.intBitsToFloat, so the number in its assignment is a raw IEEE-754 bit pattern, not the
     * decimal hardness.
     */
    private static float hardness1;
    private static float hardness3;
    private static float hardness4;
    private static float hardness5;
    private static float hardness6;
    private static float hardness8;
    private static float hardness9;
    private static float hardness14;
    private static float hardness15;
    private static float hardness16;
    private static float hardness17;
    private static float hardness18;
    private static float hardness19;
    private static float hardness20;
    private static float hardness21;
    private static float hardness22;
    private static float hardness24;
    private static float hardness27;
    private static float hardness28;
    private static float hardness29;
    private static float hardness30;
    private static float hardness32;
    private static float hardness35;
    private static float hardness36;
    private static float hardness38;
    private static float hardness39;
    private static float hardness40;
    private static float hardness41;
    private static float hardness96;
    private static float hardness97;
    private static float hardness98;
    private static float hardness99;
    private static float hardness101;
    private static float hardness102;
    private static float hardness103;
    private static float hardness104;
    private static float hardness106;
    private static float hardness109;
    private static float hardness110;
    private static float hardness112;
    private static float hardness113;
    private static float hardness122;
    private static float hardness126;
    private static float hardness128;
    private static float hardness129;
    private static float hardness130;
    private static float hardness135;
    private static float hardness136;
    private static float hardness137;
    private static float hardness138;
    private static float hardness139;
    private static float hardness140;
    private static float hardness141;
    private static float hardness142;
    private static float hardness143;
    private static float hardness144;
    private static float hardness146;
    private static float hardness147;
    private static float hardness149;
    /**
     * Positions in strings of the 12 material names the non-legacy scan leaves out of
     * blockHardness.
     */
    private static int excludedKey1;
    private static int excludedKey2;
    private static int excludedKey3;
    private static int excludedKey4;
    private static int excludedKey5;
    private static int excludedKey7;
    private static int excludedKey8;
    private static int excludedKey11;
    private static int excludedKey12;
    private static int intConstant2;
    private static int intConstant5;
    private static int intConstant6;
    private static int intConstant7;
    private static int intConstant8;
    private static int intConstant11;
    private static int intConstant12;
    private static int intConstant13;
    private static int intConstant14;
    private static int intConstant15;
    private static int intConstant16;
    private static int intConstant17;
    private static int intConstant18;
    private static int intConstant19;
    private static int intConstant20;
    private static int intConstant22;
    private static int intConstant23;
    private static int intConstant24;
    private static int intConstant26;
    private static int intConstant28;
    private static int intConstant29;
    private static int intConstant31;
    private static int intConstant32;
    private static int intConstant33;
    private static int intConstant34;
    private static int intConstant36;
    private static int intConstant39;
    private static int intConstant42;
    private static int intConstant43;
    private static int intConstant44;
    private static int intConstant45;
    private static int intConstant46;
    private static int intConstant47;
    private static int intConstant51;
    private static int intConstant52;
    private static int intConstant53;
    private static int intConstant55;
    private static int intConstant56;
    private static int intConstant57;
    private static int intConstant59;
    private static int intConstant60;
    private static int intConstant61;
    private static int intConstant63;
    private static int intConstant64;
    private static int intConstant65;
    private static int intConstant67;
    private static int intConstant69;
    private static int intConstant71;
    private static int intConstant72;
    private static int intConstant73;
    private static int intConstant75;
    private static int intConstant76;
    private static int intConstant78;
    private static int intConstant79;
    private static int intConstant80;
    private static int intConstant81;
    private static int intConstant83;
    private static int intConstant84;
    private static int intConstant85;
    private static int intConstant86;
    private static int intConstant87;
    private static int intConstant89;
    private static int intConstant92;
    private static int intConstant93;
    private static int intConstant94;
    private static int intConstant96;
    private static int intConstant97;
    private static int intConstant98;
    private static int intConstant99;
    private static int intConstant101;
    private static int intConstant104;
    private static int intConstant106;
    private static int intConstant107;
    private static int intConstant108;
    private static int intConstant109;
    private static int intConstant110;
    private static int intConstant111;
    private static int intConstant112;
    private static int intConstant113;
    private static int intConstant114;
    private static int intConstant115;
    private static int intConstant116;
    private static int intConstant117;
    private static int intConstant118;
    private static int intConstant119;
    private static int intConstant121;
    private static int intConstant123;
    private static int intConstant124;
    private static int intConstant125;
    private static int intConstant126;
    private static int intConstant127;
    private static int intConstant128;
    private static int intConstant129;
    private static int intConstant130;
    private static int intConstant132;
    private static int intConstant134;
    private static int intConstant135;
    private static int intConstant137;
    private static int intConstant139;
    private static int intConstant140;
    private static int intConstant141;
    private static int intConstant143;
    private static int intConstant144;
    private static int intConstant145;
    private static int intConstant146;
    private static int intConstant148;
    private static int intConstant150;
    private static int intConstant153;
    private static int intConstant154;
    private static int intConstant156;
    private static int intConstant157;
    private static int intConstant159;
    private static int intConstant161;
    private static int intConstant162;
    private static int intConstant163;
    private static int intConstant164;
    private static int intConstant165;
    private static int intConstant166;
    private static int intConstant167;
    private static int intConstant168;
    private static int intConstant169;
    private static int intConstant170;
    private static int intConstant172;
    private static int intConstant174;
    private static int intConstant176;
    private static int intConstant177;
    private static int intConstant178;
    private static int intConstant179;
    private static int intConstant180;
    private static int intConstant182;
    private static int intConstant183;
    private static int intConstant184;
    private static int intConstant185;
    private static int intConstant188;
    private static int intConstant189;
    private static int intConstant190;
    private static int intConstant193;
    private static int intConstant194;
    private static int intConstant195;
    private static int intConstant197;
    private static int intConstant200;
    private static int intConstant201;
    private static int intConstant202;
    private static int intConstant203;
    private static int intConstant204;
    private static int intConstant206;
    private static int intConstant208;
    private static int intConstant209;
    private static int intConstant210;
    private static int intConstant212;
    private static int intConstant213;
    private static int intConstant216;
    private static int intConstant219;
    private static int intConstant221;
    private static int intConstant223;
    private static int intConstant224;
    private static int intConstant225;
    private static int intConstant226;
    private static int intConstant227;
    private static int intConstant229;
    private static int intConstant230;
    private static int intConstant231;
    private static int intConstant233;
    private static int intConstant234;
    private static int intConstant237;
    private static int intConstant238;
    private static int intConstant239;
    private static int intConstant241;
    private static int intConstant242;
    private static int intConstant243;
    private static int intConstant244;
    private static int intConstant245;
    private static int intConstant246;
    private static int intConstant247;
    private static int intConstant248;
    private static int intConstant249;
    private static int intConstant251;
    private static int intConstant252;
    private static int intConstant253;
    private static int intConstant254;
    private static int intConstant255;
    private static int intConstant257;
    private static int intConstant258;
    private static int intConstant259;
    private static int intConstant260;
    private static int intConstant262;
    private static int intConstant263;
    private static int intConstant264;
    private static int intConstant265;
    private static int intConstant266;
    private static int intConstant268;
    private static int intConstant269;
    private static int intConstant272;
    private static int intConstant273;
    private static int intConstant274;
    private static int intConstant275;
    private static int intConstant277;
    private static int intConstant278;
    private static int intConstant279;
    private static int intConstant280;
    private static int intConstant281;
    private static int intConstant283;
    private static int intConstant284;
    private static int intConstant285;
    private static int intConstant288;
    private static int intConstant290;
    private static int intConstant292;
    private static int intConstant294;
    private static int intConstant295;
    private static int intConstant296;
    private static int intConstant297;
    private static int intConstant300;
    private static int intConstant301;
    private static int intConstant303;
    private static int intConstant304;
    private static int intConstant306;
    private static int intConstant307;
    private static int intConstant308;
    private static int intConstant309;
    private static int intConstant310;
    private static int intConstant311;
    private static int intConstant312;
    private static int intConstant313;
    private static int intConstant314;
    private static int intConstant315;
    private static int intConstant316;
    private static int intConstant319;
    private static int intConstant320;
    private static int intConstant321;
    private static int intConstant322;
    private static int intConstant323;
    private static int intConstant324;
    private static int intConstant325;
    private static int intConstant326;
    private static int intConstant327;
    private static int intConstant328;
    private static int intConstant329;
    private static int intConstant330;
    private static int intConstant331;
    private static int intConstant332;
    private static int intConstant333;
    private static int intConstant334;
    private static int intConstant335;
    private static int intConstant336;
    private static int intConstant337;
    private static int intConstant339;
    private static int intConstant341;
    private static int intConstant343;
    private static int intConstant344;
    private static int intConstant345;
    private static int intConstant346;
    private static int intConstant347;
    private static int intConstant349;
    private static int intConstant352;
    private static int intConstant353;
    private static int intConstant355;
    private static int intConstant356;
    private static int intConstant357;
    private static int intConstant358;
    private static int intConstant359;
    private static int intConstant361;
    private static int intConstant363;
    private static int intConstant365;
    private static int intConstant366;
    private static int intConstant367;
    private static int intConstant368;
    private static int intConstant369;
    private static int intConstant370;
    private static int intConstant371;
    private static int intConstant372;
    private static int intConstant373;
    private static int intConstant374;
    private static int intConstant375;
    private static int intConstant376;
    private static int intConstant377;
    private static int intConstant378;
    private static int intConstant381;
    private static int intConstant382;
    private static int intConstant383;
    private static int intConstant385;
    private static int intConstant386;
    private static int intConstant387;
    private static int intConstant388;
    private static int intConstant389;
    private static int intConstant390;
    private static int intConstant392;
    private static int intConstant394;
    private static int intConstant395;
    private static int intConstant396;
    private static int intConstant397;
    private static int intConstant398;
    private static double doubleConstant1;
    private static double doubleConstant3;
    private static double doubleConstant4;

    private static int hardnessKey121;
    private static int hardnessKey129;
    private static int intConstant211;
    private static int intConstant261;
    private static int intConstant62;
    private static int intConstant77;
    private static int intConstant350;
    private static int hardnessKey115;
    private static int intConstant58;
    private static int hardnessKey146;
    private static int intConstant199;
    private static int hardnessKey76;
    private static int hardnessKey9;
    private static int intConstant38;
    private static float hardness13;
    private static int hardnessKey110;
    private static int intConstant380;
    private static int intConstant175;
    private static float hardness145;
    private static int intConstant271;
    private static int intConstant186;
    private static int intConstant236;
    private static int intConstant340;
    private static int intConstant158;
    private static int intConstant256;
    private static int hardnessKey67;
    private static int intConstant54;
    private static int intConstant133;
    private static int intConstant1;
    private static int intConstant142;
    private static int intConstant181;
    private static int intConstant232;
    private static int intConstant30;
    private static int intConstant160;
    private static int intConstant9;
    private static int intConstant393;
    private static float hardness111;
    private static int hardnessKey82;
    private static int intConstant291;
    private static int hardnessKey131;
    private static float hardness37;
    private static int hardnessKey141;
    private static int intConstant25;
    private static int hardnessKey69;
    private static int intConstant348;
    private static int hardnessKey101;
    private static int intConstant218;
    private static int intConstant91;
    /**
     * First position in the filtered material array the non-legacy scan visits; materials before
     * it are never added.
     */
    private static int scanStartIndex;
    private static int intConstant49;
    private static float hardness121;
    private static int hardnessKey61;
    private static float hardness123;
    private static int intConstant68;
    private static int hardnessKey107;
    private static int hardnessKey103;
    private static float hardness26;
    private static int intConstant293;
    private static float hardness12;
    private static int hardnessKey133;
    private static int intConstant360;
    private static int intConstant82;
    private static int intConstant105;
    private static int intConstant173;
    private static float hardness33;
    private static float hardness11;
    private static int excludedKey10;
    private static int intConstant207;
    private static int intConstant217;
    private static int intConstant138;
    private static float hardness148;
    private static int intConstant342;
    private static int intConstant131;
    private static int hardnessKey108;
    private static int intConstant102;
    private static int intConstant287;
    private static int intConstant302;
    private static int intConstant305;
    private static int intConstant198;
    private static int excludedKey9;
    private static float hardness34;
    private static int intConstant41;
    private static int intConstant379;
    private static int hardnessKey51;
    private static float hardness132;
    private static int hardnessKey91;
    private static int intConstant48;
    private static int intConstant228;
    private static int intConstant338;
    private static float hardness105;
    private static int intConstant103;
    private static int intConstant240;
    private static int hardnessKey6;
    private static int hardnessKey98;
    private static int intConstant289;
    private static int intConstant147;
    private static int hardnessKey117;
    private static int hardnessKey45;
    private static float hardness108;
    private static float hardness31;
    private static float hardness10;
    private static int intConstant66;
    private static int hardnessKey57;
    private static int intConstant191;
    private static int intConstant74;
    private static int intConstant10;
    private static int hardnessKey23;
    private static int intConstant100;
    private static int intConstant250;
    private static int intConstant276;
    private static int intConstant50;
    private static int intConstant286;
    private static int intConstant282;
    private static int hardnessKey26;
    private static float hardness7;
    private static int hardnessKey49;
    private static float hardness125;
    private static int intConstant151;
    private static int intConstant155;
    private static int hardnessKey16;
    private static float hardness133;
    private static int intConstant354;
    private static int hardnessKey84;
    private static float hardness25;
    private static int intConstant196;
    private static int intConstant70;
    private static int intConstant152;
    private static int hardnessKey140;
    private static int hardnessKey120;
    private static int hardnessKey128;
    private static int intConstant351;
    private static float hardness134;
    private static int hardnessKey125;
    private static int intConstant35;
    private static int intConstant122;
    private static int hardnessKey8;
    private static int intConstant40;
    private static int intConstant171;
    private static int intConstant235;
    private static int intConstant27;
    private static int hardnessKey95;
    private static int hardnessKey47;
    private static int intConstant3;
    private static int hardnessKey134;
    private static int hardnessKey80;
    private static int hardnessKey145;
    private static float hardness100;
    private static int intConstant222;
    private static int intConstant270;
    private static int hardnessKey46;
    private static int intConstant21;
    private static float hardness107;
    private static int intConstant298;
    private static float hardness150;
    private static int intConstant364;
    private static int intConstant299;
    private static float hardness2;
    private static int hardnessKey71;
    private static int hardnessKey41;
    private static float hardness127;
    private static int hardnessKey52;
    private static int hardnessKey93;
    private static int hardnessKey81;
    private static int intConstant136;
    private static int hardnessKey130;
    private static int intConstant192;
    private static int intConstant205;
    private static float hardness120;
    private static int hardnessKey5;
    private static int intConstant384;
    private static int intConstant95;
    private static float hardness131;
    private static int hardnessKey73;
    private static int intConstant318;
    private static int intConstant149;
    private static int intConstant215;
    private static int hardnessKey96;
    private static int intConstant362;
    private static int intConstant88;
    private static int intConstant214;
    private static int hardnessKey17;
    private static int intConstant187;
    private static int intConstant317;
    private static double doubleConstant2;
    private static int intConstant391;
    private static float hardness124;
    private static float hardness23;
    private static int intConstant37;
    private static int hardnessKey32;
    private static int intConstant90;
    private static int intConstant4;
    private static int intConstant267;
    private static int intConstant120;
    private static int intConstant220;
    private static int hardnessKey135;
    private static int excludedKey6;

    // Hardness of each solid, occluding block by material name, read from the server or taken from a fixed table.
    static {
        // Guarded by initGuard. When it is set, nothing in this block runs and blockHardness and
        // strings stay null, so the first lookup in calculateBreakTicks would fail.
        boolean initGuardSet = BlockBreakSpeed.initGuard;
        if (!initGuardSet) {
            boolean loopGuardSet = BlockBreakSpeed.loopGuard;
            // Tuning numbers for calculateBreakTicks. The doubles come from Long.reverse followed
            // by longBitsToDouble, so each literal is a bit pattern, and editing a literal changes
            // the bits, not the value in any simple way.
            dropsmode = Integer.reverse(Integer.MIN_VALUE);
            bonusWithoutDrops = Integer.reverse(0);
            multi = Double.longBitsToDouble(Long.reverse(8188L));
            fallbackMulti = Double.longBitsToDouble(Long.reverse(10242L));
            efficiency_mod = Integer.reverse(Integer.MIN_VALUE);
            haste_mod = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
            // Ints in this block come from Integer.reverse or from a rotation x >>> n | x << -n.
            // Java keeps only the low five bits of an int shift count, so 136 shifts like 8, and
            // ~n + 1 equals -n, so both spellings rotate the same way; a trailing & ~0 keeps every
            // bit.
            slowDig_mod = 768 >>> 136 | 768 << -136;
            totalMod = Double.longBitsToDouble(Long.reverse(192770L));
            // The two strings positions itemCategory uses as name filters, then its fallback and
            // starting categories.
            materialNameFilter = Integer.reverse(0);
            nameSuffixIndex = 32 >>> 37 | 32 << -37;
            fallbackCategory = (-2092957697 >>> 246 | -2092957697 << ~246 + 1) & ~0;
            resultCategory = Integer.reverse(-1);
            // Pairs for itemCategory's hash switch, set side by side: a typeHashN that does not
            // come out equal to its case label makes that case inert.
            typeHash14 = Integer.reverse(1833577184);
            typeIndex14 = Integer.reverse(0);
            typeHash20 = -298289683 >>> 185 | -298289683 << -185;
            typeIndex20 = 64 >>> 166 | 64 << -166;
            typeHash24 = (-761922265 >>> 103 | -761922265 << ~103 + 1) & ~0;
            typeIndex24 = Integer.reverse(1073741824);
            typeHash12 = Integer.reverse(1934150239);
            typeIndex12 = 192 >>> 134 | 192 << ~134 + 1;
            typeHash6 = Integer.reverse(-862435101);
            typeIndex6 = (2 >>> 63 | 2 << ~63 + 1) & ~0;
            typeHash19 = Integer.reverse(-1148952520);
            typeIndex19 = Integer.reverse(-1610612736);
            typeHash4 = -760979978 >>> 11 | -760979978 << ~11 + 1;
            typeIndex4 = Integer.reverse(1610612736);
            typeHash13 = Integer.reverse(801213472);
            typeIndex13 = (896 >>> 135 | 896 << ~135 + 1) & ~0;
            typeHash8 = Integer.reverse(537999175);
            typeIndex8 = (4096 >>> 41 | 4096 << -41) & ~0;
            typeHash9 = Integer.reverse(-638120553);
            typeIndex9 = Integer.reverse(-1879048192);
            typeHash25 = (439017328 >>> 243 | 439017328 << -243) & ~0;
            typeIndex25 = (671088640 >>> 186 | 671088640 << -186) & ~0;
            typeHash21 = 792293549 >>> 234 | 792293549 << ~234 + 1;
            typeIndex21 = 46137344 >>> 54 | 46137344 << -54;
            typeHash0 = Integer.reverse(-819605231);
            typeIndex0 = Integer.reverse(805306368);
            typeHash16 = Integer.reverse(925390120);
            typeIndex16 = 872415232 >>> 90 | 872415232 << -90;
            typeHash17 = Integer.reverse(969027224);
            typeIndex17 = Integer.reverse(1879048192);
            typeHash22 = Integer.reverse(-1972170708);
            typeIndex22 = (61440 >>> 172 | 61440 << -172) & ~0;
            typeHash26 = Integer.reverse(108738902);
            typeIndex26 = (8192 >>> 137 | 8192 << ~137 + 1) & ~0;
            typeHash23 = 1753373335 >>> 19 | 1753373335 << ~19 + 1;
            typeIndex23 = Integer.reverse(-2013265920);
            typeHash29 = Integer.reverse(1155940990);
            typeIndex29 = (36864 >>> 107 | 36864 << -107) & ~0;
            typeHash11 = 560199132 >>> 80 | 560199132 << -80;
            typeIndex11 = 19456 >>> 138 | 19456 << -138;
            typeHash18 = (-1697799967 >>> 36 | -1697799967 << -36) & ~0;
            typeIndex18 = 81920 >>> 172 | 81920 << ~172 + 1;
            typeHash10 = 598672693 >>> 212 | 598672693 << -212;
            typeIndex10 = Integer.reverse(-1476395008);
            typeHash7 = (-1193299094 >>> 248 | -1193299094 << -248) & ~0;
            typeIndex7 = Integer.reverse(1744830464);
            typeHash2 = (887955280 >>> 41 | 887955280 << -41) & ~0;
            typeIndex2 = Integer.reverse(-402653184);
            typeHash27 = (-1758907685 >>> 9 | -1758907685 << ~9 + 1) & ~0;
            typeIndex27 = 100663296 >>> 182 | 100663296 << -182;
            typeHash5 = -1526982695 >>> 180 | -1526982695 << -180;
            typeIndex5 = Integer.reverse(-1744830464);
            typeHash28 = (-1718253067 >>> 42 | -1718253067 << -42) & ~0;
            typeIndex28 = 53248 >>> 235 | 53248 << -235;
            typeHash15 = Integer.reverse(1714457136);
            typeIndex15 = Integer.reverse(-671088640);
            typeHash3 = (1876422589 >>> 35 | 1876422589 << -35) & ~0;
            typeIndex3 = 229376 >>> 237 | 229376 << ~237 + 1;
            typeHash1 = (-1915604364 >>> 3 | -1915604364 << ~3 + 1) & ~0;
            typeIndex1 = Integer.reverse(-1207959552);
            // defaultCategory is set with the table it backs, before any method can read it.
            defaultCategory = 16777216 >>> 120 | 16777216 << -120;
            // Twelve strings positions naming the materials the non-legacy scan skips; they
            // resolve to names only after prepareStrings runs below.
            excludedKey1 = 128 >>> 102 | 128 << ~102 + 1;
            excludedKey2 = Integer.reverse(-1073741824);
            excludedKey3 = Integer.reverse(536870912);
            excludedKey4 = Integer.reverse(-1610612736);
            excludedKey5 = Integer.reverse(1610612736);
            excludedKey6 = (448 >>> 166 | 448 << ~166 + 1) & ~0;
            excludedKey7 = Integer.reverse(268435456);
            excludedKey8 = (4608 >>> 233 | 4608 << -233) & ~0;
            excludedKey9 = Integer.reverse(1342177280);
            excludedKey10 = Integer.reverse(-805306368);
            excludedKey11 = Integer.reverse(805306368);
            excludedKey12 = Integer.reverse(-1342177280);
            // Where the scan starts and the hardness a material must exceed to be stored.
            scanStartIndex = (0 >>> 218 | 0 << ~218 + 1) & ~0;
            hardnessThreshold = Double.longBitsToDouble(Long.reverse(2044L));
            // Legacy table data: each hardnessKeyN is assigned next to its hardnessN, and the two
            // are stored together at the end of this block.
            hardnessKey1 = 7340032 >>> 51 | 7340032 << ~51 + 1;
            hardness1 = Float.intBitsToFloat((1032192 >>> 86 | 1032192 << ~86 + 1) & ~0);
            hardnessKey2 = Integer.reverse(-268435456);
            hardness2 = Float.intBitsToFloat((4032 >>> 14 | 4032 << -14) & ~0);
            hardnessKey3 = 2 >>> 29 | 2 << ~29 + 1;
            hardness3 = Float.intBitsToFloat((64512 >>> 178 | 64512 << ~178 + 1) & ~0);
            hardnessKey4 = 1088 >>> 38 | 1088 << ~38 + 1;
            hardness4 = Float.intBitsToFloat((33030144 >>> 27 | 33030144 << -27) & ~0);
            hardnessKey5 = Integer.reverse(1207959552);
            hardness5 = Float.intBitsToFloat(Integer.reverse(252));
            hardnessKey6 = (1275068416 >>> 154 | 1275068416 << ~154 + 1) & ~0;
            hardness6 = Float.intBitsToFloat((4032 >>> 142 | 4032 << ~142 + 1) & ~0);
            hardnessKey7 = Integer.reverse(671088640);
            hardness7 = Float.intBitsToFloat(Integer.reverse(252));
            hardnessKey8 = (172032 >>> 45 | 172032 << -45) & ~0;
            hardness8 = Float.intBitsToFloat(Integer.reverse(252));
            hardnessKey9 = Integer.reverse(1744830464);
            hardness9 = Float.intBitsToFloat(8257536 >>> 249 | 8257536 << ~249 + 1);
            hardnessKey10 = Integer.reverse(-402653184);
            hardness10 = Float.intBitsToFloat((1032192 >>> 54 | 1032192 << ~54 + 1) & ~0);
            hardnessKey11 = (3072 >>> 231 | 3072 << ~231 + 1) & ~0;
            hardness11 = Float.intBitsToFloat(Integer.reverse(514));
            hardnessKey12 = Integer.reverse(-1744830464);
            hardness12 = Float.intBitsToFloat(Integer.reverse(514));
            hardnessKey13 = Integer.reverse(1476395008);
            hardness13 = Float.intBitsToFloat(32896 >>> 177 | 32896 << ~177 + 1);
            hardnessKey14 = (1769472 >>> 240 | 1769472 << -240) & ~0;
            hardness14 = Float.intBitsToFloat(134217736 >>> 197 | 134217736 << -197);
            hardnessKey15 = Integer.reverse(939524096);
            hardness15 = Float.intBitsToFloat((4210688 >>> 248 | 4210688 << ~248 + 1) & ~0);
            hardnessKey16 = (-402653184 >>> 91 | -402653184 << ~91 + 1) & ~0;
            hardness16 = Float.intBitsToFloat(8224 >>> 47 | 8224 << -47);
            hardnessKey17 = 30720 >>> 10 | 30720 << -10;
            hardness17 = Float.intBitsToFloat((1052672 >>> 150 | 1052672 << -150) & ~0);
            hardnessKey18 = Integer.reverse(-134217728);
            hardness18 = Float.intBitsToFloat(Integer.reverse(514));
            hardnessKey19 = Integer.reverse(67108864);
            hardness19 = Float.intBitsToFloat((-2139095040 >>> 97 | -2139095040 << -97) & ~0);
            hardnessKey20 = 8650752 >>> 242 | 8650752 << ~242 + 1;
            hardness20 = Float.intBitsToFloat(Integer.reverse(514));
            hardnessKey21 = (71303168 >>> 213 | 71303168 << -213) & ~0;
            hardness21 = Float.intBitsToFloat(257 >>> 138 | 257 << -138);
            hardnessKey22 = Integer.reverse(-1006632960);
            hardness22 = Float.intBitsToFloat((257 >>> 74 | 257 << -74) & ~0);
            hardnessKey23 = Integer.reverse(603979776);
            hardness23 = Float.intBitsToFloat((67371008 >>> 60 | 67371008 << -60) & ~0);
            hardnessKey24 = Integer.reverse(-1543503872);
            hardness24 = Float.intBitsToFloat(2105344 >>> 23 | 2105344 << -23);
            hardnessKey25 = (9728 >>> 40 | 9728 << ~40 + 1) & ~0;
            hardness25 = Float.intBitsToFloat((257 >>> 234 | 257 << -234) & ~0);
            hardnessKey26 = (163577856 >>> 150 | 163577856 << ~150 + 1) & ~0;
            hardness26 = Float.intBitsToFloat(Integer.reverse(514));
            hardnessKey27 = 83886080 >>> 117 | 83886080 << ~117 + 1;
            hardness27 = Float.intBitsToFloat(Integer.reverse(514));
            hardnessKey28 = Integer.reverse(-1811939328);
            hardness28 = Float.intBitsToFloat(33685504 >>> 59 | 33685504 << -59);
            hardnessKey29 = Integer.reverse(1409286144);
            hardness29 = Float.intBitsToFloat((257 >>> 42 | 257 << -42) & ~0);
            hardnessKey30 = Integer.reverse(-738197504);
            hardness30 = Float.intBitsToFloat(Integer.reverse(514));
            hardnessKey31 = Integer.reverse(872415232);
            hardness31 = Float.intBitsToFloat((1073741953 >>> 201 | 1073741953 << ~201 + 1) & ~0);
            hardnessKey32 = Integer.reverse(-1275068416);
            hardness32 = Float.intBitsToFloat((1342177312 >>> 167 | 1342177312 << ~167 + 1) & ~0);
            hardnessKey33 = Integer.reverse(1946157056);
            hardness33 = Float.intBitsToFloat(-2126512128 >>> 33 | -2126512128 << -33);
            hardnessKey34 = -536870907 >>> 61 | -536870907 << ~61 + 1;
            hardness34 = Float.intBitsToFloat(Integer.reverse(1282));
            hardnessKey35 = (24576 >>> 201 | 24576 << ~201 + 1) & ~0;
            hardness35 = Float.intBitsToFloat(4235264 >>> 56 | 4235264 << ~56 + 1);
            hardnessKey36 = 50176 >>> 138 | 50176 << -138;
            hardness36 = Float.intBitsToFloat(Integer.reverse(1282));
            hardnessKey37 = Integer.reverse(1275068416);
            hardness37 = Float.intBitsToFloat(Integer.reverse(1282));
            hardnessKey38 = Integer.reverse(-872415232);
            hardness38 = Float.intBitsToFloat((2068 >>> 237 | 2068 << ~237 + 1) & ~0);
            hardnessKey39 = (872415232 >>> 24 | 872415232 << -24) & ~0;
            hardness39 = Float.intBitsToFloat(Integer.reverse(1282));
            hardnessKey40 = Integer.reverse(-1409286144);
            hardness40 = Float.intBitsToFloat(-1610612672 >>> 40 | -1610612672 << -40);
            hardnessKey41 = (54 >>> 96 | 54 << ~96 + 1) & ~0;
            hardness41 = Float.intBitsToFloat(132352 >>> 243 | 132352 << ~243 + 1);
            // Keys 42–95 get no hardness field; the table stores the literal 2.0F for them.
            hardnessKey42 = 115343360 >>> 85 | 115343360 << -85;
            hardnessKey43 = (14680064 >>> 146 | 14680064 << -146) & ~0;
            hardnessKey44 = Integer.reverse(-1677721600);
            hardnessKey45 = Integer.reverse(1543503872);
            hardnessKey46 = Integer.reverse(-603979776);
            hardnessKey47 = 245760 >>> 76 | 245760 << -76;
            hardnessKey48 = 244 >>> 130 | 244 << -130;
            hardnessKey49 = (1984 >>> 197 | 1984 << -197) & ~0;
            hardnessKey50 = Integer.reverse(-67108864);
            hardnessKey51 = (1048576 >>> 238 | 1048576 << -238) & ~0;
            hardnessKey52 = Integer.reverse(-2113929216);
            hardnessKey53 = 1056 >>> 132 | 1056 << ~132 + 1;
            hardnessKey54 = Integer.reverse(-1040187392);
            hardnessKey55 = 1114112 >>> 206 | 1114112 << ~206 + 1;
            hardnessKey56 = (9043968 >>> 113 | 9043968 << -113) & ~0;
            hardnessKey57 = Integer.reverse(1644167168);
            hardnessKey58 = (1879048196 >>> 188 | 1879048196 << ~188 + 1) & ~0;
            hardnessKey59 = Integer.reverse(301989888);
            hardnessKey60 = Integer.reverse(-1845493760);
            hardnessKey61 = Integer.reverse(1375731712);
            hardnessKey62 = Integer.reverse(-771751936);
            hardnessKey63 = Integer.reverse(838860800);
            hardnessKey64 = Integer.reverse(-1308622848);
            hardnessKey65 = 20447232 >>> 18 | 20447232 << ~18 + 1;
            hardnessKey66 = Integer.reverse(-234881024);
            hardnessKey67 = (1073741825 >>> 186 | 1073741825 << -186) & ~0;
            hardnessKey68 = Integer.reverse(-1979711488);
            hardnessKey69 = Integer.reverse(1241513984);
            hardnessKey70 = (169984 >>> 11 | 169984 << -11) & ~0;
            hardnessKey71 = Integer.reverse(704643072);
            hardnessKey72 = Integer.reverse(-1442840576);
            hardnessKey73 = Integer.reverse(1778384896);
            hardnessKey74 = Integer.reverse(-369098752);
            hardnessKey75 = 1441792 >>> 46 | 1441792 << ~46 + 1;
            hardnessKey76 = Integer.reverse(-1711276032);
            hardnessKey77 = 2949120 >>> 15 | 2949120 << ~15 + 1;
            hardnessKey78 = Integer.reverse(-637534208);
            hardnessKey79 = Integer.reverse(973078528);
            hardnessKey80 = Integer.reverse(-1174405120);
            hardnessKey81 = Integer.reverse(2046820352);
            hardnessKey82 = Integer.reverse(-100663296);
            hardnessKey83 = Integer.reverse(100663296);
            hardnessKey84 = Integer.reverse(-2046820352);
            hardnessKey85 = Integer.reverse(1174405120);
            hardnessKey86 = Integer.reverse(-973078528);
            hardnessKey87 = Integer.reverse(637534208);
            hardnessKey88 = 847249408 >>> 119 | 847249408 << -119;
            hardnessKey89 = 6684672 >>> 144 | 6684672 << -144;
            hardnessKey90 = (103 >>> 128 | 103 << ~128 + 1) & ~0;
            hardnessKey91 = Integer.reverse(369098752);
            hardnessKey92 = Integer.reverse(-1778384896);
            hardnessKey93 = Integer.reverse(1442840576);
            hardnessKey94 = 1753088 >>> 142 | 1753088 << -142;
            hardnessKey95 = Integer.reverse(905969664);
            hardnessKey96 = Integer.reverse(-1241513984);
            // From key 96 each key has its own hardness field again.
            hardness96 = Float.intBitsToFloat(Integer.reverse(1020));
            hardnessKey97 = Integer.reverse(1979711488);
            hardness97 = Float.intBitsToFloat(Integer.reverse(1020));
            hardnessKey98 = Integer.reverse(-167772160);
            hardness98 = Float.intBitsToFloat((32640 >>> 113 | 32640 << -113) & ~0);
            hardnessKey99 = (448 >>> 162 | 448 << -162) & ~0;
            hardness99 = Float.intBitsToFloat(Integer.reverse(1020));
            hardnessKey100 = Integer.reverse(-1912602624);
            hardness100 = Float.intBitsToFloat(Integer.reverse(1020));
            hardnessKey101 = (14942208 >>> 145 | 14942208 << -145) & ~0;
            hardness101 = Float.intBitsToFloat((-93952407 >>> 195 | -93952407 << ~195 + 1) & ~0);
            hardnessKey102 = Integer.reverse(-838860800);
            hardness102 = Float.intBitsToFloat((-858991628 >>> 108 | -858991628 << ~108 + 1) & ~0);
            hardnessKey103 = Integer.reverse(771751936);
            hardness103 = Float.intBitsToFloat(Integer.reverse(-1288490244));
            hardnessKey104 = 3833856 >>> 175 | 3833856 << ~175 + 1;
            hardness104 = Float.intBitsToFloat(Integer.reverse(-1288490244));
            hardnessKey105 = Integer.reverse(1845493760);
            hardness105 = Float.intBitsToFloat(Integer.reverse(-1288490244));
            hardnessKey106 = (-301989888 >>> 89 | -301989888 << ~89 + 1) & ~0;
            hardness106 = Float.intBitsToFloat(Integer.reverse(-1288490244));
            hardnessKey107 = Integer.reverse(503316480);
            hardness107 = Float.intBitsToFloat(-46976204 >>> 194 | -46976204 << -194);
            hardnessKey108 = (123904 >>> 138 | 123904 << -138) & ~0;
            hardness108 = Float.intBitsToFloat(1718221414 >>> 83 | 1718221414 << ~83 + 1);
            hardnessKey109 = 127926272 >>> 52 | 127926272 << ~52 + 1;
            hardness109 = Float.intBitsToFloat((2123995546 >>> 65 | 2123995546 << ~65 + 1) & ~0);
            hardnessKey110 = (15744 >>> 39 | 15744 << -39) & ~0;
            hardness110 = Float.intBitsToFloat(859779891 >>> 24 | 859779891 << -24);
            hardnessKey111 = Integer.reverse(1040187392);
            hardness111 = Float.intBitsToFloat(Integer.reverse(-858993412));
            hardnessKey112 = (64000 >>> 233 | 64000 << ~233 + 1) & ~0;
            hardness112 = Float.intBitsToFloat((1060320051 >>> 192 | 1060320051 << ~192 + 1) & ~0);
            hardnessKey113 = Integer.reverse(2113929216);
            hardness113 = Float.intBitsToFloat(Integer.reverse(-858993412));
            // Keys 114–119 likewise have no hardness field and receive 1.0F.
            hardnessKey114 = 1016 >>> 163 | 1016 << ~163 + 1;
            hardnessKey115 = (524288 >>> 236 | 524288 << ~236 + 1) & ~0;
            hardnessKey116 = Integer.reverse(-2130706432);
            hardnessKey117 = (17039360 >>> 145 | 17039360 << -145) & ~0;
            hardnessKey118 = Integer.reverse(-1056964608);
            hardnessKey119 = Integer.reverse(553648128);
            hardnessKey120 = 1073741857 >>> 190 | 1073741857 << ~190 + 1;
            // Keys 120–150 pair with their own hardness fields again.
            hardness120 = Float.intBitsToFloat((-805306106 >>> 42 | -805306106 << -42) & ~0);
            hardnessKey121 = -2147483615 >>> 126 | -2147483615 << ~126 + 1;
            hardness121 = Float.intBitsToFloat((1224736776 >>> 197 | 1224736776 << -197) & ~0);
            hardnessKey122 = Integer.reverse(-520093696);
            hardness122 = Float.intBitsToFloat(Integer.reverse(1538));
            hardnessKey123 = Integer.reverse(285212672);
            hardness123 = Float.intBitsToFloat((1610612800 >>> 72 | 1610612800 << ~72 + 1) & ~0);
            hardnessKey124 = Integer.reverse(-1862270976);
            hardness124 = Float.intBitsToFloat(Integer.reverse(1538));
            hardnessKey125 = Integer.reverse(1358954496);
            hardness125 = Float.intBitsToFloat(Integer.reverse(1503238396));
            hardnessKey126 = 284672 >>> 235 | 284672 << -235;
            hardness126 = Float.intBitsToFloat(Integer.reverse(1503238396));
            hardnessKey127 = 587202560 >>> 150 | 587202560 << -150;
            hardness127 = Float.intBitsToFloat((-1707140711 >>> 184 | -1707140711 << ~184 + 1) & ~0);
            hardnessKey128 = Integer.reverse(-1325400064);
            hardness128 = Float.intBitsToFloat(1718156390 >>> 146 | 1718156390 << -146);
            hardnessKey129 = Integer.reverse(1895825408);
            hardness129 = Float.intBitsToFloat((860349235 >>> 181 | 860349235 << -181) & ~0);
            hardnessKey130 = Integer.reverse(-251658240);
            hardness130 = Float.intBitsToFloat((-1718027111 >>> 178 | -1718027111 << -178) & ~0);
            hardnessKey131 = Integer.reverse(150994944);
            hardness131 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey132 = (1160 >>> 99 | 1160 << ~99 + 1) & ~0;
            hardness132 = Float.intBitsToFloat((1744201318 >>> 189 | 1744201318 << ~189 + 1) & ~0);
            hardnessKey133 = Integer.reverse(1224736768);
            hardness133 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey134 = (9633792 >>> 208 | 9633792 << ~208 + 1) & ~0;
            hardness134 = Float.intBitsToFloat(-1711433319 >>> 27 | -1711433319 << ~27 + 1);
            hardnessKey135 = (1212416 >>> 77 | 1212416 << ~77 + 1) & ~0;
            hardness135 = Float.intBitsToFloat((2137417318 >>> 65 | 2137417318 << ~65 + 1) & ~0);
            hardnessKey136 = Integer.reverse(-1459617792);
            hardness136 = Float.intBitsToFloat(-858992660 >>> 110 | -858992660 << -110);
            hardnessKey137 = (150 >>> 64 | 150 << -64) & ~0;
            hardness137 = Float.intBitsToFloat(-858980660 >>> 114 | -858980660 << -114);
            hardnessKey138 = (158334976 >>> 52 | 158334976 << ~52 + 1) & ~0;
            hardness138 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey139 = (38 >>> 30 | 38 << ~30 + 1) & ~0;
            hardness139 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey140 = (10027008 >>> 144 | 10027008 << ~144 + 1) & ~0;
            hardness140 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey141 = (10092544 >>> 48 | 10092544 << ~48 + 1) & ~0;
            hardness141 = Float.intBitsToFloat((-1717961319 >>> 115 | -1717961319 << ~115 + 1) & ~0);
            hardnessKey142 = Integer.reverse(-654311424);
            hardness142 = Float.intBitsToFloat(-806564660 >>> 94 | -806564660 << ~94 + 1);
            hardnessKey143 = (1277952 >>> 45 | 1277952 << -45) & ~0;
            hardness143 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey144 = Integer.reverse(-1191182336);
            hardness144 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey145 = Integer.reverse(2030043136);
            hardness145 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey146 = -268435447 >>> 60 | -268435447 << -60;
            hardness146 = Float.intBitsToFloat(Integer.reverse(-858993156));
            hardnessKey147 = 5120 >>> 133 | 5120 << -133;
            hardness147 = Float.intBitsToFloat(Integer.reverse(1717987324));
            hardnessKey148 = 164864 >>> 170 | 164864 << -170;
            hardness148 = Float.intBitsToFloat((1026 >>> 44 | 1026 << ~44 + 1) & ~0);
            hardnessKey149 = Integer.reverse(1157627904);
            hardness149 = Float.intBitsToFloat(Integer.reverse(1026));
            hardnessKey150 = 667648 >>> 140 | 667648 << ~140 + 1;
            hardness150 = Float.intBitsToFloat((268959744 >>> 190 | 268959744 << -190) & ~0);
            // keyCount and every stringSlot position must be set before prepareStrings below,
            // because buildStrings reads them as it runs; a slot left unassigned would read as 0.
            keyCount = Integer.reverse(620756992);
            stringSlot193 = Integer.reverse(0);
            stringSlot194 = Integer.reverse(-168650146);
            stringSlot195 = 67108864 >>> 154 | 67108864 << -154;
            stringSlot47 = 72767390 >>> 47 | 72767390 << ~47 + 1;
            stringSlot196 = Integer.reverse(1073741824);
            stringSlot197 = Integer.reverse(1250902763);
            stringSlot3 = 402653184 >>> 59 | 402653184 << ~59 + 1;
            stringSlot198 = (-1716227031 >>> 64 | -1716227031 << -64) & ~0;
            stringSlot199 = (33554432 >>> 215 | 33554432 << ~215 + 1) & ~0;
            stringSlot180 = (584051266 >>> 59 | 584051266 << -59) & ~0;
            stringSlot186 = (20 >>> 2 | 20 << ~2 + 1) & ~0;
            stringSlot26 = (-31521525 >>> 41 | -31521525 << ~41 + 1) & ~0;
            stringSlot200 = Integer.reverse(1610612736);
            stringSlot144 = (2083901678 >>> 69 | 2083901678 << -69) & ~0;
            stringSlot131 = Integer.reverse(-536870912);
            stringSlot138 = -1735195788 >>> 1 | -1735195788 << ~1 + 1;
            stringSlot201 = Integer.reverse(268435456);
            stringSlot76 = Integer.reverse(-1359410790);
            stringSlot202 = (18 >>> 33 | 18 << ~33 + 1) & ~0;
            stringSlot81 = 796212547 >>> 50 | 796212547 << ~50 + 1;
            stringSlot23 = 80 >>> 35 | 80 << -35;
            stringSlot203 = 1715205862 >>> 132 | 1715205862 << ~132 + 1;
            stringSlot204 = (5632 >>> 169 | 5632 << ~169 + 1) & ~0;
            stringSlot85 = Integer.reverse(1728956045);
            stringSlot71 = Integer.reverse(805306368);
            stringSlot184 = Integer.reverse(-405060751);
            stringSlot181 = Integer.reverse(-1342177280);
            stringSlot205 = Integer.reverse(753663565);
            stringSlot206 = Integer.reverse(1879048192);
            stringSlot48 = (852631230 >>> 195 | 852631230 << -195) & ~0;
            stringSlot207 = 983040 >>> 80 | 983040 << -80;
            stringSlot34 = Integer.reverse(1235231992);
            stringSlot42 = (536870912 >>> 121 | 536870912 << ~121 + 1) & ~0;
            stringSlot190 = (7984257 >>> 104 | 7984257 << ~104 + 1) & ~0;
            stringSlot27 = 570425344 >>> 249 | 570425344 << ~249 + 1;
            stringSlot208 = Integer.reverse(1925393350);
            stringSlot95 = (1207959552 >>> 90 | 1207959552 << ~90 + 1) & ~0;
            stringSlot209 = 1700954988 >>> 77 | 1700954988 << -77;
            stringSlot110 = Integer.reverse(-939524096);
            stringSlot210 = 889000059 >>> 245 | 889000059 << ~245 + 1;
            stringSlot211 = Integer.reverse(671088640);
            stringSlot212 = Integer.reverse(-27295591);
            stringSlot130 = Integer.reverse(-1476395008);
            stringSlot122 = (-1681969920 >>> 146 | -1681969920 << ~146 + 1) & ~0;
            stringSlot213 = Integer.reverse(1744830464);
            stringSlot214 = (-2127461578 >>> 110 | -2127461578 << ~110 + 1) & ~0;
            stringSlot215 = Integer.reverse(-402653184);
            stringSlot133 = Integer.reverse(1341410738);
            stringSlot127 = 24576 >>> 42 | 24576 << ~42 + 1;
            stringSlot83 = Integer.reverse(999618871);
            stringSlot182 = Integer.reverse(-1744830464);
            stringSlot59 = (-701678948 >>> 147 | -701678948 << ~147 + 1) & ~0;
            stringSlot216 = (851968 >>> 175 | 851968 << -175) & ~0;
            stringSlot94 = Integer.reverse(34394142);
            stringSlot217 = (27 >>> 160 | 27 << -160) & ~0;
            stringSlot218 = (234080743 >>> 240 | 234080743 << -240) & ~0;
            stringSlot219 = (1835008 >>> 144 | 1835008 << -144) & ~0;
            stringSlot220 = Integer.reverse(1908827559);
            stringSlot221 = 475136 >>> 206 | 475136 << ~206 + 1;
            stringSlot222 = -783145595 >>> 0 | -783145595 << ~0 + 1;
            stringSlot33 = Integer.reverse(2013265920);
            stringSlot223 = Integer.reverse(1386048950);
            stringSlot14 = -134217728 >>> 27 | -134217728 << -27;
            stringSlot145 = Integer.reverse(1774569056);
            stringSlot224 = (256 >>> 35 | 256 << ~35 + 1) & ~0;
            stringSlot67 = (-1217576793 >>> 175 | -1217576793 << -175) & ~0;
            stringSlot89 = Integer.reverse(-2080374784);
            stringSlot31 = (-1942793054 >>> 246 | -1942793054 << -246) & ~0;
            stringSlot225 = Integer.reverse(1140850688);
            stringSlot226 = (429724655 >>> 154 | 429724655 << -154) & ~0;
            stringSlot172 = Integer.reverse(-1006632960);
            stringSlot15 = 1452966498 >>> 34 | 1452966498 << ~34 + 1;
            stringSlot227 = (37748736 >>> 148 | 37748736 << ~148 + 1) & ~0;
            stringSlot178 = Integer.reverse(1837263670);
            stringSlot167 = Integer.reverse(-1543503872);
            stringSlot140 = (448015511 >>> 237 | 448015511 << ~237 + 1) & ~0;
            stringSlot45 = Integer.reverse(1677721600);
            stringSlot228 = Integer.reverse(1593205848);
            stringSlot73 = Integer.reverse(-469762048);
            stringSlot229 = Integer.reverse(-593401445);
            stringSlot53 = (40 >>> 96 | 40 << ~96 + 1) & ~0;
            stringSlot57 = Integer.reverse(230223255);
            stringSlot230 = Integer.reverse(-1811939328);
            stringSlot231 = Integer.reverse(602052477);
            stringSlot54 = 352321536 >>> 183 | 352321536 << -183;
            stringSlot232 = (-110703740 >>> 53 | -110703740 << -53) & ~0;
            stringSlot233 = Integer.reverse(-738197504);
            stringSlot12 = (-383573223 >>> 29 | -383573223 << ~29 + 1) & ~0;
            stringSlot234 = (1441792 >>> 239 | 1441792 << ~239 + 1) & ~0;
            stringSlot18 = Integer.reverse(381291054);
            stringSlot106 = Integer.reverse(-1275068416);
            stringSlot235 = Integer.reverse(-266868112);
            stringSlot179 = Integer.reverse(1946157056);
            stringSlot236 = (-141474157 >>> 238 | -141474157 << -238) & ~0;
            stringSlot189 = (394264576 >>> 119 | 394264576 << -119) & ~0;
            stringSlot104 = Integer.reverse(-314616854);
            stringSlot237 = Integer.reverse(201326592);
            stringSlot121 = 1170510157 >>> 32 | 1170510157 << -32;
            stringSlot238 = Integer.reverse(-1946157056);
            stringSlot239 = (-469143322 >>> 169 | -469143322 << -169) & ~0;
            stringSlot60 = (-2147483636 >>> 30 | -2147483636 << -30) & ~0;
            stringSlot240 = Integer.reverse(1115928070);
            stringSlot28 = -2147483623 >>> 63 | -2147483623 << -63;
            stringSlot241 = Integer.reverse(246852227);
            stringSlot7 = (109051904 >>> 117 | 109051904 << ~117 + 1) & ~0;
            stringSlot242 = Integer.reverse(1517384608);
            stringSlot243 = 6946816 >>> 49 | 6946816 << ~49 + 1;
            stringSlot244 = -88023125 >>> 16 | -88023125 << ~16 + 1;
            stringSlot245 = 108 >>> 161 | 108 << -161;
            stringSlot135 = Integer.reverse(-582616887);
            stringSlot16 = Integer.reverse(-335544320);
            stringSlot147 = (-157704902 >>> 50 | -157704902 << ~50 + 1) & ~0;
            stringSlot163 = Integer.reverse(469762048);
            stringSlot246 = Integer.reverse(-439535932);
            stringSlot247 = Integer.reverse(-1677721600);
            stringSlot9 = -1798975863 >>> 118 | -1798975863 << ~118 + 1;
            stringSlot78 = 475136 >>> 205 | 475136 << ~205 + 1;
            stringSlot191 = (-1673790110 >>> 246 | -1673790110 << ~246 + 1) & ~0;
            stringSlot248 = 60416 >>> 106 | 60416 << ~106 + 1;
            stringSlot249 = 881795439 >>> 69 | 881795439 << ~69 + 1;
            stringSlot46 = (251658240 >>> 150 | 251658240 << ~150 + 1) & ~0;
            stringSlot68 = (-606206639 >>> 196 | -606206639 << ~196 + 1) & ~0;
            stringSlot155 = 244 >>> 98 | 244 << -98;
            stringSlot177 = (-2075034329 >>> 174 | -2075034329 << -174) & ~0;
            stringSlot250 = Integer.reverse(2080374784);
            stringSlot56 = -694981118 >>> 192 | -694981118 << -192;
            stringSlot251 = (-67108864 >>> 26 | -67108864 << ~26 + 1) & ~0;
            stringSlot38 = Integer.reverse(-925555678);
            stringSlot5 = 65536 >>> 234 | 65536 << ~234 + 1;
            stringSlot101 = Integer.reverse(1015935942);
            stringSlot252 = 136314880 >>> 181 | 136314880 << ~181 + 1;
            stringSlot160 = -697557496 >>> 6 | -697557496 << ~6 + 1;
            stringSlot253 = (2112 >>> 69 | 2112 << ~69 + 1) & ~0;
            stringSlot254 = Integer.reverse(1484883325);
            stringSlot69 = Integer.reverse(-1040187392);
            stringSlot255 = Integer.reverse(-883822475);
            stringSlot29 = Integer.reverse(570425344);
            stringSlot256 = -1529523881 >>> 131 | -1529523881 << -131;
            stringSlot156 = Integer.reverse(-1577058304);
            stringSlot257 = -118942435 >>> 132 | -118942435 << ~132 + 1;
            stringSlot1 = -1946157056 >>> 185 | -1946157056 << ~185 + 1;
            stringSlot258 = (763569390 >>> 255 | 763569390 << -255) & ~0;
            stringSlot154 = (4544 >>> 38 | 4544 << -38) & ~0;
            stringSlot77 = Integer.reverse(354775606);
            stringSlot74 = Integer.reverse(301989888);
            stringSlot259 = (522979206 >>> 108 | 522979206 << -108) & ~0;
            stringSlot30 = Integer.reverse(-1845493760);
            stringSlot22 = Integer.reverse(-1067475965);
            stringSlot260 = Integer.reverse(1375731712);
            stringSlot84 = 1709795246 >>> 140 | 1709795246 << -140;
            stringSlot105 = 300 >>> 66 | 300 << ~66 + 1;
            stringSlot62 = (-1372375230 >>> 94 | -1372375230 << ~94 + 1) & ~0;
            stringSlot120 = 1610612738 >>> 123 | 1610612738 << -123;
            stringSlot134 = Integer.reverse(-786630205);
            stringSlot261 = (80740352 >>> 20 | 80740352 << ~20 + 1) & ~0;
            stringSlot262 = (-289246615 >>> 73 | -289246615 << ~73 + 1) & ~0;
            stringSlot146 = (-1677721600 >>> 249 | -1677721600 << -249) & ~0;
            stringSlot40 = (-218227264 >>> 255 | -218227264 << ~255 + 1) & ~0;
            stringSlot116 = Integer.reverse(-234881024);
            stringSlot103 = (-2015606636 >>> 231 | -2015606636 << -231) & ~0;
            stringSlot109 = Integer.reverse(167772160);
            stringSlot17 = (1706512118 >>> 199 | 1706512118 << ~199 + 1) & ~0;
            stringSlot263 = (331776 >>> 44 | 331776 << ~44 + 1) & ~0;
            stringSlot264 = Integer.reverse(845117313);
            stringSlot61 = 1073741834 >>> 189 | 1073741834 << ~189 + 1;
            stringSlot10 = (1858967911 >>> 229 | 1858967911 << -229) & ~0;
            stringSlot265 = 21248 >>> 200 | 21248 << -200;
            stringSlot137 = Integer.reverse(-1852663101);
            stringSlot266 = Integer.reverse(704643072);
            stringSlot43 = Integer.reverse(856753026);
            stringSlot150 = Integer.reverse(-1442840576);
            stringSlot102 = Integer.reverse(80315207);
            stringSlot267 = 1409024 >>> 238 | 1409024 << -238;
            stringSlot268 = 1407800172 >>> 49 | 1407800172 << -49;
            stringSlot269 = Integer.reverse(-369098752);
            stringSlot270 = Integer.reverse(1186060914);
            stringSlot271 = 5632 >>> 230 | 5632 << -230;
            stringSlot115 = (-715139913 >>> 26 | -715139913 << -26) & ~0;
            stringSlot272 = 364544 >>> 108 | 364544 << -108;
            stringSlot49 = -1866126664 >>> 14 | -1866126664 << -14;
            stringSlot183 = (94371840 >>> 148 | 94371840 << -148) & ~0;
            stringSlot187 = (302128829 >>> 64 | 302128829 << -64) & ~0;
            stringSlot126 = Integer.reverse(-637534208);
            stringSlot273 = Integer.reverse(-830712146);
            stringSlot90 = (-1073741819 >>> 124 | -1073741819 << ~124 + 1) & ~0;
            stringSlot13 = Integer.reverse(-963464008);
            stringSlot274 = 12189696 >>> 17 | 12189696 << -17;
            stringSlot93 = (397510457 >>> 151 | 397510457 << -151) & ~0;
            stringSlot275 = (24064 >>> 136 | 24064 << ~136 + 1) & ~0;
            stringSlot276 = Integer.reverse(-2078942471);
            stringSlot2 = Integer.reverse(-100663296);
            stringSlot132 = (1850844446 >>> 180 | 1850844446 << ~180 + 1) & ~0;
            stringSlot277 = 1536 >>> 100 | 1536 << ~100 + 1;
            stringSlot113 = (1737409199 >>> 115 | 1737409199 << ~115 + 1) & ~0;
            stringSlot112 = (24832 >>> 136 | 24832 << -136) & ~0;
            stringSlot124 = 765897825 >>> 61 | 765897825 << ~61 + 1;
            stringSlot82 = 784 >>> 99 | 784 << ~99 + 1;
            stringSlot278 = -1104339875 >>> 166 | -1104339875 << ~166 + 1;
            stringSlot92 = Integer.reverse(-973078528);
            stringSlot63 = Integer.reverse(2135778069);
            stringSlot8 = 1073741830 >>> 188 | 1073741830 << ~188 + 1;
            stringSlot279 = Integer.reverse(200866969);
            stringSlot280 = Integer.reverse(-1509949440);
            stringSlot281 = (-103932728 >>> 240 | -103932728 << ~240 + 1) & ~0;
            stringSlot171 = 204 >>> 33 | 204 << -33;
            stringSlot50 = (-904920809 >>> 100 | -904920809 << ~100 + 1) & ~0;
            stringSlot170 = Integer.reverse(-436207616);
            stringSlot282 = Integer.reverse(-1581147947);
            stringSlot283 = (52 >>> 223 | 52 << ~223 + 1) & ~0;
            stringSlot119 = -1305619362 >>> 10 | -1305619362 << ~10 + 1;
            stringSlot169 = (3440640 >>> 143 | 3440640 << ~143 + 1) & ~0;
            stringSlot52 = Integer.reverse(-1216869344);
            stringSlot284 = 212 >>> 97 | 212 << -97;
            stringSlot285 = Integer.reverse(-44147021);
            stringSlot125 = Integer.reverse(-704643072);
            stringSlot51 = 236522761 >>> 134 | 236522761 << -134;
            stringSlot35 = Integer.reverse(905969664);
            stringSlot162 = Integer.reverse(-1809999899);
            stringSlot44 = Integer.reverse(-1241513984);
            stringSlot286 = (-342854319 >>> 238 | -342854319 << ~238 + 1) & ~0;
            stringSlot20 = (7208960 >>> 144 | 7208960 << -144) & ~0;
            stringSlot287 = (1335077495 >>> 186 | 1335077495 << ~186 + 1) & ~0;
            stringSlot24 = Integer.reverse(-167772160);
            stringSlot288 = Integer.reverse(-663487876);
            stringSlot185 = (28 >>> 30 | 28 << -30) & ~0;
            stringSlot142 = Integer.reverse(143659519);
            stringSlot188 = 536870926 >>> 29 | 536870926 << ~29 + 1;
            stringSlot64 = (-57241567 >>> 152 | -57241567 << ~152 + 1) & ~0;
            stringSlot66 = Integer.reverse(1308622848);
            stringSlot141 = (742621434 >>> 61 | 742621434 << ~61 + 1) & ~0;
            stringSlot165 = Integer.reverse(-838860800);
            stringSlot36 = (-422125138 >>> 154 | -422125138 << ~154 + 1) & ~0;
            stringSlot289 = Integer.reverse(771751936);
            stringSlot128 = (-1366728631 >>> 89 | -1366728631 << -89) & ~0;
            stringSlot37 = Integer.reverse(-1375731712);
            stringSlot290 = Integer.reverse(757121666);
            stringSlot100 = Integer.reverse(1845493760);
            stringSlot291 = -1442935085 >>> 32 | -1442935085 << ~32 + 1;
            stringSlot292 = Integer.reverse(-301989888);
            stringSlot175 = Integer.reverse(-309608946);
            stringSlot293 = (-2147483641 >>> 60 | -2147483641 << -60) & ~0;
            stringSlot294 = Integer.reverse(-2811893);
            stringSlot295 = Integer.reverse(-1644167168);
            stringSlot296 = (632963062 >>> 20 | 632963062 << ~20 + 1) & ~0;
            stringSlot297 = Integer.reverse(1577058304);
            stringSlot298 = Integer.reverse(617221363);
            stringSlot79 = -671088637 >>> 155 | -671088637 << ~155 + 1;
            stringSlot72 = Integer.reverse(1330333932);
            stringSlot143 = Integer.reverse(1040187392);
            stringSlot166 = (-604267300 >>> 220 | -604267300 << -220) & ~0;
            stringSlot129 = Integer.reverse(-1107296256);
            stringSlot118 = Integer.reverse(-1416486243);
            stringSlot161 = (66060288 >>> 179 | 66060288 << -179) & ~0;
            stringSlot299 = -406460095 >>> 48 | -406460095 << -48;
            stringSlot173 = Integer.reverse(-33554432);
            stringSlot91 = Integer.reverse(-2030887964);
            stringSlot86 = Integer.reverse(16777216);
            stringSlot159 = (-1479252634 >>> 224 | -1479252634 << -224) & ~0;
            stringSlot164 = Integer.reverse(-2130706432);
            stringSlot136 = 1447541996 >>> 67 | 1447541996 << -67;
            stringSlot300 = (66560 >>> 233 | 66560 << ~233 + 1) & ~0;
            stringSlot139 = Integer.reverse(1163153674);
            stringSlot149 = (549453824 >>> 182 | 549453824 << -182) & ~0;
            stringSlot301 = (-963719725 >>> 75 | -963719725 << ~75 + 1) & ~0;
            stringSlot302 = (135168 >>> 234 | 135168 << ~234 + 1) & ~0;
            stringSlot303 = 818983328 >>> 41 | 818983328 << -41;
            stringSlot304 = Integer.reverse(-1593835520);
            stringSlot41 = Integer.reverse(657708853);
            stringSlot305 = Integer.reverse(1627389952);
            stringSlot11 = Integer.reverse(-115778422);
            stringSlot174 = 35389440 >>> 50 | 35389440 << ~50 + 1;
            stringSlot32 = 1295508092 >>> 3 | 1295508092 << -3;
            stringSlot306 = 557056 >>> 204 | 557056 << -204;
            stringSlot307 = (1708782069 >>> 32 | 1708782069 << -32) & ~0;
            stringSlot99 = Integer.reverse(-1862270976);
            stringSlot176 = -1266210179 >>> 53 | -1266210179 << ~53 + 1;
            stringSlot97 = Integer.reverse(1358954496);
            stringSlot21 = Integer.reverse(687231809);
            stringSlot123 = 35584 >>> 168 | 35584 << ~168 + 1;
            stringSlot4 = (1667411027 >>> 16 | 1667411027 << ~16 + 1) & ~0;
            stringSlot58 = Integer.reverse(822083584);
            stringSlot87 = -633776912 >>> 66 | -633776912 << -66;
            stringSlot153 = Integer.reverse(-1325400064);
            stringSlot55 = Integer.reverse(588377810);
            stringSlot192 = Integer.reverse(1895825408);
            stringSlot308 = (1784976390 >>> 170 | 1784976390 << ~170 + 1) & ~0;
            stringSlot309 = Integer.reverse(-251658240);
            stringSlot111 = Integer.reverse(1506200011);
            stringSlot310 = 75497472 >>> 211 | 75497472 << -211;
            stringSlot25 = Integer.reverse(751111424);
            stringSlot311 = Integer.reverse(-1996488704);
            stringSlot75 = 1777633558 >>> 219 | 1777633558 << -219;
            stringSlot312 = (-2147483612 >>> 62 | -2147483612 << ~62 + 1) & ~0;
            stringSlot65 = Integer.reverse(118553300);
            stringSlot313 = (301056 >>> 11 | 301056 << ~11 + 1) & ~0;
            stringSlot314 = Integer.reverse(2138549056);
            stringSlot158 = -1610612732 >>> 59 | -1610612732 << ~59 + 1;
            stringSlot107 = (-1478964524 >>> 83 | -1478964524 << -83) & ~0;
            stringSlot315 = Integer.reverse(-1459617792);
            stringSlot316 = (-1905132499 >>> 132 | -1905132499 << -132) & ~0;
            stringSlot96 = -1778384896 >>> 184 | -1778384896 << ~184 + 1;
            stringSlot317 = (-770520634 >>> 186 | -770520634 << -186) & ~0;
            stringSlot318 = 316669952 >>> 213 | 316669952 << ~213 + 1;
            stringSlot319 = (2020023110 >>> 35 | 2020023110 << ~35 + 1) & ~0;
            stringSlot320 = (38912 >>> 136 | 38912 << ~136 + 1) & ~0;
            stringSlot157 = Integer.reverse(-596718811);
            stringSlot321 = Integer.reverse(-1728053248);
            stringSlot168 = Integer.reverse(1943551908);
            stringSlot39 = 5046272 >>> 15 | 5046272 << -15;
            stringSlot6 = -752775973 >>> 170 | -752775973 << ~170 + 1;
            stringSlot114 = Integer.reverse(-654311424);
            stringSlot322 = (-816555570 >>> 95 | -816555570 << ~95 + 1) & ~0;
            stringSlot323 = (39936 >>> 104 | 39936 << -104) & ~0;
            stringSlot70 = (178007510 >>> 30 | 178007510 << -30) & ~0;
            stringSlot324 = Integer.reverse(-1191182336);
            stringSlot88 = (-281858304 >>> 109 | -281858304 << ~109 + 1) & ~0;
            stringSlot98 = Integer.reverse(2030043136);
            stringSlot117 = Integer.reverse(-555269029);
            stringSlot148 = (83361792 >>> 19 | 83361792 << ~19 + 1) & ~0;
            stringSlot151 = -366746356 >>> 55 | -366746356 << -55;
            stringSlot80 = (2621440 >>> 206 | 2621440 << -206) & ~0;
            stringSlot325 = Integer.reverse(1934066088);
            stringSlot19 = Integer.reverse(-2063597568);
            stringSlot326 = -1064317971 >>> 55 | -1064317971 << ~55 + 1;
            stringSlot327 = Integer.reverse(1157627904);
            stringSlot108 = 1258697698 >>> 151 | 1258697698 << ~151 + 1;
            stringSlot152 = Integer.reverse(-989855744);
            stringSlot328 = (-1058044787 >>> 250 | -1058044787 << ~250 + 1) & ~0;
            // Builds strings. The excluded names and the legacy keys used below index into it, so
            // this call has to stay ahead of them.
            prepareStrings();
            // Created here rather than at its declaration, so it exists only when this guarded
            // block runs.
            blockHardness = new HashMap<>();

            // Only materials that are blocks, solid and occluding are kept. Their count is not
            // known in advance, so the stream calls newMaterialArray to get a Material[] of the
            // right length.
            final Material[] solidMaterial = Arrays.stream(Material.values()).filter(Material::isBlock)
                    .filter(Material::isSolid).filter(Material::isOccluding).toArray(BlockBreakSpeed::newMaterialArray);

            // When ServerState.isLegacy() is false, hardness comes from the server's Material
            // data; when it is true, from the fixed table in the else branch.
            if (!ServerState.isLegacy()) {
                // Names are compared with material.toString() through List.contains, which uses
                // equals, so a match is exact and case-sensitive; each material costs a scan of 12
                // entries.
                final List<String> listNoDurability = new ArrayList<String>();

                listNoDurability.add(strings[excludedKey1]);
                listNoDurability.add(strings[excludedKey2]);
                listNoDurability.add(strings[excludedKey3]);
                listNoDurability.add(strings[excludedKey4]);
                listNoDurability.add(strings[excludedKey5]);
                listNoDurability.add(strings[excludedKey6]);
                listNoDurability.add(strings[excludedKey7]);
                listNoDurability.add(strings[excludedKey8]);
                listNoDurability.add(strings[excludedKey9]);
                listNoDurability.add(strings[excludedKey10]);
                listNoDurability.add(strings[excludedKey11]);
                listNoDurability.add(strings[excludedKey12]);

                // Walks the filtered array from scanStartIndex to its end.
                for (int i = scanStartIndex; i < solidMaterial.length; i++) {
                    final Material material = solidMaterial[i];
                    final String name = material.toString();

                    // Written as !(h <= threshold) rather than h > threshold; the two differ only
                    // for NaN, which passes this test and would be stored.
                    if (!(material.getHardness() <= hardnessThreshold)) {
                        if (!listNoDurability.contains(name)) {
                            // getHardness returns a float, boxed to Float here, which the cast in
                            // calculateBreakTicks relies on; a repeated name overwrites the
                            // earlier entry.
                            blockHardness.put(name, material.getHardness());
                        }
                    }

                    if (loopGuardSet) {
                        throw null;
                    }
                }
            }
            else {
                // Fixed table of 150 entries; if two keys resolve to the same string, the later
                // put wins.
                blockHardness.put(strings[hardnessKey1], hardness1);
                blockHardness.put(strings[hardnessKey2], hardness2);
                blockHardness.put(strings[hardnessKey3], hardness3);
                blockHardness.put(strings[hardnessKey4], hardness4);
                blockHardness.put(strings[hardnessKey5], hardness5);
                blockHardness.put(strings[hardnessKey6], hardness6);
                blockHardness.put(strings[hardnessKey7], hardness7);
                blockHardness.put(strings[hardnessKey8], hardness8);
                blockHardness.put(strings[hardnessKey9], hardness9);
                blockHardness.put(strings[hardnessKey10], hardness10);
                blockHardness.put(strings[hardnessKey11], hardness11);
                blockHardness.put(strings[hardnessKey12], hardness12);
                blockHardness.put(strings[hardnessKey13], hardness13);
                blockHardness.put(strings[hardnessKey14], hardness14);
                blockHardness.put(strings[hardnessKey15], hardness15);
                blockHardness.put(strings[hardnessKey16], hardness16);
                blockHardness.put(strings[hardnessKey17], hardness17);
                blockHardness.put(strings[hardnessKey18], hardness18);
                blockHardness.put(strings[hardnessKey19], hardness19);
                blockHardness.put(strings[hardnessKey20], hardness20);
                blockHardness.put(strings[hardnessKey21], hardness21);
                blockHardness.put(strings[hardnessKey22], hardness22);
                blockHardness.put(strings[hardnessKey23], hardness23);
                blockHardness.put(strings[hardnessKey24], hardness24);
                blockHardness.put(strings[hardnessKey25], hardness25);
                blockHardness.put(strings[hardnessKey26], hardness26);
                blockHardness.put(strings[hardnessKey27], hardness27);
                blockHardness.put(strings[hardnessKey28], hardness28);
                blockHardness.put(strings[hardnessKey29], hardness29);
                blockHardness.put(strings[hardnessKey30], hardness30);
                blockHardness.put(strings[hardnessKey31], hardness31);
                blockHardness.put(strings[hardnessKey32], hardness32);
                blockHardness.put(strings[hardnessKey33], hardness33);
                blockHardness.put(strings[hardnessKey34], hardness34);
                blockHardness.put(strings[hardnessKey35], hardness35);
                blockHardness.put(strings[hardnessKey36], hardness36);
                blockHardness.put(strings[hardnessKey37], hardness37);
                blockHardness.put(strings[hardnessKey38], hardness38);
                blockHardness.put(strings[hardnessKey39], hardness39);
                blockHardness.put(strings[hardnessKey40], hardness40);
                blockHardness.put(strings[hardnessKey41], hardness41);
                // Keys 42–95: 54 entries, all at 2.0F.
                blockHardness.put(strings[hardnessKey42], 2.0F);
                blockHardness.put(strings[hardnessKey43], 2.0F);
                blockHardness.put(strings[hardnessKey44], 2.0F);
                blockHardness.put(strings[hardnessKey45], 2.0F);
                blockHardness.put(strings[hardnessKey46], 2.0F);
                blockHardness.put(strings[hardnessKey47], 2.0F);
                blockHardness.put(strings[hardnessKey48], 2.0F);
                blockHardness.put(strings[hardnessKey49], 2.0F);
                blockHardness.put(strings[hardnessKey50], 2.0F);
                blockHardness.put(strings[hardnessKey51], 2.0F);
                blockHardness.put(strings[hardnessKey52], 2.0F);
                blockHardness.put(strings[hardnessKey53], 2.0F);
                blockHardness.put(strings[hardnessKey54], 2.0F);
                blockHardness.put(strings[hardnessKey55], 2.0F);
                blockHardness.put(strings[hardnessKey56], 2.0F);
                blockHardness.put(strings[hardnessKey57], 2.0F);
                blockHardness.put(strings[hardnessKey58], 2.0F);
                blockHardness.put(strings[hardnessKey59], 2.0F);
                blockHardness.put(strings[hardnessKey60], 2.0F);
                blockHardness.put(strings[hardnessKey61], 2.0F);
                blockHardness.put(strings[hardnessKey62], 2.0F);
                blockHardness.put(strings[hardnessKey63], 2.0F);
                blockHardness.put(strings[hardnessKey64], 2.0F);
                blockHardness.put(strings[hardnessKey65], 2.0F);
                blockHardness.put(strings[hardnessKey66], 2.0F);
                blockHardness.put(strings[hardnessKey67], 2.0F);
                blockHardness.put(strings[hardnessKey68], 2.0F);
                blockHardness.put(strings[hardnessKey69], 2.0F);
                blockHardness.put(strings[hardnessKey70], 2.0F);
                blockHardness.put(strings[hardnessKey71], 2.0F);
                blockHardness.put(strings[hardnessKey72], 2.0F);
                blockHardness.put(strings[hardnessKey73], 2.0F);
                blockHardness.put(strings[hardnessKey74], 2.0F);
                blockHardness.put(strings[hardnessKey75], 2.0F);
                blockHardness.put(strings[hardnessKey76], 2.0F);
                blockHardness.put(strings[hardnessKey77], 2.0F);
                blockHardness.put(strings[hardnessKey78], 2.0F);
                blockHardness.put(strings[hardnessKey79], 2.0F);
                blockHardness.put(strings[hardnessKey80], 2.0F);
                blockHardness.put(strings[hardnessKey81], 2.0F);
                blockHardness.put(strings[hardnessKey82], 2.0F);
                blockHardness.put(strings[hardnessKey83], 2.0F);
                blockHardness.put(strings[hardnessKey84], 2.0F);
                blockHardness.put(strings[hardnessKey85], 2.0F);
                blockHardness.put(strings[hardnessKey86], 2.0F);
                blockHardness.put(strings[hardnessKey87], 2.0F);
                blockHardness.put(strings[hardnessKey88], 2.0F);
                blockHardness.put(strings[hardnessKey89], 2.0F);
                blockHardness.put(strings[hardnessKey90], 2.0F);
                blockHardness.put(strings[hardnessKey91], 2.0F);
                blockHardness.put(strings[hardnessKey92], 2.0F);
                blockHardness.put(strings[hardnessKey93], 2.0F);
                blockHardness.put(strings[hardnessKey94], 2.0F);
                blockHardness.put(strings[hardnessKey95], 2.0F);
                // Keys 96–113 use their own hardness fields.
                blockHardness.put(strings[hardnessKey96], hardness96);
                blockHardness.put(strings[hardnessKey97], hardness97);
                blockHardness.put(strings[hardnessKey98], hardness98);
                blockHardness.put(strings[hardnessKey99], hardness99);
                blockHardness.put(strings[hardnessKey100], hardness100);
                blockHardness.put(strings[hardnessKey101], hardness101);
                blockHardness.put(strings[hardnessKey102], hardness102);
                blockHardness.put(strings[hardnessKey103], hardness103);
                blockHardness.put(strings[hardnessKey104], hardness104);
                blockHardness.put(strings[hardnessKey105], hardness105);
                blockHardness.put(strings[hardnessKey106], hardness106);
                blockHardness.put(strings[hardnessKey107], hardness107);
                blockHardness.put(strings[hardnessKey108], hardness108);
                blockHardness.put(strings[hardnessKey109], hardness109);
                blockHardness.put(strings[hardnessKey110], hardness110);
                blockHardness.put(strings[hardnessKey111], hardness111);
                blockHardness.put(strings[hardnessKey112], hardness112);
                blockHardness.put(strings[hardnessKey113], hardness113);
                // Keys 114–119: six entries at 1.0F.
                blockHardness.put(strings[hardnessKey114], 1.0F);
                blockHardness.put(strings[hardnessKey115], 1.0F);
                blockHardness.put(strings[hardnessKey116], 1.0F);
                blockHardness.put(strings[hardnessKey117], 1.0F);
                blockHardness.put(strings[hardnessKey118], 1.0F);
                blockHardness.put(strings[hardnessKey119], 1.0F);
                // Keys 120–150 close the table with their own hardness fields.
                blockHardness.put(strings[hardnessKey120], hardness120);
                blockHardness.put(strings[hardnessKey121], hardness121);
                blockHardness.put(strings[hardnessKey122], hardness122);
                blockHardness.put(strings[hardnessKey123], hardness123);
                blockHardness.put(strings[hardnessKey124], hardness124);
                blockHardness.put(strings[hardnessKey125], hardness125);
                blockHardness.put(strings[hardnessKey126], hardness126);
                blockHardness.put(strings[hardnessKey127], hardness127);
                blockHardness.put(strings[hardnessKey128], hardness128);
                blockHardness.put(strings[hardnessKey129], hardness129);
                blockHardness.put(strings[hardnessKey130], hardness130);
                blockHardness.put(strings[hardnessKey131], hardness131);
                blockHardness.put(strings[hardnessKey132], hardness132);
                blockHardness.put(strings[hardnessKey133], hardness133);
                blockHardness.put(strings[hardnessKey134], hardness134);
                blockHardness.put(strings[hardnessKey135], hardness135);
                blockHardness.put(strings[hardnessKey136], hardness136);
                blockHardness.put(strings[hardnessKey137], hardness137);
                blockHardness.put(strings[hardnessKey138], hardness138);
                blockHardness.put(strings[hardnessKey139], hardness139);
                blockHardness.put(strings[hardnessKey140], hardness140);
                blockHardness.put(strings[hardnessKey141], hardness141);
                blockHardness.put(strings[hardnessKey142], hardness142);
                blockHardness.put(strings[hardnessKey143], hardness143);
                blockHardness.put(strings[hardnessKey144], hardness144);
                blockHardness.put(strings[hardnessKey145], hardness145);
                blockHardness.put(strings[hardnessKey146], hardness146);
                blockHardness.put(strings[hardnessKey147], hardness147);
                blockHardness.put(strings[hardnessKey148], hardness148);
                blockHardness.put(strings[hardnessKey149], hardness149);
                blockHardness.put(strings[hardnessKey150], hardness150);
            }
        }
    }

    static {
        // valueCache is final, so it must be assigned exactly once during class initialization.
        // This unconditional second block, which runs after the first, does so even when initGuard
        // skips the first block.
        valueCache = new HashMap<>();
    }

    // The static block's entry to the string table: buildStrings declares a checked exception,
    // which a static initializer may not throw.
    private static void prepareStrings() {
        try {
            buildStrings();
        } catch (UnnamedException ex) {
            // Wrapping in IllegalStateException, an unchecked type, lets the failure leave the
            // static initializer. The JVM then raises ExceptionInInitializerError, and later uses
            // of the class fail as well.
            throw new IllegalStateException(ex);
        }
    }

    // Hands on what calculateBreakTicks catches: unchecked throwables as they are, anything
    // else wrapped.
    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof Error) {
            // Errors are thrown here directly, since the RuntimeException return type cannot carry
            // them.
            throw (Error) t;
        }
        // Returning the exception lets callers write throw rethrow(t), so the compiler sees the
        // catch block end in a throw. A runtime exception comes back as is; any other Throwable
        // becomes the cause of a new RuntimeException.
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }
}
