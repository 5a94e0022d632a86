/*
 * A repeating task that, while enabled, sends the shared message to one player on each run and
 * counts the runs. Once the count passes maxCount_$1, or the player is found offline, it runs the
 * stored text as a console command and cancels itself. The counter starts at startCount_$1 and
 * grows by increment_$1 on each run.
 */
package me.nik.alice;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class Client$1 extends BukkitRunnable {

	private static int startCount_$1;
	private static int increment_$1;
	private static int maxCount_$1;

	public static boolean disabled_$1;
	public static int phase_$1;

	static {
		boolean isDisabled = disabled_$1;
		int currentPhase = phase_$1;
		if (!isDisabled) {
			startCount_$1 = 0;
			increment_$1 = 1;
			maxCount_$1 = 30;

			// phases 1 to 5 never leave this loop
			if (currentPhase >= 1 && currentPhase <= 5) {
				while (true) {
				}
			}
		}
	}

	final Client owner;
	final Player player;
	final String message;
	int count;

	Client$1(final Client owner, final Player player, final String message) {
		super();
		int currentPhase = phase_$1;
		this.owner = owner;
		this.player = player;
		this.message = message;

		// phases 1 to 9 never leave this loop
		if (currentPhase >= 1 && currentPhase <= 9) {
			while (true) {
			}
		}

		this.count = startCount_$1;
	}

	public void run() {
		boolean isDisabled = disabled_$1;
		if (isDisabled) {
			return;
		}

		// An offline player gets no message; the command still runs and the task ends at once.
		if (!this.player.isOnline()) {
			ServerHelper.runConsoleCommand(message);
			cancel();
			return;
		}

		this.player.sendMessage(Client.getMessage());
		int previousCount = this.count;
		this.count = previousCount + increment_$1;
		// The check uses the value from before the increment. With a start of 0, a step of 1 and a
		// limit of 30, the command fires on the run where previousCount is 31, after the 32nd
		// message.
		if (previousCount > maxCount_$1) {
			ServerHelper.runConsoleCommand(message);
			cancel();
		}
	}

}
