// Stand-in for Minecraft's net.minecraft.core.component.PatchedDataComponentMap, written from the mod's calls.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/** An item's prototype components plus a per-stack patch (a value, or empty for "removed"). */
public final class PatchedDataComponentMap implements DataComponentMap {
    private final DataComponentMap prototype;
    private final Map<DataComponentType<?>, Optional<?>> patch;

    public PatchedDataComponentMap(DataComponentMap prototype) { this(prototype, new LinkedHashMap<>()); }

    private PatchedDataComponentMap(DataComponentMap prototype, Map<DataComponentType<?>, Optional<?>> patch) {
        this.prototype = prototype;
        this.patch = patch;
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> patched = patch.get(type);
        return patched != null ? (T) patched.orElse(null) : prototype.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        T previous = get(type);
        if (Objects.equals(value, prototype.get(type))) patch.remove(type);
        else patch.put(type, Optional.ofNullable(value));
        return previous;
    }

    public <T> T remove(DataComponentType<? extends T> type) {
        T previous = get(type);
        if (prototype.has(type)) patch.put(type, Optional.empty()); else patch.remove(type);
        return previous;
    }

    /** Applies another map's patch (as transmuteCopy does when moving a stack's data to another item). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void applyPatch(PatchedDataComponentMap other) {
        for (Map.Entry<DataComponentType<?>, Optional<?>> e : other.patch.entrySet()) {
            if (e.getValue().isPresent()) set((DataComponentType) e.getKey(), e.getValue().get());
            else remove(e.getKey());
        }
    }

    public PatchedDataComponentMap copy() { return new PatchedDataComponentMap(prototype, new LinkedHashMap<>(patch)); }

    @Override public Set<DataComponentType<?>> keySet() {
        Set<DataComponentType<?>> keys = new LinkedHashSet<>(prototype.keySet());
        patch.forEach((type, value) -> { if (value.isPresent()) keys.add(type); else keys.remove(type); });
        return keys;
    }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof PatchedDataComponentMap m && prototype.equals(m.prototype) && patch.equals(m.patch);
    }
    @Override public int hashCode() { return prototype.hashCode() * 31 + patch.hashCode(); }
    @Override public String toString() { return "{" + prototype + " + " + patch + "}"; }
}
