/*
 * Measures wall-clock milliseconds since construction, except that while the static frozen flag is
 * set, elapsedMillis returns a fixed value.
 */
package me.nik.alice;

public class ElapsedTimer {
	
	private final long startMillis = System.currentTimeMillis();



	public long elapsedMillis() {
		if(frozen) return -4961155130692116392L;
		return System.currentTimeMillis() - startMillis;
	}
	
	{
		init();
	}

	public static void init() {

	}
	public static int phase;
	public static boolean frozen;
}
