package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Plants a spore plant sapling on green irradiated or vein soil and is used up. */
public final class TiberiumSporePodSeedItem extends Item {
    public TiberiumSporePodSeedItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The plant always goes on top of the clicked block, whichever face was hit.
        BlockPos plantPos = context.getClickedPos().above();
        BlockState plant = GreenTiberiumWastelands.TIBERIUM_SPORE_SAPLING.defaultBlockState();
        // The plant's own soil rule decides, so it is planted only where it could stay.
        if (!level.getBlockState(plantPos).canBeReplaced() || !plant.canSurvive(level, plantPos)) {
            return InteractionResult.PASS;
        }
        // The client returns SUCCESS without placing so the arm swings; the server places the
        // plant and uses up one seed.
        if (!level.isClientSide()) {
            level.setBlock(plantPos, plant, 3);
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
