// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunk, written from the mod's calls: a 16x16 column of sparse block states.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import org.jspecify.annotations.Nullable;

public class LevelChunk extends ChunkAccess {
    private final Level level;
    private final Map<Long, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Integer, Set<Long>> randomTickers = new HashMap<>();
    private final int[] topY = new int[256];
    private final Map<Long, Holder<Biome>> biomes = new HashMap<>();

    public LevelChunk(Level level, ChunkPos pos) {
        super(pos);
        this.level = level;
        java.util.Arrays.fill(topY, Integer.MIN_VALUE);
    }

    public Level getLevel() { return level; }
    @Override public int getHeight() { return level.getHeight(); }
    @Override public int getMinY() { return level.getMinY(); }

    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState state = states.get(pos.asLong());
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }
    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    @Override public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }
    /**
     * The block entity is stored unconditionally; vanilla keeps it only when the block state at
     * its position has a block entity, and also gives it the chunk's level.
     */
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos().immutable(), blockEntity); }
    public @Nullable BlockEntity removeBlockEntity(BlockPos pos) { return blockEntities.remove(pos); }

    /** Stores the state and keeps the column tops and the random-tick index; returns the old state. No block hooks run here. */
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        long key = pos.asLong();
        BlockState old = state.isAir() ? states.remove(key) : states.put(key, state);
        if (old == null) old = Blocks.AIR.defaultBlockState();
        int section = pos.getY() >> 4;
        if (state.isRandomlyTicking()) randomTickers.computeIfAbsent(section, s -> new HashSet<>()).add(key);
        else {
            Set<Long> set = randomTickers.get(section);
            if (set != null && set.remove(key) && set.isEmpty()) randomTickers.remove(section);
        }
        int column = (pos.getX() & 15) | (pos.getZ() & 15) << 4;
        if (!state.isAir() && pos.getY() > topY[column]) topY[column] = pos.getY();
        else if (state.isAir() && pos.getY() == topY[column]) {
            int y = pos.getY() - 1;
            while (y >= getMinY() && !states.containsKey(BlockPos.asLong(pos.getX(), y, pos.getZ()))) y--;
            topY[column] = y < getMinY() ? Integer.MIN_VALUE : y;
        }
        // The old state is returned even when it is the same as the new one, whereas vanilla's
        // LevelChunk.setBlockState returns null when nothing changed.
        return old;
    }

    /** The y above the highest block of the column that passes the test, or the bottom of the world. */
    public int getHeight(Predicate<BlockState> test, int x, int z) {
        int top = topY[(x & 15) | (z & 15) << 4];
        for (int y = top; y >= getMinY() && top != Integer.MIN_VALUE; y--) {
            BlockState state = states.get(BlockPos.asLong(x, y, z));
            if (state != null && test.test(state)) return y + 1;
        }
        return getMinY();
    }

    @Override public void fillBiomesFromNoise(BiomeResolver resolver, Climate.Sampler sampler) {
        int qx0 = chunkPos.x() << 2, qz0 = chunkPos.z() << 2, qy0 = getMinY() >> 2, qy1 = getMaxY() >> 2;
        for (int qx = qx0; qx < qx0 + 4; qx++) for (int qz = qz0; qz < qz0 + 4; qz++) for (int qy = qy0; qy <= qy1; qy++) {
            biomes.put(BlockPos.asLong(qx, qy, qz), resolver.getNoiseBiome(qx, qy, qz, sampler));
        }
    }
    @Override public @Nullable Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ) { return biomes.get(BlockPos.asLong(quartX, quartY, quartZ)); }

    /** Sections (by section y) holding at least one randomly ticking block, with those positions. */
    public Map<Integer, Set<Long>> getRandomTickers() { return randomTickers; }
}
