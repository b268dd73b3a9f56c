// Stand-in for Minecraft's net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl, written from the mod's calls.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** On impact the owner is moved to the impact point (same level), and the pearl goes away. */
public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) { super(type, level); }

    @Override
    protected Item getDefaultItem() { return Items.ENDER_PEARL; }

    @Override
    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        if (!(level() instanceof ServerLevel level)) return;
        Entity owner = getOwner();
        if (owner != null && owner.isAlive() && owner.level() == level) {
            Vec3 at = hitResult.getLocation();
            // Minecraft also deals the owner 5 fall damage on teleport, which this stub does not.
            owner.teleportTo(level, at.x, at.y, at.z, Set.of(), owner.getYRot(), owner.getXRot(), true);
        }
        discard();
    }
}
