/*
 * Holds this mob's size constants and per-action timing, keyed by action name. Each accessor
 * resolves the key through actionIndex by linear search and returns -1 for an unknown key.
 */
package alroria.mobs.alroria_blue_tiberium_mutated_fish.entity;

public final class GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigProfile {
	public static final float WIDTH = 1.5F;
	public static final float HEIGHT = 1.8F;
	public static final float EYE_HEIGHT = 1.7F;
	public static final String MEDIUM = "submerged";

	/**
	 * Parallel tables by index; lengths are in milliseconds and must stay in step with KEYS.
	 */
	private static final String[] KEYS = new String[]{"primary_attack"};
	private static final long[] LENGTHS = new long[]{1200L};
	private static final long[] STARTS = new long[]{-1L};
	private static final long[] ENDS = new long[]{-1L};

	private GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRigProfile() {
	}

	public static int actionIndex(String key) {
		for(int index = 0; index < KEYS.length; index++) {
			if(KEYS[index].equals(key))
				return index;
		}

		return -1;
	}

	public static long actionDurationMillis(String key) {
		int index = actionIndex(key);
		return index < 0 ? -1L : LENGTHS[index];
	}

	public static long effectStartMillis(String key) {
		int index = actionIndex(key);
		return index < 0 ? -1L : STARTS[index];
	}

	public static long effectEndMillis(String key) {
		int index = actionIndex(key);
		return index < 0 ? -1L : ENDS[index];
	}
}
