// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel, written from the mod's calls: the server side of a level, which ticks time, block ticks, random ticks and entities.
package net.minecraft.server.level;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.saveddata.WeatherData;
import net.minecraft.world.level.storage.DerivedLevelData;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

public class ServerLevel extends Level implements WorldGenLevel {
    /**
     * A fixed count of three random ticks per section, where Minecraft reads the randomTickSpeed
     * game rule, whose default is three.
     */
    private static final int RANDOM_TICK_SPEED = 3;
    private final MinecraftServer server;
    private final ServerLevelData serverLevelData;
    private final BiomeSource biomeSource;
    private final Climate.Sampler sampler;
    private final int seaLevel;
    private final long seed;
    private final boolean tickTime;
    private final WeatherData weatherData = new WeatherData();

    /**
     * One level of the server. The overworld owns the server's world data (spawn, game and day time, difficulty) and
     * advances time; the other dimensions read it through a DerivedLevelData, as in vanilla. Build limits come from the
     * stem's dimension type, biomes and sea level from its generator.
     */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, LevelStem levelStem, long seed) {
        this(server, levelDataFor(server, dimension), dimension, levelStem, seed, dimension.equals(Level.OVERWORLD));
    }

    private ServerLevel(MinecraftServer server, ServerLevelData levelData, ResourceKey<Level> dimension, LevelStem levelStem, long seed, boolean tickTime) {
        super(levelData, dimension, server.registryAccess(), levelStem.type(), false, seed ^ dimension.identifier().hashCode());
        this.server = server;
        this.serverLevelData = levelData;
        this.biomeSource = levelStem.generator().getBiomeSource();
        this.sampler = new Climate.Sampler(seed);
        this.seaLevel = levelStem.generator().getSeaLevel();
        this.seed = seed;
        this.tickTime = tickTime;
    }

    private static ServerLevelData levelDataFor(MinecraftServer server, ResourceKey<Level> dimension) {
        ServerLevel overworld = dimension.equals(Level.OVERWORLD) ? null : server.overworld();
        // The overworld gets fresh world data with its difficulty fixed to NORMAL, where Minecraft
        // takes the server's world data from the save or the world settings.
        return overworld == null ? new PrimaryLevelData(Difficulty.NORMAL) : new DerivedLevelData(overworld.serverLevelData);
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    @Override public long getSeed() { return seed; }
    @Override public int getSeaLevel() { return seaLevel; }
    public BiomeSource getBiomeSource() { return biomeSource; }
    public WeatherData getWeatherData() { return weatherData; }
    @Override public boolean isRaining() { return weatherData.isRaining(); }
    /**
     * Reads the weather flags in every dimension, while Minecraft's Level compares rain and
     * thunder levels and reports no weather where the dimension has no skylight or has a ceiling.
     */
    @Override public boolean isThundering() { return weatherData.isRaining() && weatherData.isThundering(); }
    public void setDayTime(long time) { serverLevelData.setDayTime(time); }

    @Override public Holder<Biome> getUncachedNoiseBiome(int quartX, int quartY, int quartZ) {
        return biomeSource.getNoiseBiome(quartX, quartY, quartZ, sampler);
    }

    @SuppressWarnings("unchecked")
    @Override public List<ServerPlayer> players() { return (List<ServerPlayer>) (List<?>) entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).toList(); }

    public Iterable<Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }

    public boolean addNewPlayer(ServerPlayer player) { return addFreshEntity(player); }
    public void addDuringTeleport(Entity entity) { addFreshEntity(entity); }
    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        player.remove(reason);
        entities.remove(player);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Records the particle instead of sending packets; like Minecraft, it counts the players
        // within 32 blocks.
        particles().add(new SentParticle(type, x, y, z, count, xDist, yDist, zDist, speed));
        int received = 0;
        for (ServerPlayer player : players()) if (player.distanceToSqr(x, y, z) < 32.0 * 32.0) received++;
        return received;
    }

    /** Vanilla delegates to the generator's biome source; the stand-in's search also sees biomes filled into chunks (see BiomeSource). */
    public @Nullable Pair<BlockPos, Holder<Biome>> findClosestBiome3d(Predicate<Holder<Biome>> predicate, BlockPos origin, int radius,
            int horizontalStep, int verticalStep) {
        return biomeSource.findClosestBiome3d(origin, radius, horizontalStep, verticalStep, predicate, sampler, this);
    }

    /** One server tick: weather timers, time (if this level keeps it), due block ticks, random ticks, entity ticks, removal of removed entities, block-entity tickers. */
    public void tick(BooleanSupplier haveTime) {
        weatherData.tick();
        if (tickTime) {
            serverLevelData.setGameTime(serverLevelData.getGameTime() + 1);
            serverLevelData.setDayTime(serverLevelData.getDayTime() + 1);
        }
        runBlockTicks();
        tickChunks();
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.isRemoved()) continue;
            entity.tickCount++;
            entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
        tickBlockEntities();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntities() {
        for (LevelChunk chunk : loadedChunks()) {
            for (BlockEntity be : new ArrayList<>(chunk.getBlockEntities().values())) {
                if (be.isRemoved()) continue;
                BlockState state = getBlockState(be.getBlockPos());
                if (!(state.getBlock() instanceof EntityBlock entityBlock)) continue;
                BlockEntityTicker ticker = entityBlock.getTicker(this, state, (BlockEntityType) be.getType());
                if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
            }
        }
    }

    private void runBlockTicks() {
        long now = getGameTime();
        List<ScheduledTick> due = new ArrayList<>();
        // All due ticks run in one pass, without Minecraft's cap of 65536 block ticks per level
        // tick.
        scheduledTicks.removeIf(t -> t.triggerTick() <= now && due.add(t));
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block())) state.tick(this, t.pos(), random);
        }
    }

    private void tickChunks() {
        for (LevelChunk chunk : loadedChunks()) {
            for (Map.Entry<Integer, Set<Long>> section : new ArrayList<>(chunk.getRandomTickers().entrySet())) {
                for (int i = 0; i < RANDOM_TICK_SPEED; i++) {
                    BlockPos pos = new BlockPos(chunk.getPos().getMinBlockX() + random.nextInt(16), (section.getKey() << 4) + random.nextInt(16),
                            chunk.getPos().getMinBlockZ() + random.nextInt(16));
                    if (!section.getValue().contains(pos.asLong())) continue;
                    BlockState state = getBlockState(pos);
                    if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
                }
            }
        }
    }

    @Override public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        new ServerExplosion(this, source, new Vec3(x, y, z), radius, interaction != ExplosionInteraction.NONE).explode();
    }

    @Override public String toString() { return "ServerLevel[" + dimension().identifier() + "]"; }
}
