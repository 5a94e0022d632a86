/*
 * Declares a large set of static numeric fields for a Check subclass and fills them, together with
 * further fields assigned in the same block, when the class is initialized. Each value comes from
 * an integer literal that is either rotated with a pair of opposite shifts or bit-reversed, and
 * the floating fields then read those bits as IEEE 754 doubles or floats. Every assignment runs
 * first and initialize() runs last, so it sees decoded values. The fields are static and
 * non-final, so one copy is shared by all instances and any code in the class can overwrite them.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;
import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;
import unnamed.UnnamedException;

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


    // ---- moved from NumberRangeChecks.2.java ----
    /*
     * Static predicates each compare a Number's float value against one static bound and return one of
     * two static int flags, read as true when non-zero, depending on which side the value falls. Every
     * predicate first consults the static disabled switch and short-circuits to a fixed result. All
     * bounds, flags and the label index are static, so every instance shares them. getLabel picks its
     * text from the shared labels array by labelIndex.
     */

    // Variables
    private static float minValue;
    private static int labelIndex;
    public static boolean strictMode;
    /**
     * Each of these flags is read only as a boolean through a non-zero test, so any non-zero value
     * means true.
     */
    private static int flagEqualRounded;
    private static int flagBelowThreshold;
    private static int flagBelowLow;
    private static int flagAboveLow;
    private static int flagNotRounded;
    private static int flagBelowMin;
    private static int flagAboveThreshold;
    private static int flagAboveUpper;
    private static int flagBelowUpper;
    private static int minFlag;
    private boolean active;

    // Arrays

    // Objects

    // Methods
    @Override
    public String getDescription() {
        try {
            // When disabled this yields null; otherwise a null labels array or an out-of-range
            // labelIndex throws, and that goes through rethrow$.
            return disabled ? null : labels[labelIndex];
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Unlike the other predicates, this one returns true rather than false when disabled.
     */
    private static boolean isInLowRange(Number input) {
        try {
            if (disabled) {
                return true;
            }
            // The comparison is strict, so with lowerBound 5 an input of 5 takes flagAboveLow; a
            // NaN input also takes flagAboveLow, since any comparison with NaN is false.
            return input.floatValue() < lowerBound ? flagBelowLow != 0 : flagAboveLow != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static boolean checkUpperBound(Number input) {
        try {
            if (disabled) {
                return false;
            }
            // Only mode3 values outside 1 to 6, including 0, reach the comparison below.
            switch (mode3) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // These modes never leave this loop
                    while (true) {
                    }
                default:
                    break;
            }
            // With upperBound2 10, an input of 9.9 yields flagBelowUpper, while 10 yields
            // flagAboveUpper.
            return input.floatValue() < upperBound2 ? flagBelowUpper != 0 : flagAboveUpper != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static boolean checkThreshold(Number value) {
        try {
            if (disabled) {
                return false;
            }
            switch (mode3) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // These modes never leave this loop
                    while (true) {
                    }
                default:
                    break;
            }
            if (value.floatValue() < threshold) {
                return flagBelowThreshold != 0;
            }
            return flagAboveThreshold != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static boolean checkMinimum(Number candidate) {
        try {
            if (disabled) {
                return false;
            }
            // Values below minValue return here before mode3 is read, so the switch only matters
            // at or above the minimum.
            if (candidate.floatValue() < minValue) {
                return flagBelowMin != 0;
            }
            switch (mode3) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // These modes never leave this loop
                    while (true) {
                    }
                default:
                    break;
            }
            return minFlag != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static boolean checkRounded(Number number) {
        try {
            if (disabled) {
                return false;
            }
            // A whole-number float such as 2.0 equals its rounded value and yields
            // flagEqualRounded, while 2.5 differs and yields flagNotRounded, as does NaN.
            if (number.floatValue() == FastMath.round(number.floatValue())) {
                return flagEqualRounded != 0;
            }
            return flagNotRounded != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // ---- moved from NumberRangeChecks.3.java ----
  private static int stringIndex27;
  private static int stringKey69;
  private static int stringIndex28;
  private static int stringIndex12;
  private static int stringIndex43;
  private static int stringIndex68;
  private static int stringIndex20;
  private static int stringIndex42;
  private static int stringIndex3;
  private static int stringKey15;
  private static int stringKey46;
  private static int stringIndex59;
  private static int stringIndex1;
  private static int stringKey53;
  private static int stringKey40;
  private static int stringIndex31;
  private static int stringKey55;
  private static int stringKey50;
  private static int stringIndex6;
  private static int stringIndex16;
  private static int stringKey16;
  private static int stringKey62;
  private static int stringKey1;
  private static int stringKey52;
  private static int stringKey68;
  private static int stringIndex49;
  private static int stringKey38;
  private static int stringKey49;
  private static int stringKey67;
  private static int stringIndex47;
  private static int stringCount;
  private static int stringIndex33;
  private static int stringIndex70;
  private static int stringKey35;
  private static int stringIndex24;
  private static int stringIndex55;
  private static int stringIndex4;
  private static int stringKey14;
  private static int stringKey58;
  private static int stringKey54;
  private static int stringKey39;
  private static int stringKey70;
  private static int stringKey18;
  private static int stringKey32;
  private static int stringIndex10;
  private static int stringIndex50;
  private static int stringIndex54;
  private static int stringIndex11;
  private static int stringKey2;
  private static int stringIndex60;
  private static int stringIndex48;
  private static int stringIndex36;
  private static int stringKey47;
  private static int stringKey29;
  private static int stringIndex38;
  private static int stringKey23;
  private static int stringIndex61;
  private static int stringIndex34;
  private static int stringKey43;
  private static int stringKey17;
  private static int stringIndex52;
  private static int stringIndex2;
  private static int stringKey12;
  private static int stringIndex14;
  public static int flowSelector;
  private static int stringKey41;
  private static String[] strings;
  private static int stringKey7;
  private static int stringIndex25;
  private static int stringKey44;
  private static int stringKey66;
  public static boolean flowFlag;
  private static int stringIndex37;
  private static int stringIndex51;
  private static int stringIndex30;
  private static int stringKey6;
  private static int stringIndex18;
  private static int stringIndex69;
  private static int stringIndex32;
  private static int stringIndex19;
  private static int stringKey45;
  private static int stringKey61;
  private static int stringKey10;
  private static int stringIndex56;
  private static int stringKey27;
  private static int stringIndex17;
  private static int stringIndex9;
  private static int stringKey20;
  private static int stringIndex39;
  private static int stringKey9;
  private static int stringKey42;
  private static int stringKey21;
  private static int stringIndex29;
  private static int stringKey37;
  private static int stringKey56;
  private static int stringKey65;
  private static int stringKey48;
  private static int stringKey5;
  private static int stringKey51;
  private static int stringKey24;
  private static int stringKey60;
  private static int stringIndex15;
  private static int stringKey33;
  private static int stringIndex41;
  private static int stringIndex22;
  private static int stringKey4;
  private static int stringIndex67;
  public static boolean secondFlowFlag;
  private static int stringKey13;
  private static int stringIndex62;
  private static int stringIndex58;
  private static int stringKey31;
  private static int stringKey34;
  private static int stringKey59;
  private static int stringKey26;
  private static int stringIndex35;
  private static int stringIndex23;
  private static int stringKey11;
  private static int stringIndex63;
  private static int stringKey19;
  private static int stringIndex5;
  private static int stringIndex65;
  private static int stringIndex66;
  private static int stringIndex8;
  private static int stringKey36;
  private static int stringIndex64;
  private static int stringKey8;
  private static int stringIndex40;
  private static int stringKey28;
  private static int stringIndex46;
  private static int stringKey3;
  private static int stringKey63;
  private static int stringIndex26;
  private static int stringIndex44;
  private static int stringIndex21;
  private static int stringIndex53;
  private static int stringIndex45;
  private static int stringIndex7;
  private static int stringIndex13;
  private static int stringKey22;
  private static int stringIndex57;
  private static int stringKey25;
  private static int stringKey57;
  private static int stringKey64;
  private static int stringKey30;

  // Fills the string table from the index/key pairs above.
  private static void loadStrings() {
    try {
      boolean flowFlag = NumberRangeChecks.flowFlag;
      if (!flowFlag) {
        int flowSelector;
        try {
          if (false) {
            throw (UnnamedException) null;
          }
          flowSelector = NumberRangeChecks.flowSelector;
        } catch (UnnamedException e) {
          e.handle();
          throw e;
        }
        int state = flowSelector;
        if (!flowFlag) {
          boolean secondFlowFlag = NumberRangeChecks.secondFlowFlag;
          if (!flowFlag) {
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              if (flowFlag) {
                return;
              }
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int count = stringCount;
            String[] table;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table = new String[count];
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index1 = stringIndex1;
            int key1;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key1 = stringKey1;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            String text1 = MicrometerMetricsTracker$h5.UL("", key1);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index1] = text1;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index2 = stringIndex2;
            int key2;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key2 = stringKey2;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index2] = MicrometerMetricsTracker$h5.UL("", key2);
            int index3 = stringIndex3;
            int key3 = stringKey3;
            String text3;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text3 = MicrometerMetricsTracker$h5.UL("", key3);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index3] = text3;
            int index4 = stringIndex4;
            int key4;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key4 = stringKey4;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index4] = MicrometerMetricsTracker$h5.UL("", key4);
            int index5;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index5 = stringIndex5;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int key5 = stringKey5;
            String text5;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text5 = MicrometerMetricsTracker$h5.UL("", key5);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index5] = text5;
            int index6 = stringIndex6;
            String text6 = MicrometerMetricsTracker$h5.UL("", stringKey6);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index6] = text6;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index7 = stringIndex7;
            int key7;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key7 = stringKey7;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index7] = MicrometerMetricsTracker$h5.UL("", key7);
            int index8;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index8 = stringIndex8;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            String text8 = MicrometerMetricsTracker$h5.UL("", stringKey8);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index8] = text8;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index9 = stringIndex9;
            int key9 = stringKey9;
            String text9;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text9 = MicrometerMetricsTracker$h5.UL("", key9);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index9] = text9;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index10;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index10 = stringIndex10;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int key10;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key10 = stringKey10;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index10] = MicrometerMetricsTracker$h5.UL("", key10);
            int index11;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index11 = stringIndex11;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int key11 = stringKey11;
            String text11;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text11 = MicrometerMetricsTracker$h5.UL("", key11);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index11] = text11;
            table[stringIndex12] = MicrometerMetricsTracker$h5.UL("", stringKey12);
            int index13 = stringIndex13;
            int key13 = stringKey13;
            String text13;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text13 = MicrometerMetricsTracker$h5.UL("", key13);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index13] = text13;
            int index14;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index14 = stringIndex14;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int key14;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key14 = stringKey14;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            String text14;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text14 = MicrometerMetricsTracker$h5.UL("", key14);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index14] = text14;
            int index15 = stringIndex15;
            String text15 = MicrometerMetricsTracker$h5.UL("", stringKey15);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index15] = text15;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[stringIndex16] = MicrometerMetricsTracker$h5.UL("", stringKey16);
            int index17 = stringIndex17;
            String text17 = MicrometerMetricsTracker$h5.UL("", stringKey17);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index17] = text17;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index18;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index18 = stringIndex18;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int key18 = stringKey18;
            String text18;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text18 = MicrometerMetricsTracker$h5.UL("", key18);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index18] = text18;
            int index19;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index19 = stringIndex19;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index19] = MicrometerMetricsTracker$h5.UL("", stringKey19);
            table[stringIndex20] = MicrometerMetricsTracker$h5.UL("", stringKey20);
            table[stringIndex21] = MicrometerMetricsTracker$h5.UL("", stringKey21);
            int index22 = stringIndex22;
            int key22;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key22 = stringKey22;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            String text22 = MicrometerMetricsTracker$h5.UL("", key22);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index22] = text22;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index23 = stringIndex23;
            int key23 = stringKey23;
            String text23;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text23 = MicrometerMetricsTracker$h5.UL("", key23);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index23] = text23;
            table[stringIndex24] = MicrometerMetricsTracker$h5.UL("", stringKey24);
            int index25;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index25 = stringIndex25;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index25] = MicrometerMetricsTracker$h5.UL("", stringKey25);
            int index26 = stringIndex26;
            int key26;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key26 = stringKey26;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index26] = MicrometerMetricsTracker$h5.UL("", key26);
            int index27;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index27 = stringIndex27;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            String text27 = MicrometerMetricsTracker$h5.UL("", stringKey27);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index27] = text27;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index28 = stringIndex28;
            String text28 = MicrometerMetricsTracker$h5.UL("", stringKey28);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index28] = text28;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[stringIndex29] = MicrometerMetricsTracker$h5.UL("", stringKey29);
            int index30 = stringIndex30;
            int key30;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key30 = stringKey30;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index30] = MicrometerMetricsTracker$h5.UL("", key30);
            int index31 = stringIndex31;
            String text31 = MicrometerMetricsTracker$h5.UL("", stringKey31);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index31] = text31;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index32 = stringIndex32;
            String text32 = MicrometerMetricsTracker$h5.UL("", stringKey32);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index32] = text32;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index33 = stringIndex33;
            String text33 = MicrometerMetricsTracker$h5.UL("", stringKey33);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index33] = text33;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[stringIndex34] = MicrometerMetricsTracker$h5.UL("", stringKey34);
            table[stringIndex35] = MicrometerMetricsTracker$h5.UL("", stringKey35);
            int index36 = stringIndex36;
            int key36;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key36 = stringKey36;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index36] = MicrometerMetricsTracker$h5.UL("", key36);
            table[stringIndex37] = MicrometerMetricsTracker$h5.UL("", stringKey37);
            table[stringIndex38] = MicrometerMetricsTracker$h5.UL("", stringKey38);
            table[stringIndex39] = MicrometerMetricsTracker$h5.UL("", stringKey39);
            table[stringIndex40] = MicrometerMetricsTracker$h5.UL("", stringKey40);
            table[stringIndex41] = MicrometerMetricsTracker$h5.UL("", stringKey41);
            int index42 = stringIndex42;
            int key42 = stringKey42;
            String text42;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text42 = MicrometerMetricsTracker$h5.UL("", key42);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index42] = text42;
            table[stringIndex43] = MicrometerMetricsTracker$h5.UL("", stringKey43);
            int index44 = stringIndex44;
            String text44 = MicrometerMetricsTracker$h5.UL("", stringKey44);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index44] = text44;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index45 = stringIndex45;
            String text45 = MicrometerMetricsTracker$h5.UL("", stringKey45);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index45] = text45;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[stringIndex46] = MicrometerMetricsTracker$h5.UL("", stringKey46);
            int index47 = stringIndex47;
            String text47 = MicrometerMetricsTracker$h5.UL("", stringKey47);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index47] = text47;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[stringIndex48] = MicrometerMetricsTracker$h5.UL("", stringKey48);
            int index49;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index49 = stringIndex49;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index49] = MicrometerMetricsTracker$h5.UL("", stringKey49);
            table[stringIndex50] = MicrometerMetricsTracker$h5.UL("", stringKey50);
            int index51 = stringIndex51;
            int key51;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key51 = stringKey51;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index51] = MicrometerMetricsTracker$h5.UL("", key51);
            table[stringIndex52] = MicrometerMetricsTracker$h5.UL("", stringKey52);
            table[stringIndex53] = MicrometerMetricsTracker$h5.UL("", stringKey53);
            table[stringIndex54] = MicrometerMetricsTracker$h5.UL("", stringKey54);
            int index55 = stringIndex55;
            String text55 = MicrometerMetricsTracker$h5.UL("", stringKey55);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index55] = text55;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int index56 = stringIndex56;
            int key56;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key56 = stringKey56;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index56] = MicrometerMetricsTracker$h5.UL("", key56);
            int index57;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              index57 = stringIndex57;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            int key57 = stringKey57;
            String text57;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text57 = MicrometerMetricsTracker$h5.UL("", key57);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index57] = text57;
            table[stringIndex58] = MicrometerMetricsTracker$h5.UL("", stringKey58);
            table[stringIndex59] = MicrometerMetricsTracker$h5.UL("", stringKey59);
            int index60 = stringIndex60;
            int key60;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key60 = stringKey60;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index60] = MicrometerMetricsTracker$h5.UL("", key60);
            int index61 = stringIndex61;
            int key61;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key61 = stringKey61;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            String text61 = MicrometerMetricsTracker$h5.UL("", key61);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index61] = text61;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[stringIndex62] = MicrometerMetricsTracker$h5.UL("", stringKey62);
            int index63 = stringIndex63;
            int key63 = stringKey63;
            String text63;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text63 = MicrometerMetricsTracker$h5.UL("", key63);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index63] = text63;
            int index64 = stringIndex64;
            String text64 = MicrometerMetricsTracker$h5.UL("", stringKey64);
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              table[index64] = text64;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[stringIndex65] = MicrometerMetricsTracker$h5.UL("", stringKey65);
            table[stringIndex66] = MicrometerMetricsTracker$h5.UL("", stringKey66);
            int index67 = stringIndex67;
            int key67 = stringKey67;
            String text67;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text67 = MicrometerMetricsTracker$h5.UL("", key67);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index67] = text67;
            int index68 = stringIndex68;
            int key68;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key68 = stringKey68;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            String text68;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              text68 = MicrometerMetricsTracker$h5.UL("", key68);
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index68] = text68;
            int index69 = stringIndex69;
            int key69;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              key69 = stringKey69;
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            table[index69] = MicrometerMetricsTracker$h5.UL("", key69);
            table[stringIndex70] = MicrometerMetricsTracker$h5.UL("", stringKey70);
            strings = table;
            try {
              if (false) {
                throw (UnnamedException) null;
              }
              if (flowFlag) {
                return;
              }
            } catch (UnnamedException e) {
              e.handle();
              throw e;
            }
            outer: {
              if (state != 0) {
                if (!flowFlag && !flowFlag) {
                  inner: {
                    int step;
                    try {
                      if (false) {
                        throw (UnnamedException) null;
                      }
                      switch (state) {
                        case 0:
                          break inner;
                        case 1:
                          step = 0;
                          break;
                        case 2:
                          step = 1;
                          break;
                        case 3:
                          step = 2;
                          break;
                        default:
                          break outer;
                      }
                    } catch (UnnamedException e) {
                      e.handle();
                      throw e;
                    }
                    while (true) {
                      switch (step) {
                        case 0:
                          if (!flowFlag) {
                            int marker = 0;
                            if (!flowFlag) {
                              step = 1;
                              continue;
                            }
                          }
                          return;
                        case 1:
                          if (!flowFlag) {
                            try {
                              if (false) {
                                throw (UnnamedException) null;
                              }
                              int marker = 1;
                            } catch (UnnamedException e) {
                              e.handle();
                              throw e;
                            }
                            if (!flowFlag) {
                              step = 2;
                              continue;
                            }
                          }
                          return;
                        default:
                          if (!flowFlag) {
                            int marker = 3;
                            if (!flowFlag) {
                              step = 0;
                              continue;
                            }
                          }
                          return;
                      }
                    }
                  }
                  do {
                    try {
                      if (false) {
                        throw (UnnamedException) null;
                      }
                      if (flowFlag) {
                        return;
                      }
                    } catch (UnnamedException e) {
                      e.handle();
                      throw e;
                    }
                    int step = 0;
                  } while (!flowFlag);
                  return;
                }
                return;
              }
            }
            if (!flowFlag && !flowFlag) {
              return;
            }
          }
        }
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

    // ---- moved from NumberRangeChecks.4.java ----
    /*
     * Classifies a number against static float bounds and a whole-number test, returning answers taken
     * from static int flags rather than fixed booleans. Every setting is static, so all instances
     * share it. When disabled is set, each predicate short-circuits. mode3 values 1 to 6 make the
     * predicates spin forever, and values 1 to 11 stall the constructor.
     */

    /**
     * The constructor indexes this with labelIndex2, so it must be filled before the first
     * instance is built.
     */
    /**
     * Starts as null, so indexing it before an array is assigned throws NullPointerException. Once
     * it is set, an index at or beyond its length throws ArrayIndexOutOfBoundsException.
     */
    private static String[] labels;


    private static int initialCount;

    private static float lowerBound2;

    private static float upperBound3;

    private static int flagB;

    private static int flagC;
    private static int flagD;
    private static int countB;

    private static int flagE;
    private static int flagF;
    private static int countC;


    /**
     * Its field initializer runs for each new object and reads initialCapacity at that moment, so
     * that static value has to be set before the first check is created. If it has not been set,
     * the queue is built with the int default of 0.
     */
    private final BoundedQueue helper = new BoundedQueue(NumberRangeChecks.initialCapacity);


    /**
     * When disabled, returns true. Otherwise the comparison is strict: with lowerBound2 at 2.0, a
     * value of 2.0 selects flagB.
     */
    private static boolean isAboveLowerBound2(Number value) {
        try {
            if (disabled) {
                return true;
            }

            // Modes 1 to 6 never return
            if (mode3 >= 1 && mode3 <= 6) {
                while (true) {
                }
            }

            return value.floatValue() > lowerBound2 ? thresholdFlagA != 0 : flagB != 0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The mode check runs only above upperBound3. Values at or below it return flagD in any mode,
     * and disabled returns false.
     */
    private static boolean isAboveUpperBound2(Number value) {
        try {
            if (disabled) {
                return false;
            }

            if (value.floatValue() > upperBound3) {
                // Modes 1 to 6 never return
                if (mode3 >= 1 && mode3 <= 6) {
                    while (true) {
                    }
                }
                return flagE != 0;
            } else {
                return flagD != 0;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * A value is whole when its float equals its FastMath rounding: 3.0 selects flagF, 3.5 selects
     * flagC.
     */
    private static boolean isWholeAndFlagged(Number value) {
        try {
            if (disabled) {
                return false;
            }

            // Modes 1 to 6 never return
            if (mode3 >= 1 && mode3 <= 6) {
                while (true) {
                }
            }

            if (value.floatValue() == FastMath.round(value.floatValue())) {
                return flagF != 0;
            } else {
                return flagC != 0;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The helper initializer runs after super and before the mode check, so helper exists even
     * when construction stalls.
     */
    public NumberRangeChecks(CheckContext data) {
        super(data, Category.NUMBER_RANGE, labels[labelIndex2], Priority.NUMBER_RANGE);

        // Modes 1 to 11 never finish construction
        if (mode3 >= 1 && mode3 <= 11) {
            while (true) {
            }
        }

        // initialCount, countB and countC must be set before any instance is built.
        samplesC = new BoundedQueue(initialCount);
        samplesB = new BoundedQueue(countB);
        samples = new BoundedQueue(countC);
    }


    // ---- moved from NumberRangeChecks.5.java ----
    /*
     * Four static predicates each read a Number as a float, compare it with a static bound or with its
     * rounded value, and answer by testing whether the matching static int result field is nonzero.
     * The static disabled flag short-circuits every test before any comparison, so the answer then
     * ignores the number entirely.
     */
    // Static helpers that test a number against its bounds and rounding rules.
    /**
     * Decides isAboveUpperBound whenever the value is not above upperBound, including NaN, because
     * NaN > upperBound is false.
     */
    private static int fallbackBelowResult;
    private static int aboveUpperResult;
    private static int nonIntegerResult;
    private static int integerResult;
    private static int aboveLowerResult;
    private static int belowLowerResult;
    private static int equalRoundResult;
    public static int mode;
    private static float upperBound;
    private static int unequalRoundResult;
    private static float lowerBound3;

    private static  boolean isIntegral(final Number number) {
        final boolean value0 = NumberRangeChecks.disabled;
        // When disabled, the integral and rounding tests answer true while both bound tests answer
        // false.
        if (value0) {
            return true;
        }

        return (number.floatValue() == FastMath.round(number.floatValue())) ?
                NumberRangeChecks.integerResult != 0 :
                NumberRangeChecks.nonIntegerResult != 0;
    }

    private static  boolean isAboveUpperBound(final Number number) {
        final boolean value0 = NumberRangeChecks.disabled;
        return !value0 &&
                (number.floatValue() > NumberRangeChecks.upperBound ?
                NumberRangeChecks.aboveUpperResult != 0 :
                NumberRangeChecks.fallbackBelowResult != 0);
    }

    private static  boolean matchesRounded(final Number number) {
        final boolean value0 = NumberRangeChecks.disabled;
        if (value0) {
            return true;
        }

        // Same comparison as isIntegral, but answered from a separate pair of result fields, so
        // the two can differ; for example, 2.0 selects equalRoundResult.
        return (number.floatValue() == FastMath.round(number.floatValue())) ?
                NumberRangeChecks.equalRoundResult != 0 :
                NumberRangeChecks.unequalRoundResult != 0;
    }

    private static  boolean isAboveLowerBound(final Number number) {
        final boolean value0 = NumberRangeChecks.disabled;
        if (value0) {
            return false;
        }

        if (number.floatValue() > NumberRangeChecks.lowerBound3) {
            return NumberRangeChecks.aboveLowerResult != 0;
        }

        // Also reached when the value is NaN.
        return NumberRangeChecks.belowLowerResult != 0;
    }


    // ---- moved from sprintTicks.java ----
    /*
     * Declares a Check subclass whose state is almost entirely static int, long, float and double
     * fields plus one String array, so those values are shared by every instance rather than held per
     * check. Per-object state is limited to three booleans, one long and four BoundedQueue fields.
     * helper is built from the shared initialCapacity value, while samples, samplesB and samplesC are
     * final and get their queues once during construction. Three fields, mode3, disabled and
     * resetPending, are public and static, so any class can read or change them and every instance
     * sees the change at once.
     */
    /**
     * Adds no methods of its own, so its behaviour is whatever Check provides, working over the fields
     * declared below.
     */
    /**
     * Apart from labelIndex2, no static field here has an initializer, so each one holds the Java
     * default (0, 0L, 0.0, 0.0f, or null for labels) until something assigns it. Because they are
     * static, one assignment changes the value for every sprintTicks object at once.
     */
    private static int thresholdFlagA;
    private static double baseLimit;
    private static int stringSlot1;
    private static int keyIndexJ;
    private static int stringSlot2;
    private static int stringSlot3;
    private static int counter;
    private static int stringSlot4;
    private static int stringSlot5;
    private static int intConstant11;
    private static int stringSlot6;
    private static int intConstant14;
    private static int nameKeyIndex;
    private static int intConstant16;
    private static int intConstant18;
    private static int stringSlot7;
    private static int intConstant21;
    private static int stringSlot8;
    private static int stringSlot9;
    private static int stringSlot10;
    private static int stringSlot11;
    private static int stringSlot12;
    private static int stringSlot13;
    private static int stringSlot14;
    /**
     * The only static long, shared by all instances, unlike lastTime, which each object keeps for
     * itself.
     */
    private static long minTimeStamp;
    private static int stringSlot15;
    private static int stringSlot16;
    private static int stringSlot17;
    /**
     * Like every static double here, it starts at 0.0, and floating-point division by an
     * unassigned one yields Infinity or NaN rather than throwing, so such a value passes silently
     * into later arithmetic.
     */
    private static double doubleConstant02;
    private static double doubleConstant03;
    private static int stringSlot18;
    private static int intConstant35;
    private static int speedThreshold;
    private static double doubleConstant04;
    private static int stringSlot19;
    private static int stringSlot20;
    private static int stringSlot21;
    private static double doubleConstant05;
    private static int intConstant40;
    private static int stringSlot22;
    private static int stringSlot23;
    private static int stringSlot24;
    private static int stringSlot25;
    private static int intConstant45;
    private static int stringSlot26;
    private static int stringSlot27;
    private static int intConstant48;
    private static int intConstant49;
    private static int stringSlot28;
    private static int intConstant51;
    private static int stringSlot29;
    private static int intConstant53;
    private static int stringSlot30;
    private static int intConstant55;
    private static int stringSlot31;
    private static int intConstant58;
    private static int intConstant59;
    private static int stringSlot32;
    private static int initialCapacity;
    private static int intConstant62;
    private static int tickThreshold;
    private static int stringSlot33;
    private static int stringSlot34;
    private static int stringSlot35;
    private static int stringSlot36;
    private static int intConstant70;
    private static int stringSlot37;
    private static int intConstant72;
    private static int intConstant73;
    private static int intConstant74;
    private static int stringSlot38;
    private static int stringSlot39;
    private static int stringSlot40;
    private static int intConstant78;
    private static int stringSlot41;
    private static int stringSlot42;
    /**
     * Per-instance flag that starts false in every new object, independently of the public static
     * disabled.
     */
    private boolean enabled;
    private static int stringSlot43;
    private static int intConstant82;
    private static int intConstant83;
    private static int intConstant84;
    private static int intConstant85;
    private static int stringSlot44;
    private static int typeKeyIndex;
    private static int intConstant89;
    private static int intConstant90;
    private static int intConstant91;
    private static int stringSlot45;
    private static int intConstant93;
    private static double doubleConstant06;
    private static int infoKeyIndex;
    private static int stringSlot46;
    private static int intConstant96;
    private static double doubleConstant07;
    private static int stringSlot47;
    private static int intConstant98;
    private static int intConstant99;
    private static int stringSlot48;
    private static int intConstant101;
    private static double upperLimit;
    private static int stringSlot49;
    private static int stringSlot50;
    private static double doubleConstant09;
    private static int stringSlot51;
    private static int intConstant107;
    private static int stringSlot52;
    private static double doubleConstant10;
    private static int stringSlot53;
    private static double doubleConstant11;
    private static int optionKeyIndex;
    private static int stringSlot54;
    private static int configKeyIndex;
    private static int intConstant115;
    private static double doubleConstant12;
    /**
     * A second per-instance flag, also false by default and separate from enabled; changing one
     * never affects the other.
     */
    private boolean enabled2;
    private static int intConstant116;
    private static int stringSlot55;
    private static int intConstant119;
    private static double lowerLimit;
    private static int stringSlot56;
    private static int intConstant121;
    private static int stringSlot57;
    private static int intConstant123;
    private static int intConstant124;
    private static int stringSlot58;
    private static int stringSlot59;
    private static int toggleKeyIndex;
    private static int stringSlot60;
    private static int stringSlot61;
    private static int stringSlot62;
    private static int stringSlot63;
    /**
     * The float bounds keep only about seven significant digits, and when compared with a double
     * they are widened first. For example, 0.1f widens to 0.10000000149011612, which is not equal
     * to the double 0.1, so mixing float and double fields in comparisons can shift results at the
     * edges.
     */
    private static float upperBound2;
    private static int stringSlot64;
    private static int intConstant134;
    /**
     * Public and static, so it is one value for the whole program that any class can overwrite,
     * not a per-check setting.
     */
    public static int mode3;
    private static int stringSlot66;
    private static int settingKeyIndex;
    private static int intConstant137;
    private static int stringSlot68;
    private static int stringSlot69;
    private static int stringSlot70;
    private static int intConstant141;
    private static int intConstant142;
    private static int intConstant143;
    private static int stringSlot71;
    private static double doubleConstant14;
    /**
     * Public static and false by default, so until some code sets it, it reads as not disabled for
     * every instance.
     */
    public static boolean disabled;
    private static int intConstant145;
    private static int stringSlot73;
    private static int intConstant147;
    private static double doubleConstant15;
    private static int intConstant148;
    private static double maxLimit;
    private static double doubleConstant17;
    private static int entryKeyIndex;
    private static int stringSlot74;
    private static int intConstant151;
    private static int intConstant152;
    private static int stringSlot75;
    private static int stringSlot76;
    private static int intConstant155;
    private static int intConstant156;
    private static int stringSlot77;
    private static int stringSlot78;
    private static double doubleConstant18;
    private static int intConstant159;
    /**
     * Final with no initializer, so Java requires it to be assigned exactly once while the object
     * is built. After that, later code can change the queue's contents but can never replace the
     * queue itself.
     */
    private final BoundedQueue samplesB;
    private static int stringSlot79;
    private static double doubleConstant19;
    private static int stringSlot80;
    private static int stringSlot81;
    private static int intConstant163;
    private static int intConstant164;
    private static int stringSlot82;
    private static double doubleConstant20;
    private static int stringSlot83;
    private static int intConstant169;
    private static int stringSlot84;
    /**
     * Evaluates to 0: unary ~28 is -29, plus 1 gives -28, and 0 << -28 is 0, since shifting zero
     * by any distance gives zero. 0 >>> 28 is also 0, and 0 | 0 is 0. So this initializer gives
     * the same result as the default value.
     */
    private static int labelIndex2 = 0 >>> 28 | 0 << ~28 + 1;
    private static int stringSlot85;
    private static int intConstant172;
    private static int intField174;
    private static int stringSlot86;
    private static int tickCounter;
    private static int intField177;
    private static int stringSlot88;
    private static int stringSlot89;
    private static int stringSlot90;
    private static int intField181;
    private static int intField182;
    private static int stringSlot91;
    private static int intField184;
    private static double doubleField021;
    private static int stringSlot92;
    private static int stringSlot93;
    private static int stringSlot94;
    private static int queueKeyIndex;
    private static int intField189;
    private static double doubleField022;
    private static int stringSlot95;
    /**
     * Final like samplesB and assigned once per object. The three sample queues are separate
     * instances, so entries added to one never appear in the others.
     */
    private final BoundedQueue samplesC;
    private static int intField191;
    private static int stringSlot96;
    private static int stringSlot97;
    private static int stringSlot98;
    private static int stringSlot99;
    private static int stringSlot100;
    private static int stringSlot101;
    private static int stringSlot102;
    private static int intField199;
    private static int intField200;
    private static int stringSlot103;
    private static double doubleField023;
    private static int stringSlot104;
    private static int intField203;
    private static int sampleCounter;
    private static int intField205;
    private static int stringSlot105;
    private static int stringSlot106;
    private static int intField208;
    private static int stringSlot107;
    private static int intField210;
    private static int intField211;
    /**
     * Public static flag, false by default and shared by all instances. A write from any class is
     * seen by every check, not just the one that caused it.
     */
    public static boolean resetPending;
    private static int stringSlot109;
    private static int intField213;
    private static int intField214;
    private static int stringSlot110;
    private static double scaleFactor;
    private static int stringSlot111;
    private static double offsetFactor;
    private static int intField219;
    private static int stepCount;
    private static int limitCount;
    private static int stringSlot112;
    private static int intField223;
    private static int stringSlot113;
    private static int stringSlot114;
    private static int stringSlot115;
    private static double doubleField026;
    private static int stringSlot116;
    private static int intField228;
    /**
     * Per-instance boolean that starts false for each new object; it is the only instance field
     * here without an enabled-style counterpart.
     */
    private boolean tracking;
    private static int flagIndex;
    private static int intField231;
    private static double ratio;
    private static int intField232;
    private static int stringSlot117;
    private static int initialSuspicion;
    private static int stringSlot118;
    private static int flagDefault;
    private static int stringSlot119;
    private static int stringSlot120;
    private static int intField230;
    private static double doubleField028;
    private static int intField240;
    private static int stringSlot121;
    private static int stringSlot122;
    private static int stringSlot123;
    private static int stringSlot124;
    private static int sprintThreshold;
    private static int stringSlot125;
    private static int intField247;
    private static int intField248;
    private static int intField249;
    private static double doubleField029;
    private static int stringSlot126;
    private static int stringSlot127;
    private static int intField252;
    private static int stringSlot128;
    private static int resetCounter;
    private static int stringSlot130;
    private static int flagCounter;
    private static int stringSlot132;
    private static int bufferCounter;
    private static int stringSlot134;
    private static int offset;
    private static int intField261;
    private static int stringSlot135;
    private static double baseValue;
    private static double doubleField031;
    private static int intField263;
    private static int stringSlot136;
    private static int intField266;
    /**
     * Third final queue with no initializer, assigned once while each object is constructed, like
     * samplesB and samplesC. Unlike helper, its capacity is not tied to initialCapacity here.
     */
    private final BoundedQueue samples;
    private static int intField267;
    private static double doubleField032;
    /**
     * Starts at 0L in each new object and belongs to that object alone, so separate instances keep
     * separate time values even though minTimeStamp is shared.
     */
    private long lastTime;
    private static int timeThreshold;
    private static int intField269;
    private static int intField270;
    private static int intField271;
    /**
     * Another float bound. Compared against the double fields, it widens as described for
     * upperBound2, so equal-looking limits may not compare equal.
     */
    private static float lowerBound;
    private static int stringSlot137;
    private static double doubleField033;
    private static int stringSlot138;
    private static int stringSlot139;
    private static int stringSlot140;
    private static double doubleField034;
    private static double doubleField035;
    private static int stringSlot141;
    /**
     * Float, like the other bounds, so any comparison against the double fields first widens it to
     * a double.
     */
    private static float threshold;
    private static int stringSlot142;
    private static int intField279;
    private static int intField280;
    private static int stringSlot143;
    private static int flagThreshold;
    private static int intField284;
    private static int stringSlot144;
    private static int intField286;
    private static int stringSlot145;


    // Assigned in the static block below; declared nowhere in the pieces.
    private static int const0, const0B, const0C, const1F, const3B, const5, const125, const10;
    private static int const8, const11, const160B, const13, const125B, const5C, const19, const20C;
    private static int const23, const24, const27, const28, const29, const32, const33, const35;
    private static int const41, const42, const44, const5H, const46, const47, const51, const53;
    private static int const100, const100C, const100D, const1G, const54, const56, const57, const59;
    private static int const62, const63, const64, const65, const1J, const66, const68, const1K;
    private static int const0H, const0J, const1R, const0L, const0M, const1W, const0R, key62CCB9BD;
    private static int key1F23F975, const4B, key3C653B09, const6B, const7B, key8AE50252, const8B, key3B5B862C;
    private static int key0B89B53C, const12B, keyE49E987D, const14B, const16B, key6FA77F16, keyC8D7A196, const20F;
    private static int keyA17D8C19, const21B, keyD68E574A, const22B, keyC257569D, keyAAAFA5A8, const25B, key10AEB6C3;
    private static int key3E47AC40, const28B, keyABDBBB7E, keyDA07C40E, key8FF98DE3, key72399695, const34B, key5E81A50D;
    private static int key53145528, const38B, const39B, const40B, key42A05CE1, const43B, const44B, const45B;
    private static int keyE74ABC6C, keyFE065014, const52B, keyCF00F538, const56B, keyF75D3733, const57B, key65E131B5;
    private static int keyE8ECEB0C, const61B, const62B, key5D32397A, const63B, key58AE0E90, const64B, key09F523EA;
    private static int const65B, const66B;
    private static float flt0_75, flt7_5B, flt1_25, flt7_5C;
    private static double dbl45, dbl5, dbl1_25, dbl5C, dbl7_5, dbl85B, dbl5D, dbl4;
    private static double dbl5F, dbl5G, dbl0_25B, dbl0_5C, dbl50C, dbl0_1B, dbl3B;

    // Unchecked throwables go on as they are; a checked one leaves wrapped.
    private static RuntimeException rethrow$(Throwable thrown) {
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    // The static block below assigns the string table's size and its 70 slot indices and keys
    // under other names than loadStrings (from the .3 piece) reads them: const70 is the slot
    // count, then each slot index (0 to 69) is followed by its key. The pieces also call the
    // table strings (.3) and labels (.2, .4). Runs last in the static block.
    private static void initialize() {
        stringCount = const70;
        stringIndex1 = const0S;
        stringKey1 = key0EC4AD73;
        stringIndex2 = const1X;
        stringKey2 = key8262BE04;
        stringIndex3 = const2D;
        stringKey3 = key62CCB9BD;
        stringIndex4 = const3C;
        stringKey4 = key1F23F975;
        stringIndex5 = const4B;
        stringKey5 = key3C653B09;
        stringIndex6 = const5J;
        stringKey6 = key0128E259;
        stringIndex7 = const6B;
        stringKey7 = key86E92878;
        stringIndex8 = const7B;
        stringKey8 = key8AE50252;
        stringIndex9 = const8B;
        stringKey9 = key3B5B862C;
        stringIndex10 = const9B;
        stringKey10 = key5BE29521;
        stringIndex11 = const10C;
        stringKey11 = key0B89B53C;
        stringIndex12 = const11B;
        stringKey12 = keyC102627E;
        stringIndex13 = const12B;
        stringKey13 = keyE49E987D;
        stringIndex14 = const13B;
        stringKey14 = keyCE8366BC;
        stringIndex15 = const14B;
        stringKey15 = key2CDB838E;
        stringIndex16 = const15B;
        stringKey16 = key110BAF5E;
        stringIndex17 = const16B;
        stringKey17 = keyA2EF096A;
        stringIndex18 = const17B;
        stringKey18 = key16E5945A;
        stringIndex19 = const18B;
        stringKey19 = key6FA77F16;
        stringIndex20 = const19B;
        stringKey20 = keyC8D7A196;
        stringIndex21 = const20F;
        stringKey21 = keyA17D8C19;
        stringIndex22 = const21B;
        stringKey22 = keyD68E574A;
        stringIndex23 = const22B;
        stringKey23 = key0B9F60CF;
        stringIndex24 = const23B;
        stringKey24 = keyC257569D;
        stringIndex25 = const24B;
        stringKey25 = keyAAAFA5A8;
        stringIndex26 = const25B;
        stringKey26 = key10AEB6C3;
        stringIndex27 = const26B;
        stringKey27 = key04D25D68;
        stringIndex28 = const27B;
        stringKey28 = key3E47AC40;
        stringIndex29 = const28B;
        stringKey29 = keyC1D08349;
        stringIndex30 = const29B;
        stringKey30 = keyABDBBB7E;
        stringIndex31 = const30B;
        stringKey31 = keyDA07C40E;
        stringIndex32 = const31B;
        stringKey32 = key45B99F81;
        stringIndex33 = const32B;
        stringKey33 = key8FF98DE3;
        stringIndex34 = const33B;
        stringKey34 = key72399695;
        stringIndex35 = const34B;
        stringKey35 = keyE488428D;
        stringIndex36 = const35B;
        stringKey36 = key5E81A50D;
        stringIndex37 = const36B;
        stringKey37 = key53145528;
        stringIndex38 = const37B;
        stringKey38 = keyF39DB7FB;
        stringIndex39 = const38B;
        stringKey39 = key58A5DD23;
        stringIndex40 = const39B;
        stringKey40 = keyDBFFFC2A;
        stringIndex41 = const40B;
        stringKey41 = keyEC857BCC;
        stringIndex42 = const41B;
        stringKey42 = key42A05CE1;
        stringIndex43 = const42B;
        stringKey43 = key76F5BA86;
        stringIndex44 = const43B;
        stringKey44 = keyC9FE968C;
        stringIndex45 = const44B;
        stringKey45 = key156ACDBB;
        stringIndex46 = const45B;
        stringKey46 = key071F5421;
        stringIndex47 = const46B;
        stringKey47 = key85CEDAC1;
        stringIndex48 = const47B;
        stringKey48 = keyE74ABC6C;
        stringIndex49 = const48B;
        stringKey49 = keyE7BDB9FF;
        stringIndex50 = const49B;
        stringKey50 = key015BB2C8;
        stringIndex51 = const50B;
        stringKey51 = keyFE065014;
        stringIndex52 = const51B;
        stringKey52 = keyE5A1AAF3;
        stringIndex53 = const52B;
        stringKey53 = keyFA01720C;
        stringIndex54 = const53B;
        stringKey54 = key5583908C;
        stringIndex55 = const54B;
        stringKey55 = key83BF5BB2;
        stringIndex56 = const55B;
        stringKey56 = keyCF00F538;
        stringIndex57 = const56B;
        stringKey57 = keyF75D3733;
        stringIndex58 = const57B;
        stringKey58 = key18FB39EB;
        stringIndex59 = const58B;
        stringKey59 = key65E131B5;
        stringIndex60 = const59B;
        stringKey60 = keyE8ECEB0C;
        stringIndex61 = const60B;
        stringKey61 = key0A237247;
        stringIndex62 = const61B;
        stringKey62 = keyED56606A;
        stringIndex63 = const62B;
        stringKey63 = key5D32397A;
        stringIndex64 = const63B;
        stringKey64 = key58AE0E90;
        stringIndex65 = const64B;
        stringKey65 = key09F523EA;
        stringIndex66 = const65B;
        stringKey66 = key9B7E3F5B;
        stringIndex67 = const66B;
        stringKey67 = key4E6AD2D8;
        stringIndex68 = const67B;
        stringKey68 = key2C0EA7F0;
        stringIndex69 = const68B;
        stringKey69 = key9DE66CA3;
        stringIndex70 = const69B;
        stringKey70 = key8D4E26AF;
        loadStrings();
        labels = strings;
    }

    // No piece has a packet handler; the check stays empty.
    @Override
    public void tick(PacketFilter packetFilter) {
    }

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
