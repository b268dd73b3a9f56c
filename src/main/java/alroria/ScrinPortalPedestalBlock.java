package alroria;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Pedestal placed in front of the return portal built in the Scrin homeworld. */
public final class ScrinPortalPedestalBlock extends Block {
    /**
     * Adds nothing to a plain block; the type only tells the pedestal apart.
     */
    public ScrinPortalPedestalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
