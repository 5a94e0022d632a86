/*
 * Reports a punish wave by how many players it caught, in two independent steps: a primary config
 * switch gates a server-wide chat broadcast, and a secondary switch gates a webhook post naming
 * the server and players. Text labels come from a static table filled when the class loads.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.Collection;

import me.nik.alice.api.events.AlicePunishWaveEvent;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import me.nik.alice.PluginDataLoader.Environment;

public class PunishWaveListener implements Listener
{

	@EventHandler
	public void onPunishWave(final AlicePunishWaveEvent e)
	{
		final Collection punishedPlayers = e.getPunishedPlayers();

		// The count replaces the placeholder held in the table's first slot, so three punished
		// players put 3 into the message.
		if (Environment.CONDITIONAL_LISTENER_PRIMARY.asBoolean()) Bukkit.broadcastMessage(Messages.PUNISH_WAVE.getMessage().replace(strings[placeholderIndex], String.valueOf(punishedPlayers.size())));

		// Returning here skips only the webhook, and any broadcast already sent stays.
		if (!Environment.CONDITIONAL_LISTENER_SECONDARY.asBoolean()) return;

		final Webhook webhook = new Webhook(Environment.WEBHOOK_URL.getString());
		// The players field uses the collection's toString form, and the post is coloured orange.
		webhook.addPart(new MessageBuilderPart().setTitle(strings[prefixIndex]).addField(strings[titleIndex], Environment.SERVER_NAME.getString()).addField(strings[playersIndex], punishedPlayers
																																																				 .toString()).setColor(Color.ORANGE));
		webhook.execute();
	}

	/**
	 * Filled once by the static block, before any event can reach this listener.
	 */
	private static String[] strings;

	private static final int placeholderIndex = 0;
	private static final int prefixIndex      = 1;
	private static final int titleIndex       = 2;
	private static final int playersIndex     = 3;

	// Decoded once; entries are looked up by the index constants above.
	static
	{
		// Size four matches the four index constants, 0 to 3.
		String[] array = new String[4];

		array[placeholderIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1945611610, 3));
		array[prefixIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-556445686, 7));
		array[titleIndex] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1619180856));
		array[playersIndex] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1488101110));

		strings = array;
	}
}
