package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A crystal that hangs in chains under leaves, fungus, netherrack or another hanging crystal.
 * When its support goes it falls as a falling block, which TiberiumHangingCrystalFallMixin then
 * discards on impact.
 */
public class TiberiumHangingCrystalBlock extends Block implements Fallable {
    public TiberiumHangingCrystalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Only the block directly above counts: another hanging crystal, leaves, or any block whose
     * bottom face is sturdy, such as netherrack or a fungus block.
     */
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos supportPos = pos.above();
        BlockState support = level.getBlockState(supportPos);
        // Each crystal checks only the block above it, so a whole chain hangs from whatever holds
        // its top crystal.
        return support.getBlock() instanceof TiberiumHangingCrystalBlock
                || support.getBlock() instanceof LeavesBlock
                || support.isFaceSturdy(level, supportPos, Direction.DOWN);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
            Direction directionToNeighbour, BlockPos neighbourPos, BlockState neighbourState, RandomSource random) {
        // The fall waits for the next tick, so a whole chain comes down one crystal after another.
        if (directionToNeighbour == Direction.UP && !canSurvive(state, level, pos)) {
            ticks.scheduleTick(pos, this, 1);
        }
        // The state comes back unchanged, so the crystal stays in place until the scheduled tick.
        return super.updateShape(state, level, ticks, pos, directionToNeighbour, neighbourPos, neighbourState, random);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Checked again, since the support may have come back before the tick ran.
        // The falling crystal drops no item, so on impact it is simply discarded.
        if (!canSurvive(state, level, pos)) {
            // Falling replaces this block, which updates the crystal below; that one then
            // schedules its own fall a tick later. dropItem is cleared before the entity's first
            // tick.
            FallingBlockEntity.fall(level, pos, state).dropItem = false;
        }
    }
}
