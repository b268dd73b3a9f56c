/*
 * Places one plant at the origin only when the block below is ichor soil or ichor dirt and the
 * origin itself is air; otherwise it returns false and writes nothing.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Places one ichor fern, bush or blossom on ichor soil or dirt.
 */
public final class IchorForestFloraFeature extends Feature<NoneFeatureConfiguration> {
    public IchorForestFloraFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        BlockState soil = level.getBlockState(origin.below());
        if (!(soil.is(GreenTiberiumWastelands.ICHOR_SOIL) || soil.is(GreenTiberiumWastelands.ICHOR_DIRT))
                || !level.getBlockState(origin).isAir()) {
            return false;
        }
        // The three plants are equally likely.
        Block plant = switch (context.random().nextInt(3)) {
            // nextInt(3) yields 0, 1 or 2, so a roll of 2 falls through to the default branch and
            // gives the blossom.
            case 0 -> GreenTiberiumWastelands.ICHOR_FERN;
            case 1 -> GreenTiberiumWastelands.ICHOR_BUSH;
            default -> GreenTiberiumWastelands.ICHOR_BLOSSOM;
        };
        // The soil check above is what keeps the plant on ground it accepts, because this Feature
        // helper writes the state without asking the plant whether it can survive there.
        setBlock(level, origin, plant.defaultBlockState());
        return true;
    }
}
