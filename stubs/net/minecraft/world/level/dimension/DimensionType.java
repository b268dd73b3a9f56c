// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType, written from the mod's calls.
package net.minecraft.world.level.dimension;

/** A dimension type (data/<ns>/dimension_type/*.json): sky light, ceiling, and the build range minY .. minY + height - 1. */
public record DimensionType(boolean hasSkyLight, boolean hasCeiling, int minY, int height) {}
