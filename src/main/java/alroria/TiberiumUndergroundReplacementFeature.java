/*
 * Picks a block palette from the biome at the chunk origin, then scans every block of the 16 by 16
 * chunk from the world's minimum to maximum height and swaps each vanilla stone, deepslate or ore
 * block for the palette's counterpart. Ore veins are then added only where the palette's own stone
 * or deepslate sits, so they land in rock of the palette's kind. The return value is true only
 * when the scan replaced something.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Runs once per generated chunk in Tiberium biomes. It converts vanilla stone, deepslate and their
 * ores throughout the chunk's full height into the biome's infested variants, then scatters extra
 * veins of the replacement ores in the stone and deepslate layers.
 */
public final class TiberiumUndergroundReplacementFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * Veins per ore in each layer, indexed like vanillaStoneOre: 0 coal gets 10, 7 emerald gets 2.
	 */
	private static final int[] ORE_VEINS = {10, 8, 8, 4, 7, 5, 4, 2};
	/**
	 * Base vein size; the real target adds -1..2 with a floor of 1, so emerald's 3 becomes 2 to 5.
	 */
	private static final int[] ORE_SIZES = {8, 6, 8, 5, 6, 5, 5, 3};

	public TiberiumUndergroundReplacementFeature() {
		super(NoneFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		WorldGenLevel level = context.level();
		BlockPos origin = context.origin();
		Palette palette = Palette.forBiome(level, origin);
		// Biomes outside the palette list are left untouched.
		if (palette == null) {
			return false;
		}

		// Clearing the low four bits rounds down to the chunk corner, e.g. x = -5 becomes -16 and
		// 37 becomes 32.
		int minX = origin.getX() >> 4 << 4;
		int minZ = origin.getZ() >> 4 << 4;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		boolean changed = false;

		for (int x = minX; x < minX + 16; x++) {
			for (int z = minZ; z < minZ + 16; z++) {
				// Scan the whole column from the bottom to the top of the world.
				for (int y = level.getMinY(); y < level.getMaxY(); y++) {
					pos.set(x, y, z);
					Block block = level.getBlockState(pos).getBlock();
					Block replacement = palette.replacement(block);
					if (replacement != null) {
						setBlock(level, pos, replacement.defaultBlockState());
						changed = true;
					}
				}
			}
		}

		RandomSource random = context.random();
		// Add extra veins of every ore type, once in the stone layer and once in the deepslate layer.
		for (int ore = 0; ore < palette.stoneOres.length; ore++) {
			placeVeins(level, random, minX, minZ, palette, ore, false);
			placeVeins(level, random, minX, minZ, palette, ore, true);
		}
		// Only the column scan sets this; veins alone don't change the result.
		return changed;
	}

	private void placeVeins(WorldGenLevel level, RandomSource random, int minX, int minZ, Palette palette, int ore, boolean deepslateLevel) {
		// Layers overlap: stone veins center in -16..192, deepslate veins in -64..16, raised to
		// the world floor if it is higher.
		int minY = deepslateLevel ? Math.max(level.getMinY(), -64) : -16;
		int maxY = deepslateLevel ? 16 : 192;
		if (maxY <= minY) {
			return;
		}

		for (int vein = 0; vein < ORE_VEINS[ore]; vein++) {
			int x = minX + random.nextInt(16);
			int z = minZ + random.nextInt(16);
			// Bounds are inclusive, so the stone layer draws nextInt(209) for -16 to 192.
			int y = minY + random.nextInt(maxY - minY + 1);
			int target = Math.max(1, ORE_SIZES[ore] + random.nextInt(4) - 1);
			BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
			for (int placed = 0; placed < target; placed++) {
				// Each block picks a random offset of at most 1 from the fixed vein center,
				// clamped to this chunk and world height, so a vein fits a 3x3x3 cube and repeats
				// can leave fewer blocks than target.
				int px = Mth.clamp(x + random.nextInt(3) - 1, minX, minX + 15);
				int py = Mth.clamp(y + random.nextInt(3) - 1, level.getMinY(), level.getMaxY() - 1);
				int pz = Mth.clamp(z + random.nextInt(3) - 1, minZ, minZ + 15);
				pos.set(px, py, pz);
				Block existing = level.getBlockState(pos).getBlock();
				Block expected = deepslateLevel ? palette.deepslate : palette.stone;
				// Only the palette's own rock for this layer is turned into ore; anything else in
				// the cube stays.
				if (existing == expected) {
					setBlock(level, pos, (deepslateLevel ? palette.deepslateOres[ore] : palette.stoneOres[ore]).defaultBlockState());
				}
			}
		}
	}

	/**
	 * Ore arrays share the vanilla ore order coal, iron, copper, gold, redstone, lapis, diamond,
	 * emerald.
	 */
	private record Palette(Block stone, Block deepslate, Block[] stoneOres, Block[] deepslateOres) {
		/**
		 * Biome tags are tried in this order and the first match wins; grassland and ocean share
		 * stone and both ore sets, differing only in deepslate.
		 */
		private static Palette forBiome(WorldGenLevel level, BlockPos pos) {
			if (level.getBiome(pos).is(GreenTiberiumWastelands.BLUE_TIBERIUM_WASTELAND)) {
				return new Palette(
						GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_STONE,
						GreenTiberiumWastelands.BLUE_TIBERIUM_INFESTED_DEEPSLATE,
						GreenTiberiumWastelands.BLUE_TIBERIUM_STONE_ORES,
						GreenTiberiumWastelands.BLUE_TIBERIUM_DEEPSLATE_ORES
				);
			}
			if (level.getBiome(pos).is(GreenTiberiumWastelands.RED_TIBERIUM_WASTELAND)) {
				return new Palette(
						GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_STONE,
						GreenTiberiumWastelands.RED_TIBERIUM_INFESTED_DEEPSLATE,
						GreenTiberiumWastelands.RED_TIBERIUM_STONE_ORES,
						GreenTiberiumWastelands.RED_TIBERIUM_DEEPSLATE_ORES
				);
			}
			if (level.getBiome(pos).is(GreenTiberiumWastelands.TIBERIUM_GRASSLAND)) {
				return new Palette(
						GreenTiberiumWastelands.TIBERIUM_INFESTED_STONE,
						GreenTiberiumWastelands.VEIN_TIBERIUM_INFESTED_DEEPSLATE,
						GreenTiberiumWastelands.VEIN_TIBERIUM_STONE_ORES,
						GreenTiberiumWastelands.VEIN_TIBERIUM_DEEPSLATE_ORES
				);
			}
			if (level.getBiome(pos).is(GreenTiberiumWastelands.GREEN_TIBERIUM_WASTELAND)) {
				return new Palette(
						GreenTiberiumWastelands.GREEN_IRRADIATED_STONE,
						GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_DEEPSLATE,
						GreenTiberiumWastelands.GREEN_TIBERIUM_STONE_ORES,
						GreenTiberiumWastelands.GREEN_TIBERIUM_DEEPSLATE_ORES
				);
			}
			if (level.getBiome(pos).is(GreenTiberiumWastelands.TIBERIUM_OCEAN)) {
				return new Palette(
						GreenTiberiumWastelands.TIBERIUM_INFESTED_STONE,
						GreenTiberiumWastelands.GREEN_TIBERIUM_INFESTED_DEEPSLATE,
						GreenTiberiumWastelands.VEIN_TIBERIUM_STONE_ORES,
						GreenTiberiumWastelands.VEIN_TIBERIUM_DEEPSLATE_ORES
				);
			}
			return null;
		}

		/**
		 * Stone and deepslate map directly; ores are matched by index against both vanilla
		 * variants; anything else returns null and stays.
		 */
		private Block replacement(Block block) {
			if (block == Blocks.STONE) {
				return stone;
			}
			if (block == Blocks.DEEPSLATE) {
				return deepslate;
			}
			for (int i = 0; i < 8; i++) {
				if (block == vanillaStoneOre(i)) {
					return stoneOres[i];
				}
				if (block == vanillaDeepslateOre(i)) {
					return deepslateOres[i];
				}
			}
			return null;
		}

		private static Block vanillaStoneOre(int index) {
			return switch (index) {
				case 0 -> Blocks.COAL_ORE;
				case 1 -> Blocks.IRON_ORE;
				case 2 -> Blocks.COPPER_ORE;
				case 3 -> Blocks.GOLD_ORE;
				case 4 -> Blocks.REDSTONE_ORE;
				case 5 -> Blocks.LAPIS_ORE;
				case 6 -> Blocks.DIAMOND_ORE;
				// Any index other than 0..6 yields emerald.
				default -> Blocks.EMERALD_ORE;
			};
		}

		private static Block vanillaDeepslateOre(int index) {
			return switch (index) {
				case 0 -> Blocks.DEEPSLATE_COAL_ORE;
				case 1 -> Blocks.DEEPSLATE_IRON_ORE;
				case 2 -> Blocks.DEEPSLATE_COPPER_ORE;
				case 3 -> Blocks.DEEPSLATE_GOLD_ORE;
				case 4 -> Blocks.DEEPSLATE_REDSTONE_ORE;
				case 5 -> Blocks.DEEPSLATE_LAPIS_ORE;
				case 6 -> Blocks.DEEPSLATE_DIAMOND_ORE;
				default -> Blocks.DEEPSLATE_EMERALD_ORE;
			};
		}
	}
}
