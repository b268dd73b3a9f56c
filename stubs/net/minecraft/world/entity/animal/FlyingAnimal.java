// Stand-in for Minecraft's net.minecraft.world.entity.animal.FlyingAnimal, written from the mod's calls.
package net.minecraft.world.entity.animal;

/**
 * Empty here; Minecraft's declares isFlying.
 */
public interface FlyingAnimal {
}
