// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlockContainer, written from the mod's calls.
package net.minecraft.world.level.block;

/** A block that holds a fluid in its own block space (seagrass); here a marker, its state gives the fluid. */
public interface LiquidBlockContainer {
}
