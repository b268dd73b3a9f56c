/*
 * Worldgen feature that places one pitcher plant facing a random horizontal direction. It succeeds
 * only when the block below is one of the two accepted soils and the origin plus the three blocks
 * above it can be replaced and lie in the origin's chunk. Otherwise it places nothing and returns
 * false.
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

/** Places a pitcher plant on suitable soil when it and the three blocks above stay within the chunk and are free. */
public final class BlueTiberiumPitcherPlantFeature extends Feature<NoneFeatureConfiguration> {
    public BlueTiberiumPitcherPlantFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        // An arithmetic shift by 4 turns a block coordinate into a chunk coordinate. Negative
        // values floor correctly: x = -1 gives chunk -1 and x = 17 gives chunk 1.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;

        BlockState soil = level.getBlockState(origin.below());
        if (!soil.is(GreenTiberiumWastelands.BLUE_IRRADIATED_SOIL)
                && !soil.is(GreenTiberiumWastelands.VEIN_TIBERIUM_SOIL)) return false;
        // The origin itself must be free, such as air or grass, because the plant replaces it.
        if (!inChunk(origin, chunkX, chunkZ) || !level.getBlockState(origin).canBeReplaced()) return false;

        // Three free blocks above leave room for the plant's tall mesh. A single solid block in
        // that range rejects the spot.
        for (int y = 1; y <= 3; y++) {
            BlockPos above = origin.above(y);
            if (!inChunk(above, chunkX, chunkZ) || !level.getBlockState(above).canBeReplaced()) return false;
        }

        Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        // Flag 3 both notifies neighbours and sends the change to clients. Only the origin block
        // is set; the space above is left as it is.
        level.setBlock(origin, GreenTiberiumWastelands.BLUE_TIBERIUM_PITCHER_PLANT.defaultBlockState()
                .setValue(BlueTiberiumPitcherPlantBlock.FACING, facing), 3);
        return true;
    }

    private static boolean inChunk(BlockPos pos, int chunkX, int chunkZ) {
        return pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ;
    }
}
