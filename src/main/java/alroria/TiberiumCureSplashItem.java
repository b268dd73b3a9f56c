package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Throws a splash cure that grants the regular cure to everything near where it lands. */
public final class TiberiumCureSplashItem extends Item {
    public TiberiumCureSplashItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server spawns the projectile. The client still shrinks its own copy of the
        // stack and returns SUCCESS, so both sides agree and the arm swings.
        if (level instanceof ServerLevel server) {
            TiberiumCureSplashProjectile potion = new TiberiumCureSplashProjectile(
                    GreenTiberiumWastelands.TIBERIUM_CURE_SPLASH_ENTITY, server);
            potion.setOwner(player);
            // Starts just below eye height, so it leaves from where the player is looking.
            potion.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
            // Thrown like a vanilla splash potion: tilted 20 degrees up, at speed 0.5.
            potion.shootFromRotation(player, player.getXRot(), player.getYRot(), -20.0F, 0.5F, 1.0F);
            server.addFreshEntity(potion);
        }
        // Creative players keep the potion.
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
