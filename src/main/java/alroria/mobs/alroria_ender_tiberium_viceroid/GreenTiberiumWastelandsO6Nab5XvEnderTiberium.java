/*
 * Registers one mob entity type and its spawn egg under the mod's namespace at startup, then adds
 * the egg to the spawn-egg creative tab. The entity type is registered first because both the
 * default attribute set and the spawn egg refer to it. The public static fields stay null until
 * onInitialize runs, so any code reading them, such as the client renderer registration, depends
 * on this having happened first.
 */
package alroria.mobs.alroria_ender_tiberium_viceroid;

import alroria.mobs.alroria_ender_tiberium_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity;
import alroria.mobs.alroria_ender_tiberium_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigProfile;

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

public final class GreenTiberiumWastelandsO6Nab5XvEnderTiberium implements ModInitializer {
    public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";
    public static EntityType<GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity> ALRORIA_ENDER_TIBERIUM_VICEROID;
    public static Item SPAWN_EGG;

    @Override
    public void onInitialize() {
        // The same identifier names the registry entry and the ResourceKey passed to build, so the
        // type's key and its registered name agree.
        var entityId = id("alroria_ender_tiberium_viceroid");
        // The literal comparison of two different strings is false, so the category chosen is
        // always CREATURE.
        ALRORIA_ENDER_TIBERIUM_VICEROID = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                entityId,
                EntityType.Builder.of(
                                GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity::new,
                                "submerged".equals("grounded")
                                        ? MobCategory.WATER_CREATURE
                                        : MobCategory.CREATURE)
                        .sized(GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigProfile.WIDTH,
                                GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigProfile.HEIGHT)
                        .eyeHeight(GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRigProfile.EYE_HEIGHT)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE, entityId)));
        // Pairs the new type with the attribute set from createAttributes, which gives each
        // spawned mob its health, speed and ranges.
        FabricDefaultAttributeRegistry.register(
                ALRORIA_ENDER_TIBERIUM_VICEROID,
                GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntity.createAttributes());

        var eggId = id("alroria_ender_tiberium_viceroid_spawn_egg");
        // One key feeds both setId on the item properties and the registration call, keeping the
        // item's own id equal to its registry name.
        var eggKey = ResourceKey.create(Registries.ITEM, eggId);
        SPAWN_EGG = Registry.register(BuiltInRegistries.ITEM, eggKey,
                new SpawnEggItem(new Item.Properties().setId(eggKey)
                        .spawnEgg(ALRORIA_ENDER_TIBERIUM_VICEROID)));
        // The listener runs whenever the spawn-egg tab's contents are built and appends the egg
        // after the tab's existing entries.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
                .register(output -> output.accept(SPAWN_EGG));
    }

    /**
     * For example, id("x") yields the identifier green-tiberium-wastelands-o6nab5xv:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
