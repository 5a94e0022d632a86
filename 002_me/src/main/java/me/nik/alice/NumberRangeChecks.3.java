package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import unnamed.UnnamedException;

public class NumberRangeChecks extends Check {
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
}
