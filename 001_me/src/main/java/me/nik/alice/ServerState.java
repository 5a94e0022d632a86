/*
 * Works out once, while the class loads, which kind of server it runs on by testing the Bukkit
 * version text against entries of a string table, and keeps three flags for the accessors. The
 * static block must run its steps in order: build the table, read the version, then the legacy
 * test, since the strict test uses its result. Every accessor returns true once bypassed is set. A
 * shared public state value of 1 to 3 makes the constructor and initStrings hang.
 */
package me.nik.alice;

import org.bukkit.Bukkit;

public final class ServerState {
   private static final String serverVersion;
   /**
    * Filled by initStrings and read only through the slot fields below, so each slot must be a
    * valid index into it.
    */
   private static String[] encodedStrings;
   private static final boolean LEGACY;
   private static final boolean modernFlag;
   private static final boolean strictFlag;
   // Rotated and bit-reversed constants; each resolves to a string table index or a decode key
   private static int stringTableSize = (-2147483644 >>> 191 | -2147483644 << -191) & -1;
   private static int tableSlot0 = 0 >>> 201 | 0 << ~201 + 1;
   private static int tableKey0 = 1947004390 >>> 152 | 1947004390 << ~152 + 1;
   private static int tableSlot1 = 4 >>> 98 | 4 << ~98 + 1;
   private static int tableKey1 = Integer.reverse(-1304470111);
   private static int tableSlot2 = 512 >>> 72 | 512 << ~72 + 1;
   private static int tableKey2 = Integer.reverse(-972659835);
   private static int tableSlot3 = (-2147483647 >>> 127 | -2147483647 << -127) & -1;
   private static int tableKey3 = (-882141688 >>> 199 | -882141688 << ~199 + 1) & -1;
   private static int tableSlot4 = Integer.reverse(536870912);
   private static int tableKey4 = (-1497996919 >>> 176 | -1497996919 << ~176 + 1) & -1;
   private static int tableSlot5 = (320 >>> 38 | 320 << -38) & -1;
   private static int tableKey5 = (-837530724 >>> 112 | -837530724 << ~112 + 1) & -1;
   private static int tableSlot6 = (12 >>> 97 | 12 << -97) & -1;
   private static int tableKey6 = Integer.reverse(1715865525);
   private static int tableSlot7 = Integer.reverse(-536870912);
   private static int tableKey7 = (1727418248 >>> 0 | 1727418248 << ~0 + 1) & -1;
   private static int tableSlot8 = (134217728 >>> 248 | 134217728 << ~248 + 1) & -1;
   private static int tableKey8 = Integer.reverse(1676310867);
   private static int legacySlot0 = 0 >>> 33 | 0 << ~33 + 1;
   private static int legacySlot1 = (32768 >>> 143 | 32768 << ~143 + 1) & -1;
   private static int legacySlot2 = 256 >>> 103 | 256 << -103;
   private static int legacySlot3 = (96 >>> 133 | 96 << ~133 + 1) & -1;
   private static int legacySlot4 = 67108864 >>> 216 | 67108864 << -216;
   private static int legacyOnBits = (1073741824 >>> 158 | 1073741824 << -158) & -1;
   private static int legacyOffBits = Integer.reverse(0);
   private static int strictSlot5 = Integer.reverse(-1610612736);
   private static int strictSlot6 = Integer.reverse(1610612736);
   private static int strictSlot7 = 7 >>> 0 | 7 << -0;
   private static int strictOnBits = Integer.reverse(Integer.MIN_VALUE);
   private static int strictOffBits = 0 >>> 196 | 0 << ~196 + 1;
   private static int modernSlot8 = (1073741824 >>> 187 | 1073741824 << -187) & -1;
   private static int modernOnBits = (262144 >>> 82 | 262144 << ~82 + 1) & -1;
   private static int modernOffBits = (0 >>> 124 | 0 << ~124 + 1) & -1;
   public static int state;
   public static boolean checked;
   /**
    * When true, initStrings returns before building the table and every flag accessor returns true
    * whatever the version says.
    */
   public static boolean bypassed;

