package alroria;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The blue crystal sword. Like the other crystal swords, its hits pass through the shared weapon
 * sickness logic, which gives blue two hearts per tick.
 */
public final class BlueTiberiumSwordItem extends Item {
    public BlueTiberiumSwordItem(Properties properties) {
        super(properties);
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity victim, LivingEntity attacker) {
        super.hurtEnemy(stack, victim, attacker);
        // The sickness helper decides on which side and to whom the sickness applies.
        GreenTiberiumWastelands.applyWeaponInducedTiberiumSickness(stack, victim, attacker);
    }
}
