/*
 * A world-generation feature that places one pitcher plant, facing a random horizontal direction,
 * on red irradiated soil. It places nothing and returns false unless the soil is below the origin
 * and the origin plus the three blocks above it are replaceable and inside the origin's chunk.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class RedTiberiumPitcherPlantFeature extends Feature<NoneFeatureConfiguration> {
    public RedTiberiumPitcherPlantFeature() { super(NoneFeatureConfiguration.CODEC); }

    @Override public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level(); BlockPos origin = context.origin(); RandomSource random = context.random();
        // Shifting right by 4 gives the chunk coordinate and floors negative values. For example,
        // x = -1 gives -1 and x = 17 gives 1.
        int chunkX = origin.getX() >> 4, chunkZ = origin.getZ() >> 4;
        BlockState ground = level.getBlockState(origin.below());
        if (!ground.is(GreenTiberiumWastelands.RED_IRRADIATED_SOIL) || !inChunk(origin, chunkX, chunkZ) || !level.getBlockState(origin).canBeReplaced()) return false;
        // The three blocks above must also be free, so a four-block column is required even though
        // only the origin receives a block.
        for (int y = 1; y <= 3; y++) { BlockPos pos = origin.above(y); if (!inChunk(pos, chunkX, chunkZ) || !level.getBlockState(pos).canBeReplaced()) return false; }
        Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        // Flag 3 combines block update and client sync, so neighbours and players see the new
        // plant.
        level.setBlock(origin, GreenTiberiumWastelands.RED_TIBERIUM_PITCHER_PLANT.defaultBlockState().setValue(RedTiberiumPitcherPlantBlock.FACING, facing), 3);
        return true;
    }

    private static boolean inChunk(BlockPos pos, int chunkX, int chunkZ) { return pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ; }
}
