/*
 * Implements a staff that fires an instant beam on use. The server finds the first block along the
 * player's look within 40 blocks, then the nearest living entity whose slightly enlarged box the
 * beam crosses before that block. A hit entity takes 30 player-attack damage. Portal particles
 * then trace the beam to the hit point or the block, followed by sounds, a 20-tick cooldown and
 * one point of durability loss.
 */
package alroria;

import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

public final class EyeOfScrinStaffItem extends Item {
    private static final double RANGE = 40.0;
    private static final float DAMAGE = 30.0F;
    private static final int COOLDOWN_TICKS = 20;

    public EyeOfScrinStaffItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        player.swing(hand, true);
        // The client only swings and reports success; the hit search, damage and effects run on
        // the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        ServerLevel server = (ServerLevel) level;
        Vec3 start = player.getEyePosition();
        Vec3 direction = player.getLookAngle().normalize();
        // The ray tests blocks only and ignores fluids; a miss leaves the full 40-block range.
        HitResult blockHit = player.pick(RANGE, 0.0F, false);
        double blockDistance = blockHit.getType() == HitResult.Type.MISS
                ? RANGE
                : start.distanceTo(blockHit.getLocation());
        Vec3 end = start.add(direction.scale(blockDistance));
        LivingEntity target = null;
        Vec3 targetPoint = null;
        // The best distance starts at the block distance squared, so an entity behind the hit
        // block is never chosen.
        double nearest = blockDistance * blockDistance;

        // The search box is the player's box swept 40 blocks along the look, plus one block of
        // padding, so it holds every entity the beam could touch.
        AABB box = player.getBoundingBox().expandTowards(direction.scale(RANGE)).inflate(1.0);
        for (LivingEntity candidate : level.getEntitiesOfClass(LivingEntity.class, box, entity ->
                entity != player && entity.isAlive() && (entity.isPickable() || entity instanceof EnderDragon))) {
            // Each candidate's box is grown by 0.4 to make the beam easier to land, and the
            // closest entry point wins.
            Optional<Vec3> hit = candidate.getBoundingBox().inflate(0.4).clip(start, end);
            if (hit.isPresent() && start.distanceToSqr(hit.get()) < nearest) {
                nearest = start.distanceToSqr(hit.get());
                target = candidate;
                targetPoint = hit.get();
            }
        }

        if (target != null) {
            end = targetPoint;
            // These three tags are cleared from the target before the damage is applied.
            target.entityTags().remove("green_tiberium_wastelands_tiberium_weapon_hit");
            target.entityTags().remove("green_tiberium_wastelands_sword_sickness");
            target.entityTags().remove("green_tiberium_wastelands_crystal_exposure");
            // Crediting the player for 100 ticks makes a kill count as a player kill.
            target.setLastHurtByPlayer(player, 100);
            target.hurtServer(server, server.damageSources().playerAttack(player), DAMAGE);
            server.sendParticles(ParticleTypes.PORTAL,
                    target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ(),
                    36, 0.45, 0.55, 0.45, 0.18);
        }

        Vec3 span = end.subtract(start);
        // The beam gets about 1.25 particle puffs per block with a minimum of 5: a 40-block beam
        // gives 50 and a 2-block beam gives 5. Counting from pulse 1 puts the first puff one step
        // out and the last on the end point.
        int pulses = Math.max(5, (int) (span.length() * 1.25));
        for (int pulse = 1; pulse <= pulses; pulse++) {
            Vec3 point = start.add(span.scale((double) pulse / pulses));
            server.sendParticles(ParticleTypes.PORTAL, point.x, point.y, point.z, 2, 0.06, 0.06, 0.06, 0.02);
        }

        server.playSound(null, player.blockPosition(), GreenTiberiumWastelands.EYE_OF_SCRIN_STAFF_SOUND,
                SoundSource.PLAYERS, 1.8F, 0.92F);
        server.playSound(null, player.blockPosition(), SoundEvents.EVOKER_CAST_SPELL,
                SoundSource.PLAYERS, 1.25F, 0.72F);
        server.playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_TELEPORT,
                SoundSource.PLAYERS, 1.15F, 0.58F);
        if (target != null) {
            server.playSound(null, target.blockPosition(), SoundEvents.END_PORTAL_SPAWN,
                    SoundSource.PLAYERS, 0.9F, 1.45F);
        }

        // Cooldown and wear apply on every server-side use, whether or not anything was hit.
        player.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
        stack.hurtAndBreak(1, player, hand);
        return InteractionResult.SUCCESS;
    }
}
