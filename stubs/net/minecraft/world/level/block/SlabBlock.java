// Stand-in for Minecraft's net.minecraft.world.level.block.SlabBlock, written from the mod's calls.
package net.minecraft.world.level.block;

public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    public SlabBlock(Properties properties) { super(properties); }
}
