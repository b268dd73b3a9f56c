/*
 * Builds a crystal spire cluster around an underwater origin. It lays a hollow ring of pods, a 5x5
 * crystal foot, a central shaft that narrows to a tip, two side spikes near the tip, and six
 * thinner satellite spires. Every block goes through one of the two chunk-check helpers. Any part
 * that falls outside the origin's chunk is therefore dropped, not written into a neighbour.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class GreenTiberiumOceanSpireFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * A fixed world height. Together with the 6 added in SPIRE_TIP_Y, it puts the tip at y 69 or
     * higher.
     */
    private static final int WATER_SURFACE_Y = 63;
    private static final int SPIRE_TIP_Y = WATER_SURFACE_Y + 6;
    private static final int POD_BASE_RADIUS = 3;
    private static final int CRYSTAL_FOOT_RADIUS = 2;
    private static final int CRYSTAL_FOOT_HEIGHT = 5;
    /**
     * Each entry is {x offset, z offset, height} for one satellite spire, measured from the
     * origin.
     */
    private static final int[][] SATELLITE_SPIRES = {{-3, -2, 7}, {3, 1, 8}, {-2, 3, 6}, {2, -3, 7}, {-3, 2, 5}, {2, 3, 6}};

    public GreenTiberiumOceanSpireFeature() { super(NoneFeatureConfiguration.CODEC); }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        // Placement needs water directly above the origin. If that fails, nothing is built and
        // false is returned.
        if (!level.getFluidState(origin.above()).is(FluidTags.WATER)) return false;
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;

        for (int x = -POD_BASE_RADIUS; x <= POD_BASE_RADIUS; x++) {
            for (int z = -POD_BASE_RADIUS; z <= POD_BASE_RADIUS; z++) {
                // With radius 3, this skips the inner 3x3 (|x| and |z| both at most 1). That
                // leaves a two-wide pod ring around a 7x7 square, three layers tall starting at
                // the origin's own height.
                if (Math.abs(x) <= POD_BASE_RADIUS - 2 && Math.abs(z) <= POD_BASE_RADIUS - 2) continue;
                for (int y = 0; y < 3; y++) placePodIfInOriginChunk(level, origin.offset(x, y, z), chunkX, chunkZ);
            }
        }

        // The foot fills y origin+1 to origin+5 as a solid 5x5 slab, overwriting the hollow centre
        // of the pod ring.
        for (int y = origin.getY() + 1; y <= origin.getY() + CRYSTAL_FOOT_HEIGHT; y++) {
            for (int x = -CRYSTAL_FOOT_RADIUS; x <= CRYSTAL_FOOT_RADIUS; x++) {
                for (int z = -CRYSTAL_FOOT_RADIUS; z <= CRYSTAL_FOOT_RADIUS; z++) {
                    BlockPos p = origin.offset(x, y - origin.getY(), z);
                    placeIfInOriginChunk(level, p, chunkX, chunkZ);
                }
            }
        }

        int radius = 1;
        // The tip is whichever is higher: 12 above the origin or y 69. An origin at y 40 gives
        // max(52, 69) = 69, and an origin at y 60 gives 72.
        int tipY = Math.max(origin.getY() + 12, SPIRE_TIP_Y);
        for (int y = origin.getY() + CRYSTAL_FOOT_HEIGHT + 1; y <= tipY; y++) {
            // The first three layers above the foot (origin+6 to origin+8) are 3x3. Above origin+8
            // the radius drops to 0, so the rest of the shaft is a single column.
            if (y > origin.getY() + CRYSTAL_FOOT_HEIGHT + 3) radius = 0;
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    placeIfInOriginChunk(level, new BlockPos(origin.getX() + x, y, origin.getZ() + z), chunkX, chunkZ);
                }
            }
        }

        if (tipY >= WATER_SURFACE_Y) {
            // Two single-block spikes sit beside the shaft: one east of it a block below the tip,
            // and one west of it two blocks below the tip.
            placeIfInOriginChunk(level, new BlockPos(origin.getX() + 1, tipY - 1, origin.getZ()), chunkX, chunkZ);
            placeIfInOriginChunk(level, new BlockPos(origin.getX() - 1, tipY - 2, origin.getZ()), chunkX, chunkZ);
        }

        for (int[] spire : SATELLITE_SPIRES) {
            // Satellite bases start one block above the origin, level with the bottom of the foot.
            BlockPos base = origin.offset(spire[0], 1, spire[1]);
            growSatelliteSpire(level, base, spire[2], chunkX, chunkZ);
        }
        return true;
    }

    /**
     * Stacks height crystal blocks upward from base. At y = height - 2 it adds one side block:
     * east when that y is even, west when it is odd. For height 7 the spur is at y 5, which is
     * odd, so it goes west.
     */
    private void growSatelliteSpire(WorldGenLevel level, BlockPos base, int height, int chunkX, int chunkZ) {
        for (int y = 0; y < height; y++) {
            BlockPos pos = base.above(y);
            placeIfInOriginChunk(level, pos, chunkX, chunkZ);
            if (y == height - 2) placeIfInOriginChunk(level, pos.offset((y & 1) == 0 ? 1 : -1, 0, 0), chunkX, chunkZ);
        }
    }

    private void placeIfInOriginChunk(WorldGenLevel level, BlockPos pos, int chunkX, int chunkZ) {
        // Comparing the chunk coordinates (x >> 4, z >> 4) with the origin's restricts each write
        // to the chunk being decorated.
        if ((pos.getX() >> 4) == chunkX && (pos.getZ() >> 4) == chunkZ) {
            setBlock(level, pos, GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_BLOCK.defaultBlockState());
        }
    }

    private void placePodIfInOriginChunk(WorldGenLevel level, BlockPos pos, int chunkX, int chunkZ) {
        if ((pos.getX() >> 4) == chunkX && (pos.getZ() >> 4) == chunkZ) {
            setBlock(level, pos, GreenTiberiumWastelands.TIBERIUM_POD_BLOCK.defaultBlockState());
        }
    }
}
