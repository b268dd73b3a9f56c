// Stand-in for Minecraft's net.minecraft.world.level.storage.WritableLevelData, written from the mod's calls.
package net.minecraft.world.level.storage;

public interface WritableLevelData extends LevelData {
    void setSpawn(LevelData.RespawnData respawnData);
}
