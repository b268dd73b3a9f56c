/*
 * A gravity-free projectile that acts once on server-side impact. It gathers living entities
 * around it, excluding its owner. The directly struck entity and each one within 2.25 blocks are
 * sickened (unless immune), take 3 damage and are knocked back horizontally. It then emits
 * particles and discards itself. On the client only the base onHit runs.
 */
package alroria;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Gravity-free blaster shot that damages, sickens and knocks back living targets around its impact point;
 * immune targets are still hit and shoved but not sickened.
 */
public final class TiberiumBlasterBlast extends ThrowableItemProjectile {
	private static final int SICKNESS_DURATION_TICKS = 80;
	private static final float HIT_DAMAGE = 3.0F;
	private static final double KNOCKBACK = 1.35D;
	private static final double IMPACT_RADIUS = 2.25D;

	public TiberiumBlasterBlast(EntityType<? extends TiberiumBlasterBlast> type, Level level) {
		super(type, level);
	}

	@Override
	protected Item getDefaultItem() {
		return GreenTiberiumWastelands.TIBERIUM_CRYSTAL_SHARD;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.0D;
	}

	@Override
	protected void onHit(HitResult hitResult) {
		if (this.level() instanceof ServerLevel level) {
			Entity owner = this.getOwner();
			// A direct target exists only when the hit result names a living entity.
			LivingEntity directTarget = hitResult instanceof EntityHitResult entityHit
					&& entityHit.getEntity() instanceof LivingEntity target ? target : null;
			// Hits the directly struck entity plus everything within the impact radius.
			for (LivingEntity target : level.getEntitiesOfClass(
					LivingEntity.class,
					this.getBoundingBox().inflate(IMPACT_RADIUS),
					candidate -> candidate.isAlive() && candidate != owner)) {
				// The query box is a cube inflated by the radius, and this trims it to a sphere
				// around the blast. The direct target is kept even when its distance exceeds the
				// radius, but only if the box query found it.
				if (target != directTarget && !(target.distanceToSqr(this) <= IMPACT_RADIUS * IMPACT_RADIUS)) {
					continue;
				}
				this.hitTarget(level, target, owner);
			}
			level.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.getX(), this.getY(), this.getZ(), 18, 0.32D, 0.25D, 0.32D, 0.08D);
			// The blast is removed before the base onHit runs, so it hits at most once.
			this.discard();
		}
		super.onHit(hitResult);
	}

	private void hitTarget(ServerLevel level, LivingEntity target, Entity owner) {
		if (!GreenTiberiumWastelands.hasTiberiumImmunity(target)) {
			// Forced, so ordinary effect immunity does not block the sickness.
			MobEffectInstance sickness = new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(
					GreenTiberiumWastelands.WEAPON_INDUCED_TIBERIUM_SICKNESS), SICKNESS_DURATION_TICKS, 0);
			target.forceAddEffect(sickness, owner);
		}

		// Players give a player-attack source and living owners a mob-attack source. With no
		// owner, or a non-living one, the target itself is named as the attacker.
		DamageSource damageSource = owner instanceof Player player
				? level.damageSources().playerAttack(player)
				: level.damageSources().mobAttack(owner instanceof LivingEntity livingOwner ? livingOwner : target);
		target.hurtServer(level, damageSource, HIT_DAMAGE);

		Vec3 away = target.position().subtract(this.position()).multiply(1.0D, 0.0D, 1.0D);
		// A target at the blast's own position has no away direction, so the blast's horizontal
		// motion is used instead. If that is also near zero, no knockback is applied.
		if (away.lengthSqr() < 1.0E-6D) {
			away = this.getDeltaMovement().multiply(1.0D, 0.0D, 1.0D);
		}
		if (away.lengthSqr() > 1.0E-6D) {
			away = away.normalize();
			// knockback takes the direction the push comes from, so the vector is negated to push
			// the target away from the blast.
			target.knockback(KNOCKBACK, -away.x, -away.z);
		}
	}
}
