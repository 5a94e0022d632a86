package me.nik.alice;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * {@code /alice logs}: opens the violation-log menu ({@link ItemListMenu2}), which nothing else
 * opens. Only its name and constructor stand in the executor; written from there.
 */
public class ListCommand extends CommandBase {

    private final Alice plugin;

    public ListCommand(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    protected String getName() {
        return "logs";
    }

    @Override
    protected String getDescription() {
        return "Opens the violation log menu";
    }

    // As in every command of the executor: getUsage() is the permission node, getPermission() the usage text.
    @Override
    protected String getUsage() {
        return Permissions.VIOLATIONS.getUsage();
    }

    @Override
    protected String getPermission() {
        return "logs";
    }

    @Override
    protected int getMaxArgs() {
        return 1;
    }

    @Override
    protected boolean isPlayerOnly() {
        return false;
    }

    @Override
    protected void execute(CommandSender sender, String[] args) {
        new ItemListMenu2(new PlayerHolder((Player) sender), this.plugin).open();
    }

    @Override
    protected List<String> tabComplete(CommandSender sender, String[] args) {
        return null;
    }
}
