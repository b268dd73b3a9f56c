// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Repairable, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Repairable(HolderSet<Item> items) {
    public boolean isValidRepairItem(ItemStack stack) { return items.stream().anyMatch(holder -> holder.value() == stack.getItem()); }
}
