// Stand-in for Minecraft's net.minecraft.world.item.BowItem, written from the mod's calls.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
    public static final int MAX_DRAW_DURATION = 20;

    public BowItem(Properties properties) { super(properties); }

    /** Draw time in ticks to a power from 0 to 1 (full after 20 ticks). */
    public static float getPowerForTime(int ticks) {
        float seconds = ticks / 20.0F;
        float power = (seconds * seconds + seconds * 2.0F) / 3.0F;
        return Math.min(power, 1.0F);
    }

    @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }
    @Override public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.BOW; }
    @Override public Predicate<ItemStack> getAllSupportedProjectiles() { return stack -> stack.getItem() instanceof ArrowItem; }

    /** Starts drawing when there is ammunition (or the player is creative). */
    @Override public InteractionResult use(Level level, Player player, InteractionHand hand) {
        boolean hasAmmo = !player.getProjectile(player.getItemInHand(hand)).isEmpty();
        if (!player.getAbilities().instabuild && !hasAmmo) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }
}
