package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class LocationTracker {

	private final List<Location> locations;

	/**
	 * Starts at initialIndex on each reset and grows by step for each distinct location that
	 * trackLocation records.
	 */
	private int count;

	/**
	 * Stays zero until the first reset, and checkTimeout treats a zero start as expired.
	 */
	private long startTime;

	public static boolean disabled;
	public static int mode;

	public LocationTracker() {
		locations = new ArrayList<>();
	}

	private static long elapsedDivisor = 1000L;
	private static long timeDivisor = 1000L;
	private static int step = 1;
	private static int initialIndex = 0;

	public void reset() {
		if (disabled) return;

		locations.clear();
		count = initialIndex;
		startTime = System.currentTimeMillis();
	}

	public void checkTimeout() {
		if (disabled) return;

		long currentTime = System.currentTimeMillis();
		// Remaining lifetime in seconds: start time plus the configured timeout, minus the current time
		long lifeTimeRemaining = startTime / timeDivisor + Config.LOCATION_TIMEOUT.getLong() - currentTime / elapsedDivisor;
		System.out.println(lifeTimeRemaining);

		// Example: startTime 10000 ms, a timeout of 5 and the current time 12000 ms give 10 + 5 -
		// 12 = 3 seconds left, so the state is kept.
		if (lifeTimeRemaining > 0 && startTime != 0) {
			return;
		}

		reset();
	}

	public void addLocation(Location location) {
		if (disabled) return;

		locations.add(location);
	}

	public int getCount() {
		if (disabled) return -941494518;
		return count;
	}

	public void trackLocation(Location location) {
		if (disabled) return;

		// Expiry runs first, so a timed-out tracker is cleared before the duplicate test and
		// counting starts again.
		checkTimeout();
		// Equal locations are counted once.
		if (locations.contains(location)) {
			return;
		}

		locations.add(location);
		count += step;
	}

}
