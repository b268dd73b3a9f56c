// Stand-in for Minecraft's net.minecraft.world.item.component.TypedEntityData, written from the mod's calls.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public record TypedEntityData<T>(T type, CompoundTag tag) {
    public static <T> TypedEntityData<T> of(T type) { return new TypedEntityData<>(type, new CompoundTag()); }
}
