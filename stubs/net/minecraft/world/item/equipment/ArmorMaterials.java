// Stand-in for Minecraft's net.minecraft.world.item.equipment.ArmorMaterials, written from the mod's calls.
package net.minecraft.world.item.equipment;

import java.util.Map;

/**
 * Only four materials here; Minecraft also defines leather, iron, turtle scute and armadillo
 * scute.
 */
public interface ArmorMaterials {
    ArmorMaterial CHAINMAIL = new ArmorMaterial(15, defense(1, 4, 5, 2, 4), 12, 0.0F, 0.0F, EquipmentAssets.CHAINMAIL);
    ArmorMaterial GOLD = new ArmorMaterial(7, defense(1, 3, 5, 2, 7), 25, 0.0F, 0.0F, EquipmentAssets.GOLD);
    ArmorMaterial DIAMOND = new ArmorMaterial(33, defense(3, 6, 8, 3, 11), 10, 2.0F, 0.0F, EquipmentAssets.DIAMOND);
    ArmorMaterial NETHERITE = new ArmorMaterial(37, defense(3, 6, 8, 3, 19), 15, 3.0F, 0.1F, EquipmentAssets.NETHERITE);

    private static Map<ArmorType, Integer> defense(int boots, int leggings, int chestplate, int helmet, int body) {
        return Map.of(ArmorType.BOOTS, boots, ArmorType.LEGGINGS, leggings, ArmorType.CHESTPLATE, chestplate,
                ArmorType.HELMET, helmet, ArmorType.BODY, body);
    }
}
