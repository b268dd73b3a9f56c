// Stand-in for Minecraft's net.minecraft.core.component.DataComponentType, written from the mod's calls.
package net.minecraft.core.component;

public interface DataComponentType<T> {
    /** The vanilla id of the component type, e.g. "minecraft:damage". */
    String name();
}
