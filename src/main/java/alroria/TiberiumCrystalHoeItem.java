package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Crystal hoe that tills soil into its own colour's irradiated soil instead of farmland. The tool
 * stats come from the properties it is given.
 */
public final class TiberiumCrystalHoeItem extends Item {
    /**
     * Placed exactly as given when tilling.
     */
    private final BlockState tilledSoil;

    public TiberiumCrystalHoeItem(Properties properties, BlockState tilledSoil) {
        super(properties);
        this.tilledSoil = tilledSoil;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        // As with a vanilla hoe, only a soil block clicked anywhere but its bottom face and with
        // air above it is tilled. Dirt, grass and every Tiberium growth soil count as soil.
        if (context.getClickedFace() == Direction.DOWN || !level.getBlockState(pos.above()).isAir()
                || state.is(tilledSoil.getBlock())
                || !(state.is(Blocks.DIRT) || state.is(Blocks.GRASS_BLOCK)
                        || GreenTiberiumWastelands.isTiberiumGrowthSoil(state))) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            // UPDATE_ALL notifies neighbours and clients. The client only swings.
            level.setBlock(pos, tilledSoil, Block.UPDATE_ALL);
            Player player = context.getPlayer();
            // With no player there is no one to charge, so the hoe takes no damage.
            if (player != null) {
                context.getItemInHand().hurtAndBreak(1, player, context.getHand());
            }
        }
        return InteractionResult.SUCCESS;
    }
}
