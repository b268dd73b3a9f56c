// Stand-in for Minecraft's net.minecraft.world.level.storage.ServerLevelData, written from the mod's calls.
package net.minecraft.world.level.storage;

public interface ServerLevelData extends WritableLevelData {
    void setGameTime(long gameTime);
    void setDayTime(long dayTime);
}
