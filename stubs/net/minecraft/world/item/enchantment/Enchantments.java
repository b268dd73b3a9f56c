// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only looting; Minecraft has every vanilla enchantment's key.
 */
public class Enchantments {
    public static final ResourceKey<Enchantment> LOOTING = key("looting");

    private static ResourceKey<Enchantment> key(String name) { return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name)); }
}
