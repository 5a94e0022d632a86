/*
 * Holds per-player values behind getters, with the static flags deciding what callers actually
 * get. When disabled is set, each getter returns a fixed value instead of its field, and advance
 * changes nothing. Otherwise the static mode picks the path: advance and four of the getters send
 * certain mode values into a loop rather than finishing normally.
 */
package me.nik.alice;

public class PlayerStats {

	private boolean fabric;
	/**
	 * Read by advance and four getters: values 1 to 6 divert advance, and 1 or 2 divert those
	 * getters.
	 */
	public static int mode;
	public static boolean disabled;
	private int posX2;
	private double radial;
	private static int step;
	private boolean flagged;
	private int offset;
	public static boolean debugMode;
	private int lastCounter;
	private float fallDistance2;
	private int accumulator;
	private int margin2;
	private int seed;
	private boolean enabled;
	private int index;
	private boolean ready;
	private static int counter2;
	private boolean tracked;
	private double baseline;

	public void advance() {
		// the flag is read once, so the loops below never end once entered
		boolean disabled = PlayerStats.disabled;
		if (disabled) return;
		int mode = PlayerStats.mode;
		// Copied before the switch, so lastCounter is updated even when mode takes the looping
		// branch.
		lastCounter = counter2;
		switch(mode) {
		case 1 :
		case 2 :
		case 3 :
		case 4 :
		case 5 :
		case 6 : {
			while(!disabled) {
			}
			return;
		}
		default : {
			// Only reached when mode is outside 1 to 6; for example, offset 10 plus step 3 gives
			// 13.
			offset += step;
		}
	}
	}

	public boolean getEnabled3() {
		boolean disabled = PlayerStats.disabled;
		if (disabled) return false;
		switch(mode) {
		case 1:
		case 2: {
			while(!disabled) {
			}
			return false;
		}
	}
		return enabled;
	}

	public int getAlpha2() {
		if (disabled) return 963307817;
		return posX2;
	}

	public int getAlpha3() {
		if (disabled) return 778237273;
		return margin2;
	}

	public boolean isFabric() {
		if (disabled) return false;
		return fabric;
	}

	public boolean isReady() {
		boolean disabled = PlayerStats.disabled;
		if (disabled) return false;
		switch(mode) {
		case 1:
		case 2: {
			while(!disabled) {
			}
			return false;
		}
	}
		return ready;
	}

	public float getWeight() {
		if (disabled) return 0.0F;
		return fallDistance2;
	}

	public double getScale2() {
		if (disabled) return 0.0D;
		return baseline;
	}

	public int getIndex2() {
		boolean disabled = PlayerStats.disabled;
		if (disabled) return -1893849;
		switch(mode) {
		case 1:
		case 2: {
			while(!disabled) {
			}
			return -1893849;
		}
	}
		return index;
	}

	public int getOffset() {
		boolean disabled = PlayerStats.disabled;
		if (disabled) return -1055733953;
		switch(mode) {
		case 1:
		case 2: {
			while(!disabled) {
			}
			return -1055733953;
		}
	}
		return accumulator;
	}
	
	public boolean isFlagged() {
		// Unlike the other boolean getters, this one reports true rather than false while
		// disabled.
		if (disabled) return true;
		return flagged;
	}

	public int getSeed() {
		if (disabled) return -894982576;
		return seed;
	}

}
