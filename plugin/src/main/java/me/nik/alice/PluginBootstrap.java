package me.nik.alice;

/**
 * The plug-in's run state, made with the plug-in and started by onEnable. Checks run, and punish
 * commands are sent to the console, only while it is active and not paused.
 */
public class PluginBootstrap {

    private volatile boolean active;

    /** Marks the plug-in as running; called once the instance is set, before anything else starts. */
    public void start() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Paused once the plug-in is no longer enabled: tasks still queued on the players' executors
     * then stop checking, and no command reaches the console after disable.
     */
    public boolean isPaused() {
        Alice plugin = Alice.getInstance();
        return plugin == null || !plugin.isEnabled();
    }
}
