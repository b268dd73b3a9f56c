// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/** An owner, shooting along a direction, and a plain hit check along each tick's motion (entity boxes, then non-air blocks). */
public abstract class Projectile extends Entity implements TraceableEntity {
    private @Nullable Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Override
    public @Nullable Entity getOwner() { return owner; }

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Each axis gets a uniform offset within ±0.0086 × inaccuracy, while Minecraft draws a
        // triangular offset within ±0.0172 × inaccuracy.
        Vec3 direction = new Vec3(x, y, z).normalize().add(
                (random.nextDouble() - 0.5) * 0.0172275 * inaccuracy,
                (random.nextDouble() - 0.5) * 0.0172275 * inaccuracy,
                (random.nextDouble() - 0.5) * 0.0172275 * inaccuracy).scale(velocity);
        setDeltaMovement(direction);
        double horizontal = Math.sqrt(direction.x * direction.x + direction.z * direction.z);
        setYRot((float) Math.toDegrees(Math.atan2(direction.x, direction.z)));
        setXRot((float) Math.toDegrees(Math.atan2(direction.y, horizontal)));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + roll));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    protected boolean canHitEntity(Entity target) {
        // The owner can never be hit here, while Minecraft lets a projectile hit its owner once it
        // has left the owner's box.
        return target != owner && !target.isSpectator() && target.isAlive() && target.isPickable();
    }

    /** The first thing on the way from here to here + motion: the nearest entity box crossed, else the first non-air block. */
    protected HitResult findHitOnMove() {
        Vec3 start = position();
        Vec3 end = start.add(getDeltaMovement());
        BlockHitResult blockHit = clipBlocks(level(), start, end, false);
        if (blockHit.getType() != HitResult.Type.MISS) end = blockHit.getLocation();
        EntityHitResult best = null;
        double bestDistance = Double.MAX_VALUE;
        AABB sweep = getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0);
        for (Entity candidate : level().getEntities(this, sweep, this::canHitEntity)) {
            AABB box = candidate.getBoundingBox().inflate(0.3);
            Optional<Vec3> hit = box.contains(start) ? Optional.of(start) : box.clip(start, end);
            if (hit.isPresent() && start.distanceToSqr(hit.get()) < bestDistance) {
                bestDistance = start.distanceToSqr(hit.get());
                best = new EntityHitResult(candidate, hit.get());
            }
        }
        return best != null ? best : blockHit;
    }

    protected void onHit(HitResult hitResult) {
        if (hitResult.getType() == HitResult.Type.ENTITY) {
            onHitEntity((EntityHitResult) hitResult);
        } else if (hitResult.getType() == HitResult.Type.BLOCK) {
            onHitBlock((BlockHitResult) hitResult);
        }
    }

    protected void onHitEntity(EntityHitResult hitResult) { }

    protected void onHitBlock(BlockHitResult hitResult) { }
}
