// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation, written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/**
 * No path finding: moveTo records the target (a position or an entity) and steers the move control straight at it each tick;
 * a position counts as reached when the mob stands over it (or gives up after 600 ticks).
 */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private @Nullable Vec3 targetPos;
    private @Nullable Entity targetEntity;
    private double speedModifier;
    private int ticksLeft;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * Always true, while Minecraft's returns false when no path is found.
     */
    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.targetPos = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speedModifier;
        this.ticksLeft = 600;
        return true;
    }

    /**
     * Never times out, since ticksLeft is not reset; only a removed entity or stop() ends it.
     */
    public boolean moveTo(Entity entity, double speedModifier) {
        this.targetEntity = entity;
        this.targetPos = entity.position();
        this.speedModifier = speedModifier;
        return true;
    }

    public void stop() {
        targetPos = null;
        targetEntity = null;
    }

    public boolean isDone() { return targetPos == null; }

    public @Nullable Vec3 getTargetPos() { return targetPos; }

    public double getSpeedModifier() { return speedModifier; }

    public void tick() {
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) {
                stop();
                return;
            }
            targetPos = targetEntity.position();
        }
        if (targetPos == null) return;
        double dx = targetPos.x - mob.getX(), dz = targetPos.z - mob.getZ(), dy = targetPos.y - mob.getY();
        double reach = Math.max(0.5, mob.getBbWidth() / 2.0);
        boolean canRise = mob.isNoGravity() || mob.isInWater();
        if (targetEntity == null && (--ticksLeft <= 0 || dx * dx + dz * dz < reach * reach && (Math.abs(dy) < 1.5 || !canRise))) {
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(targetPos.x, targetPos.y, targetPos.z, speedModifier);
    }
}
