package alroria;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/** A door of one of the Tiberium woods; the block set type decides how it opens and sounds. */
public final class TiberiumDoorBlock extends DoorBlock {
    /**
     * Adds nothing to DoorBlock; all door behaviour comes from the superclass and the given type.
     */
    public TiberiumDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }
}
