/*
 * Loads the plugin's settings file from its data folder and keeps each Config entry in step with
 * it. The static block sets the integer fields, has initStrings decode the file name and header
 * text into strings, and copies the header lines into labels. loadDataFile then builds the File
 * from strings[fileNameKey], records whether it existed, loads it as Settings, writes the header
 * when the file is new, resets and updates the Config values from startIndex on, and saves when
 * the file was new or any update reported a change. getLoader and hasDataFile expose what the last
 * loadDataFile call left behind.
 */
package me.nik.alice;

import java.io.File;

import unnamed.AccessDeniedError;

public class ServerTime {
   private static int stringSlot2;
   private static int fileNameSeed;
   private static int fileNameSlot;
   private static int labelSlot4;
   /**
    * Header lines written into a newly created settings file; assigned once at the end of the
    * static block and left null unless flowState was 0 there.
    */
   private static final String[] labels;
   private static int stringSlot7;
   public static int flowState;
   private static int labelSlot6;
   private static int stringSeed1;
   private static int startIndex;
   private final Alice plugin;
   private static int labelCount;
   private static int stringSeed9;
   private static int sourceSlot4;
   private static int labelSlot3;
   private static int stringSeed7;
   private static int labelSlot7;
   private static int stringSeed2;
   /**
    * When true, every method except the constructor returns at once: getLoader gives null,
    * hasDataFile gives true, and the static block leaves labels null.
    */
   public static boolean disabled;
   private static boolean fileExists;
   /**
    * Settings from the most recent loadDataFile call; stays null until that method runs.
    */
   private Settings loader;
   public static boolean debugMode;
   private static int sourceSlot8;
   private static int newFileFlag;
   private static int labelSlot8;
   private static int stringSeed4;
   private static int stringSlot4;
   private static int sourceSlot1;
   private static int sourceSlot6;
   private static int stringSeed3;
   private static int fileMode;
   private static int sourceSlot9;
   private static int stringSlot8;
   private static int sourceSlot5;
   private static int labelSlot0;
   private static int sectionCursor;
   private static int stringSlot1;
   private static int sourceSlot2;
   private static int stringSlot6;
   private static int labelSlot2;
   private static int labelTotal;
   private static int sourceSlot3;
   private static int stringSlot9;
   private static int labelSlot1;
   private static int stringSeed8;
   private static int stringSlot5;
   private static int stringSlot3;
   private static int stringSeed5;
   private static int labelSlot5;
   private static int sourceSlot7;
   private static int fileNameKey;
   private static int stringSeed6;
   /**
    * Decoded text table filled by initStrings; loadDataFile reads the file name from it and the
    * static block copies header lines out of it, so initStrings must run before either.
    */
   private static String[] strings;

