/*
 * Grows a small crystal tree during world generation, only on ender tiberium end stone with air at
 * the origin; otherwise it places nothing and returns false. It builds a trunk of 4 to 7 crystals,
 * then a few diagonal branches with optional lanterns at their tips and above the trunk. Every
 * block goes only into air and only inside the origin's chunk.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class EnderTiberiumChorusTreeFeature extends Feature<NoneFeatureConfiguration> {
    public EnderTiberiumChorusTreeFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        BlockPos below = origin.below();
        if (!level.getBlockState(below).is(GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE)
                || !level.getBlockState(origin).isAir()) {
            return false;
        }

        RandomSource random = context.random();
        // Chunk coordinates of the origin, via shifting by 4 (16 blocks per chunk), are used to
        // reject any block outside that chunk.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        int trunkHeight = 4 + random.nextInt(4);
        // After the loop, top holds the highest trunk block, origin.above(trunkHeight - 1).
        BlockPos top = origin;

        for (int y = 0; y < trunkHeight; y++) {
            top = origin.above(y);
            placeCrystal(level, top, chunkX, chunkZ);
        }

        for (int branch = 0; branch < 2 + random.nextInt(2); branch++) {
            int dx = random.nextBoolean() ? 1 : -1;
            int dz = random.nextBoolean() ? 1 : -1;
            // Fork height ranges from 2 to trunkHeight above the origin, e.g. trunkHeight 4 gives
            // 2 + nextInt(3), so 2..4.
            BlockPos fork = origin.above(2 + random.nextInt(Math.max(1, trunkHeight - 1)));
            // The branch tip sits one block diagonally from the trunk at fork height.
            BlockPos tip = fork.offset(dx, 0, dz);
            placeCrystal(level, tip, chunkX, chunkZ);
            placeCrystal(level, tip.above(), chunkX, chunkZ);
            if (random.nextBoolean()) {
                placeCrystal(level, tip.above(2), chunkX, chunkZ);
            }
            if (random.nextInt(3) == 0) {
                // The lantern only lands if tip.above(2) is still air, so it appears only when the
                // optional third crystal was skipped.
                placeLantern(level, tip.above(2), chunkX, chunkZ);
            }
        }
        if (random.nextInt(3) == 0) {
            placeLantern(level, top.above(), chunkX, chunkZ);
        }
        return true;
    }

    /**
     * Skips positions outside the origin chunk or not air; flag 2 sends the change to clients
     * without neighbour updates.
     */
    private static void placeCrystal(WorldGenLevel level, BlockPos pos, int chunkX, int chunkZ) {
        if (pos.getX() >> 4 != chunkX || pos.getZ() >> 4 != chunkZ
                || !level.getBlockState(pos).isAir()) {
            return;
        }
        level.setBlock(pos, GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_BLOCK.defaultBlockState(), 2);
    }

    private static void placeLantern(WorldGenLevel level, BlockPos pos, int chunkX, int chunkZ) {
        if (pos.getX() >> 4 != chunkX || pos.getZ() >> 4 != chunkZ
                || !level.getBlockState(pos).isAir()) {
            return;
        }
        level.setBlock(pos, GreenTiberiumWastelands.ENDER_TIBERIUM_TREE_LANTERN.defaultBlockState(), 2);
    }
}
