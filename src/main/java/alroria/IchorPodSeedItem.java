package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Plants an ichor pod at stage 1 on Tiberium growth soil and is used up. */
public final class IchorPodSeedItem extends Item {
    public IchorPodSeedItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The pod always goes on top of the clicked block, whichever face was clicked.
        BlockPos plantPos = context.getClickedPos().above();
        BlockState plant = GreenTiberiumWastelands.ICHOR_POD.defaultBlockState();
        // The plant's own soil rule decides, so it is planted only where it could stay.
        if (!level.getBlockState(plantPos).canBeReplaced() || !plant.canSurvive(level, plantPos)) {
            return InteractionResult.PASS;
        }
        // The client only returns SUCCESS for the swing. The server places the pod with flag 3
        // (neighbours and clients) and uses the seed.
        if (!level.isClientSide()) {
            level.setBlock(plantPos, plant, 3);
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
