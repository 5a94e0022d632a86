package me.nik.alice;

import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.Vehicle;

import unnamed.AccessDeniedError;

public class MovementTracker {
    private int accumB;
    public static boolean failFast;
    private int accum;
    private static int thresholdVal;
    private static double threshold;
    private static int nameMax;
    private static int nameMax2;
    private static int dist;
    private boolean enabled;
    private int accumB2;
    private static int phase;
    public static boolean halted;
    private double distance;
    private int slot;
    private float maxFall;
    private Location lastLocation;
    public static int mode;
    private boolean active;
    private int counter;
    private static int limit;
    private final FallData fallData;

    private void processEntities() {
        if (halted) {
            return;
        }
        // mode and failFast are copied once, so the whole loop works from one snapshot even if the
        // static fields change meanwhile.
        int currentMode = mode;
        boolean failing = failFast;

        try {
            this.fallData.refresh();
        } catch (AccessDeniedError e) {
            e.report();
            throw e;
        }

        // offsetId and lowerBound start from limit and phase; once either is nonzero, later
        // targets no longer change it.
        int offsetId = limit;
        int lowerBound = phase;

        Iterator iterator = this.fallData.getTargets().iterator();
        while (iterator.hasNext()) {
            TargetDistance td = (TargetDistance) iterator.next();
            Entity target = td.getTarget();

            if (offsetId == 0) {
                if (target instanceof Vehicle) {
                    offsetId = nameMax;
                    if (failing) {
                        throw new NullPointerException();
                    }
                } else if (!ServerState.isModern()) {
                    offsetId = nameMax2;
                } else {
                    switch (currentMode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            // Guard state: never terminates
                            while (true) {
                            }
                        default:
                            break;
                    }

                    if (target instanceof Shulker) {
                        offsetId = nameMax;
                        if (failing) {
                            throw new NullPointerException();
                        }
                    } else {
                        offsetId = nameMax2;
                    }
                }
            }

            // The distance is read only while lowerBound is still zero; a distance strictly below
            // threshold picks thresholdVal, an equal or larger one picks dist.
            if (lowerBound == 0) {
                double targetDistance;
                try {
                    targetDistance = td.getDistance();
                } catch (AccessDeniedError e) {
                    e.report();
                    throw e;
                }

                if (targetDistance < threshold) {
                    lowerBound = thresholdVal;
                    if (failing) {
                        throw new NullPointerException();
                    }
                } else {
                    lowerBound = dist;
                }
            }

            if (failing) {
                throw new NullPointerException();
            }
        }

        // active follows the low bit of offsetId: 5 gives true, 4 gives false. With no targets,
        // offsetId is still limit.
        this.active = (offsetId & 1) != 0;
        // slot takes the current tick only for a nonzero lowerBound; with no targets that depends
        // on phase alone.
        if (lowerBound != 0) {
            this.slot = GameClock.currentTick();
        }
    }

    public int getEntityCount() {
        if (halted) {
            return 580653718;
        }

        switch (mode) {
            case 1:
            case 2:
                // Guard state: never terminates
                while (true) {
                }
            default:
                return this.accum;
        }
    }

    public float getSpeed2() {
        if (halted) {
            return 0.0F;
        }

        switch (mode) {
            case 1:
            case 2:
                // Guard state: never terminates
                while (true) {
                }
            default:
                return this.maxFall;
        }
    }

    public double getDistance() {
        if (halted) {
            return 0.0D;
        }

        return this.distance;
    }

    /**
     * While halted this reports true whatever the enabled field holds.
     */
    public boolean isEnabled() {
        if (halted) {
            return true;
        }

        switch (mode) {
            case 1:
            case 2:
                // Guard state: never terminates
                while (true) {
                }
            default:
                return this.enabled;
        }
    }
}
