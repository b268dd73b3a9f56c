// Stand-in for Minecraft's net.minecraft.world.level.block.WallBlock, written from the mod's calls.
package net.minecraft.world.level.block;

/**
 * Unlike Minecraft's WallBlock, this stub declares no wall state properties or shapes.
 */
public class WallBlock extends Block implements SimpleWaterloggedBlock {
    public WallBlock(Properties properties) { super(properties); }
}
