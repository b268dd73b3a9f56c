// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

/** Picks the nearest entity of the class within follow range that the mob can attack and sets it as the target. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        double range = getFollowDistance();
        // Vertical reach is range/2 (24 at 48); Minecraft's goal uses 4 blocks.
        AABB area = mob.getBoundingBox().inflate(range, range / 2.0, range);
        targetMob = mob.level().getEntitiesOfClass(targetType, area, this::canAttack).stream()
                .filter(candidate -> mob.distanceToSqr(candidate) <= range * range)
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return targetMob != null;
    }

    @Override
    public void start() {
        mob.setTarget(targetMob);
        super.start();
    }
}
