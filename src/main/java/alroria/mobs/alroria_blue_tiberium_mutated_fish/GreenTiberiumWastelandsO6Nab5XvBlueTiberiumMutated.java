/*
 * Registers the mutated fish entity type and its default attributes, then a spawn egg item bound
 * to that type, and adds the egg to the spawn-egg creative tab. Order matters: the attribute
 * registration and the egg's properties both read the static entity-type field, so it must be
 * assigned first. The static fields stay null until onInitialize runs, and the client initializer
 * reads the entity type from here.
 */
package alroria.mobs.alroria_blue_tiberium_mutated_fish;

import alroria.mobs.alroria_blue_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity;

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

public final class GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutated implements ModInitializer {
	public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";

	public static EntityType<GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity> ALRORIA_BLUE_TIBERIUM_MUTATED_FISH;
	public static Item SPAWN_EGG;

	@Override
	public void onInitialize() {
		// The two compared strings are equal, so the category is always WATER_CREATURE.
		MobCategory category = "submerged".equals("submerged") ? MobCategory.WATER_CREATURE : MobCategory.CREATURE;
		// Register the entity type.
		Identifier entityIdentifier = id("alroria_blue_tiberium_mutated_fish");
		// Hitbox is 1.5 wide and 1.8 tall with eyes at 1.7; the entity's resource key reuses the
		// registry identifier, so both name the same entry.
		ALRORIA_BLUE_TIBERIUM_MUTATED_FISH = Registry.register(
			BuiltInRegistries.ENTITY_TYPE,
			entityIdentifier,
			EntityType.Builder.of(
				GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity::new,
				category
			).sized(1.5F, 1.8F).eyeHeight(1.7F).build(ResourceKey.create(Registries.ENTITY_TYPE, entityIdentifier))
		);
		
		// Default attributes for the entity.
		FabricDefaultAttributeRegistry.register(
			ALRORIA_BLUE_TIBERIUM_MUTATED_FISH,
			GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntity.createAttributes()
		);

		// Register spawn egg item for the entity.
		Identifier eggIdentifier = id("alroria_blue_tiberium_mutated_fish_spawn_egg");
		// The same key serves as the registry key and, through setId, as the item's own id,
		// keeping the two in step.
		ResourceKey<Item> eggKey = ResourceKey.create(Registries.ITEM, eggIdentifier);
		SPAWN_EGG = Registry.register(
			BuiltInRegistries.ITEM,
			eggKey,
			new SpawnEggItem(
				new Item.Properties()
					.setId(eggKey)
					.spawnEgg(ALRORIA_BLUE_TIBERIUM_MUTATED_FISH)
			)
		);

		// Appends the egg to the output of the vanilla spawn eggs tab.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).register(
			(FabricCreativeModeTabOutput output) -> output.accept(SPAWN_EGG)
		);
	}

	/**
	 * Puts a path under MOD_ID, e.g. id("x") gives namespace green-tiberium-wastelands-o6nab5xv
	 * and path x.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
