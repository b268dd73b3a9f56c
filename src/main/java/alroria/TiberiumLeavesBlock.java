/*
 * Leaves for tiberium trees that keep vanilla distance-based decay but also stay alive while any
 * log is within a 13×13×13 cube around them. When that happens, a stale distance is reset to 1.
 * Falling-leaf particles are replaced by occasional composter particles. treeState gives the
 * non-persistent, distance-1 state used when a tree is built.
 */
package alroria;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class TiberiumLeavesBlock extends LeavesBlock {
    /**
     * The codec is built from the one-argument constructor, because simpleCodec needs a factory
     * that takes only properties.
     */
    public static final MapCodec<TiberiumLeavesBlock> CODEC = simpleCodec(TiberiumLeavesBlock::new);

    public TiberiumLeavesBlock(BlockBehaviour.Properties properties) {
        this(Items.OAK_SAPLING, properties);
    }

    public TiberiumLeavesBlock(ItemLike sapling, BlockBehaviour.Properties properties) {
        super(0.01F, properties);
    }

    @Override
    public MapCodec<? extends LeavesBlock> codec() {
        return CODEC;
    }

    public BlockState treeState() {
        // The state is not persistent, so randomTick's decay logic applies to it. Distance 1 marks
        // the leaf as adjacent to a log as far as the block state is concerned.
        return defaultBlockState().setValue(PERSISTENT, false).setValue(DISTANCE, 1);
    }

    @Override
    protected void spawnFallingLeavesParticle(Level level, BlockPos pos, RandomSource random) {
        // A 1-in-10 chance per call. The particle starts 0.05 below the block at a random x and z
        // inside it, and drifts down at 0.03 per tick.
        if (random.nextInt(10) == 0) {
            level.addParticle(
                    ParticleTypes.COMPOSTER,
                    pos.getX() + random.nextDouble(),
                    pos.getY() - 0.05,
                    pos.getZ() + random.nextDouble(),
                    0.0,
                    -0.03,
                    0.0);
        }
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Because of the short-circuit, leaves with distance 6 or less skip the scan. Only leaves
        // whose distance exceeds 6 pay for checking 13³ = 2197 positions.
        boolean trunkNearby = state.getValue(DISTANCE) <= 6 || hasNearbyLog(level, pos);
        if (!trunkNearby) {
            // No log was found, so the vanilla random tick runs and handles decay.
            super.randomTick(state, level, pos, random);
            return;
        }
        // A log within range keeps leaves from decaying even if the distance value went stale
        if (state.getValue(DISTANCE) > 6) {
            // Flag 3 sends a block update to neighbors and syncs the change to clients.
            level.setBlock(pos, state.setValue(DISTANCE, 1), 3);
        }
    }

    private static boolean hasNearbyLog(ServerLevel level, BlockPos pos) {
        // The scan covers offsets from -6 to 6 on each axis, including the leaf's own position. It
        // stops at the first block tagged as a log.
        for (int dx = -6; dx <= 6; dx++) {
            for (int dy = -6; dy <= 6; dy++) {
                for (int dz = -6; dz <= 6; dz++) {
                    if (level.getBlockState(pos.offset(dx, dy, dz)).is(BlockTags.LOGS)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
