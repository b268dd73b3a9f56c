// Stand-in for Minecraft's net.minecraft.world.level.block.CactusBlock, written from the mod's calls.
package net.minecraft.world.level.block;

/** Cactus; its growth and survival rules are not simulated here. */
public class CactusBlock extends Block {
    public CactusBlock(Properties properties) { super(properties); }
}
