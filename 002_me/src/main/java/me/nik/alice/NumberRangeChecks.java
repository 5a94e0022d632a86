/*
 * Declares a large set of static numeric fields for a Check subclass and fills them, together with
 * further fields assigned in the same block, when the class is initialized. Each value comes from
 * an integer literal that is either rotated with a pair of opposite shifts or bit-reversed, and
 * the floating fields then read those bits as IEEE 754 doubles or floats. Every assignment runs
 * first and initialize() runs last, so it sees decoded values. The fields are static and
 * non-final, so one copy is shared by all instances and any code in the class can overwrite them.
 */
package me.nik.alice;

/**
 * All state declared here is static, so creating several instances never creates several copies of
 * these values; the JVM runs the static block below once, before the first instance is built or a
 * static member is first used.
 */
public class NumberRangeChecks extends Check {
    /**
     * Fields are not final, which lets the static block assign them; until that block has run they
     * hold the JVM default of 0. The number in a name is not a guarantee of the value, so read the
     * matching assignment instead.
     */
    private static int const1M;
    private static int const200C;
    /**
     * Fields typed double are filled from a 64-bit pattern via Double.longBitsToDouble, so their
     * value is whatever that bit layout means as a binary64 number, not the integer literal
     * itself.
     */
    private static double dbl5B;
    private static int const1;
    private static int const26B;
    private static int const26;
    /**
     * Fields prefixed key get the same rotate-or-reverse treatment as the const fields; nothing in
     * their assignments depends on the hex-like suffix of the name.
     */
    private static int key9DE66CA3;
    private static int const27B;
    private static int const17;
    private static int const11B;
    private static int const42B;
    private static int const2C;
    private static int const0F;
    private static int const67B;
    private static int const5G;
    private static int const40;
    private static int const95B;
    private static int const0N;
    private static int const20;
    private static int const19B;
    private static int const1P;
    private static int const36;
    private static int const41B;
    private static int const2D;
    private static int key2CDB838E;
    private static int const1T;
    private static int key071F5421;
    private static int const58B;
    private static int const0S;
    private static int keyFA01720C;
    /**
     * The only long field: its literal goes through Long.reverse and is kept as an integer, with
     * no reinterpretation as a double, so all 64 bits of the reversed word make up its value.
     */
    private static long long10000;
    private static int keyDBFFFC2A;
    private static int const30B;
    private static int const1L;
    private static int key83BF5BB2;
    private static double dbl50B;
    private static double dbl0_5B;
    private static int key015BB2C8;
    private static int const16;
    private static int const85B;
    private static double dbl6_25B;
    private static int const5J;
    private static int const15B;
    private static int key110BAF5E;
    private static double dbl0_75;
    private static int const85C;
    private static int keyED56606A;
    private static int key0EC4AD73;
    private static int keyE5A1AAF3;
    private static int key2C0EA7F0;
    private static int const1H;
    private static int const48B;
    private static int keyF39DB7FB;
    private static int const30;
    private static int const95C;
    private static int keyE7BDB9FF;
    private static int const85D;
    private static int key4E6AD2D8;
    private static int const120;
    private static int const46B;
    private static int const100B;
    private static int const70;
    private static int const200D;
    private static int const52;
    private static int const5B;
    private static int const32B;
    private static int const200;
    private static int const38;
    private static int const125D;
    private static int const69B;
    private static int keyE488428D;
    private static int const23B;
    private static int const0P;
    private static int const54B;
    private static int const1S;
    private static int const58;
    private static int const3C;
    private static int const20E;
    private static int const160;
    private static int const20B;
    private static int keyCE8366BC;
    private static int key18FB39EB;
    private static int key5583908C;
    private static int const1D;
    private static int key58A5DD23;
    private static int key8D4E26AF;
    private static int key16E5945A;
    private static int const5F;
    private static int const12;
    private static int const1B;
    private static int const3;
    private static int const0E;
    private static int key45B99F81;
    private static int const21;
    private static int const85;
    private static int const45;
    private static int const4;
    private static int const9B;
    private static int const1C;
    private static double dbl6_25;
    private static int const7;
    private static int const49B;
    private static int const160D;
    private static double dbl50;
    private static int const53B;
    private static int const25;
    private static int const67;
    private static int const10C;
    private static int const0D;
    private static double dbl0_25;
    private static int key8262BE04;
    private static int const0Q;
    private static int const59B;
    private static int const1U;
    private static double dbl3;
    private static int const47B;
    private static int const14;
    private static int const35B;
    private static int const1Q;
    private static double dbl85;
    private static int key85CEDAC1;
    private static double dbl0_1;
    private static int const1V;
    private static int const49;
    private static int keyC1D08349;
    private static int const50;
    private static int const37;
    private static double dbl5H;
    private static int const55;
    private static int const37B;
    private static int const0K;
    private static int const125C;
    private static double dbl12_5B;
    private static int key0B9F60CF;
    private static int const31;
    private static int const60B;
    private static int const18;
    private static int const5D;
    private static int const33B;
    private static int const1N;
    private static int key76F5BA86;
    private static int const60;
    private static int keyA2EF096A;
    private static int const51B;
    private static int const1X;
    private static int keyC102627E;
    /**
     * Float fields take a 32-bit pattern through Float.intBitsToFloat, so the int rotation or
     * reversal happens first and only its result is read as binary32 bits.
     */
    private static float flt1_25B;
    private static int const13B;
    private static int const6;
    private static int keyEC857BCC;
    private static int const69;
    private static int const22;
    private static int key86E92878;
    private static int const24B;
    private static int keyC9FE968C;
    private static int const2B;
    private static int const34;
    private static int const5E;
    private static int key9B7E3F5B;
    private static double dbl4B;
    private static int const9;
    private static int const36B;
    private static int const2;
    private static double dbl2_5;
    private static int const95;
    private static double dbl0_125;
    private static double dbl0_5;
    private static int const61;
    private static int const50B;
    private static int const43;
    private static float flt0_75B;
    private static int const20D;
    private static int const29B;
    private static int key0128E259;
    private static int const95D;
    private static int const39;
    private static int const17B;
    private static int const68B;
    private static double dbl0_15;
    private static int const1E;
    private static int const31B;
    private static double dbl5E;
    private static int const18B;
    private static int key156ACDBB;
    private static float flt7_5;
    private static int const48;
    private static int const15;
    private static int const0G;
    private static float flt7_5D;
    private static int const200B;
    private static int key0A237247;
    private static double dbl12_5;
    private static int key5BE29521;
    private static int const160C;
    private static int const55B;
    private static int key04D25D68;
    private static int const10B;

