// Stand-in for Minecraft's net.minecraft.world.level.Level, written from the mod's calls: blocks per position (air elsewhere), fluids from the block states, entities, block entities, scheduled ticks, time, a seeded random, and recorded sounds/particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WritableLevelData;
import net.minecraft.world.phys.AABB;
import org.jspecify.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_end"));

    protected final WritableLevelData levelData;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final Holder<DimensionType> dimensionTypeRegistration;
    private final boolean isClientSide;
    public final RandomSource random;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final LevelLightEngine lightEngine = new LevelLightEngine();
    private final List<PlayedSound> playedSounds = new ArrayList<>();
    private final List<SentParticle> particles = new ArrayList<>();
    private @Nullable DamageSources damageSources;
    private @Nullable PotionBrewing potionBrewing;

    protected Level(WritableLevelData levelData, ResourceKey<Level> dimension, RegistryAccess registryAccess,
            Holder<DimensionType> dimensionTypeRegistration, boolean isClientSide, long seed) {
        this.levelData = levelData;
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.dimensionTypeRegistration = dimensionTypeRegistration;
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
    }

    /** A block tick the level was asked to run at a game time (stand-in bookkeeping). */
    public record ScheduledTick(BlockPos pos, Block block, long triggerTick) {}
    /** A sound played in the level (stand-in record; nothing is heard). */
    public record PlayedSound(@Nullable Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {}
    /** A particle sent or added (stand-in record; nothing is drawn). */
    public record SentParticle(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {}

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }

    public ResourceKey<Level> dimension() { return dimension; }
    @Override public DimensionType dimensionType() { return dimensionTypeRegistration.value(); }
    public Holder<DimensionType> dimensionTypeRegistration() { return dimensionTypeRegistration; }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    @Override public LevelData getLevelData() { return levelData; }
    public long getGameTime() { return levelData.getGameTime(); }
    public long getDayTime() { return levelData.getDayTime(); }
    @Override public @Nullable MinecraftServer getServer() { return null; }
    /**
     * Always false, unlike Minecraft, which reports rain from the level's current rain strength.
     */
    public boolean isRaining() { return false; }
    /**
     * Always false, unlike Minecraft, which reports thunder from the level's thunder strength.
     */
    public boolean isThundering() { return false; }
    @Override public LevelLightEngine getLightEngine() { return lightEngine; }
    /**
     * Fixed at 63, unlike Minecraft, where the server takes sea level from the dimension's chunk
     * generator.
     */
    @Override public int getSeaLevel() { return 63; }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess);
        return damageSources;
    }

    /**
     * Built once from the default feature flags, unlike Minecraft, where the server or client
     * connection supplies brewing for the world's enabled features.
     */
    public PotionBrewing potionBrewing() {
        if (potionBrewing == null) potionBrewing = PotionBrewing.bootstrap(FeatureFlags.DEFAULT_FLAGS);
        return potionBrewing;
    }

    public boolean isInWorldBounds(BlockPos pos) {
        return !isOutsideBuildHeight(pos) && pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000;
    }

    // ---- blocks ----

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(ChunkPos.asLong(chunkX, chunkZ), k -> new LevelChunk(this, new ChunkPos(chunkX, chunkZ)));
    }
    public LevelChunk getChunk(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    /** The chunks that hold anything (stand-in: every chunk exists; these are the ones touched). */
    public Iterable<LevelChunk> loadedChunks() { return new ArrayList<>(chunks.values()); }
    /**
     * Always true, unlike Minecraft, which answers true only where a chunk is loaded.
     */
    @Override public boolean hasChunkAt(BlockPos pos) { return true; }

    @Override public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return Blocks.VOID_AIR.defaultBlockState();
        LevelChunk chunk = chunks.get(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4));
        return chunk == null ? Blocks.AIR.defaultBlockState() : chunk.getBlockState(pos);
    }
    /** A biome filled into the chunk wins; otherwise the level's biome source decides. */
    @Override public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ) {
        LevelChunk chunk = chunks.get(ChunkPos.asLong(quartX >> 2, quartZ >> 2));
        Holder<Biome> stored = chunk == null ? null : chunk.getNoiseBiome(quartX, quartY, quartZ);
        return stored != null ? stored : getUncachedNoiseBiome(quartX, quartY, quartZ);
    }

    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    @Override public boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(getBlockState(pos)); }

    @Override public int getHeight(Heightmap.Types type, int x, int z) {
        LevelChunk chunk = chunks.get(ChunkPos.asLong(x >> 4, z >> 4));
        return chunk == null ? getMinY() : chunk.getHeight(type.isOpaque(), x, z);
    }

    @Override public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        LevelChunk chunk = chunks.get(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4));
        return chunk == null ? null : chunk.getBlockEntity(pos);
    }
    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        getChunk(blockEntity.getBlockPos()).setBlockEntity(blockEntity);
    }
    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = getChunk(pos).removeBlockEntity(pos);
        if (removed != null) removed.setRemoved();
    }

    /**
     * Sets a block as vanilla does: stores it, swaps block entities, runs the old block's removal hook and the new one's
     * onPlace, then (UPDATE_NEIGHBORS) tells neighbours via neighborChanged and (unless UPDATE_KNOWN_SHAPE) lets the six
     * neighbours' updateShape react, destroying those that turn to air.
     */
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (!isInWorldBounds(pos)) return false;
        pos = pos.immutable();
        LevelChunk chunk = getChunk(pos);
        BlockState old = chunk.getBlockState(pos);
        if (old == state) return false;
        chunk.setBlockState(pos, state);
        boolean sameBlock = old.is(state.getBlock());
        if (!sameBlock) {
            if (old.hasBlockEntity()) removeBlockEntity(pos);
            if (!isClientSide && this instanceof ServerLevel serverLevel) old.affectNeighborsAfterRemoval(serverLevel, pos, (flags & Block.UPDATE_MOVE_BY_PISTON) != 0);
        }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity be = chunk.getBlockEntity(pos);
            if (be == null || !sameBlock) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) setBlockEntity(created);
            } else {
                be.setBlockState(state);
            }
        }
        if (!isClientSide) state.onPlace(this, pos, old, (flags & Block.UPDATE_MOVE_BY_PISTON) != 0);
        if (getBlockState(pos) != state) return true;
        // Unlike Minecraft, no flag here sends the change to clients, updates light or notifies
        // comparators reading the block's output, and indirect neighbour shapes are never updated.
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(pos, state.getBlock());
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            int neighbourFlags = flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS);
            for (Direction d : Direction.values()) {
                BlockPos neighbourPos = pos.relative(d);
                BlockState neighbour = getBlockState(neighbourPos);
                BlockState updated = neighbour.updateShape(this, this, neighbourPos, d.getOpposite(), pos, state, random);
                Block.updateOrDestroy(neighbour, updated, this, neighbourPos, neighbourFlags, recursionLeft - 1);
            }
        }
        return true;
    }

    /**
     * Calls neighbours at once in Direction.values() order, unlike Minecraft, which uses west,
     * east, down, up, north, south and on the server queues updates raised during another update.
     */
    public void updateNeighborsAt(BlockPos pos, Block sourceBlock) {
        for (Direction d : Direction.values()) {
            BlockPos neighbourPos = pos.relative(d);
            getBlockState(neighbourPos).handleNeighborChanged(this, neighbourPos, sourceBlock, null, false);
        }
    }

    @Override public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        BlockState fluid = getFluidState(pos).createLegacyBlock();
        return setBlock(pos, fluid, Block.UPDATE_ALL | (movedByPiston ? Block.UPDATE_MOVE_BY_PISTON : 0));
    }

    /**
     * Plays no break effects and emits no block-destroy game event, unlike Minecraft, which does
     * both (skipping the effects for fire).
     */
    @Override public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity breaker, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, getBlockEntity(pos), breaker, net.minecraft.world.item.ItemStack.EMPTY);
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
    }

    /**
     * Only recorded in scheduledTicks; nothing in this class runs them, unlike Minecraft, whose
     * scheduler calls the block's tick once that game time comes.
     */
    @Override public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.immutable(), block, getGameTime() + delay));
    }
    public List<ScheduledTick> scheduledTicks() { return scheduledTicks; }

    // ---- entities ----

    @Override public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        for (Entity other : entities) if (other.getUUID().equals(entity.getUUID())) return false;
        entities.add(entity);
        return true;
    }

    public @Nullable Entity getEntity(int id) {
        for (Entity e : entities) if (e.getId() == id) return e;
        return null;
    }

    @Override public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.isRemoved() && box.intersects(e.getBoundingBox()) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    @Override public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && box.intersects(e.getBoundingBox())) {
                T t = type.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    @Override public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            T t = e.isRemoved() || !box.intersects(e.getBoundingBox()) ? null : test.tryCast(e);
            if (t != null && predicate.test(t)) out.add(t);
        }
        return out;
    }

    @Override public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.isRemoved()) out.add(p);
        return out;
    }

    // ---- sounds, particles, explosions ----

    @Override public void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(source, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }
    public void playSound(@Nullable Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(source, x, y, z, sound, category, volume, pitch));
    }
    public void playSound(@Nullable Entity source, double x, double y, double z, Holder<SoundEvent> sound, SoundSource category, float volume, float pitch) {
        playSound(source, x, y, z, sound.value(), category, volume, pitch);
    }
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new SentParticle(particle, x, y, z, 0, xSpeed, ySpeed, zSpeed, 1.0));
    }
    /** Stand-in record of every sound played here, in order. */
    public List<PlayedSound> playedSounds() { return playedSounds; }
    /** Stand-in record of every particle added or sent here, in order. */
    public List<SentParticle> particles() { return particles; }

    /**
     * Empty here, unlike Minecraft, which runs an explosion that can hurt entities and break
     * blocks.
     */
    public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {}
}
