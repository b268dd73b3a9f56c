package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Small sulfuric ore clusters in netherrack: up to nine samples within ±2 of the origin, kept
 * inside the origin's chunk. Vanilla nether ores and ancient debris hit by a sample become their
 * sulfuric variants.
 */
public final class SulfuricNetherOreFeature extends Feature<NoneFeatureConfiguration> {
    public SulfuricNetherOreFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        // Rejects origins at the bottom or top edge of the world.
        if (origin.getY() <= level.getMinY() || origin.getY() >= level.getMaxY() - 1) return false;

        RandomSource random = context.random();
        // One roll picks gold or quartz for the netherrack of the whole cluster.
        Block ore = random.nextBoolean()
                ? GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_GOLD_ORE
                : GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // The chunk's lowest X. For x = -3, -3 >> 4 = -1 and -1 << 4 = -16, so the chunk spans -16
        // to -1.
        int minX = (origin.getX() >> 4) << 4;
        int minZ = (origin.getZ() >> 4) << 4;
        boolean placed = false;

        for (int sample = 0; sample < 9; sample++) {
            // Offsets of -2 to 2 give 125 possible spots. Samples can repeat.
            int x = origin.getX() + random.nextInt(5) - 2;
            int y = origin.getY() + random.nextInt(5) - 2;
            int z = origin.getZ() + random.nextInt(5) - 2;
            // Samples outside the chunk are moved to its edge rather than dropped, so edge blocks
            // can be hit more often. Y is kept within minY + 1 and maxY - 1.
            pos.set(Math.max(minX, Math.min(minX + 15, x)), Math.max(level.getMinY() + 1, Math.min(level.getMaxY() - 1, y)), Math.max(minZ, Math.min(minZ + 15, z)));
            Block replacement = replacement(level.getBlockState(pos), ore);
            // Air, fluids and every other block stay as they are.
            if (replacement == null) continue;
            // Flag 2 sends the change to clients without neighbour updates.
            level.setBlock(pos, replacement.defaultBlockState(), 2);
            placed = true;
        }

        // False when no sample landed on netherrack or a vanilla nether ore.
        return placed;
    }

    /**
     * Null for any block not listed below.
     */
    private static Block replacement(BlockState state, Block ore) {
        // Infested netherrack takes the cluster's rolled ore, like plain netherrack.
        if (state.is(Blocks.NETHERRACK) || state.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK)) return ore;
        if (state.is(Blocks.NETHER_GOLD_ORE)) return GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_GOLD_ORE;
        if (state.is(Blocks.NETHER_QUARTZ_ORE)) return GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE;
        if (state.is(Blocks.ANCIENT_DEBRIS)) return GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_ANCIENT_DEBRIS;
        return null;
    }
}
