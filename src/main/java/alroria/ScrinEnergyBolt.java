/*
 * A gravity-free thrown projectile. On a server-side hit, it damages a struck living entity as a
 * mob attack by its owner, bursts dust particles and removes itself. Damage defaults to 4 unless
 * setDamageAmount is called before impact.
 */
package alroria;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public final class ScrinEnergyBolt extends ThrowableItemProjectile {
    private float damageAmount = 4.0F;
    public ScrinEnergyBolt(EntityType<? extends ScrinEnergyBolt> type, Level level) { super(type, level); }
    public void setDamageAmount(float damageAmount) { this.damageAmount = damageAmount; }
    protected Item getDefaultItem() { return GreenTiberiumWastelands.ICHOR_CRYSTAL_SHARD; }
    protected double getDefaultGravity() { return 0.0D; }

    @Override protected void onHit(HitResult hitResult) {
        if (!level().isClientSide() && level() instanceof ServerLevel serverLevel) {
            Entity owner = getOwner();
            // Damage applies only when both the hit entity and the owner are living. Otherwise the
            // bolt still bursts and is discarded.
            if (hitResult instanceof EntityHitResult entityHitResult && entityHitResult.getEntity() instanceof LivingEntity target && owner instanceof LivingEntity actor) {
                target.hurtServer(serverLevel, serverLevel.damageSources().mobAttack(actor), damageAmount);
            }
            // Spawns 12 dust particles of colour 0x42F5FF and size 1.1, spread 0.16 on each axis.
            serverLevel.sendParticles(new DustParticleOptions(0x42F5FF, 1.1F), getX(), getY(), getZ(), 12, 0.16, 0.16, 0.16, 0.025);
            discard();
        }
        // The superclass hit handling still runs on both sides, after the bolt has been discarded.
        super.onHit(hitResult);
    }
}
