package me.nik.alice;
import java.util.Map;
import org.bukkit.inventory.ItemStack;

/**
 * Every lookup value used here lives in a static field, including the filter strings, hashes,
 * indices and result categories. The result for a given stack therefore depends only on how those
 * fields are set, not on any instance state.
 */
public final class BlockBreakUtils {
    private static int typeIndex28;

    private static int typeIndex27;

    private static int typeIndex17;

    private static int typeIndex7;

    private static int typeIndex25;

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

    private static int materialNameFilter;

    private static int typeHash19;

    private static int typeHash25;

    private static int typeHash12;

    private static int typeIndex13;

    private static int typeHash20;

    private static String[] lookupStrings;

    private static int typeHash0;

    private static int fallbackCategory;

    private static int typeIndex21;

    private static int typeHash15;

    private static int nameSuffixIndex;

    private static final Map hardnessByMaterial;

    public static boolean enabled;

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

    public static int mode;

    private static int typeHash28;

    private static int typeIndex23;

    private static int typeHash13;

    private static int resultCategory;

    private static int typeHash23;

    public static boolean bailOutFlag;

    private static int typeIndex26;

    private static int typeHash11;

    private static int typeHash24;

    private static int typeIndex20;

    private static int typeIndex16;

    private static int typeIndex2;

    private static int defaultCategory;

    // Type names containing either filter string map to fallbackCategory; any other name is
    // matched by hash code (typeHashN selects typeIndexN) and the index picks a MaterialGroup.
    private static int itemCategory(ItemStack stack) {
        // When bailOutFlag is set, the method returns this constant without touching stack, so
        // only this path accepts a null stack.
        boolean bailOut = bailOutFlag;
        if (bailOut) {
            return -1887881346;
        }

        // while set, every matched branch aborts with a NullPointerException
        boolean abort = enabled;
        // The stack and its type must be non-null here, or this line throws a
        // NullPointerException. For an enum type, toString gives the constant name unless the enum
        // overrides it.
        String typeName = stack.getType().toString();
        // The filter runs before the hash switch, so a name containing either filter string gets
        // fallbackCategory even when its hash has a case below. A null entry at either index makes
        // contains throw a NullPointerException.
        if (typeName.contains(lookupStrings[materialNameFilter])
                || typeName.contains(lookupStrings[nameSuffixIndex])) {
            return fallbackCategory;
        }

        // Starting from resultCategory means that a name whose hash hits no case, or hits a case
        // whose typeHashN differs, carries resultCategory into the category switch below.
        int index = resultCategory;
        // Matching is by hash code only, never by string equality, so any other type name that
        // shares a hash code with a listed one takes the same typeIndexN. A branch is chosen only
        // when the literal case label and the matching typeHashN field agree.
        switch (typeName.hashCode()) {
            case -2004114189:
                // Integer.valueOf(...).equals boxes the hash code and compares the values. This
                // matches the result of an int == comparison.
                if (Integer.valueOf(typeHash0).equals(typeName.hashCode())) {
                    index = typeIndex0;
                    if (abort) {
                        throw null;
                    }
                }
                break;
            case -1850063282:
                // While abort is set, this is the one matched branch that does not throw. Its
                // index still reaches the category switch, which throws if that index is 0-29.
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
        // Index ranges map to groups as follows: 0-3 tools, 4-7 weapons, 8-14 blocks, 15-17 items,
        // 18-21 armor and 22-29 food. For example, a name that picks typeIndexN = 9 lands in
        // BLOCKS. Any value outside 0-29, including an unmatched resultCategory, falls to
        // defaultCategory.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                category = MaterialGroup.categoryOf(MaterialGroup.TOOLS);
                // While abort is set, every index from 0 to 29 throws here. This happens whichever
                // branch of the hash switch chose it, so abort blocks all group results.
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
                category = MaterialGroup.categoryOf(MaterialGroup.FOOD);
                if (abort) {
                    throw null;
                }
                break;
            default:
                // The default branch has no abort check, so an out-of-range index still returns
                // defaultCategory while abort is set.
                category = defaultCategory;
                break;
        }

        // The returned value is either fallbackCategory, defaultCategory or a
        // MaterialGroup.categoryOf result. The constant returned early on bailOutFlag is the only
        // other outcome.
        return category;
    }
}
