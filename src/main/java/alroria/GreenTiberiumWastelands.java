package alroria;

import alroria.mixin.WoodTypeAccessor;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Pair;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ColorRGBA;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Repairable;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraft.world.level.saveddata.WeatherData;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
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

    /**
     * Every block is a static final field, and Java runs these initializers top to bottom when the
     * class loads. A field that passes another block in, like the slabs below, must be declared after
     * that block. Otherwise it reads null.
     */

    // ── Ichor ─────────────────────────────────────────────────────────────────

    // Ground blocks
    public static final Block ICHOR_SOIL         = registerBlock("ichor_soil",         new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
            .setId(blockKey("ichor_soil")).strength(0.8f)));                                // grass topsoil

    /**
     * ofFullCopy takes every property of the vanilla block first. The chained strength call then
     * overrides only hardness and blast resistance; with one argument, both get the same value.
     */
    public static final Block ICHOR_DIRT         = registerBlock("ichor_dirt",         new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT)               // subsoil
            .setId(blockKey("ichor_dirt")).strength(0.6f)));

    /**
     * Hardness 2.4 overrides the copied stone value. Other stone properties, such as sound, remain
     * as copied.
     */
    public static final Block ICHOR_STONE        = registerBlock("ichor_stone",        new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
            .setId(blockKey("ichor_stone")).strength(2.4f)));

    /**
     * A plain Block, not SandBlock, so this sand does not fall, unlike ICHOR_GRAVEL.
     */
    public static final Block ICHOR_SAND         = registerBlock("ichor_sand",         new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)
            .setId(blockKey("ichor_sand")).strength(0.5f)));

    /**
     * SandBlock gives this gravel falling-block behaviour. The colour literal is ARGB with alpha
     * 0xFF, so the dust is fully opaque.
     */
    public static final Block ICHOR_GRAVEL       = registerBlock("ichor_gravel",
            new SandBlock(new ColorRGBA(0xFF465C68), // falling-dust particle colour
            BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL)
                    .setId(blockKey("ichor_gravel")).strength(0.6f)));

    /**
     * Strength 0.8 sets both hardness and resistance to 0.8.
     */
    public static final Block ICHOR_SANDSTONE    = registerBlock("ichor_sandstone",    new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SANDSTONE)
            .setId(blockKey("ichor_sandstone")).strength(0.8f)));

    /**
     * CactusBlock brings the vanilla cactus behaviour, and the copied properties keep its other
     * settings.
     */
    public static final Block ICHOR_CACTUS       = registerBlock("ichor_cactus",       new CactusBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CACTUS)
            .setId(blockKey("ichor_cactus")).strength(0.4f)));                              // desert succulent

    // Ores
    public static final Block ICHOR_COAL_ORE     = registerBlock("ichor_coal_ore",     new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_ORE)
            .setId(blockKey("ichor_coal_ore")).strength(3.0F, 3.0F).requiresCorrectToolForDrops()));

    /**
     * Hardness and resistance are both 3. requiresCorrectToolForDrops means breaking it with the
     * wrong tool yields no drop.
     */
    public static final Block ICHOR_IRON_ORE     = registerBlock("ichor_iron_ore",     new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)
            .setId(blockKey("ichor_iron_ore")).strength(3.0F, 3.0F).requiresCorrectToolForDrops()));

    /**
     * Same 3/3 strength and tool requirement as the other ichor ores.
     */
    public static final Block ICHOR_COPPER_ORE   = registerBlock("ichor_copper_ore",   new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COPPER_ORE)
            .setId(blockKey("ichor_copper_ore")).strength(3.0F, 3.0F).requiresCorrectToolForDrops()));

    /**
     * Same 3/3 strength and tool requirement as the other ichor ores.
     */
    public static final Block ICHOR_GOLD_ORE     = registerBlock("ichor_gold_ore",     new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GOLD_ORE)
            .setId(blockKey("ichor_gold_ore")).strength(3.0F, 3.0F).requiresCorrectToolForDrops()));

    // ── Flora / Vegetation ────────────────────────────────────────────────────

    /** Flower without collision, broken instantly. */
    public static final Block ICHOR_BLOSSOM      = registerBlock("ichor_blossom",      new IchorBlossomBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY)
            .setId(blockKey("ichor_blossom")).noCollision().instabreak()));

    /**
     * Small forest fern.
     */
    public static final Block ICHOR_FERN         = registerBlock("ichor_fern",
            new IchorForestPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)
                    .setId(blockKey("ichor_fern")),
            Block.box(2, 0, 2, 14, 13, 14)));   // shape in pixels

    /**
     * Forest bush.
     */
    public static final Block ICHOR_BUSH         = registerBlock("ichor_bush",
            new IchorForestPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)
                    .setId(blockKey("ichor_bush")),
            Block.box(1, 0, 1, 15, 8, 15)));   // box(x₁, y₁, z₁, x₂, y₂, z₂) in pixels

    /** Underwater seaweed without collision. */
    public static final Block ICHOR_SEAWEED      = registerBlock("ichor_seaweed",      new IchorSeaweedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SEAGRASS)
            .setId(blockKey("ichor_seaweed")).noCollision().noOcclusion()));

    /** Buzzer nest; receives random ticks. */
    public static final Block BUZZER_NEST        = registerBlock("buzzer_nest_0_0_0",               new BuzzerNestBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)
            .setId(blockKey("buzzer_nest_0_0_0")).noCollision().noOcclusion().strength(0.4F).randomTicks()));

    /** Crystal block with light level 5. */
    public static final Block ICHOR_CRYSTAL_BLOCK = registerBlock("ichor_crystal_block", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
            .setId(blockKey("ichor_crystal_block")).strength(1.8F).lightLevel(s -> 5)));

    // Refined / composite blocks

    /** Ichor-infused iron block. */
    public static final Block ICHOR_INFUSED_IRON = registerBlock("ichor_infused_iron", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
            .setId(blockKey("ichor_infused_iron")).strength(7.0F, 18.0F)));  // 7 hardness, 18 blast resistance

    /** Tiberium-infused iron block, as strong as the ichor one. */
    public static final Block TIBERIUM_INFUSED_IRON = registerBlock("tiberium_infused_iron", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
            .setId(blockKey("tiberium_infused_iron")).strength(7.0F, 18.0F)));  // 7 hardness, 18 blast resistance

    /** Unbreakable portal block; emits light level 11 while LIT. */
    public static final Block SCRIN_PORTAL_BLOCK = registerBlock("scrin_portal_block", new ScrinPortalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)
            .setId(blockKey("scrin_portal_block")).strength(-1.0f, 3_600_000.0f).noCollision().lightLevel(s -> (s.getValue(ScrinPortalBlock.LIT) ? 11 : 0))));
    /** Pedestal of the Scrin portal. */
    public static final Block SCRIN_PORTAL_PEDESTAL = registerBlock("scrin_portal_pedestal", new ScrinPortalPedestalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE)
            .setId(blockKey("scrin_portal_pedestal"))
            .strength(4.0f, 8.0f)));

    // Ichor tree blocks

    /** Ichor tree log. */
    public static final Block ICHOR_WOOD         = registerBlock("ichor_wood",         new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DARK_OAK_LOG)
            .setId(blockKey("ichor_wood")).strength(3.0f)));

    /** Ichor wood planks, hardness 2. */
    public static final Block ICHOR_WOOD_PLANKS  = registerBlock("ichor_wood_planks",  new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DARK_OAK_PLANKS)
            .setId(blockKey("ichor_wood_planks")).strength(2.0f)));

    /**
     * Leaves that glow softly (light level 2).
     */
    public static final Block ICHOR_LEAVES       = registerBlock("ichor_leaves",       new IchorLeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AZALEA_LEAVES)
            .setId(blockKey("ichor_leaves")).strength(0.3f).lightLevel(s -> 2)));

    /**
     * Lantern with light level 13.
     */
    public static final Block ICHOR_TREE_LANTERN = registerBlock("ichor_tree_lantern",  new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SEA_LANTERN)
            .setId(blockKey("ichor_tree_lantern")).strength(0.4f).lightLevel(s -> 13)));

    /**
     * Ichor pod; its next growth stage is supplied by ichorPodStage2.
     */
    public static final Block ICHOR_POD          = pod("ichor_pod", GreenTiberiumWastelands::ichorPodStage2, true);

    // Ground blocks

    public static final Block GREEN_IRRADIATED_DIRT    = registerBlock("green_irradiated_dirt",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT)
            .setId(blockKey("green_irradiated_dirt"))));

    /**
     * No strength call, so hardness and resistance stay exactly as copied from stone.
     */
    public static final Block GREEN_IRRADIATED_STONE   = registerBlock("green_irradiated_stone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
            .setId(blockKey("green_irradiated_stone"))
            .requiresCorrectToolForDrops()));

    // Tiberium Stone

    /**
     * Tiberium-infested stone. Comes in 4 variants:
     * tiberium (default), green_tiberium, blue_tiberium, red_tiberium.
     */
    public static final Block TIBERIUM_INFESTED_STONE = registerBlock("tiberium_infested_stone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
                    .setId(blockKey("tiberium_infested_stone"))
                    .requiresCorrectToolForDrops()));

    /**
     * Keeps stone's copied strength and adds the correct-tool requirement for drops.
     */
    public static final Block GREEN_TIBERIUM_INFESTED_STONE = registerBlock("green_tiberium_infested_stone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
                    .setId(blockKey("green_tiberium_infested_stone"))
                    .requiresCorrectToolForDrops()));

    // ── Tiberium Crystal ─────────────────────────────────────────────────────
    /**
     * Blue tiberium crystal block, light level 5.
     */
    public static final Block BLUE_TIBERIUM_CRYSTAL_BLOCK = registerBlock("blue_tiberium_crystal_block",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
                    .setId(blockKey("blue_tiberium_crystal_block"))
                    .strength(2.0f, 6.0f)
                    .lightLevel(s -> 5)));

    /**
     * Red tiberium crystal block, light level 5.
     */
    public static final Block RED_TIBERIUM_CRYSTAL_BLOCK  = registerBlock("red_tiberium_crystal_block",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
                    .setId(blockKey("red_tiberium_crystal_block"))
                    .strength(2.0f, 6.0f)
                    .lightLevel(s -> 5)));

    // Refined blocks; the number is the light level
    public static final Block REFINED_GREEN_TIBERIUM_BLOCK       = refinedBlock("refined_green_tiberium_block", 8);

    /**
     * The light level argument rises from 8 (green) to 9 (blue) to 10 (red).
     */
    public static final Block REFINED_BLUE_TIBERIUM_BLOCK        = refinedBlock("refined_blue_tiberium_block", 9);

    /**
     * Light level 10, the highest used by the refined blocks.
     */
    public static final Block REFINED_RED_TIBERIUM_BLOCK         = refinedBlock("refined_red_tiberium_block", 10);

    /**
     * Shares light level 10 with the red refined block.
     */
    public static final Block REFINED_ENDER_TIBERIUM_BLOCK       = refinedBlock("refined_ender_tiberium_block", 10);

    /**
     * Also light level 10.
     */
    public static final Block REFINED_SULFURIC_TIBERIUM_BLOCK    = refinedBlock("refined_sulfuric_tiberium_block", 10);

    /**
     * Strength 0.5 is set here, while the blue infested sand below keeps sand's copied values.
     */
    public static final Block GREEN_TIBERIUM_INFESTED_SAND = registerBlock("green_tiberium_infested_sand",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)
            .setId(blockKey("green_tiberium_infested_sand"))
            .strength(0.5f)));

    // Blue Wastelands Surface
    public static final Block BLUE_IRRADIATED_SOIL = registerBlock("blue_irradiated_soil",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
            .setId(blockKey("blue_irradiated_soil"))
            .strength(0.7f)));

    /**
     * Keeps dirt's copied strength. Only the soil blocks override strength, at 0.7.
     */
    public static final Block BLUE_IRRADIATED_DIRT         = registerBlock("blue_irradiated_dirt",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT)
            .setId(blockKey("blue_irradiated_dirt"))));

    /**
     * The correct tool is required for drops, as on the other infested stones.
     */
    public static final Block BLUE_TIBERIUM_INFESTED_STONE = registerBlock("blue_tiberium_infested_stone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
            .setId(blockKey("blue_tiberium_infested_stone"))
            .requiresCorrectToolForDrops()));

    /**
     * No strength override, so its values are those copied from sand.
     */
    public static final Block BLUE_TIBERIUM_INFESTED_SAND  = registerBlock("blue_tiberium_infested_sand",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)
            .setId(blockKey("blue_tiberium_infested_sand"))));
    // Red Wastelands Surface
    public static final Block RED_IRRADIATED_SOIL          = registerBlock("red_irradiated_soil",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
            .setId(blockKey("red_irradiated_soil"))
            .strength(0.7f)));

    /**
     * Keeps dirt's copied strength, like the blue dirt.
     */
    public static final Block RED_IRRADIATED_DIRT          = registerBlock("red_irradiated_dirt",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT)
            .setId(blockKey("red_irradiated_dirt"))));

    /**
     * The correct tool is required for drops.
     */
    public static final Block RED_TIBERIUM_INFESTED_STONE  = registerBlock("red_tiberium_infested_stone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
            .setId(blockKey("red_tiberium_infested_stone"))
            .requiresCorrectToolForDrops()));

    // Infested deepslate
    public static final Block GREEN_TIBERIUM_INFESTED_DEEPSLATE = registerBlock("green_tiberium_infested_deepslate",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)
                    .setId(blockKey("green_tiberium_infested_deepslate"))));

    /**
     * Only the deepslate properties are copied; no tool requirement is added here.
     */
    public static final Block BLUE_TIBERIUM_INFESTED_DEEPSLATE = registerBlock("blue_tiberium_infested_deepslate",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)
                    .setId(blockKey("blue_tiberium_infested_deepslate"))));

    /**
     * Same settings as the other infested deepslate blocks.
     */
    public static final Block RED_TIBERIUM_INFESTED_DEEPSLATE = registerBlock("red_tiberium_infested_deepslate",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)
                    .setId(blockKey("red_tiberium_infested_deepslate"))));

    /**
     * The Java name carries a VEIN_ prefix, but the registry id has no colour prefix. The string
     * in registerBlock and the one in blockKey must stay identical.
     */
    public static final Block VEIN_TIBERIUM_INFESTED_DEEPSLATE = registerBlock("tiberium_infested_deepslate",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)
                    .setId(blockKey("tiberium_infested_deepslate"))));

    // Tiberium Ore Blocks (stone-type variants)
    public static final Block[] GREEN_TIBERIUM_STONE_ORES = tiberiumStoneOres("green_tiberium");
    /**
     * Each call builds and returns an array of ore blocks for the given prefix.
     */
    public static final Block[] BLUE_TIBERIUM_STONE_ORES = tiberiumStoneOres("blue_tiberium");
    /**
     * Red prefix, the same helper as above.
     */
    public static final Block[] RED_TIBERIUM_STONE_ORES = tiberiumStoneOres("red_tiberium");
    /**
     * The uncoloured "tiberium" prefix is the vein variant, matching the unprefixed ids used for
     * the vein deepslate and decor blocks.
     */
    public static final Block[] VEIN_TIBERIUM_STONE_ORES = tiberiumStoneOres("tiberium");

    // Tiberium Ore blocks (deepslate-type variants)
    public static final Block[] GREEN_TIBERIUM_DEEPSLATE_ORES = tiberiumDeepslateOres("green_tiberium");
    /**
     * Deepslate-type counterpart of BLUE_TIBERIUM_STONE_ORES.
     */
    public static final Block[] BLUE_TIBERIUM_DEEPSLATE_ORES = tiberiumDeepslateOres("blue_tiberium");
    /**
     * Deepslate-type counterpart of RED_TIBERIUM_STONE_ORES.
     */
    public static final Block[] RED_TIBERIUM_DEEPSLATE_ORES = tiberiumDeepslateOres("red_tiberium");
    /**
     * Same unprefixed "tiberium" name as the stone-type vein ores, here for the deepslate set.
     */
    public static final Block[] VEIN_TIBERIUM_DEEPSLATE_ORES = tiberiumDeepslateOres("tiberium");

    // Stone variants of tibwaste decor blocks
    /**
     * Infested cobblestone and stone bricks for the green, blue, red and vein tiberium variants.
     */
    public static final Block GREEN_TIBERIUM_INFESTED_COBBLESTONE     = registerBlock("green_tiberium_infested_cobblestone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)
            .setId(blockKey("green_tiberium_infested_cobblestone"))
            .requiresCorrectToolForDrops()));

    /**
     * Cobblestone copy plus the correct-tool requirement, matching the green variant.
     */
    public static final Block BLUE_TIBERIUM_INFESTED_COBBLESTONE     = registerBlock("blue_tiberium_infested_cobblestone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)
            .setId(blockKey("blue_tiberium_infested_cobblestone"))
            .requiresCorrectToolForDrops()));

    /**
     * Same settings as the other coloured cobblestones.
     */
    public static final Block RED_TIBERIUM_INFESTED_COBBLESTONE     = registerBlock("red_tiberium_infested_cobblestone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)
            .setId(blockKey("red_tiberium_infested_cobblestone"))
            .requiresCorrectToolForDrops()));

    /**
     * Registry id is unprefixed while the field says VEIN_. Keep both id strings in this call
     * equal.
     */
    public static final Block VEIN_TIBERIUM_INFESTED_COBBLESTONE     = registerBlock("tiberium_infested_cobblestone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)
            .setId(blockKey("tiberium_infested_cobblestone"))
            .requiresCorrectToolForDrops()));

    /**
     * Stone-brick copy with the correct-tool requirement.
     */
    public static final Block GREEN_TIBERIUM_STONE_BRICKS             = registerBlock("green_tiberium_stone_bricks",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
            .setId(blockKey("green_tiberium_stone_bricks"))
            .requiresCorrectToolForDrops()));

    /**
     * Same settings as the green bricks.
     */
    public static final Block BLUE_TIBERIUM_STONE_BRICKS             = registerBlock("blue_tiberium_stone_bricks",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
            .setId(blockKey("blue_tiberium_stone_bricks"))
            .requiresCorrectToolForDrops()));

    /**
     * Same settings as the green bricks.
     */
    public static final Block RED_TIBERIUM_STONE_BRICKS = registerBlock("red_tiberium_stone_bricks",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
            .setId(blockKey("red_tiberium_stone_bricks"))
            .requiresCorrectToolForDrops()));

    /**
     * Vein variant, with an unprefixed id. The field name and the id intentionally differ in
     * prefix.
     */
    public static final Block VEIN_TIBERIUM_STONE_BRICKS             = registerBlock("tiberium_stone_bricks",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
            .setId(blockKey("tiberium_stone_bricks"))
            .requiresCorrectToolForDrops()));

    // ── Deepslate structural variants ─────────────────────────────────────────────────
    /**
     * Deepslate variants of the same decor blocks.
     */
    public static final Block GREEN_TIBERIUM_INFESTED_DEEPSLATE_COBBLESTONE = registerBlock("green_tiberium_infested_deepslate_cobblestone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLED_DEEPSLATE)
                    .setId(blockKey("green_tiberium_infested_deepslate_cobblestone"))));

    /**
     * These deepslate cobblestones add nothing beyond the COBBLED_DEEPSLATE copy.
     */
    public static final Block BLUE_TIBERIUM_INFESTED_DEEPSLATE_COBBLESTONE = registerBlock("blue_tiberium_infested_deepslate_cobblestone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLED_DEEPSLATE)
                    .setId(blockKey("blue_tiberium_infested_deepslate_cobblestone"))));

    /**
     * Same settings as the blue deepslate cobblestone.
     */
    public static final Block RED_TIBERIUM_INFESTED_DEEPSLATE_COBBLESTONE = registerBlock("red_tiberium_infested_deepslate_cobblestone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLED_DEEPSLATE)
                    .setId(blockKey("red_tiberium_infested_deepslate_cobblestone"))));

    /**
     * Vein variant, with an unprefixed id.
     */
    public static final Block VEIN_TIBERIUM_INFESTED_DEEPSLATE_COBBLESTONE = registerBlock("tiberium_infested_deepslate_cobblestone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLED_DEEPSLATE)
                    .setId(blockKey("tiberium_infested_deepslate_cobblestone"))));

    /**
     * The deepslate bricks add the correct-tool requirement on top of the copy.
     */
    public static final Block GREEN_TIBERIUM_INFESTED_DEEPSLATE_BRICKS = registerBlock("green_tiberium_infested_deepslate_bricks",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICKS)
                    .setId(blockKey("green_tiberium_infested_deepslate_bricks"))
                    .requiresCorrectToolForDrops()));

    /**
     * Same settings as the green deepslate bricks.
     */
    public static final Block BLUE_TIBERIUM_INFESTED_DEEPSLATE_BRICKS = registerBlock("blue_tiberium_infested_deepslate_bricks",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICKS)
                    .setId(blockKey("blue_tiberium_infested_deepslate_bricks"))
                    .requiresCorrectToolForDrops()));

    /**
     * Same settings as the green deepslate bricks.
     */
    public static final Block RED_TIBERIUM_INFESTED_DEEPSLATE_BRICKS = registerBlock("red_tiberium_infested_deepslate_bricks",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICKS)
                    .setId(blockKey("red_tiberium_infested_deepslate_bricks"))
                    .requiresCorrectToolForDrops()));

    /**
     * Vein variant, with an unprefixed id.
     */
    public static final Block VEIN_TIBERIUM_INFESTED_DEEPSLATE_BRICKS = registerBlock("tiberium_infested_deepslate_bricks",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICKS)
                    .setId(blockKey("tiberium_infested_deepslate_bricks"))
                    .requiresCorrectToolForDrops()));

    // ── Slab variants of tiberium stone decor blocks ──────────────────────────
    //   Tiberium Infested Stone       - stone_slab
    //   Tiberium Infested Cobblestone - cobblestone_slab
    // One slab per colour (green, blue, red).

    public static final Block GREEN_TIBERIUM_INFESTED_STONE_SLAB    = slab("green_tiberium_infested_stone_slab",    GREEN_TIBERIUM_INFESTED_STONE,    false);
    /**
     * Each slab takes its base block field, so these lines must stay below the stone and
     * cobblestone declarations they name. Moving them above would pass null.
     */
    public static final Block BLUE_TIBERIUM_INFESTED_STONE_SLAB     = slab("blue_tiberium_infested_stone_slab",     BLUE_TIBERIUM_INFESTED_STONE,     false);
    /**
     * Same ordering rule: RED_TIBERIUM_INFESTED_STONE has to be initialized before this line runs.
     */
    public static final Block RED_TIBERIUM_INFESTED_STONE_SLAB      = slab("red_tiberium_infested_stone_slab",      RED_TIBERIUM_INFESTED_STONE,      false);
    /**
     * The cobblestone slabs depend on the cobblestone fields declared in the decor section above.
     */
    public static final Block GREEN_TIBERIUM_INFESTED_COBBLESTONE_SLAB    = slab("green_tiberium_infested_cobblestone_slab",    GREEN_TIBERIUM_INFESTED_COBBLESTONE,    false);
    /**
     * Base block is BLUE_TIBERIUM_INFESTED_COBBLESTONE. It must keep its place above this line.
     */
    public static final Block BLUE_TIBERIUM_INFESTED_COBBLESTONE_SLAB     = slab("blue_tiberium_infested_cobblestone_slab",     BLUE_TIBERIUM_INFESTED_COBBLESTONE,     false);
    /**
     * Base block is RED_TIBERIUM_INFESTED_COBBLESTONE. It must keep its place above this line.
     */
    public static final Block RED_TIBERIUM_INFESTED_COBBLESTONE_SLAB      = slab("red_tiberium_infested_cobblestone_slab",      RED_TIBERIUM_INFESTED_COBBLESTONE,      false);

	/**
	 * The slabs take their base block as an argument, so that block's field must already hold a
	 * value when this line runs. That holds here because the base block is declared above.
	 */
	public static final Block GREEN_TIBERIUM_STONE_BRICK_SLAB = slab("green_tiberium_stone_brick_slab", GREEN_TIBERIUM_STONE_BRICKS, false);
	public static final Block BLUE_TIBERIUM_STONE_BRICK_SLAB = slab("blue_tiberium_stone_brick_slab", BLUE_TIBERIUM_STONE_BRICKS, false);
	public static final Block RED_TIBERIUM_STONE_BRICK_SLAB = slab("red_tiberium_stone_brick_slab", RED_TIBERIUM_STONE_BRICKS, false);
	public static final Block VEIN_TIBERIUM_INFESTED_STONE_SLAB = slab("tiberium_infested_stone_slab", TIBERIUM_INFESTED_STONE, false);
	public static final Block VEIN_TIBERIUM_INFESTED_COBBLESTONE_SLAB = slab("tiberium_infested_cobblestone_slab", VEIN_TIBERIUM_INFESTED_COBBLESTONE, false);
	public static final Block VEIN_TIBERIUM_STONE_BRICK_SLAB = slab("tiberium_stone_brick_slab", VEIN_TIBERIUM_STONE_BRICKS, false);
	/**
	 * A qualified name like this gets past Java's forward-reference check. If the brick field is
	 * declared further down the class, this line reads it while it is still null. The bricks must
	 * therefore be initialised before these four slabs.
	 */
	public static final Block GREEN_TIBERIUM_INFESTED_DEEPSLATE_BRICK_SLAB = slab("green_tiberium_infested_deepslate_brick_slab", GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_DEEPSLATE_BRICKS, false);
	public static final Block BLUE_TIBERIUM_INFESTED_DEEPSLATE_BRICK_SLAB = slab("blue_tiberium_infested_deepslate_brick_slab", GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_DEEPSLATE_BRICKS, false);
	public static final Block RED_TIBERIUM_INFESTED_DEEPSLATE_BRICK_SLAB = slab("red_tiberium_infested_deepslate_brick_slab", GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_DEEPSLATE_BRICKS, false);
	public static final Block VEIN_TIBERIUM_INFESTED_DEEPSLATE_BRICK_SLAB = slab("tiberium_infested_deepslate_brick_slab", GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_DEEPSLATE_BRICKS, false);
	/**
	 * Walls use WallBlock so they connect to neighbours. Copying the matching vanilla wall keeps
	 * its hardness and sound.
	 */
	public static final Block GREEN_TIBERIUM_COBBLESTONE_WALL = registerBlock("green_tiberium_cobblestone_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_WALL)
			.setId(blockKey("green_tiberium_cobblestone_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_COBBLESTONE_WALL = registerBlock("blue_tiberium_cobblestone_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_WALL)
			.setId(blockKey("blue_tiberium_cobblestone_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_COBBLESTONE_WALL = registerBlock("red_tiberium_cobblestone_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_WALL)
			.setId(blockKey("red_tiberium_cobblestone_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block GREEN_TIBERIUM_STONE_BRICK_WALL = registerBlock("green_tiberium_stone_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_WALL)
			.setId(blockKey("green_tiberium_stone_brick_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_STONE_BRICK_WALL = registerBlock("blue_tiberium_stone_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_WALL)
			.setId(blockKey("blue_tiberium_stone_brick_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_STONE_BRICK_WALL = registerBlock("red_tiberium_stone_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_WALL)
			.setId(blockKey("red_tiberium_stone_brick_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block VEIN_TIBERIUM_COBBLESTONE_WALL = registerBlock("tiberium_cobblestone_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_WALL)
			.setId(blockKey("tiberium_cobblestone_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block VEIN_TIBERIUM_STONE_BRICK_WALL = registerBlock("tiberium_stone_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_WALL)
			.setId(blockKey("tiberium_stone_brick_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block GREEN_TIBERIUM_INFESTED_DEEPSLATE_BRICK_WALL = registerBlock("green_tiberium_infested_deepslate_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICK_WALL)
			.setId(blockKey("green_tiberium_infested_deepslate_brick_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_INFESTED_DEEPSLATE_BRICK_WALL = registerBlock("blue_tiberium_infested_deepslate_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICK_WALL)
			.setId(blockKey("blue_tiberium_infested_deepslate_brick_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_INFESTED_DEEPSLATE_BRICK_WALL = registerBlock("red_tiberium_infested_deepslate_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICK_WALL)
			.setId(blockKey("red_tiberium_infested_deepslate_brick_wall"))
			.requiresCorrectToolForDrops()));
	public static final Block VEIN_TIBERIUM_INFESTED_DEEPSLATE_BRICK_WALL = registerBlock("tiberium_infested_deepslate_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICK_WALL)
			.setId(blockKey("tiberium_infested_deepslate_brick_wall"))
			.requiresCorrectToolForDrops()));
	/**
	 * Unlike the stone variants, this sand does not call requiresCorrectToolForDrops. It drops
	 * when broken by hand, as copied from SAND.
	 */
	public static final Block RED_TIBERIUM_INFESTED_SAND = registerBlock("red_tiberium_infested_sand", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)
			.setId(blockKey("red_tiberium_infested_sand"))));
	public static final Block ENDER_TIBERIUM_END_STONE = registerBlock("ender_tiberium_end_stone", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE)
			.setId(blockKey("ender_tiberium_end_stone"))
			.requiresCorrectToolForDrops()));
	public static final Block ENDER_TIBERIUM_END_STONE_BRICKS = registerBlock("ender_tiberium_end_stone_bricks", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE_BRICKS)
			.setId(blockKey("ender_tiberium_end_stone_bricks"))
			.requiresCorrectToolForDrops()));
	public static final Block ENDER_TIBERIUM_END_STONE_BRICK_SLAB = slab("ender_tiberium_end_stone_brick_slab", ENDER_TIBERIUM_END_STONE_BRICKS, false);
	/**
	 * ofFullCopy copies every property of the vanilla block, and each later call overrides one of
	 * them. Here strength(2.0F, 6.0F) sets hardness 2 and blast resistance 6, replacing the
	 * amethyst values.
	 */
	public static final Block ENDER_TIBERIUM_CRYSTAL_BLOCK = registerBlock("ender_tiberium_crystal_block", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
			.setId(blockKey("ender_tiberium_crystal_block"))
			.strength(2.0F, 6.0F)
			.lightLevel(state -> 5)
			.requiresCorrectToolForDrops()));
	/**
	 * Items registered by id alone get default item properties.
	 */
	public static final Item ENDER_TIBERIUM_CRYSTAL_SHARD = registerItem("ender_tiberium_crystal_shard");
	public static final Item ENDER_TIBERIUM_CRYSTAL_INGOT = registerItem("ender_tiberium_crystal_ingot");
	public static final Item ENDER_TIBERIUM_ORB = registerItem("ender_tiberium_orb");
	public static final Item TIBERIUM_PLANT_FIBERS = registerItem("tiberium_plant_fibers");
	public static final Item TIBERIUM_PLANT_FIBER_BUNDLE = registerItem("tiberium_plant_fiber_bundle");
	/**
	 * lightLevel with a constant lambda gives every state of the block the same emission, here 15.
	 */
	public static final Block ENDER_TIBERIUM_TREE_LANTERN = registerBlock("ender_tiberium_tree_lantern", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT)
			.setId(blockKey("ender_tiberium_tree_lantern"))
			.lightLevel(state -> 15)));
	public static final Item TIBERIUM_INFESTED_ENDERPEARL = registerItem("tiberium_infested_enderpearl");
	/**
	 * The one-argument strength sets hardness and blast resistance to the same value, 0.7.
	 */
	public static final Block VEIN_TIBERIUM_SOIL = registerBlock("vein_tiberium_soil", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
			.setId(blockKey("vein_tiberium_soil"))
			.strength(0.7F)));
	/**
	 * Only the id is changed, so hardness, sound and tool rules are those of vanilla dirt.
	 */
	public static final Block VEIN_TIBERIUM_DIRT = registerBlock("vein_tiberium_dirt", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT)
			.setId(blockKey("vein_tiberium_dirt"))));
	/**
	 * ofFullCopy of SHORT_GRASS is not relied on for random ticking. Without randomTicks() the
	 * block's random-tick logic would never be called.
	 */
	public static final Block TIBERIUM_GRASS = registerBlock("tiberium_grass", new TiberiumGrassBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS)
			.setId(blockKey("tiberium_grass"))
			.noCollision()
			.instabreak()
			.randomTicks()));
	public static final Item GREEN_TIBERIUM_SPORE_VISUAL = registerItem("green_tiberium_spore_visual");
	public static final Item BLUE_TIBERIUM_SPORE_VISUAL = registerItem("blue_tiberium_spore_visual");
	public static final Item RED_TIBERIUM_SPORE_VISUAL = registerItem("red_tiberium_spore_visual");
	/**
	 * Items with their own behaviour class need a Properties object whose id matches the
	 * registered name.
	 */
	public static final Item TIBERIUM_SPORE_POD_SEED = registerItem("tiberium_spore_pod_seed", new TiberiumSporePodSeedItem(new Item.Properties().setId(itemKey("tiberium_spore_pod_seed"))));
	public static final Item BLUE_TIBERIUM_PITCHER_POD = registerItem("blue_tiberium_pitcher_pod", new BlueTiberiumPitcherPodItem(new Item.Properties().setId(itemKey("blue_tiberium_pitcher_pod"))));
	public static final Item GREEN_TIBERIUM_PITCHER_POD = registerItem("green_tiberium_pitcher_pod", new GreenTiberiumPitcherPodItem(new Item.Properties().setId(itemKey("green_tiberium_pitcher_pod"))));
	public static final Item RED_TIBERIUM_PITCHER_POD = registerItem("red_tiberium_pitcher_pod", new RedTiberiumPitcherPodItem(new Item.Properties().setId(itemKey("red_tiberium_pitcher_pod"))));
	/**
	 * The aquatic plants copy SEAGRASS and differ only in their light level. The seaweed emits 3,
	 * the kelp 5 and the coral none.
	 */
	public static final Block GREEN_TIBERIUM_SEAWEED = registerBlock("green_tiberium_seaweed", new TiberiumAquaticPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SEAGRASS)
			.setId(blockKey("green_tiberium_seaweed"))
			.noCollision()
			.instabreak()
			.lightLevel(state -> 3)));
	public static final Block MUTATED_GREEN_TIBERIUM_KELP = registerBlock("mutated_green_tiberium_kelp", new TiberiumAquaticPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SEAGRASS)
			.setId(blockKey("mutated_green_tiberium_kelp"))
			.noCollision()
			.instabreak()
			.lightLevel(state -> 5)));
	public static final Block DEAD_TIBERIUM_INFESTED_CORAL = registerBlock("dead_tiberium_infested_coral", new TiberiumAquaticPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SEAGRASS)
			.setId(blockKey("dead_tiberium_infested_coral"))
			.noCollision()
			.instabreak()));
	/**
	 * Each stage names the next one through a method reference instead of the field. This way a
	 * block declared further down, such as ICHOR_CRYSTAL_CLUSTER, is looked up only when growth
	 * runs, not during static initialisation, where the field would still be null.
	 */
	public static final Block ICHOR_POD_STAGE_2 = pod("ichor_pod_stage_2", GreenTiberiumWastelands::ichorPodStage3, true);
	public static final Block ICHOR_POD_STAGE_3 = pod("ichor_pod_stage_3", GreenTiberiumWastelands::ichorCrystalCluster, true);
	/**
	 * The ichor cluster emits 12 and breaks at 0.3, slightly harder than the blue cluster at 0.2.
	 */
	public static final Block ICHOR_CRYSTAL_CLUSTER = registerBlock("ichor_crystal_cluster", new TiberiumCrystalPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
			.setId(blockKey("ichor_crystal_cluster"))
			.strength(0.3F)
			.noCollision()
			.lightLevel(state -> 12)
			.sound(SoundType.AMETHYST), true));
	/**
	 * The growth chain runs stage 1 to stage 2 to stage 3 to cluster. Each pod's supplier must
	 * return the next block in that chain. Pointing a stage at itself or an earlier stage would
	 * loop growth.
	 */
	public static final Block GREEN_TIBERIUM_POD_STAGE_1 = pod("green_tiberium_pod_stage_1", GreenTiberiumWastelands::podStage2);
	public static final Block GREEN_TIBERIUM_POD_STAGE_2 = pod("green_tiberium_pod_stage_2", GreenTiberiumWastelands::podStage3);
	public static final Block GREEN_TIBERIUM_POD_STAGE_3 = pod("green_tiberium_pod_stage_3", GreenTiberiumWastelands::crystalCluster);
	public static final Block GREEN_TIBERIUM_CRYSTAL_CLUSTER = crystal("green_tiberium_crystal_cluster");
	public static final Block BLUE_TIBERIUM_POD_STAGE_1 = pod("blue_tiberium_pod_stage_1", GreenTiberiumWastelands::bluePodStage2);
	public static final Block BLUE_TIBERIUM_POD_STAGE_2 = pod("blue_tiberium_pod_stage_2", GreenTiberiumWastelands::bluePodStage3);
	public static final Block BLUE_TIBERIUM_POD_STAGE_3 = pod("blue_tiberium_pod_stage_3", GreenTiberiumWastelands::blueCrystalCluster);
	public static final Block BLUE_TIBERIUM_CRYSTAL_CLUSTER = registerBlock("blue_tiberium_crystal_cluster", new TiberiumCrystalPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
			.setId(blockKey("blue_tiberium_crystal_cluster"))
			.strength(0.2F)
			.lightLevel(state -> 10)
			.noCollision()
			.sound(SoundType.AMETHYST)));
	/**
	 * Red has only a stage 1 pod in this list. Its next stage comes from redPodStage2, not from a
	 * field declared here.
	 */
	public static final Block RED_TIBERIUM_POD_STAGE_1 = pod("red_tiberium_pod_stage_1", GreenTiberiumWastelands::redPodStage2);
	/**
	 * Ender pods use enderPod rather than pod, so their settings are built separately from the
	 * overworld pods. The chain still ends at ENDER_TIBERIUM_CLUSTER.
	 */
	public static final Block ENDER_TIBERIUM_POD_STAGE_1 = enderPod("ender_tiberium_pod_stage_1", GreenTiberiumWastelands::enderPodStage2);
	public static final Block ENDER_TIBERIUM_POD_STAGE_2 = enderPod("ender_tiberium_pod_stage_2", GreenTiberiumWastelands::enderPodStage3);
	public static final Block ENDER_TIBERIUM_POD_STAGE_3 = enderPod("ender_tiberium_pod_stage_3", GreenTiberiumWastelands::enderCrystalCluster);
	public static final Block ENDER_TIBERIUM_CLUSTER = registerBlock("ender_tiberium_cluster", new EnderTiberiumCrystalPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
			.setId(blockKey("ender_tiberium_cluster"))
			.strength(0.2F)
			.lightLevel(state -> 11)
			.noCollision()));
	public static final Block SULFURIC_TIBERIUM_INFESTED_NETHERRACK = registerBlock("sulfuric_tiberium_infested_netherrack", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHERRACK)
			.setId(blockKey("sulfuric_tiberium_infested_netherrack"))
			.lightLevel(state -> 4)));
	public static final Block SULFURIC_TIBERIUM_INFESTED_ANCIENT_DEBRIS = registerBlock("sulfuric_tiberium_infested_ancient_debris", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.ANCIENT_DEBRIS)
			.setId(blockKey("sulfuric_tiberium_infested_ancient_debris"))
			.requiresCorrectToolForDrops()));
	/**
	 * Both nether ores come from the same factory, so they share identical settings and differ
	 * only in id.
	 */
	public static final Block SULFURIC_TIBERIUM_NETHER_GOLD_ORE = tiberiumNetherOre("sulfuric_tiberium_nether_gold_ore");
	public static final Block SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE = tiberiumNetherOre("sulfuric_tiberium_nether_quartz_ore");
	public static final Item SULFURIC_TIBERIUM_NETHER_BRICK = registerItem("sulfuric_tiberium_nether_brick");
	public static final Block SULFURIC_TIBERIUM_NETHER_BRICKS = registerBlock("sulfuric_tiberium_nether_bricks", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_BRICKS)
			.setId(blockKey("sulfuric_tiberium_nether_bricks"))
			.requiresCorrectToolForDrops()));
	public static final Block SULFURIC_TIBERIUM_NETHER_BRICK_SLAB = slab("sulfuric_tiberium_nether_brick_slab", SULFURIC_TIBERIUM_NETHER_BRICKS, false);
	/**
	 * Sulfuric pods follow the same three-stage chain through their own factory, ending at
	 * SULFURIC_TIBERIUM_CRYSTAL_CLUSTER.
	 */
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_1 = sulfuricPod("sulfuric_tiberium_pod_stage_1", GreenTiberiumWastelands::sulfuricPodStage2);
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_2 = sulfuricPod("sulfuric_tiberium_pod_stage_2", GreenTiberiumWastelands::sulfuricPodStage3);
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_3 = sulfuricPod("sulfuric_tiberium_pod_stage_3", GreenTiberiumWastelands::sulfuricCluster);
	public static final Block SULFURIC_TIBERIUM_CRYSTAL_CLUSTER = registerBlock("sulfuric_tiberium_crystal_cluster", new SulfuricTiberiumPlantBlock(null, BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
			.setId(blockKey("sulfuric_tiberium_crystal_cluster"))
			.noCollision()
			.lightLevel(state -> 12)));
	/**
	 * noCollision lets entities pass through this cluster even though it copies a full amethyst
	 * block. requiresCorrectToolForDrops means it drops nothing without the proper tool.
	 */
	public static final Block GREEN_TIBERIUM_LARGE_CLUSTER = registerBlock("green_tiberium_large_cluster", new LargeTiberiumClusterBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
			.setId(blockKey("green_tiberium_large_cluster"))
			.noCollision()
			.strength(3.0F, 6.0F)
			.lightLevel(state -> 10)
			.requiresCorrectToolForDrops()));

    /**
     * Every block, tab and feature below is registered by its own static initializer, so registration
     * runs in field order when this class is first loaded.
     */
	/**
	 * The hanging crystals copy the amethyst cluster but drop collision, so entities pass through
	 * them. Only the light level differs between colours: 8 here and 12 for sulfuric.
	 */
	public static final Block GREEN_TIBERIUM_HANGING_CRYSTAL = registerBlock("green_tiberium_hanging_crystal", new TiberiumHangingCrystalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).setId(blockKey("green_tiberium_hanging_crystal")).noCollision().strength(1.5F, 4.0F).lightLevel(state -> 8).requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_HANGING_CRYSTAL = registerBlock("blue_tiberium_hanging_crystal", new TiberiumHangingCrystalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).setId(blockKey("blue_tiberium_hanging_crystal")).noCollision().strength(1.5F, 4.0F).lightLevel(state -> 8).requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_HANGING_CRYSTAL = registerBlock("red_tiberium_hanging_crystal", new TiberiumHangingCrystalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).setId(blockKey("red_tiberium_hanging_crystal")).noCollision().strength(1.5F, 4.0F).lightLevel(state -> 8).requiresCorrectToolForDrops()));
	/**
	 * The large clusters are stronger than the hanging crystals (3.0/6.0 against 1.5/4.0) and give
	 * light 10. The sulfuric one gives 14.
	 */
	public static final Block BLUE_TIBERIUM_LARGE_CLUSTER = registerBlock("blue_tiberium_large_cluster", new LargeTiberiumClusterBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).setId(blockKey("blue_tiberium_large_cluster")).noCollision().strength(3.0F, 6.0F).lightLevel(state -> 10).requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_LARGE_CLUSTER = registerBlock("red_tiberium_large_cluster", new LargeTiberiumClusterBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).setId(blockKey("red_tiberium_large_cluster")).noCollision().strength(3.0F, 6.0F).lightLevel(state -> 10).requiresCorrectToolForDrops()));
	/**
	 * This looks up the item registry under the large cluster's id at the moment this initializer
	 * runs. It therefore has to stay below the registration on the line above. Moving it higher
	 * would read the registry before that id is filled.
	 */
	public static final Item RED_TIBERIUM_LARGE_CLUSTER_ITEM = BuiltInRegistries.ITEM.getValue(id("red_tiberium_large_cluster"));
	public static final Block SULFURIC_TIBERIUM_LARGE_CLUSTER = registerBlock("sulfuric_tiberium_large_cluster", new LargeTiberiumClusterBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).setId(blockKey("sulfuric_tiberium_large_cluster")).noCollision().strength(3.0F, 6.0F).lightLevel(state -> 14).requiresCorrectToolForDrops()));
	public static final Block SULFURIC_TIBERIUM_CRYSTAL_BLOCK = registerBlock("sulfuric_tiberium_crystal_block", new SulfuricTiberiumBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).setId(blockKey("sulfuric_tiberium_crystal_block")).strength(2.0F, 6.0F).lightLevel(state -> 6).requiresCorrectToolForDrops()));
	public static final Block SULFURIC_TIBERIUM_HANGING_CRYSTAL = registerBlock("sulfuric_tiberium_hanging_crystal", new TiberiumHangingCrystalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).setId(blockKey("sulfuric_tiberium_hanging_crystal")).noCollision().strength(1.5F, 4.0F).lightLevel(state -> 12).requiresCorrectToolForDrops()));
	/**
	 * randomTicks() is set explicitly so the fungus receives random ticks; growth or spread logic
	 * relies on them.
	 */
	public static final Block TIBERIUM_FUNGUS = registerBlock("tiberium_fungus", new TiberiumFungusBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CRIMSON_FUNGUS).setId(blockKey("tiberium_fungus")).noCollision().randomTicks().lightLevel(state -> 7)));
	public static final Block SULFURIC_TIBERIUM_PLANKS = registerBlock("sulfuric_tiberium_planks", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_PLANKS).setId(blockKey("sulfuric_tiberium_planks")).strength(2.0F)));
	public static final Block SULFURIC_TIBERIUM_FUNGUS_BLOCK = registerBlock("sulfuric_tiberium_fungus_block", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_WART_BLOCK).setId(blockKey("sulfuric_tiberium_fungus_block"))));
	public static final Block SULFURIC_TIBERIUM_TREE_LANTERN = registerBlock("sulfuric_tiberium_tree_lantern", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT).setId(blockKey("sulfuric_tiberium_tree_lantern")).lightLevel(state -> 15)));
	/**
	 * All lantern colours share the vanilla lantern behaviour and give full light 15 regardless of
	 * state.
	 */
	public static final Block GREEN_TIBERIUM_LANTERN = registerBlock("green_tiberium_lantern", new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).setId(blockKey("green_tiberium_lantern")).lightLevel(state -> 15)));
	public static final Block BLUE_TIBERIUM_LANTERN = registerBlock("blue_tiberium_lantern", new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).setId(blockKey("blue_tiberium_lantern")).lightLevel(state -> 15)));
	public static final Block RED_TIBERIUM_LANTERN = registerBlock("red_tiberium_lantern", new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).setId(blockKey("red_tiberium_lantern")).lightLevel(state -> 15)));
	public static final Block SULFURIC_TIBERIUM_LANTERN = registerBlock("sulfuric_tiberium_lantern", new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).setId(blockKey("sulfuric_tiberium_lantern")).lightLevel(state -> 15)));
	public static final Block ENDER_TIBERIUM_LANTERN = registerBlock("ender_tiberium_lantern", new LanternBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN).setId(blockKey("ender_tiberium_lantern")).lightLevel(state -> 15)));
	/**
	 * The tab and its contents are built while the class initializes, but the displayItems lambda
	 * runs only when the tab is populated. That is why it can name blocks declared further down.
	 */
	public static final CreativeModeTab TIBERIUM_ORES_TAB = Registry.register(
			BuiltInRegistries.CREATIVE_MODE_TAB,
			id("tiberium_ores"),
			CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
					.title(Component.translatable("itemGroup.green-tiberium-wastelands-o6nab5xv.tiberium_ores"))
					.icon(() -> new ItemStack(GREEN_TIBERIUM_STONE_ORES[0]))
					.displayItems((parameters, output) -> {
						// The loops add entries in this order, which is also the order items
						// appear in the tab: stone ores by colour, then deepslate ores, then the
						// nether blocks.
						for (Block ore : GREEN_TIBERIUM_STONE_ORES) {
							output.accept(ore);
						}
						for (Block ore : BLUE_TIBERIUM_STONE_ORES) {
							output.accept(ore);
						}
						for (Block ore : RED_TIBERIUM_STONE_ORES) {
							output.accept(ore);
						}
						for (Block ore : VEIN_TIBERIUM_STONE_ORES) {
							output.accept(ore);
						}
						for (Block ore : GREEN_TIBERIUM_DEEPSLATE_ORES) {
							output.accept(ore);
						}
						for (Block ore : BLUE_TIBERIUM_DEEPSLATE_ORES) {
							output.accept(ore);
						}
						for (Block ore : RED_TIBERIUM_DEEPSLATE_ORES) {
							output.accept(ore);
						}
						for (Block ore : VEIN_TIBERIUM_DEEPSLATE_ORES) {
							output.accept(ore);
						}
						output.accept(SULFURIC_TIBERIUM_INFESTED_NETHERRACK);
						// This field is declared below the tab. Because it is read only inside the
						// lambda, it is assigned by the time the tab fills.
						output.accept(SULFURIC_TIBERIUM_INFESTED_ANCIENT_DEBRIS);
						output.accept(SULFURIC_TIBERIUM_NETHER_GOLD_ORE);
						output.accept(SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE);
					})
					.build()
	);
	/**
	 * Features are registered under the mod's ids. World generation data can refer to them by
	 * "ender_tiberium_surface" and the other ids only once this class has loaded.
	 */
	public static final Feature<NoneFeatureConfiguration> ENDER_TIBERIUM_SURFACE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("ender_tiberium_surface"),
			new EnderTiberiumSurfaceFeature()
	);
	public static final Feature<NoneFeatureConfiguration> ENDER_TIBERIUM_CHORUS_TREE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("ender_tiberium_chorus_tree"),
			new EnderTiberiumChorusTreeFeature()
	);
	public static final Feature<NoneFeatureConfiguration> SULFURIC_TIBERIUM_TREE_FEATURE = Registry.register(
			BuiltInRegistries.FEATURE,
			id("sulfuric_tiberium_tree"),
			new SulfuricTiberiumTreeFeature()
	);
	/**
	 * The red pods sit below the tab and features, yet red stage 2 still reaches stage 3 and the
	 * cluster through suppliers. Nothing depends on where these lines are placed.
	 */
	public static final Block RED_TIBERIUM_POD_STAGE_2 = pod("red_tiberium_pod_stage_2", GreenTiberiumWastelands::redPodStage3);
	public static final Block RED_TIBERIUM_POD_STAGE_3 = pod("red_tiberium_pod_stage_3", GreenTiberiumWastelands::redCrystalCluster);
	public static final Block RED_TIBERIUM_CRYSTAL_CLUSTER = crystal("red_tiberium_crystal_cluster");
	/**
	 * Diamond block properties plus requiresCorrectToolForDrops mean the block drops nothing
	 * unless it is mined with a suitable tool.
	 */
	public static final Block GREEN_TIBERIUM_CRYSTAL_BLOCK = registerBlock("green_tiberium_crystal_block", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK).setId(blockKey("green_tiberium_crystal_block")).requiresCorrectToolForDrops()));
	public static final Block TIBERIUM_POD_BLOCK = registerBlock("tiberium_pod_block", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK).setId(blockKey("tiberium_pod_block")).strength(0.8F)));

	// Lazy lookups so growth stages can refer to blocks registered further down
	private static Block ichorPodStage2() {
		return ICHOR_POD_STAGE_2;
	}

	private static Block ichorPodStage3() {
		return ICHOR_POD_STAGE_3;
	}

	private static Block ichorCrystalCluster() {
		return ICHOR_CRYSTAL_CLUSTER;
	}
	/**
	 * The stage-2 getters return fields assigned above, so calling them after class init gives
	 * non-null blocks.
	 */
	private static Block podStage2() {
		return GREEN_TIBERIUM_POD_STAGE_2;
	}

	private static Block podStage3() {
		return GREEN_TIBERIUM_POD_STAGE_3;
	}

	private static Block crystalCluster() {
		return GREEN_TIBERIUM_CRYSTAL_CLUSTER;
	}

	private static Block enderPodStage2() {
		return ENDER_TIBERIUM_POD_STAGE_2;
	}

	private static Block enderPodStage3() {
		return ENDER_TIBERIUM_POD_STAGE_3;
	}

	private static Block enderCrystalCluster() {
		return ENDER_TIBERIUM_CLUSTER;
	}

	private static Block sulfuricPodStage2() {
		return SULFURIC_TIBERIUM_POD_STAGE_2;
	}

	private static Block sulfuricPodStage3() {
		return SULFURIC_TIBERIUM_POD_STAGE_3;
	}

	private static Block sulfuricCluster() {
		return SULFURIC_TIBERIUM_CRYSTAL_CLUSTER;
	}

	private static Block sulfuricPod(String path, Supplier<Block> next) {
		return registerBlock(path, new SulfuricTiberiumPlantBlock(next, BlockBehaviour.Properties.ofFullCopy(Blocks.CRIMSON_FUNGUS).setId(blockKey(path)).noCollision().randomTicks().lightLevel(state -> 8)));
	}

	private static Block bluePodStage2() {
		return BLUE_TIBERIUM_POD_STAGE_2;
	}

	private static Block bluePodStage3() {
		return BLUE_TIBERIUM_POD_STAGE_3;
	}

	private static Block blueCrystalCluster() {
		return BLUE_TIBERIUM_CRYSTAL_CLUSTER;
	}
	private static Block redPodStage2() {
		return RED_TIBERIUM_POD_STAGE_2;
	}

	private static Block redPodStage3() {
		return RED_TIBERIUM_POD_STAGE_3;
	}

	private static Block redCrystalCluster() {
		return RED_TIBERIUM_CRYSTAL_CLUSTER;
	}

	/**
	 * The leaf and fungus getters follow the same pattern for the sapling blocks. Each result is
	 * null until the matching field has been initialized.
	 */
	private static Block greenSaplingLeaves() {
		return GREEN_TIBERIUM_LEAVES;
	}

	private static Block blueSaplingLeaves() {
		return BLUE_TIBERIUM_LEAVES;
	}

	private static Block redSaplingLeaves() {
		return RED_TIBERIUM_LEAVES;
	}

	private static Block greenSaplingFungus() {
		return GREEN_TIBERIUM_FUNGUS;
	}

	private static Block blueSaplingFungus() {
		return BLUE_TIBERIUM_FUNGUS;
	}

	private static Block redSaplingFungus() {
		return RED_TIBERIUM_FUNGUS;
	}

	/**
	 * The registry id ends in "_0_0_0" while the field name does not. Other code and assets must
	 * use the id string, not the field name.
	 */
	public static final Block TIBERIUM_SPORE_PLANT = registerBlock(
			"tiberium_spore_plant_0_0_0",
			new TiberiumSporePlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("tiberium_spore_plant_0_0_0")).strength(1.5F).sound(SoundType.WOOD))
	);
	/**
	 * The saplings copy the oak sapling with randomTicks() set, so they receive the random ticks
	 * they need to grow.
	 */
	public static final Block TIBERIUM_SPORE_SAPLING = registerBlock(
			"tiberium_spore_sapling",
			new TiberiumSporeSaplingBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING).setId(blockKey("tiberium_spore_sapling")).randomTicks())
	);
	/**
	 * noOcclusion() keeps the pitcher plant from hiding the faces of neighbouring blocks. Removing
	 * it would produce rendering gaps around its shape.
	 */
	public static final Block BLUE_TIBERIUM_PITCHER_PLANT = registerBlock(
			"blue_tiberium_pitcher_plant_0_0_1",
			new BlueTiberiumPitcherPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("blue_tiberium_pitcher_plant_0_0_1")).strength(1.2F).sound(SoundType.WOOD).noOcclusion())
	);
	public static final Block BLUE_TIBERIUM_PITCHER_SAPLING = registerBlock(
			"blue_tiberium_pitcher_sapling",
			new BlueTiberiumPitcherSaplingBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING).setId(blockKey("blue_tiberium_pitcher_sapling")).randomTicks())
	);
	public static final Block GREEN_TIBERIUM_PITCHER_PLANT = registerBlock(
			"green_tiberium_pitcher_plant_0_0_1",
			new GreenTiberiumPitcherPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("green_tiberium_pitcher_plant_0_0_1")).strength(1.2F).noOcclusion().sound(SoundType.WOOD))
	);
	public static final Block GREEN_TIBERIUM_PITCHER_SAPLING = registerBlock(
			"green_tiberium_pitcher_sapling",
			new GreenTiberiumPitcherSaplingBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING).setId(blockKey("green_tiberium_pitcher_sapling")).randomTicks())
	);
	public static final Block RED_TIBERIUM_PITCHER_PLANT = registerBlock(
			"red_tiberium_pitcher_plant_0_0_1",
			new RedTiberiumPitcherPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("red_tiberium_pitcher_plant_0_0_1")).strength(1.2F).noOcclusion().sound(SoundType.WOOD))
	);
	public static final Block RED_TIBERIUM_PITCHER_SAPLING = registerBlock(
			"red_tiberium_pitcher_sapling",
			new RedTiberiumPitcherSaplingBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING).setId(blockKey("red_tiberium_pitcher_sapling")).randomTicks())
	);

    /**
     * Static fields initialize top to bottom when this class loads, so every block passed into another
     * block's constructor or helper must be declared above that use. Registration order follows
     * declaration order.
     */








    /**
     * The block passed to the builder is the only block this block entity type is valid for. It is
     * read when this field initializes, so that block must already hold its registered value at
     * this point in class loading.
     */
    public static final BlockEntityType<BlueTiberiumPitcherPlantBlockEntity>
            BLUE_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY
            = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            id("blue_tiberium_pitcher_plant"),
            FabricBlockEntityTypeBuilder.create(
                    BlueTiberiumPitcherPlantBlockEntity::new,
                    GreenTiberiumWastelands.BLUE_TIBERIUM_PITCHER_PLANT
            ).build()
    );

    public static final BlockEntityType<GreenTiberiumPitcherPlantBlockEntity>
            GREEN_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY
            = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            id("green_tiberium_pitcher_plant"),
            FabricBlockEntityTypeBuilder.create(
                    GreenTiberiumPitcherPlantBlockEntity::new,
                    GreenTiberiumWastelands.GREEN_TIBERIUM_PITCHER_PLANT
            ).build()
    );

    public static final BlockEntityType<RedTiberiumPitcherPlantBlockEntity>
            RED_TIBERIUM_PITCHER_PLANT_BLOCK_ENTITY
            = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            id("red_tiberium_pitcher_plant"),
            FabricBlockEntityTypeBuilder.create(
                    RedTiberiumPitcherPlantBlockEntity::new,
                    GreenTiberiumWastelands.RED_TIBERIUM_PITCHER_PLANT
            ).build()
    );

    public static final BlockEntityType<TiberiumSporePlantBlockEntity>
            TIBERIUM_SPORE_PLANT_BLOCK_ENTITY
            = Registry.register(
            BuiltInRegistries.BLOCK_ENTITY_TYPE,
            id("tiberium_spore_plant"),
            FabricBlockEntityTypeBuilder.create(
                    TiberiumSporePlantBlockEntity::new,
                    GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT
            ).build()
    );

    public static final Block GREEN_TIBERIUM_PLANKS = registerBlock(
            "green_tiberium_planks",
            new Block(Block.Properties.ofFullCopy(Blocks.OAK_PLANKS)
                    .setId(
                            blockKey("green_tiberium_planks")
                    )
                    .strength(2.0F)));
    /**
     * Light level 15 is the maximum, and the lambda returns it for every state of the block.
     */
    public static final Block TREE_LANTERN = registerBlock(
            "tree_lantern",
            new Block(Block.Properties.ofFullCopy(Blocks.SHROOMLIGHT)
                    .setId(
                            blockKey("tree_lantern")
                    )
                    .lightLevel(state -> 15)));
    /**
     * The soil, log and lantern are read here as values, so they are declared above. Leaves and
     * fungus are passed as method references because their blocks are declared below the sapling.
     * Passing the fields directly would capture null, while the reference resolves them only when
     * called. randomTicks is set because saplings grow on random ticks; without it the block would
     * never receive them.
     */
    public static final Block GREEN_TIBERIUM_SAPLING = registerBlock(
            "green_tiberium_sapling",
            new TiberiumSaplingBlock(
                    GREEN_IRRADIATED_SOIL,
                    GREEN_TIBERIUM_LOG,
                    GreenTiberiumWastelands::greenSaplingLeaves,
                    TREE_LANTERN,
                    GreenTiberiumWastelands.GREEN_TIBERIUM_HANGING_CRYSTAL,
                    GreenTiberiumWastelands::greenSaplingFungus,
                    Block.Properties.ofFullCopy(Blocks.OAK_SAPLING)
                            .setId(
                                    blockKey("green_tiberium_sapling")
                            )
                            .randomTicks()));
    /**
     * The leaves take the sapling they drop or spread, so this field must stay below
     * GREEN_TIBERIUM_SAPLING.
     */
    public static final Block GREEN_TIBERIUM_LEAVES = registerBlock(
            "green_tiberium_leaves",
            new TiberiumLeavesBlock(
                    GREEN_TIBERIUM_SAPLING,
                    Block.Properties.ofFullCopy(Blocks.OAK_LEAVES)
                            .setId(
                                    blockKey("green_tiberium_leaves")
                            )
                            .randomTicks()));
    /**
     * The fungus needs GREEN_IRRADIATED_SOIL, which is declared above. noCollision lets entities
     * walk through it. A light level of 7 gives half the lantern's brightness.
     */
    public static final Block GREEN_TIBERIUM_FUNGUS = registerBlock(
            "green_tiberium_fungus",
            new TiberiumFungusBlock(
                    GREEN_IRRADIATED_SOIL,
                    Block.Properties.ofFullCopy(Blocks.CRIMSON_FUNGUS)
                            .setId(
                                    blockKey("green_tiberium_fungus")
                            )
                            .noCollision()
                            .lightLevel(state -> 7)));

    public static final Block BLUE_TIBERIUM_PLANKS = registerBlock(
            "blue_tiberium_planks",
            new Block(Block.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("blue_tiberium_planks"))
                    .strength(2.0F)));
    public static final Block BLUE_TREE_LANTERN = registerBlock(
            "blue_tree_lantern",
            new Block(Block.Properties.ofFullCopy(Blocks.SHROOMLIGHT)
                    .setId(
                            blockKey("blue_tree_lantern")
                    )
                    .lightLevel(state -> 15)));
    /**
     * This follows the same order rule as the green sapling. Blue soil, log and lantern come from
     * fields above, and leaves and fungus are reached through method references.
     */
    public static final Block BLUE_TIBERIUM_SAPLING = registerBlock(
            "blue_tiberium_sapling",
            new TiberiumSaplingBlock(
                    BLUE_IRRADIATED_SOIL,
                    BLUE_TIBERIUM_LOG,
                    GreenTiberiumWastelands::blueSaplingLeaves,
                    BLUE_TREE_LANTERN,
                    GreenTiberiumWastelands.BLUE_TIBERIUM_HANGING_CRYSTAL,
                    GreenTiberiumWastelands::blueSaplingFungus,
                    Block.Properties.ofFullCopy(Blocks.OAK_SAPLING)
                            .setId(
                                    blockKey("blue_tiberium_sapling")
                            )
                            .randomTicks()));
    /**
     * This field must stay below BLUE_TIBERIUM_SAPLING, which it takes as an argument.
     */
    public static final Block BLUE_TIBERIUM_LEAVES = registerBlock(
            "blue_tiberium_leaves",
            new TiberiumLeavesBlock(
                    BLUE_TIBERIUM_SAPLING,
                    Block.Properties.ofFullCopy(Blocks.OAK_LEAVES)
                            .setId(
                                    blockKey("blue_tiberium_leaves")
                            )
                            .randomTicks()));
    public static final Block BLUE_TIBERIUM_FUNGUS = registerBlock(
            "blue_tiberium_fungus",
            new TiberiumFungusBlock(
                    BLUE_IRRADIATED_SOIL,
                    Block.Properties.ofFullCopy(Blocks.CRIMSON_FUNGUS)
                            .setId(
                                    blockKey("blue_tiberium_fungus")
                            )
                            .noCollision()
                            .lightLevel(state -> 7)));
    public static final Block RED_TIBERIUM_LOG = registerBlock(
            "red_tiberium_log",
            new TiberiumLogBlock(Block.Properties.ofFullCopy(Blocks.OAK_LOG)
                    .setId(
                            blockKey("red_tiberium_log")
                    )
                    .strength(2.0F)));
    public static final Block RED_TIBERIUM_PLANKS = registerBlock(
            "red_tiberium_planks",
            new Block(Block.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("red_tiberium_planks"))
                    .strength(2.0F)));

    /**
     * Slabs are built from their planks field, so they come after all three plank blocks. The
     * third argument is true for every plank-based slab and stair here, and false for the
     * stone-based ones.
     */
    public static final Block GREEN_TIBERIUM_WOOD_SLAB =
            slab("green_tiberium_wood_slab", GREEN_TIBERIUM_PLANKS, true);

    public static final Block BLUE_TIBERIUM_WOOD_SLAB =
            slab("blue_tiberium_wood_slab", BLUE_TIBERIUM_PLANKS, true);

    public static final Block RED_TIBERIUM_WOOD_SLAB =
            slab("red_tiberium_wood_slab", RED_TIBERIUM_PLANKS, true);


    public static final Block GREEN_TIBERIUM_WOOD = registerBlock(
            "green_tiberium_wood",
            new Block(Block.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("green_tiberium_wood"))
                    .strength(2.0F)));

    public static final Block BLUE_TIBERIUM_WOOD = registerBlock(
            "blue_tiberium_wood",
            new Block(Block.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("blue_tiberium_wood"))
                    .strength(2.0F)));

    public static final Block RED_TIBERIUM_WOOD = registerBlock(
            "red_tiberium_wood",
            new Block(Block.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("red_tiberium_wood"))
                    .strength(2.0F)));

    public static final Block SULFURIC_TIBERIUM_WOOD = registerBlock(
            "sulfuric_tiberium_wood",
            new Block(Block.Properties.ofFullCopy(Blocks.OAK_PLANKS).setId(blockKey("sulfuric_tiberium_wood"))
                    .strength(2.0F)));

    /**
     * The stripped logs use TiberiumLogBlock like the unstripped logs. Only their copied base
     * block differs.
     */
    public static final Block STRIPPED_GREEN_TIBERIUM_LOG = registerBlock(
            "stripped_green_tiberium_log",
            new TiberiumLogBlock(Block.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG)
                    .setId(
                            blockKey("stripped_green_tiberium_log")
                    )
                    .strength(2.0F)));
    public static final Block STRIPPED_BLUE_TIBERIUM_LOG = registerBlock(
            "stripped_blue_tiberium_log",
            new TiberiumLogBlock(Block.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG)
                    .setId(
                            blockKey("stripped_blue_tiberium_log")
                    )
                    .strength(2.0F)));
    public static final Block STRIPPED_RED_TIBERIUM_LOG = registerBlock(
            "stripped_red_tiberium_log",
            new TiberiumLogBlock(Block.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG)
                    .setId(
                            blockKey("stripped_red_tiberium_log")
                    )
                    .strength(2.0F)));
    /**
     * The sulfuric variant copies its settings from the stripped warped stem rather than the oak
     * log, matching how its planks copy warped planks.
     */
    public static final Block STRIPPED_SULFURIC_TIBERIUM_LOG = registerBlock(
            "stripped_sulfuric_tiberium_log",
            new TiberiumLogBlock(Block.Properties.ofFullCopy(Blocks.STRIPPED_WARPED_STEM)
                    .setId(
                            blockKey("stripped_sulfuric_tiberium_log")
                    )
                    .strength(2.0F)));

    /**
     * Each stair takes its base block, so it must come after that block. The stone, cobblestone
     * and brick stairs pass false, and the plank stairs pass true.
     */
    public static final Block GREEN_TIBERIUM_INFESTED_STONE_STAIRS = stair("green_tiberium_infested_stone_stairs", GREEN_TIBERIUM_INFESTED_STONE, false);
    public static final Block BLUE_TIBERIUM_INFESTED_STONE_STAIRS = stair("blue_tiberium_infested_stone_stairs", BLUE_TIBERIUM_INFESTED_STONE, false);
    public static final Block RED_TIBERIUM_INFESTED_STONE_STAIRS = stair("red_tiberium_infested_stone_stairs", RED_TIBERIUM_INFESTED_STONE, false);

    public static final Block GREEN_TIBERIUM_INFESTED_COBBLESTONE_STAIRS = stair("green_tiberium_infested_cobblestone_stairs", GREEN_TIBERIUM_INFESTED_COBBLESTONE, false);
    public static final Block BLUE_TIBERIUM_INFESTED_COBBLESTONE_STAIRS = stair("blue_tiberium_infested_cobblestone_stairs", BLUE_TIBERIUM_INFESTED_COBBLESTONE, false);
    public static final Block RED_TIBERIUM_INFESTED_COBBLESTONE_STAIRS = stair("red_tiberium_infested_cobblestone_stairs", RED_TIBERIUM_INFESTED_COBBLESTONE, false);
    public static final Block GREEN_TIBERIUM_STONE_BRICK_STAIRS = stair("green_tiberium_stone_brick_stairs", GREEN_TIBERIUM_STONE_BRICKS, false);
    public static final Block BLUE_TIBERIUM_STONE_BRICK_STAIRS = stair("blue_tiberium_stone_brick_stairs", BLUE_TIBERIUM_STONE_BRICKS, false);
    public static final Block RED_TIBERIUM_STONE_BRICK_STAIRS = stair("red_tiberium_stone_brick_stairs", RED_TIBERIUM_STONE_BRICKS, false);
    public static final Block GREEN_TIBERIUM_WOOD_STAIRS = stair("green_tiberium_wood_stairs", GREEN_TIBERIUM_PLANKS, true);

    public static final Block BLUE_TIBERIUM_WOOD_STAIRS = stair("blue_tiberium_wood_stairs", BLUE_TIBERIUM_PLANKS, true);

    public static final Block RED_TIBERIUM_WOOD_STAIRS = stair("red_tiberium_wood_stairs", RED_TIBERIUM_PLANKS, true);
    public static final Block SULFURIC_TIBERIUM_WOOD_STAIRS = stair("sulfuric_tiberium_wood_stairs", SULFURIC_TIBERIUM_PLANKS, true);

    public static final Block GREEN_TIBERIUM_FENCE = registerBlock("green_tiberium_fence", new FenceBlock(Block.Properties.ofFullCopy(Blocks.OAK_FENCE).setId(blockKey("green_tiberium_fence"))));
    public static final Block BLUE_TIBERIUM_FENCE = registerBlock("blue_tiberium_fence", new FenceBlock(Block.Properties.ofFullCopy(Blocks.OAK_FENCE).setId(blockKey("blue_tiberium_fence"))));
    public static final Block RED_TIBERIUM_FENCE = registerBlock("red_tiberium_fence", new FenceBlock(Block.Properties.ofFullCopy(Blocks.OAK_FENCE).setId(blockKey("red_tiberium_fence"))));
    public static final Block SULFURIC_TIBERIUM_FENCE = registerBlock("sulfuric_tiberium_fence", new FenceBlock(Block.Properties.ofFullCopy(Blocks.OAK_FENCE).setId(blockKey("sulfuric_tiberium_fence"))));

    /**
     * The wood types are created before the fence gates because each gate constructor reads its
     * WoodType value here. Moving these lines below the gates would pass null.
     */
    public static final WoodType GREEN_TIBERIUM_WOOD_TYPE = tiberiumWoodType("green_tiberium");
    public static final WoodType BLUE_TIBERIUM_WOOD_TYPE = tiberiumWoodType("blue_tiberium");
    public static final WoodType RED_TIBERIUM_WOOD_TYPE = tiberiumWoodType("red_tiberium");
    public static final WoodType SULFURIC_TIBERIUM_WOOD_TYPE = tiberiumWoodType("sulfuric_tiberium");

    public static final Block GREEN_TIBERIUM_FENCE_GATE = registerBlock("green_tiberium_fence_gate", new FenceGateBlock(GREEN_TIBERIUM_WOOD_TYPE, Block.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE).setId(blockKey("green_tiberium_fence_gate"))));
    public static final Block BLUE_TIBERIUM_FENCE_GATE = registerBlock("blue_tiberium_fence_gate", new FenceGateBlock(BLUE_TIBERIUM_WOOD_TYPE, Block.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE).setId(blockKey("blue_tiberium_fence_gate"))));
    public static final Block RED_TIBERIUM_FENCE_GATE = registerBlock("red_tiberium_fence_gate", new FenceGateBlock(RED_TIBERIUM_WOOD_TYPE, Block.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE).setId(blockKey("red_tiberium_fence_gate"))));
    public static final Block SULFURIC_TIBERIUM_FENCE_GATE = registerBlock("sulfuric_tiberium_fence_gate", new FenceGateBlock(SULFURIC_TIBERIUM_WOOD_TYPE, Block.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE).setId(blockKey("sulfuric_tiberium_fence_gate"))));

    /**
     * Both doors use the oak block set type, so they behave and sound like oak doors whatever
     * their color. The red and sulfuric woods have no door here.
     */
    public static final Block GREEN_TIBERIUM_DOOR = registerBlock("green_tiberium_door", new TiberiumDoorBlock(BlockSetType.OAK, Block.Properties.ofFullCopy(Blocks.OAK_DOOR).setId(blockKey("green_tiberium_door"))));
    public static final Block BLUE_TIBERIUM_DOOR = registerBlock("blue_tiberium_door", new TiberiumDoorBlock(BlockSetType.OAK, Block.Properties.ofFullCopy(Blocks.OAK_DOOR).setId(blockKey("blue_tiberium_door"))));


    /**
     * All fields are static and run top to bottom when the class loads, so every block and feature is
     * registered during that load. A block passed directly to a constructor must be declared above the
     * field that uses it. Otherwise the constructor receives the field's default value.
     */



    public static final Block RED_TIBERIUM_DOOR = registerBlock("red_tiberium_door",
        new TiberiumDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)
            .setId(blockKey("red_tiberium_door"))));
        public static final Block SULFURIC_TIBERIUM_DOOR = registerBlock("sulfuric_tiberium_door",
                new TiberiumDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR)
                    .setId(blockKey("sulfuric_tiberium_door"))));
    public static final Block RED_TREE_LANTERN = registerBlock("red_tree_lantern",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT)
                    .setId(blockKey("red_tree_lantern")).lightLevel(state -> 15)));
    /**
     * The sapling and its leaves need each other. The leaves take the sapling block directly,
     * declared just above them. The sapling takes the leaves and fungus through method references,
     * which breaks the cycle because neither is read while the sapling is built.
     */
    public static final Block RED_TIBERIUM_SAPLING = registerBlock("red_tiberium_sapling",
            new TiberiumSaplingBlock(RED_IRRADIATED_SOIL, RED_TIBERIUM_LOG,
                    GreenTiberiumWastelands::redSaplingLeaves, RED_TREE_LANTERN,
                    GreenTiberiumWastelands.RED_TIBERIUM_HANGING_CRYSTAL, GreenTiberiumWastelands::redSaplingFungus,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)
                            .setId(blockKey("red_tiberium_sapling"))
                            .randomTicks()));
        public static final Block RED_TIBERIUM_LEAVES = registerBlock("red_tiberium_leaves",
            new TiberiumLeavesBlock(RED_TIBERIUM_SAPLING, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)
                .setId(blockKey("red_tiberium_leaves")).randomTicks()));
        public static final Block RED_TIBERIUM_FUNGUS = registerBlock("red_tiberium_fungus",
            new TiberiumFungusBlock(RED_IRRADIATED_SOIL, BlockBehaviour.Properties.ofFullCopy(Blocks.CRIMSON_FUNGUS)
                .setId(blockKey("red_tiberium_fungus")).noCollision().lightLevel(state -> 7)));
        /**
         * Feature classes take their palette blocks in their constructors, so each colour variant
         * is one more instance rather than one more class.
         */
        public static final Feature<NoneFeatureConfiguration> GREEN_TIBERIUM_TREE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("green_tiberium_tree"),
                new TiberiumSmallTreeFeature(GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_LOG,
                    GreenTiberiumWastelands.GREEN_TIBERIUM_LEAVES, TREE_LANTERN,
                    GreenTiberiumWastelands.GREEN_TIBERIUM_HANGING_CRYSTAL,
                    GreenTiberiumWastelands.GREEN_TIBERIUM_FUNGUS));
    public static final Feature<NoneFeatureConfiguration> TIBERIUM_SPORE_PLANT_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("tiberium_spore_plant"),
                    new TiberiumSporePlantFeature());
        public static final Feature<NoneFeatureConfiguration> BLUE_TIBERIUM_PITCHER_PLANT_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("blue_tiberium_pitcher_plant"),
                new BlueTiberiumPitcherPlantFeature());
        public static final Feature<NoneFeatureConfiguration> GREEN_TIBERIUM_PITCHER_PLANT_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("green_tiberium_pitcher_plant"),
                new GreenTiberiumPitcherPlantFeature());
        public static final Feature<NoneFeatureConfiguration> RED_TIBERIUM_PITCHER_PLANT_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("red_tiberium_pitcher_plant"),
                new RedTiberiumPitcherPlantFeature());
        public static final Feature<NoneFeatureConfiguration> BLUE_TIBERIUM_TREE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("blue_tiberium_tree"),
                new TiberiumSmallTreeFeature(BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_LOG,
                    GreenTiberiumWastelands.BLUE_TIBERIUM_LEAVES, BLUE_TREE_LANTERN,
                    GreenTiberiumWastelands.BLUE_TIBERIUM_HANGING_CRYSTAL,
                    GreenTiberiumWastelands.BLUE_TIBERIUM_FUNGUS));
        public static final Feature<NoneFeatureConfiguration> RED_TIBERIUM_TREE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("red_tiberium_tree"),
                new TiberiumSmallTreeFeature(RED_IRRADIATED_SOIL, RED_TIBERIUM_LOG,
                    RED_TIBERIUM_LEAVES, RED_TREE_LANTERN, GreenTiberiumWastelands.RED_TIBERIUM_HANGING_CRYSTAL,
                    RED_TIBERIUM_FUNGUS));
        public static final Feature<NoneFeatureConfiguration> GREEN_TIBERIUM_LARGE_TREE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("green_tiberium_large_tree"),
                new TiberiumTreeFeature(GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_LOG,
                    GreenTiberiumWastelands.GREEN_TIBERIUM_LEAVES,
                    GreenTiberiumWastelands.GREEN_TIBERIUM_HANGING_CRYSTAL,
                    GreenTiberiumWastelands.GREEN_TIBERIUM_FUNGUS));
        public static final Feature<NoneFeatureConfiguration> BLUE_TIBERIUM_LARGE_TREE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("blue_tiberium_large_tree"),
                new TiberiumTreeFeature(BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_LOG,
                    GreenTiberiumWastelands.BLUE_TIBERIUM_LEAVES,
                    GreenTiberiumWastelands.BLUE_TIBERIUM_HANGING_CRYSTAL,
                    GreenTiberiumWastelands.BLUE_TIBERIUM_FUNGUS));
        public static final Feature<NoneFeatureConfiguration> RED_TIBERIUM_LARGE_TREE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("red_tiberium_large_tree"),
                new TiberiumTreeFeature(RED_IRRADIATED_SOIL, RED_TIBERIUM_LOG,
                    RED_TIBERIUM_LEAVES, GreenTiberiumWastelands.RED_TIBERIUM_HANGING_CRYSTAL,
                    RED_TIBERIUM_FUNGUS));
        /**
         * The refinery's glow follows its block state. It gives light 7 while ACTIVE is true and 0
         * otherwise, so ACTIVE must be a property of every refinery state.
         */
        public static final Block PORTABLE_TIBERIUM_REFINERY = registerBlock("portable_tiberium_refinery",
                new TiberiumRefineryBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
            .setId(blockKey("portable_tiberium_refinery")).strength(3.5F)
                .lightLevel(state -> state.getValue(TiberiumRefineryBlock.ACTIVE) ? 7 : 0)));
        /**
         * The menu is registered under the same id as the refinery block. The menu type is built
         * from TiberiumRefineryMenu::new with the default feature flags.
         */
        public static final MenuType<TiberiumRefineryMenu> PORTABLE_TIBERIUM_REFINERY_MENU =
            Registry.register(BuiltInRegistries.MENU, id("portable_tiberium_refinery"),
                new MenuType<>(TiberiumRefineryMenu::new, FeatureFlags.DEFAULT_FLAGS));
        /**
         * Each TNT is given the block it spreads as ground and the stage-1 pod it plants. These
         * fields are declared above this point, so they already hold registered blocks.
         */
        public static final Block GREEN_TIBERIUM_TNT = registerBlock("green_tiberium_tnt",
            new TiberiumTntBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT)
                .setId(blockKey("green_tiberium_tnt")), GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_POD_STAGE_1));
        public static final Block BLUE_TIBERIUM_TNT = registerBlock("blue_tiberium_tnt",
            new TiberiumTntBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT)
                .setId(blockKey("blue_tiberium_tnt")), BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_POD_STAGE_1));
        public static final Block RED_TIBERIUM_TNT = registerBlock("red_tiberium_tnt",
            new TiberiumTntBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT)
                .setId(blockKey("red_tiberium_tnt")), RED_IRRADIATED_SOIL, RED_TIBERIUM_POD_STAGE_1));
        /**
         * The ender variant uses end stone in place of irradiated soil, so it pairs with the ender
         * pod.
         */
        public static final Block ENDER_TIBERIUM_TNT = registerBlock("ender_tiberium_tnt",
            new TiberiumTntBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT)
                .setId(blockKey("ender_tiberium_tnt")), ENDER_TIBERIUM_END_STONE, ENDER_TIBERIUM_POD_STAGE_1));
        public static final Feature<NoneFeatureConfiguration> GREEN_TIBERIUM_OCEAN_SPIRE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("green_tiberium_ocean_spire"),
                new GreenTiberiumOceanSpireFeature());
        /**
         * These spire colours share one class, selected by Variant. The green ocean spire above
         * uses its own feature class instead.
         */
        public static final Feature<NoneFeatureConfiguration> BLUE_TIBERIUM_OCEAN_SPIRE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("blue_tiberium_ocean_spire"),
                new TiberiumSpireFeature(TiberiumSpireFeature.Variant.BLUE));
        public static final Feature<NoneFeatureConfiguration> RED_TIBERIUM_OCEAN_SPIRE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("red_tiberium_ocean_spire"),
                new TiberiumSpireFeature(TiberiumSpireFeature.Variant.RED));
        public static final Feature<NoneFeatureConfiguration> MIXED_TIBERIUM_OCEAN_SPIRE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("mixed_tiberium_ocean_spire"),
                new TiberiumSpireFeature(TiberiumSpireFeature.Variant.MIXED));
        public static final Feature<NoneFeatureConfiguration> SULFURIC_TIBERIUM_SPIRE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("sulfuric_tiberium_spire"),
                new TiberiumSpireFeature(TiberiumSpireFeature.Variant.SULFURIC));
    public static final Feature<NoneFeatureConfiguration> SULFURIC_TIBERIUM_CEILING_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("sulfuric_tiberium_ceiling_crystals"),
                    new SulfuricTiberiumCeilingFeature());
        public static final Feature<NoneFeatureConfiguration> GREEN_TIBERIUM_OCEAN_FLORA_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("green_tiberium_ocean_flora"),
                new GreenTiberiumOceanFloraFeature());
        public static final Feature<NoneFeatureConfiguration> GREEN_TIBERIUM_OCEAN_SAND_LAYER_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("green_tiberium_ocean_sand_layer"),
                new GreenTiberiumOceanSandLayerFeature());
    public static final Feature<NoneFeatureConfiguration> SULFURIC_NETHER_ORE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("sulfuric_nether_ores"),
                    new SulfuricNetherOreFeature());
    public static final Feature<NoneFeatureConfiguration> TIBERIUM_UNDERGROUND_REPLACEMENT_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("tiberium_underground_replacement"),
                new TiberiumUndergroundReplacementFeature());
    public static final Feature<NoneFeatureConfiguration> SCRIN_SHIP_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("scrin_ship"),
                new ScrinShipFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_TERRAIN_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_terrain"),
                new IchorTerrainFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_TREE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_tree"),
                new IchorTreeFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_POD_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_pod_feature"),
                new IchorPodFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_DESERT_TERRAIN_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_desert_terrain"),
                new IchorDesertTerrainFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_CACTUS_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_cactus_feature"),
                new IchorCactusFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_FOREST_FLORA_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_forest_flora"),
                new IchorForestFloraFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_SEAWEED_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_seaweed"),
                new IchorSeaweedFeature());
        public static final Feature<NoneFeatureConfiguration> BUZZER_NEST_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("buzzer_nest"),
                new BuzzerNestFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_CRYSTAL_SPIRE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_crystal_spires"),
                new IchorCrystalSpireFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_CRASH_REMAINS_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_crash_remains"),
                new IchorCrashRemainsFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_OCEAN_FLOOR_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_ocean_floor"),
                new IchorOceanFloorFeature());
        public static final Feature<NoneFeatureConfiguration> ICHOR_ORE_FEATURE =
            Registry.register(BuiltInRegistries.FEATURE, id("ichor_ore_veins"),
                new IchorOreFeature());

    /**
     * Crystals copy dead-bush behaviour: they break at strength 0.2, glow at light 8, have no
     * collision and use amethyst sounds. The path doubles as the registry id and the block key, so
     * the two always match.
     */
    private static Block crystal(String path) {
        return registerBlock(path,
                new TiberiumCrystalPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
                        .setId(blockKey(path)).strength(0.2F).lightLevel(state -> 8).noCollision()
                        .sound(SoundType.AMETHYST)));
    }

    // Registers one infested stone ore per mineral, named "<color>_infested_stone_<mineral>_ore".
    private static Block[] tiberiumStoneOres(String color) {
        // The order of this array fixes the index of each mineral in the returned array. Callers
        // that pick ores by position depend on this order, and it must match the deepslate list
        // below.
        String[] minerals = {"coal", "iron", "copper", "gold", "redstone", "lapis", "diamond", "emerald"};
        Block[] ores = new Block[minerals.length];
        for (int index = 0; index < minerals.length; index++) {
            // Example: color "red" with "diamond" gives "red_infested_stone_diamond_ore".
            String path = color + "_infested_stone_" + minerals[index] + "_ore";
            ores[index] = registerBlock(path,
                    new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
                            .setId(blockKey(path)).strength(3.0F, 3.0F).requiresCorrectToolForDrops()));
        }
        return ores;
    }

    // Registers one infested deepslate ore per mineral, named "<color>_infested_deepslate_<mineral>_ore".
    private static Block[] tiberiumDeepslateOres(String color) {
        // Keep this list identical in order to the stone list, so the same index names the same
        // mineral in both arrays.
        String[] minerals = {"coal", "iron", "copper", "gold", "redstone", "lapis", "diamond", "emerald"};
        Block[] ores = new Block[minerals.length];
        for (int index = 0; index < minerals.length; index++) {
            String path = color + "_infested_deepslate_" + minerals[index] + "_ore";
            ores[index] = registerBlock(path,
                    new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)
                            .setId(blockKey(path)).strength(4.5F, 3.0F).requiresCorrectToolForDrops()));
        }
        return ores;
    }

    /**
     * Fields initialize in textual order when this class is first loaded, so every item below is
     * created at that moment. A field that reads another field must come after it, or it will read
     * null.
     */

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
	public static final Item SULFURIC_TIBERIUM_GAS_POUCH = registerItem("sulfuric_tiberium_gas_pouch");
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


	/**
	 * Slab properties come from the oak or stone slab template, not from the source block; only
	 * stone slabs add the correct-tool requirement for drops.
	 */
	private static Block slab(String name, Block source, boolean wooden) {
		BlockBehaviour.Properties properties = BlockBehaviour.Properties.ofFullCopy(wooden ? Blocks.OAK_SLAB : Blocks.STONE_SLAB).setId(blockKey(name));
		if (!wooden) {
			properties.requiresCorrectToolForDrops();
		}
		return registerBlock(name, new SlabBlock(properties));
	}

	/**
	 * The source block's default state becomes the stair's base state, while the stair's other
	 * properties are copied from the oak or stone stair template.
	 */
	private static Block stair(String name, Block source, boolean wooden) {
		Block stair = new StairBlock(source.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(wooden ? Blocks.OAK_STAIRS : Blocks.STONE_STAIRS).setId(blockKey(name)));
		return registerBlock(name, stair);
	}

	public static final Item GREEN_TIBERIUM_NETHERITE_HELMET = armor("green_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 5);
	public static final Item GREEN_TIBERIUM_NETHERITE_CHESTPLATE = armor("green_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 10);
	public static final Item GREEN_TIBERIUM_NETHERITE_LEGGINGS = armor("green_tiberium_netherite_leggings", ArmorMaterials.NETHERITE, ArmorType.LEGGINGS, EquipmentSlot.LEGS, GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 8);
	public static final Item GREEN_TIBERIUM_NETHERITE_BOOTS = armor("green_tiberium_netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS, EquipmentSlot.FEET, GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 5);
	public static final Item BLUE_TIBERIUM_NETHERITE_HELMET = armor("blue_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 6);
	public static final Item BLUE_TIBERIUM_NETHERITE_CHESTPLATE = armor("blue_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 11);

	// Refined armor stack with its equippable and glider components stripped.
	private record RefinedArmor(ItemStack armor, @Nullable ItemStack elytra, Item shard) {
		/**
		 * This mutates the stack it is given. Callers pass a transmuteCopy, so the input stack
		 * keeps its components.
		 */
		private RefinedArmor {
			armor.remove(DataComponents.EQUIPPABLE);
			armor.remove(DataComponents.GLIDER);
		}
	}

	/**
	 * The light level is fixed for every state of the block. The lambda ignores the state and
	 * returns the captured value.
	 */
	private static Block refinedBlock(String name, int light) {
		return registerBlock(name, new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
			.setId(blockKey(name))
			.strength(5.0f, 6.0f)
			.lightLevel(state -> light)));
	}

	/**
	 * Matches on the item form of each crystal block. Returns null for any other input, so callers
	 * must treat null as "not refinable".
	 */
	private static Block refinedResult(ItemStack input) {
		if (input.is(GREEN_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_GREEN_TIBERIUM_BLOCK;
		if (input.is(BLUE_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_BLUE_TIBERIUM_BLOCK;
		if (input.is(RED_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_RED_TIBERIUM_BLOCK;
		if (input.is(ENDER_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_ENDER_TIBERIUM_BLOCK;
		if (input.is(SULFURIC_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_SULFURIC_TIBERIUM_BLOCK;
		return null;
	}

	/**
	 * Maps each infused armor piece to a plain netherite piece of the same slot, plus the shard of
	 * its tiberium colour. Returns null for unlisted items.
	 */
	private static RefinedArmor refinedArmorResult(ItemStack input) {
		// transmuteCopy keeps the input's components (enchantments, damage and so on) on the
		// netherite result, apart from the two that RefinedArmor removes. The elytra slot stays
		// null for plain armor.
		if (input.is(GREEN_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(GREEN_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(GREEN_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(GREEN_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(ENDER_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, ENDER_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(ENDER_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, ENDER_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(ENDER_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, ENDER_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(ENDER_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, ENDER_TIBERIUM_CRYSTAL_SHARD);
		// Elytra variants go through infusedElytraRefinement and yield a chestplate plus a
		// separate elytra.
		if (input.is(GREEN_TIBERIUM_INFUSED_ELYTRA)) return infusedElytraRefinement(input, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_INFUSED_ELYTRA)) return infusedElytraRefinement(input, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_INFUSED_ELYTRA)) return infusedElytraRefinement(input, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_INFUSED_ELYTRA)) return infusedElytraRefinement(input, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		// Both ender elytra items refine the same way and return the ender shard.
		if (input.is(ENDER_TIBERIUM_INFUSED_ELYTRA) || input.is(ENDER_TIBERIUM_ELYTRA_CHESTPLATE)) return infusedElytraRefinement(input, ENDER_TIBERIUM_CRYSTAL_SHARD);
		return null;
	}

	/**
	 * The returned elytra is a new default stack, so nothing from the input stack carries over to
	 * it. Any enchantments stay on the chestplate copy.
	 */
	private static RefinedArmor infusedElytraRefinement(ItemStack input, Item shard) {
		ItemStack elytra = new ItemStack(Items.ELYTRA);
		return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), elytra, shard);
	}

	/**
	 * An empty stack is skipped, so callers can pass an unused result without checking it first.
	 */
	private static void dropRefineryRecovery(ServerLevel level, BlockPos pos, ItemStack stack) {
		if (stack.isEmpty()) return;
		// Spawns at the horizontal centre of the block, one block up. For example, pos (10, 64,
		// -3) drops at (10.5, 65.0, -2.5).
		ItemEntity drop = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, stack);
		// Uses the standard pickup delay, so the drop is not collected on the tick it appears.
		drop.setDefaultPickUpDelay();
		level.addFreshEntity(drop);
	}

	private static Block tiberiumNetherOre(String name) {
		return registerBlock(name, new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_GOLD_ORE)
			.setId(blockKey(name))
			.requiresCorrectToolForDrops()));
	}

	/**
	 * Shorthand overload for pods without the ichor hazard.
	 */
	private static Block pod(String name, Supplier<Block> mature) {
		return pod(name, mature, false);
	}

	/**
	 * The mature block is passed as a Supplier, so a pod can refer to a block whose static field
	 * is assigned later in initialisation order.
	 */
	private static Block pod(String name, Supplier<Block> mature, boolean ichorHazard) {
		// Pods copy dead-bush behaviour and have no collision. Random ticks must stay enabled for
		// the pod block to receive ticks at all.
		return registerBlock(name, new TiberiumPodBlock(mature, BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
			.setId(blockKey(name))
			.strength(0.1f)
			.lightLevel(state -> 2)
			.noCollision()
			.randomTicks()
			.sound(SoundType.AMETHYST), ichorHazard));
	}

	/**
	 * Unlike pod(), this keeps the copied dead-bush sound, uses light level 5 and has no hazard
	 * flag.
	 */
	private static Block enderPod(String name, Supplier<Block> mature) {
		return registerBlock(name, new EnderTiberiumPodBlock(mature, BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
			.setId(blockKey(name))
			.strength(0.1f)
			.lightLevel(state -> 5)
			.noCollision()
			.randomTicks()));
	}

	public static final EntityType<TiberiumArrow> GREEN_TIBERIUM_ARROW_ENTITY = registerEntity(
		"green_tiberium_arrow",
		EntityType.Builder.<TiberiumArrow>of((type, level) -> new TiberiumArrow(type, level, null), MobCategory.MISC)
			.sized(0.5f, 0.5f)
	);
	public static final EntityType<TiberiumArrow> BLUE_TIBERIUM_ARROW_ENTITY = registerEntity(
		"blue_tiberium_arrow",
		EntityType.Builder.<TiberiumArrow>of((type, level) -> new TiberiumArrow(type, level, null), MobCategory.MISC)
			.sized(0.5f, 0.5f)
	);
	public static final EntityType<TiberiumArrow> RED_TIBERIUM_ARROW_ENTITY = registerEntity(
		"red_tiberium_arrow",
		EntityType.Builder.<TiberiumArrow>of((type, level) -> new TiberiumArrow(type, level, null), MobCategory.MISC)
			.sized(0.5f, 0.5f)
	);
	/**
	 * The tracking range is measured in chunks and the update interval in ticks, so the client is
	 * synced every 10 ticks within 4 chunks.
	 */
	public static final EntityType<TiberiumCureSplashProjectile> TIBERIUM_CURE_SPLASH_ENTITY = registerEntity(
		"tiberium_cure_splash",
		EntityType.Builder.of(TiberiumCureSplashProjectile::new, MobCategory.MISC)
			.sized(0.25f, 0.25f)
			.clientTrackingRange(4)
			.updateInterval(10)
	);
	public static final Item TIBERIUM_CRYSTAL_SHARD = registerItem("tiberium_crystal_shard");
	public static final Item ICHOR_CRYSTAL_SHARD = registerItem("ichor_crystal_shard");
	public static final Item ICHOR_NECTAR = registerItem("ichor_nectar");
	public static final Item ICHOR_WOOD_STICK = registerItem("ichor_wood_stick");
	/**
	 * Raw meat restores 3 hunger and 3 × 0.3 × 2 = 1.8 saturation.
	 */
	public static final Item ICHOR_RAW_MEAT = registerItem("ichor_raw_meat", new Item(new Item.Properties().setId(itemKey("ichor_raw_meat"))
		.food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3f).build())));
	/**
	 * Cooked meat restores 8 hunger and 8 × 0.8 × 2 = 12.8 saturation.
	 */
	public static final Item ICHOR_COOKED_MEAT = registerItem("ichor_cooked_meat", new Item(new Item.Properties().setId(itemKey("ichor_cooked_meat"))
		.food(new FoodProperties.Builder().nutrition(8).saturationModifier(0.8f).build())));
	public static final Item ICHOR_POD_SEED = registerItem("ichor_pod_seed", new IchorPodSeedItem(new Item.Properties().setId(itemKey("ichor_pod_seed"))));
	public static final Item BLUE_TIBERIUM_CRYSTAL_SHARD = registerItem("blue_tiberium_crystal_shard");
	public static final Item RED_TIBERIUM_CRYSTAL_SHARD = registerItem("red_tiberium_crystal_shard");
	public static final Item GREEN_TIBERIUM_FISH_DROP = registerItem("green_tiberium_fish_drop");
	public static final Item BLUE_TIBERIUM_FISH_DROP = registerItem("blue_tiberium_fish_drop");
	public static final Item RED_TIBERIUM_FISH_DROP = registerItem("red_tiberium_fish_drop");
	public static final Item GREEN_TIBERIUM_SPIDER_EYE = registerItem("green_tiberium_spider_eye");
	public static final Item BLUE_TIBERIUM_SPIDER_EYE = registerItem("blue_tiberium_spider_eye");
	public static final Item RED_TIBERIUM_SPIDER_EYE = registerItem("red_tiberium_spider_eye");
	public static final Item GREEN_TIBERIUM_STRING = registerItem("green_tiberium_string");
	public static final Item BLUE_TIBERIUM_STRING = registerItem("blue_tiberium_string");
	public static final Item RED_TIBERIUM_STRING = registerItem("red_tiberium_string");
	/**
	 * Static fields initialise in textual order. The arrow items must stay below their entity
	 * types, and the bows must stay below these arrow items, or they would receive null.
	 */
	public static final Item GREEN_TIBERIUM_ARROW = registerItem("green_tiberium_arrow", new TiberiumArrowItem(new Item.Properties().setId(itemKey("green_tiberium_arrow")), GREEN_TIBERIUM_ARROW_ENTITY, GreenTiberiumWastelands::greenSickness, 7.0));
	public static final Item BLUE_TIBERIUM_ARROW = registerItem("blue_tiberium_arrow", new TiberiumArrowItem(new Item.Properties().setId(itemKey("blue_tiberium_arrow")), BLUE_TIBERIUM_ARROW_ENTITY, GreenTiberiumWastelands::blueSickness, 8.0));
	public static final Item RED_TIBERIUM_ARROW = registerItem("red_tiberium_arrow", new TiberiumArrowItem(new Item.Properties().setId(itemKey("red_tiberium_arrow")), RED_TIBERIUM_ARROW_ENTITY, GreenTiberiumWastelands::redSickness, 9.0));
	/**
	 * Each bow is tied to its own arrow item. All three bows share 384 durability and an
	 * enchantability of 1.
	 */
	public static final Item GREEN_TIBERIUM_BOW = registerItem("green_tiberium_bow", new TiberiumBowItem(new Item.Properties().setId(itemKey("green_tiberium_bow"))
		.durability(384)
		.enchantable(1), GREEN_TIBERIUM_ARROW));
	public static final Item BLUE_TIBERIUM_BOW = registerItem("blue_tiberium_bow", new TiberiumBowItem(new Item.Properties().setId(itemKey("blue_tiberium_bow"))
		.durability(384)
		.enchantable(1), BLUE_TIBERIUM_ARROW));
	public static final Item RED_TIBERIUM_BOW = registerItem("red_tiberium_bow", new TiberiumBowItem(new Item.Properties().setId(itemKey("red_tiberium_bow"))
		.durability(384)
		.enchantable(1), RED_TIBERIUM_ARROW));
	public static final Item BLUE_TIBERIUM_POD = registerItem("blue_tiberium_pod", new BlueTiberiumPodItem(new Item.Properties().setId(itemKey("blue_tiberium_pod"))));
	public static final Item RED_TIBERIUM_POD = registerItem("red_tiberium_pod", new RedTiberiumPodItem(new Item.Properties().setId(itemKey("red_tiberium_pod"))));
	/**
	 * The bottle stacks to 16 and leaves a glass bottle behind when it is used in a crafting
	 * recipe.
	 */
	public static final Item BLUE_LIQUID_TIBERIUM_BOTTLE = registerItem("blue_liquid_tiberium_bottle", new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("blue_liquid_tiberium_bottle"))
		.stacksTo(16)
		.craftRemainder(Items.GLASS_BOTTLE)));

    /**
     * Every field below is built during static initialization, in declaration order. A field that
     * reads another field (hoes reading soil blocks, armor reading equipment keys) must be declared
     * after it, or it will see null.
     */












    /**
     * This reuses the vanilla netherite upgrade template factory, so only the id separates it from
     * the vanilla template. Any different behaviour has to come from recipes.
     */
    public static final Item RED_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
            "red_tiberium_upgrade_template",
            SmithingTemplateItem.createNetheriteUpgradeTemplate(
                    new Item.Properties().setId(itemKey("red_tiberium_upgrade_template"))
            )
    );

    /**
     * This is the same vanilla template factory, keyed under its own id.
     */
    public static final Item SULFURIC_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
            "sulfuric_tiberium_upgrade_template",
            SmithingTemplateItem.createNetheriteUpgradeTemplate(
                    new Item.Properties().setId(itemKey("sulfuric_tiberium_upgrade_template"))
            )
    );

    /**
     * This is the same vanilla template factory, keyed under its own id.
     */
    public static final Item ENDER_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
            "ender_tiberium_upgrade_template",
            SmithingTemplateItem.createNetheriteUpgradeTemplate(
                    new Item.Properties().setId(itemKey("ender_tiberium_upgrade_template"))
            )
    );

    /**
     * applySwordProperties sets durability from the diamond material. The trailing
     * durability(2000) runs after it and replaces that value. Both 8.0F and -2.4F are offsets the
     * material helper adds to base attack values, not final totals.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_SWORD = registerItem(
            "green_tiberium_crystal_sword",
            new TiberiumCrystalSwordItem(
                    ToolMaterial.DIAMOND.applySwordProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_sword"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            8.0F,
                            -2.4F
                    ).durability(2000)
            )
    );

    /**
     * The tool helper's float arguments are attack damage bonus, attack speed modifier, and
     * disable-blocking seconds, in that order. The mineable tag controls which blocks get the
     * material's mining speed.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
            "green_tiberium_crystal_pickaxe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_pickaxe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_PICKAXE,
                            1.0F,
                            -2.8F,
                            0.0F
                    )
            )
    );

    /**
     * The axe uses a larger damage offset (5.0F) and a slower speed (-3.0F) than the pickaxe.
     * Durability stays at the diamond material value because no override follows.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_AXE = registerItem(
            "green_tiberium_crystal_axe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_axe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_AXE,
                            5.0F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * Like the axe, the shovel uses a -3.0F speed offset. Only its damage offset differs.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
            "green_tiberium_crystal_shovel",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_shovel"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_SHOVEL,
                            1.5F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The hoe is given the green soil's default state, so GREEN_IRRADIATED_SOIL must already be
     * registered here. A negative damage offset lowers the material's damage bonus.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_HOE = registerItem(
            "green_tiberium_crystal_hoe",
            new TiberiumCrystalHoeItem(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_hoe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_HOE,
                            -1.0F,
                            0.0F,
                            0.0F
                    ),
                    GREEN_IRRADIATED_SOIL.defaultBlockState()
            )
    );

    /**
     * This sword is built from the netherite material, but durability(2500) still overrides the
     * material's value. Enchantability follows the same material, so the two stay consistent.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_SWORD = registerItem(
            "blue_tiberium_crystal_sword",
            new TiberiumCrystalSwordItem(
                    ToolMaterial.NETHERITE.applySwordProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_sword"))
                                    .enchantable(ToolMaterial.NETHERITE.enchantmentValue()),
                            9.0F,
                            -2.4F
                    ).durability(2500)
            )
    );

    /**
     * This pickaxe is built from diamond, unlike the other blue tools, so its mining tier, speed
     * and durability come from diamond.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
            "blue_tiberium_crystal_pickaxe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_pickaxe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_PICKAXE,
                            2.0F,
                            -2.8F,
                            0.0F
                    )
            )
    );

    /**
     * Netherite material gives this axe netherite mining speed and durability. The 6.0F is added
     * on top of the material's damage bonus.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_AXE = registerItem(
            "blue_tiberium_crystal_axe",
            new Item(
                    ToolMaterial.NETHERITE.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_axe"))
                                    .enchantable(ToolMaterial.NETHERITE.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_AXE,
                            6.0F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The shovel is on the netherite material, with a 2.0F damage offset and a -3.0F speed offset.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
            "blue_tiberium_crystal_shovel",
            new Item(
                    ToolMaterial.NETHERITE.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_shovel"))
                                    .enchantable(ToolMaterial.NETHERITE.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_SHOVEL,
                            2.0F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The hoe is given the blue soil's default state, so BLUE_IRRADIATED_SOIL must be initialized
     * by this point.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_HOE = registerItem(
            "blue_tiberium_crystal_hoe",
            new TiberiumCrystalHoeItem(
                    ToolMaterial.NETHERITE.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_hoe"))
                                    .enchantable(ToolMaterial.NETHERITE.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_HOE,
                            -2.0F,
                            0.0F,
                            0.0F
                    ),
                    BLUE_IRRADIATED_SOIL.defaultBlockState()
            )
    );

    /**
     * This is the diamond material with the largest sword damage offset here (12.0F).
     * durability(2200) replaces diamond's durability.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_SWORD = registerItem(
            "red_tiberium_crystal_sword",
            new TiberiumCrystalSwordItem(
                    ToolMaterial.DIAMOND.applySwordProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_sword"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            12.0F,
                            -2.4F
                    ).durability(2200)
            )
    );

    /**
     * This has the same pickaxe shape as the green tier, with a 2.0F damage offset instead of
     * 1.0F.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
            "red_tiberium_crystal_pickaxe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_pickaxe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_PICKAXE,
                            2.0F,
                            -2.8F,
                            0.0F
                    )
            )
    );

    /**
     * This is the diamond axe with a 6.0F damage offset.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_AXE = registerItem(
            "red_tiberium_crystal_axe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_axe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_AXE,
                            6.0F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The offsets here are identical to the green shovel's, so the two differ only by id.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
            "red_tiberium_crystal_shovel",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_shovel"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_SHOVEL,
                            1.5F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The hoe is given the red soil's default state, so RED_IRRADIATED_SOIL must be declared
     * above.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_HOE = registerItem(
            "red_tiberium_crystal_hoe",
            new TiberiumCrystalHoeItem(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_hoe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_HOE,
                            -1.0F,
                            0.0F,
                            0.0F
                    ),
                    RED_IRRADIATED_SOIL.defaultBlockState()
            )
    );

    /**
     * Each chemical piece pairs an ArmorType with its EquipmentSlot. These two arguments must name
     * the same body part.
     */
    public static final Item CHEMICAL_WARRIOR_HELMET = chemicalArmor(
            "chemical_warrior_helmet",
            ArmorType.HELMET,
            EquipmentSlot.HEAD
    );

    public static final Item CHEMICAL_WARRIOR_CHESTPLATE = chemicalArmor(
            "chemical_warrior_chestplate",
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST
    );

    public static final Item CHEMICAL_WARRIOR_LEGGINGS = chemicalArmor(
            "chemical_warrior_leggings",
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS
    );

    public static final Item CHEMICAL_WARRIOR_BOOTS = chemicalArmor(
            "chemical_warrior_boots",
            ArmorType.BOOTS,
            EquipmentSlot.FEET
    );

    /**
     * The last argument grows with the tier across sets. Within this set it runs 3, 7, 5, 3 for
     * head, chest, legs, feet.
     */
    public static final Item UPGRADED_CHEMICAL_WARRIOR_HELMET = armor(
            "upgraded_chemical_warrior_helmet",
            ArmorMaterials.DIAMOND,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT,
            3
    );

    public static final Item UPGRADED_CHEMICAL_WARRIOR_CHESTPLATE = armor(
            "upgraded_chemical_warrior_chestplate",
            ArmorMaterials.DIAMOND,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT,
            7
    );

    public static final Item UPGRADED_CHEMICAL_WARRIOR_LEGGINGS = armor(
            "upgraded_chemical_warrior_leggings",
            ArmorMaterials.DIAMOND,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT,
            5
    );

    public static final Item UPGRADED_CHEMICAL_WARRIOR_BOOTS = armor(
            "upgraded_chemical_warrior_boots",
            ArmorMaterials.DIAMOND,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT,
            3
    );







    public static final Item BLUE_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "blue_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            BLUE_TIBERIUM_NETHERITE_EQUIPMENT,
            9
    );

    public static final Item BLUE_TIBERIUM_NETHERITE_BOOTS = armor(
            "blue_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            BLUE_TIBERIUM_NETHERITE_EQUIPMENT,
            6
    );

    public static final Item RED_TIBERIUM_NETHERITE_HELMET = armor(
            "red_tiberium_netherite_helmet",
            ArmorMaterials.NETHERITE,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            RED_TIBERIUM_NETHERITE_EQUIPMENT,
            7
    );

    public static final Item RED_TIBERIUM_NETHERITE_CHESTPLATE = armor(
            "red_tiberium_netherite_chestplate",
            ArmorMaterials.NETHERITE,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            RED_TIBERIUM_NETHERITE_EQUIPMENT,
            12
    );

    /**
     * The elytra items sit between red chestplate and red leggings. Declaration order is also
     * registration order, so moving them changes the order these items are created in.
     */
    public static final Item GREEN_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor(
            "green_tiberium_infused_elytra",
            GREEN_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT,
            10
    );

    public static final Item BLUE_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor(
            "blue_tiberium_infused_elytra",
            BLUE_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT,
            11
    );

    public static final Item RED_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor(
            "red_tiberium_infused_elytra",
            RED_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT,
            12
    );

    /**
     * The red leggings and boots are declared after the elytra. They still depend only on
     * RED_TIBERIUM_NETHERITE_EQUIPMENT, which is defined near the top.
     */
    public static final Item RED_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "red_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            RED_TIBERIUM_NETHERITE_EQUIPMENT,
            10
    );

    public static final Item RED_TIBERIUM_NETHERITE_BOOTS = armor(
            "red_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            RED_TIBERIUM_NETHERITE_EQUIPMENT,
            7
    );

    /**
     * The sulfuric set does not follow the even step of the other sets: boots drop to 4 while
     * chest rises to 13.
     */
    public static final Item SULFURIC_TIBERIUM_NETHERITE_HELMET = armor(
            "sulfuric_tiberium_netherite_helmet",
            ArmorMaterials.NETHERITE,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT,
            8
    );

    public static final Item SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE = armor(
            "sulfuric_tiberium_netherite_chestplate",
            ArmorMaterials.NETHERITE,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT,
            13
    );

    public static final Item SULFURIC_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "sulfuric_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT,
            9
    );

    public static final Item SULFURIC_TIBERIUM_NETHERITE_BOOTS = armor(
            "sulfuric_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT,
            4
    );

    /**
     * The ender set carries the highest values of any set here: 9/14/11/8.
     */
    public static final Item ENDER_TIBERIUM_NETHERITE_HELMET = armor(
            "ender_tiberium_netherite_helmet",
            ArmorMaterials.NETHERITE,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            ENDER_TIBERIUM_NETHERITE_EQUIPMENT,
            9
    );

    public static final Item ENDER_TIBERIUM_NETHERITE_CHESTPLATE = armor(
            "ender_tiberium_netherite_chestplate",
            ArmorMaterials.NETHERITE,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            ENDER_TIBERIUM_NETHERITE_EQUIPMENT,
            14
    );

    public static final Item ENDER_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "ender_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            ENDER_TIBERIUM_NETHERITE_EQUIPMENT,
            11
    );

    public static final Item ENDER_TIBERIUM_NETHERITE_BOOTS = armor(
            "ender_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            ENDER_TIBERIUM_NETHERITE_EQUIPMENT,
            8
    );


    /**
     * Registers this mod's items and entity types as static fields. Java runs these initializers in
     * the order they appear, so their placement matters wherever one field reads another.
     */

    /**
     * This is declared after its equipment key and after the ingots. If it were moved above the
     * key, the field would still be null when used. It passes 13 as the armor points on the chest
     * slot.
     */
    public static final Item SULFURIC_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor("sulfuric_tiberium_infused_elytra",
            GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT, 13);

    /**
     * Chainmail stats with the chemical warrior look. This uses the armor overload without
     * explicit points, so defense comes from humanoidArmor. A repair item is set only if the path
     * starts with one of the prefixes checked in armorRepairIngot.
     */
    private static Item chemicalArmor(String path, ArmorType type, EquipmentSlot slot) {
        return armor(path, ArmorMaterials.CHAINMAIL, type, slot, CHEMICAL_WARRIOR_EQUIPMENT);
    }

    /**
     * Builds a chestplate that also glides through the GLIDER component. Its toughness and
     * knockback resistance are taken from netherite, but its armor value comes from armorPoints.
     * Equippable is built without setSwappable and no REPAIRABLE component is added.
     */
    private static Item infusedElytraArmor(String path, ResourceKey<EquipmentAsset> equipment, int armorPoints) {
        ResourceKey<Item> key = itemKey(path);
        Item.Properties properties = new Item.Properties()
                .setId(key)
                .humanoidArmor(ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE)
                .enchantable(ArmorMaterials.NETHERITE.enchantmentValue())
                .component(DataComponents.GLIDER, Unit.INSTANCE)
                .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                        .add(Attributes.ARMOR, new AttributeModifier(id("armor." + path), armorPoints,
                                AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.CHEST)
                        .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id("armor_toughness." + path),
                                ArmorMaterials.NETHERITE.toughness(), AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.CHEST)
                        .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id("knockback_resistance." + path),
                                ArmorMaterials.NETHERITE.knockbackResistance(), AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.CHEST)
                        .build())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.CHEST)
                        .setAsset(equipment)
                        .build());
        // Modifier ids are "armor.", "armor_toughness." and "knockback_resistance." followed by
        // the path. For example, "armor.sulfuric_tiberium_infused_elytra" adds 13 armor in the
        // CHEST group. Each path must be unique so these ids do not collide.
        return registerItem(path, new Item(properties));
    }

    /**
     * Armor whose stats come entirely from humanoidArmor for the given material and type.
     * Equippable is tied to the slot that is passed in, which should match the type.
     */
    private static Item armor(String path, ArmorMaterial material, ArmorType type, EquipmentSlot slot, ResourceKey<EquipmentAsset> equipment) {
        ResourceKey<Item> key = itemKey(path);
        Item.Properties properties = new Item.Properties()
                .setId(key)
                .humanoidArmor(material, type)
                .enchantable(material.enchantmentValue())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(slot)
                        .setAsset(equipment)
                        .setSwappable(true)
                        .build());

        // The REPAIRABLE component is applied after humanoidArmor, so the tiberium ingot becomes
        // this item's repair material. When there is no matching prefix, the properties are left
        // as humanoidArmor set them.
        Item repairIngot = armorRepairIngot(path);
        if (repairIngot != null) {
            properties = properties.component(DataComponents.REPAIRABLE,
                    new Repairable(HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(repairIngot))));
        }

        return registerItem(path, new Item(properties));
    }

    /**
     * Same as the other overload, but armorPoints replaces the material's defense value. Toughness
     * and knockback resistance still come from the material. The modifiers apply only in the group
     * for the given slot.
     */
    private static Item armor(String path, ArmorMaterial material, ArmorType type, EquipmentSlot slot,
                              ResourceKey<EquipmentAsset> equipment, int armorPoints) {
        ResourceKey<Item> key = itemKey(path);
        Item.Properties properties = new Item.Properties()
                .setId(key)
                .humanoidArmor(material, type)
                .enchantable(material.enchantmentValue())
                .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                        .add(Attributes.ARMOR, new AttributeModifier(id("armor." + path), armorPoints,
                                AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.bySlot(slot))
                        .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id("armor_toughness." + path),
                                material.toughness(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.bySlot(slot))
                        .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id("knockback_resistance." + path),
                                material.knockbackResistance(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.bySlot(slot))
                        .build())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(slot)
                        .setAsset(equipment)
                        .setSwappable(true)
                        .build());

        // Same repair rule as the other overload. This lookup happens after the attribute
        // modifiers are built and before the item is registered.
        Item repairIngot = armorRepairIngot(path);
        if (repairIngot != null) {
            properties = properties.component(DataComponents.REPAIRABLE,
                    new Repairable(HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(repairIngot))));
        }

        return registerItem(path, new Item(properties));
    }

    /**
     * Picks the repair ingot from the item path's prefix. The checks run in order, and the first
     * match wins. Any other path, including an empty one, gets null, which means no REPAIRABLE
     * component is added.
     */
    private static Item armorRepairIngot(String path) {
        if (path.startsWith("green_tiberium_netherite")) {
            return GREEN_TIBERIUM_CRYSTAL_INGOT;
        }
        if (path.startsWith("blue_tiberium_netherite")) {
            return BLUE_TIBERIUM_CRYSTAL_INGOT;
        }
        if (path.startsWith("red_tiberium_netherite")) {
            return RED_TIBERIUM_CRYSTAL_INGOT;
        }
        if (path.startsWith("sulfuric_tiberium_netherite")) {
            return SULFURIC_TIBERIUM_CRYSTAL_INGOT;
        }
        if (path.startsWith("ender_tiberium_netherite")) {
            return ENDER_TIBERIUM_CRYSTAL_INGOT;
        }
        return null;
    }

    /**
     * Green, blue and red mutants share the TiberiumMutant class and the 0.6 by 1.95 size. Only
     * their registered type differs, so anything that should vary by color has to key on the
     * EntityType.
     */
    public static final EntityType<TiberiumMutant> TIBERIUM_MUTANT = registerEntity("tiberium_mutant",
            EntityType.Builder.of(TiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<BabyTiberiumMutant> BABY_TIBERIUM_MUTANT = registerEntity("baby_tiberium_mutant",
            EntityType.Builder.of(BabyTiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.0F));
    /**
     * The tarantulas reuse the vanilla Spider class, with a 1.4 by 0.9 box for each color.
     */
    public static final EntityType<Spider> TIBERIUM_TARANTULA = registerEntity("tiberium_tarantula",
            EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F));
    /**
     * Fiends use the CREATURE category, not MONSTER, so they count toward the creature spawn cap
     * rather than the monster cap.
     */
    public static final EntityType<TiberiumFiend> TIBERIUM_FIEND = registerEntity("tiberium_fiend",
            EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F));
    /**
     * The three fish share one class but have different hitboxes: 1.45 by 1.75, 1.5 by 1.8, and
     * 0.95 by 0.65.
     */
    public static final EntityType<GreenTiberiumInfectedFish> GREEN_TIBERIUM_INFECTED_FISH = registerEntity("green_tiberium_infected_fish",
            EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(1.45F, 1.75F));
    public static final EntityType<TiberiumMutant> BLUE_TIBERIUM_MUTANT = registerEntity("blue_tiberium_mutant",
            EntityType.Builder.of(TiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<BabyTiberiumMutant> BABY_BLUE_TIBERIUM_MUTANT = registerEntity("baby_blue_tiberium_mutant",
            EntityType.Builder.of(BabyTiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.0F));
    public static final EntityType<Spider> BLUE_TIBERIUM_TARANTULA = registerEntity("blue_tiberium_tarantula",
            EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F));
    public static final EntityType<TiberiumFiend> BLUE_TIBERIUM_FIEND = registerEntity("blue_tiberium_fiend",
            EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F));
    public static final EntityType<GreenTiberiumInfectedFish> BLUE_TIBERIUM_FISH = registerEntity("blue_tiberium_fish",
            EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(1.5F, 1.8F));
    public static final EntityType<TiberiumMutant> RED_TIBERIUM_MUTANT = registerEntity("red_tiberium_mutant",
            EntityType.Builder.of(TiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<BabyTiberiumMutant> BABY_RED_TIBERIUM_MUTANT = registerEntity("baby_red_tiberium_mutant",
            EntityType.Builder.of(BabyTiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.0F));
    public static final EntityType<Spider> RED_TIBERIUM_TARANTULA = registerEntity("red_tiberium_tarantula",
            EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F));
    public static final EntityType<TiberiumFiend> RED_TIBERIUM_FIEND = registerEntity("red_tiberium_fiend",
            EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F));
    public static final EntityType<GreenTiberiumInfectedFish> RED_TIBERIUM_FISH = registerEntity("red_tiberium_fish",
            EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(0.95F, 0.65F));
    public static final EntityType<Viceroid> VICEROID = registerEntity("viceroid",
            EntityType.Builder.of(Viceroid::new, MobCategory.CREATURE).sized(2.05F, 0.98F));
    public static final EntityType<EnderViceroid> ENDER_VICEROID = registerEntity("ender_viceroid",
            EntityType.Builder.of(EnderViceroid::new, MobCategory.MONSTER).sized(2.3F, 0.95F));
    public static final EntityType<SulfuricTiberiumViceroid> SULFURIC_TIBERIUM_VICEROID = registerEntity("sulfuric_tiberium_viceroid",
            EntityType.Builder.of(SulfuricTiberiumViceroid::new, MobCategory.MONSTER).sized(2.0F, 0.93725F));
    public static final EntityType<TiberiumFloater> TIBERIUM_FLOATER = registerEntity("tiberium_floater",
            EntityType.Builder.of(TiberiumFloater::new, MobCategory.WATER_CREATURE).sized(2.1F, 1.85F));
    /**
     * The spore is a plain ItemEntity under its own type id. It has no behavior of its own beyond
     * ItemEntity.
     */
    public static final EntityType<ItemEntity> TIBERIUM_SPORE_ENTITY = registerEntity("tiberium_spore",
            EntityType.Builder.of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<TiberiumInfectedGhast> TIBERIUM_INFECTED_GHAST = registerEntity("tiberium_infected_ghast",
            EntityType.Builder.of(TiberiumInfectedGhast::new, MobCategory.MONSTER).sized(4.0F, 4.0F));
    /**
     * Projectile. The client tracks it within 8 chunks and receives position updates every 10
     * ticks.
     */
    public static final EntityType<TiberiumFireball> TIBERIUM_FIREBALL = registerEntity("tiberium_fireball",
            EntityType.Builder.of(TiberiumFireball::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(8)
                    .updateInterval(10));
    /**
     * Updated every 2 ticks rather than 10, so clients get its position five times as often as the
     * fireball's.
     */
    public static final EntityType<TiberiumBlasterBlast> TIBERIUM_BLASTER_BLAST = registerEntity("tiberium_blaster_blast",
            EntityType.Builder.of(TiberiumBlasterBlast::new, MobCategory.MISC)
                    .sized(0.35F, 0.35F)
                    .clientTrackingRange(8)
                    .updateInterval(2));
    public static final EntityType<EnderTiberiumEnderman> ENDER_TIBERIUM_ENDERMAN = registerEntity("ender_tiberium_enderman",
            EntityType.Builder.of(EnderTiberiumEnderman::new, MobCategory.MONSTER).sized(0.6F, 2.9F));
    public static final EntityType<BabyEnderTiberiumEnderman> BABY_ENDER_TIBERIUM_ENDERMAN = registerEntity("baby_ender_tiberium_enderman",
            EntityType.Builder.of(BabyEnderTiberiumEnderman::new, MobCategory.MONSTER).sized(0.6F, 1.55F));
    public static final EntityType<TiberiumResearcher> TIBERIUM_RESEARCHER = registerEntity("tiberium_researcher",
            EntityType.Builder.of(TiberiumResearcher::new, MobCategory.CREATURE).sized(0.6F, 1.95F));
    public static final EntityType<TiberiumInfectedPiglin> TIBERIUM_INFECTED_PIGLIN = registerEntity("tiberium_infected_piglin",
            EntityType.Builder.of(TiberiumInfectedPiglin::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<TiberiumInfectedHoglin> TIBERIUM_INFECTED_HOGLIN = registerEntity("tiberium_infected_hoglin",
            EntityType.Builder.of(TiberiumInfectedHoglin::new, MobCategory.MONSTER).sized(1.4F, 1.4F));
    /**
     * The five Old One variants share OldOneSoldier. Each lambda passes its own int and float to
     * the constructor, for example 18 and 6.5F here and 30 and 9.0F for the executioner. Changing
     * these numbers changes only that one variant.
     */
    public static final EntityType<OldOneSoldier> OLD_ONE_REAVER = registerEntity("old_one_reaver",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 18, 6.5F), MobCategory.MONSTER)
                    .sized(0.85F, 1.95F));
    public static final EntityType<OldOneSoldier> OLD_ONE_STALKER = registerEntity("old_one_stalker",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 24, 5.5F), MobCategory.MONSTER)
                    .sized(0.9F, 1.85F));
    public static final EntityType<OldOneSoldier> OLD_ONE_EXECUTIONER = registerEntity("old_one_executioner",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 30, 9.0F), MobCategory.MONSTER)
                    .sized(1.0F, 2.1F));
    public static final EntityType<OldOneSoldier> OLD_ONE_WARDEN = registerEntity("old_one_warden",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 36, 8.0F), MobCategory.MONSTER)
                    .sized(1.0F, 2.0F));
    public static final EntityType<OldOneSoldier> OLD_ONE_HUNTER = registerEntity("old_one_hunter",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 15, 5.0F), MobCategory.MONSTER)
                    .sized(0.8F, 1.8F));
    public static final EntityType<ScrinBuzzer> SCRIN_BUZZER = registerEntity("scrin_buzzer",
            EntityType.Builder.of(ScrinBuzzer::new, MobCategory.MONSTER).sized(0.7F, 0.55F));
    /**
     * Like the two ichor fish below, this is tracked by clients within 8 chunks.
     */
    public static final EntityType<IchorBlaze> ICHOR_BLAZE = registerEntity("ichor_blaze",
            EntityType.Builder.of(IchorBlaze::new, MobCategory.MONSTER).sized(0.6F, 1.8F).clientTrackingRange(8));
    public static final EntityType<IchorFish> ICHOR_FISH = registerEntity("ichor_fish",
            EntityType.Builder.of(IchorFish::new, MobCategory.WATER_CREATURE).sized(0.5F, 0.4F).clientTrackingRange(8));
    public static final EntityType<IchorBlobFish> ICHOR_BLOB_FISH = registerEntity("ichor_blob_fish",
            EntityType.Builder.of(IchorBlobFish::new, MobCategory.WATER_CREATURE).sized(0.7F, 0.55F).clientTrackingRange(8));
    public static final EntityType<IchorSwine> ICHOR_SWINE = registerEntity("ichor_swine",
            EntityType.Builder.of(IchorSwine::new, MobCategory.CREATURE).sized(0.9F, 0.9F));
    public static final EntityType<IchorFiend> ICHOR_FIEND = registerEntity("ichor_fiend",
            EntityType.Builder.of(IchorFiend::new, MobCategory.MONSTER).sized(0.9F, 0.9F));
    /**
     * The bolt and the flame use the same tracking range and update interval as the blaster blast.
     */
    public static final EntityType<ScrinEnergyBolt> SCRIN_ENERGY_BOLT = registerEntity("scrin_energy_bolt",
            EntityType.Builder.of(ScrinEnergyBolt::new, MobCategory.MISC)
                    .sized(0.22F, 0.22F)
                    .clientTrackingRange(8)
                    .updateInterval(2));
    public static final EntityType<IchorFlameProjectile> ICHOR_FLAME = registerEntity("ichor_flame",
            EntityType.Builder.of(IchorFlameProjectile::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(8)
                    .updateInterval(2));

    /**
     * The spawn eggs must come after the entity types they reference. If one were declared above
     * its type, it would receive null.
     */
    public static final Item TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("tiberium_mutant_spawn_egg", TIBERIUM_MUTANT);
    public static final Item TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("tiberium_tarantula_spawn_egg", TIBERIUM_TARANTULA);
    public static final Item TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("tiberium_fiend_spawn_egg", TIBERIUM_FIEND);
    public static final Item GREEN_TIBERIUM_INFECTED_FISH_SPAWN_EGG = spawnEgg("green_tiberium_infected_fish_spawn_egg", GREEN_TIBERIUM_INFECTED_FISH);
    public static final Item TIBERIUM_FLOATER_SPAWN_EGG = spawnEgg("tiberium_floater_spawn_egg", TIBERIUM_FLOATER);
    public static final Item BLUE_TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("blue_tiberium_mutant_spawn_egg", BLUE_TIBERIUM_MUTANT);
    public static final Item BLUE_TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("blue_tiberium_tarantula_spawn_egg", BLUE_TIBERIUM_TARANTULA);
    public static final Item BLUE_TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("blue_tiberium_fiend_spawn_egg", BLUE_TIBERIUM_FIEND);
    public static final Item BLUE_TIBERIUM_FISH_SPAWN_EGG = spawnEgg("blue_tiberium_fish_spawn_egg", BLUE_TIBERIUM_FISH);
    public static final Item RED_TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("red_tiberium_mutant_spawn_egg", RED_TIBERIUM_MUTANT);
    public static final Item RED_TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("red_tiberium_tarantula_spawn_egg", RED_TIBERIUM_TARANTULA);
    public static final Item RED_TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("red_tiberium_fiend_spawn_egg", RED_TIBERIUM_FIEND);
    public static final Item RED_TIBERIUM_FISH_SPAWN_EGG = spawnEgg("red_tiberium_fish_spawn_egg", RED_TIBERIUM_FISH);
    public static final Item VICEROID_SPAWN_EGG = spawnEgg("viceroid_spawn_egg", VICEROID);
    public static final Item ENDER_VICEROID_SPAWN_EGG = spawnEgg("ender_viceroid_spawn_egg", ENDER_VICEROID);

    /**
     * Registration runs in static field initializers, so text order matters: an entity type must be
     * registered before any spawn egg that refers to it, and those eggs come before the weapons tab
     * below.
     */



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


    /**
     * Mod entry point that is also handed to TerraBlender. Every static field below is built and
     * registered once, in declaration order, when this class is first loaded.
     */

    /**
     * TIBERIUM_CREATIVE_TAB_KEY is read right here, while the class is being initialised, so it
     * must already hold a value. A static field declared textually after this one would still be
     * null at this point. The icon supplier and the displayItems callback run later, when the tab
     * is filled, so the fields they name only need to exist by then.
     */
    public static final CreativeModeTab TIBERIUM_CREATIVE_TAB = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            GreenTiberiumWastelands.TIBERIUM_CREATIVE_TAB_KEY,
            CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                    .title(Component.translatable("itemGroup.green-tiberium-wastelands-o6nab5xv.green_tiberium"))
                    .icon(() -> new ItemStack(GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_CLUSTER))
                    .displayItems((itemDisplayParameters, output) -> {
                        // These first entries go straight to the output, ahead of the deduplicated
                        // list. None of them may also appear in the list below, because a stack
                        // added twice to the same tab is rejected.
                        output.accept(GreenTiberiumWastelands.RED_TIBERIUM_WASTELAND_LOCATOR_TABLET);
                        output.accept(GreenTiberiumWastelands.BLUE_TIBERIUM_WASTELAND_LOCATOR_TABLET);
                        output.accept(GreenTiberiumWastelands.BLUE_TIBERIUM_PITCHER_POD);
                        output.accept(GreenTiberiumWastelands.BLUE_TIBERIUM_PITCHER_SAPLING);
                        output.accept(GreenTiberiumWastelands.GREEN_TIBERIUM_PITCHER_POD);
                        output.accept(GreenTiberiumWastelands.GREEN_TIBERIUM_PITCHER_SAPLING);
                        output.accept(GreenTiberiumWastelands.GREEN_TIBERIUM_WASTELAND_LOCATOR_TABLET);
                        output.accept(GreenTiberiumWastelands.TIBERIUM_OCEANS_LOCATOR_TABLET);
                        output.accept(GreenTiberiumWastelands.ICHOR_WOOD);
                        output.accept(GreenTiberiumWastelands.ICHOR_WOOD_PLANKS);
                        output.accept(GreenTiberiumWastelands.ICHOR_WOOD_STICK);
                        // The element type is Object because the list mixes Block and Item
                        // constants. Insertion order becomes the display order in the tab. The set
                        // already drops an entry that is the very same constant listed again; for
                        // example, GREEN_TIBERIUM_LOG, SULFURIC_TIBERIUM_LOG and
                        // TIBERIUM_CRYSTAL_SHARD each appear twice here but are kept only at their
                        // first position.
                        LinkedHashSet<Object> tabItems = new LinkedHashSet<>();
                        // New entries can go anywhere in this list. Position only changes where
                        // they show in the tab, and a repeat is harmless. Every entry must be a
                        // Block or an Item, since anything else fails the cast further down.
                        Collections.addAll(tabItems,
                                GreenTiberiumWastelands.ICHOR_SOIL,
                                GreenTiberiumWastelands.ICHOR_DIRT,
                                GreenTiberiumWastelands.ICHOR_STONE,
                                GreenTiberiumWastelands.ICHOR_SAND,
                                GreenTiberiumWastelands.ICHOR_GRAVEL,
                                GreenTiberiumWastelands.ICHOR_SANDSTONE,
                                GreenTiberiumWastelands.ICHOR_CACTUS,
                                GreenTiberiumWastelands.ICHOR_FERN,
                                GreenTiberiumWastelands.ICHOR_BUSH,
                                GreenTiberiumWastelands.ICHOR_SEAWEED,
                                GreenTiberiumWastelands.BUZZER_NEST,
                                GreenTiberiumWastelands.ICHOR_CRYSTAL_BLOCK,
                                GreenTiberiumWastelands.ICHOR_INFUSED_IRON,
                                GreenTiberiumWastelands.TIBERIUM_INFUSED_IRON,
                                GreenTiberiumWastelands.SCRIN_PORTAL_BLOCK,
                                GreenTiberiumWastelands.SCRIN_PORTAL_PEDESTAL,
                                GreenTiberiumWastelands.ICHOR_LEAVES,
                                GreenTiberiumWastelands.ICHOR_TREE_LANTERN,
                                GreenTiberiumWastelands.ICHOR_POD,
                                GreenTiberiumWastelands.ICHOR_POD_STAGE_2,
                                GreenTiberiumWastelands.ICHOR_POD_STAGE_3,
                                GreenTiberiumWastelands.ICHOR_CRYSTAL_CLUSTER,
                                GreenTiberiumWastelands.ICHOR_POD_SEED,
                                GreenTiberiumWastelands.ICHOR_CRYSTAL_SHARD,
                                GreenTiberiumWastelands.ICHOR_RAW_MEAT,
                                GreenTiberiumWastelands.ICHOR_COOKED_MEAT,
                                GreenTiberiumWastelands.SCRIN_SHIP_LOCATOR,
                                GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL,
                                GreenTiberiumWastelands.GREEN_IRRADIATED_DIRT,
                                GreenTiberiumWastelands.GREEN_IRRADIATED_STONE,
                                GreenTiberiumWastelands.TIBERIUM_INFESTED_STONE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_STONE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_COBBLESTONE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_COBBLESTONE,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_COBBLESTONE,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_COBBLESTONE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_STONE_BRICKS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_STONE_BRICKS,
                                GreenTiberiumWastelands.RED_TIBERIUM_STONE_BRICKS,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_STONE_BRICKS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_DEEPSLATE_COBBLESTONE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_DEEPSLATE_COBBLESTONE,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_DEEPSLATE_COBBLESTONE,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_DEEPSLATE_COBBLESTONE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_DEEPSLATE_BRICKS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_DEEPSLATE_BRICKS,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_DEEPSLATE_BRICKS,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_DEEPSLATE_BRICKS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_STONE_SLAB,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_STONE_SLAB,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_STONE_SLAB,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_COBBLESTONE_SLAB,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_COBBLESTONE_SLAB,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_COBBLESTONE_SLAB,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_STONE_BRICK_SLAB,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_STONE_BRICK_SLAB,
                                GreenTiberiumWastelands.RED_TIBERIUM_STONE_BRICK_SLAB,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_STONE_BRICK_SLAB,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_STONE_SLAB,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_COBBLESTONE_SLAB,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_DEEPSLATE_BRICK_SLAB,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_DEEPSLATE_BRICK_SLAB,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_DEEPSLATE_BRICK_SLAB,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_DEEPSLATE_BRICK_SLAB,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_WOOD_SLAB,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_WOOD_SLAB,
                                GreenTiberiumWastelands.RED_TIBERIUM_WOOD_SLAB,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_COBBLESTONE_WALL,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_COBBLESTONE_WALL,
                                GreenTiberiumWastelands.RED_TIBERIUM_COBBLESTONE_WALL,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_COBBLESTONE_WALL,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_STONE_BRICK_WALL,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_STONE_BRICK_WALL,
                                GreenTiberiumWastelands.RED_TIBERIUM_STONE_BRICK_WALL,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_STONE_BRICK_WALL,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_DEEPSLATE_BRICK_WALL,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_DEEPSLATE_BRICK_WALL,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_DEEPSLATE_BRICK_WALL,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_DEEPSLATE_BRICK_WALL,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_STONE_STAIRS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_STONE_STAIRS,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_STONE_STAIRS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_COBBLESTONE_STAIRS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_COBBLESTONE_STAIRS,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_COBBLESTONE_STAIRS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_STONE_BRICK_STAIRS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_STONE_BRICK_STAIRS,
                                GreenTiberiumWastelands.RED_TIBERIUM_STONE_BRICK_STAIRS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_WOOD_STAIRS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_WOOD_STAIRS,
                                GreenTiberiumWastelands.RED_TIBERIUM_WOOD_STAIRS,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_WOOD_STAIRS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_FENCE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_FENCE,
                                GreenTiberiumWastelands.RED_TIBERIUM_FENCE,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_FENCE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_FENCE_GATE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_FENCE_GATE,
                                GreenTiberiumWastelands.RED_TIBERIUM_FENCE_GATE,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_FENCE_GATE,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE_BRICKS,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE_BRICK_SLAB,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_BLOCK,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_UPGRADE_TEMPLATE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_BLOCK,
                                GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_BLOCK,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_BLOCK,
                                GreenTiberiumWastelands.REFINED_GREEN_TIBERIUM_BLOCK,
                                GreenTiberiumWastelands.REFINED_BLUE_TIBERIUM_BLOCK,
                                GreenTiberiumWastelands.REFINED_RED_TIBERIUM_BLOCK,
                                GreenTiberiumWastelands.REFINED_ENDER_TIBERIUM_BLOCK,
                                GreenTiberiumWastelands.REFINED_SULFURIC_TIBERIUM_BLOCK,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_TREE_LANTERN,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_LANTERN,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_POD_STAGE_1,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_POD_STAGE_2,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_POD_STAGE_3,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_CLUSTER,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_BRICKS,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_BRICK_SLAB,
                                GreenTiberiumWastelands.TIBERIUM_FUNGUS,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_LOG,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_PLANKS,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_FUNGUS_BLOCK,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_TREE_LANTERN,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_LANTERN,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_UPGRADE_TEMPLATE,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_POD_STAGE_1,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_POD_STAGE_2,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_POD_STAGE_3,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_CLUSTER,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_LARGE_CLUSTER,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_LARGE_CLUSTER,
                                GreenTiberiumWastelands.RED_TIBERIUM_LARGE_CLUSTER,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_LARGE_CLUSTER,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_HANGING_CRYSTAL,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_HANGING_CRYSTAL,
                                GreenTiberiumWastelands.RED_TIBERIUM_HANGING_CRYSTAL,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_HANGING_CRYSTAL,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_1,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_2,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_POD_STAGE_3,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_CLUSTER,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_BLOCK,
                                GreenTiberiumWastelands.TIBERIUM_POD_BLOCK,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_LOG,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_PLANKS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_DOOR,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_DOOR,
                                GreenTiberiumWastelands.RED_TIBERIUM_DOOR,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_DOOR,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_SEAWEED,
                                GreenTiberiumWastelands.MUTATED_GREEN_TIBERIUM_KELP,
                                GreenTiberiumWastelands.DEAD_TIBERIUM_INFESTED_CORAL,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_LEAVES,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_FUNGUS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_FUNGUS,
                                GreenTiberiumWastelands.RED_TIBERIUM_FUNGUS,
                                GreenTiberiumWastelands.TREE_LANTERN,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_LANTERN,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_SAND,
                                GreenTiberiumWastelands.PORTABLE_TIBERIUM_REFINERY,
                                GreenTiberiumWastelands.TIBERIUM_CRYSTAL_SHARD,
                                GreenTiberiumWastelands.RAW_GREEN_LIQUID_TIBERIUM_BOTTLE,
                                GreenTiberiumWastelands.RAW_BLUE_LIQUID_TIBERIUM_BOTTLE,
                                GreenTiberiumWastelands.RAW_RED_LIQUID_TIBERIUM_BOTTLE,
                                GreenTiberiumWastelands.GREEN_LIQUID_TIBERIUM_BOTTLE,
                                GreenTiberiumWastelands.BLUE_LIQUID_TIBERIUM_BOTTLE,
                                GreenTiberiumWastelands.RED_LIQUID_TIBERIUM_BOTTLE,
                                GreenTiberiumWastelands.ENDER_LIQUID_TIBERIUM_BOTTLE,
                                GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY,
                                GreenTiberiumWastelands.TIBERIUM_CURE,
                                GreenTiberiumWastelands.ICHOR_LIQUID_BOTTLE,
                                GreenTiberiumWastelands.ICHOR_TIBERIUM_SLURRY,
                                GreenTiberiumWastelands.ICHOR_TIBERIUM_CURE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_POD,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_POD,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_SAPLING,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_SAPLING,
                                GreenTiberiumWastelands.RED_TIBERIUM_SAPLING,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_LOG,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_LOG,
                                GreenTiberiumWastelands.RED_TIBERIUM_LOG,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_LOG,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_WOOD,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_WOOD,
                                GreenTiberiumWastelands.RED_TIBERIUM_WOOD,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_WOOD,
                                GreenTiberiumWastelands.STRIPPED_GREEN_TIBERIUM_LOG,
                                GreenTiberiumWastelands.STRIPPED_BLUE_TIBERIUM_LOG,
                                GreenTiberiumWastelands.STRIPPED_RED_TIBERIUM_LOG,
                                GreenTiberiumWastelands.STRIPPED_SULFURIC_TIBERIUM_LOG,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_INGOT,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_STICK,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_SHARD,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_INGOT,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_STICK,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_POD,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHER_BRICK,
                                GreenTiberiumWastelands.TIBERIUM_GAS_POUCH,
                                GreenTiberiumWastelands.TIBERIUM_CRYSTAL_SHARD,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_SHARD,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_INGOT,
                                GreenTiberiumWastelands.TIBERIUM_INFESTED_ENDERPEARL,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_ORB,
                                GreenTiberiumWastelands.TIBERIUM_PLANT_FIBERS,
                                GreenTiberiumWastelands.TIBERIUM_PLANT_FIBER_BUNDLE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_SPIDER_EYE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_SPIDER_EYE,
                                GreenTiberiumWastelands.RED_TIBERIUM_SPIDER_EYE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_REACTOR_CORE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_REACTOR_CORE,
                                GreenTiberiumWastelands.RED_TIBERIUM_REACTOR_CORE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_TNT,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_TNT,
                                GreenTiberiumWastelands.RED_TIBERIUM_TNT,
                                GreenTiberiumWastelands.ELECTRIFIED_TENTACLES,
                                GreenTiberiumWastelands.MINIATURE_BIO_ELECTRIC_GENERATOR,
                                GreenTiberiumWastelands.VICEROID_SPAWN_EGG,
                                GreenTiberiumWastelands.TIBERIUM_FLOATER_SPAWN_EGG,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_ENDERMAN_SPAWN_EGG,
                                GreenTiberiumWastelands.TIBERIUM_RESEARCHER_SPAWN_EGG,
                                GreenTiberiumWastelands.TIBERIUM_INFECTED_PIGLIN_SPAWN_EGG,
                                GreenTiberiumWastelands.TIBERIUM_INFECTED_HOGLIN_SPAWN_EGG,
                                GreenTiberiumWastelands.BREATHING_APPARATUS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_UPGRADE_TEMPLATE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_PICKAXE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_AXE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_SHOVEL,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_HOE,
                                GreenTiberiumWastelands.CHEMICAL_WARRIOR_HELMET,
                                GreenTiberiumWastelands.CHEMICAL_WARRIOR_CHESTPLATE,
                                GreenTiberiumWastelands.CHEMICAL_WARRIOR_LEGGINGS,
                                GreenTiberiumWastelands.CHEMICAL_WARRIOR_BOOTS,
                                GreenTiberiumWastelands.UPGRADED_CHEMICAL_WARRIOR_HELMET,
                                GreenTiberiumWastelands.UPGRADED_CHEMICAL_WARRIOR_CHESTPLATE,
                                GreenTiberiumWastelands.UPGRADED_CHEMICAL_WARRIOR_LEGGINGS,
                                GreenTiberiumWastelands.UPGRADED_CHEMICAL_WARRIOR_BOOTS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_HELMET,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_CHESTPLATE,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_LEGGINGS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_BOOTS,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFUSED_ELYTRA,
                                GreenTiberiumWastelands.TIBERIUM_MUTANT_SPAWN_EGG,
                                GreenTiberiumWastelands.TIBERIUM_TARANTULA_SPAWN_EGG,
                                GreenTiberiumWastelands.TIBERIUM_FIEND_SPAWN_EGG,
                                GreenTiberiumWastelands.GREEN_TIBERIUM_INFECTED_FISH_SPAWN_EGG,
                                GreenTiberiumWastelands.OLD_ONE_REAVER_SPAWN_EGG,
                                GreenTiberiumWastelands.OLD_ONE_STALKER_SPAWN_EGG,
                                GreenTiberiumWastelands.OLD_ONE_EXECUTIONER_SPAWN_EGG,
                                GreenTiberiumWastelands.OLD_ONE_WARDEN_SPAWN_EGG,
                                GreenTiberiumWastelands.OLD_ONE_HUNTER_SPAWN_EGG,
                                GreenTiberiumWastelands.ICHOR_BLAZE_SPAWN_EGG,
                                GreenTiberiumWastelands.ICHOR_FISH_SPAWN_EGG,
                                GreenTiberiumWastelands.ICHOR_BLOB_FISH_SPAWN_EGG,
                                GreenTiberiumWastelands.ICHOR_SWINE_SPAWN_EGG,
                                GreenTiberiumWastelands.ICHOR_FIEND_SPAWN_EGG,
                                GreenTiberiumWastelands.BLUE_IRRADIATED_SOIL,
                                GreenTiberiumWastelands.BLUE_IRRADIATED_DIRT,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_STONE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_1,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_2,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_POD_STAGE_3,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_CLUSTER,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_LOG,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_PLANKS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_LEAVES,
                                GreenTiberiumWastelands.BLUE_TREE_LANTERN,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_LANTERN,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_SHARD,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_POD,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_INGOT,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_STICK,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_UPGRADE_TEMPLATE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_PICKAXE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_AXE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_SHOVEL,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_HOE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_HELMET,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_CHESTPLATE,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_LEGGINGS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_BOOTS,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFUSED_ELYTRA,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_MUTANT_SPAWN_EGG,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_TARANTULA_SPAWN_EGG,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_FIEND_SPAWN_EGG,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_FISH_SPAWN_EGG,
                                GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_SAND,
                                GreenTiberiumWastelands.RED_IRRADIATED_SOIL,
                                GreenTiberiumWastelands.RED_IRRADIATED_DIRT,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_STONE,
                                GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_SAND,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_SOIL,
                                GreenTiberiumWastelands.VEIN_TIBERIUM_DIRT,
                                GreenTiberiumWastelands.TIBERIUM_GRASS,
                                GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_1,
                                GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_2,
                                GreenTiberiumWastelands.RED_TIBERIUM_POD_STAGE_3,
                                GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_CLUSTER,
                                GreenTiberiumWastelands.RED_TIBERIUM_LOG,
                                GreenTiberiumWastelands.RED_TIBERIUM_PLANKS,
                                GreenTiberiumWastelands.RED_TIBERIUM_LEAVES,
                                GreenTiberiumWastelands.RED_TREE_LANTERN,
                                GreenTiberiumWastelands.RED_TIBERIUM_LANTERN,
                                GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_SHARD,
                                GreenTiberiumWastelands.RED_TIBERIUM_POD,
                                GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_INGOT,
                                GreenTiberiumWastelands.RED_TIBERIUM_STICK,
                                GreenTiberiumWastelands.RED_TIBERIUM_UPGRADE_TEMPLATE,
                                GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_PICKAXE,
                                GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_AXE,
                                GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_SHOVEL,
                                GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_HOE,
                                GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_HELMET,
                                GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_CHESTPLATE,
                                GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_LEGGINGS,
                                GreenTiberiumWastelands.RED_TIBERIUM_NETHERITE_BOOTS,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHERITE_HELMET,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHERITE_LEGGINGS,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_NETHERITE_BOOTS,
                                GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFUSED_ELYTRA,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_NETHERITE_HELMET,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_NETHERITE_CHESTPLATE,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_NETHERITE_LEGGINGS,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_NETHERITE_BOOTS,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_INFUSED_ELYTRA,
                                GreenTiberiumWastelands.ENDER_TIBERIUM_ELYTRA_CHESTPLATE,
                                GreenTiberiumWastelands.RED_TIBERIUM_MUTANT_SPAWN_EGG,
                                GreenTiberiumWastelands.RED_TIBERIUM_TARANTULA_SPAWN_EGG,
                                GreenTiberiumWastelands.RED_TIBERIUM_FIEND_SPAWN_EGG,
                                GreenTiberiumWastelands.RED_TIBERIUM_FISH_SPAWN_EGG
                        );

                        // Blocks are shown as their items; an item listed more than once is shown only once.
                        Set<Item> displayedItems = new HashSet<>();
                        // This second filter works on the resulting Item, not the constant. It
                        // catches a Block and its own Item both being listed, or two blocks that
                        // resolve to the same item. In either case the first occurrence wins and
                        // later ones are skipped.
                        tabItems.forEach(entry -> {
                            // A Block is converted through asItem; anything else is cast to Item.
                            // An entry that is neither would throw ClassCastException here and
                            // stop the tab from filling.
                            Item item = entry instanceof Block block ? block.asItem() : (Item)entry;
                            // add returns false when the item was already shown, so each item is
                            // accepted exactly once.
                            if (displayedItems.add(item)) {
                                output.accept(item);
                            }
                        });
                        // These trailing entries are added after the whole list, so they always
                        // appear last. Like the leading entries, they bypass the duplicate check
                        // and must not also be listed above.
                        output.accept(GreenTiberiumWastelands.SPLASH_TIBERIUM_CURE);
                        output.accept(GreenTiberiumWastelands.ALL_TIBERIUM_SLURRY);
                        output.accept(GreenTiberiumWastelands.PERMANENT_TIBERIUM_CURE);
                        output.accept(GreenTiberiumWastelands.ICHOR_ALL_TIBERIUM_SLURRY);
                        output.accept(GreenTiberiumWastelands.PERMANENT_ICHOR_TIBERIUM_CURE);
                    }).build()
    );


	/**
	 * The same id(name) is used both for the key passed to build and for the registration name, so
	 * the two cannot differ.
	 */
	private static <T extends Entity> EntityType<T> registerEntity(String name, EntityType.Builder<T> builder) {
		ResourceKey<EntityType<?>> entityKey = ResourceKey.create(Registries.ENTITY_TYPE, id(name));
		return Registry.register(
				BuiltInRegistries.ENTITY_TYPE,
				id(name),
				builder.build(entityKey)
		);
	}

	private static EntityType<TiberiumFishVariantEntity> variantFish(String name, float width, float height) {
		return registerEntity(
				name,
				EntityType.Builder.of(TiberiumFishVariantEntity::new, MobCategory.WATER_CREATURE).sized(width, height)
		);
	}

	public static List<EntityType<TiberiumFishVariantEntity>> variantFishTypes() {
		// Returns an empty list, so the loop in matchingFishStrain never finds a match.
		return List.of();
	}

	/**
	 * Returns the fish type that matches the source's strain, and falls back to the green infected
	 * fish when nothing matches.
	 */
	public static EntityType<GreenTiberiumInfectedFish> matchingFishStrain(GreenTiberiumInfectedFish source) {
		// Variant fish are checked first and matched by registry path alone, so a variant whose
		// path is not in variantFishTypes() resolves to the green fish rather than to its own
		// type.
		if (source instanceof TiberiumFishVariantEntity) {
			// Variant fish are matched to their registered type by registry path.
			String path = EntityType.getKey(source.getType()).getPath();

			for (EntityType<TiberiumFishVariantEntity> type : variantFishTypes()) {
				if (EntityType.getKey((EntityType<?>) type).getPath().equals(path)) {
					// The double cast is unchecked. It relies on TiberiumFishVariantEntity being
					// usable where a GreenTiberiumInfectedFish is expected, which the instanceof
					// check above implies.
					return (EntityType<GreenTiberiumInfectedFish>) (EntityType<?>) type;
				}
			}

			return GREEN_TIBERIUM_INFECTED_FISH;
		}

		// The blue and red strains share the GreenTiberiumInfectedFish class, so they can only be
		// told apart by comparing entity types.
		if (source.getType() == BLUE_TIBERIUM_FISH) {
			return BLUE_TIBERIUM_FISH;
		}
		if (source.getType() == RED_TIBERIUM_FISH) {
			return RED_TIBERIUM_FISH;
		}

		return GREEN_TIBERIUM_INFECTED_FISH;
	}

	/**
	 * The item key is set on the properties and also used to register the item, so the item's id
	 * always equals its registry key.
	 */
	private static Item spawnEgg(String name, EntityType<?> type) {
		ResourceKey<Item> key = itemKey(name);
		return Registry.register(
				BuiltInRegistries.ITEM,
				key,
				new SpawnEggItem(new Item.Properties().setId(key).spawnEgg(type))
		);
	}

	public static final MobEffect TIBERIUM_SICKNESS_IV = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness_iv"),
			new TiberiumSicknessEffect(4)
	);
	public static final MobEffect TIBERIUM_ACIDITY = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_acidity"),
			new TiberiumAcidityEffect()
	);
	/**
	 * These effects have no tick behaviour of their own; they act only as markers checked
	 * elsewhere.
	 */
	public static final MobEffect TIBERIUM_IMMUNITY = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_immunity"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x7DE7A2) {
			}
	);
	public static final MobEffect ICHOR_TIBERIUM_IMMUNITY = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("ichor_tiberium_immunity"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x59DDE8) {
			}
	);
	public static final MobEffect PERMANENT_TIBERIUM_CURE_EFFECT = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("permanent_tiberium_cure"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x73E9A7) {
			}
	);
	public static final MobEffect PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("permanent_ichor_tiberium_immunity"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x64DDEB) {
			}
	);
	public static final MobEffect TIBERIUM_GAS_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_gas_sickness"),
			new TiberiumGasSicknessEffect()
	);
	public static final MobEffect ICHOR_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("ichor_sickness"),
			new IchorSicknessEffect()
	);
	public static final MobEffect BLUE_ARMOR_COOLDOWN = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("blue_armor_ability_cooldown"),
			new MobEffect(MobEffectCategory.NEUTRAL, 0x2B8CFF) {
			}
	);
	public static final MobEffect RED_ARMOR_COOLDOWN = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("red_armor_ability_cooldown"),
			new MobEffect(MobEffectCategory.NEUTRAL, 0xF02E3A) {
			}
	);
	public static final MobEffect SULFURIC_ARMOR_COOLDOWN = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("sulfuric_armor_ability_cooldown"),
			new MobEffect(MobEffectCategory.NEUTRAL, 0xFFB21C) {
			}
	);
	public static final MobEffect ENDER_ARMOR_COOLDOWN = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("ender_armor_ability_cooldown"),
			new MobEffect(MobEffectCategory.NEUTRAL, 0xB35BFF) {
			}
	);
	public static final MobEffect SPONTANEOUS_COMBUSTION = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("spontaneous_combustion"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF8C18) {
			}
	);
	public static final MobEffect WEAPON_INDUCED_TIBERIUM_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("weapon_induced_tiberium_sickness"),
			new WeaponInducedTiberiumSicknessEffect(1, GREEN_TIBERIUM_SICKNESS_DAMAGE, 0x39FF55)
	);
	public static final MobEffect WEAPON_INDUCED_TIBERIUM_SICKNESS_II = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("weapon_induced_tiberium_sickness_ii"),
			new WeaponInducedTiberiumSicknessEffect(2, BLUE_TIBERIUM_SICKNESS_DAMAGE, 0x35B9FF)
	);
	public static final MobEffect WEAPON_INDUCED_TIBERIUM_SICKNESS_III = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("weapon_induced_tiberium_sickness_iii"),
			new WeaponInducedTiberiumSicknessEffect(3, RED_TIBERIUM_SICKNESS_DAMAGE, 0xFF3B3B)
	);

	private static final class TiberiumGasSicknessEffect extends MobEffect {
		private TiberiumGasSicknessEffect() {
			super(MobEffectCategory.HARMFUL, 0x49DD55);
		}

		@Override
		public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
			// Tiberium lifeforms take no gas damage, and the conversion step is skipped for them
			// as well.
			if (GreenTiberiumWastelands.isTiberiumLifeform(entity)) {
				return false;
			}

			DamageSource source = level.damageSources().source(VICEROID_GAS_SICKNESS_DAMAGE);
			// Clears the sword sickness tag, so an entity hurt by gas is no longer marked as
			// sword-sick.
			entity.entityTags().remove("green_tiberium_wastelands_sword_sickness");
			GreenTiberiumWastelands.hurtWithoutKnockback(level, entity, source, 2.0F);

			// Conversion runs only when this tick's 2.0F of damage left the entity dead or dying,
			// and it is passed the same gas damage source.
			if (entity.isDeadOrDying()) {
				Viceroid.convertVictim(level, entity, source);
			}

			return true;
		}

		@Override
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			// Deals damage once every 20 ticks of remaining duration. A duration of 100 fires at
			// 100, 80, 60, 40 and 20.
			return duration % 20 == 0;
		}
	}

	public static Holder<MobEffect> tiberiumSicknessHolder() {
		// Note that this returns the holder for the level IV sickness effect, not for the base
		// TIBERIUM_SICKNESS.
		return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_IV);
	}

	private static final class WeaponInducedTiberiumSicknessEffect extends MobEffect {
		private final int heartsPerTick;
		private final ResourceKey<DamageType> damageType;

		private WeaponInducedTiberiumSicknessEffect(
				int heartsPerTick,
				ResourceKey<DamageType> damageType,
				int color
		) {
			super(MobEffectCategory.HARMFUL, color);
			this.heartsPerTick = heartsPerTick;
			this.damageType = damageType;
		}

		@Override
		public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
			// Returning false when the entity is not vulnerable ends the tick without dealing
			// damage.
			if (!isTiberiumSicknessVulnerable(entity)) {
				return false;
			}

			DamageSource source = level.damageSources().source(damageType);
			// The damage is 2.0F per heart, so heartsPerTick of 3 gives 6.0F on each applied tick.
			hurtWithoutKnockback(level, entity, source, 2.0F * heartsPerTick);
			return true;
		}

		@Override
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			// Ticks on every game tick, unlike gas sickness, which acts once every 20 ticks.
			return true;
		}
	}

	public static void applyWeaponInducedTiberiumSickness(
			ItemStack stack,
			LivingEntity victim,
			LivingEntity attacker
	) {
		if (victim.level().isClientSide()
				|| isTiberiumLifeform(victim)
				|| hasTiberiumImmunity(victim)) {
			// Runs only on the server, and never for Tiberium lifeforms or entities with Tiberium
			// immunity, so those take no sword sickness at all.
			return;
		}

		MobEffect effect;
		// Only the three crystal swords inflict sickness; any other stack returns without touching
		// tags or effects. Green maps to one heart per tick, blue to two, red to three.
		if (stack.is(GREEN_TIBERIUM_CRYSTAL_SWORD)) {
			effect = WEAPON_INDUCED_TIBERIUM_SICKNESS;
		} else if (stack.is(BLUE_TIBERIUM_CRYSTAL_SWORD)) {
			effect = WEAPON_INDUCED_TIBERIUM_SICKNESS_II;
		} else if (stack.is(RED_TIBERIUM_CRYSTAL_SWORD)) {
			effect = WEAPON_INDUCED_TIBERIUM_SICKNESS_III;
		} else {
			return;
		}

		// The sword tag is set and the crystal exposure tag cleared before the effect is added, so
		// the victim is marked as sword-sick rather than crystal-exposed. Gas sickness clears this
		// same tag on each of its damage ticks.
		victim.entityTags().add("green_tiberium_wastelands_sword_sickness");
		victim.entityTags().remove("green_tiberium_wastelands_crystal_exposure");
		// Lasts 200 ticks at amplifier 0. Because the effect ticks every tick, the damage is 2.0F
		// times the hearts per tick on each tick, so red deals 6.0F per tick for up to 200 ticks.
		victim.addEffect(new MobEffectInstance(
				BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect),
				200,
				0
		), attacker);
	}






    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            BlockState flower = level.getBlockState(hit.getBlockPos());
            ItemStack held = player.getItemInHand(hand);
            // Only a glass bottle used on one of the three pitcher plants fills a bottle; the blue
            // and red checks come first, so a block matching more than one gets the earlier
            // bottle. Anything else passes so that later UseBlockCallback handlers still see the
            // click.
            Item filledBottle = flower.is(BLUE_TIBERIUM_PITCHER_PLANT) ? RAW_BLUE_LIQUID_TIBERIUM_BOTTLE : flower.is(RED_TIBERIUM_PITCHER_PLANT) ? RAW_RED_LIQUID_TIBERIUM_BOTTLE : flower.is(GREEN_TIBERIUM_PITCHER_PLANT) ? RAW_GREEN_LIQUID_TIBERIUM_BOTTLE : null;
            if (filledBottle == null || !held.is(net.minecraft.world.item.Items.GLASS_BOTTLE)) {
                return InteractionResult.PASS;
            }
            // The client returns SUCCESS for the arm swing but changes nothing; the stack and
            // inventory are only changed on the server, so the bottle is never handed out twice.
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }
            ItemStack bottle = new ItemStack(filledBottle);
            // Creative players keep their glass bottle and still get the filled one.
            if (!player.getAbilities().instabuild) {
                held.shrink(1);
            }
            // When the last glass bottle was used up, the filled bottle goes into the emptied
            // hand. Otherwise it goes into the inventory, and if the inventory is full it is
            // dropped at the player's feet, so it is never lost.
            if (held.isEmpty() && !player.getAbilities().instabuild) {
                player.setItemInHand(hand, bottle);
            } else if (!player.getInventory().add(bottle)) {
                player.drop(bottle, false);
            }
            return InteractionResult.SUCCESS;
        });
        // This handler's result decides the interaction only when the pitcher-plant handler above
        // passed.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> BuzzerNestBlock.collectNectar(player, level, hit.getBlockPos()));

        // Runs on respawn and on the return from the End. Both the entity tags and the matching
        // endless effects are copied, so the permanent cure and the immunity survive death.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (oldPlayer.entityTags().contains("gtw_permanent_tiberium_cure")) {
                newPlayer.entityTags().add("gtw_permanent_tiberium_cure");
            }
            if (oldPlayer.entityTags().contains("gtw_permanent_ichor_tiberium_immunity")) {
                newPlayer.entityTags().add("gtw_permanent_ichor_tiberium_immunity");
            }
            if (oldPlayer.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT))) {
                // A duration of -1 makes the effect last forever. The three flags make it
                // non-ambient, hide its particles and keep its icon.
                newPlayer.addEffect(new MobEffectInstance(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT), -1, 0, false, false, true), null);
            }
            if (oldPlayer.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT))) {
                newPlayer.addEffect(new MobEffectInstance(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT), -1, 0, false, false, true), null);
            }
        });
        // Each tick, any player whose tag says they own a permanent effect gets it back if it is
        // missing, for example after milk or a command removed it. The tag, not the effect, is the
        // lasting record.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                if (player.entityTags().contains("gtw_permanent_tiberium_cure")
                        && !player.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT))) {
                    player.addEffect(new MobEffectInstance(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT), -1, 0, false, false, true), null);
                }
                if (player.entityTags().contains("gtw_permanent_ichor_tiberium_immunity")
                        && !player.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT))) {
                    player.addEffect(new MobEffectInstance(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT), -1, 0, false, false, true), null);
                }
            }
        });

        // The manager handles one queued placement per tick, so the Scrin ship is built after the
        // server starts, not during world loading.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            CanonicalStructurePlacementManager.processQueuedPlacement();
        });

        // A shared spawn inside a Tiberium biome is moved first; the ship target is then found from
        // the overworld respawn point once per server start. It is queued and not placed here.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            ServerLevel overworld = server.overworld();
            ensureSafeOverworldSpawn(overworld);
            BlockPos spawn = overworld.getLevelData().getRespawnData().pos();
            CanonicalStructurePlacementManager.enqueue(overworld, ScrinShipFeature.findTarget(overworld, spawn));
        });

        // Clears the placement queue so nothing left over points at levels from a stopped server.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> CanonicalStructurePlacementManager.clearOnServerStopping());

        // Adds the scrin_ship placed feature to every overworld biome. Where it actually appears
        // depends on that feature's own placement rules.
        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            GenerationStep.Decoration.UNDERGROUND_STRUCTURES,
            ResourceKey.create(Registries.PLACED_FEATURE, id("scrin_ship"))
        );

        // This one handler covers two uses: the Eye of Scrin staff on a portal pedestal, and axe
        // stripping of logs. The pedestal check comes first, so an axe used on a pedestal is never
        // treated as stripping.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            ItemStack held = player.getItemInHand(hand);
            if (level.getBlockState(hit.getBlockPos()).is(SCRIN_PORTAL_PEDESTAL)) {
                if (!held.is(EYE_OF_SCRIN_STAFF)) {
                    return InteractionResult.PASS;
                } else if (level.isClientSide()) {
                    return InteractionResult.SUCCESS;
                } else {
                    BlockPos pedestal = hit.getBlockPos();
                    int activated = 0;
                    // Searches a 9×9×9 cube, ±4 on each axis, around the pedestal, which is 729
                    // block reads per use. Portal blocks that are already lit are skipped, so they
                    // are not counted again.
                    for (int x = -4; x <= 4; x++) {
                        for (int y = -4; y <= 4; y++) {
                            for (int z = -4; z <= 4; z++) {
                                BlockPos pos = pedestal.offset(x, y, z);
                                BlockState state = level.getBlockState(pos);
                                if (state.is(SCRIN_PORTAL_BLOCK) && !state.getValue(ScrinPortalBlock.LIT)) {
                                    // Flag 3 updates the neighbours and sends the change to
                                    // clients.
                                    level.setBlock(pos, state.setValue(ScrinPortalBlock.LIT, true), 3);
                                    activated++;
                                }
                            }
                        }
                    }
                    // The count only chooses between the two messages. If nothing was lit the
                    // staff use still succeeds, so no vanilla action runs.
                    if (activated > 0) {
                        level.playSound(null, pedestal, SoundEvents.END_PORTAL_SPAWN, SoundSource.BLOCKS, 1.0F, 0.7F);
                        player.sendSystemMessage(Component.literal("The Eye of Scrin awakens the portal to the Homeworld."));
                    } else {
                        player.sendSystemMessage(Component.literal("The pedestal finds no Scrin portal nearby."));
                    }
                    return InteractionResult.SUCCESS;
                }
            }
            if (!held.is(ItemTags.AXES)) {
                return InteractionResult.PASS;
            }

            BlockState clicked = level.getBlockState(hit.getBlockPos());
            // strippedLog returns null for blocks that have no stripped form. The click then
            // passes to vanilla handling, which can still strip vanilla logs.
            Block stripped = strippedLog(clicked.getBlock());
            if (stripped == null) {
                return InteractionResult.PASS;
            }
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            BlockPos pos = hit.getBlockPos();
            BlockState replacement = stripped.defaultBlockState();
            // The pillar axis is copied so that a sideways log stays sideways after stripping. It
            // is copied only when both blocks have the AXIS property.
            if (clicked.hasProperty(RotatedPillarBlock.AXIS) && replacement.hasProperty(RotatedPillarBlock.AXIS)) {
                replacement = replacement.setValue(RotatedPillarBlock.AXIS, clicked.getValue(RotatedPillarBlock.AXIS));
            }
            // Flag 11 is 1 + 2 + 8: update the neighbours, send to clients, and re-render on the
            // main thread.
            level.setBlock(pos, replacement, 11);
            level.playSound(null, pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS, 1.0F, 1.0F);
            // Takes one point of durability from the axe, and breaks it if that was its last
            // point.
            held.hurtAndBreak(1, player, hand);
            return InteractionResult.SUCCESS;
        });

        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.register(
            (entity, source) -> {
                // A player killed by tiberium sickness or by a sulfuric burn leaves a large
                // crystal cluster matching the damage type where they died. Any other death places
                // nothing.
                if (entity instanceof ServerPlayer player && player.level() instanceof ServerLevel level) {
                    Block memorial = source.is(RED_TIBERIUM_SICKNESS_DAMAGE)
                            ? RED_TIBERIUM_LARGE_CLUSTER
                            : source.is(BLUE_TIBERIUM_SICKNESS_DAMAGE)
                            ? BLUE_TIBERIUM_LARGE_CLUSTER
                            : source.is(SULFURIC_TIBERIUM_BURN_DAMAGE)
                            ? SULFURIC_TIBERIUM_LARGE_CLUSTER
                            : source.is(GREEN_TIBERIUM_SICKNESS_DAMAGE) ? GREEN_TIBERIUM_LARGE_CLUSTER : null;
                    if (memorial != null) {
                        placeLargeTiberiumCluster(level, player.blockPosition(), memorial);
                    }
                }
            }
        );

		PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            Block block = state.getBlock();
            // Breaking a pod at any stage, or its crystal cluster, gives ichor sickness with a
            // strength or length of 120, whether or not the break is later cancelled.
            if (block == ICHOR_POD || block == ICHOR_POD_STAGE_2 || block == ICHOR_POD_STAGE_3 || block == ICHOR_CRYSTAL_CLUSTER) {
                applyIchorSickness(player, 120);
            }
            // Breaking any log or leaves, vanilla or ichor, turns every living IchorBlaze within
            // 48 blocks of the player's hitbox against that player. This too happens before the
            // break is allowed or denied.
            if ((state.is(BlockTags.LOGS) || state.is(BlockTags.LEAVES) || block == ICHOR_WOOD || block == ICHOR_LEAVES)
                && level instanceof ServerLevel serverLevel) {
                for (IchorBlaze blaze : serverLevel.getEntitiesOfClass(IchorBlaze.class, player.getBoundingBox().inflate(48.0), LivingEntity::isAlive)) {
                    blaze.retaliateAgainst(player);
                }
            }
			// Returning false cancels the break. Tiberium grass can always be broken.
			if (block == TIBERIUM_GRASS) {
				return true;
			}
			// Large clusters and hanging crystals can only be broken when the main-hand item
			// passes isLargeClusterTool. The off hand is never checked.
			if (block == GREEN_TIBERIUM_LARGE_CLUSTER
					|| block == BLUE_TIBERIUM_LARGE_CLUSTER
					|| block == RED_TIBERIUM_LARGE_CLUSTER
					|| block == SULFURIC_TIBERIUM_LARGE_CLUSTER) {
				return isLargeClusterTool(player.getMainHandItem());
			}
			if (block == GREEN_TIBERIUM_HANGING_CRYSTAL
					|| block == BLUE_TIBERIUM_HANGING_CRYSTAL
					|| block == RED_TIBERIUM_HANGING_CRYSTAL
					|| block == SULFURIC_TIBERIUM_HANGING_CRYSTAL) {
				return isLargeClusterTool(player.getMainHandItem());
			}
			return true;
		});
		// These run only after a successful break and only on the server. They send dust particles
		// up the plant's height: three blocks for the pitcher plants and six for the spore plant,
		// with an extra ember burst at the top of the blue pitcher plant.
		PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
			if (state.is(BLUE_TIBERIUM_PITCHER_PLANT) && level instanceof ServerLevel serverLevel) {
				// DustParticleOptions takes an RGB colour packed into an int and a particle scale.
				net.minecraft.core.particles.DustParticleOptions cyan = new net.minecraft.core.particles.DustParticleOptions(0x168BFF, 1.05F);
				net.minecraft.core.particles.DustParticleOptions crown = new net.minecraft.core.particles.DustParticleOptions(0x63E4FF, 0.9F);
				net.minecraft.core.particles.DustParticleOptions ember = new net.minecraft.core.particles.DustParticleOptions(0xE83D4A, 0.85F);
				for (int i = 0; i < 3; i++) {
					double y = pos.getY() + i + 0.5;
					serverLevel.sendParticles(cyan, pos.getX() + 0.5, y, pos.getZ() + 0.5, 5, 0.48, 0.45, 0.48, 0.025);
					serverLevel.sendParticles(crown, pos.getX() + 0.5, y, pos.getZ() + 0.5, 3, 0.42, 0.42, 0.42, 0.02);
					if (i == 2) {
						serverLevel.sendParticles(ember, pos.getX() + 0.5, y, pos.getZ() + 0.5, 6, 0.42, 0.3, 0.42, 0.02);
					}
				}
			}
			if (state.is(GREEN_TIBERIUM_PITCHER_PLANT) && level instanceof ServerLevel serverLevel) {
				net.minecraft.core.particles.DustParticleOptions green = new net.minecraft.core.particles.DustParticleOptions(0x45F03B, 1.0F);
				net.minecraft.core.particles.DustParticleOptions dark = new net.minecraft.core.particles.DustParticleOptions(0x4A3022, 0.9F);
				for (int i = 0; i < 3; i++) {
					double y = pos.getY() + i + 0.5;
					serverLevel.sendParticles(green, pos.getX() + 0.5, y, pos.getZ() + 0.5, 7, 0.45, 0.42, 0.45, 0.02);
					serverLevel.sendParticles(dark, pos.getX() + 0.5, y, pos.getZ() + 0.5, 4, 0.32, 0.38, 0.32, 0.015);
				}
			}
            if (state.is(TIBERIUM_SPORE_PLANT) && level instanceof ServerLevel serverLevel) {
                net.minecraft.core.particles.DustParticleOptions green = new net.minecraft.core.particles.DustParticleOptions(0x28E83F, 1.05F);
                net.minecraft.core.particles.DustParticleOptions stem = new net.minecraft.core.particles.DustParticleOptions(0x4A251C, 0.9F);
                for (int i = 0; i < 6; i++) {
                    double y = pos.getY() + i + 0.5;
                    serverLevel.sendParticles(green, pos.getX() + 0.5, y, pos.getZ() + 0.5, 5, 0.48, 0.42, 0.48, 0.025);
                    serverLevel.sendParticles(stem, pos.getX() + 0.5, y, pos.getZ() + 0.5, 3, 0.24, 0.42, 0.24, 0.02);
                }
            }
		});
        // Only the three tarantula types drop anything here: one eye and one string of their
        // colour, added to whatever their normal loot gives. Vanilla spiders give null and drop
        // nothing extra.
        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof net.minecraft.world.entity.monster.spider.Spider spider) {
                Item drop = spider.getType() == TIBERIUM_TARANTULA ? GREEN_TIBERIUM_SPIDER_EYE
                    : spider.getType() == BLUE_TIBERIUM_TARANTULA ? BLUE_TIBERIUM_SPIDER_EYE
                    : spider.getType() == RED_TIBERIUM_TARANTULA ? RED_TIBERIUM_SPIDER_EYE
                    : null;
                if (drop != null && entity.level() instanceof ServerLevel serverLevel) {
                    entity.spawnAtLocation(serverLevel, new ItemStack(drop));
                    Item string = spider.getType() == TIBERIUM_TARANTULA ? GREEN_TIBERIUM_STRING
                        : spider.getType() == BLUE_TIBERIUM_TARANTULA ? BLUE_TIBERIUM_STRING
                        : RED_TIBERIUM_STRING;
                    entity.spawnAtLocation(serverLevel, new ItemStack(string));
                }
            }
        });
        LOGGER.info("Initializing {}", "green-tiberium-wastelands-o6nab5xv");

        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof IchorSwine swine && entity.level() instanceof ServerLevel level) {
                // nextInt(3) gives 0 to 2, so each swine drops 1 to 3 raw ichor meat.
                swine.spawnAtLocation(level, new ItemStack(ICHOR_RAW_MEAT, 1 + entity.getRandom().nextInt(3)));
            }
        });

        // Every custom entity type needs a default attribute set before it can spawn. Each set
        // starts from a vanilla mob's attributes, and the extra .add calls replace the base values
        // of those attributes.
        FabricDefaultAttributeRegistry.register(TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D));
        FabricDefaultAttributeRegistry.register(BABY_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_TARANTULA, Spider.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 24.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_FIEND, Wolf.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 28.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D));
        FabricDefaultAttributeRegistry.register(GREEN_TIBERIUM_INFECTED_FISH, Axolotl.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 18.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.28D));
        FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D));
        FabricDefaultAttributeRegistry.register(BABY_BLUE_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D));
        FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_TARANTULA, Spider.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 24.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D));
        FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_FIEND, Wolf.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 28.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D));
        FabricDefaultAttributeRegistry.register(BLUE_TIBERIUM_FISH, Axolotl.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 18.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.28D));
        FabricDefaultAttributeRegistry.register(RED_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 36.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D));
        FabricDefaultAttributeRegistry.register(BABY_RED_TIBERIUM_MUTANT, Zombie.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 36.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D));
        FabricDefaultAttributeRegistry.register(RED_TIBERIUM_TARANTULA, Spider.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D));
        FabricDefaultAttributeRegistry.register(RED_TIBERIUM_FIEND, Wolf.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 32.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D));
        FabricDefaultAttributeRegistry.register(RED_TIBERIUM_FISH, Axolotl.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 22.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.30D));
        // All variant fish share the stats of the green infected fish. The same variantFishTypes()
        // list is used for spawn placements below, so both stay in step.
        for (EntityType<TiberiumFishVariantEntity> fishType : variantFishTypes()) {
            FabricDefaultAttributeRegistry.register(fishType, Axolotl.createAttributes()
                .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 18.0D)
                .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D)
                .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.28D));
        }
        FabricDefaultAttributeRegistry.register(VICEROID, Monster.createMonsterAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 26.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 5.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.34D));
        FabricDefaultAttributeRegistry.register(ENDER_VICEROID, Monster.createMonsterAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 34.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.38D));
        FabricDefaultAttributeRegistry.register(SULFURIC_TIBERIUM_VICEROID, Monster.createMonsterAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 30.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 6.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.34D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_FLOATER, TiberiumFloater.createFloaterAttributes());
        FabricDefaultAttributeRegistry.register(TIBERIUM_INFECTED_GHAST, net.minecraft.world.entity.monster.Ghast.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 20.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.FOLLOW_RANGE, 64.0D));
        FabricDefaultAttributeRegistry.register(ENDER_TIBERIUM_ENDERMAN, net.minecraft.world.entity.monster.EnderMan.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 48.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 8.0D));
        FabricDefaultAttributeRegistry.register(BABY_ENDER_TIBERIUM_ENDERMAN, net.minecraft.world.entity.monster.EnderMan.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 24.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 4.0D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_RESEARCHER, TiberiumResearcher.createAttributes());
        FabricDefaultAttributeRegistry.register(TIBERIUM_INFECTED_PIGLIN, net.minecraft.world.entity.monster.piglin.Piglin.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 28.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 7.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.35D));
        FabricDefaultAttributeRegistry.register(TIBERIUM_INFECTED_HOGLIN, net.minecraft.world.entity.monster.hoglin.Hoglin.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 44.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE, 8.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.32D));
        // The three arguments are passed to OldOneSoldier.createAttributes in this order for each
        // soldier type.
        FabricDefaultAttributeRegistry.register(OLD_ONE_REAVER, OldOneSoldier.createAttributes(28.0D, 0.31D, 36.0D));
        FabricDefaultAttributeRegistry.register(OLD_ONE_STALKER, OldOneSoldier.createAttributes(24.0D, 0.36D, 40.0D));
        FabricDefaultAttributeRegistry.register(OLD_ONE_EXECUTIONER, OldOneSoldier.createAttributes(48.0D, 0.25D, 32.0D));
        FabricDefaultAttributeRegistry.register(OLD_ONE_WARDEN, OldOneSoldier.createAttributes(42.0D, 0.27D, 40.0D));
        FabricDefaultAttributeRegistry.register(OLD_ONE_HUNTER, OldOneSoldier.createAttributes(22.0D, 0.39D, 44.0D));
        FabricDefaultAttributeRegistry.register(SCRIN_BUZZER, ScrinBuzzer.createBuzzerAttributes());
        FabricDefaultAttributeRegistry.register(ICHOR_BLAZE, IchorBlaze.createAttributes());
        FabricDefaultAttributeRegistry.register(ICHOR_FISH, net.minecraft.world.entity.animal.fish.Cod.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 8.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.12D));
        FabricDefaultAttributeRegistry.register(ICHOR_BLOB_FISH, net.minecraft.world.entity.animal.fish.Pufferfish.createAttributes()
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 12.0D)
            .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.09D));
        FabricDefaultAttributeRegistry.register(ICHOR_SWINE, net.minecraft.world.entity.animal.pig.Pig.createAttributes());
        FabricDefaultAttributeRegistry.register(ICHOR_FIEND, IchorFiend.createAttributes());

        // A spawn placement sets where natural spawning may try (in water or on the ground), which
        // heightmap it uses, and an extra predicate that must also pass.
        SpawnPlacements.register(GREEN_TIBERIUM_INFECTED_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GreenTiberiumInfectedFish::canSpawnInWater);
        SpawnPlacements.register(ICHOR_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> level.getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER));
        SpawnPlacements.register(ICHOR_BLOB_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> level.getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER));
        SpawnPlacements.register(ICHOR_SWINE, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IchorSwine::canSpawnInForest);
        SpawnPlacements.register(ICHOR_FIEND, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IchorFiend::canSpawnInForest);
        SpawnPlacements.register(TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(BABY_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(TIBERIUM_FIEND, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFiend::canSpawnOnLand);
        // Red mutants and red tarantulas only spawn at night, and must also pass the normal
        // monster spawn rules, such as light level.
        SpawnPlacements.register(RED_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> isNight(level.getLevel())
                && Monster.checkMonsterSpawnRules(type, level, spawnType, pos, random));
        SpawnPlacements.register(BABY_RED_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> isNight(level.getLevel())
                && Monster.checkMonsterSpawnRules(type, level, spawnType, pos, random));
        SpawnPlacements.register(RED_TIBERIUM_TARANTULA, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) -> isNight(level.getLevel())
                && Monster.checkMonsterSpawnRules(type, level, spawnType, pos, random));
        SpawnPlacements.register(BLUE_TIBERIUM_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GreenTiberiumInfectedFish::canSpawnInWater);
        SpawnPlacements.register(BLUE_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(BABY_BLUE_TIBERIUM_MUTANT, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(BLUE_TIBERIUM_FIEND, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFiend::canSpawnOnLand);
        SpawnPlacements.register(RED_TIBERIUM_FISH, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GreenTiberiumInfectedFish::canSpawnInWater);
        for (EntityType<TiberiumFishVariantEntity> fishType : variantFishTypes()) {
            SpawnPlacements.register(fishType, SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFishVariantEntity::canVariantSpawnInWater);
        }
        SpawnPlacements.register(RED_TIBERIUM_FIEND, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFiend::canSpawnOnLand);
        SpawnPlacements.register(VICEROID, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Viceroid::canSpawnOnLand);
        SpawnPlacements.register(ENDER_VICEROID, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Viceroid::canSpawnOnLand);
        SpawnPlacements.register(SULFURIC_TIBERIUM_VICEROID, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Viceroid::canSpawnOnLand);
        SpawnPlacements.register(TIBERIUM_FLOATER, SpawnPlacementTypes.IN_WATER,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumFloater::canSpawnInWater);
        SpawnPlacements.register(TIBERIUM_INFECTED_GHAST, SpawnPlacementTypes.NO_RESTRICTIONS,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TiberiumInfectedGhast::canSpawnInSulfuricBiome);
        SpawnPlacements.register(ENDER_TIBERIUM_ENDERMAN, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(BABY_ENDER_TIBERIUM_ENDERMAN, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        // The infected piglin and hoglin borrow the vanilla piglin and hoglin spawn checks. The
        // vanilla entity type is passed because those checks take the vanilla type.
        SpawnPlacements.register(TIBERIUM_INFECTED_PIGLIN, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) ->
                net.minecraft.world.entity.monster.piglin.Piglin.checkPiglinSpawnRules(
                    net.minecraft.world.entity.EntityType.PIGLIN, level, spawnType, pos, random));
        SpawnPlacements.register(TIBERIUM_INFECTED_HOGLIN, SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (type, level, spawnType, pos, random) ->
                net.minecraft.world.entity.monster.hoglin.Hoglin.checkHoglinSpawnRules(
                    net.minecraft.world.entity.EntityType.HOGLIN, level, spawnType, pos, random));
        SpawnPlacements.register(OLD_ONE_REAVER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(OLD_ONE_STALKER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(OLD_ONE_EXECUTIONER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(OLD_ONE_WARDEN, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(OLD_ONE_HUNTER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinSoldier::canSpawnInScrinHomeworld);
        SpawnPlacements.register(SCRIN_BUZZER, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ScrinBuzzer::canSpawnInScrinHomeworld);
        // The ichor blaze uses MOTION_BLOCKING, which counts leaves, unlike the others, and has no
        // placement restriction. This fits a canopy spawn check.
        SpawnPlacements.register(ICHOR_BLAZE, SpawnPlacementTypes.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING, IchorBlaze::canSpawnInIchorCanopy);

        // The three numbers are spawn weight, smallest group and largest group. The weight is
        // compared with the other entries in the same biome and mob category.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(GREEN_TIBERIUM_WASTELAND),
            MobCategory.MONSTER,
            BABY_TIBERIUM_MUTANT,
            1, 1, 1
        );
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(BLUE_TIBERIUM_WASTELAND),
            MobCategory.MONSTER,
            BABY_BLUE_TIBERIUM_MUTANT,
            1, 1, 1
        );
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(RED_TIBERIUM_WASTELAND),
            MobCategory.MONSTER,
            BABY_RED_TIBERIUM_MUTANT,
            1, 1, 1
        );
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(SULFURIC_TIBERIUM_BIOME),
            MobCategory.MONSTER,
            SULFURIC_TIBERIUM_VICEROID,
            3, 1, 1
        );
        var scrinHomeworldSelector = BiomeSelectors.includeByKey(SCRIN_HOMEWORLD_BIOME);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_REAVER, 1, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_STALKER, 1, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_EXECUTIONER, 1, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_WARDEN, 1, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, OLD_ONE_HUNTER, 1, 1, 1);
        // Swine spawn in groups of 1 to 3 as creatures, so they are counted against the passive
        // mob cap, not the monster cap.
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.CREATURE, ICHOR_SWINE, 6, 1, 3);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, ICHOR_FIEND, 4, 1, 1);
        BiomeModifications.addSpawn(scrinHomeworldSelector, MobCategory.MONSTER, ICHOR_BLAZE, 8, 1, 2);
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(ENDER_TIBERIUM_WASTELAND),
            MobCategory.MONSTER,
            BABY_ENDER_TIBERIUM_ENDERMAN,
            12, 1, 2
        );
        // Crouch-using the crystal sword on a block while wearing the full ender set throws an
        // ender pearl here too. Without this, a click on a block would be handled as a block use
        // and the item-use pearl below would not fire.
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            if (!level.isClientSide()
                    && player instanceof ServerPlayer serverPlayer
                    && player.isCrouching()
                    && isTiberiumCrystalSword(player.getItemInHand(hand))
                    && wearingFullEnderTiberiumNetherite(serverPlayer)) {
                long tick = serverPlayer.level().getServer().getTickCount();
                if (readyForAction(serverPlayer, "ender", tick)) {
                    // The cooldown is stored as the server tick at which it ends: 100 ticks, which
                    // is 5 seconds at 20 ticks per second. The effect only shows the cooldown to
                    // the player.
                    ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 100);
                    addSilentEffect(serverPlayer, ENDER_ARMOR_COOLDOWN, 100);
                    launchEnderPearl(serverPlayer);
                    return InteractionResult.SUCCESS;
                }
            }
            // Every block other than the refinery passes here, so the refinery logic below only
            // runs on a refinery.
            if (level.getBlockState(hitResult.getBlockPos()).getBlock() != PORTABLE_TIBERIUM_REFINERY) {
                return InteractionResult.PASS;
            }
            if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
                // Crouch-using refinable armour on the refinery takes one piece from the hand and
                // drops the recovered armour, a shard, and an elytra when the result has one. It
                // does not open the menu. Anything else opens the refinery menu.
                if (player.isCrouching()) {
                    RefinedArmor result = refinedArmorResult(player.getItemInHand(hand));
                    if (result != null) {
                        ItemStack input = player.getItemInHand(hand);
                        input.shrink(1);
                        dropRefineryRecovery(serverLevel, hitResult.getBlockPos(), result.armor());
                        dropRefineryRecovery(serverLevel, hitResult.getBlockPos(), new ItemStack(result.shard()));
                        if (result.elytra() != null) {
                            dropRefineryRecovery(serverLevel, hitResult.getBlockPos(), result.elytra());
                        }
                        ((ServerPlayer) player).sendSystemMessage(Component.translatable("message.green-tiberium-wastelands-o6nab5xv.refinery_armor_complete"), true);
                        return InteractionResult.SUCCESS;
                    }
                }
                player.openMenu(TiberiumRefineryBlockEntity.getOrCreate(serverLevel, hitResult.getBlockPos()));
            }
            // Returns SUCCESS on both sides for a refinery click, which stops the vanilla block
            // use.
            return InteractionResult.SUCCESS;
        });
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only built-in vanilla tables are changed, never ones replaced by a data pack. This
            // pool always adds exactly one template, with weights 3:8:3, so blue comes up 8 times
            // in 14.
            if (source.isBuiltin() && (
                    key.equals(BuiltInLootTables.DESERT_PYRAMID)
                            || key.equals(BuiltInLootTables.JUNGLE_TEMPLE)
                            || key.equals(BuiltInLootTables.WOODLAND_MANSION)
                            || key.equals(BuiltInLootTables.VILLAGE_ARMORER)
                            || key.equals(BuiltInLootTables.VILLAGE_TOOLSMITH)
                            || key.equals(BuiltInLootTables.VILLAGE_WEAPONSMITH))) {
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .add(LootItem.lootTableItem(GREEN_TIBERIUM_UPGRADE_TEMPLATE).setWeight(3))
                    .add(LootItem.lootTableItem(BLUE_TIBERIUM_UPGRADE_TEMPLATE).setWeight(8))
                    .add(LootItem.lootTableItem(RED_TIBERIUM_UPGRADE_TEMPLATE).setWeight(3))
                    .build());
            }
            // The matches below use the end of the path, so any built-in table under any folder
            // whose name ends this way also gets the pool.
            String path = key.identifier().getPath();
            if (source.isBuiltin() && (path.endsWith("/abandoned_mineshaft") || path.endsWith("/bastion_treasure")
                    || path.endsWith("/desert_pyramid") || path.endsWith("/igloo_chest")
                    || path.endsWith("/pillager_outpost") || path.endsWith("/ruined_portal")
                    || path.endsWith("/shipwreck_treasure") || path.endsWith("/simple_dungeon")
                    || path.endsWith("/stronghold_corridor") || path.endsWith("/stronghold_crossing")
                    || path.endsWith("/stronghold_library") || path.endsWith("/underwater_ruin_big")
                    || path.endsWith("/underwater_ruin_small"))) {
                // A separate pool that gives a blue template 20% of the time, on top of whatever
                // else the table rolls.
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.20F))
                    .add(LootItem.lootTableItem(BLUE_TIBERIUM_UPGRADE_TEMPLATE))
                    .build());
            }
            if (source.isBuiltin() && (path.endsWith("/abandoned_mineshaft") || path.endsWith("/desert_pyramid")
                    || path.endsWith("/igloo_chest") || path.endsWith("/pillager_outpost")
                    || path.endsWith("/ruined_portal") || path.endsWith("/shipwreck_treasure")
                    || path.endsWith("/simple_dungeon") || path.endsWith("/stronghold_corridor")
                    || path.endsWith("/stronghold_crossing") || path.endsWith("/stronghold_library")
                    || path.endsWith("/underwater_ruin_big") || path.endsWith("/underwater_ruin_small"))) {
                // With an 18% chance, adds one locator tablet. Green has weight 2 of 5, so it
                // comes 40% of the time and each of the others 20%.
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.18F))
                    .add(LootItem.lootTableItem(RED_TIBERIUM_WASTELAND_LOCATOR_TABLET).setWeight(1))
                    .add(LootItem.lootTableItem(BLUE_TIBERIUM_WASTELAND_LOCATOR_TABLET).setWeight(1))
                    .add(LootItem.lootTableItem(GREEN_TIBERIUM_WASTELAND_LOCATOR_TABLET).setWeight(2))
                    .add(LootItem.lootTableItem(TIBERIUM_OCEANS_LOCATOR_TABLET).setWeight(1))
                    .build());
            }
            if (source.isBuiltin() && path.endsWith("/bastion_treasure")) {
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.35F))
                    .add(LootItem.lootTableItem(SULFURIC_TIBERIUM_UPGRADE_TEMPLATE))
                    .build());
            }
            if (source.isBuiltin() && path.endsWith("/end_city_treasure")) {
                tableBuilder.pool(LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.35F))
                    .add(LootItem.lootTableItem(ENDER_TIBERIUM_UPGRADE_TEMPLATE))
                    .build());
            }
        });
        // /tiberium locate and /tiberium armor_action. Neither node sets a permission requirement.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(
            net.minecraft.commands.Commands.literal("tiberium")
                .then(net.minecraft.commands.Commands.literal("locate")
                    .executes(context -> locateWasteland(context.getSource())))
                .then(net.minecraft.commands.Commands.literal("armor_action")
                    .executes(context -> activateArmorAction(context.getSource())))
        ));
        // Armour actions need the server, a crouching player and the crystal sword. The sets are
        // checked in a fixed order, and the first full set that is ready wins. Each action keeps
        // one shared per-player cooldown time, while the key passed to readyForAction names the
        // set.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            if (level.isClientSide() || !(player instanceof ServerPlayer serverPlayer) || !player.isCrouching()) {
                return InteractionResult.PASS;
            }
            ItemStack held = player.getItemInHand(hand);
            long tick = ((ServerLevel) level).getServer().getTickCount();
            if (wearingFullBlueTiberiumNetherite(serverPlayer) && isTiberiumCrystalSword(held) && readyForAction(serverPlayer, "blue", tick)) {
                // 600 ticks is 30 seconds of cooldown. The red set's invisibility lasts 400 ticks,
                // which is 20 seconds.
                ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 600);
                addSilentEffect(serverPlayer, BLUE_ARMOR_COOLDOWN, 600);
                launchTiberiumShockwave(serverPlayer);
                return InteractionResult.SUCCESS;
            }
            if (wearingFullRedTiberiumNetherite(serverPlayer) && isTiberiumCrystalSword(held) && readyForAction(serverPlayer, "red", tick)) {
                ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 600);
                addSilentEffect(serverPlayer, RED_ARMOR_COOLDOWN, 600);
                addSilentEffect(serverPlayer, net.minecraft.world.effect.MobEffects.INVISIBILITY, 400);
                return InteractionResult.SUCCESS;
            }
            if (wearingFullSulfuricTiberiumNetherite(serverPlayer) && isTiberiumCrystalSword(held) && readyForAction(serverPlayer, "sulfuric", tick)) {
                ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 600);
                // The sulfuric action keeps its own active-until tick (400 ticks from now). The
                // damage hook below reads it to set attackers on fire.
                ARMOR_ACTION_ACTIVE_UNTIL.put(serverPlayer.getUUID(), tick + 400);
                addSilentEffect(serverPlayer, SULFURIC_ARMOR_COOLDOWN, 600);
                addSilentEffect(serverPlayer, SPONTANEOUS_COMBUSTION, 400);
                return InteractionResult.SUCCESS;
            }
            if (wearingFullEnderTiberiumNetherite(serverPlayer) && isTiberiumCrystalSword(held) && readyForAction(serverPlayer, "ender", tick)) {
                ARMOR_ACTION_COOLDOWNS.put(serverPlayer.getUUID(), tick + 100);
                addSilentEffect(serverPlayer, ENDER_ARMOR_COOLDOWN, 100);
                launchEnderPearl(serverPlayer);
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        });
        net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DAMAGE.register(
            (entity, source, baseDamageTaken, damageTaken, blocked) -> {
                // While the sulfuric action is active, any living attacker other than the player
                // itself is set on fire for 5 seconds after each hit.
                if (entity instanceof ServerPlayer player
                        && isSulfuricArmorActive(player, player.level().getServer().getTickCount())
                        && source.getEntity() instanceof LivingEntity attacker
                        && attacker != player) {
                    attacker.igniteForSeconds(5.0F);
                }
            }
        );
        // Everything here runs once per server tick, for every level in turn. Researcher spawning
        // is tried once per tick, after all levels are done.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            TiberiumTntBlock.tickPendingBlooms(server);
            for (ServerLevel level : server.getAllLevels()) {
                TiberiumRefineryBlockEntity.tickAll(level);
                maintainScrinIonStorm(level, server.getTickCount());
                for (ServerPlayer player : level.players()) {
                    // Spontaneous combustion puts out the player's fire every tick, so the player
                    // does not burn while the effect lasts.
                    if (player.hasEffect(net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.wrapAsHolder(SPONTANEOUS_COMBUSTION))) {
                        player.clearFire();
                    }
                }
                TiberiumSporeGrowth.tickSources(level, server.getTickCount());
                TiberiumSporeGrowth.tickFallingSpores(level);
                maintainIonStorm(level, server.getTickCount());
                maintainGrasslandViceroids(level, server.getTickCount());
                maintainRedTiberiumMobs(level, server.getTickCount());
                applyWastelandHazards(level);
                applyAmbientTiberiumHazards(level, server.getTickCount());
                applyNetheriteSetBonus(level);
                maintainTiberiumOceanFloaters(level, server.getTickCount());
            }
            trySpawnTiberiumResearcher(server);
        });
    }














    private static void maintainScrinIonStorm(ServerLevel level, int gameTick) {
        if (!level.dimension().equals(SCRIN_HOMEWORLD)) {
            return;
        }

        // The storm runs for 6,000 ticks out of every 72,000-tick cycle, as rain without thunder.
        long phase = Math.floorMod(level.getLevelData().getGameTime(), 72_000L);
        boolean storm = phase >= 54_000L && phase < 60_000L;
        WeatherData weather = level.getWeatherData();

        if (storm) {
            if (!weather.isRaining()) {
                weather.setRaining(true);
                // Sets the rain time to the ticks left in the window. At phase 55,000 it is set to
                // 5,000, so the rain is timed to the end of the storm.
                weather.setRainTime((int) (60_000L - phase));
            }
            if (weather.isThundering()) {
                weather.setThundering(false);
            }
        } else if (weather.isRaining()) {
            weather.setRaining(false);
            weather.setRainTime(0);
        }

        if (!storm) {
            return;
        }

        for (ServerPlayer player : level.players()) {
            // The action-bar warning repeats every 200 ticks, while particles are sent only on
            // every third tick to limit packet volume.
            if (gameTick % 200 == 0) {
                player.sendSystemMessage(Component.literal("ION STORM — seek cover"), true);
            }
            if (gameTick % 3 != 0) {
                continue;
            }

            RandomSource random = level.getRandom();
            double px = player.getX() + random.nextDouble() * 48.0 - 24.0;
            double py = player.getY() + 9.0 + random.nextDouble() * 18.0;
            double pz = player.getZ() + random.nextDouble() * 48.0 - 24.0;
            level.sendParticles(ionDust(0xF04D45, 1.45F), px, py, pz, 4, 1.8, 2.2, 1.8, 0.015);

            if (random.nextInt(7) == 0) {
                level.sendParticles(ParticleTypes.ELECTRIC_SPARK, px, py - 5.0, pz, 5, 0.8, 3.0, 0.8, 0.08);
            }
        }
    }

    private static void maintainIonStorm(ServerLevel level, int gameTick) {
        if (!level.isRaining()) {
            return;
        }

        RandomSource random = level.getRandom();
        for (ServerPlayer player : level.players()) {
            BlockPos playerPos = player.blockPosition();
            if (!isTiberiumBiome(level.getBiome(playerPos))) {
                // Ion rain only falls around players standing in a Tiberium biome.
                continue;
            }

            int colour = ionRainColour(level.getBiome(playerPos));
            DustParticleOptions rain = ionDust(colour, 0.72F);
            if (gameTick % 3 == 0) {
                for (int i = 0; i < 4; i++) {
                    double x = player.getX() + (random.nextDouble() - 0.5) * 18.0;
                    double z = player.getZ() + (random.nextDouble() - 0.5) * 18.0;
                    // The height cycles with gameTick through a 15-block band from 13 blocks above
                    // the player down to about 2 below, so the dust seems to fall. Each of the
                    // four streams is offset by 3.7 blocks so they don't line up.
                    double y = player.getY() + 13.0 - ((gameTick * 0.18 + i * 3.7 + random.nextDouble() * 2.0) % 15.0);
                    level.sendParticles(rain, x, y, z, 2, 0.02, 0.03, 0.02, 0.0);
                }
            }

            // During thunder, each player gets a one-in-three chance of a strike every 80 ticks,
            // on average one per 240 ticks.
            if (level.isThundering() && gameTick % 80 == 0 && random.nextInt(3) == 0) {
                double x = player.getX() + (random.nextDouble() - 0.5) * 20.0;
                double z = player.getZ() + (random.nextDouble() - 0.5) * 20.0;
                // The heightmap lookup puts the bolt on the top motion-blocking block, so it lands
                // on the surface rather than at the player's height.
                BlockPos strikePos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, BlockPos.containing(x, player.getY(), z));
                LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
                if (bolt != null) {
                    // A vanilla bolt, followed by a column of ion dust rising from the strike point.
                    bolt.setPos(strikePos.getX() + 0.5, strikePos.getY(), strikePos.getZ() + 0.5);
                    level.addFreshEntity(bolt);
                    DustParticleOptions ion = ionDust(0xFFF06A, 1.35F);
                    for (int i = 0; i < 12; i++) {
                        level.sendParticles(ion, bolt.getX(), strikePos.getY() + i * 1.25, bolt.getZ(), 3, 0.32, 0.12, 0.32, 0.01);
                    }
                }
            }
        }
    }

    private static int ionRainColour(Holder<Biome> biome) {
        // A biome with no registry key is coloured as the green wasteland. Colour is picked by
        // substring match on the biome path, and blue is tested before red.
        String path = biome.unwrapKey().map(key -> key.identifier().getPath()).orElse("green_tiberium_wasteland");
        if (path.contains("blue")) {
            return 0x43D9D2;
        }
        if (path.contains("red") || path.contains("sulfuric")) {
            return 0xE44B55;
        }
        return 0x54D66B;
    }

    private static DustParticleOptions ionDust(int rgb, float scale) {
        return new DustParticleOptions(rgb, scale);
    }

    private static void maintainRedTiberiumMobs(ServerLevel level, int gameTick) {
        if (gameTick % 200 != 0) {
            return;
        }
        // Red Tiberium mobs are only topped up at night.
        if (!isNight(level)) {
            return;
        }

        for (ServerPlayer player : level.players()) {
            if (!level.getBiome(player.blockPosition()).is(RED_TIBERIUM_WASTELAND)) {
                continue;
            }

            AABB area = player.getBoundingBox().inflate(40.0, 20.0, 40.0);
            // Stops topping up only when all three red types are present within 40 blocks
            // horizontally and 20 vertically. If any one is missing, a spawn is attempted.
            if (!level.getEntities(RED_TIBERIUM_MUTANT, area, e -> true).isEmpty()
                && !level.getEntities(RED_TIBERIUM_TARANTULA, area, e -> true).isEmpty()
                && !level.getEntities(RED_TIBERIUM_FIEND, area, e -> true).isEmpty()) {
                continue;
            }

            // nextInt(33) - 16 gives an offset from -16 to +16 inclusive. The 49 and 65 bounds
            // elsewhere give plus or minus 24 and 32 in the same way.
            int x = player.getBlockX() + level.getRandom().nextInt(33) - 16;
            int z = player.getBlockZ() + level.getRandom().nextInt(33) - 16;
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);

            // Allows only one attempt per player per call. The spot must still be in the red
            // wasteland, free of fluid at the feet and head, and have no collision at the feet.
            if (level.getBiome(pos).is(RED_TIBERIUM_WASTELAND) && level.getFluidState(pos).isEmpty() && level.getFluidState(pos.above()).isEmpty() && level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) {
                // Chooses the first missing type in the order mutant, tarantula, fiend. The fiend
                // is also the fallback if mutants and tarantulas both exist.
                EntityType<?> type = level.getEntities(RED_TIBERIUM_MUTANT, area, e -> true).isEmpty()
                    ? RED_TIBERIUM_MUTANT
                    : level.getEntities(RED_TIBERIUM_TARANTULA, area, e -> true).isEmpty()
                        ? RED_TIBERIUM_TARANTULA
                        : RED_TIBERIUM_FIEND;
                Mob mob = (Mob) type.create(level, EntitySpawnReason.NATURAL);
                if (mob != null) {
                    mob.snapTo(x + 0.5, y, z + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
                    level.addFreshEntity(mob);
                }
            }
        }
    }

    private static void maintainGrasslandViceroids(ServerLevel level, int gameTick) {
        if (gameTick % 100 != 0) {
            return;
        }

        for (ServerPlayer player : level.players()) {
            if (!level.getBiome(player.blockPosition()).is(TIBERIUM_GRASSLAND)
                || !level.getEntitiesOfClass(Viceroid.class, player.getBoundingBox().inflate(32.0)).isEmpty()) {
                continue;
            }

            int x = player.getBlockX() + level.getRandom().nextInt(49) - 24;
            int z = player.getBlockZ() + level.getRandom().nextInt(49) - 24;
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos spawnPos = new BlockPos(x, y, z);

            if (level.getBiome(spawnPos).is(TIBERIUM_GRASSLAND)
                && Viceroid.canSpawnOnLand(VICEROID, level, EntitySpawnReason.NATURAL, spawnPos, level.getRandom())) {
                Viceroid viceroid = VICEROID.create(level, EntitySpawnReason.NATURAL);
                if (viceroid != null) {
                    viceroid.snapTo(x + 0.5, y, z + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
                    level.addFreshEntity(viceroid);
                }
            }
        }
    }

    private static int tiberiumResearcherSpawnChance = 25;

    private static void trySpawnTiberiumResearcher(MinecraftServer server) {
        // Runs once per 24,000 server ticks, and only in the overworld with at least one player
        // present.
        if (server.getTickCount() % 24_000 != 0) {
            return;
        }

        ServerLevel level = server.overworld();
        if (level.players().isEmpty()) {
            return;
        }

        // A failed roll raises the chance by 25 percent, up to 75; a successful spawn resets it to 25.
        if (level.getRandom().nextInt(100) >= tiberiumResearcherSpawnChance) {
            tiberiumResearcherSpawnChance = Math.min(75, tiberiumResearcherSpawnChance + 25);
            return;
        }

        for (ServerPlayer player : level.players()) {
            // Players who already have a researcher within 128 blocks are skipped. The first
            // successful spawn ends the method, so at most one researcher spawns per roll.
            if (!level.getEntitiesOfClass(TiberiumResearcher.class, player.getBoundingBox().inflate(128.0)).isEmpty()) {
                continue;
            }

            for (int attempt = 0; attempt < 16; attempt++) {
                // Pick a spot 48 to 96 blocks away from the player.
                double angle = level.getRandom().nextDouble() * Math.PI * 2.0;
                int distance = 48 + level.getRandom().nextInt(49);
                // distance runs from 48 to 96 inclusive. Rounding the polar offset to whole blocks
                // can shift the final spot by up to half a block on each axis.
                int x = player.getBlockX() + (int) Math.round(Math.cos(angle) * distance);
                int z = player.getBlockZ() + (int) Math.round(Math.sin(angle) * distance);
                int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                BlockPos spawnPos = new BlockPos(x, y, z);

                if (!level.getBlockState(spawnPos).canBeReplaced() || !level.getBlockState(spawnPos.above()).canBeReplaced()) {
                    continue;
                }

                TiberiumResearcher researcher = TIBERIUM_RESEARCHER.create(level, EntitySpawnReason.EVENT);
                if (researcher != null) {
                    researcher.snapTo(x + 0.5, y, z + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
                    // A full collision check runs after positioning, because the two
                    // replaceable-block tests do not cover the researcher's whole bounding box.
                    if (level.noCollision(researcher, researcher.getBoundingBox())) {
                        researcher.setWanderTarget(spawnPos);
                        // Despawns after 48,000 ticks, two of the 24,000-tick spawn intervals.
                        researcher.setDespawnDelay(48_000);
                        level.addFreshEntity(researcher);
                        tiberiumResearcherSpawnChance = 25;
                        return;
                    }
                }
            }
        }
    }

    private static void ensureSafeOverworldSpawn(ServerLevel level) {
        // If the shared world spawn lies in a Tiberium biome, move it to a dry surface block in
        // the nearest other biome; otherwise leave it untouched.
        LevelData.RespawnData respawn = level.getLevelData().getRespawnData();
        BlockPos current = respawn.pos();
        if (!isTiberiumBiome(level.getBiome(current))) {
            return;
        }

        Optional<Pair<BlockPos, Holder<Biome>>> safeBiome = Optional.ofNullable(
            level.findClosestBiome3d(biome -> !isTiberiumBiome(biome), current, 12_800, 64, 64)
        );
        if (safeBiome.isEmpty()) {
            LOGGER.warn("Could not find a non-Tiberium biome near the shared world spawn; leaving it unchanged.");
            return;
        }

        BlockPos biomePos = safeBiome.get().getFirst();
        // Tries a 96-block search first and widens it to 192 only when nothing is found, which
        // keeps the usual case cheap.
        BlockPos safeSpawn = findSafeSurfaceSpawn(level, biomePos, 96);
        if (safeSpawn == null) {
            safeSpawn = findSafeSurfaceSpawn(level, biomePos, 192);
        }
        if (safeSpawn == null) {
            LOGGER.warn("Found a non-Tiberium biome near the shared world spawn, but no safe dry surface was available after the fallback search; leaving the spawn unchanged.");
            return;
        }

        ((WritableLevelData) level.getLevelData()).setSpawn(new LevelData.RespawnData(GlobalPos.of(level.dimension(), safeSpawn), 0.0F, 0.0F));
        LOGGER.info("Moved shared world spawn out of a Tiberium biome to {}, {}, {}.", safeSpawn.getX(), safeSpawn.getY(), safeSpawn.getZ());
    }

    /**
     * Walks outward in square rings with an 8-block step, checking one column per cell. It returns
     * the first column that passes, or null when none within maximumRadius does.
     */
    private static BlockPos findSafeSurfaceSpawn(ServerLevel level, BlockPos biomePos, int maximumRadius) {
        int step = 8;
        for (int radius = 0; radius <= maximumRadius; radius += step) {
            for (int xOffset = -radius; xOffset <= radius; xOffset += step) {
                for (int zOffset = -radius; zOffset <= radius; zOffset += step) {
                    // Only the ring at exactly this radius is visited. Inner cells were already
                    // checked in earlier rounds, so at radius 16 only offsets with one coordinate
                    // at plus or minus 16 remain. Radius 0 visits the single centre cell.
                    if (radius != 0 && Math.abs(xOffset) != radius && Math.abs(zOffset) != radius) {
                        continue;
                    }

                    int x = biomePos.getX() + xOffset;
                    int z = biomePos.getZ() + zOffset;
                    // Loads the chunk before reading the heightmap, so the height comes from
                    // generated terrain and not from an unloaded chunk.
                    level.getChunk(x >> 4, z >> 4);
                    int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                    // Rejects columns whose top touches the world floor or sits within two blocks
                    // of the build ceiling, leaving room for the standing block and the head
                    // block.
                    if (y <= level.getMinY() + 1 || y >= level.getMaxY() - 2) {
                        continue;
                    }

                    BlockPos spawn = new BlockPos(x, y, z);
                    // The spawn must be outside Tiberium biomes, with no fluid below, at or above
                    // the feet, solid ground underneath, and empty space for both feet and head.
                    if (isTiberiumBiome(level.getBiome(spawn))
                        || !level.getFluidState(spawn.below()).isEmpty()
                        || !level.getFluidState(spawn).isEmpty()
                        || !level.getFluidState(spawn.above()).isEmpty()
                        || level.getBlockState(spawn.below()).getCollisionShape(level, spawn.below()).isEmpty()
                        || !level.getBlockState(spawn).getCollisionShape(level, spawn).isEmpty()
                        || !level.getBlockState(spawn.above()).getCollisionShape(level, spawn.above()).isEmpty()) {
                        continue;
                    }
                    return spawn;
                }
            }
        }
        return null;
    }

    private static boolean isTiberiumBiome(Holder<Biome> biome) {
        // Any biome registered under this mod's namespace counts as Tiberium. Unkeyed biomes never
        // do.
        return biome.unwrapKey().map(key -> key.identifier().getNamespace().equals("green-tiberium-wastelands-o6nab5xv")).orElse(false);
    }

    private static int locateWasteland(CommandSourceStack source) {
        Optional<Pair<BlockPos, Holder<Biome>>> result = Optional.ofNullable(source.getLevel().findClosestBiome3d(
            biome -> biome.is(GREEN_TIBERIUM_WASTELAND),
            BlockPos.containing(source.getPosition()),
            6400,
            32,
            64
        ));

        if (result.isEmpty()) {
            source.sendFailure(Component.literal("No Green Tiberium Wasteland was found within 6,400 blocks."));
            return 0;
        }

        BlockPos pos = result.get().getFirst();
        source.sendSuccess(() -> Component.literal(
            "Nearest Green Tiberium Wasteland: " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()
                + "  (use /locate biome green-tiberium-wastelands-o6nab5xv:green_tiberium_wasteland)"
        ), false);
        return 1;
    }

    private static void removeOne(Inventory inventory, Item ingredient) {
        // Takes one item from the first matching slot in slot order. It does nothing if no slot
        // holds the item.
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            if (inventory.getItem(slot).is(ingredient)) {
                inventory.removeItem(slot, 1);
                return;
            }
        }
    }

    private static void maintainTiberiumOceanFloaters(ServerLevel level, int serverTicks) {
        if (serverTicks % 400 != 0) {
            return;
        }

        for (Player player : level.players()) {
            BlockPos playerPos = player.blockPosition();
            if (!level.getBiome(playerPos).is(TIBERIUM_OCEAN)) {
                continue;
            }

            AABB localOcean = new AABB(playerPos).inflate(48.0, 24.0, 48.0);
            if (!level.getEntities(TIBERIUM_FLOATER, localOcean, entity -> true).isEmpty()) {
                continue;
            }

            for (int attempt = 0; attempt < 24; attempt++) {
                int x = playerPos.getX() + level.getRandom().nextInt(65) - 32;
                int z = playerPos.getZ() + level.getRandom().nextInt(65) - 32;
                // The scan starts at the player's height but never above 62 and never lower than
                // two blocks above the world floor. A player flying at 120, for example, starts
                // the scan at 62.
                int y = Math.max(level.getMinY() + 2, Math.min(playerPos.getY(), 62));
                BlockPos candidate = new BlockPos(x, y, z);

                // Scans at most 32 blocks downward, stopping just above the world floor, for a
                // column where both the candidate and the block under it are water in a Tiberium
                // Ocean. The first match ends the whole method, so at most one floater spawns per
                // call, even with several players in the ocean.
                for (int depth = 0; depth < 32 && candidate.getY() > level.getMinY() + 1; depth++, candidate = candidate.below()) {
                    if (!level.getBiome(candidate).is(TIBERIUM_OCEAN)
                        || !level.getFluidState(candidate).is(FluidTags.WATER)
                        || !level.getFluidState(candidate.below()).is(FluidTags.WATER)) {
                        continue;
                    }

                    TiberiumFloater floater = TIBERIUM_FLOATER.create(level, EntitySpawnReason.NATURAL);
                    if (floater != null) {
                        floater.setPos(candidate.getX() + 0.5, candidate.getY(), candidate.getZ() + 0.5);
                        level.addFreshEntity(floater);
                    }
                    // This return is reached even when create gives null, so a failed create also
                    // ends the search for every remaining player.
                    return;
                }
            }
        }
    }


	@Override
	public void onTerraBlenderInitialized() {
		Regions.register(new GreenTiberiumRegion());
		Regions.register(new SulfuricTiberiumRegion());
		GreenTiberiumEndBiomes.register();
		// Each biome gets its own sequence: soil on the floor, dirt or sandstone under the floor,
		// then the stone layer. Because the first matching rule wins, blocks below those depths
		// keep the normal overworld rules.
		SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "green-tiberium-wastelands-o6nab5xv", SurfaceRules.sequence(
			SurfaceRules.ifTrue(SurfaceRules.isBiome(SCRIN_HOMEWORLD_BIOME),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(ICHOR_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(ICHOR_DIRT.defaultBlockState())),
					tiberiumStoneLayer(ICHOR_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(ICHOR_DESERT_BIOME),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(ICHOR_SAND.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(ICHOR_SANDSTONE.defaultBlockState())),
					tiberiumStoneLayer(ICHOR_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(ICHOR_WARM_OCEAN_BIOME), ichorOceanSurfaceRule()),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(ICHOR_CRYSTAL_OCEAN_BIOME), ichorOceanSurfaceRule()),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(ICHOR_DEAD_OCEAN_BIOME), ichorOceanSurfaceRule()),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(GREEN_TIBERIUM_WASTELAND),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_DIRT.defaultBlockState())),
					tiberiumStoneLayer(GREEN_IRRADIATED_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(BLUE_TIBERIUM_WASTELAND),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(BLUE_IRRADIATED_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(BLUE_IRRADIATED_DIRT.defaultBlockState())),
					tiberiumStoneLayer(BLUE_TIBERIUM_INFESTED_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(RED_TIBERIUM_WASTELAND),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(RED_IRRADIATED_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(RED_IRRADIATED_DIRT.defaultBlockState())),
					tiberiumStoneLayer(RED_TIBERIUM_INFESTED_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(TIBERIUM_GRASSLAND),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(VEIN_TIBERIUM_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(VEIN_TIBERIUM_DIRT.defaultBlockState())),
					tiberiumStoneLayer(TIBERIUM_INFESTED_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(TIBERIUM_OCEAN),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(GREEN_TIBERIUM_INFESTED_SAND.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_DIRT.defaultBlockState())),
					tiberiumStoneLayer(TIBERIUM_INFESTED_STONE)))
		));
		// The Nether rule sets only the floor and under-floor blocks, both to the same netherrack,
		// and has no stone layer.
		SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.NETHER, "green-tiberium-wastelands-o6nab5xv",
			SurfaceRules.ifTrue(SurfaceRules.isBiome(SULFURIC_TIBERIUM_BIOME),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(SULFURIC_TIBERIUM_INFESTED_NETHERRACK.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(SULFURIC_TIBERIUM_INFESTED_NETHERRACK.defaultBlockState()))))
		);
	}

	/**
	 * Fills the stone layer within the first 5 blocks below the surface floor. This rule comes
	 * after the ON_FLOOR and UNDER_FLOOR rules, so it only applies where those two did not match.
	 */
	private static SurfaceRules.RuleSource tiberiumStoneLayer(Block stone) {
		return SurfaceRules.ifTrue(
				SurfaceRules.stoneDepthCheck(5, false, CaveSurface.FLOOR),
				SurfaceRules.state(stone.defaultBlockState())
		);
	}

	/**
	 * All three ichor ocean biomes share this single rule, which is the same as the ichor
	 * desert's: sand on the floor, sandstone under it, then ichor stone.
	 */
	private static SurfaceRules.RuleSource ichorOceanSurfaceRule() {
		return SurfaceRules.sequence(
			SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(ICHOR_SAND.defaultBlockState())),
			SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(ICHOR_SANDSTONE.defaultBlockState())),
			tiberiumStoneLayer(ICHOR_STONE)
		);
	}

	private static boolean isNight(ServerLevel level) {
		// The value is taken modulo 24000 to get the time within the current day. Night runs from
		// 13000 up to but not including 23000, so time 23000 already counts as day.
		long time = level.getDayTime() % 24000L;
		return time >= 13000L && time < 23000L;
	}

	private static boolean isTiberiumPickaxe(ItemStack stack) {
		return stack.is(GREEN_TIBERIUM_CRYSTAL_PICKAXE) || stack.is(BLUE_TIBERIUM_CRYSTAL_PICKAXE)
				|| stack.is(RED_TIBERIUM_CRYSTAL_PICKAXE) || stack.is(ENDER_TIBERIUM_CRYSTAL_PICKAXE)
				|| stack.is(SULFURIC_TIBERIUM_CRYSTAL_PICKAXE);
	}

	/**
	 * Wider than the tiberium pickaxe check, because it also accepts vanilla diamond and netherite
	 * pickaxes.
	 */
	private static boolean isLargeClusterTool(ItemStack stack) {
		return stack.is(Items.DIAMOND_PICKAXE) || stack.is(Items.NETHERITE_PICKAXE)
				|| stack.is(GREEN_TIBERIUM_CRYSTAL_PICKAXE) || stack.is(BLUE_TIBERIUM_CRYSTAL_PICKAXE)
				|| stack.is(RED_TIBERIUM_CRYSTAL_PICKAXE) || stack.is(ENDER_TIBERIUM_CRYSTAL_PICKAXE)
				|| stack.is(SULFURIC_TIBERIUM_CRYSTAL_PICKAXE);
	}

	/**
	 * Covers only the green, blue and red pods and small clusters. Large clusters, crystal blocks
	 * and the ender and sulfuric variants are not included.
	 */
	public static boolean isTiberiumCrystal(Block block) {
		return block == GREEN_TIBERIUM_POD_STAGE_1 || block == GREEN_TIBERIUM_POD_STAGE_2
				|| block == GREEN_TIBERIUM_POD_STAGE_3 || block == GREEN_TIBERIUM_CRYSTAL_CLUSTER
				|| block == BLUE_TIBERIUM_POD_STAGE_1 || block == BLUE_TIBERIUM_POD_STAGE_2
				|| block == BLUE_TIBERIUM_POD_STAGE_3 || block == BLUE_TIBERIUM_CRYSTAL_CLUSTER
				|| block == RED_TIBERIUM_POD_STAGE_1 || block == RED_TIBERIUM_POD_STAGE_2
				|| block == RED_TIBERIUM_POD_STAGE_3 || block == RED_TIBERIUM_CRYSTAL_CLUSTER;
	}

	// Places the two-block cluster at the first free spot found within 8 blocks above the origin.
	private static void placeLargeTiberiumCluster(ServerLevel level, BlockPos origin, Block block) {
		// Tries heights 0 to 7 above the origin and places at the lowest one where both the lower
		// and upper cells can be replaced. If none of the eight fits, nothing is placed.
		for (int yOffset = 0; yOffset < 8; yOffset++) {
			BlockPos lower = origin.above(yOffset);
			BlockPos upper = lower.above();
			if (level.getBlockState(lower).canBeReplaced() && level.getBlockState(upper).canBeReplaced()) {
				// Flag 3 updates neighbours and sends the change to clients. The lower half is set
				// first, then the upper half.
				level.setBlock(lower, block.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER), 3);
				level.setBlock(upper, block.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 3);
				return;
			}
		}
	}

	public static boolean isTiberiumGrowthSoil(BlockState state) {
		return state.is(ICHOR_SOIL) || state.is(ICHOR_DIRT) || state.is(ICHOR_SAND) || state.is(GREEN_IRRADIATED_SOIL)
				|| state.is(BLUE_IRRADIATED_SOIL) || state.is(RED_IRRADIATED_SOIL) || state.is(GREEN_IRRADIATED_DIRT)
				|| state.is(BLUE_IRRADIATED_DIRT) || state.is(RED_IRRADIATED_DIRT) || state.is(VEIN_TIBERIUM_SOIL)
				|| state.is(VEIN_TIBERIUM_DIRT);
	}

	private static void applyWastelandHazards(ServerLevel level) {
		for (ServerPlayer player : level.players()) {
			BlockPos playerPos = player.blockPosition();
			boolean nearSulfuricGrowth = false;
			// Stops at the first sulfuric block found, because one match is enough to apply
			// acidity.
			for (BlockPos check : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
				if (isSulfuricTiberiumGrowth(level.getBlockState(check).getBlock())) {
					nearSulfuricGrowth = true;
					break;
				}
			}
			if (nearSulfuricGrowth) {
				applyTiberiumAcidity(player);
			}
			// Full protection clears all three sickness levels and skips every later hazard for
			// this player; sulfuric acidity above has already been applied by this point.
			if (wearingFullChemicalWarrior(player) || hasTiberiumImmunity(player)) {
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS));
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II));
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_III));
				// Protected players still face ender teleports, at a much lower rate: once per 20
				// ticks with a 1-in-100 roll, about once every 2000 ticks on average.
				if (isNearEnderTiberiumGrowth(level, player.blockPosition()) && level.getGameTime() % 20L == 0L && level.getRandom().nextInt(100) == 0) {
					teleportFromEnderTiberium(level, player);
				}
				continue;
			}
			// Only the block at the player's own position is tested for grass, not the surrounding
			// box.
			if (level.getBlockState(playerPos).is(TIBERIUM_GRASS)) {
				Holder<MobEffect> sickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS);
				MobEffectInstance current = player.getEffect(sickness);
				// Uses the same 20-tick threshold and 60-tick duration as the crystal sickness, so
				// grass and flora exposure refresh at the same rate.
				if (current == null || current.getDuration() <= 20) {
					player.addEffect(new MobEffectInstance(sickness, 60, 0), null);
				}
				applySicknessToNearbyMobs(level, player, sickness, false);
			}
			boolean touchingOceanFlora = false;
			for (BlockPos check : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
				Block flora = level.getBlockState(check).getBlock();
				if (flora == GREEN_TIBERIUM_SEAWEED || flora == MUTATED_GREEN_TIBERIUM_KELP) {
					touchingOceanFlora = true;
					break;
				}
			}
			if (touchingOceanFlora) {
				Holder<MobEffect> sickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS);
				MobEffectInstance current = player.getEffect(sickness);
				if (current == null || current.getDuration() <= 20) {
					player.addEffect(new MobEffectInstance(sickness, 60, 0), null);
				}
				applySicknessToNearbyMobs(level, player, sickness, false);
			}
			boolean nearGreenCrystal = false;
			boolean nearGreenCrystalBlock = false;
			boolean nearBlueCrystal = false;
			boolean nearRedCrystal = false;
			boolean nearEnderTiberiumGrowth = false;
			// Scans the 3x3x3 box centred on the player's block. The else-if chain means a block
			// counts for only one crystal colour, while the ender check is separate and can match
			// the same block too.
			for (BlockPos check : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
				Block crystal = level.getBlockState(check).getBlock();
				if (isBlueTiberiumCrystal(crystal)) {
					nearBlueCrystal = true;
				} else if (isRedTiberiumCrystal(crystal)) {
					nearRedCrystal = true;
				} else if (crystal == GREEN_TIBERIUM_CRYSTAL_BLOCK) {
					nearGreenCrystalBlock = true;
				} else if (crystal == GREEN_TIBERIUM_POD_STAGE_1 || crystal == GREEN_TIBERIUM_POD_STAGE_2
							|| crystal == GREEN_TIBERIUM_POD_STAGE_3 || crystal == GREEN_TIBERIUM_CRYSTAL_CLUSTER
							|| crystal == GREEN_TIBERIUM_LARGE_CLUSTER) {
					nearGreenCrystal = true;
				}
				if (isEnderTiberiumGrowth(crystal)) {
					nearEnderTiberiumGrowth = true;
				}
			}
			// Rolls only on ticks that are a multiple of 20 and then succeeds one time in 5, so
			// near ender growth a teleport comes about once every 100 ticks on average.
			if (nearEnderTiberiumGrowth && level.getGameTime() % 20L == 0L && level.getRandom().nextInt(5) == 0) {
				teleportFromEnderTiberium(level, player);
			}
			// Crystal sickness is skipped when no crystal is in the 3x3x3 box, but only after the
			// ender teleport roll above, which runs even with no crystal nearby.
			if (!nearRedCrystal && !nearBlueCrystal && !nearGreenCrystalBlock && !nearGreenCrystal) {
				continue;
			}
			// Lower sickness levels are dropped before the stronger one is applied, so a player
			// near red growth ends up holding only level III rather than stacking all three.
			if (nearRedCrystal || nearBlueCrystal || nearGreenCrystalBlock) {
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS));
			}
			if (nearRedCrystal) {
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II));
			}
			// Picks the single strongest sickness level: any red growth in reach gives III, else
			// blue growth or a green crystal block gives II, else plain green growth gives I.
			Holder<MobEffect> sickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(
				nearRedCrystal ? TIBERIUM_SICKNESS_III
					: nearBlueCrystal || nearGreenCrystalBlock ? TIBERIUM_SICKNESS_II : TIBERIUM_SICKNESS);
			MobEffectInstance current = player.getEffect(sickness);
			// Reapplies only when the effect is missing or has 20 ticks or less left, so a player
			// standing still keeps a 60-tick effect topped up without resetting it every tick.
			if (current == null || current.getDuration() <= 20) {
				player.addEffect(new MobEffectInstance(sickness, 60, 0), null);
			}
			applySicknessToNearbyMobs(level, player, sickness, true);
		}
	}



	private static void applyAmbientTiberiumHazards(ServerLevel level, int gameTick) {
		// Runs only when the tick is a multiple of 5, so hazards are sampled four times a second;
		// the 60-tick effects and the 20-tick refresh threshold below are sized so a mob still
		// standing in tiberium never sees its effect lapse between samples.
		if (gameTick % 5 != 0) return;
		for (ServerPlayer player : level.players()) {
			// Only non-player living entities within 64 blocks of some player are checked. Two
			// players close together visit the same mob twice in one pass; this is harmless
			// because the refresh below only re-adds an effect that is missing or nearly expired.
			for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(64.0), candidate -> !(candidate instanceof Player))) {
				BlockPos entityPos = entity.blockPosition();
				boolean green = false;
				boolean greenStrong = false;
				boolean blue = false;
				boolean red = false;
				boolean sulfuric = false;
				// Scans the 3x3x3 cube centred on the entity's block position, 27 blocks in all,
				// so touching growth on any side, above or below counts as exposure.
				for (BlockPos check : BlockPos.betweenClosed(entityPos.offset(-1, -1, -1), entityPos.offset(1, 1, 1))) {
					Block block = level.getBlockState(check).getBlock();
					blue |= isBlueTiberiumCrystal(block) || block == BLUE_TIBERIUM_CRYSTAL_BLOCK;
					red |= isRedTiberiumCrystal(block) || block == RED_TIBERIUM_CRYSTAL_BLOCK;
					greenStrong |= block == GREEN_TIBERIUM_CRYSTAL_BLOCK;
					green |= block == GREEN_TIBERIUM_POD_STAGE_1
						|| block == GREEN_TIBERIUM_POD_STAGE_2
						|| block == GREEN_TIBERIUM_POD_STAGE_3
						|| block == GREEN_TIBERIUM_CRYSTAL_CLUSTER
						|| block == GREEN_TIBERIUM_LARGE_CLUSTER;
					sulfuric |= isSulfuricTiberiumGrowth(block);
				}
				// Acidity is judged separately from sickness. A mob that left sulfuric growth
				// loses acidity here, but a protected mob is left alone because
				// applyTiberiumAcidity already strips it from protected entities.
				if (sulfuric) {
					applyTiberiumAcidity(entity);
				} else if (!isProtectedFromTiberiumAcidity(entity)) {
					entity.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY));
				}
				// Strongest source wins: red gives level III, blue or a green crystal block gives
				// II, green pods and clusters give I. With red and green both nearby, only III is
				// applied.
				Holder<MobEffect> sickness = red
					? BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_III)
					: blue || greenStrong
						? BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II)
						: green
							? BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS)
							: null;
				// Null means no growth was found. Tiberium lifeforms are skipped except the
				// infected piglin, and immune entities are never given sickness.
				if (sickness == null || !isTiberiumSicknessVulnerable(entity) || hasTiberiumImmunity(entity)) continue;
				// Weaker levels are removed before the stronger one is applied, so a mob never
				// carries two sickness levels from this path at once.
				if (red || blue || greenStrong) entity.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS));
				if (red) entity.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II));
				MobEffectInstance current = entity.getEffect(sickness);
				// Refreshes only when the effect is absent or has 20 ticks or fewer left. A mob
				// that already has 60 ticks is not re-added every sample.
				if (current == null || current.getDuration() <= 20) {
					entity.addEffect(new MobEffectInstance(sickness, 60, 0), null);
				}
				// Crystal exposure replaces the sword-sickness tag, so the two tags are never left
				// on the same mob by this path.
				entity.entityTags().remove("green_tiberium_wastelands_sword_sickness");
				entity.entityTags().add("green_tiberium_wastelands_crystal_exposure");
			}
		}
	}
	/**
	 * Applies the given sickness to non-player mobs within 4 blocks of the player, skipping
	 * tiberium lifeforms and immune entities. crystalExposure chooses which exposure tag the mob
	 * ends up with.
	 */
	private static void applySicknessToNearbyMobs(ServerLevel level, ServerPlayer player, Holder<MobEffect> sickness, boolean crystalExposure) {
		for (LivingEntity mob : level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(4.0), entity -> !(entity instanceof Player) && !isTiberiumLifeform(entity) && !hasTiberiumImmunity(entity))) {
			MobEffectInstance current = mob.getEffect(sickness);
			if (crystalExposure) {
				mob.entityTags().remove("green_tiberium_wastelands_sword_sickness");
				mob.entityTags().add("green_tiberium_wastelands_crystal_exposure");
			} else {
				mob.entityTags().remove("green_tiberium_wastelands_crystal_exposure");
			}
			// Tags are updated before this check, so a mob that already has more than 20 ticks of
			// sickness still has its tag switched.
			if (current != null && current.getDuration() > 20) continue;
			mob.addEffect(new MobEffectInstance(sickness, 60, 0), null);
		}
	}
	/**
	 * Server-side only. Protection both blocks acidity and removes any existing acidity, so
	 * putting on protection clears it on the next call.
	 */
	public static void applyTiberiumAcidity(LivingEntity entity) {
		if (entity.level().isClientSide()) return;
		Holder<MobEffect> acidity = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY);
		if (isProtectedFromTiberiumAcidity(entity)) {
			entity.removeEffect(acidity);
			return;
		}
		MobEffectInstance current = entity.getEffect(acidity);
		if (current == null || current.getDuration() <= 20) {
			entity.addEffect(new MobEffectInstance(acidity, 60, 0), null);
		}
	}
	public static boolean isProtectedFromTiberiumAcidity(LivingEntity entity) {
		// Tiberium lifeforms are protected from acidity unless they are the infected piglin, which
		// takes acidity like an ordinary mob. Ordinary mobs are protected by immunity, fire
		// resistance, or, for players, the full chemical warrior set.
		if (isTiberiumLifeform(entity)) return entity.getType() != TIBERIUM_INFECTED_PIGLIN;
		return hasTiberiumImmunity(entity)
			|| entity.hasEffect(net.minecraft.world.effect.MobEffects.FIRE_RESISTANCE)
			|| entity instanceof ServerPlayer player && wearingFullChemicalWarrior(player);
	}
	private static boolean isTiberiumSicknessVulnerable(LivingEntity entity) {
		// The infected piglin is the only tiberium lifeform that can still get sickness.
		return !isTiberiumLifeform(entity) || entity.getType() == TIBERIUM_INFECTED_PIGLIN;
	}

	private static boolean isSulfuricTiberiumGrowth(Block block) {
		return block == SULFURIC_TIBERIUM_POD_STAGE_1
			|| block == SULFURIC_TIBERIUM_POD_STAGE_2
			|| block == SULFURIC_TIBERIUM_POD_STAGE_3
			|| block == SULFURIC_TIBERIUM_CRYSTAL_CLUSTER
			|| block == SULFURIC_TIBERIUM_LARGE_CLUSTER
			|| block == SULFURIC_TIBERIUM_CRYSTAL_BLOCK
			|| block == SULFURIC_TIBERIUM_HANGING_CRYSTAL;
	}
	private static boolean isEnderTiberiumGrowth(Block block) {
		return block == ENDER_TIBERIUM_POD_STAGE_1
			|| block == ENDER_TIBERIUM_POD_STAGE_2
			|| block == ENDER_TIBERIUM_POD_STAGE_3
			|| block == ENDER_TIBERIUM_CLUSTER;
	}
	/**
	 * Uses the same 3x3x3 neighbourhood as the ambient hazard scan.
	 */
	private static boolean isNearEnderTiberiumGrowth(ServerLevel level, BlockPos playerPos) {
		for (BlockPos check : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
			if (isEnderTiberiumGrowth(level.getBlockState(check).getBlock())) return true;
		}
		return false;
	}
	private static void teleportFromEnderTiberium(ServerLevel level, ServerPlayer player) {
		// A 1 in 100 roll sends the player 5 blocks below the world's minimum Y instead of making
		// a local jump.
		if (level.getRandom().nextInt(100) == 0) {
			player.teleportTo(player.getX(), level.getMinY() - 5.0D, player.getZ());
			return;
		}
		// Tries up to 16 random spots within plus or minus 10 blocks on each axis; nextInt(21) -
		// 10 gives -10..10. If every try fails, the player stays where they are.
		for (int attempt = 0; attempt < 16; ++attempt) {
			int x = player.getBlockX() + level.getRandom().nextInt(21) - 10;
			int y = player.getBlockY() + level.getRandom().nextInt(21) - 10;
			int z = player.getBlockZ() + level.getRandom().nextInt(21) - 10;
			BlockPos destination = new BlockPos(x, y, z);
			// Both the destination block and the block above must have empty collision shapes,
			// which gives the two-block space a standing player needs.
			if (!level.isInWorldBounds(destination) || !level.getBlockState(destination).getCollisionShape(level, destination).isEmpty()) {
				continue;
			}
			if (!level.getBlockState(destination.above()).getCollisionShape(level, destination.above()).isEmpty()) continue;
			// The 0.5 offsets place the player at the centre of the block rather than on its
			// corner.
			player.teleportTo(x + 0.5D, y, z + 0.5D);
			return;
		}
	}
	private static boolean isBlueTiberiumCrystal(Block block) {
		return block == BLUE_TIBERIUM_POD_STAGE_1 || block == BLUE_TIBERIUM_POD_STAGE_2 || block == BLUE_TIBERIUM_POD_STAGE_3 || block == BLUE_TIBERIUM_CRYSTAL_CLUSTER || block == BLUE_TIBERIUM_LARGE_CLUSTER;
	}

	private static boolean isRedTiberiumCrystal(Block block) {
		return block == RED_TIBERIUM_POD_STAGE_1 || block == RED_TIBERIUM_POD_STAGE_2 || block == RED_TIBERIUM_POD_STAGE_3 || block == RED_TIBERIUM_CRYSTAL_CLUSTER || block == RED_TIBERIUM_LARGE_CLUSTER;
	}

	//set stuff below//

	private static final Identifier NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("green_tiberium_netherite_set_health");
	private static final Identifier BLUE_NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("blue_tiberium_netherite_set_health");
	private static final Identifier RED_NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("red_tiberium_netherite_set_health");

	/**
	 * Each set has its own identifier, so the five +10 max-health bonuses can be added and removed
	 * independently; wearing one full set adds 10 health, which is five hearts.
	 */
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier BLUE_NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(BLUE_NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier RED_NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(RED_NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	private static final Identifier SULFURIC_NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("sulfuric_tiberium_netherite_set_health");
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier SULFURIC_NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(SULFURIC_NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	private static final Identifier ENDER_NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("ender_tiberium_netherite_set_health");
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier ENDER_NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(ENDER_NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	/**
	 * 30 seconds at 20 ticks per second, which is 600 ticks.
	 */
	private static final long ACTION_COOLDOWN = 20L * 30L;
	private static final Map<UUID, Long> ARMOR_ACTION_COOLDOWNS = new HashMap<>();
	private static final Map<UUID, Long> ARMOR_ACTION_ACTIVE_UNTIL = new HashMap<>();
	private static void applyNetheriteSetBonus(ServerLevel level) {
		for (ServerPlayer player : level.players()) {
			AttributeInstance health = player.getAttribute(Attributes.MAX_HEALTH);
			updateSetHealth(health, NETHERITE_SET_HEALTH_ID, NETHERITE_SET_HEALTH, wearingFullGreenTiberiumNetherite(player));
			updateSetHealth(health, BLUE_NETHERITE_SET_HEALTH_ID, BLUE_NETHERITE_SET_HEALTH, wearingFullBlueTiberiumNetherite(player));
			updateSetHealth(health, RED_NETHERITE_SET_HEALTH_ID, RED_NETHERITE_SET_HEALTH, wearingFullRedTiberiumNetherite(player));
			updateSetHealth(health, SULFURIC_NETHERITE_SET_HEALTH_ID, SULFURIC_NETHERITE_SET_HEALTH, wearingFullSulfuricTiberiumNetherite(player));
			updateSetHealth(health, ENDER_NETHERITE_SET_HEALTH_ID, ENDER_NETHERITE_SET_HEALTH, wearingFullEnderTiberiumNetherite(player));
			applyArmorSickness(player);
			// Strength is removed whenever this condition fails, including Strength the player got
			// from elsewhere.
			if (wearingFullGreenTiberiumNetherite(player) && hasTiberiumImmunity(player)) {
				player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 40, 0, false, false, false), null);
			} else {
				player.removeEffect(MobEffects.STRENGTH);
			}

			// After a set bonus is removed, current health can exceed the new maximum, so it is
			// clamped down here.
			if (player.getHealth() > player.getMaxHealth()) player.setHealth(player.getMaxHealth());
		}
	}

	/**
	 * Checks by id so the modifier is added once and removed once. The modifier is transient, so
	 * it is not saved; it is re-added on the tick after loading if the set is still worn.
	 */
	private static void updateSetHealth(AttributeInstance health, Identifier id, net.minecraft.world.entity.ai.attributes.AttributeModifier modifier, boolean equipped) {
		if (equipped && health.getModifier(id) == null) {
			health.addTransientModifier(modifier);
		} else if (!equipped && health.getModifier(id) != null) {
			health.removeModifier(id);
		}
	}

	private static void applyArmorSickness(ServerPlayer player) {
		// Immune players get neither armour sickness nor the acidity changes below.
		if (hasTiberiumImmunity(player)) return;
		// Priority is red, then blue, then green, then ender; only one sickness effect is applied
		// even if the checks overlap.
		MobEffect effect = wearingFullRedTiberiumNetherite(player)
			? TIBERIUM_SICKNESS_III
			: wearingFullBlueTiberiumNetherite(player)
				? TIBERIUM_SICKNESS_II
				: wearingFullGreenTiberiumNetherite(player)
					? TIBERIUM_SICKNESS
					: wearingFullEnderTiberiumNetherite(player)
						? TIBERIUM_SICKNESS_IV
						: null;
		if (effect != null) {
			// The 40-tick duration is refreshed on every call, so the effect lasts only while the
			// set is worn and the bonus keeps being applied.
			player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), 40, 0, false, true, true), null);
		}
		if (wearingFullSulfuricTiberiumNetherite(player)) {
			applyTiberiumAcidity(player);
		} else {
			// Taking off the sulfuric set removes acidity, even if the acidity came from standing
			// in growth.
			player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY));
		}
	}

	private static boolean wearingFullChemicalWarrior(ServerPlayer player) {
		return player.getItemBySlot(EquipmentSlot.HEAD).is(CHEMICAL_WARRIOR_HELMET)
			&& player.getItemBySlot(EquipmentSlot.CHEST).is(CHEMICAL_WARRIOR_CHESTPLATE)
			&& player.getItemBySlot(EquipmentSlot.LEGS).is(CHEMICAL_WARRIOR_LEGGINGS)
			&& player.getItemBySlot(EquipmentSlot.FEET).is(CHEMICAL_WARRIOR_BOOTS);
	}
	public static boolean hasTiberiumImmunity(LivingEntity entity) {
		return entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_IMMUNITY))
			|| entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ICHOR_TIBERIUM_IMMUNITY))
			|| entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT))
			|| entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT));
	}
	private static boolean wearingFullGreenTiberiumNetherite(ServerPlayer player) {
		// The green-tiberium-infused elytra counts as the chest piece for the full green set.
		return player.getItemBySlot(EquipmentSlot.HEAD).is(GREEN_TIBERIUM_NETHERITE_HELMET)
			&& (player.getItemBySlot(EquipmentSlot.CHEST).is(GREEN_TIBERIUM_NETHERITE_CHESTPLATE) || player.getItemBySlot(EquipmentSlot.CHEST).is(GREEN_TIBERIUM_INFUSED_ELYTRA))
			&& player.getItemBySlot(EquipmentSlot.LEGS).is(GREEN_TIBERIUM_NETHERITE_LEGGINGS)
			&& player.getItemBySlot(EquipmentSlot.FEET).is(GREEN_TIBERIUM_NETHERITE_BOOTS);
	}




    private static boolean wearingFullBlueTiberiumNetherite(ServerPlayer player) {
        // The chest slot accepts either the chestplate or the matching infused elytra. The other
        // three slots must hold the exact set pieces.
        return player.getItemBySlot(EquipmentSlot.HEAD).is(BLUE_TIBERIUM_NETHERITE_HELMET)
                && (player.getItemBySlot(EquipmentSlot.CHEST).is(BLUE_TIBERIUM_NETHERITE_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(BLUE_TIBERIUM_INFUSED_ELYTRA))
                && player.getItemBySlot(EquipmentSlot.LEGS).is(BLUE_TIBERIUM_NETHERITE_LEGGINGS)
                && player.getItemBySlot(EquipmentSlot.FEET).is(BLUE_TIBERIUM_NETHERITE_BOOTS);
    }

    private static boolean wearingFullRedTiberiumNetherite(ServerPlayer player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(RED_TIBERIUM_NETHERITE_HELMET)
                && (player.getItemBySlot(EquipmentSlot.CHEST).is(RED_TIBERIUM_NETHERITE_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(RED_TIBERIUM_INFUSED_ELYTRA))
                && player.getItemBySlot(EquipmentSlot.LEGS).is(RED_TIBERIUM_NETHERITE_LEGGINGS)
                && player.getItemBySlot(EquipmentSlot.FEET).is(RED_TIBERIUM_NETHERITE_BOOTS);
    }

    private static boolean wearingFullSulfuricTiberiumNetherite(ServerPlayer player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(SULFURIC_TIBERIUM_NETHERITE_HELMET)
                && (player.getItemBySlot(EquipmentSlot.CHEST).is(SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(SULFURIC_TIBERIUM_INFUSED_ELYTRA))
                && player.getItemBySlot(EquipmentSlot.LEGS).is(SULFURIC_TIBERIUM_NETHERITE_LEGGINGS)
                && player.getItemBySlot(EquipmentSlot.FEET).is(SULFURIC_TIBERIUM_NETHERITE_BOOTS);
    }

    private static boolean wearingFullEnderTiberiumNetherite(ServerPlayer player) {
        // The ender set accepts three chest items, including the elytra chestplate.
        return player.getItemBySlot(EquipmentSlot.HEAD).is(ENDER_TIBERIUM_NETHERITE_HELMET)
                && (player.getItemBySlot(EquipmentSlot.CHEST).is(ENDER_TIBERIUM_NETHERITE_CHESTPLATE)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(ENDER_TIBERIUM_INFUSED_ELYTRA)
                || player.getItemBySlot(EquipmentSlot.CHEST).is(ENDER_TIBERIUM_ELYTRA_CHESTPLATE))
                && player.getItemBySlot(EquipmentSlot.LEGS).is(ENDER_TIBERIUM_NETHERITE_LEGGINGS)
                && player.getItemBySlot(EquipmentSlot.FEET).is(ENDER_TIBERIUM_NETHERITE_BOOTS);
    }

    private static boolean isTiberiumCrystalSword(ItemStack stack) {
        return stack.is(GREEN_TIBERIUM_CRYSTAL_SWORD)
                || stack.is(BLUE_TIBERIUM_CRYSTAL_SWORD)
                || stack.is(RED_TIBERIUM_CRYSTAL_SWORD)
                || stack.is(SULFURIC_TIBERIUM_SWORD)
                || stack.is(ENDER_TIBERIUM_CRYSTAL_SWORD);
    }

    private static boolean readyForAction(ServerPlayer player, String action, long now) {
        Long until = ARMOR_ACTION_COOLDOWNS.get(player.getUUID());
        return until == null || now >= until;
    }

    private static void addSilentEffect(ServerPlayer player, MobEffect effect, int duration) {
        // The effect is not ambient and shows no particles, but its icon is still shown.
        player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), duration, 0, false, false, true), null);
    }

    private static void addSilentEffect(ServerPlayer player, Holder<MobEffect> effect, int duration) {
        player.addEffect(new MobEffectInstance(effect, duration, 0, false, false, true), null);
    }

    // Crouching with a tiberium crystal sword while in full red or sulfuric armor triggers the set's ability.
    private static int activateArmorAction(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        // Returns 0 without changing any state unless every condition holds. The sword may be in
        // either hand.
        if (!player.isCrouching()) return 0;
        if (!isTiberiumCrystalSword(player.getMainHandItem()) && !isTiberiumCrystalSword(player.getOffhandItem())) return 0;

        // The server tick count is the clock. 600 ticks is a 30 second cooldown and 400 ticks is a
        // 20 second effect.
        long now = player.level().getServer().getTickCount();
        if (wearingFullRedTiberiumNetherite(player) || wearingFullSulfuricTiberiumNetherite(player)) {
            if (!readyForAction(player, "key", now)) return 0;
            // Both sets share this one cooldown entry per player, so using either ability blocks
            // the other for 600 ticks. The cooldown is stored before any effect is applied.
            ARMOR_ACTION_COOLDOWNS.put(player.getUUID(), now + 600);
            // The red set is checked first. Any other set that passed the check above is the
            // sulfuric set.
            if (wearingFullRedTiberiumNetherite(player)) {
                addSilentEffect(player, GreenTiberiumWastelands.RED_ARMOR_COOLDOWN, 600);
                addSilentEffect(player, MobEffects.INVISIBILITY, 400);
            } else {
                // Only the sulfuric ability records an active window, which isSulfuricArmorActive
                // reads.
                ARMOR_ACTION_ACTIVE_UNTIL.put(player.getUUID(), now + 400);
                addSilentEffect(player, GreenTiberiumWastelands.SULFURIC_ARMOR_COOLDOWN, 600);
                addSilentEffect(player, SPONTANEOUS_COMBUSTION, 400);
            }
            return 1;
        }
        return 0;
    }

    private static boolean isSulfuricArmorActive(ServerPlayer player, long now) {
        Long until = ARMOR_ACTION_ACTIVE_UNTIL.get(player.getUUID());
        // The window counts only while the full sulfuric set is still worn. Removing a piece ends
        // it early.
        if (until != null && now < until && wearingFullSulfuricTiberiumNetherite(player)) {
            return true;
        }
        // Expired or invalid entries are dropped here, so the map does not keep stale windows.
        ARMOR_ACTION_ACTIVE_UNTIL.remove(player.getUUID());
        return false;
    }

    private static void launchTiberiumShockwave(ServerPlayer player) {
        // This searches the player's bounding box grown by 8 blocks on each side, and only living
        // entities other than the player are pushed.
        for (Entity entity : player.level().getEntities(player, player.getBoundingBox().inflate(8), candidate -> candidate instanceof LivingEntity && candidate != player)) {
            Vec3 away = entity.position().subtract(player.position());
            // A target standing almost on the player gives a near-zero offset that cannot be
            // normalized to a usable direction. Such a target is pushed along +Z instead.
            if (away.lengthSqr() < 0.01) away = new Vec3(0, 0, 1);
            away = away.normalize();
            // The horizontal push is scaled by 1.8 along the unit direction, and the upward push
            // is a fixed 0.65, so every target gets the same lift however far away it is.
            entity.push(away.x * 1.8, 0.65, away.z * 1.8);
        }
        // Particles are sent only when the level is a server level. 30 poofs spread 2 blocks
        // horizontally at chest height.
        if (player.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.POOF, player.getX(), player.getY() + 1.0, player.getZ(), 30, 2.0, 0.4, 2.0, 0.15);
        }
    }

    private static void launchEnderPearl(ServerPlayer player) {
        ThrownEnderpearl pearl = new ThrownEnderpearl(EntityType.ENDER_PEARL, player.level());
        pearl.setOwner(player);
        // The pearl spawns 0.1 below eye height and flies along the look direction at speed 1.5.
        // The player is its owner.
        pearl.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
        pearl.setDeltaMovement(player.getLookAngle().scale(1.5));
        player.level().addFreshEntity(pearl);
    }

    public static boolean isIchorImmune(LivingEntity entity) {
        if (entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ICHOR_TIBERIUM_IMMUNITY)) ||
                entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT)) ||
                entity.getType() == ICHOR_BLAZE ||
                entity.getType() == ICHOR_SWINE ||
                entity.getType() == ICHOR_FIEND ||
                entity.getType() == SCRIN_BUZZER ||
                entity.getType() == OLD_ONE_REAVER ||
                entity.getType() == OLD_ONE_STALKER ||
                entity.getType() == OLD_ONE_EXECUTIONER ||
                entity.getType() == OLD_ONE_WARDEN ||
                entity.getType() == OLD_ONE_HUNTER) {
            return true;
        }
        // Without an immunity effect or an immune type, all four upgraded chemical warrior pieces
        // must be worn. Three pieces give no immunity.
        return entity.getItemBySlot(EquipmentSlot.HEAD).is(UPGRADED_CHEMICAL_WARRIOR_HELMET) &&
                entity.getItemBySlot(EquipmentSlot.CHEST).is(UPGRADED_CHEMICAL_WARRIOR_CHESTPLATE) &&
                entity.getItemBySlot(EquipmentSlot.LEGS).is(UPGRADED_CHEMICAL_WARRIOR_LEGGINGS) &&
                entity.getItemBySlot(EquipmentSlot.FEET).is(UPGRADED_CHEMICAL_WARRIOR_BOOTS);
    }

    public static void applyIchorSickness(LivingEntity entity, int duration) {
        // Effects are applied only on the server, and immune entities are skipped. forceAddEffect
        // is used so that this effect is added even where the entity would normally refuse it.
        if (entity.level().isClientSide() || isIchorImmune(entity)) return;
        entity.forceAddEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ICHOR_SICKNESS), duration, 0), null);
    }

    public static boolean isTiberiumLifeform(LivingEntity entity) {
        return entity.getType() == BABY_TIBERIUM_MUTANT ||
                entity.getType() == BABY_BLUE_TIBERIUM_MUTANT ||
                entity.getType() == BABY_RED_TIBERIUM_MUTANT ||
                entity.getType() == ENDER_TIBERIUM_ENDERMAN ||
                entity.getType() == BABY_ENDER_TIBERIUM_ENDERMAN ||
                entity instanceof GreenTiberiumInfectedFish ||
                entity.getType() == TIBERIUM_MUTANT ||
                entity.getType() == TIBERIUM_TARANTULA ||
                entity.getType() == TIBERIUM_FIEND ||
                entity.getType() == BLUE_TIBERIUM_MUTANT ||
                entity.getType() == BLUE_TIBERIUM_TARANTULA ||
                entity.getType() == BLUE_TIBERIUM_FIEND ||
                entity.getType() == BLUE_TIBERIUM_FISH ||
                entity.getType() == RED_TIBERIUM_MUTANT ||
                entity.getType() == RED_TIBERIUM_TARANTULA ||
                entity.getType() == RED_TIBERIUM_FIEND ||
                entity.getType() == RED_TIBERIUM_FISH ||
                entity.getType() == VICEROID ||
                entity.getType() == ENDER_VICEROID ||
                entity.getType() == TIBERIUM_FLOATER ||
                entity.getType() == TIBERIUM_INFECTED_GHAST ||
                entity.getType() == TIBERIUM_INFECTED_PIGLIN ||
                entity.getType() == TIBERIUM_INFECTED_HOGLIN ||
                entity.getType() == TIBERIUM_RESEARCHER;
    }

    public static boolean isElectricVulnerableTiberiumLifeform(LivingEntity entity) {
        // Floaters count as tiberium lifeforms but are not vulnerable to electric damage.
        return isTiberiumLifeform(entity) && entity.getType() != TIBERIUM_FLOATER;
    }

    public static MobEffectInstance newViceroidGasSickness(Viceroid source) {
        // A fixed 200 ticks, which is 10 seconds, at amplifier 0.
        return new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_GAS_SICKNESS), 200, 0);
    }

    public static MobEffectInstance newAcidicTiberiumSickness(int duration, int amplifier) {
        return new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY), duration, amplifier);
    }

    // Deals damage while restoring the entity's previous motion, so the hit causes no knockback.
    public static boolean hurtWithoutKnockback(ServerLevel level, LivingEntity entity, DamageSource source, float damage) {
        Vec3 motionBeforeDamage = entity.getDeltaMovement();
        boolean hurt = entity.hurtServer(level, source, damage);
        // The hit may change the entity's velocity, so the velocity saved before the hit is put
        // back. Only knockback is cancelled; the damage and its return value are kept.
        entity.setDeltaMovement(motionBeforeDamage);
        return hurt;
    }

    private static final class TiberiumSicknessEffect extends MobEffect {
        private final int heartsPerTick;

        private TiberiumSicknessEffect(int heartsPerTick) {
            super(MobEffectCategory.HARMFUL, 0x39FF55);
            this.heartsPerTick = heartsPerTick;
        }

        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            // Returning false removes the effect, so an entity that cannot be harmed loses the
            // sickness instead of keeping it.
            if (!isTiberiumSicknessVulnerable(entity)) return false;
            // The damage type follows the strength: 3 or more hearts uses the red type, exactly 2
            // the blue type, and anything lower the green type.
            ResourceKey<DamageType> damageType = heartsPerTick >= 3 ? RED_TIBERIUM_SICKNESS_DAMAGE : heartsPerTick == 2 ? BLUE_TIBERIUM_SICKNESS_DAMAGE : GREEN_TIBERIUM_SICKNESS_DAMAGE;
            DamageSource source = level.damageSources().source(damageType);
            // One heart is 2 health, so 1 heart per tick deals 2 health and 3 hearts per tick deal
            // 6 health. Because this runs every tick, 1 heart per tick adds up to 40 health per
            // second at 20 ticks per second.
            hurtWithoutKnockback(level, entity, source, 2.0f * heartsPerTick);
            // This check runs right after the damage, so only a victim this tick's hit left dying
            // is handed to the conversion.
            if (entity.isDeadOrDying()) {
                Viceroid.convertVictim(level, entity, source);
            }
            return true;
        }

        @Override
        public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
            // Damage applies on every tick of the effect, regardless of amplifier.
            return true;
        }
    }



    private static final class TiberiumAcidityEffect extends MobEffect {
        private TiberiumAcidityEffect() {
            super(MobEffectCategory.HARMFUL, 0xD5A51E);
        }

        @Override
        public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
            // Protection removes the effect outright as well as returning false, so it does not
            // wait for the effect to expire.
            if (isProtectedFromTiberiumAcidity(entity)) {
                entity.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY));
                return false;
            }
            // Tiberium lifeforms keep the acidity effect but take no burn damage from it.
            if (!isTiberiumLifeform(entity)) {
                hurtWithoutKnockback(level, entity, level.damageSources().source(SULFURIC_TIBERIUM_BURN_DAMAGE), 2.0f);
            }
            return true;
        }

        @Override
        public boolean shouldApplyEffectTickThisTick(int tick, int amplifier) {
            // Burns once every 20 ticks for 2 health, whatever the amplifier.
            return tick % 20 == 0;
        }
    }
}
