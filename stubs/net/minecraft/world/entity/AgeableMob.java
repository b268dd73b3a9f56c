// Stand-in for Minecraft's net.minecraft.world.entity.AgeableMob, written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Age below zero is a baby; setBaby sets the age and resizes the box. */
public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public int getAge() { return age; }

    public void setAge(int age) {
        // Unlike the game, calls no ageBoundaryReached.
        this.age = age;
        refreshDimensions();
    }

    @Override
    public boolean isBaby() { return age < 0; }

    @Override
    public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }
}
