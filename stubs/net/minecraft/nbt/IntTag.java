// Stand-in for Minecraft's net.minecraft.nbt.IntTag, written from the mod's calls.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public static IntTag valueOf(int value) { return new IntTag(value); }
    @Override public IntTag copy() { return this; }
}
