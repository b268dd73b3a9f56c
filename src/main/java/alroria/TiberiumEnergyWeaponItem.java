/*
 * A hitscan weapon. On use, the server traces from the player's eye along the look direction for
 * up to 30 blocks, stopping at the first block. It picks the nearest living entity whose slightly
 * inflated box the ray crosses, deals it 6 damage and draws a particle beam to the hit point. Each
 * shot costs one durability and starts an 8-tick cooldown.
 */
package alroria;

import java.util.Optional;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class TiberiumEnergyWeaponItem extends Item {
    private static final double RANGE = 30.0;
    private static final int FIRE_COOLDOWN = 8;

    public TiberiumEnergyWeaponItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide()) {
            // The client only reports success; all tracing, damage and particles run on the
            // server.
            return InteractionResult.SUCCESS;
        }
        ServerLevel serverLevel = (ServerLevel) level;

        Vec3 start = player.getEyePosition();
        Vec3 direction = player.getLookAngle().normalize();
        HitResult blockHit = player.pick(RANGE, 0.0F, false);
        // The beam is cut short at the first block hit, so the ray does not reach entities behind
        // that block.
        double maxDistance = blockHit.getType() == HitResult.Type.MISS ? RANGE : start.distanceTo(blockHit.getLocation());
        Vec3 end = start.add(direction.scale(maxDistance));

        // A broad box along the whole range to gather candidates; the clip test below does the
        // exact check.
        AABB searchBox = player.getBoundingBox().expandTowards(direction.scale(RANGE)).inflate(1.0);
        LivingEntity target = null;
        Vec3 hitPoint = null;
        // Squared, so it can be compared with distanceToSqr. Starting at the block distance keeps
        // intercepts past the block out.
        double closest = maxDistance * maxDistance;
        for (LivingEntity candidate : level.getEntitiesOfClass(
                LivingEntity.class,
                searchBox,
                entity -> entity != player && entity.isAlive() && (entity.isPickable() || entity instanceof EnderDragon)
        )) {
            // Inflating each box by 0.3 widens the ray's effective hit area around thin targets.
            Optional<Vec3> intercept = candidate.getBoundingBox().inflate(0.3).clip(start, end);
            if (intercept.isEmpty()) {
                continue;
            }

            double distance = start.distanceToSqr(intercept.get());
            if (distance < closest) {
                closest = distance;
                target = candidate;
                hitPoint = intercept.get();
            }
        }

        if (target != null) {
            end = hitPoint;
            target.hurtServer(serverLevel, serverLevel.damageSources().playerAttack(player), 6.0F);
            serverLevel.sendParticles(
                    new DustParticleOptions(0x42F5FF, 1.2F),
                    target.getX(),
                    target.getY() + target.getBbHeight() * 0.5,
                    target.getZ(),
                    12,
                    0.28,
                    0.35,
                    0.28,
                    0.025
            );
        }

        Vec3 span = end.subtract(start);
        // About 1.2 points per block, with at least 3. For example, a 10-block beam gets 12
        // points, spaced evenly from 1/12 of the way out to the end.
        int points = Math.max(3, (int) (span.length() * 1.2));
        DustParticleOptions cyan = new DustParticleOptions(0x42F5FF, 0.85F);
        for (int i = 1; i <= points; i++) {
            Vec3 point = start.add(span.scale(i / (double) points));
            serverLevel.sendParticles(cyan, point.x, point.y, point.z, 1, 0.015, 0.015, 0.015, 0.005);
        }
        stack.hurtAndBreak(1, player, hand);
        player.getCooldowns().addCooldown(stack, FIRE_COOLDOWN);

        return InteractionResult.SUCCESS;
    }
}
