// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import org.jspecify.annotations.Nullable;

/** Keeps the mob's target while it stays alive, attackable, within follow range and accepted by the mob's setTarget. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected @Nullable LivingEntity targetMob;

    protected TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }

    protected boolean canAttack(@Nullable LivingEntity target) {
        if (target == null || target == mob || !target.isAlive() || !mob.canAttack(target)) return false;
        if (target instanceof Player player && (player.isCreative() || player.isSpectator())) return false;
        return !mustSee || mob.hasLineOfSight(target);
    }

    /**
     * Unlike the game's version, line of sight is never rechecked here even when mustSee is set,
     * and the result rests on setTarget keeping the target rather than always being true.
     */
    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        if (target == null) target = targetMob;
        if (target == null || !target.isAlive() || !mob.canAttack(target)) return false;
        if (target instanceof Player player && (player.isCreative() || player.isSpectator())) return false;
        double range = getFollowDistance();
        if (mob.distanceToSqr(target) > range * range) return false;
        mob.setTarget(target);
        return mob.getTarget() == target;
    }

    @Override
    public void start() { }

    @Override
    public void stop() {
        mob.setTarget(null);
        targetMob = null;
    }
}
