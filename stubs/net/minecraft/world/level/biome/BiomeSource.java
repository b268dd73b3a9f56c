// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSource, written from the mod's calls.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LevelReader;
import org.jspecify.annotations.Nullable;

/** Where a level's biomes come from: a biome per quart position (4x4x4 blocks), and the set of biomes it can produce. */
public abstract class BiomeSource implements BiomeResolver {
    private Set<Holder<Biome>> possibleBiomes;

    protected BiomeSource() {}

    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();

    public Set<Holder<Biome>> possibleBiomes() {
        if (possibleBiomes == null) possibleBiomes = collectPossibleBiomes().distinct().collect(Collectors.toCollection(LinkedHashSet::new));
        return possibleBiomes;
    }

    @Override
    public abstract Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler);

    /**
     * Searches square rings of growing size around the origin (every horizontalStep blocks, heights every verticalStep
     * blocks outward from the origin's height) for a biome the predicate accepts; null if none within the radius.
     */
    public @Nullable Pair<BlockPos, Holder<Biome>> findClosestBiome3d(BlockPos origin, int radius, int horizontalStep,
            int verticalStep, Predicate<Holder<Biome>> allowed, Climate.Sampler sampler, LevelReader level) {
        if (possibleBiomes().stream().noneMatch(allowed)) return null;
        int rings = Math.floorDiv(radius, horizontalStep);
        int minY = level.getMinY() + 1, maxY = level.getMaxY() + 1;
        int startY = Math.max(minY, Math.min(maxY, origin.getY()));
        for (int ring = 0; ring <= rings; ring++) {
            for (int dx = -ring; dx <= ring; dx++) {
                for (int dz = -ring; dz <= ring; dz++) {
                    if (Math.abs(dx) != ring && Math.abs(dz) != ring) continue;
                    int x = origin.getX() + dx * horizontalStep, z = origin.getZ() + dz * horizontalStep;
                    for (int i = 0; ; i++) {
                        int up = startY + i * verticalStep, down = startY - i * verticalStep;
                        if (up > maxY && down < minY) break;
                        for (int y : i == 0 ? new int[]{startY} : new int[]{up, down}) {
                            if (y < minY || y > maxY) continue;
                            // The level's biome, so that a biome filled into a chunk (as /fillbiome does) is found too.
                            Holder<Biome> biome = level.getNoiseBiome(x >> 2, y >> 2, z >> 2);
                            if (allowed.test(biome)) return Pair.of(new BlockPos(x, y, z), biome);
                        }
                        if (verticalStep <= 0) break;
                    }
                }
            }
        }
        return null;
    }
}
