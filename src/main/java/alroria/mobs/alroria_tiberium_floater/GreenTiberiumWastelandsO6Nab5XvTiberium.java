/*
 * Common-side initializer for the floater mob. It registers the entity type with its size from the
 * rig profile and binds that type's default attributes. It then registers a spawn egg tied to the
 * type and lists the egg in the spawn-egg creative tab. The egg is built from
 * ALRORIA_TIBERIUM_FLOATER, so the entity must be registered before the egg.
 */
package alroria.mobs.alroria_tiberium_floater;

import alroria.mobs.alroria_tiberium_floater.entity.GreenTiberiumWastelandsO6Nab5XvTiberiumEntity;
import alroria.mobs.alroria_tiberium_floater.entity.GreenTiberiumWastelandsO6Nab5XvTiberiumRigProfile;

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

public final class GreenTiberiumWastelandsO6Nab5XvTiberium implements ModInitializer {
	public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";

	public static EntityType<GreenTiberiumWastelandsO6Nab5XvTiberiumEntity> ALRORIA_TIBERIUM_FLOATER;
	public static Item SPAWN_EGG;

	@Override
	public void onInitialize() {
		Identifier entityIdentifier = id("alroria_tiberium_floater");
		// Width, height and eye height come from the rig profile, so collision and eye position
		// follow those constants.
		ALRORIA_TIBERIUM_FLOATER = Registry.register(
				BuiltInRegistries.ENTITY_TYPE,
				entityIdentifier,
				EntityType.Builder.of(
						GreenTiberiumWastelandsO6Nab5XvTiberiumEntity::new,
						"submerged".equals("submerged") ? MobCategory.WATER_CREATURE : MobCategory.CREATURE
				)
				.sized(GreenTiberiumWastelandsO6Nab5XvTiberiumRigProfile.WIDTH, GreenTiberiumWastelandsO6Nab5XvTiberiumRigProfile.HEIGHT)
				.eyeHeight(GreenTiberiumWastelandsO6Nab5XvTiberiumRigProfile.EYE_HEIGHT)
				.build(ResourceKey.create(Registries.ENTITY_TYPE, entityIdentifier))
		);
		// The game needs default attributes for a living entity type before it can spawn one.
		// createAttributes supplies health, speed, follow range and tempt range.
		FabricDefaultAttributeRegistry.register(
				ALRORIA_TIBERIUM_FLOATER,
				GreenTiberiumWastelandsO6Nab5XvTiberiumEntity.createAttributes()
		);

		Identifier eggIdentifier = id("alroria_tiberium_floater_spawn_egg");
		ResourceKey<Item> eggKey = ResourceKey.create(Registries.ITEM, eggIdentifier);
		// The item key is set on the properties before construction, and spawnEgg links the item
		// to the floater type.
		SPAWN_EGG = Registry.register(
				BuiltInRegistries.ITEM,
				eggKey,
				new SpawnEggItem(
						new Item.Properties().setId(eggKey).spawnEgg(ALRORIA_TIBERIUM_FLOATER)
				)
		);
		// The egg is appended to the spawn-egg tab through the tab's output event, whenever that
		// tab's contents are built.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
				.register(output -> output.accept(SPAWN_EGG));
	}

	/**
	 * Builds an identifier in this mod's namespace. For example, id("x") gives
	 * green-tiberium-wastelands-o6nab5xv:x.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
