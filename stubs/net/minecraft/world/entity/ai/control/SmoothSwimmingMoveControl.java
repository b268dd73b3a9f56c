// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl, written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** In water: turns toward the wanted position and swims there in 3D at the in-water speed; on land: the plain move. */
public class SmoothSwimmingMoveControl extends MoveControl {
    private final int maxTurnX;
    private final int maxTurnY;
    private final float inWaterSpeedModifier;
    private final float outsideWaterSpeedModifier;
    private final boolean applyGravity;

    /**
     * maxTurnX, maxTurnY, outsideWaterSpeedModifier and applyGravity are stored but never read;
     * the game uses the turn limits to cap rotation per tick and the outside modifier for speed on
     * land.
     */
    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX;
        this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier;
        this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
        this.applyGravity = applyGravity;
    }

    @Override
    public void tick() {
        if (!hasWanted || !mob.isInWater()) {
            super.tick();
            return;
        }
        double dx = wantedX - mob.getX(), dy = wantedY - mob.getY(), dz = wantedZ - mob.getZ();
        double distanceSqr = dx * dx + dy * dy + dz * dz;
        if (distanceSqr < 2.5E-7) {
            hasWanted = false;
            mob.setZza(0.0F);
            mob.setYya(0.0F);
            return;
        }
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        mob.setYRot(yaw);
        mob.setYBodyRot(yaw);
        mob.setYHeadRot(yaw);
        float speed = (float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)) * inWaterSpeedModifier;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        mob.setSpeed(speed);
        mob.setZza((float) (speed * horizontal / Math.sqrt(distanceSqr)));
        mob.setYya((float) (speed * dy / Math.sqrt(distanceSqr)));
        if (distanceSqr < 0.25) hasWanted = false;
    }
}
