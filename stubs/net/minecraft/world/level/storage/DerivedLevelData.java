// Stand-in for Minecraft's net.minecraft.world.level.storage.DerivedLevelData, written from the mod's calls: a non-overworld level's view of the server's world data (reads pass through; writes are ignored, as in vanilla).
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

public class DerivedLevelData implements ServerLevelData {
    private final ServerLevelData wrapped;

    public DerivedLevelData(ServerLevelData wrapped) { this.wrapped = wrapped; }

    @Override public LevelData.RespawnData getRespawnData() { return wrapped.getRespawnData(); }
    @Override public void setSpawn(LevelData.RespawnData respawnData) {}
    @Override public long getGameTime() { return wrapped.getGameTime(); }
    @Override public void setGameTime(long gameTime) {}
    @Override public long getDayTime() { return wrapped.getDayTime(); }
    @Override public void setDayTime(long dayTime) {}
    @Override public Difficulty getDifficulty() { return wrapped.getDifficulty(); }
}
