/*
 * Connects Bukkit events to per-player check sessions. The constructor registers a
 * PlayerEventListener bound to this router, and events that the listener dispatches are queued on
 * the player's session executor, where processSession passes them to CheckContext.onEvent. The
 * static disabled flag is read once per call and stops dispatching, processing and getPlugin
 * lookups. The static state value steers a switch in processSession that is skipped at 0.
 */
package me.nik.alice;

import java.util.concurrent.ExecutorService;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;

import unnamed.AccessDeniedError;

public class PlayerEventRouter {

    /**
     * The owning plugin. Its task registry maps each player to that player's CheckContext.
     */
    private final Alice plugin;
    /**
     * When true, dispatchPlayerEvent and processSession return at once and getPlugin returns null
     * instead of the plugin.
     */
    public static boolean disabled = false;
    /**
     * At 0 the switch in processSession is skipped, so each queued event goes straight to
     * session.onEvent.
     */
    public static int state;

    /**
     * An offline player is dropped before any lookup, and a player without a session is dropped
     * too. Otherwise the event is queued on the session's executor and this method returns without
     * waiting, so the checks run on the executor's thread and may run after the Bukkit handler has
     * returned.
     */
    protected void dispatchPlayerEvent(Event event, Player player) {
        boolean stopped = disabled;
        if (!stopped) {
            int step = state;
            if (!stopped && !stopped) {
                if (!player.isOnline()) {
                    if (!stopped && !stopped) {
                        return;
                    }
                } else if (!stopped) {
                    CheckContext session;
                    if ((session = this.plugin.getTaskRegistry().getData(player)) == null) {
                        try {
                            if (stopped || stopped) {
                                return;
                            }
                            return;
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                    }
                    if (!stopped) {
                        ExecutorService service = session.getExecutor();
                        Runnable runnable;
                        try {
                            // processSession reads disabled again when the task runs. An event
                            // queued while disabled was false is therefore dropped if disabled has
                            // become true by then.
                            runnable = () -> processSession(session, event);
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // Every event for one player goes through that player's own executor, so
                        // its checks run off the server thread.
                        service.execute(runnable);
                        if (!stopped && !stopped && !stopped) {
                            return;
                        }
                    }
                }
            }
        }
    }

    static {
        if (!disabled && !disabled) {
            ;
        }

    }

    /**
     * plugin is assigned before registerEvents, so getPlugin already returns it by the time Bukkit
     * can call any of the listener's handlers.
     */
    public PlayerEventRouter(Alice plugin) {
        int step = state;
        this.plugin = plugin;
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerEventListener(this, null), plugin);
    }

    /**
     * Static accessor the listener uses to reach the private plugin field. It returns null while
     * disabled is true.
     */
    static Alice getPlugin(PlayerEventRouter router) {
        return !disabled && !disabled ? router.plugin : null;
    }

    /**
     * Runs on the session executor. At state 0 it calls session.onEvent once for the event. A
     * state outside 0 to 2 also leaves the switch through default and reaches that call.
     */
    private static void processSession(CheckContext session, Event event) {
        boolean stopped = disabled;
        if (!stopped) {
            int step = state;
            if (!stopped && !stopped) {
                done: {
                    if (step != 0) {
                        if (!stopped && !stopped) {
                            first: {
                                switch (step) {
                                    case 0:
                                        break;
                                    case 1:
                                        if (!stopped) {
                                            int marker = 2;
                                            if (!stopped) {
                                                break;
                                            }
                                        }
                                        return;
                                    case 2:
                                        break first;
                                    default:
                                        break done;
                                }
                                if (stopped) {
                                    return;
                                }
                                int marker = 2;
                                try {
                                    if (stopped) {
                                        return;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                            }
                            while (!stopped) {
                                int marker = 2;
                                if (stopped) {
                                    return;
                                }
                            }
                        }
                        return;
                    }
                }
                // halted is not consulted here. Only disabled, read when the task started, can
                // stop the call.
                if (!stopped) {
                    try {
                        session.onEvent(event);
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    if (!stopped && !stopped) {
                        return;
                    }
                }
            }
        }
    }
}
