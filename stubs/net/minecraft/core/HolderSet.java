// Stand-in for Minecraft's net.minecraft.core.HolderSet, written from the mod's calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();
    int size();
    boolean contains(Holder<T> holder);
    Holder<T> get(int index);

    @SafeVarargs
    static <T> HolderSet.Direct<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }
    static <T> HolderSet.Direct<T> direct(List<? extends Holder<T>> holders) { return new Direct<>(List.copyOf(holders)); }

    abstract class ListBacked<T> implements HolderSet<T> {
        protected abstract List<Holder<T>> contents();
        @Override public Stream<Holder<T>> stream() { return contents().stream(); }
        @Override public int size() { return contents().size(); }
        @Override public Holder<T> get(int index) { return contents().get(index); }
        @Override public Iterator<Holder<T>> iterator() { return contents().iterator(); }
    }

    final class Direct<T> extends ListBacked<T> {
        private final List<Holder<T>> contents;
        Direct(List<Holder<T>> contents) { this.contents = contents; }
        @Override protected List<Holder<T>> contents() { return contents; }
        @Override public boolean contains(Holder<T> holder) {
            // Besides equal holders, a holder also counts as a member when it wraps the very same
            // value object, so a direct holder matches a registry reference for that value;
            // vanilla's direct set checks only the holders themselves.
            for (Holder<T> h : contents) if (h.equals(holder) || h.value() == holder.value()) return true;
            return false;
        }
        @Override public String toString() { return "DirectSet[" + contents + "]"; }
    }

    /** A tag's members; filled by the registry when it binds the tag. */
    final class Named<T> extends ListBacked<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents = new ArrayList<>();
        Named(TagKey<T> key) { this.key = key; }
        public TagKey<T> key() { return key; }
        void add(Holder<T> holder) { if (!contents.contains(holder)) contents.add(holder); }
        @Override protected List<Holder<T>> contents() { return contents; }
        @Override public boolean contains(Holder<T> holder) { return holder.is(key); }
        @Override public String toString() { return "NamedSet(" + key + ")" + contents; }
    }
}
