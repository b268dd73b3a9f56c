/*
 * Holds no data of its own. It ties the pitcher plant block to its registered block entity type so
 * the pitcher plant renderer has an entity to draw.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class GreenTiberiumPitcherPlantBlockEntity extends BlockEntity {
    public GreenTiberiumPitcherPlantBlockEntity(BlockPos pos, BlockState state) {
        super(GreenTiberiumWastelands.GREEN_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY, pos, state);
    }
}
