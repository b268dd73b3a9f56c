// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer, written from the mod's calls.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.Set;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.item.ItemStack;
import org.jspecify.annotations.Nullable;

/**
 * The server's player: a game mode for the player's actions, level changes by teleport, system messages (overlay ones too),
 * and its open menu, which the player's client is sent (opened, synced, closed).
 */
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    private boolean isChangingDimension;
    /** The integrated client's end of this player's connection: what vanilla sends in packets is handed to it directly. */
    public @Nullable ClientPacketListener client;
    private final ContainerSynchronizer synchronizer = new ContainerSynchronizer() {
        @Override
        public void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack) {
            if (client != null) client.handleContainerSetSlot(menu.containerId, slot, stack);
        }

        @Override
        public void sendDataChange(AbstractContainerMenu menu, int id, int value) {
            if (client != null) client.handleContainerSetData(menu.containerId, id, value);
        }
    };

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
    }

    /** The player's level as a ServerLevel (level() stays typed Level: the mod pattern-matches it with instanceof ServerLevel). */
    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    public MinecraftServer getServer() { return server; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(serverLevel(), position(), this); }

    /**
     * The overlay flag is ignored, so the message goes to chat; Minecraft shows an overlay message
     * above the hotbar.
     */
    public void sendSystemMessage(Component message, boolean overlay) { sendSystemMessage(message); }

    /** Closes a menu still open, opens the new one on the client too and sends it the menu's contents. */
    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        OptionalInt opened = super.openMenu(provider);
        if (opened.isPresent()) {
            if (client != null) client.handleOpenScreen(containerMenu.containerId, containerMenu.getType(), provider.getDisplayName());
            containerMenu.setSynchronizer(synchronizer);
        }
        return opened;
    }

    /** Closes the menu on the client too. */
    @Override
    public void closeContainer() {
        if (client != null) client.handleContainerClose();
        doCloseContainer();
    }

    /** Closes the menu here only (the client closed it). */
    public void doCloseContainer() { super.closeContainer(); }

    public boolean isChangingDimension() { return isChangingDimension; }

    /** Moves the player, changing level when the target level differs. */
    @Override
    public boolean teleportTo(ServerLevel target, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
        ServerLevel current = serverLevel();
        if (target == current) return super.teleportTo(target, x, y, z, relatives, yRot, xRot, setCamera);
        isChangingDimension = true;
        try {
            current.removePlayerImmediately(this, RemovalReason.CHANGED_DIMENSION);
            unsetRemoved();
            setLevel(target);
            snapTo(x, y, z, yRot, xRot);
            target.addDuringTeleport(this);
        } finally {
            isChangingDimension = false;
        }
        // ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD is not fired here, unlike Fabric
        // on Minecraft, which fires it after a level change.
        return true;
    }

    /** Takes over the old player's state on respawn: everything when returning alive (e.g. from the End), else nothing. */
    public void restoreFrom(ServerPlayer old, boolean alive) {
        getAbilities().instabuild = old.getAbilities().instabuild;
        getAbilities().invulnerable = old.getAbilities().invulnerable;
        getAbilities().mayfly = old.getAbilities().mayfly;
        if (alive) {
            getInventory().replaceWith(old.getInventory());
            setHealth(old.getHealth());
            for (MobEffectInstance effect : old.getActiveEffects()) addEffect(new MobEffectInstance(effect));
        }
    }

    /** Server-side ground state, as the client would report it: feet resting on a block with a collision shape. */
    private void updateOnGround() {
        BlockPos below = BlockPos.containing(getX(), getY() - 1.0E-3, getZ());
        double feet = getY() - Math.floor(getY());
        setOnGround((feet < 1.0E-3) && !level().getBlockState(below).getCollisionShape(level(), below).isEmpty());
    }

    @Override
    public void tick() {
        updateOnGround();
        super.tick();
        // Vanilla: the open menu syncs its slots and data slots each tick and closes once no longer valid.
        if (containerMenu != null) {
            containerMenu.broadcastChanges();
            if (!containerMenu.stillValid(this)) closeContainer();
        }
    }
}
