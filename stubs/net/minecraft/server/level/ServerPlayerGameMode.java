// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode, written from the mod's calls.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The host's path for a player's actions, as the game runs them: using an item on a block, using an item, breaking a block
 * (with the Fabric callbacks fired where Fabric fires them).
 */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean isCreative() { return player.isCreative(); }

    /** UseBlockCallback, then the block's useItemOn (and useWithoutItem for an empty-hand retry), then the item's useOn. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        // Unlike the game's method, there is no spectator branch that opens the block's menu; a
        // spectator goes through the same callback and block use as any player.
        InteractionResult callback = UseBlockCallback.EVENT.invoker().interact(player, level, hand, hitResult);
        if (callback != InteractionResult.PASS) return callback;
        BlockPos pos = hitResult.getBlockPos();
        BlockState state = level.getBlockState(pos);
        boolean hasItems = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        boolean suppressBlockUse = player.isSecondaryUseActive() && hasItems;
        if (!suppressBlockUse) {
            InteractionResult result = state.useItemOn(player.getItemInHand(hand), level, player, hand, hitResult);
            if (result.consumesAction()) return result;
            if (result instanceof InteractionResult.TryEmptyHandInteraction && hand == InteractionHand.MAIN_HAND) {
                InteractionResult withoutItem = state.useWithoutItem(level, player, hitResult);
                if (withoutItem.consumesAction()) return withoutItem;
            }
        }
        if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
        UseOnContext context = new UseOnContext(player, hand, hitResult);
        if (isCreative()) {
            int count = stack.getCount();
            InteractionResult result = stack.useOn(context);
            stack.setCount(count);
            return result;
        }
        return stack.useOn(context);
    }

    /** UseItemCallback, then the item's use; the hand gets whatever stack the use leaves. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResult callback = UseItemCallback.EVENT.invoker().interact(player, level, hand);
        if (callback != InteractionResult.PASS) return callback;
        if (player.getCooldowns().isOnCooldown(stack)) return InteractionResult.PASS;
        int count = stack.getCount();
        InteractionResult result = stack.use(level, player, hand);
        ItemStack held = player.getItemInHand(hand);
        if (isCreative() && held == stack && !held.isEmpty()) held.setCount(count);
        if (held.isEmpty() && held != ItemStack.EMPTY) player.setItemInHand(hand, ItemStack.EMPTY);
        return result;
    }

    /** PlayerBlockBreakEvents.BEFORE (false cancels), the block's playerWillDestroy, removal, the tool's wear and drops, then AFTER. */
    public boolean destroyBlock(BlockPos pos) {
        // The game's destroyBlock first lets the held tool veto the break and refuses
        // operator-only blocks and adventure-mode restrictions; none of these checks run here.
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, blockEntity)) return false;
        Block block = state.getBlock();
        BlockState destroyed = block.playerWillDestroy(level, pos, state, player);
        boolean removed = level.removeBlock(pos, false);
        if (removed) block.destroy(level, pos, destroyed);
        if (!isCreative()) {
            ItemStack tool = player.getMainHandItem();
            ItemStack toolCopy = tool.copy();
            boolean correctTool = !destroyed.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(destroyed);
            tool.mineBlock(level, destroyed, pos, player);
            if (removed && correctTool) block.playerDestroy(level, player, pos, destroyed, blockEntity, toolCopy);
        }
        if (removed) PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, blockEntity);
        return removed;
    }
}
