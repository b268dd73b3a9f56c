/*
 * Exercises the mod's world generation inside the running game server that GameHarness provides,
 * writing blocks into one shared overworld and reading them back. Placed features are looked up by
 * id, placed at a laid-out origin with a seed fixed per call, and judged by diffing the non-air
 * blocks around the origin before and after. The crash-site tests enqueue or place a site and then
 * tick the server until the site is present. The region, surface-rule and End tests query
 * TerraBlender and sample biomes at chosen climate points, depths and grid positions. Most
 * placement tests reuse the same origin, so each lays its own ground first; the tests that change
 * the spawn point or the context class loader restore them in a finally block.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import terrablender.api.EndBiomeRegistry;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

class WorldGenerationTest {
    /**
     * One overworld for every test, fetched once when the class initialises; blocks and chunk
     * biomes written by one test remain for later ones.
     */
    private static final ServerLevel LEVEL = GameHarness.overworld();
    /**
     * Namespace used to filter registry ids down to the mod's own and to find the shipped data
     * files under /data/<namespace>/.
     */
    private static final String NS = "green-tiberium-wastelands-o6nab5xv";

    /** A placed feature, how to lay out a spot it suits around the origin, and the blocks of which it must write one there. */
    private record Spot(String id, Consumer<BlockPos> setup, Block... made) {}

    /**
     * One entry for each placed feature except scrin_ship, which has its own tests; the 35 entries
     * plus scrin_ship make the 36 feature ids asserted below. A spot passes if any one of its made
     * blocks shows up, so features that pick among blocks list each choice.
     */
    private static final List<Spot> SPOTS = List.of(
            new Spot("ender_tiberium_surface", on(Blocks.END_STONE), ENDER_TIBERIUM_END_STONE),
            new Spot("ender_tiberium_chorus_tree", on(ENDER_TIBERIUM_END_STONE), ENDER_TIBERIUM_CRYSTAL_BLOCK),
            new Spot("sulfuric_tiberium_tree", on(SULFURIC_TIBERIUM_INFESTED_NETHERRACK), SULFURIC_TIBERIUM_LOG),
            new Spot("green_tiberium_tree", on(GREEN_IRRADIATED_SOIL), GREEN_TIBERIUM_LOG),
            new Spot("blue_tiberium_tree", on(BLUE_IRRADIATED_SOIL), BLUE_TIBERIUM_LOG),
            new Spot("red_tiberium_tree", on(RED_IRRADIATED_SOIL), RED_TIBERIUM_LOG),
            new Spot("green_tiberium_large_tree", on(GREEN_IRRADIATED_SOIL), GREEN_TIBERIUM_LOG),
            new Spot("blue_tiberium_large_tree", on(BLUE_IRRADIATED_SOIL), BLUE_TIBERIUM_LOG),
            new Spot("red_tiberium_large_tree", on(RED_IRRADIATED_SOIL), RED_TIBERIUM_LOG),
            new Spot("tiberium_spore_plant", on(GREEN_IRRADIATED_SOIL), TIBERIUM_SPORE_PLANT),
            new Spot("blue_tiberium_pitcher_plant", on(BLUE_IRRADIATED_SOIL), BLUE_TIBERIUM_PITCHER_PLANT),
            new Spot("green_tiberium_pitcher_plant", on(GREEN_IRRADIATED_SOIL), GREEN_TIBERIUM_PITCHER_PLANT),
            new Spot("red_tiberium_pitcher_plant", on(RED_IRRADIATED_SOIL), RED_TIBERIUM_PITCHER_PLANT),
            new Spot("green_tiberium_ocean_spire", sea(null), GREEN_TIBERIUM_CRYSTAL_BLOCK),
            new Spot("blue_tiberium_ocean_spire", sea(null), BLUE_TIBERIUM_CRYSTAL_BLOCK),
            new Spot("red_tiberium_ocean_spire", sea(null), RED_TIBERIUM_CRYSTAL_BLOCK),
            new Spot("mixed_tiberium_ocean_spire", sea(null), GREEN_TIBERIUM_CRYSTAL_BLOCK, RED_TIBERIUM_CRYSTAL_BLOCK),
            new Spot("sulfuric_tiberium_spire", o -> set(o, SULFURIC_TIBERIUM_INFESTED_NETHERRACK), SULFURIC_TIBERIUM_CRYSTAL_BLOCK),
            new Spot("sulfuric_tiberium_ceiling_crystals", in(SULFURIC_TIBERIUM_BIOME, o -> set(o.above(4), Blocks.NETHERRACK)),
                    SULFURIC_TIBERIUM_HANGING_CRYSTAL),
            new Spot("green_tiberium_ocean_flora", sea(null), GREEN_TIBERIUM_SEAWEED, MUTATED_GREEN_TIBERIUM_KELP),
            new Spot("green_tiberium_ocean_sand_layer", sea(TIBERIUM_OCEAN), GREEN_TIBERIUM_INFESTED_SAND),
            new Spot("sulfuric_nether_ores", cube(Blocks.NETHERRACK), SULFURIC_TIBERIUM_NETHER_GOLD_ORE, SULFURIC_TIBERIUM_NETHER_QUARTZ_ORE),
            new Spot("tiberium_underground_replacement", in(GREEN_TIBERIUM_WASTELAND, on(Blocks.STONE)), GREEN_IRRADIATED_STONE),
            new Spot("ichor_terrain", on(ICHOR_SOIL), ICHOR_GRAVEL),
            new Spot("ichor_desert_terrain", on(ICHOR_SAND), ICHOR_GRAVEL),
            new Spot("ichor_tree", on(ICHOR_SOIL), ICHOR_WOOD),
            new Spot("ichor_pod_feature", on(ICHOR_SOIL), ICHOR_POD, ICHOR_POD_STAGE_2, ICHOR_POD_STAGE_3, ICHOR_CRYSTAL_CLUSTER),
            new Spot("ichor_cactus_feature", on(ICHOR_SAND), ICHOR_CACTUS),
            new Spot("ichor_forest_flora", on(ICHOR_DIRT), ICHOR_FERN, ICHOR_BUSH, ICHOR_BLOSSOM),
            new Spot("ichor_seaweed", sea(null), ICHOR_SEAWEED),
            new Spot("buzzer_nest", on(ICHOR_SOIL), BUZZER_NEST),
            new Spot("ichor_crystal_spires", sea(null), ICHOR_CRYSTAL_BLOCK),
            new Spot("ichor_crash_remains", on(ICHOR_SAND), ICHOR_INFUSED_IRON),
            new Spot("ichor_ocean_floor", sea(ICHOR_WARM_OCEAN_BIOME), ICHOR_SAND),
            new Spot("ichor_ore_veins", cube(ICHOR_STONE), ICHOR_COAL_ORE, ICHOR_COPPER_ORE, ICHOR_IRON_ORE, ICHOR_GOLD_ORE));

    private static void set(BlockPos pos, Block block) {
        // Flag 3 combines the block-update flag (neighbours are updated) and the client-notify
        // flag, as in an ordinary game edit.
        LEVEL.setBlock(pos, block.defaultBlockState(), 3);
    }

    /** A 9x9 floor two blocks thick under the origin. */
    private static Consumer<BlockPos> on(Block ground) {
        return o -> {
            // The y range -2..-1 leaves the origin's own layer and everything above it untouched,
            // so a feature placed at the origin stands directly on the floor; x and z from -4 to 4
            // give 81 columns, or 162 blocks.
            for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) for (int y = -2; y <= -1; y++) set(o.offset(x, y, z), ground);
        };
    }

    /** Stone sea floor at the origin under three blocks of water; the origin's chunk gets the biome if one is given. */
    private static Consumer<BlockPos> sea(ResourceKey<Biome> biome) {
        // The origin itself is the stone floor, and water fills only the three blocks above it;
        // nothing else around it is cleared.
        Consumer<BlockPos> water = o -> {
            set(o, Blocks.STONE);
            for (int y = 1; y <= 3; y++) set(o.above(y), Blocks.WATER);
        };
        // With a null biome the chunk keeps whatever biome it already reports, which may be one
        // left there by an earlier test.
        return biome == null ? water : in(biome, water);
    }

    private static Consumer<BlockPos> cube(Block block) {
        // Fills the 5x5x5 cube centred on the origin, 125 blocks, so ore placement has host rock
        // in every direction.
        return o -> BlockPos.betweenClosed(o.offset(-2, -2, -2), o.offset(2, 2, 2)).forEach(p -> set(p, block));
    }

    private static Consumer<BlockPos> in(ResourceKey<Biome> biome, Consumer<BlockPos> then) {
        return o -> {
            // Fails the test at once if the biome key is not registered on the server.
            Holder<Biome> holder = biomes().getOrThrow(biome);
            // The resolver returns the same holder for every position, so the whole chunk
            // containing the origin reports that biome; the Climate.empty() sampler is handed over
            // but never consulted by this resolver.
            LEVEL.getChunk(o).fillBiomesFromNoise((x, y, z, sampler) -> holder, Climate.empty());
            // The layout runs only after the biome is set, so a feature that tests the biome at
            // its origin sees the one just filled in.
            then.accept(o);
        };
    }

    private static Registry<Biome> biomes() {
        return GameHarness.server().registryAccess().lookupOrThrow(Registries.BIOME);
    }

    private static Spot spot(String id) {
        // Throws NoSuchElementException for an id missing from SPOTS, which fails the calling test
        // instead of silently skipping it.
        return SPOTS.stream().filter(s -> s.id().equals(id)).findFirst().orElseThrow();
    }

    /** Places the mod's placed feature of that id at the origin, as world generation does. */
    private static boolean place(String id, BlockPos origin) {
        // String.hashCode is fixed by the language, so each feature gets the same random sequence
        // on every run and a failing placement reproduces.
        return place(id, origin, id.hashCode());
    }

    private static boolean place(String id, BlockPos origin, long seed) {
        // Reads the placed feature from the server's data-driven registry, so the test runs the
        // JSON-defined placement modifiers and not just the bare feature.
        PlacedFeature feature = GameHarness.server().registryAccess().lookupOrThrow(Registries.PLACED_FEATURE)
                .getValueOrThrow(ResourceKey.create(Registries.PLACED_FEATURE, id(id)));
        // Features receive the overworld's chunk generator during real generation; passing the
        // same one keeps height and biome queries consistent with the level.
        LevelStem stem = GameHarness.server().registryAccess().lookupOrThrow(Registries.LEVEL_STEM).getValueOrThrow(LevelStem.OVERWORLD);
        // The boolean is what the tests assert on: true when the placement went ahead, false when
        // it was refused.
        return feature.place(LEVEL, stem.generator(), RandomSource.create(seed), origin);
    }

    /** Every non-air block within 30 blocks sideways, 8 below and 50 above the origin. */
    private static Map<BlockPos, BlockState> blocksAround(BlockPos o) {
        Map<BlockPos, BlockState> found = new HashMap<>();
        // 61 x 61 columns times 59 heights is 219,539 positions; only non-air entries are kept, so
        // a block turned into air just disappears from the map.
        for (int x = -30; x <= 30; x++) for (int z = -30; z <= 30; z++) for (int y = -8; y <= 50; y++) {
            BlockPos p = o.offset(x, y, z);
            BlockState state = LEVEL.getBlockState(p);
            if (!state.isAir()) found.put(p, state);
        }
        return found;
    }

    private static Set<Block> blocksIn(Map<BlockPos, BlockState> blocks) {
        // Keeps only the distinct block types, dropping positions and state properties such as
        // facing or age.
        return blocks.values().stream().map(BlockState::getBlock).collect(Collectors.toSet());
    }

    private static BlockPos atY(BlockPos pos, int y) {
        // Keeps x and z, so a probe at y 300 or -60 stays in the same column and chunk as the
        // origin.
        return new BlockPos(pos.getX(), y, pos.getZ());
    }

    private static BlockPos chunkMiddle() {
        // Eight blocks east and south of GameHarness.area(); the tests use this as a spot well
        // inside one chunk, and area().offset(0, 0, 8) as one on a chunk's west edge.
        return GameHarness.area().offset(8, 0, 8);
    }

    // ---- the placed features ----

    @Test
    void everyRegisteredFeatureHasAPlacedFeatureOfItsId() {
        // TreeSets keep the ids sorted, so a failed equality prints both sides in the same order
        // and differences are easy to read.
        Set<String> features = new TreeSet<>(), placed = new TreeSet<>();
        // Feature types come from the built-in registry, while placed features come from the
        // server's registry, which data packs fill; the test ties the two together by path.
        BuiltInRegistries.FEATURE.keySet().stream().filter(id -> id.getNamespace().equals(NS)).forEach(id -> features.add(id.getPath()));
        GameHarness.server().registryAccess().lookupOrThrow(Registries.PLACED_FEATURE).keySet().stream()
                .filter(id -> id.getNamespace().equals(NS)).forEach(id -> placed.add(id.getPath()));
        // 36 is the 35 SPOTS entries plus scrin_ship.
        assertEquals(36, features.size());
        assertEquals(features, placed);
        Set<String> spots = SPOTS.stream().map(Spot::id).collect(Collectors.toCollection(TreeSet::new));
        spots.add("scrin_ship");
        // Ensures every registered feature has a SPOTS entry, so the per-feature tests below cover
        // all of them except scrin_ship.
        assertEquals(features, spots);
    }

    @Test
    void eachPlacedFeatureWritesItsBlocksOnASpotItSuits() {
        for (Spot spot : SPOTS) {
            BlockPos origin = chunkMiddle();
            // Setup writes the ground the feature needs before placement; the origin is the same
            // for every spot.
            spot.setup().accept(origin);
            assertTrue(place(spot.id(), origin), spot.id() + " refused its spot");
            Set<Block> written = blocksIn(blocksAround(origin));
            // Any one of the listed blocks inside the scanned box is enough, since some features
            // choose among several blocks.
            assertTrue(Arrays.stream(spot.made()).anyMatch(written::contains), spot.id() + " wrote none of " + Arrays.toString(spot.made()));
        }
    }

    @Test
    void noPlacedFeatureWritesOnBareStoneInAPlainsChunk() {
        // Copied into an ArrayList because Stream.toList returns an unmodifiable list and
        // scrin_ship still has to be added.
        List<String> ids = new ArrayList<>(SPOTS.stream().map(Spot::id).toList());
        ids.add("scrin_ship");
        for (String id : ids) {
            BlockPos origin = chunkMiddle();
            // Bare stone gives no feature its soil, sand or water, so each one should refuse.
            on(Blocks.STONE).accept(origin);
            Map<BlockPos, BlockState> before = blocksAround(origin);
            // Returning false is not enough: the map comparison also proves the feature left every
            // non-air block in the box as it was.
            assertFalse(place(id, origin), id);
            assertEquals(before, blocksAround(origin), id + " wrote blocks");
        }
    }

    @Test
    void pitcherAndSporePlantsGrowOnVeinSoilExceptTheRedPitcher() {
        for (String id : List.of("tiberium_spore_plant", "blue_tiberium_pitcher_plant", "green_tiberium_pitcher_plant", "red_tiberium_pitcher_plant")) {
            BlockPos origin = chunkMiddle();
            // Vein soil stands in for the colour-specific soil each of these plants usually gets
            // in SPOTS.
            on(VEIN_TIBERIUM_SOIL).accept(origin);
            // Ids starting with "red" are expected to refuse; all the others must place.
            assertEquals(!id.startsWith("red"), place(id, origin), id);
            // The floor ends just under the origin, so the origin is non-air exactly when a plant
            // was written there.
            assertEquals(!id.startsWith("red"), !LEVEL.getBlockState(origin).isAir(), id);
        }
    }

    // Trees are placed whole or not at all inside the origin's chunk; spires are cut off at its edge instead.
    @Test
    void treesRefuseAChunkEdgeWhereSpiresAreClipped() {
        for (String id : List.of("green_tiberium_tree", "blue_tiberium_large_tree", "sulfuric_tiberium_tree",
                "green_tiberium_ocean_spire", "mixed_tiberium_ocean_spire", "ichor_crystal_spires")) {
            // The x offset of 0 puts the origin on the west edge of its chunk, so a tree would
            // overhang into the chunk to the west.
            BlockPos origin = GameHarness.area().offset(0, 0, 8);
            spot(id).setup().accept(origin);
            Map<BlockPos, BlockState> before = blocksAround(origin);
            // The three ids containing "spire" must place and be clipped; the three trees must
            // refuse outright.
            boolean spire = id.contains("spire");
            assertEquals(spire, place(id, origin), id);
            Map<BlockPos, BlockState> after = blocksAround(origin);
            // Drops every position whose block is unchanged, leaving only blocks that were added
            // or changed by the placement.
            after.entrySet().removeIf(e -> e.getValue().equals(before.get(e.getKey())));
            assertEquals(spire, !after.isEmpty(), id);
            // Shifting x right by 4 is floor division by 16, the chunk x coordinate even for
            // negative x; z is not checked here.
            assertTrue(after.keySet().stream().allMatch(p -> p.getX() >> 4 == origin.getX() >> 4), id + " wrote past the chunk edge");
        }
    }

    // A 2x2 trunk 9-12 logs high keeps all its logs; the canopy's top layer is the one leaf layer above it.
    @Test
    void largeTreeTrunkIsNineToTwelveLogsUnderOneLeafLayer() {
        for (String colour : List.of("green", "blue", "red")) {
            BlockPos origin = chunkMiddle();
            spot(colour + "_tiberium_large_tree").setup().accept(origin);
            assertTrue(place(colour + "_tiberium_large_tree", origin), colour);
            // Checks two diagonal corners of the 2x2 trunk, the origin and one block east and
            // south of it.
            for (BlockPos corner : List.of(origin, origin.offset(1, 0, 1))) {
                int logs = 0;
                while (LEVEL.getBlockState(corner.above(logs)).getBlock() instanceof TiberiumLogBlock) logs++;
                assertTrue(logs >= 9 && logs <= 12, colour + " trunk of " + logs);
                assertTrue(LEVEL.getBlockState(corner.above(logs)).getBlock() instanceof TiberiumLeavesBlock, colour);
                // For example, 10 logs means leaves at height 10 and air at height 11, so nothing
                // stands above that one leaf layer.
                assertTrue(LEVEL.getBlockState(corner.above(logs + 1)).isAir(), colour);
            }
        }
    }

    @Test
    void undergroundReplacementInfestsStoneDeepslateAndOresByTheChunksBiome() {
        // Each palette is the block expected in place of stone, deepslate and coal ore, the last
        // being element 0 of that biome's stone-ore array.
        Map<ResourceKey<Biome>, Block[]> palettes = Map.of(
                GREEN_TIBERIUM_WASTELAND, new Block[]{GREEN_IRRADIATED_STONE, GREEN_TIBERIUM_INFESTED_DEEPSLATE, GREEN_TIBERIUM_STONE_ORES[0]},
                BLUE_TIBERIUM_WASTELAND, new Block[]{BLUE_TIBERIUM_INFESTED_STONE, BLUE_TIBERIUM_INFESTED_DEEPSLATE, BLUE_TIBERIUM_STONE_ORES[0]},
                RED_TIBERIUM_WASTELAND, new Block[]{RED_TIBERIUM_INFESTED_STONE, RED_TIBERIUM_INFESTED_DEEPSLATE, RED_TIBERIUM_STONE_ORES[0]},
                TIBERIUM_GRASSLAND, new Block[]{TIBERIUM_INFESTED_STONE, VEIN_TIBERIUM_INFESTED_DEEPSLATE, VEIN_TIBERIUM_STONE_ORES[0]},
                TIBERIUM_OCEAN, new Block[]{TIBERIUM_INFESTED_STONE, GREEN_TIBERIUM_INFESTED_DEEPSLATE, VEIN_TIBERIUM_STONE_ORES[0]});
        palettes.forEach((biome, palette) -> {
            BlockPos origin = chunkMiddle();
            // Stone at y 300 and deepslate at y -60 sit in the origin's column; (7,0,7) is the
            // chunk's last column and (8,0,8), sixteen blocks past the chunk's first column, lies
            // in the next chunk.
            in(biome, o -> {
                set(atY(o, 300), Blocks.STONE);
                set(atY(o, -60), Blocks.DEEPSLATE);
                set(o.offset(7, 0, 7), Blocks.COAL_ORE);
                set(o.offset(8, 0, 8), Blocks.STONE);
            }).accept(origin);
            assertTrue(place("tiberium_underground_replacement", origin), biome.toString());
            assertSame(palette[0], LEVEL.getBlockState(atY(origin, 300)).getBlock(), biome.toString());
            assertSame(palette[1], LEVEL.getBlockState(atY(origin, -60)).getBlock(), biome.toString());
            assertSame(palette[2], LEVEL.getBlockState(origin.offset(7, 0, 7)).getBlock(), biome.toString());
            // Only the origin's chunk takes the palette; the stone at (8,0,8) must keep its plain
            // block.
            assertSame(Blocks.STONE, LEVEL.getBlockState(origin.offset(8, 0, 8)).getBlock(), "the next chunk stays");
        });
    }

    @Test
    void oceanSandLayerIsFiveToSevenDeepAndOnlyUnderWater() {
        BlockPos origin = chunkMiddle();
        in(TIBERIUM_OCEAN, o -> {
            // Two stone columns, from 12 below the origin up to the origin, at the origin and two
            // blocks east; only the origin column gets water on top.
            for (int y = -12; y <= 0; y++) { set(o.above(y), Blocks.STONE); set(o.offset(2, y, 0), Blocks.STONE); }
            set(o.above(), Blocks.WATER);
        }).accept(origin);
        assertTrue(place("green_tiberium_ocean_sand_layer", origin));
        // Counts sand from the origin downwards; the column is stone down to 12 below the origin,
        // so the first block past the sand must be stone.
        int depth = 0;
        while (LEVEL.getBlockState(origin.below(depth)).is(GREEN_TIBERIUM_INFESTED_SAND)) depth++;
        assertTrue(depth >= 5 && depth <= 7, "depth " + depth);
        assertTrue(LEVEL.getBlockState(origin.below(depth)).is(Blocks.STONE));
        // The east column has no water above it, so its top block must stay stone.
        assertTrue(LEVEL.getBlockState(origin.offset(2, 0, 0)).is(Blocks.STONE), "a dry column keeps its floor");
    }

    // The tree stands on the surface in the middle of the origin's chunk and writes only there and in the chunks next to it.
    @Test
    void ichorTreeStandsOnTheSurfaceInItsChunksMiddleWhateverTheOrigin() {
        BlockPos origin = chunkMiddle();
        // The north-west corner of the origin's chunk, eight blocks west and north of the middle.
        BlockPos corner = origin.offset(-8, 0, -8);
        on(ICHOR_DIRT).accept(origin);
        on(ICHOR_DIRT).accept(corner);
        // The origin sits 30 blocks above the corner's floor, yet the test expects the trunk on
        // the surface at the chunk's middle rather than at the given origin.
        assertTrue(place("ichor_tree", corner.above(30)));
        assertTrue(blocksAround(corner).entrySet().stream().filter(e -> e.getValue().is(ICHOR_WOOD) || e.getValue().is(ICHOR_LEAVES))
                .allMatch(e -> e.getKey().getX() >= corner.getX() - 16 && e.getKey().getZ() >= corner.getZ() - 16), "wrote past the next chunks");
        assertTrue(LEVEL.getBlockState(origin).is(ICHOR_WOOD) && LEVEL.getBlockState(origin.offset(2, 0, 2)).is(ICHOR_WOOD));
        // Wood at the middle with the dirt still under it shows the trunk starts right on the
        // ground.
        assertTrue(LEVEL.getBlockState(origin.below()).is(ICHOR_DIRT));
    }

    @Test
    void ichorOreAboveY24IsOnlyCoalOrCopper() {
        Set<Block> high = new HashSet<>(), deep = new HashSet<>();
        // Twelve seeds, 0 to 11, at a high depth (y 40) and a deep one (y -30); the cube is
        // refilled each time so earlier ore does not carry over.
        for (int i = 0; i < 12; i++) {
            for (int y : new int[]{40, -30}) {
                BlockPos origin = atY(chunkMiddle(), y);
                cube(ICHOR_STONE).accept(origin);
                // The result is ignored: only the blocks the cube holds afterwards are collected.
                place("ichor_ore_veins", origin, i);
                for (BlockPos p : BlockPos.betweenClosed(origin.offset(-2, -2, -2), origin.offset(2, 2, 2))) {
                    (y > 0 ? high : deep).add(LEVEL.getBlockState(p).getBlock());
                }
            }
        }
        // Exact equality means coal and copper must each appear in some of the twelve tries and
        // nothing else may appear at y 40.
        assertEquals(Set.of(ICHOR_STONE, ICHOR_COAL_ORE, ICHOR_COPPER_ORE), high);
        assertTrue(deep.contains(ICHOR_IRON_ORE) && deep.contains(ICHOR_GOLD_ORE), deep.toString());
    }

    // ---- the Scrin crash site ----

    /** Ticks until the queued crash site at the centre is built (the manager builds one queued site a tick). */
    private static boolean tickUntilBuilt(BlockPos center) {
        // Checks before each tick, so a site already present costs no ticks; after 40 ticks
        // without one, the final check returns false.
        for (int i = 0; i < 40 && !ScrinShipFeature.isSitePresent(LEVEL, center); i++) GameHarness.ticks(1);
        return ScrinShipFeature.isSitePresent(LEVEL, center);
    }

    @Test
    void scrinShipQueuesTheCrashSiteOnlyFromItsTargetChunk() {
        // The original respawn data is saved first and restored in the finally block, so later
        // tests see the usual spawn.
        WritableLevelData data = (WritableLevelData) LEVEL.getLevelData();
        LevelData.RespawnData spawn = data.getRespawnData();
        try {
            BlockPos newSpawn = new BlockPos(-40_000, 64, -40_000);
            data.setSpawn(LevelData.RespawnData.of(Level.OVERWORLD, newSpawn, 0.0F, 0.0F));
            // The target is derived from the spawn point set just above.
            BlockPos site = ScrinShipFeature.findTarget(LEVEL, newSpawn);
            double distance = Math.sqrt(ScrinShipFeature.horizontalDistanceSquared(site, newSpawn));
            // Square root of the horizontal squared distance, so height differences do not count;
            // it must fall between 1190 and 3010 blocks.
            assertTrue(distance >= 1190 && distance <= 3010, "distance " + distance);
            // Adding 16 to x always moves into the next chunk, so this origin is outside the
            // target chunk and must be refused.
            assertFalse(place("scrin_ship", site.offset(16, 40, 0)));
            // This offset is expected to stay inside the target chunk; the added height of 40
            // shows the origin's y does not decide acceptance.
            assertTrue(place("scrin_ship", site.offset(-7, 40, 7)));
            // Placement only queues the site; nothing is built until the server ticks.
            assertFalse(ScrinShipFeature.isSitePresent(LEVEL, site), "placement is deferred to the ticks");
            assertTrue(tickUntilBuilt(site));
        } finally {
            data.setSpawn(spawn);
        }
    }

    @Test
    void scrinShipIsAddedToEveryOverworldBiomeOnly() {
        // A biome's feature lists are indexed by decoration step ordinal, so only this step's list
        // is searched.
        GenerationStep.Decoration step = GenerationStep.Decoration.UNDERGROUND_STRUCTURES;
        // Every biome the overworld's biome source can produce must carry the feature in that
        // step.
        for (Holder<Biome> biome : LEVEL.getBiomeSource().possibleBiomes()) {
            assertTrue(biome.value().getGenerationSettings().features().get(step.ordinal()).stream()
                    .anyMatch(f -> f.is(id("scrin_ship"))), biome.toString());
        }
        for (ResourceKey<Biome> other : List.of(Biomes.NETHER_WASTES, SULFURIC_TIBERIUM_BIOME, ENDER_TIBERIUM_WASTELAND, SCRIN_HOMEWORLD_BIOME)) {
            // Here all steps are flattened, so the feature must be absent from every step of these
            // Nether, End and homeworld biomes.
            assertTrue(biomes().getValueOrThrow(other).getGenerationSettings().features().stream().flatMap(List::stream)
                    .noneMatch(f -> f.is(id("scrin_ship"))), other.toString());
        }
    }

    @Test
    void crashSiteCarvesItsHollowAndSetsAnUnlitPortalWithItsPedestal() {
        BlockPos center = GameHarness.area();
        set(center.offset(5, -12, 0), Blocks.STONE);
        set(center.offset(0, -22, 0), Blocks.STONE);
        // Enqueued directly, without the feature's target check, so the site is built at the test
        // area.
        CanonicalStructurePlacementManager.enqueue(LEVEL, center);
        assertTrue(tickUntilBuilt(center));
        for (int y = 0; y < 3; y++) {
            BlockState portal = LEVEL.getBlockState(center.above(y));
            // Three portal blocks stacked from the centre upwards, each with LIT false.
            assertTrue(portal.is(SCRIN_PORTAL_BLOCK) && !portal.getValue(ScrinPortalBlock.LIT), portal.toString());
        }
        assertTrue(LEVEL.getBlockState(center.offset(0, -1, 2)).is(SCRIN_PORTAL_PEDESTAL));
        assertTrue(LEVEL.getBlockState(center.offset(5, -12, 0)).isAir(), "carved inside the ellipsoid");
        assertTrue(LEVEL.getBlockState(center.offset(0, -22, 0)).is(Blocks.STONE), "kept outside it");
    }

    @Test
    void withoutAStructureFileTheBuiltInWreckIsPlaced() {
        BlockPos center = GameHarness.area();
        // The same centre as the carving test, so the positions checked below must hold whichever
        // of the two runs first.
        CanonicalStructurePlacementManager.enqueue(LEVEL, center);
        assertTrue(tickUntilBuilt(center));
        assertTrue(LEVEL.getBlockState(center.offset(0, -6, 0)).is(ICHOR_INFUSED_IRON), "lower deck");
        assertTrue(LEVEL.getBlockState(center.offset(0, -1, 0)).is(ICHOR_INFUSED_IRON), "upper deck");
        assertTrue(LEVEL.getBlockState(center.offset(-9, 0, -8)).is(Blocks.GLASS), "window");
        assertTrue(LEVEL.getBlockState(center.offset(13, -5, 4)).is(ICHOR_INFUSED_IRON), "fin");
    }

    // ---- TerraBlender regions, surface rules and the End ----

    /** The biome whose climate slot of the mod's regions holds the point (other parameters 0); null if none. */
    private static ResourceKey<Biome> regionBiome(RegionType type, float temperature, float continentalness) {
        // quantizeCoord scales a float to the long units that Climate.Parameter stores, so
        // distance() can compare directly.
        long t = Climate.quantizeCoord(temperature), c = Climate.quantizeCoord(continentalness);
        List<ResourceKey<Biome>> found = new ArrayList<>();
        for (Region region : Regions.get(type)) {
            region.addBiomes(biomes(), pair -> {
                Climate.ParameterPoint p = pair.getFirst();
                // Each distance is zero inside the parameter's range and positive outside it, so a
                // sum of zero means the point falls inside the slot on all six axes.
                if (p.temperature().distance(t) + p.continentalness().distance(c) + p.humidity().distance(0) + p.erosion().distance(0)
                        + p.depth().distance(0) + p.weirdness().distance(0) == 0) found.add(pair.getSecond());
            });
        }
        // Two matching slots, even from different regions, would make the biome at that point
        // ambiguous, so the test fails.
        assertTrue(found.size() <= 1, "overlapping slots " + found);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    void overworldRegionSplitsTheWastelandsByTemperatureInlandAndPutsTheOceanOffshore() {
        // Inland points (continentalness 0.7) are split by temperature: 0.5 green, -0.2 grassland,
        // -0.6 blue, -0.9 red.
        assertEquals(GREEN_TIBERIUM_WASTELAND, regionBiome(RegionType.OVERWORLD, 0.5F, 0.7F));
        assertEquals(TIBERIUM_GRASSLAND, regionBiome(RegionType.OVERWORLD, -0.2F, 0.7F));
        assertEquals(BLUE_TIBERIUM_WASTELAND, regionBiome(RegionType.OVERWORLD, -0.6F, 0.7F));
        assertEquals(RED_TIBERIUM_WASTELAND, regionBiome(RegionType.OVERWORLD, -0.9F, 0.7F));
        assertEquals(TIBERIUM_OCEAN, regionBiome(RegionType.OVERWORLD, 0.5F, -0.9F));
        assertNull(regionBiome(RegionType.OVERWORLD, 0.5F, 0.2F), "the coast stays vanilla");
        assertNull(regionBiome(RegionType.OVERWORLD, -0.2F, -0.9F), "cold ocean stays vanilla");
    }

    /** The biomes on a grid of 65 x 65 positions 128 blocks apart, west and north of the origin, where no test fills a chunk. */
    private static Set<ResourceKey<Biome>> biomesOnGrid(ServerLevel level) {
        Set<ResourceKey<Biome>> found = new HashSet<>();
        // x and z run from -64 to -8256 in steps of 128, which is 65 x 65 = 4225 samples.
        for (int i = 0; i <= 64; i++) for (int j = 0; j <= 64; j++) {
            found.add(level.getBiome(new BlockPos(-64 - 128 * i, 64, -64 - 128 * j)).unwrapKey().orElseThrow());
        }
        return found;
    }

    @Test
    void regionsPutTheirBiomesIntoTheWorldBesideTheVanillaOnes() {
        // The overworld grid shows only plains and the five mod biomes, so the harness world's own
        // biome there is plains.
        assertEquals(Set.of(Biomes.PLAINS, GREEN_TIBERIUM_WASTELAND, TIBERIUM_GRASSLAND, BLUE_TIBERIUM_WASTELAND,
                RED_TIBERIUM_WASTELAND, TIBERIUM_OCEAN), biomesOnGrid(LEVEL));
        assertEquals(Set.of(Biomes.NETHER_WASTES, SULFURIC_TIBERIUM_BIOME), biomesOnGrid(GameHarness.server().getLevel(Level.NETHER)));
    }

    @Test
    void netherRegionAddsTheSulfuricBiomeToWarmNether() {
        // Temperature 0.5 is warm enough for the sulfuric biome; at 0.0 none of the mod's slots
        // match.
        assertEquals(SULFURIC_TIBERIUM_BIOME, regionBiome(RegionType.NETHER, 0.5F, 0.0F));
        assertNull(regionBiome(RegionType.NETHER, 0.0F, 0.0F));
        assertTrue(GameHarness.server().getLevel(Level.NETHER).getBiomeSource().possibleBiomes().stream()
                .anyMatch(b -> b.is(SULFURIC_TIBERIUM_BIOME)));
    }

    @Test
    void overworldSurfaceRulesLayFloorUnderFloorAndStonePerBiome() {
        // The fallback rule returns stone for any position the mod's rules do not decide, which is
        // what the last depth and the plains check expect.
        SurfaceRules.RuleSource rules = SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD,
                context -> Blocks.STONE.defaultBlockState());
        // The desert and the three ocean biomes share one sand, sandstone and stone layering.
        Block[] ichorShore = {ICHOR_SAND, ICHOR_SANDSTONE, ICHOR_STONE};
        Map<ResourceKey<Biome>, Block[]> layers = Map.of(
                SCRIN_HOMEWORLD_BIOME, new Block[]{ICHOR_SOIL, ICHOR_DIRT, ICHOR_STONE},
                ICHOR_DESERT_BIOME, ichorShore, ICHOR_WARM_OCEAN_BIOME, ichorShore,
                ICHOR_CRYSTAL_OCEAN_BIOME, ichorShore, ICHOR_DEAD_OCEAN_BIOME, ichorShore,
                GREEN_TIBERIUM_WASTELAND, new Block[]{GREEN_IRRADIATED_SOIL, GREEN_IRRADIATED_DIRT, GREEN_IRRADIATED_STONE},
                BLUE_TIBERIUM_WASTELAND, new Block[]{BLUE_IRRADIATED_SOIL, BLUE_IRRADIATED_DIRT, BLUE_TIBERIUM_INFESTED_STONE},
                RED_TIBERIUM_WASTELAND, new Block[]{RED_IRRADIATED_SOIL, RED_IRRADIATED_DIRT, RED_TIBERIUM_INFESTED_STONE},
                TIBERIUM_GRASSLAND, new Block[]{VEIN_TIBERIUM_SOIL, VEIN_TIBERIUM_DIRT, TIBERIUM_INFESTED_STONE},
                TIBERIUM_OCEAN, new Block[]{GREEN_TIBERIUM_INFESTED_SAND, GREEN_IRRADIATED_DIRT, TIBERIUM_INFESTED_STONE});
        layers.forEach((biome, blocks) -> {
            // Depth 1 is the floor; a surface depth of 2 makes 2-3 the under-floor; the stone layer reaches depth 6.
            int[] depths = {1, 3, 6, 7};
            // Depth 7 lies past the stone layer, so the fallback stone is expected there.
            Block[] expected = {blocks[0], blocks[1], blocks[2], Blocks.STONE};
            for (int i = 0; i < depths.length; i++) {
                assertSame(expected[i], rules.tryApply(new SurfaceRules.Context(biome, depths[i], 0, 2)).getBlock(), biome + " depth " + depths[i]);
            }
        });
        // Plains has no mod rule, so even the floor depth falls through to the fallback.
        assertSame(Blocks.STONE, rules.tryApply(new SurfaceRules.Context(Biomes.PLAINS, 1, 0, 2)).getBlock());
    }

    @Test
    void netherSurfaceRuleInfestsFloorAndUnderFloorWithoutAStoneLayer() {
        SurfaceRules.RuleSource rules = SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.NETHER,
                context -> Blocks.NETHERRACK.defaultBlockState());
        assertSame(SULFURIC_TIBERIUM_INFESTED_NETHERRACK, rules.tryApply(new SurfaceRules.Context(SULFURIC_TIBERIUM_BIOME, 1, 0, 2)).getBlock());
        assertSame(SULFURIC_TIBERIUM_INFESTED_NETHERRACK, rules.tryApply(new SurfaceRules.Context(SULFURIC_TIBERIUM_BIOME, 3, 0, 2)).getBlock());
        // At depth 4, just past the under-floor, the fallback netherrack returns, so the Nether
        // has no stone layer of its own.
        assertSame(Blocks.NETHERRACK, rules.tryApply(new SurfaceRules.Context(SULFURIC_TIBERIUM_BIOME, 4, 0, 2)).getBlock());
    }

    /** Biomes of the outer End along one row of 256-block cells, sampled at the centre of each 64-block cell (16 a cell). */
    private static List<List<ResourceKey<Biome>>> outerEndCells() {
        ServerLevel end = GameHarness.server().getLevel(Level.END);
        List<List<ResourceKey<Biome>>> cells = new ArrayList<>();
        // Cells 5 to 404 are 400 cells; x starts at 1280 and ends just before 103,680, along a
        // band of z from 2560 to 2815.
        for (int cell = 5; cell < 405; cell++) {
            List<ResourceKey<Biome>> samples = new ArrayList<>();
            for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) {
                // Offsets of 64 plus 32 put the 4 x 4 samples at the centres of the 64-block
                // sub-cells, 16 per cell.
                samples.add(end.getBiome(new BlockPos(cell * 256 + i * 64 + 32, 64, 2560 + j * 64 + 32)).unwrapKey().orElseThrow());
            }
            cells.add(samples);
        }
        return cells;
    }

    @Test
    void enderWastelandIsAnEndHighlandsBiomeThatFillsMostOfTheOuterEnd() {
        assertTrue(GameHarness.server().getLevel(Level.END).getBiomeSource().possibleBiomes().stream().anyMatch(b -> b.is(ENDER_TIBERIUM_WASTELAND)));
        // Counts ender samples over all 400 x 16 = 6400 samples.
        long ender = outerEndCells().stream().flatMap(List::stream).filter(ENDER_TIBERIUM_WASTELAND::equals).count();
        // The threshold is 4800 samples, three quarters of the total.
        assertTrue(ender > 0.75 * 400 * 16, "ender samples " + ender);
    }

    @Test
    void endMixinTurnsAboutThreeInElevenOuterHighlandsCellsIntoTheEnderWasteland() {
        ServerLevel end = GameHarness.server().getLevel(Level.END);
        // The block origin of the End must remain the vanilla central biome.
        assertTrue(end.getBiome(new BlockPos(0, 64, 0)).is(Biomes.THE_END));
        int highlandsCells = 0, enderSamples = 0, samples = 0;
        for (List<ResourceKey<Biome>> cell : outerEndCells()) {
            // The outer row may hold only highlands and the ender wasteland in every cell.
            assertTrue(cell.stream().allMatch(b -> b.equals(Biomes.END_HIGHLANDS) || b.equals(ENDER_TIBERIUM_WASTELAND)), cell.toString());
            // Cells that are all ender wasteland are skipped, so the share below is measured only
            // over cells where some highlands remain.
            if (!cell.contains(Biomes.END_HIGHLANDS)) continue;
            highlandsCells++;
            samples += cell.size();
            enderSamples += (int) cell.stream().filter(ENDER_TIBERIUM_WASTELAND::equals).count();
        }
        // More than ten such cells are required so the share rests on enough samples.
        assertTrue(highlandsCells > 10, "highlands cells " + highlandsCells);
        double share = enderSamples / (double) samples;
        assertTrue(share > 0.15 && share < 0.40, "share " + share);
    }

    // ---- the homeworld, the data-only worldgen and the ids the code names ----

    @Test
    void scrinHomeworldLevelExistsWithTheIchorBiomes() {
        ServerLevel home = GameHarness.server().getLevel(SCRIN_HOMEWORLD);
        assertNotNull(home);
        Set<ResourceKey<Biome>> found = new HashSet<>();
        // 64 samples along x from 0 to 2016 at z 0; exact equality below also forbids any other
        // biome in that row.
        for (int x = 0; x < 2048; x += 32) found.add(home.getBiome(new BlockPos(x, 64, 0)).unwrapKey().orElseThrow());
        assertEquals(Set.of(SCRIN_HOMEWORLD_BIOME, ICHOR_DESERT_BIOME, ICHOR_WARM_OCEAN_BIOME, ICHOR_CRYSTAL_OCEAN_BIOME, ICHOR_DEAD_OCEAN_BIOME), found);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<ResourceKey<T>> keysOf(Class<T> type) throws IllegalAccessException {
        List<ResourceKey<T>> keys = new ArrayList<>();
        // getFields returns only public fields; the static check allows field.get(null) without an
        // instance.
        for (Field field : GreenTiberiumWastelands.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getGenericType() instanceof ParameterizedType t
                    && t.getRawType() == ResourceKey.class && t.getActualTypeArguments()[0] == type) keys.add((ResourceKey<T>) field.get(null));
        }
        return keys;
    }

    @Test
    void everyBiomeTheRegionsEndAndSurfaceRulesNameResolves() throws IllegalAccessException {
        Set<ResourceKey<Biome>> named = new HashSet<>(keysOf(Biome.class));
        for (RegionType type : RegionType.values()) {
            // Every biome any registered region of each type adds is collected, whichever mod
            // registered it.
            Regions.get(type).forEach(region -> region.addBiomes(biomes(), pair -> named.add(pair.getSecond())));
        }
        EndBiomeRegistry.getHighlandsBiomes().forEach(pair -> named.add(pair.getFirst()));
        // The HashSet drops repeats, so 12 counts distinct biome keys across the declared
        // constants, the regions and the End highlands list.
        assertEquals(12, named.size(), named.toString());
        // Each name must exist in the server's biome registry, so a key that resolves nowhere
        // fails here.
        for (ResourceKey<Biome> key : named) assertTrue(biomes().containsKey(key), key.toString());
    }

    // The game refuses a data pack whose file lacks a field its format requires; so does the loader, naming the file.
    @Test
    void loaderRefusesAShippedFileCutOfARequiredFieldAndNamesIt(@TempDir Path dir) throws IOException {
        // Each entry maps a shipped data file to the slash-separated path of one field to cut from
        // it.
        Map<String, String> cuts = Map.of("worldgen/placed_feature/scrin_ship", "placement", "worldgen/biome/tiberium_ocean", "effects/water_color",
                "dimension/scrin_homeworld", "generator/settings", "dimension_type/scrin_homeworld", "infiniburn",
                "damage_type/blue_tiberium_sickness", "scaling");
        // Saved so the finally block can put back the loader every later test and iteration relies
        // on.
        ClassLoader own = Thread.currentThread().getContextClassLoader();
        for (Map.Entry<String, String> cut : cuts.entrySet()) {
            JsonObject json, parent;
            try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/data/" + NS + "/" + cut.getKey() + ".json"), StandardCharsets.UTF_8)) {
                // json and parent start as the same object; parent then walks down the nested
                // objects, so removing from parent edits json's tree.
                json = parent = JsonParser.parseReader(in).getAsJsonObject();
            }
            String[] path = cut.getValue().split("/");
            // For example, "effects/water_color" stops at the "effects" object, and the next step
            // removes its water_color key.
            for (int i = 0; i < path.length - 1; i++) parent = parent.getAsJsonObject(path[i]);
            parent.remove(path[path.length - 1]);
            // Each cut gets its own root under the temp directory, so the loader sees only the one
            // broken file written for that cut.
            Path root = dir.resolve(cut.getKey()), file = root.resolve("data/broken/" + cut.getKey() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, json.toString());
            // The new loader searches the temp root and delegates to the original as its parent.
            Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {root.toUri().toURL()}, own));
            try {
                String message = assertThrows(IllegalStateException.class, RegistryDataLoader::load, cut.getKey()).getMessage();
                // The message must name the broken file's path and the missing key, the last
                // element of the path.
                assertEquals("Failed to load data/broken/" + cut.getKey() + ".json: No key " + path[path.length - 1], message);
            } finally {
                Thread.currentThread().setContextClassLoader(own);
            }
        }
    }

    @Test
    void everyDamageTypeTheCodeUsesResolves() throws IllegalAccessException {
        List<ResourceKey<DamageType>> used = new ArrayList<>(keysOf(DamageType.class));
        // Seven damage-type keys are declared as public static fields of the mod class.
        assertEquals(7, used.size());
        // Five vanilla keys are checked alongside the mod's own.
        used.addAll(List.of(DamageTypes.MAGIC, DamageTypes.MOB_ATTACK, DamageTypes.MOB_PROJECTILE, DamageTypes.PLAYER_ATTACK, DamageTypes.DRY_OUT));
        Registry<DamageType> registry = GameHarness.server().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE);
        // Every key must be present in the server's damage-type registry, which data packs fill.
        for (ResourceKey<DamageType> key : used) assertTrue(registry.containsKey(key), key.toString());
    }
}
