// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/** About once per interval ticks, walks to a random spot within 10 blocks. */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int interval;
    protected double wantedX, wantedY, wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // The game's version also refuses while the mob is ridden or has been idle too long, and
        // can be forced to skip this roll; here only the roll decides.
        if (mob.getRandom().nextInt(Math.max(1, interval)) != 0) return false;
        Vec3 pos = getPosition();
        if (pos == null) return false;
        wantedX = pos.x;
        wantedY = pos.y;
        wantedZ = pos.z;
        return true;
    }

    protected @Nullable Vec3 getPosition() {
        // The offset is used as is, with no check that the spot can be reached or stood on, where
        // the game asks a random-position helper that may return null.
        return mob.position().add(mob.getRandom().nextInt(21) - 10, mob.getRandom().nextInt(7) - 3, mob.getRandom().nextInt(21) - 10);
    }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }

    @Override
    public void start() { mob.getNavigation().moveTo(wantedX, wantedY, wantedZ, speedModifier); }

    @Override
    public void stop() { mob.getNavigation().stop(); }
}
