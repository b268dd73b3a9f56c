// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CaveSurface, written from the mod's calls.
package net.minecraft.world.level.levelgen.placement;

public enum CaveSurface {
    CEILING,
    FLOOR
}
