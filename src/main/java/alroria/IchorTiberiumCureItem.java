/*
 * A drinkable cure. Using it starts a 32-tick drinking animation. When drinking finishes on the
 * server, it removes all four tiberium sickness levels, ichor sickness and the plain tiberium
 * immunity, then grants a permanent ichor tiberium immunity. Outside creative mode, one item is
 * used up and a glass bottle is handed back.
 */
package alroria;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class IchorTiberiumCureItem extends Item {
    public IchorTiberiumCureItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Returning CONSUME after starting use keeps the item in use until getUseDuration runs
        // out, at which point the game calls finishUsingItem.
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        // Non-player users get no effects and keep the stack unchanged.
        if (!(user instanceof Player player)) return stack;
        if (!level.isClientSide()) {
            // Effects change only on the server; the client side just returns the stack.
            player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_SICKNESS));
            player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_SICKNESS_II));
            player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_SICKNESS_III));
            player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_SICKNESS_IV));
            player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.ICHOR_SICKNESS));
            // The ordinary tiberium immunity is removed before the ichor one is added, so the
            // player ends up with only the new immunity.
            player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.TIBERIUM_IMMUNITY));
            // Duration -1 makes the effect infinite. Amplifier 0, not ambient, no particles, icon
            // shown; the null source credits no entity.
            player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(GreenTiberiumWastelands.ICHOR_TIBERIUM_IMMUNITY), -1, 0, false, false, true), null);
            // Creative players keep the cure and get no bottle.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
                player.getInventory().add(new ItemStack(Items.GLASS_BOTTLE));
            }
        }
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
