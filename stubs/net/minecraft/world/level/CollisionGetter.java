// Stand-in for Minecraft's net.minecraft.world.level.CollisionGetter, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import org.jspecify.annotations.Nullable;

/** Collision here is block shapes only (no entity collision boxes or world border). */
public interface CollisionGetter extends BlockGetter {
    default boolean noCollision(AABB box) { return noCollision(null, box); }
    default boolean noCollision(Entity entity) { return noCollision(entity, entity.getBoundingBox()); }

    default boolean noCollision(@Nullable Entity entity, AABB box) {
        CollisionContext context = entity == null ? CollisionContext.empty() : CollisionContext.of(entity);
        int x0 = (int) Math.floor(box.minX - 1.0E-7) , x1 = (int) Math.floor(box.maxX + 1.0E-7);
        int y0 = (int) Math.floor(box.minY - 1.0E-7) - 1, y1 = (int) Math.floor(box.maxY + 1.0E-7);
        int z0 = (int) Math.floor(box.minZ - 1.0E-7), z1 = (int) Math.floor(box.maxZ + 1.0E-7);
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) {
            BlockPos pos = new BlockPos(x, y, z);
            for (AABB part : getBlockState(pos).getCollisionShape(this, pos, context).toAabbs()) {
                if (part.move(x, y, z).intersects(box)) return false;
            }
        }
        return true;
    }
}
