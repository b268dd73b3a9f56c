/*
 * Grows a tree on the configured soil block: a 2x2 trunk, a stepped diamond canopy, short crystal
 * strands under the lowest canopy layer and fungus around the base. Positions are gathered into
 * sets and all checked before any write, so the tree places whole or not at all, and only inside
 * the origin's chunk.
 */
package alroria;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class TiberiumTreeFeature extends Feature<NoneFeatureConfiguration> {
	private final Block soil;
	private final Block log;
	private final Block leaves;
	private final Block hangingCrystal;
	private final Block fungus;

	public TiberiumTreeFeature(Block soil, Block log, Block leaves, Block hangingCrystal, Block fungus) {
		super(NoneFeatureConfiguration.CODEC);
		this.soil = soil;
		this.log = log;
		this.leaves = leaves;
		this.hangingCrystal = hangingCrystal;
		this.fungus = fungus;
	}

	private BlockState leafState() {
		return ((TiberiumLeavesBlock) leaves).treeState();
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		return grow(context.level(), context.origin(), context.random());
	}

	private boolean grow(WorldGenLevel level, BlockPos origin, RandomSource random) {
		// Arithmetic shift floors to the chunk coordinate, so x = -1 gives chunk -1, not 0.
		final int chunkX = origin.getX() >> 4;
		final int chunkZ = origin.getZ() >> 4;
		if (!level.getBlockState(origin.below()).is(soil) || !inChunk(origin, chunkX, chunkZ) || !level.getBlockState(origin).isAir()) {
			return false;
		}

		// Trunk height is 9 to 12; the trunk fills y 0 to tall-1 over the 2x2 square at dx, dz
		// 0..1.
		final int tall = 9 + random.nextInt(4);
		Set<BlockPos> logs = new HashSet<>();
		Set<BlockPos> foliage = new HashSet<>();
		Set<BlockPos> hanging = new HashSet<>();

		for (int y = 0; y < tall; y++) {
			for (int dx = 0; dx <= 1; dx++) {
				for (int dz = 0; dz <= 1; dz++) {
					logs.add(origin.offset(dx, y, dz));
				}
			}
		}

		// Layers shrink upward: radius 3 twice, then 2, then 1 at y = tall, one above the trunk
		// top.
		addCanopyLayer(foliage, origin, tall - 3, 3);
		addCanopyLayer(foliage, origin, tall - 2, 3);
		addCanopyLayer(foliage, origin, tall - 1, 2);
		addCanopyLayer(foliage, origin, tall, 1);
		// Lower layers overlap the trunk, so those cells stay logs.
		foliage.removeAll(logs);

		for (int dx = -2; dx <= 3; dx++) {
			for (int dz = -2; dz <= 3; dz++) {
				// Start a strand only under a leaf of the lowest layer, within 3.5 of the trunk
				// center and on a one-in-three roll; e.g. dx -2, dz 0 gives 2.5 + 0.5 = 3, which
				// passes.
				if (Math.abs(dx - 0.5D) + Math.abs(dz - 0.5D) > 3.5D || random.nextInt(3) != 0 || !foliage.contains(origin.offset(dx, tall - 3, dz))) {
					continue;
				}

				final int length = 1 + random.nextInt(3);
				for (int y = 0; y < length; y++) {
					BlockPos pos = origin.offset(dx, tall - 4 - y, dz);
					if (logs.contains(pos)) {
						break;
					}

					hanging.add(pos);
				}
			}
		}

		final Set<BlockPos> target = new HashSet<>(logs);
		target.addAll(foliage);
		target.addAll(hanging);

		// Any blocked or out-of-chunk cell aborts before anything is written.
		for (BlockPos pos : target) {
			if (!canReplace(level, pos, chunkX, chunkZ)) {
				return false;
			}
		}

		for (BlockPos pos : logs) {
			level.setBlock(pos, log.defaultBlockState(), Block.UPDATE_CLIENTS);
		}

		for (BlockPos pos : foliage) {
			level.setBlock(pos, leafState(), Block.UPDATE_CLIENTS);
		}

		for (BlockPos pos : hanging) {
			level.setBlock(pos, hangingCrystal.defaultBlockState(), Block.UPDATE_CLIENTS);
		}

		// Twelve tries within 3 blocks of the origin at its height, each needing soil below and a
		// replaceable cell.
		for (int i = 0; i < 12; i++) {
			int dx = random.nextInt(7) - 3;
			int dz = random.nextInt(7) - 3;
			BlockPos pos = origin.offset(dx, 0, dz);
			if (inChunk(pos, chunkX, chunkZ) && level.getBlockState(pos.below()).is(soil) && level.getBlockState(pos).canBeReplaced()) {
				level.setBlock(pos, fungus.defaultBlockState(), Block.UPDATE_CLIENTS);
			}
		}

		return true;
	}

	private static void addCanopyLayer(Set<BlockPos> positions, BlockPos origin, int y, int radius) {
		for (int dx = -radius; dx <= radius + 1; dx++) {
			for (int dz = -radius; dz <= radius + 1; dz++) {
				// Diamond centered on the trunk's middle at (0.5, 0.5); radius 1 yields 12 cells,
				// since dx -1, dz 0 gives 1.5 + 0.5 = 2 but dx -1, dz -1 gives 3.
				if (Math.abs(dx - 0.5D) + Math.abs(dz - 0.5D) <= radius + 1.0D) {
					positions.add(origin.offset(dx, y, dz));
				}
			}
		}
	}

	private static boolean canReplace(LevelAccessor level, BlockPos pos, int chunkX, int chunkZ) {
		return inChunk(pos, chunkX, chunkZ) && level.getBlockState(pos).canBeReplaced();
	}

	private static boolean inChunk(BlockPos pos, int chunkX, int chunkZ) {
		return (pos.getX() >> 4) == chunkX && (pos.getZ() >> 4) == chunkZ;
	}
}
