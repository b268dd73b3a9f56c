// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** A pool: when all its conditions pass, rolls times one entry picked by weight. */
public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final NumberProvider rolls;

    private LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, NumberProvider rolls) {
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
        this.rolls = rolls;
    }

    public static Builder lootPool() { return new Builder(); }

    /**
     * Unlike vanilla, no bonus rolls scaled by luck are added and no pool functions run on the
     * results.
     */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        for (LootItemCondition condition : conditions) if (!condition.test(context)) return;
        int count = rolls.getInt(context);
        for (int i = 0; i < count; i++) addRandomItem(output, context);
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        int totalWeight = 0;
        for (LootPoolEntryContainer entry : entries) totalWeight += weight(entry);
        if (totalWeight <= 0) return;
        // Draws a random number even when the pool has one entry, whereas vanilla hands a lone
        // entry over without drawing.
        int roll = context.getRandom().nextInt(totalWeight);
        for (LootPoolEntryContainer entry : entries) {
            roll -= weight(entry);
            if (roll < 0) {
                entry.createItemStack(output, context);
                return;
            }
        }
    }

    private static int weight(LootPoolEntryContainer entry) {
        // Non-singleton entries count as weight 1 here; vanilla expands composite entries and
        // adjusts each weight by quality times luck.
        return entry instanceof LootPoolSingletonContainer single ? single.getWeight() : 1;
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool build() { return new LootPool(entries, conditions, rolls); }
    }
}
