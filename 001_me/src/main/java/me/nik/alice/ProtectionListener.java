/*
 * Watches for item use, block placement, bucket emptying and block breaking that end up denied or
 * cancelled. For each such event it looks up the player's check data in the plugin's task registry
 * and resets the ticker of its movement tracker. Placing and breaking call update, while denied
 * item use and cancelled bucket emptying call refresh. Item use counts only when the material name
 * ends with the one decoded suffix.
 */
package me.nik.alice;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class ProtectionListener implements Listener {
    private final Alice plugin;
    /**
     * Key passed to StringDecoder when the suffix is built.
     */
    private static final int _encKey = Integer.reverse(1303046787);
    private static final int _e0 = 0;
    private static final int _e1;
    private static final int _arrSize;
    private static String[] _dec;
    static {
        // Reversing the bits of zero gives zero, so this indexes the same slot as _e0.
        _e1 = Integer.reverse(0);
        _arrSize = 1;
    }
    static {
        // Static blocks run in textual order, so _arrSize is already 1 here; run earlier, the
        // array would be empty and the write to slot 0 would throw.
        _initStrings(); 
    }
    private static void _initStrings() {
        _dec = new String[_arrSize];
        // suffix matched against the material name of a denied item use
        _dec[_e0] = StringDecoder.decode("\u22c3\u6d05\u22c2\u2fb9\u22c4\u6d04", _encKey);
    }
    public ProtectionListener(Alice plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR priority runs after the other handlers, so the event's final denied or cancelled
     * state is the one read.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerInteract(PlayerInteractEvent _ev) {
        if (_ev.useItemInHand() == Event.Result.DENY) {
            String _mt = _ev.getMaterial().toString();
            // Matches on the enum constant's name, so every material sharing the suffix qualifies.
            if (_mt.endsWith(_dec[_e1])) {
                CheckContext _d = plugin.getTaskRegistry().getData(_ev.getPlayer());
                _d.getMovementTracker().getTicker().refresh();
            }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onBlockPlace(BlockPlaceEvent _ev) {
        if (_ev.isCancelled()) {
            CheckContext _d = plugin.getTaskRegistry().getData(_ev.getPlayer());
            _d.getMovementTracker().getTicker().update();
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onBucketEmpty(PlayerBucketEmptyEvent _ev) {
        if (_ev.isCancelled()) {
            CheckContext _d = plugin.getTaskRegistry().getData(_ev.getPlayer());
            _d.getMovementTracker().getTicker().refresh();
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onBlockBreak(BlockBreakEvent _ev) {
        if (_ev.isCancelled()) {
            CheckContext _d = plugin.getTaskRegistry().getData(_ev.getPlayer());
            _d.getMovementTracker().getTicker().update();
        }
    }

    public static boolean tampered = false;
    public static int state = 0;
}
