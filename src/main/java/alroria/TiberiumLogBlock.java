package alroria;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Tiberium log, stripped or not. It keeps the pillar AXIS, which the axe handler copies when it
 * strips the log; the stripping itself is done there, not here.
 */
public final class TiberiumLogBlock extends RotatedPillarBlock {
    /**
     * Adds nothing: RotatedPillarBlock sets AXIS from the clicked face's axis on placement.
     */
    public TiberiumLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
