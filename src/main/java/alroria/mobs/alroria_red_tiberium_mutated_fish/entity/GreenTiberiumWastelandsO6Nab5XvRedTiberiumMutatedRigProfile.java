/*
 * Fixed rig data: body size, eye height and medium, used by the common initializer, plus
 * per-action tables looked up by key. Each lookup finds the index by linear search and returns -1
 * for an unknown key. The stored starts and ends are also -1, so those two lookups return -1 for
 * every key.
 */
package alroria.mobs.alroria_red_tiberium_mutated_fish.entity;

public final class GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile {
    public static final float WIDTH = 1.65F;
    public static final float HEIGHT = 1.85F;
    public static final float EYE_HEIGHT = 1.43F;
    public static final String MEDIUM = "submerged";

    private static final String[] KEYS = {"primary_attack"};
    private static final long[] LENGTHS = {1000L};
    private static final long[] STARTS = {-1L};
    private static final long[] ENDS = {-1L};

    private GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile() {
    }

    public static int actionIndex(String actionKey) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(actionKey)) return i;
        }
        return -1;
    }

    public static long actionDurationMillis(String actionKey) {
        int index = actionIndex(actionKey);
        return index < 0 ? -1L : LENGTHS[index];
    }

    public static long effectStartMillis(String actionKey) {
        int index = actionIndex(actionKey);
        return index < 0 ? -1L : STARTS[index];
    }

    public static long effectEndMillis(String actionKey) {
        int index = actionIndex(actionKey);
        return index < 0 ? -1L : ENDS[index];
    }
}
