/*
 * Drinkable cure: use starts the drink, and when it finishes on the server it calls
 * TiberiumCureEffects.grantRegularCure for the player. Outside creative mode it also swaps one
 * potion for a glass bottle. It works like PermanentTiberiumCureItem but always grants the regular
 * cure.
 */
package alroria;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Drinkable cure: clears every tiberium sickness and grants lasting tiberium immunity, unless a
 * permanent cure already protects the drinker.
 */
public final class TiberiumCureItem extends Item {
    public TiberiumCureItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Starts the 32-tick drink; the cure only applies in finishUsingItem.
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        // Only players are cured; any other user that finishes the drink keeps the stack
        // untouched.
        if (!(user instanceof Player player)) return stack;
        if (!level.isClientSide()) {
            TiberiumCureEffects.grantRegularCure(player);
            // Creative players keep the potion and get no bottle.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
                player.getInventory().add(new ItemStack(Items.GLASS_BOTTLE));
            }
        }
        // The same stack is returned, so after the shrink it holds one fewer.
        return stack;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 32;
    }
}
