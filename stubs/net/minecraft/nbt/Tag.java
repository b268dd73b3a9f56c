// Stand-in for Minecraft's net.minecraft.nbt.Tag, written from the mod's calls.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
