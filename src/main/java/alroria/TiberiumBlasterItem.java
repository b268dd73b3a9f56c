package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Fires a gravity-free blaster shot where the player is looking. */
public final class TiberiumBlasterItem extends Item {
    /**
     * 20 ticks is one second between shots.
     */
    private static final int COOLDOWN_TICKS = 20;
    /**
     * 2 blocks per tick. The zero inaccuracy in shoot keeps the shot on the look line.
     */
    private static final float SHOT_SPEED = 2.0F;

    public TiberiumBlasterItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide()) {
            // The client swings only. The shot entity comes from the server.
            return InteractionResult.SUCCESS;
        }
        if (level instanceof ServerLevel server) {
            Vec3 direction = player.getLookAngle();
            // Starts just in front of the eyes so the shot does not begin inside the shooter.
            Vec3 start = player.getEyePosition().add(direction.scale(0.55D));
            TiberiumBlasterBlast blast = new TiberiumBlasterBlast(GreenTiberiumWastelands.TIBERIUM_BLASTER_BLAST, server);
            blast.setOwner(player);
            blast.setPos(start.x, start.y, start.z);
            blast.shoot(direction.x, direction.y, direction.z, SHOT_SPEED, 0.0F);
            server.addFreshEntity(blast);
            // Cooldown and durability apply only on the server, where the shot is created.
            player.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
            // Passing the hand lets the item break from that hand when durability runs out.
            stack.hurtAndBreak(1, player, hand);
        }
        return InteractionResult.SUCCESS;
    }
}
