/*
 * Teleports a player who touches a lit portal block. From any other dimension the player goes to
 * the Scrin homeworld, and from the homeworld to the Overworld. Going in, it walks down the
 * touched portal column to its lowest lit block and stores that position per player in a shared
 * map. It then builds a floored landing at the same X and Z, with a lit three-block return portal,
 * two iron side columns and a pedestal. Coming out, it reads the stored position back to land the
 * player beside the portal they entered. A portal cooldown set before each teleport stops the next
 * contacts from firing again at once.
 */
package alroria;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * A Scrin portal block. When lit, it carries players between the Overworld and the Scrin homeworld,
 * building a return portal on arrival in the homeworld.
 */
public final class ScrinPortalBlock extends Block {
    /**
     * Only blocks with this set to true teleport; the default state is unlit, and the return
     * portal built below is placed already lit.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    // Bottom of the portal each player last entered from outside the homeworld, so that leaving the
    // homeworld returns them to that portal.
    private static final Map<UUID, BlockPos> ORIGINAL_PORTALS = new ConcurrentHashMap<>();

    public ScrinPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers LIT so states can carry it; the constructor's setValue(LIT, false) depends on
        // it being present.
        builder.add(LIT);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
            InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        // Unlit portals do nothing, and all teleporting and world edits happen only on the server
        // copy of the level.
        if (!state.getValue(LIT) || level.isClientSide()) {
            return;
        }
        // Only server players are moved; a player already mid-transfer or still on portal cooldown
        // is ignored, because this method runs on every tick the player overlaps the block.
        if (!(entity instanceof ServerPlayer player) || !(level instanceof ServerLevel source)
                || player.isChangingDimension() || entity.isOnPortalCooldown()) {
            return;
        }

        MinecraftServer server = source.getServer();
        boolean leavingHomeworld = source.dimension().equals(GreenTiberiumWastelands.SCRIN_HOMEWORLD);
        // Inside the homeworld the destination is always the Overworld; anywhere else it is the
        // homeworld, for which getLevel gives null when that level is not loaded, and then nothing
        // happens.
        ServerLevel destination = leavingHomeworld ? server.overworld()
                : server.getLevel(GreenTiberiumWastelands.SCRIN_HOMEWORLD);
        if (destination == null) {
            return;
        }

        // A null here means the player is leaving the homeworld with no stored entry portal, for
        // example after a server restart, since the map lives only in memory.
        BlockPos originalPortal = leavingHomeworld ? ORIGINAL_PORTALS.get(player.getUUID()) : null;
        if (!leavingHomeworld) {
            BlockPos bottom = pos;
            // Walks down while the block below is a lit portal of this same block, stopping at the
            // world's minimum Y; a lit column at Y 64 to 66 touched at 66 ends with bottom at 64.
            while (bottom.getY() > source.getMinY()) {
                BlockPos below = bottom.below();
                if (!source.getBlockState(below).is(this) || !source.getBlockState(below).getValue(LIT)) {
                    break;
                }
                bottom = below;
            }
            // Each entry overwrites the player's previous one, so only the most recent entry
            // portal is kept.
            ORIGINAL_PORTALS.put(player.getUUID(), bottom);
        }

        // Going in, the player keeps the touched block's X and Z; coming out, they use the stored
        // portal's X and Z, or column 0, 0 of the Overworld if none is stored.
        int x = leavingHomeworld ? (originalPortal != null ? originalPortal.getX() : 0) : pos.getX();
        int z = leavingHomeworld ? (originalPortal != null ? originalPortal.getZ() : 0) : pos.getZ();
        int y;
        // Returning to a stored portal reuses its bottom Y directly, so no heightmap lookup or
        // building happens in the Overworld.
        if (leavingHomeworld && originalPortal != null) {
            y = originalPortal.getY();
        } else {
            int surfaceY = destination.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // Lands at the surface, raised to sea level and to at least two above the minimum Y; a
            // surface of 58 with sea level 63 gives y = 63, standing on a floor at 62.
            y = Math.max(Math.max(surfaceY, destination.getSeaLevel()), destination.getMinY() + 2);
            if (!leavingHomeworld) {
                // Clear a 5x6 landing, reaching the spot the player lands on, with an ichor stone
                // floor, then build the return portal and pedestal.
                BlockState floor = GreenTiberiumWastelands.ICHOR_STONE.defaultBlockState();
                // dx from -2 to 2 and dz from -2 to 3 give 5 by 6 columns, reaching z + 3 where
                // the player is placed.
                for (int dx = -2; dx <= 2; dx++) {
                    for (int dz = -2; dz <= 3; dz++) {
                        int columnX = x + dx;
                        int columnZ = z + dz;
                        int columnTop = destination.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                                columnX, columnZ);
                        // Clears at least four blocks from y upward, and higher where the column's
                        // heightmap top is higher; with y = 70 and a top of 75, blocks 70 to 76
                        // are cleared.
                        int clearThrough = Math.max(y + 3, columnTop + 1);
                        for (int clearY = y; clearY <= clearThrough; clearY++) {
                            destination.setBlock(new BlockPos(columnX, clearY, columnZ),
                                    Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                        }
                        // The floor is set directly under y after clearing, so the landing has a
                        // solid floor even over a cave or drop.
                        destination.setBlock(new BlockPos(columnX, y - 1, columnZ), floor,
                                Block.UPDATE_ALL);
                    }
                }
                // Two three-block iron columns at x - 1 and x + 1 frame the portal along the X
                // axis.
                for (int dy = 0; dy < 3; dy++) {
                    for (int dx : new int[] {-1, 1}) {
                        destination.setBlock(new BlockPos(x + dx, y + dy, z),
                                GreenTiberiumWastelands.TIBERIUM_INFUSED_IRON.defaultBlockState(),
                                Block.UPDATE_ALL);
                    }
                }
                // Placed lit so the return trip works as soon as the cooldown ends; using it
                // records nothing, since entries are only stored from outside the homeworld.
                for (int dy = 0; dy < 3; dy++) {
                    destination.setBlock(new BlockPos(x, y + dy, z),
                            GreenTiberiumWastelands.SCRIN_PORTAL_BLOCK.defaultBlockState().setValue(LIT, true),
                            Block.UPDATE_ALL);
                }
                // The pedestal replaces the floor block at z + 2, between the portal at z and the
                // landing spot at z + 3.
                destination.setBlock(new BlockPos(x, y - 1, z + 2),
                        GreenTiberiumWastelands.SCRIN_PORTAL_PEDESTAL.defaultBlockState(),
                        Block.UPDATE_ALL);
            }
        }

        // Set before the teleport so the cooldown check above also skips the player at the
        // destination.
        player.setPortalCooldown();
        // The player lands at the centre of block x, z + 3, three blocks south of the portal, with
        // yaw 180, which faces north toward it; pitch is kept.
        player.teleportTo(destination, x + 0.5, y, z + 3.5, Set.of(), 180.0F,
                player.getXRot(), true);
    }
}
