// Stand-in for Minecraft's net.minecraft.world.level.block.CrossCollisionBlock, written from the mod's calls.
package net.minecraft.world.level.block;

/** Fences and panes; their connection properties are not modelled here. */
public abstract class CrossCollisionBlock extends Block implements SimpleWaterloggedBlock {
    protected CrossCollisionBlock(Properties properties) { super(properties); }
}
