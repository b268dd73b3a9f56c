// Stand-in for Minecraft's net.minecraft.world.level.block.LanternBlock, written from the mod's calls.
package net.minecraft.world.level.block;

public class LanternBlock extends Block implements SimpleWaterloggedBlock {
    public LanternBlock(Properties properties) { super(properties); }
}
