// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener, written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jspecify.annotations.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/**
 * The client end of the connection to the integrated server; what it sends is recorded and handled by the server at once,
 * and what the server sends it (menus opened, synced and closed) is handled here at once.
 */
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

    /** The player closed its menu (LocalPlayer.closeContainer): the server closes its own without answering. */
    public void sendContainerClose() { player().doCloseContainer(); }

    public void handleOpenScreen(int containerId, MenuType<?> type, Component title) {
        MenuScreens.create(type, Minecraft.getInstance(), containerId, title);
    }

    public void handleContainerSetSlot(int containerId, int slot, ItemStack stack) {
        AbstractContainerMenu menu = openMenu(containerId);
        if (menu != null) menu.setItem(slot, stack);
    }

    public void handleContainerSetData(int containerId, int id, int value) {
        AbstractContainerMenu menu = openMenu(containerId);
        if (menu != null) menu.setData(id, value);
    }

    public void handleContainerClose() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) player.clientSideCloseContainer();
    }

    /** The client player's open menu if it is the one with this id (updates for another menu are dropped). */
    private @Nullable AbstractContainerMenu openMenu(int containerId) {
        LocalPlayer player = Minecraft.getInstance().player;
        AbstractContainerMenu menu = player == null ? null : player.containerMenu;
        return menu != null && menu.containerId == containerId ? menu : null;
    }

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
