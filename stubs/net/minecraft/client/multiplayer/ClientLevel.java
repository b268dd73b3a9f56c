// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel, written from the mod's calls.
package net.minecraft.client.multiplayer;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.WritableLevelData;

/**
 * The client's copy of a level. On the integrated server nothing is sent over a network here: the client level shows the
 * server level it mirrors, reading its blocks, block entities, chunks, biomes and entities.
 */
public class ClientLevel extends Level {
    private final ServerLevel serverLevel;

    public ClientLevel(ServerLevel serverLevel) {
        super((WritableLevelData) serverLevel.getLevelData(), serverLevel.dimension(), serverLevel.registryAccess(),
                serverLevel.dimensionTypeRegistration(), true, serverLevel.getSeed());
        this.serverLevel = serverLevel;
    }

    /** The entities the client tracks for rendering: every live entity of the mirrored level. */
    public Iterable<Entity> entitiesForRendering() { return serverLevel.getAllEntities(); }

    @Override public BlockState getBlockState(BlockPos pos) { return serverLevel.getBlockState(pos); }

    @Override public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return serverLevel.getBlockEntity(pos); }

    @Override public Iterable<LevelChunk> loadedChunks() { return serverLevel.loadedChunks(); }

    @Override public Holder<Biome> getUncachedNoiseBiome(int quartX, int quartY, int quartZ) {
        return serverLevel.getNoiseBiome(quartX, quartY, quartZ);
    }
}
