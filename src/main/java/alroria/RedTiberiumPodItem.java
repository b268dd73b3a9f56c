package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Plants a red Tiberium pod at stage 1 on the clicked soil and is used up. */
public final class RedTiberiumPodItem extends Item {
    public RedTiberiumPodItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The pod goes on top of the clicked block, whichever face was clicked.
        BlockPos plantPos = context.getClickedPos().above();
        // It plants on the soil a falling red spore plants on.
        if (!TiberiumSporeGrowth.canPlantOn(level.getBlockState(context.getClickedPos()), GreenTiberiumWastelands.RED_TIBERIUM_SPORE_VISUAL)
                || !level.getBlockState(plantPos).canBeReplaced()) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            // Flag 3 updates neighbours and clients. The client only swings.
            level.setBlock(plantPos, GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_1.defaultBlockState(), 3);
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
