/*
 * A bush-type plant that can be placed only on one soil block and grows into a sulfuric tiberium
 * tree. Growth happens either through bone meal or, with a 1-in-7 chance, on a random tick. Both
 * the growth itself and the check for free space are delegated to SulfuricTiberiumTreeFeature.
 * This block only decides when to call it.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class TiberiumFungusBlock extends BushBlock implements BonemealableBlock {
    /**
     * This is the only block that mayPlaceOn accepts. The one-argument constructor sets it to the
     * sulfuric tiberium infested netherrack.
     */
    private final Block requiredSoil;

    public TiberiumFungusBlock(BlockBehaviour.Properties properties) {
        this(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK, properties);
    }

    public TiberiumFungusBlock(Block requiredSoil, BlockBehaviour.Properties properties) {
        super(properties);
        this.requiredSoil = requiredSoil;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(requiredSoil);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // Bone meal is accepted only where the tree feature reports that a tree can grow.
        return SulfuricTiberiumTreeFeature.canGrowAt(level, pos);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Every accepted bone meal grows the tree, with no chance roll like the one in randomTick.
        return true;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // nextInt(7) == 0 gives about a 14% chance per random tick. Unlike the bone meal path,
        // canGrowAt is not checked here before grow is called.
        if (random.nextInt(7) == 0) {
            SulfuricTiberiumTreeFeature.grow(level, pos, random, false);
        }
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        SulfuricTiberiumTreeFeature.grow(level, pos, random, false);
    }
}
