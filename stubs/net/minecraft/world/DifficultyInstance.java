// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance, written from the mod's calls.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    /**
     * Only the base difficulty is kept; Minecraft also derives an effective difficulty from the
     * other arguments.
     */
    public DifficultyInstance(Difficulty base, long gameTime, long chunkInhabitedTime, float moonBrightness) { this.base = base; }

    public Difficulty getDifficulty() { return base; }
}
