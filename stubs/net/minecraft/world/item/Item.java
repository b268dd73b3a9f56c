// Stand-in for Minecraft's net.minecraft.world.item.Item, written from the mod's calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    /** Block to its item; every BlockItem puts itself here, and Block.asItem() reads it. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
    public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
    public static final int DEFAULT_MAX_STACK_SIZE = 64;
    private static final int EAT_DURATION = 32;

    private final ResourceKey<Item> id;
    private final DataComponentMap components;
    private final Item craftingRemainingItem;
    private final String descriptionId;

    public Item(Properties properties) {
        this.id = Objects.requireNonNull(properties.id, "Item id not set");
        this.components = properties.components.build();
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.descriptionId = (properties.blockDescription ? "block." : "item.")
                + id.identifier().getNamespace() + "." + id.identifier().getPath().replace('/', '.');
    }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }

    public DataComponentMap components() { return components; }
    @Override public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public String getDescriptionId() { return descriptionId; }
    public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }
    public ItemStack getCraftingRemainder() { return craftingRemainingItem == null ? ItemStack.EMPTY : new ItemStack(craftingRemainingItem); }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {}

    /** Food is eaten (if the player may eat); a swappable equippable is put on; anything else passes. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Eating keys on the food component in this stub. Vanilla starts eating from the
        // consumable component, which its Properties.food sets next to food, so a non-food
        // consumable is usable there too.
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            if (!player.canEat(food.canAlwaysEat())) return InteractionResult.FAIL;
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        if (equippable != null && equippable.swappable()) return equippable.swapWithEquipmentSlot(stack, player);
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            // No eating sound, particles, use statistic or consume effects happen here, unlike
            // vanilla's consumable, which applies them before using the item up.
            food.onConsume(level, entity, stack);
            // As vanilla's Consumable.onConsume: one is used up and the same (shrunk) stack stays in the hand.
            stack.consume(1, entity);
            return stack;
        }
        return stack;
    }

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }
    /**
     * The fixed 32 ticks equals vanilla's default food time of 1.6 seconds. Vanilla reads the time
     * from the consumable component instead.
     */
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return stack.has(DataComponents.FOOD) ? EAT_DURATION : 0; }
    public ItemUseAnimation getUseAnimation(ItemStack stack) { return stack.has(DataComponents.FOOD) ? ItemUseAnimation.EAT : ItemUseAnimation.NONE; }
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {}

    /** Tools lose their per-block damage when they break a block that takes time to break. */
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        var tool = stack.get(DataComponents.TOOL);
        if (tool == null) return false;
        if (!level.isClientSide() && state.getDestroySpeed(level, pos) != 0.0F && tool.damagePerBlock() > 0) {
            stack.hurtAndBreak(tool.damagePerBlock(), miner, EquipmentSlot.MAINHAND);
        }
        return true;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        var tool = stack.get(DataComponents.TOOL);
        return tool != null && tool.isCorrectForDrops(state);
    }

    @Override public String toString() { return id.identifier().toString(); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        /**
         * Only these three of vanilla's common item components are preset. Vanilla also presets
         * rarity, lore, repair cost and others.
         */
        private final DataComponentMap.Builder components = DataComponentMap.builder()
                .set(DataComponents.MAX_STACK_SIZE, DEFAULT_MAX_STACK_SIZE)
                .set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY)
                .set(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        private ResourceKey<Item> id;
        private Item craftingRemainingItem;
        private boolean blockDescription;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties useBlockDescriptionPrefix() { this.blockDescription = true; return this; }
        public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }
        public Properties durability(int max) {
            return component(DataComponents.MAX_DAMAGE, max).component(DataComponents.MAX_STACK_SIZE, 1).component(DataComponents.DAMAGE, 0);
        }
        public Properties craftRemainder(Item item) { this.craftingRemainingItem = item; return this; }
        public Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        public Properties enchantable(int value) { return component(DataComponents.ENCHANTABLE, new Enchantable(value)); }
        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }

        /** Durability, defence/toughness/knockback modifiers, enchantability and the equippable slot of the armour piece. */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            // No equip sound and no repair ingredient are set here; vanilla's armour properties
            // add both.
            return durability(type.getDurability(material.durability()))
                    .attributes(material.createAttributes(type))
                    .enchantable(material.enchantmentValue())
                    .component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot()).setAsset(material.assetId()).build());
        }

        public Properties spawnEgg(EntityType<?> type) { return component(DataComponents.ENTITY_DATA, TypedEntityData.of(type)); }

        public <T> Properties component(DataComponentType<T> type, T value) { components.set(type, value); return this; }
    }
}
