package alroria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import terrablender.api.TerraBlenderApi;

/**
 * All fields are static and run top to bottom when the class loads, so every block and feature is
 * registered during that load. A block passed directly to a constructor must be declared above the
 * field that uses it. Otherwise the constructor receives the field's default value.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {

    public static final Block GREEN_IRRADIATED_SOIL = registerBlock("green_irradiated_soil",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                .setId(blockKey("green_irradiated_soil")).strength(0.7F)));
    public static final Block BLUE_IRRADIATED_SOIL = registerBlock("blue_irradiated_soil",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                    .setId(blockKey("blue_irradiated_soil")).strength(0.7F)));
    public static final Block RED_IRRADIATED_SOIL = registerBlock("red_irradiated_soil",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                    .setId(blockKey("red_irradiated_soil")).strength(0.7F)));

    public static final Block ENDER_TIBERIUM_END_STONE = registerBlock("ender_tiberium_end_stone",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE)
                    .setId(blockKey("ender_tiberium_end_stone")).requiresCorrectToolForDrops()));
    /**
     * The next stage is passed as a method reference, not a block. This lets stage 1 register
     * before the later stages exist, and the later stage is looked up only when it is needed.
     */
    public static final Block GREEN_TIBERIUM_POD_STAGE_1 = pod("green_tiberium_pod_stage_1", GreenTiberiumWastelands::podStage2);
    public static final Block BLUE_TIBERIUM_POD_STAGE_1 = pod("blue_tiberium_pod_stage_1", GreenTiberiumWastelands::bluePodStage2);
    public static final Block RED_TIBERIUM_POD_STAGE_1 = pod("red_tiberium_pod_stage_1", GreenTiberiumWastelands::redPodStage2);
    /**
     * The ender pod goes through enderPod rather than pod, so it can be built differently from the
     * three soil-colour pods.
     */
    public static final Block ENDER_TIBERIUM_POD_STAGE_1 = enderPod("ender_tiberium_pod_stage_1", GreenTiberiumWastelands::enderPodStage2);

    public static final Block GREEN_TIBERIUM_LOG = registerBlock("green_tiberium_log",
            new TiberiumLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)
                    .setId(blockKey("green_tiberium_log")).strength(2.0F)));
    public static final Block TREE_LANTERN = registerBlock("tree_lantern",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT)
                    .setId(blockKey("tree_lantern")).lightLevel(state -> 15)));
    public static final Block BLUE_TIBERIUM_LOG = registerBlock("blue_tiberium_log",
            new TiberiumLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)
                    .setId(blockKey("blue_tiberium_log")).strength(2.0F)));
    public static final Block BLUE_TREE_LANTERN = registerBlock("blue_tree_lantern",
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SHROOMLIGHT)
                    .setId(blockKey("blue_tree_lantern")).lightLevel(state -> 15)));
    public static final Block RED_TIBERIUM_LOG = registerBlock("red_tiberium_log",
            new TiberiumLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)
                    .setId(blockKey("red_tiberium_log")).strength(2.0F)));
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
}
