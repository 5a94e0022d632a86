/*
 * Takes Bukkit player events at MONITOR priority and feeds them into per-player check sessions,
 * which the plugin's PlayerDataManager looks up by player. Some events go to
 * PlayerEventRouter.dispatchPlayerEvent, which queues them on the session's executor and returns
 * without waiting. Others update a session tracker directly on the thread that fires the event,
 * and block breaks run on the session executor while that thread waits. Each handler copies the
 * static halted flag into a local at entry and does nothing further when it is true. Every handler
 * except onBlockBreak also reads the static phase value, and at 0 any switch built on it is
 * skipped, so the handler goes straight to its normal work.
 */
package me.nik.alice;

import java.util.concurrent.CompletableFuture;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockMultiPlaceEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

import unnamed.AccessDeniedError;

/**
 * PlayerEventRouter's constructor creates one with a null token and registers it with Bukkit's
 * plugin manager, so Bukkit calls these handlers on the thread that fires each event.
 */
class PlayerEventListener implements Listener {

    /**
     * Shared stop switch for every handler. Each one copies it into a local at entry, so setting
     * it true makes later events return before any session lookup, while a handler that is already
     * running keeps the value it read.
     */
    public static boolean halted = false;
    /**
     * Copied into a local by both constructors and by every handler except onBlockBreak. Each
     * switch that reads it is guarded by a nonzero test, so at 0 those switches are skipped
     * entirely.
     */
    public static int phase;
    /**
     * The router this listener works for. Handlers reach the plugin and its PlayerDataManager
     * through PlayerEventRouter.getPlugin(owner), and hand events on through
     * owner.dispatchPlayerEvent.
     */
    final PlayerEventRouter owner;

    /**
     * Stores the owner. phase is copied before the assignment, and with phase at 0 the assignment
     * is the constructor's only effect.
     */
    private PlayerEventListener(PlayerEventRouter owner) {
        int state = phase;
        this.owner = owner;
        done: {
            // Skipped when phase is 0. A phase below 0 or above 4 leaves through the default
            // branch as well, so construction ends right after owner is set.
            if (state != 0) {
                int step;
                first: {
                    switch (state) {
                        case 0:
                            step = 0;
                            break first;
                        case 1:
                            step = 1;
                            break first;
                        case 2:
                            {
                                int marker = 0;
                                break;
                            }
                        case 3:
                            {
                                int marker = 3;
                                break;
                            }
                        case 4:
                            break;
                        default:
                            break done;
                    }
                    while (true) {
                        int marker = 1;
                    }
                }
                while (true) {
                    if (step != 0) {
                        int marker = 1;
                        step = 0;
                        continue;
                    }
                    int marker = 2;
                    step = 1;
                }
            }
        }
    }

    /**
     * PlayerEventRouter calls this with a null token, and the token is never read. The private
     * constructor runs first and sets owner before the halted and phase reads below.
     */
    PlayerEventListener(PlayerEventRouter owner, AccessToken token) {
        this(owner);
        boolean stopped = halted;
        int state = phase;
        done: {
            // The same guard as in the private constructor: at phase 0, or at any value the switch
            // sends to default, the constructor returns normally.
            if (state != 0) {
                switch (state) {
                    case 0:
                        {
                            int marker = 0;
                            break;
                        }
                    case 1:
                        break;
                    case 2:
                        while (true) {
                            int marker = 2;
                        }
                    default:
                        break done;
                }
                while (true) {
                    int marker = 2;
                }
            }
        }
    }

