package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Plants a red pitcher sapling on red irradiated soil and is used up. */
public final class RedTiberiumPitcherPodItem extends Item {
    public RedTiberiumPitcherPodItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The sapling goes on top of the clicked block, whichever face was clicked.
        BlockPos plantPos = context.getClickedPos().above();
        BlockState plant = GreenTiberiumWastelands.RED_TIBERIUM_PITCHER_SAPLING.defaultBlockState();
        // The plant's own soil rule decides, so it is planted only where it could stay.
        if (!level.getBlockState(plantPos).canBeReplaced() || !plant.canSurvive(level, plantPos)) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            // Flag 3 updates neighbours and clients. The client only swings.
            level.setBlock(plantPos, plant, 3);
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
