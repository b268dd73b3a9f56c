package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Leaves a broken plate of Scrin hull, ichor-infused iron like the crash site's hull, sunk into the
 * ichor ground at the origin; every write is clipped to the origin's chunk.
 */
public final class IchorCrashRemainsFeature extends Feature<NoneFeatureConfiguration> {
    public IchorCrashRemainsFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        if (!isIchorGround(level.getBlockState(origin.below())) || !level.getBlockState(origin).isAir()) {
            return false;
        }

        RandomSource random = context.random();
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        BlockState hull = GreenTiberiumWastelands.ICHOR_INFUSED_IRON.defaultBlockState();
        // The plate is an ellipse 9 blocks long and 5 wide, lying along x or z.
        boolean alongX = random.nextBoolean();
        boolean placed = false;
        for (int a = -4; a <= 4; a++) {
            for (int b = -2; b <= 2; b++) {
                // Half-lengths 4 and 2, and at most 1.0 is inside: a = 4, b = 0 gives 1.0 and
                // stays; a = 4, b = 1 gives 1.25 and is left out.
                double ellipse = a * a / 16.0 + b * b / 4.0;
                // About one cell in four is missing, so the plate reads as wreckage.
                if (ellipse > 1.0 || random.nextInt(4) == 0) {
                    continue;
                }
                // alongX picks which axis the long side takes; y - 1 puts the plate in the ground
                // layer under the origin.
                BlockPos pos = origin.offset(alongX ? a : b, -1, alongX ? b : a);
                // Cells past a chunk border are dropped, so a plate near an edge comes out cut
                // off.
                if (pos.getX() >> 4 != chunkX || pos.getZ() >> 4 != chunkZ) {
                    continue;
                }
                // The plate replaces only ichor ground, and its rim rises one block into the air.
                if (!isIchorGround(level.getBlockState(pos))) {
                    continue;
                }
                level.setBlock(pos, hull, 2);
                placed = true;
                // The rim is where ellipse exceeds 0.5: a = 3, b = 0 gives 0.5625 and rises; a =
                // 2, b = 1 gives exactly 0.5 and stays flat.
                if (ellipse > 0.5 && level.getBlockState(pos.above()).isAir()) {
                    level.setBlock(pos.above(), hull, 2);
                }
            }
        }
        // False only when no cell in the chunk replaced ichor ground.
        return placed;
    }

    private static boolean isIchorGround(BlockState state) {
        return state.is(GreenTiberiumWastelands.ICHOR_SOIL) || state.is(GreenTiberiumWastelands.ICHOR_DIRT)
                || state.is(GreenTiberiumWastelands.ICHOR_SAND) || state.is(GreenTiberiumWastelands.ICHOR_SANDSTONE);
    }
}
