// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueOutput, written from the mod's calls.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putInt(String key, int value);
    void putBoolean(String key, boolean value);
}
