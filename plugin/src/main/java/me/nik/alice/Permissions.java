package me.nik.alice;

/**
 * The plug-in's permission nodes. The commands hand them out from getUsage() (part 001, whose
 * executor tests {@code hasPermission(getUsage())}) or getPermission() (part 002); the three
 * accessors all give the node.
 */
public enum Permissions {
    /** Not checked at all. */
    BYPASS("alice.bypass"),
    /** Change settings from the menus: toggle checks, pick a theme. */
    MANAGE("alice.manage"),
    /** Receive alerts and toggle them with the command. */
    TOGGLE("alice.alerts"),
    /** Alerts turned on at join (same node as {@link #TOGGLE}). */
    ON_JOIN("alice.alerts"),
    /** The menus. */
    MENU("alice.menu"),
    /** The theme browser. */
    THEMES("alice.themes"),
    /** A player's information and violations. */
    VIOLATIONS("alice.violations"),
    LEADERBOARD("alice.leaderboard"),
    STATUS("alice.status"),
    EXPORT("alice.export"),
    RELOAD("alice.reload"),
    KICK("alice.kick"),
    SPECTATE("alice.spectate"),
    ACTIVATE("alice.activate");

    private final String node;

    Permissions(String node) {
        this.node = node;
    }

    public String getNode() {
        return this.node;
    }

    public String getPermission() {
        return this.node;
    }

    public String getUsage() {
        return this.node;
    }
}
