/*
 * Plans a whole tree as position sets before touching the world: a zig-zag trunk of 7 to 9 logs,
 * four log branches, five leaf clusters, a top lantern and, one time in three, up to two short
 * hanging crystal chains. Every planned position is then checked. Only if all pass are logs,
 * leaves, lanterns and crystals written, in that order. Fungus is scattered afterwards and may
 * place fewer than planned. World generation enters through place with the chunk limit on, while
 * the sapling calls grow directly with it off.
 */
package alroria;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A zig-zag tree with branches, leaf clusters, a top lantern, optional hanging crystals and nearby
 * fungus. In world generation every block it places stays inside the origin's chunk; a sapling's
 * tree may cross the chunk's edge.
 */
public final class TiberiumSmallTreeFeature extends Feature<NoneFeatureConfiguration> {
    private final Block soil;
    private final Block log;
    private final Block leaves;
    private final Block lantern;
    private final Block hangingCrystal;
    private final Block fungus;

    public TiberiumSmallTreeFeature(
        Block soil,
        Block log,
        Block leaves,
        Block lantern,
        Block hangingCrystal,
        Block fungus
    ) {
        super(NoneFeatureConfiguration.CODEC);
        this.soil = soil;
        this.log = log;
        this.leaves = leaves;
        this.lantern = lantern;
        this.hangingCrystal = hangingCrystal;
        this.fungus = fungus;
    }

    /**
     * The leaves block must be a TiberiumLeavesBlock or this cast throws.
     */
    private BlockState leafState() {
        return ((TiberiumLeavesBlock) leaves).treeState();
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        return grow(context.level(), context.origin(), context.random(), true);
    }

    public boolean grow(LevelAccessor level, BlockPos origin, RandomSource random, boolean keepInChunk) {
        // The arithmetic shift gives the chunk index and floors negatives, so x = -1 lies in chunk
        // -1 and x = 17 in chunk 1.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        BlockState originState = level.getBlockState(origin);
        // The origin must sit on soil and be replaceable or hold a sapling, since the sapling path
        // grows from its own position.
        if (!inChunk(origin, chunkX, chunkZ)
            || !level.getBlockState(origin.below()).is(soil)
            || !(originState.canBeReplaced() || originState.getBlock() instanceof TiberiumSaplingBlock)) {
            return false;
        }

        int height = 7 + random.nextInt(3);
        Set<BlockPos> logs = new HashSet<>();
        Set<BlockPos> leaves = new HashSet<>();
        Set<BlockPos> lanterns = new HashSet<>();
        Set<BlockPos> crystals = new HashSet<>();
        int previousTrunkX = trunkX(0);

        // Where the trunk steps sideways, a second log at the old offset joins the two columns.
        // Example for height 7: y = 2 adds logs at x -1 and 0, y = 4 at 0 and -1, and y = 6 at 1
        // and 0.
        for (int y = 0; y < height; y++) {
            int currentTrunkX = trunkX(y);
            logs.add(origin.offset(currentTrunkX, y, 0));
            if (y > 0 && currentTrunkX != previousTrunkX) {
                logs.add(origin.offset(previousTrunkX, y, 0));
            }
            previousTrunkX = currentTrunkX;
        }

        // The right branch starts two below the top log, the left three below, and the front pair
        // at the top log; each start is itself a trunk log.
        int topX = trunkX(height - 1);
        BlockPos rightBranch = origin.offset(trunkX(height - 2), height - 2, 0);
        BlockPos leftBranch = origin.offset(trunkX(height - 3), height - 3, 0);
        BlockPos frontBranch = origin.offset(topX, height - 1, 0);

        // Branch length counts the start, so a length-3 branch reaches two blocks out, where its
        // leaf cluster is centred.
        addBranch(logs, rightBranch, 1, 0, 3);
        addBranch(logs, leftBranch, -1, 0, 3);
        addBranch(logs, frontBranch, 0, 1, 2);
        addBranch(logs, frontBranch, 0, -1, 2);

        addCanopyCluster(leaves, rightBranch.offset(2, 0, 0));
        addCanopyCluster(leaves, leftBranch.offset(-2, 0, 0));
        addCanopyCluster(leaves, frontBranch.offset(0, 0, 1));
        addCanopyCluster(leaves, frontBranch.offset(0, 0, -1));
        addCanopyCluster(leaves, origin.offset(topX, height, 0));
        // Logs win wherever a cluster overlaps a branch or the trunk.
        leaves.removeAll(logs);
        // The lantern takes the centre of the top cluster. It stays in the leaf set, and because
        // lanterns are written after leaves it overwrites that leaf.
        lanterns.add(origin.offset(topX, height, 0));

        if (random.nextInt(3) == 0) {
            List<BlockPos> supports = new ArrayList<>();
            // A support is a leaf with nothing planned directly beneath it.
            for (BlockPos leaf : leaves) {
                BlockPos below = leaf.below();
                if (!logs.contains(below) && !leaves.contains(below) && !lanterns.contains(below)) {
                    supports.add(leaf);
                }
            }
            int chains = 1 + random.nextInt(2);
            // Supports are drawn at random, repeats allowed, for at most supports.size() tries,
            // until 1 or 2 chains of length 1 or 2 fit. A chain is dropped if any segment is
            // already planned, not replaceable or out of bounds.
            for (int attempt = 0; attempt < supports.size() && chains > 0; attempt++) {
                BlockPos support = supports.get(random.nextInt(supports.size()));
                int length = 1 + random.nextInt(2);
                boolean clear = true;
                for (int y = 1; y <= length; y++) {
                    BlockPos segment = support.below(y);
                    if (logs.contains(segment)
                        || leaves.contains(segment)
                        || lanterns.contains(segment)
                        || crystals.contains(segment)
                        || !canReplace(level, segment, origin, chunkX, chunkZ, keepInChunk)) {
                        clear = false;
                        break;
                    }
                }
                if (clear) {
                    for (int y = 1; y <= length; y++) {
                        crystals.add(support.below(y));
                    }
                    chains--;
                }
            }
        }

        Set<BlockPos> planned = new HashSet<>(logs);
        planned.addAll(leaves);
        planned.addAll(lanterns);
        planned.addAll(crystals);
        // Any blocked position aborts before a single block is set, so the tree is placed whole or
        // not at all. The origin passes even when it holds the sapling.
        for (BlockPos pos : planned) {
            if (!canReplace(level, pos, origin, chunkX, chunkZ, keepInChunk)) {
                return false;
            }
        }

        for (BlockPos pos : logs) {
            // Flag 2 sends the change to clients without neighbour block updates.
            level.setBlock(pos, log.defaultBlockState(), 2);
        }
        for (BlockPos pos : leaves) {
            level.setBlock(pos, leafState(), 2);
        }
        for (BlockPos pos : lanterns) {
            level.setBlock(pos, lantern.defaultBlockState(), 2);
        }
        for (BlockPos pos : crystals) {
            level.setBlock(pos, hangingCrystal.defaultBlockState(), 2);
        }

        // Fungus is outside the all-or-nothing check. Up to 12 random spots within 3 blocks on the
        // origin's layer are tried for 1 to 3 plants, and spots without soil below or that cannot
        // be replaced are skipped.
        int fungusCount = 1 + random.nextInt(3);
        for (int attempt = 0; attempt < 12 && fungusCount > 0; attempt++) {
            int dx = random.nextInt(7) - 3;
            int dz = random.nextInt(7) - 3;
            BlockPos plant = origin.offset(dx, 0, dz);
            if ((!keepInChunk || inChunk(plant, chunkX, chunkZ))
                && level.getBlockState(plant.below()).is(soil)
                && level.getBlockState(plant).canBeReplaced()) {
                level.setBlock(plant, fungus.defaultBlockState(), 2);
                fungusCount--;
            }
        }
        return true;
    }

