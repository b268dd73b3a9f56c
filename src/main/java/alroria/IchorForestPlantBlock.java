/*
 * A bush-like plant that may stand only on ichor soil or ichor dirt and uses the shape passed at
 * construction as its outline. This lets several plants share the class with different sizes.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class IchorForestPlantBlock extends BushBlock {
    private final VoxelShape shape;

    public IchorForestPlantBlock(BlockBehaviour.Properties properties, VoxelShape shape) {
        super(properties);
        this.shape = shape;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Any other block below, including vanilla grass or dirt, rejects placement and makes the
        // bush's survival check fail.
        return state.is(GreenTiberiumWastelands.ICHOR_SOIL) || state.is(GreenTiberiumWastelands.ICHOR_DIRT);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }
}
