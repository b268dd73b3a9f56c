/*
 * A handheld item that, when used on the server in the Overworld, searches around the player for
 * the nearest spot in a chosen biome. It then reports the compass direction, the horizontal
 * distance, and the coordinates in chat. The target biome and its display name come from the
 * constructor. On the client, using the item only swings the arm. The cooldown is applied only
 * after a successful find, so failed searches and uses in other dimensions can be retried
 * immediately.
 */
package alroria;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public final class TiberiumLocatorTabletItem extends Item {
    /**
     * The search reach in blocks passed to findClosestBiome3d. The same value is quoted in the
     * failure message.
     */
    private static final int SEARCH_RADIUS = 8192;
    /**
     * The search samples biomes every 32 blocks horizontally and every 64 blocks vertically, so
     * biome patches smaller than a step can be missed.
     */
    private static final int SEARCH_HORIZONTAL_STEP = 32;
    private static final int SEARCH_VERTICAL_STEP = 64;
    /**
     * 40 ticks, or 2 seconds at 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 40;

    private final ResourceKey<Biome> targetBiome;
    private final String targetName;

    public TiberiumLocatorTabletItem(Item.Properties properties, ResourceKey<Biome> targetBiome, String targetName) {
        super(properties);
        this.targetBiome = targetBiome;
        this.targetName = targetName;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        player.swing(hand, true);

        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.SUCCESS;
        }

        // Other dimensions get a message and no search.
        if (serverLevel.dimension() != Level.OVERWORLD) {
            serverPlayer.sendSystemMessage(Component.literal("The tablet only resonates in the Overworld."));
            return InteractionResult.SUCCESS;
        }

        // Wrapping the result in Optional turns a null result from the search into the empty case
        // handled below.
        Optional<Pair<BlockPos, Holder<Biome>>> result = Optional.ofNullable(serverLevel.findClosestBiome3d(
                biome -> biome.is(targetBiome),
                player.blockPosition(),
                SEARCH_RADIUS,
                SEARCH_HORIZONTAL_STEP,
                SEARCH_VERTICAL_STEP));

        if (result.isEmpty()) {
            serverPlayer.sendSystemMessage(Component.literal("The tablet found no " + targetName + " within "
                    + SEARCH_RADIUS + " blocks."));
            return InteractionResult.SUCCESS;
        }

        BlockPos target = result.get().getFirst();
        int deltaX = target.getX() - player.getBlockX();
        int deltaZ = target.getZ() - player.getBlockZ();
        // Only horizontal distance is used; Y is ignored. Casting to double before multiplying
        // keeps large deltas from overflowing int. For example, dx = 300 and dz = -400 gives 500.
        int distance = (int) Math.round(Math.sqrt((double) deltaX * deltaX + (double) deltaZ * deltaZ));
        String bearing = compassBearing(deltaX, deltaZ);

        serverPlayer.sendSystemMessage(Component.literal(
                "Tablet direction: " + bearing + " to " + targetName + " (about " + distance + " blocks)"));
        serverPlayer.sendSystemMessage(Component.literal(
                "Target coordinates: " + target.getX() + ", " + target.getY() + ", " + target.getZ()));
        serverPlayer.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
        return InteractionResult.SUCCESS;
    }

    private static String compassBearing(int deltaX, int deltaZ) {
        // A zero offset means the player already stands in the target's column, which has no
        // direction.
        if (deltaX == 0 && deltaZ == 0) {
            return "here";
        }

        // Angle measured clockwise from north (negative Z)
        double degrees = Math.toDegrees(Math.atan2(deltaX, -deltaZ));
        // atan2(dx, -dz) treats -Z as north and increases clockwise. For dx = 300 and dz = -400,
        // it gives 36.87°. Negative results are shifted into the range 0 to 360.
        if (degrees < 0.0) {
            degrees += 360.0;
        }

        String[] bearings = {
                "North",
                "North-East",
                "East",
                "South-East",
                "South",
                "South-West",
                "West",
                "North-West"
        };
        // Adding 22.5 centers each 45° sector on its bearing. For example, 36.87 + 22.5 = 59.37,
        // and 59.37 / 45 = 1.32, which floors to 1, giving North-East. The modulo wraps 337.5° and
        // above back to North: 350 + 22.5 = 372.5, and 372.5 / 45 floors to 8, and 8 % 8 = 0.
        int index = (int) Math.floor((degrees + 22.5) / 45.0) % bearings.length;
        return bearings[index];
    }
}
