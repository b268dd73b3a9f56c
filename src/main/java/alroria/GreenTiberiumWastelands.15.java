package alroria;
import com.mojang.datafixers.util.Pair;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.WeatherData;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import terrablender.api.TerraBlenderApi;

public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
    public static final Logger LOGGER = LoggerFactory.getLogger("green-tiberium-wastelands-o6nab5xv");

    public static final ResourceKey<Biome> GREEN_TIBERIUM_WASTELAND = ResourceKey.create(
            Registries.BIOME,
            id("green_tiberium_wasteland")
    );

    public static final ResourceKey<Biome> RED_TIBERIUM_WASTELAND = ResourceKey.create(
            Registries.BIOME,
            id("red_tiberium_wasteland")
    );

    public static final ResourceKey<Biome> TIBERIUM_GRASSLAND = ResourceKey.create(
            Registries.BIOME,
            id("tiberium_grassland")
    );

    public static final ResourceKey<Biome> TIBERIUM_OCEAN = ResourceKey.create(
            Registries.BIOME,
            id("tiberium_ocean")
    );

    public static final ResourceKey<Level> SCRIN_HOMEWORLD = ResourceKey.create(
            Registries.DIMENSION,
            id("scrin_homeworld")
    );

    public static final EntityType<TiberiumMutant> RED_TIBERIUM_MUTANT = registerEntity(
            "red_tiberium_mutant",
            EntityType.Builder.of(TiberiumMutant::new, MobCategory.MONSTER).sized(0.60F, 1.95F)
    );

    public static final EntityType<Spider> RED_TIBERIUM_TARANTULA = registerEntity(
            "red_tiberium_tarantula",
            EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F)
    );

    public static final EntityType<TiberiumFiend> RED_TIBERIUM_FIEND = registerEntity(
            "red_tiberium_fiend",
            EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.60F, 0.85F)
    );

    public static final EntityType<Viceroid> VICEROID = registerEntity(
            "viceroid",
            EntityType.Builder.of(Viceroid::new, MobCategory.CREATURE).sized(2.05F, 0.98F)
    );

    public static final EntityType<TiberiumFloater> TIBERIUM_FLOATER = registerEntity(
            "tiberium_floater",
            EntityType.Builder.of(TiberiumFloater::new, MobCategory.WATER_CREATURE).sized(2.10F, 1.85F)
    );

    public static final EntityType<TiberiumResearcher> TIBERIUM_RESEARCHER = registerEntity(
            "tiberium_researcher",
            EntityType.Builder.of(TiberiumResearcher::new, MobCategory.CREATURE).sized(0.60F, 1.95F)
    );

    private static void maintainScrinIonStorm(ServerLevel level, int gameTick) {
        if (!level.dimension().equals(SCRIN_HOMEWORLD)) {
            return;
        }

        // The storm runs for 6,000 ticks out of every 72,000-tick cycle, as rain without thunder.
        long phase = Math.floorMod(level.getLevelData().getGameTime(), 72_000L);
        boolean storm = phase >= 54_000L && phase < 60_000L;
        WeatherData weather = level.getWeatherData();

        if (storm) {
            if (!weather.isRaining()) {
                weather.setRaining(true);
                // Sets the rain time to the ticks left in the window. At phase 55,000 it is set to
                // 5,000, so the rain is timed to the end of the storm.
                weather.setRainTime((int) (60_000L - phase));
            }
            if (weather.isThundering()) {
                weather.setThundering(false);
            }
        } else if (weather.isRaining()) {
            weather.setRaining(false);
            weather.setRainTime(0);
        }

        if (!storm) {
            return;
        }

        for (ServerPlayer player : level.players()) {
            // The action-bar warning repeats every 200 ticks, while particles are sent only on
            // every third tick to limit packet volume.
            if (gameTick % 200 == 0) {
                player.sendSystemMessage(Component.literal("ION STORM — seek cover"), true);
            }
            if (gameTick % 3 != 0) {
                continue;
            }

            RandomSource random = level.getRandom();
            double px = player.getX() + random.nextDouble() * 48.0 - 24.0;
            double py = player.getY() + 9.0 + random.nextDouble() * 18.0;
            double pz = player.getZ() + random.nextDouble() * 48.0 - 24.0;
            level.sendParticles(ionDust(0xF04D45, 1.45F), px, py, pz, 4, 1.8, 2.2, 1.8, 0.015);

            if (random.nextInt(7) == 0) {
                level.sendParticles(ParticleTypes.ELECTRIC_SPARK, px, py - 5.0, pz, 5, 0.8, 3.0, 0.8, 0.08);
            }
        }
    }

    private static void maintainIonStorm(ServerLevel level, int gameTick) {
        if (!level.isRaining()) {
            return;
        }

        RandomSource random = level.getRandom();
        for (ServerPlayer player : level.players()) {
            BlockPos playerPos = player.blockPosition();
            if (!isTiberiumBiome(level.getBiome(playerPos))) {
                // Ion rain only falls around players standing in a Tiberium biome.
                continue;
            }

            int colour = ionRainColour(level.getBiome(playerPos));
            DustParticleOptions rain = ionDust(colour, 0.72F);
            if (gameTick % 3 == 0) {
                for (int i = 0; i < 4; i++) {
                    double x = player.getX() + (random.nextDouble() - 0.5) * 18.0;
                    double z = player.getZ() + (random.nextDouble() - 0.5) * 18.0;
                    // The height cycles with gameTick through a 15-block band from 13 blocks above
                    // the player down to about 2 below, so the dust seems to fall. Each of the
                    // four streams is offset by 3.7 blocks so they don't line up.
                    double y = player.getY() + 13.0 - ((gameTick * 0.18 + i * 3.7 + random.nextDouble() * 2.0) % 15.0);
                    level.sendParticles(rain, x, y, z, 2, 0.02, 0.03, 0.02, 0.0);
                }
            }

            // During thunder, each player gets a one-in-three chance of a strike every 80 ticks,
            // on average one per 240 ticks.
            if (level.isThundering() && gameTick % 80 == 0 && random.nextInt(3) == 0) {
                double x = player.getX() + (random.nextDouble() - 0.5) * 20.0;
                double z = player.getZ() + (random.nextDouble() - 0.5) * 20.0;
                // The heightmap lookup puts the bolt on the top motion-blocking block, so it lands
                // on the surface rather than at the player's height.
                BlockPos strikePos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, BlockPos.containing(x, player.getY(), z));
                LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
                if (bolt != null) {
                    // A vanilla bolt, followed by a column of ion dust rising from the strike point.
                    bolt.setPos(strikePos.getX() + 0.5, strikePos.getY(), strikePos.getZ() + 0.5);
                    level.addFreshEntity(bolt);
                    DustParticleOptions ion = ionDust(0xFFF06A, 1.35F);
                    for (int i = 0; i < 12; i++) {
                        level.sendParticles(ion, bolt.getX(), strikePos.getY() + i * 1.25, bolt.getZ(), 3, 0.32, 0.12, 0.32, 0.01);
                    }
                }
            }
        }
    }

    private static int ionRainColour(Holder<Biome> biome) {
        // A biome with no registry key is coloured as the green wasteland. Colour is picked by
        // substring match on the biome path, and blue is tested before red.
        String path = biome.unwrapKey().map(key -> key.identifier().getPath()).orElse("green_tiberium_wasteland");
        if (path.contains("blue")) {
            return 0x43D9D2;
        }
        if (path.contains("red") || path.contains("sulfuric")) {
            return 0xE44B55;
        }
        return 0x54D66B;
    }

    private static DustParticleOptions ionDust(int rgb, float scale) {
        return new DustParticleOptions(rgb, scale);
    }

    private static void maintainRedTiberiumMobs(ServerLevel level, int gameTick) {
        if (gameTick % 200 != 0) {
            return;
        }
        // Red Tiberium mobs are only topped up at night.
        if (!isNight(level)) {
            return;
        }

        for (ServerPlayer player : level.players()) {
            if (!level.getBiome(player.blockPosition()).is(RED_TIBERIUM_WASTELAND)) {
                continue;
            }

            AABB area = player.getBoundingBox().inflate(40.0, 20.0, 40.0);
            // Stops topping up only when all three red types are present within 40 blocks
            // horizontally and 20 vertically. If any one is missing, a spawn is attempted.
            if (!level.getEntities(RED_TIBERIUM_MUTANT, area, e -> true).isEmpty()
                && !level.getEntities(RED_TIBERIUM_TARANTULA, area, e -> true).isEmpty()
                && !level.getEntities(RED_TIBERIUM_FIEND, area, e -> true).isEmpty()) {
                continue;
            }

            // nextInt(33) - 16 gives an offset from -16 to +16 inclusive. The 49 and 65 bounds
            // elsewhere give plus or minus 24 and 32 in the same way.
            int x = player.getBlockX() + level.getRandom().nextInt(33) - 16;
            int z = player.getBlockZ() + level.getRandom().nextInt(33) - 16;
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);

            // Allows only one attempt per player per call. The spot must still be in the red
            // wasteland, free of fluid at the feet and head, and have no collision at the feet.
            if (level.getBiome(pos).is(RED_TIBERIUM_WASTELAND) && level.getFluidState(pos).isEmpty() && level.getFluidState(pos.above()).isEmpty() && level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) {
                // Chooses the first missing type in the order mutant, tarantula, fiend. The fiend
                // is also the fallback if mutants and tarantulas both exist.
                EntityType<?> type = level.getEntities(RED_TIBERIUM_MUTANT, area, e -> true).isEmpty()
                    ? RED_TIBERIUM_MUTANT
                    : level.getEntities(RED_TIBERIUM_TARANTULA, area, e -> true).isEmpty()
                        ? RED_TIBERIUM_TARANTULA
                        : RED_TIBERIUM_FIEND;
                Mob mob = (Mob) type.create(level, EntitySpawnReason.NATURAL);
                if (mob != null) {
                    mob.snapTo(x + 0.5, y, z + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
                    level.addFreshEntity(mob);
                }
            }
        }
    }

    private static void maintainGrasslandViceroids(ServerLevel level, int gameTick) {
        if (gameTick % 100 != 0) {
            return;
        }

        for (ServerPlayer player : level.players()) {
            if (!level.getBiome(player.blockPosition()).is(TIBERIUM_GRASSLAND)
                || !level.getEntitiesOfClass(Viceroid.class, player.getBoundingBox().inflate(32.0)).isEmpty()) {
                continue;
            }

            int x = player.getBlockX() + level.getRandom().nextInt(49) - 24;
            int z = player.getBlockZ() + level.getRandom().nextInt(49) - 24;
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos spawnPos = new BlockPos(x, y, z);

            if (level.getBiome(spawnPos).is(TIBERIUM_GRASSLAND)
                && Viceroid.canSpawnOnLand(VICEROID, level, EntitySpawnReason.NATURAL, spawnPos, level.getRandom())) {
                Viceroid viceroid = VICEROID.create(level, EntitySpawnReason.NATURAL);
                if (viceroid != null) {
                    viceroid.snapTo(x + 0.5, y, z + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
                    level.addFreshEntity(viceroid);
                }
            }
        }
    }

    private static int tiberiumResearcherSpawnChance = 25;

    private static void trySpawnTiberiumResearcher(MinecraftServer server) {
        // Runs once per 24,000 server ticks, and only in the overworld with at least one player
        // present.
        if (server.getTickCount() % 24_000 != 0) {
            return;
        }

        ServerLevel level = server.overworld();
        if (level.players().isEmpty()) {
            return;
        }

        // A failed roll raises the chance by 25 percent, up to 75; a successful spawn resets it to 25.
        if (level.getRandom().nextInt(100) >= tiberiumResearcherSpawnChance) {
            tiberiumResearcherSpawnChance = Math.min(75, tiberiumResearcherSpawnChance + 25);
            return;
        }

        for (ServerPlayer player : level.players()) {
            // Players who already have a researcher within 128 blocks are skipped. The first
            // successful spawn ends the method, so at most one researcher spawns per roll.
            if (!level.getEntitiesOfClass(TiberiumResearcher.class, player.getBoundingBox().inflate(128.0)).isEmpty()) {
                continue;
            }

            for (int attempt = 0; attempt < 16; attempt++) {
                // Pick a spot 48 to 96 blocks away from the player.
                double angle = level.getRandom().nextDouble() * Math.PI * 2.0;
                int distance = 48 + level.getRandom().nextInt(49);
                // distance runs from 48 to 96 inclusive. Rounding the polar offset to whole blocks
                // can shift the final spot by up to half a block on each axis.
                int x = player.getBlockX() + (int) Math.round(Math.cos(angle) * distance);
                int z = player.getBlockZ() + (int) Math.round(Math.sin(angle) * distance);
                int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                BlockPos spawnPos = new BlockPos(x, y, z);

                if (!level.getBlockState(spawnPos).canBeReplaced() || !level.getBlockState(spawnPos.above()).canBeReplaced()) {
                    continue;
                }

                TiberiumResearcher researcher = TIBERIUM_RESEARCHER.create(level, EntitySpawnReason.EVENT);
                if (researcher != null) {
                    researcher.snapTo(x + 0.5, y, z + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
                    // A full collision check runs after positioning, because the two
                    // replaceable-block tests do not cover the researcher's whole bounding box.
                    if (level.noCollision(researcher, researcher.getBoundingBox())) {
                        researcher.setWanderTarget(spawnPos);
                        // Despawns after 48,000 ticks, two of the 24,000-tick spawn intervals.
                        researcher.setDespawnDelay(48_000);
                        level.addFreshEntity(researcher);
                        tiberiumResearcherSpawnChance = 25;
                        return;
                    }
                }
            }
        }
    }

    private static void ensureSafeOverworldSpawn(ServerLevel level) {
        // If the shared world spawn lies in a Tiberium biome, move it to a dry surface block in
        // the nearest other biome; otherwise leave it untouched.
        LevelData.RespawnData respawn = level.getLevelData().getRespawnData();
        BlockPos current = respawn.pos();
        if (!isTiberiumBiome(level.getBiome(current))) {
            return;
        }

        Optional<Pair<BlockPos, Holder<Biome>>> safeBiome = Optional.ofNullable(
            level.findClosestBiome3d(biome -> !isTiberiumBiome(biome), current, 12_800, 64, 64)
        );
        if (safeBiome.isEmpty()) {
            LOGGER.warn("Could not find a non-Tiberium biome near the shared world spawn; leaving it unchanged.");
            return;
        }

        BlockPos biomePos = safeBiome.get().getFirst();
        // Tries a 96-block search first and widens it to 192 only when nothing is found, which
        // keeps the usual case cheap.
        BlockPos safeSpawn = findSafeSurfaceSpawn(level, biomePos, 96);
        if (safeSpawn == null) {
            safeSpawn = findSafeSurfaceSpawn(level, biomePos, 192);
        }
        if (safeSpawn == null) {
            LOGGER.warn("Found a non-Tiberium biome near the shared world spawn, but no safe dry surface was available after the fallback search; leaving the spawn unchanged.");
            return;
        }

        ((WritableLevelData) level.getLevelData()).setSpawn(new LevelData.RespawnData(GlobalPos.of(level.dimension(), safeSpawn), 0.0F, 0.0F));
        LOGGER.info("Moved shared world spawn out of a Tiberium biome to {}, {}, {}.", safeSpawn.getX(), safeSpawn.getY(), safeSpawn.getZ());
    }

    /**
     * Walks outward in square rings with an 8-block step, checking one column per cell. It returns
     * the first column that passes, or null when none within maximumRadius does.
     */
    private static BlockPos findSafeSurfaceSpawn(ServerLevel level, BlockPos biomePos, int maximumRadius) {
        int step = 8;
        for (int radius = 0; radius <= maximumRadius; radius += step) {
            for (int xOffset = -radius; xOffset <= radius; xOffset += step) {
                for (int zOffset = -radius; zOffset <= radius; zOffset += step) {
                    // Only the ring at exactly this radius is visited. Inner cells were already
                    // checked in earlier rounds, so at radius 16 only offsets with one coordinate
                    // at plus or minus 16 remain. Radius 0 visits the single centre cell.
                    if (radius != 0 && Math.abs(xOffset) != radius && Math.abs(zOffset) != radius) {
                        continue;
                    }

                    int x = biomePos.getX() + xOffset;
                    int z = biomePos.getZ() + zOffset;
                    // Loads the chunk before reading the heightmap, so the height comes from
                    // generated terrain and not from an unloaded chunk.
                    level.getChunk(x >> 4, z >> 4);
                    int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                    // Rejects columns whose top touches the world floor or sits within two blocks
                    // of the build ceiling, leaving room for the standing block and the head
                    // block.
                    if (y <= level.getMinY() + 1 || y >= level.getMaxY() - 2) {
                        continue;
                    }

                    BlockPos spawn = new BlockPos(x, y, z);
                    // The spawn must be outside Tiberium biomes, with no fluid below, at or above
                    // the feet, solid ground underneath, and empty space for both feet and head.
                    if (isTiberiumBiome(level.getBiome(spawn))
                        || !level.getFluidState(spawn.below()).isEmpty()
                        || !level.getFluidState(spawn).isEmpty()
                        || !level.getFluidState(spawn.above()).isEmpty()
                        || level.getBlockState(spawn.below()).getCollisionShape(level, spawn.below()).isEmpty()
                        || !level.getBlockState(spawn).getCollisionShape(level, spawn).isEmpty()
                        || !level.getBlockState(spawn.above()).getCollisionShape(level, spawn.above()).isEmpty()) {
                        continue;
                    }
                    return spawn;
                }
            }
        }
        return null;
    }

    private static boolean isTiberiumBiome(Holder<Biome> biome) {
        // Any biome registered under this mod's namespace counts as Tiberium. Unkeyed biomes never
        // do.
        return biome.unwrapKey().map(key -> key.identifier().getNamespace().equals("green-tiberium-wastelands-o6nab5xv")).orElse(false);
    }

    private static int locateWasteland(CommandSourceStack source) {
        Optional<Pair<BlockPos, Holder<Biome>>> result = Optional.ofNullable(source.getLevel().findClosestBiome3d(
            biome -> biome.is(GREEN_TIBERIUM_WASTELAND),
            BlockPos.containing(source.getPosition()),
            6400,
            32,
            64
        ));

        if (result.isEmpty()) {
            source.sendFailure(Component.literal("No Green Tiberium Wasteland was found within 6,400 blocks."));
            return 0;
        }

        BlockPos pos = result.get().getFirst();
        source.sendSuccess(() -> Component.literal(
            "Nearest Green Tiberium Wasteland: " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()
                + "  (use /locate biome green-tiberium-wastelands-o6nab5xv:green_tiberium_wasteland)"
        ), false);
        return 1;
    }

    private static void removeOne(Inventory inventory, Item ingredient) {
        // Takes one item from the first matching slot in slot order. It does nothing if no slot
        // holds the item.
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            if (inventory.getItem(slot).is(ingredient)) {
                inventory.removeItem(slot, 1);
                return;
            }
        }
    }

    private static void maintainTiberiumOceanFloaters(ServerLevel level, int serverTicks) {
        if (serverTicks % 400 != 0) {
            return;
        }

        for (Player player : level.players()) {
            BlockPos playerPos = player.blockPosition();
            if (!level.getBiome(playerPos).is(TIBERIUM_OCEAN)) {
                continue;
            }

            AABB localOcean = new AABB(playerPos).inflate(48.0, 24.0, 48.0);
            if (!level.getEntities(TIBERIUM_FLOATER, localOcean, entity -> true).isEmpty()) {
                continue;
            }

            for (int attempt = 0; attempt < 24; attempt++) {
                int x = playerPos.getX() + level.getRandom().nextInt(65) - 32;
                int z = playerPos.getZ() + level.getRandom().nextInt(65) - 32;
                // The scan starts at the player's height but never above 62 and never lower than
                // two blocks above the world floor. A player flying at 120, for example, starts
                // the scan at 62.
                int y = Math.max(level.getMinY() + 2, Math.min(playerPos.getY(), 62));
                BlockPos candidate = new BlockPos(x, y, z);

                // Scans at most 32 blocks downward, stopping just above the world floor, for a
                // column where both the candidate and the block under it are water in a Tiberium
                // Ocean. The first match ends the whole method, so at most one floater spawns per
                // call, even with several players in the ocean.
                for (int depth = 0; depth < 32 && candidate.getY() > level.getMinY() + 1; depth++, candidate = candidate.below()) {
                    if (!level.getBiome(candidate).is(TIBERIUM_OCEAN)
                        || !level.getFluidState(candidate).is(FluidTags.WATER)
                        || !level.getFluidState(candidate.below()).is(FluidTags.WATER)) {
                        continue;
                    }

                    TiberiumFloater floater = TIBERIUM_FLOATER.create(level, EntitySpawnReason.NATURAL);
                    if (floater != null) {
                        floater.setPos(candidate.getX() + 0.5, candidate.getY(), candidate.getZ() + 0.5);
                        level.addFreshEntity(floater);
                    }
                    // This return is reached even when create gives null, so a failed create also
                    // ends the search for every remaining player.
                    return;
                }
            }
        }
    }
}
