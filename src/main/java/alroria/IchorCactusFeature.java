package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Grows one ichor cactus, one to three blocks tall, on ichor sand.
 */
public final class IchorCactusFeature extends Feature<NoneFeatureConfiguration> {
    public IchorCactusFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        if (!level.getBlockState(origin.below()).is(GreenTiberiumWastelands.ICHOR_SAND)
                || !level.getBlockState(origin).isAir()) {
            return false;
        }
        // 1 to 3 blocks, each equally likely, since nextInt(3) gives 0, 1 or 2.
        int height = 1 + context.random().nextInt(3);
        // The column stops early at the first block that is not air.
        for (int y = 0; y < height && level.getBlockState(origin.above(y)).isAir(); y++) {
            level.setBlock(origin.above(y), GreenTiberiumWastelands.ICHOR_CACTUS.defaultBlockState(), 2);
        }
        // At least one block was placed, since the origin was checked to be air.
        return true;
    }
}
