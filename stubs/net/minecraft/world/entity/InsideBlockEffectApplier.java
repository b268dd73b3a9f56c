// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectApplier, written from the mod's calls.
package net.minecraft.world.entity;

/**
 * Declares none of Minecraft's apply or run methods.
 */
public interface InsideBlockEffectApplier {
    InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() { };
}
