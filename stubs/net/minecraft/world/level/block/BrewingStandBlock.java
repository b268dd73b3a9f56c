// Stand-in for Minecraft's net.minecraft.world.level.block.BrewingStandBlock, written from the mod's calls: its block entity brews while the level ticks it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jspecify.annotations.Nullable;

public class BrewingStandBlock extends Block implements EntityBlock {
    public BrewingStandBlock(Properties properties) { super(properties); }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BrewingStandBlockEntity(pos, state); }

    @SuppressWarnings("unchecked")
    @Override public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return level.isClientSide() || type != BlockEntityType.BREWING_STAND ? null
                : (BlockEntityTicker<T>) (BlockEntityTicker<BrewingStandBlockEntity>) BrewingStandBlockEntity::serverTick;
    }
}
