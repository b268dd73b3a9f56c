// Stand-in for Minecraft's net.minecraft.world.entity.animal.fish.Cod, written from the mod's calls.
package net.minecraft.world.entity.animal.fish;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cod extends AbstractSchoolingFish {
    public Cod(EntityType<? extends Cod> type, Level level) { super(type, level); }
}
