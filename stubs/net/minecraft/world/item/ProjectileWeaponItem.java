// Stand-in for Minecraft's net.minecraft.world.item.ProjectileWeaponItem, written from the mod's calls.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) { super(properties); }

    /** Ammunition looked for in the inventory. */
    public abstract Predicate<ItemStack> getAllSupportedProjectiles();

}
