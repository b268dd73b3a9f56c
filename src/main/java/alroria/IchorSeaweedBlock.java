package alroria;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Underwater ichor seaweed; it follows the same water rules as the Tiberium aquatic plants. */
public final class IchorSeaweedBlock extends TiberiumAquaticPlantBlock {
    /**
     * Adds nothing; all behaviour comes from TiberiumAquaticPlantBlock.
     */
    public IchorSeaweedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
