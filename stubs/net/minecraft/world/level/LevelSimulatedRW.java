// Stand-in for Minecraft's net.minecraft.world.level.LevelSimulatedRW, written from the mod's calls.
package net.minecraft.world.level;

public interface LevelSimulatedRW extends LevelSimulatedReader, LevelWriter {
}
