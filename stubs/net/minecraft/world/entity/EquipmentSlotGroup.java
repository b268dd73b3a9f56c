// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlotGroup, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public enum EquipmentSlotGroup implements Predicate<EquipmentSlot> {
    ANY("any", slot -> true), MAINHAND("mainhand", EquipmentSlot.MAINHAND), OFFHAND("offhand", EquipmentSlot.OFFHAND),
    HAND("hand", slot -> slot.getType() == EquipmentSlot.Type.HAND), FEET("feet", EquipmentSlot.FEET), LEGS("legs", EquipmentSlot.LEGS),
    CHEST("chest", EquipmentSlot.CHEST), HEAD("head", EquipmentSlot.HEAD),
    ARMOR("armor", EquipmentSlot::isArmor), BODY("body", EquipmentSlot.BODY), SADDLE("saddle", EquipmentSlot.SADDLE);

    private final String key;
    private final Predicate<EquipmentSlot> predicate;

    EquipmentSlotGroup(String key, Predicate<EquipmentSlot> predicate) {
        this.key = key;
        this.predicate = predicate;
    }

    EquipmentSlotGroup(String key, EquipmentSlot slot) { this(key, other -> other == slot); }

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> MAINHAND;
            case OFFHAND -> OFFHAND;
            case FEET -> FEET;
            case LEGS -> LEGS;
            case CHEST -> CHEST;
            case HEAD -> HEAD;
            case BODY -> BODY;
            case SADDLE -> SADDLE;
        };
    }

    public String getSerializedName() { return key; }

    @Override
    public boolean test(EquipmentSlot slot) { return predicate.test(slot); }
}
