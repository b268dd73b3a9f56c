// Stand-in for Minecraft's net.minecraft.world.level.ServerExplosion, written from the mod's calls: breaks blocks by a simple power-versus-resistance rule, calls wasExploded, and hurts and pushes entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

public class ServerExplosion implements Explosion {
    private final ServerLevel level;
    private final @Nullable Entity source;
    private final Vec3 center;
    private final float radius;
    private final boolean destroyBlocks;

    public ServerExplosion(ServerLevel level, @Nullable Entity source, Vec3 center, float radius, boolean destroyBlocks) {
        this.level = level; this.source = source; this.center = center; this.radius = radius; this.destroyBlocks = destroyBlocks;
    }

    @Override public ServerLevel level() { return level; }
    @Override public Vec3 center() { return center; }
    @Override public float radius() { return radius; }
    @Override public @Nullable Entity getDirectSourceEntity() { return source; }
    @Override public @Nullable LivingEntity getIndirectSourceEntity() {
        if (source instanceof PrimedTnt tnt) return tnt.getOwner();
        return source instanceof LivingEntity living ? living : null;
    }

    /**
     * Unlike Minecraft, which casts rays from a grid and lets each block a ray passes use up its
     * strength, this stub tests every block in the cube on its own, so solid blocks never shield
     * those behind them.
     */
    public void explode() {
        List<BlockPos> toBlow = new ArrayList<>();
        if (destroyBlocks) {
            int r = Mth.ceil(radius);
            BlockPos c = BlockPos.containing(center);
            for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
                BlockPos pos = c.offset(dx, dy, dz);
                BlockState state = level.getBlockState(pos);
                if (state.isAir() || state.getDestroySpeed(level, pos) < 0) continue;
                double dist = Math.sqrt(Vec3.atCenterOf(pos).distanceToSqr(center));
                float power = radius * (0.7F + level.random.nextFloat() * 0.6F) - (float) dist * 0.75F
                        - (state.getBlock().getExplosionResistance() + 0.3F) * 0.3F;
                if (power > 0) toBlow.add(pos);
            }
        }
        hurtEntities();
        for (BlockPos pos : toBlow) {
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) continue;
            if (level.random.nextFloat() < 1.0F / radius) Block.dropResources(state, level, pos, level.getBlockEntity(pos), source, net.minecraft.world.item.ItemStack.EMPTY);
            level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL);
            state.getBlock().wasExploded(level, pos, this);
        }
    }

    private void hurtEntities() {
        double reach = radius * 2.0;
        AABB box = new AABB(center.x - reach - 1, center.y - reach - 1, center.z - reach - 1, center.x + reach + 1, center.y + reach + 1, center.z + reach + 1);
        for (Entity entity : level.getEntities(source, box, e -> true)) {
            // Damage here ignores cover, whereas Minecraft also scales the impact by how much of
            // the entity is exposed to the center.
            double dist = Math.sqrt(entity.distanceToSqr(center.x, center.y, center.z)) / reach;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
            entity.hurtServer(level, level.damageSources().explosion(source, getIndirectSourceEntity()), damage);
            Vec3 push = entity.position().subtract(center).normalize().scale(impact);
            entity.setDeltaMovement(entity.getDeltaMovement().add(push));
        }
    }
}