    // Every constant is stored bit-rotated or bit-reversed and decoded when the class loads.
    static {
        // x >>> n | x << -n rotates right by n: the unsigned right shift moves the high part down,
        // the left shift lifts the low n bits to the top, and the two parts never overlap, so OR
        // joins them without losing a bit. Java masks an int shift distance to its low five bits,
        // giving distances 2 and 30 here.
        const200 = 800 >>> 2 | 800 << -2;
        // Integer.reverse mirrors the bit order, moving bit i to bit 31 - i; it is its own
        // inverse, so the literal is simply the mirror image of the field's value.
        const200B = Integer.reverse(318767104);
        // Unary ~ binds before +, so ~225 + 1 is -225 by two's complement, the same as writing
        // -225. The masked distances are 225 & 31 = 1 and -225 & 31 = 31, so this is a rotate
        // right by one. AND with ~0, which has every bit set, leaves the result unchanged.
        const200C = (400 >>> 225 | 400 << ~225 + 1) & ~0;
        const200D = (400 >>> 97 | 400 << -97) & ~0;
        // 101 & 31 = 5 and -101 & 31 = 27, which add up to 32 as a rotation needs; any pair n and
        // -n has this property, so large distances behave like their low five bits.
        const1 = 32 >>> 101 | 32 << ~101 + 1;
        const3 = (12288 >>> 44 | 12288 << -44) & ~0;
        // Long.reverse moves the literal's low bits to the top of the 64-bit word, where binary64
        // keeps the sign in bit 63 and the 11-bit exponent in bits 52 to 62; longBitsToDouble then
        // reads that word as a double.
        dbl0_125 = Double.longBitsToDouble(Long.reverse(1020L));
        // Reversed but not reinterpreted, so this field holds a plain long rather than a double.
        long10000 = Long.reverse(640637046993453056L);
        // Several const1 fields use this exact expression, so they start with the same value,
        // although each is a separate field that can be reassigned on its own.
        const1B = Integer.reverse(Integer.MIN_VALUE);
        const1C = 16777216 >>> 120 | 16777216 << -120;
        const1D = 4194304 >>> 246 | 4194304 << ~246 + 1;
        const1E = Integer.reverse(Integer.MIN_VALUE);
        const0 = Integer.reverse(0);
        const0B = 0 >>> 92 | 0 << -92;
        const0C = 0 >>> 91 | 0 << ~91 + 1;
        const120 = (503316480 >>> 214 | 503316480 << ~214 + 1) & ~0;
        const1F = (65536 >>> 112 | 65536 << ~112 + 1) & ~0;
        const0D = 0 >>> 26 | 0 << ~26 + 1;
        const160 = 1342177280 >>> 23 | 1342177280 << -23;
        dbl12_5 = Double.longBitsToDouble(Long.reverse(37890L));
        const2 = 67108864 >>> 249 | 67108864 << ~249 + 1;
        const3B = (384 >>> 39 | 384 << -39) & ~0;
        const95 = (48640 >>> 9 | 48640 << ~9 + 1) & ~0;
        // A negative literal has bit 31 set, and reversing moves that bit to bit 0, so the sign of
        // the literal says nothing about the sign of the result.
        const95B = Integer.reverse(-100663296);
        const4 = Integer.reverse(536870912);
        const5 = 2621440 >>> 19 | 2621440 << ~19 + 1;
        const125 = (2048000 >>> 238 | 2048000 << ~238 + 1) & ~0;
        const5B = Integer.reverse(-1610612736);
        const6 = (24 >>> 226 | 24 << -226) & ~0;
        const7 = (14336 >>> 107 | 14336 << ~107 + 1) & ~0;
        const10 = Integer.reverse(1342177280);
        // 253 & 31 = 29, and rotating right by 29 is the same as rotating left by 3.
        const8 = 1 >>> 253 | 1 << ~253 + 1;
        const9 = (294912 >>> 239 | 294912 << -239) & ~0;
        const10B = Integer.reverse(1342177280);
        const20 = 2621440 >>> 113 | 2621440 << -113;
        const11 = Integer.reverse(-805306368);
        const160B = Integer.reverse(83886080);
        // Same expression as dbl12_5, so both fields start equal.
        dbl12_5B = Double.longBitsToDouble(Long.reverse(37890L));
        // 62 & 31 = 30, so this is a rotate right by 30, which equals a rotate left by 2.
        const12 = 3 >>> 62 | 3 << -62;
        const13 = Integer.reverse(-1342177280);
        // const95B, const95C and const95D all reverse the same literal and therefore start out
        // equal.
        const95C = Integer.reverse(-100663296);
        const95D = Integer.reverse(-100663296);
        const14 = Integer.reverse(1879048192);
        const15 = (245760 >>> 238 | 245760 << -238) & ~0;
        const125B = (32000 >>> 200 | 32000 << ~200 + 1) & ~0;
        const5C = Integer.reverse(-1610612736);
        const16 = (512 >>> 101 | 512 << ~101 + 1) & ~0;
        const17 = Integer.reverse(-2013265920);
        const5D = Integer.reverse(-1610612736);
        // 96 & 31 = 0, so both shifts are by zero and the literal is assigned unchanged; any
        // distance that is a multiple of 32 leaves an int as it is.
        const18 = 18 >>> 96 | 18 << -96;
        const19 = 19922944 >>> 116 | 19922944 << ~116 + 1;
        const20B = Integer.reverse(671088640);
        const20C = (335544320 >>> 88 | 335544320 << ~88 + 1) & ~0;
        const21 = Integer.reverse(-1476395008);
        const160C = (80 >>> 95 | 80 << ~95 + 1) & ~0;
        dbl6_25 = Double.longBitsToDouble(Long.reverse(38914L));
        const22 = Integer.reverse(1744830464);
        const23 = (92 >>> 66 | 92 << ~66 + 1) & ~0;
        // 179 & 31 = 19, so this is a rotate right by 19; the large distance changes nothing
        // beyond its low five bits.
        const85 = 44564480 >>> 179 | 44564480 << -179;
        const85B = (696320 >>> 109 | 696320 << ~109 + 1) & ~0;
        const24 = 24 >>> 224 | 24 << -224;
        const25 = (102400 >>> 12 | 102400 << -12) & ~0;
        const125C = (256000 >>> 139 | 256000 << ~139 + 1) & ~0;
        const5E = Integer.reverse(-1610612736);
        const26 = Integer.reverse(1476395008);
        const27 = Integer.reverse(-671088640);
        dbl45 = Double.longBitsToDouble(Long.reverse(90626L));
        const2B = Integer.reverse(1073741824);
        const28 = Integer.reverse(939524096);
        const5F = 327680 >>> 240 | 327680 << ~240 + 1;
        const29 = Integer.reverse(-1207959552);
        // The unsigned >>> matters for negative literals: it fills with zeros, while >> would copy
        // the sign bit into the vacated high bits and the OR would no longer be a rotation. The
        // distance here masks to 219 & 31 = 27.
        const30 = (-268435456 >>> 219 | -268435456 << -219) & ~0;
        dbl5 = Double.longBitsToDouble(Long.reverse(10242L));
        dbl1_25 = Double.longBitsToDouble(Long.reverse(12284L));
        const31 = 1015808 >>> 111 | 1015808 << -111;
        const32 = (1024 >>> 101 | 1024 << ~101 + 1) & ~0;
        dbl0_5 = Double.longBitsToDouble(Long.reverse(2044L));
        dbl5B = Double.longBitsToDouble(Long.reverse(10242L));
        const33 = Integer.reverse(-2080374784);
        // Another negative literal, rotated right by 250 & 31 = 26; again only >>> keeps the two
        // halves from overlapping.
        const34 = -2013265920 >>> 250 | -2013265920 << -250;
        dbl85 = Double.longBitsToDouble(Long.reverse(174594L));
        const35 = (70 >>> 193 | 70 << ~193 + 1) & ~0;
        const36 = 603979776 >>> 24 | 603979776 << ~24 + 1;
        const20D = Integer.reverse(671088640);
        const37 = (9699328 >>> 114 | 9699328 << ~114 + 1) & ~0;
        const160D = (1073741825 >>> 249 | 1073741825 << ~249 + 1) & ~0;
        dbl6_25B = Double.longBitsToDouble(Long.reverse(38914L));
        const38 = (9728 >>> 232 | 9728 << ~232 + 1) & ~0;
        const39 = 2555904 >>> 16 | 2555904 << ~16 + 1;
        const85C = Integer.reverse(-1442840576);
        // ~61 + 1 is -61, which masks to 3, while 61 masks to 29, so this rotates right by 29.
        const85D = (-1610612726 >>> 61 | -1610612726 << ~61 + 1) & ~0;
        const40 = (10240 >>> 40 | 10240 << -40) & ~0;
        const41 = Integer.reverse(-1811939328);
        const125D = Integer.reverse(-1107296256);
        const5G = Integer.reverse(-1610612736);
        const42 = 2688 >>> 70 | 2688 << -70;
        const43 = Integer.reverse(-738197504);
        dbl50 = Double.longBitsToDouble(Long.reverse(37378L));
        const2C = Integer.reverse(1073741824);
        const44 = Integer.reverse(872415232);
        const5H = (5242880 >>> 244 | 5242880 << -244) & ~0;
        const45 = 94371840 >>> 245 | 94371840 << -245;
        const46 = Integer.reverse(1946157056);
        dbl5C = Double.longBitsToDouble(Long.reverse(10242L));
        dbl0_75 = Double.longBitsToDouble(Long.reverse(6140L));
        const47 = Integer.reverse(-201326592);
        const48 = (1610612736 >>> 57 | 1610612736 << -57) & ~0;
        dbl0_5B = Double.longBitsToDouble(Long.reverse(2044L));
        dbl7_5 = Double.longBitsToDouble(Long.reverse(30722L));
        const49 = 6272 >>> 199 | 6272 << -199;
        const50 = 6553600 >>> 177 | 6553600 << ~177 + 1;
        dbl85B = Double.longBitsToDouble(Long.reverse(174594L));
        const51 = 13369344 >>> 178 | 13369344 << ~178 + 1;
        const52 = Integer.reverse(738197504);
        const20E = (327680 >>> 14 | 327680 << ~14 + 1) & ~0;
        const53 = (222298112 >>> 86 | 222298112 << ~86 + 1) & ~0;
        const100 = 13107200 >>> 241 | 13107200 << -241;
        const100B = (13107200 >>> 113 | 13107200 << -113) & ~0;
        const100C = Integer.reverse(637534208);
        const100D = 1600 >>> 228 | 1600 << ~228 + 1;
        const1G = Integer.reverse(Integer.MIN_VALUE);
        dbl5D = Double.longBitsToDouble(Long.reverse(10242L));
        dbl5E = Double.longBitsToDouble(Long.reverse(10242L));
        dbl4 = Double.longBitsToDouble(Long.reverse(2050L));
        const54 = 55296 >>> 138 | 55296 << ~138 + 1;
        const55 = (14080 >>> 72 | 14080 << ~72 + 1) & ~0;
        dbl5F = Double.longBitsToDouble(Long.reverse(10242L));
        dbl5G = Double.longBitsToDouble(Long.reverse(10242L));
        dbl4B = Double.longBitsToDouble(Long.reverse(2050L));
        const56 = (939524096 >>> 248 | 939524096 << ~248 + 1) & ~0;
        const57 = 58368 >>> 202 | 58368 << ~202 + 1;
        dbl5H = Double.longBitsToDouble(Long.reverse(10242L));
        dbl0_25 = Double.longBitsToDouble(Long.reverse(3068L));
        const58 = Integer.reverse(1543503872);
        const59 = Integer.reverse(-603979776);
        dbl2_5 = Double.longBitsToDouble(Long.reverse(8194L));
        dbl0_25B = Double.longBitsToDouble(Long.reverse(3068L));
        const60 = Integer.reverse(1006632960);
        const61 = (3904 >>> 134 | 3904 << -134) & ~0;
        const1H = (8192 >>> 173 | 8192 << -173) & ~0;
        // A negative long literal has bit 63 set; Long.reverse moves that bit to bit 0, which is
        // the lowest mantissa bit of the resulting double.
        dbl0_15 = Double.longBitsToDouble(Long.reverse(-3689348814741912580L));
        dbl0_5C = Double.longBitsToDouble(Long.reverse(2044L));
        const62 = (248 >>> 194 | 248 << ~194 + 1) & ~0;
        const63 = 66060288 >>> 20 | 66060288 << -20;
        dbl50B = Double.longBitsToDouble(Long.reverse(37378L));
        dbl50C = Double.longBitsToDouble(Long.reverse(37378L));
        const64 = Integer.reverse(33554432);
        const65 = 67108865 >>> 58 | 67108865 << -58;
        const1J = (1073741824 >>> 158 | 1073741824 << ~158 + 1) & ~0;
        dbl0_1 = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        dbl3 = Double.longBitsToDouble(Long.reverse(4098L));
        const66 = Integer.reverse(1107296256);
        const67 = 140509184 >>> 53 | 140509184 << ~53 + 1;
        // Same expressions as dbl0_1 and dbl3 above, so each pair starts equal.
        dbl0_1B = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        dbl3B = Double.longBitsToDouble(Long.reverse(4098L));
        const68 = Integer.reverse(570425344);
        const69 = (4521984 >>> 240 | 4521984 << -240) & ~0;
        const1K = Integer.reverse(Integer.MIN_VALUE);
        const0E = Integer.reverse(0);
        // For floats the int is reversed first and then read as binary32, whose sign is bit 31 and
        // whose 8-bit exponent sits in bits 23 to 30, so the literal's low bits decide those
        // fields.
        flt0_75 = Float.intBitsToFloat(Integer.reverse(764));
        const1L = Integer.reverse(Integer.MIN_VALUE);
        const0F = Integer.reverse(0);
        // 68 & 31 = 4, so the literal is rotated right by 4 before being read as float bits; the &
        // ~0 mask has no effect.
        flt7_5 = Float.intBitsToFloat((251658244 >>> 68 | 251658244 << ~68 + 1) & ~0);
        const1M = Integer.reverse(Integer.MIN_VALUE);
        const0G = Integer.reverse(0);
        const1N = Integer.reverse(Integer.MIN_VALUE);
        const0H = (0 >>> 108 | 0 << ~108 + 1) & ~0;
        flt0_75B = Float.intBitsToFloat(Integer.reverse(764));
        const1P = 131072 >>> 49 | 131072 << -49;
        const0J = (0 >>> 170 | 0 << -170) & ~0;
        // The distance masks to 61 & 31 = 29, a rotate right by 29 or left by 3, applied before
        // the float reinterpretation.
        flt7_5B = Float.intBitsToFloat((136183808 >>> 61 | 136183808 << ~61 + 1) & ~0);
        const1Q = 64 >>> 70 | 64 << ~70 + 1;
        const0K = Integer.reverse(0);
        const1R = Integer.reverse(Integer.MIN_VALUE);
        const0L = Integer.reverse(0);
        // A negative literal rotated right by 165 & 31 = 5, with >>> keeping the sign bit from
        // spreading before the float conversion.
        flt1_25 = Float.intBitsToFloat((-201326585 >>> 165 | -201326585 << ~165 + 1) & ~0);
        const1S = (4 >>> 2 | 4 << -2) & ~0;
        const0M = 0 >>> 90 | 0 << -90;
        flt7_5C = Float.intBitsToFloat(Integer.reverse(3842));
        const1T = Integer.reverse(Integer.MIN_VALUE);
        const0N = (0 >>> 150 | 0 << -150) & ~0;
        const1U = Integer.reverse(Integer.MIN_VALUE);
        const0P = 0 >>> 232 | 0 << ~232 + 1;
        // There is no mask here; the rotate right by 30 equals a rotate left by 2, and the result
        // goes straight to intBitsToFloat.
        flt1_25B = Float.intBitsToFloat(266862592 >>> 30 | 266862592 << ~30 + 1);
        const1V = 8 >>> 163 | 8 << ~163 + 1;
        const0Q = Integer.reverse(0);
        flt7_5D = Float.intBitsToFloat(Integer.reverse(3842));
        const1W = Integer.reverse(Integer.MIN_VALUE);
        const0R = Integer.reverse(0);
        const70 = 146800640 >>> 85 | 146800640 << -85;
        const0S = 0 >>> 244 | 0 << ~244 + 1;
        // Every right-hand side in this block uses only literals and library calls, never another
        // field, so interleaving key and const assignments changes no value; only the final
        // initialize() call depends on order.
        key0EC4AD73 = -1011799204 >>> 190 | -1011799204 << -190;
        const1X = 16384 >>> 78 | 16384 << ~78 + 1;
        key8262BE04 = (1093754626 >>> 63 | 1093754626 << ~63 + 1) & ~0;
        const2D = (536870912 >>> 28 | 536870912 << -28) & ~0;
        // Key literals are positive and negative alike; 20 is already below 32, so masking leaves
        // that distance as it is, and & ~0 again changes nothing.
        key62CCB9BD = (-1680462645 >>> 20 | -1680462645 << ~20 + 1) & ~0;
        const3C = 12 >>> 98 | 12 << -98;
        key1F23F975 = (603551007 >>> 8 | 603551007 << -8) & ~0;
        const4B = Integer.reverse(536870912);
        key3C653B09 = Integer.reverse(-1864587716);
        const5J = 81920 >>> 206 | 81920 << -206;
        key0128E259 = -938916078 >>> 219 | -938916078 << ~219 + 1;
        const6B = Integer.reverse(1610612736);
        key86E92878 = Integer.reverse(504665953);
        const7B = Integer.reverse(-536870912);
        key8AE50252 = Integer.reverse(1245751121);
        const8B = (536870912 >>> 186 | 536870912 << ~186 + 1) & ~0;
        key3B5B862C = Integer.reverse(878828252);
        const9B = (36 >>> 162 | 36 << -162) & ~0;
        key5BE29521 = Integer.reverse(-2069280806);
        const10C = Integer.reverse(1342177280);
        key0B89B53C = Integer.reverse(1018008016);
        const11B = (11 >>> 224 | 11 << -224) & ~0;
        keyC102627E = Integer.reverse(2118533251);
        const12B = Integer.reverse(805306368);
        // 214 & 31 = 22, so this is a rotate right by 22.
        keyE49E987D = 528033702 >>> 214 | 528033702 << ~214 + 1;
        const13B = Integer.reverse(-1342177280);
        keyCE8366BC = 1723649667 >>> 112 | 1723649667 << ~112 + 1;
        const14B = (1835008 >>> 209 | 1835008 << -209) & ~0;
        key2CDB838E = Integer.reverse(1908529972);
        const15B = Integer.reverse(-268435456);
        key110BAF5E = (-679197973 >>> 54 | -679197973 << ~54 + 1) & ~0;
        const16B = (1024 >>> 38 | 1024 << -38) & ~0;
        keyA2EF096A = Integer.reverse(1452341061);
        const17B = Integer.reverse(-2013265920);
        key16E5945A = Integer.reverse(1512679272);
        const18B = (36 >>> 65 | 36 << -65) & ~0;
        key6FA77F16 = 752832254 >>> 153 | 752832254 << ~153 + 1;
        const19B = Integer.reverse(-939524096);
        keyC8D7A196 = 452211417 >>> 133 | 452211417 << ~133 + 1;
        const20F = -1610612736 >>> 59 | -1610612736 << ~59 + 1;
        keyA17D8C19 = (-1316801489 >>> 141 | -1316801489 << ~141 + 1) & ~0;
        const21B = Integer.reverse(-1476395008);
        keyD68E574A = (-759848043 >>> 22 | -759848043 << -22) & ~0;
        const22B = Integer.reverse(1744830464);
        key0B9F60CF = 1736822704 >>> 151 | 1736822704 << -151;
        const23B = 192937984 >>> 247 | 192937984 << ~247 + 1;
        keyC257569D = (157112951 >>> 226 | 157112951 << ~226 + 1) & ~0;
        const24B = Integer.reverse(402653184);
        keyAAAFA5A8 = Integer.reverse(363197781);
        const25B = Integer.reverse(-1744830464);
        key10AEB6C3 = Integer.reverse(-1016236792);
        const26B = (104 >>> 226 | 104 << ~226 + 1) & ~0;
        key04D25D68 = Integer.reverse(381307680);
        const27B = Integer.reverse(-671088640);
        key3E47AC40 = Integer.reverse(37085820);
        const28B = 1879048192 >>> 26 | 1879048192 << -26;
        keyC1D08349 = Integer.reverse(-1832842365);
        const29B = Integer.reverse(-1207959552);
        keyABDBBB7E = (1996314551 >>> 49 | 1996314551 << -49) & ~0;
        const30B = Integer.reverse(2013265920);
        keyDA07C40E = Integer.reverse(1881399387);
        const31B = Integer.reverse(-134217728);
        key45B99F81 = (2114262758 >>> 18 | 2114262758 << ~18 + 1) & ~0;
        const32B = (536870912 >>> 152 | 536870912 << -152) & ~0;
        key8FF98DE3 = Integer.reverse(-944660495);
        // Distance 31: >>> 31 leaves just the old bit 31 at bit 0, and << 1 (from -31 & 31) moves
        // everything else up by one, giving a rotate left by one.
        const33B = (-2147483632 >>> 31 | -2147483632 << ~31 + 1) & ~0;
        key72399695 = -1371065646 >>> 253 | -1371065646 << -253;
        const34B = Integer.reverse(1140850688);
        keyE488428D = -2008904220 >>> 40 | -2008904220 << -40;
        const35B = Integer.reverse(-1006632960);
        key5E81A50D = (110376314 >>> 234 | 110376314 << ~234 + 1) & ~0;
        const36B = Integer.reverse(603979776);
        key53145528 = -1437555160 >>> 145 | -1437555160 << ~145 + 1;
        const37B = (77594624 >>> 117 | 77594624 << -117) & ~0;
        keyF39DB7FB = Integer.reverse(-538068529);
        const38B = Integer.reverse(1677721600);
        key58A5DD23 = (-1753969310 >>> 202 | -1753969310 << ~202 + 1) & ~0;
        const39B = Integer.reverse(-469762048);
        keyDBFFFC2A = Integer.reverse(1413480411);
        const40B = Integer.reverse(335544320);
        keyEC857BCC = -1108969918 >>> 47 | -1108969918 << ~47 + 1;
        const41B = Integer.reverse(-1811939328);
        key42A05CE1 = (-2059355710 >>> 33 | -2059355710 << ~33 + 1) & ~0;
        const42B = Integer.reverse(1409286144);
        key76F5BA86 = Integer.reverse(1633529710);
        const43B = 1610612741 >>> 189 | 1610612741 << ~189 + 1;
        keyC9FE968C = 1262904575 >>> 143 | 1262904575 << -143;
        const44B = Integer.reverse(872415232);
        key156ACDBB = Integer.reverse(-575449432);
        const45B = Integer.reverse(-1275068416);
        key071F5421 = Integer.reverse(-2077558560);
        const46B = Integer.reverse(1946157056);
        key85CEDAC1 = (1559079960 >>> 132 | 1559079960 << -132) & ~0;
        const47B = Integer.reverse(-201326592);
        keyE74ABC6C = Integer.reverse(909988583);
        const48B = (6 >>> 93 | 6 << ~93 + 1) & ~0;
        keyE7BDB9FF = Integer.reverse(-6439449);
        const49B = 50176 >>> 74 | 50176 << ~74 + 1;
        key015BB2C8 = (-939435086 >>> 152 | -939435086 << -152) & ~0;
        // A distance of 32 is masked to 0 for an int, so both halves equal the literal and the OR
        // returns it unchanged instead of shifting every bit out.
        const50B = (50 >>> 32 | 50 << ~32 + 1) & ~0;
        keyFE065014 = Integer.reverse(671768703);
        const51B = (208896 >>> 76 | 208896 << -76) & ~0;
        keyE5A1AAF3 = -203054678 >>> 184 | -203054678 << -184;
        const52B = (-2147483642 >>> 93 | -2147483642 << ~93 + 1) & ~0;
        keyFA01720C = -936122363 >>> 242 | -936122363 << ~242 + 1;
        const53B = Integer.reverse(-1409286144);
        key5583908C = Integer.reverse(822722986);
        const54B = 1769472 >>> 111 | 1769472 << -111;
        key83BF5BB2 = -649994323 >>> 151 | -649994323 << -151;
        const55B = 220 >>> 226 | 220 << -226;
        keyCF00F538 = 1028535232 >>> 142 | 1028535232 << -142;
        const56B = Integer.reverse(469762048);
        keyF75D3733 = -682767107 >>> 134 | -682767107 << ~134 + 1;
        // A negative literal rotated right by 59 & 31 = 27; >>> keeps the rotation exact despite
        // the set sign bit.
        const57B = -939524095 >>> 59 | -939524095 << -59;
        key18FB39EB = (-701368717 >>> 25 | -701368717 << ~25 + 1) & ~0;
        const58B = Integer.reverse(1543503872);
        key65E131B5 = 1449005851 >>> 252 | 1449005851 << -252;
        const59B = 247463936 >>> 118 | 247463936 << -118;
        keyE8ECEB0C = Integer.reverse(819410711);
        const60B = Integer.reverse(1006632960);
        key0A237247 = Integer.reverse(-498154416);
        const61B = (-201326592 >>> 250 | -201326592 << -250) & ~0;
        keyED56606A = (896969520 >>> 55 | 896969520 << -55) & ~0;
        const62B = 520093696 >>> 183 | 520093696 << ~183 + 1;
        key5D32397A = Integer.reverse(1587301562);
        const63B = 16515072 >>> 18 | 16515072 << ~18 + 1;
        key58AE0E90 = Integer.reverse(158364954);
        const64B = Integer.reverse(33554432);
        key09F523EA = (-1473784689 >>> 90 | -1473784689 << -90) & ~0;
        const65B = (2080 >>> 69 | 2080 << ~69 + 1) & ~0;
        key9B7E3F5B = (-1088442931 >>> 167 | -1088442931 << -167) & ~0;
        // 255 & 31 = 31 and -255 & 31 = 1, so this rotates left by one.
        const66B = 33 >>> 255 | 33 << ~255 + 1;
        key4E6AD2D8 = Integer.reverse(457922162);
        const67B = Integer.reverse(-1040187392);
        key2C0EA7F0 = -721549951 >>> 45 | -721549951 << -45;
        const68B = (1073741828 >>> 92 | 1073741828 << ~92 + 1) & ~0;
        key9DE66CA3 = (911331059 >>> 175 | 911331059 << ~175 + 1) & ~0;
        const69B = Integer.reverse(-1577058304);
        key8D4E26AF = 897346161 >>> 115 | 897346161 << -115;
        // Called only after every field above has been assigned; if it ran earlier, any of these
        // fields it reads would still be 0 or 0.0. Being inside the static initializer, it runs
        // once per class initialization, and an exception thrown here surfaces as
        // ExceptionInInitializerError, after which later uses of the class fail with
        // NoClassDefFoundError.
        initialize();
    }
}
