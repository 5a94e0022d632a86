/*
 * Runs a movement check on vehicle-move packets: when the player's vehicle tick count is above a
 * threshold while the movement tracker reports them as not in a vehicle, it flags with a stored
 * message and punishes once violations pass the maximum; every other vehicle-move packet resets
 * the check. The static initializer sets the lookup indexes and keys first and then calls
 * initStrings, which fills the name, description and message strings. The constructor and
 * getDescription read those strings, so they depend on the static setup having finished.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import unnamed.UnnamedException;

public class ActionTicker
extends Check {
    private static int lookupKeyA;
    private static int stringCount;
    private static int lookupIndexA;
    private static int nameIndex;
    private static int threshold;
    private static int messageIndex;
    private static int defaultStep;
    private static String[] strings;
    private static float range;
    private static int lookupKeyB;
    private static int lookupIndexC;
    private static int lookupIndexB;
    private static int lookupKeyC;
    private static int stepResult;
    private static int descriptionIndex;
    public static boolean cancelled;
    public static boolean disabled;
    public static int baseTick;

    static {
        nameIndex = 0;
        range = 10.0f;
        descriptionIndex = 1;
        // The vehicle tick count must be strictly above 100: 101 ticks with isInVehicle() false
        // leads to a flag, while exactly 100 leads to a reset.
        threshold = 100;
        // A step of 1 means the packet gets flagged and a step of 0 means it is reset, so these
        // two values pick the branch at the end of tick.
        stepResult = 1;
        defaultStep = 0;
        messageIndex = 2;
        // Sizes the array built in initStrings, whose slots 0, 1 and 2 hold the name, description
        // and message.
        stringCount = 3;
        lookupIndexA = 0;
        lookupKeyA = Integer.rotateRight(-178144790, 126);
        lookupIndexB = 1;
        lookupKeyB = Integer.reverse(-232932290);
        lookupIndexC = 2;
        lookupKeyC = Integer.rotateRight(-703176981, 201);
        // This has to run last because initStrings reads the counts, indexes and keys assigned
        // above.
        ActionTicker.initStrings();
    }

    @Override
    public void tick(PacketFilter packetFilter) {
        try {
            if (disabled) {
                return;
            }
            boolean wasCancelled = cancelled;
            // Packets that are not vehicle moves return early, so they neither flag nor reset.
            if (!packetFilter.isVehicleMove()) {
                return;
            }
            int step;
            // The step is 1 only when both tests pass, ticks above the threshold and isInVehicle()
            // false; every other path falls through to the default of 0.
            checkStep: {
                if (context.getMovementTracker().getVehicleTicks() > threshold) {
                    MovementTracker stats = context.getMovementTracker();
                    boolean stationary;
                    try {
                        if (false) {
                            throw (UnnamedException) null;
                        }
                        stationary = stats.isInVehicle();
                    } catch (UnnamedException e) {
                        e.handle();
                        throw e;
                    }
                    if (!stationary) {
                        step = stepResult;
                        if (wasCancelled) {
                            throw null;
                        }
                        break checkStep;
                    }
                }
                step = defaultStep;
            }
            if (step != 0) {
                String string2 = strings[messageIndex];
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    flag(string2);
                } catch (UnnamedException e) {
                    e.handle();
                    throw e;
                }
                // Punishment needs violations strictly above the maximum, so a count equal to the
                // maximum only flags.
                if (!(getViolations() > getMaxViolations())) return;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    punish();
                } catch (UnnamedException e) {
                    e.handle();
                    throw e;
                }
                return;
            }
            reset();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String getDescription() {
        // Returns null while disabled and otherwise the second string built by initStrings.
        if (disabled) return null;
        String string2 = strings[descriptionIndex];
        return string2;
    }

    public ActionTicker(CheckContext playerContext) {
        // The check's name comes from the first stored string and its range is 10.0, so the
        // strings must be filled before any instance is built.
        super(playerContext, Category.ACTION, strings[nameIndex], Priority.ACTION, range);
    }

    private static void initStrings() {
        boolean wasDisabled = disabled;
        if (wasDisabled) return;
        int context = baseTick;
        switch (context) {
            case 0:
                break;
            case 1:
            case 2:
            case 3:
                // Keeps spinning unless the check was disabled when this started.
                while (!wasDisabled) {
                }
                return;
            default:
                break;
        }
        // The values go into a local array that is assigned to strings only after all three slots
        // are filled.
        String[] values = new String[stringCount];
        values[lookupIndexA] = MicrometerMetricsTracker$h5.UL("", lookupKeyA);
        values[lookupIndexB] = MicrometerMetricsTracker$h5.UL("", lookupKeyB);
        values[lookupIndexC] = MicrometerMetricsTracker$h5.UL("", lookupKeyC);
        strings = values;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
