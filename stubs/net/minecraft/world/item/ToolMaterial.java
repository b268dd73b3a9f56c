// Stand-in for Minecraft's net.minecraft.world.item.ToolMaterial, written from the mod's calls.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.level.block.Block;

public record ToolMaterial(int durability, float speed, float attackDamageBonus, int enchantmentValue) {
    public static final ToolMaterial WOOD = new ToolMaterial(59, 2.0F, 0.0F, 15);
    public static final ToolMaterial STONE = new ToolMaterial(131, 4.0F, 1.0F, 5);
    public static final ToolMaterial IRON = new ToolMaterial(250, 6.0F, 2.0F, 14);
    public static final ToolMaterial DIAMOND = new ToolMaterial(1561, 8.0F, 3.0F, 10);
    public static final ToolMaterial GOLD = new ToolMaterial(32, 12.0F, 0.0F, 22);
    public static final ToolMaterial NETHERITE = new ToolMaterial(2031, 9.0F, 4.0F, 15);

    /** Durability, enchantability, mining rule for the given blocks, main-hand attack modifiers and 2 durability per hit. */
    public Item.Properties applyToolProperties(Item.Properties properties, TagKey<Block> mineable, float attackDamage, float attackSpeed, float disableBlockingForSeconds) {
        // No rule denies drops for blocks above the material's tier and no repair ingredient is
        // set, so any material here mines and drops every block in the tag, unlike vanilla.
        return properties.durability(durability).enchantable(enchantmentValue)
                .component(DataComponents.TOOL, new Tool(List.of(Tool.Rule.minesAndDrops(mineable, speed)), 1.0F, 1))
                .attributes(createToolAttributes(attackDamage, attackSpeed))
                .component(DataComponents.WEAPON, new Weapon(2, disableBlockingForSeconds));
    }

    /** Durability, enchantability, main-hand attack modifiers and 1 durability per hit (2 per mined block). */
    public Item.Properties applySwordProperties(Item.Properties properties, float attackDamage, float attackSpeed) {
        // The sword has no mining rules here, while vanilla swords cut cobwebs fast and drop them.
        return properties.durability(durability).enchantable(enchantmentValue)
                .component(DataComponents.TOOL, new Tool(List.of(), 1.0F, 2))
                .attributes(createToolAttributes(attackDamage, attackSpeed))
                .component(DataComponents.WEAPON, new Weapon(1, 0.0F));
    }

    private ItemAttributeModifiers createToolAttributes(float attackDamage, float attackSpeed) {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, attackDamage + attackDamageBonus,
                        AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed,
                        AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
    }
}
