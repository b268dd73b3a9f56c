package alroria;

import java.util.Set;
import net.fabricmc.loader.standin.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Boots the mod once per test JVM through the same launcher as the start, and hands each test its own
 * stretch of the overworld and a reset player.
 */
final class GameHarness {
    /**
     * Counts the areas handed out so far. It only grows, and only area() touches it, under the
     * class lock.
     */
    private static int nextArea;

    private GameHarness() {
    }

    static Launcher.Game game() {
        return Launcher.boot();
    }

    static MinecraftServer server() {
        return game().server();
    }

    static ServerLevel overworld() {
        return game().overworld();
    }

    /**
     * A position 256 blocks away from every other area handed out, at y 64 of the overworld, with plains all around
     * it (a test that needs another biome fills its chunks). Mobs or shots that strayed there from an earlier test's
     * area are removed.
     */
    static synchronized BlockPos area() {
        game();
        BlockPos at;
        do {
            // Each try takes the next slot, including rejected ones, so a slot is never retried.
            // Slot 0 is x 4096 and slot 2 is x 4608, both at z 4096.
            at = new BlockPos(4096 + 256 * nextArea++, 64, 4096);
        } while (!plainsAround(at));
        // The box reaches 128 blocks each way, half the spacing to the next slot, and 512 blocks
        // up and down. Players are spared so the test's own player survives.
        overworld().getEntities((Entity) null, new AABB(at).inflate(128.0, 512.0, 128.0), e -> !(e instanceof Player)).forEach(Entity::discard);
        return at;
    }

    private static boolean plainsAround(BlockPos at) {
        // Samples a 5 by 5 grid 64 blocks apart, so only these 25 points decide the biome check.
        for (int x = -128; x <= 128; x += 64) {
            for (int z = -128; z <= 128; z += 64) {
                if (!overworld().getBiome(at.offset(x, 0, z)).is(Biomes.PLAINS)) return false;
            }
        }
        return true;
    }

    /**
     * The joined player (the current one after a respawn), reset and moved to stand at the given position. What an
     * earlier test may have left on it is undone: a dead player is respawned (a dead player neither dies again nor fires
     * the death events), one left in another dimension is brought back, its projectiles still in flight (an ender
     * pearl landing later would move it) are removed, and its item cooldowns are run out.
     */
    static ServerPlayer player(BlockPos at) {
        // Throws when no player has joined.
        ServerPlayer player = server().getPlayerList().getPlayers().get(0);
        if (player.isDeadOrDying()) {
            player = server().getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        } else if (player.level() != overworld()) {
            // snapTo below only sets a position, so a change of level has to happen here.
            player.teleportTo(overworld(), at.getX() + 0.5, at.getY(), at.getZ() + 0.5, Set.of(), 0.0F, 0.0F, false);
        }
        // Owners are matched by UUID, which stays the same across a respawn, so shots from the
        // replaced player object are still caught.
        for (ServerLevel level : server().getAllLevels()) {
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof Projectile shot && shot.getOwner() != null && shot.getOwner().getUUID().equals(player.getUUID())) {
                    shot.discard();
                }
            }
        }
        // Runs out any cooldown of up to 200 ticks; a longer one would survive.
        for (int i = 0; i < 200; i++) player.getCooldowns().tick();
        player.getInventory().clearContent();
        player.removeAllEffects();
        player.entityTags().clear();
        player.clearFire();
        player.setHealth(player.getMaxHealth());
        // Without this, hurt immunity left from an earlier hit could swallow the test's first
        // damage.
        player.invulnerableTime = 0;
        player.getAbilities().instabuild = false;
        player.getAbilities().invulnerable = false;
        player.systemMessages().clear();
        player.closeContainer();
        player.setShiftKeyDown(false);
        // Leftover momentum would otherwise carry the player off the spot on the next tick.
        player.setDeltaMovement(Vec3.ZERO);
        player.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0.0F, 0.0F);
        return player;
    }

    /** Game ticks: one server tick, one client tick and one render pass each. */
    static void ticks(int count) {
        Launcher.runTicks(count);
    }
}
