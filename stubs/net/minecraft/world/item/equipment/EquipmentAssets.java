// Stand-in for Minecraft's net.minecraft.world.item.equipment.EquipmentAssets, written from the mod's calls.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only five keys here; Minecraft also has leather, iron, carpet and others.
 */
public interface EquipmentAssets {
    ResourceKey<? extends Registry<EquipmentAsset>> ROOT_ID = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("equipment_asset"));
    ResourceKey<EquipmentAsset> CHAINMAIL = createId("chainmail");
    ResourceKey<EquipmentAsset> GOLD = createId("gold");
    ResourceKey<EquipmentAsset> DIAMOND = createId("diamond");
    ResourceKey<EquipmentAsset> NETHERITE = createId("netherite");
    ResourceKey<EquipmentAsset> ELYTRA = createId("elytra");

    static ResourceKey<EquipmentAsset> createId(String name) { return ResourceKey.create(ROOT_ID, Identifier.withDefaultNamespace(name)); }
}
