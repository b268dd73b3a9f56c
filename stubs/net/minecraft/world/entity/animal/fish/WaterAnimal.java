// Stand-in for Minecraft's net.minecraft.world.entity.animal.fish.WaterAnimal, written from the mod's calls.
package net.minecraft.world.entity.animal.fish;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class WaterAnimal extends PathfinderMob {
    protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) { super(type, level); }

    @Override
    public boolean canBreatheUnderwater() { return true; }
}
