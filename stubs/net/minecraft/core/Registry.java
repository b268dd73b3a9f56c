// Stand-in for Minecraft's net.minecraft.core.Registry, written from the mod's calls.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import org.jspecify.annotations.Nullable;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override ResourceKey<? extends Registry<T>> key();

    @Nullable Identifier getKey(T value);
    Optional<ResourceKey<T>> getResourceKey(T value);
    @Nullable T getValue(@Nullable ResourceKey<T> key);
    @Nullable T getValue(@Nullable Identifier id);
    Optional<Holder.Reference<T>> get(Identifier id);
    Set<Identifier> keySet();
    Set<Map.Entry<ResourceKey<T>, T>> entrySet();
    boolean containsKey(Identifier id);
    boolean containsKey(ResourceKey<T> key);
    Holder<T> wrapAsHolder(T value);
    int size();

    default T getValueOrThrow(ResourceKey<T> key) {
        T value = getValue(key);
        if (value == null) throw new IllegalStateException("Missing key in " + key() + ": " + key);
        return value;
    }
    default Stream<T> stream() { return listElements().map(Holder::value); }

    static <T> T register(Registry<? super T> registry, String name, T value) {
        return register(registry, Identifier.withDefaultNamespace(name), value);
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return ((MappedRegistry<T>) registry).register(key, value);
    }
}
