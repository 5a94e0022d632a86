/*
 * Flags players whose packets report spectating while their game mode is not spectator. The static
 * initializer fills a three-entry message array once, which the constructor reads for the check
 * name, getDescription for its description and tick for the flag text.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class SpectatorGuard extends Check {

	private static int ctorIndex = Integer.reverse(0); // 0

	private static String[] messages;

	private static int descIndex = Integer.reverse(Integer.MIN_VALUE); // 1
	private static int msgIndex = Integer.reverse(1073741824); // 2

	private static int tagOffset = Integer.reverse(-1640853102);
	/**
	 * Java masks int shift distances to five bits, so 96 and -96 both act as 0 and both halves
	 * stay 3.
	 */
	private static int arraySize = (3 >>> 96 | 3 << -96); // 3
	private static int zeroIndex = 0 >>> 178 | 0 << ~178 + 1; // 0
	private static int indexB = (1073741824 >>> 30 | 1073741824 << -30); // 1
	private static int saltC = 1587657513 >>> 42 | 1587657513 << -42;
	private static int indexC = (2097152 >>> 52 | 2097152 << -52); // 2
	private static int saltD = Integer.reverse(-783811205);

	/* -------------------------------------------------- */
	/* Init */
	/* -------------------------------------------------- */

	static {
		initMessages();
	}

	/* -------------------------------------------------- */
	/* Detection Logic */
	/* -------------------------------------------------- */

	/**
	 * Applies the check.
	 *
	 * @param filter the {@link PacketFilter} to inspect
	 */
	@Override
	public void tick(PacketFilter filter) {

		if (filter.isSpectate()) {

			Player player = context.getPlayer();

			// Spectating while not in spectator mode
			if (player.getGameMode() != GameMode.SPECTATOR) {
				// Slot 2 holds the flag text.
				String msg = messages[msgIndex];
				flag(msg);
			}
		}
	}

	/* -------------------------------------------------- */
	/* Constructor */
	/* -------------------------------------------------- */

	public SpectatorGuard(CheckContext context) {
		// Slot 0 is already set here because the static block runs before any instance is built.
		super(context, Category.PACKET, messages[ctorIndex],
				Priority.PRIMARY);
	}

	/**
	 * Builds the check's name, description and flag message.
	 */
	private static void initMessages() {

		// A local array is filled first and published to the static field only after all three
		// slots are set.
		String[] messages = new String[arraySize];
		// Each entry comes from UL given an empty string and one of the fixed int values above.
		messages[zeroIndex] = MicrometerMetricsTracker$h5.UL("", tagOffset);
		messages[indexB] = MicrometerMetricsTracker$h5.UL("", saltC);
		messages[indexC] = MicrometerMetricsTracker$h5.UL("", saltD);

		SpectatorGuard.messages = messages;
	}

	/* -------------------------------------------------- */
	/* Getters */
	/* -------------------------------------------------- */

	@Override
	public String getDescription() {
		// Slot 1 holds the description.
		return messages[descIndex];
	}

}
