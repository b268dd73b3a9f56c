/*
 * Scatters up to nine ore blocks of a single kind into ichor stone around a world-generation
 * origin. The ore kind is picked once per call from a 0 to 99 roll and the origin's height band.
 * Nine random offsets within two blocks of the origin are then clamped into the origin's chunk and
 * the level's height range. Only ichor stone at those spots is replaced. The method reports
 * success if at least one block changed.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class IchorOreFeature extends Feature<NoneFeatureConfiguration> {
    public IchorOreFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        // Origins at or below getMinY, or at or above getMaxY minus 1, are refused outright.
        if (origin.getY() <= level.getMinY() || origin.getY() >= level.getMaxY() - 1) return false;

        BlockState ore = chooseOre(context.random().nextInt(100), origin.getY());
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(origin.getX(), origin.getY(), origin.getZ());
        // Clearing the low four bits gives the chunk's first block coordinate; for example, x =
        // -21 gives -32 and x = 37 gives 32. Samples are clamped to that 16-wide column, so the
        // feature writes only inside the origin's chunk.
        int minX = (origin.getX() >> 4) << 4;
        int minZ = (origin.getZ() >> 4) << 4;
        boolean placed = false;

        for (int sample = 0; sample < 9; sample++) {
            int x = origin.getX() + context.random().nextInt(5) - 2;
            int y = origin.getY() + context.random().nextInt(5) - 2;
            int z = origin.getZ() + context.random().nextInt(5) - 2;
            // Offsets range from -2 to 2 on each axis. For example, origin x 33 lies in chunk
            // 32..47, and offset -2 gives 31, which clamps to 32. Clamping can put two samples on
            // the same block, so fewer than nine distinct ores may result.
            pos.set(Math.max(minX, Math.min(minX + 15, x)), Math.max(level.getMinY() + 1, Math.min(level.getMaxY() - 1, y)), Math.max(minZ, Math.min(minZ + 15, z)));
            if (pos.getY() <= level.getMinY() || pos.getY() >= level.getMaxY()) continue;
            if (!level.getBlockState(pos).is(GreenTiberiumWastelands.ICHOR_STONE)) continue;
            // Flag 3 updates neighbours and sends the change to clients.
            level.setBlock(pos, ore, 3);
            placed = true;
        }

        return placed;
    }

    /**
     * Height bands: at y 24 and up, 65% coal and 35% copper. From -8 to 23: iron 38%, copper 30%,
     * coal 20%, gold 12%. Below -8: iron 38%, gold 25%, coal 22%, copper 15%. For example, roll 70
     * at y 0 fails the 38 and 68 tests and gives coal.
     */
    private static BlockState chooseOre(int roll, int y) {
        if (y >= 24) return roll < 65 ? GreenTiberiumWastelands.ICHOR_COAL_ORE.defaultBlockState() : GreenTiberiumWastelands.ICHOR_COPPER_ORE.defaultBlockState();
        if (y >= -8) {
            if (roll < 38) return GreenTiberiumWastelands.ICHOR_IRON_ORE.defaultBlockState();
            if (roll < 68) return GreenTiberiumWastelands.ICHOR_COPPER_ORE.defaultBlockState();
            if (roll < 88) return GreenTiberiumWastelands.ICHOR_COAL_ORE.defaultBlockState();
            return GreenTiberiumWastelands.ICHOR_GOLD_ORE.defaultBlockState();
        }
        if (roll < 38) return GreenTiberiumWastelands.ICHOR_IRON_ORE.defaultBlockState();
        if (roll < 63) return GreenTiberiumWastelands.ICHOR_GOLD_ORE.defaultBlockState();
        if (roll < 85) return GreenTiberiumWastelands.ICHOR_COAL_ORE.defaultBlockState();
        return GreenTiberiumWastelands.ICHOR_COPPER_ORE.defaultBlockState();
    }
}
