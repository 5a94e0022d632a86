/*
 * Holds one immutable record of a source, player, world, check, information text and timestamp,
 * and renders it as a single line. The static initializer sets the index constants first and then
 * builds the shared strings table. The five-argument constructor reads its date pattern from that
 * table, and toString reads the separators placed between fields. Every getter and toString
 * returns null while disabled is true, and otherwise returns the stored value.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageRecord {

	/**
	 * Positions in strings: 0 holds the date pattern, 1 to 4 follow source, player, world and
	 * check in turn, 5 and 6 are the target and replacement applied to information, and 7 comes
	 * before the timestamp.
	 */
	private static int dateFormatIndex, playerSeparatorIndex, fieldSeparatorIndex,
	worldSeparatorIndex, checkSeparatorIndex, replaceTargetIndex,
	replaceWithIndex, suffixIndex, truncateStart, truncateEnd;
	
	private static int tagValueA, tagValueB, tagValueC, tagValueD,
	tagIndexA, tagIndexB, tagIndexC, tagIndexD, tagIndexE;
	
	private static int firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot, sixthSlot, lastSlot;

	private static int stringsLength;
	private static String[] strings;

	/**
	 * Keep this equal to truncateEnd, since a larger truncateEnd would make substring throw for
	 * text only slightly longer than this limit.
	 */
	private static int maxInformationLength = 50;

	private final String timestamp, source, player, world, check, information;
	
	public static int stateCode;
	
	public static boolean debugMode = false;

	public static boolean disabled = false;
	
	static {

		truncateStart = 0;
		truncateEnd = 50;

		dateFormatIndex = 0;
		playerSeparatorIndex = 1;
		fieldSeparatorIndex = 2;
		worldSeparatorIndex = 3;
		checkSeparatorIndex = 4;
		replaceTargetIndex = 5;
		replaceWithIndex = 6;
		suffixIndex = 7;
		
		stringsLength = 8;
		
		// The slot values below map onto indexes 0 to 7, each used exactly once, so all eight
		// entries of the table get filled.
		firstSlot = 0;
		tagValueA = Integer.reverse(1105901330);
		secondSlot = 1;
		tagValueD = Integer.reverse(104610698);
		thirdSlot = 2;
		tagIndexB = Integer.reverse(-113443408);
		sixthSlot = 3;
		tagValueB = Integer.reverse(-419688829);
		fifthSlot = 4;
		tagIndexC = -2054700995;
		tagIndexA = 5;
		tagIndexE = 1595978110;
		fourthSlot = 6;
		tagIndexD = Integer.reverse(-1807641367);
		lastSlot = 7;
		tagValueC = Integer.reverse(1370042507);
		
		initStrings();
	}

	// Decodes the date format and the separators used by toString.
	private static void initStrings() {
		
		// The early return skips building the table while disabled is true; disabled is already
		// false when the static block runs, so the table is built at class load.
		if(disabled)return;switch(stateCode){case 16:break;default:if(disabled||disabled)return;}if(disabled)return;
		
		String[] stringsArray = new String[stringsLength];

		stringsArray[firstSlot] = MicrometerMetricsTracker$h5.UL("", tagValueA);
		stringsArray[secondSlot] = MicrometerMetricsTracker$h5.UL("", tagValueD);
		stringsArray[thirdSlot] = MicrometerMetricsTracker$h5.UL("", tagIndexB);
		stringsArray[sixthSlot] = MicrometerMetricsTracker$h5.UL("", tagValueB);
		stringsArray[fifthSlot] = MicrometerMetricsTracker$h5.UL("", tagIndexC);
		stringsArray[tagIndexA] = MicrometerMetricsTracker$h5.UL("", tagIndexE);
		stringsArray[fourthSlot] = MicrometerMetricsTracker$h5.UL("", tagIndexD);
		stringsArray[lastSlot] = MicrometerMetricsTracker$h5.UL("", tagValueC);

		// The table is published only after all eight entries are set.
		strings = stringsArray;

	}

	public String getInformation() {
		if(disabled)return null;switch(stateCode){case 16:break;default:if(disabled||disabled)return null;}if(disabled)return null;
		return this.information;
	}

	public String getPlayer() {
		if(disabled)return null;switch(stateCode){case 16:break;default:if(disabled||disabled)return null;}if(disabled)return null;
		return this.player;
	}

	public String getSource() {
		if(disabled)return null;switch(stateCode){case 16:break;default:if(disabled||disabled)return null;}if(disabled)return null;
		return this.source;
	}

	public String getWorld() {
		if(disabled||disabled)return null;switch(stateCode){case 16:break;default:if(disabled||disabled)return null;}if(disabled)return null;
		return this.world;
	}

	public String getCheck() {
		if(disabled||disabled)return null;switch(stateCode){case 16:break;default:if(disabled||disabled)return null;}if(disabled)return null;
		return this.check;
	}

	public String getTimestamp() {
		if(disabled||disabled)return null;switch(stateCode){case 16:break;default:if(disabled||disabled)return null;}if(disabled)return null;
		return this.timestamp;
	}
	
	public MessageRecord(final String source, final String player, final String world,
			final String check, final String information) {

		this.source = source;
		this.player = player;
		this.world = world;
		this.check = check;

		// Depends on initStrings having filled the table, because slot 0 supplies the date
		// pattern.
		final java.text.SimpleDateFormat sourceFormat = new SimpleDateFormat(strings[dateFormatIndex]);

		final String infoString;

		// Long information is cut down to its first characters.
		if (information.length() > maxInformationLength) {
			// For 80 characters of text, only the first 50 are kept, while text of exactly 50
			// characters stays whole.
			infoString = information.substring(truncateStart, truncateEnd);

			if (debugMode) {
				throw null;
			}
		} else {
			infoString = information;
		}

		this.information = infoString;
		
		// The timestamp records when this object was built, formatted in the JVM's default time
		// zone.
		this.timestamp = sourceFormat.format(new Date());
	}
	
	@Override
	public String toString() {
		if(disabled||disabled)return null;switch(stateCode){case 16:break;default:if(disabled||disabled)return null;}if(disabled)return null;
		// Fields are joined in the order source, player, world, check, information, timestamp, and
		// every replacement occurrence inside information is applied before joining.
		return this.source + strings[playerSeparatorIndex] + this.player
				+ strings[fieldSeparatorIndex] + this.world + strings[worldSeparatorIndex]
				+ this.check + strings[checkSeparatorIndex]
				+ this.information.replace(strings[replaceTargetIndex],
						strings[replaceWithIndex]) + strings[suffixIndex]
				+ this.timestamp;
	}
	
	/**
	 * Rebuilds a record from stored values: the information is not shortened, the timestamp is
	 * kept as given, and the strings table is never read.
	 */
	public MessageRecord(String source, String player, String world,
			String check, String information, String timestamp) {
		this.source = source;
		this.player = player;
		this.world = world;
		this.check = check;
		this.information = information;
		this.timestamp = timestamp;
	}
}
