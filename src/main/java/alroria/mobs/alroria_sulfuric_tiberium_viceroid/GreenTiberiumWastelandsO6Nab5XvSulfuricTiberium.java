/*
 * Registers the viceroid entity type, its default attributes and a spawn egg at mod startup, and
 * adds the egg to the spawn-egg creative tab. The mob category, hitbox size and eye height come
 * from the rig profile constants; because MEDIUM is "grounded", the type becomes a CREATURE rather
 * than a WATER_CREATURE. The public static fields stay null until onInitialize runs, and anything
 * that reads them, such as the client renderer binding, depends on that having happened.
 */
package alroria.mobs.alroria_sulfuric_tiberium_viceroid;

import alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity;
import alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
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

public final class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberium implements ModInitializer {
    public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";
    public static EntityType<GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity> ALRORIA_SULFURIC_TIBERIUM_VICEROID;
    public static Item SPAWN_EGG;

    @Override
    public void onInitialize() {
        // The entity type is registered first because the spawn egg below is built around it.
        Identifier entityIdentifier = id("alroria_sulfuric_tiberium_viceroid");
        ALRORIA_SULFURIC_TIBERIUM_VICEROID = Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                entityIdentifier,
                EntityType.Builder.of(
                        GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity::new,
                        "grounded".equals(GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile.MEDIUM)
                                ? MobCategory.CREATURE
                                : MobCategory.WATER_CREATURE)
                        .sized(
                                GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile.WIDTH,
                                GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile.HEIGHT)
                        .eyeHeight(GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigProfile.EYE_HEIGHT)
                        .build(ResourceKey.create(Registries.ENTITY_TYPE, entityIdentifier)));
        // Living entity types need default attributes; the values come from the rig entity's
        // createAttributes.
        FabricDefaultAttributeRegistry.register(
                ALRORIA_SULFURIC_TIBERIUM_VICEROID,
                GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity.createAttributes());
        Identifier eggIdentifier =
                id("alroria_sulfuric_tiberium_viceroid_spawn_egg");
        ResourceKey<Item> eggKey = ResourceKey.create(Registries.ITEM, eggIdentifier);
        // setId gives the item properties the same key that the item is registered under.
        SPAWN_EGG = Registry.register(BuiltInRegistries.ITEM, eggKey,
                new SpawnEggItem(new Item.Properties().setId(eggKey)
                        .spawnEgg(ALRORIA_SULFURIC_TIBERIUM_VICEROID)));
        // The listener runs whenever the spawn-egg tab's contents are built and adds the egg to
        // them.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
                .register((FabricCreativeModeTabOutput output) -> output.accept(SPAWN_EGG));
    }

    /**
     * Builds identifiers in the mod namespace, so id("x") gives
     * green-tiberium-wastelands-o6nab5xv:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
