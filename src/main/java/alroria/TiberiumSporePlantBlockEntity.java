/*
 * Block entity with no state of its own that ties the spore plant block to
 * TiberiumSporePlantRenderer.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class TiberiumSporePlantBlockEntity extends BlockEntity {
    public TiberiumSporePlantBlockEntity(BlockPos pos, BlockState state) {
        super(GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT_BLOCK_ENTITY, pos, state);
    }
}
