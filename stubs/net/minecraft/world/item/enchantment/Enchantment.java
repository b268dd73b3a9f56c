// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

/** A data-driven enchantment (vanilla loads these from data packs into the enchantment registry). */
public record Enchantment(Component description, int maxLevel) {
}
