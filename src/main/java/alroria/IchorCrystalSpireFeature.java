package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Builds an ichor crystal spire under water: a 3x3 foot three layers high, then a single column,
 * 8 to 12 blocks in all; every write is clipped to the origin's chunk.
 */
public final class IchorCrystalSpireFeature extends Feature<NoneFeatureConfiguration> {
    public IchorCrystalSpireFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos base = context.origin();
        // Like the Tiberium ocean spires, it needs water above the origin.
        if (!level.getFluidState(base.above()).is(FluidTags.WATER)) {
            return false;
        }

        int chunkX = base.getX() >> 4;
        int chunkZ = base.getZ() >> 4;
        // 8 to 12 blocks tall, counting the origin's own layer.
        int height = 8 + context.random().nextInt(5);
        for (int y = 0; y < height; y++) {
            // Layers 0 to 2 are 3x3 and the rest one block, so height 8 writes 27 + 5 = 32 blocks
            // when nothing is cut off.
            int radius = y < 3 ? 1 : 0;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = base.offset(x, y, z);
                    // Writes outside the generating chunk are dropped, so a spire near an edge
                    // comes out cut off.
                    if (pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ) {
                        // Whatever is at the spot, water included, is overwritten.
                        level.setBlock(pos, GreenTiberiumWastelands.ICHOR_CRYSTAL_BLOCK.defaultBlockState(), 2);
                    }
                }
            }
        }
        // Always true: the centre column lies in the origin's chunk, so something is always
        // placed.
        return true;
    }
}
