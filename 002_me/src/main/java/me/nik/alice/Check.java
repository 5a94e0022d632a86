/*
 * Base for checks that react to chat packets. handleChat hands each packet to the abstract tick,
 * so subclasses put their logic in tick. When the class loads, it works out a few array indexes
 * and seeds with bit operations and fills featureNames. The two constructors that take no name
 * read their name for BaseAbility from that array.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public abstract class Check extends BaseAbility {

	private static int nameSeedC, nameSeedB, nameCount;
	private static int nameIndexZero, nameIndexOne, nameIndexTwo, nameIndexThree;
	private static String[] featureNames;
    public static boolean disabledFlag;

    public static int mode;

	static {
		// array indexes and decoding keys, stored as bit rotations
		nameIndexTwo = (0 >>> 201 | 0 << (-201 & 31)) & ~0;
		// Reversing the bits of Integer.MIN_VALUE gives 1, so the constructor without a threshold
		// takes the second entry of featureNames.
		nameIndexThree = Integer.reverse(Integer.MIN_VALUE);
		// Reversing the bits of 2 to the 30th gives 2, the array length, so indexes 0 and 1 both
		// fall inside it.
		nameCount = Integer.reverse(1073741824);
		nameIndexZero = Integer.reverse(0);
		nameSeedC = Integer.reverse(-1041244857);
		nameIndexOne = 262144 >>> 82 | 262144 << (-82 & 31);
		nameSeedB = 626632399 >>> 56 | 626632399 << (-56 & 31);
		loadFeatureNames();
	}

	public Check(CheckContext playerContext, Category checkType, String name, Priority category, float threshold) {
		super(playerContext, checkType, name, category, threshold);
	}

	public Check(CheckContext playerContext, Category checkType, Priority category, float threshold) {
		super(playerContext, checkType, featureNames[nameIndexTwo], category, threshold);
	}

	public Check(CheckContext playerContext, Category checkType, String name, Priority category) {
		super(playerContext, checkType, name, category, 0.0F);
	}

	public Check(CheckContext playerContext, Category checkType, Priority category) {
		super(playerContext, checkType, featureNames[nameIndexThree], category, 0.0F);
	}

	public abstract void tick(final PacketFilter packet);

	@Override
	public void handleChat(PacketFilter packet) {
		tick(packet);
	}

	private static void loadFeatureNames() {
        if (disabledFlag) return;

		String[] names = new String[nameCount];

		names[nameIndexZero] = MicrometerMetricsTracker$h5.UL("", nameSeedC);

		names[nameIndexOne] = MicrometerMetricsTracker$h5.UL("", nameSeedB);
		featureNames = names;
	}

}
