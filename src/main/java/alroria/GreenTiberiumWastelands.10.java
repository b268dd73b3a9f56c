package alroria;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Repairable;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import terrablender.api.TerraBlenderApi;

/**
 * Registers this mod's items and entity types as static fields. Java runs these initializers in
 * the order they appear, so their placement matters wherever one field reads another.
 */
public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {

    /**
     * Equipment asset key shared by every piece built through chemicalArmor, so they all point at
     * one equipment model.
     */
    public static final ResourceKey<EquipmentAsset> CHEMICAL_WARRIOR_EQUIPMENT = ResourceKey.create(EquipmentAssets.ROOT_ID,
            id("chemical_warrior"));
    public static final ResourceKey<EquipmentAsset> SULFURIC_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT = ResourceKey.create(EquipmentAssets.ROOT_ID,
            id("sulfuric_tiberium_infused_elytra"));
    /**
     * The crystal ingots must stay above every armor field. armorRepairIngot reads these statics
     * while an armor item is being built. If an ingot were declared later, the call would see null
     * and would be passed to wrapAsHolder while the item is built.
     */
    public static final Item ENDER_TIBERIUM_CRYSTAL_INGOT = registerItem("ender_tiberium_crystal_ingot");
    public static final Item BLUE_TIBERIUM_CRYSTAL_INGOT = registerItem("blue_tiberium_crystal_ingot");
    public static final Item RED_TIBERIUM_CRYSTAL_INGOT = registerItem("red_tiberium_crystal_ingot");
    public static final Item GREEN_TIBERIUM_CRYSTAL_INGOT = registerItem("green_tiberium_crystal_ingot");
    public static final Item SULFURIC_TIBERIUM_CRYSTAL_INGOT = registerItem("sulfuric_tiberium_crystal_ingot");
    /**
     * This is declared after its equipment key and after the ingots. If it were moved above the
     * key, the field would still be null when used. It passes 13 as the armor points on the chest
     * slot.
     */
    public static final Item SULFURIC_TIBERIUM_INFUSED_ELYTRA = infusedElytraArmor("sulfuric_tiberium_infused_elytra",
            GreenTiberiumWastelands.SULFURIC_TIBERIUM_INFUSED_ELYTRA_EQUIPMENT, 13);

    /**
     * Chainmail stats with the chemical warrior look. This uses the armor overload without
     * explicit points, so defense comes from humanoidArmor. A repair item is set only if the path
     * starts with one of the prefixes checked in armorRepairIngot.
     */
    private static Item chemicalArmor(String path, ArmorType type, EquipmentSlot slot) {
        return armor(path, ArmorMaterials.CHAINMAIL, type, slot, CHEMICAL_WARRIOR_EQUIPMENT);
    }

    /**
     * Builds a chestplate that also glides through the GLIDER component. Its toughness and
     * knockback resistance are taken from netherite, but its armor value comes from armorPoints.
     * Equippable is built without setSwappable and no REPAIRABLE component is added.
     */
    private static Item infusedElytraArmor(String path, ResourceKey<EquipmentAsset> equipment, int armorPoints) {
        ResourceKey<Item> key = itemKey(path);
        Item.Properties properties = new Item.Properties()
                .setId(key)
                .humanoidArmor(ArmorMaterials.NETHERITE, ArmorType.CHESTPLATE)
                .enchantable(ArmorMaterials.NETHERITE.enchantmentValue())
                .component(DataComponents.GLIDER, Unit.INSTANCE)
                .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                        .add(Attributes.ARMOR, new AttributeModifier(id("armor." + path), armorPoints,
                                AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.CHEST)
                        .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id("armor_toughness." + path),
                                ArmorMaterials.NETHERITE.toughness(), AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.CHEST)
                        .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id("knockback_resistance." + path),
                                ArmorMaterials.NETHERITE.knockbackResistance(), AttributeModifier.Operation.ADD_VALUE),
                                EquipmentSlotGroup.CHEST)
                        .build())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.CHEST)
                        .setAsset(equipment)
                        .build());
        // Modifier ids are "armor.", "armor_toughness." and "knockback_resistance." followed by
        // the path. For example, "armor.sulfuric_tiberium_infused_elytra" adds 13 armor in the
        // CHEST group. Each path must be unique so these ids do not collide.
        return registerItem(path, new Item(properties));
    }

    /**
     * Armor whose stats come entirely from humanoidArmor for the given material and type.
     * Equippable is tied to the slot that is passed in, which should match the type.
     */
    private static Item armor(String path, ArmorMaterial material, ArmorType type, EquipmentSlot slot, ResourceKey<EquipmentAsset> equipment) {
        ResourceKey<Item> key = itemKey(path);
        Item.Properties properties = new Item.Properties()
                .setId(key)
                .humanoidArmor(material, type)
                .enchantable(material.enchantmentValue())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(slot)
                        .setAsset(equipment)
                        .setSwappable(true)
                        .build());

        // The REPAIRABLE component is applied after humanoidArmor, so the tiberium ingot becomes
        // this item's repair material. When there is no matching prefix, the properties are left
        // as humanoidArmor set them.
        Item repairIngot = armorRepairIngot(path);
        if (repairIngot != null) {
            properties = properties.component(DataComponents.REPAIRABLE,
                    new Repairable(HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(repairIngot))));
        }

        return registerItem(path, new Item(properties));
    }

    /**
     * Same as the other overload, but armorPoints replaces the material's defense value. Toughness
     * and knockback resistance still come from the material. The modifiers apply only in the group
     * for the given slot.
     */
    private static Item armor(String path, ArmorMaterial material, ArmorType type, EquipmentSlot slot,
                              ResourceKey<EquipmentAsset> equipment, int armorPoints) {
        ResourceKey<Item> key = itemKey(path);
        Item.Properties properties = new Item.Properties()
                .setId(key)
                .humanoidArmor(material, type)
                .enchantable(material.enchantmentValue())
                .component(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.builder()
                        .add(Attributes.ARMOR, new AttributeModifier(id("armor." + path), armorPoints,
                                AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.bySlot(slot))
                        .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id("armor_toughness." + path),
                                material.toughness(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.bySlot(slot))
                        .add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id("knockback_resistance." + path),
                                material.knockbackResistance(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.bySlot(slot))
                        .build())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(slot)
                        .setAsset(equipment)
                        .setSwappable(true)
                        .build());

        // Same repair rule as the other overload. This lookup happens after the attribute
        // modifiers are built and before the item is registered.
        Item repairIngot = armorRepairIngot(path);
        if (repairIngot != null) {
            properties = properties.component(DataComponents.REPAIRABLE,
                    new Repairable(HolderSet.direct(BuiltInRegistries.ITEM.wrapAsHolder(repairIngot))));
        }

        return registerItem(path, new Item(properties));
    }

    /**
     * Picks the repair ingot from the item path's prefix. The checks run in order, and the first
     * match wins. Any other path, including an empty one, gets null, which means no REPAIRABLE
     * component is added.
     */
    private static Item armorRepairIngot(String path) {
        if (path.startsWith("green_tiberium_netherite")) {
            return GREEN_TIBERIUM_CRYSTAL_INGOT;
        }
        if (path.startsWith("blue_tiberium_netherite")) {
            return BLUE_TIBERIUM_CRYSTAL_INGOT;
        }
        if (path.startsWith("red_tiberium_netherite")) {
            return RED_TIBERIUM_CRYSTAL_INGOT;
        }
        if (path.startsWith("sulfuric_tiberium_netherite")) {
            return SULFURIC_TIBERIUM_CRYSTAL_INGOT;
        }
        if (path.startsWith("ender_tiberium_netherite")) {
            return ENDER_TIBERIUM_CRYSTAL_INGOT;
        }
        return null;
    }

    /**
     * Green, blue and red mutants share the TiberiumMutant class and the 0.6 by 1.95 size. Only
     * their registered type differs, so anything that should vary by color has to key on the
     * EntityType.
     */
    public static final EntityType<TiberiumMutant> TIBERIUM_MUTANT = registerEntity("tiberium_mutant",
            EntityType.Builder.of(TiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<BabyTiberiumMutant> BABY_TIBERIUM_MUTANT = registerEntity("baby_tiberium_mutant",
            EntityType.Builder.of(BabyTiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.0F));
    /**
     * The tarantulas reuse the vanilla Spider class, with a 1.4 by 0.9 box for each color.
     */
    public static final EntityType<Spider> TIBERIUM_TARANTULA = registerEntity("tiberium_tarantula",
            EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F));
    /**
     * Fiends use the CREATURE category, not MONSTER, so they count toward the creature spawn cap
     * rather than the monster cap.
     */
    public static final EntityType<TiberiumFiend> TIBERIUM_FIEND = registerEntity("tiberium_fiend",
            EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F));
    /**
     * The three fish share one class but have different hitboxes: 1.45 by 1.75, 1.5 by 1.8, and
     * 0.95 by 0.65.
     */
    public static final EntityType<GreenTiberiumInfectedFish> GREEN_TIBERIUM_INFECTED_FISH = registerEntity("green_tiberium_infected_fish",
            EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(1.45F, 1.75F));
    public static final EntityType<TiberiumMutant> BLUE_TIBERIUM_MUTANT = registerEntity("blue_tiberium_mutant",
            EntityType.Builder.of(TiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<BabyTiberiumMutant> BABY_BLUE_TIBERIUM_MUTANT = registerEntity("baby_blue_tiberium_mutant",
            EntityType.Builder.of(BabyTiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.0F));
    public static final EntityType<Spider> BLUE_TIBERIUM_TARANTULA = registerEntity("blue_tiberium_tarantula",
            EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F));
    public static final EntityType<TiberiumFiend> BLUE_TIBERIUM_FIEND = registerEntity("blue_tiberium_fiend",
            EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F));
    public static final EntityType<GreenTiberiumInfectedFish> BLUE_TIBERIUM_FISH = registerEntity("blue_tiberium_fish",
            EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(1.5F, 1.8F));
    public static final EntityType<TiberiumMutant> RED_TIBERIUM_MUTANT = registerEntity("red_tiberium_mutant",
            EntityType.Builder.of(TiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<BabyTiberiumMutant> BABY_RED_TIBERIUM_MUTANT = registerEntity("baby_red_tiberium_mutant",
            EntityType.Builder.of(BabyTiberiumMutant::new, MobCategory.MONSTER).sized(0.6F, 1.0F));
    public static final EntityType<Spider> RED_TIBERIUM_TARANTULA = registerEntity("red_tiberium_tarantula",
            EntityType.Builder.of(Spider::new, MobCategory.MONSTER).sized(1.4F, 0.9F));
    public static final EntityType<TiberiumFiend> RED_TIBERIUM_FIEND = registerEntity("red_tiberium_fiend",
            EntityType.Builder.of(TiberiumFiend::new, MobCategory.CREATURE).sized(0.6F, 0.85F));
    public static final EntityType<GreenTiberiumInfectedFish> RED_TIBERIUM_FISH = registerEntity("red_tiberium_fish",
            EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(0.95F, 0.65F));
    public static final EntityType<Viceroid> VICEROID = registerEntity("viceroid",
            EntityType.Builder.of(Viceroid::new, MobCategory.CREATURE).sized(2.05F, 0.98F));
    public static final EntityType<EnderViceroid> ENDER_VICEROID = registerEntity("ender_viceroid",
            EntityType.Builder.of(EnderViceroid::new, MobCategory.MONSTER).sized(2.3F, 0.95F));
    public static final EntityType<SulfuricTiberiumViceroid> SULFURIC_TIBERIUM_VICEROID = registerEntity("sulfuric_tiberium_viceroid",
            EntityType.Builder.of(SulfuricTiberiumViceroid::new, MobCategory.MONSTER).sized(2.0F, 0.93725F));
    public static final EntityType<TiberiumFloater> TIBERIUM_FLOATER = registerEntity("tiberium_floater",
            EntityType.Builder.of(TiberiumFloater::new, MobCategory.WATER_CREATURE).sized(2.1F, 1.85F));
    /**
     * The spore is a plain ItemEntity under its own type id. It has no behavior of its own beyond
     * ItemEntity.
     */
    public static final EntityType<ItemEntity> TIBERIUM_SPORE_ENTITY = registerEntity("tiberium_spore",
            EntityType.Builder.of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<TiberiumInfectedGhast> TIBERIUM_INFECTED_GHAST = registerEntity("tiberium_infected_ghast",
            EntityType.Builder.of(TiberiumInfectedGhast::new, MobCategory.MONSTER).sized(4.0F, 4.0F));
    /**
     * Projectile. The client tracks it within 8 chunks and receives position updates every 10
     * ticks.
     */
    public static final EntityType<TiberiumFireball> TIBERIUM_FIREBALL = registerEntity("tiberium_fireball",
            EntityType.Builder.of(TiberiumFireball::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(8)
                    .updateInterval(10));
    /**
     * Updated every 2 ticks rather than 10, so clients get its position five times as often as the
     * fireball's.
     */
    public static final EntityType<TiberiumBlasterBlast> TIBERIUM_BLASTER_BLAST = registerEntity("tiberium_blaster_blast",
            EntityType.Builder.of(TiberiumBlasterBlast::new, MobCategory.MISC)
                    .sized(0.35F, 0.35F)
                    .clientTrackingRange(8)
                    .updateInterval(2));
    public static final EntityType<EnderTiberiumEnderman> ENDER_TIBERIUM_ENDERMAN = registerEntity("ender_tiberium_enderman",
            EntityType.Builder.of(EnderTiberiumEnderman::new, MobCategory.MONSTER).sized(0.6F, 2.9F));
    public static final EntityType<BabyEnderTiberiumEnderman> BABY_ENDER_TIBERIUM_ENDERMAN = registerEntity("baby_ender_tiberium_enderman",
            EntityType.Builder.of(BabyEnderTiberiumEnderman::new, MobCategory.MONSTER).sized(0.6F, 1.55F));
    public static final EntityType<TiberiumResearcher> TIBERIUM_RESEARCHER = registerEntity("tiberium_researcher",
            EntityType.Builder.of(TiberiumResearcher::new, MobCategory.CREATURE).sized(0.6F, 1.95F));
    public static final EntityType<TiberiumInfectedPiglin> TIBERIUM_INFECTED_PIGLIN = registerEntity("tiberium_infected_piglin",
            EntityType.Builder.of(TiberiumInfectedPiglin::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<TiberiumInfectedHoglin> TIBERIUM_INFECTED_HOGLIN = registerEntity("tiberium_infected_hoglin",
            EntityType.Builder.of(TiberiumInfectedHoglin::new, MobCategory.MONSTER).sized(1.4F, 1.4F));
    /**
     * The five Old One variants share OldOneSoldier. Each lambda passes its own int and float to
     * the constructor, for example 18 and 6.5F here and 30 and 9.0F for the executioner. Changing
     * these numbers changes only that one variant.
     */
    public static final EntityType<OldOneSoldier> OLD_ONE_REAVER = registerEntity("old_one_reaver",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 18, 6.5F), MobCategory.MONSTER)
                    .sized(0.85F, 1.95F));
    public static final EntityType<OldOneSoldier> OLD_ONE_STALKER = registerEntity("old_one_stalker",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 24, 5.5F), MobCategory.MONSTER)
                    .sized(0.9F, 1.85F));
    public static final EntityType<OldOneSoldier> OLD_ONE_EXECUTIONER = registerEntity("old_one_executioner",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 30, 9.0F), MobCategory.MONSTER)
                    .sized(1.0F, 2.1F));
    public static final EntityType<OldOneSoldier> OLD_ONE_WARDEN = registerEntity("old_one_warden",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 36, 8.0F), MobCategory.MONSTER)
                    .sized(1.0F, 2.0F));
    public static final EntityType<OldOneSoldier> OLD_ONE_HUNTER = registerEntity("old_one_hunter",
            EntityType.Builder.of((type, level) -> new OldOneSoldier(type, level, 15, 5.0F), MobCategory.MONSTER)
                    .sized(0.8F, 1.8F));
    public static final EntityType<ScrinBuzzer> SCRIN_BUZZER = registerEntity("scrin_buzzer",
            EntityType.Builder.of(ScrinBuzzer::new, MobCategory.MONSTER).sized(0.7F, 0.55F));
    /**
     * Like the two ichor fish below, this is tracked by clients within 8 chunks.
     */
    public static final EntityType<IchorBlaze> ICHOR_BLAZE = registerEntity("ichor_blaze",
            EntityType.Builder.of(IchorBlaze::new, MobCategory.MONSTER).sized(0.6F, 1.8F).clientTrackingRange(8));
    public static final EntityType<IchorFish> ICHOR_FISH = registerEntity("ichor_fish",
            EntityType.Builder.of(IchorFish::new, MobCategory.WATER_CREATURE).sized(0.5F, 0.4F).clientTrackingRange(8));
    public static final EntityType<IchorBlobFish> ICHOR_BLOB_FISH = registerEntity("ichor_blob_fish",
            EntityType.Builder.of(IchorBlobFish::new, MobCategory.WATER_CREATURE).sized(0.7F, 0.55F).clientTrackingRange(8));
    public static final EntityType<IchorSwine> ICHOR_SWINE = registerEntity("ichor_swine",
            EntityType.Builder.of(IchorSwine::new, MobCategory.CREATURE).sized(0.9F, 0.9F));
    public static final EntityType<IchorFiend> ICHOR_FIEND = registerEntity("ichor_fiend",
            EntityType.Builder.of(IchorFiend::new, MobCategory.MONSTER).sized(0.9F, 0.9F));
    /**
     * The bolt and the flame use the same tracking range and update interval as the blaster blast.
     */
    public static final EntityType<ScrinEnergyBolt> SCRIN_ENERGY_BOLT = registerEntity("scrin_energy_bolt",
            EntityType.Builder.of(ScrinEnergyBolt::new, MobCategory.MISC)
                    .sized(0.22F, 0.22F)
                    .clientTrackingRange(8)
                    .updateInterval(2));
    public static final EntityType<IchorFlameProjectile> ICHOR_FLAME = registerEntity("ichor_flame",
            EntityType.Builder.of(IchorFlameProjectile::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(8)
                    .updateInterval(2));

    /**
     * The spawn eggs must come after the entity types they reference. If one were declared above
     * its type, it would receive null.
     */
    public static final Item TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("tiberium_mutant_spawn_egg", TIBERIUM_MUTANT);
    public static final Item TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("tiberium_tarantula_spawn_egg", TIBERIUM_TARANTULA);
    public static final Item TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("tiberium_fiend_spawn_egg", TIBERIUM_FIEND);
    public static final Item GREEN_TIBERIUM_INFECTED_FISH_SPAWN_EGG = spawnEgg("green_tiberium_infected_fish_spawn_egg", GREEN_TIBERIUM_INFECTED_FISH);
    public static final Item TIBERIUM_FLOATER_SPAWN_EGG = spawnEgg("tiberium_floater_spawn_egg", TIBERIUM_FLOATER);
    public static final Item BLUE_TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("blue_tiberium_mutant_spawn_egg", BLUE_TIBERIUM_MUTANT);
    public static final Item BLUE_TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("blue_tiberium_tarantula_spawn_egg", BLUE_TIBERIUM_TARANTULA);
    public static final Item BLUE_TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("blue_tiberium_fiend_spawn_egg", BLUE_TIBERIUM_FIEND);
    public static final Item BLUE_TIBERIUM_FISH_SPAWN_EGG = spawnEgg("blue_tiberium_fish_spawn_egg", BLUE_TIBERIUM_FISH);
    public static final Item RED_TIBERIUM_MUTANT_SPAWN_EGG = spawnEgg("red_tiberium_mutant_spawn_egg", RED_TIBERIUM_MUTANT);
    public static final Item RED_TIBERIUM_TARANTULA_SPAWN_EGG = spawnEgg("red_tiberium_tarantula_spawn_egg", RED_TIBERIUM_TARANTULA);
    public static final Item RED_TIBERIUM_FIEND_SPAWN_EGG = spawnEgg("red_tiberium_fiend_spawn_egg", RED_TIBERIUM_FIEND);
    public static final Item RED_TIBERIUM_FISH_SPAWN_EGG = spawnEgg("red_tiberium_fish_spawn_egg", RED_TIBERIUM_FISH);
    public static final Item VICEROID_SPAWN_EGG = spawnEgg("viceroid_spawn_egg", VICEROID);
    public static final Item ENDER_VICEROID_SPAWN_EGG = spawnEgg("ender_viceroid_spawn_egg", ENDER_VICEROID);
}
