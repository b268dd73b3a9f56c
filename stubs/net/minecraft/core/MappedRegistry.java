// Stand-in for Minecraft's net.minecraft.core.MappedRegistry, written from the mod's calls.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import org.jspecify.annotations.Nullable;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new HashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // There is no frozen state in this stub, so registering works at any time; vanilla throws
        // once the registry is frozen.
        if (byLocation.containsKey(entryKey.identifier()))
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.identifier());
        if (byValue.containsKey(value))
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.identifier());
        Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
        byLocation.put(entryKey.identifier(), holder);
        byKey.put(entryKey, holder);
        byValue.put(value, holder);
        return holder;
    }

    /** Adds the given values to a tag (tags are explicit member sets here). */
    public void bindTag(TagKey<T> tag, Collection<? extends T> values) {
        // Binding only adds members here, so members from earlier calls stay and repeats are
        // skipped; vanilla replaces a tag's whole contents when it binds.
        HolderSet.Named<T> set = tags.computeIfAbsent(tag, HolderSet.Named::new);
        for (T value : values) {
            Holder.Reference<T> holder = byValue.get(value);
            if (holder == null) throw new IllegalStateException("Unregistered value " + value + " for tag " + tag);
            holder.bindTag(tag);
            set.add(holder);
        }
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override public @Nullable Identifier getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? null : h.key().identifier();
    }
    @Override public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }
    @Override public @Nullable T getValue(@Nullable ResourceKey<T> k) {
        Holder.Reference<T> h = k == null ? null : byKey.get(k);
        return h == null ? null : h.value();
    }
    @Override public @Nullable T getValue(@Nullable Identifier id) {
        Holder.Reference<T> h = id == null ? null : byLocation.get(id);
        return h == null ? null : h.value();
    }
    @Override public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byLocation.get(id)); }
    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return Optional.ofNullable(byKey.get(k)); }
    @Override public Optional<HolderSet.Named<T>> get(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }
    @Override public Set<Identifier> keySet() { return java.util.Collections.unmodifiableSet(byLocation.keySet()); }
    /**
     * Builds a fresh copy at call time, so later registrations don't show in it; vanilla returns a
     * read-only view.
     */
    @Override public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();
        for (Holder.Reference<T> h : byLocation.values()) entries.put(h.key(), h.value());
        return entries.entrySet();
    }
    @Override public boolean containsKey(Identifier id) { return byLocation.containsKey(id); }
    @Override public boolean containsKey(ResourceKey<T> k) { return byKey.containsKey(k); }
    @Override public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }
    @Override public int size() { return byLocation.size(); }
    @Override public Stream<Holder.Reference<T>> listElements() { return byLocation.values().stream(); }
    @Override public Iterator<T> iterator() { return byLocation.values().stream().map(Holder.Reference::value).iterator(); }
    @Override public String toString() { return "Registry[" + key.identifier() + "]"; }
}
