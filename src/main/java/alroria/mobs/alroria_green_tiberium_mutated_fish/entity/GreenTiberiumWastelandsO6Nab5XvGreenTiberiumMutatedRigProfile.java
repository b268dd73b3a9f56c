/*
 * Static table of the attack clip's length and effect window, looked up by key, plus the entity's
 * size and medium as constants matching the registration values. Unknown keys give -1 from every
 * lookup, and the effect start and end entries are themselves -1.
 */
package alroria.mobs.alroria_green_tiberium_mutated_fish.entity;

public final class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigProfile {
	public static final float WIDTH = 1.45f;
	public static final float HEIGHT = 1.75f;
	public static final float EYE_HEIGHT = 1.55f;
	public static final String MEDIUM = "submerged";
	private static final String[] KEYS = {"primary_attack"};
	private static final long[] LENGTHS = {1100L};
	private static final long[] STARTS = {-1L};
	private static final long[] ENDS = {-1L};

	private GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigProfile() {
	}

	/**
	 * Linear search; returns -1 when the key is absent.
	 */
	public static int actionIndex(String key) {
		for (int i = 0; i < KEYS.length; i++) {
			if (KEYS[i].equals(key)) {
				return i;
			}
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
