// Stand-in for Minecraft's net.minecraft.core.Position, written from the mod's calls.
package net.minecraft.core;

public interface Position {
    double x();
    double y();
    double z();
}
