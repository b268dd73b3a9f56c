/*
 * A sword item that, after normal hit handling, can set a victim alight for four seconds on the
 * server when the victim is not fire-immune. Every hit is also passed to the shared weapon
 * sickness handler.
 */
package alroria;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class TiberiumCrystalSwordItem extends Item {
    private final boolean inherentFireAspect;

    public TiberiumCrystalSwordItem(Properties properties) {
        // The default constructor gives no built-in fire.
        this(properties, false);
    }

    public TiberiumCrystalSwordItem(Properties properties, boolean inherentFireAspect) {
        super(properties);
        this.inherentFireAspect = inherentFireAspect;
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity victim, LivingEntity attacker) {
        super.hurtEnemy(stack, victim, attacker);
        if (!victim.level().isClientSide() && this.inherentFireAspect && !victim.fireImmune()) {
            victim.igniteForSeconds(4.0F);
        }
        GreenTiberiumWastelands.applyWeaponInducedTiberiumSickness(stack, victim, attacker);
    }
}
