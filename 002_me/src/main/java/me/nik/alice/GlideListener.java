package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.event.Event;

/**
 * Event-based glide check whose event handler does nothing.
 */
public class GlideListener extends AbstractCheck {
    
    /**
     * Constructs a check with the needed initial data.
     *
     * @param data - the player data for which this instance is created.
     */
    public GlideListener(final CheckContext data) {
        super(data, Category.GLIDE_LISTENER, Priority.MISC);
        handler = Config.HANDLER.getInt();
    }
    
    /**
     * @return the name of this check
     */
    @Override
    public String getDescription() {
        return strings[0];
    }
    
    private int count;
    
    private final int handler;
    
    /**
     * Ignores the given event.
     *
     * @param event - an event
     */
    @Override
    public void handleEvent(final Event event) {
    }
    
    private static String[] strings;
    private static final double defaultSpeed;
    
    private static void initStrings() {
        String[] lStrings = new String[1];
        lStrings[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-291732107, 125));
        strings = lStrings;
    }
    
    static {
        initStrings();
        defaultSpeed = Config.DEFAULT_SPEED.getDouble();
    }
}
