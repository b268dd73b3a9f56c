// Stand-in for Minecraft's net.minecraft.world.level.material.EmptyFluid, written from the mod's calls.
package net.minecraft.world.level.material;

public class EmptyFluid extends Fluid {
    @Override public boolean isEmpty() { return true; }
}
