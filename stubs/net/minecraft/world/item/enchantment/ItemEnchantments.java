// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ItemEnchantments, written from the mod's calls.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    private final Map<Holder<Enchantment>, Integer> enchantments;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) { this.enchantments = enchantments; }

    public int getLevel(Holder<Enchantment> enchantment) {
        for (Map.Entry<Holder<Enchantment>, Integer> e : enchantments.entrySet()) {
            // Also matches another holder of the same enchantment, unlike Minecraft, which looks
            // up only the holder itself in its map.
            if (e.getKey().equals(enchantment) || e.getKey().value() == enchantment.value()) return e.getValue();
        }
        return 0;
    }

    public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }
    public boolean isEmpty() { return enchantments.isEmpty(); }
    public int size() { return enchantments.size(); }

    @Override public boolean equals(Object o) { return o == this || o instanceof ItemEnchantments e && enchantments.equals(e.enchantments); }
    @Override public int hashCode() { return enchantments.hashCode(); }
    @Override public String toString() { return "ItemEnchantments" + enchantments; }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

        public Mutable(ItemEnchantments from) { enchantments.putAll(from.enchantments); }

        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0) enchantments.remove(enchantment); else enchantments.put(enchantment, Math.min(level, 255));
        }

    }
}
