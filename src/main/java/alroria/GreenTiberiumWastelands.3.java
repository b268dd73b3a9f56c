package alroria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import terrablender.api.TerraBlenderApi;

public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
	/**
	 * Every block here is created and registered while the class's static fields are initialised,
	 * in declaration order. The id given to registerBlock and the one passed to setId must be the
	 * same string, or the block's stored key will not match its registry entry.
	 */
	public static final Block TIBERIUM_INFESTED_STONE = registerBlock("tiberium_infested_stone", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE)
			.setId(blockKey("tiberium_infested_stone"))
			.requiresCorrectToolForDrops()));
	public static final Block VEIN_TIBERIUM_INFESTED_COBBLESTONE = registerBlock("tiberium_infested_cobblestone", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE)
			.setId(blockKey("tiberium_infested_cobblestone"))
			.requiresCorrectToolForDrops()));
	public static final Block GREEN_TIBERIUM_STONE_BRICKS = registerBlock("green_tiberium_stone_bricks", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
			.setId(blockKey("green_tiberium_stone_bricks"))
			.requiresCorrectToolForDrops()));
	public static final Block BLUE_TIBERIUM_STONE_BRICKS = registerBlock("blue_tiberium_stone_bricks", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
			.setId(blockKey("blue_tiberium_stone_bricks"))
			.requiresCorrectToolForDrops()));
	public static final Block RED_TIBERIUM_STONE_BRICKS = registerBlock("red_tiberium_stone_bricks", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
			.setId(blockKey("red_tiberium_stone_bricks"))
			.requiresCorrectToolForDrops()));
	public static final Block VEIN_TIBERIUM_STONE_BRICKS = registerBlock("tiberium_stone_bricks", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS)
			.setId(blockKey("tiberium_stone_bricks"))
			.requiresCorrectToolForDrops()));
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
}
