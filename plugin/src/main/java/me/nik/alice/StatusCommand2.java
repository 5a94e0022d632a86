package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * {@code /alice playerlogs <player>}: opens one player's violation logs ({@link ListingMenu}),
 * which nothing else opens. Only its name and constructor stand in the executor; written from there.
 */
public class StatusCommand2 extends CommandBase {

    private final Alice plugin;

    public StatusCommand2(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    protected String getName() {
        return "playerlogs";
    }

    @Override
    protected String getDescription() {
        return "Opens the violation logs of a player";
    }

    // As in every command of the executor: getUsage() is the permission node, getPermission() the usage text.
    @Override
    protected String getUsage() {
        return Permissions.VIOLATIONS.getUsage();
    }

    @Override
    protected String getPermission() {
        return "playerlogs <player>";
    }

    @Override
    protected int getMaxArgs() {
        return 2;
    }

    @Override
    protected boolean isPlayerOnly() {
        return false;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        new ListingMenu(new PlayerHolder((Player) sender), this.plugin, args[1]).open();
    }

    @Override
    protected List<String> tabComplete(CommandSender sender, String[] args) {
        return null;
    }
}
