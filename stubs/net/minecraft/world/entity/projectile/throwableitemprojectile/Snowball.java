// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball, written from the mod's calls.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** Hits for no damage (a thrown hit) and breaks on impact. */
public class Snowball extends ThrowableItemProjectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) { super(type, level); }

    @Override
    protected Item getDefaultItem() { return Items.SNOWBALL; }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        // Always zero damage in this stub; vanilla's snowball deals 3 damage to blazes.
        if (level() instanceof ServerLevel level) hitResult.getEntity().hurtServer(level, damageSources().thrown(this, getOwner()), 0.0F);
    }

    @Override
    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        // Vanilla also broadcasts a break-particle entity event before discarding; this stub does
        // not.
        if (!level().isClientSide()) discard();
    }
}