   /**
    * Decodes each seed with StringDecoder and stores the result at its paired slot index. The work
    * is built in a local array and published to strings only at the end, so a failed decode leaves
    * strings unchanged. Every slot must lie below labelCount, or the store throws
    * ArrayIndexOutOfBoundsException.
    */
   private static void initStrings() {
      if (disabled) {
         return;
      }

      int state = flowState;
      // flow states 1 to 3 never leave this method
      if (state >= 1 && state <= 3) {
         while (true) {
         }
      }

      String[] decoded = new String[labelCount];

      String fileName;
      try {
         fileName = StringDecoder.decode("", fileNameSeed);
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      decoded[fileNameSlot] = fileName;
      decoded[stringSlot1] = StringDecoder.decode("", stringSeed1);

      String second;
      try {
         second = StringDecoder.decode("", stringSeed2);
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      decoded[stringSlot2] = second;

      String third;
      try {
         third = StringDecoder.decode("", stringSeed3);
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      decoded[stringSlot3] = third;
      decoded[stringSlot4] = StringDecoder.decode("", stringSeed4);
      decoded[stringSlot5] = StringDecoder.decode("", stringSeed5);
      decoded[stringSlot6] = StringDecoder.decode("", stringSeed6);
      decoded[stringSlot7] = StringDecoder.decode("", stringSeed7);
      decoded[stringSlot8] = StringDecoder.decode("", stringSeed8);
      decoded[stringSlot9] = StringDecoder.decode("", stringSeed9);
      strings = decoded;
   }

   /**
    * Only keeps the plugin reference; nothing is loaded here, so loadDataFile must be called
    * before getLoader can return a Settings.
    */
   public ServerTime(Alice plugin) {
      int state = flowState;
      this.plugin = plugin;
      // flow states 1 to 5 never return from here
      if (state >= 1 && state <= 5) {
         while (true) {
         }
      }
   }

   public void reset() {
      if (disabled) {
         return;
      }

      int state = flowState;
      boolean debug = debugMode;

      Config[] entries;
      try {
         entries = Config.values();
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      int length = entries.length;
      // In normal mode the loop resets every entry from sectionCursor to the end and returns
      // through the length check; if sectionCursor is already at or past the length, nothing is
      // reset.
      int index = sectionCursor;

      // in debug mode only the first entry is reset before failing
      do {
         if (index >= length) {
            return;
         }

         entries[index].reset();
         ++index;
      } while (!debug);

      if (state >= 1 && state <= 14) {
         while (true) {
         }
      }

      throw null;
   }

   public Settings getLoader() {
      if (!disabled) {
         return this.loader;
      }

      return null;
   }

   public void loadDataFile() {
      if (disabled) {
         return;
      }

      boolean debug = debugMode;
      File dataFolder = this.plugin.getDataFolder();
      // The file name comes from the decoded table, so initStrings must already have filled
      // strings.
      File file = new File(dataFolder, strings[fileNameKey]);

      boolean exists;
      try {
         exists = file.exists();
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      // The flag is captured before Settings.load runs, so hasDataFile reports whether the file
      // was there beforehand, not after loading.
      fileExists = exists;

      // created takes newFileFlag for a missing file and fileMode for an existing one; a nonzero
      // value marks the file as new.
      int created;
      if (!file.exists()) {
         created = newFileFlag;
         if (debug) {
            throw null;
         }
      } else {
         created = fileMode;
      }

      int isNew = created;
      // changed starts from created, so a new file is saved even when no entry update reports a
      // change.
      int changed = created;
      this.loader = Settings.load(this.plugin, file);
      // a freshly created file gets the header lines
      if (isNew != 0) {
         this.loader.setHeader(labels);
      }

      Config[] entries;
      int length = (entries = Config.values()).length;
      int index = startIndex;

      while (index < length) {
         Config entry = entries[index];
         entry.reset();

         try {
            // The OR keeps changed at 1 once any update returns true; updates returning false,
            // true, false still end with changed equal to 1.
            changed |= Config.update(entry, this.loader) ? 1 : 0;
            ++index;
         } catch (AccessDeniedError error) {
            error.report();
            throw error;
         }

         if (debug) {
            throw null;
         }
      }

      // When nothing changed, save is skipped and the file on disk is left as it was.
      if (changed != 0) {
         this.loader.save();
      }
   }

   /**
    * Package-private; returns the flag from the last loadDataFile call, which is false if that
    * method has never run.
    */
   static boolean hasDataFile() {
      if (disabled) {
         return true;
      }

      return fileExists;
   }

   static {
      // header stays null unless the class is enabled and flowState is 0, and labels gets whatever
      // it holds.
      String[] header = null;
      if (!disabled) {
         int state = flowState;
         fileNameKey = (0 >>> 230 | 0 << ~230 + 1) & ~0;
         newFileFlag = 256 >>> 168 | 256 << ~168 + 1;
         fileMode = Integer.reverse(0);
         startIndex = Integer.reverse(0);
         sectionCursor = Integer.reverse(0);
         labelTotal = 4718592 >>> 211 | 4718592 << ~211 + 1;
         labelSlot0 = Integer.reverse(0);
         sourceSlot1 = Integer.reverse(Integer.MIN_VALUE);
         labelSlot1 = Integer.reverse(Integer.MIN_VALUE);
         sourceSlot2 = Integer.reverse(1073741824);
         labelSlot2 = Integer.reverse(1073741824);
         sourceSlot3 = 1572864 >>> 83 | 1572864 << -83;
         labelSlot3 = Integer.reverse(-1073741824);
         sourceSlot4 = (8192 >>> 235 | 8192 << ~235 + 1) & ~0;
         labelSlot4 = (67108864 >>> 184 | 67108864 << -184) & ~0;
         sourceSlot5 = Integer.reverse(-1610612736);
         labelSlot5 = -1610612736 >>> 61 | -1610612736 << -61;
         sourceSlot6 = Integer.reverse(1610612736);
         labelSlot6 = Integer.reverse(1610612736);
         sourceSlot7 = 28672 >>> 44 | 28672 << ~44 + 1;
         labelSlot7 = Integer.reverse(-536870912);
         sourceSlot8 = 16384 >>> 43 | 16384 << -43;
         labelSlot8 = 4096 >>> 105 | 4096 << -105;
         sourceSlot9 = Integer.reverse(-1879048192);
         labelCount = Integer.reverse(1342177280);
         fileNameSlot = Integer.reverse(0);
         fileNameSeed = (-1760748280 >>> 162 | -1760748280 << -162) & ~0;
         stringSlot1 = (65536 >>> 16 | 65536 << -16) & ~0;
         stringSeed1 = 1191303202 >>> 112 | 1191303202 << -112;
         stringSlot2 = (1073741824 >>> 253 | 1073741824 << -253) & ~0;
         stringSeed2 = (-1613429196 >>> 102 | -1613429196 << -102) & ~0;
         stringSlot3 = Integer.reverse(-1073741824);
         stringSeed3 = (-1235653591 >>> 63 | -1235653591 << -63) & ~0;
         stringSlot4 = Integer.reverse(536870912);
         stringSeed4 = Integer.reverse(243348386);
         stringSlot5 = Integer.reverse(-1610612736);
         stringSeed5 = Integer.reverse(-49053279);
         stringSlot6 = Integer.reverse(1610612736);
         stringSeed6 = Integer.reverse(-1982829692);
         stringSlot7 = (14680064 >>> 149 | 14680064 << -149) & ~0;

         // Only state 0 sets the remaining seeds and slots, runs initStrings and builds the
         // header, so in any other state strings and labels stay null.
         if (state == 0) {
            stringSeed7 = -1984078824 >>> 110 | -1984078824 << ~110 + 1;
            stringSlot8 = Integer.reverse(268435456);
            stringSeed8 = Integer.reverse(1268472760);
            stringSlot9 = Integer.reverse(-1879048192);
            stringSeed9 = Integer.reverse(-463912134);
            initStrings();

            // header lines are the decoded strings after the file name
            String[] lines = new String[labelTotal];
            lines[labelSlot0] = strings[sourceSlot1];
            lines[labelSlot1] = strings[sourceSlot2];
            lines[labelSlot2] = strings[sourceSlot3];
            lines[labelSlot3] = strings[sourceSlot4];
            lines[labelSlot4] = strings[sourceSlot5];
            lines[labelSlot5] = strings[sourceSlot6];
            lines[labelSlot6] = strings[sourceSlot7];
            lines[labelSlot7] = strings[sourceSlot8];
            lines[labelSlot8] = strings[sourceSlot9];
            header = lines;
         }
      }

      // labels is final and is assigned exactly once here on every path through the block.
      labels = header;
   }
}
