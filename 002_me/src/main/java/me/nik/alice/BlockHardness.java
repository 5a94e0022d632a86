package me.nik.alice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

/**
 * Holds a static map from material name to block hardness, built once when the class is
 * initialized. All lookups go through string keys, never through Material values directly.
 */
public final class BlockHardness {
    /**
     * Fields named hardnessKeyN and excludedKeyN are indices into strings, and hardnessN is the
     * float stored for hardnessKeyN. All of them get their values only in the static block below.
     */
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
        // When initGuard is already set, the whole block is skipped, so nothing here assigns the
        // constants, the strings or blockHardness. The guard is read once into a local before
        // anything else runs.
        boolean initGuardSet = BlockHardness.initGuard;
        if (!initGuardSet) {
            boolean loopGuardSet = BlockHardness.loopGuard;
            // Integer.reverse mirrors the bit order, swapping bit 0 with bit 31, bit 1 with bit
            // 30, and so on. For example, reverse(1) is Integer.MIN_VALUE, and applying it twice
            // gives back the original value.
            intConstant1 = Integer.reverse(Integer.MIN_VALUE);
            intConstant2 = Integer.reverse(0);
            // Double.longBitsToDouble reads the 64 bits as an IEEE 754 double instead of
            // converting the number. For example, longBitsToDouble(1L) is the smallest positive
            // subnormal, about 4.9E-324, not 1.0. Small-looking inputs can therefore give any
            // double, including NaN.
            doubleConstant1 = Double.longBitsToDouble(Long.reverse(8188L));
            doubleConstant2 = Double.longBitsToDouble(Long.reverse(10242L));
            intConstant3 = Integer.reverse(Integer.MIN_VALUE);
            doubleConstant3 = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
            // Java uses only the low five bits of an int shift distance, so 136 acts as 136 & 31 =
            // 8 and -136 acts as (-136) & 31 = 24. Since 8 + 24 = 32, a pair written as x >>> n |
            // x << -n is a right rotation by n & 31, the same as Integer.rotateRight(x, n). Every
            // such pair in this block follows that rule.
            intConstant4 = 768 >>> 136 | 768 << -136;
            doubleConstant4 = Double.longBitsToDouble(Long.reverse(192770L));
            intConstant5 = Integer.reverse(0);
            intConstant6 = 32 >>> 37 | 32 << -37;
            // ~n + 1 is the two's-complement negation of n, so x << ~246 + 1 shifts by the same
            // distance as x << -246. Shift binds looser than +, so the negation happens first. The
            // trailing & ~0 masks with all ones and leaves the value unchanged.
            intConstant7 = (-2092957697 >>> 246 | -2092957697 << ~246 + 1) & ~0;
            intConstant8 = Integer.reverse(-1);
            intConstant9 = Integer.reverse(1833577184);
            intConstant10 = Integer.reverse(0);
            intConstant11 = -298289683 >>> 185 | -298289683 << -185;
            intConstant12 = 64 >>> 166 | 64 << -166;
            intConstant13 = (-761922265 >>> 103 | -761922265 << ~103 + 1) & ~0;
            intConstant14 = Integer.reverse(1073741824);
            intConstant15 = Integer.reverse(1934150239);
            intConstant16 = 192 >>> 134 | 192 << ~134 + 1;
            intConstant17 = Integer.reverse(-862435101);
            intConstant18 = (2 >>> 63 | 2 << ~63 + 1) & ~0;
            intConstant19 = Integer.reverse(-1148952520);
            intConstant20 = Integer.reverse(-1610612736);
            intConstant21 = -760979978 >>> 11 | -760979978 << ~11 + 1;
            intConstant22 = Integer.reverse(1610612736);
            intConstant23 = Integer.reverse(801213472);
            intConstant24 = (896 >>> 135 | 896 << ~135 + 1) & ~0;
            intConstant25 = Integer.reverse(537999175);
            intConstant26 = (4096 >>> 41 | 4096 << -41) & ~0;
            intConstant27 = Integer.reverse(-638120553);
            intConstant28 = Integer.reverse(-1879048192);
            intConstant29 = (439017328 >>> 243 | 439017328 << -243) & ~0;
            intConstant30 = (671088640 >>> 186 | 671088640 << -186) & ~0;
            intConstant31 = 792293549 >>> 234 | 792293549 << ~234 + 1;
            intConstant32 = 46137344 >>> 54 | 46137344 << -54;
            intConstant33 = Integer.reverse(-819605231);
            intConstant34 = Integer.reverse(805306368);
            intConstant35 = Integer.reverse(925390120);
            intConstant36 = 872415232 >>> 90 | 872415232 << -90;
            intConstant37 = Integer.reverse(969027224);
            intConstant38 = Integer.reverse(1879048192);
            intConstant39 = Integer.reverse(-1972170708);
            intConstant40 = (61440 >>> 172 | 61440 << -172) & ~0;
            intConstant41 = Integer.reverse(108738902);
            intConstant42 = (8192 >>> 137 | 8192 << ~137 + 1) & ~0;
            intConstant43 = 1753373335 >>> 19 | 1753373335 << ~19 + 1;
            intConstant44 = Integer.reverse(-2013265920);
            intConstant45 = Integer.reverse(1155940990);
            intConstant46 = (36864 >>> 107 | 36864 << -107) & ~0;
            intConstant47 = 560199132 >>> 80 | 560199132 << -80;
            intConstant48 = 19456 >>> 138 | 19456 << -138;
            intConstant49 = (-1697799967 >>> 36 | -1697799967 << -36) & ~0;
            intConstant50 = 81920 >>> 172 | 81920 << ~172 + 1;
            intConstant51 = 598672693 >>> 212 | 598672693 << -212;
            intConstant52 = Integer.reverse(-1476395008);
            intConstant53 = (-1193299094 >>> 248 | -1193299094 << -248) & ~0;
            intConstant54 = Integer.reverse(1744830464);
            intConstant55 = (887955280 >>> 41 | 887955280 << -41) & ~0;
            intConstant56 = Integer.reverse(-402653184);
            intConstant57 = (-1758907685 >>> 9 | -1758907685 << ~9 + 1) & ~0;
            intConstant58 = 100663296 >>> 182 | 100663296 << -182;
            intConstant59 = -1526982695 >>> 180 | -1526982695 << -180;
            intConstant60 = Integer.reverse(-1744830464);
            intConstant61 = (-1718253067 >>> 42 | -1718253067 << -42) & ~0;
            intConstant62 = 53248 >>> 235 | 53248 << -235;
            intConstant63 = Integer.reverse(1714457136);
            intConstant64 = Integer.reverse(-671088640);
            intConstant65 = (1876422589 >>> 35 | 1876422589 << -35) & ~0;
            intConstant66 = 229376 >>> 237 | 229376 << ~237 + 1;
            intConstant67 = (-1915604364 >>> 3 | -1915604364 << ~3 + 1) & ~0;
            intConstant68 = Integer.reverse(-1207959552);
            intConstant69 = 16777216 >>> 120 | 16777216 << -120;
            // excludedKey1 to excludedKey12 index the names that the non-legacy path leaves out
            // even when their hardness passes the threshold. They share the bounds rule of every
            // strings index.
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
            // The non-legacy loop starts at this index, so materials at earlier positions of the
            // filtered array are never considered. If the index is at or past the array length,
            // the loop body never runs and the map stays empty.
            scanStartIndex = (0 >>> 218 | 0 << ~218 + 1) & ~0;
            // The non-legacy path keeps only materials whose hardness is strictly above this
            // value. A material exactly at the threshold is dropped.
            hardnessThreshold = Double.longBitsToDouble(Long.reverse(2044L));
            // Each hardnessKeyN assigned from here on is paired with hardnessN in the legacy
            // table, and N must match on both sides. Each key is used as an index into strings. A
            // key outside that array's bounds throws ArrayIndexOutOfBoundsException during class
            // initialization. That surfaces as ExceptionInInitializerError, and every later use of
            // the class then fails with NoClassDefFoundError.
            hardnessKey1 = 7340032 >>> 51 | 7340032 << ~51 + 1;
            // Float.intBitsToFloat likewise reads the int as raw IEEE 754 bits.
            // intBitsToFloat(0x3F800000) is 1.0f, while intBitsToFloat(1) is about 1.4E-45.
            // Changing one input bit can change a hardness value by orders of magnitude.
            hardness1 = Float.intBitsToFloat((1032192 >>> 86 | 1032192 << ~86 + 1) & ~0);
            hardnessKey2 = Integer.reverse(-268435456);
            hardness2 = Float.intBitsToFloat((4032 >>> 14 | 4032 << -14) & ~0);
            hardnessKey3 = 2 >>> 29 | 2 << ~29 + 1;
            hardness3 = Float.intBitsToFloat((64512 >>> 178 | 64512 << ~178 + 1) & ~0);
            hardnessKey4 = 1088 >>> 38 | 1088 << ~38 + 1;
            hardness4 = Float.intBitsToFloat((33030144 >>> 27 | 33030144 << -27) & ~0);
            hardnessKey5 = Integer.reverse(1207959552);
            // hardness5, hardness7 and hardness8 use the identical expression
            // Integer.reverse(252), so they always hold the same value. The same is true within
            // the groups built from Integer.reverse(514), 1282, 1020, -1288490244 and -858993156.
            // Editing one member of a group does not change the others.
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
            hardnessKey42 = 115343360 >>> 85 | 115343360 << -85;
            // hardnessKey42 through hardnessKey95 have no matching hardness field. The legacy
            // table below pairs each of them with the literal 2.0F.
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
            hardnessKey114 = 1016 >>> 163 | 1016 << ~163 + 1;
            // hardnessKey114 through hardnessKey119 also have no hardness field. The legacy table
            // pairs each of them with the literal 1.0F.
            hardnessKey115 = (524288 >>> 236 | 524288 << ~236 + 1) & ~0;
            hardnessKey116 = Integer.reverse(-2130706432);
            hardnessKey117 = (17039360 >>> 145 | 17039360 << -145) & ~0;
            hardnessKey118 = Integer.reverse(-1056964608);
            hardnessKey119 = Integer.reverse(553648128);
            hardnessKey120 = 1073741857 >>> 190 | 1073741857 << ~190 + 1;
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
            // These constants are assigned after the hardness table and before prepareStrings() is
            // called. Any value that prepareStrings() reads must therefore be set at or above this
            // point.
            intConstant70 = Integer.reverse(620756992);
            intConstant71 = Integer.reverse(0);
            intConstant72 = Integer.reverse(-168650146);
            intConstant73 = 67108864 >>> 154 | 67108864 << -154;
            intConstant74 = 72767390 >>> 47 | 72767390 << ~47 + 1;
            intConstant75 = Integer.reverse(1073741824);
            intConstant76 = Integer.reverse(1250902763);
            intConstant77 = 402653184 >>> 59 | 402653184 << ~59 + 1;
            intConstant78 = (-1716227031 >>> 64 | -1716227031 << -64) & ~0;
            intConstant79 = (33554432 >>> 215 | 33554432 << ~215 + 1) & ~0;
            intConstant80 = (584051266 >>> 59 | 584051266 << -59) & ~0;
            intConstant81 = (20 >>> 2 | 20 << ~2 + 1) & ~0;
            intConstant82 = (-31521525 >>> 41 | -31521525 << ~41 + 1) & ~0;
            intConstant83 = Integer.reverse(1610612736);
            intConstant84 = (2083901678 >>> 69 | 2083901678 << -69) & ~0;
            intConstant85 = Integer.reverse(-536870912);
            intConstant86 = -1735195788 >>> 1 | -1735195788 << ~1 + 1;
            intConstant87 = Integer.reverse(268435456);
            intConstant88 = Integer.reverse(-1359410790);
            intConstant89 = (18 >>> 33 | 18 << ~33 + 1) & ~0;
            intConstant90 = 796212547 >>> 50 | 796212547 << ~50 + 1;
            intConstant91 = 80 >>> 35 | 80 << -35;
            intConstant92 = 1715205862 >>> 132 | 1715205862 << ~132 + 1;
            intConstant93 = (5632 >>> 169 | 5632 << ~169 + 1) & ~0;
            intConstant94 = Integer.reverse(1728956045);
            intConstant95 = Integer.reverse(805306368);
            intConstant96 = Integer.reverse(-405060751);
            intConstant97 = Integer.reverse(-1342177280);
            intConstant98 = Integer.reverse(753663565);
            intConstant99 = Integer.reverse(1879048192);
            intConstant100 = (852631230 >>> 195 | 852631230 << -195) & ~0;
            intConstant101 = 983040 >>> 80 | 983040 << -80;
            intConstant102 = Integer.reverse(1235231992);
            intConstant103 = (536870912 >>> 121 | 536870912 << ~121 + 1) & ~0;
            intConstant104 = (7984257 >>> 104 | 7984257 << ~104 + 1) & ~0;
            intConstant105 = 570425344 >>> 249 | 570425344 << ~249 + 1;
            intConstant106 = Integer.reverse(1925393350);
            intConstant107 = (1207959552 >>> 90 | 1207959552 << ~90 + 1) & ~0;
            intConstant108 = 1700954988 >>> 77 | 1700954988 << -77;
            intConstant109 = Integer.reverse(-939524096);
            intConstant110 = 889000059 >>> 245 | 889000059 << ~245 + 1;
            intConstant111 = Integer.reverse(671088640);
            intConstant112 = Integer.reverse(-27295591);
            intConstant113 = Integer.reverse(-1476395008);
            intConstant114 = (-1681969920 >>> 146 | -1681969920 << ~146 + 1) & ~0;
            intConstant115 = Integer.reverse(1744830464);
            intConstant116 = (-2127461578 >>> 110 | -2127461578 << ~110 + 1) & ~0;
            intConstant117 = Integer.reverse(-402653184);
            intConstant118 = Integer.reverse(1341410738);
            intConstant119 = 24576 >>> 42 | 24576 << ~42 + 1;
            intConstant120 = Integer.reverse(999618871);
            intConstant121 = Integer.reverse(-1744830464);
            intConstant122 = (-701678948 >>> 147 | -701678948 << ~147 + 1) & ~0;
            intConstant123 = (851968 >>> 175 | 851968 << -175) & ~0;
            intConstant124 = Integer.reverse(34394142);
            intConstant125 = (27 >>> 160 | 27 << -160) & ~0;
            intConstant126 = (234080743 >>> 240 | 234080743 << -240) & ~0;
            intConstant127 = (1835008 >>> 144 | 1835008 << -144) & ~0;
            intConstant128 = Integer.reverse(1908827559);
            intConstant129 = 475136 >>> 206 | 475136 << ~206 + 1;
            intConstant130 = -783145595 >>> 0 | -783145595 << ~0 + 1;
            intConstant131 = Integer.reverse(2013265920);
            intConstant132 = Integer.reverse(1386048950);
            intConstant133 = -134217728 >>> 27 | -134217728 << -27;
            intConstant134 = Integer.reverse(1774569056);
            intConstant135 = (256 >>> 35 | 256 << ~35 + 1) & ~0;
            intConstant136 = (-1217576793 >>> 175 | -1217576793 << -175) & ~0;
            intConstant137 = Integer.reverse(-2080374784);
            intConstant138 = (-1942793054 >>> 246 | -1942793054 << -246) & ~0;
            intConstant139 = Integer.reverse(1140850688);
            intConstant140 = (429724655 >>> 154 | 429724655 << -154) & ~0;
            intConstant141 = Integer.reverse(-1006632960);
            intConstant142 = 1452966498 >>> 34 | 1452966498 << ~34 + 1;
            intConstant143 = (37748736 >>> 148 | 37748736 << ~148 + 1) & ~0;
            intConstant144 = Integer.reverse(1837263670);
            intConstant145 = Integer.reverse(-1543503872);
            intConstant146 = (448015511 >>> 237 | 448015511 << ~237 + 1) & ~0;
            intConstant147 = Integer.reverse(1677721600);
            intConstant148 = Integer.reverse(1593205848);
            intConstant149 = Integer.reverse(-469762048);
            intConstant150 = Integer.reverse(-593401445);
            intConstant151 = (40 >>> 96 | 40 << ~96 + 1) & ~0;
            intConstant152 = Integer.reverse(230223255);
            intConstant153 = Integer.reverse(-1811939328);
            intConstant154 = Integer.reverse(602052477);
            intConstant155 = 352321536 >>> 183 | 352321536 << -183;
            intConstant156 = (-110703740 >>> 53 | -110703740 << -53) & ~0;
            intConstant157 = Integer.reverse(-738197504);
            intConstant158 = (-383573223 >>> 29 | -383573223 << ~29 + 1) & ~0;
            intConstant159 = (1441792 >>> 239 | 1441792 << ~239 + 1) & ~0;
            intConstant160 = Integer.reverse(381291054);
            intConstant161 = Integer.reverse(-1275068416);
            intConstant162 = Integer.reverse(-266868112);
            intConstant163 = Integer.reverse(1946157056);
            intConstant164 = (-141474157 >>> 238 | -141474157 << -238) & ~0;
            intConstant165 = (394264576 >>> 119 | 394264576 << -119) & ~0;
            intConstant166 = Integer.reverse(-314616854);
            intConstant167 = Integer.reverse(201326592);
            intConstant168 = 1170510157 >>> 32 | 1170510157 << -32;
            intConstant169 = Integer.reverse(-1946157056);
            intConstant170 = (-469143322 >>> 169 | -469143322 << -169) & ~0;
            intConstant171 = (-2147483636 >>> 30 | -2147483636 << -30) & ~0;
            intConstant172 = Integer.reverse(1115928070);
            intConstant173 = -2147483623 >>> 63 | -2147483623 << -63;
            intConstant174 = Integer.reverse(246852227);
            intConstant175 = (109051904 >>> 117 | 109051904 << ~117 + 1) & ~0;
            intConstant176 = Integer.reverse(1517384608);
            intConstant177 = 6946816 >>> 49 | 6946816 << ~49 + 1;
            intConstant178 = -88023125 >>> 16 | -88023125 << ~16 + 1;
            intConstant179 = 108 >>> 161 | 108 << -161;
            intConstant180 = Integer.reverse(-582616887);
            intConstant181 = Integer.reverse(-335544320);
            intConstant182 = (-157704902 >>> 50 | -157704902 << ~50 + 1) & ~0;
            intConstant183 = Integer.reverse(469762048);
            intConstant184 = Integer.reverse(-439535932);
            intConstant185 = Integer.reverse(-1677721600);
            intConstant186 = -1798975863 >>> 118 | -1798975863 << ~118 + 1;
            intConstant187 = 475136 >>> 205 | 475136 << ~205 + 1;
            intConstant188 = (-1673790110 >>> 246 | -1673790110 << ~246 + 1) & ~0;
            intConstant189 = 60416 >>> 106 | 60416 << ~106 + 1;
            intConstant190 = 881795439 >>> 69 | 881795439 << ~69 + 1;
            intConstant191 = (251658240 >>> 150 | 251658240 << ~150 + 1) & ~0;
            intConstant192 = (-606206639 >>> 196 | -606206639 << ~196 + 1) & ~0;
            intConstant193 = 244 >>> 98 | 244 << -98;
            intConstant194 = (-2075034329 >>> 174 | -2075034329 << -174) & ~0;
            intConstant195 = Integer.reverse(2080374784);
            intConstant196 = -694981118 >>> 192 | -694981118 << -192;
            intConstant197 = (-67108864 >>> 26 | -67108864 << ~26 + 1) & ~0;
            intConstant198 = Integer.reverse(-925555678);
            intConstant199 = 65536 >>> 234 | 65536 << ~234 + 1;
            intConstant200 = Integer.reverse(1015935942);
            intConstant201 = 136314880 >>> 181 | 136314880 << ~181 + 1;
            intConstant202 = -697557496 >>> 6 | -697557496 << ~6 + 1;
            intConstant203 = (2112 >>> 69 | 2112 << ~69 + 1) & ~0;
            intConstant204 = Integer.reverse(1484883325);
            intConstant205 = Integer.reverse(-1040187392);
            intConstant206 = Integer.reverse(-883822475);
            intConstant207 = Integer.reverse(570425344);
            intConstant208 = -1529523881 >>> 131 | -1529523881 << -131;
            intConstant209 = Integer.reverse(-1577058304);
            intConstant210 = -118942435 >>> 132 | -118942435 << ~132 + 1;
            intConstant211 = -1946157056 >>> 185 | -1946157056 << ~185 + 1;
            intConstant212 = (763569390 >>> 255 | 763569390 << -255) & ~0;
            intConstant213 = (4544 >>> 38 | 4544 << -38) & ~0;
            intConstant214 = Integer.reverse(354775606);
            intConstant215 = Integer.reverse(301989888);
            intConstant216 = (522979206 >>> 108 | 522979206 << -108) & ~0;
            intConstant217 = Integer.reverse(-1845493760);
            intConstant218 = Integer.reverse(-1067475965);
            intConstant219 = Integer.reverse(1375731712);
            intConstant220 = 1709795246 >>> 140 | 1709795246 << -140;
            intConstant221 = 300 >>> 66 | 300 << ~66 + 1;
            intConstant222 = (-1372375230 >>> 94 | -1372375230 << ~94 + 1) & ~0;
            intConstant223 = 1610612738 >>> 123 | 1610612738 << -123;
            intConstant224 = Integer.reverse(-786630205);
            intConstant225 = (80740352 >>> 20 | 80740352 << ~20 + 1) & ~0;
            intConstant226 = (-289246615 >>> 73 | -289246615 << ~73 + 1) & ~0;
            intConstant227 = (-1677721600 >>> 249 | -1677721600 << -249) & ~0;
            intConstant228 = (-218227264 >>> 255 | -218227264 << ~255 + 1) & ~0;
            intConstant229 = Integer.reverse(-234881024);
            intConstant230 = (-2015606636 >>> 231 | -2015606636 << -231) & ~0;
            intConstant231 = Integer.reverse(167772160);
            intConstant232 = (1706512118 >>> 199 | 1706512118 << ~199 + 1) & ~0;
            intConstant233 = (331776 >>> 44 | 331776 << ~44 + 1) & ~0;
            intConstant234 = Integer.reverse(845117313);
            intConstant235 = 1073741834 >>> 189 | 1073741834 << ~189 + 1;
            intConstant236 = (1858967911 >>> 229 | 1858967911 << -229) & ~0;
            intConstant237 = 21248 >>> 200 | 21248 << -200;
            intConstant238 = Integer.reverse(-1852663101);
            intConstant239 = Integer.reverse(704643072);
            intConstant240 = Integer.reverse(856753026);
            intConstant241 = Integer.reverse(-1442840576);
            intConstant242 = Integer.reverse(80315207);
            intConstant243 = 1409024 >>> 238 | 1409024 << -238;
            intConstant244 = 1407800172 >>> 49 | 1407800172 << -49;
            intConstant245 = Integer.reverse(-369098752);
            intConstant246 = Integer.reverse(1186060914);
            intConstant247 = 5632 >>> 230 | 5632 << -230;
            intConstant248 = (-715139913 >>> 26 | -715139913 << -26) & ~0;
            intConstant249 = 364544 >>> 108 | 364544 << -108;
            intConstant250 = -1866126664 >>> 14 | -1866126664 << -14;
            intConstant251 = (94371840 >>> 148 | 94371840 << -148) & ~0;
            intConstant252 = (302128829 >>> 64 | 302128829 << -64) & ~0;
            intConstant253 = Integer.reverse(-637534208);
            intConstant254 = Integer.reverse(-830712146);
            intConstant255 = (-1073741819 >>> 124 | -1073741819 << ~124 + 1) & ~0;
            intConstant256 = Integer.reverse(-963464008);
            intConstant257 = 12189696 >>> 17 | 12189696 << -17;
            intConstant258 = (397510457 >>> 151 | 397510457 << -151) & ~0;
            intConstant259 = (24064 >>> 136 | 24064 << ~136 + 1) & ~0;
            intConstant260 = Integer.reverse(-2078942471);
            intConstant261 = Integer.reverse(-100663296);
            intConstant262 = (1850844446 >>> 180 | 1850844446 << ~180 + 1) & ~0;
            intConstant263 = 1536 >>> 100 | 1536 << ~100 + 1;
            intConstant264 = (1737409199 >>> 115 | 1737409199 << ~115 + 1) & ~0;
            intConstant265 = (24832 >>> 136 | 24832 << -136) & ~0;
            intConstant266 = 765897825 >>> 61 | 765897825 << ~61 + 1;
            intConstant267 = 784 >>> 99 | 784 << ~99 + 1;
            intConstant268 = -1104339875 >>> 166 | -1104339875 << ~166 + 1;
            intConstant269 = Integer.reverse(-973078528);
            intConstant270 = Integer.reverse(2135778069);
            intConstant271 = 1073741830 >>> 188 | 1073741830 << ~188 + 1;
            intConstant272 = Integer.reverse(200866969);
            intConstant273 = Integer.reverse(-1509949440);
            intConstant274 = (-103932728 >>> 240 | -103932728 << ~240 + 1) & ~0;
            intConstant275 = 204 >>> 33 | 204 << -33;
            intConstant276 = (-904920809 >>> 100 | -904920809 << ~100 + 1) & ~0;
            intConstant277 = Integer.reverse(-436207616);
            intConstant278 = Integer.reverse(-1581147947);
            intConstant279 = (52 >>> 223 | 52 << ~223 + 1) & ~0;
            intConstant280 = -1305619362 >>> 10 | -1305619362 << ~10 + 1;
            intConstant281 = (3440640 >>> 143 | 3440640 << ~143 + 1) & ~0;
            intConstant282 = Integer.reverse(-1216869344);
            intConstant283 = 212 >>> 97 | 212 << -97;
            intConstant284 = Integer.reverse(-44147021);
            intConstant285 = Integer.reverse(-704643072);
            intConstant286 = 236522761 >>> 134 | 236522761 << -134;
            intConstant287 = Integer.reverse(905969664);
            intConstant288 = Integer.reverse(-1809999899);
            intConstant289 = Integer.reverse(-1241513984);
            intConstant290 = (-342854319 >>> 238 | -342854319 << ~238 + 1) & ~0;
            intConstant291 = (7208960 >>> 144 | 7208960 << -144) & ~0;
            intConstant292 = (1335077495 >>> 186 | 1335077495 << ~186 + 1) & ~0;
            intConstant293 = Integer.reverse(-167772160);
            intConstant294 = Integer.reverse(-663487876);
            intConstant295 = (28 >>> 30 | 28 << -30) & ~0;
            intConstant296 = Integer.reverse(143659519);
            intConstant297 = 536870926 >>> 29 | 536870926 << ~29 + 1;
            intConstant298 = (-57241567 >>> 152 | -57241567 << ~152 + 1) & ~0;
            intConstant299 = Integer.reverse(1308622848);
            intConstant300 = (742621434 >>> 61 | 742621434 << ~61 + 1) & ~0;
            intConstant301 = Integer.reverse(-838860800);
            intConstant302 = (-422125138 >>> 154 | -422125138 << ~154 + 1) & ~0;
            intConstant303 = Integer.reverse(771751936);
            intConstant304 = (-1366728631 >>> 89 | -1366728631 << -89) & ~0;
            intConstant305 = Integer.reverse(-1375731712);
            intConstant306 = Integer.reverse(757121666);
            intConstant307 = Integer.reverse(1845493760);
            intConstant308 = -1442935085 >>> 32 | -1442935085 << ~32 + 1;
            intConstant309 = Integer.reverse(-301989888);
            intConstant310 = Integer.reverse(-309608946);
            intConstant311 = (-2147483641 >>> 60 | -2147483641 << -60) & ~0;
            intConstant312 = Integer.reverse(-2811893);
            intConstant313 = Integer.reverse(-1644167168);
            intConstant314 = (632963062 >>> 20 | 632963062 << ~20 + 1) & ~0;
            intConstant315 = Integer.reverse(1577058304);
            intConstant316 = Integer.reverse(617221363);
            intConstant317 = -671088637 >>> 155 | -671088637 << ~155 + 1;
            intConstant318 = Integer.reverse(1330333932);
            intConstant319 = Integer.reverse(1040187392);
            intConstant320 = (-604267300 >>> 220 | -604267300 << -220) & ~0;
            intConstant321 = Integer.reverse(-1107296256);
            intConstant322 = Integer.reverse(-1416486243);
            intConstant323 = (66060288 >>> 179 | 66060288 << -179) & ~0;
            intConstant324 = -406460095 >>> 48 | -406460095 << -48;
            intConstant325 = Integer.reverse(-33554432);
            intConstant326 = Integer.reverse(-2030887964);
            intConstant327 = Integer.reverse(16777216);
            intConstant328 = (-1479252634 >>> 224 | -1479252634 << -224) & ~0;
            intConstant329 = Integer.reverse(-2130706432);
            intConstant330 = 1447541996 >>> 67 | 1447541996 << -67;
            intConstant331 = (66560 >>> 233 | 66560 << ~233 + 1) & ~0;
            intConstant332 = Integer.reverse(1163153674);
            intConstant333 = (549453824 >>> 182 | 549453824 << -182) & ~0;
            intConstant334 = (-963719725 >>> 75 | -963719725 << ~75 + 1) & ~0;
            intConstant335 = (135168 >>> 234 | 135168 << ~234 + 1) & ~0;
            intConstant336 = 818983328 >>> 41 | 818983328 << -41;
            intConstant337 = Integer.reverse(-1593835520);
            intConstant338 = Integer.reverse(657708853);
            intConstant339 = Integer.reverse(1627389952);
            intConstant340 = Integer.reverse(-115778422);
            intConstant341 = 35389440 >>> 50 | 35389440 << ~50 + 1;
            intConstant342 = 1295508092 >>> 3 | 1295508092 << -3;
            intConstant343 = 557056 >>> 204 | 557056 << -204;
            intConstant344 = (1708782069 >>> 32 | 1708782069 << -32) & ~0;
            intConstant345 = Integer.reverse(-1862270976);
            intConstant346 = -1266210179 >>> 53 | -1266210179 << ~53 + 1;
            intConstant347 = Integer.reverse(1358954496);
            intConstant348 = Integer.reverse(687231809);
            intConstant349 = 35584 >>> 168 | 35584 << ~168 + 1;
            intConstant350 = (1667411027 >>> 16 | 1667411027 << ~16 + 1) & ~0;
            intConstant351 = Integer.reverse(822083584);
            intConstant352 = -633776912 >>> 66 | -633776912 << -66;
            intConstant353 = Integer.reverse(-1325400064);
            intConstant354 = Integer.reverse(588377810);
            intConstant355 = Integer.reverse(1895825408);
            intConstant356 = (1784976390 >>> 170 | 1784976390 << ~170 + 1) & ~0;
            intConstant357 = Integer.reverse(-251658240);
            intConstant358 = Integer.reverse(1506200011);
            intConstant359 = 75497472 >>> 211 | 75497472 << -211;
            intConstant360 = Integer.reverse(751111424);
            intConstant361 = Integer.reverse(-1996488704);
            intConstant362 = 1777633558 >>> 219 | 1777633558 << -219;
            intConstant363 = (-2147483612 >>> 62 | -2147483612 << ~62 + 1) & ~0;
            intConstant364 = Integer.reverse(118553300);
            intConstant365 = (301056 >>> 11 | 301056 << ~11 + 1) & ~0;
            intConstant366 = Integer.reverse(2138549056);
            intConstant367 = -1610612732 >>> 59 | -1610612732 << ~59 + 1;
            intConstant368 = (-1478964524 >>> 83 | -1478964524 << -83) & ~0;
            intConstant369 = Integer.reverse(-1459617792);
            intConstant370 = (-1905132499 >>> 132 | -1905132499 << -132) & ~0;
            intConstant371 = -1778384896 >>> 184 | -1778384896 << ~184 + 1;
            intConstant372 = (-770520634 >>> 186 | -770520634 << -186) & ~0;
            intConstant373 = 316669952 >>> 213 | 316669952 << ~213 + 1;
            intConstant374 = (2020023110 >>> 35 | 2020023110 << ~35 + 1) & ~0;
            intConstant375 = (38912 >>> 136 | 38912 << ~136 + 1) & ~0;
            intConstant376 = Integer.reverse(-596718811);
            intConstant377 = Integer.reverse(-1728053248);
            intConstant378 = Integer.reverse(1943551908);
            intConstant379 = 5046272 >>> 15 | 5046272 << -15;
            intConstant380 = -752775973 >>> 170 | -752775973 << ~170 + 1;
            intConstant381 = Integer.reverse(-654311424);
            intConstant382 = (-816555570 >>> 95 | -816555570 << ~95 + 1) & ~0;
            intConstant383 = (39936 >>> 104 | 39936 << -104) & ~0;
            intConstant384 = (178007510 >>> 30 | 178007510 << -30) & ~0;
            intConstant385 = Integer.reverse(-1191182336);
            intConstant386 = (-281858304 >>> 109 | -281858304 << ~109 + 1) & ~0;
            intConstant387 = Integer.reverse(2030043136);
            intConstant388 = Integer.reverse(-555269029);
            intConstant389 = (83361792 >>> 19 | 83361792 << ~19 + 1) & ~0;
            intConstant390 = -366746356 >>> 55 | -366746356 << -55;
            intConstant391 = (2621440 >>> 206 | 2621440 << -206) & ~0;
            intConstant392 = Integer.reverse(1934066088);
            intConstant393 = Integer.reverse(-2063597568);
            intConstant394 = -1064317971 >>> 55 | -1064317971 << ~55 + 1;
            intConstant395 = Integer.reverse(1157627904);
            intConstant396 = 1258697698 >>> 151 | 1258697698 << ~151 + 1;
            intConstant397 = Integer.reverse(-989855744);
            intConstant398 = (-1058044787 >>> 250 | -1058044787 << ~250 + 1) & ~0;
            // This runs only after every constant above has been assigned, and before the first
            // strings lookup below. Moving it later would make those lookups read strings before
            // this call has run.
            prepareStrings();
            // The map is built and filled entirely inside the static initializer. The JVM runs
            // class initialization once, under its initialization lock, so any thread that uses
            // this class after initialization sees the finished contents without extra
            // synchronization.
            blockHardness = new HashMap<>();

            // Only materials that are blocks, solid and occluding survive, and they keep the order
            // of Material.values(). Stream.toArray passes the stream's element count to the
            // generator, which must return an array of at least that length. This array is read
            // only by the non-legacy branch.
            final Material[] solidMaterial = Arrays.stream(Material.values()).filter(Material::isBlock)
                    .filter(Material::isSolid).filter(Material::isOccluding).toArray(BlockHardness::newMaterialArray);

            // Only the non-legacy branch asks the server via Material.getHardness. The legacy
            // branch ignores solidMaterial and fills the map from the fixed table instead.
            if (!ServerVersion.isLegacy()) {
                // The names here are matched with List.contains, which uses String.equals. The
                // match is therefore exact and case-sensitive against material.toString(). With
                // twelve entries, each material costs at most twelve comparisons.
                final List<String> listNoDurability = new ArrayList<String>();

                // Adding the same name twice is harmless, since contains only asks whether at
                // least one entry matches.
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

                // If no material passes the filters, solidMaterial is empty and the non-legacy map
                // stays empty.
                for (int i = scanStartIndex; i < solidMaterial.length; i++) {
                    final Material material = solidMaterial[i];
                    // The map key is material.toString(). Any lookup into blockHardness must use
                    // the same string form to find the entry.
                    final String name = material.toString();

                    // The negated form !(h <= t) differs from h > t only when one side is NaN:
                    // then the comparison is false, the negation is true, and the material is
                    // kept. The float from getHardness is widened to double before the comparison
                    // with hardnessThreshold.
                    if (!(material.getHardness() <= hardnessThreshold)) {
                        if (!listNoDurability.contains(name)) {
                            // getHardness is read a second time here, and the value is boxed to
                            // Float as it goes into the map. A put for a name already present
                            // replaces the earlier value.
                            blockHardness.put(name, material.getHardness());
                        }
                    }

                    if (loopGuardSet) {
                        throw null;
                    }
                }
            }
            else {
                // In the legacy table, a later put replaces an earlier one with the same key. If
                // two hardnessKey indices resolve to equal strings, the entry further down wins.
                // These entries are not checked against the solid or occluding filter.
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
                // Every key from here through hardnessKey95 gets the same literal 2.0F rather than
                // a computed field.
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
                // Keys hardnessKey114 through hardnessKey119 share the literal 1.0F. After that,
                // the table returns to per-key computed values.
                blockHardness.put(strings[hardnessKey114], 1.0F);
                blockHardness.put(strings[hardnessKey115], 1.0F);
                blockHardness.put(strings[hardnessKey116], 1.0F);
                blockHardness.put(strings[hardnessKey117], 1.0F);
                blockHardness.put(strings[hardnessKey118], 1.0F);
                blockHardness.put(strings[hardnessKey119], 1.0F);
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
}
