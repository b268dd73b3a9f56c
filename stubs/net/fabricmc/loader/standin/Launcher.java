// Stand-in for Fabric Loader's launch (Knot) and the game's start: boots the mod on the stand-in host and runs it.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import alroria.ScrinShipFeature;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import terrablender.api.TerraBlenderApi;

/**
 * Does what Fabric Loader and the game do before and around the mod's code: vanilla bootstrap, the mod's
 * entrypoints from fabric.mod.json (every "main", then "terrablender", then every "client"), an integrated server
 * with the overworld, the Nether, the End and the mod's Scrin homeworld, SERVER_STARTED, one joined player and the
 * client on the same world. Tests call {@link #boot()} (once per JVM) and drive the game from there; {@link #main}
 * also runs ticks, stops the server and prints what happened.
 */
public final class Launcher {
    public static final String MOD_ID = "green-tiberium-wastelands-o6nab5xv";
    public static final long SEED = 8_675_309L;

    /** The booted game: the server, its overworld and the player who joined (after a respawn, PlayerList has the new one). */
    public record Game(MinecraftServer server, ServerLevel overworld, ServerPlayer player) {
    }

    private static final List<String> ENTRYPOINTS_CALLED = new ArrayList<>();
    private static final Map<String, Object> INSTANCES = new HashMap<>();
    private static Game game;
    private static int ticksRun;

    private Launcher() {
    }

    /** Boots the game once per JVM (later calls return the same game). Needs the stand-in agent (-javaagent). */
    public static synchronized Game boot() {
        if (game != null) return game;
        if (!Agent.isActive()) {
            throw new IllegalStateException("Mixin is not active: run the JVM with "
                    + "-javaagent:target/green-tiberium-wastelands-1.0.0-standin-agent.jar (mvn process-classes builds it)");
        }
        Bootstrap.bootStrap();
        JsonObject entrypoints = readEntrypoints();
        callEntrypoints(entrypoints, "main", ModInitializer.class, ModInitializer::onInitialize);
        callEntrypoints(entrypoints, "terrablender", TerraBlenderApi.class, TerraBlenderApi::onTerraBlenderInitialized);
        callEntrypoints(entrypoints, "client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);

        MinecraftServer server = new MinecraftServer(SEED);
        server.initServer();
        ServerLevel overworld = server.overworld();
        ServerPlayer player = new ServerPlayer(server, overworld, "Player");
        server.getPlayerList().placeNewPlayer(player);
        game = new Game(server, overworld, player);
        startClient(game);
        return game;
    }

    /** The entrypoints called, in order, as "key class" strings. */
    public static List<String> entrypointsCalled() {
        return Collections.unmodifiableList(ENTRYPOINTS_CALLED);
    }

    /** Runs game ticks: each one server tick, then one client tick and one client render pass. */
    public static void runTicks(int ticks) {
        Game booted = boot();
        for (int i = 0; i < ticks; i++) {
            // Here one thread runs the server tick and then the client tick, in turn. In the game
            // the integrated server ticks on its own thread, so the two sides can interleave
            // differently.
            booted.server().tickServer(() -> true);
            tickClient();
            ticksRun++;
        }
    }

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        Game booted = boot();
        runTicks(ticks);
        booted.server().getCommands().performPrefixedCommand(booted.player().createCommandSourceStack(), "/tiberium locate");
        booted.server().stopServer();
        printSummary(booted);
    }

