/*
 * A block entity with no state of its own, tied to the registered pitcher plant block entity type
 * so that RedTiberiumPitcherPlantRenderer can draw it.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class RedTiberiumPitcherPlantBlockEntity extends BlockEntity {
    public RedTiberiumPitcherPlantBlockEntity(BlockPos pos, BlockState state) {
        super(GreenTiberiumWastelands.RED_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY, pos, state);
    }
}
