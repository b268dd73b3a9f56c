// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer, written from the mod's calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

/** The player the client controls. It is not simulated here: each tick it only sends its input to the server. */
public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;

    public LocalPlayer(ClientLevel level, ClientPacketListener connection, String name) {
        super(level, name);
        this.connection = connection;
    }

    @Override
    public void tick() {
        connection.sendShiftKeyState(isShiftKeyDown());
    }
}
