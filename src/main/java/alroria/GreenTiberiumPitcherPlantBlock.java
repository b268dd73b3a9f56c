package alroria;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Green pitcher plant, from which a glass bottle can be filled. Only the base block exists;
 * GreenTiberiumPitcherPlantRenderer draws the whole plant, turned to match FACING, so the block has no
 * model of its own.
 */
public final class GreenTiberiumPitcherPlantBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * Built from the properties alone, which matches the one-argument constructor.
     */
    public static final MapCodec<GreenTiberiumPitcherPlantBlock> CODEC = simpleCodec(GreenTiberiumPitcherPlantBlock::new);

    public GreenTiberiumPitcherPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING is the only property, so every new plant faces north until its state is set
        // otherwise.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, the setValue in the constructor would throw, as FACING would not be part
        // of the state.
        builder.add(FACING);
    }

    @Override
    public MapCodec<? extends HorizontalDirectionalBlock> codec() { return CODEC; }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // One block entity per plant; the renderer draws from it.
        return new GreenTiberiumPitcherPlantBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // INVISIBLE skips any block model, so the plant shows only through its renderer.
        return RenderShape.INVISIBLE;
    }
}
