/*
 * On the server, launches a Tiberium fireball toward a point 48 blocks along the player's view,
 * then starts a 30-tick cooldown and uses one point of durability.
 */
package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Fires a Tiberium fireball toward where the player is looking. */
public final class SulfuricStaffItem extends Item {
    private static final int COOLDOWN_TICKS = 30;

    public SulfuricStaffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        player.swing(hand, true);
        // The client only swings; firing, cooldown and wear happen once, on the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        if (level instanceof ServerLevel server) {
            TiberiumFireball.createAndShoot(server, player,
                    player.getEyePosition().add(player.getLookAngle().scale(48.0D)));
            // The cooldown is tied to this item and lasts 30 ticks, 1.5 seconds at 20 ticks a
            // second.
            player.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
            stack.hurtAndBreak(1, player, hand);
        }
        return InteractionResult.SUCCESS;
    }
}
