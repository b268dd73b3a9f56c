// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener, written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The client end of the connection to the integrated server; what it sends is recorded and handled by the server at once. */
public class ClientPacketListener {
    private final MinecraftServer server;
    private final ServerPlayer serverPlayer;
    private final List<String> sentCommands = new ArrayList<>();

    public ClientPacketListener(MinecraftServer server, ServerPlayer serverPlayer) {
        this.server = server;
        this.serverPlayer = serverPlayer;
    }

    /** A chat command without the leading '/': the server runs it as the connected player. */
    public void sendCommand(String command) {
        sentCommands.add(command);
        server.getCommands().performPrefixedCommand(player().createCommandSourceStack(), command);
    }

    /** The player's sneak input (vanilla sends it in the player input packet): the server player sneaks likewise. */
    public void sendShiftKeyState(boolean shiftKeyDown) { player().setShiftKeyDown(shiftKeyDown); }

    /** The server's player of this connection; after a respawn the server's connection holds the new one, as in vanilla. */
    private ServerPlayer player() {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (player.getUUID().equals(serverPlayer.getUUID())) return player;
        }
        return serverPlayer;
    }

    /** Every command sent so far, in order. */
    public List<String> getSentCommands() { return Collections.unmodifiableList(sentCommands); }
}
