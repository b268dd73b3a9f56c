/*
 * A straight-flying, gravity-free projectile drawn as an ichor crystal shard. On the server, a
 * living entity it hits takes 5 damage, burns for 4 seconds and gets ichor sickness for 200 ticks.
 * Any hit then bursts into particles and removes the projectile.
 */
package alroria;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public final class IchorFlameProjectile extends ThrowableItemProjectile {
    public IchorFlameProjectile(EntityType<? extends IchorFlameProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item getDefaultItem() {
        return GreenTiberiumWastelands.ICHOR_CRYSTAL_SHARD;
    }

    @Override
    protected double getDefaultGravity() {
        return 0.0;
    }

    @Override
    protected void onHit(HitResult hitResult) {
        if (!level().isClientSide() && level() instanceof ServerLevel level) {
            Entity owner = getOwner();
            if (hitResult instanceof EntityHitResult entityHit && entityHit.getEntity() instanceof LivingEntity target) {
                // Damage is credited to the owner when the owner is a living entity; otherwise the
                // target itself is named as the attacker, so the source never gets a missing or
                // non-living attacker.
                target.hurtServer(level, level.damageSources().mobAttack(owner instanceof LivingEntity living ? living : target), 5.0F);
                target.igniteForSeconds(4.0F);
                GreenTiberiumWastelands.applyIchorSickness(target, 200);
            }
            // Particles and discard happen for every hit, whether on an entity or a block.
            level.sendParticles(ParticleTypes.END_ROD, getX(), getY(), getZ(), 8, 0.18, 0.18, 0.18, 0.025);
            discard();
        }
        // The super call runs on both client and server, after the server-side logic.
        super.onHit(hitResult);
    }
}
