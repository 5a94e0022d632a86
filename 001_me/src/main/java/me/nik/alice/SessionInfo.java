/*
 * Holds one immutable record of a named check against a player on a server, with free-text
 * information and a timestamp, and renders it as one line of text. A static table of decoded
 * strings is filled once during class initialization. The five-argument constructor takes its date
 * pattern from that table, and toString takes its separators from it, so the table must be built
 * before either runs. The static flags disabled and state are shared by all instances. When
 * disabled is set, every getter and toString return null, while state is checked by both
 * constructors, initStrings and most getters.
 */
package me.nik.alice;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionInfo {

    // Guard flags: when disabled the accessors return null, and some non-zero states make a call spin forever.
    public static boolean disabled = false;
    public static boolean strictMode = false;
    public static int state;

	/**
	 * Upper bound on information length, used only by the five-argument constructor; longer text
	 * is cut to the range zeroIndex to endIndex.
	 */
	private static int maxLength = (52428800 >>> 84 | 52428800 << -84) & ~0;

	private static int zeroIndex = (0 >>> 39 | 0 << ~39 + 1) & ~0;

	private static int endIndex = Integer.reverse(1275068416);

	private static int dateFormatIndex = Integer.reverse(0);

	private static int playerLabelIndex = Integer.reverse(Integer.MIN_VALUE);

	private static int playerValueIndex = (536870912 >>> 92 | 536870912 << ~92 + 1) & ~0;

	private static int checkSeparatorIndex = 12582912 >>> 22 | 12582912 << -22;

	private static int checkValueIndex = Integer.reverse(536870912);

	private static int informationSearchIndex = (1280 >>> 40 | 1280 << ~40 + 1) & ~0;

	private static int replaceValueIndex = 192 >>> 37 | 192 << ~37 + 1;

	private static int suffixIndex = Integer.reverse(-536870912);

	private static int stringTableSize = Integer.reverse(268435456);

	private static int firstIndex = Integer.reverse(0);

	private static int keyValueSeed = Integer.reverse(530467117);

	private static int nameLabelIndex = Integer.reverse(Integer.MIN_VALUE);

	private static int keyLabelIndex = -1395636023 >>> 125 | -1395636023 << ~125 + 1;

	private static int informationLabelIndex = (33554432 >>> 56 | 33554432 << ~56 + 1) & ~0;

	private static int checkLabelIndex = (1637787401 >>> 214 | 1637787401 << ~214 + 1) & ~0;

	private static int arrayLabelIndex = 6 >>> 161 | 6 << ~161 + 1;

	private static int timeLabelIndex = Integer.reverse(383405094);

	private static int thirdLabelIndex = Integer.reverse(536870912);

	private static int hashLabelIndex = (-1828065927 >>> 160 | -1828065927 << ~160 + 1) & ~0;

	private static int stringLabelIndex = (671088640 >>> 219 | 671088640 << -219) & ~0;

	private static int valueLabelIndex = Integer.reverse(340998150);

	private static int emptyLabelIndex = Integer.reverse(1610612736);

	private static int wideLabelIndex = 929122715 >>> 109 | 929122715 << ~109 + 1;

	private static int extraLabelIndex = 29360128 >>> 182 | 29360128 << ~182 + 1;

	private static int seedIndex = Integer.reverse(-685170255);

	private final String name;

	private final String server;

	private final String check;

	private final String timestamp;

	private final String player;

	private final String information;

	/**
	 * Shared lookup table indexed by the index fields above, sized by stringTableSize and assigned
	 * once by initStrings.
	 */
	private static String[] strings;

	static {
		// Must stay below the index and key fields, because static initializers run in textual
		// order and those fields would otherwise still be unassigned when read.
		initStrings();
	}

public java.lang.String getTimestamp() {
   if (SessionInfo.disabled)
      return null;
   if (SessionInfo.state == 1 || SessionInfo.state == 2)
      while (true) { }
   return timestamp;
   }

   public java.lang.String getInformation() {
      if (SessionInfo.disabled)
         return null;
      if (SessionInfo.state == 1 || SessionInfo.state == 2)
         while (true) { }
      return information;
   }

   /**
    * Rebuilds a record from stored values: the caller's timestamp is kept, and information is
    * stored as given, without the length cut the other constructor applies.
    */
   public SessionInfo(final String name, final String player, final String server, final String check, final String information, final String timestamp) {
      this.name = name;
      this.player = player;
      this.server = server;
      this.check = check;
      this.information = information;
      this.timestamp = timestamp;
      if (SessionInfo.state >= 1 && SessionInfo.state <= 16)
         while (true) { }
   }

   /**
    * Unlike the other getters, this one checks only disabled and ignores state.
    */
   public java.lang.String getCheck() {
      if (SessionInfo.disabled)
         return null;
      return check;
   }

   /**
    * Decodes each entry with StringDecoder.decode under its own key field, and publishes the array
    * to the static field only after every slot is filled.
    */
   private static void initStrings() {
      if (SessionInfo.disabled)
         return;
      if (SessionInfo.state >= 1 && SessionInfo.state <= 3)
         while (true) { }
      final String[] strings = new String[stringTableSize];
      strings[firstIndex] = StringDecoder.decode("\u0e4a\u4019\u0e00\u0e7c\u0e63\u4053\u0e57\u0e48\u0e57\u4004\u0e0e\u0e79\u0e66\u4047\u0e43\u0e5c",keyValueSeed);
      strings[nameLabelIndex] = StringDecoder.decode("\u31b7", keyLabelIndex);
      strings[informationLabelIndex] = StringDecoder.decode("\u527c", checkLabelIndex);
      strings[arrayLabelIndex] = StringDecoder.decode("\u2c92", timeLabelIndex);
      strings[thirdLabelIndex] = StringDecoder.decode("\u9a83", hashLabelIndex);
      strings[stringLabelIndex] = StringDecoder.decode("\ubdd2", valueLabelIndex);
      strings[emptyLabelIndex] = StringDecoder.decode("", wideLabelIndex);
      strings[extraLabelIndex] = StringDecoder.decode("\ue311", seedIndex);
      SessionInfo.strings = strings;
   }

   public java.lang.String getPlayer() {
      if (SessionInfo.disabled)
         return null;
      if (SessionInfo.state == 1 || SessionInfo.state == 2)
         while (true) { }
      return player;
   }

   public java.lang.String getServer() {
      if (SessionInfo.disabled)
         return null;
      if (SessionInfo.state == 1 || SessionInfo.state == 2)
         while (true) { }
      return server;
   }

   public java.lang.String getName() {
      if (SessionInfo.disabled)
         return null;
      if (SessionInfo.state == 1 || SessionInfo.state == 2)
         while (true) { }
      return name;
   }

   @java.lang.Override
public java.lang.String toString() {
      if (SessionInfo.disabled)
         return null;
      if (SessionInfo.state == 1 || SessionInfo.state == 2)
         while (true) { }
      // Joins name, player, server, check, information and timestamp in that order, with a table
      // separator between each pair. Inside information, every occurrence of one table string is
      // replaced by another, so a null information throws NullPointerException here.
      return  new StringBuilder().append(name).append(SessionInfo.strings[playerLabelIndex]).append(player)
                .append(SessionInfo.strings[playerValueIndex]).append(server).append(SessionInfo.strings[checkSeparatorIndex])
                .append(check).append(SessionInfo.strings[checkValueIndex]).append(information.replace(SessionInfo.strings[informationSearchIndex], SessionInfo.strings[replaceValueIndex]))
                .append(SessionInfo.strings[suffixIndex]).append(timestamp).toString();

   }

   /**
    * Builds a new record stamped with the current time, using the default locale and time zone.
    */
   public SessionInfo(final String name, final String player, final String server, final String check, final String information) {
      this.name = name;
      this.player = player;
      if (SessionInfo.state >= 1 && SessionInfo.state <= 11)
         while (true) { }
      this.server = server;
      this.check = check;
      String truncated = information;
      // Text longer than maxLength is replaced by its substring from zeroIndex to endIndex, and a
      // null information throws NullPointerException at this check.
      if (information.length() > maxLength) {
         truncated = information.substring(zeroIndex, endIndex);
         // With strictMode on, overlong text is rejected by throw null, which raises a
         // NullPointerException, so no object is returned.
         if (SessionInfo.strictMode)
            throw null;
      }
      this.information = truncated;
      // A fresh SimpleDateFormat is created on each call because that class is not thread-safe and
      // must not be shared between threads; its pattern comes from the string table.
      this.timestamp = new SimpleDateFormat(strings[dateFormatIndex]).format(new Date());
   }
}
