// Stand-in for Minecraft's net.minecraft.world.item.equipment.EquipmentAsset, written from the mod's calls.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
