// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getEnchantments().getLevel(enchantment);
    }

    /** The highest level of the enchantment on anything the entity has equipped. */
    public static int getEnchantmentLevel(Holder<Enchantment> enchantment, LivingEntity entity) {
        int level = 0;
        // Vanilla checks only the enchantment's own slots.
        for (EquipmentSlot slot : EquipmentSlot.values()) level = Math.max(level, getItemEnchantmentLevel(enchantment, entity.getItemBySlot(slot)));
        return level;
    }
}
