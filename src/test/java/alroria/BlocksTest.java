/*
 * JUnit tests that drive a running game world through GameHarness to check the mod's blocks,
 * plants and items. Each test builds blocks in an area from GameHarness.area() on the shared
 * overworld LEVEL, then acts in one of two ways: through the first player's game mode (useItemOn,
 * destroyBlock), or by calling randomTick directly. It then advances server ticks and reads back
 * block states, item entities, inventory, system messages and played sounds. The helpers share
 * LEVEL and the player at index 0 of the server's player list, which ground() and
 * GameHarness.player place before the tests act. Growth tests loop random ticks until the block
 * changes, so they end on whichever block the growth produced.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * Fetched once when the class loads and shared by every test and helper, so all block reads
     * and writes go to the same overworld.
     */
    private static final ServerLevel LEVEL = GameHarness.overworld();

    /** A fresh area with a stone floor (y 63) under a 9x9 patch, and the player standing at its corner. */
    private static BlockPos ground() {
        // Flag 3 on setBlock both updates neighbours and sends the change to clients, so placed
        // blocks react as in play. The floor is at y offset -1, so offset 0 is the first free
        // layer. The player stands at (3,0,3), away from the column at the origin where most tests
        // build.
        BlockPos at = GameHarness.area();
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) LEVEL.setBlock(at.offset(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
        GameHarness.player(at.offset(3, 0, 3));
        return at;
    }

    private static ServerPlayer player() {
        // Relies on the harness having at least one player connected. It returns the one that
        // GameHarness.player last placed.
        return GameHarness.server().getPlayerList().getPlayers().get(0);
    }

    private static InteractionResult use(ItemStack held, BlockPos pos, Direction face) {
        ServerPlayer player = player();
        // The stack is put in the hand before the call and is also passed as the used item, so
        // count changes land on the caller's own ItemStack object; the pitcher test reads them
        // from there. The hit is at the block's centre on the given face, with inside set to
        // false.
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player.gameMode.useItemOn(player, LEVEL, held, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }

    /** Random ticks at pos until the block there is no longer the given one (at most 400). */
    private static void randomTicksWhile(BlockPos pos, Block block) {
        // The state is read again on every pass because a random tick may replace the block.
        // Looping stops as soon as the block changes, so the first grown result is kept. The cap
        // of 400 bounds tests where nothing should grow; those tests then assert the block is
        // unchanged.
        for (int i = 0; i < 400 && LEVEL.getBlockState(pos).is(block); i++) LEVEL.getBlockState(pos).randomTick(LEVEL, pos, LEVEL.getRandom());
    }

    private static Block at(BlockPos pos) {
        return LEVEL.getBlockState(pos).getBlock();
    }

    private static void set(BlockPos pos, Block block) {
        LEVEL.setBlock(pos, block.defaultBlockState(), 3);
    }

    private static List<ItemEntity> items(BlockPos pos, double r) {
        // Searches the block's own cube grown by r on every side and accepts every item entity in
        // it.
        return LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(r), e -> true);
    }

    private static boolean holds(Item item) {
        // Looks only at the non-equipment slots, so an item that went into armour or the offhand
        // would not count.
        return player().getInventory().getNonEquipmentItems().stream().anyMatch(s -> s.is(item));
    }

    // The blue and red checks come first; each plant gives its own raw bottle into the emptied hand.
    @Test
    void glassBottleFillsAtEachPitcherPlant() {
        // The three plants stand side by side at x offsets 0, 1 and 2. Each gets a fresh single
        // bottle, so the hand holds only the returned raw bottle.
        BlockPos at = ground();
        Block[] plants = {BLUE_TIBERIUM_PITCHER_PLANT, RED_TIBERIUM_PITCHER_PLANT, GREEN_TIBERIUM_PITCHER_PLANT};
        Item[] bottles = {RAW_BLUE_LIQUID_TIBERIUM_BOTTLE, RAW_RED_LIQUID_TIBERIUM_BOTTLE, RAW_GREEN_LIQUID_TIBERIUM_BOTTLE};
        for (int i = 0; i < 3; i++) {
            set(at.offset(i, 0, 0), plants[i]);
            assertEquals(InteractionResult.SUCCESS, use(new ItemStack(Items.GLASS_BOTTLE), at.offset(i, 0, 0), Direction.UP));
            assertTrue(player().getMainHandItem().is(bottles[i]), plants[i] + " gave " + player().getMainHandItem());
        }
    }

    @Test
    void pitcherBottleGoesToInventoryKeepsCreativeBottleAndPassesOtherItems() {
        BlockPos at = ground();
        set(at, GREEN_TIBERIUM_PITCHER_PLANT);
        // With two bottles, one is used and one stays in hand, so the raw bottle has to go into
        // the inventory and the caller's stack drops to 1.
        ItemStack two = new ItemStack(Items.GLASS_BOTTLE, 2);
        use(two, at, Direction.UP);
        assertEquals(1, two.getCount());
        assertTrue(holds(RAW_GREEN_LIQUID_TIBERIUM_BOTTLE));
        // instabuild switches on creative building; the single bottle must survive the use with
        // its count still 1.
        GameHarness.player(at.offset(0, 0, 2)).getAbilities().instabuild = true;
        ItemStack creative = new ItemStack(Items.GLASS_BOTTLE);
        use(creative, at, Direction.UP);
        assertEquals(1, creative.getCount());
        assertTrue(holds(RAW_GREEN_LIQUID_TIBERIUM_BOTTLE));
        GameHarness.player(at.offset(0, 0, 2));
        // The player is placed again before this check. The nectar is not a bottle, so the plant
        // lets the click pass.
        assertEquals(InteractionResult.PASS, use(new ItemStack(ICHOR_NECTAR), at, Direction.UP));
        // Fills all 36 main slots with full diamond stacks so the raw bottle has nowhere to go.
        // The stack of two bottles then replaces the selected slot so it is the held item.
        for (int slot = 0; slot < 36; slot++) player().getInventory().setItem(slot, new ItemStack(Items.DIAMOND, 64));
        ItemStack last = new ItemStack(Items.GLASS_BOTTLE, 2);
        player().getInventory().setItem(player().getInventory().getSelectedSlot(), last);
        use(last, at, Direction.UP);
        // One tick lets the dropped bottle's item entity appear before the search, which uses
        // radius 3 around the player's spot at (0,0,2).
        GameHarness.ticks(1);
        assertTrue(items(at.offset(0, 0, 2), 3).stream().anyMatch(e -> e.getItem().is(RAW_GREEN_LIQUID_TIBERIUM_BOTTLE)));
    }

    @Test
    void buzzerNestPlacesBothHalvesAndBreaksAsOne() {
        BlockPos at = ground();
        // Clicking the top face of the floor block places the lower half at at and the upper half
        // at at.above().
        use(new ItemStack(BUZZER_NEST), at.below(), Direction.UP);
        assertEquals(DoubleBlockHalf.UPPER, LEVEL.getBlockState(at.above()).getValue(BlockStateProperties.DOUBLE_BLOCK_HALF));
        // ICHOR_LEVEL is set on the lower half only. The upper half's comparator reading of 12 for
        // level 4 shows the upper half reports the lower half's level.
        LEVEL.setBlock(at, LEVEL.getBlockState(at).setValue(BuzzerNestBlock.ICHOR_LEVEL, 4), 3);
        assertEquals(12, LEVEL.getBlockState(at.above()).getAnalogOutputSignal(LEVEL, at.above(), Direction.NORTH));
        // Breaking the upper half must also clear the lower half, and exactly one nest item may
        // drop, found within 2 blocks after one tick.
        player().gameMode.destroyBlock(at.above());
        assertTrue(LEVEL.getBlockState(at).isAir() && LEVEL.getBlockState(at.above()).isAir());
        GameHarness.ticks(1);
        assertEquals(1, items(at, 2).stream().filter(e -> e.getItem().is(BUZZER_NEST.asItem())).count());
        // A new nest is placed, then its lower half is overwritten with stone. The flag-3 update
        // leaves its upper half at at.above() without a lower half, which the last assertion
        // checks became air.
        use(new ItemStack(BUZZER_NEST), at.below(), Direction.UP);
        set(at, Blocks.STONE);
        set(at.offset(2, 1, 0), Blocks.STONE);
        // Stone at (2,1,0) fills the spot the upper half would need, so placing a nest at (2,0,0)
        // must fail.
        use(new ItemStack(BUZZER_NEST), at.offset(2, -1, 0), Direction.UP);
        assertTrue(LEVEL.getBlockState(at.offset(2, 0, 0)).isAir(), "no nest without room for the upper half");
        assertTrue(LEVEL.getBlockState(at.above()).isAir(), "an orphan upper half becomes air");
    }

    @Test
    void fullBuzzerNestGivesNectarFromEitherHalfAndEmpties() {
        BlockPos at = ground();
        use(new ItemStack(BUZZER_NEST), at.below(), Direction.UP);
        LEVEL.setBlock(at, LEVEL.getBlockState(at).setValue(BuzzerNestBlock.ICHOR_LEVEL, 4), 3);
        // Level 4 is not enough: clicking the upper half with an empty hand passes. At level 5 the
        // same click succeeds, gives nectar and resets the lower half's level to 0.
        assertEquals(InteractionResult.PASS, use(ItemStack.EMPTY, at.above(), Direction.NORTH));
        LEVEL.setBlock(at, LEVEL.getBlockState(at).setValue(BuzzerNestBlock.ICHOR_LEVEL, 5), 3);
        assertEquals(InteractionResult.SUCCESS, use(ItemStack.EMPTY, at.above(), Direction.NORTH));
        assertTrue(holds(ICHOR_NECTAR));
        assertEquals(0, LEVEL.getBlockState(at).getValue(BuzzerNestBlock.ICHOR_LEVEL));
    }

    @Test
    void eyeOfScrinLightsPortalBlocksAroundThePedestal() {
        BlockPos at = ground();
        set(at, SCRIN_PORTAL_PEDESTAL);
        // Only the staff triggers the pedestal; the nectar passes.
        assertEquals(InteractionResult.PASS, use(new ItemStack(ICHOR_NECTAR), at, Direction.UP));
        // With no portal block nearby, the staff gives the "finds no Scrin portal" message
        // instead.
        use(new ItemStack(EYE_OF_SCRIN_STAFF), at, Direction.UP);
        assertTrue(player().systemMessages().stream().anyMatch(m -> m.getString().equals("The pedestal finds no Scrin portal nearby.")));
        set(at.offset(4, 2, -4), SCRIN_PORTAL_BLOCK);
        set(at.offset(0, 5, 0), SCRIN_PORTAL_BLOCK);
        assertEquals(InteractionResult.SUCCESS, use(new ItemStack(EYE_OF_SCRIN_STAFF), at, Direction.UP));
        assertTrue(LEVEL.getBlockState(at.offset(4, 2, -4)).getValue(ScrinPortalBlock.LIT));
        assertFalse(LEVEL.getBlockState(at.offset(0, 5, 0)).getValue(ScrinPortalBlock.LIT), "outside the 9x9x9 cube");
        // A lit portal block emits light level 11.
        assertEquals(11, LEVEL.getBlockState(at.offset(4, 2, -4)).getLightEmission());
        assertTrue(player().systemMessages().stream().anyMatch(m -> m.getString().equals("The Eye of Scrin awakens the portal to the Homeworld.")));
        // The awakening sound is matched by both event and pitch 0.7.
        assertTrue(LEVEL.playedSounds().stream().anyMatch(p -> p.sound() == SoundEvents.END_PORTAL_SPAWN && p.pitch() == 0.7F));
    }

    @Test
    void litScrinPortalCarriesPlayerToHomeworldAndBack() {
        BlockPos at = ground();
        ServerPlayer player = player();
        try {
            set(at, SCRIN_PORTAL_BLOCK);
            // The player is snapped into the lit block above an unlit one, so only the lit block
            // can start the trip.
            LEVEL.setBlock(at.above(), SCRIN_PORTAL_BLOCK.defaultBlockState().setValue(ScrinPortalBlock.LIT, true), 3);
            // A rise three blocks south of the homeworld portal, where the player lands, is cleared with the landing.
            ServerLevel home = GameHarness.server().getLevel(SCRIN_HOMEWORLD);
            // Mirrors a landing height: the higher of the homeworld's motion-blocking surface
            // (ignoring leaves) and its sea level, at the same x and z.
            int landingY = Math.max(home.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, at.getX(), at.getZ()), home.getSeaLevel());
            // Three stone blocks stacked at z+3 from the landing height; the later checks require
            // that the player's feet and head end up in air anyway.
            for (int y = 0; y < 3; y++) home.setBlock(new BlockPos(at.getX(), landingY + y, at.getZ() + 3), Blocks.STONE.defaultBlockState(), 3);
            player.snapTo(at.getX() + 0.5, at.above().getY(), at.getZ() + 0.5, 0, 0);
            // One tick is enough for the lit portal to move the player into the homeworld.
            GameHarness.ticks(1);
            assertSame(home, player.level());
            BlockPos feet = player.blockPosition();
            assertTrue(home.getBlockState(feet).isAir() && home.getBlockState(feet.above()).isAir());
            assertTrue(home.getBlockState(feet.below()).is(ICHOR_STONE));
            // The homeworld portal is 3 blocks north of the player's feet, with a pedestal at
            // (0,-1,2) from it and infused iron at (1,2,0). The player faces yaw 180.
            BlockPos portal = feet.offset(0, 0, -3);
            assertTrue(home.getBlockState(portal).getValue(ScrinPortalBlock.LIT));
            assertTrue(home.getBlockState(portal.offset(0, -1, 2)).is(SCRIN_PORTAL_PEDESTAL));
            assertTrue(home.getBlockState(portal.offset(1, 2, 0)).is(TIBERIUM_INFUSED_IRON));
            assertEquals(180.0F, player.getYRot());
            GameHarness.ticks(20);
            // Stepping into the homeworld portal brings the player back to LEVEL, landing 3 blocks
            // south of the overworld portal at at.above().
            player.snapTo(portal.getX() + 0.5, portal.getY(), portal.getZ() + 0.5, 0, 0);
            GameHarness.ticks(1);
            assertSame(LEVEL, player.level());
            assertEquals(at.above(), BlockPos.containing(player.getX(), player.getY(), player.getZ() - 3));
        } finally {
            // Runs even when an assertion fails in the homeworld, so later tests that use LEVEL
            // and player() find the player back in the overworld.
            if (player.level() != LEVEL) player.teleportTo(LEVEL, at.getX(), at.getY(), at.getZ(), java.util.Set.of(), 0, 0, true);
        }
    }

    // A crystal axe is in #minecraft:axes through the shipped item tag, so it strips as a vanilla axe does.
    @Test
    void crystalAxeStripsSidewaysTiberiumLogKeepingItsAxis() {
        BlockPos at = ground();
        set(at, Blocks.STONE);
        // Clicking the east face of the stone at at puts the log at (1,0,0) lying along the X
        // axis.
        use(new ItemStack(GREEN_TIBERIUM_LOG), at, Direction.EAST);
        BlockPos log = at.offset(1, 0, 0);
        assertEquals(Direction.Axis.X, LEVEL.getBlockState(log).getValue(RotatedPillarBlock.AXIS));
        ItemStack axe = new ItemStack(GREEN_TIBERIUM_CRYSTAL_AXE);
        // Stripping must keep axis X, cost the axe 1 durability and play the vanilla strip sound.
        assertEquals(InteractionResult.SUCCESS, use(axe, log, Direction.UP));
        assertTrue(LEVEL.getBlockState(log).is(STRIPPED_GREEN_TIBERIUM_LOG));
        assertEquals(Direction.Axis.X, LEVEL.getBlockState(log).getValue(RotatedPillarBlock.AXIS));
        assertEquals(1, axe.getDamageValue());
        assertTrue(LEVEL.playedSounds().stream().anyMatch(p -> p.sound() == SoundEvents.AXE_STRIP));
    }

    @Test
    void axeStripsEachTiberiumAndVanillaLogButPassesOtherBlocks() {
        BlockPos at = ground();
        Block[][] pairs = {{BLUE_TIBERIUM_LOG, STRIPPED_BLUE_TIBERIUM_LOG}, {RED_TIBERIUM_LOG, STRIPPED_RED_TIBERIUM_LOG},
                {SULFURIC_TIBERIUM_LOG, STRIPPED_SULFURIC_TIBERIUM_LOG}, {Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG}};
        // Every pair reuses the same spot, and the vanilla oak log shows the tiberium logs strip
        // the same way.
        for (Block[] pair : pairs) {
            set(at, pair[0]);
            use(new ItemStack(Items.WOODEN_AXE), at, Direction.UP);
            assertTrue(LEVEL.getBlockState(at).is(pair[1]), pair[0] + " became " + at(at));
        }
        // The last pair leaves a stripped oak log, which a second use does not strip again, so the
        // result is PASS and the block stays.
        assertEquals(InteractionResult.PASS, use(new ItemStack(Items.WOODEN_AXE), at, Direction.UP));
        assertTrue(LEVEL.getBlockState(at).is(Blocks.STRIPPED_OAK_LOG));
        set(at, SCRIN_PORTAL_PEDESTAL);
        assertEquals(InteractionResult.PASS, use(new ItemStack(Items.WOODEN_AXE), at, Direction.UP));
    }

    @Test
    void litTiberiumTntBloomsSoilAndPodsAroundIt() {
        BlockPos at = ground();
        // Stone is laid down to y -8 under the whole 9x9 patch, so the scan below has solid ground
        // wherever the bloom reaches.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) for (int y = -8; y < -1; y++) set(at.offset(x, y, z), Blocks.STONE);
        set(at, GREEN_TIBERIUM_TNT);
        use(new ItemStack(Items.FLINT_AND_STEEL), at, Direction.UP);
        // Read on the bloom's own tick: left longer, random ticks may already grow a pod to stage 2.
        GameHarness.ticks(82);
        int soil = 0;
        // Scans the 9x9 columns from y -8 to 0. Every soil block found must carry a stage-1 pod
        // directly above it.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) for (int y = -8; y <= 0; y++) {
            if (LEVEL.getBlockState(at.offset(x, y, z)).is(GREEN_IRRADIATED_SOIL)) {
                soil++;
                assertTrue(LEVEL.getBlockState(at.offset(x, y + 1, z)).is(GREEN_TIBERIUM_POD_STAGE_1));
            }
        }
        // 49 is the number of columns with x² + z² ≤ 16 in the 9x9 square: 9 + 2·7 + 2·7 + 2·5 +
        // 2·1.
        assertEquals(49, soil, "radius-4 disc");
    }

    /** The middle of a fresh chunk, with the given soil below. */
    private static BlockPos onSoil(Block soil) {
        // Offset (8,0,8) is the middle of the chunk, so a tree grown here stays inside one chunk.
        BlockPos at = GameHarness.area().offset(8, 0, 8);
        set(at.below(), soil);
        return at;
    }

    @Test
    void tiberiumSaplingsGrowTheirColoursTreeOnRandomTicks() {
        Block[][] kinds = {{GREEN_TIBERIUM_SAPLING, GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_LOG, GREEN_TIBERIUM_LEAVES},
                {BLUE_TIBERIUM_SAPLING, BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_LOG, BLUE_TIBERIUM_LEAVES},
                {RED_TIBERIUM_SAPLING, RED_IRRADIATED_SOIL, RED_TIBERIUM_LOG, RED_TIBERIUM_LEAVES}};
        for (Block[] kind : kinds) {
            BlockPos at = onSoil(kind[1]);
            set(at, kind[0]);
            randomTicksWhile(at, kind[0]);
            assertEquals(kind[2], at(at));
            int leaves = 0;
            // Counts matching leaves in a 9-wide box from 3 to 11 blocks above the sapling; more
            // than 8 counts as a grown crown.
            for (BlockPos p : BlockPos.betweenClosed(at.offset(-4, 3, -4), at.offset(4, 11, 4))) if (LEVEL.getBlockState(p).is(kind[3])) leaves++;
            assertTrue(leaves > 8, kind[0] + " grew " + leaves + " leaves");
        }
        // Also grows a green tree at a chunk corner, where it has to cross into neighbouring
        // chunks.
        assertEquals(GREEN_TIBERIUM_LOG, grownOnAChunkCorner(GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_SAPLING));
    }

    /** A sapling or fungus on the corner of a fresh chunk, where its tree crosses the chunk's edge, after it grew. */
    private static Block grownOnAChunkCorner(Block soil, Block plant) {
        // The corner of the area, as opposed to the middle used by onSoil.
        BlockPos at = GameHarness.area();
        set(at.below(), soil);
        set(at, plant);
        randomTicksWhile(at, plant);
        return at(at);
    }

    @Test
    void saplingGrowsOnlyOnItsSoilWithRoomAbove() {
        // A green sapling on blue soil must still be a sapling after up to 400 random ticks.
        BlockPos at = onSoil(BLUE_IRRADIATED_SOIL);
        set(at, GREEN_TIBERIUM_SAPLING);
        randomTicksWhile(at, GREEN_TIBERIUM_SAPLING);
        assertEquals(GREEN_TIBERIUM_SAPLING, at(at));
        set(at.below(), GREEN_IRRADIATED_SOIL);
        set(at.above(10), Blocks.STONE);
        randomTicksWhile(at, GREEN_TIBERIUM_SAPLING);
        assertEquals(GREEN_TIBERIUM_SAPLING, at(at));
    }

    @Test
    void sporeSaplingBecomesSporePlantWithItsBlockEntity() {
        BlockPos at = onSoil(VEIN_TIBERIUM_SOIL);
        set(at, TIBERIUM_SPORE_SAPLING);
        // Growth must put down the spore plant together with its block entity.
        randomTicksWhile(at, TIBERIUM_SPORE_SAPLING);
        assertEquals(TIBERIUM_SPORE_PLANT, at(at));
        assertInstanceOf(TiberiumSporePlantBlockEntity.class, LEVEL.getBlockEntity(at));
    }

    // The pitcher plants and their block entities; the blocks above are only checked, not set.
    @Test
    void pitcherSaplingsBecomePitcherPlantsWithTheirBlockEntities() {
        Block[][] kinds = {{BLUE_TIBERIUM_PITCHER_SAPLING, BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_PITCHER_PLANT},
                {GREEN_TIBERIUM_PITCHER_SAPLING, GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_PITCHER_PLANT},
                {RED_TIBERIUM_PITCHER_SAPLING, RED_IRRADIATED_SOIL, RED_TIBERIUM_PITCHER_PLANT}};
        // Matches each plant to its block entity class by index.
        Class<?>[] entities = {BlueTiberiumPitcherPlantBlockEntity.class, GreenTiberiumPitcherPlantBlockEntity.class, RedTiberiumPitcherPlantBlockEntity.class};
        for (int i = 0; i < 3; i++) {
            BlockPos at = onSoil(kinds[i][1]);
            set(at, kinds[i][0]);
            randomTicksWhile(at, kinds[i][0]);
            assertEquals(kinds[i][2], at(at));
            assertInstanceOf(entities[i], LEVEL.getBlockEntity(at));
            // The block above the new plant must still be air.
            assertTrue(LEVEL.getBlockState(at.above()).isAir());
        }
    }

    @Test
    void tiberiumFungusGrowsSulfuricTreeOnInfestedNetherrack() {
        BlockPos at = onSoil(SULFURIC_TIBERIUM_INFESTED_NETHERRACK);
        set(at, TIBERIUM_FUNGUS);
        randomTicksWhile(at, TIBERIUM_FUNGUS);
        assertEquals(SULFURIC_TIBERIUM_LOG, at(at));
        // The same fungus also has to grow its tree at a chunk corner.
        assertEquals(SULFURIC_TIBERIUM_LOG, grownOnAChunkCorner(SULFURIC_TIBERIUM_INFESTED_NETHERRACK, TIBERIUM_FUNGUS));
    }

    private static void growChain(Block soil, Block... chain) {
        BlockPos at = onSoil(soil);
        set(at, chain[0]);
        // Each stage is ticked until it changes, and the block it changes to must be the next one
        // in the chain. For four blocks that is three growth steps.
        for (int i = 0; i < chain.length - 1; i++) {
            randomTicksWhile(at, chain[i]);
            assertEquals(chain[i + 1], at(at));
        }
        // 40 more random ticks on the final block must leave it unchanged.
        for (int i = 0; i < 40; i++) LEVEL.getBlockState(at).randomTick(LEVEL, at, LEVEL.getRandom());
        assertEquals(chain[chain.length - 1], at(at), "the cluster grows no further");
    }

    @Test
    void podsGrowThroughTheirStagesIntoCrystalClusters() {
        growChain(GREEN_IRRADIATED_SOIL, GREEN_TIBERIUM_POD_STAGE_1, GREEN_TIBERIUM_POD_STAGE_2, GREEN_TIBERIUM_POD_STAGE_3, GREEN_TIBERIUM_CRYSTAL_CLUSTER);
        growChain(BLUE_IRRADIATED_SOIL, BLUE_TIBERIUM_POD_STAGE_1, BLUE_TIBERIUM_POD_STAGE_2, BLUE_TIBERIUM_POD_STAGE_3, BLUE_TIBERIUM_CRYSTAL_CLUSTER);
        growChain(VEIN_TIBERIUM_SOIL, RED_TIBERIUM_POD_STAGE_1, RED_TIBERIUM_POD_STAGE_2, RED_TIBERIUM_POD_STAGE_3, RED_TIBERIUM_CRYSTAL_CLUSTER);
        growChain(ICHOR_SOIL, ICHOR_POD, ICHOR_POD_STAGE_2, ICHOR_POD_STAGE_3, ICHOR_CRYSTAL_CLUSTER);
    }

    @Test
    void podsDoNotGrowOffGrowthSoil() {
        BlockPos at = onSoil(Blocks.STONE);
        // On plain stone, none of these pods changes within 400 random ticks.
        for (Block pod : new Block[] {GREEN_TIBERIUM_POD_STAGE_1, ENDER_TIBERIUM_POD_STAGE_1, SULFURIC_TIBERIUM_POD_STAGE_1}) {
            set(at, pod);
            randomTicksWhile(at, pod);
            assertEquals(pod, at(at));
        }
    }

    @Test
    void ichorPodsSickenWhoeverStandsInThem() {
        BlockPos at = onSoil(ICHOR_SOIL);
        set(at, ICHOR_POD_STAGE_2);
        // Standing in a stage-2 ichor pod for one tick must apply ichor sickness.
        GameHarness.player(at);
        GameHarness.ticks(1);
        assertTrue(player().hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ICHOR_SICKNESS)));
        // The player is placed again and the pod swapped for a green one. The assertion that the
        // effect is absent relies on GameHarness.player handing back a player without it.
        GameHarness.player(at);
        set(at, GREEN_TIBERIUM_POD_STAGE_2);
        GameHarness.ticks(1);
        assertFalse(player().hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ICHOR_SICKNESS)));
    }

    @Test
    void enderPodsGrowIntoEnderCluster() {
        growChain(ENDER_TIBERIUM_END_STONE, ENDER_TIBERIUM_POD_STAGE_1, ENDER_TIBERIUM_POD_STAGE_2, ENDER_TIBERIUM_POD_STAGE_3, ENDER_TIBERIUM_CLUSTER);
    }

    @Test
    void sulfuricPodsGrowIntoSulfuricCluster() {
        growChain(SULFURIC_TIBERIUM_INFESTED_NETHERRACK, SULFURIC_TIBERIUM_POD_STAGE_1, SULFURIC_TIBERIUM_POD_STAGE_2, SULFURIC_TIBERIUM_POD_STAGE_3, SULFURIC_TIBERIUM_CRYSTAL_CLUSTER);
    }

    @Test
    void hangingCrystalChainFallsAndVanishesWithoutBlockOrItem() {
        // Stone at +4 holds two hanging crystals at +3 and +2. Breaking the stone must bring the
        // whole chain down.
        BlockPos at = ground();
        set(at.above(4), Blocks.STONE);
        set(at.above(3), GREEN_TIBERIUM_HANGING_CRYSTAL);
        set(at.above(2), GREEN_TIBERIUM_HANGING_CRYSTAL);
        player().gameMode.destroyBlock(at.above(4));
        // After 60 ticks every block from the floor up to +4 must be air, and no item entity may
        // be within 3 blocks: the chain leaves neither a block nor a drop.
        GameHarness.ticks(60);
        for (int y = 0; y <= 4; y++) assertTrue(LEVEL.getBlockState(at.above(y)).isAir(), "y+" + y + " is " + at(at.above(y)));
        assertTrue(items(at, 3).isEmpty(), "items: " + items(at, 3));
    }

    @Test
    void tiberiumLeavesNearATiberiumLogDoNotDecay() {
        BlockPos at = ground();
        set(at.offset(3, 0, 0), GREEN_TIBERIUM_LOG);
        // The log at (3,0,0) is five steps from the leaves at (0,2,0) with no leaves in between.
        // One random tick still sets DISTANCE to 1.
        LEVEL.setBlock(at.above(2), GREEN_TIBERIUM_LEAVES.defaultBlockState(), 3);
        LEVEL.getBlockState(at.above(2)).randomTick(LEVEL, at.above(2), LEVEL.getRandom());
        assertEquals(1, LEVEL.getBlockState(at.above(2)).getValue(LeavesBlock.DISTANCE));
        set(at.offset(3, 0, 0), Blocks.AIR);
        LEVEL.setBlock(at.above(2), GREEN_TIBERIUM_LEAVES.defaultBlockState(), 3);
        LEVEL.getBlockState(at.above(2)).randomTick(LEVEL, at.above(2), LEVEL.getRandom());
        assertTrue(LEVEL.getBlockState(at.above(2)).isAir(), "leaves far from any log decay");
    }

    @Test
    void plantsAndClustersKeepTheirPlacementRules() {
        BlockPos at = ground();
        // A fern needs ichor dirt: on stone the placement leaves air, on ichor dirt it stands.
        use(new ItemStack(ICHOR_FERN), at.below(), Direction.UP);
        assertTrue(LEVEL.getBlockState(at).isAir(), "no ichor fern on stone");
        set(at.below(), ICHOR_DIRT);
        use(new ItemStack(ICHOR_FERN), at.below(), Direction.UP);
        assertEquals(ICHOR_FERN, at(at));
        // A large cluster takes two blocks, filling (2,0,0) and (2,1,0).
        use(new ItemStack(GREEN_TIBERIUM_LARGE_CLUSTER), at.offset(2, -1, 0), Direction.UP);
        assertEquals(GREEN_TIBERIUM_LARGE_CLUSTER, at(at.offset(2, 0, 0)));
        assertEquals(GREEN_TIBERIUM_LARGE_CLUSTER, at(at.offset(2, 1, 0)));
        set(at.offset(-2, 4, 0), ICHOR_GRAVEL);
        GameHarness.ticks(40);
        assertEquals(ICHOR_GRAVEL, at(at.offset(-2, 0, 0)));
    }

    // A TNT set off by another explosion blooms after its short-fused primed entity has gone off, and ender TNT blooms end stone.
    @Test
    void chainExplodedEnderTntBloomsAfterItsPrimedTntGoesOff() {
        BlockPos at = ground();
        // The same stone fill as the green TNT test, so the disc can bloom down to y -8.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) for (int y = -8; y < -1; y++) set(at.offset(x, y, z), Blocks.STONE);
        set(at, ENDER_TIBERIUM_TNT);
        // A power-2 TNT-type explosion one block east sets off the ender TNT without any flint and
        // steel.
        LEVEL.explode(null, at.getX() + 1.5, at.getY() + 0.5, at.getZ() + 0.5, 2.0F, net.minecraft.world.level.Level.ExplosionInteraction.TNT);
        // 82 ticks covers the primed entity going off and the bloom that follows. 49 again counts
        // the columns with x² + z² ≤ 16, this time as ender end stone each topped by a stage-1
        // ender pod.
        GameHarness.ticks(82);
        int bloomed = 0;
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) for (int y = -8; y <= 0; y++) {
            if (LEVEL.getBlockState(at.offset(x, y, z)).is(ENDER_TIBERIUM_END_STONE) && LEVEL.getBlockState(at.offset(x, y + 1, z)).is(ENDER_TIBERIUM_POD_STAGE_1)) bloomed++;
        }
        assertEquals(49, bloomed, "radius-4 disc");
    }
}
