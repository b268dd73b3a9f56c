// Stand-in for Minecraft's net.minecraft.world.level.block.TintedParticleLeavesBlock, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

/** Vanilla leaves (oak, azalea); their falling-leaf particles are client art and are not made here. */
public class TintedParticleLeavesBlock extends LeavesBlock {
    public TintedParticleLeavesBlock(float leafParticleChance, Properties properties) { super(leafParticleChance, properties); }

    @Override protected void spawnFallingLeavesParticle(Level level, BlockPos pos, RandomSource random) {}
}
