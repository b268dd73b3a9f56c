/*
 * Places a tiberium crystal spire during world generation once the base passes a check: water
 * above it for every variant but SULFURIC, or infested netherrack for SULFURIC. It then builds a
 * pod ring, a stepped crystal trunk, a crown and five thin satellite columns. Every write goes
 * through setIfLocal, which drops any position outside the origin's chunk, so parts of the shape
 * that reach into a neighbouring chunk are not placed. setCrystal picks the block from the
 * variant, so one class serves all four variants.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class TiberiumSpireFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Chooses the base check in place, the crown height and the crystal block in setCrystal.
     */
    private final Variant variant;

    public enum Variant {
        BLUE,
        RED,
        MIXED,
        SULFURIC
    }

    public TiberiumSpireFeature(Variant variant) {
        super(NoneFeatureConfiguration.CODEC);
        this.variant = variant;
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos base = context.origin();
        // Only SULFURIC skips the water test; it needs the infested netherrack base instead.
        boolean requiresWater = this.variant != Variant.SULFURIC;

        if (requiresWater && !level.getFluidState(base.above()).is(FluidTags.WATER)) {
            return false;
        }
        if (!requiresWater && !level.getBlockState(base).is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK)) {
            return false;
        }

        // Chunk coordinates of the origin; the shift floors, so x = -1 gives chunk -1 and x = 15
        // gives chunk 0.
        int targetChunkX = base.getX() >> 4;
        int targetChunkZ = base.getZ() >> 4;
        // The pod ring is a 7x7 square minus its 3x3 centre, three layers high: 49 - 9 = 40
        // columns, or 120 candidate positions.
        int podRadius = 3;

        for (int x = -podRadius; x <= podRadius; x++) {
            for (int z = -podRadius; z <= podRadius; z++) {
                if (Math.abs(x) <= 1 && Math.abs(z) <= 1) {
                    continue;
                }
                for (int y = 0; y < 3; y++) {
                    this.setIfLocal(level, base.offset(x, y, z), targetChunkX, targetChunkZ, GreenTiberiumWastelands.TIBERIUM_POD_BLOCK);
                }
            }
        }

        // The trunk is 5x5 for y 1..2 and 3x3 for y 3..5. Because it runs after the pod loop, it
        // overwrites the pods at y 1..2 wherever both |x| and |z| are at most 2, so at those
        // heights pods remain only on the outer edge.
        for (int y = 1; y <= 5; y++) {
            int radius = y <= 2 ? 2 : 1;
            this.fillCrystal(level, base, y, radius, targetChunkX, targetChunkZ);
        }

        // The crown is 3x3 for y 6..8 and a single column above that. A non-MIXED spire therefore
        // ends with four single blocks at y 9..12.
        int crownHeight = this.variant == Variant.MIXED ? 15 : 12;
        for (int y = 6; y <= crownHeight; y++) {
            this.fillCrystal(level, base, y, y <= 8 ? 1 : 0, targetChunkX, targetChunkZ);
        }

        // Each row is read as x offset, z offset, column height. For example, {3, 1, 8} fills (3,
        // 1..8, 1) relative to the base.
        int[][] satellites = new int[][]{
            {-3, -2, 7},
            {3, 1, 8},
            {-2, 3, 6},
            {2, -3, 7},
            {-3, 2, 5}
        };
        for (int[] satellite : satellites) {
            for (int y = 1; y <= satellite[2]; y++) {
                this.setCrystal(level, base.offset(satellite[0], y, satellite[1]), targetChunkX, targetChunkZ, y);
            }
        }
        // Returns true whenever the base check passed, even if every write fell outside the chunk.
        return true;
    }

    /**
     * Fills a square with side 2*radius+1 at relative height y; a radius of 0 places one block.
     */
    private void fillCrystal(WorldGenLevel level, BlockPos base, int y, int radius, int targetChunkX, int targetChunkZ) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                this.setCrystal(level, base.offset(x, y, z), targetChunkX, targetChunkZ, y);
            }
        }
    }

    /**
     * y is the height relative to the spire base, not pos.getY(), and only the MIXED pattern uses
     * it.
     */
    private void setCrystal(WorldGenLevel level, BlockPos pos, int targetChunkX, int targetChunkZ, int y) {
        Block block;
        if (this.variant == Variant.BLUE) {
            block = GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_BLOCK;
        } else if (this.variant == Variant.RED) {
            block = GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_BLOCK;
        } else if (this.variant == Variant.SULFURIC) {
            block = GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_BLOCK;
        } else {
            // Mixed spires pick a colour per position in a fixed pattern
            int mixedType = Math.floorMod(pos.getX() + pos.getZ() + y, 3);
            // Example: pos x=1, z=1, y=1 gives floorMod(3, 3) = 0, so green. Pos x=1, z=0, y=0
            // gives 1, then floorMod(2, 2) = 0, so red.
            block = mixedType == 0
                ? GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_BLOCK
                : (Math.floorMod(pos.getX() * 2 + pos.getZ() + y, 2) == 0
                    ? GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_BLOCK
                    : GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_BLOCK);
        }
        this.setIfLocal(level, pos, targetChunkX, targetChunkZ, block);
    }

    // Only writes inside the chunk being generated
    private void setIfLocal(WorldGenLevel level, BlockPos pos, int targetChunkX, int targetChunkZ, Block block) {
        // Compares the position's chunk with the origin's chunk on both axes.
        if (pos.getX() >> 4 == targetChunkX && pos.getZ() >> 4 == targetChunkZ) {
            level.setBlock(pos, block.defaultBlockState(), 3);
        }
    }
}
