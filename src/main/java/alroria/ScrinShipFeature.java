/*
 * Chooses one crash-site column per world seed and world spawn, and queues it with
 * CanonicalStructurePlacementManager when the chunk holding that column is decorated. A seeded
 * Random turns the seed into a heading and a radius of 1,200 to 2,999 blocks from spawn, snapped
 * to a chunk centre. Both place and findTarget use this helper, so the locator item reports the
 * same spot that generation uses. Queued sites are also recorded in a static per-seed list that
 * nearestKnown searches, and isSitePresent checks an area around a centre for portal blocks.
 */
package alroria;

import java.util.Comparator;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Picks a fixed Scrin crash-site position from the world seed and queues the ship for placement
 * when the chunk containing that position generates.
 */
public final class ScrinShipFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * This value plus 200 is the smallest radius nextCandidate picks.
     */
    public static final int MIN_SPAWN_DISTANCE = 1_000;
    /**
     * Fixed centre height of every site; place rejects it if 16 below this falls under two above
     * the level's minimum Y.
     */
    public static final int SITE_CENTER_Y = -24;
    private static final long FALLBACK_SALT = 0x5C714A119E3779B9L;
    /**
     * Keyed by world seed and held in memory for the life of the process; each queue holds
     * distinct immutable centres.
     */
    private static final ConcurrentHashMap<Long, ConcurrentLinkedQueue<BlockPos>> KNOWN_WRECKS =
            new ConcurrentHashMap<>();

    public ScrinShipFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // Spawn is read from the Overworld even when this runs in another level, so the target
        // depends only on seed and current spawn; a different spawn gives a different target.
        ServerLevel overworld = context.level().getLevel().getServer().overworld();
        BlockPos worldSpawn = overworld.getLevelData().getRespawnData().pos();
        BlockPos target = primaryCandidate(context.level().getSeed(), worldSpawn);

        BlockPos origin = context.origin();
        // Shifting right by 4 turns block coordinates into chunk coordinates, so only the chunk
        // containing the target continues; every other call returns false.
        if (origin.getX() >> 4 != target.getX() >> 4
                || origin.getZ() >> 4 != target.getZ() >> 4) {
            return false;
        }
        BlockPos center = new BlockPos(target.getX(), SITE_CENTER_Y, target.getZ());
        // The site reaches 16 blocks below its centre; with the centre at -24 its lowest block is
        // -40, which must be at least two above the minimum Y.
        if (center.getY() - 16
                < context.level().getMinY() + 2) {
            return false;
        }

        recordKnown(context.level().getSeed(), center);
        CanonicalStructurePlacementManager.enqueue(overworld, center);
        return true;
    }

    public static long horizontalDistanceSquared(BlockPos first, BlockPos second) {
        // Casting to long before subtracting keeps the squares from overflowing int; points 50,000
        // blocks apart give 2,500,000,000, above the int maximum.
        long dx = (long) first.getX() - second.getX();
        long dz = (long) first.getZ() - second.getZ();
        return dx * dx + dz * dz;
    }

    /** Fixed crash-site position for this world, at the site's centre height in the deepslate layer. */
    public static BlockPos findTarget(ServerLevel world, BlockPos worldSpawn) {
        // Same candidate as place, with the fixed centre Y instead of 0.
        BlockPos candidate = primaryCandidate(world.getSeed(), worldSpawn);
        return new BlockPos(candidate.getX(), SITE_CENTER_Y, candidate.getZ());
    }

    private static BlockPos primaryCandidate(long seed, BlockPos worldSpawn) {
        // The salted seed feeds a fresh Random, so a given seed and spawn always yield the same
        // candidate.
        return nextCandidate(new Random(seed ^ FALLBACK_SALT), worldSpawn);
    }

    private static BlockPos nextCandidate(Random random, BlockPos worldSpawn) {
        double angle = random.nextDouble() * Math.PI * 2.0D;
        // nextInt(1800) yields 0 to 1799, so the radius runs from 1,200 to 2,999 blocks.
        int radius = MIN_SPAWN_DISTANCE + 200 + random.nextInt(1_800);
        int x = worldSpawn.getX() + (int) Math.round(Math.cos(angle) * radius);
        int z = worldSpawn.getZ() + (int) Math.round(Math.sin(angle) * radius);
        // Floors to the chunk and moves to its centre block: x = -1234 lies in chunk -78, giving
        // -1248 + 8 = -1240.
        return new BlockPos((x >> 4) * 16 + 8, 0, (z >> 4) * 16 + 8);
    }

    public static void recordKnown(long seed, BlockPos pos) {
        ConcurrentLinkedQueue<BlockPos> sites =
                KNOWN_WRECKS.computeIfAbsent(seed, ignored -> new ConcurrentLinkedQueue<>());
        // Equal positions are added once; the stored copy is immutable, so later changes to a
        // mutable argument don't alter it.
        if (sites.stream().noneMatch(existing -> existing.equals(pos))) {
            sites.add(pos.immutable());
        }
    }

    public static Optional<BlockPos> nearestKnown(long seed, BlockPos from) {
        ConcurrentLinkedQueue<BlockPos> found = KNOWN_WRECKS.get(seed);
        if (found == null) {
            return Optional.empty();
        }
        // Compares squared 3D distance from each site's block centre to from, so height counts as
        // well as horizontal offset; empty when nothing is recorded for the seed.
        return found.stream().min(Comparator.comparingDouble(
                pos -> pos.distToCenterSqr(from.getX(), from.getY(), from.getZ())));
    }

    public static boolean isSitePresent(ServerLevel world, BlockPos center) {
        // Scans 15 by 33 by 15 blocks, 7,425 lookups, returning true at the first portal block in
        // any state, lit or not.
        for (int dx = -7; dx <= 7; dx++) {
            for (int dy = -16;
                    dy <= 16; dy++) {
                for (int dz = -7; dz <= 7; dz++) {
                    if (world.getBlockState(center.offset(dx, dy, dz))
                            .is(GreenTiberiumWastelands.SCRIN_PORTAL_BLOCK)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean buildShip(WorldGenLevel level, BlockPos center) {
        // Places the ship right away through the manager instead of queueing it.
        return CanonicalStructurePlacementManager.placeNow(level, center);
    }
}
