/*
 * Pairs an entity with a distance fixed at construction; the getters return null and 0.0 while
 * halted is set.
 */
package me.nik.alice;

import org.bukkit.entity.Entity;

public class TargetDistance {
	public static int baseFlag;
	public static boolean halted;
	private final Entity target;
	private final double distance;

	public TargetDistance(final Entity target, final double distance) {
		this.target = target;
		this.distance = distance;
	}

	public Entity getTarget() {
		if (halted) {
			return null;
		}
		return this.target;
	}

	public double getDistance() {
		if (halted) {
			return 0.0;
		}
		return this.distance;
	}
}
