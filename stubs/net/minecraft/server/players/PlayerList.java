// Stand-in for Minecraft's net.minecraft.server.players.PlayerList, written from the mod's calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** The players on the server: joining (placed at the world spawn) and respawning. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    /** A new player joins: placed at the world spawn in its level and added to it (no saved player data here). */
    public void placeNewPlayer(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos spawn = level.getLevelData().getRespawnData().pos();
        player.snapTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0.0F, 0.0F);
        players.add(player);
        level.addNewPlayer(player);
    }

    /**
     * Replaces a player by a new one, after death ({@code keepAllPlayerData} false) or on the return from the End
     * (true): the new player takes over the old one's state (ServerPlayer.restoreFrom, where Fabric fires
     * ServerPlayerEvents.COPY_FROM) and is placed at the overworld spawn (no beds or respawn anchors here).
     */
    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData, Entity.RemovalReason removalReason) {
        players.remove(player);
        player.serverLevel().removePlayerImmediately(player, removalReason);
        ServerLevel level = server.overworld();
        ServerPlayer newPlayer = new ServerPlayer(server, level, player.getName().getString());
        newPlayer.client = player.client;
        newPlayer.restoreFrom(player, keepAllPlayerData);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, newPlayer, keepAllPlayerData);
        BlockPos spawn = level.getLevelData().getRespawnData().pos();
        newPlayer.snapTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0.0F, 0.0F);
        players.add(newPlayer);
        level.addNewPlayer(newPlayer);
        // ServerPlayerEvents.AFTER_RESPAWN is not fired here, unlike Fabric, which fires it once
        // the new player is placed.
        return newPlayer;
    }
}
