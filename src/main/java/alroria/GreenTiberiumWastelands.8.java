package alroria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.biome.Biome;
import terrablender.api.TerraBlenderApi;

/**
 * Fields initialize in textual order when this class is first loaded, so every item below is
 * created at that moment. A field that reads another field must come after it, or it will read
 * null.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
	/**
	 * These equipment keys must stay above the two infused elytra fields, because those fields
	 * read them while initializing.
	 */
	public static final ResourceKey<EquipmentAsset> ENDER_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT = ResourceKey.create(EquipmentAssets.ROOT_ID, id("ender_tiberium_infused_elytra"));
	public static final ResourceKey<EquipmentAsset> ENDER_TIBERIUM_ELYTRA_CHESTPLATE_EQUIPMENT = ResourceKey.create(EquipmentAssets.ROOT_ID, id("ender_tiberium_elytra_chestplate"));
	/**
	 * The biome keys must stay above the locator tablets, because each tablet is built with one of
	 * these keys.
	 */
	public static final ResourceKey<Biome> GREEN_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("green_tiberium_wasteland"));
	public static final ResourceKey<Biome> BLUE_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("blue_tiberium_wasteland"));
	public static final ResourceKey<Biome> RED_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("red_tiberium_wasteland"));
	public static final ResourceKey<Biome> TIBERIUM_OCEAN = ResourceKey.create(Registries.BIOME, id("tiberium_ocean"));

	/**
	 * This single-argument overload covers plain items. Items that need stack size, remainder or a
	 * custom class use the two-argument form below.
	 */
	public static final Item BLUE_TIBERIUM_CRYSTAL_INGOT = registerItem("blue_tiberium_crystal_ingot");
	public static final Item BLUE_TIBERIUM_STICK = registerItem("blue_tiberium_stick");
	public static final Item RED_TIBERIUM_CRYSTAL_INGOT = registerItem("red_tiberium_crystal_ingot");
	public static final Item RED_TIBERIUM_STICK = registerItem("red_tiberium_stick");
	/**
	 * Red, green, ender and sulfuric bottles all share the GreenLiquidTiberiumBottleItem class.
	 * They differ only by id. All four stack to 16 and leave a glass bottle after crafting.
	 */
	public static final Item RED_LIQUID_TIBERIUM_BOTTLE = registerItem("red_liquid_tiberium_bottle", new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("red_liquid_tiberium_bottle")).stacksTo(16).craftRemainder(Items.GLASS_BOTTLE)));
	/**
	 * This slurry keeps the default stack size, unlike the other slurries, which are capped at 1.
	 * All slurries return a bowl when used in a recipe.
	 */
	public static final Item RGB_LIQUID_TIBERIUM_SLURRY = registerItem("rgb_liquid_tiberium_slurry", new Item(new Item.Properties().setId(itemKey("rgb_liquid_tiberium_slurry")).craftRemainder(Items.BOWL)));
	public static final Item TIBERIUM_CURE = registerItem("tiberium_cure", new TiberiumCureItem(new Item.Properties().setId(itemKey("tiberium_cure")).stacksTo(1)));
	public static final Item SPLASH_TIBERIUM_CURE = registerItem("splash_tiberium_cure", new TiberiumCureSplashItem(new Item.Properties().setId(itemKey("splash_tiberium_cure")).stacksTo(16)));
	public static final Item ALL_TIBERIUM_SLURRY = registerItem("all_tiberium_slurry", new Item(new Item.Properties().setId(itemKey("all_tiberium_slurry")).stacksTo(1).craftRemainder(Items.BOWL)));
	/**
	 * The two permanent cures share one class. The last argument is false here and true for the
	 * ichor variant below.
	 */
	public static final Item PERMANENT_TIBERIUM_CURE = registerItem("permanent_tiberium_cure", new PermanentTiberiumCureItem(new Item.Properties().setId(itemKey("permanent_tiberium_cure")).stacksTo(1), false));
	public static final Item ICHOR_LIQUID_BOTTLE = registerItem("ichor_liquid_bottle", new IchorLiquidBottleItem(new Item.Properties().setId(itemKey("ichor_liquid_bottle")).stacksTo(16).craftRemainder(Items.GLASS_BOTTLE)));
	public static final Item ICHOR_TIBERIUM_SLURRY = registerItem("ichor_tiberium_slurry", new Item(new Item.Properties().setId(itemKey("ichor_tiberium_slurry")).stacksTo(1).craftRemainder(Items.BOWL)));
	public static final Item ICHOR_TIBERIUM_CURE = registerItem("ichor_tiberium_cure", new IchorTiberiumCureItem(new Item.Properties().setId(itemKey("ichor_tiberium_cure")).stacksTo(1)));
	public static final Item ICHOR_ALL_TIBERIUM_SLURRY = registerItem("ichor_all_tiberium_slurry", new Item(new Item.Properties().setId(itemKey("ichor_all_tiberium_slurry")).stacksTo(1).craftRemainder(Items.BOWL)));
	public static final Item PERMANENT_ICHOR_TIBERIUM_CURE = registerItem("permanent_ichor_tiberium_cure", new PermanentTiberiumCureItem(new Item.Properties().setId(itemKey("permanent_ichor_tiberium_cure")).stacksTo(1), true));
	/**
	 * Raw bottles set no craft remainder, unlike the refined bottles. A recipe using one consumes
	 * the bottle entirely.
	 */
	public static final Item RAW_GREEN_LIQUID_TIBERIUM_BOTTLE = registerItem("raw_green_liquid_tiberium_bottle", new Item(new Item.Properties().setId(itemKey("raw_green_liquid_tiberium_bottle")).stacksTo(16)));
	public static final Item RAW_BLUE_LIQUID_TIBERIUM_BOTTLE = registerItem("raw_blue_liquid_tiberium_bottle", new Item(new Item.Properties().setId(itemKey("raw_blue_liquid_tiberium_bottle")).stacksTo(16)));
	public static final Item RAW_RED_LIQUID_TIBERIUM_BOTTLE = registerItem("raw_red_liquid_tiberium_bottle", new Item(new Item.Properties().setId(itemKey("raw_red_liquid_tiberium_bottle")).stacksTo(16)));
	public static final Item GREEN_LIQUID_TIBERIUM_BOTTLE = registerItem("green_liquid_tiberium_bottle", new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("green_liquid_tiberium_bottle")).stacksTo(16).craftRemainder(Items.GLASS_BOTTLE)));
	public static final Item ENDER_LIQUID_TIBERIUM_BOTTLE = registerItem("ender_liquid_tiberium_bottle", new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("ender_liquid_tiberium_bottle")).stacksTo(16).craftRemainder(Items.GLASS_BOTTLE)));
	public static final Item SULFURIC_LIQUID_TIBERIUM_BOTTLE = registerItem("sulfuric_liquid_tiberium_bottle", new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("sulfuric_liquid_tiberium_bottle")).stacksTo(16).craftRemainder(Items.GLASS_BOTTLE)));
	/**
	 * In every two-argument registration, the string given to itemKey must equal the registered
	 * name. Otherwise the item's id and its registry entry disagree.
	 */
	public static final Item GREEN_TIBERIUM_POD = registerItem("green_tiberium_pod", new GreenTiberiumPodItem(new Item.Properties().setId(itemKey("green_tiberium_pod"))));
	public static final Item ENDER_TIBERIUM_CRYSTAL_POD = registerItem("ender_tiberium_crystal_pod", new EnderTiberiumCrystalPodItem(new Item.Properties().setId(itemKey("ender_tiberium_crystal_pod"))));
	public static final Item GREEN_TIBERIUM_CRYSTAL_INGOT = registerItem("green_tiberium_crystal_ingot");
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_SHARD = registerItem("sulfuric_tiberium_crystal_shard");
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_INGOT = registerItem("sulfuric_tiberium_crystal_ingot");
	public static final Item SULFURIC_TIBERIUM_STICK = registerItem("sulfuric_tiberium_stick");
	public static final Item TIBERIUM_GHAST_TEAR = registerItem("tiberium_ghast_tear");
	public static final Item SULFURIC_TIBERIUM_FIRECHARGE = registerItem("sulfuric_tiberium_firecharge");
	/**
	 * Durability 256 together with enchantability 10 mirrors the settings of the other ranged
	 * items below, which use larger durabilities.
	 */
	public static final Item SULFURIC_STAFF = registerItem("sulfuric_staff", new SulfuricStaffItem(new Item.Properties().setId(itemKey("sulfuric_staff")).stacksTo(1).durability(256).enchantable(10)));
	public static final Item SULFURIC_TIBERIUM_POD = registerItem("sulfuric_tiberium_pod", new SulfuricTiberiumPodItem(new Item.Properties().setId(itemKey("sulfuric_tiberium_pod"))));
	/**
	 * Attack damage 10 and speed -2.4 are added on top of the diamond material. Durability is then
	 * overridden to 1800, replacing the material's own value. The trailing true is passed only
	 * here; the ender sword below uses the constructor without it.
	 */
	public static final Item SULFURIC_TIBERIUM_SWORD = registerItem("sulfuric_tiberium_sword", new TiberiumCrystalSwordItem(ToolMaterial.DIAMOND.applySwordProperties(new Item.Properties().setId(itemKey("sulfuric_tiberium_sword")).enchantable(ToolMaterial.DIAMOND.enchantmentValue()), 10.0F, -2.4F).durability(1800), true));
	public static final Item GREEN_TIBERIUM_STICK = registerItem("green_tiberium_stick");
	public static final Item ENDER_TIBERIUM_TOOL_HANDLE = registerItem("ender_tiberium_tool_handle");
	/**
	 * This staff is a plain Item with netherite sword stats. It has attack 4, speed -2.4 and
	 * durability 2400.
	 */
	public static final Item ENDER_TIBERIUM_CRYSTAL_STAFF = registerItem("ender_tiberium_crystal_staff", new Item(ToolMaterial.NETHERITE.applySwordProperties(new Item.Properties().setId(itemKey("ender_tiberium_crystal_staff")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), 4.0F, -2.4F).durability(2400)));
	/**
	 * The sulfuric and ender tool sets use identical netherite numbers: pickaxe 1/-2.8, axe 5/-3,
	 * shovel 1.5/-3 and hoe -2/0. Changing one set without the other makes the two sets diverge.
	 */
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_PICKAXE = registerItem("sulfuric_tiberium_crystal_pickaxe", new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("sulfuric_tiberium_crystal_pickaxe")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), BlockTags.MINEABLE_WITH_PICKAXE, 1.0F, -2.8F, 0.0F)));
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_AXE = registerItem("sulfuric_tiberium_crystal_axe", new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("sulfuric_tiberium_crystal_axe")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), BlockTags.MINEABLE_WITH_AXE, 5.0F, -3.0F, 0.0F)));
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_SHOVEL = registerItem("sulfuric_tiberium_crystal_shovel", new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("sulfuric_tiberium_crystal_shovel")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), BlockTags.MINEABLE_WITH_SHOVEL, 1.5F, -3.0F, 0.0F)));
	/**
	 * The hoe's negative damage bonus and speed offset of 0 match the shape of the vanilla hoe
	 * arguments. The last 0 passed to applyToolProperties is the same for every tool here.
	 */
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_HOE = registerItem("sulfuric_tiberium_crystal_hoe", new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("sulfuric_tiberium_crystal_hoe")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), BlockTags.MINEABLE_WITH_HOE, -2.0F, 0.0F, 0.0F)));
	public static final Item ENDER_TIBERIUM_CRYSTAL_PICKAXE = registerItem("ender_tiberium_crystal_pickaxe", new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("ender_tiberium_crystal_pickaxe")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), BlockTags.MINEABLE_WITH_PICKAXE, 1.0F, -2.8F, 0.0F)));
	public static final Item ENDER_TIBERIUM_CRYSTAL_AXE = registerItem("ender_tiberium_crystal_axe", new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("ender_tiberium_crystal_axe")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), BlockTags.MINEABLE_WITH_AXE, 5.0F, -3.0F, 0.0F)));
	public static final Item ENDER_TIBERIUM_CRYSTAL_SHOVEL = registerItem("ender_tiberium_crystal_shovel", new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("ender_tiberium_crystal_shovel")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), BlockTags.MINEABLE_WITH_SHOVEL, 1.5F, -3.0F, 0.0F)));
	public static final Item ENDER_TIBERIUM_CRYSTAL_HOE = registerItem("ender_tiberium_crystal_hoe", new Item(ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties().setId(itemKey("ender_tiberium_crystal_hoe")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), BlockTags.MINEABLE_WITH_HOE, -2.0F, 0.0F, 0.0F)));
	/**
	 * Attack damage 16 and durability 2800 make this the strongest melee item in the class. Both
	 * values override the netherite defaults.
	 */
	public static final Item ENDER_TIBERIUM_CRYSTAL_SWORD = registerItem("ender_tiberium_crystal_sword", new TiberiumCrystalSwordItem(ToolMaterial.NETHERITE.applySwordProperties(new Item.Properties().setId(itemKey("ender_tiberium_crystal_sword")).enchantable(ToolMaterial.NETHERITE.enchantmentValue()), 16.0F, -2.4F).durability(2800)));
	/**
	 * Both elytra variants pass 14 and must come after their equipment keys above.
	 */
	public static final Item ENDER_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor("ender_tiberium_infused_elytra", ENDER_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT, 14);
	public static final Item ENDER_TIBERIUM_ELYTRA_CHESTPLATE = infusedElytraArmor("ender_tiberium_elytra_chestplate", ENDER_TIBERIUM_ELYTRA_CHESTPLATE_EQUIPMENT, 14);
	public static final Item EYE_OF_SCRIN_STAFF = registerItem("eye_of_scrin_staff", new EyeOfScrinStaffItem(new Item.Properties().setId(itemKey("eye_of_scrin_staff")).stacksTo(1).durability(1800).enchantable(10)));
	public static final Item SCRIN_SHIP_LOCATOR = registerItem("scrin_ship_locator", new ScrinShipLocatorItem(new Item.Properties().setId(itemKey("scrin_ship_locator")).stacksTo(1)));
	public static final Item TIBERIUM_GAS_POUCH = registerItem("tiberium_gas_pouch");
	public static final Item RED_TIBERIUM_GAS_POUCH = registerItem("red_tiberium_gas_pouch");
	public static final Item BLUE_TIBERIUM_GAS_POUCH = registerItem("blue_tiberium_gas_pouch");
	public static final Item EMPTY_TIBERIUM_GAS_CAPSULE = registerItem("empty_tiberium_gas_capsule");
	public static final Item GREEN_TIBERIUM_GAS_CARTRIDGE = registerItem("green_tiberium_gas_cartridge", new Item(new Item.Properties().setId(itemKey("green_tiberium_gas_cartridge")).stacksTo(16)));
	public static final Item RED_TIBERIUM_GAS_CARTRIDGE = registerItem("red_tiberium_gas_cartridge", new Item(new Item.Properties().setId(itemKey("red_tiberium_gas_cartridge")).stacksTo(16)));
	public static final Item BLUE_TIBERIUM_GAS_CARTRIDGE = registerItem("blue_tiberium_gas_cartridge", new Item(new Item.Properties().setId(itemKey("blue_tiberium_gas_cartridge")).stacksTo(16)));
	public static final Item SULFURIC_TIBERIUM_GAS_POUCH = registerItem("sulfuric_tiberium_gas_pouch");
	public static final Item SULFURIC_TIBERIUM_GAS_CARTRIDGE = registerItem("sulfuric_tiberium_gas_cartridge", new Item(new Item.Properties().setId(itemKey("sulfuric_tiberium_gas_cartridge")).stacksTo(16)));
	/**
	 * Each sprayer needs its cartridge field declared above it, since the cartridge is read during
	 * initialization. The three floats give the sprayer's colour components in the 0 to 1 range.
	 * For example, green is (0.18, 0.95, 0.24) and red is (0.95, 0.12, 0.1).
	 */
	public static final Item GREEN_TIBERIUM_CHEM_SPRAYER = chemSprayer("green_tiberium_chem_sprayer", GREEN_TIBERIUM_GAS_CARTRIDGE, GreenTiberiumWastelands::greenWeaponizedGasSickness, 0.18F, 0.95F, 0.24F);
	public static final Item RED_TIBERIUM_CHEM_SPRAYER = chemSprayer("red_tiberium_chem_sprayer", RED_TIBERIUM_GAS_CARTRIDGE, GreenTiberiumWastelands::redWeaponizedGasSickness, 0.95F, 0.12F, 0.1F);
	public static final Item BLUE_TIBERIUM_CHEM_SPRAYER = chemSprayer("blue_tiberium_chem_sprayer", BLUE_TIBERIUM_GAS_CARTRIDGE, GreenTiberiumWastelands::blueWeaponizedGasSickness, 0.12F, 0.4F, 1.0F);
	public static final Item SULFURIC_TIBERIUM_CHEM_SPRAYER = chemSprayer("sulfuric_tiberium_chem_sprayer", SULFURIC_TIBERIUM_GAS_CARTRIDGE, GreenTiberiumWastelands::sulfuricWeaponizedGasSickness, 1.0F, 0.77F, 0.12F);
	/**
	 * This helper takes no arguments. Any cartridges it relies on are not passed in here.
	 */
	public static final Item CHEMICAL_SPRAYER = chemicalSprayer();
	public static final Item ENDER_TIBERIUM_GAS_POUCH = registerItem("ender_tiberium_gas_pouch");
	public static final Item GREEN_TIBERIUM_REACTOR_CORE = registerItem("green_tiberium_reactor_core");
	public static final Item BLUE_TIBERIUM_REACTOR_CORE = registerItem("blue_tiberium_reactor_core");
	public static final Item RED_TIBERIUM_REACTOR_CORE = registerItem("red_tiberium_reactor_core");
	public static final Item ENDER_TIBERIUM_REACTOR_CORE = registerItem("ender_tiberium_reactor_core");
	public static final Item ELECTRIFIED_TENTACLES = registerItem("electrified_tentacles");
	public static final Item MINIATURE_BIO_ELECTRIC_GENERATOR = registerItem("miniature_bio_electric_generator");
	/**
	 * The three energy weapons all stack to 1 and use enchantability 10. Their durabilities are
	 * 1800, 900 and 1200, in that order.
	 */
	public static final Item VOLT_AUTO_RIFLE = registerItem("volt_auto_rifle", new VoltAutoRifleItem(new Item.Properties().setId(itemKey("volt_auto_rifle")).stacksTo(1).durability(1800).enchantable(10)));
	public static final Item TIBERIUM_ENERGY_WEAPON = registerItem("tiberium_energy_weapon", new TiberiumEnergyWeaponItem(new Item.Properties().setId(itemKey("tiberium_energy_weapon")).stacksTo(1).durability(900).enchantable(10)));
	public static final Item TIBERIUM_BLASTER = registerItem("tiberium_blaster", new TiberiumBlasterItem(new Item.Properties().setId(itemKey("tiberium_blaster")).stacksTo(1).durability(1200).enchantable(10)));
	public static final Item BREATHING_APPARATUS = registerItem("breathing_apparatus");
	/**
	 * The display string is passed separately from the biome key. It has to be kept in step with
	 * the key by hand.
	 */
	public static final Item RED_TIBERIUM_WASTELAND_LOCATOR_TABLET = registerItem("red_tiberium_wasteland_locator_tablet", new TiberiumLocatorTabletItem(new Item.Properties().setId(itemKey("red_tiberium_wasteland_locator_tablet")).stacksTo(1), RED_TIBERIUM_WASTELAND, "Red Tiberium Wasteland"));
	public static final Item BLUE_TIBERIUM_WASTELAND_LOCATOR_TABLET = registerItem("blue_tiberium_wasteland_locator_tablet", new TiberiumLocatorTabletItem(new Item.Properties().setId(itemKey("blue_tiberium_wasteland_locator_tablet")).stacksTo(1), BLUE_TIBERIUM_WASTELAND, "Blue Tiberium Wasteland"));
	public static final Item GREEN_TIBERIUM_WASTELAND_LOCATOR_TABLET = registerItem("green_tiberium_wasteland_locator_tablet", new TiberiumLocatorTabletItem(new Item.Properties().setId(itemKey("green_tiberium_wasteland_locator_tablet")).stacksTo(1), GREEN_TIBERIUM_WASTELAND, "Green Tiberium Wasteland"));
	public static final Item TIBERIUM_OCEANS_LOCATOR_TABLET = registerItem("tiberium_oceans_locator_tablet", new TiberiumLocatorTabletItem(new Item.Properties().setId(itemKey("tiberium_oceans_locator_tablet")).stacksTo(1), TIBERIUM_OCEAN, "Tiberium Ocean"));
	/**
	 * Both templates reuse the vanilla netherite upgrade template factory and change only the id.
	 * Their behaviour in the smithing table is therefore that of the netherite template.
	 */
	public static final Item GREEN_TIBERIUM_UPGRADE_TEMPLATE = registerItem("green_tiberium_upgrade_template", SmithingTemplateItem.createNetheriteUpgradeTemplate(new Item.Properties().setId(itemKey("green_tiberium_upgrade_template"))));
	public static final Item BLUE_TIBERIUM_UPGRADE_TEMPLATE = registerItem("blue_tiberium_upgrade_template", SmithingTemplateItem.createNetheriteUpgradeTemplate(new Item.Properties().setId(itemKey("blue_tiberium_upgrade_template"))));

}
