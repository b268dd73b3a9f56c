// Stand-in for Minecraft's net.minecraft.client.Minecraft, written from the mod's calls.
package net.minecraft.client;

import org.jspecify.annotations.Nullable;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The client: its level, player, screen, particles and renderers. Nothing is shown; ticks and frames are driven by the host. */
public class Minecraft {
    /** The GUI-scaled window size screens are opened with. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static @Nullable Minecraft instance;

    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    public @Nullable Screen screen;
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final LevelRenderer levelRenderer;
    public final GameRenderer gameRenderer;
    private final TextureManager textureManager = new TextureManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

    public Minecraft() {
        instance = this;
        this.levelRenderer = new LevelRenderer(this, entityRenderDispatcher, blockEntityRenderDispatcher);
        this.gameRenderer = new GameRenderer(this);
    }

    public static Minecraft getInstance() { return instance; }

    /** What joining the integrated server does: a client level showing the player's level and a local player on its connection. */
    public void joinIntegratedServer(MinecraftServer server, ServerPlayer serverPlayer) {
        ClientPacketListener connection = new ClientPacketListener(server, serverPlayer);
        serverPlayer.client = connection;
        this.level = new ClientLevel(serverPlayer.serverLevel());
        this.player = new LocalPlayer(level, connection, serverPlayer.getScoreboardName());
        this.player.snapTo(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), serverPlayer.getYRot(), serverPlayer.getXRot());
    }

    /** One client tick: the player sends its input, particles move, then Fabric's END_CLIENT_TICK fires. */
    public void tick() {
        if (player != null) player.tick();
        if (level != null) particleEngine.tick();
        // Unlike the game, START_CLIENT_TICK never fires and level entities do not tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void setScreen(@Nullable Screen screen) {
        // Unlike the game, the old screen is not removed and null never opens the title or death
        // screen.
        this.screen = screen;
        if (screen != null) screen.init(GUI_WIDTH, GUI_HEIGHT);
    }

    public @Nullable ClientPacketListener getConnection() { return player == null ? null : player.connection; }

    public TextureManager getTextureManager() { return textureManager; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

}