    private static JsonObject readEntrypoints() {
        try {
            List<URL> mods = Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"));
            for (URL url : mods) {
                try (InputStream in = url.openStream()) {
                    JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    // Only this mod's fabric.mod.json is used, so the entrypoints of any other mod
                    // on the class path are never called. Fabric Loader calls those of every mod.
                    if (MOD_ID.equals(mod.get("id").getAsString())) return mod.getAsJsonObject("entrypoints");
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("No fabric.mod.json of " + MOD_ID + " on the class path");
    }

    /** Creates (once per class, as Fabric's default language adapter does) and calls each entrypoint of a key. */
    private static <T> void callEntrypoints(JsonObject entrypoints, String key, Class<T> type, Consumer<T> call) {
        if (!entrypoints.has(key)) return;
        for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
            String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            Object instance = INSTANCES.computeIfAbsent(className, Launcher::instantiate);
            call.accept(type.cast(instance));
            ENTRYPOINTS_CALLED.add(key + " " + className);
        }
    }

    private static Object instantiate(String className) {
        try {
            // Only a class name with a no-argument constructor works here, and an object entry's
            // "adapter" is ignored. Fabric's default adapter also accepts Class::field and
            // Class::method references.
            return Class.forName(className, true, Launcher.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /** The client loads its language, joins the integrated server (one JVM plays both sides) and builds the creative tabs' contents. */
    private static void startClient(Game booted) {
        Language.inject(Language.loadFrom(Launcher.class.getClassLoader()));
        Minecraft minecraft = new Minecraft();
        minecraft.joinIntegratedServer(booted.server(), booted.player());
        CreativeModeTabs.tryRebuildTabContents(FeatureFlags.DEFAULT_FLAGS, true, booted.server().registryAccess());
    }

    /** One client tick (END_CLIENT_TICK) and one rendered frame. */
    private static void tickClient() {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.tick();
        minecraft.gameRenderer.render(1.0F);
    }

    private static int countOwn(Registry<?> registry) {
        int count = 0;
        for (var id : registry.keySet()) {
            if (id.getNamespace().equals(MOD_ID)) count++;
        }
        return count;
    }

    private static String xyz(BlockPos pos) {
        return pos.getX() + ", " + pos.getY() + ", " + pos.getZ();
    }

    private static void printSummary(Game booted) {
        System.out.println();
        System.out.println("== " + MOD_ID + " on the stand-in host ==");
        System.out.println("Entrypoints called (" + ENTRYPOINTS_CALLED.size() + "):");
        for (String entry : ENTRYPOINTS_CALLED) System.out.println("  " + entry);
        Map<String, List<String>> applied = Agent.appliedMixins();
        System.out.println("Mixins applied (" + applied.size() + " of " + Agent.mixins().size() + " listed in "
                + String.join(", ", Agent.configs()) + "):");
        for (String mixin : Agent.mixins()) {
            List<String> targets = applied.get(mixin);
            System.out.println("  " + mixin + (targets != null ? " -> " + String.join(", ", targets) : " -- NOT applied (target not loaded)"));
        }
        if (!Agent.errors().isEmpty()) System.out.println("  Mixin errors: " + Agent.errors().size());
        System.out.println("Registered under " + MOD_ID + ": " + countOwn(BuiltInRegistries.BLOCK) + " blocks, "
                + countOwn(BuiltInRegistries.ITEM) + " items, " + countOwn(BuiltInRegistries.ENTITY_TYPE) + " entity types, "
                + countOwn(BuiltInRegistries.FEATURE) + " features, " + countOwn(BuiltInRegistries.MOB_EFFECT) + " effects");
        System.out.println("Ticks run: " + ticksRun + " server ticks (server tick count " + booted.server().getTickCount() + ")");
        for (ServerLevel level : booted.server().getAllLevels()) {
            Map<String, Integer> entities = new TreeMap<>();
            for (Entity entity : level.getAllEntities()) {
                entities.merge(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString(), 1, Integer::sum);
            }
            System.out.println("  " + level.dimension().identifier() + ": game time " + level.getGameTime() + ", entities "
                    + entities + ", " + level.playedSounds().size() + " sounds played, " + level.particles().size()
                    + " particle bursts sent");
        }
        ServerPlayer player = booted.player();
        System.out.println("Player " + player.getName().getString() + " at " + xyz(player.blockPosition()) + ", health "
                + player.getHealth() + "; messages: " + player.systemMessages().stream().map(Component::getString).toList());
        BlockPos spawn = booted.overworld().getLevelData().getRespawnData().pos();
        BlockPos site = ScrinShipFeature.findTarget(booted.overworld(), spawn);
        System.out.println("Scrin crash site: target " + xyz(site) + " (from spawn " + xyz(spawn)
                + "), present after the ticks: " + ScrinShipFeature.isSitePresent(booted.overworld(), site));
        Minecraft minecraft = Minecraft.getInstance();
        System.out.println("Client: " + minecraft.levelRenderer.getEntityRenderStates().size() + " entity and "
                + minecraft.levelRenderer.getBlockEntityRenderStates().size() + " block-entity render states in the last frame, "
                + minecraft.gameRenderer.getSubmitNodeStorage().submits().size() + " submits, "
                + minecraft.particleEngine.getAddedParticles().size() + " particles added, commands sent "
                + minecraft.player.connection.getSentCommands());
        CreativeModeTab spawnEggs = BuiltInRegistries.CREATIVE_MODE_TAB.getValueOrThrow(CreativeModeTabs.SPAWN_EGGS);
        long ownEggs = spawnEggs.getDisplayItems().stream()
                .filter(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace().equals(MOD_ID)).count();
        System.out.println("Creative tab minecraft:spawn_eggs holds " + ownEggs + " of the mod's spawn eggs (CreativeModeTabEvents)");
    }
}
