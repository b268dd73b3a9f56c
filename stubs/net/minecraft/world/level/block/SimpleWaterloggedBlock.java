// Stand-in for Minecraft's net.minecraft.world.level.block.SimpleWaterloggedBlock, written from the mod's calls.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
