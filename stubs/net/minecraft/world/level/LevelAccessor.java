// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelData;
import org.jspecify.annotations.Nullable;

public interface LevelAccessor extends CommonLevelAccessor, ScheduledTickAccess, LevelTimeAccess {
    LevelData getLevelData();
    @Nullable MinecraftServer getServer();
    RandomSource getRandom();
    void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch);
    void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);

    default Difficulty getDifficulty() { return getLevelData().getDifficulty(); }
    @Override default long dayTime() { return getLevelData().getDayTime(); }
}
