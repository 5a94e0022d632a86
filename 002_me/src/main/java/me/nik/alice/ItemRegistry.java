/*
 * Resolves a player name to a UUID, first from the server's online and offline player records,
 * otherwise by downloading a text response, cutting out a quoted section and inserting separator
 * characters before parsing it. The static initializer sets the numeric parameters and then fills
 * decodedStrings, whose entry at urlPrefixIndex fetchUuidFromApi uses as the request prefix. Every
 * static method returns null or does nothing while bailout is set.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public final class ItemRegistry
{
	public static int mode;
	public static boolean bailout = false;
	/**
	 * When true, each per-character loop throws a NullPointerException via throw null on its first
	 * character; in downloadText's read loop that exception is caught and the partial text is
	 * returned.
	 */
	public static boolean retryFlag = false;
	/**
	 * Only the slot at tableIndex is written; the array length comes from tableSize.
	 */
	private static String[] decodedStrings;

	private static final String profileApiUrl;
	private static int trimOffset;
	private static int padChar;
	private static int insertOffset;
	private static int readTimeoutMs;
	private static int eofMarker;
	private static int urlPrefixIndex;
	private static int startIndex;
	private static int maxIndex;
	private static int separatorOne;
	private static int checkIndex;
	private static int separatorTwo;
	private static int separatorThree;
	private static int fillChar;
	private static int tableSize;
	private static int tableIndex;
	private static int keyIndex;

	static
	{
		profileApiUrl = "https://api.mojang.com/users/profiles/minecraft/";
		trimOffset = 24576 >>> 237 | 24576 << (-237);
		padChar = Integer.reverse(1140850688);
		insertOffset = 0;
		readTimeoutMs = Integer.reverse(106364928);
		eofMarker = -1 << (~89 + 1) | -1 >>> 89;
		urlPrefixIndex = 0;
		startIndex = 0;
		maxIndex = Integer.reverse(-134217728);
		separatorOne = Integer.reverse(-536870912);
		checkIndex = -1073741822 >>> 94 | -1073741822 << -94;
		separatorTwo = Integer.reverse(-268435456);
		separatorThree = (159383552 >>> 55 | 159383552 << ~55 + 1) & ~0;
		fillChar = Integer.reverse(-1275068416);
		tableSize = Integer.reverse(Integer.MIN_VALUE);
		tableIndex = 0;
		keyIndex = -326596232 >>> 178 | -326596232 << ~177;

		// Must stay after the assignments above, because initStringTable reads tableSize,
		// tableIndex and keyIndex.
		initStringTable();
	}

	private static void initStringTable()
	{
		if (ItemRegistry.bailout) return;
		String[] decoded = new String[ItemRegistry.tableSize];
		int decodeIndex = ItemRegistry.tableIndex;
		int key = ItemRegistry.keyIndex;
		String encoded = "";

		decoded[decodeIndex] = MicrometerMetricsTracker$h5.UL(encoded, key);
		ItemRegistry.decodedStrings = decoded;
	}

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private ItemRegistry() {
		// Flattened control-flow states 1..3 never leave
		if (mode >= 1 && mode <= 3) {
			while (true) {
			}
		}
	}

	/**
	 * Checks online players before the stored offline record; a name that has never joined this
	 * server gives null without any network lookup.
	 */
	public static UUID resolveUuid(final String playerName) {
		if (bailout) {
			return null;
		}

		Player player = Bukkit.getPlayer(playerName);
		if (player != null) {
			return player.getUniqueId();
		}

		OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(playerName);
		if (!offlinePlayer.hasPlayedBefore()) {
			return null;
		}

		// Flattened control-flow states 1..9 never leave
		if (mode >= 1 && mode <= 9) {
			while (true) {
			}
		}

		return offlinePlayer.getUniqueId();
	}

	public static UUID resolveUuidAsync(final String playerName) {
		if (bailout) {
			return null;
		}

		// Without an executor argument this runs on the common ForkJoin pool, but get() blocks, so
		// the caller still waits for the whole download.
		CompletableFuture< UUID > future = CompletableFuture.supplyAsync(() -> ItemRegistry.fetchUuidFromApi(playerName));

		try {
			return future.get();
		} catch (InterruptedException | ExecutionException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static UUID fetchUuidFromApi(final String playerName) {
		if (bailout) {
			return null;
		}

		String jsonResponse = downloadText(decodedStrings[urlPrefixIndex] + playerName);
		final StringBuilder builder = new StringBuilder();
		decodeInto(jsonResponse, builder);
		jsonResponse = builder.toString();

		final StringBuilder cleaned = new StringBuilder();
		// Copies startIndex through maxIndex inclusive; text that is too short makes charAt throw
		// StringIndexOutOfBoundsException.
		for (int i = startIndex; i <= maxIndex; ++i) {
			cleaned.append(jsonResponse.charAt(i));

			// Insert the dashes between the 8-4-4-4-12 groups
			if (i == separatorOne || i == checkIndex || i == separatorTwo || i == separatorThree) {
				cleaned.append((char)fillChar);
			}

			if (retryFlag) {
				throw null;
			}
		}

		final String uuidStr = cleaned.toString();
		// UUID.fromString throws IllegalArgumentException if the rebuilt text does not have the
		// expected shape.
		return UUID.fromString(uuidStr);
	}

	/**
	 * Reads the full response one character at a time in the platform default charset; on any
	 * exception the trace is printed and whatever was read so far, possibly empty, is returned.
	 */
	private static String downloadText(final String urlAddress) {
		if (bailout) {
			return null;
		}
		final StringBuilder response = new StringBuilder();

		// Flattened control-flow states 1..31 never leave
		if (mode >= 1 && mode <= 31) {
			while (true) {
			}
		}

		try {
			final URL url = new URL(urlAddress);
			final URLConnection connection = url.openConnection();
			connection.setReadTimeout(readTimeoutMs);

			final InputStream inputStream = connection.getInputStream();
			if (inputStream != null) {
				final InputStreamReader reader = new InputStreamReader(connection.getInputStream(), Charset.defaultCharset());
				final BufferedReader bufferedReader = new BufferedReader(reader);

				int b;
				while ((b = bufferedReader.read()) != eofMarker) {
					response.append((char)b);
					if (retryFlag) {
						throw null;
					}
				}

				bufferedReader.close();
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return response.toString();
		}

		if (retryFlag) {
			throw null;
		}

		final String result = response.toString();
		return result;
	}

	/**
	 * The result is built by prepending at insertOffset, so characters walked backwards end up in
	 * their original order.
	 */
	private static void decodeInto(final String encoded, final StringBuilder builder) {
		if (bailout) {
			return;
		}

		// Flattened control-flow states 1..15 never leave
		if (mode >= 1 && mode <= 15) {
			while (true) {
			}
		}

		// Collect characters backwards from before the closing quote up to the opening quote
		for (int i = encoded.length() - trimOffset; i >= 0; --i) {
			// The stop character itself is not copied; if it never appears, everything from the
			// start index down to index 0 is kept. For example, with the stop at index 3 and the
			// walk starting at 7, indices 4 to 7 are kept.
			if (encoded.charAt(i) == padChar) {
				return;
			}

			builder.insert(insertOffset, encoded.charAt(i));

			if (retryFlag) {
				throw null;
			}
		}
	}
}
