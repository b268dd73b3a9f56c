// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl, written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Records a wanted position; each tick turns the mob toward it and sets its forward speed (walkers), or pushes it
 * straight toward it (mobs without gravity fly there).
 */
public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ;
    protected double speedModifier;
    protected boolean hasWanted;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void setWantedPosition(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        this.hasWanted = true;
    }


    public double getWantedX() { return wantedX; }

    public double getWantedY() { return wantedY; }

    public double getWantedZ() { return wantedZ; }

    public double getSpeedModifier() { return speedModifier; }

    public void tick() {
        if (!hasWanted) {
            mob.setZza(0.0F);
            return;
        }
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ();
        double distanceSqr = dx * dx + dy * dy + dz * dz;
        if (distanceSqr < 2.5E-7) {
            hasWanted = false;
            mob.setZza(0.0F);
            return;
        }
        if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5) {
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            mob.setYRot(yaw);
            mob.setYBodyRot(yaw);
        }
        // Mobs without gravity fly here; in the game the plain move control does not fly them.
        if (mob.isNoGravity()) {
            double speed = speedModifier * mob.getAttributeValue(Attributes.FLYING_SPEED) * 0.25;
            Vec3 step = new Vec3(dx, dy, dz).normalize().scale(Math.min(speed, Math.sqrt(distanceSqr)));
            mob.setDeltaMovement(mob.getDeltaMovement().scale(0.5).add(step));
            mob.setZza(0.0F);
            if (distanceSqr < 0.25) hasWanted = false;
        } else {
            mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
            // Here the target is kept until it is within 0.5 blocks horizontally; the game clears
            // it every tick.
            if (dx * dx + dz * dz < 0.25) {
                hasWanted = false;
                mob.setZza(0.0F);
            }
        }
    }
}
