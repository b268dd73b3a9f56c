package alroria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import terrablender.api.TerraBlenderApi;

/**
 * Registration runs in static field initializers, so text order matters: an entity type must be
 * registered before any spawn egg that refers to it, and those eggs come before the weapons tab
 * below.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {

	/**
	 * These two items are registered before any entity, so their fields are already filled when
	 * the weapons tab reads them.
	 */
	public static final Item TIBERIUM_GHAST_TEAR = registerItem("tiberium_ghast_tear");
	public static final Item SULFURIC_TIBERIUM_FIRECHARGE = registerItem("sulfuric_tiberium_firecharge");

	/**
	 * Mob Entities
	 */
	public static final EntityType<SulfuricTiberiumViceroid> SULFURIC_TIBERIUM_VICEROID = registerEntity(
			"sulfuric_tiberium_viceroid",
			EntityType.Builder.of(SulfuricTiberiumViceroid::new, MobCategory.MONSTER)
					.sized(2.0F, 0.93725F)
	);
	/**
	 * Width and height are both 4.0, so this mob needs a 4 by 4 block clear space to fit.
	 */
	public static final EntityType<TiberiumInfectedGhast> TIBERIUM_INFECTED_GHAST = registerEntity(
			"tiberium_infected_ghast",
			EntityType.Builder.of(TiberiumInfectedGhast::new, MobCategory.MONSTER)
					.sized(4.0F, 4.0F)
	);
	public static final EntityType<EnderTiberiumEnderman> ENDER_TIBERIUM_ENDERMAN = registerEntity(
			"ender_tiberium_enderman",
			EntityType.Builder.of(EnderTiberiumEnderman::new, MobCategory.MONSTER)
					.sized(0.6F, 2.9F)
	);
	/**
	 * The researcher and the swine are the only creature-category mobs here; every other land mob
	 * is a monster.
	 */
	public static final EntityType<TiberiumResearcher> TIBERIUM_RESEARCHER = registerEntity(
			"tiberium_researcher",
			EntityType.Builder.of(TiberiumResearcher::new, MobCategory.CREATURE)
					.sized(0.6F, 1.95F)
	);
	public static final EntityType<TiberiumInfectedPiglin> TIBERIUM_INFECTED_PIGLIN = registerEntity(
			"tiberium_infected_piglin",
			EntityType.Builder.of(TiberiumInfectedPiglin::new, MobCategory.MONSTER)
					.sized(0.6F, 1.95F)
	);
	public static final EntityType<TiberiumInfectedHoglin> TIBERIUM_INFECTED_HOGLIN = registerEntity(
			"tiberium_infected_hoglin",
			EntityType.Builder.of(TiberiumInfectedHoglin::new, MobCategory.MONSTER)
					.sized(1.4F, 1.4F)
	);
	/**
	 * The five Old One types share one class and differ only in the two numbers passed to its
	 * constructor and in their hitbox; 18 and 6.5f here against 36 and 8.0f for the warden, for
	 * example. Their meaning is decided inside that constructor.
	 */
	public static final EntityType<OldOneSoldier> OLD_ONE_REAVER = registerEntity(
			"old_one_reaver",
			EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 18, 6.5f), MobCategory.MONSTER)
					.sized(0.85F, 1.95F)
	);
	public static final EntityType<OldOneSoldier> OLD_ONE_STALKER = registerEntity(
			"old_one_stalker",
			EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 24, 5.5f), MobCategory.MONSTER)
					.sized(0.9F, 1.85F)
	);
	public static final EntityType<OldOneSoldier> OLD_ONE_EXECUTIONER = registerEntity(
			"old_one_executioner",
			EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 30, 9.0f), MobCategory.MONSTER)
					.sized(1.0F, 2.1F)
	);
	public static final EntityType<OldOneSoldier> OLD_ONE_WARDEN = registerEntity(
			"old_one_warden",
			EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 36, 8.0f), MobCategory.MONSTER)
					.sized(1.0F, 2.0F)
	);
	public static final EntityType<OldOneSoldier> OLD_ONE_HUNTER = registerEntity(
			"old_one_hunter",
			EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 15, 5.0f), MobCategory.MONSTER)
					.sized(0.8F, 1.8F)
	);
	public static final EntityType<ScrinBuzzer> SCRIN_BUZZER = registerEntity(
			"scrin_buzzer",
			EntityType.Builder.of(ScrinBuzzer::new, MobCategory.MONSTER)
					.sized(0.7F, 0.55F)
	);
	/**
	 * The three Ichor mobs given a client tracking range of 8 are the only types here that
	 * override the builder default.
	 */
	public static final EntityType<IchorBlaze> ICHOR_BLAZE = registerEntity(
			"ichor_blaze",
			EntityType.Builder.of(IchorBlaze::new, MobCategory.MONSTER)
					.sized(0.6F, 1.8F)
					.clientTrackingRange(8)
	);
	/**
	 * Water mobs use the water creature category, so they count against that spawn cap, not the
	 * monster one.
	 */
	public static final EntityType<IchorFish> ICHOR_FISH = registerEntity(
			"ichor_fish",
			EntityType.Builder.of(IchorFish::new, MobCategory.WATER_CREATURE)
					.sized(0.5F, 0.4F)
					.clientTrackingRange(8)
	);
	public static final EntityType<IchorBlobFish> ICHOR_BLOB_FISH = registerEntity(
			"ichor_blob_fish",
			EntityType.Builder.of(IchorBlobFish::new, MobCategory.WATER_CREATURE)
					.sized(0.7F, 0.55F)
					.clientTrackingRange(8)
	);
	public static final EntityType<IchorSwine> ICHOR_SWINE = registerEntity(
			"ichor_swine",
			EntityType.Builder.of(IchorSwine::new, MobCategory.CREATURE)
					.sized(0.9F, 0.9F)
	);
	public static final EntityType<IchorFiend> ICHOR_FIEND = registerEntity(
			"ichor_fiend",
			EntityType.Builder.of(IchorFiend::new, MobCategory.MONSTER)
					.sized(0.9F, 0.9F)
	);

	/**
	 * Mob Spawn Eggs
	 */
	public static final Item SULFURIC_TIBERIUM_VICEROID_SPAWN_EGG = spawnEgg("sulfuric_tiberium_viceroid_spawn_egg",
			SULFURIC_TIBERIUM_VICEROID);
	public static final Item ENDER_TIBERIUM_ENDERMAN_SPAWN_EGG = spawnEgg("ender_tiberium_enderman_spawn_egg",
			ENDER_TIBERIUM_ENDERMAN);
	public static final Item TIBERIUM_RESEARCHER_SPAWN_EGG = spawnEgg("tiberium_researcher_spawn_egg",
			TIBERIUM_RESEARCHER);
	public static final Item TIBERIUM_INFECTED_PIGLIN_SPAWN_EGG = spawnEgg("tiberium_infected_piglin_spawn_egg",
			TIBERIUM_INFECTED_PIGLIN);
	public static final Item TIBERIUM_INFECTED_HOGLIN_SPAWN_EGG = spawnEgg("tiberium_infected_hoglin_spawn_egg",
			TIBERIUM_INFECTED_HOGLIN);
	public static final Item OLD_ONE_REAVER_SPAWN_EGG = spawnEgg("old_one_reaver_spawn_egg", OLD_ONE_REAVER);
	public static final Item OLD_ONE_STALKER_SPAWN_EGG = spawnEgg("old_one_stalker_spawn_egg", OLD_ONE_STALKER);
	public static final Item OLD_ONE_EXECUTIONER_SPAWN_EGG = spawnEgg("old_one_executioner_spawn_egg", OLD_ONE_EXECUTIONER);
	public static final Item OLD_ONE_WARDEN_SPAWN_EGG = spawnEgg("old_one_warden_spawn_egg", OLD_ONE_WARDEN);
	public static final Item OLD_ONE_HUNTER_SPAWN_EGG = spawnEgg("old_one_hunter_spawn_egg", OLD_ONE_HUNTER);
	public static final Item SCRIN_BUZZER_SPAWN_EGG = spawnEgg("scrin_buzzer_spawn_egg", SCRIN_BUZZER);
	public static final Item ICHOR_BLAZE_SPAWN_EGG = spawnEgg("ichor_blaze_spawn_egg", ICHOR_BLAZE);
	public static final Item ICHOR_FISH_SPAWN_EGG = spawnEgg("ichor_fish_spawn_egg", ICHOR_FISH);
	public static final Item ICHOR_BLOB_FISH_SPAWN_EGG = spawnEgg("ichor_blob_fish_spawn_egg", ICHOR_BLOB_FISH);
	public static final Item ICHOR_SWINE_SPAWN_EGG = spawnEgg("ichor_swine_spawn_egg", ICHOR_SWINE);
	public static final Item ICHOR_FIEND_SPAWN_EGG = spawnEgg("ichor_fiend_spawn_egg", ICHOR_FIEND);
	public static final Item TIBERIUM_INFECTED_GHAST_SPAWN_EGG = spawnEgg("tiberium_infected_ghast_spawn_egg",
			TIBERIUM_INFECTED_GHAST);

	/**
	 * Item Groups
	 */
	public static final CreativeModeTab TIBERIUM_WEAPONS_TAB = Registry.register(
			BuiltInRegistries.CREATIVE_MODE_TAB,
			id("tiberium_weapons"),
			CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
					.title(Component.translatable("itemGroup.green-tiberium-wastelands-o6nab5xv.tiberium_weapons"))
					.icon(() -> new ItemStack(GREEN_TIBERIUM_CRYSTAL_SWORD))
					.displayItems((params, output) -> {
						output.accept(GREEN_TIBERIUM_CRYSTAL_SWORD);
						output.accept(TIBERIUM_ENERGY_WEAPON);
						output.accept(TIBERIUM_BLASTER);
						output.accept(BLUE_TIBERIUM_CRYSTAL_SWORD);
						output.accept(RED_TIBERIUM_CRYSTAL_SWORD);
						output.accept(GREEN_TIBERIUM_BOW);
						output.accept(BLUE_TIBERIUM_BOW);
						output.accept(RED_TIBERIUM_BOW);
						output.accept(GREEN_TIBERIUM_ARROW);
						output.accept(BLUE_TIBERIUM_ARROW);
						output.accept(RED_TIBERIUM_ARROW);
						output.accept(SULFURIC_TIBERIUM_SWORD);
						output.accept(ENDER_TIBERIUM_CRYSTAL_STAFF);
						output.accept(ENDER_TIBERIUM_CRYSTAL_SWORD);
						output.accept(SULFURIC_TIBERIUM_CRYSTAL_PICKAXE);
						output.accept(SULFURIC_TIBERIUM_CRYSTAL_AXE);
						output.accept(SULFURIC_TIBERIUM_CRYSTAL_SHOVEL);
						output.accept(SULFURIC_TIBERIUM_CRYSTAL_HOE);
						output.accept(ENDER_TIBERIUM_CRYSTAL_PICKAXE);
						output.accept(ENDER_TIBERIUM_CRYSTAL_AXE);
						output.accept(ENDER_TIBERIUM_CRYSTAL_SHOVEL);
						output.accept(ENDER_TIBERIUM_CRYSTAL_HOE);
						output.accept(EYE_OF_SCRIN_STAFF);
						output.accept(SULFURIC_STAFF);
						output.accept(TIBERIUM_GHAST_TEAR);
						output.accept(SULFURIC_TIBERIUM_FIRECHARGE);
						// Spawn eggs are listed among the weapons, in no fixed place; the other
						// eggs defined above are not offered in this tab.
						output.accept(TIBERIUM_INFECTED_GHAST_SPAWN_EGG);
						output.accept(ENDER_VICEROID_SPAWN_EGG);
						output.accept(ENDER_TIBERIUM_GAS_POUCH);
						output.accept(ENDER_TIBERIUM_REACTOR_CORE);
						// The TNT is a block, so its item form is what the tab receives.
						output.accept(ENDER_TIBERIUM_TNT.asItem());
						output.accept(VOLT_AUTO_RIFLE);
						output.accept(CHEMICAL_SPRAYER);
						output.accept(GREEN_TIBERIUM_CHEM_SPRAYER);
						output.accept(RED_TIBERIUM_CHEM_SPRAYER);
						output.accept(BLUE_TIBERIUM_CHEM_SPRAYER);
						output.accept(SULFURIC_TIBERIUM_CHEM_SPRAYER);
						output.accept(GREEN_TIBERIUM_GAS_CARTRIDGE);
						output.accept(RED_TIBERIUM_GAS_CARTRIDGE);
						output.accept(BLUE_TIBERIUM_GAS_CARTRIDGE);
						output.accept(EMPTY_TIBERIUM_GAS_CAPSULE);
						output.accept(RED_TIBERIUM_GAS_POUCH);
						output.accept(BLUE_TIBERIUM_GAS_POUCH);
						output.accept(SULFURIC_TIBERIUM_GAS_POUCH);
						output.accept(SULFURIC_TIBERIUM_GAS_CARTRIDGE);
						output.accept(SULFURIC_TIBERIUM_VICEROID_SPAWN_EGG);
						output.accept(TIBERIUM_GAS_POUCH);
						output.accept(GREEN_TIBERIUM_INFUSED_ELYTRA);
						output.accept(BLUE_TIBERIUM_INFUSED_ELYTRA);
						output.accept(RED_TIBERIUM_INFUSED_ELYTRA);
						output.accept(ENDER_TIBERIUM_INFUSED_ELYTRA);
					})
					.build()
	);

	/**
	 * This key names "green_tiberium", a different id from the "tiberium_weapons" tab registered
	 * above, so anything added through this key does not land in the weapons tab.
	 */
	public static final ResourceKey<CreativeModeTab> TIBERIUM_CREATIVE_TAB_KEY = ResourceKey.create(
			Registries.CREATIVE_MODE_TAB,
			id("green_tiberium")
	);

}
