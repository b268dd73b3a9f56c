package alroria.mixin;

import alroria.GreenTiberiumWastelands;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.TheEndBiomeSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injects the Ender Tiberium Wasteland biome into vanilla's
 * {@link TheEndBiomeSource} so it generates naturally in the outer end.
 *
 * Behaviour:
 * - Vanilla picks the biome first.
 * - If the result is not the central End biome and the position is at
 *   least 1024 blocks from the origin, a hash of the 64-block cell
 *   decides whether to replace it with the Ender Tiberium Wasteland.
 * - Net result: roughly 3 out of 11 outer-end cells show the modded
 *   biome.
 */
@Mixin(value = TheEndBiomeSource.class, remap = false)
public abstract class TheEndBiomeSourceMixin {

    /** The central End biome holder. */
    @Shadow @Final private Holder<Biome> end;

    /** Vanilla helper that enumerates all possible biomes for the End. */
    @Shadow protected abstract Stream<Holder<Biome>> collectPossibleBiomes();

    /** The resolved Ender Tiberium Wasteland holder, lazily cached on first access. */
    @Unique
    private Holder<Biome> greenTiberiumWastelands$cachedEnderWasteland;

    /**
     * Once set, we stop attempting to resolve the biome.  If resolution
     * failed the cache stays null and vanilla's pick remains.
     */
    @Unique
    private boolean greenTiberiumWastelands$cacheAttempted = false;

    /**
     * Inject after vanilla picks the biome.  Leaves the central End
     * biome untouched.
     */
    @Inject(method = "getNoiseBiome", at = @At("RETURN"), cancellable = true, remap = false)
    private void greenTiberiumWastelands$selectEnderWasteland(
            int quartX,
            int quartY,
            int quartZ,
            Climate.Sampler sampler,
            CallbackInfoReturnable<Holder<Biome>> cir
    ) {
        Holder<Biome> result = cir.getReturnValue();
        // Identity comparison against the shadowed central End holder keeps the main island's
        // biome.
        if (result == this.end) {
            return;
        }

        // Quart coordinates are blocks divided by 4, so shifting left by 2 gives block
        // coordinates; the cast to long comes first so the shift cannot overflow int.
        long x = (long) quartX << 2;
        long z = (long) quartZ << 2;
        // Squared distance avoids a square root. 1048576 is 1024 squared, so only positions at
        // least 1024 blocks from the origin qualify.
        long d = x * x + z * z;
        if (d < 1048576L) {
            return;
        }

        // Shifting by 6 groups blocks into 64-block cells, so every position in one cell gets the
        // same hash and the same result.
        long h1 = (x >> 6) * 341873128712L + (z >> 6) * 132897987541L;
        long h2 = (x >> 6) * 7919L;
        // floorMod keeps the remainder in 0-10 even for a negative hash; remainders 0, 1 and 2
        // pass, about 3 in 11 cells.
        if (Math.floorMod(h1 ^ h2, 11L) >= 3L) {
            return;
        }

        // Resolution is tried only once; after a failure the cache stays null and later calls keep
        // vanilla's pick without retrying.
        if (!greenTiberiumWastelands$cacheAttempted) {
            greenTiberiumWastelands$cacheAttempted = true;
            greenTiberiumWastelands$cachedEnderWasteland = greenTiberiumWastelands$resolveEnderWasteland();
        }
        if (greenTiberiumWastelands$cachedEnderWasteland != null) {
            cir.setReturnValue(greenTiberiumWastelands$cachedEnderWasteland);
        }
    }

    /**
     * Resolve the {@link GreenTiberiumWastelands#ENDER_TIBERIUM_WASTELAND} holder
     * via vanilla's own possible-biomes list.  Returns null when the
     * biome is absent or resolution throws, so the caller keeps
     * vanilla's biome.
     */
    @Unique
    private Holder<Biome> greenTiberiumWastelands$resolveEnderWasteland() {
        try {
            // Matching against the source's own possible-biome list returns the holder instance
            // this source already uses.
            return this.collectPossibleBiomes()
                    .filter(holder -> holder.is(GreenTiberiumWastelands.ENDER_TIBERIUM_WASTELAND))
                    .findFirst()
                    .orElse(null);
        } catch (Exception e) {
            // Only the message is logged and null is returned, so world generation continues with
            // vanilla's biome.
            GreenTiberiumWastelands.LOGGER.warn(
                    "Failed to resolve Ender Tiberium Wasteland biome: {}",
                    e.getMessage()
            );
            return null;
        }
    }
}
