/*
 * Block entity for the pitcher plant with no data or ticking of its own; it exists so the block
 * can be drawn by a block entity renderer.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlueTiberiumPitcherPlantBlockEntity extends BlockEntity {
    public BlueTiberiumPitcherPlantBlockEntity(BlockPos pos, BlockState state) {
        super(GreenTiberiumWastelands.BLUE_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY, pos, state);
    }
}
