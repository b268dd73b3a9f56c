// Stand-in for Fabric API's net.fabricmc.fabric.api.loot.v3.LootTableSource, written from the mod's calls.
package net.fabricmc.fabric.api.loot.v3;

/** Where a loot table came from; vanilla and mod tables are built-in, data-pack and replaced ones are not. */
public enum LootTableSource {
    VANILLA(true),
    MOD(true),
    DATA_PACK(false),
    REPLACED(false);

    private final boolean builtin;

    LootTableSource(boolean builtin) { this.builtin = builtin; }

    public boolean isBuiltin() { return builtin; }
}
