// Stand-in for TerraBlender's terrablender.api.RegionType, written from the mod's calls.
package terrablender.api;

public enum RegionType {
    OVERWORLD,
    NETHER
}
