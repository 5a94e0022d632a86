/*
 * Plays a punishment animation over a player and then carries out the punishment. When the plugin
 * holds check data for the player, an asynchronous repeating task draws flame effects climbing
 * three blocks from the player's location, then plays an explosion sound and effect and hands
 * reason to ServerHelper.runConsoleCommand. With no data, the command runs at once. The static
 * block derives a few constants and builds a one-entry string table, and the constructor uses that
 * entry as the animation's name. execute and initStrings return without work when abort is true,
 * and every method steers through its labelled blocks by state, where zero takes the direct path.
 */
package me.nik.alice;

import me.nik.alice.api.PunishAnimation;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import unnamed.AccessDeniedError;

public class PunishEffect3 extends PunishAnimation {
    /**
     * Slot of the string table that initStrings fills. Both shifted operands are 0, so the value
     * is 0, which is the same slot the constructor reads through stringIndex.
     */
    private static int zeroIndex;
    /**
     * Shared selector read at the start of execute, initStrings and the constructor. Zero sends
     * each of them down the direct path, while other values route control through the labelled
     * switches.
     */
    public static int state;
    /**
     * Key handed to StringDecoder.decode for the table's only entry; it must be set before
     * initStrings runs.
     */
    private static int decodeKey;
    /**
     * Period in server ticks between runs of the animation task, passed to
     * runTaskTimerAsynchronously.
     */
    private static long tickPeriod;
    /**
     * When true, execute and initStrings return at their first check without building the table or
     * starting any animation.
     */
    public static boolean abort;
    /**
     * Length of the string table. Integer.reverse moves the sole set bit of Integer.MIN_VALUE from
     * bit 31 to bit 0, giving 1.
     */
    private static int arraySize;
    /**
     * Index the constructor passes to PunishAnimation. Shifting and masking 0 leaves 0, so it
     * reads the slot that zeroIndex filled.
     */
    private static int stringIndex = (0 >>> 203 | 0 << -203) & ~0;
    private static String[] strings;

    static {
        tickPeriod = Long.reverse(4611686018427387904L);
        arraySize = Integer.reverse(Integer.MIN_VALUE);
        zeroIndex = 0 >>> 60 | 0 << ~60 + 1;
        decodeKey = 2016145251 >>> 81 | 2016145251 << ~81 + 1;
        // Runs last in the static block because initStrings reads arraySize, zeroIndex and
        // decodeKey. The JVM finishes this block before any constructor can run, so strings is
        // filled before the super call reads it.
        initStrings();
    }

