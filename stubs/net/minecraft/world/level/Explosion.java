// Stand-in for Minecraft's net.minecraft.world.level.Explosion, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

public interface Explosion {
    ServerLevel level();
    Vec3 center();
    float radius();
    @Nullable Entity getDirectSourceEntity();
    @Nullable LivingEntity getIndirectSourceEntity();
}
