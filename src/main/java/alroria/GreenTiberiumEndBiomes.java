/*
 * Adds the Ender Tiberium wasteland to TerraBlender's End highlands biomes with weight 90.
 */
package alroria;

import terrablender.api.EndBiomeRegistry;

public final class GreenTiberiumEndBiomes {
    public static void register() {
        EndBiomeRegistry.registerHighlandsBiome(GreenTiberiumWastelands.ENDER_TIBERIUM_WASTELAND, 90);
    }
}
