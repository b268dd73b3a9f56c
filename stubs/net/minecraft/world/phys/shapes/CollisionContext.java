// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext, written from the mod's calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;
import org.jspecify.annotations.Nullable;

public interface CollisionContext {
    @Nullable Entity getEntity();

    static CollisionContext empty() { return () -> null; }
    static CollisionContext of(Entity entity) { return () -> entity; }
}
