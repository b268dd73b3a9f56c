package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Places one empty buzzer nest on ichor soil or dirt.
 */
public final class BuzzerNestFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * No configuration is read; soil, size and block are fixed here.
     */
    public BuzzerNestFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        BlockState soil = level.getBlockState(origin.below());
        // Both halves need air: a half whose partner is gone turns into air.
        if (!(soil.is(GreenTiberiumWastelands.ICHOR_SOIL) || soil.is(GreenTiberiumWastelands.ICHOR_DIRT))
                || !level.getBlockState(origin).isAir() || !level.getBlockState(origin.above()).isAir()) {
            return false;
        }
        // The default state is the lower half with no ichor; the random facing only turns the model.
        Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(context.random());
        // Both halves take their facing from this one state, so they always turn together.
        BlockState lower = GreenTiberiumWastelands.BUZZER_NEST.defaultBlockState().setValue(BuzzerNestBlock.FACING, facing);
        // The lower half goes first, so the upper half finds its partner in place.
        level.setBlock(origin, lower, 2);
        // Flag 2 sends both writes to clients without block updates.
        level.setBlock(origin.above(), lower.setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER), 2);
        return true;
    }
}
