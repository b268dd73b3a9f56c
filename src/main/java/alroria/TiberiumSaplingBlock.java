/*
 * Defines a sapling that sits only on one configured soil block and grows into a
 * TiberiumSmallTreeFeature tree, from bone meal or on roughly one random tick in seven. Growth
 * first checks the soil and the column straight above. The feature then runs its own full check
 * and places nothing if any planned block is blocked. The leaves and fungus blocks come from
 * suppliers and are fetched only when a tree is built.
 */
package alroria;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class TiberiumSaplingBlock extends BushBlock implements BonemealableBlock {
    private static final int MIN_TREE_HEIGHT = 7;
    private static final int MAX_TREE_HEIGHT = 9;
    private final Block requiredSoil;
    private final Block log;
    private final Supplier<Block> leaves;
    private final Block lantern;
    private final Block hangingCrystal;
    private final Supplier<Block> fungus;

    public TiberiumSaplingBlock(Block requiredSoil, Block log, Supplier<Block> leaves, Block lantern, Block hangingCrystal, Supplier<Block> fungus, BlockBehaviour.Properties properties) {
        super(properties);
        this.requiredSoil = requiredSoil;
        this.log = log;
        this.leaves = leaves;
        this.lantern = lantern;
        this.hangingCrystal = hangingCrystal;
        this.fungus = fungus;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(requiredSoil);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return canGrowAt(level, pos);
    }

    /**
     * Bone meal always succeeds once isValidBonemealTarget has accepted the spot.
     */
    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        grow(level, pos, random);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.randomTick(state, level, pos, random);
        // nextInt(7) returns 0 with a chance of 1 in 7 per random tick.
        if (random.nextInt(7) == 0) {
            grow(level, pos, random);
        }
    }

    /**
     * Only positions 0 to 10 straight up are checked here. The zig-zag trunk and the branches can
     * still be blocked, in which case the feature returns false.
     */
    private boolean canGrowAt(LevelReader level, BlockPos origin) {
        if (!level.getBlockState(origin.below()).is(requiredSoil)) {
            return false;
        }
        // The column above the sapling must be free up to the tallest tree plus its top.
        for (int y = 0; y <= MAX_TREE_HEIGHT + 1; y++) {
            BlockState state = level.getBlockState(origin.above(y));
            // The sapling itself fills the origin and is not replaceable, so it is skipped there.
            if (y == 0 && state.is(this)) {
                continue;
            }
            if (!state.canBeReplaced()) {
                return false;
            }
        }
        return true;
    }

    private void grow(LevelAccessor level, BlockPos origin, RandomSource random) {
        if (!canGrowAt(level, origin)) {
            return;
        }

        // keepInChunk is false, so a grown tree may cross chunk borders. The boolean result is
        // ignored, so a failed attempt leaves the sapling in place.
        new TiberiumSmallTreeFeature(requiredSoil, log, leaves.get(), lantern, hangingCrystal, fungus.get()).grow(level, origin, random, false);
    }
}
