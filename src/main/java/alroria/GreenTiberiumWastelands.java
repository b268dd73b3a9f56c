package alroria;

import alroria.mixin.WoodTypeAccessor;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Repairable;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import terrablender.api.TerraBlenderApi;

/**
 * Static fields initialise in textual order, so anything read by a later initialiser must sit
 * above it. MOD_ID is a compile-time constant and is inlined, so id() works even in fields
 * declared before it.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {

    /**
     * Each log is registered together with a BlockItem under the same path by registerBlock.
     */
    public static final Block SULFURIC_TIBERIUM_LOG = registerBlock("sulfuric_tiberium_log",
            new TiberiumLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_STEM).setId(blockKey("sulfuric_tiberium_log")).requiresCorrectToolForDrops()));
    public static final Block GREEN_TIBERIUM_LOG = registerBlock("green_tiberium_log",
            new TiberiumLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG).setId(blockKey("green_tiberium_log")).strength(2.0f)));
    public static final Block BLUE_TIBERIUM_LOG = registerBlock("blue_tiberium_log",
            new TiberiumLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG).setId(blockKey("blue_tiberium_log")).strength(2.0f)));
    public static final Item GREEN_TIBERIUM_GAS_CARTRIDGE = registerItem("green_tiberium_gas_cartridge",
            new Item(new Item.Properties().setId(itemKey("green_tiberium_gas_cartridge")).stacksTo(16)));
    public static final Item RED_TIBERIUM_GAS_CARTRIDGE = registerItem("red_tiberium_gas_cartridge",
            new Item(new Item.Properties().setId(itemKey("red_tiberium_gas_cartridge")).stacksTo(16)));
    public static final Item BLUE_TIBERIUM_GAS_CARTRIDGE = registerItem("blue_tiberium_gas_cartridge",
            new Item(new Item.Properties().setId(itemKey("blue_tiberium_gas_cartridge")).stacksTo(16)));
    public static final Item SULFURIC_TIBERIUM_GAS_CARTRIDGE = registerItem("sulfuric_tiberium_gas_cartridge",
            new Item(new Item.Properties().setId(itemKey("sulfuric_tiberium_gas_cartridge")).stacksTo(16)));
    /**
     * The sickness is passed as a method reference, not the field, because the gas effects are
     * registered further down. The Supplier reads the field only when it is called, which happens
     * after class initialisation has finished. Passing the field directly here would pass null.
     */
    public static final Item GREEN_TIBERIUM_CHEM_SPRAYER = chemSprayer("green_tiberium_chem_sprayer",
            GREEN_TIBERIUM_GAS_CARTRIDGE, GreenTiberiumWastelands::greenWeaponizedGasSickness, 0.18f, 0.95f, 0.24f);
    public static final Item RED_TIBERIUM_CHEM_SPRAYER = chemSprayer("red_tiberium_chem_sprayer",
            RED_TIBERIUM_GAS_CARTRIDGE, GreenTiberiumWastelands::redWeaponizedGasSickness, 0.95f, 0.12f, 0.10f);
    public static final Item BLUE_TIBERIUM_CHEM_SPRAYER = chemSprayer("blue_tiberium_chem_sprayer",
            BLUE_TIBERIUM_GAS_CARTRIDGE, GreenTiberiumWastelands::blueWeaponizedGasSickness, 0.12f, 0.40f, 1.0f);

    /**
     * The constructor argument is the tier: 1, 2 and 3 for the three sickness effects.
     */
    public static final MobEffect TIBERIUM_SICKNESS = Registry.register(BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath(GreenTiberiumWastelands.MOD_ID, "tiberium_sickness"),
            new TiberiumSicknessEffect(1));
    public static final MobEffect TIBERIUM_SICKNESS_II = Registry.register(BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath(GreenTiberiumWastelands.MOD_ID, "tiberium_sickness_ii"),
            new TiberiumSicknessEffect(2));
    public static final MobEffect TIBERIUM_SICKNESS_III = Registry.register(BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath(GreenTiberiumWastelands.MOD_ID, "tiberium_sickness_iii"),
            new TiberiumSicknessEffect(3));
    /**
     * The int is a 0xRRGGBB colour and the float is passed as the effect's second argument. The
     * chem sprayer floats (0 to 1 per channel) are separate values and are not derived from this
     * int.
     */
    public static final MobEffect GREEN_WEAPONIZED_GAS_SICKNESS = Registry.register(BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath(GreenTiberiumWastelands.MOD_ID, "green_weaponized_gas_sickness"),
            new WeaponizedGasSicknessEffect(0x39FF55, 1.0f));
    public static final MobEffect RED_WEAPONIZED_GAS_SICKNESS = Registry.register(BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath(GreenTiberiumWastelands.MOD_ID, "red_weaponized_gas_sickness"),
            new WeaponizedGasSicknessEffect(0xFF3B3B, 3.0f));
    public static final MobEffect BLUE_WEAPONIZED_GAS_SICKNESS = Registry.register(BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath(GreenTiberiumWastelands.MOD_ID, "blue_weaponized_gas_sickness"),
            new WeaponizedGasSicknessEffect(0x35B9FF, 2.0f));
    public static final MobEffect SULFURIC_WEAPONIZED_GAS_SICKNESS = Registry.register(BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath(GreenTiberiumWastelands.MOD_ID, "sulfuric_weaponized_gas_sickness"),
            new WeaponizedGasSicknessEffect(0xE3C52D, 2.5f));
    public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final SoundEvent EYE_OF_SCRIN_STAFF_SOUND = Registry.register(
            BuiltInRegistries.SOUND_EVENT,
            id("eye_of_scrin_staff"),
            SoundEvent.createVariableRangeEvent(id("eye_of_scrin_staff"))
    );

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Tier mapping: green uses tier I, blue uses tier II and red uses tier III. The mapping does
     * not follow declaration order.
     */
    private static MobEffect greenSickness() {
        return TIBERIUM_SICKNESS;
    }

    private static MobEffect blueSickness() {
        return TIBERIUM_SICKNESS_II;
    }

    private static MobEffect redSickness() {
        return TIBERIUM_SICKNESS_III;
    }

    /**
     * These accessors exist to be used as Supplier method references, which defers the field read
     * past static initialisation.
     */
    private static MobEffect greenWeaponizedGasSickness() {
        return GREEN_WEAPONIZED_GAS_SICKNESS;
    }

    private static MobEffect redWeaponizedGasSickness() {
        return RED_WEAPONIZED_GAS_SICKNESS;
    }

    private static MobEffect blueWeaponizedGasSickness() {
        return BLUE_WEAPONIZED_GAS_SICKNESS;
    }

    private static MobEffect sulfuricWeaponizedGasSickness() {
        return SULFURIC_WEAPONIZED_GAS_SICKNESS;
    }

    private static ResourceKey<Block> blockKey(String path) {
        return ResourceKey.create(Registries.BLOCK, id(path));
    }

    private static ResourceKey<Item> itemKey(String path) {
        return ResourceKey.create(Registries.ITEM, id(path));
    }

    /**
     * Registration goes through the mixin accessor because WoodType's register method is not
     * public. Every wood type made here uses the oak block set sounds and behaviour.
     */
    private static WoodType tiberiumWoodType(String name) {
        return WoodTypeAccessor.greenTiberium$register(new WoodType(name, BlockSetType.OAK));
    }

    /**
     * This registers the block only, with no BlockItem. Use it for blocks that must not have an
     * item form.
     */
    private static Block registerRawBlock(String path, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, blockKey(path), block);
    }

    public static final ResourceKey<EquipmentAsset> CHEMICAL_WARRIOR_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("chemical_warrior"));
    public static final ResourceKey<EquipmentAsset> UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("upgraded_chemical_warrior"));
    public static final ResourceKey<EquipmentAsset> GREEN_TIBERIUM_NETHERITE_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("alroria"));
    public static final ResourceKey<EquipmentAsset> BLUE_TIBERIUM_NETHERITE_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("blue_tiberium_netherite"));
    public static final ResourceKey<EquipmentAsset> RED_TIBERIUM_NETHERITE_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("red_tiberium_netherite"));
    public static final ResourceKey<EquipmentAsset> GREEN_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("green_tiberium_infused_elytra"));
    public static final ResourceKey<EquipmentAsset> BLUE_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("blue_tiberium_infused_elytra"));
    public static final ResourceKey<EquipmentAsset> RED_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("red_tiberium_infused_elytra"));
    public static final ResourceKey<EquipmentAsset> ENDER_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("ender_tiberium_infused_elytra"));
    public static final ResourceKey<EquipmentAsset> ENDER_TIBERIUM_ELYTRA_CHESTPLATE_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("ender_tiberium_elytra_chestplate"));
    public static final ResourceKey<EquipmentAsset> SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("sulfuric_tiberium_netherite"));
    public static final ResourceKey<EquipmentAsset> ENDER_TIBERIUM_NETHERITE_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("ender_tiberium_netherite"));
    public static final ResourceKey<EquipmentAsset> SULFURIC_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT =
            ResourceKey.create(EquipmentAssets.ROOT_ID, id("sulfuric_tiberium_infused_elytra"));
    public static final ResourceKey<Biome> GREEN_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("green_tiberium_wasteland"));
    public static final ResourceKey<Biome> BLUE_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("blue_tiberium_wasteland"));
    public static final ResourceKey<Biome> RED_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("red_tiberium_wasteland"));
    public static final ResourceKey<Biome> TIBERIUM_GRASSLAND = ResourceKey.create(Registries.BIOME, id("tiberium_grassland"));
    public static final ResourceKey<Biome> TIBERIUM_OCEAN = ResourceKey.create(Registries.BIOME, id("tiberium_ocean"));
    public static final ResourceKey<Biome> ENDER_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("ender_tiberium_wasteland"));
    public static final ResourceKey<Biome> SULFURIC_TIBERIUM_BIOME = ResourceKey.create(Registries.BIOME, id("sulfuric_tiberium_biome"));
    public static final ResourceKey<Level> SCRIN_HOMEWORLD = ResourceKey.create(Registries.DIMENSION, id("scrin_homeworld"));
    public static final ResourceKey<Biome> SCRIN_HOMEWORLD_BIOME = ResourceKey.create(Registries.BIOME, id("scrin_homeworld"));
    public static final ResourceKey<Biome> ICHOR_DESERT_BIOME = ResourceKey.create(Registries.BIOME, id("ichor_desert"));
    public static final ResourceKey<Biome> ICHOR_WARM_OCEAN_BIOME = ResourceKey.create(Registries.BIOME, id("ichor_warm_ocean"));
    public static final ResourceKey<Biome> ICHOR_CRYSTAL_OCEAN_BIOME = ResourceKey.create(Registries.BIOME, id("ichor_crystal_ocean"));
    public static final ResourceKey<Biome> ICHOR_DEAD_OCEAN_BIOME = ResourceKey.create(Registries.BIOME, id("ichor_dead_ocean"));
    public static final ResourceKey<DamageType> GREEN_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("green_tiberium_sickness"));
    public static final ResourceKey<DamageType> BLUE_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("blue_tiberium_sickness"));
    public static final ResourceKey<DamageType> RED_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("red_tiberium_sickness"));
    public static final ResourceKey<DamageType> VICEROID_GAS_SICKNESS_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("viceroid_gas_sickness"));
    public static final ResourceKey<DamageType> ENDER_VICEROID_GAS_SICKNESS_DAMAGE =
            ResourceKey.create(Registries.DAMAGE_TYPE, id("ender_viceroid_gas_sickness"));
    public static final ResourceKey<DamageType> SULFURIC_TIBERIUM_BURN_DAMAGE = ResourceKey.create(Registries.DAMAGE_TYPE, id("sulfuric_tiberium_burn"));
    public static final ResourceKey<DamageType> TIBERIUM_INFECTED_PIGLIN_DAMAGE =
            ResourceKey.create(Registries.DAMAGE_TYPE, id("tiberium_infected_piglin"));

    /**
     * The block is registered first, so the BlockItem wraps the exact registered instance. The
     * item shares the block's path, so the block and its item have the same id.
     */
    private static Block registerBlock(String path, Block block) {
        Block registeredBlock = Registry.register(BuiltInRegistries.BLOCK, blockKey(path), block);
        ResourceKey<Item> blockItemKey = itemKey(path);
        Registry.register(
                BuiltInRegistries.ITEM,
                blockItemKey,
                new BlockItem(registeredBlock, new Item.Properties().setId(blockItemKey))
        );
        return registeredBlock;
    }

    /**
     * The key is built twice from the same path. The registry key and the properties id must
     * match.
     */
    private static Item registerItem(String path) {
        return Registry.register(
                BuiltInRegistries.ITEM,
                itemKey(path),
                new Item(new Item.Properties().setId(itemKey(path)))
        );
    }

    private static Item registerItem(String path, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, itemKey(path), item);
    }

    /**
     * This is a single-gas sprayer. The red, green and blue values are particle colour channels in
     * the 0 to 1 range.
     */
    private static Item chemSprayer(
            String path,
            Item cartridge,
            Supplier<MobEffect> sickness,
            float red,
            float green,
            float blue
    ) {
        // With 624 uses and a stack size of 1, the sprayer can be repaired with iron ingots in an
        // anvil. An enchantability of 10 makes it enchantable.
        Item.Properties properties = new Item.Properties().setId(itemKey(path)).stacksTo(1).durability(624).enchantable(10)
                .component(DataComponents.REPAIRABLE, new Repairable(HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(Items.IRON_INGOT))));
        return registerItem(path, new ChemSprayerItem(properties, cartridge, sickness, red, green, blue));
    }

    /**
     * This builds the multi-gas sprayer. It must run after every single-gas sprayer and cartridge
     * field is set, because each profile captures those items directly.
     */
    private static Item chemicalSprayer() {
        String path = "chemical_sprayer";
        Item.Properties properties = new Item.Properties().setId(itemKey(path)).stacksTo(1).durability(624).enchantable(10)
                .component(DataComponents.REPAIRABLE, new Repairable(HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(Items.IRON_INGOT))));
        // Each profile links a cartridge, the matching single-gas sprayer, that gas's sickness
        // supplier and its colour. The colours here repeat the ones given to chemSprayer, so a
        // change to one gas must be made in both places.
        List<ChemSprayerItem.GasProfile> profiles = List.of(
                new ChemSprayerItem.GasProfile(
                        GREEN_TIBERIUM_GAS_CARTRIDGE,
                        GREEN_TIBERIUM_CHEM_SPRAYER,
                        GreenTiberiumWastelands::greenWeaponizedGasSickness,
                        0.18f,
                        0.95f,
                        0.24f
                ),
                new ChemSprayerItem.GasProfile(
                        RED_TIBERIUM_GAS_CARTRIDGE,
                        RED_TIBERIUM_CHEM_SPRAYER,
                        GreenTiberiumWastelands::redWeaponizedGasSickness,
                        0.95f,
                        0.12f,
                        0.10f
                ),
                new ChemSprayerItem.GasProfile(
                        BLUE_TIBERIUM_GAS_CARTRIDGE,
                        BLUE_TIBERIUM_CHEM_SPRAYER,
                        GreenTiberiumWastelands::blueWeaponizedGasSickness,
                        0.12f,
                        0.40f,
                        1.0f
                ),
                new ChemSprayerItem.GasProfile(
                        SULFURIC_TIBERIUM_GAS_CARTRIDGE,
                        SULFURIC_TIBERIUM_CHEM_SPRAYER,
                        GreenTiberiumWastelands::sulfuricWeaponizedGasSickness,
                        1.0f,
                        0.77f,
                        0.12f
                )
        );
        // The multi-gas sprayer is constructed with the list of profiles and the flag true.
        return registerItem(path, new ChemSprayerItem(properties, profiles, true));
    }

    /**
     * This returns null when the block is not one of the four tiberium logs. Callers must treat
     * null as "no mapping".
     */
    private static Block strippedTiberiumLog(Block log) {
        // Identity comparison is enough because registered blocks are singletons.
        if (log == GREEN_TIBERIUM_LOG) {
            return STRIPPED_GREEN_TIBERIUM_LOG;
        }
        if (log == BLUE_TIBERIUM_LOG) {
            return STRIPPED_BLUE_TIBERIUM_LOG;
        }
        if (log == RED_TIBERIUM_LOG) {
            return STRIPPED_RED_TIBERIUM_LOG;
        }
        if (log == SULFURIC_TIBERIUM_LOG) {
            return STRIPPED_SULFURIC_TIBERIUM_LOG;
        }
        return null;
    }

    /**
     * Tiberium logs are checked first, then the vanilla logs and wood. The result is null for any
     * block with no stripped form, including blocks that are already stripped.
     */
    private static Block strippedLog(Block log) {
        Block tiberiumStripped = strippedTiberiumLog(log);
        if (tiberiumStripped != null) {
            return tiberiumStripped;
        }
        if (log == Blocks.OAK_LOG) {
            return Blocks.STRIPPED_OAK_LOG;
        }
        if (log == Blocks.OAK_WOOD) {
            return Blocks.STRIPPED_OAK_WOOD;
        }
        if (log == Blocks.SPRUCE_LOG) {
            return Blocks.STRIPPED_SPRUCE_LOG;
        }
        if (log == Blocks.SPRUCE_WOOD) {
            return Blocks.STRIPPED_SPRUCE_WOOD;
        }
        if (log == Blocks.BIRCH_LOG) {
            return Blocks.STRIPPED_BIRCH_LOG;
        }
        if (log == Blocks.BIRCH_WOOD) {
            return Blocks.STRIPPED_BIRCH_WOOD;
        }
        if (log == Blocks.JUNGLE_LOG) {
            return Blocks.STRIPPED_JUNGLE_LOG;
        }
        if (log == Blocks.JUNGLE_WOOD) {
            return Blocks.STRIPPED_JUNGLE_WOOD;
        }
        if (log == Blocks.ACACIA_LOG) {
            return Blocks.STRIPPED_ACACIA_LOG;
        }
        if (log == Blocks.ACACIA_WOOD) {
            return Blocks.STRIPPED_ACACIA_WOOD;
        }
        if (log == Blocks.DARK_OAK_LOG) {
            return Blocks.STRIPPED_DARK_OAK_LOG;
        }
        if (log == Blocks.DARK_OAK_WOOD) {
            return Blocks.STRIPPED_DARK_OAK_WOOD;
        }
        if (log == Blocks.MANGROVE_LOG) {
            return Blocks.STRIPPED_MANGROVE_LOG;
        }
        if (log == Blocks.MANGROVE_WOOD) {
            return Blocks.STRIPPED_MANGROVE_WOOD;
        }
        if (log == Blocks.CHERRY_LOG) {
            return Blocks.STRIPPED_CHERRY_LOG;
        }
        if (log == Blocks.CHERRY_WOOD) {
            return Blocks.STRIPPED_CHERRY_WOOD;
        }
        if (log == Blocks.PALE_OAK_LOG) {
            return Blocks.STRIPPED_PALE_OAK_LOG;
        }
        if (log == Blocks.PALE_OAK_WOOD) {
            return Blocks.STRIPPED_PALE_OAK_WOOD;
        }
        if (log == Blocks.CRIMSON_STEM) {
            return Blocks.STRIPPED_CRIMSON_STEM;
        }
        if (log == Blocks.CRIMSON_HYPHAE) {
            return Blocks.STRIPPED_CRIMSON_HYPHAE;
        }
        if (log == Blocks.WARPED_STEM) {
            return Blocks.STRIPPED_WARPED_STEM;
        }
        if (log == Blocks.WARPED_HYPHAE) {
            return Blocks.STRIPPED_WARPED_HYPHAE;
        }
        // Bamboo has only a block form, with no separate wood variant.
        if (log == Blocks.BAMBOO_BLOCK) {
            return Blocks.STRIPPED_BAMBOO_BLOCK;
        }
        return null;
    }
    /**
     * Ground block based on grass. Its break strength is lowered to 0.7, while every other
     * property is copied from grass.
     */
    public static final Block GREEN_IRRADIATED_SOIL = registerBlock("green_irradiated_soil",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                    .setId(blockKey("green_irradiated_soil"))
                    .strength(0.7f)));
}
