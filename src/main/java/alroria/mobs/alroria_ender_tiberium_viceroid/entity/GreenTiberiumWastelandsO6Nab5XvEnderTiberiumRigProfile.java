/*
 * Static table mapping action keys to a duration and an effect window in milliseconds, with keys
 * and lengths matching the rig entity's own arrays. Every query finds the key's index by linear
 * search and returns -1 for an unknown key.
 */
package alroria.mobs.alroria_ender_tiberium_viceroid.entity;

public final class GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigProfile {
    public static final float WIDTH = 2.3f;
    public static final float HEIGHT = 0.95f;
    public static final float EYE_HEIGHT = 0.34f;
    public static final String MEDIUM = "grounded";
    /**
     * The value at index i of LENGTHS, STARTS and ENDS belongs to KEYS[i], so all four arrays must
     * stay the same length.
     */
    private static final String[] KEYS = {
            "primary_attack"
    };
    private static final long[] LENGTHS = { 1100L };
    private static final long[] STARTS = { -1L };
    private static final long[] ENDS = { -1L };

    private GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigProfile() {
    }

    public static int actionIndex(String key) {
        for (int index = 0; index < KEYS.length; index++) {
            if (KEYS[index].equals(key)) {
                return index;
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
