// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem, written from the mod's calls.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;

/** An entry that yields one stack of its item. */
public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    private LootItem(Item item, int weight) {
        super(weight);
        this.item = item;
    }

    /**
     * Runs no item functions, so the stack always has count 1, unlike vanilla, which applies the
     * entry's functions.
     */
    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) { output.accept(new ItemStack(item)); }

    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
        return new ItemBuilder(item.asItem());
    }

    private static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;

        ItemBuilder(Item item) { this.item = item; }

        @Override protected ItemBuilder getThis() { return this; }
        @Override public LootPoolEntryContainer build() { return new LootItem(item, weight); }
    }
}
