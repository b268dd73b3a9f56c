// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.loot.v3.FabricLootTableBuilder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

/** A loot table: its pools, each rolled in order. */
public class LootTable {
    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) { this.pools = List.copyOf(pools); }

    public static Builder lootTable() { return new Builder(); }

    public List<ItemStack> getRandomItems(LootParams params, RandomSource random) {
        LootContext context = new LootContext(params, random);
        List<ItemStack> drops = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(drops::add, context);
        return drops;
    }

    /** Fabric's FabricLootTableBuilder is injected here (pool(LootPool)). */
    public static class Builder implements FabricLootTableBuilder {
        private final List<LootPool> pools = new ArrayList<>();

        @Override public Builder pool(LootPool pool) {
            pools.add(pool);
            return this;
        }

        public LootTable build() { return new LootTable(pools); }
    }
}
