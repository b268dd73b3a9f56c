// Stand-in for Minecraft's net.minecraft.world.entity.TraceableEntity, written from the mod's calls.
package net.minecraft.world.entity;

import org.jspecify.annotations.Nullable;

public interface TraceableEntity {
    @Nullable Entity getOwner();
}
