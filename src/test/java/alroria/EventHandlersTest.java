/*
 * Runs the mod's event-driven rules through the booted game: death memorial clusters, permanent
 * cures across respawn, block-break reactions, mob drops, chest loot, the sulfuric combustion
 * window, per-level world ticks, ion storms and rain particles, spores, hazards, armour set
 * bonuses and crash-site placement. Every test uses the one server from GameHarness, so each
 * builds its own floor at a fresh area, acts (break, hurt, kill, tick, use), then checks blocks,
 * effects, tags, drops or the level's recorded particles. Tests that kill the player, send it to
 * another level or dress it in armour restore it afterwards through respawn() or
 * GameHarness.player(). ionRainAt and the ion-storm test put weather or game time back in finally.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** The mod's handlers on Fabric events, driven through the booted game. */
class EventHandlersTest {
    /**
     * Wraps a registered MobEffect as the Holder that the effect methods take; the effect must
     * already be in the built-in registry.
     */
    private static Holder<MobEffect> fx(MobEffect effect) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
    }

    /** A 9×9 floor of the given block under pos, and the reset player standing on it. */
    private static ServerPlayer standOn(BlockPos pos, Block floor) {
        // Flag 3 updates neighbours and clients; the floor is laid before GameHarness.player runs,
        // so the player is put on ground that already exists.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) level().setBlock(pos.offset(x, -1, z), floor.defaultBlockState(), 3);
        return GameHarness.player(pos);
    }

    private static ServerLevel level() {
        return GameHarness.overworld();
    }

    private static void respawn(ServerPlayer player) {
        // Sends the player back through the server's player list with the KILLED removal reason;
        // tests call it to undo a death so later tests get a living player.
        GameHarness.server().getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
    }

    private static List<ItemStack> dropsAround(ServerLevel level, BlockPos pos) {
        List<ItemStack> drops = new ArrayList<>();
        // Takes every item entity in pos's block box grown by 3 and discards each one, so a later
        // call at the same spot sees only drops made after this one.
        for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(3), e -> true)) {
            drops.add(item.getItem());
            item.discard();
        }
        return drops;
    }

    private static int count(List<ItemStack> stacks, Item item) {
        // Sums stack counts, not stacks: a stack of 1 and a stack of 2 give 3.
        return stacks.stream().filter(s -> s.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    private static <T extends LivingEntity> T spawn(EntityType<T> type, BlockPos pos) {
        // EntityType.spawn puts the entity into the level at pos itself, with the COMMAND spawn
        // reason.
        return type.spawn(level(), pos, EntitySpawnReason.COMMAND);
    }

    private static void kill(LivingEntity victim, ServerPlayer by) {
        // 1000 points from a player-attack source is far above these mobs' health, so one call
        // kills and the death is credited to that player.
        victim.hurtServer(level(), level().damageSources().playerAttack(by), 1000.0F);
    }

    /**
     * Reads the level's sent-particle log from index from to its end and keeps only dust; callers
     * take the log size just before an action so they see that action's particles only.
     */
    private static List<DustParticleOptions> dustSince(Level level, int from) {
        List<DustParticleOptions> dust = new ArrayList<>();
        for (Level.SentParticle p : level.particles().subList(from, level.particles().size())) {
            if (p.particle() instanceof DustParticleOptions d) dust.add(d);
        }
        return dust;
    }

    // ---- memorial cluster ----

    @Test
    void playerKilledByRedSicknessLeavesRedLargeCluster() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        try {
            player.addEffect(new MobEffectInstance(fx(TIBERIUM_SICKNESS_III), 200, 0));
            // Ticks one at a time, at most 100, and stops as soon as the player is dead or dying,
            // so the cluster is checked right after the death.
            for (int i = 0; i < 100 && !player.isDeadOrDying(); i++) GameHarness.ticks(1);
            // The large cluster takes two blocks, the death spot and the one above it.
            assertSame(RED_TIBERIUM_LARGE_CLUSTER, level().getBlockState(pos).getBlock());
            assertSame(RED_TIBERIUM_LARGE_CLUSTER, level().getBlockState(pos.above()).getBlock());
        } finally {
            respawn(player);
        }
    }

    // Lowest free pair of cells above the death spot; green/sulfuric take their own type; other deaths nothing.
    @Test
    void memorialFollowsDamageTypeAndFreeCells() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        // Stone fills the cell above the death spot, so the lowest free pair starts two up
        // (above(2) and above(3)) while the death spot itself stays air.
        level().setBlock(pos.above(), Blocks.STONE.defaultBlockState(), 3);
        try {
            // 100 damage of a typed source kills in one call, without needing a tick.
            player.hurtServer(level(), level().damageSources().source(GREEN_TIBERIUM_SICKNESS_DAMAGE), 100.0F);
            assertTrue(level().getBlockState(pos).isAir());
            assertSame(GREEN_TIBERIUM_LARGE_CLUSTER, level().getBlockState(pos.above(2)).getBlock());
            assertSame(GREEN_TIBERIUM_LARGE_CLUSTER, level().getBlockState(pos.above(3)).getBlock());
            respawn(player);
            BlockPos second = pos.offset(3, 0, 0);
            player = GameHarness.player(second);
            player.hurtServer(level(), level().damageSources().source(SULFURIC_TIBERIUM_BURN_DAMAGE), 100.0F);
            assertSame(SULFURIC_TIBERIUM_LARGE_CLUSTER, level().getBlockState(second).getBlock());
            respawn(player);
            BlockPos third = pos.offset(-3, 0, 0);
            player = GameHarness.player(third);
            // Generic damage still kills, which the next assertion confirms before checking that
            // no memorial appeared.
            player.hurtServer(level(), level().damageSources().source(DamageTypes.GENERIC), 100.0F);
            assertTrue(player.isDeadOrDying());
            assertTrue(level().getBlockState(third).isAir());
        } finally {
            respawn(player);
        }
    }

    // ---- permanent cures ----

    @Test
    void permanentCureSurvivesDeathRespawn() {
        ServerPlayer player = GameHarness.player(GameHarness.area());
        player.entityTags().add("gtw_permanent_tiberium_cure");
        player.entityTags().add("gtw_permanent_ichor_tiberium_immunity");
        // Duration -1 is infinite; the trailing false, false, true set ambient, visible and
        // show-icon.
        player.addEffect(new MobEffectInstance(fx(PERMANENT_TIBERIUM_CURE_EFFECT), -1, 0, false, false, true));
        player.addEffect(new MobEffectInstance(fx(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT), -1, 0, false, false, true));
        // respawn returns a new player object, so the checks read the tags and effects on that one
        // rather than the old instance.
        ServerPlayer respawned = GameHarness.server().getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        try {
            assertTrue(respawned.entityTags().containsAll(Set.of("gtw_permanent_tiberium_cure", "gtw_permanent_ichor_tiberium_immunity")));
            assertTrue(respawned.getEffect(fx(PERMANENT_TIBERIUM_CURE_EFFECT)).isInfiniteDuration());
            assertTrue(respawned.getEffect(fx(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT)).isInfiniteDuration());
        } finally {
            // A fresh harness player at a new area is set up whatever the assertions did.
            GameHarness.player(GameHarness.area());
        }
    }

    @Test
    void permanentCureEffectComesBackAfterEffectsAreCleared() {
        ServerPlayer player = GameHarness.player(GameHarness.area());
        // Only the tag is added; the effect itself must come from the mod during the ticks.
        player.entityTags().add("gtw_permanent_tiberium_cure");
        try {
            GameHarness.ticks(1);
            // The first tick grants the effect, this clears every effect, and the next tick must
            // bring the cure back as infinite but not the ichor immunity, whose tag was never
            // added.
            player.removeAllEffects();
            GameHarness.ticks(1);
            assertTrue(player.getEffect(fx(PERMANENT_TIBERIUM_CURE_EFFECT)).isInfiniteDuration());
            assertFalse(player.hasEffect(fx(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT)));
        } finally {
            GameHarness.player(GameHarness.area());
        }
    }

    // ---- block breaking ----

    @Test
    void breakingIchorPodGivesIchorSickness() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, ICHOR_SOIL);
        level().setBlock(pos.offset(1, 0, 0), ICHOR_POD.defaultBlockState(), 3);
        player.gameMode.destroyBlock(pos.offset(1, 0, 0));
        // Breaking the pod without protection gives ichor sickness with exactly 120 ticks left.
        assertEquals(120, player.getEffect(fx(ICHOR_SICKNESS)).getDuration());
    }

    @Test
    void ichorImmunePlayerBreaksPodWithoutSickness() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, ICHOR_SOIL);
        player.addEffect(new MobEffectInstance(fx(ICHOR_TIBERIUM_IMMUNITY), 600, 0));
        // Here the broken block is an ichor crystal cluster; the immune player still gets no
        // sickness from it.
        level().setBlock(pos.offset(1, 0, 0), ICHOR_CRYSTAL_CLUSTER.defaultBlockState(), 3);
        player.gameMode.destroyBlock(pos.offset(1, 0, 0));
        assertFalse(player.hasEffect(fx(ICHOR_SICKNESS)));
    }

    @Test
    void breakingLogAngersNearbyIchorBlazes() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        // The blaze is 30 blocks east and 5 up, inside the 48-block range that the next test
        // checks.
        IchorBlaze near = spawn(ICHOR_BLAZE, pos.offset(30, 5, 0));
        level().setBlock(pos.offset(1, 0, 0), Blocks.OAK_LOG.defaultBlockState(), 3);
        player.gameMode.destroyBlock(pos.offset(1, 0, 0));
        // Breaking the log both sets the player as the blaze's target and makes it aggressive.
        assertSame(player, near.getTarget());
        assertTrue(near.isAggressive());
        // The blaze is removed so it cannot go after the shared player in later tests.
        near.discard();
    }

    // Only logs/leaves (and ichor wood) anger blazes, and only within 48 blocks of the player.
    @Test
    void blazeRetaliationNeedsWoodAndRange() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        IchorBlaze near = spawn(ICHOR_BLAZE, pos.offset(10, 2, 0));
        // This blaze is 70 blocks away, past the 48-block range, so it must keep no target.
        IchorBlaze far = spawn(ICHOR_BLAZE, pos.offset(70, 2, 0));
        // Stone is broken first: no wood, so the near blaze keeps no target.
        level().setBlock(pos.offset(1, 0, 0), Blocks.STONE.defaultBlockState(), 3);
        player.gameMode.destroyBlock(pos.offset(1, 0, 0));
        assertNull(near.getTarget());
        // Ichor wood counts as wood and angers the near blaze.
        level().setBlock(pos.offset(-1, 0, 0), ICHOR_WOOD.defaultBlockState(), 3);
        player.gameMode.destroyBlock(pos.offset(-1, 0, 0));
        assertSame(player, near.getTarget());
        assertNull(far.getTarget());
        near.discard();
        far.discard();
    }

    @Test
    void largeClusterBreaksOnlyWithPickaxeInMainHand() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, GREEN_IRRADIATED_SOIL);
        BlockPos cluster = pos.offset(1, 0, 0);
        level().setBlock(cluster, GREEN_TIBERIUM_LARGE_CLUSTER.defaultBlockState(), 3);
        // A pickaxe in the off hand only: destroyBlock returns false and the cluster stays in
        // place.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.DIAMOND_PICKAXE));
        assertFalse(player.gameMode.destroyBlock(cluster));
        assertSame(GREEN_TIBERIUM_LARGE_CLUSTER, level().getBlockState(cluster).getBlock());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_PICKAXE));
        // Once the main hand holds the pickaxe the same break succeeds and the cluster is gone.
        assertTrue(player.gameMode.destroyBlock(cluster));
        assertFalse(level().getBlockState(cluster).is(GREEN_TIBERIUM_LARGE_CLUSTER));
    }

    // Hanging crystals share the rule (crystal pickaxes count); tiberium grass and other blocks break freely.
    @Test
    void hangingCrystalNeedsPickaxeWhileGrassBreaksBareHanded() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, GREEN_IRRADIATED_SOIL);
        // Stone one block above the crystal's cell gives the hanging crystal something to hang
        // from.
        level().setBlock(pos.offset(1, 2, 0), Blocks.STONE.defaultBlockState(), 3);
        BlockPos crystal = pos.offset(1, 1, 0);
        level().setBlock(crystal, BLUE_TIBERIUM_HANGING_CRYSTAL.defaultBlockState(), 3);
        // Bare-handed, the hanging crystal is refused.
        assertFalse(player.gameMode.destroyBlock(crystal));
        level().setBlock(pos.offset(-1, 0, 0), TIBERIUM_GRASS.defaultBlockState(), 3);
        assertTrue(player.gameMode.destroyBlock(pos.offset(-1, 0, 0)));
        // A crystal pickaxe counts as a pickaxe for this rule.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(RED_TIBERIUM_CRYSTAL_PICKAXE));
        assertTrue(player.gameMode.destroyBlock(crystal));
    }

    @Test
    void breakingBluePitcherPlantSendsDustAndEmberBurst() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, BLUE_IRRADIATED_SOIL);
        level().setBlock(pos.offset(1, 0, 0), BLUE_TIBERIUM_PITCHER_PLANT.defaultBlockState(), 3);
        // The log size is taken before the break, so only this break's particles are read.
        int from = level().particles().size();
        player.gameMode.destroyBlock(pos.offset(1, 0, 0));
        List<Level.SentParticle> sent = level().particles().subList(from, level().particles().size());
        // Seven particles are sent in all; at least one is dust of the given colour at 2.5 above
        // the plant's base height.
        assertEquals(7, sent.size());
        assertTrue(sent.stream().anyMatch(p -> p.particle() instanceof DustParticleOptions d && d.color() == 0xE83D4A
                && p.y() == pos.getY() + 2.5));
    }

    // Green pitcher: 3 heights without ember; spore plant: 6 heights; other blocks nothing.
    @Test
    void breakParticlesDependOnPlant() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, GREEN_IRRADIATED_SOIL);
        level().setBlock(pos.offset(1, 0, 0), GREEN_TIBERIUM_PITCHER_PLANT.defaultBlockState(), 3);
        level().setBlock(pos.offset(-1, 0, 0), TIBERIUM_SPORE_PLANT.defaultBlockState(), 3);
        level().setBlock(pos.offset(0, 0, 1), Blocks.OAK_LOG.defaultBlockState(), 3);
        int from = level().particles().size();
        player.gameMode.destroyBlock(pos.offset(1, 0, 0));
        List<DustParticleOptions> pitcher = dustSince(level(), from);
        // Six dust particles for the green pitcher, none in the colour that the blue plant's burst
        // used.
        assertEquals(6, pitcher.size());
        assertTrue(pitcher.stream().noneMatch(d -> d.color() == 0xE83D4A));
        from = level().particles().size();
        player.gameMode.destroyBlock(pos.offset(-1, 0, 0));
        // Twelve dust particles for the spore plant; the log breaks next and must send none.
        assertEquals(12, dustSince(level(), from).size());
        from = level().particles().size();
        player.gameMode.destroyBlock(pos.offset(0, 0, 1));
        assertEquals(0, dustSince(level(), from).size());
    }

    // ---- death drops ----

    @Test
    void tarantulaDropsEyeAndStringOfItsColour() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        LivingEntity tarantula = spawn(TIBERIUM_TARANTULA, pos.offset(2, 0, 0));
        kill(tarantula, player);
        // dropsAround also removes the items it reads, so nothing carries over to the next kill.
        List<ItemStack> drops = dropsAround(level(), pos.offset(2, 0, 0));
        assertEquals(1, count(drops, GREEN_TIBERIUM_SPIDER_EYE));
        assertEquals(1, count(drops, GREEN_TIBERIUM_STRING));
    }

    @Test
    void redTarantulaDropsRedPairAndOtherMobsNone() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        LivingEntity red = spawn(RED_TIBERIUM_TARANTULA, pos.offset(2, 0, 0));
        kill(red, player);
        List<ItemStack> drops = dropsAround(level(), pos.offset(2, 0, 0));
        assertEquals(1, count(drops, RED_TIBERIUM_SPIDER_EYE));
        assertEquals(1, count(drops, RED_TIBERIUM_STRING));
        LivingEntity hoglin = spawn(EntityType.HOGLIN, pos.offset(-2, 0, 0));
        kill(hoglin, player);
        List<ItemStack> other = dropsAround(level(), pos.offset(-2, 0, 0));
        // The sum of the three counts must be zero: a hoglin drops none of these mod items.
        assertEquals(0, count(other, GREEN_TIBERIUM_SPIDER_EYE) + count(other, GREEN_TIBERIUM_STRING) + count(other, ICHOR_RAW_MEAT));
    }

    @Test
    void ichorSwineDropOneToThreeRawMeat() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        // A TreeSet keeps each drop count once, whatever order and how often it appears.
        Set<Integer> seen = new java.util.TreeSet<>();
        // 25 kills at the same spot; each round's drops are removed before the next, so the counts
        // never mix.
        for (int i = 0; i < 25; i++) {
            LivingEntity swine = spawn(ICHOR_SWINE, pos.offset(2, 0, 0));
            kill(swine, player);
            seen.add(count(dropsAround(level(), pos.offset(2, 0, 0)), ICHOR_RAW_MEAT));
        }
        // Exactly 1, 2 and 3 must all have appeared, with no other count; a 0 or a 4 fails.
        assertEquals(Set.of(1, 2, 3), seen);
    }

    // ---- loot tables ----

    private static List<ItemStack> roll(ResourceKey<LootTable> key, RandomSource random) {
        // Looks the table up in the server's registries and rolls it with only the level as
        // context, using the caller's random so a fixed seed gives a repeatable series.
        LootTable table = GameHarness.server().registryAccess().lookupOrThrow(Registries.LOOT_TABLE).getValue(key);
        return table.getRandomItems(new LootParams(level()), random);
    }

    @Test
    void villageWeaponsmithChestRollsExactlyOneTemplate() {
        // Seed 7 fixes the roll sequence, so the blue count below comes out the same on every run.
        RandomSource random = RandomSource.create(7);
        int blue = 0;
        for (int i = 0; i < 1400; i++) {
            List<ItemStack> loot = roll(BuiltInLootTables.VILLAGE_WEAPONSMITH, random);
            // Each roll yields exactly one stack, and it is always one of the three templates.
            assertEquals(1, loot.size());
            assertTrue(loot.get(0).is(GREEN_TIBERIUM_UPGRADE_TEMPLATE) || loot.get(0).is(BLUE_TIBERIUM_UPGRADE_TEMPLATE)
                    || loot.get(0).is(RED_TIBERIUM_UPGRADE_TEMPLATE));
            if (loot.get(0).is(BLUE_TIBERIUM_UPGRADE_TEMPLATE)) blue++;
        }
        // About 800 of 1400 rolls are blue, within 80, roughly 57 %.
        assertEquals(800, blue, 80);
    }

    // Path-suffix pools: bastion 20 % blue + 35 % sulfuric, no tablet; dungeon 20 % blue + 18 % tablet; end city 35 % ender.
    @Test
    void chestSuffixPoolsAddTheirItemsAtTheirChances() {
        RandomSource random = RandomSource.create(11);
        // 4000 rolls per table; each rate below is checked to within 0.03 of its target.
        int n = 4000;
        List<ItemStack> bastion = new ArrayList<>();
        List<ItemStack> dungeon = new ArrayList<>();
        List<ItemStack> endCity = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            bastion.addAll(roll(BuiltInLootTables.BASTION_TREASURE, random));
            dungeon.addAll(roll(BuiltInLootTables.SIMPLE_DUNGEON, random));
            endCity.addAll(roll(BuiltInLootTables.END_CITY_TREASURE, random));
        }
        assertEquals(0.20, count(bastion, BLUE_TIBERIUM_UPGRADE_TEMPLATE) / (double) n, 0.03);
        assertEquals(0.35, count(bastion, SULFURIC_TIBERIUM_UPGRADE_TEMPLATE) / (double) n, 0.03);
        // The two template counts add up to the number of stacks, so bastion rolls add only these
        // two items, one per stack.
        assertEquals(count(bastion, BLUE_TIBERIUM_UPGRADE_TEMPLATE) + count(bastion, SULFURIC_TIBERIUM_UPGRADE_TEMPLATE), bastion.size());
        assertEquals(0.20, count(dungeon, BLUE_TIBERIUM_UPGRADE_TEMPLATE) / (double) n, 0.03);
        int greenTablets = count(dungeon, GREEN_TIBERIUM_WASTELAND_LOCATOR_TABLET);
        int tablets = greenTablets + count(dungeon, RED_TIBERIUM_WASTELAND_LOCATOR_TABLET)
                + count(dungeon, BLUE_TIBERIUM_WASTELAND_LOCATOR_TABLET) + count(dungeon, TIBERIUM_OCEANS_LOCATOR_TABLET);
        assertEquals(0.18, tablets / (double) n, 0.03);
        // Green is about 40 % of all tablets, within 0.08.
        assertEquals(0.4, greenTablets / (double) tablets, 0.08);
        assertEquals(0.35, count(endCity, ENDER_TIBERIUM_UPGRADE_TEMPLATE) / (double) n, 0.03);
        // The ender template count equals the stack count, so end city rolls add nothing else.
        assertEquals(count(endCity, ENDER_TIBERIUM_UPGRADE_TEMPLATE), endCity.size());
    }

    // ---- sulfuric combustion window ----

    /** The armour actions keep one cooldown per player in the mod's memory; cleared before and after. */
    private static void clearArmorActions(ServerPlayer player) {
        // Reaches both static maps by reflection and removes this player's UUID; a missing field
        // or a failed access becomes an AssertionError, so the test fails at once.
        try {
            for (String name : new String[]{"ARMOR_ACTION_COOLDOWNS", "ARMOR_ACTION_ACTIVE_UNTIL"}) {
                java.lang.reflect.Field field = GreenTiberiumWastelands.class.getDeclaredField(name);
                field.setAccessible(true);
                ((java.util.Map<?, ?>) field.get(null)).remove(player.getUUID());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Full sulfuric set, crouch-use of the sulfuric sword: the combustion window opens. */
    private static ServerPlayer inSulfuricWindow(BlockPos pos) {
        ServerPlayer player = standOn(pos, Blocks.STONE);
        GameHarness.ticks(10); // out of a hurt cooldown another test may have left
        // The cooldown maps are cleared after those ticks, so no earlier use blocks the one below.
        clearArmorActions(player);
        wear(player, SULFURIC_TIBERIUM_NETHERITE_HELMET, SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE, SULFURIC_TIBERIUM_NETHERITE_LEGGINGS, SULFURIC_TIBERIUM_NETHERITE_BOOTS);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SULFURIC_TIBERIUM_SWORD));
        player.setShiftKeyDown(true);
        player.gameMode.useItem(player, level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
        // The open window shows as the SPONTANEOUS_COMBUSTION effect; the tests that call this
        // rely on it being there.
        assertTrue(player.hasEffect(fx(SPONTANEOUS_COMBUSTION)));
        return player;
    }

    @Test
    void sulfuricWindowIgnitesAttackerAndPutsOutPlayer() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = inSulfuricWindow(pos);
        try {
            LivingEntity hoglin = spawn(EntityType.HOGLIN, pos.offset(2, 0, 0));
            // A 1-point mob attack from the hoglin is the hit that must ignite it.
            player.hurtServer(level(), level().damageSources().mobAttack(hoglin), 1.0F);
            assertTrue(hoglin.isOnFire());
            // The player is set alight for 5 s; one tick inside the window must put the fire out.
            player.igniteForSeconds(5.0F);
            GameHarness.ticks(1);
            assertFalse(player.isOnFire());
            hoglin.discard();
        } finally {
            clearArmorActions(player);
            GameHarness.player(pos);
        }
    }

    @Test
    void takingOffASulfuricPieceEndsTheWindow() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = inSulfuricWindow(pos);
        try {
            // Removing the helmet breaks the full set, so the same hit no longer ignites the
            // attacker.
            player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
            LivingEntity hoglin = spawn(EntityType.HOGLIN, pos.offset(2, 0, 0));
            player.hurtServer(level(), level().damageSources().mobAttack(hoglin), 1.0F);
            assertFalse(hoglin.isOnFire());
            hoglin.discard();
        } finally {
            clearArmorActions(player);
            GameHarness.player(pos);
        }
    }

    // ---- world-tick dispatcher ----

    // The per-level work runs for every level, not just the overworld (player hazards in the Nether).
    @Test
    void worldTickRunsPlayerHazardsInTheNether() {
        ServerLevel nether = GameHarness.server().getLevel(Level.NETHER);
        BlockPos pos = GameHarness.area();
        ServerPlayer player = GameHarness.player(pos);
        // Stone and tiberium grass are set in the Nether at the overworld coordinates before the
        // player is moved there.
        nether.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
        nether.setBlock(pos, TIBERIUM_GRASS.defaultBlockState(), 3);
        player.teleportTo(nether, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, Set.of(), 0.0F, 0.0F, false);
        try {
            GameHarness.ticks(1);
            // One tick in the Nether is enough for the grass at the feet to give sickness I.
            assertTrue(player.hasEffect(fx(TIBERIUM_SICKNESS)));
        } finally {
            // The player returns to the overworld before the harness reset.
            player.teleportTo(level(), pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, Set.of(), 0.0F, 0.0F, false);
            GameHarness.player(pos);
        }
    }

    // ---- ion storms ----

    private static void skipToPhase(long phase) {
        // Moves game time forward to the next value whose remainder mod 72 000 equals phase;
        // floorMod keeps the step in 0..71 999 even when phase lies behind now. Example: now 80
        // 000, phase 55 000 gives step floorMod(-25 000, 72 000) = 47 000, new time 127 000, and
        // 127 000 mod 72 000 = 55 000.
        long now = level().getGameTime();
        ((net.minecraft.world.level.storage.ServerLevelData) level().getLevelData()).setGameTime(now + Math.floorMod(phase - now, 72_000L));
    }

    @Test
    void scrinHomeworldStormRainsWithoutThunderAndWarnsPlayers() {
        ServerLevel home = GameHarness.server().getLevel(SCRIN_HOMEWORLD);
        BlockPos pos = GameHarness.area();
        ServerPlayer player = GameHarness.player(pos);
        home.setBlock(pos.below(), ICHOR_SOIL.defaultBlockState(), 3);
        player.teleportTo(home, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, Set.of(), 0.0F, 0.0F, false);
        try {
            // Thunder is switched on first, so the storm can be seen turning it off.
            home.getWeatherData().setThundering(true);
            // At phase 55 000 of the 72 000-tick cycle, 200 ticks later it must be raining in the
            // homeworld.
            skipToPhase(55_000L);
            GameHarness.ticks(200);
            assertTrue(home.isRaining());
            assertFalse(home.getWeatherData().isThundering());
            // The warning is matched by its exact text among the player's system messages.
            assertTrue(player.systemMessages().stream().anyMatch(m -> m.getString().equals("ION STORM — seek cover")));
            // Back at phase 0, a single tick must end the rain.
            skipToPhase(0L);
            GameHarness.ticks(1);
            assertFalse(home.isRaining());
        } finally {
            // Game time goes back to phase 0 even when an assertion failed.
            skipToPhase(0L);
            player.teleportTo(level(), pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, Set.of(), 0.0F, 0.0F, false);
            GameHarness.player(pos);
        }
    }

    private static void setBiome(BlockPos pos, ResourceKey<Biome> key) {
        // Every biome cell in pos's chunk gets the one biome, because the resolver ignores its
        // coordinates and sampler.
        Holder<Biome> biome = level().registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(key);
        level().getChunk(pos).fillBiomesFromNoise((x, y, z, sampler) -> biome, Climate.empty());
    }

    /** Ion-rain dust (scale 0.72) sent around a player standing at pos in the given biome over 3 rainy or dry ticks. */
    private static List<Integer> ionRainAt(ResourceKey<Biome> biome, boolean raining) {
        BlockPos pos = GameHarness.area();
        standOn(pos, Blocks.STONE);
        // null keeps the chunk's current biome, the case in which the test expects no ion rain.
        if (biome != null) setBiome(pos, biome);
        int from = level().particles().size();
        level().getWeatherData().setRaining(raining);
        try {
            GameHarness.ticks(3);
        } finally {
            // Rain is switched off in finally even if ticking throws.
            level().getWeatherData().setRaining(false);
        }
        // Only dust with scale exactly 0.72 counts as ion rain; the result lists colours in send
        // order.
        return dustSince(level(), from).stream().filter(d -> d.scale() == 0.72F).map(DustParticleOptions::color).toList();
    }

    @Test
    void rainInGreenWastelandFallsAsGreenIonDust() {
        // Four particles across the three ticks, all in one colour.
        assertEquals(List.of(0x54D66B, 0x54D66B, 0x54D66B, 0x54D66B), ionRainAt(GREEN_TIBERIUM_WASTELAND, true));
    }

    @Test
    void ionRainColourFollowsBiomeAndNeedsRainInATiberiumBiome() {
        // The blue case checks only the colour, not how many particles were sent.
        assertTrue(ionRainAt(BLUE_TIBERIUM_WASTELAND, true).stream().allMatch(c -> c == 0x43D9D2));
        assertEquals(List.of(0xE44B55, 0xE44B55, 0xE44B55, 0xE44B55), ionRainAt(SULFURIC_TIBERIUM_BIOME, true));
        // Without rain the green wasteland sends no ion dust.
        assertEquals(List.of(), ionRainAt(GREEN_TIBERIUM_WASTELAND, false));
        assertEquals(List.of(), ionRainAt(null, true));
    }

    // ---- spores ----

    @Test
    void sporePlantsReleaseSporesThatPlantGreenPods() {
        BlockPos pos = GameHarness.area();
        standOn(pos, GREEN_IRRADIATED_SOIL);
        // Soil covers a 17×17 square at the floor row, and spore plants fill the same square three
        // rows lower.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) {
            level().setBlock(pos.offset(x, -1, z), GREEN_IRRADIATED_SOIL.defaultBlockState(), 3);
            level().setBlock(pos.offset(x, -4, z), TIBERIUM_SPORE_PLANT.defaultBlockState(), 3);
        }
        // After 120 ticks, any stage-1 green pod in the 19×19 square at pos's height passes.
        GameHarness.ticks(120);
        int pods = 0;
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-9, 0, -9), pos.offset(9, 0, 9))) {
            if (level().getBlockState(p).is(GREEN_TIBERIUM_POD_STAGE_1)) pods++;
        }
        assertTrue(pods > 0);
    }

    // Blue spores plant only on blue or vein soil, never where a pod already stands.
    @Test
    void landedSporePlantsOnlyOnMatchingFreeSoil() {
        BlockPos pos = GameHarness.area();
        // The player stands 20 blocks south, away from the soil under test.
        standOn(pos.offset(0, 0, 20), Blocks.STONE);
        level().setBlock(pos.below(), GREEN_IRRADIATED_SOIL.defaultBlockState(), 3);
        // Soil lineup along x: 0 green, 3 vein, 6 blue with a red pod already on it.
        level().setBlock(pos.offset(3, -1, 0), VEIN_TIBERIUM_SOIL.defaultBlockState(), 3);
        level().setBlock(pos.offset(6, -1, 0), BLUE_IRRADIATED_SOIL.defaultBlockState(), 3);
        level().setBlock(pos.offset(6, 0, 0), RED_TIBERIUM_POD_STAGE_1.defaultBlockState(), 3);
        // One blue spore is released one block above each of the three soil spots.
        for (int x = 0; x <= 6; x += 3) TiberiumSporeGrowth.release(level(), pos.offset(x, 1, 0), BLUE_TIBERIUM_POD_STAGE_1);
        GameHarness.ticks(30);
        // Green soil refuses the blue spore and stays bare.
        assertTrue(level().getBlockState(pos).isAir());
        assertSame(BLUE_TIBERIUM_POD_STAGE_1, level().getBlockState(pos.offset(3, 0, 0)).getBlock());
        // The red pod stays (a random tick may have grown it one stage in the 30 ticks).
        assertTrue(List.of(RED_TIBERIUM_POD_STAGE_1, RED_TIBERIUM_POD_STAGE_2).contains(level().getBlockState(pos.offset(6, 0, 0)).getBlock()));
        // No item entities within 10 blocks: the refused spores leave no drops.
        assertTrue(level().getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(10), e -> true).isEmpty());
    }

    // ---- hazards and set bonuses ----

    @Test
    void redGrowthBesidePlayerGivesOnlySicknessIII() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, RED_IRRADIATED_SOIL);
        // Sickness II is given first, so the test can see it replaced rather than kept beside III.
        player.addEffect(new MobEffectInstance(fx(TIBERIUM_SICKNESS_II), 200, 0));
        level().setBlock(pos.offset(1, 0, 0), RED_TIBERIUM_POD_STAGE_1.defaultBlockState(), 3);
        GameHarness.ticks(1);
        assertTrue(player.hasEffect(fx(TIBERIUM_SICKNESS_III)));
        assertFalse(player.hasEffect(fx(TIBERIUM_SICKNESS_II)));
        GameHarness.player(pos);
    }

    // Blue or green-crystal-block growth gives II; grass at the feet gives I for 60 ticks; immunity clears I–III.
    @Test
    void playerHazardTierAndImmunity() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, GREEN_IRRADIATED_SOIL);
        level().setBlock(pos, TIBERIUM_GRASS.defaultBlockState(), 3);
        GameHarness.ticks(1);
        assertEquals(60, player.getEffect(fx(TIBERIUM_SICKNESS)).getDuration());
        level().setBlock(pos.offset(1, 0, 0), GREEN_TIBERIUM_CRYSTAL_BLOCK.defaultBlockState(), 3);
        GameHarness.ticks(1);
        // The green crystal block beside the player raises the tier to II.
        assertTrue(player.hasEffect(fx(TIBERIUM_SICKNESS_II)));
        player.addEffect(new MobEffectInstance(fx(TIBERIUM_IMMUNITY), 200, 0));
        player.addEffect(new MobEffectInstance(fx(TIBERIUM_SICKNESS_III), 200, 0));
        GameHarness.ticks(1);
        assertFalse(player.hasEffect(fx(TIBERIUM_SICKNESS)) || player.hasEffect(fx(TIBERIUM_SICKNESS_II))
                || player.hasEffect(fx(TIBERIUM_SICKNESS_III)));
        GameHarness.player(pos);
    }

    // Ender growth beside the player rolls a teleport every 20 ticks (1 in 5): within ±10 blocks, or rarely into the void.
    @Test
    void enderGrowthTeleportsPlayerAway() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        level().setBlock(pos.offset(1, 0, 0), ENDER_TIBERIUM_POD_STAGE_1.defaultBlockState(), 3);
        // At most 1000 ticks, stopping once the player leaves pos; that is 50 rolls, so the chance
        // of no teleport is 0.8^50, about 0.00001.
        for (int i = 0; i < 1000 && player.blockPosition().equals(pos); i++) GameHarness.ticks(1);
        BlockPos to = player.blockPosition();
        assertNotEquals(pos, to);
        // The player ends either below the level's minimum Y or within 10 blocks of pos on x and
        // z.
        assertTrue(to.getY() < level().getMinY() || Math.abs(to.getX() - pos.getX()) <= 10 && Math.abs(to.getZ() - pos.getZ()) <= 10);
        GameHarness.player(pos);
    }

    @Test
    void mobBesideRedGrowthGetsSicknessIIIAndExposureTag() {
        BlockPos pos = GameHarness.area();
        standOn(pos, Blocks.STONE);
        // The mob stands 20 blocks east of the player, on red soil with a red pod beside it.
        BlockPos at = pos.offset(20, 0, 0);
        level().setBlock(at.below(), RED_IRRADIATED_SOIL.defaultBlockState(), 3);
        level().setBlock(at.offset(1, 0, 0), RED_TIBERIUM_POD_STAGE_1.defaultBlockState(), 3);
        LivingEntity hoglin = spawn(EntityType.HOGLIN, at);
        GameHarness.ticks(5);
        assertTrue(hoglin.hasEffect(fx(TIBERIUM_SICKNESS_III)));
        // The exposure tag is added alongside the effect.
        assertTrue(hoglin.entityTags().contains("green_tiberium_wastelands_crystal_exposure"));
        hoglin.discard();
    }

    // Tiberium lifeforms take no sickness; sulfuric growth gives acidity, which leaving it removes.
    @Test
    void mobHazardsSkipLifeformsAndTrackSulfuricGrowth() {
        BlockPos pos = GameHarness.area();
        standOn(pos, Blocks.STONE);
        BlockPos at = pos.offset(20, 0, 0);
        // Stone goes under both spots, x 0 and x 8.
        for (int x = 0; x <= 8; x += 8) level().setBlock(at.offset(x, -1, 0), Blocks.STONE.defaultBlockState(), 3);
        level().setBlock(at.offset(1, 0, 0), RED_TIBERIUM_POD_STAGE_1.defaultBlockState(), 3);
        // The sulfuric block is one up and one south of the hoglin, diagonal above it.
        level().setBlock(at.offset(8, 1, 1), SULFURIC_TIBERIUM_CRYSTAL_BLOCK.defaultBlockState(), 3);
        LivingEntity mutant = spawn(TIBERIUM_MUTANT, at);
        LivingEntity hoglin = spawn(EntityType.HOGLIN, at.offset(8, 0, 0));
        GameHarness.ticks(5);
        assertFalse(mutant.hasEffect(fx(TIBERIUM_SICKNESS_III)));
        assertTrue(hoglin.hasEffect(fx(TIBERIUM_ACIDITY)));
        // With the block gone, five more ticks must remove the acidity.
        level().setBlock(at.offset(8, 1, 1), Blocks.AIR.defaultBlockState(), 3);
        GameHarness.ticks(5);
        assertFalse(hoglin.hasEffect(fx(TIBERIUM_ACIDITY)));
        mutant.discard();
        hoglin.discard();
    }

    /**
     * Sets all four armour slots, head to feet, to new single stacks.
     */
    private static void wear(ServerPlayer player, Item head, Item chest, Item legs, Item feet) {
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(head));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(legs));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(feet));
    }

    @Test
    void fullGreenNetheriteSetAddsFiveHeartsAndArmourSickness() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        wear(player, GREEN_TIBERIUM_NETHERITE_HELMET, GREEN_TIBERIUM_NETHERITE_CHESTPLATE, GREEN_TIBERIUM_NETHERITE_LEGGINGS, GREEN_TIBERIUM_NETHERITE_BOOTS);
        try {
            GameHarness.ticks(1);
            // With the full set, max health is 20 + 10, five extra hearts.
            assertEquals(30.0F, player.getMaxHealth());
            assertEquals(40, player.getEffect(fx(TIBERIUM_SICKNESS)).getDuration());
        } finally {
            GameHarness.player(pos);
            GameHarness.ticks(1);
        }
    }

    // Elytra counts as chest; immunity turns sickness into Strength (removed otherwise); a missing piece drops the bonus; ender gives IV.
    @Test
    void setBonusImmunityStrengthAndRemoval() {
        BlockPos pos = GameHarness.area();
        ServerPlayer player = standOn(pos, Blocks.STONE);
        // Strength II without the set is removed within one tick.
        player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 600, 1));
        GameHarness.ticks(1);
        assertFalse(player.hasEffect(MobEffects.STRENGTH));
        // Elytra in the chest slot still completes the green set.
        wear(player, GREEN_TIBERIUM_NETHERITE_HELMET, GREEN_TIBERIUM_INFUSED_ELYTRA, GREEN_TIBERIUM_NETHERITE_LEGGINGS, GREEN_TIBERIUM_NETHERITE_BOOTS);
        player.addEffect(new MobEffectInstance(fx(TIBERIUM_IMMUNITY), 600, 0));
        try {
            GameHarness.ticks(1);
            assertTrue(player.hasEffect(MobEffects.STRENGTH));
            assertFalse(player.hasEffect(fx(TIBERIUM_SICKNESS)));
            // With the boots off, the bonus is gone and max health is back to 20.
            player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
            GameHarness.ticks(1);
            assertEquals(20.0F, player.getMaxHealth());
            wear(player, ENDER_TIBERIUM_NETHERITE_HELMET, ENDER_TIBERIUM_ELYTRA_CHESTPLATE, ENDER_TIBERIUM_NETHERITE_LEGGINGS, ENDER_TIBERIUM_NETHERITE_BOOTS);
            // Effects are cleared so the ender set's sickness IV must be freshly applied.
            player.removeAllEffects();
            GameHarness.ticks(1);
            assertTrue(player.hasEffect(fx(TIBERIUM_SICKNESS_IV)));
        } finally {
            GameHarness.player(pos);
            GameHarness.ticks(1);
        }
    }

    // ---- Scrin crash site ----

    private static boolean portalNear(BlockPos center) {
        // Searches a 15×33×15 box around center for any portal block and returns on the first one
        // found.
        for (BlockPos p : BlockPos.betweenClosed(center.offset(-7, -16, -7), center.offset(7, 16, 7))) {
            if (level().getBlockState(p).is(SCRIN_PORTAL_BLOCK)) return true;
        }
        return false;
    }

    @Test
    void scrinCrashSiteIsBuiltNearSpawnTargetAfterServerStart() {
        // The target is computed from the world's respawn position; one tick later the portal must
        // be within the search box around it.
        BlockPos target = ScrinShipFeature.findTarget(level(), level().getLevelData().getRespawnData().pos());
        GameHarness.ticks(1);
        assertTrue(portalNear(target));
    }

    // One queued site per tick, and a position already queued is refused.
    @Test
    void queuedCrashSitesArePlacedOnePerTickAndOnlyOnce() {
        BlockPos a = GameHarness.area();
        BlockPos b = GameHarness.area();
        assertTrue(CanonicalStructurePlacementManager.enqueue(level(), a));
        assertTrue(CanonicalStructurePlacementManager.enqueue(level(), b));
        // a is already queued, so enqueueing it again is refused.
        assertFalse(CanonicalStructurePlacementManager.enqueue(level(), a));
        // Up to 10 ticks for a; once a is placed, b must not be placed yet, and one more tick
        // places b.
        for (int i = 0; i < 10 && !portalNear(a); i++) GameHarness.ticks(1);
        assertTrue(portalNear(a));
        assertFalse(portalNear(b));
        GameHarness.ticks(1);
        assertTrue(portalNear(b));
    }
}