    /**
     * MONITOR priority without ignoreCancelled, so fish events that another plugin cancelled still
     * arrive here. When the hook has caught a player, that caught player's event log gets a new
     * event time and nothing is dispatched for the fisher. For any other outcome, including
     * nothing caught at all (getCaught is then null and fails the instanceof test), the event goes
     * to the router for the fisher's own session.
     */
    @EventHandler(
            priority = EventPriority.MONITOR
    )
    public void onPlayerFish(PlayerFishEvent event) {
        // Read once. Every later halted test in this handler checks this local copy, so a change
        // to the static flag partway through the call does not affect it.
        boolean stopped = halted;
        if (!stopped) {
            int state;
            // AccessDeniedError handlers throughout this class call report() on the error and then
            // rethrow it, so the handler still ends with that same error.
            try {
                state = PlayerEventListener.phase;
            } catch (AccessDeniedError e) {
                e.report();
                throw e;
            }
            int step = state;
            if (!stopped && !stopped) {
                // Splits on what the hook holds: a caught player is handled in this branch, and
                // anything else is handled in the else branch below.
                if (event.getCaught() instanceof Player) {
                    try {
                        if (stopped || stopped || stopped) {
                            return;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // Looked up through the router's plugin. A null session from getData only
                    // skips the event-log update, and the handler returns either way.
                    PlayerDataManager manager = PlayerEventRouter.getPlugin(owner).getTaskRegistry();
                    Entity caught = event.getCaught();
                    Player player;
                    try {
                        // The instanceof test above means this cast always succeeds.
                        player = (Player) caught;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    CheckContext session;
                    if ((session = manager.getData(player)) != null) {
                        if (stopped || stopped) {
                            return;
                        }
                        // Clock2 is the caught player's event log. updateEventTime runs here on
                        // the event thread, not on the session executor, so it completes before
                        // this handler returns.
                        Clock2 data = session.getEventLog();
                        try {
                            data.updateEventTime();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        if (stopped || stopped) {
                            return;
                        }
                    }
                    // halted was false at entry, so this always returns. The phase switch further
                    // down is therefore reached only from the non-player branch.
                    if (!stopped) {
                        return;
                    }
                } else if (!stopped) {
                    // The fisher, not the caught entity, is the player passed on. The router
                    // queues the event on that player's session executor and does not wait for the
                    // checks.
                    owner.dispatchPlayerEvent(event, event.getPlayer());
                    if (!stopped) {
                        done: {
                            // At phase 0 this whole block is skipped and the dispatch above is the
                            // handler's last effect. A phase outside 0 to 10 reaches the default
                            // case, leaves the block, and ends at the return below.
                            if (step != 0) {
                                if (!stopped && !stopped) {
                                    int next;
                                    first: {
                                        second: {
                                            third: {
                                                int branch;
                                                // Each case either returns or jumps to one of the
                                                // labelled blocks. Cases 1, 4 and 10 seed branch for
                                                // the loop that follows, and cases such as 3, 5 and
                                                // 8 seed next for the second loop.
                                                switch (step) {
                                                    case 0:
                                                        if (!stopped) {
                                                            int marker = 5;
                                                            try {
                                                                if (!stopped) {
                                                                    break third;
                                                                }
                                                                return;
                                                            } catch (AccessDeniedError e) {
                                                                e.report();
                                                                throw e;
                                                            }
                                                        }
                                                        return;
                                                    case 1:
                                                        branch = 0;
                                                        break;
                                                    case 2:
                                                        if (!stopped) {
                                                            int marker = 3;
                                                            if (!stopped) {
                                                                next = 2;
                                                                break first;
                                                            }
                                                        }
                                                        return;
                                                    case 3:
                                                        next = 0;
                                                        break first;
                                                    case 4:
                                                        branch = 1;
                                                        break;
                                                    case 5:
                                                        next = 1;
                                                        break first;
                                                    case 6:
                                                        break second;
                                                    case 7:
                                                        break third;
                                                    case 8:
                                                        next = 2;
                                                        break first;
                                                    case 9:
                                                        if (!stopped) {
                                                            int marker = 6;
                                                            try {
                                                                if (!stopped) {
                                                                    break second;
                                                                }
                                                                return;
                                                            } catch (AccessDeniedError e) {
                                                                e.report();
                                                                throw e;
                                                            }
                                                        }
                                                        return;
                                                    case 10:
                                                        branch = 2;
                                                        break;
                                                    default:
                                                        break done;
                                                }
                                                while (true) {
                                                    // branch selects the step that runs next: 0 moves to
                                                    // 2, 2 moves to 1, and 1 moves back to 0. The loop
                                                    // leaves only through a return.
                                                    switch (branch) {
                                                        case 0:
                                                            if (!stopped) {
                                                                try {
                                                                    int marker = 1;
                                                                } catch (AccessDeniedError e) {
                                                                    e.report();
                                                                    throw e;
                                                                }
                                                                try {
                                                                    if (stopped) {
                                                                        return;
                                                                    }
                                                                } catch (AccessDeniedError e) {
                                                                    e.report();
                                                                    throw e;
                                                                }
                                                                branch = 2;
                                                                continue;
                                                            }
                                                            return;
                                                        case 1:
                                                            if (!stopped) {
                                                                int marker = 9;
                                                                if (!stopped) {
                                                                    branch = 0;
                                                                    continue;
                                                                }
                                                            }
                                                            return;
                                                        default:
                                                            if (!stopped) {
                                                                int marker = 8;
                                                                try {
                                                                    if (stopped) {
                                                                        return;
                                                                    }
                                                                } catch (AccessDeniedError e) {
                                                                    e.report();
                                                                    throw e;
                                                                }
                                                                branch = 1;
                                                                continue;
                                                            }
                                                            return;
                                                    }
                                                }
                                            }
                                            try {
                                                if (stopped) {
                                                    return;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.report();
                                                throw e;
                                            }
                                            int marker = 5;
                                            try {
                                                if (stopped) {
                                                    return;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.report();
                                                throw e;
                                            }
                                        }
                                        if (stopped) {
                                            return;
                                        }
                                        int marker = 3;
                                        if (stopped) {
                                            return;
                                        }
                                        next = 2;
                                    }
                                    // The same rotation pattern keyed on next: 0 goes to 1, 1 goes
                                    // to 2, and 2 goes to 0.
                                    while (true) {
                                        switch (next) {
                                            case 0:
                                                {
                                                    try {
                                                        if (stopped) {
                                                            return;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    int marker = 6;
                                                    if (!stopped) {
                                                        next = 1;
                                                        continue;
                                                    }
                                                    return;
                                                }
                                            case 1:
                                                if (!stopped) {
                                                    int marker = 7;
                                                    try {
                                                        if (stopped) {
                                                            return;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    next = 2;
                                                    continue;
                                                }
                                                return;
                                            default:
                                                if (!stopped) {
                                                    int marker = 7;
                                                    if (!stopped) {
                                                        next = 0;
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
                        // Reached after the phase block when phase is 0, or when the switch sent
                        // phase to default; with halted false this returns.
                        if (!stopped && !stopped && !stopped) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * ignoreCancelled skips teleports that another plugin cancelled, so the movement tracker sees
     * only teleports that go ahead. At phase 0 the teleporting player's MovementTracker handles
     * the event directly on the event thread, unlike the dispatched events, which run later on the
     * session executor.
     */
    @EventHandler(
            priority = EventPriority.MONITOR,
            ignoreCancelled = true
    )
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        // Local copy of halted; every test below uses this copy.
        boolean stopped = halted;
        if (!stopped) {
            int state = phase;
            if (!stopped && !stopped) {
                done: {
                    // Skipped at phase 0. A phase below 0 or above 4 hits the default branch,
                    // which leaves this block and still reaches the tracker update below.
                    if (state != 0) {
                        if (!stopped && !stopped) {
                            first: {
                                second: {
                                    third: {
                                        fourth: {
                                            try {
                                                // Cases 0 to 4 fall through a chain of labelled
                                                // blocks, each of which lands after the block it
                                                // names. For example, phase 3 breaks fourth and
                                                // continues from the marker 2 step.
                                                switch (state) {
                                                    case 0:
                                                        break third;
                                                    case 1:
                                                        break second;
                                                    case 2:
                                                        break first;
                                                    case 3:
                                                        break fourth;
                                                    case 4:
                                                        break;
                                                    default:
                                                        break done;
                                                }
                                            } catch (AccessDeniedError e) {
                                                e.report();
                                                throw e;
                                            }
                                            if (stopped) {
                                                return;
                                            }
                                            int marker = 4;
                                            if (stopped) {
                                                return;
                                            }
                                        }
                                        if (stopped) {
                                            return;
                                        }
                                        int marker = 2;
                                        if (stopped) {
                                            return;
                                        }
                                    }
                                    if (stopped) {
                                        return;
                                    }
                                    int marker = 1;
                                    if (stopped) {
                                        return;
                                    }
                                }
                                if (stopped) {
                                    return;
                                }
                                int marker = 0;
                                if (stopped) {
                                    return;
                                }
                            }
                            while (!stopped) {
                                try {
                                    int marker = 1;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                if (stopped) {
                                    return;
                                }
                            }
                        }
                        return;
                    }
                }
                if (!stopped) {
                    CheckContext session;
                    // The session belongs to event.getPlayer(), the player being moved. A null
                    // result skips the tracker and ends the handler.
                    if ((session = PlayerEventRouter.getPlugin(owner).getTaskRegistry().getData(event.getPlayer())) != null) {
                        try {
                            if (stopped || stopped) {
                                return;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        MovementTracker movement = session.getMovementTracker();
                        // Called synchronously, so the tracker has taken in this teleport before
                        // any later movement event from the same player reaches the checks.
                        movement.handleTeleport(event);
                        if (stopped || stopped) {
                            return;
                        }
                    }
                    // halted was false at entry, so this returns. Every path through this handler
                    // ends without calling the router.
                    if (!stopped) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * No ignoreCancelled, so damage that another plugin cancelled still updates the victim's
     * timers. Damage to anything other than a player returns at once. Any damage to a player
     * records a move time on that player's AttackTracker, and damage from an entity that is itself
     * a player also records a use time. For example, fall damage or a zombie hit records only the
     * move time, while a direct punch from another player records both.
     */
    @EventHandler(
            priority = EventPriority.MONITOR
    )
    public void onEntityDamage(EntityDamageEvent event) {
        // Local copy of halted. When it is true, control skips straight to the final return at the
        // end of the method.
        boolean stopped = halted;
        done: {
            if (!stopped) {
                int state = phase;
                if (!stopped && !stopped) {
                    Entity entity = event.getEntity();
                    boolean isPlayer;
                    try {
                        // The victim is tested, not the damager, so the victim's session is the
                        // one updated.
                        isPlayer = entity instanceof Player;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // A non-player victim has no session, so the handler returns before any
                    // lookup.
                    if (!isPlayer) {
                        if (!stopped && !stopped) {
                            return;
                        }
                    } else if (!stopped) {
                        Alice plugin = PlayerEventRouter.getPlugin(owner);
                        PlayerDataManager manager;
                        try {
                            manager = plugin.getTaskRegistry();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        Entity entity1;
                        try {
                            // The same entity as above, already known to be a Player, so the cast
                            // in the getData call succeeds.
                            entity1 = event.getEntity();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        CheckContext session;
                        if ((session = manager.getData((Player) entity1)) != null) {
                            if (stopped || stopped) {
                                break done;
                            }
                            // getTimer returns the session's AttackTracker. Both record calls run
                            // on the event thread before this handler returns.
                            AttackTracker data = session.getTimer();
                            try {
                                data.recordMoveTime();
                                // Only an EntityDamageByEntityEvent carries a damager, and the
                                // damager must itself be a Player. An arrow shot by a player has
                                // the arrow as its damager, so a bow hit records only the move
                                // time.
                                if (event instanceof EntityDamageByEntityEvent
                                        && ((EntityDamageByEntityEvent) event).getDamager() instanceof Player) {
                                    data.recordUseTime();
                                }
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            if (stopped || stopped) {
                                break done;
                            }
                        }
                        // halted was false at entry, so both the session and the no-session paths
                        // end here.
                        if (!stopped) {
                            return;
                        }
                    }
                }
            }
        }
        // The breaks to done above need halted to be true, which the enclosing test rules out. So
        // this final return is reached only when halted was true at entry.
        try {
            return;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * ignoreCancelled means only placements that stand reach the checks. BlockMultiPlaceEvent
     * extends BlockPlaceEvent, so multi-block placements are delivered here too. They return
     * without any dispatch, while single placements go to the router for the placing player's
     * session.
     */
    @EventHandler(
            priority = EventPriority.MONITOR,
            ignoreCancelled = true
    )
    public void onBlockPlace(BlockPlaceEvent event) {
        boolean stopped = halted;
        done: {
            if (!stopped) {
                int state = phase;
                if (!stopped && !stopped) {
                    // Tested with instanceof because Bukkit delivers the subclass to a handler
                    // that takes the parent type.
                    boolean isMultiPlace = event instanceof BlockMultiPlaceEvent;
                    single: {
                        try {
                            if (!isMultiPlace) {
                                break single;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // halted was false at entry, so a multi-block placement returns here.
                        if (!stopped && !stopped) {
                            try {
                                return;
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                        }
                        break done;
                    }
                    if (!stopped) {
                        dispatch: {
                            // Skipped at phase 0. A phase outside 0 to 6 takes the default break
                            // out of dispatch and reaches the dispatch below as well.
                            if (state != 0) {
                                if (!stopped && !stopped) {
                                    int step;
                                    first: {
                                        int next;
                                        // Cases 0, 2, 4 and 6 seed step for the second loop. Cases
                                        // 1, 3 and 5 seed next for the first loop. Every path out
                                        // of these loops ends at done, so the dispatch below is
                                        // not reached from them.
                                        switch (state) {
                                            case 0:
                                                step = 0;
                                                break first;
                                            case 1:
                                                next = 0;
                                                break;
                                            case 2:
                                                step = 1;
                                                break first;
                                            case 3:
                                                if (!stopped) {
                                                    int marker = 1;
                                                    if (!stopped) {
                                                        next = 1;
                                                        break;
                                                    }
                                                }
                                                break done;
                                            case 4:
                                                step = 2;
                                                break first;
                                            case 5:
                                                next = 1;
                                                break;
                                            case 6:
                                                if (!stopped) {
                                                    int marker = 2;
                                                    try {
                                                        if (stopped) {
                                                            break done;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    step = 0;
                                                    break first;
                                                }
                                                break done;
                                            default:
                                                break dispatch;
                                        }
                                        // A nonzero next runs the marker 2 step and resets next to
                                        // 0. A zero next runs the marker 5 step and sets next to
                                        // 1.
                                        while (true) {
                                            if (next != 0) {
                                                if (!stopped) {
                                                    int marker = 2;
                                                    if (!stopped) {
                                                        next = 0;
                                                        continue;
                                                    }
                                                }
                                                break;
                                            }
                                            if (stopped) {
                                                break;
                                            }
                                            int marker = 5;
                                            if (stopped) {
                                                break;
                                            }
                                            next = 1;
                                        }
                                        break done;
                                    }
                                    // step rotates 0 to 1, 1 to 2, and 2 back to 0, and leaves
                                    // only when halted is true.
                                    while (true) {
                                        switch (step) {
                                            case 0:
                                                try {
                                                    if (stopped) {
                                                        break;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                try {
                                                    int marker = 1;
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                try {
                                                    if (stopped) {
                                                        break;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                step = 1;
                                                continue;
                                            case 1:
                                                if (!stopped) {
                                                    int marker = 6;
                                                    try {
                                                        if (stopped) {
                                                            break;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    step = 2;
                                                    continue;
                                                }
                                                break;
                                            default:
                                                {
                                                    try {
                                                        if (stopped) {
                                                            break;
                                                        }
                                                    } catch (AccessDeniedError e) {
                                                        e.report();
                                                        throw e;
                                                    }
                                                    int marker = 5;
                                                    if (!stopped) {
                                                        step = 0;
                                                        continue;
                                                    }
                                                    break;
                                                }
                                        }
                                        break;
                                    }
                                }
                                break done;
                            }
                        }
                        try {
                            if (stopped) {
                                break done;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // The placer is the player passed on. The router queues the event on that
                        // player's executor and returns, so the checks see this placement after
                        // the handler has finished, unlike onBlockBreak, which waits.
                        PlayerEventRouter router = owner;
                        Player player;
                        try {
                            player = event.getPlayer();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        try {
                            router.dispatchPlayerEvent(event, player);
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // halted was false at entry, so a dispatched placement returns here.
                        if (!stopped && !stopped && !stopped) {
                            return;
                        }
                    }
                }
            }
        }
        // Reached when halted was true at entry, or when a nonzero phase left through done.
        try {
            return;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * No ignoreCancelled, so a consume that another plugin cancelled still reaches the event log.
     * handleItemConsume runs on the event thread. phase is copied but does not steer anything in
     * this handler.
     */
    @EventHandler(
            priority = EventPriority.MONITOR
    )
    public void onItemConsume(PlayerItemConsumeEvent event) {
        // halted is copied once. The try around the read matches the error handling used elsewhere
        // in this class.
        boolean stopped;
        try {
            stopped = halted;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
        if (!stopped) {
            int state = phase;
            if (!stopped && !stopped) {
                Alice plugin = PlayerEventRouter.getPlugin(owner);
                PlayerDataManager manager;
                try {
                    manager = plugin.getTaskRegistry();
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                Player player;
                try {
                    player = event.getPlayer();
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                CheckContext session;
                // A player without a session, for which getData returns null, skips the event-log
                // call and returns.
                if ((session = manager.getData(player)) != null) {
                    if (stopped || stopped) {
                        return;
                    }
                    session.getEventLog().handleItemConsume();
                    if (stopped || stopped) {
                        return;
                    }
                }
                // halted was false at entry, so both paths return here.
                if (!stopped) {
                    try {
                        return;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * No ignoreCancelled, so cancelled shots also count. Only player shooters are tracked, so
     * skeletons and other living shooters return before any lookup. For a player with a session,
     * handleBowShot runs on the event thread, and then the phase block runs, which is skipped at
     * 0.
     */
    @EventHandler(
            priority = EventPriority.MONITOR
    )
    public void onBowShoot(EntityShootBowEvent event) {
        boolean stopped = halted;
        if (!stopped) {
            int state = phase;
            if (!stopped && !stopped) {
                LivingEntity entity;
                try {
                    entity = event.getEntity();
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // event.getEntity() is the shooter, typed as LivingEntity. Anything that is not a
                // player leaves through the returns below.
                if (!(entity instanceof Player)) {
                    try {
                        if (stopped || stopped) {
                            return;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    try {
                        return;
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                }
                if (!stopped) {
                    Alice plugin = PlayerEventRouter.getPlugin(owner);
                    PlayerDataManager manager;
                    try {
                        manager = plugin.getTaskRegistry();
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // The instanceof test above means this cast succeeds.
                    Player player = (Player) event.getEntity();
                    CheckContext session;
                    try {
                        session = manager.getData(player);
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    if (session != null) {
                        if (stopped || stopped) {
                            return;
                        }
                        // Recorded before the phase block, so at every phase value the shot
                        // reaches the event log when a session exists.
                        session.getEventLog().handleBowShot();
                        if (stopped || stopped) {
                            return;
                        }
                        done: {
                            // Skipped at phase 0. A value outside 0 to 8 hits default and ends at
                            // the return below.
                            if (state != 0) {
                                if (!stopped && !stopped) {
                                    first: {
                                        second: {
                                            // Case 6 and a completed case 4 fall out of the switch
                                            // into the marker 8 step below it. Cases 0, 1, 3 and 5
                                            // land after the second block, and cases 2 and 7 land
                                            // after the first block.
                                            switch (state) {
                                                case 0:
                                                    {
                                                        try {
                                                            if (stopped) {
                                                                return;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        int marker = 7;
                                                        try {
                                                            if (!stopped) {
                                                                break second;
                                                            }
                                                            return;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                    }
                                                case 1:
                                                    if (!stopped) {
                                                        int marker = 4;
                                                        try {
                                                            if (!stopped) {
                                                                break second;
                                                            }
                                                            return;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                    }
                                                    return;
                                                case 2:
                                                    break first;
                                                case 3:
                                                    {
                                                        try {
                                                            if (stopped) {
                                                                return;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        int marker = 4;
                                                        if (!stopped) {
                                                            break second;
                                                        }
                                                        return;
                                                    }
                                                case 4:
                                                    if (!stopped) {
                                                        try {
                                                            int marker = 8;
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                        if (!stopped) {
                                                            break;
                                                        }
                                                    }
                                                    return;
                                                case 5:
                                                    break second;
                                                case 6:
                                                    break;
                                                case 7:
                                                    if (!stopped) {
                                                        int marker = 3;
                                                        if (!stopped) {
                                                            break first;
                                                        }
                                                    }
                                                    return;
                                                case 8:
                                                    while (!stopped) {
                                                        int marker = 1;
                                                        if (stopped) {
                                                            return;
                                                        }
                                                    }
                                                    return;
                                                default:
                                                    break done;
                                            }
                                            if (!stopped) {
                                                int marker = 8;
                                                if (!stopped) {
                                                    break first;
                                                }
                                            }
                                            return;
                                        }
                                        if (stopped) {
                                            return;
                                        }
                                        int marker = 8;
                                        if (stopped) {
                                            return;
                                        }
                                    }
                                    while (!stopped) {
                                        int marker = 5;
                                        if (stopped) {
                                            return;
                                        }
                                    }
                                }
                                return;
                            }
                        }
                        if (stopped) {
                            return;
                        }
                    }
                    // halted was false at entry, so a shot with or without a session returns here.
                    if (!stopped) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Broken blocks go to the player's checks too: the x-ray check of part 002 counts them. The
     * server removes the block right after this event and the checks read its type, so the server
     * thread waits until the player's executor has handled the event.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onBlockBreak(BlockBreakEvent event) {
        // halted is tested before any lookup, so a halted listener never reaches getPlugin. A
        // player without a session yields null and the break is ignored.
        CheckContext session = halted ? null : PlayerEventRouter.getPlugin(owner).getTaskRegistry().getData(event.getPlayer());
        if (session != null) {
            // join blocks the server thread until onEvent has finished on the session executor, so
            // the checks read the block before the server removes it. If onEvent throws, join
            // rethrows it wrapped in a CompletionException inside this handler.
            CompletableFuture.runAsync(() -> session.onEvent(event), session.getExecutor()).join();
        }
    }
}
