// Stand-in for Minecraft's net.minecraft.world.level.entity.EntityTypeTest, written from the mod's calls (an EntityType is one).
package net.minecraft.world.level.entity;

import org.jspecify.annotations.Nullable;

public interface EntityTypeTest<B, T extends B> {
    @Nullable T tryCast(B entity);
    Class<? extends B> getBaseClass();
}
