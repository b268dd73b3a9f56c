// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableProjectile, written from the mod's calls.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** Each tick: gravity and drag, then it moves by its motion up to whatever it hits, and onHit runs. */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    @Override
    protected double getDefaultGravity() { return 0.03; }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        applyGravity();
        setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.8 : 0.99));
        HitResult hit = findHitOnMove();
        setPos(hit.getType() != HitResult.Type.MISS ? hit.getLocation() : position().add(getDeltaMovement()));
        if (hit.getType() != HitResult.Type.MISS && isAlive()) onHit(hit);
    }
}
