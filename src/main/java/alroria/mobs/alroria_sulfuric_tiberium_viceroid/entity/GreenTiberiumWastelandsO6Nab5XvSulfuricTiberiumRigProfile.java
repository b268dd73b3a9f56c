/*
 * Holds the viceroid's hitbox size, eye height and movement medium, plus a name-keyed table of
 * each action's length and effect window in milliseconds. Every lookup maps the clip name to its
 * index in the parallel arrays and returns -1 for an unknown name.
 */
package alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity;

public final class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile {
    public static final float WIDTH = 2.000F;
    public static final float HEIGHT = 0.93725F;
    public static final float EYE_HEIGHT = 0.6500F;
    public static final String MEDIUM = "grounded";
    private static final String[] KEYS = { "primary_attack" };
    private static final long[] LENGTHS = { 1200 };
    /**
     * The one action stores -1 for both its effect start and end, the same value an unknown name
     * returns.
     */
    private static final long[] STARTS = { -1 };
    private static final long[] ENDS = { -1 };

    private GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile() {
    }

    public static int actionIndex(String actionClipName) {
        for (int actionIndex = 0; actionIndex < KEYS.length; actionIndex++) {
            if (KEYS[actionIndex].equals(actionClipName))
                return actionIndex;
        }

        return -1;
    }

    public static long actionDurationMillis(String actionClipName) {
        int actionIndex = actionIndex(actionClipName);
        return actionIndex < 0 ? -1 : LENGTHS[actionIndex];
    }

    public static long effectStartMillis(String actionClipName) {
        int actionIndex = actionIndex(actionClipName);
        return actionIndex < 0 ? -1 : STARTS[actionIndex];
    }

    public static long effectEndMillis(String actionClipName) {
        int actionIndex = actionIndex(actionClipName);
        return actionIndex < 0 ? -1 : ENDS[actionIndex];
    }
}
