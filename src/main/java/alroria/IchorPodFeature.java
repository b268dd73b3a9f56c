package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Plants a small patch of ichor pods at mixed growth stages, some already grown into crystal
 * clusters, on ichor ground around the origin; only inside the origin's chunk.
 */
public final class IchorPodFeature extends Feature<NoneFeatureConfiguration> {
    public IchorPodFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        // Nothing is placed when the origin itself cannot hold a pod.
        if (!canHoldPod(level, origin)) {
            return false;
        }
        placePod(level, origin, random);

        // Chunk of the origin. Extra pods landing outside it are skipped, so the patch writes only
        // into the chunk being decorated.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        // Five more tries within ±2 on the same level; a spot that fails is simply skipped.
        for (int attempt = 0; attempt < 5; attempt++) {
            // Each offset is -2 to 2. A try can land on the origin again, and it then fails
            // because the origin already holds a pod.
            BlockPos pos = origin.offset(random.nextInt(5) - 2, 0, random.nextInt(5) - 2);
            if (pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ && canHoldPod(level, pos)) {
                placePod(level, pos, random);
            }
        }
        return true;
    }

    /**
     * Air at the spot over ichor soil, dirt or sand, the ichor blocks among the pods' growth soils.
     */
    private static boolean canHoldPod(WorldGenLevel level, BlockPos pos) {
        BlockState soil = level.getBlockState(pos.below());
        return level.getBlockState(pos).isAir()
                && (soil.is(GreenTiberiumWastelands.ICHOR_SOIL) || soil.is(GreenTiberiumWastelands.ICHOR_DIRT)
                        || soil.is(GreenTiberiumWastelands.ICHOR_SAND));
    }

    private static void placePod(WorldGenLevel level, BlockPos pos, RandomSource random) {
        // The three pod stages and the cluster are equally likely.
        Block block = switch (random.nextInt(4)) {
            case 0 -> GreenTiberiumWastelands.ICHOR_POD;
            case 1 -> GreenTiberiumWastelands.ICHOR_POD_STAGE_2;
            case 2 -> GreenTiberiumWastelands.ICHOR_POD_STAGE_3;
            default -> GreenTiberiumWastelands.ICHOR_CRYSTAL_CLUSTER;
        };
        // Flag 2 sends the change to clients without neighbour updates.
        level.setBlock(pos, block.defaultBlockState(), 2);
    }
}
