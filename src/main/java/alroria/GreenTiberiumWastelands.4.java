package alroria;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import terrablender.api.TerraBlenderApi;

/**
 * Every block, tab and feature below is registered by its own static initializer, so registration
 * runs in field order when this class is first loaded.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
	/**
	 * Each ore helper returns an array of variants; the creative tab icon reads index 0 of the
	 * green stone array, so that array must never be empty.
	 */
	public static final Block[] GREEN_TIBERIUM_STONE_ORES = tiberiumStoneOres("green_tiberium");
	public static final Block[] BLUE_TIBERIUM_STONE_ORES = tiberiumStoneOres("blue_tiberium");
	public static final Block[] RED_TIBERIUM_STONE_ORES = tiberiumStoneOres("red_tiberium");
	public static final Block[] VEIN_TIBERIUM_STONE_ORES = tiberiumStoneOres("tiberium");
	public static final Block[] GREEN_TIBERIUM_DEEPSLATE_ORES = tiberiumDeepslateOres("green_tiberium");
	public static final Block[] BLUE_TIBERIUM_DEEPSLATE_ORES = tiberiumDeepslateOres("blue_tiberium");
	public static final Block[] RED_TIBERIUM_DEEPSLATE_ORES = tiberiumDeepslateOres("red_tiberium");
	public static final Block[] VEIN_TIBERIUM_DEEPSLATE_ORES = tiberiumDeepslateOres("tiberium");
	/**
	 * The next stage is passed as a method reference rather than the field itself, because the
	 * field it names is assigned later in this class. It is read only when the supplier is called.
	 * A call made before that field's initializer runs would return null.
	 */
	public static final Block ICHOR_POD_STAGE_2 = pod("ichor_pod_stage_2", GreenTiberiumWastelands::ichorPodStage3, true);
	public static final Block ICHOR_POD_STAGE_3 = pod("ichor_pod_stage_3", GreenTiberiumWastelands::ichorCrystalCluster, true);
	/**
	 * The chain is stage 2, then stage 3, then crystal cluster. Each pod holds only a supplier for
	 * the block that follows it.
	 */
	public static final Block GREEN_TIBERIUM_POD_STAGE_2 = pod("green_tiberium_pod_stage_2", GreenTiberiumWastelands::podStage3);
	public static final Block GREEN_TIBERIUM_POD_STAGE_3 = pod("green_tiberium_pod_stage_3", GreenTiberiumWastelands::crystalCluster);
	public static final Block GREEN_TIBERIUM_CRYSTAL_CLUSTER = crystal("green_tiberium_crystal_cluster");
	public static final Block BLUE_TIBERIUM_POD_STAGE_2 = pod("blue_tiberium_pod_stage_2", GreenTiberiumWastelands::bluePodStage3);
	public static final Block BLUE_TIBERIUM_POD_STAGE_3 = pod("blue_tiberium_pod_stage_3", GreenTiberiumWastelands::blueCrystalCluster);
	/**
	 * Ender pods use a separate helper, but their next stages are linked through suppliers in the
	 * same way as the other pods.
	 */
	public static final Block ENDER_TIBERIUM_POD_STAGE_2 = enderPod("ender_tiberium_pod_stage_2", GreenTiberiumWastelands::enderPodStage3);
	public static final Block ENDER_TIBERIUM_POD_STAGE_3 = enderPod("ender_tiberium_pod_stage_3", GreenTiberiumWastelands::enderCrystalCluster);
	/**
	 * Light level 4 is constant for every state of this block.
	 */
	public static final Block SULFURIC_TIBERIUM_INFESTED_NETHERRACK = registerBlock("sulfuric_tiberium_infested_netherrack", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHERRACK).setId(blockKey("sulfuric_tiberium_infested_netherrack")).lightLevel(state -> 4)));
	public static final Block SULFURIC_TIBERIUM_NETHER_GOLD_ORE = tiberiumNetherOre("sulfuric_tiberium_nether_gold_ore");
	public static final Block SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE = tiberiumNetherOre("sulfuric_tiberium_nether_quartz_ore");
	/**
	 * The sulfuric chain ends in a crystal cluster whose field is read only through
	 * sulfuricCluster().
	 */
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_2 = sulfuricPod("sulfuric_tiberium_pod_stage_2", GreenTiberiumWastelands::sulfuricPodStage3);
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_3 = sulfuricPod("sulfuric_tiberium_pod_stage_3", GreenTiberiumWastelands::sulfuricCluster);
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
	public static final Block SULFURIC_TIBERIUM_LOG = registerBlock("sulfuric_tiberium_log", new TiberiumLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_STEM).setId(blockKey("sulfuric_tiberium_log")).requiresCorrectToolForDrops()));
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

	public static final Block GREEN_TIBERIUM_LOG = registerBlock(
			"green_tiberium_log",
			new TiberiumLogBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG).setId(blockKey("green_tiberium_log")).strength(2.0F))
	);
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
}
