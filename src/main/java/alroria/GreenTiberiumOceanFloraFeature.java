/*
 * Places one underwater plant. Starting at the origin, it sinks through water to the first block
 * that holds no water. It then puts either seaweed or kelp in the water block just above that
 * block. Nothing is placed if that spot is not water or the floor lacks a sturdy top face.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class GreenTiberiumOceanFloraFeature extends Feature<NoneFeatureConfiguration> {
    public GreenTiberiumOceanFloraFeature() { super(NoneFeatureConfiguration.CODEC); }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos.MutableBlockPos p = context.origin().mutable();
        // The descent stops after 64 steps. If the origin is not water, the loop never moves and
        // the plant spot is simply the block above the origin.
        for (int i = 0; i < 64 && level.getFluidState(p).is(FluidTags.WATER); i++) p.move(Direction.DOWN);
        BlockPos plantPos = p.above();
        // Both the plant spot and the floor are checked after the loop, so a descent cut short by
        // the step cap is still rejected unless its end point passes both tests.
        if (!level.getFluidState(plantPos).is(FluidTags.WATER) || !level.getBlockState(p).isFaceSturdy(level, p, Direction.UP)) return false;
        // Even odds between the two plant blocks.
        Block plant = context.random().nextBoolean() ? GreenTiberiumWastelands.GREEN_TIBERIUM_SEAWEED : GreenTiberiumWastelands.MUTATED_GREEN_TIBERIUM_KELP;
        setBlock(level, plantPos, plant.defaultBlockState());
        return true;
    }
}
