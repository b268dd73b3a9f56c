// Stand-in for Minecraft's net.minecraft.world.level.biome.MobSpawnSettings, written from the mod's calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/** The spawners of a biome per mob category; Fabric's BiomeModifications.addSpawn adds to them. */
public final class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    /** The (mutable) spawner list of one category. */
    public List<SpawnerData> getMobs(MobCategory category) {
        // Created on demand and mutable; vanilla's are fixed.
        return spawners.computeIfAbsent(category, c -> new ArrayList<>());
    }

    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {}
}
