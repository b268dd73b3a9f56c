package alroria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import terrablender.api.TerraBlenderApi;

/**
 * Every block is a static final field, and Java runs these initializers top to bottom when the
 * class loads. A field that passes another block in, like the slabs below, must be declared after
 * that block. Otherwise it reads null.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {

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
}
