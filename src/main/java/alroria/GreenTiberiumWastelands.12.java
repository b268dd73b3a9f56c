package alroria;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ColorRGBA;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import terrablender.api.TerraBlenderApi;

/**
 * Mod entry point that is also handed to TerraBlender. Every static field below is built and
 * registered once, in declaration order, when this class is first loaded.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {

    /**
     * Each block copies every property of a vanilla block, then overrides only what follows.
     * Single-argument strength sets hardness and blast resistance to the same value. The string
     * given to blockKey must be the same one passed to registerBlock, so the block's own id
     * matches the registry name it ends up under.
     */
    public static final Block GREEN_IRRADIATED_SOIL = registerBlock("green_irradiated_soil", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("green_irradiated_soil")).strength(0.7f)));
    public static final Block ICHOR_SOIL = registerBlock("ichor_soil", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("ichor_soil")).strength(0.8f)));
    public static final Block ICHOR_DIRT = registerBlock("ichor_dirt", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT).setId(blockKey("ichor_dirt")).strength(0.6f)));
    public static final Block ICHOR_STONE = registerBlock("ichor_stone", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("ichor_stone")).strength(2.4f)));
    public static final Block ICHOR_SAND = registerBlock("ichor_sand", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND).setId(blockKey("ichor_sand")).strength(0.5f)));
    /**
     * SandBlock gives this block falling behaviour. The colour is a packed ARGB int. It reads as
     * negative because the alpha byte fills the sign bit, so keep it an int literal rather than
     * rewriting it as a positive decimal.
     */
    public static final Block ICHOR_GRAVEL = registerBlock("ichor_gravel", new SandBlock(new ColorRGBA(-12166040), BlockBehaviour.Properties.ofFullCopy(Blocks.GRAVEL).setId(blockKey("ichor_gravel")).strength(0.6f)));
    public static final Block ICHOR_SANDSTONE = registerBlock("ichor_sandstone", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SANDSTONE).setId(blockKey("ichor_sandstone")).strength(0.8f)));
    /**
     * CactusBlock brings cactus growth, placement and contact-damage behaviour. The copied
     * properties carry the vanilla cactus settings, which strength then overrides.
     */
    public static final Block ICHOR_CACTUS = registerBlock("ichor_cactus", new CactusBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CACTUS).setId(blockKey("ichor_cactus")).strength(0.4f)));
    /**
     * Shape is in sixteenths of a block. For example, 2 to 14 gives a 12-pixel-wide footprint
     * centred in the cell, and 0 to 13 gives a height of 13 pixels.
     */
    public static final Block ICHOR_FERN = registerBlock("ichor_fern", new IchorForestPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS).setId(blockKey("ichor_fern")), Block.box(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D)));
    /**
     * A lower, wider shape than the fern: 1 to 15 spans 14 pixels across, and 0 to 8 rises half a
     * block.
     */
    public static final Block ICHOR_BUSH = registerBlock("ichor_bush", new IchorForestPlantBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS).setId(blockKey("ichor_bush")), Block.box(1.0D, 0.0D, 1.0D, 15.0D, 8.0D, 15.0D)));
    /**
     * noCollision lets entities pass through, and noOcclusion keeps neighbouring faces rendered
     * behind it.
     */
    public static final Block ICHOR_SEAWEED = registerBlock("ichor_seaweed", new IchorSeaweedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SEAGRASS).setId(blockKey("ichor_seaweed")).noCollision().noOcclusion()));
    /**
     * The registry name differs from the field name. Anything looking this block up by id, such as
     * models, loot tables or lang keys, must use "buzzer_nest_0_0_0". randomTicks is required for
     * the block to receive random ticks at all; without it they are never scheduled.
     */
    public static final Block BUZZER_NEST = registerBlock("buzzer_nest_0_0_0", new BuzzerNestBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS).setId(blockKey("buzzer_nest_0_0_0")).noCollision().noOcclusion().strength(0.4f).randomTicks()));
    /**
     * Every state of this block emits light level 5, whatever its properties.
     */
    public static final Block ICHOR_CRYSTAL_BLOCK = registerBlock("ichor_crystal_block", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).setId(blockKey("ichor_crystal_block")).strength(1.8f).lightLevel(state -> 5)));
    /**
     * Two-argument strength sets hardness 7.0 and blast resistance 18.0 separately.
     */
    public static final Block ICHOR_INFUSED_IRON = registerBlock("ichor_infused_iron", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).setId(blockKey("ichor_infused_iron")).strength(7.0f, 18.0f)));
    public static final Block TIBERIUM_INFUSED_IRON = registerBlock("tiberium_infused_iron", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).setId(blockKey("tiberium_infused_iron")).strength(7.0f, 18.0f)));
    /**
     * Hardness 4.0 and blast resistance 8.0, overriding the copied blackstone values.
     */
    public static final Block SCRIN_PORTAL_PEDESTAL = registerBlock("scrin_portal_pedestal", new ScrinPortalPedestalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE).setId(blockKey("scrin_portal_pedestal")).strength(4.0f, 8.0f)));
    /**
     * RotatedPillarBlock keeps an axis property, so this block can be placed lying along X, Y or Z
     * like a log.
     */
    public static final Block ICHOR_WOOD = registerBlock("ichor_wood", new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DARK_OAK_LOG).setId(blockKey("ichor_wood")).strength(3.0f)));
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
}
