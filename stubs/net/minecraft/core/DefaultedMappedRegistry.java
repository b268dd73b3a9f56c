// Stand-in for Minecraft's net.minecraft.core.DefaultedMappedRegistry, written from the mod's calls.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import org.jspecify.annotations.Nullable;

/** A registry whose lookups of unknown ids give the default entry (e.g. air), as vanilla's block and item registries do. */
public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final Identifier defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = Identifier.parse(defaultKey);
    }

    @Override public Identifier getDefaultKey() { return defaultKey; }
    @Override public @Nullable T getValue(@Nullable Identifier id) {
        T value = super.getValue(id);
        return value == null ? super.getValue(defaultKey) : value;
    }
    @Override public @Nullable T getValue(@Nullable ResourceKey<T> k) {
        T value = super.getValue(k);
        return value == null ? super.getValue(defaultKey) : value;
    }
    @Override public @Nullable Identifier getKey(T value) {
        Identifier id = super.getKey(value);
        return id == null ? defaultKey : id;
    }
}
