/*
 * Grows one large ichor tree per call in the centre of the origin's chunk, on the world-surface
 * heightmap, only when ichor soil or ichor dirt lies directly below. It builds a trunk 25 to 37
 * blocks tall that narrows from 5x5 to 3x3 to a single column. It then adds six upward-slanting
 * arms, each with a hanging lantern and a leaf crown at its end, and finally a radius-9 crown on
 * top. Wood overwrites whatever is there, while leaves fill only air, so later crowns never
 * replace wood or earlier leaves.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class IchorTreeFeature extends Feature<NoneFeatureConfiguration> {
    public IchorTreeFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos anchor = context.origin();
        // The tree stands in the middle of the origin's chunk, so that with arms of 10 to 14 and
        // crowns of radius up to 9 it stays within the neighbouring chunks world generation may
        // write to.
        int x = (anchor.getX() & ~15) + 8;
        int z = (anchor.getZ() & ~15) + 8;
        // The origin's Y is ignored; the tree stands on the surface column.
        int groundY = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z);
        // groundY is the first free block above the surface, so the block just below it is the one
        // tested for soil.
        BlockPos ground = new BlockPos(x, groundY - 1, z);
        if (!level.getBlockState(ground).is(GreenTiberiumWastelands.ICHOR_SOIL) && !level.getBlockState(ground).is(GreenTiberiumWastelands.ICHOR_DIRT)) return false;

        // nextInt(13) gives 0..12, so heights run from 25 to 37.
        int height = 25 + random.nextInt(13);
        BlockState wood = GreenTiberiumWastelands.ICHOR_WOOD.defaultBlockState();
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();

        for (int y = 0; y < height; y++) {
            // The bottom 8 layers are 5x5, the top 8 a single column, and the middle 3x3. For
            // example, height 30 gives radius 2 for y 0-7, radius 1 for y 8-21, and radius 0 for y
            // 22-29.
            int radius = y < 8 ? 2 : y < height - 8 ? 1 : 0;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    p.set(x + dx, groundY + y, z + dz);
                    level.setBlock(p, wood, 3);
                }
            }
        }

        for (int arm = 0; arm < 6; arm++) {
            // Six evenly spaced directions 60 degrees apart, each turned by up to 0.25 radians of
            // random jitter.
            double angle = Math.PI * 2.0 * arm / 6.0 + random.nextDouble() * 0.25;
            int length = 10 + random.nextInt(5);
            // startY falls 9 to 5 blocks below groundY + height.
            int startY = groundY + height - 9 + random.nextInt(5);
            for (int step = 1; step <= length; step++) {
                int bx = x + (int)Math.round(Math.cos(angle) * step);
                int bz = z + (int)Math.round(Math.sin(angle) * step);
                // Arms climb one block every three steps; for example, step 7 sits 2 above startY.
                int by = startY + step / 3;
                p.set(bx, by, bz);
                level.setBlock(p, wood, 3);
                // Every third step gets a second wood block underneath, filling the gap where the
                // arm rises by one.
                if (step % 3 == 0) {
                    p.set(bx, by - 1, bz);
                    level.setBlock(p, wood, 3);
                }
                // Lantern hangs two below the arm's midpoint; length 10..14 keeps the midpoint at
                // step 5 or more.
                if (step == length / 2) {
                    p.set(bx, by - 2, bz);
                    level.setBlock(p, GreenTiberiumWastelands.ICHOR_TREE_LANTERN.defaultBlockState(), 3);
                }
            }
            // Each arm's crown is centred on the arm's last block, found by repeating the step
            // formula at step = length, with radius 7 to 9.
            crown(level, random, x + (int)Math.round(Math.cos(angle) * length), startY + length / 3, z + (int)Math.round(Math.sin(angle) * length), 7 + random.nextInt(3));
        }
        // The top crown is centred at groundY + height, one block above the trunk's last wood.
        crown(level, random, x, groundY + height, z, 9);
        return true;
    }

    private static void crown(WorldGenLevel level, RandomSource random, int cx, int cy, int cz, int radius) {
        // Leaves are marked persistent with distance 1, so they do not decay even where no log is
        // within range.
        BlockState leaves = GreenTiberiumWastelands.ICHOR_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true).setValue(LeavesBlock.DISTANCE, 1);
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int dx = -radius; dx <= radius; dx++) {
            // dy spans only -5..5, and dividing dy squared by 30 makes the crown flatter than it
            // is wide. At dy = 5 the vertical term is 25/30, leaving about 0.17 for the horizontal
            // part, so radius 9 reaches only about 3.7 blocks out.
            for (int dy = -5; dy <= 5; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    double ellipsoid = dx * (double)dx / (radius * radius) + dz * (double)dz / (radius * radius) + dy * (double)dy / 30.0;
                    // About 4.5% of the positions inside the ellipsoid are skipped at random,
                    // leaving gaps in the crown.
                    if (ellipsoid > 1.0 || random.nextFloat() < 0.045F) continue;
                    p.set(cx + dx, cy + dy, cz + dz);
                    if (level.getBlockState(p).isAir()) level.setBlock(p, leaves, 3);
                }
            }
        }
    }
}
