// Stand-in for Minecraft's net.minecraft.world.entity.animal.Bucketable, written from the mod's calls.
package net.minecraft.world.entity.animal;

/**
 * Empty here; Minecraft's declares bucket methods.
 */
public interface Bucketable {
}
