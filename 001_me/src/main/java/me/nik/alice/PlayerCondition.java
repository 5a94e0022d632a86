/*
 * Base for named player conditions: the constructor stores a name, subclasses supply three yes/no
 * tests on a Player, and getName returns that name unless the shared disabled switch is on.
 */
package me.nik.alice;

import org.bukkit.entity.Player;

import unnamed.AccessDeniedError;

public abstract class PlayerCondition {
	public static int stateCode = 0;
	public static boolean disabled = false;
	private final String name;

	public abstract boolean isEligible(Player player);

	public String getName() {
		// While the static disabled flag is set, every instance reports a null name; an
		// AccessDeniedError is recorded and then rethrown unchanged.
		boolean bl = disabled;
		try {
			if (bl) {
				return null;
			}
			return this.name;
		} catch (AccessDeniedError accessDeniedError) {
			accessDeniedError.record();
			throw accessDeniedError;
		}
	}

	public abstract boolean matches(Player player);

	public PlayerCondition(String string) {
		// A zero stateCode skips the switch, and negative codes or codes above 5 hit the default
		// case, so any code outside 1 to 5 simply stores the name.
		int n = stateCode;
		if (n != 0) {
			int n2;
			switch (n) {
			case 0:
				n2 = 0;
				break;
			case 1:
			case 2:
				n2 = 1;
				break;
			case 3:
			case 4:
			case 5:
				n2 = 2;
				break;
			default:
				this.name = string;
				return;
			}
			// State codes 1 to 5 never leave this loop
			while (true) {
				switch (n2) {
				case 0:
					n2 = 2;
					break;
				case 1:
					n2 = 0;
					break;
				default:
					n2 = 1;
					break;
				}
			}
		}
		this.name = string;
	}

	public abstract boolean canApply(Player player);
}
