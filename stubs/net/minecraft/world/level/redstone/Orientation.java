// Stand-in for Minecraft's net.minecraft.world.level.redstone.Orientation, written from the mod's calls (a type only; the level passes null).
package net.minecraft.world.level.redstone;

public final class Orientation {
    private Orientation() {}
}
