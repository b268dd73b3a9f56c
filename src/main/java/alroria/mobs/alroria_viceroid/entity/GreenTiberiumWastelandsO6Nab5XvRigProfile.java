package alroria.mobs.alroria_viceroid.entity;

/**
 * Static lookup table of the viceroid's dimensions, medium and per-action timing, keyed by action
 * name. Each lookup resolves the key to an index through the parallel arrays, and every lookup
 * returns -1 for an unknown key.
 */
public final class GreenTiberiumWastelandsO6Nab5XvRigProfile {
    public static final float WIDTH = 2.050F;
    public static final float HEIGHT = 0.980F;
    public static final float EYE_HEIGHT = 0.700F;
    public static final String MEDIUM = "grounded";
    private static final String[] KEYS = new String[]{"primary_attack"};
    private static final long[] LENGTHS = new long[]{1500L};
    /**
     * Effect start and end are both -1 for the only action, so an effect lookup for a known key
     * also returns -1.
     */
    private static final long[] STARTS = new long[]{-1L};
    private static final long[] ENDS = new long[]{-1L};

    private GreenTiberiumWastelandsO6Nab5XvRigProfile() {
    }

    public static int actionIndex(String key) {
        for (int i = 0; i < KEYS.length; i++) if (KEYS[i].equals(key)) return i;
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
