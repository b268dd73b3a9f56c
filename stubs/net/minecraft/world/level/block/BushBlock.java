// Stand-in for Minecraft's net.minecraft.world.level.block.BushBlock, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** A bush; bone meal spreads it to a free neighbouring spot where it can survive. */
public class BushBlock extends VegetationBlock implements BonemealableBlock {
    public BushBlock(Properties properties) { super(properties); }

    @Override public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        for (Direction d : Direction.Plane.HORIZONTAL) if (canSpreadTo(level, pos.relative(d), state)) return true;
        return false;
    }
    @Override public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Vanilla tries every horizontal neighbour in shuffled order, but this stub makes eight
        // random picks, so it can leave a free spot that isValidBonemealTarget found unused.
        for (int i = 0; i < 8; i++) {
            BlockPos target = pos.relative(Direction.Plane.HORIZONTAL.getRandomDirection(random));
            if (canSpreadTo(level, target, state)) {
                level.setBlock(target, state, UPDATE_ALL);
                return;
            }
        }
    }
    private static boolean canSpreadTo(LevelReader level, BlockPos target, BlockState state) {
        return level.getBlockState(target).isAir() && state.canSurvive(level, target);
    }
}
