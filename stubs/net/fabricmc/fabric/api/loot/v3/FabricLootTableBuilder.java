// Stand-in for Fabric API's net.fabricmc.fabric.api.loot.v3.FabricLootTableBuilder, written from the mod's calls.
package net.fabricmc.fabric.api.loot.v3;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;

/** Fabric's interface injected into LootTable.Builder. */
public interface FabricLootTableBuilder {
    LootTable.Builder pool(LootPool pool);
}
