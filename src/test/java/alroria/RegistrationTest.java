/*
 * Checks, against a running game and client, that the mod's start-up and registrations took
 * effect. It covers entrypoint order, applied mixins, registry counts, item components, entity
 * attributes, creative tabs, biomes, renderers, and the spawn and crash-site handling on server
 * start. The helpers at the top filter registries down to the mod's namespace and look up items
 * and tabs by id. hatch lays a stone floor so a player can right-click it with a spawn egg, and
 * returns the single entity that appears; mobPackage runs the shared checks for the seven types in
 * MOB_PACKAGE_TYPES on top of it. The two spawn tests change the overworld's shared respawn data
 * and restore the saved value in a finally block, so later tests see the original spawn.
 */
package alroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.standin.Agent;
import net.fabricmc.loader.standin.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RegistrationTest {
    /**
     * The namespace that picks the mod's own keys out of each registry and that every id built in
     * these tests uses.
     */
    private static final String NS = Launcher.MOD_ID;
    /**
     * Seven entity types counted apart from the main class. Tests subtract them to reach the 45
     * main-class types (52 - 7), and each one has its own mobPackage test.
     */
    private static final List<String> MOB_PACKAGE_TYPES = List.of("alroria_viceroid", "alroria_green_tiberium_mutated_fish",
            "alroria_red_tiberium_mutated_fish", "alroria_blue_tiberium_mutated_fish", "alroria_sulfuric_tiberium_viceroid",
            "alroria_ender_tiberium_viceroid", "alroria_tiberium_floater");

    /**
     * Builds an id in the mod's namespace; for example, id("chemical_sprayer") gives
     * NS:chemical_sprayer.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(NS, path);
    }

    /**
     * Keeps only keys whose namespace equals NS, so vanilla entries never enter the counts and
     * contains checks below. own, item and tab all call GameHarness.game() before reading a
     * registry, so a test can use them as its first step.
     */
    private static <T> List<Identifier> own(Registry<T> registry) {
        GameHarness.game();
        return registry.keySet().stream().filter(key -> key.getNamespace().equals(NS)).toList();
    }

    /**
     * The item registry has a default entry, so an unregistered path yields that entry rather than
     * null. With that entry, hatch finds no mob and its count check fails.
     */
    private static Item item(String path) {
        GameHarness.game();
        return BuiltInRegistries.ITEM.getValue(id(path));
    }

    /**
     * The tab registry has no default entry, so an unknown id gives null and the calls made on the
     * result then throw.
     */
    private static CreativeModeTab tab(Identifier tabId) {
        GameHarness.game();
        return BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tabId);
    }

    /**
     * Builds a hit on the upper face. For pos (0,64,0), the centre (0.5,64.5,0.5) is raised to
     * (0.5,65.0,0.5) with face UP, so an item used on it acts at pos.above().
     */
    private static BlockHitResult topOf(BlockPos pos) {
        return new BlockHitResult(Vec3.atCenterOf(pos).add(0, 0.5, 0), Direction.UP, pos, false);
    }

    /** The player right-clicks the top of a stone block with the egg; returns what hatched on it. */
    private static Entity hatch(String eggPath) {
        ServerLevel level = GameHarness.overworld();
        BlockPos floor = GameHarness.area();
        // Flag 3 updates both neighbours and clients, so the floor is a real stone block when the
        // egg is used on it.
        level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = GameHarness.player(floor.above());
        ItemStack egg = new ItemStack(item(eggPath));
        player.setItemInHand(InteractionHand.MAIN_HAND, egg);
        // Going through the server game mode runs the egg's own use logic, as a right-click would.
        player.gameMode.useItemOn(player, level, egg, InteractionHand.MAIN_HAND, topOf(floor));
        // The box is the block above the floor, grown by one on every side (3x3x3). Players are
        // excluded, but any other entity in the box is counted and breaks the expected count of 1.
        List<Entity> hatched = level.getEntities((Entity) null, new AABB(floor.above()).inflate(1), e -> !(e instanceof ServerPlayer));
        assertEquals(1, hatched.size(), eggPath);
        return hatched.get(0);
    }

    /**
     * Ticks once so the client renders a frame, then looks for a render state of the same type at
     * exactly the entity's x and z. y is not compared, and the exact double equality means an
     * entity that moved during that tick is not matched.
     */
    private static boolean drawn(Entity entity) {
        GameHarness.ticks(1);
        return Minecraft.getInstance().levelRenderer.getEntityRenderStates().stream().anyMatch(s -> s.entityType == entity.getType()
                && s.x == entity.getX() && s.z == entity.getZ());
    }

    /** The package's egg sits in the vanilla Spawn Eggs tab and hatches its mob with its size, category and attributes. */
    private static Entity mobPackage(String type, MobCategory category, float width, float height) {
        Item egg = item(type + "_spawn_egg");
        // The egg must be listed in the vanilla Spawn Eggs tab; the failure message is the type
        // path.
        assertTrue(tab(CreativeModeTabs.SPAWN_EGGS.identifier()).contains(new ItemStack(egg)), type);
        Entity mob = hatch(type + "_spawn_egg");
        // The hatched type's key must equal the package id; for example, egg
        // alroria_viceroid_spawn_egg must give NS:alroria_viceroid.
        assertEquals(id(type), EntityType.getKey(mob.getType()));
        assertEquals(category, mob.getType().getCategory());
        // Width and height are floats, so they are compared within 1e-4.
        assertEquals(width, mob.getBbWidth(), 1e-4);
        assertEquals(height, mob.getBbHeight(), 1e-4);
        // Every package mob shares 20 max health and 0.25 movement speed. The casts throw if an
        // egg hatched a non-living entity.
        assertEquals(20.0, ((LivingEntity) mob).getMaxHealth(), 1e-6);
        assertEquals(0.25, ((LivingEntity) mob).getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        return mob;
    }

    /**
     * Sets the overworld respawn point with zero yaw and pitch. The cast throws if the level data
     * is not writable.
     */
    private static void setSpawn(ServerLevel level, BlockPos pos) {
        ((WritableLevelData) level.getLevelData()).setSpawn(new LevelData.RespawnData(GlobalPos.of(level.dimension(), pos), 0.0F, 0.0F));
    }

    /**
     * Reads back the block position of the current respawn point; the spawn tests compare this
     * value.
     */
    private static BlockPos spawn(ServerLevel level) {
        return level.getLevelData().getRespawnData().pos();
    }

    // ---- the start: entrypoints, mixins, counts ----

    @Test
    void allSeventeenEntrypointsAreCalledMainThenTerraBlenderThenClient() {
        GameHarness.game();
        // Names are recorded as "kind class" in call order.
        List<String> called = Launcher.entrypointsCalled();
        // 17 is 8 main, then 1 terrablender, then 8 client.
        assertEquals(17, called.size());
        assertEquals("main alroria.GreenTiberiumWastelands", called.get(0));
        assertEquals("terrablender alroria.GreenTiberiumWastelands", called.get(8));
        assertEquals("client alroria.GreenTiberiumWastelandsClient", called.get(9));
        // Indexes 0 to 7 must be main, 8 must be terrablender, and 9 to 16 must be client; the
        // message is the offending entry.
        for (int i = 0; i < 17; i++) {
            String key = i < 8 ? "main " : i == 8 ? "terrablender " : "client ";
            assertTrue(called.get(i).startsWith(key), called.get(i));
        }
        // Each mob package's client runs after its own common initializer (it reads the type that one set).
        for (int i = 1; i < 8; i++) assertEquals(called.get(i).replace("main ", "client ") + "Client", called.get(i + 9));
        // Reads fabric.mod.json from the test classpath. If the file is absent, the stream is null
        // and building the reader fails.
        var depends = JsonParser.parseReader(new InputStreamReader(RegistrationTest.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("depends");
        // containsAll allows other dependencies beyond these four.
        assertTrue(depends.keySet().containsAll(List.of("fabricloader", "fabric-api", "minecraft", "terrablender")));
    }

    @Test
    void allSixMixinsAreAppliedToTheirTargets() {
        // The client armour layer loads with the renderers of the first frame.
        GameHarness.ticks(1);
        // Equality with Map.of is exact, so no extra mixin may be applied and each of the six hits
        // only the one class listed.
        Map<String, List<String>> applied = Agent.appliedMixins();
        assertEquals(Map.of(
                "alroria.mixin.BrewingStandMixin", List.of("net.minecraft.world.level.block.entity.BrewingStandBlockEntity"),
                "alroria.mixin.MobTargetingMixin", List.of("net.minecraft.world.entity.Mob"),
                "alroria.mixin.TheEndBiomeSourceMixin", List.of("net.minecraft.world.level.biome.TheEndBiomeSource"),
                "alroria.mixin.TiberiumHangingCrystalFallMixin", List.of("net.minecraft.world.entity.item.FallingBlockEntity"),
                "alroria.mixin.WoodTypeAccessor", List.of("net.minecraft.world.level.block.state.properties.WoodType"),
                "alroria.mixin.InvisibleArmorLayerMixin", List.of("net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer")),
                applied);
        // Only the mod's single mixin config may be loaded.
        assertEquals(List.of(NS + ".mixins.json"), Agent.configs());
        assertTrue(Agent.errors().isEmpty());
    }

    @Test
    void theModRegistersItsCountedBlocksItemsEntityTypesFeaturesAndEffects() {
        // These counts include only ids in NS.
        assertEquals(287, own(BuiltInRegistries.BLOCK).size());
        // 287 block items + 170 items + 32 spawn eggs of the main class + 7 of the mob packages.
        assertEquals(496, own(BuiltInRegistries.ITEM).size());
        // 52 is the 45 main-class types plus the 7 in MOB_PACKAGE_TYPES.
        assertEquals(52, own(BuiltInRegistries.ENTITY_TYPE).size());
        assertEquals(36, own(BuiltInRegistries.FEATURE).size());
        // 23 matches the ids listed in effectsAndTheStaffSoundResolveByTheirIds, so together the
        // two tests leave room for no other mod effect.
        assertEquals(23, own(BuiltInRegistries.MOB_EFFECT).size());
    }

    // The crystal ingots are registered before this armour, or these six would read a null ingot and get no REPAIRABLE.
    @Test
    void crystalNetheriteArmourRepairsWithItsCrystalIngot() {
        for (String color : List.of("green", "blue")) {
            Item ingot = item(color + "_tiberium_crystal_ingot");
            // Green has four pieces and blue only two, giving the six pieces named above.
            List<String> pieces = color.equals("green") ? List.of("helmet", "chestplate", "leggings", "boots") : List.of("helmet", "chestplate");
            for (String piece : pieces) {
                ItemStack armour = new ItemStack(item(color + "_tiberium_netherite_" + piece));
                // Checked for null first, so a missing component fails with the piece name instead
                // of a NullPointerException on the next line.
                assertNotNull(armour.get(DataComponents.REPAIRABLE), piece);
                assertTrue(armour.get(DataComponents.REPAIRABLE).isValidRepairItem(new ItemStack(ingot)), color + " " + piece);
            }
        }
    }

    // The crash-site files are absent, so the queued placement builds the code's built-in wreck.
    @Test
    void scrinCrashSiteIsBuiltOnATickAtTheTargetOfTheSeedAndSpawn() {
        ServerLevel level = GameHarness.overworld();
        // One tick lets the queued placement run before the site is inspected.
        GameHarness.ticks(1);
        // Confirms the structure file is absent, so the blocks checked below come from the code's
        // built-in wreck.
        assertNull(RegistrationTest.class.getResource("/data/" + NS + "/structures/scrin_crash_site.json"));
        // The target is derived from the world and the current spawn, so it matches wherever the
        // start-up placement aimed.
        BlockPos site = ScrinShipFeature.findTarget(level, spawn(level));
        assertTrue(ScrinShipFeature.isSitePresent(level, site));
        // Sample blocks of the wreck: ichor-infused iron 6 below the target, and glass 12 blocks
        // west at the same height and 12 east one block up.
        assertTrue(level.getBlockState(site.offset(0, -6, 0)).is(GreenTiberiumWastelands.ICHOR_INFUSED_IRON));
        assertTrue(level.getBlockState(site.offset(-12, 0, 0)).is(Blocks.GLASS));
        assertTrue(level.getBlockState(site.offset(12, 1, 0)).is(Blocks.GLASS));
    }

    @Test
    void startedServerMovesASpawnInATiberiumBiomeToDryGroundBeforeTakingTheCrashSite() {
        ServerLevel level = GameHarness.overworld();
        // Saved so the finally block can restore the shared overworld spawn for later tests.
        LevelData.RespawnData before = level.getLevelData().getRespawnData();
        BlockPos start = GameHarness.area();
        // getOrThrow fails the test if the biome is not in the server's registry.
        Holder<Biome> wasteland = level.registryAccess().lookupOrThrow(Registries.BIOME)
                .getOrThrow(ResourceKey.create(Registries.BIOME, id("blue_tiberium_wasteland")));
        // Only the chunk holding start is filled with the wasteland biome, so the columns placed
        // 16 and 32 blocks west lie outside it.
        level.getChunk(start).fillBiomesFromNoise((x, y, z, sampler) -> wasteland, Climate.empty());
        // Dry stone under start itself; the test still expects the spawn to move because start is
        // inside the biome.
        level.setBlock(start.below(), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(start.offset(-16, -1, -16), Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(start.offset(-32, -1, 0), Blocks.STONE.defaultBlockState(), 3);
        GameHarness.ticks(2);
        try {
            setSpawn(level, start);
            // Fires the SERVER_STARTED listeners directly on the harness server, as a real start
            // would.
            ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(GameHarness.server());
            // The wet column is searched first and passed over; the dry one outside the biome is taken.
            BlockPos moved = spawn(level);
            // The expected spawn is the air block on top of the stone at (-32,-1,0), which is one
            // block above that stone.
            assertEquals(start.offset(-32, 0, 0), moved);
            BlockPos site = ScrinShipFeature.findTarget(level, moved);
            // Right after the event the wreck is absent; it appears only after the next tick, so
            // placement is queued rather than done inside the listener.
            assertFalse(ScrinShipFeature.isSitePresent(level, site));
            GameHarness.ticks(1);
            assertTrue(ScrinShipFeature.isSitePresent(level, site));
            // No wreck may be built at the target of the original, unmoved spawn.
            assertFalse(ScrinShipFeature.isSitePresent(level, ScrinShipFeature.findTarget(level, start)));
        } finally {
            ((WritableLevelData) level.getLevelData()).setSpawn(before);
        }
    }

    @Test
    void spawnStaysWhenOutsideATiberiumBiomeOrWhenNoDryGroundIsNear() {
        ServerLevel level = GameHarness.overworld();
        LevelData.RespawnData before = level.getLevelData().getRespawnData();
        BlockPos plain = GameHarness.area();
        // Each call returns its own area, so the two starts are separate.
        BlockPos stranded = GameHarness.area();
        Holder<Biome> wasteland = level.registryAccess().lookupOrThrow(Registries.BIOME)
                .getOrThrow(ResourceKey.create(Registries.BIOME, id("red_tiberium_wasteland")));
        // Only stranded's chunk becomes a Tiberium biome; plain keeps its generated biome.
        level.getChunk(stranded).fillBiomesFromNoise((x, y, z, sampler) -> wasteland, Climate.empty());
        // Dry ground beside the plain spawn is not taken: a spawn outside the Tiberium biomes is left alone.
        level.setBlock(plain.offset(8, -1, 0), Blocks.STONE.defaultBlockState(), 3);
        try {
            // Both cases expect the same outcome, the spawn left exactly where it was set.
            // stranded gets no placed blocks, and the test relies on that for "no dry ground
            // near".
            for (BlockPos start : List.of(plain, stranded)) {
                setSpawn(level, start);
                ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(GameHarness.server());
                assertEquals(start, spawn(level));
            }
        } finally {
            ((WritableLevelData) level.getLevelData()).setSpawn(before);
        }
    }

    // ---- registrations ----

    @Test
    void everyBlockHasABlockItemWrappingTheRegisteredBlock() {
        List<Identifier> blocks = own(BuiltInRegistries.BLOCK);
        for (Identifier blockId : blocks) {
            // Each block's item is looked up under the block's own id.
            Item blockItem = BuiltInRegistries.ITEM.getValue(blockId);
            // assertInstanceOf returns the cast item, and assertSame then requires its block to be
            // the very registered instance, not an equal copy.
            assertSame(BuiltInRegistries.BLOCK.getValue(blockId), assertInstanceOf(BlockItem.class, blockItem, blockId.toString()).getBlock());
        }
        // Counts ore paths with an optional green_, blue_ or red_ prefix, then
        // tiberium_infested_stone_ or tiberium_infested_deepslate_, anything, and _ore at the end.
        assertEquals(64, blocks.stream().filter(b -> b.getPath().matches("(green_|blue_|red_)?tiberium_infested_(stone|deepslate)_.*_ore")).count());
        // Blocks registered with numeric suffixes must exist under exactly these paths.
        for (String path : List.of("buzzer_nest_0_0_0", "tiberium_spore_plant_0_0_0", "blue_tiberium_pitcher_plant_0_0_1",
                "green_tiberium_pitcher_plant_0_0_1", "red_tiberium_pitcher_plant_0_0_1")) {
            assertTrue(blocks.contains(id(path)), path);
        }
        BlockPos pos = GameHarness.area();
        GameHarness.overworld().setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = GameHarness.player(pos.above());
        ItemStack soil = new ItemStack(GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL.asItem());
        player.setItemInHand(InteractionHand.MAIN_HAND, soil);
        // Uses the block item on the stone's top face, as a right-click would.
        player.gameMode.useItemOn(player, GameHarness.overworld(), soil, InteractionHand.MAIN_HAND, topOf(pos));
        // The soil must land on the block above the stone, as the upward face in topOf implies.
        assertTrue(GameHarness.overworld().getBlockState(pos.above()).is(GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL));
    }

    @Test
    void itemsCarryTheirArmourElytraAndSprayerComponents() {
        ItemStack sulfuricHelmet = new ItemStack(item("sulfuric_tiberium_netherite_helmet"));
        assertTrue(sulfuricHelmet.get(DataComponents.REPAIRABLE).isValidRepairItem(new ItemStack(item("sulfuric_tiberium_crystal_ingot"))));
        assertTrue(new ItemStack(item("green_tiberium_infused_elytra")).has(DataComponents.GLIDER));
        ItemStack sprayer = new ItemStack(item("chemical_sprayer"));
        // The sprayer's durability is exactly 624 uses.
        assertEquals(624, sprayer.getMaxDamage());
        assertTrue(sprayer.get(DataComponents.REPAIRABLE).isValidRepairItem(new ItemStack(Items.IRON_INGOT)));
    }

    @Test
    void entityTypesAndSpawnEggsAreRegisteredAndEggsHatchTheirMob() {
        List<Identifier> types = own(BuiltInRegistries.ENTITY_TYPE);
        // 45 of the 52 types belong to the main class.
        assertEquals(45, types.stream().filter(t -> !MOB_PACKAGE_TYPES.contains(t.getPath())).count());
        List<Item> eggs = own(BuiltInRegistries.ITEM).stream().map(BuiltInRegistries.ITEM::getValue).filter(i -> i instanceof SpawnEggItem).toList();
        // 39 eggs is 32 from the main class plus 7 from the mob packages.
        assertEquals(39, eggs.size());
        // All 39 eggs must spawn different types; two eggs sharing a type would lower the distinct
        // count.
        assertEquals(39, eggs.stream().map(egg -> SpawnEggItem.getType(new ItemStack(egg))).distinct().count());
        // The tarantula type must create a vanilla Spider subclass.
        assertInstanceOf(Spider.class, GreenTiberiumWastelands.RED_TIBERIUM_TARANTULA.create(GameHarness.overworld(), EntitySpawnReason.COMMAND));
        assertSame(GreenTiberiumWastelands.OLD_ONE_REAVER, hatch("old_one_reaver_spawn_egg").getType());
    }

    @Test
    void effectsAndTheStaffSoundResolveByTheirIds() {
        for (String effect : List.of("tiberium_sickness", "tiberium_sickness_ii", "tiberium_sickness_iii", "tiberium_sickness_iv",
                "tiberium_acidity", "tiberium_immunity", "ichor_tiberium_immunity", "permanent_tiberium_cure",
                "permanent_ichor_tiberium_immunity", "tiberium_gas_sickness", "ichor_sickness", "green_weaponized_gas_sickness",
                "red_weaponized_gas_sickness", "blue_weaponized_gas_sickness", "sulfuric_weaponized_gas_sickness",
                "blue_armor_ability_cooldown", "red_armor_ability_cooldown", "sulfuric_armor_ability_cooldown",
                "ender_armor_ability_cooldown", "spontaneous_combustion", "weapon_induced_tiberium_sickness",
                "weapon_induced_tiberium_sickness_ii", "weapon_induced_tiberium_sickness_iii")) {
            // Membership is checked among the mod's own effects, so a vanilla effect of the same
            // path would not count.
            assertTrue(own(BuiltInRegistries.MOB_EFFECT).contains(id(effect)), effect);
        }
        // A missing sound id gives null here rather than a default entry.
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(id("eye_of_scrin_staff")));
    }

    @Test
    void pitcherAndSporePlantsGetTheirBlockEntityAndTheRefineryMenuResolves() {
        ServerLevel level = GameHarness.overworld();
        BlockPos pos = GameHarness.area();
        for (String plant : List.of("blue_tiberium_pitcher_plant", "green_tiberium_pitcher_plant", "red_tiberium_pitcher_plant", "tiberium_spore_plant")) {
            // Spore plants are placed as their _0_0_0 variant and pitcher plants as _0_0_1. The
            // block entity id is the base name, so block green_tiberium_pitcher_plant_0_0_1 must
            // give block entity NS:green_tiberium_pitcher_plant.
            Block block = BuiltInRegistries.BLOCK.getValue(id(plant.startsWith("tiberium") ? plant + "_0_0_0" : plant + "_0_0_1"));
            // Each plant goes 3 blocks further east, starting at area + 3, so the plants never
            // share a position.
            pos = pos.offset(3, 0, 0);
            level.setBlock(pos, block.defaultBlockState(), 3);
            // If no block entity was created, getBlockEntity returns null and the getType call
            // throws.
            assertEquals(id(plant), BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(level.getBlockEntity(pos).getType()), plant);
        }
        assertNotNull(BuiltInRegistries.MENU.getValue(id("portable_tiberium_refinery")));
    }

    @Test
    void everyFeatureHasAConfiguredAndPlacedFeatureOfItsId() {
        var configured = GameHarness.server().registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE);
        var placed = GameHarness.server().registryAccess().lookupOrThrow(Registries.PLACED_FEATURE);
        for (Identifier feature : own(BuiltInRegistries.FEATURE)) {
            // The configured feature sharing each feature's id must use that exact feature
            // instance; a missing one is null and throws here.
            assertSame(BuiltInRegistries.FEATURE.getValue(feature), configured.getValue(feature).feature(), feature.toString());
            // A placed feature with the same id must also exist.
            assertTrue(placed.containsKey(feature), feature.toString());
        }
    }

    @Test
    void creativeTabsShowTheirTitlesAndListTheirEntries() {
        GameHarness.game();
        assertEquals("Tiberium Ores", tab(id("tiberium_ores")).getDisplayName().getString());
        assertEquals("Tiberium Weapons", tab(id("tiberium_weapons")).getDisplayName().getString());
        assertEquals("Green Tiberium", tab(id("green_tiberium")).getDisplayName().getString());
        // These exact sizes mean that duplicate or missing entries in a tab change the count.
        assertEquals(68, tab(id("tiberium_ores")).getDisplayItems().size());
        assertEquals(51, tab(id("tiberium_weapons")).getDisplayItems().size());
        // 334 listed constants less 5 repeats between the 11 leading and 5 trailing entries.
        assertEquals(11 + 329 + 5, tab(id("green_tiberium")).getDisplayItems().size());
    }

    @Test
    void tiberiumWoodTypesAreRegisteredThroughTheMixinInvoker() {
        GameHarness.game();
        for (String wood : List.of("green_tiberium", "blue_tiberium", "red_tiberium", "sulfuric_tiberium")) {
            // Each wood type must exist under its bare name (no namespace) and use the oak block
            // set type.
            assertTrue(WoodType.values().anyMatch(t -> t.name().equals(wood) && t.setType() == BlockSetType.OAK), wood);
        }
    }

    @Test
    void onInitializeWiresTheCommandAndTheOverworldScrinShipFeature() {
        ServerPlayer player = GameHarness.player(GameHarness.area());
        // The command is given with its slash and run as the player, so any reply goes to that
        // player.
        GameHarness.server().getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/tiberium locate");
        // Only the first system message is read.
        assertTrue(player.systemMessages().get(0).getString().contains("Green Tiberium Wasteland"));
        var placed = GameHarness.server().registryAccess().lookupOrThrow(Registries.PLACED_FEATURE).getOrThrow(ResourceKey.create(Registries.PLACED_FEATURE, id("scrin_ship")));
        Biome plains = GameHarness.server().registryAccess().lookupOrThrow(Registries.BIOME).getValueOrThrow(Biomes.PLAINS);
        // The placed scrin_ship feature must appear in at least one generation step of plains.
        assertTrue(plains.getGenerationSettings().features().stream().anyMatch(step -> step.contains(placed)));
    }

    @Test
    void everyLivingTypeHasItsDefaultAttributes() {
        ServerLevel level = GameHarness.overworld();
        // Creates one entity of each mod type, keeps the living ones, and checks that each has
        // default attributes. The filter keeps count() from skipping the pipeline, so peek runs
        // for every living entity.
        long living = own(BuiltInRegistries.ENTITY_TYPE).stream().map(BuiltInRegistries.ENTITY_TYPE::getValue)
                .map(type -> type.create(level, EntitySpawnReason.COMMAND)).filter(e -> e instanceof LivingEntity)
                .peek(e -> assertTrue(DefaultAttributes.hasSupplier(e.getType()), e.getType().toString())).count();
        // 36 living types of the main class plus the 7 package mobs.
        assertEquals(36 + 7, living);
        // Two main-class mobs are checked for their exact attribute values.
        LivingEntity redMutant = GreenTiberiumWastelands.RED_TIBERIUM_MUTANT.create(level, EntitySpawnReason.COMMAND);
        assertEquals(36.0, redMutant.getMaxHealth(), 1e-6);
        assertEquals(7.0, redMutant.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        LivingEntity reaver = GreenTiberiumWastelands.OLD_ONE_REAVER.create(level, EntitySpawnReason.COMMAND);
        assertEquals(28.0, reaver.getMaxHealth(), 1e-6);
        assertEquals(0.31, reaver.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }

    @Test
    void terraBlenderEntrypointAddsTheTiberiumBiomesToAllThreeDimensions() {
        var server = GameHarness.server();
        // Each dimension's biome source must be able to produce the mod's biome for it: overworld,
        // nether and end in turn.
        assertTrue(server.overworld().getBiomeSource().possibleBiomes().stream().anyMatch(b -> b.is(ResourceKey.create(Registries.BIOME, id("green_tiberium_wasteland")))));
        assertTrue(server.getLevel(Level.NETHER).getBiomeSource().possibleBiomes().stream()
                .anyMatch(b -> b.is(ResourceKey.create(Registries.BIOME, id("sulfuric_tiberium_biome")))));
        assertTrue(server.getLevel(Level.END).getBiomeSource().possibleBiomes().stream()
                .anyMatch(b -> b.is(ResourceKey.create(Registries.BIOME, id("ender_tiberium_wasteland")))));
    }

    @Test
    void mainClientDrawsTheModsEntitiesAndPlantBlockEntitiesAndHasTheRefineryScreen() {
        ServerLevel level = GameHarness.overworld();
        // Counts the main-class types whose created entity gets a renderer; all 45 must have one.
        long rendered = own(BuiltInRegistries.ENTITY_TYPE).stream().filter(t -> !MOB_PACKAGE_TYPES.contains(t.getPath()))
                .map(t -> BuiltInRegistries.ENTITY_TYPE.getValue(t).create(level, EntitySpawnReason.COMMAND))
                .filter(e -> Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(e) != null).count();
        assertEquals(45, rendered);
        BlockPos pos = GameHarness.area();
        // The two plants are 3 blocks apart, so each render state can be matched by its own
        // position.
        level.setBlock(pos, GreenTiberiumWastelands.BLUE_TIBERIUM_PITCHER_PLANT.defaultBlockState(), 3);
        level.setBlock(pos.offset(3, 0, 0), GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT.defaultBlockState(), 3);
        // One tick lets the client build the block entity render states checked next.
        GameHarness.ticks(1);
        List<BlockPos> drawn = Minecraft.getInstance().levelRenderer.getBlockEntityRenderStates().stream().map(s -> s.blockPos).toList();
        // The message lists the drawn positions when either plant is missing.
        assertTrue(drawn.contains(pos) && drawn.contains(pos.offset(3, 0, 0)), drawn.toString());
        // A screen constructor must be registered for the refinery menu.
        assertNotNull(MenuScreens.getConstructor(GreenTiberiumWastelands.PORTABLE_TIBERIUM_REFINERY_MENU));
    }

    @Test
    void viceroidPackageRegistersItsCreatureAndRenderer() {
        Entity mob = mobPackage("alroria_viceroid", MobCategory.CREATURE, 2.05F, 0.98F);
        // Only some package tests also check drawing; this one does.
        assertTrue(drawn(mob));
    }

    @Test
    void greenMutatedFishPackageRegistersItsFish() {
        Entity fish = mobPackage("alroria_green_tiberium_mutated_fish", MobCategory.WATER_CREATURE, 1.45F, 1.75F);
        // The fish types differ from the other package mobs only in size and attack damage.
        assertEquals(5.0, ((LivingEntity) fish).getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
    }

    @Test
    void redMutatedFishPackageRegistersItsFishAndRenderer() {
        Entity fish = mobPackage("alroria_red_tiberium_mutated_fish", MobCategory.WATER_CREATURE, 1.65F, 1.85F);
        assertEquals(6.0, ((LivingEntity) fish).getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertTrue(drawn(fish));
    }

    @Test
    void blueMutatedFishPackageRegistersItsFishAndRenderer() {
        Entity fish = mobPackage("alroria_blue_tiberium_mutated_fish", MobCategory.WATER_CREATURE, 1.5F, 1.8F);
        assertEquals(5.0, ((LivingEntity) fish).getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertTrue(drawn(fish));
    }

    @Test
    void sulfuricViceroidPackageRegistersItsCreature() {
        // No drawn check is made for this package.
        mobPackage("alroria_sulfuric_tiberium_viceroid", MobCategory.CREATURE, 2.0F, 0.93725F);
    }

    @Test
    void enderViceroidPackageRegistersItsCreatureAndRenderer() {
        Entity mob = mobPackage("alroria_ender_tiberium_viceroid", MobCategory.CREATURE, 2.3F, 0.95F);
        assertTrue(drawn(mob));
    }

    @Test
    void floaterPackageRegistersItsWaterCreatureAndRenderer() {
        Entity mob = mobPackage("alroria_tiberium_floater", MobCategory.WATER_CREATURE, 1.8F, 2.0F);
        assertTrue(drawn(mob));
    }
}
