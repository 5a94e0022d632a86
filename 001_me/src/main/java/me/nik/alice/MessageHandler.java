/*
 * Abstract base for handlers that keep a reference to the plugin and a retention window, leaving
 * startup, shutdown, listing, key lookup and per-session handling to subclasses.
 */
package me.nik.alice;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AccessDeniedError;
import me.nik.alice.PluginDataLoader.Environment;

public abstract class MessageHandler
{
    protected final Alice plugin;
    public static boolean initialized;
    /**
     * Set once in the constructor by converting Environment.CACHE_DAYS from days to milliseconds;
     * for example, 7 days gives 604,800,000.
     */
    protected final long cacheMillis;
    public static int switchState = 0;
    
    public abstract void start();
    
    public abstract List listEntries();
    
    public abstract List findEntries(final String key);
    
    static {
        try {
            final boolean flag = MessageHandler.initialized;
        }
        catch (AccessDeniedError accessDeniedError) {
            accessDeniedError.handleDenied();
            throw accessDeniedError;
        }
    }
    
    public MessageHandler(final Alice plugin) {
        final int state = MessageHandler.switchState;
        this.plugin = plugin;
        this.cacheMillis = TimeUnit.DAYS.toMillis(Environment.CACHE_DAYS.getNumber());
        // States 1 to 7 never return.
        if (state >= 1 && state <= 7) {
            while (true) {
            }
        }
    }
    
    public abstract void shutdown();
    
    public abstract void handle(final SessionInfo session);
}
