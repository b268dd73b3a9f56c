// Stand-in for TerraBlender's terrablender.api.Region, written from the mod's calls.
package terrablender.api;

import com.mojang.datafixers.util.Pair;
import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

/** A TerraBlender region: a named, weighted set of biomes at climate parameter points for the Overworld or the Nether. */
public abstract class Region {
    private final Identifier name;
    private final RegionType type;
    private final int weight;

    public Region(Identifier name, RegionType type, int weight) {
        this.name = name;
        this.type = type;
        this.weight = weight;
    }

    /** Called when the dimension's biome source is built; hands each (climate point, biome) pair to the mapper. */
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {}

    protected void addBiome(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
                            Climate.ParameterPoint point, ResourceKey<Biome> biome) {
        mapper.accept(Pair.of(point, biome));
    }

    public Identifier getName() { return name; }
    public RegionType getType() { return type; }
    public int getWeight() { return weight; }
}
