// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer, written from the mod's calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

/** The player the client controls. It is not simulated here: each tick it only sends its changed input to the server. */
public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;
    private boolean lastSentShiftKeyDown;

    public LocalPlayer(ClientLevel level, ClientPacketListener connection, String name) {
        super(level, name);
        this.connection = connection;
    }

    /** As vanilla's input packet, the sneak input is sent only when it changed since the last one sent. */
    @Override
    public void tick() {
        if (isShiftKeyDown() != lastSentShiftKeyDown) {
            lastSentShiftKeyDown = isShiftKeyDown();
            connection.sendShiftKeyState(lastSentShiftKeyDown);
        }
    }

    /** Closing the open menu tells the server, then closes it here. */
    @Override
    public void closeContainer() {
        connection.sendContainerClose();
        clientSideCloseContainer();
    }

    /** The menu and its screen close on the client only (the server closed it, or was told already). */
    public void clientSideCloseContainer() {
        super.closeContainer();
        Minecraft.getInstance().setScreen(null);
    }
}
