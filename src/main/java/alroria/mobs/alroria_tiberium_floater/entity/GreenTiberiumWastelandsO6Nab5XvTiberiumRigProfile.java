/*
 * Static table of the floater's collision size, eye height and named actions, each with a length
 * and effect start/end times in milliseconds. Lookups search the keys in order and read the
 * parallel arrays at the matching index. An unknown key gives -1 from every method.
 */
package alroria.mobs.alroria_tiberium_floater.entity;

public final class GreenTiberiumWastelandsO6Nab5XvTiberiumRigProfile {
	public static final float WIDTH = 1.800F;
	public static final float HEIGHT = 2.000F;
	public static final float EYE_HEIGHT = 1.450F;
	public static final String MEDIUM = "submerged";

	/**
	 * KEYS, LENGTHS, STARTS and ENDS run in parallel by index and must keep the same length.
	 */
	private static final String[] KEYS = {
		"above_water_hover"
	};
	private static final long[] LENGTHS = {
		1500L
	};
	private static final long[] STARTS = {
		-1L
	};
	private static final long[] ENDS = {
		-1L
	};

	private GreenTiberiumWastelandsO6Nab5XvTiberiumRigProfile() {
	}

	/**
	 * Linear search that returns the first match. A null key throws, because equals is called on
	 * the stored key.
	 */
	public static int actionIndex(String key) {
		for (int i = 0; i < KEYS.length; i++) {
			if (KEYS[i].equals(key)) return i;
		}
		return -1;
	}

	public static long actionDurationMillis(String key) {
		int index = actionIndex(key);
		return index < 0 ? -1L : LENGTHS[index];
	}

	/**
	 * The stored values are also -1, so a -1 result does not by itself tell an unknown key apart
	 * from a known one.
	 */
	public static long effectStartMillis(String key) {
		int index = actionIndex(key);
		return index < 0 ? -1L : STARTS[index];
	}

	public static long effectEndMillis(String key) {
		int index = actionIndex(key);
		return index < 0 ? -1L : ENDS[index];
	}
}
