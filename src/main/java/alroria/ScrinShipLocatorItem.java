/*
 * Tells an Overworld player where the seed's crash site is, as a compass point, a rounded
 * horizontal distance and the exact target coordinates. The position comes from
 * ScrinShipFeature.findTarget with the Overworld spawn, the same calculation generation uses, so
 * nothing is searched or loaded.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** Gives a player a compass bearing and coordinates to the world's fixed Scrin crash site. */
public final class ScrinShipLocatorItem extends Item {
    public ScrinShipLocatorItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        player.swing(hand, true);
        // The client only swings and reports success; all messages come from the server branch
        // below.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        // Outside the Overworld the player gets only a message.
        if (!(level instanceof ServerLevel world)
                || !world.dimension().equals(Level.OVERWORLD)) {
            player.sendSystemMessage(Component.literal(
                    "The Scrin locator only resonates in the Overworld."));
            return InteractionResult.CONSUME;
        }
        BlockPos spawn = world.getServer().overworld().getLevelData().getRespawnData().pos();
        BlockPos center = ScrinShipFeature.findTarget(world, spawn);
        int x = center.getX();
        int y = center.getY();
        int z = center.getZ();
        int deltaX = x - player.getBlockX();
        int deltaZ = z - player.getBlockZ();
        // Horizontal distance only, in double so large offsets can't overflow, then rounded; the
        // height difference to the underground site is left out.
        int distance = (int) Math.round(Math.sqrt((double) deltaX * deltaX
                + (double) deltaZ * deltaZ));
        player.sendSystemMessage(Component.literal("Scrin crash-site bearing: "
                + compassBearing(deltaX, deltaZ) + " (about " + distance + " blocks)."));
        player.sendSystemMessage(Component.literal(
                "Fixed crash-site target: X " + x + "  Y " + y + "  Z " + z
                        + ". The ship site generates automatically underground in the deepslate layer."));
        return InteractionResult.CONSUME;
    }

    private static String compassBearing(int deltaX, int deltaZ) {
        if (deltaX == 0 && deltaZ == 0) {
            return "here";
        }
        // atan2 of deltaX and -deltaZ measures clockwise from north (negative Z): a target due
        // north gives 0, due east (+X) gives 90.
        double degrees = Math.toDegrees(Math.atan2(deltaX, -deltaZ));
        if (degrees < 0) {
            degrees += 360.0;
        }
        String[] bearings = {"North", "North-East", "East", "South-East", "South",
                "South-West", "West", "North-West"};
        // Adding 22.5 centres each 45-degree sector on its point, and the modulo wraps 337.5 and
        // above back to North; deltaX 100, deltaZ -100 gives 45 degrees, floor(67.5 / 45) = 1,
        // North-East.
        return bearings[(int) Math.floor((degrees + 22.5) / 45.0) % bearings.length];
    }
}
