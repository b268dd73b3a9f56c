/*
 * Runs the mod's mobs inside a live server and checks what they actually do: natural spawn rules,
 * biome spawn lists, loot, attacks and the effects they leave, conversions of victims, target
 * choice, the mod's own top-up spawns and the action index of the rig entities. Each test takes a
 * fresh area from GameHarness.area(), usually lays a floor with arena(), resets the single joined
 * player, spawns mobs and advances whole game ticks with GameHarness.ticks or ticksUntil before
 * asserting. The overworld, the homeworld, the player, the day time and one static field are
 * shared by all tests. So tests discard the mobs they spawn, restore the day time in finally
 * blocks and call GameHarness.player again when they leave the player dead, sneaking or equipped.
 */
package alroria;

import static alroria.GreenTiberiumWastelands.*;
import static org.junit.jupiter.api.Assertions.*;

import alroria.mobs.alroria_green_tiberium_mutated_fish.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutated;
import alroria.mobs.alroria_green_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigEntity;
import alroria.mobs.alroria_tiberium_floater.GreenTiberiumWastelandsO6Nab5XvTiberium;
import alroria.mobs.alroria_tiberium_floater.entity.GreenTiberiumWastelandsO6Nab5XvTiberiumRigEntity;
import alroria.mobs.alroria_viceroid.GreenTiberiumWastelandsO6Nab5Xv;
import alroria.mobs.alroria_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvRigEntity;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class MobsTest {
    /**
     * Every call goes back through the harness rather than caching a level, so the boot in
     * GameHarness.game() happens before any level is touched.
     */
    private static ServerLevel level() { return GameHarness.overworld(); }

    /**
     * Looked up by the SCRIN_HOMEWORLD dimension key; tests reuse overworld coordinates there, but
     * arena() only builds floors in the overworld.
     */
    private static ServerLevel homeworld() { return GameHarness.server().getLevel(SCRIN_HOMEWORLD); }

    /** A fresh area with a square floor of the given block under y 64. */
    private static BlockPos arena(int radius, BlockState floor) {
        // The area is at y 64 with plains around it; the floor goes one block lower, at y 63, so
        // spawned mobs stand at the returned position.
        BlockPos at = GameHarness.area();
        // Covers (2r+1)² blocks, e.g. radius 12 gives a 25 by 25 floor reaching 12 blocks each
        // way; flag 3 notifies neighbours and sends the change to clients.
        for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++) level().setBlock(at.offset(x, -1, z), floor, 3);
        return at;
    }

    /**
     * The default arena is used wherever a test needs no more than 12 blocks of floor or a special
     * block.
     */
    private static BlockPos arena() { return arena(12, Blocks.STONE.defaultBlockState()); }

    /**
     * Places the entity with the spawn-item-use reason, so the call goes through EntityType.spawn,
     * and natural spawn rules are tested separately through SpawnPlacements.checkSpawnRules.
     */
    private static <T extends Entity> T spawn(EntityType<T> type, BlockPos pos) {
        return type.spawn(level(), pos, EntitySpawnReason.SPAWN_ITEM_USE);
    }

    private static boolean has(LivingEntity e, MobEffect effect) {
        // hasEffect takes a registry holder, so the mod's plain MobEffect constant is wrapped
        // first.
        return e.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect));
    }

    private static void killByPlayer(LivingEntity mob, ServerPlayer player) {
        // The player-attack source makes the kill count as a player kill, which the drop tests
        // depend on; 1000 damage is far above any health set in these tests, so one call kills.
        mob.hurtServer(level(), level().damageSources().playerAttack(player), 1000.0F);
    }

    private static int dropped(BlockPos at, Item item) {
        // The box is the block at the position grown by 4, i.e. 9 blocks wide; counts are summed
        // rather than entities counted because dropped stacks may merge.
        return level().getEntitiesOfClass(ItemEntity.class, new AABB(at).inflate(4.0), e -> e.getItem().is(item))
                .stream().mapToInt(e -> e.getItem().getCount()).sum();
    }

    private static void biome(ServerLevel level, BlockPos center, int radius, ResourceKey<Biome> key) {
        // Fails at once if the key is not in the biome registry rather than silently filling
        // nothing.
        Holder<Biome> holder = level.registryAccess().lookupOrThrow(Registries.BIOME).getOrThrow(key);
        // Steps one chunk at a time from -radius to radius+16 so the chunk holding the far edge is
        // reached even when the start is not chunk-aligned; for radius 26 the offsets are -26,
        // -10, 6, 22 and 38, and for radius 0 they are 0 and 16, filling four chunks. The resolver
        // ignores its coordinates and returns the same holder everywhere.
        for (int x = -radius; x <= radius + 16; x += 16) for (int z = -radius; z <= radius + 16; z += 16)
            level.getChunk(center.offset(x, 0, z)).fillBiomesFromNoise((qx, qy, qz, s) -> holder, Climate.empty());
    }

    /**
     * Returns how many ticks passed before the condition held, checking before each tick, so 0
     * means it already held.
     */
    private static int ticksUntil(int max, java.util.function.BooleanSupplier done) {
        for (int t = 0; t < max; t++) {
            if (done.getAsBoolean()) return t;
            GameHarness.ticks(1);
        }
        // After max ticks the condition gets one last check, giving max; -1 means it never held,
        // which is why tests assert a result of at least 0.
        return done.getAsBoolean() ? max : -1;
    }

    // ---- spawning rules and biome entries ----

    // Red mutants only at night; Old Ones only in the homeworld, fewer than two nearby.
    @Test
    void spawnPlacementsFollowNightAndHomeworldRules() {
        // One arena position serves both dimensions; only the overworld has the floor built there.
        BlockPos at = arena();
        RandomSource random = level().getRandom();
        // Day time is shared by every test, so it is saved here and put back in the finally block
        // even if an assertion fails.
        long time = level().getDayTime();
        try {
            // 6000 is midday and 18000 midnight in the vanilla day cycle; the plain mutant passes
            // at midday while the red one does not.
            level().setDayTime(6000);
            assertFalse(SpawnPlacements.checkSpawnRules(RED_TIBERIUM_MUTANT, level(), EntitySpawnReason.NATURAL, at, random));
            assertTrue(SpawnPlacements.checkSpawnRules(TIBERIUM_MUTANT, level(), EntitySpawnReason.NATURAL, at, random));
            level().setDayTime(18000);
            assertTrue(SpawnPlacements.checkSpawnRules(RED_TIBERIUM_MUTANT, level(), EntitySpawnReason.NATURAL, at, random));
        } finally {
            level().setDayTime(time);
        }
        // The Old One fails in the overworld; the hunter below passes at the same coordinates in
        // the homeworld.
        assertFalse(SpawnPlacements.checkSpawnRules(OLD_ONE_REAVER, level(), EntitySpawnReason.NATURAL, at, random));
        ServerLevel home = homeworld();
        assertTrue(SpawnPlacements.checkSpawnRules(OLD_ONE_HUNTER, home, EntitySpawnReason.NATURAL, at, random));
        // Two soldiers spawned right on the spot reach the crowding limit, so the same hunter
        // check now fails; they are discarded before the next check.
        List<Entity> soldiers = List.of(OLD_ONE_WARDEN.spawn(home, at, EntitySpawnReason.COMMAND), OLD_ONE_STALKER.spawn(home, at, EntitySpawnReason.COMMAND));
        assertFalse(SpawnPlacements.checkSpawnRules(OLD_ONE_HUNTER, home, EntitySpawnReason.NATURAL, at, random));
        soldiers.forEach(Entity::discard);
        // Natural spawning of the buzzer at this homeworld spot is expected to fail.
        assertFalse(SpawnPlacements.checkSpawnRules(SCRIN_BUZZER, home, EntitySpawnReason.NATURAL, at, random));
    }

    // Water mobs need water, land mobs a dry sturdy floor.
    @Test
    void spawnPlacementsSplitWaterAndLand() {
        BlockPos at = arena();
        RandomSource random = level().getRandom();
        // One water block next to the spawn position, on the floor, gives a wet spot 3 blocks from
        // the dry one.
        level().setBlock(at.offset(3, 0, 0), Blocks.WATER.defaultBlockState(), 3);
        for (EntityType<?> fish : List.of(BLUE_TIBERIUM_FISH, TIBERIUM_FLOATER, ICHOR_FISH, ICHOR_BLOB_FISH)) {
            // The entity type's string is passed as the message so a failure names which fish
            // broke the rule.
            assertTrue(SpawnPlacements.checkSpawnRules(fish, level(), EntitySpawnReason.NATURAL, at.offset(3, 0, 0), random), fish.toString());
            assertFalse(SpawnPlacements.checkSpawnRules(fish, level(), EntitySpawnReason.NATURAL, at, random), fish.toString());
        }
        for (EntityType<?> walker : List.of(VICEROID, RED_TIBERIUM_FIEND)) {
            assertTrue(SpawnPlacements.checkSpawnRules(walker, level(), EntitySpawnReason.NATURAL, at, random));
            assertFalse(SpawnPlacements.checkSpawnRules(walker, level(), EntitySpawnReason.NATURAL, at.offset(3, 0, 0), random));
            // 40 blocks out lies past the 12-block floor, so walkers must also fail where the test
            // laid no floor.
            assertFalse(SpawnPlacements.checkSpawnRules(walker, level(), EntitySpawnReason.NATURAL, at.offset(40, 0, 0), random));
        }
    }

    @Test
    void biomesListTheSpawnsAddedInCode() {
        // Reads the biomes as registered in the running server, so entries added by the mod's code
        // are included.
        var biomes = GameHarness.server().registryAccess().lookupOrThrow(Registries.BIOME);
        var home = biomes.getValueOrThrow(SCRIN_HOMEWORLD_BIOME).getMobSettings();
        // contains and containsAll compare whole entries, so each number in an expected entry must
        // match the registered one exactly.
        assertTrue(home.getMobs(MobCategory.MONSTER).containsAll(List.of(new SpawnerData(OLD_ONE_REAVER, 1, 1, 1),
                new SpawnerData(OLD_ONE_HUNTER, 1, 1, 1), new SpawnerData(ICHOR_FIEND, 4, 1, 1), new SpawnerData(ICHOR_BLAZE, 8, 1, 2))));
        assertTrue(home.getMobs(MobCategory.CREATURE).contains(new SpawnerData(ICHOR_SWINE, 6, 1, 3)));
        assertTrue(biomes.getValueOrThrow(SULFURIC_TIBERIUM_BIOME).getMobSettings().getMobs(MobCategory.MONSTER)
                .contains(new SpawnerData(SULFURIC_TIBERIUM_VICEROID, 3, 1, 1)));
        assertTrue(biomes.getValueOrThrow(ENDER_TIBERIUM_WASTELAND).getMobSettings().getMobs(MobCategory.MONSTER)
                .contains(new SpawnerData(BABY_ENDER_TIBERIUM_ENDERMAN, 12, 1, 2)));
        assertTrue(biomes.getValueOrThrow(RED_TIBERIUM_WASTELAND).getMobSettings().getMobs(MobCategory.MONSTER)
                .contains(new SpawnerData(BABY_RED_TIBERIUM_MUTANT, 1, 1, 1)));
    }

    // ---- mutants, tarantulas, fiends, fish ----

    @Test
    void mutantKilledByPlayerDropsShardsOfItsColour() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        // A baby variant is spawned to check it keeps the colour's drop.
        LivingEntity blue = spawn(BABY_BLUE_TIBERIUM_MUTANT, at.offset(3, 0, 0));
        assertTrue(blue.isBaby());
        killByPlayer(blue, player);
        // Loot rolls at random, so a range of 1 to 3 shards is accepted instead of one count.
        int shards = dropped(at.offset(3, 0, 0), BLUE_TIBERIUM_CRYSTAL_SHARD);
        assertTrue(shards >= 1 && shards <= 3, "shards " + shards);
        // The red mutant stands 9 blocks from the blue one, so neither 4-block search box counts
        // the other's drops.
        LivingEntity red = spawn(RED_TIBERIUM_MUTANT, at.offset(-6, 0, 0));
        // Generic damage is not a player kill, so no red shards may drop.
        red.hurtServer(level(), level().damageSources().generic(), 1000.0F);
        assertEquals(0, dropped(at.offset(-6, 0, 0), RED_TIBERIUM_CRYSTAL_SHARD));
    }

    @Test
    void tarantulasSpawnWithTheirBuffedStats() {
        BlockPos at = arena();
        LivingEntity red = spawn(RED_TIBERIUM_TARANTULA, at.offset(3, 0, 0));
        // getMaxHealth returns a float, so the expected value is written as a float literal to
        // pick the matching assertEquals.
        assertEquals(30.0F, red.getMaxHealth());
        assertEquals(6.0, red.getAttributeValue(Attributes.ATTACK_DAMAGE));
        LivingEntity blue = spawn(BLUE_TIBERIUM_TARANTULA, at.offset(-3, 0, 0));
        assertEquals(24.0F, blue.getMaxHealth());
        red.discard();
        blue.discard();
    }

    // A hit fiend answers with a shard that hurts and sickens by its colour; it drops lifeform targets.
    @Test
    void fiendRetaliatesWithShardsAndSickness() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        Mob fiend = spawn(RED_TIBERIUM_FIEND, at.offset(6, 0, 0));
        // attack is called directly, with no reach check, so the fiend 6 blocks off still takes
        // the hit.
        player.attack(fiend);
        GameHarness.ticks(1);
        // One tick is enough for the answering shard: 2 damage from full health, plus the red
        // colour's strongest sickness.
        assertEquals(18.0F, player.getHealth());
        assertTrue(has(player, TIBERIUM_SICKNESS_III));
        // A mutant is given to the fiend as its target by hand; one tick later the fiend has
        // dropped it again.
        fiend.setTarget(spawn(TIBERIUM_MUTANT, at.offset(9, 0, 0)));
        GameHarness.ticks(1);
        assertNull(fiend.getTarget());
        fiend.discard();
    }

    // Bursts of three shards five ticks apart, then 28 ticks of rest.
    @Test
    void fiendShootsThreeShardBurstsThenRests() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        // The immunity effect, lasting 1000 ticks, keeps the shards from sickening the player,
        // which is checked at the end.
        player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_IMMUNITY), 1000));
        Mob fiend = spawn(BLUE_TIBERIUM_FIEND, at.offset(6, 0, 0));
        player.attack(fiend);
        // Shards stay in flight for several ticks, so the set makes each one count only at the
        // first tick it is seen.
        java.util.Set<Snowball> seen = new java.util.HashSet<>();
        List<Integer> shots = new ArrayList<>();
        for (int t = 0; t < 45; t++) {
            GameHarness.ticks(1);
            for (Snowball shard : level().getEntitiesOfClass(Snowball.class, new AABB(at).inflate(12.0), e -> true))
                if (seen.add(shard)) {
                    assertTrue(shard.getItem().is(BLUE_TIBERIUM_CRYSTAL_SHARD));
                    // t is the loop index after that many ticks, so the recorded values are the
                    // iterations on which new shards first showed up.
                    shots.add(t);
                }
        }
        // Three shards six iterations apart in the first burst, then the first shard of the next
        // burst at iteration 41.
        assertEquals(List.of(0, 6, 12, 41), shots);
        assertFalse(has(player, TIBERIUM_SICKNESS_II));
        fiend.discard();
    }

    // A landed bite turns an aquatic victim into a fish of the biter's strain.
    @Test
    void infectedFishConvertsAquaticVictims() {
        BlockPos at = arena(6, Blocks.STONE.defaultBlockState());
        // Fills a 9 by 9 pool three blocks deep, from y 64 to 66, on top of the radius-6 floor.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) for (int y = 0; y < 3; y++)
            level().setBlock(at.offset(x, y, z), Blocks.WATER.defaultBlockState(), 3);
        // The player is moved 100 blocks off, leaving the mobs here to deal with each other.
        GameHarness.player(at.offset(100, 0, 0));
        Mob fish = spawn(RED_TIBERIUM_FISH, at);
        Entity cod = spawn(ICHOR_FISH, at.offset(1, 0, 0));
        // The victim counts as converted once it is removed within 100 ticks.
        assertTrue(ticksUntil(100, cod::isRemoved) >= 0);
        // Two fish of the biter's strain: the biter and the one that replaced the victim.
        assertEquals(2, level().getEntities(RED_TIBERIUM_FISH, new AABB(at).inflate(6.0), e -> true).size());
        level().getEntities(RED_TIBERIUM_FISH, new AABB(at).inflate(6.0), e -> true).forEach(Entity::discard);
    }

    // Out of water the fish dries out, 1 damage every 20 ticks.
    @Test
    void infectedFishDriesOutOnLand() {
        BlockPos at = arena();
        GameHarness.player(at.offset(100, 0, 0));
        LivingEntity fish = spawn(GREEN_TIBERIUM_INFECTED_FISH, at);
        // 41 ticks span two 20-tick intervals but not a third, so exactly 2 health is lost.
        GameHarness.ticks(41);
        assertEquals(fish.getMaxHealth() - 2.0F, fish.getHealth());
        fish.discard();
    }

    // ---- viceroids ----

    @Test
    void viceroidGasHurtsAndSickens() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        Entity viceroid = spawn(VICEROID, at.offset(4, 0, 0));
        // Waits up to 60 ticks for the first hit, then checks that single hit: 5 damage, the gas
        // damage type and the gas sickness effect.
        assertTrue(ticksUntil(60, () -> player.getHealth() < 20.0F) >= 0);
        assertEquals(15.0F, player.getHealth());
        assertTrue(player.getLastDamageSource().is(VICEROID_GAS_SICKNESS_DAMAGE));
        assertTrue(has(player, TIBERIUM_GAS_SICKNESS));
        viceroid.discard();
    }

    // A gas kill turns the victim into a viceroid where it stood, even with a sword mark.
    @Test
    void gasKillTurnsTheVictimIntoAViceroid() {
        BlockPos at = arena();
        GameHarness.player(at.offset(100, 0, 0));
        LivingEntity victim = spawn(EntityType.PIGLIN, at.offset(3, 0, 0));
        // At 4 health the piglin dies quickly to the gas, and the sword marker checks that this
        // tag does not stop the conversion.
        victim.setHealth(4.0F);
        victim.entityTags().add(Viceroid.TIBERIUM_SWORD_MARKER);
        spawn(VICEROID, at);
        // Removal of the victim marks the conversion; the removed entity keeps its last position
        // for the check below.
        assertTrue(ticksUntil(80, victim::isRemoved) >= 0);
        List<Viceroid> viceroids = level().getEntitiesOfClass(Viceroid.class, new AABB(at).inflate(12.0), e -> true);
        // Two viceroids: the spawned one and the one standing where the victim stood, within 0.01
        // blocks.
        assertEquals(2, viceroids.size());
        assertTrue(viceroids.stream().anyMatch(v -> v.position().distanceTo(victim.position()) < 0.01));
        viceroids.forEach(Entity::discard);
    }

    // Other deaths do not convert marked victims, players or lifeforms.
    @Test
    void conversionSkipsMarkedVictimsPlayersAndLifeforms() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        LivingEntity bowHit = spawn(EntityType.HOGLIN, at.offset(3, 0, 0));
        bowHit.entityTags().add(Viceroid.TIBERIUM_BOW_MARKER);
        LivingEntity lifeform = spawn(TIBERIUM_MUTANT, at.offset(-3, 0, 0));
        for (LivingEntity victim : List.of(bowHit, lifeform, player)) {
            // Health is set to 0 and convertVictim is called directly, so each case is judged
            // without any real death.
            victim.setHealth(0.0F);
            Viceroid.convertVictim(level(), victim, null);
        }
        assertFalse(bowHit.isRemoved());
        assertFalse(lifeform.isRemoved());
        assertEquals(0, level().getEntitiesOfClass(Viceroid.class, new AABB(at).inflate(6.0), e -> true).size());
        // With the bow marker cleared, the same dead hoglin is converted and removed, so the
        // marker alone blocked the first attempt.
        bowHit.entityTags().clear();
        Viceroid.convertVictim(level(), bowHit, null);
        assertTrue(bowHit.isRemoved());
        lifeform.discard();
        level().getEntitiesOfClass(Viceroid.class, new AABB(at).inflate(6.0), e -> true).forEach(Entity::discard);
        GameHarness.player(at);
    }

    // The viceroid is counted the tick it appears (left to wander, it may walk off the floor before a fixed 100 ticks end).
    @Test
    void grasslandGetsAViceroidNearThePlayer() {
        // A 26-block floor with the grassland biome filled over the same square and beyond.
        BlockPos at = arena(26, Blocks.STONE.defaultBlockState());
        biome(level(), at, 26, TIBERIUM_GRASSLAND);
        GameHarness.player(at);
        AABB near = new AABB(at).inflate(32.0);
        // Stops at the first tick a viceroid appears within 32 blocks, then checks that exactly
        // one came.
        assertTrue(ticksUntil(100, () -> !level().getEntitiesOfClass(Viceroid.class, near, e -> true).isEmpty()) >= 0);
        List<Viceroid> viceroids = level().getEntitiesOfClass(Viceroid.class, near, e -> true);
        assertEquals(1, viceroids.size());
        viceroids.forEach(Entity::discard);
    }

    // An ender viceroid's killing blow turns an enderman into an infected one; it drops only its pouch.
    @Test
    void enderViceroidInfectsEndermenItKills() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at.offset(100, 0, 0));
        LivingEntity enderman = spawn(EntityType.ENDERMAN, at.offset(2, 0, 0));
        // Low health makes the enderman die to the viceroid's own hit within the 100 ticks.
        enderman.setHealth(5.0F);
        LivingEntity viceroid = spawn(ENDER_VICEROID, at);
        assertTrue(ticksUntil(100, enderman::isRemoved) >= 0);
        // Exactly one infected enderman in the 14-block box marks the conversion.
        assertEquals(1, level().getEntities(ENDER_TIBERIUM_ENDERMAN, new AABB(at).inflate(14.0), e -> true).size());
        killByPlayer(viceroid, player);
        // The viceroid's block position is read after its death, where its loot lands; the plain
        // gas pouch must not drop with it.
        assertEquals(1, dropped(viceroid.blockPosition(), ENDER_TIBERIUM_GAS_POUCH));
        assertEquals(0, dropped(viceroid.blockPosition(), TIBERIUM_GAS_POUCH));
        level().getEntities(ENDER_TIBERIUM_ENDERMAN, new AABB(at).inflate(14.0), e -> true).forEach(Entity::discard);
    }

    @Test
    void sulfuricViceroidPlaysItsAttackAndDropsItsPouch() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        SulfuricTiberiumViceroid viceroid = spawn(SULFURIC_TIBERIUM_VICEROID, at.offset(1, 0, 0));
        // rigActionIndex is read with 0 as its float argument; -1 before any attack, 0 once the
        // attack has landed.
        assertEquals(-1, viceroid.rigActionIndex(0.0F));
        // The viceroid starts one block from the player, so its first hit comes within 20 ticks.
        assertTrue(ticksUntil(20, () -> player.getHealth() < 20.0F) >= 0);
        assertEquals(0, viceroid.rigActionIndex(0.0F));
        killByPlayer(viceroid, player);
        assertEquals(1, dropped(at.offset(1, 0, 0), SULFURIC_TIBERIUM_GAS_POUCH));
        assertEquals(0, dropped(at.offset(1, 0, 0), TIBERIUM_GAS_POUCH));
    }

    // ---- floater and ghast ----

    @Test
    void floaterShocksWithWeakness() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        Mob floater = spawn(TIBERIUM_FLOATER, at.offset(3, 0, 0));
        assertTrue(ticksUntil(40, () -> player.getHealth() < 20.0F) >= 0);
        // The first shock takes 8 health, 20 down to 12, and leaves Weakness with amplifier 1.
        assertEquals(12.0F, player.getHealth());
        assertEquals(1, player.getEffect(MobEffects.WEAKNESS).getAmplifier());
        // Counted from the first hit, the second shock comes exactly 28 ticks later.
        assertEquals(28, ticksUntil(40, () -> player.getHealth() < 12.0F), "shock cooldown");
        assertSame(player, floater.getTarget());
        killByPlayer(floater, player);
        int tentacles = dropped(floater.blockPosition(), ELECTRIFIED_TENTACLES);
        // One or two tentacles, as the loot rolls at random.
        assertTrue(tentacles == 1 || tentacles == 2);
    }

    @Test
    void tiberiumOceanGetsOneFloater() {
        // The centre is moved 4 blocks below the area; the floor covers 67 by 67 blocks.
        BlockPos at = arena(33, Blocks.STONE.defaultBlockState()).offset(0, -4, 0);
        for (int x = -33; x <= 33; x++) for (int z = -33; z <= 33; z++)
            for (int y = 1; y <= 2; y++) level().setBlock(at.offset(x, y, z), Blocks.WATER.defaultBlockState(), 2);
        biome(level(), at, 33, TIBERIUM_OCEAN);
        GameHarness.player(at.offset(0, 3, 0));
        // 400 ticks give the ocean's spawning time to act before exactly one floater is expected
        // in the 48-by-24-by-48 box.
        GameHarness.ticks(400);
        List<? extends Entity> floaters = level().getEntities(TIBERIUM_FLOATER, new AABB(at).inflate(48.0, 24.0, 48.0), e -> true);
        assertEquals(1, floaters.size());
        floaters.forEach(Entity::discard);
    }

    // The player stands 6 blocks off, since the fireball falls as it flies: from 10, a drifting ghast's shot may land short.
    @Test
    void infectedGhastFiresAnAcidFireballAtThePlayer() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        Mob ghast = spawn(TIBERIUM_INFECTED_GHAST, at.offset(6, 0, 0));
        // The first hit must not come before 10 ticks, as the fireball has to be fired and fly the
        // 6 blocks.
        assertTrue(ticksUntil(100, () -> player.getHealth() < 20.0F) >= 10);
        assertEquals(14.0F, player.getHealth());
        // The damage source is traced back to the ghast itself, not only to its fireball.
        assertSame(ghast, player.getLastDamageSource().getEntity());
        assertTrue(ghast.fireImmune());
        ghast.discard();
    }

    // ---- endermen, researcher, piglin, hoglin ----

    // A violent infected enderman hunts plain endermen, turns their kin on itself and infects its kills.
    @Test
    void violentInfectedEndermanInfectsPlainEndermen() {
        BlockPos at = arena();
        GameHarness.player(at.offset(100, 0, 0));
        LivingEntity plain = spawn(EntityType.ENDERMAN, at.offset(2, 0, 0));
        // A second, healthy enderman 14 blocks off, which is checked to turn on the infected one.
        Mob witness = spawn(EntityType.ENDERMAN, at.offset(-10, 0, 10));
        plain.setHealth(1.0F);
        Mob infected = null;
        // Only some infected endermen go after plain ones, so up to 30 candidates are spawned,
        // each given one tick, and only one that picked the plain enderman is kept.
        for (int i = 0; i < 30 && infected == null; i++) {
            Mob candidate = spawn(ENDER_TIBERIUM_ENDERMAN, at);
            GameHarness.ticks(1);
            if (candidate.getTarget() == plain) infected = candidate;
            else candidate.discard();
        }
        assertNotNull(infected);
        Mob hunter = infected;
        assertTrue(ticksUntil(60, plain::isDeadOrDying) >= 0);
        // Once the plain enderman has died, the witness targets its killer.
        assertSame(hunter, witness.getTarget());
        // Two infected endermen: the hunter and the converted plain one.
        assertEquals(2, level().getEntities(ENDER_TIBERIUM_ENDERMAN, new AABB(at).inflate(14.0), e -> true).size());
        level().getEntities(ENDER_TIBERIUM_ENDERMAN, new AABB(at).inflate(14.0), e -> true).forEach(Entity::discard);
        witness.discard();
    }

    @Test
    void researcherTradesAndShedsSickness() {
        BlockPos at = arena();
        TiberiumResearcher researcher = spawn(TIBERIUM_RESEARCHER, at.offset(2, 0, 0));
        // Offers are read by index, so the test fixes both the count and the order of the trades.
        List<MerchantOffer> offers = researcher.getOffers();
        assertEquals(9, offers.size());
        assertEquals(REFINED_RED_TIBERIUM_BLOCK.asItem(), offers.get(2).getItemCostA().item());
        assertTrue(offers.get(2).getResult().is(Items.DIAMOND));
        assertEquals(10, offers.get(2).getResult().getCount());
        assertTrue(offers.get(8).getResult().is(TIBERIUM_FUNGUS.asItem()));
        researcher.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_III), 200));
        // One tick is enough for the researcher to shed the sickness, which ran for 200 ticks.
        GameHarness.ticks(1);
        assertFalse(has(researcher, TIBERIUM_SICKNESS_III));
        researcher.discard();
    }

    // On the day tick a researcher is placed 48-96 blocks out with a two-day stay (roll forced to pass).
    @Test
    void researcherVisitsOnTheDayTick() throws Exception {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        // The chance is a private static int on the mod class, so it is set by reflection; 100
        // makes the visit roll always pass.
        java.lang.reflect.Field chance = GreenTiberiumWastelands.class.getDeclaredField("tiberiumResearcherSpawnChance");
        chance.setAccessible(true);
        chance.setInt(null, 100);
        AABB around = player.getBoundingBox().inflate(100.0, 400.0, 100.0);
        // Takes the server tick count to the last tick before a multiple of 24000: from a count of
        // 1000 it runs 22999 ticks, reaching 23999, so the next tick is the day tick.
        GameHarness.ticks(23999 - GameHarness.server().getTickCount() % 24000);
        // No researcher may appear before the day tick itself.
        assertTrue(level().getEntitiesOfClass(TiberiumResearcher.class, around, e -> true).isEmpty());
        GameHarness.ticks(1);
        List<TiberiumResearcher> visitors = level().getEntitiesOfClass(TiberiumResearcher.class, around, e -> true);
        assertEquals(1, visitors.size());
        double distance = Math.hypot(visitors.get(0).getX() - player.getX(), visitors.get(0).getZ() - player.getZ());
        // The expected 48 to 96 blocks, with a little slack, are measured flat, ignoring height.
        assertTrue(distance >= 47.0 && distance <= 97.5, "distance " + distance);
        // 48000 ticks is two days of 24000.
        assertEquals(48000, visitors.get(0).getDespawnDelay());
        // After the visit the chance reads 25 again, so the visit resets it.
        assertEquals(25, chance.getInt(null));
        visitors.get(0).discard();
    }

    // The infected piglin hunts players without gold armour, hitting with its own damage and fire.
    @Test
    void infectedPiglinBurnsPlayersWithoutGold() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        Mob piglin = spawn(TIBERIUM_INFECTED_PIGLIN, at.offset(3, 0, 0));
        // The piglin is expected to spawn holding the mod's sword.
        assertTrue(piglin.getMainHandItem().is(SULFURIC_TIBERIUM_SWORD));
        assertTrue(ticksUntil(40, () -> player.getHealth() < 20.0F) >= 0);
        assertTrue(player.getLastDamageSource().is(TIBERIUM_INFECTED_PIGLIN_DAMAGE));
        assertTrue(player.isOnFire());
        // The reset clears the fire and items from the first half; only then are the golden boots
        // put on.
        GameHarness.player(at).setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.GOLDEN_BOOTS));
        GameHarness.ticks(2);
        // Two ticks are enough for the piglin to drop a player wearing gold.
        assertNull(piglin.getTarget());
        piglin.discard();
        // A last reset takes the boots back off before later tests.
        GameHarness.player(at);
    }

    // A landed hit sets a non-immune target on fire for 4 s.
    @Test
    void infectedHoglinHitsIgnite() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        Mob hoglin = spawn(TIBERIUM_INFECTED_HOGLIN, at.offset(1, 0, 0));
        // doHurtTarget is called directly, so the hit lands without waiting for the hoglin's AI.
        assertTrue(hoglin.doHurtTarget(level(), player));
        // 80 ticks is 4 seconds at 20 ticks a second.
        assertEquals(80, player.getRemainingFireTicks());
        assertTrue(hoglin.fireImmune());
        hoglin.discard();
    }

    // ---- Old Ones ----

    // Each soldier's own attributes, then bolts at its own interval for its own damage.
    @Test
    @SuppressWarnings("unchecked")
    void oldOneSoldiersShootAtTheirIntervalAndDamage() {
        // Each row holds the type, max health, movement speed, follow range, ticks between two
        // hits and damage per bolt. Every row's two hits fit into 20 health, e.g. the warden's 8
        // leaves 12 then 4.
        Object[][] kinds = {{OLD_ONE_REAVER, 28.0, 0.31, 36.0, 18, 6.5F}, {OLD_ONE_STALKER, 24.0, 0.36, 40.0, 24, 5.5F},
                {OLD_ONE_EXECUTIONER, 48.0, 0.25, 32.0, 30, 9.0F}, {OLD_ONE_WARDEN, 42.0, 0.27, 40.0, 36, 8.0F}, {OLD_ONE_HUNTER, 22.0, 0.39, 44.0, 15, 5.0F}};
        for (Object[] k : kinds) {
            // Each kind gets its own arena and a reset player at full health.
            BlockPos at = arena();
            ServerPlayer player = GameHarness.player(at);
            Mob soldier = spawn((EntityType<? extends Mob>) k[0], at.offset(8, 0, 0));
            assertEquals((double) k[1], soldier.getMaxHealth(), 1e-6);
            assertEquals((double) k[2], soldier.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
            assertEquals((double) k[3], soldier.getAttributeValue(Attributes.FOLLOW_RANGE), 1e-6);
            List<Integer> hits = new ArrayList<>();
            float health = player.getHealth();
            // Ticks until two drops in health or 80 ticks, whichever comes first, recording the
            // tick of each drop.
            for (int t = 0; hits.size() < 2 && t < 80; t++) {
                GameHarness.ticks(1);
                if (player.getHealth() < health) {
                    // Each drop must equal the row's damage, and the row's type is used as the
                    // message.
                    assertEquals((float) k[5], health - player.getHealth(), 1e-4, k[0].toString());
                    hits.add(t);
                    health = player.getHealth();
                }
            }
            assertEquals(2, hits.size(), k[0].toString());
            // Only the gap between the first two hits is checked, so the delay before the first
            // bolt is left free.
            assertEquals((int) k[4], hits.get(1) - hits.get(0), k[0].toString());
            soldier.discard();
        }
    }

    // Beyond 18 blocks a soldier closes in without shooting; outside the homeworld it fails its spawn rules.
    @Test
    void oldOneClosesInBeforeShooting() {
        BlockPos at = arena(24, Blocks.STONE.defaultBlockState());
        ServerPlayer player = GameHarness.player(at);
        // 22 blocks away puts the warden past the 18 blocks within which it shoots.
        Mob soldier = spawn(OLD_ONE_WARDEN, at.offset(22, 0, 0));
        // checkSpawnRules is asked in the overworld, where the homeworld rule makes it fail.
        assertFalse(soldier.checkSpawnRules(level(), EntitySpawnReason.NATURAL));
        GameHarness.ticks(10);
        assertEquals(20.0F, player.getHealth());
        // The warden must have moved toward the player along x, with no damage and no bolt in the
        // air.
        assertTrue(soldier.getX() < at.getX() + 22.0);
        assertTrue(level().getEntitiesOfClass(ScrinEnergyBolt.class, new AABB(at).inflate(30.0), e -> true).isEmpty());
        soldier.discard();
    }

    // ---- homeworld mobs ----

    // The nest spawns guards in the homeworld; a guard bites players near its nest.
    @Test
    void buzzerNestSpawnsGuardsThatBite() {
        BlockPos at = arena();
        ServerLevel home = homeworld();
        home.setBlock(at, BUZZER_NEST.defaultBlockState(), 3);
        // The nest is two blocks tall; the upper half is set above the lower one with the upper
        // DOUBLE_BLOCK_HALF value.
        home.setBlock(at.above(), BUZZER_NEST.defaultBlockState().setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.DOUBLE_BLOCK_HALF,
                net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER), 3);
        // Random ticks are forced on the lower half, up to 60, until a buzzer shows up within 4
        // blocks.
        for (int i = 0; i < 60 && home.getEntitiesOfClass(ScrinBuzzer.class, new AABB(at).inflate(4.0), e -> true).isEmpty(); i++)
            home.getBlockState(at).randomTick(home, at, home.getRandom());
        ScrinBuzzer guard = home.getEntitiesOfClass(ScrinBuzzer.class, new AABB(at).inflate(4.0), e -> true).get(0);
        // The guard remembers the lower half's position as its nest.
        assertEquals(at, guard.getNestPosition());
        guard.discard();
        ServerPlayer player = GameHarness.player(at);
        // This buzzer is spawned in the overworld, and its nest position is set by hand next to
        // the player.
        ScrinBuzzer buzzer = spawn(SCRIN_BUZZER, at.offset(2, 0, 0));
        buzzer.setNestPosition(at.offset(3, 0, 0));
        assertTrue(ticksUntil(40, () -> player.getHealth() < 20.0F) >= 0);
        // One bite takes 2 health.
        assertEquals(18.0F, player.getHealth());
        buzzer.discard();
    }

    // Breaking its canopy draws the blaze's ichor flame: damage, fire and ichor sickness.
    @Test
    void ichorBlazeAnswersWithIchorFlame() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        // One block up, 4 blocks off; after 5 ticks the blaze still has no target.
        Mob blaze = spawn(ICHOR_BLAZE, at.offset(4, 1, 0));
        GameHarness.ticks(5);
        assertNull(blaze.getTarget());
        level().setBlock(at.offset(0, 0, 2), ICHOR_LEAVES.defaultBlockState(), 3);
        // The player breaks the ichor leaves through its game mode, as a real break would.
        player.gameMode.destroyBlock(at.offset(0, 0, 2));
        assertTrue(ticksUntil(20, () -> player.getHealth() < 20.0F) >= 0);
        // One flame hit takes 5 health, sets the player on fire and adds ichor sickness.
        assertEquals(15.0F, player.getHealth());
        assertTrue(player.isOnFire());
        assertTrue(has(player, ICHOR_SICKNESS));
        blaze.discard();
    }

    // Ichor swine spawn only on ichor soil in the homeworld biome.
    @Test
    void ichorSwineSpawnOnIchorSoilInTheHomeworld() {
        BlockPos at = GameHarness.area();
        ServerLevel home = homeworld();
        // Radius 0 still fills the four chunks around the spot with the homeworld biome.
        biome(home, at, 0, SCRIN_HOMEWORLD_BIOME);
        RandomSource random = home.getRandom();
        home.setBlock(at.below(), ICHOR_SOIL.defaultBlockState(), 3);
        // Stone under a spot two blocks over gives the contrasting floor in the same biome.
        home.setBlock(at.offset(2, -1, 0), Blocks.STONE.defaultBlockState(), 3);
        assertTrue(SpawnPlacements.checkSpawnRules(ICHOR_SWINE, home, EntitySpawnReason.NATURAL, at, random));
        assertFalse(SpawnPlacements.checkSpawnRules(ICHOR_SWINE, home, EntitySpawnReason.NATURAL, at.offset(2, 0, 0), random));
        // The same soil in the overworld still fails, so the biome or dimension matters too.
        level().setBlock(at.below(), ICHOR_SOIL.defaultBlockState(), 3);
        assertFalse(SpawnPlacements.checkSpawnRules(ICHOR_SWINE, level(), EntitySpawnReason.NATURAL, at, random));
    }

    @Test
    void ichorFiendBitesAndInfects() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        Mob fiend = spawn(ICHOR_FIEND, at.offset(3, 0, 0));
        assertEquals(28.0F, fiend.getMaxHealth());
        assertTrue(ticksUntil(60, () -> player.getHealth() < 20.0F) >= 0);
        // One bite takes 6 health and adds ichor sickness.
        assertEquals(14.0F, player.getHealth());
        assertTrue(has(player, ICHOR_SICKNESS));
        fiend.discard();
    }

    // ---- invisible players ----

    // The mixin drops an invisible player target and refuses to take one.
    @Test
    void mobsLetGoOfInvisiblePlayers() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        // 30 blocks is within the reaver's follow range of 36 from the soldier table, so it
        // targets the player within two ticks.
        Mob soldier = spawn(OLD_ONE_REAVER, at.offset(30, 0, 0));
        GameHarness.ticks(2);
        assertSame(player, soldier.getTarget());
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200));
        GameHarness.ticks(2);
        assertNull(soldier.getTarget());
        // Setting the invisible player as target directly is refused as well.
        soldier.setTarget(player);
        assertNull(soldier.getTarget());
        soldier.discard();
    }

    // ---- red night top-up ----

    @Test
    void redWastelandGetsItsNightMobs() {
        BlockPos at = arena(17, Blocks.STONE.defaultBlockState());
        biome(level(), at, 17, RED_TIBERIUM_WASTELAND);
        GameHarness.player(at);
        long time = level().getDayTime();
        try {
            // At midday, 200 ticks must bring no red mutant.
            level().setDayTime(6000);
            GameHarness.ticks(200);
            assertTrue(level().getEntities(RED_TIBERIUM_MUTANT, new AABB(at).inflate(40.0), e -> true).isEmpty());
            // At 14000, after dusk, 200 ticks must bring exactly one red mutant and no tarantula.
            level().setDayTime(14000);
            GameHarness.ticks(200);
            List<? extends Entity> mutants = level().getEntities(RED_TIBERIUM_MUTANT, new AABB(at).inflate(40.0), e -> true);
            assertEquals(1, mutants.size());
            assertTrue(level().getEntities(RED_TIBERIUM_TARANTULA, new AABB(at).inflate(40.0), e -> true).isEmpty());
            mutants.forEach(Entity::discard);
        } finally {
            level().setDayTime(time);
        }
    }

    // ---- rig entities ----

    // A click plays the one-shot attack clip, a sneaking click stops it.
    @Test
    void viceroidRigPlaysItsAttackOnClick() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        GreenTiberiumWastelandsO6Nab5XvRigEntity rig = spawn(GreenTiberiumWastelandsO6Nab5Xv.ALRORIA_VICEROID, at.offset(2, 0, 0));
        // A plain click starts the attack clip, index 0; 30 ticks later the one-shot clip has
        // ended and the index is -1.
        player.interactOn(rig, InteractionHand.MAIN_HAND);
        assertEquals(0, rig.actionIndex());
        GameHarness.ticks(30);
        assertEquals(-1, rig.actionIndex());
        // A plain click starts the clip again; then a sneaking click must stop it.
        player.interactOn(rig, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(true);
        player.interactOn(rig, InteractionHand.MAIN_HAND);
        assertEquals(-1, rig.actionIndex());
        rig.discard();
        // The reset puts the player back on its feet, no longer sneaking, for later tests.
        GameHarness.player(at);
    }

    @Test
    void mutatedFishRigPlaysItsAttackWhenItBites() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigEntity fish = spawn(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutated.ALRORIA_GREEN_TIBERIUM_MUTATED_FISH, at.offset(1, 0, 0));
        // The index stays -1 until the fish bites; after the first hit it reads 0.
        assertEquals(-1, fish.actionIndex());
        assertTrue(ticksUntil(40, () -> player.getHealth() < 20.0F) >= 0);
        assertEquals(0, fish.actionIndex());
        fish.discard();
    }

    // The floater rig's hover clip loops until a sneaking click.
    @Test
    void floaterRigHoverLoopsUntilStopped() {
        BlockPos at = arena();
        ServerPlayer player = GameHarness.player(at);
        GreenTiberiumWastelandsO6Nab5XvTiberiumRigEntity rig = spawn(GreenTiberiumWastelandsO6Nab5XvTiberium.ALRORIA_TIBERIUM_FLOATER, at.offset(2, 0, 0));
        player.interactOn(rig, InteractionHand.MAIN_HAND);
        // 40 ticks is longer than the viceroid rig's one-shot clip took to end, and the hover clip
        // still plays.
        GameHarness.ticks(40);
        assertEquals(0, rig.actionIndex());
        player.setShiftKeyDown(true);
        player.interactOn(rig, InteractionHand.MAIN_HAND);
        assertEquals(-1, rig.actionIndex());
        rig.discard();
        // Resets the player, which stops the sneaking set above.
        GameHarness.player(at);
    }
}
