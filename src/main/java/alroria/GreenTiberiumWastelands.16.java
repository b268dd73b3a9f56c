package alroria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
import terrablender.api.TerraBlenderApi;

public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
	public static final ResourceKey<Biome> GREEN_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("green_tiberium_wasteland"));
	public static final ResourceKey<Biome> BLUE_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("blue_tiberium_wasteland"));
	public static final ResourceKey<Biome> RED_TIBERIUM_WASTELAND = ResourceKey.create(Registries.BIOME, id("red_tiberium_wasteland"));
	public static final ResourceKey<Biome> TIBERIUM_GRASSLAND = ResourceKey.create(Registries.BIOME, id("tiberium_grassland"));
	public static final ResourceKey<Biome> TIBERIUM_OCEAN = ResourceKey.create(Registries.BIOME, id("tiberium_ocean"));
	public static final ResourceKey<Biome> SULFURIC_TIBERIUM_BIOME = ResourceKey.create(Registries.BIOME, id("sulfuric_tiberium_biome"));
	public static final ResourceKey<Biome> SCRIN_HOMEWORLD_BIOME = ResourceKey.create(Registries.BIOME, id("scrin_homeworld"));
	public static final ResourceKey<Biome> ICHOR_DESERT_BIOME = ResourceKey.create(Registries.BIOME, id("ichor_desert"));
	public static final ResourceKey<Biome> ICHOR_WARM_OCEAN_BIOME = ResourceKey.create(Registries.BIOME, id("ichor_warm_ocean"));
	public static final ResourceKey<Biome> ICHOR_CRYSTAL_OCEAN_BIOME = ResourceKey.create(Registries.BIOME, id("ichor_crystal_ocean"));
	public static final ResourceKey<Biome> ICHOR_DEAD_OCEAN_BIOME = ResourceKey.create(Registries.BIOME, id("ichor_dead_ocean"));
	public static final Block GREEN_IRRADIATED_SOIL = registerBlock("green_irradiated_soil",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("green_irradiated_soil")).strength(0.7F)));
	public static final Block ICHOR_SOIL = registerBlock("ichor_soil",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("ichor_soil")).strength(0.8F)));
	public static final Block ICHOR_DIRT = registerBlock("ichor_dirt",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT).setId(blockKey("ichor_dirt")).strength(0.6F)));
	public static final Block ICHOR_STONE = registerBlock("ichor_stone",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("ichor_stone")).strength(2.4F)));
	public static final Block ICHOR_SAND = registerBlock("ichor_sand",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND).setId(blockKey("ichor_sand")).strength(0.5F)));
	public static final Block ICHOR_SANDSTONE = registerBlock("ichor_sandstone",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SANDSTONE).setId(blockKey("ichor_sandstone")).strength(0.8F)));
	public static final Block GREEN_IRRADIATED_DIRT = registerBlock("green_irradiated_dirt",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT).setId(blockKey("green_irradiated_dirt"))));
	public static final Block GREEN_IRRADIATED_STONE = registerBlock("green_irradiated_stone",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("green_irradiated_stone")).requiresCorrectToolForDrops()));
	public static final Block TIBERIUM_INFESTED_STONE = registerBlock("tiberium_infested_stone",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).setId(blockKey("tiberium_infested_stone")).requiresCorrectToolForDrops()));
	public static final Block GREEN_TIBERIUM_INFESTED_SAND = registerBlock("green_tiberium_infested_sand",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND).setId(blockKey("green_tiberium_infested_sand")).strength(0.5F)));
	public static final Block BLUE_IRRADIATED_SOIL = registerBlock("blue_irradiated_soil",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK).setId(blockKey("blue_irradiated_soil")).strength(0.7F)));
	/**
	 * The stage 1 pod is given a reference to the stage 2 factory as its next growth step.
	 */
	public static final Block GREEN_TIBERIUM_POD_STAGE_1 = pod("green_tiberium_pod_stage_1", GreenTiberiumWastelands::podStage2);

	@Override
	public void onTerraBlenderInitialized() {
		Regions.register(new GreenTiberiumRegion());
		Regions.register(new SulfuricTiberiumRegion());
		GreenTiberiumEndBiomes.register();
		// Each biome gets its own sequence: soil on the floor, dirt or sandstone under the floor,
		// then the stone layer. Because the first matching rule wins, blocks below those depths
		// keep the normal overworld rules.
		SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "green-tiberium-wastelands-o6nab5xv", SurfaceRules.sequence(
			SurfaceRules.ifTrue(SurfaceRules.isBiome(SCRIN_HOMEWORLD_BIOME),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(ICHOR_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(ICHOR_DIRT.defaultBlockState())),
					tiberiumStoneLayer(ICHOR_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(ICHOR_DESERT_BIOME),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(ICHOR_SAND.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(ICHOR_SANDSTONE.defaultBlockState())),
					tiberiumStoneLayer(ICHOR_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(ICHOR_WARM_OCEAN_BIOME), ichorOceanSurfaceRule()),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(ICHOR_CRYSTAL_OCEAN_BIOME), ichorOceanSurfaceRule()),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(ICHOR_DEAD_OCEAN_BIOME), ichorOceanSurfaceRule()),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(GREEN_TIBERIUM_WASTELAND),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_DIRT.defaultBlockState())),
					tiberiumStoneLayer(GREEN_IRRADIATED_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(BLUE_TIBERIUM_WASTELAND),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(BLUE_IRRADIATED_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(BLUE_IRRADIATED_DIRT.defaultBlockState())),
					tiberiumStoneLayer(BLUE_TIBERIUM_INFESTED_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(RED_TIBERIUM_WASTELAND),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(RED_IRRADIATED_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(RED_IRRADIATED_DIRT.defaultBlockState())),
					tiberiumStoneLayer(RED_TIBERIUM_INFESTED_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(TIBERIUM_GRASSLAND),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(VEIN_TIBERIUM_SOIL.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(VEIN_TIBERIUM_DIRT.defaultBlockState())),
					tiberiumStoneLayer(TIBERIUM_INFESTED_STONE))),
			SurfaceRules.ifTrue(SurfaceRules.isBiome(TIBERIUM_OCEAN),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(GREEN_TIBERIUM_INFESTED_SAND.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(GREEN_IRRADIATED_DIRT.defaultBlockState())),
					tiberiumStoneLayer(TIBERIUM_INFESTED_STONE)))
		));
		// The Nether rule sets only the floor and under-floor blocks, both to the same netherrack,
		// and has no stone layer.
		SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.NETHER, "green-tiberium-wastelands-o6nab5xv",
			SurfaceRules.ifTrue(SurfaceRules.isBiome(SULFURIC_TIBERIUM_BIOME),
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(SULFURIC_TIBERIUM_INFESTED_NETHERRACK.defaultBlockState())),
					SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(SULFURIC_TIBERIUM_INFESTED_NETHERRACK.defaultBlockState()))))
		);
	}

	/**
	 * Fills the stone layer within the first 5 blocks below the surface floor. This rule comes
	 * after the ON_FLOOR and UNDER_FLOOR rules, so it only applies where those two did not match.
	 */
	private static SurfaceRules.RuleSource tiberiumStoneLayer(Block stone) {
		return SurfaceRules.ifTrue(
				SurfaceRules.stoneDepthCheck(5, false, CaveSurface.FLOOR),
				SurfaceRules.state(stone.defaultBlockState())
		);
	}

	/**
	 * All three ichor ocean biomes share this single rule, which is the same as the ichor
	 * desert's: sand on the floor, sandstone under it, then ichor stone.
	 */
	private static SurfaceRules.RuleSource ichorOceanSurfaceRule() {
		return SurfaceRules.sequence(
			SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.state(ICHOR_SAND.defaultBlockState())),
			SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, SurfaceRules.state(ICHOR_SANDSTONE.defaultBlockState())),
			tiberiumStoneLayer(ICHOR_STONE)
		);
	}

	private static boolean isNight(ServerLevel level) {
		// The value is taken modulo 24000 to get the time within the current day. Night runs from
		// 13000 up to but not including 23000, so time 23000 already counts as day.
		long time = level.getDayTime() % 24000L;
		return time >= 13000L && time < 23000L;
	}

	private static boolean isTiberiumPickaxe(ItemStack stack) {
		return stack.is(GREEN_TIBERIUM_CRYSTAL_PICKAXE) || stack.is(BLUE_TIBERIUM_CRYSTAL_PICKAXE)
				|| stack.is(RED_TIBERIUM_CRYSTAL_PICKAXE) || stack.is(ENDER_TIBERIUM_CRYSTAL_PICKAXE)
				|| stack.is(SULFURIC_TIBERIUM_CRYSTAL_PICKAXE);
	}

	/**
	 * Wider than the tiberium pickaxe check, because it also accepts vanilla diamond and netherite
	 * pickaxes.
	 */
	private static boolean isLargeClusterTool(ItemStack stack) {
		return stack.is(Items.DIAMOND_PICKAXE) || stack.is(Items.NETHERITE_PICKAXE)
				|| stack.is(GREEN_TIBERIUM_CRYSTAL_PICKAXE) || stack.is(BLUE_TIBERIUM_CRYSTAL_PICKAXE)
				|| stack.is(RED_TIBERIUM_CRYSTAL_PICKAXE) || stack.is(ENDER_TIBERIUM_CRYSTAL_PICKAXE)
				|| stack.is(SULFURIC_TIBERIUM_CRYSTAL_PICKAXE);
	}

	/**
	 * Covers only the green, blue and red pods and small clusters. Large clusters, crystal blocks
	 * and the ender and sulfuric variants are not included.
	 */
	public static boolean isTiberiumCrystal(Block block) {
		return block == GREEN_TIBERIUM_POD_STAGE_1 || block == GREEN_TIBERIUM_POD_STAGE_2
				|| block == GREEN_TIBERIUM_POD_STAGE_3 || block == GREEN_TIBERIUM_CRYSTAL_CLUSTER
				|| block == BLUE_TIBERIUM_POD_STAGE_1 || block == BLUE_TIBERIUM_POD_STAGE_2
				|| block == BLUE_TIBERIUM_POD_STAGE_3 || block == BLUE_TIBERIUM_CRYSTAL_CLUSTER
				|| block == RED_TIBERIUM_POD_STAGE_1 || block == RED_TIBERIUM_POD_STAGE_2
				|| block == RED_TIBERIUM_POD_STAGE_3 || block == RED_TIBERIUM_CRYSTAL_CLUSTER;
	}

	// Places the two-block cluster at the first free spot found within 8 blocks above the origin.
	private static void placeLargeTiberiumCluster(ServerLevel level, BlockPos origin, Block block) {
		// Tries heights 0 to 7 above the origin and places at the lowest one where both the lower
		// and upper cells can be replaced. If none of the eight fits, nothing is placed.
		for (int yOffset = 0; yOffset < 8; yOffset++) {
			BlockPos lower = origin.above(yOffset);
			BlockPos upper = lower.above();
			if (level.getBlockState(lower).canBeReplaced() && level.getBlockState(upper).canBeReplaced()) {
				// Flag 3 updates neighbours and sends the change to clients. The lower half is set
				// first, then the upper half.
				level.setBlock(lower, block.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER), 3);
				level.setBlock(upper, block.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 3);
				return;
			}
		}
	}

	public static boolean isTiberiumGrowthSoil(BlockState state) {
		return state.is(ICHOR_SOIL) || state.is(ICHOR_DIRT) || state.is(ICHOR_SAND) || state.is(GREEN_IRRADIATED_SOIL)
				|| state.is(BLUE_IRRADIATED_SOIL) || state.is(RED_IRRADIATED_SOIL) || state.is(GREEN_IRRADIATED_DIRT)
				|| state.is(BLUE_IRRADIATED_DIRT) || state.is(RED_IRRADIATED_DIRT) || state.is(VEIN_TIBERIUM_SOIL)
				|| state.is(VEIN_TIBERIUM_DIRT);
	}

	private static void applyWastelandHazards(ServerLevel level) {
		for (ServerPlayer player : level.players()) {
			BlockPos playerPos = player.blockPosition();
			boolean nearSulfuricGrowth = false;
			// Stops at the first sulfuric block found, because one match is enough to apply
			// acidity.
			for (BlockPos check : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
				if (isSulfuricTiberiumGrowth(level.getBlockState(check).getBlock())) {
					nearSulfuricGrowth = true;
					break;
				}
			}
			if (nearSulfuricGrowth) {
				applyTiberiumAcidity(player);
			}
			// Full protection clears all three sickness levels and skips every later hazard for
			// this player; sulfuric acidity above has already been applied by this point.
			if (wearingFullChemicalWarrior(player) || hasTiberiumImmunity(player)) {
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS));
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II));
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_III));
				// Protected players still face ender teleports, at a much lower rate: once per 20
				// ticks with a 1-in-100 roll, about once every 2000 ticks on average.
				if (isNearEnderTiberiumGrowth(level, player.blockPosition()) && level.getGameTime() % 20L == 0L && level.getRandom().nextInt(100) == 0) {
					teleportFromEnderTiberium(level, player);
				}
				continue;
			}
			// Only the block at the player's own position is tested for grass, not the surrounding
			// box.
			if (level.getBlockState(playerPos).is(TIBERIUM_GRASS)) {
				Holder<MobEffect> sickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS);
				MobEffectInstance current = player.getEffect(sickness);
				// Uses the same 20-tick threshold and 60-tick duration as the crystal sickness, so
				// grass and flora exposure refresh at the same rate.
				if (current == null || current.getDuration() <= 20) {
					player.addEffect(new MobEffectInstance(sickness, 60, 0), null);
				}
				applySicknessToNearbyMobs(level, player, sickness, false);
			}
			boolean touchingOceanFlora = false;
			for (BlockPos check : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
				Block flora = level.getBlockState(check).getBlock();
				if (flora == GREEN_TIBERIUM_SEAWEED || flora == MUTATED_GREEN_TIBERIUM_KELP) {
					touchingOceanFlora = true;
					break;
				}
			}
			if (touchingOceanFlora) {
				Holder<MobEffect> sickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS);
				MobEffectInstance current = player.getEffect(sickness);
				if (current == null || current.getDuration() <= 20) {
					player.addEffect(new MobEffectInstance(sickness, 60, 0), null);
				}
				applySicknessToNearbyMobs(level, player, sickness, false);
			}
			boolean nearGreenCrystal = false;
			boolean nearGreenCrystalBlock = false;
			boolean nearBlueCrystal = false;
			boolean nearRedCrystal = false;
			boolean nearEnderTiberiumGrowth = false;
			// Scans the 3x3x3 box centred on the player's block. The else-if chain means a block
			// counts for only one crystal colour, while the ender check is separate and can match
			// the same block too.
			for (BlockPos check : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
				Block crystal = level.getBlockState(check).getBlock();
				if (isBlueTiberiumCrystal(crystal)) {
					nearBlueCrystal = true;
				} else if (isRedTiberiumCrystal(crystal)) {
					nearRedCrystal = true;
				} else if (crystal == GREEN_TIBERIUM_CRYSTAL_BLOCK) {
					nearGreenCrystalBlock = true;
				} else if (crystal == GREEN_TIBERIUM_POD_STAGE_1 || crystal == GREEN_TIBERIUM_POD_STAGE_2
							|| crystal == GREEN_TIBERIUM_POD_STAGE_3 || crystal == GREEN_TIBERIUM_CRYSTAL_CLUSTER
							|| crystal == GREEN_TIBERIUM_LARGE_CLUSTER) {
					nearGreenCrystal = true;
				}
				if (isEnderTiberiumGrowth(crystal)) {
					nearEnderTiberiumGrowth = true;
				}
			}
			// Rolls only on ticks that are a multiple of 20 and then succeeds one time in 5, so
			// near ender growth a teleport comes about once every 100 ticks on average.
			if (nearEnderTiberiumGrowth && level.getGameTime() % 20L == 0L && level.getRandom().nextInt(5) == 0) {
				teleportFromEnderTiberium(level, player);
			}
			// Crystal sickness is skipped when no crystal is in the 3x3x3 box, but only after the
			// ender teleport roll above, which runs even with no crystal nearby.
			if (!nearRedCrystal && !nearBlueCrystal && !nearGreenCrystalBlock && !nearGreenCrystal) {
				continue;
			}
			// Lower sickness levels are dropped before the stronger one is applied, so a player
			// near red growth ends up holding only level III rather than stacking all three.
			if (nearRedCrystal || nearBlueCrystal || nearGreenCrystalBlock) {
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS));
			}
			if (nearRedCrystal) {
				player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II));
			}
			// Picks the single strongest sickness level: any red growth in reach gives III, else
			// blue growth or a green crystal block gives II, else plain green growth gives I.
			Holder<MobEffect> sickness = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(
				nearRedCrystal ? TIBERIUM_SICKNESS_III
					: nearBlueCrystal || nearGreenCrystalBlock ? TIBERIUM_SICKNESS_II : TIBERIUM_SICKNESS);
			MobEffectInstance current = player.getEffect(sickness);
			// Reapplies only when the effect is missing or has 20 ticks or less left, so a player
			// standing still keeps a 60-tick effect topped up without resetting it every tick.
			if (current == null || current.getDuration() <= 20) {
				player.addEffect(new MobEffectInstance(sickness, 60, 0), null);
			}
			applySicknessToNearbyMobs(level, player, sickness, true);
		}
	}
}
