/*
 * Builds a small tree in two phases. First it plans positions into sets of logs, fungus blocks and
 * hanging crystals, plus one lantern. Then it checks every planned position and writes blocks only
 * if all of them pass, so the tree is placed whole or not at all. World generation enters through
 * place with the chunk limit on, while grow is public for callers that pass false. canGrowAt
 * guards the soil and the column above the origin before any planning.
 */
package alroria;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Small Sulfuric tree: zigzag trunk, branch-tip fungus heads, hanging crystals, and a lantern.
 */
public final class SulfuricTiberiumTreeFeature extends Feature<NoneFeatureConfiguration> {
	public SulfuricTiberiumTreeFeature() {
		super(NoneFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		return grow(context.level(), context.origin(), context.random(), true);
	}

	public static boolean grow(LevelAccessor level, BlockPos origin, RandomSource random, boolean keepInChunk) {
		if (!canGrowAt(level, origin)) {
			return false;
		}
		// These are the chunk coordinates of the origin. In world generation every planned block
		// must stay in this chunk, or the whole tree is refused; a fungus's tree may cross it.
		int chunkX = origin.getX() >> 4;
		int chunkZ = origin.getZ() >> 4;
		// The trunk is 8 to 10 blocks tall.
		int height = 8 + random.nextInt(3);
		Set<BlockPos> logs = new HashSet<>();
		Set<BlockPos> fungus = new HashSet<>();
		Set<BlockPos> crystals = new HashSet<>();

		int previousX = 0;
		int previousZ = 0;
		for (int y = 0; y < height; y++) {
			int currentX = trunkX(y);
			int currentZ = trunkZ(y);
			logs.add(origin.offset(currentX, y, currentZ));
			// When the trunk shifts sideways, a log is also put in the old column at the new
			// height so the trunk stays connected. For example, at y=2 the trunk moves from (0,0)
			// to (1,0), so logs go at both (0,2,0) and (1,2,0).
			if (y > 0 && (currentX != previousX || currentZ != previousZ)) {
				logs.add(origin.offset(previousX, y, previousZ));
			}
			previousX = currentX;
			previousZ = currentZ;
		}

		// Branches leave the trunk column at three and two blocks below the top log.
		BlockPos lowerBranch = origin.offset(trunkX(height - 3), height - 3, trunkZ(height - 3));
		BlockPos upperBranch = origin.offset(trunkX(height - 2), height - 2, trunkZ(height - 2));
		// The first three branches are 2 or 3 blocks long. A fourth branch, of length 2, is added
		// on a coin flip.
		addBranch(logs, fungus, lowerBranch, 1, 0, 2 + random.nextInt(2));
		addBranch(logs, fungus, lowerBranch, 0, 1, 2 + random.nextInt(2));
		addBranch(logs, fungus, upperBranch, -1, 0, 2 + random.nextInt(2));
		if (random.nextBoolean()) {
			addBranch(logs, fungus, upperBranch, 0, -1, 2);
		}
		// The crown cluster is centred one block above the top log.
		addFungusCluster(fungus, origin.offset(trunkX(height - 1), height, trunkZ(height - 1)));
		BlockPos lantern = origin.offset(trunkX(height - 1), height, trunkZ(height - 1));
		// The crown centre becomes the lantern. Removing it from the fungus set means it is not
		// written as fungus and no crystal hangs from it.
		fungus.remove(lantern);

		for (BlockPos support : fungus) {
			// Each fungus block has a 1-in-3 chance to carry a crystal, and none hangs where a log
			// is directly below.
			if (random.nextInt(3) != 0 || logs.contains(support.below())) {
				continue;
			}
			// A crystal hangs 1 or 2 blocks. It is added only if every segment is free (and in the
			// chunk in world generation), so it is never cut short.
			int length = 1 + random.nextInt(2);
			boolean clear = true;
			for (int y = 1; y <= length; y++) {
				BlockPos segment = support.below(y);
				if (logs.contains(segment) || fungus.contains(segment)
						|| !canReplace(level, segment, origin, chunkX, chunkZ, keepInChunk)) {
					clear = false;
					break;
				}
			}
			if (clear) {
				for (int y = 1; y <= length; y++) {
					crystals.add(support.below(y));
				}
			}
		}

		// Every planned position is checked before any block is written. A single failing position
		// refuses the whole tree.
		Set<BlockPos> planned = new HashSet<>(logs);
		planned.addAll(fungus);
		planned.addAll(crystals);
		planned.add(lantern);
		for (BlockPos pos : planned) {
			if (!canReplace(level, pos, origin, chunkX, chunkZ, keepInChunk)) {
				return false;
			}
		}

		for (BlockPos pos : logs) {
			// Flag 2 sends the change to clients without neighbour updates.
			level.setBlock(pos, GreenTiberiumWastelands.SULFURIC_TIBERIUM_LOG.defaultBlockState(), 2);
		}
		for (BlockPos pos : fungus) {
			level.setBlock(pos, GreenTiberiumWastelands.SULFURIC_TIBERIUM_FUNGUS_BLOCK.defaultBlockState(), 2);
		}
		for (BlockPos pos : crystals) {
			level.setBlock(pos, GreenTiberiumWastelands.SULFURIC_TIBERIUM_HANGING_CRYSTAL.defaultBlockState(), 2);
		}
		level.setBlock(lantern, GreenTiberiumWastelands.SULFURIC_TIBERIUM_TREE_LANTERN.defaultBlockState(), 2);
		return true;
	}

	private static int trunkX(int y) {
		// (y / 2) & 3 steps through phases 0 to 3, changing every two levels. x is 1 in phases 1
		// and 2. Together with trunkZ this walks the square loop (0,0), (1,0), (1,1), (0,1) and
		// repeats every 8 levels.
		return switch ((y / 2) & 3) {
			case 1, 2 -> 1;
			default -> 0;
		};
	}

	private static int trunkZ(int y) {
		// z is 1 in phases 2 and 3, one phase behind x.
		return switch ((y / 2) & 3) {
			case 2, 3 -> 1;
			default -> 0;
		};
	}

	private static void addBranch(Set<BlockPos> logs, Set<BlockPos> fungus, BlockPos start, int dx, int dz, int length) {
		// Logs run outward from the position next to start. A fungus cluster sits one block above
		// the branch tip.
		for (int i = 1; i <= length; i++) {
			BlockPos branch = start.offset(dx * i, 0, dz * i);
			logs.add(branch);
			if (i == length) {
				addFungusCluster(fungus, branch.above());
			}
		}
	}

	private static void addFungusCluster(Set<BlockPos> fungus, BlockPos center) {
		// A 3x3 layer around the center with one more block on top.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				if (Math.abs(dx) + Math.abs(dz) <= 2) {
					fungus.add(center.offset(dx, 0, dz));
				}
			}
		}
		fungus.add(center.above());
	}

	private static boolean canReplace(LevelAccessor level, BlockPos pos, BlockPos origin, int chunkX, int chunkZ, boolean keepInChunk) {
		// With the chunk limit on, the position must lie in the origin's chunk. The origin itself
		// is accepted even when not replaceable, since it may hold a fungus. Every other position
		// must be replaceable.
		return (!keepInChunk || (pos.getX() >> 4) == chunkX
				&& (pos.getZ() >> 4) == chunkZ)
				&& (pos.equals(origin) || level.getBlockState(pos).canBeReplaced());
	}

	/**
	 * The origin may hold Tiberium Fungus instead of a replaceable block, so a fungus can turn into a tree.
	 */
	public static boolean canGrowAt(LevelReader level, BlockPos origin) {
		// Growth needs infested netherrack directly below the origin.
		if (!level.getBlockState(origin.below()).is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFESTED_NETHERRACK)) {
			return false;
		}
		// Checks the straight column from the origin up to 11 blocks above, the height of the
		// topmost crown block on the tallest tree. Offsets and branches are checked later by
		// canReplace.
		for (int y = 0; y <= 11; y++) {
			if (!level.getBlockState(origin.above(y)).canBeReplaced()
					&& !(y == 0 && level.getBlockState(origin).is(GreenTiberiumWastelands.TIBERIUM_FUNGUS))) {
				return false;
			}
		}
		return true;
	}
}
