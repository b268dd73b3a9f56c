// Stand-in for Minecraft's net.minecraft.world.level.storage.PrimaryLevelData, written from the mod's calls: the server's one world data (spawn, time, difficulty), shared by its levels.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

public class PrimaryLevelData implements ServerLevelData {
    private LevelData.RespawnData respawnData = LevelData.RespawnData.DEFAULT;
    private long gameTime;
    private long dayTime;
    private Difficulty difficulty;

    public PrimaryLevelData(Difficulty difficulty) { this.difficulty = difficulty; }

    @Override public LevelData.RespawnData getRespawnData() { return respawnData; }
    @Override public void setSpawn(LevelData.RespawnData respawnData) { this.respawnData = respawnData; }
    @Override public long getGameTime() { return gameTime; }
    @Override public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    @Override public long getDayTime() { return dayTime; }
    @Override public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    @Override public Difficulty getDifficulty() { return difficulty; }
}
