package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Plants a blue Tiberium pod at stage 1 on the clicked soil and is used up. */
public final class BlueTiberiumPodItem extends Item {
    public BlueTiberiumPodItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos plantPos = context.getClickedPos().above();
        if (!isSuitableSoil(level.getBlockState(context.getClickedPos()))
                || !level.getBlockState(plantPos).canBeReplaced()) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            level.setBlock(plantPos, GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_1.defaultBlockState(), 3);
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * The soil a falling blue spore plants on: vein soil or dirt, or blue irradiated soil or dirt.
     */
    private static boolean isSuitableSoil(BlockState state) {
        return state.is(GreenTiberiumWastelands.VEIN_TIBERIUM_SOIL)
                || state.is(GreenTiberiumWastelands.VEIN_TIBERIUM_DIRT)
                || state.is(GreenTiberiumWastelands.BLUE_IRRADIATED_SOIL)
                || state.is(GreenTiberiumWastelands.BLUE_IRRADIATED_DIRT);
    }
}
