// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantable, written from the mod's calls.
package net.minecraft.world.item.enchantment;

public record Enchantable(int value) {
}
