// Stand-in for Minecraft's net.minecraft.world.level.LevelTimeAccess, written from the mod's calls.
package net.minecraft.world.level;

public interface LevelTimeAccess extends LevelReader {
    long dayTime();
}
