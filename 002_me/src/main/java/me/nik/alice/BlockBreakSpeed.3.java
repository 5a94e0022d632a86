package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import unnamed.UnnamedException;

public final class BlockBreakSpeed {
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
    private static String[] lookupStrings;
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
        boolean bailOutFlag = BlockBreakSpeed.bailOutFlag;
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
            if (!bailOutFlag) {
                int keyCount;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    keyCount = BlockBreakSpeed.keyCount;
                } catch (UnnamedException ex) {
                    ex.report();
                    throw ex;
                }
                String[] lookupStrings = new String[keyCount];
                int stringSlot193 = BlockBreakSpeed.stringSlot193;
                int stringSlot194 = BlockBreakSpeed.stringSlot194;
                String text193;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    text193 = MicrometerMetricsTracker$h5.UL("", stringSlot194);
                } catch (UnnamedException ex) {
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
                BlockBreakSpeed.lookupStrings = lookupStrings;
                if (!bailOutFlag && !bailOutFlag) {
                    return;
                }
            }
        }
    }
}
