// Stand-in for Minecraft's net.minecraft.world.level.SignalGetter, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public interface SignalGetter extends BlockGetter {
    /**
     * Unlike vanilla, ignores signal through conductors.
     */
    default int getSignal(BlockPos pos, Direction direction) { return getBlockState(pos).getSignal(this, pos, direction); }
    default boolean hasSignal(BlockPos pos, Direction direction) { return getSignal(pos, direction) > 0; }
    default boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) if (hasSignal(pos.relative(d), d)) return true;
        return false;
    }
}
