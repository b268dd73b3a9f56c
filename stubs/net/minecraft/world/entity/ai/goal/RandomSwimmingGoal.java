// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomSwimmingGoal, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/**
 * Inherits the plain stroll, unlike Minecraft's, which picks water spots.
 */
public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) { super(mob, speedModifier, interval); }
}
