package alroria;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import terrablender.api.TerraBlenderApi;

/**
 * Static fields initialize top to bottom when this class loads, so every block passed into another
 * block's constructor or helper must be declared above that use. Registration order follows
 * declaration order.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {

    /**
     * The name passed to registerBlock and the one passed to blockKey must stay identical. The
     * properties carry their own id, and it has to match the registry entry. ofFullCopy copies
     * every setting of the vanilla block, and the calls after it override only what they name.
     */
    public static final Block GREEN_IRRADIATED_SOIL = registerBlock("green_irradiated_soil",
            new Block(Block.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                    .setId(blockKey("green_irradiated_soil"))
                    .strength(0.7F)));
    /**
     * requiresCorrectToolForDrops makes the block drop nothing unless it is broken with a suitable
     * tool. The hardness copied from stone stays unchanged.
     */
    public static final Block GREEN_TIBERIUM_INFESTED_STONE = registerBlock("green_tiberium_infested_stone",
            new Block(Block.Properties.ofFullCopy(Blocks.STONE)
                    .setId(blockKey("green_tiberium_infested_stone"))
                    .requiresCorrectToolForDrops()));
    public static final Block BLUE_IRRADIATED_SOIL = registerBlock("blue_irradiated_soil",
            new Block(Block.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                    .setId(blockKey("blue_irradiated_soil"))
                    .strength(0.7F)));
    public static final Block BLUE_TIBERIUM_INFESTED_STONE = registerBlock("blue_tiberium_infested_stone",
            new Block(Block.Properties.ofFullCopy(Blocks.STONE)
                    .setId(blockKey("blue_tiberium_infested_stone"))
                    .requiresCorrectToolForDrops()));

    public static final Block RED_TIBERIUM_INFESTED_STONE = registerBlock("red_tiberium_infested_stone",
            new Block(Block.Properties.ofFullCopy(Blocks.STONE)
                    .setId(blockKey("red_tiberium_infested_stone"))
                    .requiresCorrectToolForDrops()));

    public static final Block GREEN_TIBERIUM_INFESTED_COBBLESTONE = registerBlock(
            "green_tiberium_infested_cobblestone",
            new Block(Block.Properties.ofFullCopy(Blocks.COBBLESTONE)
                    .setId(
                            blockKey("green_tiberium_infested_cobblestone")
                    )
                    .requiresCorrectToolForDrops()));
    public static final Block BLUE_TIBERIUM_INFESTED_COBBLESTONE = registerBlock(
            "blue_tiberium_infested_cobblestone",
            new Block(Block.Properties.ofFullCopy(Blocks.COBBLESTONE)
                    .setId(
                            blockKey("blue_tiberium_infested_cobblestone")
                    )
                    .requiresCorrectToolForDrops()));

    public static final Block RED_TIBERIUM_INFESTED_COBBLESTONE = registerBlock(
            "red_tiberium_infested_cobblestone",
            new Block(Block.Properties.ofFullCopy(Blocks.COBBLESTONE)
                    .setId(
                            blockKey("red_tiberium_infested_cobblestone")
                    )
                    .requiresCorrectToolForDrops()));

    public static final Block GREEN_TIBERIUM_STONE_BRICKS = registerBlock(
            "green_tiberium_stone_bricks",
            new Block(Block.Properties.ofFullCopy(Blocks.STONE_BRICKS)
                    .setId(
                            blockKey("green_tiberium_stone_bricks")
                    )
                    .requiresCorrectToolForDrops()));
    public static final Block BLUE_TIBERIUM_STONE_BRICKS = registerBlock(
            "blue_tiberium_stone_bricks",
            new Block(Block.Properties.ofFullCopy(Blocks.STONE_BRICKS)
                    .setId(
                            blockKey("blue_tiberium_stone_bricks")
                    )
                    .requiresCorrectToolForDrops()));
    public static final Block RED_TIBERIUM_STONE_BRICKS = registerBlock(
            "red_tiberium_stone_bricks",
            new Block(Block.Properties.ofFullCopy(Blocks.STONE_BRICKS)
                    .setId(
                            blockKey("red_tiberium_stone_bricks")
                    )
                    .requiresCorrectToolForDrops()));

    public static final Block SULFURIC_TIBERIUM_PLANKS = registerBlock(
            "sulfuric_tiberium_planks",
            new Block(Block.Properties.ofFullCopy(Blocks.WARPED_PLANKS)
                    .setId(
                            blockKey("sulfuric_tiberium_planks")
                    )
                    .strength(2.0F)));

    public static final Block GREEN_TIBERIUM_LOG = registerBlock(
            "green_tiberium_log",
            new TiberiumLogBlock(Block.Properties.ofFullCopy(Blocks.OAK_LOG)
                    .setId(
                            blockKey("green_tiberium_log")
                    )
                    .strength(2.0F)));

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

    public static final Block BLUE_TIBERIUM_LOG = registerBlock(
            "blue_tiberium_log",
            new TiberiumLogBlock(Block.Properties.ofFullCopy(Blocks.OAK_LOG)
                    .setId(
                            blockKey("blue_tiberium_log")
                    )
                    .strength(2.0F)));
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

}
