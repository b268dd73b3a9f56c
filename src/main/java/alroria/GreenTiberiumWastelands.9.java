package alroria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import terrablender.api.TerraBlenderApi;

/**
 * Every field below is built during static initialization, in declaration order. A field that
 * reads another field (hoes reading soil blocks, armor reading equipment keys) must be declared
 * after it, or it will see null.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
    /**
     * Equipment asset keys come first because the armor and elytra fields further down pass them
     * in while the class is still initializing.
     */
    public static final ResourceKey<EquipmentAsset> UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("upgraded_chemical_warrior")
    );

    /**
     * The path here is the bare namespace string rather than a "_netherite" name like its
     * siblings. Texture and model lookups resolve against whatever this key holds, so assets must
     * match it exactly.
     */
    public static final ResourceKey<EquipmentAsset> GREEN_TIBERIUM_NETHERITE_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("alroria")
    );

    public static final ResourceKey<EquipmentAsset> BLUE_TIBERIUM_NETHERITE_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("blue_tiberium_netherite")
    );

    public static final ResourceKey<EquipmentAsset> RED_TIBERIUM_NETHERITE_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("red_tiberium_netherite")
    );

    public static final ResourceKey<EquipmentAsset> GREEN_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("green_tiberium_infused_elytra")
    );

    public static final ResourceKey<EquipmentAsset> BLUE_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("blue_tiberium_infused_elytra")
    );

    public static final ResourceKey<EquipmentAsset> RED_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("red_tiberium_infused_elytra")
    );

    public static final ResourceKey<EquipmentAsset> SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("sulfuric_tiberium_netherite")
    );

    public static final ResourceKey<EquipmentAsset> ENDER_TIBERIUM_NETHERITE_EQUIPMENT = ResourceKey.create(
            EquipmentAssets.ROOT_ID,
            id("ender_tiberium_netherite")
    );

    /**
     * The block copies every grass block property, then strength(0.7F) overrides both destroy time
     * and explosion resistance with 0.7. setId must run before the Block is constructed, because
     * the properties carry the registry key the block is built with.
     */
    public static final Block GREEN_IRRADIATED_SOIL = registerBlock(
            "green_irradiated_soil",
            new Block(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                            .setId(blockKey("green_irradiated_soil"))
                            .strength(0.7F)
            )
    );

    /**
     * This has the same shape as the green soil. The blue hoe below reads this field, so it has to
     * stay declared above that hoe.
     */
    public static final Block BLUE_IRRADIATED_SOIL = registerBlock(
            "blue_irradiated_soil",
            new Block(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                            .setId(blockKey("blue_irradiated_soil"))
                            .strength(0.7F)
            )
    );

    /**
     * This has the same shape as the green soil. The red hoe below reads this field, so it has to
     * stay declared above that hoe.
     */
    public static final Block RED_IRRADIATED_SOIL = registerBlock(
            "red_irradiated_soil",
            new Block(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)
                            .setId(blockKey("red_irradiated_soil"))
                            .strength(0.7F)
            )
    );

    /**
     * This reuses the vanilla netherite upgrade template factory, so only the id separates it from
     * the vanilla template. Any different behaviour has to come from recipes.
     */
    public static final Item RED_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
            "red_tiberium_upgrade_template",
            SmithingTemplateItem.createNetheriteUpgradeTemplate(
                    new Item.Properties().setId(itemKey("red_tiberium_upgrade_template"))
            )
    );

    /**
     * This is the same vanilla template factory, keyed under its own id.
     */
    public static final Item SULFURIC_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
            "sulfuric_tiberium_upgrade_template",
            SmithingTemplateItem.createNetheriteUpgradeTemplate(
                    new Item.Properties().setId(itemKey("sulfuric_tiberium_upgrade_template"))
            )
    );

    /**
     * This is the same vanilla template factory, keyed under its own id.
     */
    public static final Item ENDER_TIBERIUM_UPGRADE_TEMPLATE = registerItem(
            "ender_tiberium_upgrade_template",
            SmithingTemplateItem.createNetheriteUpgradeTemplate(
                    new Item.Properties().setId(itemKey("ender_tiberium_upgrade_template"))
            )
    );

    /**
     * applySwordProperties sets durability from the diamond material. The trailing
     * durability(2000) runs after it and replaces that value. Both 8.0F and -2.4F are offsets the
     * material helper adds to base attack values, not final totals.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_SWORD = registerItem(
            "green_tiberium_crystal_sword",
            new TiberiumCrystalSwordItem(
                    ToolMaterial.DIAMOND.applySwordProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_sword"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            8.0F,
                            -2.4F
                    ).durability(2000)
            )
    );

    /**
     * The tool helper's float arguments are attack damage bonus, attack speed modifier, and
     * disable-blocking seconds, in that order. The mineable tag controls which blocks get the
     * material's mining speed.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
            "green_tiberium_crystal_pickaxe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_pickaxe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_PICKAXE,
                            1.0F,
                            -2.8F,
                            0.0F
                    )
            )
    );

    /**
     * The axe uses a larger damage offset (5.0F) and a slower speed (-3.0F) than the pickaxe.
     * Durability stays at the diamond material value because no override follows.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_AXE = registerItem(
            "green_tiberium_crystal_axe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_axe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_AXE,
                            5.0F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * Like the axe, the shovel uses a -3.0F speed offset. Only its damage offset differs.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
            "green_tiberium_crystal_shovel",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_shovel"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_SHOVEL,
                            1.5F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The hoe is given the green soil's default state, so GREEN_IRRADIATED_SOIL must already be
     * registered here. A negative damage offset lowers the material's damage bonus.
     */
    public static final Item GREEN_TIBERIUM_CRYSTAL_HOE = registerItem(
            "green_tiberium_crystal_hoe",
            new TiberiumCrystalHoeItem(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("green_tiberium_crystal_hoe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_HOE,
                            -1.0F,
                            0.0F,
                            0.0F
                    ),
                    GREEN_IRRADIATED_SOIL.defaultBlockState()
            )
    );

    /**
     * This sword is built from the netherite material, but durability(2500) still overrides the
     * material's value. Enchantability follows the same material, so the two stay consistent.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_SWORD = registerItem(
            "blue_tiberium_crystal_sword",
            new BlueTiberiumSwordItem(
                    ToolMaterial.NETHERITE.applySwordProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_sword"))
                                    .enchantable(ToolMaterial.NETHERITE.enchantmentValue()),
                            9.0F,
                            -2.4F
                    ).durability(2500)
            )
    );

    /**
     * This pickaxe is built from diamond, unlike the other blue tools, so its mining tier, speed
     * and durability come from diamond.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
            "blue_tiberium_crystal_pickaxe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_pickaxe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_PICKAXE,
                            2.0F,
                            -2.8F,
                            0.0F
                    )
            )
    );

    /**
     * Netherite material gives this axe netherite mining speed and durability. The 6.0F is added
     * on top of the material's damage bonus.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_AXE = registerItem(
            "blue_tiberium_crystal_axe",
            new Item(
                    ToolMaterial.NETHERITE.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_axe"))
                                    .enchantable(ToolMaterial.NETHERITE.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_AXE,
                            6.0F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The shovel is on the netherite material, with a 2.0F damage offset and a -3.0F speed offset.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
            "blue_tiberium_crystal_shovel",
            new Item(
                    ToolMaterial.NETHERITE.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_shovel"))
                                    .enchantable(ToolMaterial.NETHERITE.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_SHOVEL,
                            2.0F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The hoe is given the blue soil's default state, so BLUE_IRRADIATED_SOIL must be initialized
     * by this point.
     */
    public static final Item BLUE_TIBERIUM_CRYSTAL_HOE = registerItem(
            "blue_tiberium_crystal_hoe",
            new TiberiumCrystalHoeItem(
                    ToolMaterial.NETHERITE.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("blue_tiberium_crystal_hoe"))
                                    .enchantable(ToolMaterial.NETHERITE.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_HOE,
                            -2.0F,
                            0.0F,
                            0.0F
                    ),
                    BLUE_IRRADIATED_SOIL.defaultBlockState()
            )
    );

    /**
     * This is the diamond material with the largest sword damage offset here (12.0F).
     * durability(2200) replaces diamond's durability.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_SWORD = registerItem(
            "red_tiberium_crystal_sword",
            new TiberiumCrystalSwordItem(
                    ToolMaterial.DIAMOND.applySwordProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_sword"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            12.0F,
                            -2.4F
                    ).durability(2200)
            )
    );

    /**
     * This has the same pickaxe shape as the green tier, with a 2.0F damage offset instead of
     * 1.0F.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_PICKAXE = registerItem(
            "red_tiberium_crystal_pickaxe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_pickaxe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_PICKAXE,
                            2.0F,
                            -2.8F,
                            0.0F
                    )
            )
    );

    /**
     * This is the diamond axe with a 6.0F damage offset.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_AXE = registerItem(
            "red_tiberium_crystal_axe",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_axe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_AXE,
                            6.0F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The offsets here are identical to the green shovel's, so the two differ only by id.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_SHOVEL = registerItem(
            "red_tiberium_crystal_shovel",
            new Item(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_shovel"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_SHOVEL,
                            1.5F,
                            -3.0F,
                            0.0F
                    )
            )
    );

    /**
     * The hoe is given the red soil's default state, so RED_IRRADIATED_SOIL must be declared
     * above.
     */
    public static final Item RED_TIBERIUM_CRYSTAL_HOE = registerItem(
            "red_tiberium_crystal_hoe",
            new TiberiumCrystalHoeItem(
                    ToolMaterial.DIAMOND.applyToolProperties(
                            new Item.Properties()
                                    .setId(itemKey("red_tiberium_crystal_hoe"))
                                    .enchantable(ToolMaterial.DIAMOND.enchantmentValue()),
                            BlockTags.MINEABLE_WITH_HOE,
                            -1.0F,
                            0.0F,
                            0.0F
                    ),
                    RED_IRRADIATED_SOIL.defaultBlockState()
            )
    );

    /**
     * Each chemical piece pairs an ArmorType with its EquipmentSlot. These two arguments must name
     * the same body part.
     */
    public static final Item CHEMICAL_WARRIOR_HELMET = chemicalArmor(
            "chemical_warrior_helmet",
            ArmorType.HELMET,
            EquipmentSlot.HEAD
    );

    public static final Item CHEMICAL_WARRIOR_CHESTPLATE = chemicalArmor(
            "chemical_warrior_chestplate",
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST
    );

    public static final Item CHEMICAL_WARRIOR_LEGGINGS = chemicalArmor(
            "chemical_warrior_leggings",
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS
    );

    public static final Item CHEMICAL_WARRIOR_BOOTS = chemicalArmor(
            "chemical_warrior_boots",
            ArmorType.BOOTS,
            EquipmentSlot.FEET
    );

    /**
     * The last argument grows with the tier across sets. Within this set it runs 3, 7, 5, 3 for
     * head, chest, legs, feet.
     */
    public static final Item UPGRADED_CHEMICAL_WARRIOR_HELMET = armor(
            "upgraded_chemical_warrior_helmet",
            ArmorMaterials.DIAMOND,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT,
            3
    );

    public static final Item UPGRADED_CHEMICAL_WARRIOR_CHESTPLATE = armor(
            "upgraded_chemical_warrior_chestplate",
            ArmorMaterials.DIAMOND,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT,
            7
    );

    public static final Item UPGRADED_CHEMICAL_WARRIOR_LEGGINGS = armor(
            "upgraded_chemical_warrior_leggings",
            ArmorMaterials.DIAMOND,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT,
            5
    );

    public static final Item UPGRADED_CHEMICAL_WARRIOR_BOOTS = armor(
            "upgraded_chemical_warrior_boots",
            ArmorMaterials.DIAMOND,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            UPGRADED_CHEMICAL_WARRIOR_EQUIPMENT,
            3
    );

    /**
     * Every netherite-tier set takes ArmorMaterials.NETHERITE as its base. The final number steps
     * up from set to set: green 5/10/8/5, blue 6/11/9/6, red 7/12/10/7.
     */
    public static final Item GREEN_TIBERIUM_NETHERITE_HELMET = armor(
            "green_tiberium_netherite_helmet",
            ArmorMaterials.NETHERITE,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            GREEN_TIBERIUM_NETHERITE_EQUIPMENT,
            5
    );

    public static final Item GREEN_TIBERIUM_NETHERITE_CHESTPLATE = armor(
            "green_tiberium_netherite_chestplate",
            ArmorMaterials.NETHERITE,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            GREEN_TIBERIUM_NETHERITE_EQUIPMENT,
            10
    );

    public static final Item GREEN_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "green_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            GREEN_TIBERIUM_NETHERITE_EQUIPMENT,
            8
    );

    public static final Item GREEN_TIBERIUM_NETHERITE_BOOTS = armor(
            "green_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            GREEN_TIBERIUM_NETHERITE_EQUIPMENT,
            5
    );

    public static final Item BLUE_TIBERIUM_NETHERITE_HELMET = armor(
            "blue_tiberium_netherite_helmet",
            ArmorMaterials.NETHERITE,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            BLUE_TIBERIUM_NETHERITE_EQUIPMENT,
            6
    );

    public static final Item BLUE_TIBERIUM_NETHERITE_CHESTPLATE = armor(
            "blue_tiberium_netherite_chestplate",
            ArmorMaterials.NETHERITE,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            BLUE_TIBERIUM_NETHERITE_EQUIPMENT,
            11
    );

    public static final Item BLUE_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "blue_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            BLUE_TIBERIUM_NETHERITE_EQUIPMENT,
            9
    );

    public static final Item BLUE_TIBERIUM_NETHERITE_BOOTS = armor(
            "blue_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            BLUE_TIBERIUM_NETHERITE_EQUIPMENT,
            6
    );

    public static final Item RED_TIBERIUM_NETHERITE_HELMET = armor(
            "red_tiberium_netherite_helmet",
            ArmorMaterials.NETHERITE,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            RED_TIBERIUM_NETHERITE_EQUIPMENT,
            7
    );

    public static final Item RED_TIBERIUM_NETHERITE_CHESTPLATE = armor(
            "red_tiberium_netherite_chestplate",
            ArmorMaterials.NETHERITE,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            RED_TIBERIUM_NETHERITE_EQUIPMENT,
            12
    );

    /**
     * The elytra items sit between red chestplate and red leggings. Declaration order is also
     * registration order, so moving them changes the order these items are created in.
     */
    public static final Item GREEN_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor(
            "green_tiberium_infused_elytra",
            GREEN_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT,
            10
    );

    public static final Item BLUE_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor(
            "blue_tiberium_infused_elytra",
            BLUE_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT,
            11
    );

    public static final Item RED_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor(
            "red_tiberium_infused_elytra",
            RED_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT,
            12
    );

    /**
     * The red leggings and boots are declared after the elytra. They still depend only on
     * RED_TIBERIUM_NETHERITE_EQUIPMENT, which is defined near the top.
     */
    public static final Item RED_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "red_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            RED_TIBERIUM_NETHERITE_EQUIPMENT,
            10
    );

    public static final Item RED_TIBERIUM_NETHERITE_BOOTS = armor(
            "red_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            RED_TIBERIUM_NETHERITE_EQUIPMENT,
            7
    );

    /**
     * The sulfuric set does not follow the even step of the other sets: boots drop to 4 while
     * chest rises to 13.
     */
    public static final Item SULFURIC_TIBERIUM_NETHERITE_HELMET = armor(
            "sulfuric_tiberium_netherite_helmet",
            ArmorMaterials.NETHERITE,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT,
            8
    );

    public static final Item SULFURIC_TIBERIUM_NETHERITE_CHESTPLATE = armor(
            "sulfuric_tiberium_netherite_chestplate",
            ArmorMaterials.NETHERITE,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT,
            13
    );

    public static final Item SULFURIC_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "sulfuric_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT,
            9
    );

    public static final Item SULFURIC_TIBERIUM_NETHERITE_BOOTS = armor(
            "sulfuric_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            SULFURIC_TIBERIUM_NETHERITE_EQUIPMENT,
            4
    );

    /**
     * The ender set carries the highest values of any set here: 9/14/11/8.
     */
    public static final Item ENDER_TIBERIUM_NETHERITE_HELMET = armor(
            "ender_tiberium_netherite_helmet",
            ArmorMaterials.NETHERITE,
            ArmorType.HELMET,
            EquipmentSlot.HEAD,
            ENDER_TIBERIUM_NETHERITE_EQUIPMENT,
            9
    );

    public static final Item ENDER_TIBERIUM_NETHERITE_CHESTPLATE = armor(
            "ender_tiberium_netherite_chestplate",
            ArmorMaterials.NETHERITE,
            ArmorType.CHESTPLATE,
            EquipmentSlot.CHEST,
            ENDER_TIBERIUM_NETHERITE_EQUIPMENT,
            14
    );

    public static final Item ENDER_TIBERIUM_NETHERITE_LEGGINGS = armor(
            "ender_tiberium_netherite_leggings",
            ArmorMaterials.NETHERITE,
            ArmorType.LEGGINGS,
            EquipmentSlot.LEGS,
            ENDER_TIBERIUM_NETHERITE_EQUIPMENT,
            11
    );

    public static final Item ENDER_TIBERIUM_NETHERITE_BOOTS = armor(
            "ender_tiberium_netherite_boots",
            ArmorMaterials.NETHERITE,
            ArmorType.BOOTS,
            EquipmentSlot.FEET,
            ENDER_TIBERIUM_NETHERITE_EQUIPMENT,
            8
    );

}