    /**
     * Builds the string table and publishes it through strings. It runs during class
     * initialization, when no other code can yet have written abort or state, so both hold their
     * defaults (false and zero) at the reads below. The table is therefore built, and the method
     * returns at the exit just after it.
     */
    private static void initStrings() {
        // abort is copied once into a local, so every later test in this call sees the same value
        // even if the field changes meanwhile.
        boolean aborted = abort;
        l1: {
            if (!aborted) {
                int state = PunishEffect3.state;
                try {
                    if (aborted) {
                        break l1;
                    }
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }
                // The array of arraySize entries (one) is filled before it is assigned to strings,
                // so the field never points at an unfilled table.
                String[] ss = new String[arraySize];
                // The decoded value in slot zero becomes the animation's name through the
                // constructor's super call.
                ss[zeroIndex] = StringDecoder.decode("", decodeKey);
                strings = ss;
                if (!aborted) {
                    l2: {
                        // With state at its default of zero this branch is skipped and control
                        // reaches the return below; only a non-zero value dispatches on the
                        // switch.
                        if (state != 0) {
                            try {
                                if (aborted || aborted) {
                                    break l1;
                                }
                            } catch (AccessDeniedError e) {
                                e.report();
                                throw e;
                            }
                            // Case 0 cannot be taken here because the enclosing test ruled out
                            // zero. Cases 1 and 2 continue to the loop below, and any other value
                            // breaks out of l2 to the normal return.
                            switch (state) {
                                case 0:
                                    while (!aborted) {
                                        int probe = 2;
                                        if (aborted) {
                                            break;
                                        }
                                    }
                                    break l1;
                                case 1:
                                    break;
                                case 2:
                                    if (!aborted) {
                                        int probe = 0;
                                        if (!aborted) {
                                            break;
                                        }
                                    }
                                    break l1;
                                default:
                                    break l2;
                            }
                            while (true) {
                                try {
                                    if (aborted) {
                                        break;
                                    }
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                try {
                                    int probe = 1;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                                try {
                                    if (!aborted) {
                                        continue;
                                    }
                                    break;
                                } catch (AccessDeniedError e) {
                                    e.report();
                                    throw e;
                                }
                            }
                            break l1;
                        }
                    }
                    // Normal exit once the table is in place and abort is false.
                    if (!aborted && !aborted) {
                        return;
                    }
                }
            }
        }
        try {
            return;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * Starts the punishment for player, where reason is the text handed to
     * ServerHelper.runConsoleCommand either at once or when the animation ends. The method returns
     * right after scheduling, so the caller is not held for the animation. An abort of true makes
     * it return with nothing done.
     */
    @Override
    public void execute(final Player player, final String reason) {
        boolean aborted = abort;
        l1: {
            if (!aborted) {
                int state = PunishEffect3.state;
                if (!aborted) {
                    try {
                        if (aborted) {
                            break l1;
                        }
                    } catch (AccessDeniedError e) {
                        e.report();
                        throw e;
                    }
                    // The location is read once, before any branching, and captured by the task.
                    // The animation therefore stays anchored where the player stood when execute
                    // ran, even if the player moves afterwards.
                    final Location loc = player.getLocation();
                    if (!aborted && !aborted) {
                        l2: {
                            // With state zero this whole block is skipped and control goes
                            // straight to the world lookup. A state outside 0 to 13 leaves through
                            // the default case and breaks out of l2 to the same place.
                            if (state != 0) {
                                if (!aborted && !aborted) {
                                    l3: {
                                        l4: {
                                            l5: {
                                                l6: {
                                                    l7: {
                                                        l8: {
                                                            l9: {
                                                                l10: {
                                                                    l11: {
                                                                        l12: {
                                                                            l13: {
                                                                                l14: {
                                                                                    l15: {
                                                                                        try {
                                                                                            // Each case from 1 to 13 jumps to the end of one of
                                                                                            // the nested labelled blocks. Case 0 cannot be taken
                                                                                            // here because the enclosing test already ruled out
                                                                                            // zero.
                                                                                            switch (state) {
                                                                                                case 0:
                                                                                                break l10;
                                                                                                case 1:
                                                                                                break l6;
                                                                                                case 2:
                                                                                                break l11;
                                                                                                case 3:
                                                                                                break l4;
                                                                                                case 4:
                                                                                                break l13;
                                                                                                case 5:
                                                                                                break l14;
                                                                                                case 6:
                                                                                                break l15;
                                                                                                case 7:
                                                                                                break l12;
                                                                                                case 8:
                                                                                                break l8;
                                                                                                case 9:
                                                                                                break;
                                                                                                case 10:
                                                                                                break l5;
                                                                                                case 11:
                                                                                                break l7;
                                                                                                case 12:
                                                                                                break l3;
                                                                                                case 13:
                                                                                                break l9;
                                                                                                default:
                                                                                                break l2;
                                                                                            }
                                                                                        } catch (AccessDeniedError e) {
                                                                                            e.report();
                                                                                            throw e;
                                                                                        }
                                                                                        if (!aborted) {
                                                                                            int probe = 13;
                                                                                            if (!aborted) {
                                                                                                break l4;
                                                                                            }
                                                                                        }
                                                                                        break l1;
                                                                                    }
                                                                                    try {
                                                                                        if (aborted) {
                                                                                            break l1;
                                                                                        }
                                                                                    } catch (AccessDeniedError e) {
                                                                                        e.report();
                                                                                        throw e;
                                                                                    }
                                                                                    int probe = 3;
                                                                                    try {
                                                                                        if (!aborted) {
                                                                                            break l13;
                                                                                        }
                                                                                        break l1;
                                                                                    } catch (AccessDeniedError e) {
                                                                                        e.report();
                                                                                        throw e;
                                                                                    }
                                                                                }
                                                                                if (!aborted) {
                                                                                    try {
                                                                                        int probe = 4;
                                                                                    } catch (AccessDeniedError e) {
                                                                                        e.report();
                                                                                        throw e;
                                                                                    }
                                                                                    if (!aborted) {
                                                                                        break l10;
                                                                                    }
                                                                                }
                                                                                break l1;
                                                                            }
                                                                            try {
                                                                                if (aborted) {
                                                                                    break l1;
                                                                                }
                                                                            } catch (AccessDeniedError e) {
                                                                                e.report();
                                                                                throw e;
                                                                            }
                                                                            int probe = 4;
                                                                            if (aborted) {
                                                                                break l1;
                                                                            }
                                                                        }
                                                                        if (!aborted) {
                                                                            int probe = 7;
                                                                            if (!aborted) {
                                                                                break l5;
                                                                            }
                                                                        }
                                                                        break l1;
                                                                    }
                                                                    if (!aborted) {
                                                                        int probe = 7;
                                                                        if (!aborted) {
                                                                            break l8;
                                                                        }
                                                                    }
                                                                    break l1;
                                                                }
                                                                if (aborted) {
                                                                    break l1;
                                                                }
                                                                int probe = 12;
                                                                if (aborted) {
                                                                    break l1;
                                                                }
                                                            }
                                                            if (aborted) {
                                                                break l1;
                                                            }
                                                            int probe = 5;
                                                            try {
                                                                if (aborted) {
                                                                    break l1;
                                                                }
                                                            } catch (AccessDeniedError e) {
                                                                e.report();
                                                                throw e;
                                                            }
                                                        }
                                                        if (aborted) {
                                                            break l1;
                                                        }
                                                        int probe = 10;
                                                        try {
                                                            if (aborted) {
                                                                break l1;
                                                            }
                                                        } catch (AccessDeniedError e) {
                                                            e.report();
                                                            throw e;
                                                        }
                                                    }
                                                    if (aborted) {
                                                        break l1;
                                                    }
                                                    int probe = 0;
                                                    if (aborted) {
                                                        break l1;
                                                    }
                                                }
                                                try {
                                                    if (aborted) {
                                                        break l1;
                                                    }
                                                } catch (AccessDeniedError e) {
                                                    e.report();
                                                    throw e;
                                                }
                                                int probe = 8;
                                                if (aborted) {
                                                    break l1;
                                                }
                                            }
                                            if (aborted) {
                                                break l1;
                                            }
                                            int probe = 4;
                                            if (aborted) {
                                                break l1;
                                            }
                                        }
                                        if (aborted) {
                                            break l1;
                                        }
                                        int probe = 10;
                                        if (aborted) {
                                            break l1;
                                        }
                                    }
                                    while (!aborted) {
                                        int probe = 10;
                                        if (aborted) {
                                            break;
                                        }
                                    }
                                }
                                break l1;
                            }
                        }
                        try {
                            if (aborted || aborted) {
                                break l1;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        // The world is captured together with loc, and the task plays every flame,
                        // sound and explosion through it.
                        final World world = player.getWorld();
                        try {
                            if (aborted || aborted || aborted) {
                                break l1;
                            }
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        Alice alice;
                        try {
                            // Alice.getInstance() gives the plugin whose task registry holds
                            // per-player check data. The same instance is later passed as the
                            // owner of the scheduled task.
                            alice = Alice.getInstance();
                        } catch (AccessDeniedError e) {
                            e.report();
                            throw e;
                        }
                        final CheckContext ctx;
                        // getData returning null selects the immediate punishment; a non-null
                        // result selects the animated one.
                        if ((ctx = alice.getTaskRegistry().getData(player)) == null) {
                            if (!aborted && !aborted && !aborted) {
                                // No check context for the player: punish right away
                                ServerHelper.runConsoleCommand(reason);
                                if (!aborted && !aborted && !aborted) {
                                    try {
                                        return;
                                    } catch (AccessDeniedError e) {
                                        e.report();
                                        throw e;
                                    }
                                }
                            }
                        } else if (!aborted) {
                            // An anonymous BukkitRunnable keeps the animation's progress in its
                            // own field y, the height offset above loc. It starts at 0.0 and is
                            // shared by all runs of this one task, which is scheduled with no
                            // initial delay and a period of tickPeriod ticks off the main server
                            // thread.
                            new BukkitRunnable() {
                                double y;

                                @Override
                                public void run() {
                                    // y rises by 1/30 per run, so this end test passes after about
                                    // 90 runs (3.0 × 30). Floating-point rounding of the repeated
                                    // sum can shift that by one run.
                                    if (y >= 3.0) {
                                        // cancel() comes before the effects and the command so the
                                        // timer schedules no further runs, while this run goes on
                                        // to finish.
                                        cancel();

                                        // The explosion sound and effect play at the saved
                                        // starting point of the flames, not at the player's
                                        // current position.
                                        world.playSound(loc, Sound.EXPLODE, 1.0F, 1.0F);
                                        world.playEffect(loc, Effect.EXPLOSION_HUGE, 0);

                                        // The punishment command runs only here, once, after the
                                        // climb completes, so the visible effect comes before the
                                        // punishment.
                                        ServerHelper.runConsoleCommand(reason);
                                    } else {
                                        // Each run plays the flame effect 12 times. x, slope and z
                                        // depend only on y, so all 12 effects of one run land at
                                        // the same point.
                                        for (int i = 0; i < 12; i++) {
                                            // x is a fixed horizontal offset of 0.02 blocks: 0.6 /
                                            // 30 × 1.
                                            double x = ((0.6 / 30) * 1);
                                            // slope is a quadratic in y. It is -0.3 at y = 0, 5.1
                                            // at y = 1, 4.1 at y = 2 and -3.3 at y = 3.
                                            double slope = (-0.3 + (8.6 * y) - (3.2 * y * y));
                                            // z swings the flame sideways. With x = 0.02 the
                                            // sine's argument is 0.04π × slope, so at y = 1 it is
                                            // about 0.64 radians and z is about 0.60.
                                            double z = Math.sin(2 * x * Math.PI * slope);

                                            // clone() is needed because Location.add changes the
                                            // location it is called on. Adding to loc directly
                                            // would shift the base point on every effect and every
                                            // run.
                                            world.playEffect(loc.clone().add(x, y, z), Effect.FLAME, 0);
                                        }

                                        // The step of 1/30 sets both the height gained per run
                                        // and, together with the 3.0 end test, the length of the
                                        // animation.
                                        y += (1.0 / 30);
                                    }

                                }
                            }.runTaskTimerAsynchronously(Alice.getInstance(), 0L, tickPeriod);

                            // Returning here ends execute while the task keeps running; the
                            // console command comes later from inside the task.
                            if (!aborted && !aborted && !aborted) {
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
            }
        }
        try {
            return;
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }
    }

    /**
     * Passes the string table's slot-zero entry to PunishAnimation as the animation's name, which
     * relies on the static block having built strings. After the super call, a zero state skips
     * the switch and a state outside 1 to 3 leaves through the default case. In both cases the
     * constructor returns with no further work.
     */
    public PunishEffect3() {
        super(strings[stringIndex]);
        int state = PunishEffect3.state;
        l1: {
            if (state != 0) {
                switch (state) {
                    case 3: {
                        int probe = 0;
                    }
                    case 0: {
                        int probe = 1;
                        break;
                    }
                    case 1: while (true) {
                        int probe = 2;
                    }
                    case 2: break;
                    default: break l1;
                }
                while (true) {
                    int probe = 3;
                }
            }
        }
    }
}
