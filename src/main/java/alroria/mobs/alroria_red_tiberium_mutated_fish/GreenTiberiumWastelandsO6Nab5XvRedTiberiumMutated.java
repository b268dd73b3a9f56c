/*
 * Registers the fish on the common side when the mod loads: its entity type, its default
 * attributes, a spawn egg, and the egg's place in the spawn-egg creative tab. Size, eye height and
 * mob category come from the rig profile constants. The steps run in this order because the
 * attribute registration and the egg both take the entity type stored in the static field just
 * before them.
 */
package alroria.mobs.alroria_red_tiberium_mutated_fish;

import alroria.mobs.alroria_red_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity;
import alroria.mobs.alroria_red_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile;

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

public final class GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutated implements ModInitializer {
    public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";

    /**
     * Null until onInitialize runs; the client initializer reads it to register the renderer.
     */
    public static EntityType<GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity> ALRORIA_RED_TIBERIUM_MUTATED_FISH;
    public static Item SPAWN_EGG;

    @Override
    public void onInitialize() {
        Identifier entityIdentifier = id("alroria_red_tiberium_mutated_fish");

        // The category check compares the profile's MEDIUM with "submerged". With the current
        // value it picks WATER_CREATURE, so the fish spawns and is counted as a water mob.
        ALRORIA_RED_TIBERIUM_MUTATED_FISH = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                entityIdentifier,
                EntityType.Builder
                        .of(
                                GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity::new,
                                "submerged".equals(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile.MEDIUM) ? MobCategory.WATER_CREATURE : MobCategory.CREATURE
                        )
                        .sized(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile.WIDTH, GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile.HEIGHT)
                        .eyeHeight(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile.EYE_HEIGHT)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE, entityIdentifier))
        );
        FabricDefaultAttributeRegistry.register(
                ALRORIA_RED_TIBERIUM_MUTATED_FISH,
                GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity.createAttributes()
        );

        Identifier eggIdentifier = id("alroria_red_tiberium_mutated_fish_spawn_egg");
        ResourceKey<Item> eggKey = ResourceKey.create(Registries.ITEM, eggIdentifier);
        // The same key is registered and passed to setId, so the item and its registry entry share
        // one id.
        SPAWN_EGG = Registry.register(
                BuiltInRegistries.ITEM,
                eggKey,
                new SpawnEggItem(
                        new Item.Properties()
                                .setId(eggKey)
                                .spawnEgg(ALRORIA_RED_TIBERIUM_MUTATED_FISH)
                )
        );

        // Adds the egg to the vanilla spawn-egg tab whenever that tab's contents are built.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
                .register(output -> output.accept(SPAWN_EGG));
    }

    /**
     * Builds an id in this mod's namespace; for example, id("x") gives
     * green-tiberium-wastelands-o6nab5xv:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