   /**
    * With state 0, or any value outside 1 to 3, the constructor returns at once.
    */
   private ServerState() {
      int s = state;
      if (s != 0) {
         switch (s) {
            case 1:
            case 2:
            case 3:
               break;
            default:
               return;
         }

         // any of these states spins forever
         while (true) {
         }
      }
   }

   /**
    * Must finish before the static block reads encodedStrings, because the version tests index
    * that array directly.
    */
   private static void initStrings() {
      boolean bypass = bypassed;
      if (bypass) {
         return;
      }

      int s = state;
      if (s != 0) {
         switch (s) {
            case 1:
            case 2:
            case 3:
               // any of these states spins forever
               while (true) {
               }
            default:
               break;
         }
      }

      // The array length comes from stringTableSize, so every slot field used below must be less
      // than it or the store throws ArrayIndexOutOfBoundsException.
      String[] strings = new String[stringTableSize];
      strings[tableSlot0] = StringCipher.decode("", tableKey0);
      strings[tableSlot1] = StringCipher.decode("", tableKey1);
      strings[tableSlot2] = StringCipher.decode("", tableKey2);
      strings[tableSlot3] = StringCipher.decode("", tableKey3);
      strings[tableSlot4] = StringCipher.decode("", tableKey4);
      strings[tableSlot5] = StringCipher.decode("", tableKey5);
      strings[tableSlot6] = StringCipher.decode("", tableKey6);
      strings[tableSlot7] = StringCipher.decode("", tableKey7);
      strings[tableSlot8] = StringCipher.decode("", tableKey8);
      // The shared field is set only after all nine entries are stored, so readers never see a
      // half-filled table.
      encodedStrings = strings;
   }

   /**
    * A plain case-sensitive substring test on the version read once at load; serverVersion must be
    * assigned before the first call, which the static block does right after initStrings.
    */
   public static boolean versionContains(String substring) {
      return !bypassed && !bypassed ? serverVersion.contains(substring) : true;
   }

   public static boolean isStrict() {
      return !bypassed && !bypassed ? strictFlag : true;
   }

   public static boolean isModern() {
      return !bypassed && !bypassed ? modernFlag : true;
   }

   public static boolean isLegacy() {
      return !bypassed && !bypassed ? LEGACY : true;
   }

   // The server runs behind: its tick rate is at or below the MIN_RATE setting.
   public static boolean isLagging() {
      return GameClock.getRate() <= PluginDataLoader.Environment.MIN_RATE.getDouble();
   }

   static {
      initStrings();
      serverVersion = Bukkit.getVersion();

      // The server counts as legacy if any one of the five table entries appears in its version
      // text.
      int legacyBits;
      if (versionContains(encodedStrings[legacySlot0])
            || versionContains(encodedStrings[legacySlot1])
            || versionContains(encodedStrings[legacySlot2])
            || versionContains(encodedStrings[legacySlot3])
            || versionContains(encodedStrings[legacySlot4])) {
         legacyBits = legacyOnBits;
      } else {
         legacyBits = legacyOffBits;
      }

      // Only the lowest bit of the chosen constant decides the flag, so the on and off constants
      // must differ in that bit.
      LEGACY = (legacyBits & 1) != 0;

      int strictBits;
      // Strict needs the whole legacyBits value to be zero and none of three further entries in
      // the version; for example, a version holding any legacy entry is never strict.
      if (legacyBits == 0
            && !versionContains(encodedStrings[strictSlot5])
            && !versionContains(encodedStrings[strictSlot6])
            && !versionContains(encodedStrings[strictSlot7])) {
         strictBits = strictOnBits;
      } else {
         strictBits = strictOffBits;
      }

      // As with LEGACY, only bit 0 of the chosen constant matters.
      strictFlag = (strictBits & 1) != 0;

      int modernBits;
      // Modern is decided by a single entry being absent and does not depend on the legacy or
      // strict results.
      if (!versionContains(encodedStrings[modernSlot8])) {
         modernBits = modernOnBits;
      } else {
         modernBits = modernOffBits;
      }

      modernFlag = (modernBits & 1) != 0;
   }
}
