/*
 * Grants temporary exemptions through Alice.getAPI().setTempBypass to the players involved in an
 * EnchantActivateEvent. The static initializer sets three bypass times once. onEnchantActivate
 * gives the first time to the event's first entity and the second time to its second entity. It
 * then passes each additional player to applyBypass, which gives the third time. The public static
 * fields skipFlow and flowState steer both methods: with skipFlow true, neither grants anything,
 * and flowState picks the state branches.
 */
package me.nik.alice;

import n3kas.ae.api.EnchantActivateEvent;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import unnamed.AccessDeniedError;

/**
 * The listener has no instance state. The bypass times and both control fields are static, so
 * every instance and the static applyBypass share them.
 */
public class EnchantBypassListener implements Listener {
    /**
     * Time passed to setTempBypass for the event's second entity. It is assigned once in the
     * static initializer.
     */
    private static long secondBypassTime;
    /**
     * Time passed to setTempBypass for each player in getAdditionalPlayers, through applyBypass.
     */
    private static long additionalBypassTime;
    /**
     * Public and writable from outside. onEnchantActivate reads it once on entry, while
     * applyBypass reads it on every call, so a change can affect the players still waiting in the
     * same event.
     */
    public static int flowState;
    /**
     * Time passed to setTempBypass for the event's first entity. It is assigned once in the static
     * initializer.
     */
    private static long firstBypassTime;
    // Guard flag checked by the branches throughout this class.
    public static boolean skipFlow;

