// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack, written from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/**
 * Who runs a command, where. Replies are delivered to a player entity as system messages and are also
 * recorded here (successes and failures apart) so a check can read them.
 */
public class CommandSourceStack {
    private static final SimpleCommandExceptionType ERROR_NOT_PLAYER =
            new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    private final ServerLevel level;
    private final Vec3 position;
    private final @Nullable Entity entity;
    private final List<Component> successes = new ArrayList<>();
    private final List<Component> failures = new ArrayList<>();

    public CommandSourceStack(ServerLevel level, Vec3 position, @Nullable Entity entity) {
        this.level = level;
        this.position = position;
        this.entity = entity;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public Vec3 getPosition() {
        return position;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw ERROR_NOT_PLAYER.create();
    }

    /**
     * allowLogging is ignored here; when it is true the game also passes the message on to
     * operators.
     */
    public void sendSuccess(Supplier<Component> messageSupplier, boolean allowLogging) {
        Component message = messageSupplier.get();
        successes.add(message);
        if (entity instanceof ServerPlayer player) player.sendSystemMessage(message, false);
    }

    public void sendFailure(Component message) {
        failures.add(message);
        // The game styles a failure red before sending it; this stub sends it as given.
        if (entity instanceof ServerPlayer player) player.sendSystemMessage(message, false);
    }

    public List<Component> getSuccesses() {
        return successes;
    }

    public List<Component> getFailures() {
        return failures;
    }
}
