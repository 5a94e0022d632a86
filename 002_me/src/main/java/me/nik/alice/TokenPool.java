/*
 * Builds a pool of random fixed-length tokens from one character library when the class loads,
 * then hands out random tokens and random integers through RandomUtil. The static block must call
 * initStrings before it reads strings, because initStrings is what fills that array. The halted
 * flag short-circuits setup and both accessors.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class TokenPool {

    /**
     * Key passed with an empty string to UL to produce the character library.
     */
    private static int keySeed;

	private static String[] strings;
	private static int tokenLength;
	private static int resetLength;

	public static boolean enabled;
	public static int state;

	private static int stringCount;
	private static int stringIndex;
	public static boolean halted;
	private static int maxIndexOffset;
	private static int startIndex;
	private static int stringOffset;
	private static int endIndex;
	private static double rangeMin;
	private static double rangeMax;
	private static final List<String> tokens;

	static {
        keySeed = Integer.rotateRight(800156405, 10);
		stringOffset = 0;
		maxIndexOffset = 1;
		rangeMin = 500.0;
		rangeMax = 1000.0;
        startIndex = 0;
        endIndex = 400;
        tokenLength = 8;
        resetLength = 0;
        stringCount = 1;
        stringIndex = 0;
        initStrings();
        tokens = new ArrayList<>();

        final String charLibrary = strings[stringOffset];
        final char[] chars = charLibrary.toCharArray();

        final StringBuilder token = new StringBuilder();

        final int alphabetLength = chars.length;

        final ThreadLocalRandom random = ThreadLocalRandom.current();

        int index = startIndex;

        // draws random characters from the library and cuts them into tokens of tokenLength
        for (;;) {

            // With startIndex 0 and endIndex 400, the loop draws 400 characters, and at
            // tokenLength 8 that yields exactly 50 tokens with no partial leftover.
            if (index >= endIndex) break;

            token.append(chars[random.nextInt(alphabetLength)]);

            if (token.length() == tokenLength) {

                tokens.add(token.toString());

                // Truncating to resetLength 0 starts the next token empty while reusing the same
                // builder.
                token.setLength(resetLength);

            }

            index++;

        }

    }

    private static void initStrings() {

        if (halted) return;

        strings = new String[stringCount];

        strings[stringIndex] = MicrometerMetricsTracker$h5.UL("", keySeed);

    }

    protected static String pickToken() {
        if (halted) return null;

        // Subtracting maxIndexOffset keeps the upper bound on a real index, so with 50 tokens the
        // bounds passed are 0 and 49.
        final String pickedToken = tokens.get(RandomUtil.randomIntInRange(0.0, tokens.size() - maxIndexOffset));

        return pickedToken;
    }

    protected static int nextValue() {
        if (halted) return -899838202;

        // Bounds come from rangeMin 500 and rangeMax 1000, set in the static block.
        return RandomUtil.randomIntInRange(rangeMin, rangeMax);
    }

    private TokenPool() {
        // spins forever for states 1 to 3
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

}
