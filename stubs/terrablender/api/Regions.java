// Stand-in for TerraBlender's terrablender.api.Regions, written from the mod's calls.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

/** The registered regions, in registration order; the stand-in's Overworld and Nether biome sources read them. */
public final class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();

    private Regions() {}

    public static void register(Region region) {
        for (Region r : REGIONS) {
            if (r.getName().equals(region.getName())) throw new IllegalArgumentException("Region " + region.getName() + " is already registered");
        }
        REGIONS.add(region);
    }

    public static List<Region> get(RegionType type) {
        return REGIONS.stream().filter(r -> r.getType() == type).toList();
    }
}
