// Stand-in for TerraBlender's terrablender.api.TerraBlenderApi, written from the mod's calls.
package terrablender.api;

/** The "terrablender" entrypoint: called by the loader after every "main" entrypoint. */
public interface TerraBlenderApi {
    default void onTerraBlenderInitialized() {}
}
