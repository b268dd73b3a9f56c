// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueInput, written from the mod's calls.
package net.minecraft.world.level.storage;

import java.util.Optional;

public interface ValueInput {
    Optional<Integer> getInt(String key);
    boolean getBooleanOr(String key, boolean defaultValue);
}
