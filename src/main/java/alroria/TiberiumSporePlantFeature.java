/*
 * Places one spore plant at the origin during world generation. The block below must be green
 * irradiated soil or vein soil, and the origin plus the six blocks above it must be replaceable.
 * The plant gets a random horizontal facing, which the renderer uses for rotation. The soil and
 * clearance rules match the sapling growth check in TiberiumSporeSaplingBlock.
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

public final class TiberiumSporePlantFeature extends Feature<NoneFeatureConfiguration> {
    public TiberiumSporePlantFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        // Chunk of the origin, used to keep every checked position inside the chunk being
        // generated.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        BlockState soil = level.getBlockState(origin.below());
        if (!soil.is(GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL)
            && !soil.is(GreenTiberiumWastelands.VEIN_TIBERIUM_SOIL)) {
            return false;
        }
        // The origin must itself be replaceable, for example air or grass, before the plant can
        // take its place.
        if (!inChunk(origin, chunkX, chunkZ) || !level.getBlockState(origin).canBeReplaced()) {
            return false;
        }
        // The plant needs six free blocks above it inside the same chunk
        for (int i = 1; i <= 6; i++) {
            BlockPos pos = origin.above(i);
            if (!inChunk(pos, chunkX, chunkZ) || !level.getBlockState(pos).canBeReplaced()) {
                return false;
            }
        }
        // Stored in FACING so that the renderer can turn the mesh to match.
        Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        level.setBlock(origin, GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT.defaultBlockState()
            .setValue(TiberiumSporePlantBlock.FACING, facing), 3);
        return true;
    }

    /**
     * Compares the chunk coordinates of pos with the given chunk, using floor division by 16.
     */
    private static boolean inChunk(BlockPos pos, int chunkX, int chunkZ) {
        return pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ;
    }
}
