// Stand-in for Minecraft's net.minecraft.core.Holder, written from the mod's calls.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();
    boolean is(Identifier id);
    boolean is(ResourceKey<T> key);
    boolean is(TagKey<T> tag);
    Optional<ResourceKey<T>> unwrapKey();

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }


    record Direct<T>(T value) implements Holder<T> {
        @Override public boolean is(Identifier id) { return false; }
        @Override public boolean is(ResourceKey<T> key) { return false; }
        @Override public boolean is(TagKey<T> tag) { return false; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;
        private final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }

        public ResourceKey<T> key() { return key; }
        @Override public T value() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return value;
        }
        void bindValue(T value) { this.value = value; }
        void bindTag(TagKey<T> tag) { tags.add(tag); }
        @Override public boolean is(Identifier id) { return key.identifier().equals(id); }
        @Override public boolean is(ResourceKey<T> other) { return key.equals(other); }
        /**
         * Tags start as an empty set and only grow through bindTag, so an unbound holder just
         * answers false here, while vanilla's Reference throws when its tags were never bound.
         */
        @Override public boolean is(TagKey<T> tag) { return tags.contains(tag); }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
