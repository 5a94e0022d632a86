/*
 * Repeating scheduler task that counts its runs and, once past the limit, zeroes its count, resets
 * the owning tracker and cancels itself.
 */
package me.nik.alice;

import org.bukkit.scheduler.BukkitRunnable;

class Countdown extends BukkitRunnable {
	private static final int step = 1;
	private static final int limit = 300;
	private static final int finalTicks = 0;
	private static final int startTicks = 0;

	int ticks = startTicks;
	final Tracker owner;

	@Override
	public void run() {
		final int previous = this.ticks;
		this.ticks = previous + step;
		// Tests the pre-increment value, so starting from zero this fires on the 302nd run, when
		// previous is 301.
		if (previous > limit) {
			this.ticks = finalTicks;
			this.owner.reset();
			this.cancel();
		}
	}

	Countdown(final Tracker owner) {
		this.owner = owner;
	}
}
