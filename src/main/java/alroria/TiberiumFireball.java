/*
 * A thrown projectile that rescales its velocity every tick. On impact on the server, it deals 6
 * damage to a living entity it hits directly and applies acidic Tiberium sickness to that entity.
 * The same sickness goes to each other living entity in a box about six blocks around it,
 * excluding the owner. Tiberium-infected ghasts and immune entities are skipped. createAndShoot
 * places it just ahead of the shooter's eyes and aims it at a given point.
 */
package alroria;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class TiberiumFireball extends ThrowableItemProjectile {
    private static final float IMPACT_DAMAGE = 6.0F;
    private static final double IMPACT_EFFECT_RADIUS = 6.0;
    private static final int ACIDITY_DURATION = 200;

    public TiberiumFireball(EntityType<? extends TiberiumFireball> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item getDefaultItem() {
        return GreenTiberiumWastelands.SULFURIC_TIBERIUM_FIRECHARGE;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.isRemoved() && this.getDeltaMovement().lengthSqr() > 1.0E-7) {
            // Multiplies the velocity left by super.tick by just over 1; for example, a speed of
            // 1.35 becomes about 1.364. The lengthSqr guard leaves a near-stopped fireball as it
            // is.
            this.setDeltaMovement(this.getDeltaMovement().scale(1.0101010101010102));
        }
    }

    @Override
    protected void onHit(HitResult hitResult) {
        if (!this.level().isClientSide()) {
            if (this.level() instanceof ServerLevel level) {
                // Only an entity hit has a direct target. A block hit leaves it null and applies
                // only the area effect.
                Entity directTarget = hitResult instanceof EntityHitResult entityHit ? entityHit.getEntity() : null;
                Entity owner = this.getOwner();
                if (directTarget instanceof LivingEntity living && !(living instanceof TiberiumInfectedGhast)) {
                    applyImpactEffect(living, owner);
                    // The damage source falls back to the victim itself when the owner is not a
                    // living entity.
                    living.hurtServer(level, level.damageSources().mobAttack(owner instanceof LivingEntity mob ? mob : living), IMPACT_DAMAGE);
                }

                // Box, not sphere: inflating by 6 reaches 6 blocks on each axis beyond the
                // fireball's box. The direct target is excluded, so it is not affected twice.
                List<LivingEntity> nearby = level.getEntitiesOfClass(
                        LivingEntity.class,
                        this.getBoundingBox().inflate(IMPACT_EFFECT_RADIUS),
                        living -> living.isAlive()
                                && !(living instanceof TiberiumInfectedGhast)
                                && living != directTarget
                                && living != owner
                );
                for (LivingEntity living : nearby) {
                    applyImpactEffect(living, owner);
                }

                level.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY(), this.getZ(), 18, 0.35, 0.35, 0.35, 0.06);
                level.sendParticles(ParticleTypes.SMOKE, this.getX(), this.getY(), this.getZ(), 8, 0.2, 0.2, 0.2, 0.02);
            }
            // Removed on the server right after impact handling, before super.onHit runs.
            this.discard();
        }
        super.onHit(hitResult);
    }

    private static void applyImpactEffect(LivingEntity living, Entity owner) {
        if (GreenTiberiumWastelands.hasTiberiumImmunity(living)) {
            return;
        }

        // Acidic sickness for 200 ticks at amplifier 0.
        MobEffectInstance acidity = GreenTiberiumWastelands.newAcidicTiberiumSickness(ACIDITY_DURATION, 0);
        // forceAddEffect adds the effect even where addEffect's own checks would refuse it.
        living.forceAddEffect(acidity, owner);
    }

    public static TiberiumFireball createAndShoot(ServerLevel level, LivingEntity owner, Vec3 target) {
        TiberiumFireball fireball = new TiberiumFireball(GreenTiberiumWastelands.TIBERIUM_FIREBALL, level);
        // The spawn point is 1.15 blocks out along the look vector, and the direction is measured
        // from there to the target, not from the eye.
        Vec3 start = owner.getEyePosition().add(owner.getLookAngle().scale(1.15));
        Vec3 direction = target.subtract(start).normalize();
        fireball.setOwner(owner);
        fireball.setPos(start.x, start.y, start.z);
        // Speed 1.35 with zero inaccuracy, so the initial heading points exactly at the target
        // point.
        fireball.shoot(direction.x, direction.y, direction.z, 1.35F, 0.0F);
        level.addFreshEntity(fireball);
        return fireball;
    }
}
