/*
 * A hitscan rifle: on the server each use traces the look line up to 32 blocks and damages the
 * nearest living entity before any block. It then draws a spark trail, plays a sound, spends one
 * durability and sets a 3-tick cooldown. The client only returns success.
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

public final class VoltAutoRifleItem extends Item {
	private static final double RANGE = 32.0D;
	private static final int FIRE_DELAY_TICKS = 3;
	private static final float NORMAL_DAMAGE = 7.0F;
	private static final float TIBERIUM_DAMAGE = 28.0F;

	public VoltAutoRifleItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (level.isClientSide())
			return InteractionResult.SUCCESS;

		ServerLevel serverLevel = (ServerLevel) level;
		Vec3 start = player.getEyePosition();
		Vec3 direction = player.getLookAngle().normalize();
		// A block hit caps the shot; on a miss the full 32 blocks is used.
		HitResult blockHit = player.pick(RANGE, 0.0F, false);
		double maxDistance = blockHit.getType() == HitResult.Type.MISS ? RANGE : start.distanceTo(blockHit.getLocation());
		Vec3 end = start.add(direction.scale(maxDistance));
		// Broad box swept 32 blocks along the look and padded by 1; the exact test is the clip
		// below.
		AABB playerBox = player.getBoundingBox().expandTowards(direction.scale(RANGE)).inflate(1.0D);
		LivingEntity bestTarget = null;
		Vec3 bestHit = null;
		// Starting at the block distance squared rejects entities behind the block: a wall at 10
		// gives 100, so an entity hit at 12 (144) loses.
		double bestDistance = maxDistance * maxDistance;

		for (LivingEntity candidate : level.getEntitiesOfClass(LivingEntity.class, playerBox, entity -> entity != player && entity.isAlive()
				&& (entity.isPickable() || entity instanceof EnderDragon))) {
			// Boxes are padded 0.35 so near misses count; the closest entry point wins.
			Optional<Vec3> hitPoint = candidate.getBoundingBox().inflate(0.35D).clip(start, end);
			if (hitPoint.isEmpty())
				continue;
			double distance = start.distanceToSqr(hitPoint.get());
			if (distance < bestDistance) {
				bestDistance = distance;
				bestTarget = candidate;
				bestHit = hitPoint.get();
			}
		}

		if (bestTarget != null) {
			end = bestHit;
			// Entities passing the electric-vulnerable check take 28 instead of 7.
			float damage = GreenTiberiumWastelands.isElectricVulnerableTiberiumLifeform(bestTarget) ? TIBERIUM_DAMAGE : NORMAL_DAMAGE;
			bestTarget.entityTags().remove(Viceroid.TIBERIUM_WEAPON_MARKER);
			bestTarget.hurtServer(serverLevel, serverLevel.damageSources().playerAttack(player), damage);
			serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, bestTarget.getX(), bestTarget.getY() + bestTarget.getBbHeight() * 0.5D, bestTarget.getZ(), 20, 0.38D, 0.45D, 0.38D, 0.12D);
		}

		Vec3 delta = end.subtract(start);
		// Trail runs to the hit point or the capped end; 10 blocks gives 15 sparks, starting one
		// step out because i begins at 1.
		int steps = Math.max(3, (int) (delta.length() * 1.5D));
		for (int i = 1; i <= steps; i++)
			serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, start.x + delta.x * i / steps, start.y + delta.y * i / steps, start.z + delta.z * i / steps, 1, 0.025D, 0.025D, 0.025D, 0.01D);
		serverLevel.playSound(null, player.blockPosition(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.PLAYERS, 0.35F, 1.65F);
		stack.hurtAndBreak(1, player, hand);
		player.getCooldowns().addCooldown(stack, FIRE_DELAY_TICKS);
		return InteractionResult.SUCCESS;
	}
}
