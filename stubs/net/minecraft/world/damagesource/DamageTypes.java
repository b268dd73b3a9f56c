// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes, written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Keys of the vanilla damage types the host's damage sources use. */
public interface DamageTypes {
    /**
     * Only eleven of the game's damage-type keys are declared here.
     */
    ResourceKey<DamageType> GENERIC = key("generic");
    ResourceKey<DamageType> ON_FIRE = key("on_fire");
    ResourceKey<DamageType> MAGIC = key("magic");
    ResourceKey<DamageType> DRY_OUT = key("dry_out");
    ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");
    ResourceKey<DamageType> ARROW = key("arrow");
    ResourceKey<DamageType> THROWN = key("thrown");
    ResourceKey<DamageType> EXPLOSION = key("explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
    }
}
