/*
 * Adds five biomes to overworld generation as one TerraBlender region with weight 6. addBiomes
 * registers one climate point per biome, each pinned to surface depth 0 with offset 0. The four
 * land biomes share the inland continentalness span and are split by temperature bands that do not
 * overlap. The ocean biome uses low continentalness, so it never competes with the land biomes for
 * the same climate.
 */
package alroria;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public final class GreenTiberiumRegion extends Region {
    /**
     * The inland span of 0.45 to 0.95 is shared by every land biome in this region.
     */
    private static final Climate.Parameter INLAND_CONTINENTALNESS =
            Climate.Parameter.span(0.45F, 0.95F);
    /**
     * Temperature bands run from cold to warm: red -1.0 to -0.76, blue -0.75 to -0.41, grassland
     * -0.4 to -0.06, green -0.05 to 1.0. A temperature of -0.5 therefore falls in the blue band.
     * Values in the 0.01 gaps between bands match none of them exactly.
     */
    private static final Climate.Parameter GREEN_TEMPERATURE =
            Climate.Parameter.span(-0.05F, 1.0F);
    private static final Climate.Parameter BLUE_TEMPERATURE =
            Climate.Parameter.span(-0.75F, -0.41F);
    private static final Climate.Parameter RED_TEMPERATURE =
            Climate.Parameter.span(-1.0F, -0.76F);

    private static final Climate.Parameter GRASSLAND_TEMPERATURE =
            Climate.Parameter.span(-0.4F, -0.06F);

    public GreenTiberiumRegion() {
        // The weight 6 sets how often this region is picked relative to other overworld regions.
        super(GreenTiberiumWastelands.id("overworld"), RegionType.OVERWORLD, 6);
    }

    @Override
    public void addBiomes(Registry<Biome> registry,
                          Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // A depth point of 0 places every biome at the surface only, not in caves.
        addSurfaceWasteland(mapper, Climate.Parameter.point(0.0F));
        addTiberiumGrassland(mapper, Climate.Parameter.point(0.0F));
        addBlueSurfaceWasteland(mapper, Climate.Parameter.point(0.0F));
        addRedSurfaceWasteland(mapper, Climate.Parameter.point(0.0F));
        addTiberiumOcean(mapper, Climate.Parameter.point(0.0F));
    }

    private void addRedSurfaceWasteland(
            Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
            Climate.Parameter depth) {
        // Climate.parameters takes temperature, humidity, continentalness, erosion, depth,
        // weirdness and offset in that order. Here humidity is -0.65 to 0.8, erosion -0.1 to 0.9
        // and weirdness -0.9 to 0.9.
        addBiome(mapper, Climate.parameters(
                        RED_TEMPERATURE,
                        Climate.Parameter.span(-0.65F, 0.8F),
                        INLAND_CONTINENTALNESS,
                        Climate.Parameter.span(-0.1F, 0.90F),
                        depth,
                        Climate.Parameter.span(-0.9F, 0.9F),
                        0.0F),
                GreenTiberiumWastelands.RED_TIBERIUM_WASTELAND);
    }

    private void addSurfaceWasteland(
            Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
            Climate.Parameter depth) {
        // Green has the widest temperature band, reaching up to 1.0, with slightly narrower
        // weirdness (±0.85) than red and blue.
        addBiome(mapper, Climate.parameters(
                        GREEN_TEMPERATURE,
                        Climate.Parameter.span(-0.45F, 0.8F),
                        INLAND_CONTINENTALNESS,
                        Climate.Parameter.span(-0.1F, 0.9F),
                        depth,
                        Climate.Parameter.span(-0.85F, 0.85F),
                        0.0F),
                GreenTiberiumWastelands.GREEN_TIBERIUM_WASTELAND);
    }

    private void addTiberiumGrassland(
            Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
            Climate.Parameter depth) {
        // Grassland has the narrowest erosion (up to 0.85) and weirdness (±0.65) ranges of the
        // land biomes.
        addBiome(mapper, Climate.parameters(
                        GRASSLAND_TEMPERATURE,
                        Climate.Parameter.span(-0.5F, 0.7F),
                        INLAND_CONTINENTALNESS,
                        Climate.Parameter.span(-0.1F, 0.85F),
                        depth,
                        Climate.Parameter.span(-0.65F, 0.65F),
                        0.0F),
                GreenTiberiumWastelands.TIBERIUM_GRASSLAND);
    }

    private void addBlueSurfaceWasteland(
            Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
            Climate.Parameter depth) {
        addBiome(mapper, Climate.parameters(
                        BLUE_TEMPERATURE,
                        Climate.Parameter.span(-0.5F, 0.65F),
                        INLAND_CONTINENTALNESS,
                        Climate.Parameter.span(-0.1F, 0.90F),
                        depth,
                        Climate.Parameter.span(-0.9F, 0.9F),
                        0.0F),
                GreenTiberiumWastelands.BLUE_TIBERIUM_WASTELAND);
    }

    private void addTiberiumOcean(
            Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
            Climate.Parameter depth) {
        // The ocean's temperature of 0.30 to 1.0 overlaps the green band. Its continentalness of
        // -1.0 to -0.70, however, is disjoint from the inland 0.45 to 0.95, so it never shares a
        // climate with green. Erosion and weirdness span their full -1 to 1 range.
        addBiome(mapper, Climate.parameters(
                        Climate.Parameter.span(0.30F, 1.0F),
                        Climate.Parameter.span(-0.35F, 1.0F),
                        Climate.Parameter.span(-1.0F, -0.70F),
                        Climate.Parameter.span(-1.0F, 1.0F),
                        depth,
                        Climate.Parameter.span(-1.0F, 1.0F),
                        0.0F),
                GreenTiberiumWastelands.TIBERIUM_OCEAN);
    }

}
