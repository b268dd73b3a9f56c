/*
 * Registers a TerraBlender Nether region with weight 8 that maps one climate parameter point to
 * the Sulfuric Tiberium biome.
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

/**
 * Adds the Sulfuric Tiberium biome to the Nether.
 */
public final class SulfuricTiberiumRegion extends Region {
	public SulfuricTiberiumRegion() {
		super(GreenTiberiumWastelands.id("sulfuric_nether"), RegionType.NETHER, 8);
	}

	@Override
	public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
		// Climate.parameters takes temperature, humidity, continentalness, erosion, depth,
		// weirdness and offset in that order. Depth is pinned at zero and the offset is zero,
		// while the other axes cover broad spans.
		this.addBiome(
				mapper,
				Climate.parameters(
						Climate.Parameter.span(0.15F, 1.0F),
						Climate.Parameter.span(-0.55F, 0.85F),
						Climate.Parameter.span(-0.3F, 0.9F),
						Climate.Parameter.span(-0.75F, 0.75F),
						Climate.Parameter.point(0.0F),
						Climate.Parameter.span(-0.8F, 0.8F),
						0.0F
				),
				GreenTiberiumWastelands.SULFURIC_TIBERIUM_BIOME
		);
	}
}
