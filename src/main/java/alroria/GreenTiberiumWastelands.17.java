package alroria;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import terrablender.api.TerraBlenderApi;

public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
	// Tiberium Blocks //
	public static final Block RED_TIBERIUM_CRYSTAL_BLOCK = registerBlock("red_tiberium_crystal_block",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
		.setId(blockKey("red_tiberium_crystal_block"))
		.strength(2.0F, 6.0F)
		.lightLevel(state -> 5)));
	public static final Block GREEN_TIBERIUM_POD_STAGE_1 = pod("green_tiberium_pod_stage_1", GreenTiberiumWastelands::podStage2);
	public static final Block GREEN_TIBERIUM_POD_STAGE_2 = pod("green_tiberium_pod_stage_2", GreenTiberiumWastelands::podStage3);
	public static final Block GREEN_TIBERIUM_POD_STAGE_3 = pod("green_tiberium_pod_stage_3", GreenTiberiumWastelands::crystalCluster);
	public static final Block GREEN_TIBERIUM_CRYSTAL_CLUSTER = crystal("green_tiberium_crystal_cluster");
	public static final Block BLUE_TIBERIUM_POD_STAGE_1 = pod("blue_tiberium_pod_stage_1", GreenTiberiumWastelands::bluePodStage2);
	public static final Block BLUE_TIBERIUM_POD_STAGE_2 = pod("blue_tiberium_pod_stage_2", GreenTiberiumWastelands::bluePodStage3);
	public static final Block BLUE_TIBERIUM_POD_STAGE_3 = pod("blue_tiberium_pod_stage_3", GreenTiberiumWastelands::blueCrystalCluster);
	public static final Block RED_TIBERIUM_POD_STAGE_1 = pod("red_tiberium_pod_stage_1", GreenTiberiumWastelands::redPodStage2);
	public static final Block ENDER_TIBERIUM_POD_STAGE_1 = enderPod("ender_tiberium_pod_stage_1", GreenTiberiumWastelands::enderPodStage2);
	public static final Block ENDER_TIBERIUM_POD_STAGE_2 = enderPod("ender_tiberium_pod_stage_2", GreenTiberiumWastelands::enderPodStage3);
	public static final Block ENDER_TIBERIUM_POD_STAGE_3 = enderPod("ender_tiberium_pod_stage_3", GreenTiberiumWastelands::enderCrystalCluster);
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_1 = sulfuricPod("sulfuric_tiberium_pod_stage_1", GreenTiberiumWastelands::sulfuricPodStage2);
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_2 = sulfuricPod("sulfuric_tiberium_pod_stage_2", GreenTiberiumWastelands::sulfuricPodStage3);
	public static final Block SULFURIC_TIBERIUM_POD_STAGE_3 = sulfuricPod("sulfuric_tiberium_pod_stage_3", GreenTiberiumWastelands::sulfuricCluster);
	public static final Block RED_TIBERIUM_POD_STAGE_2 = pod("red_tiberium_pod_stage_2", GreenTiberiumWastelands::redPodStage3);
	public static final Block RED_TIBERIUM_POD_STAGE_3 = pod("red_tiberium_pod_stage_3", GreenTiberiumWastelands::redCrystalCluster);
	public static final Block GREEN_TIBERIUM_CRYSTAL_BLOCK = registerBlock("green_tiberium_crystal_block",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK)
		.setId(blockKey("green_tiberium_crystal_block"))
		.requiresCorrectToolForDrops()));

	// Entities //
	public static final EntityType<TiberiumInfectedPiglin> TIBERIUM_INFECTED_PIGLIN = registerEntity("tiberium_infected_piglin",
		EntityType.Builder.of(TiberiumInfectedPiglin::new, MobCategory.MONSTER)
			.sized(0.6F, 1.95F));

	// Effects //
	public static final MobEffect TIBERIUM_SICKNESS = Registry.register(
		BuiltInRegistries.MOB_EFFECT,
		id("tiberium_sickness"),
		new TiberiumSicknessEffect(1)
	);
	public static final MobEffect TIBERIUM_SICKNESS_II = Registry.register(
		BuiltInRegistries.MOB_EFFECT,
		id("tiberium_sickness_ii"),
		new TiberiumSicknessEffect(2)
	);
	public static final MobEffect TIBERIUM_SICKNESS_III = Registry.register(
		BuiltInRegistries.MOB_EFFECT,
		id("tiberium_sickness_iii"),
		new TiberiumSicknessEffect(3)
	);
	public static final MobEffect TIBERIUM_ACIDITY = Registry.register(
		BuiltInRegistries.MOB_EFFECT,
		id("tiberium_acidity"),
		new TiberiumAcidityEffect()
	);
	private static void applyAmbientTiberiumHazards(ServerLevel level, int gameTick) {
		// Runs only when the tick is a multiple of 5, so hazards are sampled four times a second;
		// the 60-tick effects and the 20-tick refresh threshold below are sized so a mob still
		// standing in tiberium never sees its effect lapse between samples.
		if (gameTick % 5 != 0) return;
		for (ServerPlayer player : level.players()) {
			// Only non-player living entities within 64 blocks of some player are checked. Two
			// players close together visit the same mob twice in one pass; this is harmless
			// because the refresh below only re-adds an effect that is missing or nearly expired.
			for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(64.0), candidate -> !(candidate instanceof Player))) {
				BlockPos entityPos = entity.blockPosition();
				boolean green = false;
				boolean greenStrong = false;
				boolean blue = false;
				boolean red = false;
				boolean sulfuric = false;
				// Scans the 3x3x3 cube centred on the entity's block position, 27 blocks in all,
				// so touching growth on any side, above or below counts as exposure.
				for (BlockPos check : BlockPos.betweenClosed(entityPos.offset(-1, -1, -1), entityPos.offset(1, 1, 1))) {
					Block block = level.getBlockState(check).getBlock();
					blue |= isBlueTiberiumCrystal(block) || block == BLUE_TIBERIUM_CRYSTAL_BLOCK;
					red |= isRedTiberiumCrystal(block) || block == RED_TIBERIUM_CRYSTAL_BLOCK;
					greenStrong |= block == GREEN_TIBERIUM_CRYSTAL_BLOCK;
					green |= block == GREEN_TIBERIUM_POD_STAGE_1
						|| block == GREEN_TIBERIUM_POD_STAGE_2
						|| block == GREEN_TIBERIUM_POD_STAGE_3
						|| block == GREEN_TIBERIUM_CRYSTAL_CLUSTER
						|| block == GREEN_TIBERIUM_LARGE_CLUSTER;
					sulfuric |= isSulfuricTiberiumGrowth(block);
				}
				// Acidity is judged separately from sickness. A mob that left sulfuric growth
				// loses acidity here, but a protected mob is left alone because
				// applyTiberiumAcidity already strips it from protected entities.
				if (sulfuric) {
					applyTiberiumAcidity(entity);
				} else if (!isProtectedFromTiberiumAcidity(entity)) {
					entity.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY));
				}
				// Strongest source wins: red gives level III, blue or a green crystal block gives
				// II, green pods and clusters give I. With red and green both nearby, only III is
				// applied.
				Holder<MobEffect> sickness = red
					? BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_III)
					: blue || greenStrong
						? BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II)
						: green
							? BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS)
							: null;
				// Null means no growth was found. Tiberium lifeforms are skipped except the
				// infected piglin, and immune entities are never given sickness.
				if (sickness == null || !isTiberiumSicknessVulnerable(entity) || hasTiberiumImmunity(entity)) continue;
				// Weaker levels are removed before the stronger one is applied, so a mob never
				// carries two sickness levels from this path at once.
				if (red || blue || greenStrong) entity.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS));
				if (red) entity.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_II));
				MobEffectInstance current = entity.getEffect(sickness);
				// Refreshes only when the effect is absent or has 20 ticks or fewer left. A mob
				// that already has 60 ticks is not re-added every sample.
				if (current == null || current.getDuration() <= 20) {
					entity.addEffect(new MobEffectInstance(sickness, 60, 0), null);
				}
				// Crystal exposure replaces the sword-sickness tag, so the two tags are never left
				// on the same mob by this path.
				entity.entityTags().remove("green_tiberium_wastelands_sword_sickness");
				entity.entityTags().add("green_tiberium_wastelands_crystal_exposure");
			}
		}
	}
	/**
	 * Applies the given sickness to non-player mobs within 4 blocks of the player, skipping
	 * tiberium lifeforms and immune entities. crystalExposure chooses which exposure tag the mob
	 * ends up with.
	 */
	private static void applySicknessToNearbyMobs(ServerLevel level, ServerPlayer player, Holder<MobEffect> sickness, boolean crystalExposure) {
		for (LivingEntity mob : level.getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(4.0), entity -> !(entity instanceof Player) && !isTiberiumLifeform(entity) && !hasTiberiumImmunity(entity))) {
			MobEffectInstance current = mob.getEffect(sickness);
			if (crystalExposure) {
				mob.entityTags().remove("green_tiberium_wastelands_sword_sickness");
				mob.entityTags().add("green_tiberium_wastelands_crystal_exposure");
			} else {
				mob.entityTags().remove("green_tiberium_wastelands_crystal_exposure");
			}
			// Tags are updated before this check, so a mob that already has more than 20 ticks of
			// sickness still has its tag switched.
			if (current != null && current.getDuration() > 20) continue;
			mob.addEffect(new MobEffectInstance(sickness, 60, 0), null);
		}
	}
	/**
	 * Server-side only. Protection both blocks acidity and removes any existing acidity, so
	 * putting on protection clears it on the next call.
	 */
	public static void applyTiberiumAcidity(LivingEntity entity) {
		if (entity.level().isClientSide()) return;
		Holder<MobEffect> acidity = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY);
		if (isProtectedFromTiberiumAcidity(entity)) {
			entity.removeEffect(acidity);
			return;
		}
		MobEffectInstance current = entity.getEffect(acidity);
		if (current == null || current.getDuration() <= 20) {
			entity.addEffect(new MobEffectInstance(acidity, 60, 0), null);
		}
	}
	public static boolean isProtectedFromTiberiumAcidity(LivingEntity entity) {
		// Tiberium lifeforms are protected from acidity unless they are the infected piglin, which
		// takes acidity like an ordinary mob. Ordinary mobs are protected by immunity, fire
		// resistance, or, for players, the full chemical warrior set.
		if (isTiberiumLifeform(entity)) return entity.getType() == TIBERIUM_INFECTED_PIGLIN;
		return hasTiberiumImmunity(entity)
			|| entity.hasEffect(net.minecraft.world.effect.MobEffects.FIRE_RESISTANCE)
			|| entity instanceof ServerPlayer player && wearingFullChemicalWarrior(player);
	}
	private static boolean isTiberiumSicknessVulnerable(LivingEntity entity) {
		// The infected piglin is the only tiberium lifeform that can still get sickness.
		return !isTiberiumLifeform(entity) || entity.getType() == TIBERIUM_INFECTED_PIGLIN;
	}

	private static boolean isSulfuricTiberiumGrowth(Block block) {
		return block == SULFURIC_TIBERIUM_POD_STAGE_1
			|| block == SULFURIC_TIBERIUM_POD_STAGE_2
			|| block == SULFURIC_TIBERIUM_POD_STAGE_3
			|| block == SULFURIC_TIBERIUM_CRYSTAL_CLUSTER
			|| block == SULFURIC_TIBERIUM_LARGE_CLUSTER
			|| block == SULFURIC_TIBERIUM_CRYSTAL_BLOCK
			|| block == SULFURIC_TIBERIUM_HANGING_CRYSTAL;
	}
	private static boolean isEnderTiberiumGrowth(Block block) {
		return block == ENDER_TIBERIUM_POD_STAGE_1
			|| block == ENDER_TIBERIUM_POD_STAGE_2
			|| block == ENDER_TIBERIUM_POD_STAGE_3
			|| block == ENDER_TIBERIUM_CLUSTER;
	}
	/**
	 * Uses the same 3x3x3 neighbourhood as the ambient hazard scan.
	 */
	private static boolean isNearEnderTiberiumGrowth(ServerLevel level, BlockPos playerPos) {
		for (BlockPos check : BlockPos.betweenClosed(playerPos.offset(-1, -1, -1), playerPos.offset(1, 1, 1))) {
			if (isEnderTiberiumGrowth(level.getBlockState(check).getBlock())) return true;
		}
		return false;
	}
	private static void teleportFromEnderTiberium(ServerLevel level, ServerPlayer player) {
		// A 1 in 100 roll sends the player 5 blocks below the world's minimum Y instead of making
		// a local jump.
		if (level.getRandom().nextInt(100) == 0) {
			player.teleportTo(player.getX(), level.getMinY() - 5.0D, player.getZ());
			return;
		}
		// Tries up to 16 random spots within plus or minus 10 blocks on each axis; nextInt(21) -
		// 10 gives -10..10. If every try fails, the player stays where they are.
		for (int attempt = 0; attempt < 16; ++attempt) {
			int x = player.getBlockX() + level.getRandom().nextInt(21) - 10;
			int y = player.getBlockY() + level.getRandom().nextInt(21) - 10;
			int z = player.getBlockZ() + level.getRandom().nextInt(21) - 10;
			BlockPos destination = new BlockPos(x, y, z);
			// Both the destination block and the block above must have empty collision shapes,
			// which gives the two-block space a standing player needs.
			if (!level.isInWorldBounds(destination) || !level.getBlockState(destination).getCollisionShape(level, destination).isEmpty()) {
				continue;
			}
			if (!level.getBlockState(destination.above()).getCollisionShape(level, destination.above()).isEmpty()) continue;
			// The 0.5 offsets place the player at the centre of the block rather than on its
			// corner.
			player.teleportTo(x + 0.5D, y, z + 0.5D);
			return;
		}
	}
	private static boolean isBlueTiberiumCrystal(Block block) {
		return block == BLUE_TIBERIUM_POD_STAGE_1 || block == BLUE_TIBERIUM_POD_STAGE_2 || block == BLUE_TIBERIUM_POD_STAGE_3 || block == BLUE_TIBERIUM_CRYSTAL_CLUSTER || block == BLUE_TIBERIUM_LARGE_CLUSTER;
	}

	private static boolean isRedTiberiumCrystal(Block block) {
		return block == RED_TIBERIUM_POD_STAGE_1 || block == RED_TIBERIUM_POD_STAGE_2 || block == RED_TIBERIUM_POD_STAGE_3 || block == RED_TIBERIUM_CRYSTAL_CLUSTER || block == RED_TIBERIUM_LARGE_CLUSTER;
	}

	//set stuff below//

	private static final Identifier NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("green_tiberium_netherite_set_health");
	private static final Identifier BLUE_NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("blue_tiberium_netherite_set_health");
	private static final Identifier RED_NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("red_tiberium_netherite_set_health");

	/**
	 * Each set has its own identifier, so the five +10 max-health bonuses can be added and removed
	 * independently; wearing one full set adds 10 health, which is five hearts.
	 */
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier BLUE_NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(BLUE_NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier RED_NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(RED_NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	private static final Identifier SULFURIC_NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("sulfuric_tiberium_netherite_set_health");
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier SULFURIC_NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(SULFURIC_NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	private static final Identifier ENDER_NETHERITE_SET_HEALTH_ID = GreenTiberiumWastelands.id("ender_tiberium_netherite_set_health");
	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier ENDER_NETHERITE_SET_HEALTH = new net.minecraft.world.entity.ai.attributes.AttributeModifier(ENDER_NETHERITE_SET_HEALTH_ID,
		10.0D,
		net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE);
	/**
	 * 30 seconds at 20 ticks per second, which is 600 ticks.
	 */
	private static final long ACTION_COOLDOWN = 20L * 30L;
	private static final Map<UUID, Long> ARMOR_ACTION_COOLDOWNS = new HashMap<>();
	private static final Map<UUID, Long> ARMOR_ACTION_ACTIVE_UNTIL = new HashMap<>();
	private static void applyNetheriteSetBonus(ServerLevel level) {
		for (ServerPlayer player : level.players()) {
			AttributeInstance health = player.getAttribute(Attributes.MAX_HEALTH);
			updateSetHealth(health, NETHERITE_SET_HEALTH_ID, NETHERITE_SET_HEALTH, wearingFullGreenTiberiumNetherite(player));
			updateSetHealth(health, BLUE_NETHERITE_SET_HEALTH_ID, BLUE_NETHERITE_SET_HEALTH, wearingFullBlueTiberiumNetherite(player));
			updateSetHealth(health, RED_NETHERITE_SET_HEALTH_ID, RED_NETHERITE_SET_HEALTH, wearingFullRedTiberiumNetherite(player));
			updateSetHealth(health, SULFURIC_NETHERITE_SET_HEALTH_ID, SULFURIC_NETHERITE_SET_HEALTH, wearingFullSulfuricTiberiumNetherite(player));
			updateSetHealth(health, ENDER_NETHERITE_SET_HEALTH_ID, ENDER_NETHERITE_SET_HEALTH, wearingFullEnderTiberiumNetherite(player));
			applyArmorSickness(player);
			// Strength is removed whenever this condition fails, including Strength the player got
			// from elsewhere.
			if (wearingFullGreenTiberiumNetherite(player) && hasTiberiumImmunity(player)) {
				player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 40, 0, false, false, false), null);
			} else {
				player.removeEffect(MobEffects.STRENGTH);
			}

			// After a set bonus is removed, current health can exceed the new maximum, so it is
			// clamped down here.
			if (player.getHealth() > player.getMaxHealth()) player.setHealth(player.getMaxHealth());
		}
	}

	/**
	 * Checks by id so the modifier is added once and removed once. The modifier is transient, so
	 * it is not saved; it is re-added on the tick after loading if the set is still worn.
	 */
	private static void updateSetHealth(AttributeInstance health, Identifier id, net.minecraft.world.entity.ai.attributes.AttributeModifier modifier, boolean equipped) {
		if (equipped && health.getModifier(id) == null) {
			health.addTransientModifier(modifier);
		} else if (!equipped && health.getModifier(id) != null) {
			health.removeModifier(id);
		}
	}

	private static void applyArmorSickness(ServerPlayer player) {
		// Immune players get neither armour sickness nor the acidity changes below.
		if (hasTiberiumImmunity(player)) return;
		// Priority is red, then blue, then green, then ender; only one sickness effect is applied
		// even if the checks overlap.
		MobEffect effect = wearingFullRedTiberiumNetherite(player)
			? TIBERIUM_SICKNESS_III
			: wearingFullBlueTiberiumNetherite(player)
				? TIBERIUM_SICKNESS_II
				: wearingFullGreenTiberiumNetherite(player)
					? TIBERIUM_SICKNESS
					: wearingFullEnderTiberiumNetherite(player)
						? TIBERIUM_SICKNESS_IV
						: null;
		if (effect != null) {
			// The 40-tick duration is refreshed on every call, so the effect lasts only while the
			// set is worn and the bonus keeps being applied.
			player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), 40, 0, false, true, true), null);
		}
		if (wearingFullSulfuricTiberiumNetherite(player)) {
			applyTiberiumAcidity(player);
		} else {
			// Taking off the sulfuric set removes acidity, even if the acidity came from standing
			// in growth.
			player.removeEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_ACIDITY));
		}
	}

	private static boolean wearingFullChemicalWarrior(ServerPlayer player) {
		return player.getItemBySlot(EquipmentSlot.HEAD).is(CHEMICAL_WARRIOR_HELMET)
			&& player.getItemBySlot(EquipmentSlot.CHEST).is(CHEMICAL_WARRIOR_CHESTPLATE)
			&& player.getItemBySlot(EquipmentSlot.LEGS).is(CHEMICAL_WARRIOR_LEGGINGS)
			&& player.getItemBySlot(EquipmentSlot.FEET).is(CHEMICAL_WARRIOR_BOOTS);
	}
	public static boolean hasTiberiumImmunity(LivingEntity entity) {
		return entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_IMMUNITY))
			|| entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(ICHOR_TIBERIUM_IMMUNITY))
			|| entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_TIBERIUM_CURE_EFFECT))
			|| entity.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT));
	}
	private static boolean wearingFullGreenTiberiumNetherite(ServerPlayer player) {
		// The green-tiberium-infused elytra counts as the chest piece for the full green set.
		return player.getItemBySlot(EquipmentSlot.HEAD).is(GREEN_TIBERIUM_NETHERITE_HELMET)
			&& (player.getItemBySlot(EquipmentSlot.CHEST).is(GREEN_TIBERIUM_NETHERITE_CHESTPLATE) || player.getItemBySlot(EquipmentSlot.CHEST).is(GREEN_TIBERIUM_INFUSED_ELYTRA))
			&& player.getItemBySlot(EquipmentSlot.LEGS).is(GREEN_TIBERIUM_NETHERITE_LEGGINGS)
			&& player.getItemBySlot(EquipmentSlot.FEET).is(GREEN_TIBERIUM_NETHERITE_BOOTS);
	}

}
