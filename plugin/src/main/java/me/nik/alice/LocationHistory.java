package me.nik.alice;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.Location;

/**
 * The recent locations of the entity a player keeps hitting, each stamped with the time it was
 * recorded, so a reach check can look at where the target was one latency ago.
 */
public class LocationHistory {
    private static final int CAPACITY = 40;
    private static final int READY_SIZE = 5;
    // One tick of slack on each side of the wanted age
    private static final long MARGIN = 50L;

    private final LinkedList<LocationSnapshot> entries = new LinkedList<>();

    public void add(Location location) {
        entries.addLast(new LocationSnapshot(location));
        if (entries.size() > CAPACITY) {
            entries.removeFirst();
        }
    }

    public void clear() {
        entries.clear();
    }

    public boolean isReady() {
        return entries.size() >= READY_SIZE;
    }

    /**
     * The locations recorded about {@code age} ms ago, newest first and at most {@code size} of
     * them; the oldest one when none is that old.
     */
    public List<Location> getPositions(long age, int size) {
        long now = System.currentTimeMillis();
        List<Location> found = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0 && found.size() < size; i--) {
            long entryAge = now - entries.get(i).getTimeStamp();
            if (entryAge >= age - MARGIN && entryAge <= age + MARGIN) {
                found.add(entries.get(i).toLocation());
            }
        }
        if (found.isEmpty() && !entries.isEmpty()) {
            found.add(entries.getFirst().toLocation());
        }
        return found;
    }
}
