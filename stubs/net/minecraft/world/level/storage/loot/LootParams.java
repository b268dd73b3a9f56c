// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootParams, written from the mod's calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

/** What a loot roll happens in (vanilla also carries context parameters and luck; no table here reads them). */
public class LootParams {
    private final ServerLevel level;

    public LootParams(ServerLevel level) { this.level = level; }

    public ServerLevel getLevel() { return level; }
}
