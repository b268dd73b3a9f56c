/*
 * A thrown splash potion whose default item is the splash Tiberium cure. After the normal splash
 * handling, on the server, it gives the regular cure to every living entity within four blocks of
 * the impact point.
 */
package alroria;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class TiberiumCureSplashProjectile extends ThrownSplashPotion {
    public TiberiumCureSplashProjectile(EntityType<? extends TiberiumCureSplashProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item getDefaultItem() {
        return GreenTiberiumWastelands.SPLASH_TIBERIUM_CURE;
    }

    @Override
    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        if (this.level() instanceof ServerLevel serverLevel) {
            Vec3 impact = hitResult.getLocation();
            // A box reaching 4 blocks each way from the impact point, narrowed by the 16.0
            // squared-distance filter to a sphere of radius 4. For example, an entity 3 blocks
            // away (9.0) is cured, while one near a corner of the box, about 5.2 blocks away, is
            // not.
            AABB area = new AABB(impact, impact).inflate(4.0);
            for (LivingEntity target : serverLevel.getEntitiesOfClass(
                    LivingEntity.class,
                    area,
                    entity -> entity.isAlive() && entity.distanceToSqr(impact) <= 16.0
            )) {
                TiberiumCureEffects.grantRegularCure(target);
            }
        }
    }
}
