// Stand-in for Minecraft's net.minecraft.world.level.block.FenceBlock, written from the mod's calls.
package net.minecraft.world.level.block;

public class FenceBlock extends CrossCollisionBlock {
    public FenceBlock(Properties properties) { super(properties); }
}
