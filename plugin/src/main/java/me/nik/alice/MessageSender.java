package me.nik.alice;

import org.bukkit.entity.Player;

/** A message to show a player, sent as one chat message per line. */
public class MessageSender {

    private final String message;

    public MessageSender(String message) {
        this.message = message;
    }

    public void send(Player player) {
        player.sendMessage(message.split("\n"));
    }
}
