// Stand-in for Minecraft's net.minecraft.world.item.Items, written from the mod's calls.
package net.minecraft.world.item;

import java.util.List;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Vanilla items the mod names, registered under their vanilla ids; then a BlockItem for every other registered vanilla block. */
public class Items {
    public static final Item AIR = registerBlock(Blocks.AIR);
    public static final Item OAK_SAPLING = registerBlock(Blocks.OAK_SAPLING);
    public static final Item IRON_INGOT = registerItem("iron_ingot");
    public static final Item DIAMOND = registerItem("diamond");
    /**
     * This is registered without fire resistance, unlike vanilla netherite items, and the
     * netherite tools and armor below lack it too.
     */
    public static final Item NETHERITE_INGOT = registerItem("netherite_ingot");
    public static final Item GUNPOWDER = registerItem("gunpowder");
    public static final Item BLAZE_POWDER = registerItem("blaze_powder");
    public static final Item NETHER_WART = registerBlock(Blocks.NETHER_WART);
    public static final Item BOWL = registerItem("bowl");
    public static final Item BUCKET = registerItem("bucket", Item::new, new Item.Properties().stacksTo(16));
    /**
     * This is a plain Item here rather than vanilla's bucket class, so using it places no water.
     */
    public static final Item WATER_BUCKET = registerItem("water_bucket", Item::new, new Item.Properties().craftRemainder(BUCKET).stacksTo(1));
    public static final Item GLASS_BOTTLE = registerItem("glass_bottle");
    /**
     * Both potions are plain Items here, so they cannot be drunk or thrown, unlike vanilla.
     */
    public static final Item POTION = registerItem("potion", Item::new,
            new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item SPLASH_POTION = registerItem("splash_potion", Item::new,
            new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY));
    public static final Item ARROW = registerItem("arrow", ArrowItem::new, new Item.Properties());
    public static final Item SNOWBALL = registerItem("snowball", Item::new, new Item.Properties().stacksTo(16));
    public static final Item FLINT_AND_STEEL = registerItem("flint_and_steel", Item::new, new Item.Properties().durability(64));
    public static final Item FIRE_CHARGE = registerItem("fire_charge");
    public static final Item ENDER_PEARL = registerItem("ender_pearl", Item::new, new Item.Properties().stacksTo(16));
    /**
     * The axes are plain Items here, so using one on a log strips nothing, unlike vanilla.
     */
    public static final Item WOODEN_AXE = axe("wooden_axe", ToolMaterial.WOOD, 6.0F, -3.2F);
    public static final Item STONE_AXE = axe("stone_axe", ToolMaterial.STONE, 7.0F, -3.2F);
    public static final Item GOLDEN_AXE = axe("golden_axe", ToolMaterial.GOLD, 6.0F, -3.0F);
    public static final Item IRON_AXE = axe("iron_axe", ToolMaterial.IRON, 6.0F, -3.1F);
    public static final Item DIAMOND_AXE = axe("diamond_axe", ToolMaterial.DIAMOND, 5.0F, -3.0F);
    public static final Item NETHERITE_AXE = axe("netherite_axe", ToolMaterial.NETHERITE, 5.0F, -3.0F);
    public static final Item DIAMOND_PICKAXE = registerItem("diamond_pickaxe", Item::new,
            ToolMaterial.DIAMOND.applyToolProperties(new Item.Properties(), BlockTags.MINEABLE_WITH_PICKAXE, 1.0F, -2.8F, 0.0F));
    public static final Item NETHERITE_PICKAXE = registerItem("netherite_pickaxe", Item::new,
            ToolMaterial.NETHERITE.applyToolProperties(new Item.Properties(), BlockTags.MINEABLE_WITH_PICKAXE, 1.0F, -2.8F, 0.0F));
    public static final Item GOLDEN_HELMET = armor("golden_helmet", ArmorMaterials.GOLD, ArmorType.HELMET);
    public static final Item GOLDEN_CHESTPLATE = armor("golden_chestplate", ArmorMaterials.GOLD, ArmorType.CHESTPLATE);
    public static final Item GOLDEN_LEGGINGS = armor("golden_leggings", ArmorMaterials.GOLD, ArmorType.LEGGINGS);
    public static final Item GOLDEN_BOOTS = armor("golden_boots", ArmorMaterials.GOLD, ArmorType.BOOTS);
    public static final Item NETHERITE_HELMET = armor("netherite_helmet", ArmorMaterials.NETHERITE, ArmorType.HELMET);
    public static final Item NETHERITE_CHESTPLATE = armor("netherite_chestplate", ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE);
    public static final Item NETHERITE_LEGGINGS = armor("netherite_leggings", ArmorMaterials.NETHERITE, ArmorType.LEGGINGS);
    public static final Item NETHERITE_BOOTS = armor("netherite_boots", ArmorMaterials.NETHERITE, ArmorType.BOOTS);
    public static final Item ELYTRA = registerItem("elytra", Item::new, new Item.Properties().durability(432)
            .component(DataComponents.GLIDER, Unit.INSTANCE)
            .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.CHEST).setAsset(EquipmentAssets.ELYTRA).build()));

    /** Block ids that have no item in vanilla. */
    private static final Set<String> BLOCKS_WITHOUT_ITEM = Set.of("water", "lava", "fire", "soul_fire", "nether_portal",
            "end_portal", "end_gateway", "moving_piston", "piston_head", "bubble_column", "cave_air", "void_air");

    static {
        ((MappedRegistry<Item>) BuiltInRegistries.ITEM).bindTag(ItemTags.AXES,
                List.of(WOODEN_AXE, STONE_AXE, GOLDEN_AXE, IRON_AXE, DIAMOND_AXE, NETHERITE_AXE));
        // The axe tag above is bound in code, whereas vanilla fills item tags from data, and each
        // remaining block then gets a plain BlockItem.
        for (Block block : List.copyOf(BuiltInRegistries.BLOCK.stream().toList())) {
            if (!Item.BY_BLOCK.containsKey(block) && !BLOCKS_WITHOUT_ITEM.contains(BuiltInRegistries.BLOCK.getKey(block).getPath())) {
                registerBlock(block);
            }
        }
    }

    private static Item registerItem(String name) { return registerItem(name, Item::new, new Item.Properties()); }

    private static Item registerItem(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }

    private static Item registerBlock(Block block) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, BuiltInRegistries.BLOCK.getKey(block));
        return Registry.register(BuiltInRegistries.ITEM, key, new BlockItem(block, new Item.Properties().setId(key).useBlockDescriptionPrefix()));
    }

    private static Item axe(String name, ToolMaterial material, float attackDamage, float attackSpeed) {
        return registerItem(name, Item::new, material.applyToolProperties(new Item.Properties(), BlockTags.MINEABLE_WITH_AXE, attackDamage, attackSpeed, 5.0F));
    }

    private static Item armor(String name, net.minecraft.world.item.equipment.ArmorMaterial material, ArmorType type) {
        return registerItem(name, Item::new, new Item.Properties().humanoidArmor(material, type));
    }
}
