package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Plants one ichor seaweed on the floor under the water at the origin.
 */
public final class IchorSeaweedFeature extends Feature<NoneFeatureConfiguration> {
    public IchorSeaweedFeature() { super(NoneFeatureConfiguration.CODEC); }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos.MutableBlockPos p = context.origin().mutable();
        // Walks down through water for at most 64 blocks, as the green Tiberium ocean flora does.
        for (int i = 0; i < 64 && level.getFluidState(p).is(FluidTags.WATER); i++) p.move(Direction.DOWN);
        // The first block above the last step. If the origin is not water, nothing was walked, and
        // the water check below fails unless the block above the origin is water.
        BlockPos plantPos = p.above();
        // Needs water where the seaweed goes and a sturdy top face beneath it.
        if (!level.getFluidState(plantPos).is(FluidTags.WATER) || !level.getBlockState(p).isFaceSturdy(level, p, Direction.UP)) return false;
        setBlock(level, plantPos, GreenTiberiumWastelands.ICHOR_SEAWEED.defaultBlockState());
        return true;
    }
}
