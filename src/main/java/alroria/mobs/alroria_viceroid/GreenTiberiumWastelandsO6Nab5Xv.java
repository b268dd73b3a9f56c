/*
 * Common mod initializer that registers the viceroid entity type, gives it default attributes,
 * registers a spawn egg for it and adds that egg to the spawn-egg creative tab. The order matters:
 * the entity type is stored in ALRORIA_VICEROID before the attribute registration and the egg
 * properties reference it, and the client initializer later reads the same static field.
 */
package alroria.mobs.alroria_viceroid;

import alroria.mobs.alroria_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public final class GreenTiberiumWastelandsO6Nab5Xv implements ModInitializer {
    public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";
    public static EntityType<GreenTiberiumWastelandsO6Nab5XvEntity> ALRORIA_VICEROID;
    public static Item SPAWN_EGG;

    @Override
    public void onInitialize() {
        Identifier entityIdentifier = id("alroria_viceroid");
        // The two string literals being compared differ, so the comparison is false and the type
        // registers as MobCategory.CREATURE. The 2.05 by 0.98 hitbox and 0.700 eye height match
        // the constants in the rig profile.
        ALRORIA_VICEROID = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                entityIdentifier,
                EntityType.Builder.of(GreenTiberiumWastelandsO6Nab5XvEntity::new, "submerged".equals("grounded") ? MobCategory.WATER_CREATURE : MobCategory.CREATURE)
                        .sized(2.05F, 0.98F)
                        .eyeHeight(0.700F)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE, entityIdentifier))
        );
        // Links the type to the attribute builder from the rig base class, giving 20 health, 0.25
        // speed, 24 follow range and 10 tempt range.
        FabricDefaultAttributeRegistry.register(ALRORIA_VICEROID, GreenTiberiumWastelandsO6Nab5XvEntity.createAttributes());
        Identifier eggIdentifier = id("alroria_viceroid_spawn_egg");
        ResourceKey<Item> eggKey = ResourceKey.create(Registries.ITEM, eggIdentifier);
        // The item's properties carry the same key it is registered under, and spawnEgg binds the
        // egg to the type registered above.
        SPAWN_EGG = Registry.register(
                BuiltInRegistries.ITEM,
                eggKey,
                new SpawnEggItem(new Item.Properties().setId(eggKey).spawnEgg(ALRORIA_VICEROID))
        );
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).register(output -> output.accept(SPAWN_EGG));
    }

    /**
     * Builds an identifier in this mod's namespace; for example, id("alroria_viceroid") gives
     * green-tiberium-wastelands-o6nab5xv:alroria_viceroid.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
