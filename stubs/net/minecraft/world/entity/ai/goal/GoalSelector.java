// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Runs goals in priority order (lower number first): running goals stop when canContinueToUse fails; an idle goal
 * starts when canUse holds and its flags are free or held by a lower-priority interruptable goal; running goals tick.
 */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }


    public void removeAllGoals(Predicate<Goal> filter) {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (filter.test(wrapped.getGoal())) {
                if (wrapped.isRunning()) {
                    wrapped.stop();
                    releaseFlags(wrapped);
                }
                availableGoals.remove(wrapped);
            }
        }
    }



    public void tick() {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (wrapped.isRunning() && !wrapped.getGoal().canContinueToUse()) {
                wrapped.stop();
                releaseFlags(wrapped);
            }
        }
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            // Unlike Minecraft's selector, this stub has no disabled flags, so a goal is blocked
            // only by locks other goals hold.
            if (wrapped.isRunning() || !availableGoals.contains(wrapped) || !flagsAvailableFor(wrapped) || !wrapped.getGoal().canUse()) continue;
            for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
                WrappedGoal holder = lockedFlags.get(flag);
                if (holder != null && holder != wrapped) {
                    holder.stop();
                    releaseFlags(holder);
                }
                lockedFlags.put(flag, wrapped);
            }
            wrapped.start();
        }
        tickRunningGoals(true);
    }

    /** Ticks the running goals: all of them, or only those that ask for every tick. */
    public void tickRunningGoals(boolean tickAll) {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (wrapped.isRunning() && (tickAll || wrapped.getGoal().requiresUpdateEveryTick())) wrapped.getGoal().tick();
        }
    }

    private boolean flagsAvailableFor(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && holder != wrapped && !holder.canBeReplacedBy(wrapped)) return false;
        }
        return true;
    }

    private void releaseFlags(WrappedGoal wrapped) { lockedFlags.values().removeIf(holder -> holder == wrapped); }
}