    // Sideways offset of the zig-zag trunk, shifting every two blocks of height.
    private static int trunkX(int y) {
        // Example: y 0-1 gives 0, 2-3 gives -1, 4-5 gives 0, 6-7 gives 1, and y = 8 starts over at
        // 0.
        return switch ((y / 2) % 4) {
            case 0 -> 0;
            case 1 -> -1;
            case 2 -> 0;
            default -> 1;
        };
    }

    private static void addBranch(Set<BlockPos> logs, BlockPos start, int dx, int dz, int length) {
        for (int i = 0; i < length; i++) {
            logs.add(start.offset(dx * i, 0, dz * i));
        }
    }

    private static void addCanopyCluster(Set<BlockPos> leaves, BlockPos center) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // The sum never exceeds 2 in this range, so each cluster is the full 3x3 layer
                // plus one block above the centre.
                if (Math.abs(dx) + Math.abs(dz) <= 2) {
                    leaves.add(center.offset(dx, 0, dz));
                }
            }
        }
        leaves.add(center.above());
    }

    private static boolean canReplace(LevelAccessor level, BlockPos pos, BlockPos origin, int chunkX, int chunkZ, boolean keepInChunk) {
        // Positions outside the chunk fail only when keepInChunk is set, and the origin is exempt
        // from the replaceability test.
        return (!keepInChunk || inChunk(pos, chunkX, chunkZ))
            && (pos.equals(origin) || level.getBlockState(pos).canBeReplaced());
    }

    private static boolean inChunk(BlockPos pos, int chunkX, int chunkZ) {
        return pos.getX() >> 4 == chunkX && pos.getZ() >> 4 == chunkZ;
    }
}
