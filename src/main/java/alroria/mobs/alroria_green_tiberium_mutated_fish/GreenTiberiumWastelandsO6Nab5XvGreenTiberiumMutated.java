/*
 * Common initializer that registers the mutated fish entity type with its default attributes, then
 * a spawn egg item tied to that type, and adds the egg to the spawn egg creative tab. Both
 * registered objects are kept in public static fields so the client initializer and other code can
 * read them.
 */
package alroria.mobs.alroria_green_tiberium_mutated_fish;

import alroria.mobs.alroria_green_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity;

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

public final class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutated implements ModInitializer {
	public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";
	public static EntityType<GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity> ALRORIA_GREEN_TIBERIUM_MUTATED_FISH;
	public static Item SPAWN_EGG;

	@Override
	public void onInitialize() {
		Identifier entityIdentifier = id("alroria_green_tiberium_mutated_fish");
		// The string comparison is between two equal literals, so the category is always
		// WATER_CREATURE; the hitbox is 1.45 by 1.75 blocks with eyes at 1.55.
		ALRORIA_GREEN_TIBERIUM_MUTATED_FISH = Registry.register(BuiltInRegistries.ENTITY_TYPE, entityIdentifier,
				EntityType.Builder
						.of(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity::new, "submerged".equals("submerged") ? MobCategory.WATER_CREATURE : MobCategory.CREATURE)
						.sized(1.45F, 1.75F).eyeHeight(1.55F)
						.build(ResourceKey.create(Registries.ENTITY_TYPE, entityIdentifier)));
		FabricDefaultAttributeRegistry.register(ALRORIA_GREEN_TIBERIUM_MUTATED_FISH,
				GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity.createAttributes());

		Identifier eggIdentifier = id("alroria_green_tiberium_mutated_fish_spawn_egg");
		ResourceKey<Item> eggKey = ResourceKey.create(Registries.ITEM, eggIdentifier);
		// This must run after the entity type is assigned, because the egg properties take the
		// type field and would otherwise receive null.
		SPAWN_EGG = Registry.register(BuiltInRegistries.ITEM, eggKey, new SpawnEggItem(
				new Item.Properties().setId(eggKey).spawnEgg(ALRORIA_GREEN_TIBERIUM_MUTATED_FISH)));
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
				.register((FabricCreativeModeTabOutput output) -> output.accept(SPAWN_EGG));
	}

	/**
	 * Builds an identifier in this mod's namespace, so id("x") gives
	 * green-tiberium-wastelands-o6nab5xv:x.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
