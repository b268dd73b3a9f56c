// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContext, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** One roll of a loot table: its params and the random source the pools, entries and conditions draw from. */
public class LootContext {
    private final LootParams params;
    private final RandomSource random;

    LootContext(LootParams params, RandomSource random) {
        this.params = params;
        this.random = random;
    }

    public RandomSource getRandom() { return random; }
    public ServerLevel getLevel() { return params.getLevel(); }
}
