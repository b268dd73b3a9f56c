package alroria;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Sulfuric crystal block. Its acidity near players and its refining are handled by the main
 * class and the refinery, so the block itself adds nothing.
 */
public final class SulfuricTiberiumBlock extends Block {
    /**
     * Adds no behaviour beyond the properties it is given.
     */
    public SulfuricTiberiumBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
