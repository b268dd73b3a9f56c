// Stand-in for Minecraft's net.minecraft.server.MinecraftServer, written from the mod's calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import org.jspecify.annotations.Nullable;

/**
 * The integrated server: registries loaded from the data on the class path, one level per dimension, the player
 * list and the command dispatcher. It is driven from outside (the launcher or a test): {@link #initServer()},
 * then {@link #tickServer(BooleanSupplier)} per tick, then {@link #stopServer()}.
 */
public class MinecraftServer {
    private final long seed;
    private final RegistryAccess.Frozen registries;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final Commands commands;
    private int tickCount;

    public MinecraftServer(long seed) {
        this.seed = seed;
        this.registries = RegistryDataLoader.load();
        this.playerList = new PlayerList(this);
        // Built once per server with its registries; this is where Fabric's CommandRegistrationCallback fires.
        this.commands = new Commands(Commands.CommandSelection.INTEGRATED,
                CommandBuildContext.simple(registries, FeatureFlags.DEFAULT_FLAGS));
    }

    /** Creates the levels, overworld first, then fires SERVER_STARTED (Fabric hooks the end of the server start). */
    public boolean initServer() {
        createLevels();
        // Fabric's SERVER_STARTING is never fired here, unlike the real server start.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
        return true;
    }

    /** One level for every dimension (level stem) in the registries, the overworld first as in vanilla. */
    protected void createLevels() {
        Registry<LevelStem> stems = registries.lookupOrThrow(Registries.LEVEL_STEM);
        LevelStem overworld = stems.getValueOrThrow(LevelStem.OVERWORLD);
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, overworld, seed));
        stems.listElements().forEach(stem -> {
            ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, stem.key().identifier());
            if (!levels.containsKey(dimension)) levels.put(dimension, new ServerLevel(this, dimension, stem.value(), seed));
        });
    }

    /** One server tick: every level ticks, then Fabric's END_SERVER_TICK fires. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        // Only END_SERVER_TICK fires here; the real server also fires Fabric's START_SERVER_TICK
        // at the start of each tick.
        tickCount++;
        tickChildren(hasTimeLeft);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void tickChildren(BooleanSupplier hasTimeLeft) {
        for (ServerLevel level : getAllLevels()) level.tick(hasTimeLeft);
    }

    /** Fires SERVER_STOPPING, as Fabric does at the start of the server stop (nothing is saved here). */
    public void stopServer() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }

    public RegistryAccess.Frozen registryAccess() {
        return registries;
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public @Nullable ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    public int getTickCount() {
        return tickCount;
    }
}