    static {
        // skipFlow has no initializer, and writing a static field from another class first
        // triggers this initialization, so skip is false here and every assignment below runs.
        boolean skip = EnchantBypassListener.skipFlow;
        init: {
            if (!skip) {
                int state = EnchantBypassListener.flowState;
                if (!skip) {
                    // All three times come from the same Long.reverse expression, so they start
                    // out equal. Giving one grant a different length means changing only its own
                    // expression.
                    firstBypassTime = Long.reverse(-6917529027641081856L);
                    if (!skip && !skip) {
                        secondBypassTime = Long.reverse(-6917529027641081856L);
                        if (!skip && !skip) {
                            long reverse;
                            try {
                                reverse = Long.reverse(-6917529027641081856L);
                            } catch (AccessDeniedError error) {
                                // onCaught runs before the same error is rethrown, so its effect
                                // happens even though the error still escapes. An error escaping
                                // here would make class initialization fail.
                                error.onCaught();
                                throw error;
                            }
                            additionalBypassTime = reverse;
                            if (!skip && !skip) {
                                break init;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Construction assigns nothing. Everything the handler needs is static and is already set by
     * class initialization before this constructor can run.
     */
    public EnchantBypassListener() {
        int state = EnchantBypassListener.flowState;
    }

    /**
     * Runs for each EnchantActivateEvent. The first entity, the second entity and the additional
     * players are handled in that order. Each grant is independent, so a non-player first entity
     * does not stop the second entity or the extras from being handled.
     */
    @EventHandler
    public void onEnchantActivate(EnchantActivateEvent event) {
        // The flag is copied once into a local, so a change to skipFlow during this call has no
        // effect on the rest of the handler.
        boolean skip = skipFlow;
        if (!skip) {
            // This snapshot of flowState is what the state block at the end uses, not the field's
            // later value.
            int state = EnchantBypassListener.flowState;
            try {
                if (skip || skip) {
                    return;
                }
            } catch (AccessDeniedError error) {
                error.onCaught();
                throw error;
            }
            // instanceof is false for null, so a missing first entity is skipped instead of
            // reaching the cast.
            if (event.getFirstEntity() instanceof Player) {
                try {
                    if (skip || skip) {
                        return;
                    }
                } catch (AccessDeniedError error) {
                    error.onCaught();
                    throw error;
                }
                // The event's first entity receives firstBypassTime.
                Alice.getAPI().setTempBypass((Player) event.getFirstEntity(), firstBypassTime);
                if (skip || skip) {
                    return;
                }
            }
            try {
                if (skip) {
                    return;
                }
            } catch (AccessDeniedError error) {
                error.onCaught();
                throw error;
            }
            // The second entity is read once into this local and then tested. A null result fails
            // the instanceof test below, so it gets no grant.
            Entity secondEntity;
            try {
                secondEntity = event.getSecondEntity();
            } catch (AccessDeniedError error) {
                error.onCaught();
                throw error;
            }
            boolean secondIsPlayer;
            try {
                secondIsPlayer = secondEntity instanceof Player;
            } catch (AccessDeniedError error) {
                error.onCaught();
                throw error;
            }
            if (secondIsPlayer) {
                if (skip || skip) {
                    return;
                }
                // If the same player is both the first and the second entity, setTempBypass is
                // called twice: first with firstBypassTime, then with secondBypassTime.
                Alice.getAPI().setTempBypass((Player) event.getSecondEntity(), secondBypassTime);
                if (skip || skip) {
                    return;
                }
            }
            try {
                if (skip) {
                    return;
                }
            } catch (AccessDeniedError error) {
                error.onCaught();
                throw error;
            }
            // Each additional player is passed to applyBypass, which grants additionalBypassTime,
            // in the collection's iteration order. An empty collection grants nothing.
            event.getAdditionalPlayers().forEach(EnchantBypassListener::applyBypass);
            // Everything from here on runs after all grants are done, so flowState cannot undo or
            // skip any of them. With the snapshot at zero, control goes straight to the plain
            // return below.
            if (!skip && !skip && !skip) {
                flow: {
                    if (state != 0) {
                        if (!skip && !skip) {
                            int step;
                            entry: {
                                middle: {
                                    late: {
                                        // Maps the captured flowState to a starting step for the
                                        // loop below. A value outside 0 to 10 hits default, leaves
                                        // the flow block and reaches the return at its end.
                                        switch (state) {
                                            case 0:
                                                step = 0;
                                                break entry;
                                            case 1:
                                                if (!skip) {
                                                    int marker = 5;
                                                    if (!skip) {
                                                        break middle;
                                                    }
                                                }
                                                return;
                                            case 2:
                                                step = 1;
                                                break entry;
                                            case 3:
                                                break;
                                            case 4:
                                                step = 2;
                                                break entry;
                                            case 5:
                                                break middle;
                                            case 6:
                                                if (!skip) {
                                                    int marker = 8;
                                                    if (!skip) {
                                                        step = 3;
                                                        break entry;
                                                    }
                                                }
                                                return;
                                            case 7:
                                                if (!skip) {
                                                    int marker = 9;
                                                    if (!skip) {
                                                        break;
                                                    }
                                                }
                                                return;
                                            case 8:
                                                break late;
                                            case 9:
                                                step = 3;
                                                break entry;
                                            case 10:
                                                if (!skip) {
                                                    int marker = 9;
                                                    if (!skip) {
                                                        break;
                                                    }
                                                }
                                                return;
                                            default:
                                                break flow;
                                        }
                                        if (skip) {
                                            return;
                                        }
                                        int marker = 4;
                                        if (skip) {
                                            return;
                                        }
                                    }
                                    if (!skip) {
                                        int marker = 9;
                                        try {
                                            if (skip) {
                                                return;
                                            }
                                        } catch (AccessDeniedError error) {
                                            error.onCaught();
                                            throw error;
                                        }
                                        step = 0;
                                        break entry;
                                    }
                                    return;
                                }
                                try {
                                    if (skip) {
                                        return;
                                    }
                                } catch (AccessDeniedError error) {
                                    error.onCaught();
                                    throw error;
                                }
                                int marker = 0;
                                if (skip) {
                                    return;
                                }
                                step = 0;
                            }
                            // Each case assigns the next step and continues. A case returns only
                            // on the skip branch. Starting from step 0, the order is 0, 1, 3
                            // (handled by default), 2, and then 0 again.
                            while (true) {
                                switch (step) {
                                    case 0:
                                        {
                                            try {
                                                if (skip) {
                                                    return;
                                                }
                                            } catch (AccessDeniedError error) {
                                                error.onCaught();
                                                throw error;
                                            }
                                            int marker = 1;
                                            if (!skip) {
                                                step = 1;
                                                continue;
                                            }
                                            return;
                                        }
                                    case 1:
                                        if (!skip) {
                                            try {
                                                int marker = 9;
                                            } catch (AccessDeniedError error) {
                                                error.onCaught();
                                                throw error;
                                            }
                                            if (!skip) {
                                                step = 3;
                                                continue;
                                            }
                                        }
                                        return;
                                    case 2:
                                        try {
                                            if (skip) {
                                                return;
                                            }
                                        } catch (AccessDeniedError error) {
                                            error.onCaught();
                                            throw error;
                                        }
                                        try {
                                            int marker = 1;
                                        } catch (AccessDeniedError error) {
                                            error.onCaught();
                                            throw error;
                                        }
                                        if (!skip) {
                                            step = 0;
                                            continue;
                                        }
                                        return;
                                    default:
                                        if (!skip) {
                                            int marker = 10;
                                            if (!skip) {
                                                step = 2;
                                                continue;
                                            }
                                        }
                                        return;
                                }
                            }
                        }
                        return;
                    }
                }
                if (!skip) {
                    try {
                        return;
                    } catch (AccessDeniedError error) {
                        error.onCaught();
                        throw error;
                    }
                }
            }
        }
    }

    /**
     * Grants additionalBypassTime to one player and serves as the method reference in the
     * additional-players loop. With skipFlow false, a flowState of zero or of any value other than
     * 1 or 2 reaches setTempBypass. Values 1 and 2 enter the step loop instead.
     */
    private static void applyBypass(Player player) {
        // skipFlow is read again on every call, unlike the handler's single snapshot, so setting
        // it partway through the additional players stops grants for the players that remain.
        boolean skip = skipFlow;
        done: {
            try {
                if (skip) {
                    break done;
                }
            } catch (AccessDeniedError error) {
                error.onCaught();
                throw error;
            }
            int state = EnchantBypassListener.flowState;
            if (!skip && !skip) {
                direct: {
                    if (state != 0) {
                        if (!skip && !skip) {
                            int step;
                            // Cases 1 and 2 only choose the loop's starting step. default leaves
                            // the direct block and falls through to the grant.
                            switch (state) {
                                case 0:
                                    while (!skip) {
                                        int marker = 0;
                                        if (skip) {
                                            break;
                                        }
                                    }
                                    break done;
                                case 1:
                                    step = 0;
                                    break;
                                case 2:
                                    step = 1;
                                    break;
                                default:
                                    break direct;
                            }
                            // The loop alternates step between 0 and 1: step 1 sets it back to 0,
                            // and step 0 sets it to 1. It leaves only through a skip branch, which
                            // ends at break done without a grant.
                            while (true) {
                                if (step != 0) {
                                    if (!skip) {
                                        int marker = 2;
                                        try {
                                            if (skip) {
                                                break;
                                            }
                                        } catch (AccessDeniedError error) {
                                            error.onCaught();
                                            throw error;
                                        }
                                        step = 0;
                                        continue;
                                    }
                                    break;
                                }
                                if (skip) {
                                    break;
                                }
                                int marker = 0;
                                if (skip) {
                                    break;
                                }
                                step = 1;
                            }
                        }
                        break done;
                    }
                }
                if (!skip) {
                    // The only grant in this method. It is reached only when flowState selected no
                    // loop state.
                    Alice.getAPI().setTempBypass(player, additionalBypassTime);
                    try {
                        if (skip || skip) {
                            break done;
                        }
                    } catch (AccessDeniedError error) {
                        error.onCaught();
                        throw error;
                    }
                    try {
                        return;
                    } catch (AccessDeniedError error) {
                        error.onCaught();
                        throw error;
                    }
                }
            }
        }
        // Shared exit for the skip and loop paths. Control arrives here without calling
        // setTempBypass.
        try {
            return;
        } catch (AccessDeniedError error) {
            error.onCaught();
            throw error;
        }
    }
}
