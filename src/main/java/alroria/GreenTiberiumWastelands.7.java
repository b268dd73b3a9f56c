package alroria;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jspecify.annotations.Nullable;
import terrablender.api.TerraBlenderApi;

public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
	/**
	 * Slab properties come from the oak or stone slab template, not from the source block; only
	 * stone slabs add the correct-tool requirement for drops.
	 */
	private static Block slab(String name, Block source, boolean wooden) {
		BlockBehaviour.Properties properties = BlockBehaviour.Properties.ofFullCopy(wooden ? Blocks.OAK_SLAB : Blocks.STONE_SLAB).setId(blockKey(name));
		if (!wooden) {
			properties.requiresCorrectToolForDrops();
		}
		return registerBlock(name, new SlabBlock(properties));
	}

	/**
	 * The source block's default state becomes the stair's base state, while the stair's other
	 * properties are copied from the oak or stone stair template.
	 */
	private static Block stair(String name, Block source, boolean wooden) {
		Block stair = new StairBlock(source.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(wooden ? Blocks.OAK_STAIRS : Blocks.STONE_STAIRS).setId(blockKey(name)));
		return registerBlock(name, stair);
	}

	/**
	 * The red crystal block copies amethyst behaviour, overrides hardness to 2 and blast
	 * resistance to 6, and emits light level 5 in every state.
	 */
	public static final Block RED_TIBERIUM_CRYSTAL_BLOCK = registerBlock("red_tiberium_crystal_block", new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK)
		.setId(blockKey("red_tiberium_crystal_block"))
		.strength(2.0f, 6.0f)
		.lightLevel(state -> 5)));
	public static final Block REFINED_GREEN_TIBERIUM_BLOCK = refinedBlock("refined_green_tiberium_block", 8);
	public static final Block REFINED_BLUE_TIBERIUM_BLOCK = refinedBlock("refined_blue_tiberium_block", 9);
	public static final Block REFINED_RED_TIBERIUM_BLOCK = refinedBlock("refined_red_tiberium_block", 10);
	public static final Block REFINED_ENDER_TIBERIUM_BLOCK = refinedBlock("refined_ender_tiberium_block", 10);
	public static final Block REFINED_SULFURIC_TIBERIUM_BLOCK = refinedBlock("refined_sulfuric_tiberium_block", 10);
	public static final Item ENDER_TIBERIUM_CRYSTAL_SHARD = registerItem("ender_tiberium_crystal_shard");
	/**
	 * The green crystal block copies diamond block properties and drops only when mined with the
	 * correct tool.
	 */
	public static final Block GREEN_TIBERIUM_CRYSTAL_BLOCK = registerBlock(
		"green_tiberium_crystal_block",
		new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK)
			.setId(blockKey("green_tiberium_crystal_block"))
			.requiresCorrectToolForDrops())
	);
	public static final Item SULFURIC_TIBERIUM_CRYSTAL_SHARD = registerItem("sulfuric_tiberium_crystal_shard");
	public static final Item ENDER_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor("ender_tiberium_infused_elytra", GreenTiberiumWastelands.ENDER_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT, 14);
	public static final Item ENDER_TIBERIUM_ELYTRA_CHESTPLATE = infusedElytraArmor("ender_tiberium_elytra_chestplate", GreenTiberiumWastelands.ENDER_TIBERIUM_ELYTRA_CHESTPLATE_EQUIPMENT, 14);
	public static final Item GREEN_TIBERIUM_NETHERITE_HELMET = armor("green_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 5);
	public static final Item GREEN_TIBERIUM_NETHERITE_CHESTPLATE = armor("green_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 10);
	public static final Item GREEN_TIBERIUM_NETHERITE_LEGGINGS = armor("green_tiberium_netherite_leggings", ArmorMaterials.NETHERITE, ArmorType.LEGGINGS, EquipmentSlot.LEGS, GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 8);
	public static final Item GREEN_TIBERIUM_NETHERITE_BOOTS = armor("green_tiberium_netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS, EquipmentSlot.FEET, GreenTiberiumWastelands.GREEN_TIBERIUM_NETHERITE_EQUIPMENT, 5);
	public static final Item BLUE_TIBERIUM_NETHERITE_HELMET = armor("blue_tiberium_netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET, EquipmentSlot.HEAD, GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 6);
	public static final Item BLUE_TIBERIUM_NETHERITE_CHESTPLATE = armor("blue_tiberium_netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE, EquipmentSlot.CHEST, GreenTiberiumWastelands.BLUE_TIBERIUM_NETHERITE_EQUIPMENT, 11);

	// Refined armor stack with its equippable and glider components stripped.
	private record RefinedArmor(ItemStack armor, @Nullable ItemStack elytra, Item shard) {
		/**
		 * This mutates the stack it is given. Callers pass a transmuteCopy, so the input stack
		 * keeps its components.
		 */
		private RefinedArmor {
			armor.remove(DataComponents.EQUIPPABLE);
			armor.remove(DataComponents.GLIDER);
		}
	}

	/**
	 * The light level is fixed for every state of the block. The lambda ignores the state and
	 * returns the captured value.
	 */
	private static Block refinedBlock(String name, int light) {
		return registerBlock(name, new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
			.setId(blockKey(name))
			.strength(5.0f, 6.0f)
			.lightLevel(state -> light)));
	}

	/**
	 * Matches on the item form of each crystal block. Returns null for any other input, so callers
	 * must treat null as "not refinable".
	 */
	private static Block refinedResult(ItemStack input) {
		if (input.is(GREEN_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_GREEN_TIBERIUM_BLOCK;
		if (input.is(BLUE_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_BLUE_TIBERIUM_BLOCK;
		if (input.is(RED_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_RED_TIBERIUM_BLOCK;
		if (input.is(ENDER_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_ENDER_TIBERIUM_BLOCK;
		if (input.is(SULFURIC_TIBERIUM_CRYSTAL_BLOCK.asItem())) return REFINED_SULFURIC_TIBERIUM_BLOCK;
		return null;
	}

	/**
	 * Maps each infused armor piece to a plain netherite piece of the same slot, plus the shard of
	 * its tiberium colour. Returns null for unlisted items.
	 */
	private static RefinedArmor refinedArmorResult(ItemStack input) {
		// transmuteCopy keeps the input's components (enchantments, damage and so on) on the
		// netherite result, apart from the two that RefinedArmor removes. The elytra slot stays
		// null for plain armor.
		if (input.is(GREEN_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(GREEN_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(GREEN_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(GREEN_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(ENDER_TIBERIUM_NETHERITE_HELMET)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_HELMET), null, ENDER_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(ENDER_TIBERIUM_NETHERITE_CHESTPLATE)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), null, ENDER_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(ENDER_TIBERIUM_NETHERITE_LEGGINGS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_LEGGINGS), null, ENDER_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(ENDER_TIBERIUM_NETHERITE_BOOTS)) return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_BOOTS), null, ENDER_TIBERIUM_CRYSTAL_SHARD);
		// Elytra variants go through infusedElytraRefinement and yield a chestplate plus a
		// separate elytra.
		if (input.is(GREEN_TIBERIUM_INFUSED_ELYTRA)) return infusedElytraRefinement(input, TIBERIUM_CRYSTAL_SHARD);
		if (input.is(BLUE_TIBERIUM_INFUSED_ELYTRA)) return infusedElytraRefinement(input, BLUE_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(RED_TIBERIUM_INFUSED_ELYTRA)) return infusedElytraRefinement(input, RED_TIBERIUM_CRYSTAL_SHARD);
		if (input.is(SULFURIC_TIBERIUM_INFUSED_ELYTRA)) return infusedElytraRefinement(input, SULFURIC_TIBERIUM_CRYSTAL_SHARD);
		// Both ender elytra items refine the same way and return the ender shard.
		if (input.is(ENDER_TIBERIUM_INFUSED_ELYTRA) || input.is(ENDER_TIBERIUM_ELYTRA_CHESTPLATE)) return infusedElytraRefinement(input, ENDER_TIBERIUM_CRYSTAL_SHARD);
		return null;
	}

	/**
	 * The returned elytra is a new default stack, so nothing from the input stack carries over to
	 * it. Any enchantments stay on the chestplate copy.
	 */
	private static RefinedArmor infusedElytraRefinement(ItemStack input, Item shard) {
		ItemStack elytra = new ItemStack(Items.ELYTRA);
		return new RefinedArmor(input.transmuteCopy(Items.NETHERITE_CHESTPLATE), elytra, shard);
	}

	/**
	 * An empty stack is skipped, so callers can pass an unused result without checking it first.
	 */
	private static void dropRefineryRecovery(ServerLevel level, BlockPos pos, ItemStack stack) {
		if (stack.isEmpty()) return;
		// Spawns at the horizontal centre of the block, one block up. For example, pos (10, 64,
		// -3) drops at (10.5, 65.0, -2.5).
		ItemEntity drop = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, stack);
		// Uses the standard pickup delay, so the drop is not collected on the tick it appears.
		drop.setDefaultPickUpDelay();
		level.addFreshEntity(drop);
	}

	private static Block tiberiumNetherOre(String name) {
		return registerBlock(name, new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_GOLD_ORE)
			.setId(blockKey(name))
			.requiresCorrectToolForDrops()));
	}

	/**
	 * Shorthand overload for pods without the ichor hazard.
	 */
	private static Block pod(String name, Supplier<Block> mature) {
		return pod(name, mature, false);
	}

	/**
	 * The mature block is passed as a Supplier, so a pod can refer to a block whose static field
	 * is assigned later in initialisation order.
	 */
	private static Block pod(String name, Supplier<Block> mature, boolean ichorHazard) {
		// Pods copy dead-bush behaviour and have no collision. Random ticks must stay enabled for
		// the pod block to receive ticks at all.
		return registerBlock(name, new TiberiumPodBlock(mature, BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
			.setId(blockKey(name))
			.strength(0.1f)
			.lightLevel(state -> 2)
			.noCollision()
			.randomTicks()
			.sound(SoundType.AMETHYST), ichorHazard));
	}

	/**
	 * Unlike pod(), this keeps the copied dead-bush sound, uses light level 5 and has no hazard
	 * flag.
	 */
	private static Block enderPod(String name, Supplier<Block> mature) {
		return registerBlock(name, new EnderTiberiumPodBlock(mature, BlockBehaviour.Properties.ofFullCopy(Blocks.DEAD_BUSH)
			.setId(blockKey(name))
			.strength(0.1f)
			.lightLevel(state -> 5)
			.noCollision()
			.randomTicks()));
	}

	public static final EntityType<TiberiumArrow> GREEN_TIBERIUM_ARROW_ENTITY = registerEntity(
		"green_tiberium_arrow",
		EntityType.Builder.<TiberiumArrow>of((type, level) -> new TiberiumArrow(type, level, null), MobCategory.MISC)
			.sized(0.5f, 0.5f)
	);
	public static final EntityType<TiberiumArrow> BLUE_TIBERIUM_ARROW_ENTITY = registerEntity(
		"blue_tiberium_arrow",
		EntityType.Builder.<TiberiumArrow>of((type, level) -> new TiberiumArrow(type, level, null), MobCategory.MISC)
			.sized(0.5f, 0.5f)
	);
	public static final EntityType<TiberiumArrow> RED_TIBERIUM_ARROW_ENTITY = registerEntity(
		"red_tiberium_arrow",
		EntityType.Builder.<TiberiumArrow>of((type, level) -> new TiberiumArrow(type, level, null), MobCategory.MISC)
			.sized(0.5f, 0.5f)
	);
	/**
	 * The tracking range is measured in chunks and the update interval in ticks, so the client is
	 * synced every 10 ticks within 4 chunks.
	 */
	public static final EntityType<TiberiumCureSplashProjectile> TIBERIUM_CURE_SPLASH_ENTITY = registerEntity(
		"tiberium_cure_splash",
		EntityType.Builder.of(TiberiumCureSplashProjectile::new, MobCategory.MISC)
			.sized(0.25f, 0.25f)
			.clientTrackingRange(4)
			.updateInterval(10)
	);
	public static final Item TIBERIUM_CRYSTAL_SHARD = registerItem("tiberium_crystal_shard");
	public static final Item ICHOR_CRYSTAL_SHARD = registerItem("ichor_crystal_shard");
	public static final Item ICHOR_NECTAR = registerItem("ichor_nectar");
	public static final Item ICHOR_WOOD_STICK = registerItem("ichor_wood_stick");
	/**
	 * Raw meat restores 3 hunger and 3 × 0.3 × 2 = 1.8 saturation.
	 */
	public static final Item ICHOR_RAW_MEAT = registerItem("ichor_raw_meat", new Item(new Item.Properties().setId(itemKey("ichor_raw_meat"))
		.food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3f).build())));
	/**
	 * Cooked meat restores 8 hunger and 8 × 0.8 × 2 = 12.8 saturation.
	 */
	public static final Item ICHOR_COOKED_MEAT = registerItem("ichor_cooked_meat", new Item(new Item.Properties().setId(itemKey("ichor_cooked_meat"))
		.food(new FoodProperties.Builder().nutrition(8).saturationModifier(0.8f).build())));
	public static final Item ICHOR_POD_SEED = registerItem("ichor_pod_seed", new IchorPodSeedItem(new Item.Properties().setId(itemKey("ichor_pod_seed"))));
	public static final Item BLUE_TIBERIUM_CRYSTAL_SHARD = registerItem("blue_tiberium_crystal_shard");
	public static final Item RED_TIBERIUM_CRYSTAL_SHARD = registerItem("red_tiberium_crystal_shard");
	public static final Item GREEN_TIBERIUM_FISH_DROP = registerItem("green_tiberium_fish_drop");
	public static final Item BLUE_TIBERIUM_FISH_DROP = registerItem("blue_tiberium_fish_drop");
	public static final Item RED_TIBERIUM_FISH_DROP = registerItem("red_tiberium_fish_drop");
	public static final Item GREEN_TIBERIUM_SPIDER_EYE = registerItem("green_tiberium_spider_eye");
	public static final Item BLUE_TIBERIUM_SPIDER_EYE = registerItem("blue_tiberium_spider_eye");
	public static final Item RED_TIBERIUM_SPIDER_EYE = registerItem("red_tiberium_spider_eye");
	public static final Item GREEN_TIBERIUM_STRING = registerItem("green_tiberium_string");
	public static final Item BLUE_TIBERIUM_STRING = registerItem("blue_tiberium_string");
	public static final Item RED_TIBERIUM_STRING = registerItem("red_tiberium_string");
	/**
	 * Static fields initialise in textual order. The arrow items must stay below their entity
	 * types, and the bows must stay below these arrow items, or they would receive null.
	 */
	public static final Item GREEN_TIBERIUM_ARROW = registerItem("green_tiberium_arrow", new TiberiumArrowItem(new Item.Properties().setId(itemKey("green_tiberium_arrow")), GREEN_TIBERIUM_ARROW_ENTITY, GreenTiberiumWastelands::greenSickness, 7.0));
	public static final Item BLUE_TIBERIUM_ARROW = registerItem("blue_tiberium_arrow", new TiberiumArrowItem(new Item.Properties().setId(itemKey("blue_tiberium_arrow")), BLUE_TIBERIUM_ARROW_ENTITY, GreenTiberiumWastelands::blueSickness, 8.0));
	public static final Item RED_TIBERIUM_ARROW = registerItem("red_tiberium_arrow", new TiberiumArrowItem(new Item.Properties().setId(itemKey("red_tiberium_arrow")), RED_TIBERIUM_ARROW_ENTITY, GreenTiberiumWastelands::redSickness, 9.0));
	/**
	 * Each bow is tied to its own arrow item. All three bows share 384 durability and an
	 * enchantability of 1.
	 */
	public static final Item GREEN_TIBERIUM_BOW = registerItem("green_tiberium_bow", new TiberiumBowItem(new Item.Properties().setId(itemKey("green_tiberium_bow"))
		.durability(384)
		.enchantable(1), GREEN_TIBERIUM_ARROW));
	public static final Item BLUE_TIBERIUM_BOW = registerItem("blue_tiberium_bow", new TiberiumBowItem(new Item.Properties().setId(itemKey("blue_tiberium_bow"))
		.durability(384)
		.enchantable(1), BLUE_TIBERIUM_ARROW));
	public static final Item RED_TIBERIUM_BOW = registerItem("red_tiberium_bow", new TiberiumBowItem(new Item.Properties().setId(itemKey("red_tiberium_bow"))
		.durability(384)
		.enchantable(1), RED_TIBERIUM_ARROW));
	public static final Item BLUE_TIBERIUM_POD = registerItem("blue_tiberium_pod", new BlueTiberiumPodItem(new Item.Properties().setId(itemKey("blue_tiberium_pod"))));
	public static final Item RED_TIBERIUM_POD = registerItem("red_tiberium_pod", new RedTiberiumPodItem(new Item.Properties().setId(itemKey("red_tiberium_pod"))));
	/**
	 * The bottle stacks to 16 and leaves a glass bottle behind when it is used in a crafting
	 * recipe.
	 */
	public static final Item BLUE_LIQUID_TIBERIUM_BOTTLE = registerItem("blue_liquid_tiberium_bottle", new GreenLiquidTiberiumBottleItem(new Item.Properties().setId(itemKey("blue_liquid_tiberium_bottle"))
		.stacksTo(16)
		.craftRemainder(Items.GLASS_BOTTLE)));
}
