/*
 * Climbs from the feature origin to the first open, fluid-free spot in the sulfuric biome with
 * netherrack or infested netherrack directly above. From there it hangs a column of two to five
 * crystals downward, stopping early at a block that can't be replaced or at fluid. It returns
 * false only when no ceiling is found in the scan.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** Hangs short columns of Tiberium crystals from netherrack ceilings in the sulfuric Tiberium biome. */
public final class SulfuricTiberiumCeilingFeature extends Feature<NoneFeatureConfiguration> {
    public SulfuricTiberiumCeilingFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;

        BlockPos.MutableBlockPos cursor = origin.mutable();
        boolean foundCeiling = false;
        // Checks the origin and up to 24 blocks above it, stopping early if the cursor leaves the
        // build height.
        for (int scan = 0; scan <= 24; scan++) {
            if (!level.isInsideBuildHeight(cursor)) {
                break;
            }
            if (level.getBiome(cursor).is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_BIOME)
                    && level.getBlockState(cursor).canBeReplaced()
                    && level.getFluidState(cursor).isEmpty()
                    && isSulfuricCeiling(level, cursor.above())) {
                foundCeiling = true;
                break;
            }
            cursor.move(0, 1, 0);
        }
        if (!foundCeiling) {
            return false;
        }

        // nextInt(4) gives 0 to 3, so 2 to 5 crystals; a roll of 2 places 4 unless blocked.
        int length = 2 + context.random().nextInt(4);
        // The first position always passes, because the scan already checked it, so a found
        // ceiling always gets at least one crystal.
        for (int i = 0; i < length; i++) {
            // Stay inside the origin chunk so placement never writes into a neighbouring chunk.
            if (cursor.getX() >> 4 != chunkX || cursor.getZ() >> 4 != chunkZ
                    || !level.getBlockState(cursor).canBeReplaced()
                    || !level.getFluidState(cursor).isEmpty()) {
                break;
            }
            level.setBlock(cursor,
                    GreenTiberiumWastelands.SULFURIC_TIBERIUM_HANGING_CRYSTAL.defaultBlockState(),
                    3);
            // Steps down so each crystal hangs below the previous one.
            cursor.move(0, -1, 0);
        }
        return true;
    }

    private static boolean isSulfuricCeiling(WorldGenLevel level, BlockPos pos) {
        // Either kind of netherrack counts as a ceiling.
        return level.getBlockState(pos).is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK)
                || level.getBlockState(pos).is(Blocks.NETHERRACK);
    }
}
