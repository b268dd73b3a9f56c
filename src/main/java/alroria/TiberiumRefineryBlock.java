package alroria;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Portable refinery. The machine itself lives in TiberiumRefineryBlockEntity, which opens the
 * menu, ticks and writes ACTIVE and COLOR back into this block's state.
 */
public final class TiberiumRefineryBlock extends Block {
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    /**
     * The refinery colours run from 0 to 9; 0 is the idle colour.
     */
    public static final IntegerProperty COLOR = IntegerProperty.create("color", 0, 9);

    public TiberiumRefineryBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The state definition is built inside super(), so both properties exist here; a new
        // refinery starts inactive with colour 0.
        registerDefaultState(stateDefinition.any().setValue(ACTIVE, false).setValue(COLOR, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Two booleans times ten colours gives 20 states; setValue on a property missing here
        // throws.
        builder.add(ACTIVE, COLOR);
    }
}
