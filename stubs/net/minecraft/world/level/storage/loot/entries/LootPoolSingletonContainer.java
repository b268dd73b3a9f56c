// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer, written from the mod's calls.
package net.minecraft.world.level.storage.loot.entries;

/** An entry that yields one kind of item and carries a weight (default 1). */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    private final int weight;

    protected LootPoolSingletonContainer(int weight) { this.weight = weight; }

    public int getWeight() { return weight; }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int weight = 1;

        public T setWeight(int weight) {
            this.weight = weight;
            return getThis();
        }
    }
}
